/*
 * Runs a song list screen: it fetches a song catalogue as JSON, shows it in a grid, and controls a
 * shared static Media_Player through a full player panel and a small collapsed player. onCreate
 * binds the views and click handlers, registers a call-state listener, and starts the getSong
 * task, whose onPostExecute installs CustomAdapter over the static arraysms list. Item clicks, the
 * next and previous buttons, and downloads all go through the static position_ index.
 * listview_postion_update keeps the row highlight, titles, icons and button enablement in step
 * with that index. A Handler reposts mUpdateTimeTask every 100 ms to mirror playback time on the
 * seek bar, and many actions alternate between two interstitial helpers using the isgoogle flag.
 */
package com.rendario.independencedaysongs;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult;
     * any int works as long as both places use the same one.
     */
    int STORAGE_PERMISSION_CODE = 23;
    /**
     * The views are held in static fields, so the static player state and every handler reach the
     * same widgets; each onCreate rebinds them to the newly inflated layout.
     */
    static CustomAdapter adapter;
    static GridView list_view;
    static Animation slide_down, slide_up;
    static RelativeLayout rl_play_pause, rl_small_play_pause, rl_small_next_music, rl_next, rl_prv, ll_main_player, rl_small;
    static ImageView img_play_pause, img_small_play_pause;
    static TextView txt_label, txt_label1, txt_song_name, txt_song_name1;
    ArrayList<ModelClass> songarray = new ArrayList<>();
    boolean searchlick = false;
    private static String url = "";
    public JSONParser jsonParser = new JSONParser();
    JSONObject jso;
    AdRequest adRequest;
    String cat_id = "1";
    ProgressDialog pdialog;
    /**
     * The one list that the grid, the player calls and every handler index into. getSong clears
     * and refills it, and CustomAdapter keeps it as its live data.
     */
    static ArrayList<ModelClass> arraysms = new ArrayList<>();
    /**
     * Static, so the player and its current song outlive a single activity instance; onPostExecute
     * relies on this to restore the small player when playback is still running.
     */
    static Media_Player media_player = new Media_Player();
    static SeekBar song_progressbar;
    /**
     * Handler to update UI timer, progress bar etc,.
     */
    private Handler mHandler = new Handler();
    private Utilities utils;
    static TextView txt_total_duration, txt_curent_time, txt_title;
    /**
     * Shared by Song_Next_play and Song_Prv_play; on every fifth press across both, an
     * interstitial is shown and the count resets to 0.
     */
    int press_count = 0;
    /**
     * Index of the current song in arraysms. It is read by next and previous, by the full-player
     * download button and by listview_postion_update.
     */
    static int position_ = 0;
    /**
     * Alternation flag: when true, the next ad goes through simpleads and the flag flips to false;
     * otherwise FBinstantads is used and it flips back, so consecutive ad points take turns.
     */
    boolean isgoogle = true;
    PhoneStateListener phoneStateListener;
    /**
     * Background Runnable thread
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            // Each tick writes current and total time as text and a percentage progress, then
            // reposts itself. An exception before postDelayed is caught silently, which ends the
            // chain until updateProgressBar is called again.
            try {
                long totalDuration = media_player.getTotalDuration();
                long currentDuration = media_player.getCurrentDuration();
                txt_curent_time.setText(utils.milliSecondsToTimer(currentDuration));
                txt_total_duration.setText(utils.milliSecondsToTimer(totalDuration));
                // Updating progress bar
                int progress = utils.getProgressPercentage(currentDuration, totalDuration);
                song_progressbar.setProgress(progress);
                // Running this thread after 100 milliseconds
                mHandler.postDelayed(this, 100);
            } catch (Exception e) {

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frg_song_view);
        // Shows the offline snackbar at once if there is no connection; later changes arrive
        // through onNetworkConnectionChanged after onResume registers the listener.
        checkConnection();

        txt_song_name = findViewById(R.id.txt_song_name);
        txt_song_name1 = findViewById(R.id.txt_small_song_name);
        // Selecting the title views lets a TextView that is set up for marquee ellipsizing scroll
        // long song names.
        txt_song_name.setSelected(true);
        txt_song_name1.setSelected(true);
        // Both permissions are checked together, so the request is made if either one is missing.
        if (!isReadStorageAllowed()) {
            requestStoragePermission();
        }
        //code for facebook banner ads
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fb_bannerads), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        list_view = findViewById(R.id.list_song);
        rl_next = findViewById(R.id.rl_next_song);
        rl_prv = findViewById(R.id.rl_prv_song);

        song_progressbar = findViewById(R.id.songProgressBar_main);
        txt_total_duration = findViewById(R.id.txt_total);
        txt_curent_time = findViewById(R.id.txt_crent);
        txt_title = findViewById(R.id.txt_title);

        txt_label = findViewById(R.id.txt_label);
        txt_label1 = findViewById(R.id.txt_title1);

        rl_play_pause = findViewById(R.id.rl_play_pause);
        rl_small_play_pause = findViewById(R.id.rl_smail_play);
        rl_small_next_music = findViewById(R.id.rl_next);

        img_play_pause = findViewById(R.id.img_play);
        img_small_play_pause = findViewById(R.id.img_small_play_pause);

        ll_main_player = findViewById(R.id.ll_main_player);
        rl_small = findViewById(R.id.rl_small_player);

        RelativeLayout rl_down = findViewById(R.id.rl_down);
        RelativeLayout rl_downalod = findViewById(R.id.rl_download);
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        // Before Lollipop, the indeterminate drawable is tinted through a DrawableCompat wrapper;
        // from Lollipop on, a SRC_IN colour filter gives the same green tint directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable wrapDrawable = DrawableCompat.wrap(song_progressbar.getIndeterminateDrawable());
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(getApplicationContext(), android.R.color.holo_green_light));
            song_progressbar.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));
        } else {
            song_progressbar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), android.R.color.holo_green_light), PorterDuff.Mode.SRC_IN);
        }


        // utils must exist before mUpdateTimeTask or onStopTrackingTouch run, because both use it
        // for the time text and the percentages.
        utils = new Utilities();

        // Tapping the small player expands the full player, but only inside an ad callback. On the
        // FBinstantads path, a "fail" result falls back to simpleads so the panel can still open.
        rl_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isgoogle) {
                    isgoogle = false;
                    // The expansion lives in the callback, so the panel opens only when simpleads
                    // calls back.
                    simpleads.getInstance().displayInterstitial(MainActivity.this, new simpleads.MyCallback() {
                        @Override
                        public void callbackCall() {

                            ll_main_player.setVisibility(View.VISIBLE);
                            ll_main_player.startAnimation(slide_up);
                            rl_small.startAnimation(slide_down);
                            rl_small.setVisibility(View.GONE);

                        }
                    });
                } else {
                    isgoogle = true;
                    FBinstantads.getInstance().loadintertialads(MainActivity.this, new FBinstantads.MyCallback() {
                        @Override
                        public void callbackCall(String s) {
                            if (s.equalsIgnoreCase("fail")) {
                                simpleads.getInstance().displayInterstitial(MainActivity.this, new simpleads.MyCallback() {
                                    @Override
                                    public void callbackCall() {
                                        ll_main_player.setVisibility(View.VISIBLE);
                                        ll_main_player.startAnimation(slide_up);
                                        rl_small.startAnimation(slide_down);
                                        rl_small.setVisibility(View.GONE);

                                    }
                                });

                            } else {

                                ll_main_player.setVisibility(View.VISIBLE);
                                ll_main_player.startAnimation(slide_up);
                                rl_small.startAnimation(slide_down);
                                rl_small.setVisibility(View.GONE);


                            }
                        }
                    });
                }

            }
        });
        song_progressbar.setOnSeekBarChangeListener(this);
        // Giving the full player a click listener makes it clickable, so it consumes taps instead
        // of letting them reach the grid beneath it.
        ll_main_player.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });

        // Collapses the full player back to the small player, the same transition that
        // onBackPressed performs.
        rl_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_main_player.startAnimation(slide_down);
                ll_main_player.setVisibility(View.GONE);
                rl_small.setVisibility(View.VISIBLE);
                rl_small.startAnimation(slide_up);
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tapped index becomes the shared current position before the player,
                // highlight or download button read it.
                position_ = i;
                String url = arraysms.get(i).getUrllist();
                String song_name = arraysms.get(i).getSong();
                // The previous song is paused before playSong starts the new one, so two songs
                // never overlap.
                if (media_player != null)
                    media_player.pause_song();
                txt_song_name.setText(song_name);
                txt_song_name1.setText(song_name);

                media_player.playSong(url, arraysms, i);
                ll_main_player.setVisibility(View.VISIBLE);
                ll_main_player.startAnimation(slide_up);
                rl_small.startAnimation(slide_down);
                rl_small.setVisibility(View.GONE);

                // The seek bar is reset to a 0..100 scale because mUpdateTimeTask and
                // onStopTrackingTouch both treat its value as a percentage.
                song_progressbar.setProgress(0);
                song_progressbar.setMax(100);

                img_play_pause.setImageResource(R.drawable.icon_pause);
                img_small_play_pause.setImageResource(R.mipmap.img_pause);

                updateProgressBar();
                listview_postion_update(position_);

                // The ad comes after playback has already started; both callbacks are empty, so
                // nothing waits on the ad.
                if (isgoogle) {
                    isgoogle = false;
                    simpleads.getInstance().displayInterstitial(MainActivity.this, new simpleads.MyCallback() {
                        @Override
                        public void callbackCall() {


                        }
                    });
                } else {
                    isgoogle = true;
                    FBinstantads.getInstance().loadintertialads(MainActivity.this, new FBinstantads.MyCallback() {
                        @Override
                        public void callbackCall(String s) {


                        }
                    });
                }

            }
        });

        rl_downalod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isgoogle) {
                    isgoogle = false;
                    simpleads.getInstance().displayInterstitial(MainActivity.this, new simpleads.MyCallback() {
                        @Override
                        public void callbackCall() {


                        }
                    });
                } else {
                    isgoogle = true;
                    FBinstantads.getInstance().loadintertialads(MainActivity.this, new FBinstantads.MyCallback() {
                        @Override
                        public void callbackCall(String s) {


                        }
                    });
                }

                // Downloads the song at position_, which is the one shown in the full player.
                DownloadData(Uri.parse(arraysms.get(position_).getUrllist()), arraysms.get(position_).getSong());
            }
        });

        rl_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The full and small play/pause buttons share Play_pause, so both icon sets are
                // switched together.
                Play_pause();
            }
        });
        rl_small_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Play_pause();
            }
        });
        rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Song_Next_play();
            }
        });
        rl_prv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Song_Prv_play();
            }
        });
        rl_small_next_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Song_Next_play();
            }
        });
        // Song titles and time labels use the semibold face, and the two label views use the
        // regular face.
        Typeface type5 = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        Typeface type1 = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.ttf");

        txt_title.setTypeface(type5);
        txt_song_name.setTypeface(type5);
        txt_song_name1.setTypeface(type5);
        txt_total_duration.setTypeface(type5);
        txt_curent_time.setTypeface(type5);

        txt_label1.setTypeface(type1);
        txt_label.setTypeface(type1);

        // Pauses playback when the phone rings; the listener is unregistered with LISTEN_NONE in
        // onDestroy.
        phoneStateListener = new PhoneCallListener();
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        song_progressbar.getProgressDrawable().getBounds();
        // The grid stays empty until getSong's onPostExecute sets the adapter.
        new getSong().execute();
    }

    /**
     * If the player reports it is playing, the icons switch to play and the song is paused.
     * Otherwise the icons switch to pause and resume_song is called.
     */
    public void Play_pause() {

        if (media_player.Checkplayornot()) {
            img_play_pause.setImageResource(R.drawable.icon_play);
            img_small_play_pause.setImageResource(R.mipmap.img_play);

            media_player.pause_song();

        } else {

            img_play_pause.setImageResource(R.drawable.icon_pause);
            img_small_play_pause.setImageResource(R.mipmap.img_pause);
            media_player.resume_song();
        }
    }

    /**
     * Moves to the following song in arraysms. The ad check comes first, so on the fifth press the
     * ad is requested before the new song starts.
     */
    public void Song_Next_play() {
        press_count++;
        if (press_count == 5) {

            press_count = 0;
            if (isgoogle) {
                isgoogle = false;
                simpleads.getInstance().displayInterstitial(MainActivity.this, new simpleads.MyCallback() {
                    @Override
                    public void callbackCall() {


                    }
                });
            } else {
                isgoogle = true;
                FBinstantads.getInstance().loadintertialads(MainActivity.this, new FBinstantads.MyCallback() {
                    @Override
                    public void callbackCall(String s) {


                    }
                });
            }

        }

        // listview_postion_update makes the next buttons unclickable on the last row, and the size
        // check skips playback if the index still goes past the end.
        position_++;
        if (position_ < arraysms.size()) {
            String url = arraysms.get(position_).getUrllist();
            String song_name = arraysms.get(position_).getSong();

            if (media_player != null)
                media_player.pause_song();
            txt_song_name.setText(song_name);
            txt_song_name1.setText(song_name);

            media_player.playSong(url, arraysms, position_);
            song_progressbar.setProgress(0);
            song_progressbar.setMax(100);

            img_play_pause.setImageResource(R.drawable.icon_pause);
            img_small_play_pause.setImageResource(R.mipmap.img_pause);
            listview_postion_update(position_);
            updateProgressBar();
        }
    }

    /**
     * Mirror of Song_Next_play, one song back; press_count is shared, so mixed next and previous
     * presses count toward the same fifth-press ad.
     */
    public void Song_Prv_play() {
        press_count++;
        if (press_count == 5) {

            press_count = 0;
            if (isgoogle) {
                isgoogle = false;
                simpleads.getInstance().displayInterstitial(MainActivity.this, new simpleads.MyCallback() {
                    @Override
                    public void callbackCall() {


                    }
                });
            } else {
                isgoogle = true;
                FBinstantads.getInstance().loadintertialads(MainActivity.this, new FBinstantads.MyCallback() {
                    @Override
                    public void callbackCall(String s) {


                    }
                });
            }

        }

        // listview_postion_update makes the previous button unclickable at index 0, which is what
        // keeps this decrement inside the list in normal use.
        position_--;
        if (position_ < arraysms.size()) {
            String url = arraysms.get(position_).getUrllist();
            String song_name = arraysms.get(position_).getSong();
            if (media_player != null)
                media_player.pause_song();
            txt_song_name.setText(song_name);
            txt_song_name1.setText(song_name);
            media_player.playSong(url, arraysms, position_);
            song_progressbar.setProgress(0);
            song_progressbar.setMax(100);

            img_play_pause.setImageResource(R.drawable.icon_pause);
            img_small_play_pause.setImageResource(R.mipmap.img_pause);

            listview_postion_update(position_);
            updateProgressBar();
        }
    }

    /**
     * Marks only pos as playing, refreshes titles, icons and the grid, then enables or dims the
     * next and previous buttons for the ends of the list.
     */
    public void listview_postion_update(int pos) {
        // Every flag is cleared first, so at most one row shows the pause icon after the grid
        // refreshes.
        for (int i = 0; i < arraysms.size(); i++) {
            arraysms.get(i).setIs_play_song(false);
        }
        if (pos < arraysms.size()) {
            position_=pos;
            arraysms.get(pos).setIs_play_song(true);
            String song_name = arraysms.get(pos).getSong();
            txt_song_name.setText(song_name);
            txt_song_name1.setText(song_name);
            img_play_pause.setImageResource(R.drawable.icon_pause);
            img_small_play_pause.setImageResource(R.mipmap.img_pause);
            adapter.notifyDataSetChanged();
        }

        // pos + 2 > size holds only for the last index. With 10 songs, pos 9 gives 11 > 10 and
        // disables next, while pos 8 gives 10 and keeps it enabled.
        if ((pos + 2) > arraysms.size()) {
            rl_next.setClickable(false);
            rl_small_next_music.setClickable(false);
            rl_next.setAlpha(0.3f);
            rl_small_next_music.setAlpha(0.3f);
            rl_prv.setAlpha(1.0f);
            rl_prv.setClickable(true);
            Log.e("data", "yes");
        } else {
            rl_next.setClickable(true);
            rl_small_next_music.setClickable(true);
            rl_next.setAlpha(1.0f);
            rl_small_next_music.setAlpha(1.0f);
            Log.e("data", "yes");
        }
        // This check runs after the one above, so at pos 0 it overrides the previous-button state
        // set there; with a single song, both buttons end up dimmed to 0.3 alpha.
        if (pos <= 0) {
            rl_prv.setAlpha(0.3f);
            rl_prv.setClickable(false);
        } else {
            rl_prv.setAlpha(1.0f);
            rl_prv.setClickable(true);
        }
    }

    /**
     * Update timer on seekbar
     */
    public void updateProgressBar() {
        // Schedules the first tick 100 ms out; after that the runnable keeps itself going.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the timer ticks while the user drags, so they do not move the thumb under the
        // finger.
        mHandler.removeCallbacks(mUpdateTimeTask);

    }

    /**
     * When user stops moving the progress hanlder
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mUpdateTimeTask);
        long totalDuration = media_player.getTotalDuration();
        // Converts the thumb percentage back to milliseconds. With progress 40 and a 200000 ms
        // song, this gives 8000000 / 100 = 80000 ms. Multiplying first matters, since 40 / 100 in
        // integer arithmetic would be 0.
        long currentDuration = seekBar.getProgress() * totalDuration / 100;
        // forward or backward to certain seconds
        int progress = utils.getProgressPercentage(currentDuration, totalDuration);
        // Seekofsong receives the result of getProgressPercentage, not the millisecond figure.
        media_player.Seekofsong(progress);
        song_progressbar.setProgress(progress);
        // update timer progress again
        updateProgressBar();
    }

    /**
     * Returns true only when READ_EXTERNAL_STORAGE and READ_PHONE_STATE are both granted.
     */
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkperm = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED && checkperm == PackageManager.PERMISSION_GRANTED) {

            return true;

        }

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission() {

        // Either branch requests the same two permissions together under STORAGE_PERMISSION_CODE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, STORAGE_PERMISSION_CODE);
        } else {
            //And finally ask for the permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, STORAGE_PERMISSION_CODE);
        }
    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {

            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back first collapses an expanded player to the small player; the activity handles back
        // normally only when the full player is already hidden.
        if (ll_main_player.getVisibility() == View.VISIBLE) {
            ll_main_player.startAnimation(slide_down);
            ll_main_player.setVisibility(View.GONE);
            rl_small.setVisibility(View.VISIBLE);
            rl_small.startAnimation(slide_up);
        } else {
            super.onBackPressed();
        }
    }

    private AdView mAdView;

    @Override
    protected void onResume() {

        // Registering in onResume makes this activity the receiver of onNetworkConnectionChanged
        // while it is in the foreground.
        MyApplication.getInstance().setConnectivityListener(this);
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {

        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Goes through showSnack, so only a lost connection produces a message.
        showSnack(isConnected);
    }

    // Showing the status by Snackbar
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Only the disconnected case shows anything: a long snackbar anchored on rl_adview, with a
     * white background and black text. A reconnect shows nothing.
     */
    private void showSnack(boolean isConnected) {
        String message;
        int color;
        if (!isConnected) {
            message = "Sorry! Not connected to internet";
            color = Color.BLACK;
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.rl_adview), message, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.WHITE);
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(color);
            snackbar.show();
        }
    }

    /**
     * Queues the URL with the system DownloadManager and returns the enqueue id. The file goes to
     * the app's external files Downloads directory, named as the song name, then a timestamp, then
     * ".mp3".
     */
    private long DownloadData(Uri uri, String name) {

        long downloadReference;
        // The millisecond timestamp keeps repeated downloads of the same song from sharing a file
        // name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // Create request for android download manager
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        //Setting title of request
        request.setTitle(name);

        //Setting description of request
        request.setDescription("Navratri song and ringtone");

        //Set the local destination for the downloaded file to a path within the application's external files directory

        request.setDestinationInExternalFilesDir(MainActivity.this, Environment.DIRECTORY_DOWNLOADS, name + sdf.format(new Date()) + ".mp3");

        //Enqueue download and save into referenceId
        downloadReference = downloadManager.enqueue(request);
        return downloadReference;
    }

    @Override
    protected void onDestroy() {
        // Stops the shared player and removes the call listener, so playback ends with the
        // activity even though media_player is static.
        media_player.stopsong();
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * Loads the song list off the UI thread. onPreExecute shows a non-cancelable progress dialog,
     * doInBackground fills arraysms from the JSON response, and onPostExecute dismisses the dialog
     * and installs the adapter.
     */
    public class getSong extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            pdialog = new ProgressDialog(MainActivity.this);
            pdialog.setMessage("Loading.....");
            pdialog.setIndeterminate(false);
            pdialog.setCancelable(false);
            pdialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // Cleared first, so a repeat run replaces the list instead of appending to it.
                arraysms.clear();
                // Building Parameters
                List params = new ArrayList<>();
                // The request URL is the url string resource with dat.rakhiringtones appended; the
                // GET carries an empty parameter list.
                url = getResources().getString(R.string.url) + dat.rakhiringtones;
                jso = jsonParser.makeHttpRequest(
                        url, "GET", params);
                if (jso != null) {

                    // Expects a "data" array of objects that each hold "song_name" and "song_url".
                    // A missing key throws, the exception is printed, and the songs read so far
                    // stay in arraysms.
                    JSONArray songs = jso.getJSONArray("data");
                    for (int i = 0; i < songs.length(); i++) {
                        JSONObject songObj = songs.getJSONObject(i);
                        String song = songObj.getString("song_name");
                        ModelClass songobject = new ModelClass();
                        songobject.setSong(song);
                        // Spaces are encoded as %20 so the URL can be played and downloaded as it
                        // is: "a b.mp3" becomes "a%20b.mp3".
                        String url = songObj.getString("song_url").replace(" ", "%20");
                        songobject.setUrllist(url);
                        arraysms.add(songobject);
                    }
                    jso.keys();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The dialog is dismissed whether or not loading worked; the adapter is set only when
            // a JSON object came back.
            pdialog.dismiss();
            Resources res = getResources();
            if (jso != null) {
                adapter = new CustomAdapter(MainActivity.this, arraysms, res);
                list_view.setAdapter(adapter);
                // If the static player is still playing from an earlier activity instance, the
                // small player is shown and the highlight moves to the player's currentpos.
                if (media_player.Checkplayornot()) {

                    rl_small.startAnimation(slide_up);
                    position_ = media_player.currentpos;
                    rl_small.setVisibility(View.VISIBLE);
                    listview_postion_update(position_);
                }
            }
        }
    }


    /**
     * Binds arraysms to grid cells: a number, a title, a cycling thumbnail, a play or pause icon
     * chosen by the row's is_play_song flag, and a download button.
     */
    public class CustomAdapter extends BaseAdapter implements View.OnClickListener {

        /*********** Declare Used Variables *********/
        Context context;
        private Activity activity;
        private ArrayList<ModelClass> data;
        private ArrayList<ModelClass> arraylist;
        private LayoutInflater inflater = null;
        public Resources res;
        ModelClass state;
        ModelClass tempValues = null;
        int i = 0;

        /*************  CustomAdapter Constructor *****************/
        public CustomAdapter(Activity a, ArrayList<ModelClass> d, Resources resLocal) {

            /********** Take passed values **********/
            activity = a;
            this.context = a;
            data = d;
            // arraylist is a separate copy taken at construction, while data is the list that was
            // passed in, so notifyDataSetChanged sees later changes made to arraysms.
            this.arraylist = new ArrayList<ModelClass>();
            arraylist.addAll(data);
            res = resLocal;

            /***********  Layout inflator to call external xml layout () ***********/
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        /******** What is the size of Passed Arraylist Size ************/
        public int getCount() {

            // An empty list still reports one row, so getView can show the "No Result Found"
            // placeholder.
            if (data.size() <= 0)
                return 1;
            return data.size();
        }

        /**
         * Returns the position itself, not a ModelClass.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /********* Create a holder Class to contain inflated xml file elements *********/
        public class ViewHolder {

            public TextView txttitle, txtcat, txt_show;
            public TextView txt_navigation, txt_num, txt_url;
            public ImageView img;
            public ImageView img_play;
            public RelativeLayout rl_download;
        }

        /****** Depends upon data size called for each row , Create each ListView row *****/
        public View getView(final int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            final ViewHolder holder;


            // Views and the download listener are created only for a freshly inflated row;
            // recycled rows reuse the ViewHolder stored in the tag.
            if (convertView == null) {

                /****** Inflate adapterhome.xml file for each row *******/
                vi = inflater.inflate(R.layout.adapterhome, null);

                /****** View Holder Object to contain adapterhome.xml file elements ******/

                holder = new ViewHolder();
                holder.txttitle = vi.findViewById(R.id.txt_name);
                holder.txt_num = vi.findViewById(R.id.txt_num);
                holder.txt_url = vi.findViewById(R.id.txt_url);

                holder.img = vi.findViewById(R.id.img_list_image);
                holder.img_play = vi.findViewById(R.id.img_list_pay);

                holder.rl_download = vi.findViewById(R.id.rl_download);


                // The listener is attached once per inflated row and is reused when the row shows
                // another position, so it reads the URL and title from the row's text views at
                // click time instead of capturing position.
                holder.rl_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isgoogle) {
                            isgoogle = false;
                            simpleads.getInstance().displayInterstitial(MainActivity.this, new simpleads.MyCallback() {
                                @Override
                                public void callbackCall() {


                                }
                            });
                        } else {
                            isgoogle = true;
                            FBinstantads.getInstance().loadintertialads(MainActivity.this, new FBinstantads.MyCallback() {
                                @Override
                                public void callbackCall(String s) {


                                }
                            });
                        }
                        // txt_url is filled with the song URL on every bind below, which is why it
                        // holds the current row's link.
                        DownloadData(Uri.parse(holder.txt_url.getText().toString()), holder.txttitle.getText().toString());
                        Toast.makeText(getApplicationContext(), "Downloading Start", Toast.LENGTH_LONG).show();
                    }
                });

                /************  Set holder with LayoutInflater ************/
                vi.setTag(holder);

            } else
                holder = (ViewHolder) vi.getTag();    // recycle Object data already present

            /***** Get each Model object from Arraylist ********/
            try {
                // For the placeholder row on an empty list, data.get(0) throws; the exception is
                // swallowed and state stays null.
                state = null;
                state = data.get(position);

            } catch (Exception e1) {

            }


            // The placeholder row disables the whole grid so it cannot be tapped; any real row
            // enables it again.
            if (data.size() <= 0) {
                holder.txttitle.setText("No Result Found");
                holder.txt_num.setVisibility(View.GONE);
                list_view.setEnabled(false);

            } else {
                /***** Get each Model object from Arraylist ********/
                tempValues = null;
                tempValues = data.get(position);
                list_view.setEnabled(true);
                Typeface type5 = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Regular.ttf");

                holder.txttitle.setTypeface(type5);
                holder.txt_num.setVisibility(View.VISIBLE);
                holder.txttitle.setTypeface(type5);
                holder.txttitle.setText(tempValues.getSong());
                holder.txt_url.setText(tempValues.getUrllist());
                // The thumbnail cycles through five images by position % 10, each used twice:
                // position 17 gives 7 and img3, and position 5 gives img1 like position 0.
                if (position % 10 == 0) {

                    holder.img.setImageResource(R.mipmap.img1);
                } else if (position % 10 == 1) {

                    holder.img.setImageResource(R.mipmap.img2);
                } else if (position % 10 == 2) {
                    holder.img.setImageResource(R.mipmap.img3);

                } else if (position % 10 == 3) {
                    holder.img.setImageResource(R.mipmap.img4);

                } else if (position % 10 == 4) {
                    holder.img.setImageResource(R.mipmap.img5);

                } else if (position % 10 == 5) {
                    holder.img.setImageResource(R.mipmap.img1);

                } else if (position % 10 == 6) {
                    holder.img.setImageResource(R.mipmap.img2);

                } else if (position % 10 == 7) {
                    holder.img.setImageResource(R.mipmap.img3);

                } else if (position % 10 == 8) {
                    holder.img.setImageResource(R.mipmap.img4);

                } else if (position % 10 == 9) {
                    holder.img.setImageResource(R.mipmap.img5);

                }
                /********  Set Model values in Holder elements ***********/
                holder.txt_num.setText(String.valueOf(position + 1));
                // The pause icon marks the row that listview_postion_update flagged as playing.
                if (tempValues.is_play_song()) {
                    holder.img_play.setImageResource(R.drawable.icon_pause);
                } else {
                    holder.img_play.setImageResource(R.drawable.icon_play);
                }
            }

            return vi;
        }

        @Override
        public void onClick(View v) {
            Log.v("CustomAdapter", "=====Row button clicked=====");
        }
    }


    /**
     * Pauses playback and shows the play icons when a call starts ringing; the idle and off-hook
     * states change nothing, so the song stays paused after the call until the user taps play.
     */
    class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    media_player.pause_song();
                    img_small_play_pause.setImageResource(R.mipmap.img_play);
                    img_play_pause.setImageResource(R.drawable.icon_play);
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.e("phone", "no");
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

}
