/*
 * Checks how MainActivity takes ad turns between Facebook and Google, with isgoogle marking whose
 * turn is next, while the mini bar opens the full player and the next button moves through the
 * list.
 */
package com.rendario.independencedaysongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class AdsTest extends AppTest {

    /**
     * Full player and mini bar are exclusive: open means the main player VISIBLE and the mini bar
     * GONE, closed means the reverse.
     */
    static void assertFullPlayer(boolean open) {
        assertEquals(open ? View.VISIBLE : View.GONE, MainActivity.ll_main_player.getVisibility());
        assertEquals(open ? View.GONE : View.VISIBLE, MainActivity.rl_small.getVisibility());
    }

    @Test
    public void miniBarOpensTheFullPlayerOnEitherNetworksTurn() throws Exception {
        MainActivity activity = launch("A");
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof com.facebook.ads.AdView);
        tap(0);
        // rl_down collapses the full player that the tap opened back to the mini bar.
        activity.findViewById(R.id.rl_down).performClick();
        assertFullPlayer(false);
        // Facebook's turn: its load fails here and Google's callback opens the player.
        MainActivity.rl_small.performClick();
        // The player opens only after queued main-looper work runs, so the assertion needs this
        // idle.
        idle();
        assertFullPlayer(true);
        activity.onBackPressed();
        assertFullPlayer(false);
        // Google's turn.
        MainActivity.rl_small.performClick();
        // On Google's turn no idle is needed, because the player opens within the click.
        assertFullPlayer(true);
        activity.onBackPressed();
        // The first back from the open player only closes it; the second, from the list, finishes
        // the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyFifthNextPressShowsAnAd() throws Exception {
        MainActivity activity = launch("A", "B", "C", "D", "E", "F");
        // Five next presses make one turn: the first four leave isgoogle as it was, and the fifth
        // flips it.
        boolean turn = activity.isgoogle;
        for (int press = 0; press < 4; press++) {
            MainActivity.rl_next.performClick();
        }
        assertEquals(turn, activity.isgoogle);
        MainActivity.rl_next.performClick();
        assertEquals(!turn, activity.isgoogle);
    }
}
