package com.rendario.independencedaysongs;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import songserver.SongServer;

/**
 * The start, not a test (the test command leaves it out): serves the .mp3 files of the folder named
 * by -Dsongs, launches the app in Robolectric and prints the grid's rows as the screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // -Dsongs names the folder; without it, the working directory is used.
        SongServer server = Host.startServer(new File(System.getProperty("songs", ".")));
        try {
            Host.launch();
            ListAdapter adapter = MainActivity.list_view.getAdapter();
            // The null check covers a list that never loaded.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, MainActivity.list_view);
                TextView num = row.findViewById(R.id.txt_num);
                TextView name = row.findViewById(R.id.txt_name);
                // The placeholder row hides its number, so only its name is printed.
                System.out.println((num.getVisibility() == View.VISIBLE ? num.getText() + ". " : "") + name.getText());
            }
        } finally {
            // The server is stopped even when the launch throws.
            server.stop();
        }
    }
}
