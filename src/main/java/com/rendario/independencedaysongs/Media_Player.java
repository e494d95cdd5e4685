package com.rendario.independencedaysongs;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.ArrayList;

/**
 * Streams one song at a time through android.media.MediaPlayer. Until a stream is prepared, and
 * after a stop, the calls do nothing and report nothing playing, so none of them throws.
 */
public class Media_Player implements MediaPlayer.OnPreparedListener {
    /** The list position of the song last started. */
    public int currentpos;
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    public void playSong(String url, ArrayList<ModelClass> list, int position) {
        // Any earlier stream is released first, so only one MediaPlayer exists at a time.
        stopsong();
        currentpos = position;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        try {
            mediaPlayer.setDataSource(url);
            // Preparation is asynchronous: prepared stays false, and the calls below do nothing,
            // until onPrepared runs. A bad url is only logged.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("Media_Player", "cannot play " + url, e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
    }

    public boolean Checkplayornot() {
        // The prepared check also guards mediaPlayer, because stopsong sets it to null and clears
        // prepared.
        return prepared && mediaPlayer.isPlaying();
    }

    public void pause_song() {
        if (Checkplayornot()) {
            mediaPlayer.pause();
        }
    }

    /** Resumes the paused song. */
    public void resume_song() {
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public long getTotalDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentDuration() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Moves to percent (0 to 100) of the song. */
    public void Seekofsong(int percent) {
        if (prepared) {
            // The product is a long, which avoids int overflow: 200000 ms at 50 gives 100000.
            mediaPlayer.seekTo((int) (getTotalDuration() * percent / 100));
        }
    }

    public void stopsong() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
