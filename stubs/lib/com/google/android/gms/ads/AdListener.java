// Stand-in for Google Mobile Ads, which no reachable registry serves: no ad network stands behind it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
