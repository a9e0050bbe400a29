/*
 * Plays a stream in a floating overlay window managed by FloatingWindow and IjkVideoView. It can
 * be driven through start intents, which carry the URL and whether audio is closed, or through
 * MyBinder, which hands bound clients this instance so they can call showFloatingWindow and
 * dismissFloatingWindow directly. Each show first tears down any previous window and player, then
 * inflates the layout, wires the player's info and error listeners and the close and back buttons,
 * and starts playback. mVideoView always points at the player in the current window, so onDestroy
 * can release it.
 */
package com.zaltatro.efile.activitys.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.view.FloatingWindow;
import com.zaltatro.efile.view.SpeedProgressDialog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FloatingService extends Service {

    private static final String TAG = "FloatingService:wqm";

    private static final int X_Title = R.dimen.y10;
    private static final int Y_Title = R.dimen.x40;
    private static final int Y_Speed = R.dimen.x100;
    private FloatingWindow mFloatingWindow;
    private IjkVideoView mVideoView;
    /**
     * This is the last non-empty URL received. A later start that has no "playerurl" extra replays
     * it; before any URL arrives it is null.
     */
    private String url_path = null;
    private MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        dismissFloatingWindow();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand()");
        // isCloseAudio defaults to true when the extra is absent.
        String url = intent.getStringExtra("playerurl");
        if (!StringUtils.isEmpty(url)) {
            url_path = url;
        }
        boolean isCloseAudio = intent.getBooleanExtra("isCloseAudio", true);
        showFloatingWindow(url_path, isCloseAudio);
        LogsOut.v(TAG, "onStartCommand(),isCloseAudio=" + isCloseAudio + ";url=" + url);
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogsOut.v(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    public class MyBinder extends Binder {
        public FloatingService getService() {
            LogsOut.v(TAG, "获得本服务");
            return FloatingService.this;
        }
    }

    public void showFloatingWindow(String url, boolean isCloseAudio) {
        //先销毁
        dismissFloatingWindow();

        mFloatingWindow = new FloatingWindow();
        View view = initFloatView(url, isCloseAudio);
        mFloatingWindow.showFloatingWindowView(this, view);
    }

    public void dismissFloatingWindow() {
        LogsOut.v(TAG, "隐藏悬浮播放框");
        if (mFloatingWindow != null) {
            LogsOut.v(TAG, "隐藏悬浮播放框成功");
            mFloatingWindow.dismiss();
        }
        // The player is stopped, released and taken out of background play, then dropped, so it is
        // not released a second time on a later call.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.stopBackgroundPlay();
            mVideoView = null;
        }
    }


    private View initFloatView(final String url, final boolean isCloseAudio) {
        View view = View.inflate(this, R.layout.service_floating_window, null);
        view.findViewById(R.id.back_floating_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button calls FloatingWindow.setTopApp with this service as the context.
                mFloatingWindow.setTopApp(FloatingService.this);
            }
        });

        // 提示信息
        final TextView msg = (TextView) view.findViewById(R.id.tv_msg);
        msg.setText("");


        final LinearLayout loading = (LinearLayout) view.findViewById(R.id.rl_loading);
        loading.setVisibility(View.VISIBLE);


        //播放器
        final IjkVideoView videoView = (IjkVideoView) view.findViewById(R.id.video_view);
        mVideoView = videoView;

        LogsOut.v(TAG, "设置监听 ");
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                LogsOut.v(TAG, "onInfo ");
                // The speed shown in SpeedProgressDialog is refreshed on every info event,
                // whatever its type.
                SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(videoView.getSpeed(), 1000));
                switch (what) {
                    // This case falls through on purpose: once the first frame renders, the
                    // spinner is hidden exactly as it is when buffering ends.
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        loading.setVisibility(View.GONE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
                        loading.setVisibility(View.VISIBLE);
                        break;
                }

                return false;
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // The error text replaces the empty message set above, and the spinner is hidden
                // so the failure stays visible.
                msg.setText(R.string.play_fail);
                loading.setVisibility(View.GONE);
                return false;
            }
        });


        // 是隐藏音频
        videoView.setIsCloseAudio(isCloseAudio);

        videoView.setVideoPath(url);
        videoView.start();

        view.findViewById(R.id.close_floating_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the window releases the player fully unless background play is enabled.
                // In that case it enters background mode and keeps running. The P2P session is
                // stopped in both cases.
                if (mFloatingWindow != null) {
                    mFloatingWindow.dismiss();
                }
                if (videoView != null) {
                    videoView.pause();
                    if (!videoView.isBackgroundPlayEnabled()) {
                        videoView.stopPlayback();
                        videoView.release(true);
                        videoView.stopBackgroundPlay();
                    } else {
                        videoView.enterBackground();
                    }
                    P2PUtils.getInstance().stopP2p();
                }
            }
        });

        return view;
    }
}
