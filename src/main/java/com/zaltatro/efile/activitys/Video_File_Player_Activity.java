/*
 * Full-screen player for the recorded .mp4 and .ts files found under the record path, driven by
 * remote-control keys and touch. On create it binds the views, registers itself as the
 * IjkVideoView listener and scans the folder on an IO thread. When the scan returns on the main
 * thread, the list adapter is refreshed and the file at lastClickedPosition starts playing.
 * lastClickedPosition is the shared index that list clicks, up/down and next/previous keys and
 * typed numbers all update before calling startPlayIjk. A main-thread Handler refreshes the seek
 * bar once per second, and it is paused while left/right steps build up a target in playProgress.
 * The file list and the control bar are shown one at a time, each hidden by a ten-second RxJava
 * timer that every interaction restarts.
 */
package com.zaltatro.efile.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.adapter.My_VideoFile_Adapter;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.video.VideoFileBean;
import com.zaltatro.efile.databinding.VideoFilePlayerBinding;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.VideoRecordPathUtils;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.OkListChannelListView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The activity itself is every player listener and the seek bar listener, so initPlay and initView
 * register `this` and all callbacks run on the main thread against the same fields.
 */
public class Video_File_Player_Activity extends BaseActivity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, SeekBar.OnSeekBarChangeListener {

    private final String TAG = "Video_File_Player";

    /**
     * Looked up in both initView and initPlay; both find the same view id, so the second lookup
     * only reassigns the same widget.
     */
    private IjkVideoView mMediaPlayer;
    private VideoFilePlayerBinding binding;

    //播放控制条
    TextView mTvTotalTime;
    TextView mTvCurrentTime;
    TextView mMedia_name;
    SeekBar mSeekBarTime;
    private LinearLayout mInclude_Rela_media_control;
    private TextView flow_rate;
    private TextView tvBuffer;
    private View rlLoading;

    //节目列表控制条
    private RelativeLayout mRl_video_file_oklist;
    // 节目列表listview播放列表
    private OkListChannelListView mChannel_list_listview;
    My_VideoFile_Adapter mMy_VideoFile_Adapter;
    List<VideoFileBean> mVideoFilelist;
    // 数字键选择节目序号
    private RelativeLayout rl_channelNumber;
    private TextView txv_channelNumber;

    // 延迟关闭节目列表
    private Subscription closeChannelListSubscription;
    // 延迟关闭媒体选择条
    private Subscription closeInfoBarSubscription;

    /**
     * Only message code the progress Handler knows; it is sent to start the once-per-second
     * refresh and removed to stop it, and other codes are ignored.
     */
    private final static int MESSAGE_SHOW_PROGRESS = 1; //更新播放进度

    //播放
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int pos;
            switch (msg.what) {
                case MESSAGE_SHOW_PROGRESS:
                    pos = setMediaControllerProgress();
                    msg = obtainMessage(MESSAGE_SHOW_PROGRESS);
                    // Schedules the next tick at the next whole second of playback, e.g. position
                    // 3400 ms gives a delay of 1000 - 400 = 600 ms, so the next refresh lands at
                    // about 4000 ms; the loop keeps itself alive until MESSAGE_SHOW_PROGRESS is
                    // removed.
                    sendMessageDelayed(msg, 1000 - (pos % 1000));
                    break;
            }
        }
    };


    private Context mContext;

    /**
     * Time in milliseconds of the last back press that only showed the exit toast; onBackPressed
     * compares against it.
     */
    private long mBackPressed;
    /**
     * Number typed with the digit keys, 1-based against the file list; 0 means nothing typed, and
     * it is cleared after each jump attempt.
     */
    private int channel_number;
    private static final int TIME_EXIT = 2000; // 2秒之内点击返回键结束APP，否则提示信息

    public final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;


    /**
     * Index of the current file in mVideoFilelist, shared by list clicks, next/previous, typed
     * numbers and the initial autoplay; it is also the row the list is scrolled to when shown.
     */
    private int lastClickedPosition = 0;

    // 时间
    private final int TIME_NUMBERS = 60;//60分钟/小时
    private final int TIME_HOURSES = 24;//24小时
    private final String FORMAT = "yyyy-MM-dd HH:mm:ss:SSS";//自定义的时间格式，精确到毫秒

    /**
     * Tick counters for the two one-second runnables below; each counts to 4 before acting and is
     * reset to 0 when its countdown ends or restarts.
     */
    int close_channel_Number;
    int close_channel_Number_onlyshow;
    private Handler close_channel_Number_runnable_turn_to_channel_handler = new Handler();
    /**
     * Counts one tick per second while the number badge is up; starting from 0 it runs at 0 s, 1
     * s, 2 s and 3 s, then at about 4 s calls channel_Number_runnable_turn_to_channel, which jumps
     * to the typed number and resets the counter.
     */
    private Runnable close_channel_Number_runnable_turn_to_channel = new Runnable() {
        @Override
        public void run() {
            //在此添加需要重复执行的代码
            if (close_channel_Number > 3) {
                channel_Number_runnable_turn_to_channel();
            } else {
                rl_channelNumber.setVisibility(View.VISIBLE);
                close_channel_Number = close_channel_Number + 1;
                if (close_channel_Number_runnable_turn_to_channel_handler != null) {
                    close_channel_Number_runnable_turn_to_channel_handler.postDelayed(close_channel_Number_runnable_turn_to_channel, 1000);
                }
            }
        }
    };

    private Handler close_channel_Number_runnable_onlyshow_handler = new Handler();
    /**
     * Hides the number badge about four seconds after startPlayIjk shows the new file's number,
     * using the same count-to-4 pattern but only hiding, never switching files.
     */
    private Runnable close_channel_Number_runnable_onlyshow = new Runnable() {
        @Override
        public void run() {
            //在此添加需要重复执行的代码
            if (close_channel_Number_onlyshow > 3) {
                rl_channelNumber.setVisibility(View.GONE);
                close_channel_Number_onlyshow = 0;
                if (close_channel_Number_runnable_onlyshow_handler != null) {
                    close_channel_Number_runnable_onlyshow_handler.removeCallbacks(close_channel_Number_runnable_onlyshow);
                }
            } else {
                close_channel_Number_onlyshow = close_channel_Number_onlyshow + 1;
                if (close_channel_Number_runnable_onlyshow_handler != null) {
                    close_channel_Number_runnable_onlyshow_handler.postDelayed(close_channel_Number_runnable_onlyshow, 1000);
                }
            }
        }
    };


    /**
     * Target index chosen from a typed number; it becomes lastClickedPosition once the jump is
     * resolved.
     */
    private int playing_num_position = 0;
    private int mCurrentState = 0;
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * Pending seek target in milliseconds, in the same unit as the seek bar, which takes its max
     * from the player duration; set by drag and by left/right steps, consumed by
     * onStopTrackingTouch or mediaSeekedPlay.
     */
    long playProgress;

    /**
     * Touch-down coordinates kept until ACTION_UP so onTouchEvent can tell a tap from a swipe.
     */
    float startX = 0.0F;
    float startY = 0.0F;

    /**
     * True only when both storage read and write are granted; onCreate asks for write alone when
     * this is false.
     */
    private boolean checkPermission() {
        int readPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.i(TAG, "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.video_file_player);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext = this;
        // Keeps the display on for the life of the window so long recordings are not cut by screen
        // timeout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //路径
        VideoRecordPathUtils.getStoragePath(mContext);
        // Native ijk libraries must load before IjkVideoView can create a player; if loading
        // throws, the activity is asked to finish.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libmMediaPlayer.so");
        } catch (Exception e) {
            finish();
        }
        //for android 6.0
        if (!checkPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                    // The request is made only when the system says no rationale is needed, so
                    // after the user has declined once no dialog is shown from here.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},WRITE_EXTERNAL_STORAGE_REQUEST_CODE); // 自定义的code
                    }
                }
            }
        }
        // Order matters: initView binds the widgets, initPlay attaches the listeners, and
        // initVideoFileView builds the list and starts the scan whose callback uses both;
        // hideLoading then clears the loading panel and stops the rate timer.
        initView();
        initPlay();
        initVideoFileView();
        hideLoading();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // On grant the three init steps run again, which rebinds the listeners and rescans
                // the folder so files that were unreadable before can appear.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限已授予
                    LogsOut.v(TAG, "onRequestPermissionsResult(),WRITE_EXTERNAL_STORAGE_REQUEST_CODE=");
                    initView();
                    initPlay();
                    initVideoFileView();
                }

                break;

            default:

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any result carrying the storage request code reruns the init steps, whatever
            // resultCode says.
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                LogsOut.v(TAG, "onActivityResult(),WRITE_EXTERNAL_STORAGE_REQUEST_CODE=");
                initView();
                initPlay();
                initVideoFileView();
                break;
            default:

                break;
        }
    }

    /**
     * Binds the control-bar widgets and puts the seek bar's D-pad handling here, since that bar
     * holds focus whenever the control bar is shown.
     */
    private void initView() {
        mInclude_Rela_media_control = findViewById(R.id.include_media_control);
        mMediaPlayer = findViewById(R.id.premium_player);
        mMedia_name = findViewById(R.id.inforbar_program);
        mTvCurrentTime = findViewById(R.id.current_tv);
        mTvTotalTime = findViewById(R.id.totolTime_tv);
        mSeekBarTime = findViewById(R.id.mSeekbar);
        rl_channelNumber = findViewById(R.id.RelativeLayout_ChannelNumber);
        txv_channelNumber = findViewById(R.id.TextView_ChannelNumber);
        rlLoading = findViewById(R.id.rl_loading);
        flow_rate = findViewById(R.id.flow_rate);
        tvBuffer = findViewById(R.id.tv_buffer);
        mSeekBarTime.setOnSeekBarChangeListener(this);

        //播放控制条
        mSeekBarTime.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "onKey(),keyCode=" + keyCode + ";action=" + event.getAction());
                delayCloseMediaControl();
                // A max of 100 (the SeekBar default) or 0 means the duration was not applied yet,
                // so the real duration is taken from the player before stepping, otherwise steps
                // would clamp against the wrong range.
                if (mMediaPlayer != null && mSeekBarTime != null && (mSeekBarTime.getMax() == 100 || mSeekBarTime.getMax() == 0)) {
                    LogsOut.v(TAG, "最大进度：" + mMediaPlayer.getDuration());
                    mSeekBarTime.setMax(mMediaPlayer.getDuration());
                    mTvTotalTime.setText(TimeUtils.generateTime(mMediaPlayer.getDuration()));
                }
                // Key down only moves the bar and playProgress; key up performs the seek, so
                // holding the key steps repeatedly and seeks once on release. Returning true stops
                // the SeekBar's own arrow handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        mediaFallBack();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mediaFastForward();
                        return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        mediaSeekedPlay();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mediaSeekedPlay();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * No built-in MediaController is attached; this activity's control bar and key handling drive
     * play, pause and seeking instead.
     */
    private void initPlay() {
        //播放
        mMediaPlayer = findViewById(R.id.premium_player);
        mMediaPlayer.setMediaController(null);
        //设置回调方法
        mMediaPlayer.setOnPreparedListener(this);
        //设置在视频播放的信息
        mMediaPlayer.setOnInfoListener(this);
        //设置在一个新的位置寻求完成时要调用的回调方法。
        mMediaPlayer.setOnSeekCompleteListener(this);
        //设置视频缓冲更新时调用的回调方法。
        mMediaPlayer.setOnBufferingUpdateListener(this);
        //设置在播放视频时发生错误时要调用的回调方法。
        mMediaPlayer.setOnErrorListener(this);
        //设置一个回调来处理视频播放的结束
        mMediaPlayer.setOnCompletionListener(this);
    }


    /**
     * Builds the file list panel; the list it gets from getMediaData is filled later, when the
     * background scan returns.
     */
    protected void initVideoFileView() {
        mRl_video_file_oklist = findViewById(R.id.rl_video_file_oklist);
        mChannel_list_listview = findViewById(R.id.channel_list_listview);
        //获取录像文件列表
        mVideoFilelist = getMediaData(true);
        //初始化列表数据
        mMy_VideoFile_Adapter = new My_VideoFile_Adapter(mContext, mVideoFilelist, "VIDEO_RECORDED");
        // The scan result is delivered through the main thread, which is busy with this method, so
        // the callback that touches the adapter and list view cannot run before they are assigned
        // here.
        mChannel_list_listview.setAdapter(mMy_VideoFile_Adapter);
        // Marks row 0 until the scan callback marks lastClickedPosition instead.
        mMy_VideoFile_Adapter.setClickedPosition(0);
        mChannel_list_listview.setSelection(0);

        // 列表响应
        //播放
        mChannel_list_listview.setOnItemClickListener((parent, view1, position, id) -> {
            LogsOut.v(TAG, "点击节目列表setOnItemClickListener->position=" + position);
            // 播放
            if (mVideoFilelist != null && position < mVideoFilelist.size()) {
                //设置状态
                startPlayIjk(position);
            }
            //置文字颜色
            mMy_VideoFile_Adapter.setClickedPosition(position);
            // Remembers the clicked row as the current file so next/previous and reopening the
            // list continue from it; the index is stored even when it was out of range and nothing
            // played.
            lastClickedPosition = position;
            delayCloseChannelList();
        });

        // Long press asks to delete the file at that row; returning true stops the press from also
        // firing the click listener.
        mChannel_list_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                LogsOut.v(TAG, "onItemLongClick->position=" + arg2);
                //删除文件
                onDeleteFileItemClick(arg2);
                delayCloseChannelList();
                return true;
            }
        });
        // Any press, release or drag on the list restarts the ten-second hide timer; returning
        // false lets the list handle the touch normally.
        mChannel_list_listview.setOnTouchListener((v, event) -> {
            LogsOut.v(TAG, "mChannel_list_listview->onTouch()");
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下
                case MotionEvent.ACTION_UP://抬起
                case MotionEvent.ACTION_MOVE://触摸屏移动
                    delayCloseChannelList();
                    break;
            }
            return false;
        });
        // Returns false so the list keeps its default key handling; the listener only logs.
        mChannel_list_listview.setCustomKeyListener((v, keyCode, event) -> {
            LogsOut.v(TAG, "mChannel_list_listview->onKey->event.getAction()=" + event.getAction());

            return false;
        });

        // Scrolling with keys or touch changes the scroll state, which restarts the hide timer so
        // the list stays up while the user browses.
        mChannel_list_listview.setCustomScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogsOut.e(TAG, "onScrollStateChanged() -> scrollState =" + scrollState);
                delayCloseChannelList();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogsOut.v(TAG, "节目列表onscroll,onScroll-》first=" + firstVisibleItem + ";visible=" + visibleItemCount + ";total=" + totalItemCount);
            }
        });
    }

    /**
     * 播放列表退出动画
     *
     * @param rl rl
     */
    private void rl_AnimationExit(View rl) {
        // Only animates; visibility is set by the caller before this runs.
        rl.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.live_channellist_exit_anim));
    }

    /**
     * 播放列表进入动画
     *
     * @param rl rl
     */
    private void rl_Animation(View rl) {
        rl.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.live_channellist_enter_anim));
    }

    /**
     * Hides the control bar only if shown; focus is left where it is.
     */
    private void hideMedia_control() {
        if (mInclude_Rela_media_control != null && mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
            mInclude_Rela_media_control.setVisibility(View.GONE);
        }
    }

    //-----------------------------------------------------------
    private void closeMedia_control() {
        mInclude_Rela_media_control.setVisibility(View.GONE);
    }

    /**
     * Restarting the timer on each call means the control bar hides 10 s after the last
     * interaction, not the first; the old subscription is cancelled before the new one is stored.
     */
    private void delayCloseMediaControl() {
        LogsOut.v(TAG, "delayCloseMediaContral");
        unSubscribe(closeInfoBarSubscription);
        closeInfoBarSubscription = Observable.timer(10 * 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> hideMedia_control());
    }

    /**
     * Same ten-second restartable timer for the file list; when it fires the panel is set to GONE
     * directly, without the exit animation that hideOkList plays.
     */
    private void delayCloseChannelList() {
        LogsOut.v(TAG, "delayCloseChannelList");
        unSubscribe(closeChannelListSubscription);
        closeChannelListSubscription = Observable.timer(10 * 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> mRl_video_file_oklist.setVisibility(View.GONE));
    }

    /**
     * Tolerates null and already-finished subscriptions, so the timers can be cancelled before
     * they were ever started.
     */
    private void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Resolves the typed number into a file index. A number within the list plays that file; 0 or
     * a number past the end shows a toast and keeps the current index without restarting playback.
     * Either way the badge hides and the countdown is cleared.
     */
    public void channel_Number_runnable_turn_to_channel() {
        ////不管是否显示切台的超时消失定时-------------start
        rl_channelNumber.setVisibility(View.GONE);
        //只响应已有的节目位置播放
        boolean hasEntry = channel_number != 0 && mVideoFilelist != null && channel_number - 1 < mVideoFilelist.size();
        if (hasEntry) {
            // Typed numbers are 1-based: with five files, typing 3 selects index 2, and typing 6
            // is out of range.
            playing_num_position = channel_number - 1;
        } else {
            Toast.makeText(mContext, R.string.toast_no_this_channel, Toast.LENGTH_LONG).show();
            playing_num_position = lastClickedPosition;
        }
        // Cleared so the next digit key starts a new number instead of appending to this one.
        channel_number = 0;
        ////不管是否显示切台的超时消失定时-------------end
        close_channel_Number = 0;
        if (close_channel_Number_runnable_turn_to_channel_handler != null) {
            close_channel_Number_runnable_turn_to_channel_handler.removeCallbacks(close_channel_Number_runnable_turn_to_channel);
        }
        //---------------
        if (hasEntry) startPlayIjk(playing_num_position);////执行切台操作
        //---------------
        lastClickedPosition = playing_num_position;
        // If the list is open, its selection follows the new index and its hide timer restarts.
        if (mRl_video_file_oklist != null && mRl_video_file_oklist.getVisibility() == View.VISIBLE) {
            mChannel_list_listview.setSelection(lastClickedPosition);
            mChannel_list_listview.requestFocus();
            //重新显示时重置关闭计时
            delayCloseChannelList();
        }
    }

    /**
     * Shows a confirm dialog; the file is touched only when the user presses OK, and Cancel just
     * closes it.
     */
    private void onDeleteFileItemClick(final int position) {
        //用于用户点击删除时的确认提示
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.delete));
        builder.setMessage(mContext.getString(R.string.deleted_item));
        builder.setPositiveButton(mContext.getString(R.string.dialog_ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The list entry is removed whatever deleteSingleFile returns, so a file that
                    // could not be deleted still disappears from the list until the next scan.
                    if (mVideoFilelist != null) {//场景：视频全部删除完空引起的空指针异常
                        deleteSingleFile(mVideoFilelist.get(position).getPath());
                        mVideoFilelist.remove(mVideoFilelist.get(position));
                        mMy_VideoFile_Adapter.notifyDataSetChanged();
                        if (mVideoFilelist != null && position == 0) {
                            mVideoFilelist.size();
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.no_file), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    // An index that is no longer in the list, e.g. after earlier deletes, lands
                    // here and shows the no-file toast.
                    Toast.makeText(mContext, mContext.getString(R.string.no_file), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton(mContext.getString(R.string.dialog_cancel_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //关闭对话框
            }
        });
        builder.create().show();
    }

    /**
     * 删除单个文件
     *
     * @param recordPathAndFileName$Name 要删除的文件的文件名
     * @return 单个文件删除成功返回true, 否则返回false
     */
    public boolean deleteSingleFile(String recordPathAndFileName$Name) {
        Log.v(TAG, "deleteSingleFile filePath$Name=" + recordPathAndFileName$Name);
        // Returns true only when the path exists, is a regular file and File.delete succeeds;
        // directories and missing paths return false without change.
        File file = new File(recordPathAndFileName$Name);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogsOut.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + recordPathAndFileName$Name + "成功！");
                return true;
            } else {
                LogsOut.e("删除单个文件", recordPathAndFileName$Name + "失败！");
                return false;
            }
        } else {
            LogsOut.e("删除单个文件失败：", recordPathAndFileName$Name + "不存在！");
            return false;
        }
    }

    // 格式化秒数为 时:分:秒
    public String formatTime(long time) {
        // Turns seconds into HH:MM:SS, e.g. 3725 s gives hours 1, remainder 125, minutes 2 and
        // seconds 3725 % 60 = 5, so "01:02:05"; 45 s gives "00:00:45". Each part gets a leading
        // zero below 10, and hours of 100 or more print with three digits.
        long hours = time / TIME_NUMBERS / TIME_NUMBERS;
        long remainder = time - hours * TIME_NUMBERS * TIME_NUMBERS;
        long minutes;
        if (remainder > 0) {
            minutes = remainder / TIME_NUMBERS;
        } else {
            minutes = 0;
        }
        if (time >= TIME_NUMBERS) {
            time %= TIME_NUMBERS;
        }

        //时
        String hour = hours == 0 ? "00" : hours < 10 ? "0" + hours : hours + "";
        //分
        String min = minutes == 0 ? "00" : minutes < 10 ? "0" + minutes : minutes + "";
        //秒
        String second = time != 0 ? (time < 10 ? "0" + time : time + "") : "00";

        return hour + ":" + min + ":" + second;
    }

    public String FormetFileSize(long fileS) {//转换文件大小
        // Picks the largest unit the size reaches and formats with two decimals, e.g. 1536 bytes
        // gives 1.5 KB printed as "1.50KB", and 500 bytes gives "500.00B"; 0 is special-cased as
        // "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Reads the container's duration metadata in milliseconds and returns whole seconds with
     * integer division, e.g. 125900 ms gives 125.
     */
    public int getLocalVideoDuration(String path) {
        int time;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(path);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A file with no duration entry yields null here, and parseInt then throws, so
            // unreadable or missing metadata returns 0 and the list shows "00:00:00".
            time = Integer.parseInt(duration) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.i(TAG, "e=：" + e);
            return 0;
        }
        LogsOut.i(TAG, "获取视频时长=：" + time);
        return time;
    }

    /**
     * 获取本机磁盘上存储的所有视频的相关对象
     */
    protected List<VideoFileBean> getMediaData(final boolean isFirst) {

        LogsOut.i(TAG, "getMediaData");
        // The list returned to the caller is the same object the subscriber fills later, so it is
        // empty at return and gains its entries when the scan finishes; the adapter holding it is
        // then refreshed.
        final List<VideoFileBean> mVideoMediaList = new ArrayList<>();
        Observable.unsafeCreate(new Observable.OnSubscribe<List<VideoFileBean>>() {
            @Override
            public void call(Subscriber<? super List<VideoFileBean>> subscriber) {
                LogsOut.i(TAG, "getMediaData= : onNext");
                subscriber.onNext(getMP4File(new File(VideoRecordPathUtils.getRecordPath(mContext))));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<VideoFileBean>>() {
                    @Override
                    public void call(List<VideoFileBean> result) {
                        // A scan that finishes after the activity started finishing is dropped, so
                        // no playback starts on a closing screen.
                        if (isFinishing()) {
                            return;
                        }
                        mVideoMediaList.clear();
                        if (!ListUtil.isEmpty(result)) {
                            mVideoMediaList.addAll(result);
                            LogsOut.i("Video_File_Player-getMediaData: ", mVideoMediaList.size() + "   " + mVideoMediaList.toString());
                            // Only the first load autoplays: it marks and focuses
                            // lastClickedPosition in the list and starts that file.
                            if (isFirst) {
                                if (mVideoMediaList != null && mVideoMediaList.size() > 0) {
                                    //置文字颜色
                                    mMy_VideoFile_Adapter.setClickedPosition(lastClickedPosition);
                                    mChannel_list_listview.setSelection(lastClickedPosition);
                                    mChannel_list_listview.requestFocus();
                                    //设置状态
                                    startPlayIjk(lastClickedPosition);

                                }
                            }
                            // Refreshes the adapter so rows appear for the entries just added to
                            // the shared list.
                            notifyAdapterData(ListUtil.isEmpty(mVideoMediaList), mMy_VideoFile_Adapter);
                        } else {
                            // Null or empty scan results leave the list empty and show the no-file
                            // toast instead.
                            Toast.makeText(mContext, R.string.no_file, Toast.LENGTH_LONG).show();
                        }

                    }

                });

        LogsOut.i(TAG, "getMediaData= : size = " + mVideoMediaList.size());
        return mVideoMediaList;
    }

    protected void notifyAdapterData(final boolean show, final BaseAdapter adapter) {
        //全局刷新
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 列出目录下的.mp4和.ts视频文件
     *
     * @param fileSrc 当前的目录或者文件
     * @return 视频文件列表，目录不存在或无法列出时为null
     */
    private List<VideoFileBean> getMP4File(File fileSrc) {
        // Walks the folder tree recursively and builds one bean per non-empty .mp4 or .ts file,
        // with path, formatted duration, formatted size and name; it runs on the IO thread because
        // every file's metadata is opened to read its duration.
        LogsOut.i(TAG, "getMP4File=");
        List<VideoFileBean> list = new ArrayList<>();
        // A missing root or a folder that cannot be listed returns null, which callers treat as
        // empty.
        if (!fileSrc.exists()) {
            LogsOut.i(TAG, "视频文件不存在");
            return null;
        } else {
            //判斷是否為文件夾
            File[] fileSrcArray = fileSrc.listFiles();
            if (fileSrcArray != null) {
                for (File fileSrc2 : fileSrcArray) {
                    if (fileSrc2.isDirectory()) {
                        // Subfolder results are merged in; null from a subfolder is skipped so one
                        // unreadable folder does not drop the rest.
                        List<VideoFileBean> subList = getMP4File(fileSrc2);
                        if (subList != null) list.addAll(subList);
                    } else {
                        try {
                            if (fileSrc2.getName().endsWith(".mp4") || fileSrc2.getName().endsWith(".ts")) {
                                VideoFileBean videoFileBean = new VideoFileBean();
                                fileSrc2.getPath();
                                long size = fileSrc2.length();
                                videoFileBean.setPath(fileSrc2.getPath());
                                long duration = getLocalVideoDuration(fileSrc2.getPath());
                                String formatTime = formatTime(duration);
                                videoFileBean.setDuration(formatTime);
                                // Zero-length files are deleted from disk and left out of the
                                // list; the file's extension check is case-sensitive, so ".MP4" is
                                // not picked up.
                                if (size == 0) {
                                    //为0删除文件
                                    fileSrc2.delete();
                                } else {
                                    //计算文件大小单位
                                    videoFileBean.set_size(FormetFileSize(size));
                                    LogsOut.i(TAG, "size=" + size);
                                    videoFileBean.set_display_name(fileSrc2.getName());


                                    LogsOut.i(TAG, "videoFileBean.tostring=" + videoFileBean.toString());
                                    list.add(videoFileBean);

                                    LogsOut.i(TAG, "list.size=" + list.size());
                                    LogsOut.i(TAG, "list.tostring=" + list.toString());

                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
                //按名称、大小、时长降序排序
                Collections.sort(list, new Comparator<VideoFileBean>() {
                    @Override
                    public int compare(VideoFileBean lhs, VideoFileBean rhs) {
                        // Sorts descending by name, then by the formatted size string, then by the
                        // duration string; these are text comparisons, so "9.00MB" sorts ahead of
                        // "10.00MB". Each recursion level sorts its own part and the top level
                        // sorts the merged list again.
                        int result = rhs.get_display_name().compareTo(lhs.get_display_name());
                        if (result == 0) {
                            result = rhs.get_size().compareTo(lhs.get_size());
                        }
                        if (result == 0) {
                            result = rhs.getDuration().compareTo(lhs.getDuration());
                        }
                        return result;

                    }
                });

                LogsOut.i(TAG, "降序排序后：" + list.toString());

                LogsOut.i(TAG, "降序排序后=");
                return list;
            } else {
                LogsOut.i(TAG, "视频文件没有");
                return null;
            }
        }
    }

    /**
     * Current rate-refresh task; a cancelled TimerTask cannot be scheduled again, so
     * refreshRateStart makes a fresh one each time.
     */
    TimerTask mTask;
    /**
     * One Timer thread for the life of the activity; stopping cancels only the task, not the
     * timer.
     */
    Timer mTimer = new Timer();

    /**
     * 刷新流量
     */
    private void refreshRateStart() {
        // Cancels any running task first so repeated buffering-start events never stack several
        // refresh loops; the new task runs at once and then every second.
        refreshRateStop();
        mTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so the text update is handed to the UI
                // thread.
                runOnUiThread(() -> flow_rate.setText(getNetSpeed(mMediaPlayer)));
            }
        };
        mTimer.schedule(mTask, 0, 1000);
    }

    private void refreshRateStop() {
        // Stops only the refresh task; the timer stays usable for the next showLoading.
        if (mTimer != null) {
            if (mTask != null)
                mTask.cancel();
        }
    }


    //快进控制
    public void mediaFastForward() {

        // Steps the seek bar forward without seeking; progress ticks are stopped first so the
        // once-per-second refresh does not overwrite the pending target before mediaSeekedPlay
        // runs.
        LogsOut.v(TAG, "mediaFastForward(),playProgress=" + playProgress);
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
        }
        if (mSeekBarTime != null) {
            long orgTimeMillisTime = mSeekBarTime.getProgress();
            LogsOut.v(TAG, "右拉动orgTimeMillisTime=" + orgTimeMillisTime);
            long lastTimeMillisTime = mSeekBarTime.getProgress();
            long timeForwardTimeMillis = 5000;
            // Both reads above take the same current progress, so the difference is 0 and the step
            // is 5000 ms; the 20 s step applies only when that difference reaches 25 s.
            timeForwardTimeMillis = lastTimeMillisTime - orgTimeMillisTime >= 25 * 1000 ? 20 * 1000 : 5000;
            LogsOut.v(TAG, "右拉动lastTimeMillisTime=" + lastTimeMillisTime);
            //最大总时长与现在进度比较
            playProgress = lastTimeMillisTime + timeForwardTimeMillis;
            // Clamps to the bar's max, e.g. max 60000 and progress 58000 give 63000, stored as
            // 60000.
            if (playProgress >= mSeekBarTime.getMax()) playProgress = mSeekBarTime.getMax();
            LogsOut.v(TAG, "右拉动currentTimeMillisTime=" + playProgress);
            // A programmatic setProgress reaches onProgressChanged with fromUser false, which
            // ignores it, so playProgress set here is what mediaSeekedPlay will use.
            mSeekBarTime.setProgress(Integer.parseInt(playProgress + ""));
        }
    }

    //快退控制
    public void mediaFallBack() {

        LogsOut.v(TAG, "media_fall_back(),playProgress=" + playProgress);
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
        }
        if (mSeekBarTime != null) {
            long orgTimeMillisTime = mSeekBarTime.getProgress();
            long lastTimeMillisTime = mSeekBarTime.getProgress();
            long timeForwardTimeMillis = 5000;
            // Same step rule as fast-forward, moving backward: 5000 ms unless the two equal reads
            // differ by 25 s or more.
            timeForwardTimeMillis = orgTimeMillisTime - lastTimeMillisTime >= 25 * 1000 ? 20 * 1000 : 5000;
            //不小于0
            playProgress = lastTimeMillisTime - timeForwardTimeMillis;
            // Clamps to the start, e.g. progress 3000 gives -2000, stored as 0; mediaSeekedPlay
            // does not seek when the target is 0.
            if (playProgress <= 0) playProgress = 0;

            mSeekBarTime.setProgress(Integer.parseInt(playProgress + ""));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "onKeyDown->KEYCODE=" + keyCode);
        // Activity-level keys, reached when the focused view does not consume them; while the
        // control bar is shown the seek bar has focus and takes left/right itself.
        int i = keyCode;
        switch (i) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left/right are swallowed here so they neither move focus nor do anything when
                // the seek bar lacks focus.
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                LogsOut.v(TAG, "keydown KEYCODE_UP, mInclude_Rela_media_control.getVisibility()=" + mInclude_Rela_media_control.getVisibility());
                // Up plays the next file, and down below the previous one, only when neither the
                // list nor the control bar is on screen; otherwise the key goes to default
                // handling, e.g. moving the list selection.
                if (mRl_video_file_oklist != null && mRl_video_file_oklist.getVisibility() != View.VISIBLE) {
                    //控制条未显示时切换节目
                    if (mInclude_Rela_media_control != null && mInclude_Rela_media_control.getVisibility() != View.VISIBLE) {
                        media_next();
                    }
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                LogsOut.v(TAG, "keydown KEYCODE_DOWN");
                if (mRl_video_file_oklist != null && mRl_video_file_oklist.getVisibility() != View.VISIBLE) {
                    //控制条未显示时切换节目
                    if (mInclude_Rela_media_control != null && mInclude_Rela_media_control.getVisibility() != View.VISIBLE) {
                        media_pre();
                    }
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:

                LogsOut.v(TAG, "down KEYCODE_DPAD_CENTER type=");
                //立即切台
                if (rl_channelNumber != null && rl_channelNumber.getVisibility() == View.VISIBLE) {
                    // The runnable is posted, then channel_Number_runnable_turn_to_channel runs at
                    // once and removes it again before it can run, so the typed number is applied
                    // immediately and only once.
                    if (close_channel_Number_runnable_turn_to_channel_handler != null) {
                        close_channel_Number_runnable_turn_to_channel_handler.removeCallbacks(close_channel_Number_runnable_turn_to_channel);
                        close_channel_Number = 0;
                        close_channel_Number_runnable_turn_to_channel_handler.post(close_channel_Number_runnable_turn_to_channel);
                    }
                    channel_Number_runnable_turn_to_channel();

                    return true;
                }
                //节目列表已显示则消费掉事件，关闭节目列表走返回键
                if (mRl_video_file_oklist != null && mRl_video_file_oklist.getVisibility() == View.VISIBLE) {
                    // With the list open, centre is consumed so the list's own item click does the
                    // work.
                    return true;
                }
                //控制条已显示时暂停/播放
                if (mInclude_Rela_media_control != null && mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                    // Centre/enter priority: pending number first, then nothing while the list is
                    // open, then play/pause when the control bar is shown, else open the list on
                    // the current file.
                    media_start_pause();
                } else {
                    //默认显示列表
                    showOkList();
                    delayCloseChannelList();
                    if (mVideoFilelist != null && mVideoFilelist.size() > 0) {
                        mChannel_list_listview.setSelection(lastClickedPosition);
                        mChannel_list_listview.requestFocus();
                    }
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back first closes the list, cancelling its hide timer, or else the control bar;
                // each consumes the key so the activity is not left.
                if (mRl_video_file_oklist.getVisibility() == View.VISIBLE) {
                    hideOkList();
                    unSubscribe(closeChannelListSubscription);
                    return true;
                } else if (mInclude_Rela_media_control != null && mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {

                    hideMedia_control();
                    return true;
                }
                // With both panels hidden the key falls through to the default handling, which
                // leads to onBackPressed and its two-press exit.
                break;


            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                // The first digit starts a new number and shows the badge; later digits are
                // appended while the badge stays up.
                if (rl_channelNumber.getVisibility() != View.VISIBLE) {
                    channel_number = i - KeyEvent.KEYCODE_0;
                    //播放状态栏
                    rl_channelNumber.setVisibility(View.VISIBLE);
                } else {
                    // Each digit shifts the number left and keeps the last four digits, e.g. 1,
                    // 12, 123, 1234, then typing 5 gives 12345 % 10000 = 2345.
                    channel_number = (channel_number * 10 + i - KeyEvent.KEYCODE_0) % 10000;
                }
                txv_channelNumber.setText(String.valueOf(channel_number));

                ////不管是否显示切台的超时消失定时-------------start
                if (close_channel_Number_runnable_turn_to_channel_handler != null) {
                    // Each digit restarts the one-second countdown runnable; its tick count resets
                    // only when a jump happens or centre is pressed.
                    close_channel_Number_runnable_turn_to_channel_handler.removeCallbacks(close_channel_Number_runnable_turn_to_channel);
                    close_channel_Number_runnable_turn_to_channel_handler.post(close_channel_Number_runnable_turn_to_channel);
                }
                ////不管是否显示切台的超时消失定时-------------end

                break;
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_INFO:
                LogsOut.v(TAG, "click KEYCODE_MENU----------");
                //显示当时播放信息
                if (mInclude_Rela_media_control != null && mInclude_Rela_media_control.getVisibility() != View.VISIBLE) {
                    // Menu/info toggles the control bar; showing it closes the list and starts its
                    // ten-second hide timer.
                    hideOkList();
                    showMedia_control();
                    delayCloseMediaControl();
                } else {
                    hideMedia_control();
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                media_start_pause();
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                mediaFrControl();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                media_next();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                media_pre();
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                // After pausing, stop falls through to default and then to the default key
                // handling like other unhandled keys.
                media_stop();
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fast-forward and rewind keys only show the control bar, which gives focus to the seek bar,
     * where left/right do the stepping.
     */
    public void mediaFrControl() {
        showMedia_control();
        delayCloseMediaControl();
    }

    /**
     * Pauses rather than stopping, so the player keeps its file and position and play/pause can
     * resume it.
     */
    public void media_stop() {
        showMedia_control();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
        delayCloseMediaControl();
    }

    public void media_pre() {
        // Wraps to the last file, e.g. at index 0 with five files it plays index 4; with an empty
        // list the index becomes -1 and startPlayIjk ignores it.
        lastClickedPosition--;
        if (lastClickedPosition < 0) {
            lastClickedPosition = mVideoFilelist.size() - 1;
        }
        startPlayIjk(lastClickedPosition);
    }

    public void media_next() {
        // Wraps to the first file, e.g. at index 4 with five files it plays index 0.
        lastClickedPosition++;
        if (lastClickedPosition > mVideoFilelist.size() - 1) {
            lastClickedPosition = 0;
        }
        startPlayIjk(lastClickedPosition);
    }

    public void media_start_pause() {
        LogsOut.i(TAG, "media_start_pause");
        // Both branches toggle play/pause and start or stop the progress ticks to match; the first
        // also shows the control bar when it was hidden. The hide timer restarts either way.
        if (mInclude_Rela_media_control.getVisibility() != View.VISIBLE) {
            showMedia_control();
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
                } else {
                    mMediaPlayer.start();
                    mHandler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
                }
            }
        } else {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
                } else {
                    mMediaPlayer.start();
                    mHandler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
                }
            }
        }
        delayCloseMediaControl();
    }


    /**
     * Showing the control bar gives the seek bar focus, which routes left/right to its key
     * listener, and always closes the list so only one panel is shown.
     */
    private void showMedia_control() {
        LogsOut.v(TAG, "showMedia_control->");
        if (mInclude_Rela_media_control != null && mInclude_Rela_media_control.getVisibility() != View.VISIBLE) {
            mInclude_Rela_media_control.setVisibility(View.VISIBLE);

            if (mSeekBarTime != null) {
                mSeekBarTime.requestFocus();
            }
        }
        hideOkList();
    }

    /**
     * Slides the list in only when it was hidden and always hides the control bar; the caller
     * starts the hide timer and sets the selection.
     */
    private void showOkList() {
        LogsOut.v(TAG, "showOkList");
        if (mRl_video_file_oklist != null && mRl_video_file_oklist.getVisibility() != View.VISIBLE) {
            mRl_video_file_oklist.setVisibility(View.VISIBLE);
            //slide in
            rl_Animation(mRl_video_file_oklist);
        }
        hideMedia_control();
    }

    /**
     * Plays the exit animation after setting GONE; does nothing when the list is already hidden.
     */
    private void hideOkList() {
        if (mRl_video_file_oklist != null && mRl_video_file_oklist.getVisibility() == View.VISIBLE) {
            mRl_video_file_oklist.setVisibility(View.GONE);
            //slide out
            rl_AnimationExit(mRl_video_file_oklist);
        }
    }

    /**
     * Shown on buffering start: resets the buffer text and starts the once-per-second rate
     * refresh.
     */
    private void showLoading() {
        rlLoading.setVisibility(View.VISIBLE);
        tvBuffer.setText("0%");
        refreshRateStart();
    }

    /**
     * Also called from onCreate, so the loading panel starts hidden and no rate refresh is
     * running.
     */
    private void hideLoading() {
        rlLoading.setVisibility(View.GONE);
        refreshRateStop();
    }

    private void startPlayIjk(int position) {
        // Plays the file at position only when the list exists and the index is in range;
        // out-of-range or negative indexes do nothing at all, leaving the current file playing.
        if (mVideoFilelist != null && position >= 0 && mVideoFilelist.size() > position) {
            mMedia_name.setText(mVideoFilelist.get(position).get_display_name());
            mMediaPlayer.setVideoPath(mVideoFilelist.get(position).getPath());
            mediaStart();
            // If the duration is not known yet right after setting the path, the max here is 0;
            // setMediaControllerProgress and the seek bar key listener replace it once the player
            // reports a duration.
            mSeekBarTime.setMax(mMediaPlayer.getDuration());
            mTvTotalTime.setText(TimeUtils.generateTime(mMediaPlayer.getDuration()));
            mTvCurrentTime.setText(TimeUtils.generateTime(0));
            // Shows the 1-based number of the file just started, e.g. index 2 shows "3", and
            // restarts the four-second hide countdown for it.
            rl_channelNumber.setVisibility(View.VISIBLE);
            txv_channelNumber.setText(String.valueOf(position + 1));
            if (close_channel_Number_runnable_onlyshow_handler != null) {
                //切换节目时重新开始节目序号显示的消失计时
                close_channel_Number_runnable_onlyshow_handler.removeCallbacks(close_channel_Number_runnable_onlyshow);
                close_channel_Number_runnable_onlyshow_handler.post(close_channel_Number_runnable_onlyshow);
                // Posting only queues the runnable, so this reset runs before its first tick and
                // the countdown starts from 0.
                close_channel_Number_onlyshow = 0;
            }

        }
    }


    //当媒体播放完成时调用的回调方法。
    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Pins the time label and bar to the full duration and stops ticks, since the position no
        // longer advances after the end.
        LogsOut.i(TAG, "onCompletion");
        if (mTvCurrentTime != null) {
            mTvCurrentTime.setText(TimeUtils.generateTime(mMediaPlayer.getDuration()));
        }
        if (mSeekBarTime != null) {
            mSeekBarTime.setProgress((int) mMediaPlayer.getDuration());
        }
        // Shows the stop overlay; mediaStart hides it again on the next play.
        findViewById(R.id.premium_player_stop).setVisibility(View.VISIBLE);
        mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
    }

    //当视频解码并准备可播放时调用的回调。
    @Override
    public void onPrepared(IMediaPlayer mp) {
    }

    //从MediaPlayer.OnInfoListener实现的方法，告诉应用程序媒体播放器何时加载或完成加载回调方法。
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Drives the loading panel and progress ticks from player info events; the other cases
        // only log.
        switch (what) {
            // 开始
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                // The first rendered frame ends the initial loading and starts the once-per-second
                // progress refresh.
                hideLoading();
                mHandler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
                showLoading();
                break;
            // 这时应该停止loading 的动画
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_END:");
                hideLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                LogsOut.v(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                LogsOut.v(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                break;

            // 请求寻求多半没有索引的流。
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                LogsOut.v(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                LogsOut.v(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                break;
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                LogsOut.v(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                LogsOut.v(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                break;
            // 当播放发生丢帧时调用
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;
        }
        // Returning false marks the info as not consumed; this activity never takes over the
        // player's own handling.
        return false;
    }

    //播放视频时发生的处理错误的回调方法。
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Stops progress ticks so the bar freezes at the last position; returning false leaves the
        // error to the view's default handling.
        LogsOut.i(TAG, "onError");
        //异常时
        mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
        return false;
    }

    //当在一个新的位置寻求完成时调用的回调方法
    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LogsOut.i(TAG, "onSeekComplete");
    }

    //视频缓冲更新时调用的回调方法。
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    protected void onRestart() {
        // Coming back from stop restarts playback and progress ticks.
        super.onRestart();

        LogsOut.v(TAG, "onRestart");
        if (mMediaPlayer != null) {
            mediaStart();
        }
        if (mHandler != null) mHandler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
    }

    @Override
    public void onPause() {
        // Pauses and stops ticks, and cancels a pending typed-number jump so it cannot switch
        // files while the screen is not visible.
        super.onPause();
        LogsOut.v(TAG, "onPause() ");
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
        }
        // 始终停止切台计时，防止后台仍然自动切台
        if ((close_channel_Number_runnable_turn_to_channel_handler != null) && (close_channel_Number_runnable_turn_to_channel != null)) {
            // Only the jump countdown is cancelled; the badge hide countdown keeps its callbacks.
            close_channel_Number_runnable_turn_to_channel_handler.removeCallbacks(close_channel_Number_runnable_turn_to_channel);
        }
        JoinTvProduct.send_led_msg("NENU");

    }

    @Override
    public void onStop() {
        // Without background play the player is stopped and released here; otherwise it is put
        // into background mode and keeps running.
        super.onStop();
        LogsOut.v(TAG, "onStop()");
        if (mMediaPlayer != null) {
            // Which branch runs depends on the view's background-play setting.
            if (!mMediaPlayer.isBackgroundPlayEnabled()) {
                mMediaPlayer.stopPlayback();
                mMediaPlayer.stopBackgroundPlay();
                mMediaPlayer.release(true);
            } else {
                mMediaPlayer.enterBackground();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only when the previous press was under 2000 ms ago, e.g. presses at t and t+1500
        // exit, while t and t+2500 show the toast again and restart the window.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
        }else{
            Toast.makeText(getApplicationContext(),getString(R.string.x_exit),Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
        }

    }





/////////////////////////////////////////////////////////////////////////////CALLBACK-------play-->>>>>

    //设置播放进度条
    private int setMediaControllerProgress() {

        // Reads position and duration from the player and mirrors them onto the bar and labels;
        // the bar uses the duration as max, so progress and max are in the same unit.
        int position = mMediaPlayer.getCurrentPosition();
        int duration = mMediaPlayer.getDuration();
        if (mSeekBarTime != null) {

            // A duration of 0 or less, e.g. before the file is prepared, leaves max and progress
            // unchanged.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mSeekBarTime.setMax(duration);
                mSeekBarTime.setProgress(position);
            }
            int percent = mMediaPlayer.getBufferPercentage();
            // The buffered percentage is multiplied by 10 before it is set as secondary progress.
            mSeekBarTime.setSecondaryProgress(percent * 10);
        }

        //更新total_tv string
        if (mTvTotalTime != null) {
            mTvTotalTime.setText(TimeUtils.generateTime(duration));
        }

        //更新current_tv string
        if (mTvCurrentTime != null) {
            mTvCurrentTime.setText(TimeUtils.generateTime(position));
        }


        // The position is returned so the Handler can align the next tick to the next whole
        // second.
        return position;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    //SeekBar滚动，调用此方法
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Only drags by the user update playProgress; setProgress from the refresh loop and from
        // key steps arrive with fromUser false and are ignored here.
        if (!fromUser) {
            //not changed by the user
            return;
        }
        //get current playing second unit
        long duration = mMediaPlayer.getDuration();
        long progress_long = progress;
        // The seek bar range is the duration in milliseconds, so the progress is the position.
        playProgress = progress_long;


        // The time label follows the thumb during the drag; the player seeks only when the drag
        // ends.
        if (mTvCurrentTime != null) mTvCurrentTime.setText(TimeUtils.generateTime(progress_long));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //媒体跳转到拖动后的位置
        LogsOut.i(TAG, "onStopTrackingTouch");
        // Seeks to the last dragged position and resumes playback, restarting the control bar hide
        // timer.
        mMediaPlayer.seekTo((int) playProgress);
        mediaStart();
        delayCloseMediaControl();
    }

    public void mediaStart() {
        // Every play start hides the stop overlay that onCompletion shows.
        findViewById(R.id.premium_player_stop).setVisibility(View.GONE);
        mMediaPlayer.start();
    }

    public void mediaSeekedPlay() {
        LogsOut.v(TAG, "mediaSeekedPlay(),playProgress=" + playProgress);
        LogsOut.v(TAG, "mediaSeekedPlay(),max=" + mSeekBarTime.getMax() + ";playProgress=" + playProgress);
        // Seeks only when the bar has a real duration (max over 100) and the target is positive
        // and within range; a target of 0, as produced by stepping back to the start, skips the
        // seek and playback continues from the player's position.
        if (mMediaPlayer != null && mSeekBarTime != null && mSeekBarTime.getMax() > 100 && playProgress > 0) {
            if (playProgress <= mSeekBarTime.getMax()) {
                if (mMediaPlayer != null) mMediaPlayer.pause();
                LogsOut.v(TAG, "视频进度跳转到：" + playProgress);
                mMediaPlayer.seekTo((int) playProgress);
                //play and handler
                if (mMediaPlayer != null) mMediaPlayer.start();
                // Clears the target so a later key release without new steps does not seek again.
                playProgress = 0;
            }
        }
        if (mHandler != null) {
            // Restarts progress ticks in every case, undoing the removeMessages done by the step
            // methods.
            mHandler.sendEmptyMessage(MESSAGE_SHOW_PROGRESS);
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////CALLBACK------play-->>>>>>>>>>>>>END

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        int screenWidth;
        // Touch on the activity's own surface is turned into the same actions as the centre and
        // menu keys; the screen width is read on every event to split left and right halves.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            LogsOut.v(TAG, "onTouchEvent screenWidth:" + screenWidth);
            switch (ev.getAction()) {
                //手指按下
                case MotionEvent.ACTION_DOWN:
                    startX = ev.getX();
                    startY = ev.getY();
                    LogsOut.v(TAG, "onTouchEvent ACTION_DOWN:startX=" + startX + ";startY=" + startY);
                    break;

                //手指抬起
                case MotionEvent.ACTION_UP:
                    float endY = ev.getY();
                    float endX = ev.getX();
                    LogsOut.v(TAG, "onTouchEvent ACTION_UP:endX=" + endX + ";endY=" + endY);
                    // Counts as a tap unless the finger moved right by half a screen or more or
                    // down by 50 px or more, e.g. on a 1920 px screen, down at x 1500 and up at x
                    // 1510 with 5 px vertical movement is a right-half tap.
                    if (endX - startX < screenWidth / 2 && endY - startY < 50) {
                        // A right-half tap follows the centre-key path: pending number jump, then
                        // nothing while the list is open, then play/pause or opening the list.
                        if (startX > screenWidth / 2) {
                            // 点击屏幕右半边
                            LogsOut.v(TAG, "显示列表");
                            //立即切台
                            if (rl_channelNumber != null && rl_channelNumber.getVisibility() == View.VISIBLE) {
                                if (close_channel_Number_runnable_turn_to_channel_handler != null) {
                                    close_channel_Number_runnable_turn_to_channel_handler.removeCallbacks(close_channel_Number_runnable_turn_to_channel);
                                    close_channel_Number = 0;
                                    close_channel_Number_runnable_turn_to_channel_handler.post(close_channel_Number_runnable_turn_to_channel);
                                }
                                channel_Number_runnable_turn_to_channel();

                                return true;
                            }
                            //节目列表已显示则消费掉事件，关闭节目列表走返回键
                            if (mRl_video_file_oklist != null && mRl_video_file_oklist.getVisibility() == View.VISIBLE) {
                                return true;
                            }
                            //控制条已显示时暂停/播放
                            if (mInclude_Rela_media_control != null && mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                                media_start_pause();
                            } else {
                                //默认显示列表
                                showOkList();
                                delayCloseChannelList();
                                if (mVideoFilelist != null && mVideoFilelist.size() > 0) {
                                    mChannel_list_listview.setSelection(lastClickedPosition);
                                    mChannel_list_listview.requestFocus();
                                }
                            }
                        } else {
                            //切换控制条的显示
                            if (mInclude_Rela_media_control != null && mInclude_Rela_media_control.getVisibility() != View.VISIBLE) {
                                // A left-half tap toggles the control bar, closing the list when
                                // the bar opens.
                                hideOkList();
                                showMedia_control();
                                delayCloseMediaControl();
                            } else {
                                hideMedia_control();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        }

        return super.onTouchEvent(ev);
    }
}
