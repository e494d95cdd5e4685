// Stand-in for the song server, which can't be had: at dat.rakhiringtones it lists the .mp3 files
// of one folder as {"data":[{"song_name":…,"song_url":…},…]}, and it serves those files.
package songserver;

import com.rendario.independencedaysongs.dat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class SongServer {
    private final HttpServer server;

    public SongServer(final File folder, int port) throws IOException {
        final String address = "http://127.0.0.1:" + port + "/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            File file = new File(folder, path);
            try {
                if (path.equals(dat.rakhiringtones)) {
                    String[] names = folder.list((dir, name) -> name.endsWith(".mp3"));
                    Arrays.sort(names);
                    JSONArray data = new JSONArray();
                    for (String name : names) {
                        data.put(new JSONObject()
                                .put("song_name", name.substring(0, name.length() - 4))
                                .put("song_url", address + name));
                    }
                    String body = new JSONObject().put("data", data).toString();
                    send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
                } else if (path.endsWith(".mp3") && file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            } catch (Exception e) {
                send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
