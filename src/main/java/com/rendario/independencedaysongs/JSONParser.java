package com.rendario.independencedaysongs;

import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class JSONParser {

    /**
     * Requests url with the given method and returns the response body as a JSONObject, or null
     * when the request or the parse fails. The app sends no params.
     */
    public JSONObject makeHttpRequest(String url, String method, List params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // An HTTP error status makes getInputStream throw, and that ends in the null return.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // The text is decoded once at the end, so a multibyte character split across two
                // reads stays whole.
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                // This runs both after the return and after a throw.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("JSONParser", "request failed: " + url, e);
            return null;
        }
    }
}
