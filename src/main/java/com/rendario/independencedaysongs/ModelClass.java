package com.rendario.independencedaysongs;

/**
 * One song of the list: its name, its URL and whether it is the one playing.
 */
public class ModelClass {
    /**
     * The name and URL stay null until they are set; is_play_song starts false.
     */
    private String song;
    private String urllist;
    private boolean is_play_song;

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getUrllist() {
        return urllist;
    }

    public void setUrllist(String urllist) {
        this.urllist = urllist;
    }

    public boolean is_play_song() {
        return is_play_song;
    }

    public void setIs_play_song(boolean is_play_song) {
        this.is_play_song = is_play_song;
    }
}
