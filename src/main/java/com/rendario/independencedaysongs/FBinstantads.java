package com.rendario.independencedaysongs;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitials: each call loads one and shows it as soon as it loads.
 */
public class FBinstantads {
    private static FBinstantads instance;

    public interface MyCallback {
        void callbackCall(String s);
    }

    /**
     * The instance keeps no state, because each load builds its own ad.
     */
    public static synchronized FBinstantads getInstance() {
        if (instance == null) {
            instance = new FBinstantads();
        }
        return instance;
    }

    /**
     * Calls back with "success" once the shown interstitial is dismissed, or with "fail" when none
     * could be loaded.
     */
    public void loadintertialads(Activity activity, final MyCallback callback) {
        // A fresh ad is made on every call, so overlapping calls each keep their own listener and
        // callback.
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown the moment it loads, so "success" waits through both the load
                // and the ad itself.
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                callback.callbackCall("success");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FBinstantads", adError.getErrorMessage());
                callback.callbackCall("fail");
            }
        });
        interstitialAd.loadAd();
    }
}
