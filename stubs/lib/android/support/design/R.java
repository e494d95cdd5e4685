// Stand-in for the Android support library, which no reachable registry serves, built on the framework's own API.
package android.support.design;

import android.view.View;

public final class R {

    public static final class id {
        public static final int snackbar_text = View.generateViewId();
    }
}
