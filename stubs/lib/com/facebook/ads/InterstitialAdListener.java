// Stand-in for Facebook Audience Network, which no reachable registry serves: no ad network stands behind it.
package com.facebook.ads;

public interface InterstitialAdListener {

    void onAdLoaded(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);
}
