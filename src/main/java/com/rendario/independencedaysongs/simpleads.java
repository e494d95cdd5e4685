package com.rendario.independencedaysongs;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Google interstitials: one is kept loading in the background and shown on the next call.
 */
public class simpleads {
    private static simpleads instance;
    private InterstitialAd interstitialAd;

    public interface MyCallback {
        void callbackCall();
    }

    public static synchronized simpleads getInstance() {
        if (instance == null) {
            instance = new simpleads();
        }
        return instance;
    }

    /**
     * Shows the loaded interstitial and calls back once it is closed; with none loaded, calls
     * back straight away. Either way the next one starts loading.
     */
    public void displayInterstitial(Activity activity, final MyCallback callback) {
        // This is taken before the field is replaced, so the ad shown is the one loaded on an
        // earlier call.
        final InterstitialAd loaded = interstitialAd;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.admob_interstitial));
        // The next load starts before this one is shown. On the first call nothing is loaded yet,
        // so the callback runs at once.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        if (loaded != null && loaded.isLoaded()) {
            // Only the ad being shown gets this listener; the callback waits for the close, not
            // for the show.
            loaded.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    callback.callbackCall();
                }
            });
            loaded.show();
        } else {
            callback.callbackCall();
        }
    }
}
