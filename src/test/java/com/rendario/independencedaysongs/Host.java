package com.rendario.independencedaysongs;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import songserver.SongServer;

/** The host's part, for the start and the tests: the song server and the launcher. */
class Host {

    /** Starts the song server stand-in on folder, at the port of the app's url string. */
    static SongServer startServer(File folder) throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url));
        // The port comes from the app's url string, so the server and the app agree on it.
        return new SongServer(folder, url.getPort());
    }

    /** Starts MainActivity as a launcher does and waits until its song list has loaded. */
    static ActivityController<MainActivity> launch() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs up to 1000 rounds of 10 ms, about 10 s. Each sleep lets the loading finish, and
        // each idle runs its posted result. If the dialog still shows after that, the controller
        // is returned anyway.
        for (int n = 0; activity.pdialog.isShowing() && n < 1000; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }
}
