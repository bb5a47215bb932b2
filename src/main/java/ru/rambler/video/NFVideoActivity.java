/*
 * Plays the video whose path comes in the start intent, full screen on a black background.
 * onCreate builds a centred VideoView inside a frame, hands both to VideoHelper with the path and
 * starts playback. The helper also saves and restores playback state with the activity and gets
 * the first say on the back button.
 */
package ru.rambler.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Plays one video full screen through VideoHelper.
 */
public class NFVideoActivity extends Activity {

    /**
     * Extra key written by open and read back in onCreate.
     */
    private static final String KEY_VIDEO_PATH = "video_path";

    private final VideoHelper videoHelper = new VideoHelper();

    public static void open(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, NFVideoActivity.class);
        intent.putExtra(KEY_VIDEO_PATH, videoPath);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        // The fixed id lets the view be found again, as callers of this screen do.
        videoView.setId(R.id.nf_video_view);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        // Restored before setup starts preparing, so the saved position is applied when prepared.
        videoHelper.onRestoreInstanceState(savedInstanceState);
        videoHelper.setup(this, root, getIntent().getStringExtra(KEY_VIDEO_PATH));
        // VideoView puts off the actual start until its player is prepared, so calling it here,
        // right after setup, is enough.
        videoView.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the base class, so the helper's entries are added to the same bundle that
        // onCreate later restores from.
        videoHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes through the default path only when the helper returns false for
        // the back press.
        if (!videoHelper.onBackPressed(this)) {
            super.onBackPressed();
        }
    }
}
