// Stand-in for the Android support library, which no reachable registry serves, built on the framework's own API.
package android.support.v7.app;

import android.app.Activity;

/**
 * This adds nothing to Activity, unlike the support library's class.
 */
public class AppCompatActivity extends Activity {
}
