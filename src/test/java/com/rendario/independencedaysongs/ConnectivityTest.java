/*
 * Checks the offline snackbar and the permission request at launch. Offline is simulated by
 * clearing the ConnectivityManager's active network, so ConnectivityReceiver.isConnected reports
 * false.
 */
package com.rendario.independencedaysongs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class ConnectivityTest extends AppTest {

    static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Finds the message by its id; if no snackbar is shown the view is null and the test fails
     * there.
     */
    static void assertSnack(MainActivity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Sorry! Not connected to internet", text.getText().toString());
    }

    @Test
    public void startedOfflineShowsTheSnackbar() throws Exception {
        // Going offline before the launch makes the app's first connectivity check come out false.
        goOffline();
        assertSnack(launch());
    }

    @Test
    public void goingOfflineWhileResumedShowsTheSnackbar() throws Exception {
        MainActivity activity = launch();
        // While online, no snackbar is on screen.
        assertNull(activity.findViewById(android.support.design.R.id.snackbar_text));
        goOffline();
        // The broadcast reaches ConnectivityReceiver, which passes false to the listener; the idle
        // lets that delivery and the snackbar run.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertSnack(activity);
    }

    @Test
    public void asksForStorageAndPhoneStateWhenNotGranted() throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
        // Both permissions are asked for together in one request, under the code 23.
        assertEquals(23, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                request.requestedPermissions);
    }
}
