/*
 * Base for the Robolectric tests: launch writes an empty .mp3 file for each given name into a
 * temporary folder, serves the folder over HTTP, makes each media source report a fixed length and
 * starts MainActivity through Host. After each test, stop releases the static player and shuts the
 * server down.
 */
package com.rendario.independencedaysongs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import songserver.SongServer;

/** Runs the app against the song server stand-in on a folder of songs, each 200 s long. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Base of the song URLs the tests expect; it must agree with the app's url resource, which is
     * where startServer takes the port from.
     */
    static final String URL = "http://127.0.0.1:8765/";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ActivityController<MainActivity> controller;
    SongServer server;
    /**
     * Last data source handed to a MediaPlayer, recorded by the provider so tests can check which
     * URL was streamed.
     */
    DataSource streamed;

    MainActivity launch(String... songs) throws Exception {
        for (String song : songs) {
            folder.newFile(song + ".mp3");
        }
        server = Host.startServer(folder.getRoot());
        // Set before the launch so every player it creates gets a 200 000 ms duration and a
        // preparation delay of 0 ms.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            streamed = dataSource;
            return new ShadowMediaPlayer.MediaInfo(200000, 0);
        });
        controller = Host.launch();
        return controller.get();
    }

    @After
    public void stop() {
        // media_player is static, so it is released here rather than left playing.
        MainActivity.media_player.stopsong();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Runs the tasks queued on the main looper, such as the player's prepare callback and click
     * handlers.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(int position) {
        // Clicks the row as a tap would, passing position as both the position and the id.
        MainActivity.list_view.performItemClick(null, position, position);
        idle();
    }

    static View row(int position) {
        return MainActivity.list_view.getAdapter().getView(position, null, MainActivity.list_view);
    }

    /**
     * Resource id of the image's drawable, which tells which icon a view shows.
     */
    static int image(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
