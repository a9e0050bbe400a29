/*
 * Plays a single video path full screen. intentTo packs the path and title as extras, onCreate
 * makes an IjkVideoView the whole content and starts it, and onStop stops playback.
 */
package com.zaltatro.efile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltatro.efile.controls.ijk.IjkVideoView;

/**
 * Plays one local file full screen, as opened from the file browser; the title goes to the
 * window title.
 */
public class VideoActivity extends AppCompatActivity {
    private IjkVideoView mVideoView;

    public static void intentTo(Context context, String videoPath, String videoTitle) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoTitle", videoTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoView = new IjkVideoView(this);
        setContentView(mVideoView);
        setTitle(getIntent().getStringExtra("videoTitle"));
        mVideoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        mVideoView.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback was stopped in onStop, so the path is set again from the same extras before
        // starting when the screen returns.
        mVideoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        mVideoView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.stopPlayback();
    }
}
