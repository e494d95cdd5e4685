/*
 * Reports network changes by having onReceive ask isConnected, which reads the active network
 * through the application's ConnectivityManager, and pass the result to the one static listener,
 * if one is set.
 */
package com.rendario.independencedaysongs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Declared in the manifest for connectivity changes; tells the listener that MyApplication holds.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Shared static slot filled by MyApplication.setConnectivityListener; a later call replaces
     * the earlier listener, and while it is null broadcasts are ignored.
     */
    static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        // Goes through the application instance, so MyApplication.onCreate must have run first.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as offline, and a network that is still connecting counts
        // as online.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
