package com.zaltatro.efile.controls.ijk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.zaltatro.efile.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * The app's video view over IjkMediaPlayer: it owns one player per path, forwards the player's
 * events to the listeners set on it, keeps the target state (start/seek asked before the player is
 * prepared are applied once it is), and adds the app's own switches (live mode, stop-while-hidden,
 * aspect ratio, recording, audio/subtitle on-off).
 */
public class IjkVideoView extends FrameLayout {
    private static final String TAG = "IjkVideoView";

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private String mPath;
    private IjkMediaPlayer mMediaPlayer;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    private int mSeekWhenPrepared;
    private int mCurrentBufferPercentage;

    private IRenderView mRenderView;
    private SurfaceHolder mSurfaceHolder;
    private MediaController mMediaController;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    private boolean mIsLive;
    private boolean mToStopPlay;
    private int mCurrentRatio = IRenderView.AR_ASPECT_FIT_PARENT;
    private boolean mIsCloseAudio;
    private boolean mIsCloseSubtitle;

    public IjkVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    private void initVideoView(Context context) {
        SurfaceRenderView renderView = new SurfaceRenderView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        renderView.setLayoutParams(lp);
        addView(renderView);
        mRenderView = renderView;
        // the player draws into the render view's surface while it exists
        renderView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
            }
        });
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public IRenderView getRenderView() {
        return mRenderView;
    }

    public void setVideoPath(String path) {
        mPath = path;
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mPath == null) {
            return;
        }
        release(false);
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOnPreparedListener(mPreparedListener);
        player.setOnCompletionListener(mCompletionListener);
        player.setOnErrorListener(mErrorListener);
        player.setOnInfoListener(mInfoListener);
        player.setOnBufferingUpdateListener(mBufferingUpdateListener);
        player.setOnSeekCompleteListener(mSeekCompleteListener);
        player.setDisplay(mSurfaceHolder);
        mCurrentBufferPercentage = 0;
        mMediaPlayer = player;
        try {
            player.setDataSource(mPath);
            player.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (RuntimeException e) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (mp != mMediaPlayer) return;
            mCurrentState = STATE_PREPARED;
            mRenderView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            applyTrackSwitches();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            int seekToPosition = mSeekWhenPrepared;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mp != mMediaPlayer) return;
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (mp != mMediaPlayer) return true;
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mp, what, extra);
            }
            return true;
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            if (mp != mMediaPlayer) return true;
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra)) {
                return true;
            }
            // not handled: the error is shown (over a screen, not over a service's overlay), and its OK
            // tells the completion listener the video is over
            if (getContext() instanceof Activity && getWindowToken() != null) {
                new AlertDialog.Builder(getContext())
                        .setMessage(getContext().getString(R.string.playerror, String.valueOf(extra)))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            if (mOnCompletionListener != null) {
                                mOnCompletionListener.onCompletion(mp);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
            return true;
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            if (mp != mMediaPlayer) return;
            mCurrentBufferPercentage = percent;
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (mp != mMediaPlayer) return;
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    public void setMediaController(MediaController controller) {
        mMediaController = controller;
        if (mMediaController != null) {
            mMediaController.setAnchorView(this);
        }
    }

    /** Stops and drops the player; a new setVideoPath or resume opens it again. */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    public void release(boolean cleartargetstate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (cleartargetstate) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    public void start() {
        if (mToStopPlay) {
            return;
        }
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
            }
        }
        mTargetState = STATE_PAUSED;
    }

    /** Opens the last path again (after stopPlayback or release), unless playing is held back. */
    public void resume() {
        if (mToStopPlay) {
            return;
        }
        openVideo();
    }

    public int getDuration() {
        if (isInPlaybackState() && !mIsLive) {
            return (int) mMediaPlayer.getDuration();
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    /** Bytes per second the player is reading. */
    public long getSpeed() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getTcpSpeed();
        }
        return 0;
    }

    public int getVideoWidth() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getVideoHeight();
    }

    // background play is not offered: the player stops with its screen
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void enterBackground() {
        release(false);
    }

    public void stopBackgroundPlay() {
        // no background player is kept, see isBackgroundPlayEnabled()
    }

    public void setIsLive(boolean isLive) {
        mIsLive = isLive;
    }

    /** While true, start() and resume() do not play (the view is hidden). */
    public void setToStopPlay(boolean toStopPlay) {
        mToStopPlay = toStopPlay;
    }

    public void setCurrentRatio(int currentRatio) {
        mCurrentRatio = currentRatio;
        mRenderView.setAspectRatio(currentRatio);
    }

    public boolean startRecord(String path) {
        if (mMediaPlayer == null || !isInPlaybackState()) {
            return false;
        }
        return mMediaPlayer.startRecord(path);
    }

    public void stopRecord() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stopRecord();
        }
    }

    public boolean isRecording() {
        return mMediaPlayer != null && mMediaPlayer.isRecording();
    }

    // ---- tracks ----

    public ITrackInfo[] getTrackInfo() {
        if (mMediaPlayer == null) {
            return new ITrackInfo[0];
        }
        return mMediaPlayer.getTrackInfo();
    }

    public int getSelectedTrack(int trackType) {
        if (mMediaPlayer == null) {
            return -1;
        }
        return mMediaPlayer.getSelectedTrack(trackType);
    }

    public void selectTrack(int stream) {
        if (mMediaPlayer != null) {
            mMediaPlayer.selectTrack(stream);
        }
    }

    public void setIsCloseAudio(boolean isCloseAudio) {
        mIsCloseAudio = isCloseAudio;
        applyTrackSwitches();
    }

    public void setIsCloseSubtitle(boolean isCloseSubtitle) {
        mIsCloseSubtitle = isCloseSubtitle;
        applyTrackSwitches();
    }

    public boolean getIsCloseSubtitle() {
        return mIsCloseSubtitle;
    }

    // closed audio or subtitles mean no track of that type is selected
    private void applyTrackSwitches() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mIsCloseAudio) {
            int audio = mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
            if (audio >= 0) mMediaPlayer.deselectTrack(audio);
        }
        if (mIsCloseSubtitle) {
            int text = mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
            if (text >= 0) mMediaPlayer.deselectTrack(text);
        }
    }
}
