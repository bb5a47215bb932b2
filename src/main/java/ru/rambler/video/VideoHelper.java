/*
 * Plays a video in the nf_video_view of a given layout and carries its playback position across a
 * save and restore of instance state. setup wires a MediaController and listeners, then sets the
 * path. The prepared callback keeps the MediaPlayer and, when retain is set, resumes at
 * currentPosition. State restored after that callback has run does not trigger a resume.
 * onBackPressed lets the caller spend a back press on leaving landscape.
 */
package ru.rambler.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import ru.rambler.news_framework.utils.Utils;

public class VideoHelper {
    private static final String TAG = VideoHelper.class.getName();

    private static final String KEY_POSITION = "position";
    private static final String KEY_RETAIN = "retain";

    /**
     * currentPosition is in milliseconds. It and retain hold what was read from a Bundle until
     * onPrepared consumes them. player stays null until the first onPrepared.
     */
    private int currentPosition;
    private boolean retain;
    private MediaPlayer player;

    public void setup(Activity activity, View view, String path) {
        Log.d(TAG, String.format("setup(%s) : [%s]", path, hashCode()));

        MediaController mediaController = new MediaController(activity){
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                Log.d(TAG, String.format("onTouchEvent() : %s", event));
                return super.onTouchEvent(event);
            }
        };

        final VideoView videoView = (VideoView) view.findViewById(R.id.nf_video_view);

        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d(TAG, String.format("onPrepared(%s)", mp));
                player = mp;
                Log.d(TAG, String.format("restore data: %s, %s", retain, currentPosition));
                // retain is cleared first, so a later onPrepared does not seek again. For example,
                // retain true with currentPosition 42000 starts playback and jumps about 42 s in.
                if (player != null && retain) {
                    retain = false;
                    player.start();
                    player.seekTo(currentPosition);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, String.format("onCompletion(%s)", mp));
                // Resetting here means a save after the video ends stores position 0 and retain
                // false, unless the player still reports a position above 0.
                retain = false;
                currentPosition = 0;
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d(TAG, String.format("onError(%s) : %s, %s", mp, what, extra));
                return false;
            }
        });

        videoView.setVideoPath(path);
        mediaController.show();

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick()");
            }
        });

        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the VideoView's own touch
                // handling still runs.
                return false;
            }
        });
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Log.d(TAG, String.format("onRestoreInstanceState(%s) : [%s]", savedInstanceState, hashCode()));
            currentPosition = savedInstanceState.getInt(KEY_POSITION);
            retain = savedInstanceState.getBoolean(KEY_RETAIN);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, String.format("onSaveInstanceState(%s) : [%s]", outState, hashCode()));
        // The fields are written first as a fallback, for when the player is missing, throws, or
        // reports 0.
        outState.putInt(KEY_POSITION, currentPosition);
        outState.putBoolean(KEY_RETAIN, retain);
        if (player != null) {
            int position;
            try {
                position = player.getCurrentPosition();
            } catch (IllegalStateException e) {
                // The video view has released the player; the fields stand.
                return;
            }
            Log.d(TAG, String.format("position saved: %s", position));
            // A live position of 15000 stores retain true and position 15000. A position of 0
            // keeps the fallback values.
            if (position > 0) {
                outState.putBoolean(KEY_RETAIN, true);
                outState.putInt(KEY_POSITION, position);
            }
        }
    }

    public boolean onBackPressed(Activity activity) {
        Log.d(TAG, "onBackPressed()");
        // If Utils.isLandscape is true, the activity is switched to portrait and true tells the
        // caller the press was used. False leaves back to the caller.
        if (Utils.isLandscape(activity)) {
            Utils.setPortraitOrientation(activity);
            return true;
        } else {
            return false;
        }
    }
}
