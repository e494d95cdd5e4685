// Stand-in for the Android support library, which no reachable registry serves, built on the framework's own API.
package android.support.design.widget;

import android.support.design.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A message at the bottom of the activity's content, shown for its duration and then taken away.
 */
public class Snackbar {
    /** How long the message stays, in milliseconds. */
    public static final int LENGTH_LONG = 2750;
    private final ViewGroup parent;
    private final FrameLayout view;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        textView.setPadding(24, 24, 24, 24);
        view.addView(textView);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = view.getRootView().findViewById(android.R.id.content);
        return new Snackbar(parent, text, duration);
    }

    public View getView() {
        return view;
    }

    /**
     * LENGTH_LONG here is a 2750 ms delay; the library's constant is 0, which it maps to that
     * time.
     */
    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        }, duration);
    }
}
