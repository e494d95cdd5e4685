// Stand-in for Facebook Audience Network, which no reachable registry serves: no ad network stands
// behind it, so the banner loads no ad and stays empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
