/*
 * Drives the player through MainActivity's static views and reads the state back from Media_Player
 * and those views. It covers tapping rows, next and previous, play/pause on the full player and
 * the mini bar, seeking, downloading, an incoming call, a second launch and leaving. Every song
 * lasts 200 000 ms, as AppTest sets, which fixes the times and percentages checked.
 */
package com.rendario.independencedaysongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

public class PlayerTest extends AppTest {

    /**
     * True only while a prepared stream runs, so it is false after a pause and after stopsong.
     */
    static boolean playing() {
        return MainActivity.media_player.Checkplayornot();
    }

    @Test
    public void tappingARowStreamsItAndFlagsItsRow() throws Exception {
        launch("A", "B", "C");
        tap(1);
        // The tapped position picks the URL: row 1 of A, B, C streams B.mp3.
        assertEquals(DataSource.toDataSource(URL + "B.mp3"), streamed);
        assertTrue(playing());
        assertEquals(View.VISIBLE, MainActivity.ll_main_player.getVisibility());
        assertEquals("B", MainActivity.txt_song_name.getText().toString());
        // Only the playing row shows the pause icon; the other rows keep the play icon.
        assertEquals(R.drawable.icon_pause, image(row(1), R.id.img_list_pay));
        assertEquals(R.drawable.icon_play, image(row(0), R.id.img_list_pay));
        assertTrue(MainActivity.rl_next.isClickable());
        assertTrue(MainActivity.rl_prv.isClickable());
        // Two seconds into a 200 s song, the timer reads 0:02 and the progress is 2000 * 100 /
        // 200000 = 1 percent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:02", MainActivity.txt_curent_time.getText().toString());
        assertEquals(1, MainActivity.song_progressbar.getProgress());
    }

    @Test
    public void playPauseFromFullPlayerAndMiniBar() throws Exception {
        launch("A");
        tap(0);
        MainActivity.rl_play_pause.performClick();
        assertFalse(playing());
        assertEquals(R.drawable.icon_play, image(MainActivity.rl_play_pause, R.id.img_play));
        MainActivity.rl_small_play_pause.performClick();
        assertTrue(playing());
        assertEquals(R.mipmap.img_pause, image(MainActivity.rl_small_play_pause, R.id.img_small_play_pause));
    }

    @Test
    public void nextStopsAtTheLastSongAndPreviousAtTheFirst() throws Exception {
        launch("A", "B", "C");
        tap(1);
        // From B, next plays C, the last song, so the next buttons in both players stop being
        // clickable.
        MainActivity.rl_next.performClick();
        idle();
        assertEquals(DataSource.toDataSource(URL + "C.mp3"), streamed);
        assertEquals("C", MainActivity.txt_song_name1.getText().toString());
        assertFalse(MainActivity.rl_next.isClickable());
        assertFalse(MainActivity.rl_small_next_music.isClickable());
        // Two previous presses from C reach A, the first song, which disables previous and enables
        // next again.
        MainActivity.rl_prv.performClick();
        MainActivity.rl_prv.performClick();
        idle();
        assertEquals(DataSource.toDataSource(URL + "A.mp3"), streamed);
        assertFalse(MainActivity.rl_prv.isClickable());
        assertTrue(MainActivity.rl_next.isClickable());
    }

    @Test
    public void seekLandsAtTheShareWhereTheThumbIsLetGo() throws Exception {
        MainActivity activity = launch("A");
        tap(0);
        // Releasing the thumb at 50 should seek to 200000 * 50 / 100 = 100 000 ms, within 500 ms
        // either way.
        MainActivity.song_progressbar.setProgress(50);
        activity.onStopTrackingTouch(MainActivity.song_progressbar);
        idle();
        assertEquals(100000, MainActivity.media_player.getCurrentDuration(), 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After a 100 ms idle, the labels read 100 000 ms as 1:40 and 200 000 ms as 3:20.
        assertEquals("1:40", MainActivity.txt_curent_time.getText().toString());
        assertEquals("3:20", MainActivity.txt_total_duration.getText().toString());
    }

    @Test
    public void fullPlayerDownloadTakesTheCurrentSong() throws Exception {
        MainActivity activity = launch("A", "B");
        tap(1);
        activity.findViewById(R.id.rl_download).performClick();
        // The full player's download takes the song last tapped, B, not the first row.
        SongListTest.assertDownload(activity, "B", URL + "B.mp3");
    }

    @Test
    public void ringingCallPausesAndShowsPlay() throws Exception {
        MainActivity activity = launch("A");
        tap(0);
        // A ringing call pauses the song and switches the icons in both players to play.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertFalse(playing());
        assertEquals(R.drawable.icon_play, image(MainActivity.rl_play_pause, R.id.img_play));
        assertEquals(R.mipmap.img_play, image(MainActivity.rl_small_play_pause, R.id.img_small_play_pause));
    }

    @Test
    public void secondActivityBringsBackTheMiniBarOfThePlayingSong() throws Exception {
        launch("A", "B");
        tap(1);
        // A second MainActivity, launched while B plays, shows the mini bar for B and still marks
        // B's row as playing.
        Host.launch();
        assertEquals(View.VISIBLE, MainActivity.rl_small.getVisibility());
        assertEquals("B", MainActivity.txt_song_name1.getText().toString());
        assertEquals(R.drawable.icon_pause, image(row(1), R.id.img_list_pay));
    }

    @Test
    public void leavingTheActivityStopsTheSong() throws Exception {
        launch("A");
        tap(0);
        // Pause, stop and destroy release the player, so nothing plays and the duration falls to
        // 0, as Media_Player reports while it is unprepared.
        controller.pause().stop().destroy();
        assertFalse(playing());
        assertEquals(0, MainActivity.media_player.getTotalDuration());
    }

    @Test
    public void timerReadsMinutesAndHours() {
        Utilities utilities = new Utilities();
        // 5 000 ms is 0:05 and 65 000 ms is 1:05; 3 665 000 ms is 1 h 1 min 5 s, the only case
        // with hours.
        assertEquals("0:05", utilities.milliSecondsToTimer(5000));
        assertEquals("1:05", utilities.milliSecondsToTimer(65000));
        assertEquals("1:01:05", utilities.milliSecondsToTimer(3665000));
    }
}
