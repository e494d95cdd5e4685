package com.rendario.independencedaysongs;

public class Utilities {

    /**
     * Milliseconds as m:ss, or h:mm:ss from an hour on.
     */
    public String milliSecondsToTimer(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        // 3665000 ms is 3665 s, which is 1 h, 1 min and 5 s, so it reads "1:01:05".
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }

    /**
     * The share of totalDuration that currentDuration has reached, 0 to 100 (0 while the total
     * is not known yet).
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        // 2000 of 200000 gives 1. With both values 0, 0.0/0 is NaN, and the cast turns NaN into 0.
        return (int) (100.0 * currentDuration / totalDuration);
    }
}
