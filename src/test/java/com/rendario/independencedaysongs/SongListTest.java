/*
 * Checks the song list built from the served folder: the order, numbering, art and URL encoding of
 * rows, the row shown for an empty list, the download button on each row, and the parser's null
 * when nothing answers. assertDownload is shared with PlayerTest.
 */
package com.rendario.independencedaysongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class SongListTest extends AppTest {

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void songsShowInOrderWithNumbersArtAndEncodedUrls() throws Exception {
        // Though created as Jai Hind then Anthem, the rows list Anthem first, and rows are
        // numbered from 1.
        launch("Jai Hind", "Anthem");
        assertEquals(2, MainActivity.list_view.getAdapter().getCount());
        assertEquals("1", text(row(0), R.id.txt_num));
        assertEquals("Anthem", text(row(0), R.id.txt_name));
        assertEquals("2", text(row(1), R.id.txt_num));
        assertEquals("Jai Hind", text(row(1), R.id.txt_name));
        // The stored URL percent-encodes the space in the name as %20.
        assertEquals(URL + "Jai%20Hind.mp3", text(row(1), R.id.txt_url));
        assertEquals(R.mipmap.img2, image(row(1), R.id.img_list_image));
        assertEquals(R.drawable.icon_play, image(row(1), R.id.img_list_pay));
    }

    @Test
    public void emptyListShowsNoResultFoundAndDisablesTheGrid() throws Exception {
        launch();
        // An empty folder still yields one row, the No Result Found message with its number
        // hidden, and the list is disabled so nothing can be tapped.
        assertEquals(1, MainActivity.list_view.getAdapter().getCount());
        View row = row(0);
        assertEquals("No Result Found", text(row, R.id.txt_name));
        assertEquals(View.GONE, row.findViewById(R.id.txt_num).getVisibility());
        assertFalse(MainActivity.list_view.isEnabled());
    }

    @Test
    public void rowDownloadButtonEnqueuesThatSong() throws Exception {
        MainActivity activity = launch("Anthem", "Jai Hind");
        row(1).findViewById(R.id.rl_download).performClick();
        // The tap confirms with a toast and enqueues the encoded URL of that row's song.
        assertEquals("Downloading Start", ShadowToast.getTextOfLatestToast());
        assertDownload(activity, "Jai Hind", URL + "Jai%20Hind.mp3");
    }

    /** The last request: titled name, for url, into Downloads as name + timestamp + ".mp3". */
    static void assertDownload(Context context, String name, String url) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Reads the newest request, at index count - 1, so earlier downloads in the same test
        // don't matter.
        DownloadManager.Request request = downloads.getRequest(downloads.getRequestCount() - 1);
        assertEquals(name, shadowOf(request).getTitle());
        assertEquals(url, shadowOf(request).getUri().toString());
        String file = shadowOf(request).getDestination().getPath();
        // The file lands under Download as the name, then a year-month-day
        // hour:minute:second.millisecond stamp, then .mp3.
        assertTrue(file, file.matches(".*/Download/" + name + "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}\\.mp3"));
    }

    @Test
    public void parserGivesNullWhenNoServerAnswers() {
        // No launch ran, so no server listens on the port; the connection fails, and
        // makeHttpRequest logs the error and returns null.
        assertNull(new JSONParser().makeHttpRequest(URL + dat.rakhiringtones, "GET", new ArrayList<>()));
    }
}
