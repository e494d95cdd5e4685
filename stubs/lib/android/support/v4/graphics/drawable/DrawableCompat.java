// Stand-in for the Android support library, which no reachable registry serves, built on the framework's own API.
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static Drawable unwrap(Drawable drawable) {
        return drawable;
    }
}
