// Stand-in for Facebook Audience Network, which no reachable registry serves: no ad network stands behind it.
package com.facebook.ads;

public class AdSize {
    /**
     * This carries no width or height, unlike the real size.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
