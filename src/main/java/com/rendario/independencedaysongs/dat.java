package com.rendario.independencedaysongs;

/**
 * Paths on the song server, appended to the url string.
 */
public class dat {
    public static final String rakhiringtones = "rakhiringtones";
}
