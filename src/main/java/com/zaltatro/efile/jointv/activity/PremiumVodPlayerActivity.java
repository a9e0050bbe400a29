/*
 * Plays a premium movie, kids title or series episode in an IjkVideoView, either as a small
 * embedded frame beside an info panel or full screen with a control bar and a side menu. onCreate
 * works out the intent type, picks the list to step through and asks a movie or series detail
 * presenter for the current item. The presenter callbacks fill the panel and call the play
 * methods. Those decrypt the stored address, may route it through the P2P proxy on a worker
 * thread, and post it to p2pHandler to start the player. Player callbacks then drive loading, the
 * resume prompt, history saves and the end-of-play dialogs. All of these paths share position,
 * channel_number, partPosition, seriesPosition and mCurChannel, so the list and indexes must be
 * set before any play method runs.
 */
package com.zaltatro.efile.jointv.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alravo.sdk.AlraVo;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.SpeedTestActivity;
import com.zaltatro.efile.anima.SpaceItemDecoration3;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.clientReport.ClientReportInfo;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.jointv.adapter.PremiumPlayerRecommendAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.jointv.utils.UseTipsDialog;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.HttpPostReport;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * 点播播放(电影.电视剧)
 * jointv付费点播
 *
 * Player screen for a premium VOD item: it shows the item's info panel and toggles the item's
 * favourite and lock state. It also hosts the grid adapters for series parts and episodes. The
 * favourite and lock state are keyed by the item's "name" value, so two items with the same name
 * share one favourite row and one lock row.
 */
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnFocusChangeListener, MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    public static final int PLAY_BY_INFO_BAR = 3;
    private final static String TAG = "PremiumVodPlayerActivity";
    /**
     * mHandler matches on these two values, but sendMsgShowProgress, mediaStart, mediaSeekedPlay
     * and other callers pass the bare literals 1 and 2. A number changed here alone would no
     * longer match the messages those callers send.
     */
    private static final int MESSAGE_SHOW_PROGRESS = 1;
    private static final int MESSAGE_PROGRESS = 2;
    /**
     * setScreenRate checks for these same three values. onClick passes them as the literals 0, 1
     * and 2, not through these names, so the two places must agree.
     */
    private static final int FULL_SCREEN = 0;
    private static final int SIZE_16_9 = 1;
    private static final int SIZE_4_3 = 2;
    /**
     * Season keys as delivered by onReqSeriesPartInfo and sorted there by SortList. partPosition
     * and seriespartselectedposition are indexes into this list, and both season rows are built
     * directly on it.
     */
    private List<String> seriesPart = new ArrayList<>();//剧集部
    /**
     * Detail fields of the current movie. onReqMovieDetailInfo clears it and fills it from the
     * presenter's map, and showPvodInfo reads director, duration, genre, rating, releasedate and
     * plot from it.
     */
    public Map<String, String> tv_premiumvod_info_map = new HashMap<>();
    ImageView cacheStatusImageView;//缓存图示
    Button cleanCacheButton;//清除缓存
    /**
     * Counts the one-second ticks of close_media_control_runnable. delay_close_media_contral sets
     * it back to 0, and the bar closes once a tick finds a value above 8.
     */
    int close_media_control;
    ImageView next;
    ImageView pre;
    ImageView start_pause;//暂停播放
    SeekBar seekBarTime;//进度条
    ImageView rate_fast;//倍速
    //vod 播放器
    ImageView rate_rewind;//倒带
    TextView tvCurrentTime;//当前时间
    TextView tvTotalTime;//总时间
    /**
     * Seek target in milliseconds. D-pad seeking, the continue dialog, the rewind and fast-forward
     * buttons and seek-bar drags all write it. sendMsgShowProgress and mediaSeekedPlay read it,
     * and mediaSeekedPlay sets it back to 0 after a completed seek.
     */
    long playProgress;
    ImageView stop;//停止播放
    /**
     * The speed-label task now scheduled on mTimer. refreshRateStop cancels it and
     * refreshRateStart replaces it, so at most one is live at a time.
     */
    TimerTask mTask;
    ImageView changeSize;
    /**
     * Tick counter of close_re_Synopsis_series_runnable. The runnable sets it back to 0 when it
     * stops itself.
     */
    int close_re_Synopsis_series_time;
    Timer mTimer = new Timer();
    private JointvPremiumPlayerBinding binding;
    /**
     * Set to this in onCreate. Dialogs, toasts, DAO instances and the P2P helper all take it, and
     * the recommendation code checks it for null before building adapters.
     */
    private Context mContext;
    private Dialog feedbackDialog;//定义信息反馈Dialog
    /**
     * -1 until a radio option is picked. onFeedbackChecked then stores a report code from 900 to
     * 908, and showFeedBackDialog sets it back to -1 each time the dialog opens.
     */
    private int feedbackDialogCheckedId = -1;
    /**
     * The list the activity steps through. onCreate replaces it with the list that matches the
     * intent type, and position, forcus and channel_number all refer to it. Previous and next wrap
     * around its ends for plain movie and kids types.
     */
    private List<Map<String, String>> per_channel_group = new ArrayList<>();
    // seriesList里面存单季的剧集信息，allSerise里面先存所有季的剧集信息，后通过season分类
    private List<Map<String, String>> seriesList = new ArrayList<>();//剧集列表
    private List<Map<String, String>> allSerise = new ArrayList<>();//所有剧集信息
    private LinearLayout mPfunlayout, mPplot;
    private ImageView mPVodfullscrren, mPVodfavorite;
    private LinearLayout mPsyslayout;// 最下层信息列
    // player
    private IjkVideoView mMediaPlayer; //VideoView
    /**
     * The item being played. The play methods, the favourite and lock handlers, the history saves
     * and the info bar all read its keys, such as name, plot, icon, stream_id, series_id, isadult
     * and the encrypted channel_url.
     */
    private Map<String, String> mCurChannel; // 当前频道
    private ImageView p2p_connect_icon;
    private TextView tv_infobar_info, p2p_connect_text, p2p_download_text, p2p_upload_text, tv_infobar_channel_name, flow_rate, media_currenttime, media_totaltime, media_name, video_title;
    private ImageView tv_infobar_img, media_iv;
    private RelativeLayout p2p_rl_parent_rela, mPVodPlayerLayout, mMenuParent, re_infobar, bt_more;
    private LinearLayout mInclude_Rela_media_control;//底部的infoBar
    /**
     * Set by onError and read by onCompletion, which clears it again. The completion that follows
     * an error therefore opens no end-of-play dialog.
     */
    private boolean isError = false;
    private boolean isEnded;// 是否播放结束
    /**
     * Chosen when playback reaches the last episode of a season that is not the last season. The
     * OK handlers of the finish dialogs read it to decide between moving to the next season and
     * calling media_next.
     */
    private boolean isNextPart;//是否播放下一部
    /**
     * True while the player fills the screen. While it is false, showMedia_control does nothing,
     * the touch toggles do nothing, and most D-pad keys pass on to the focused view.
     */
    private boolean isFullscreen = false;
    boolean isFullscreenFromEpisode;//是否从选集进入全屏
    private SeekBar media_seekbar;
    private boolean isPause;
    /**
     * True while D-pad presses move the seek bar. The MESSAGE_PROGRESS loop checks it and stops,
     * so the player position does not overwrite the bar during a seek.
     */
    boolean isSeeking = false;
    private TextView mPVodInfoName, mPVodInfoRating, mPVodInfoGenre,
            mPVodInfoReleaseDate, mPVodInfoDirecte, mPVodInfoDuration,
            mPVodInfoPlot, tvBuffer;
    private View rlLoading;//加载界面的layout
    private RecyclerView mMenuSeriesPart, mRvRecommends;
    /**
     * The text last typed into a lock password box, kept for the comparison with userCode.
     */
    private String inputCode;
    /**
     * Lock-code box of the most recently built password dialog. Each new dialog replaces it, and
     * the OK handlers read whichever box it holds when they run.
     */
    private EditText codeET;
    /**
     * Boxes of the change-password dialog opened from playback. showChangePasswordDialogFromPlay
     * assigns them and onChangePasswordConfirmed reads them.
     */
    private EditText oldPassword;
    private EditText new_password;
    private EditText sureNewPassword;
    /**
     * Replaced from the "user_code" preference at the start of every password check. This starting
     * value therefore never takes part in a comparison.
     */
    private String userCode = "0000";
    /**
     * Both change-password handlers accept a change only when the old-password box equals this
     * value. Only then is "user_code" rewritten.
     */
    private String rootCode = "7816";
    /**
     * The app's preference store, opened in onCreate before initP2PView reads from it. The P2P
     * switch, the child lock switch, the tips flags and the user code all live here.
     */
    private SharedPreferences mLast = null;
    private int channel_number;//当前频道对应的频道号
    /**
     * Built in onCreate on the main looper. Message 3 hides the info bar.
     */
    private Handler localMsgHandler;
    /**
     * Zero-based index of mCurChannel in per_channel_group. The code keeps channel_number equal to
     * position + 1 whenever position moves.
     */
    private int position;
    /**
     * Zero-based index of the playing episode inside seriesList, that is, inside the season at
     * partPosition.
     */
    int seriesPosition;
    private int partPosition;//当前选中的季
    //收藏vod
    /* 影片信息 */
    private String lock_fav_name;
    /**
     * The lock_fav_* fields are scratch copies of mCurChannel's values. They are filled just
     * before a favourite or lock row is built, and rows are looked up by lock_fav_name.
     */
    private String lock_fav_icon;
    private String lock_fav_url_or_serialsId;
    private String lock_fav_plot;
    private String lock_fav_rating;
    private String lock_fav_genre;
    private String lock_fav_releaseDate;
    //收藏serials
    private String lock_fav_director;
    private String lock_fav_group;
    /* 连续剧信息 */
    Map seriesPositionMap = null;
    /**
     * channel_url holds the decrypted address of the last play request. channel_name holds the
     * last played title or episode name, and searchSeriesSimilarGenre compares against it to leave
     * the playing item out of the recommendations.
     */
    String channel_url, channel_name;
    /**
     * Both season adapters list seriesPart: one under the synopsis and one in the fullscreen menu.
     * showPserialsInfo creates them, so they are null until the first series detail arrives.
     */
    private MyRecycleViewAdapter gridViewSynopsisPartAdapter = null, menuSeriesPartAdapter = null;
    /**
     * Episode grid adapter of the fullscreen menu. It shares the same seriesList instance with
     * gridViewSynopsisSeriesAdapter.
     */
    private GridViewSynopsisSeriesAdapter menuSeriesAdapter = null;
    private RecyclerView mPSGridViewSynopsispart;//全屏前剧集部数
    private GridView mPSGridViewSynopsisSeries, mMenuSeriesGridView, mMenuAudioSwitchGridView, mMenuSubtitleGridView;
    private RelativeLayout mPSpart, mPSseries;
    private TextView mMenuScreenFull, mMenuScreen16_9, mMenuScreen4_3, mMenuSeriesSum;
    private GridViewSynopsisSeriesAdapter gridViewSynopsisSeriesAdapter = null;//剧集
    /**
     * Each presenter is created where it is first needed and released in onDestroy. Its callbacks
     * land in the onReq* methods of this activity.
     */
    private MovieDetailPresenter movieDetailPresenter;
    private SeriesDetailPresenter seriesDetailPresenter;//剧集
    /**
     * The resume prompt, kept in a field so the ten-second timer can dismiss it.
     */
    private MySmDialog myContinuationDialog;
    /**
     * The first shouldSaveVodDao or shouldSaveSeriesDao call sets this to false, so the resume
     * prompt is offered at most once for each activity instance.
     */
    private boolean isShowContinuationDialog = true;//是否显示续播对话框
    /**
     * Runs on the main looper. MESSAGE_SHOW_PROGRESS carries a Long position, seeks to it and
     * starts playback. MESSAGE_PROGRESS refreshes the bar and posts itself again every second.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SHOW_PROGRESS:
                    if (msg.obj != null) {
                        // The object is the boxed long playProgress from sendMsgShowProgress.
                        // intValue keeps the low 32 bits, which holds any position below
                        // Integer.MAX_VALUE ms, about 24.8 days.
                        int pos = ((Long) msg.obj).intValue();
                        LogsOut.v(TAG, "MESSAGE_SHOW_PROGRESS    " + pos);
                        getMediaPlayer(PremiumVodPlayerActivity.this).seekTo(pos);
                        mediaStart();
                        // Clearing isPause keeps media_start_pause in step, because that method
                        // chooses between start and pause from this flag and not from the player.
                        if (isPause(PremiumVodPlayerActivity.this)) {
                            setPause(PremiumVodPlayerActivity.this, false);
                        }
                        tvCurrentTime.setText(TimeUtils.generateTime(pos));
                    }
                    break;
                case MESSAGE_PROGRESS:
                    // The loop ends by itself once playback pauses or a key seek starts, because
                    // it posts again only under this condition. mediaStart, mediaSeekedPlay,
                    // showSurfaceVisiable and onStopTrackingTouch start it again by sending
                    // message 2.
                    if (!isSeeking && getMediaPlayer(PremiumVodPlayerActivity.this).isPlaying()) {
                        callRefresh(PremiumVodPlayerActivity.this);
                        sendMessageDelayed(obtainMessage(MESSAGE_PROGRESS), 1000);
                    }
                    break;
            }
        }
    };
    /**
     * The intent type string, which every is*Type check compares with equals. onCreate may rewrite
     * it from the mixed entry before initView reads it.
     */
    private String mCurrentIntentType = "";//Intent传入的类型与名称
    private String mIntentName = "";
    /**
     * Progress at which the current run of D-pad seek presses began. 0 means no run is active, and
     * mediaSeekedPlay sets it back to 0.
     */
    long orgTimeMillisTime = 0;
    /**
     * Timestamp used only to log how long the proxy lookup and the hand-off to p2pHandler took.
     */
    long oldTime1 = 0;
    // 触摸按下时的坐标
    float startX = 0;
    /**
     * Both start coordinates are taken on ACTION_DOWN in onTouchEvent and compared on ACTION_UP to
     * classify the gesture.
     */
    float startY = 0;
    int size_flag = 0;
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, which
     * is the main thread. setDateSource's worker thread posts here so that setVideoPath runs on
     * the UI thread.
     */
    Handler p2pHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String proxyUrl = (String) msg.obj;
                    // A null or empty URL is ignored, so the player keeps whatever source it
                    // already had.
                    if (proxyUrl != null && !"".equals(proxyUrl)) {
                        // The P2P switch is read again for each message, so the status views
                        // follow the current setting for every new stream.
                        if (getLast(PremiumVodPlayerActivity.this).getBoolean("open_vod_p2p", true)) {
                            P2PUtils.getInstance().onCreate(getContext(PremiumVodPlayerActivity.this), getP2pConnectText(PremiumVodPlayerActivity.this), getP2pConnectIcon(PremiumVodPlayerActivity.this), true, getP2pDownloadText(PremiumVodPlayerActivity.this), getP2pUploadText(PremiumVodPlayerActivity.this));
                            P2PUtils.getInstance().p2pIsVisiable(getP2pRlParentRela(PremiumVodPlayerActivity.this), true);
                        } else {
                            P2PUtils.getInstance().p2pIsVisiable(getP2pRlParentRela(PremiumVodPlayerActivity.this), false);
                        }
                        getMediaPlayer(PremiumVodPlayerActivity.this).setVideoPath(proxyUrl);
                        LogsOut.v(TAG, "设置 handler proxyUrl耗时：" + (System.currentTimeMillis() - oldTime1));
                    }
                    break;

            }
            return true;
        }
    });
    /**
     * Target index chosen by media_pre or media_next before playNextVod runs. The lock password
     * handler also reads it when OK is pressed.
     */
    private int forcus;
    private int oldseriesPosition;//进入全屏前的剧集位置
    private int oldposition;//进入全屏前的影片位置
    int seriespartselectedposition;//季所选中的位置
    private boolean isSelSeriesContinuePlay;//是否选择连续观看
    /**
     * The auto-continue dialog. The countdown runnable relabels its positive button every second
     * and clicks it when the time runs out.
     */
    private AlertDialog playFinishAutoTimeDialog;
    /**
     * Posts close_media_control_runnable. The activity keeps this handler for its whole life.
     */
    private Handler close_media_control_runnable_handler = new Handler();
    private Runnable close_media_control_runnable = new Runnable() {
        @Override
        public void run() {
            // Example: delay_close_media_contral posts the first run at once with the counter at
            // 0. The runs at 0 to 8 seconds raise it to 9, and the run at 9 seconds closes the
            // bar. The bar therefore stays up about nine seconds after the last reset.
            if (close_media_control > 8) {
                callCloseMediaControl(PremiumVodPlayerActivity.this);
                seekBarTime.clearFocus();
                close_media_control = 0;
                if (getCloseMediaControlHandler(PremiumVodPlayerActivity.this) != null) {
                    // Removing any queued copy ends the loop. It starts again only when
                    // delay_close_media_contral posts it.
                    getCloseMediaControlHandler(PremiumVodPlayerActivity.this).removeCallbacks(getCloseMediaControlRunnable(PremiumVodPlayerActivity.this));
                }
            } else {
                // The seek bar takes focus only when no view of the bar holds it, so a bar button
                // keeps the focus the user moved it to.
                if (!mInclude_Rela_media_control.hasFocus()) seekBarTime.requestFocus();
                close_media_control++;
                if (getCloseMediaControlHandler(PremiumVodPlayerActivity.this) != null) {
                    getCloseMediaControlHandler(PremiumVodPlayerActivity.this).postDelayed(getCloseMediaControlRunnable(PremiumVodPlayerActivity.this), 1000);
                }
            }
        }
    };
    /**
     * Posts close_re_Synopsis_series_runnable.
     */
    private Handler close_re_Synopsis_series_handler = new Handler();
    // 每秒计数一次，超过3秒后停止计时
    private Runnable close_re_Synopsis_series_runnable = new Runnable() {
        @Override
        public void run() {
            // With the counter starting at 0, the runs at 0 to 3 seconds raise it to 4, and the
            // run at 4 seconds sets it back to 0 and stops.
            if (close_re_Synopsis_series_time > 3) {
                close_re_Synopsis_series_time = 0;
                if (getCloseSynopsisSeriesHandler(PremiumVodPlayerActivity.this) != null) {
                    getCloseSynopsisSeriesHandler(PremiumVodPlayerActivity.this).removeCallbacks(getCloseSynopsisSeriesRunnable(PremiumVodPlayerActivity.this));
                }
            } else {
                close_re_Synopsis_series_time++;
                if (getCloseSynopsisSeriesHandler(PremiumVodPlayerActivity.this) != null) {
                    getCloseSynopsisSeriesHandler(PremiumVodPlayerActivity.this).postDelayed(getCloseSynopsisSeriesRunnable(PremiumVodPlayerActivity.this), 1000);
                }
            }
        }
    };
    /**
     * Drives the finish countdown. It is set to null when the countdown ends or when a finish
     * button is pressed, and showPlayFinishDialogAutoTime creates a new one when it finds null.
     */
    private Handler handler_res = new Handler();
    // 播放结束后的倒计时，到0时自动点击确定按钮
    private Runnable runnable_playFinishAutoTime = new Runnable() {
        @Override
        public void run() {
            // Example: mTime starts at 10. Each run, one second apart, lowers it by one and
            // relabels OK as "OK (9)" down to "OK (0)". The run after that finds 0 and clicks OK,
            // about eleven seconds after the dialog opened.
            if (getCountdownTime(PremiumVodPlayerActivity.this) > 0) {
                setTime(PremiumVodPlayerActivity.this, getCountdownTime(PremiumVodPlayerActivity.this) - 1);
                if (getPlayFinishAutoTimeDialog(PremiumVodPlayerActivity.this) != null) {
                    String text = PremiumVodPlayerActivity.this.getString(R.string.dialog_ok_str) + " ("
                            + String.valueOf(getCountdownTime(PremiumVodPlayerActivity.this)) + ")";
                    getPlayFinishAutoTimeDialog(PremiumVodPlayerActivity.this).getButton(AlertDialog.BUTTON_POSITIVE).setText(text);
                }
                getHandlerRes(PremiumVodPlayerActivity.this).postDelayed(getPlayFinishAutoTimeRunnable(PremiumVodPlayerActivity.this), 1000);
            } else {
                if (getHandlerRes(PremiumVodPlayerActivity.this) != null) {
                    getHandlerRes(PremiumVodPlayerActivity.this).removeCallbacks(getPlayFinishAutoTimeRunnable(PremiumVodPlayerActivity.this));
                    setHandlerRes(PremiumVodPlayerActivity.this, null);
                }
                if (getPlayFinishAutoTimeDialog(PremiumVodPlayerActivity.this) != null) {
                    // performClick runs onPlayFinishAutoTimeContinue exactly as a user press
                    // would, so the countdown and a manual choice take the same path.
                    getPlayFinishAutoTimeDialog(PremiumVodPlayerActivity.this).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
            }
        }
    };

    private String mIntent_recommend_channel_url;//由推荐列表过来的播放地址

    private Map<String, String> SeriseInfoMap;

    //lock
    private boolean isOpenChildLock;//儿童锁是否打开

    /**
     * Seconds left on the finish countdown. -1 means no countdown is running.
     */
    private int mTime = -1;

    static Handler getHandlerRes(PremiumVodPlayerActivity activity) {
        return activity.handler_res;
    }

    static boolean isPause(PremiumVodPlayerActivity activity) {
        return activity.isPause;
    }

    static String getLockFavDirector(PremiumVodPlayerActivity activity) {
        return activity.lock_fav_director;
    }

    static String getLockFavGenre(PremiumVodPlayerActivity activity) {
        return activity.lock_fav_genre;
    }

    static String getLockFavGroup(PremiumVodPlayerActivity activity) {
        return activity.lock_fav_group;
    }

    static String getLockFavIcon(PremiumVodPlayerActivity activity) {
        return activity.lock_fav_icon;
    }

    static String getLockFavName(PremiumVodPlayerActivity activity) {
        return activity.lock_fav_name;
    }

    static String getLockFavPlot(PremiumVodPlayerActivity activity) {
        return activity.lock_fav_plot;
    }

    static String getLockFavRating(PremiumVodPlayerActivity activity) {
        return activity.lock_fav_rating;
    }

    static String getLockFavReleaseDate(PremiumVodPlayerActivity activity) {
        return activity.lock_fav_releaseDate;
    }

    static String getLockFavUrlOrSerialsId(PremiumVodPlayerActivity activity) {
        return activity.lock_fav_url_or_serialsId;
    }

    static Context getContext(PremiumVodPlayerActivity activity) {
        return activity.mContext;
    }

    static Map<String, String> getCurChannel(PremiumVodPlayerActivity activity) {
        return activity.mCurChannel;
    }

    static SharedPreferences getLast(PremiumVodPlayerActivity activity) {
        return activity.mLast;
    }

    static IjkVideoView getMediaPlayer(PremiumVodPlayerActivity activity) {
        return activity.mMediaPlayer;
    }

    static RecyclerView getGridViewSynopsisPart(PremiumVodPlayerActivity activity) {
        return activity.mPSGridViewSynopsispart;
    }

    /**
     * Plays mCurChannel. Its stored channel_url is decrypted and passed to setDateSource, the LED
     * gets channel_number, and the title view gets the item name. Nothing happens when mCurChannel
     * is null.
     */
    private void PlayByChannelNumber() {
        LogsOut.i(TAG, "PlayByChannelNumber-" + channel_number + "   " + per_channel_group.size());
        if (mCurChannel != null) {
            DesUtils desUtils = new DesUtils("DES_KEY_PLACEHOLDER");
            try {
                // A decryption failure is only printed. channel_url then still holds the previous
                // request's address, and the null check below passes for it.
                channel_url = desUtils.decrypt(mCurChannel.get("channel_url"));
                LogsOut.i(TAG, "PlayByChannelNumber url " + channel_url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (channel_url != null) {
                setDateSource(channel_url);
                if (mMediaPlayer != null) {
                    JoinTvProduct.set_led_channel(channel_number);
                }
            }
            video_title.setText(mCurChannel.get("name"));
            // History is written here only after the resume check has run. Until then the saved
            // record must stay as it was, so the prompt can offer it.
            if (!isShowContinuationDialog) {
                saveVodRecentlyDao();
            }
        }
    }

    /**
     * Plays seriesList[seriesPosition] the same way PlayByChannelNumber plays a movie, and titles
     * the view with the episode name.
     */
    private void PlayByPremiumSerialsNumber() {
        LogsOut.v(TAG, "播放某个节目");
        DesUtils desUtils = new DesUtils("DES_KEY_PLACEHOLDER");
        try {
            // An empty list, or a seriesPosition past its end whose IndexOutOfBoundsException the
            // catch absorbs, leaves channel_url and channel_name from the previous call.
            if (seriesList != null && seriesList.size() > 0) {
                Map<String, String> series = seriesList.get(seriesPosition);
                channel_url = desUtils.decrypt(series.get("channel_url"));
                channel_name = series.get("name");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.i(TAG, e.toString());
        }
        LogsOut.i(TAG, "playurl= " + channel_url);
        if (channel_url != null) {
            setDateSource(channel_url);
            if (mMediaPlayer != null) {
                JoinTvProduct.set_led_channel(channel_number);
            }
        }
        video_title.setText(channel_name);
        if (!isShowContinuationDialog) {
            saveSeriesRecentlyDao();
        }
    }

    static RecyclerView getRvRecommends(PremiumVodPlayerActivity activity) {
        return activity.mRvRecommends;
    }

    static int getCountdownTime(PremiumVodPlayerActivity activity) {
        return activity.mTime;
    }

    static MyRecycleViewAdapter getMenuSeriesPartAdapter(PremiumVodPlayerActivity activity) {
        return activity.menuSeriesPartAdapter;
    }

    static MyRecycleViewAdapter getGridViewSynopsisPartAdapter(PremiumVodPlayerActivity activity) {
        return activity.gridViewSynopsisPartAdapter;
    }

    static ImageView getP2pConnectIcon(PremiumVodPlayerActivity activity) {
        return activity.p2p_connect_icon;
    }

    static TextView getP2pConnectText(PremiumVodPlayerActivity activity) {
        return activity.p2p_connect_text;
    }

    static TextView getP2pDownloadText(PremiumVodPlayerActivity activity) {
        return activity.p2p_download_text;
    }

    static RelativeLayout getP2pRlParentRela(PremiumVodPlayerActivity activity) {
        return activity.p2p_rl_parent_rela;
    }

    static TextView getP2pUploadText(PremiumVodPlayerActivity activity) {
        return activity.p2p_upload_text;
    }

    static int getPartPosition(PremiumVodPlayerActivity activity) {
        return activity.partPosition;
    }

    static AlertDialog getPlayFinishAutoTimeDialog(PremiumVodPlayerActivity activity) {
        return activity.playFinishAutoTimeDialog;
    }

    static RelativeLayout getReInfobar(PremiumVodPlayerActivity activity) {
        return activity.re_infobar;
    }

    static Runnable getPlayFinishAutoTimeRunnable(PremiumVodPlayerActivity activity) {
        return activity.runnable_playFinishAutoTime;
    }

    static SeriesDetailPresenter getSeriesDetailPresenter(PremiumVodPlayerActivity activity) {
        return activity.seriesDetailPresenter;
    }

    /**
     * The seek bar is made unfocusable so D-pad left and right stop seeking while the bar is
     * hidden. showMedia_control makes it focusable again.
     */
    private void closeMedia_control() {
        mInclude_Rela_media_control.setVisibility(View.GONE);
        mInclude_Rela_media_control.clearFocus();
        seekBarTime.clearFocus();
        seekBarTime.setFocusable(false);
    }

    static void setHandlerRes(PremiumVodPlayerActivity activity, Handler handler_res) {
        activity.handler_res = handler_res;
    }

    static void setPause(PremiumVodPlayerActivity activity, boolean isPause) {
        activity.isPause = isPause;
    }

    static void setLockFavDirector(PremiumVodPlayerActivity activity, String lock_fav_director) {
        activity.lock_fav_director = lock_fav_director;
    }

    /**
     * Makes the player fill its parent and hides the info and function columns. The BACK branch of
     * onKeyDown restores the small frame and both columns.
     */
    private void fullScreenPlay() {
        isFullscreen = true;
        mPsyslayout.setVisibility(View.GONE);
        mPfunlayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mPVodPlayerLayout.setLayoutParams(params);
        RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) mMenuParent.getLayoutParams();
        // The menu is pinned to the bottom edge of the parent while in fullscreen.
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mMenuParent.setLayoutParams(menuParams);
        String tipsKey;
        // Series and movies keep separate tips flags, so each kind shows its tips independently.
        if (isSeriesOrSeriesRecType()) {
            tipsKey = "SERIES_TIPS";
        } else {
            tipsKey = "MOVIE_TIPS";
        }
        // The tips show while the flag is absent or true. The tips dialog gets the same key that
        // was checked here.
        if (mLast != null && mLast.getBoolean(tipsKey, true)) {
            UseTipsDialog dialog = new UseTipsDialog(mContext, tipsKey);
            List<UseTipsDialog.UseTipsBean> tipsList = new ArrayList<>();
            UseTipsDialog.UseTipsBean bean = dialog.new UseTipsBean();
            bean.strResId = R.string.use_tips_menu_func;
            bean.drawableResId = R.drawable.rectangle_down;
            bean.mPoint = new int[]{800, 1000};
            tipsList.add(bean);
            dialog.setTipsList(tipsList);
            dialog.show();
        }
    }

    static void setLockFavGenre(PremiumVodPlayerActivity activity, String lock_fav_genre) {
        activity.lock_fav_genre = lock_fav_genre;
    }

    static void setLockFavName(PremiumVodPlayerActivity activity, String lock_fav_name) {
        activity.lock_fav_name = lock_fav_name;
    }

    static void setLockFavPlot(PremiumVodPlayerActivity activity, String lock_fav_plot) {
        activity.lock_fav_plot = lock_fav_plot;
    }

    static void setLockFavIcon(PremiumVodPlayerActivity activity, String lock_fav_icon) {
        activity.lock_fav_icon = lock_fav_icon;
    }

    static void setLockFavRating(PremiumVodPlayerActivity activity, String lock_fav_rating) {
        activity.lock_fav_rating = lock_fav_rating;
    }

    static void setLockFavGroup(PremiumVodPlayerActivity activity, String lock_fav_group) {
        activity.lock_fav_group = lock_fav_group;
    }

    // 当前音轨在所有音轨中的序号
    private int getCurrAudioIndex() {
        // Unlike the subtitle version, this dereferences mMediaPlayer without a null check, so it
        // must only be called after initPlay has run.
        ITrackInfo[] trackInfos = mMediaPlayer.getTrackInfo();
        // Track type 2 is passed here and matched below, so this asks the player for the selected
        // track of the same type the loop counts as audio.
        int currAudio = mMediaPlayer.getSelectedTrack(2);
        int index = 0;
        if (trackInfos != null) {
            // The result counts only tracks of type 2 that come before the selected one, so it is
            // an index among audio tracks, not among all tracks. For example, types [1,2,3,2] with
            // track 3 selected give 1. If the selected index matches no audio track, the result
            // equals the number of audio tracks.
            for (int i = 0; i < trackInfos.length; i++) {
                if (trackInfos[i].getTrackType() == 2) {
                    if (currAudio == i) {
                        break;
                    }
                    index++;
                }
            }
        }
        LogsOut.v("PremiumVodPlayerActivity", "当前播放音轨序号：currAudio=" + currAudio + ";index=" + index);
        return index;
    }

    // 当前字幕在所有字幕中的序号
    private int getCurrSubtitleIndex() {
        // Stays 0 when there is no player or no track info, so callers cannot tell "first
        // subtitle" from "unknown".
        int index = 0;
        if (mMediaPlayer != null) {
            int currSubtitle = mMediaPlayer.getSelectedTrack(3);
            ITrackInfo[] trackInfos = mMediaPlayer.getTrackInfo();
            if (trackInfos != null) {
                for (int i = 0; i < trackInfos.length; i++) {
                    ITrackInfo info = trackInfos[i];
                    // Null entries are skipped here. A null entry would throw in the audio loop,
                    // which has no such check.
                    if (info != null && info.getTrackType() == 3) {
                        if (currSubtitle == i) {
                            break;
                        }
                        index++;
                    }
                }
            }
            LogsOut.v("PremiumVodPlayerActivity", "当前播放字幕序号：currAudio=" + currSubtitle + ";index=" + index);
        }
        return index;
    }

    // 取当前点播之后的最多10个作为推荐
    private void getVodNearbyRecommends() {
        // Uses a local copy of the field, so the stream and the fallback both see the same list
        // even if the field is reassigned meanwhile.
        List<Map<String, String>> per_channel_group = this.per_channel_group;
        // Recommendation-type lists (VOD or kids) are shown whole. Every other type gets up to 10
        // entries that follow the current position.
        if (!isRecVodType() && !isRecKidsType()) {
            // The result is discarded, so this call has no effect on which branch runs.
            isHistoryVodType();
            // Nothing is shown when the current item is the last one or the list is empty, because
            // skip would leave nothing to take.
            if (!ListUtil.isEmpty(per_channel_group) && position < per_channel_group.size() - 1) {
                // Example: 30 items with position 5 give items 6 through 15. With position 27,
                // only items 28 and 29 remain, so two recommendations appear.
                List<Map<String, String>> resultList = new ArrayList<>();
                // The list is read on an io thread. onCompleted then calls notifyVodRecommends on
                // that same thread, since no observeOn is applied.
                Observable.from(per_channel_group)
                        .subscribeOn(Schedulers.io())
                        .skip(position + 1)
                        .take(10)
                        .subscribe(new Subscriber<Map<String, String>>() {
                            @Override
                            public void onCompleted() {
                                if (!ListUtil.isEmpty(resultList)) {
                                    notifyVodRecommends(resultList);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Map<String, String> map) {
                                // Null entries are dropped, so fewer than 10 items may be shown
                                // even when more follow.
                                if (map != null) {
                                    resultList.add(map);
                                }
                            }
                        });
            }
            return;
        }
        notifyVodRecommends(per_channel_group);
    }

    private void hideLoading() {
        rlLoading.setVisibility(View.GONE);
        // The loading layout and the rate refresher are stopped together, so speed text does not
        // keep updating while hidden.
        refreshRateStop();
    }

    private void hideSurfaceVisiable() {
        if (mMediaPlayer != null) {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            mMediaPlayer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds the P2P status views. When the switch is on, it hands them to P2PUtils so it can show
     * the connection state and transfer figures.
     */
    private void initP2PView() {
        p2p_connect_text = findViewById(R.id.p2p_connect_text);
        p2p_download_text = findViewById(R.id.p2p_download_text);
        p2p_upload_text = findViewById(R.id.p2p_upload_text);
        p2p_connect_icon = findViewById(R.id.p2p_layout_connect_icon);
        p2p_rl_parent_rela = findViewById(R.id.p2p_layout);
        // P2P defaults to on when the preference has never been set. mLast must be assigned before
        // this runs, or it throws.
        boolean b = mLast.getBoolean("open_vod_p2p", true);
        if (b) {
            P2PUtils.getInstance().onCreate(mContext,
                    p2p_connect_text,
                    p2p_connect_icon,
                    true,
                    p2p_download_text,
                    p2p_upload_text);
        }
    }

    /**
     * Looks up the views of both the synopsis page and the fullscreen menu, then sets the first
     * favourite and lock icons from the tables.
     */
    private void initView() {
        mMenuParent = findViewById(R.id.RelativeLayout_menuList);
        LinearLayout ll_menu_series = findViewById(R.id.ll_menu_series);
        // The series menu is shown and focus routes are set from the intent type, so
        // mCurrentIntentType must be set before initView.
        boolean b = isSeriesOrSeriesRecType();
        ll_menu_series.setVisibility(b ? View.VISIBLE : View.GONE);
        mMenuSeriesSum = findViewById(R.id.tv_menu_synopsis_serials);
        mMenuSeriesGridView = findViewById(R.id.gv_menu_synopsis_serials_part);
        mMenuSeriesPart = findViewById(R.id.menu_serials_season);
        mMenuScreenFull = findViewById(R.id.tv_menu_scrceen_radio_full);
        mMenuScreen16_9 = findViewById(R.id.tv_menu_scrceen_radio_16_9);
        mMenuScreen4_3 = findViewById(R.id.tv_menu_scrceen_radio_4_3);
        findViewById(R.id.tv_menu_feedback).setOnClickListener(this);
        mMenuSubtitleGridView = findViewById(R.id.gv_menu_subtitle);
        mMenuAudioSwitchGridView = findViewById(R.id.gv_menu_audioswitch);
        // D-pad up from the screen-ratio options goes to the episode grid when it is visible, and
        // otherwise to feedback, so focus never lands on a hidden view.
        mMenuScreenFull.setNextFocusUpId(b ? R.id.gv_menu_synopsis_serials_part : R.id.tv_menu_feedback);
        mMenuScreen16_9.setNextFocusUpId(b ? R.id.gv_menu_synopsis_serials_part : R.id.tv_menu_feedback);
        mMenuScreen4_3.setNextFocusUpId(b ? R.id.gv_menu_synopsis_serials_part : R.id.tv_menu_feedback);
        // Feedback's down target mirrors the up routes above, keeping navigation symmetric whether
        // or not the series grid exists.
        findViewById(R.id.tv_menu_feedback).setNextFocusDownId(b ? R.id.gv_menu_synopsis_serials_part : R.id.tv_menu_scrceen_radio_full);
        findViewById(R.id.tv_menu_speedtest).setOnClickListener(this);
        findViewById(R.id.tv_menu_sleep).setOnClickListener(this);
        findViewById(R.id.tv_menu_lock).setOnClickListener(this);
        findViewById(R.id.tv_menu_hide).setOnClickListener(this);

        // Recommendations scroll sideways in a single row.
        mRvRecommends = findViewById(R.id.rv_player_recommends);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRvRecommends.setLayoutManager(manager);
        int w = 5;
        int h = 5;
        mRvRecommends.addItemDecoration(new SpaceItemDecoration3(w, h));//recommend space

        rlLoading = findViewById(R.id.rl_loading);
        flow_rate = findViewById(R.id.flow_rate);
        tvBuffer = findViewById(R.id.tv_buffer);


        mInclude_Rela_media_control = findViewById(R.id.include_media_control);
        // Consuming every touch stops taps on the control bar from reaching views underneath.
        mInclude_Rela_media_control.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        cacheStatusImageView = findViewById(R.id.cacheStatusImageView);
        cleanCacheButton = findViewById(R.id.cleanCacheButton);

        rate_rewind = findViewById(R.id.rate_rewind);
        rate_fast = findViewById(R.id.rate_fast);

        pre = findViewById(R.id.pre);
        start_pause = findViewById(R.id.start_pause);
        stop = findViewById(R.id.stop);
        next = findViewById(R.id.next);
        changeSize = findViewById(R.id.changeSize);

        media_iv = findViewById(R.id.inforbar_icon);
        media_name = findViewById(R.id.inforbar_program);

        // The control-bar progress bar. refresh keeps its max equal to the duration in
        // milliseconds, so its progress value can be passed straight to seekTo.
        seekBarTime = findViewById(R.id.mSeekbar);
        tvCurrentTime = findViewById(R.id.current_tv);
        tvTotalTime = findViewById(R.id.totolTime_tv);

        // inforbar
        re_infobar = findViewById(R.id.re_infobar);
        TextView tv_infobar_num = findViewById(R.id.tv_infobar_num);
        tv_infobar_img = findViewById(R.id.tv_infobar_img);
        tv_infobar_channel_name = findViewById(R.id.tv_infobar_channel_name);
        tv_infobar_info = findViewById(R.id.tv_infobar_info);
        TextView tv_infobar_num_series = findViewById(R.id.tv_infobar_num_series);
        video_title = findViewById(R.id.video_title);

        //右部详细简介页
        mPVodInfoName = findViewById(R.id.tv_pvod_title);
        mPVodInfoDirecte = findViewById(R.id.tv_pvod_directedby);
        mPVodInfoDuration = findViewById(R.id.tv_pvod_duration);
        mPVodInfoGenre = findViewById(R.id.tv_pvod_genre);
        mPVodInfoRating = findViewById(R.id.tv_pvod_rating);
        mPVodInfoReleaseDate = findViewById(R.id.tv_pvod_releasedata);
        mPVodInfoPlot = findViewById(R.id.tv_pvod_plot);
        mPVodfullscrren = findViewById(R.id.bt_fullscrren);
        mPVodfavorite = findViewById(R.id.favbt);
        mPVodPlayerLayout = findViewById(R.id.rl_premium_player);
        RelativeLayout mPduration = findViewById(R.id.rl_duration);
        mPSseries = findViewById(R.id.rl_series);
        mPSpart = findViewById(R.id.rl_seriespart);
        mPplot = findViewById(R.id.rl_plot);
        mPSGridViewSynopsisSeries = findViewById(R.id.Synopsis_pserials_series);
        mPSGridViewSynopsispart = findViewById(R.id.Synopsis_pserials_part);
        mPsyslayout = findViewById(R.id.premium_syslayout);
        mPfunlayout = findViewById(R.id.premium_funtion);
        bt_more = findViewById(R.id.bt_more);
        // Favourites are read from the VOD table for VOD types and from the series table
        // otherwise. The lock state comes from one shared table for both. Both use mIntentName as
        // the key, so it must be set before this runs.
        if (isVodOrVodRecType()) {
            binding.setIsFav(FavDAO_premiumVOD.getInstance(mContext).hasData(mIntentName));
            binding.setIsLock(LockDAO.getInstance(mContext).hasData(mIntentName));
        } else {
            binding.setIsFav(FavDAO_premiumSerials.getInstance(mContext).hasData(mIntentName));
            binding.setIsLock(LockDAO.getInstance(mContext).hasData(mIntentName));
        }
    }

    private void initPlay() {
        mMediaPlayer = findViewById(R.id.premium_player);
        // A null controller means the player shows no built-in controls; this activity's own bar
        // drives playback.
        mMediaPlayer.setMediaController(null);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
        // All player callbacks are routed to this activity, so they must be registered before
        // playback starts.
        mMediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Wires the screen-ratio options, focus handling for the control-bar buttons, seek-bar keys,
     * the two info-bar OK controls and the "more" button.
     */
    private void initListener() {
        mMenuScreenFull.setOnClickListener(this);
        mMenuScreen16_9.setOnClickListener(this);
        mMenuScreen4_3.setOnClickListener(this);
        for (View v : new View[]{next, pre, rate_rewind, rate_fast, stop, cleanCacheButton, changeSize}) {
            v.setOnFocusChangeListener(this);
        }

        seekBarTime.setOnSeekBarChangeListener(this);
        // Seek-bar keys turn held D-pad presses into a pending target, and mediaSeekedPlay applies
        // it when the key is released.
        seekBarTime.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v("PremiumVodPlayerActivity", "onKey(),keyCode=" + keyCode + ";action=" + event.getAction());
                if (mMediaPlayer != null && seekBarTime != null) {
                    // At the start of playback the duration may be unknown, leaving the max at 0
                    // or the default of 100. The max is re-read from the player on each key until
                    // it changes. A real duration of exactly 100 ms would be re-read every time.
                    if (seekBarTime.getMax() == 100 || seekBarTime.getMax() == 0) {//刚播放的时候 有可能size未知导致最大进度是0
                        LogsOut.v("PremiumVodPlayerActivity", "最大进度：" + mMediaPlayer.getDuration());
                        seekBarTime.setMax(mMediaPlayer.getDuration());
                        tvTotalTime.setText(TimeUtils.generateTime(mMediaPlayer.getDuration()));
                        tvCurrentTime.setText(TimeUtils.generateTime(mMediaPlayer.getCurrentPosition()));
                    }
                }
                // Holding left or right only steps the position while the key is down. Playback
                // resumes at the new position only when the key is released.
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
                // Other keys are passed on, so normal focus movement still works.
                return false;
            }
        });


        // This handler and the next one are identical, so the icon and the text each toggle pause
        // and show the stop overlay to match.
        findViewById(R.id.inforbar_iv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        findViewById(R.id.premium_player_stop).setVisibility(android.view.View.VISIBLE);
                    } else {
                        mMediaPlayer.start();
                        findViewById(R.id.premium_player_stop).setVisibility(android.view.View.GONE);
                    }
                }
            }
        });

        findViewById(R.id.inforbar_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        findViewById(R.id.premium_player_stop).setVisibility(android.view.View.VISIBLE);
                    } else {
                        mMediaPlayer.start();
                        findViewById(R.id.premium_player_stop).setVisibility(android.view.View.GONE);
                    }
                }
            }
        });

        // Opens the movie catalogue from the player screen.
        bt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // It returns quietly when checkNoCode reports true, and shows a toast when the
                // login has expired. Otherwise it opens the VOD catalogue with an empty category.
                if (((BaseActivity) mContext).checkNoCode()) return;
                if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                    ToastUtils.showLong(R.string.login_toast_expired);
                    return;
                }
                Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
                intent.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
                intent.putExtra("cate_name", "");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * These checks compare exact intent-type strings. A type that matches none of them falls into
     * the default branches above.
     */
    private boolean isHistorySeriesType() {
        return mCurrentIntentType.equals("premiumSerialsRecent");
    }

    private boolean isHistoryVodType() {
        return mCurrentIntentType.equals("premiumVodRecent");
    }

    private boolean isKidsType() {
        return mCurrentIntentType.equals("premiumKids");
    }

    private boolean isRecKidsType() {
        return mCurrentIntentType.equals("premiumKidsRecommends");
    }

    private boolean isRecSeriesType() {
        return mCurrentIntentType.equals("premiumSerialsRecommends");
    }

    private boolean isRecVodType() {
        return mCurrentIntentType.equals("premiumVodRecommends");
    }

    private static void cancelPlayPasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Checks the typed code against "user_code", read again from preferences on every press. A
     * change made in the change-password dialog therefore applies at once. On success it plays the
     * item at forcus and shows the control bar.
     */
    private void onPlayPasswordConfirmed(boolean msgTag, DialogInterface dialog, int which) {
        inputCode = codeET.getText().toString();
        userCode = mLast.getString("user_code", "8888");
        if (inputCode.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            codeET.requestFocus();
            return;
        }
        if (inputCode.equals(userCode)) {
            // msgTag is the adult flag from playNextVod. A correct code for an adult title sets
            // the shared unlock flag, so later adult titles in a row play without a prompt.
            if (msgTag) {
                JoinTvProduct.isUnlockedAduMove = true;
            }
            // forcus is read when OK is pressed, not when the dialog opened.
            position = forcus;
            channel_number = position + 1;
            PlayByChannelNumber();
            showMedia_control();
            dialog.dismiss();
        } else {
            codeET.requestFocus();
            Contant.makeTextString(mContext, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
        }
    }

    /**
     * Returns the map when its genre text contains any entry of genreArray, and null otherwise.
     * For example, genre "Action, Drama" with ["Drama"] is kept. An empty or "N/A" genre never
     * matches. An empty string in genreArray matches every other genre, since every string
     * contains "".
     */
    private static Map filterByGenre(String[] genreArray, Map recommendData) {
        String genre = (String) recommendData.get("genre");
        boolean show = false;
        if (!TextUtils.isEmpty(genre) && !genre.equals("N/A")) {
            for (String str : genreArray) {
                if (genre.contains(str)) {
                    show = true;
                    break;
                }
            }
        }
        if (show) {
            return recommendData;
        } else {
            return null;
        }
    }

    /**
     * Turns a saved series record into resume-dialog text and values. Indexes are stored from 0
     * and shown from 1: part 1 and episode 4 read as season 2 and episode 5. The season line is
     * left out for part 0.
     */
    private void showSavedSeriesContinue(Map recentlyMap) {
        if (recentlyMap == null || recentlyMap.size() <= 0) {
            return;
        }
        String startTime = (String) recentlyMap.get("last_play_progress");
        // Each stored value must be an integer string. Otherwise parseInt throws on the main
        // thread, where this subscriber runs.
        int last_progress = Integer.parseInt(startTime);
        String lastPlayPart = (String) recentlyMap.get("last_play_part");
        int last_part = Integer.parseInt(lastPlayPart);
        String lastPlayEpi = (String) recentlyMap.get("last_play_episode");
        int last_epi = Integer.parseInt(lastPlayEpi);
        String startContent = "";
        startContent = startContent.concat(getString(R.string.start_from));
        startContent = startContent.concat(TimeUtils.generateTimeShowHour(last_progress));
        startContent = startContent.concat("\r\n");
        startContent = startContent.concat(getString(R.string.episode));
        startContent = startContent.concat(String.valueOf(last_epi + 1));
        if (last_part > 0) {
            startContent = startContent.concat("\r\n");
            startContent = startContent.concat(getString(R.string.season));
            startContent = startContent.concat(String.valueOf(last_part + 1));
        }
        showContinuationDialog(startContent, last_progress, last_part, last_epi);
    }

    /**
     * Second step of the io chain. It reads the record only when the first step found one, and
     * passes null otherwise.
     */
    private Map queryRecentSerial(RecentlyDAO_premiumSerials recentlyDAOPremiumSerials, Boolean hasData) {
        if (hasData) {
            return recentlyDAOPremiumSerials.queryData(mIntentName);
        } else {
            return null;
        }
    }

    /**
     * The Integer parameter has the same name as the field, so the body reaches the field through
     * PremiumVodPlayerActivity.this. An empty intent name gives false without a lookup.
     */
    private Boolean hasRecentSerial(RecentlyDAO_premiumSerials recentlyDAOPremiumSerials, Integer mIntentName) {
        if (!TextUtils.isEmpty(PremiumVodPlayerActivity.this.mIntentName)) {
            return recentlyDAOPremiumSerials.hasData(PremiumVodPlayerActivity.this.mIntentName);
        } else {
            return false;
        }
    }

    /**
     * Applies a saved record at once, with no prompt. It selects the stored season, plays the
     * stored episode and scrolls the synopsis grid to it. A null or empty map changes nothing.
     */
    private void restoreSeriesPosition(Map serialsMap) {
        if (serialsMap == null || serialsMap.size() <= 0) {
            return;
        }
        String startTime = (String) serialsMap.get("last_play_progress");
        int last_progress = Integer.parseInt(startTime);
        String lastPlayPart = (String) serialsMap.get("last_play_part");
        int last_part = Integer.parseInt(lastPlayPart);
        String lastPlayEpi = (String) serialsMap.get("last_play_episode");
        int last_epi = Integer.parseInt(lastPlayEpi);
        String startContent = "";
        startContent = startContent.concat(getString(R.string.start_from));
        startContent = startContent.concat(TimeUtils.generateTimeShowHour(last_progress));
        startContent = startContent.concat("\r\n");
        startContent = startContent.concat(getString(R.string.episode));
        startContent = startContent.concat(String.valueOf(last_epi + 1));
        if (last_part > 0) {
            startContent = startContent.concat("\r\n");
            startContent = startContent.concat(getString(R.string.season));
            startContent = startContent.concat(String.valueOf(last_part + 1));
        }
        LogsOut.v("PremiumVodPlayerActivity", "continue " + "有记录，刷新季和剧集位置，同时播放位置" + "seriesPart=" + seriesPart + "=" + "seriesPosition=" + seriesPosition);
        // Season first, so onSeriesItemClicked marks and plays the episode in the season just
        // loaded.
        onSeriesPartClicked(last_part);
        onSeriesItemClicked(last_epi);
        LogsOut.v("PremiumVodPlayerActivity", "continue " + "gridViewSynopsisSeriesAdapter" + seriesPart + "=" + "seriesPosition=" + last_epi);
        if (mPSGridViewSynopsisSeries != null) {
            // setSelection scrolls the synopsis grid so the restored episode is in view.
            mPSGridViewSynopsisSeries.setSelection(last_epi);
        }
    }

    private Boolean hasSavedSeries(RecentlyDAO_premiumSerials recentlyDAOPremiumSerials, Integer episode) {
        if (!TextUtils.isEmpty(mIntentName)) {
            return recentlyDAOPremiumSerials.hasData(mIntentName);
        } else {
            return false;
        }
    }

    private Map querySavedSeries(RecentlyDAO_premiumSerials recentlyDAOPremiumSerials, Boolean hasData) {
        if (hasData) {
            return recentlyDAOPremiumSerials.queryData(mIntentName);
        } else {
            return null;
        }
    }

    /**
     * Each save makes two writes. The main row is deleted and added again, so each name has one
     * row holding the latest season, episode and position. The per-episode row, keyed by name,
     * season and episode, is replaced the same way, and the episode grids read those rows for
     * their history marks.
     */
    private void writeSeriesDataToDao(String name, Recently_db_data_premiumSerials serialsData, Integer trigger) {
        RecentlyDAO_premiumSerials recentlyDAOPremiumSerials = new RecentlyDAO_premiumSerials(mContext);
        if (recentlyDAOPremiumSerials.hasData(name)) {
            recentlyDAOPremiumSerials.delete(name);
        }
        recentlyDAOPremiumSerials.add(serialsData);
        if (recentlyDAOPremiumSerials.hasData2Recent(name, serialsData.getLastPlayPart(), serialsData.getLastPlayEpisode())) {
            recentlyDAOPremiumSerials.delete2Recent(serialsData);
        }
        recentlyDAOPremiumSerials.add2Recent(serialsData);
    }

    /**
     * Deletes the old row before adding, so only the latest row for a title is kept.
     */
    private void writeVodDataToDao(String name, Recently_db_data_premiumVOD vodData, Integer trigger) {
        RecentlyDAO_premiumVOD recentlyDAOPremiumVOD = new RecentlyDAO_premiumVOD(mContext);
        if (recentlyDAOPremiumVOD.hasData(name)) {
            recentlyDAOPremiumVOD.delete(name);
        }
        recentlyDAOPremiumVOD.add(vodData);
    }

    /**
     * True only when there are at least two seasons and the current one is not the first. Example:
     * three seasons with partPosition 0 give false, and with partPosition 2 give true.
     */
    private boolean isSeriesHasMoreSeason() {
        if (ListUtil.isEmpty(seriesPart)) {
            return false;
        }
        int seriesPartCount = seriesPart.size();
        return seriesPartCount > 1 && partPosition > 0;
    }

    private boolean isSeriesType() {
        return mCurrentIntentType.equals("premiumSerials");
    }

    /**
     * media_pre and media_next return early for recommendation types, so these lists are never
     * stepped through.
     */
    private boolean isRecommendsType() {
        return isRecVodType() || isRecSeriesType() || isRecKidsType();
    }

    /**
     * Series group: plain, recommended and history series. Every series-specific branch uses this
     * test.
     */
    private boolean isSeriesOrSeriesRecType() {
        return isSeriesType() || isRecSeriesType() || isHistorySeriesType();
    }

    private boolean isVodType() {
        return mCurrentIntentType.equals("premiumVod");
    }

    /**
     * Movie group: plain, recommended and history movies, plus plain and recommended kids titles,
     * which are all played as movies.
     */
    private boolean isVodOrVodRecType() {
        return isVodType() || isRecVodType() || isKidsType() || isRecKidsType() || isHistoryVodType();
    }

    /**
     * Switches to a recommended series. The name is replaced and the indexes reset to the first
     * season and episode. The detail request then rebuilds the lists and starts playback through
     * the presenter callbacks. position becomes the index within the recommendation list.
     */
    private void onSeriesRecommendClicked(List recommendList, BaseQuickAdapter adapter, View view, int pos) {
        mCurChannel = (Map) recommendList.get(pos);
        mIntentName = (String) mCurChannel.get("name");
        String series_id = (String) mCurChannel.get("series_id");
        position = pos;
        channel_number = position + 1;
        seriesPosition = 0;
        partPosition = 0;
        if (seriesDetailPresenter == null) {
            seriesDetailPresenter = new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor());
        }
        seriesDetailPresenter.getSeriesDetail(series_id);
    }

    private void showSeriesRecommends(List seriesRecommendList) {
        if (isFinishing() || mContext == null)
            return;
        PremiumPlayerRecommendAdapter mRecommendAdapter = new PremiumPlayerRecommendAdapter(mContext, seriesRecommendList);
        mRecommendAdapter.setSeriesType(isSeriesOrSeriesRecType());
        mRvRecommends.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener((adapter, view, pos) -> {
            onSeriesRecommendClicked(seriesRecommendList, adapter, view, pos);
        });
    }

    /**
     * Opens a recommended movie. It asks for the lock code first when that title is locked.
     */
    private void onVodRecommendClicked(List recommendList, BaseQuickAdapter adapter, View view, int pos) {
        Map recommendData = (Map) recommendList.get(pos);
        String recommendName = (String) recommendData.get("name");
        // The lock table is consulted only while the child lock is on, so with the lock off every
        // recommendation opens directly.
        boolean isLocked = isOpenChildLock && LockDaoUtil.isLockedSeriesData(mContext, recommendName);
        if (isLocked) {
            MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
            View view2 = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);
            TextView changePasswordTV = view2.findViewById(R.id.codeTV);
            changePasswordTV.setOnClickListener((v) -> {
                showChangePasswordDialog(v);
            });
            codeET = view2.findViewById(R.id.codeET);
            builder.setTitle(getResources().getString(R.string.dialog_input_password));
            builder.setContentView(view2);
            builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                onVodPasswordConfirmed(pos, recommendList, dialog, which);
            });//设置按钮响应
            builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> {
                cancelVodPasswordDialog(dialog, which);
            });
            Dialog alertDialog = builder.create();
            alertDialog.show();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            Display display = getWindowManager().getDefaultDisplay();
            lp.dimAmount = 0.6f;
            lp.width = (int) (display.getWidth() * 0.4); //宽度为屏幕宽度的40%
            lp.height = (int) (display.getHeight() * 0.4); //高度为屏幕高度的40%
            alertDialog.getWindow().setAttributes(lp);
            alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            if (isVodType() || isKidsType()) {
                // Nearby recommendations start right after the current item, so list index pos
                // equals per_channel_group index position + pos + 1. Example: position 5 and a
                // tapped pos of 2 give position 8 and channel 9. Recommendation types show the
                // whole group, so their position stays as it is.
                position += (pos + 1);
                channel_number = position + 1;
            }
            mCurChannel = (Map) recommendList.get(pos);
            String stream_id = (String) mCurChannel.get("stream_id");
            // The presenter is created on first use and kept, so later recommendations reuse it.
            if (movieDetailPresenter == null) {
                movieDetailPresenter = new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor());
            }
            movieDetailPresenter.getMovieDetail(stream_id);
        }
    }

    private void showVodRecommends(List vodRecommendList) {
        if (isFinishing() || mContext == null)
            return;
        PremiumPlayerRecommendAdapter mRecommendAdapter = new PremiumPlayerRecommendAdapter(mContext, vodRecommendList);
        mRecommendAdapter.setSeriesType(isSeriesOrSeriesRecType());
        mRvRecommends.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener((adapter, view, pos) -> {
            onVodRecommendClicked(vodRecommendList, adapter, view, pos);
        });
    }

    private static void cancelVodPasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Same check as onPlayPasswordConfirmed. On success it opens the tapped recommendation through
     * the movie presenter instead of playing from the group.
     */
    private void onVodPasswordConfirmed(int pos, List recommendList, DialogInterface dialog, int which) {
        inputCode = codeET.getText().toString();
        userCode = mLast.getString("user_code", "8888");
        if (inputCode.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            codeET.requestFocus();
            return;
        }
        if (inputCode.equals(userCode)) {
            if (isVodType() || isKidsType()) {
                position += (pos + 1);
                channel_number = position + 1;
            }
            mCurChannel = (Map) recommendList.get(pos);
            String stream_id = (String) mCurChannel.get("stream_id");
            if (movieDetailPresenter == null) {
                movieDetailPresenter = new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor());
            }
            movieDetailPresenter.getMovieDetail(stream_id);
            dialog.dismiss();
        } else {
            codeET.requestFocus();
            Contant.makeTextString(mContext, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
        }
    }

    private static void cancelRootPasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Checks run in this order: every box filled, old code equal to rootCode, new code different
     * from the old one, and the confirmation equal to the new code. Each failure shows a toast,
     * focuses the box in question and keeps the dialog open. Only a full pass stores the new
     * "user_code".
     */
    private void onRootPasswordConfirmed(EditText oldPassword, EditText mNew_password, EditText mSure_new_password, DialogInterface dialog, int which) {
        String old_password = oldPassword.getText().toString();
        String new_password = mNew_password.getText().toString();
        String sure_new_password = mSure_new_password.getText().toString();
        if (old_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
            return;
        }
        if (new_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            mNew_password.requestFocus();
            return;
        }
        if (sure_new_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            mSure_new_password.requestFocus();
            return;
        }
        if (old_password.equals(rootCode)) {
            if (old_password.equals(new_password)) {
                Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                mNew_password.requestFocus();
                return;
            }
            if (sure_new_password.equals(new_password)) {
                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                SharedPreferences.Editor editor = mLast.edit();
                // commit writes synchronously, so the next password check reads the new code.
                editor.putString("user_code", new_password).commit();
                dialog.dismiss();
            } else {
                Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                mSure_new_password.requestFocus();
                return;
            }
        } else {
            Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
            return;
        }
    }

    /**
     * The three boxes are locals captured by the OK handler, so each dialog reads only its own
     * inputs.
     */
    private void showChangePasswordDialog(View view) {
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        View view2 = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
        EditText oldPassword = view2.findViewById(R.id.codeET_old);
        EditText mNew_password = view2.findViewById(R.id.codeET_new);
        EditText mSure_new_password = view2.findViewById(R.id.codeET_new_two);
        TextView oldPasswordText = view2.findViewById(R.id.oldPasswordText);
        oldPasswordText.setText(R.string.root_text);
        builder.setContentView(view2);
        builder.setTitle(R.string.change_Password);
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
            onRootPasswordConfirmed(oldPassword, mNew_password, mSure_new_password, dialog, which);
        });//设置按钮响应
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> {
            cancelRootPasswordDialog(dialog, which);
        });
        Dialog alertDialog = builder.create();
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        lp.dimAmount = 0.6f;
        lp.width = (int) (display.getWidth() * 0.5); //宽度为屏幕宽度的50%
        lp.height = (int) (display.getHeight() * 0.5); //高度为屏幕高度的50%
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private static void cancelNameDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelPlotDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Fills the panel first, then starts playback.
     */
    private void refreshVodInfoAndPlay() {
        showPvodInfo();
        PlayByChannelNumber();
    }

    private void showMovieLoading() {
        MyLoadingDialog.show(mContext);
    }

    /**
     * showPserialsInfo builds seriesList and the adapters, which PlayByPremiumSerialsNumber and
     * onSeriesItemClicked then use, so this order is required.
     */
    private void refreshSeriesInfoAndPlay() {
        MyLoadingDialog.dismiss();
        LogsOut.v("PremiumVodPlayerActivity", "获得剧集详情成功" + "+" + "onReqSeriesDetailInfo");
        showPserialsInfo();
        PlayByPremiumSerialsNumber();
    }

    private void showSeriesLoading() {
        MyLoadingDialog.show(mContext);
    }

    private static void dismissSeriesPartLoading() {
        MyLoadingDialog.dismiss();
    }

    /**
     * Reads the oldPassword, new_password and sureNewPassword fields that
     * showChangePasswordDialogFromPlay assigns, so that dialog must have been built first.
     */
    private void onChangePasswordConfirmed(DialogInterface dialog, int which) {
        String mold_password = oldPassword.getText().toString();
        String mnew_password = new_password.getText().toString();
        String msure_new_password = sureNewPassword.getText().toString();
        if (mold_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
            return;
        }
        if (mnew_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            new_password.requestFocus();
            return;
        }
        if (msure_new_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            sureNewPassword.requestFocus();
            return;
        }
        // The rules and order are the same as in onRootPasswordConfirmed.
        if (mold_password.equals(rootCode)) {
            if (mold_password.equals(mnew_password)) {
                Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                new_password.requestFocus();
                return;
            }
            if (msure_new_password.equals(mnew_password)) {
                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                SharedPreferences.Editor editor = mLast.edit();
                editor.putString("user_code", mnew_password).commit();
                dialog.dismiss();
            } else {
                Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                sureNewPassword.requestFocus();
                return;
            }
        } else {
            Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
            return;
        }
    }

    private static void cancelChangePasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Like showChangePasswordDialog, but it stores the boxes in fields for
     * onChangePasswordConfirmed to read.
     */
    private void showChangePasswordDialogFromPlay(View view) {
        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        View view2 = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
        oldPassword = view2.findViewById(R.id.codeET_old);
        new_password = view2.findViewById(R.id.codeET_new);
        sureNewPassword = view2.findViewById(R.id.codeET_new_two);
        TextView oldPasswordText = view2.findViewById(R.id.oldPasswordText);
        oldPasswordText.setText(R.string.root_text);
        builder.setContentView(view2);
        builder.setTitle(R.string.change_Password);
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> onChangePasswordConfirmed(dialog, which));//设置按钮响应
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> cancelChangePasswordDialog(dialog, which));
        Dialog alertDialog = builder.create();
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        lp.dimAmount = 0.6f;
        lp.width = (int) (display.getWidth() * 0.5); //宽度为屏幕宽度的50%
        lp.height = (int) (display.getHeight() * 0.5); //高度为屏幕高度的50%
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * An empty name never counts as a record, so the database is not queried for it.
     */
    private Boolean hasRecentVodRecord(RecentlyDAO_premiumVOD dao, Integer ignored) {
        return !TextUtils.isEmpty(mIntentName) && dao.hasData(mIntentName);
    }

    private Map queryRecentVodRecord(RecentlyDAO_premiumVOD dao, Boolean hasRecord) {
        return hasRecord ? dao.queryData(mIntentName) : null;
    }

    private void showRecentVodContinuation(Map map) {
        // A map with no entries is treated like no record; "last_play_progress" must be an integer
        // string or parseInt throws.
        if (map != null && map.size() > 0) {
            int last_play_progress = Integer.parseInt((String) map.get("last_play_progress"));
            showContinuationDialog(getString(R.string.start_from) + TimeUtils.generateTimeShowHour(last_play_progress), last_play_progress, 0, 0);
        }
    }

    /**
     * The tick value is ignored; the dialog is closed only if it is still open, so repeated ticks
     * do nothing.
     */
    private void dismissContinuationDialog(Long tick) {
        if (myContinuationDialog != null && myContinuationDialog.isShowing()) {
            myContinuationDialog.dismiss();
        }
    }

    private static void onContinuationCanceled(Subscription intervalSubscription, DialogInterface dialog, int which) {
        // Stops the interval tick so it cannot dismiss or act on the dialog after the user chose.
        if (!intervalSubscription.isUnsubscribed()) {
            intervalSubscription.unsubscribe();
        }
        dialog.dismiss();
    }

    private void onContinuationConfirmed(Subscription intervalSubscription, int progress, int selPartPosition,
            int selSeriesPosition, DialogInterface dialog, int which) {
        if (!intervalSubscription.isUnsubscribed()) {
            intervalSubscription.unsubscribe();
        }
        dialog.dismiss();
        playProgress = progress;
        // VOD only needs the saved progress shown; a series must first select the saved season and
        // then the episode, because onSeriesItemClicked reads partPosition set by
        // onSeriesPartClicked.
        if (isVodOrVodRecType()) {
            sendMsgShowProgress();
        } else if (isSeriesOrSeriesRecType()) {
            // Season before episode: reversing these would play the episode from the previous
            // season's list.
            onSeriesPartClicked(selPartPosition);
            onSeriesItemClicked(selSeriesPosition);
            // Set after starting the episode so later playback code can tell this play came from
            // the continue dialog.
            isSelSeriesContinuePlay = true;
        }
    }

    private void onFeedbackChecked(RadioGroup group, int checkedId) {
        // Each radio button maps to a report code from 900 to 908; an unknown id leaves -1, which
        // blocks sending.
        int toReport = -1;
        switch (checkedId) {
            case R.id.rb_feedback_0:
                toReport = 900;
                break;
            case R.id.rb_feedback_1:
                toReport = 901;
                break;
            case R.id.rb_feedback_2:
                toReport = 902;
                break;
            case R.id.rb_feedback_3:
                toReport = 903;
                break;
            case R.id.rb_feedback_4:
                toReport = 904;
                break;
            case R.id.rb_feedback_5:
                toReport = 905;
                break;
            case R.id.rb_feedback_6:
                toReport = 906;
                break;
            case R.id.rb_feedback_7:
                toReport = 907;
                break;
            case R.id.rb_feedback_8:
                toReport = 908;
                break;
        }

        feedbackDialogCheckedId = toReport;
    }

    /**
     * Sends the chosen code as the report's http_code and closes the dialog. With nothing chosen,
     * the dialog stays open and shows a hint.
     */
    private void onFeedbackSendClicked(View v) {
        // -1 means no option is picked yet, so nothing is sent.
        if (feedbackDialogCheckedId < 0) {
            Contant.makeText(mContext, R.string.feedback_opption, 1);
        } else {
            LogsOut.i("PremiumVodPlayerActivity", "showFeedBackDialog-click : " + feedbackDialogCheckedId);
            ClientReportInfo clientReportInfo = new ClientReportInfo();
            clientReportInfo.setHttp_code(String.valueOf(feedbackDialogCheckedId));
            HttpPostReport httpPostReport = new HttpPostReport(mContext, clientReportInfo);
            httpPostReport.toReportForPost();
            Contant.makeText(mContext, R.string.send_success, 1);
            feedbackDialog.dismiss();
        }
    }

    private void showHttpErrorToastOnUi(int errorType) {
        MyLoadingDialog.dismiss();
        // -2 means no data and gets a short toast; any other error type gets a long server error
        // toast.
        Contant.makeText(mContext, errorType == -2 ? R.string.toast_no_data : R.string.server_connect_error, errorType == -2 ? 0 : 1);
    }

    private void onPlayAllFinishConfirmed(DialogInterface dialog, int which) {
        finish();
        dialog.dismiss();
    }

    /**
     * Moves to episode 0 of the next season when isNextPart is set, otherwise to the next item;
     * isEnded is cleared so the completion path can run again.
     */
    private void onPlayFinishContinue(DialogInterface dialog, int which) {//确定
        if (isNextPart) {
            // isNextPart is set only while a later season exists, so partPosition + 1 is a valid
            // index into seriesPart.
            partPosition += 1;
            seriesPosition = 0;
            onSeriesPartClicked(partPosition);
            onSeriesItemClicked(seriesPosition);
        } else {
            media_next();
        }
        isEnded = false;
        dialog.dismiss();
    }

    private void onPlayFinishExit(DialogInterface dialog, int which) {//取消播放
        finish();
        dialog.dismiss();
    }

    /**
     * Cancels the pending countdown runnable before switching so it cannot fire after the choice;
     * handler_res is then nulled, so later calls skip the removal.
     */
    private void onPlayFinishAutoTimeContinue(DialogInterface dialog, int which) {//确定
        if (handler_res != null) {
            handler_res.removeCallbacks(runnable_playFinishAutoTime);
            handler_res = null;
        }
        // mTime -1 marks the auto-continue countdown as not running.
        mTime = -1;
        if (isNextPart) {
            partPosition += 1;
            seriesPosition = 0;
            onSeriesPartClicked(partPosition);
            onSeriesItemClicked(seriesPosition);
        } else {
            media_next();
        }
        dialog.dismiss();
    }

    private void onPlayFinishAutoTimeExit(DialogInterface dialog, int which) {//取消播放
        if (handler_res != null) {
            handler_res.removeCallbacks(runnable_playFinishAutoTime);
            handler_res = null;
        }
        mTime = -1;
        finish();
        dialog.dismiss();
    }

    /**
     * Saves the episode so the BACK handler can compare it after leaving fullscreen.
     */
    private void onSeriesFullscreenClicked(View v) {
        oldseriesPosition = seriesPosition;
        fullScreenPlay();
    }

    /**
     * Toggles the series favourite. The row stores the series fields plus the current season
     * index, episode index and playback time, so mCurChannel and mMediaPlayer must both be set.
     */
    private void onSeriesFavClicked(View v) {
        lock_fav_name = mCurChannel.get("name");
        lock_fav_plot = mCurChannel.get("plot");
        lock_fav_icon = mCurChannel.get("icon");
        lock_fav_url_or_serialsId = mCurChannel.get("series_id");
        lock_fav_director = mCurChannel.get("director");
        lock_fav_rating = mCurChannel.get("rating");
        lock_fav_releaseDate = mCurChannel.get("releasedate");
        lock_fav_genre = mCurChannel.get("genre");
        int current_season = partPosition;
        int current_episode = seriesPosition;
        int position = mMediaPlayer.getCurrentPosition();
        // Season and episode are stored as the current list indexes, and position as the current
        // playback time from the player.
        Fav_db_data_premiumSerials data_Fav = new Fav_db_data_premiumSerials(lock_fav_name, lock_fav_icon, lock_fav_url_or_serialsId, lock_fav_plot, lock_fav_director, lock_fav_rating, lock_fav_releaseDate, lock_fav_genre, "", String.valueOf(current_season), String.valueOf(current_episode), String.valueOf(position));
        try {
            FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(mContext);
            // Favourites are keyed by name: an existing entry is removed, otherwise a new one is
            // added, so the button toggles.
            if (dao.hasData(lock_fav_name)) {
                dao.delete(lock_fav_name);
                binding.setIsFav(false);
                Contant.makeText(mContext, R.string.remove_fav_success, 0);
            } else {
                // An empty name is never saved, though a null name passes this check.
                if (!"".equals(lock_fav_name)) {
                    dao.add(data_Fav);
                    binding.setIsFav(true);
                    Contant.makeText(mContext, R.string.add_fav_success, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 再次点击正在播放的剧集时进入全屏，否则切换到该集
    private void onSynopsisSeriesItemClicked(AdapterView<?> parent, View view, int position, long id) {
        LogsOut.v("PremiumVodPlayerActivity", "剧集点击  " + position);
        // Counts as the playing episode only when both the episode index and the season of the
        // last played episode match; the same index in another season switches episodes instead.
        if (seriesPosition == position && seriespartselectedposition == partPosition) {
            oldseriesPosition = seriesPosition;
            isFullscreenFromEpisode = true;
            fullScreenPlay();
        } else {
            onSeriesItemClicked(position);
        }
    }

    /**
     * oldposition lets the BACK handler tell whether a different movie was chosen while in
     * fullscreen.
     */
    private void onVodFullscreenClicked(View v) {
        LogsOut.i("PremiumVodPlayerActivity", "22 " + mPVodPlayerLayout.getLayoutParams().width + "  " + mPVodfullscrren.getLayoutParams().height);
        oldposition = position;
        fullScreenPlay();
    }

    /**
     * Toggles the movie favourite. stream_id is stored as the group, the still-encrypted
     * channel_url as the address, and the current playback time as the position.
     */
    private void onVodFavClicked(View v) {
        lock_fav_name = mCurChannel.get("name");
        lock_fav_plot = mCurChannel.get("plot");
        lock_fav_icon = mCurChannel.get("icon");
        lock_fav_group = mCurChannel.get("stream_id");
        lock_fav_url_or_serialsId = mCurChannel.get("channel_url");
        int position = mMediaPlayer.getCurrentPosition();
        Fav_db_data_premiumVOD data_fav_vod = new Fav_db_data_premiumVOD(lock_fav_name, lock_fav_icon, lock_fav_url_or_serialsId, lock_fav_plot, lock_fav_group, String.valueOf(position));
        try {
            FavDAO_premiumVOD dao = FavDAO_premiumVOD.getInstance(mContext);
            if (dao.hasData(lock_fav_name)) {
                dao.delete(lock_fav_name);
                binding.setIsFav(false);
                Contant.makeText(mContext, R.string.remove_fav_success, 0);
            } else {
                if (!"".equals(lock_fav_name)) {
                    dao.add(data_fav_vod);
                    binding.setIsFav(true);
                    Contant.makeText(mContext, R.string.add_fav_success, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
        }
    }

    // 最后一项为关闭字幕
    private void onSubtitleItemClicked(List<String> titles, GridViewSynopsisPartAdapter adapter, AdapterView<?> parent,
            View view, int position, long id) {
        // The last entry in titles turns subtitles off; every earlier entry selects a track by its
        // index.
        if (position == titles.size() - 1) {
            mMediaPlayer.setIsCloseSubtitle(true);
        } else {
            mMediaPlayer.setIsCloseSubtitle(false);
            setSubtitle(position);
        }
        adapter.setSelectedPosition(position);
    }

    private void onAudioItemClicked(GridViewSynopsisPartAdapter adapter, AdapterView<?> parent, View view,
            int position, long id) {
        setAudioSwitch(position);
        // Highlights the track the player reports after switching, not the tapped index, so the
        // mark follows what is really playing.
        adapter.setSelectedPosition(getCurrAudioIndex());
    }

    /**
     * Compares numerically so "10" sorts after "9"; a string comparison would put "10" before "2".
     */
    private static int compareBySeriesNum(Map<String, String> o1, Map<String, String> o2) {
        // A missing or non-numeric "seriesNum" makes parseInt throw, which stops the sort.
        return Integer.compare(Integer.parseInt(o1.get("seriesNum")),
                Integer.parseInt(o2.get("seriesNum")));
    }

    // 供其他类为私有字段赋值
    static void setLockFavReleaseDate(PremiumVodPlayerActivity activity, String lock_fav_releaseDate) {
        activity.lock_fav_releaseDate = lock_fav_releaseDate;
    }

    static void setLockFavUrlOrSerialsId(PremiumVodPlayerActivity activity, String lock_fav_url_or_serialsId) {
        activity.lock_fav_url_or_serialsId = lock_fav_url_or_serialsId;
    }

    private void notifySeriesRecommends(List<Map<String, String>> data) {
        // Hands the data to the main thread because showing recommends touches views.
        Observable.just(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data1 -> showSeriesRecommends(data1));
    }

    /**
     * getVodNearbyRecommends calls this from an io thread, so the move to the main thread is
     * needed before any view is touched.
     */
    private void notifyVodRecommends(List<Map<String, String>> data) {
        Observable.just(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data1 -> showVodRecommends(data1));
    }

    static void setCurChannel(PremiumVodPlayerActivity activity, Map<String, String> mCurChannel) {
        activity.mCurChannel = mCurChannel;
    }

    // 选中某一集：更新各列表的播放标记并播放该集
    private void onSeriesItemClicked(int position) {
        // Makes the viewed season the played one by copying partPosition into
        // seriespartselectedposition, then moves the play marks and plays the episode. All four
        // adapters must exist, which holds only after showPserialsInfo has run.
        LogsOut.v("PremiumVodPlayerActivity", "点击了节目列表：" + position);
        seriesPosition = position;
        seriespartselectedposition = partPosition;
        menuSeriesAdapter.setPlay(seriesPosition);
        // All four adapters get the mark so the fullscreen menu and the synopsis page stay in
        // step.
        menuSeriesPartAdapter.setPlay(seriespartselectedposition);
        gridViewSynopsisSeriesAdapter.setPlay(seriesPosition);
        gridViewSynopsisPartAdapter.setPlay(seriespartselectedposition);
        PlayByPremiumSerialsNumber();
    }

    // 当点击某一季剧集时
    private void onSeriesPartClicked(int part) {
        LogsOut.v("PremiumVodPlayerActivity", "点击了剧部 " + part);
        partPosition = part;
        String season = seriesPart.get(part);
        // seriesList is rebuilt from scratch on every season change, so adapters bound to it see
        // only the chosen season after the sort below.
        seriesList.clear();
        if (!ListUtil.isEmpty(allSerise)) {
            for (int j = 0; j < allSerise.size(); j++) {
                // Season match calls equals on the entry's value, so every entry in allSerise must
                // carry a non-null "season" key; the season string comes from seriesPart, so part
                // must be a valid index into it.
                if (allSerise.get(j).get("season").equals(season)) {
                    // A fresh map is made per matching episode; reusing one map would make every
                    // list entry point at the last episode.
                    SeriseInfoMap = new HashMap<>();
                    SeriseInfoMap.put("seriesNum", allSerise.get(j).get("episode_num"));
                    String episode_url = null;
                    try {
                        // The base address is AES-decrypted from JoinTvProduct.url11. The
                        // episode's stream_id and container_extension are appended, and the result
                        // is DES-encrypted again, the form in which PlayByPremiumSerialsNumber
                        // decrypts it.
                        episode_url = CryptUtil.decryptByAES(JoinTvProduct.url11);
                        episode_url += allSerise.get(j).get("stream_id") + "." + allSerise.get(j).get("container_extension");
                        // If decryption or encryption throws, episode_url stays null or half built
                        // and is still stored as "channel_url", so a failed entry is kept in the
                        // list rather than dropped.
                        episode_url = new DesUtils("DES_KEY_PLACEHOLDER").encrypt(episode_url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SeriseInfoMap.put("channel_url", episode_url);
                    SeriseInfoMap.put("name", allSerise.get(j).get("name"));
                    SeriseInfoMap.put("series_name", mCurChannel.get("name"));
                    seriesList.add(SeriseInfoMap);
                }
            }
        }
        LogsOut.i("PremiumVodPlayerActivity", "position =" + part + " \n seriespartselectedposition=" + seriespartselectedposition);
        // 按集号排序
        sort(seriesList);
        // 全屏时更新菜单列表，否则更新简介页列表
        if (isFullscreen) {
            // In fullscreen only the menu grids are updated, and otherwise only the synopsis
            // grids, so the hidden set keeps its old marks until its next update.
            menuSeriesPartAdapter.setClicked(part);
            mMenuSeriesGridView.requestFocus();
            mMenuSeriesGridView.setSelection(0);
            menuSeriesAdapter.setPlay(seriesPosition);
            menuSeriesAdapter.setPartPos(partPosition);
            // Shows the range as "1 - N", where N is the adapter count read after the list was
            // rebuilt, e.g. 12 episodes gives "1 - 12".
            mMenuSeriesSum.setText(1 + " - " + mMenuSeriesGridView.getAdapter().getCount());
        } else {
            gridViewSynopsisPartAdapter.setClicked(part);
            mPSGridViewSynopsisSeries.requestFocus();
            mPSGridViewSynopsisSeries.setSelection(0);
            // setPlay keeps the old episode index. The adapter also requires the viewed season to
            // be the played one before it highlights, so browsing another season shows no
            // highlight.
            gridViewSynopsisSeriesAdapter.setPlay(seriesPosition);
            gridViewSynopsisSeriesAdapter.setPartPos(partPosition);
        }
    }

    static void setIntentName(PremiumVodPlayerActivity activity, String mIntentName) {
        activity.mIntentName = mIntentName;
    }

    // 播放 forcus 位置的影片，受童锁保护时先输入密码
    private void playNextVod() {
        LockDAO dao = LockDAO.getInstance(mContext);
        // forcus must be a valid index into per_channel_group, or get throws.
        mCurChannel = per_channel_group.get(forcus);
        String channelName = mCurChannel.get("name");
        String category_name = mCurChannel.get("category_name");
        // Only a case-insensitive "adultos" in the category name marks the title as adult; a null
        // category counts as not adult.
        boolean isAdULT = category_name != null && category_name.toLowerCase().contains("adultos");
        // An adult title already unlocked plays straight away; any other title clears the unlock
        // flag, so the unlock holds only while consecutive adult titles are played.
        if (isAdULT && JoinTvProduct.isUnlockedAduMove) {
            position = forcus;
            // Channel numbers are one-based, so list index 0 plays as channel 1.
            channel_number = position + 1;
            PlayByChannelNumber();
            showMedia_control();
        } else {
            JoinTvProduct.isUnlockedAduMove = false;
            // The password dialog appears only when the child lock is on and this title is in the
            // lock table; otherwise playback starts at once with no prompt.
            if (isOpenChildLock && dao.hasData(channelName)) {// 有小锁收藏，输入密码进入连播
                MySmDialog.Builder builder = new MySmDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);
                TextView codeTV = view.findViewById(R.id.codeTV);
                codeTV.setOnClickListener(v -> showChangePasswordDialogFromPlay(v));
                codeET = view.findViewById(R.id.codeET);
                builder.setTitle(getResources().getString(R.string.dialog_input_password));
                builder.setContentView(view);
                builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> onPlayPasswordConfirmed(isAdULT, dialog, which));
                builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> cancelPlayPasswordDialog(dialog, which));
                builder.create().show();
            } else {
                position = forcus;
                channel_number = position + 1;
                PlayByChannelNumber();
                showMedia_control();
            }
        }
    }

    static void setTime(PremiumVodPlayerActivity activity, int mTime) {
        activity.mTime = mTime;
    }

    static void setSeriesDetailPresenter(PremiumVodPlayerActivity activity, SeriesDetailPresenter seriesDetailPresenter) {
        activity.seriesDetailPresenter = seriesDetailPresenter;
    }

    // 更新进度条和播放时间
    private void refresh() {
        long current = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        // The duration is cast to int for the bar, so the bar range is limited to int
        // milliseconds.
        seekBarTime.setMax((int) duration);
        tvTotalTime.setText(TimeUtils.generateTime(duration));
        tvCurrentTime.setText(TimeUtils.generateTime(current));
        // Progress is set only once a duration is known, so the bar does not move before the media
        // reports a length.
        if (duration != 0L) {
            seekBarTime.setProgress((int) current);
        }
    }

    /**
     * Restores the last watched season and episode of this series from history, without a prompt.
     */
    private void refreshGridViewToLocalPosition() {
        LogsOut.v("PremiumVodPlayerActivity", "refreshGridViewToLocalPosition");
        // A new DAO is made for this lookup. The chain starts from the value 1, which the first
        // step only passes along.
        RecentlyDAO_premiumSerials dao = new RecentlyDAO_premiumSerials(mContext);
        // The database lookups run on an io thread; only the restore step returns to the main
        // thread to touch views.
        Observable.just(1).subscribeOn(Schedulers.io())
                .map(v -> hasRecentSerial(dao, v))
                .map(b -> queryRecentSerial(dao, b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> restoreSeriesPosition(map));
    }

    // Playback recommendations, series and VOD history saving, continuation and finish dialogs,
    // subtitle and audio menus, and small static accessors of PremiumVodPlayerActivity.

    /**
     * Stops any running task first, so only one speed-refresh task is ever scheduled on mTimer.
     * The task fires at once and then every 1000 ms. The TimerTask runs on the timer thread, so
     * the label update is posted to the UI thread.
     */
    private void refreshRateStart() {
        refreshRateStop();
        mTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    flow_rate.setText(getNetSpeed(mMediaPlayer));
                });
            }
        };
        mTimer.schedule(mTask, 0, 1000);
    }
    /**
     * Cancels only the current task and keeps mTimer alive, so refreshRateStart can schedule a new
     * task on the same timer later.
     */
    private void refreshRateStop() {
        if (mTimer != null) {
            if (mTask != null) {
                mTask.cancel();
            }
        }
    }

    /**
     * Re-applies the part selection stored in seriespartselectedposition so the menu's episode
     * list matches the current part.
     */
    private void refreshSeriesPartEpisode() {
        onSeriesPartClicked(seriespartselectedposition);
    }

    /**
     * Plays the enter animation on the given layout. showMenu calls it just before making the menu
     * visible.
     */
    private void rl_Animation(RelativeLayout relativeLayout) {
        Animation animationEnter = AnimationUtils.loadAnimation(this, R.anim.live_channellist_enter_anim);
        relativeLayout.startAnimation(animationEnter);
    }
    private void rl_AnimationExit(RelativeLayout relativeLayout) {
        Animation animationExit = AnimationUtils.loadAnimation(this, R.anim.live_channellist_exit_anim);
        relativeLayout.startAnimation(animationExit);
    }

    /**
     * Static package-level accessors like this let helper classes reach private members without
     * widening their visibility.
     */
    static void callCloseMediaControl(PremiumVodPlayerActivity activity) {
        activity.closeMedia_control();
    }

    /**
     * The DAO write runs on an io thread so the database save does not block the UI.
     */
    private void saveSeriesDataToDao(String channel_name, Recently_db_data_premiumSerials data) {
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    writeSeriesDataToDao(channel_name, data, result);
                    LogsOut.i(TAG, "保存最近观看->" + channel_name + "    " + data);
                });
    }

    /**
     * Adult titles (isadult == "1") are never written to history. The play position is read here,
     * on the caller's thread, before the save moves to io, so the stored position is the one at
     * call time.
     */
    private void saveSeriesRecentlyDao() {
        LogsOut.v(TAG, "保存播放记录到数据库");
        if (mCurChannel != null) {
            if (mCurChannel.get("isadult") != null && mCurChannel.get("isadult").equals("1")) {
                return;
            }
            String channel_name = mCurChannel.get("name");
            Recently_db_data_premiumSerials data = new Recently_db_data_premiumSerials(channel_name, mCurChannel.get("icon"), mCurChannel.get("series_id"), mCurChannel.get("plot"), mCurChannel.get("director")
                    , mCurChannel.get("rating"), mCurChannel.get("releasedate"), mCurChannel.get("genre"), "", partPosition + "", seriesPosition + "", mMediaPlayer.getCurrentPosition() + "");
            LogsOut.i(TAG, "saveSeriesRecentlyDao-" + channel_name + "    " + data);
            // Only an empty name skips the save. A null name still goes through.
            if (!"".equals(channel_name)) {
                saveSeriesDataToDao(channel_name, data);
            }
        }
    }

    /**
     * Runs the VOD history save on an io thread, the same way as saveSeriesDataToDao.
     */
    private void saveVodDataToDao(Recently_db_data_premiumVOD data, String channel_name) {
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    writeVodDataToDao(channel_name, data, result);
                    LogsOut.i(TAG, "保存最近观看->" + channel_name + "    " + data);
                });
    }

    /**
     * Adult titles are skipped. This also overwrites the channel_name field, which the later
     * lookups in shouldSaveVodDao use.
     */
    private void saveVodRecentlyDao() {
        if (mCurChannel != null) {
            if (mCurChannel.get("isadult") != null && mCurChannel.get("isadult").equals("1")) {
                return;
            }
            channel_name = mCurChannel.get("name");
            Recently_db_data_premiumVOD data = new Recently_db_data_premiumVOD(channel_name, mCurChannel.get("icon"), mCurChannel.get("channel_url"),
                    mCurChannel.get("plot"), mCurChannel.get("stream_id"), mMediaPlayer.getCurrentPosition() + "", mMediaPlayer.getDuration() + "");
            if (!"".equals(channel_name)) {
                saveVodDataToDao(data, channel_name);
            }
        }
    }

    /**
     * Recommended series reuse the whole group directly, and history series get no
     * recommendations. Other types match on genre against per_channel_group.
     */
    private void searchSeriesSimilarGenre(String seriesGenre) {
        List<Map<String, String>> sourceList = per_channel_group;
        if(isRecSeriesType()){
            notifySeriesRecommends(sourceList);
            return;
        }
        if (isHistorySeriesType()) {
            return;
        }

        String mGenre = seriesGenre;
        // No genre, the "N/A" marker, or an empty source list leaves the recommendation view
        // unchanged.
        if (TextUtils.isEmpty(mGenre) || mGenre.equals("N/A") || ListUtil.isEmpty(sourceList)) {
            return;
        }

        // Filled by onNext on the io thread and read by onCompleted on that same thread, before
        // the result moves to the main thread.
        final List<Map<String, String>> resultList = new ArrayList<>();
        // The genre list is split on commas when one is present, otherwise on "/". For example,
        // "Drama/Crime" becomes ["Drama", "Crime"].
        String[] seriesGenres = mGenre.split(mGenre.contains(",") ? "," : "/");
        // Each source map is kept at most once, because the map step returns on the first genre
        // that matches. Tokens are not trimmed: "Drama, Crime" split on "," gives "Drama" and "
        // Crime" with its leading space.
        Observable.from(sourceList)
                .subscribeOn(Schedulers.io())
                .map(model -> {
                    for (String genre : seriesGenres) {
                        if (genre.length() == 0) {
                            continue;
                        }
                        String originGenre = model.get("genre");
                        if (originGenre == null) {
                            continue;
                        }
                        // channel_name is the field as it stands when this runs. Every model must
                        // carry a "name" value, since equals is called on it.
                        if (originGenre.contains(genre)  && !model.get("name").equals(channel_name)) {//相同类型,且作品名称不等于正在播放的作品名称
                            return model;
                        }
                    }
                    return null;
                }).subscribe(new Subscriber<Map<String, String>>() {
                    @Override
                    public void onCompleted() {
                        LogsOut.i(TAG, "searchSimilarGenre onCompleted-" + resultList.size());
                        if (!ListUtil.isEmpty(resultList)) {
                            List<Map<String, String>> originList = resultList;
                            // When there are more than 10 matches, the list is shuffled and the
                            // first 10 are kept. For example, 25 matches give 10 random ones. With
                            // 10 or fewer, the original order is kept.
                            if(resultList.size() > 10) {
                                Collections.shuffle(resultList);
                                originList = resultList.subList(0,10);
                            }
                            Observable.just(originList)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(list -> {
                                        // The adapter is built on the main thread and only while
                                        // the activity is alive, because this result arrives
                                        // asynchronously.
                                        if (!isFinishing() && getContext(PremiumVodPlayerActivity.this) != null) {
                                            PremiumPlayerRecommendAdapter adapter = new PremiumPlayerRecommendAdapter(getContext(PremiumVodPlayerActivity.this), list);
                                            adapter.setSeriesType(PremiumVodPlayerActivity.this.isSeriesOrSeriesRecType());
                                            getRvRecommends(PremiumVodPlayerActivity.this).setAdapter(adapter);

                                            // Picking a recommendation switches the current
                                            // channel and starts it from episode 0, part 0. The
                                            // presenter is created lazily before the new series
                                            // detail is requested.
                                            adapter.setOnItemClickListener((adapter1, view, position) -> {
                                                setCurChannel(PremiumVodPlayerActivity.this, (Map<String, String>) list.get(position));
                                                setIntentName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                                                String seriesId = getCurChannel(PremiumVodPlayerActivity.this).get("series_id");
                                                setSeriesPositionBySeriesId(seriesId);
                                                seriesPosition = 0;
                                                partPosition = 0;
                                                seriespartselectedposition = 0;
                                                if (getSeriesDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                                                    setSeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor()));
                                                }
                                                getSeriesDetailPresenter(PremiumVodPlayerActivity.this).getSeriesDetail(seriesId);
                                            });
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Map<String, String> map) {
                        if (map != null) {
                            resultList.add(map);
                        }
                    }
                });
    }

    /**
     * Any pending progress message is removed first, so only the latest playProgress reaches the
     * handler.
     */
    private void sendMsgShowProgress() {
        mHandler.removeMessages(1);
        Message msg = new Message();
        msg.obj = playProgress;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }
    /**
     * Null or empty paths are ignored. The surface is hidden and loading shown before the liveness
     * check, so a finishing activity can be left in the loading state.
     */
    private void setDateSource(final String path) {
        LogsOut.i(TAG, "loadVideo setVideoPath " + path);

        if ((path == null) || ("".equals(path))) {
            return;
        }
        hideSurfaceVisiable();//隐藏视图
        showLoading();
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        // The P2P lookup runs off the UI thread. Playback itself is handed to p2pHandler as what =
        // 0 with the proxy URL when P2P is on, otherwise with the path. oldTime1 is reset just
        // before the hand-off so later timing starts from that point.
        new Thread(new Runnable() {
            @Override
            public void run() {
                oldTime1 = System.currentTimeMillis();
                String proxyUrl = path;
                if(getLast(PremiumVodPlayerActivity.this).getBoolean("open_vod_p2p",true)) {
                    // Whatever the proxy lookup returns, even null, is posted. p2pHandler skips
                    // null or empty values.
                    proxyUrl = AlraVo.getInstance().parseStreamUrl(path);
                    LogsOut.v(TAG, "p2p setVideoPath->proxyUrl=" + proxyUrl);
                    LogsOut.v(TAG, "设置proxyUrl耗时1：" + (System.currentTimeMillis() - oldTime1));
                }
                oldTime1 = System.currentTimeMillis();
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = proxyUrl;
                p2pHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Finds the first entry with a matching series_id. channel_number is 1-based and position is
     * 0-based, so index 4 gives channel_number 5. If nothing matches, both keep their old values.
     */
    private void setSeriesPositionBySeriesId(String series_id) {
        for (int i = 0; i < per_channel_group.size(); ++i) {
            final Map<String, String> bean = per_channel_group.get(i);
            String seriesId = bean.get("series_id");
            if (!TextUtils.isEmpty(seriesId) && seriesId.equals(series_id)) {
                channel_number = i + 1;
                position = i;
                break;
            }
        }
    }

    /**
     * The isShowContinuationDialog flag makes this run at most once. The lookups run on io, and
     * the saved record is offered for resuming on the main thread.
     */
    private void shouldSaveSeriesDao() {//推荐-返回后弹窗记录
        LogsOut.v(TAG, "shouldSaveSeriesDao");
        if (isShowContinuationDialog) {//显示推出提示弹窗
            isShowContinuationDialog = false;
            RecentlyDAO_premiumSerials dao = new RecentlyDAO_premiumSerials(mContext);
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(v -> hasSavedSeries(dao, v))
                    .map(b -> querySavedSeries(dao, b))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showSavedSeriesContinue);
        }
    }

    /**
     * This is the VOD counterpart of shouldSaveSeriesDao. It also runs at most once.
     */
    private void shouldSaveVodDao() {//点播-返回后弹窗记录
        if (isShowContinuationDialog) {//显示推出提示弹窗
            isShowContinuationDialog = false;
            RecentlyDAO_premiumVOD dao = new RecentlyDAO_premiumVOD(mContext);
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(v -> hasRecentVodRecord(dao, v))
                    .map(b -> queryRecentVodRecord(dao, b))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showRecentVodContinuation);
        }
    }

    /**
     * Positions under 3000 ms (3 seconds) are treated as not worth resuming, so no dialog is
     * shown.
     */
    private void showContinuationDialog(final String name, final int progress, final int partPosition, final int episodePosition) {
        if (progress < 3000) {
            return;
        }
        // The dialog closes itself after 10 seconds. Both buttons unsubscribe the timer.
        Subscription subscription = Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dismissContinuationDialog);

        // The dialog is built on every call, so its text and positions are those of this call.
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        // The message is the resume text built by the caller: the start time and, for series, the
        // episode and season lines.
        builder.setTitle(R.string.dialog_tips);
        builder.setMessage(name);
        // "Start from begin" only closes the dialog: playback has already started at 0.
        builder.setPositiveButton(R.string.start_from_begin, (dialog1, which) -> onContinuationCanceled(subscription, dialog1, which));
        // Continue jumps to the saved position, or to the saved season and episode, through
        // onContinuationConfirmed.
        builder.setNegativeButton(R.string.continue_play, (dialog1, which) -> onContinuationConfirmed(subscription, progress, partPosition, episodePosition, dialog1, which));
        myContinuationDialog = builder.create();

        if (!myContinuationDialog.isShowing()) {
            myContinuationDialog.show();
        }
    }

    /**
     * The toast is posted to the UI thread, so this can be called from player or network threads.
     * Nothing is shown once the activity is finishing.
     */
    private void showHttpErrorToast(int code) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> showHttpErrorToastOnUi(code));
    }

    /**
     * Resets the buffer label to 0% and starts the once-per-second speed updates while loading.
     */
    private void showLoading() {
        rlLoading.setVisibility(View.VISIBLE);
        tvBuffer.setText("0%");
        refreshRateStart();
    }

    /**
     * The controls are shown only in fullscreen. Focus goes to the seek bar so key input seeks,
     * and the auto-close timer is restarted.
     */
    private void showMedia_control() {
        if (!isFullscreen) return;
        showMediaInfo();
        seekBarTime.setFocusable(true);
        seekBarTime.requestFocus();
        delay_close_media_contral();
    }

    /**
     * The media controls are closed first so the menu and the controls never overlap.
     */
    private void showMenu() {
        if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
            closeMedia_control();
        }
        showSubtitleAndAudios();
        rl_Animation(mMenuParent);
        mMenuParent.setVisibility(View.VISIBLE);
        mMenuParent.requestFocus();
        // Series types restore the selected part, which sets focus there. Other types send focus
        // to the fullscreen item.
        if (isSeriesOrSeriesRecType()) {
            refreshSeriesPartEpisode();
        } else {
            LogsOut.v(TAG, "强制获得焦点");
            mMenuScreenFull.requestFocus();
        }
    }

    /**
     * This dialog only offers exit, because nothing is left to play.
     */
    private void showPlayAllFinishDialog(final String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMsg);
        builder.setTitle(getString(R.string.dialog_tips));
        builder.setNegativeButton(R.string.exit, this::onPlayAllFinishConfirmed);
        Dialog alertDialog = builder.create();
        alertDialog.show();

        // WRAP_CONTENT keeps the dialog only as tall as its text.
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Finish prompt without a countdown. It is used when media_next passes a season's last episode
     * and when a plain movie or kids title ends.
     */
    private void showPlayFinishDialog(final String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMsg);
        builder.setTitle(getString(R.string.dialog_tips));
        // OK moves to the first episode of the next season, or to the next item.
        builder.setPositiveButton(getString(R.string.dialog_ok_str), this::onPlayFinishContinue);
        builder.setNegativeButton(R.string.exit, this::onPlayFinishExit);
        final Dialog alertDialog = builder.create();
        alertDialog.show();

        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * mTime starts a 10-step countdown driven by runnable_playFinishAutoTime, first posted after
     * 1000 ms. Both buttons remove the runnable so it cannot fire after the dialog is dismissed.
     */
    private void showPlayFinishDialogAutoTime(String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMsg);
        builder.setTitle(getString(R.string.dialog_tips));
        builder.setPositiveButton(getString(R.string.dialog_ok_str), this::onPlayFinishAutoTimeContinue);
        builder.setNegativeButton(R.string.exit, this::onPlayFinishAutoTimeExit);
        playFinishAutoTimeDialog = builder.create();
        playFinishAutoTimeDialog.show();

        WindowManager.LayoutParams layoutParams = playFinishAutoTimeDialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        playFinishAutoTimeDialog.getWindow().setAttributes(layoutParams);
        mTime = 10;
        if (handler_res == null) {
            handler_res = new Handler();
        }
        handler_res.postDelayed(runnable_playFinishAutoTime, 1000);
    }

    /**
     * A "close subtitle" entry is appended last, and only when subtitles exist. The last position
     * therefore always means "off". This adds to the list that getSubtitles returned.
     */
    private void showSubtitleAndAudios() {
        List<String> subs = getSubtitles(mMediaPlayer);
        if (!subs.isEmpty()) {
            LogsOut.v(TAG, "subtitles " + subs);
            subs.add(getString(R.string.subtitle_close));
        }
        // GridViewSynopsisPartAdapter shows plain text entries. Here it lists subtitle names and
        // then audio language names.
        GridViewSynopsisPartAdapter adapter = new GridViewSynopsisPartAdapter(this, subs);
        mMenuSubtitleGridView.setAdapter(adapter);
        mMenuSubtitleGridView.setFocusable(true);
        int sIndex = getCurrSubtitleIndex();
        if (!subs.isEmpty()) {
            // When subtitles are turned off, the "close" entry at size - 1 is shown as selected
            // instead of the track index.
            if (mMediaPlayer.getIsCloseSubtitle()) {
                adapter.setSelectedPosition(subs.size() - 1);
            } else adapter.setSelectedPosition(sIndex);
        } else adapter.setSelectedPosition(sIndex);
        // The click handler captures subs with the close entry already added, so its last position
        // stays the off switch.
        mMenuSubtitleGridView.setOnItemClickListener((parent, view, position, id) -> onSubtitleItemClicked(subs, adapter, parent, view, position, id));

        List<String> langs = getAudioLanguages(mMediaPlayer);
        GridViewSynopsisPartAdapter adapter1 = new GridViewSynopsisPartAdapter(this, langs);
        mMenuAudioSwitchGridView.setAdapter(adapter1);
        mMenuAudioSwitchGridView.setFocusable(true);
        // The audio grid marks the current track's index among audio tracks. With no audio tracks
        // the index is 0 and no row exists to mark.
        int aIndex = getCurrAudioIndex();
        adapter1.setSelectedPosition(aIndex);
        mMenuAudioSwitchGridView.setOnItemClickListener((parent, view, position, id) -> onAudioItemClicked(adapter1, parent, view, position, id));
    }
    /**
     * Message 2 is sent to mHandler even when mMediaPlayer is null.
     */
    private void showSurfaceVisiable() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVisibility(View.VISIBLE);
        }
        mHandler.sendEmptyMessage(2);
    }

    // 按集号排序
    private void sort(List<Map<String, String>> result) {
        // Sorts in place, so every adapter holding this list sees the new order after its next
        // redraw.
        Collections.sort(result, PremiumVodPlayerActivity::compareBySeriesNum);
    }

    static JointvPremiumPlayerBinding getBinding(PremiumVodPlayerActivity activity) {
        return activity.binding;
    }

    static boolean checkSeriesOrSeriesRecType(PremiumVodPlayerActivity activity) {
        return activity.isSeriesOrSeriesRecType();
    }

    static Runnable getCloseMediaControlRunnable(PremiumVodPlayerActivity activity) {
        return activity.close_media_control_runnable;
    }

    static void callNotifyVodRecommends(PremiumVodPlayerActivity activity, List list) {
        activity.notifyVodRecommends(list);
    }

    static Handler getCloseMediaControlHandler(PremiumVodPlayerActivity activity) {
        return activity.close_media_control_runnable_handler;
    }

    static void callOnSeriesItemClicked(PremiumVodPlayerActivity activity, int index) {
        activity.onSeriesItemClicked(index);
    }

    static Handler getCloseSynopsisSeriesHandler(PremiumVodPlayerActivity activity) {
        return activity.close_re_Synopsis_series_handler;
    }

    static void callOnSeriesPartClicked(PremiumVodPlayerActivity activity, int index) {
        activity.onSeriesPartClicked(index);
    }

    static Runnable getCloseSynopsisSeriesRunnable(PremiumVodPlayerActivity activity) {
        return activity.close_re_Synopsis_series_runnable;
    }

    static void callRefresh(PremiumVodPlayerActivity activity) {
        activity.refresh();
    }

    static TextView getFlowRate(PremiumVodPlayerActivity activity) {
        return activity.flow_rate;
    }

    @Override
    public void onClick(View view) {

        // Handles clicks from the control bar and the menu. Each case must match an id wired in
        // initView or initListener, or in the layout.
        switch (view.getId()) {
            case R.id.pre:
                media_pre();
                break;

            case R.id.next:
                media_next();
                break;
            case R.id.start_pause:
                media_start_pause();
                break;

            case R.id.stop:
                media_stop();
                break;
            case R.id.changeSize:
                // size_flag cycles through 0 to 5 and goes back to 0 after 5.
                size_flag++;
                if (size_flag > 5) {
                    size_flag = 0;

                }
                break;
            case R.id.rate_fast:
                media_fast_forward();
                break;
            case R.id.rate_rewind:
                media_fall_back();
                break;

            //底部button
            case R.id.tv_menu_scrceen_radio_full:
                // Screen rate codes: full screen is 0, 16:9 is 1 and 4:3 is 2.
                setScreenRate(0);
                break;
            case R.id.tv_menu_scrceen_radio_4_3:
                setScreenRate(2);
                break;
            case R.id.tv_menu_scrceen_radio_16_9:
                setScreenRate(1);
                break;
            case R.id.tv_menu_lock:
            case R.id.tv_menu_feedback:
                showFeedBackDialog();
                break;

            case R.id.tv_menu_sleep:
                startSleepActivity();
                break;
            case R.id.tv_menu_hide:
                showFeedBackDialog();
                break;

            case R.id.tv_menu_speedtest:
                // With background play off, onStop releases the player while the speed test covers
                // this screen.
                Intent intent_speedtest = new Intent();
                intent_speedtest.setClass(this, SpeedTestActivity.class);
                startActivity(intent_speedtest);
                break;

        }

    }

    public void media_start_pause(){
        LogsOut.i("PremiumVodPlayerActivity","media_start_pause");
        // When the controls are hidden, the first press only shows them. Play and pause act only
        // while the controls are visible.
        if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE){
            if (isPause) {
                isPause = false;
                mediaStart();
                delay_close_media_contral();
                Toast.makeText(mContext, "start", Toast.LENGTH_SHORT).show();
            } else {
                isPause = true;
                // Pausing goes straight to the player. Resuming goes through mediaStart, so the
                // progress messages start again.
                mMediaPlayer.pause();
                Toast.makeText(mContext, "pause", Toast.LENGTH_SHORT).show();
            }
        }else {
            showMedia_control();
        }
    }

    public void mediaStart() {
        mMediaPlayer.start();
        // Message 2 starts the progress updates again after playback resumes.
        mHandler.sendEmptyMessage(2);
    }

    public void media_pre() {
        LogsOut.v("PremiumVodPlayerActivity","上一个");
        if (isSeriesOrSeriesRecType()) {
            // Only the episode inside the current season moves. partPosition and the adapters'
            // play marks stay as they are.
            int partPos = seriesPosition;
            // Going back from the first episode wraps to the last one. With 10 episodes,
            // seriesPosition goes from 0 to 9.
            if (partPos - 1 < 0) {
                partPos = seriesList.size();
            }
            seriesPosition = partPos - 1;
            PlayByPremiumSerialsNumber();

        } else if(isRecommendsType()) {
            // Recommendation and history movie lists return before the control bar is shown, so
            // the key has no visible effect for them.
            return;
        } else if(isHistoryVodType()) {
            return;
        }else {

            // Movie lists wrap too. Going back from index 0 selects per_channel_group.size() - 1.
            forcus = position - 1;
            if (forcus < 0) {
                forcus = per_channel_group.size() - 1;
            }

            playNextVod();

        }

        // Changing the item clears the paused state so the controls match the new playback.
        if (isPause) isPause = false;
        showMedia_control();


    }
    public void media_next() {
        if (isSeriesOrSeriesRecType()) {
            // Past the last episode of a part there is no auto-advance. On the last part the
            // all-finished dialog shows; otherwise isNextPart is set and the part-finished dialog
            // shows.
            if (seriesPosition + 1 >seriesList.size() -1) {
                // Example: with seriesPart ["1","2"] and partPosition 0 on its last episode,
                // isNextPart is set and the prompt starts with "S1". On partPosition 1 the
                // all-finished dialog appears instead.
                if (partPosition == seriesPart.size() - 1) {
                    showPlayAllFinishDialog(getString(R.string.play_over_all));
                } else {
                    isNextPart = true;
                    showPlayFinishDialog("S" + seriesPart.get(partPosition) + " " +getString(R.string.play_over));
                }
            } else {
                // The pre-increment stores the new index in seriesPosition before
                // onSeriesItemClicked plays it and moves the marks.
                onSeriesItemClicked(++seriesPosition);
            }
        } else if(isRecommendsType()) {
            return;
        } else if(isHistoryVodType()) {
            return;
        }else {
            // Going forward past the end of the list wraps to index 0.
            forcus = position + 1;
            if (forcus > per_channel_group.size() - 1) {
                forcus = 0;
            }

            playNextVod();

        }
        if (isPause) isPause = false;
        showMedia_control();

    }
    /**
     * Stop only pauses. The player keeps its source and position, and the control bar stays
     * visible.
     */
    public void media_stop() {
        showMedia_control();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            isPause = true;
            mMediaPlayer.pause();
        }
    }

    public void mediaFastForward() {
        LogsOut.v("PremiumVodPlayerActivity", "mediaFastForward(),playProgress="+playProgress);
        isSeeking = true;
        if (mHandler!=null) {
            // Message 2 is cancelled while seeking so the progress updater does not move the bar
            // back under the user.
            mHandler.removeMessages(2);
        }

        if (seekBarTime!=null) {
            // orgTimeMillisTime marks where this run of presses started. It is only taken when it
            // is 0, so every press in the run measures from the same point.
            if (orgTimeMillisTime <= 0){
                orgTimeMillisTime = seekBarTime.getProgress();
            }
            LogsOut.v("PremiumVodPlayerActivity", "右拉动orgTimeMillisTime="+orgTimeMillisTime);
            long lastTimeMillisTime = seekBarTime.getProgress();
            long space = 5000;
            // Steps start at 5000 and grow to 20000 once the bar is 25000 or more ahead of where
            // this seek began. Starting at 60000, presses give 65000, 70000, 75000, 80000, 85000,
            // then 105000.
            if((lastTimeMillisTime - orgTimeMillisTime)>=25000){
                space = 20000;
            }
            LogsOut.v("PremiumVodPlayerActivity", "右拉动lastTimeMillisTime="+lastTimeMillisTime);
            playProgress = lastTimeMillisTime + space;
            // The target never passes the bar's maximum.
            if (playProgress >= seekBarTime.getMax()) {
                playProgress = seekBarTime.getMax();
            }
            LogsOut.v("PremiumVodPlayerActivity", "右拉动currentTimeMillisTime="+playProgress);
            // The long target becomes an int through its decimal text, which works only while the
            // value fits in an int.
            seekBarTime.setProgress(Integer.parseInt(""+playProgress));
        }
    }

    public void mediaFallBack() {
        LogsOut.v("PremiumVodPlayerActivity", "media_fall_back(),playProgress="+playProgress);
        isSeeking = true;
        if (mHandler!=null) {
            mHandler.removeMessages(2);
        }

        if (seekBarTime!=null) {
            if (orgTimeMillisTime <= 0){
                orgTimeMillisTime = seekBarTime.getProgress();
            }
            long lastTimeMillisTime = seekBarTime.getProgress();
            long space = 5000;
            // This mirrors the fast-forward step. Once the bar has moved back 25000 or more from
            // the start point, each press jumps 20000 instead of 5000.
            if((orgTimeMillisTime - lastTimeMillisTime)>=25000){
                   space = 20000;
            }
            playProgress = lastTimeMillisTime - space;
            // Clamped at 0. Going 5000 back from 3000 lands at 0, not at -2000.
            if (playProgress <= 0) {
                playProgress = 0;
            }
            seekBarTime.setProgress(Integer.parseInt(""+playProgress));
        }
    }


    public void media_fall_back() {
        // Steps back a fixed 5000 from the playing position and stops at 0.
        LogsOut.v("PremiumVodPlayerActivity", "media_fall_back(),playProgress="+playProgress);
        playProgress = mMediaPlayer.getCurrentPosition() - 5000;
        if (playProgress < 0) {
            playProgress = 0;
        }
        showMedia_control();

        // Message 1 seeks and starts the player, so a paused player resumes at the new spot.
        sendMsgShowProgress();
    }

    /**
     * playProgress is clamped to the current duration, so it never points past the end.
     */
    public void media_fast_forward() {
        LogsOut.v("PremiumVodPlayerActivity", "media_fast_forward(),playProgress="+playProgress);
        playProgress = mMediaPlayer.getCurrentPosition() + 5000;
        if (playProgress > mMediaPlayer.getDuration()) {
            playProgress = mMediaPlayer.getDuration();
        }
        showMedia_control();

        sendMsgShowProgress();
    }

    public void mediaSeekedPlay(){
        LogsOut.v("PremiumVodPlayerActivity", "mediaSeekedPlay(),max="+ seekBarTime.getMax()+";playProgress="+playProgress);
        isSeeking = false;
        if (mMediaPlayer!=null && seekBarTime!=null) {
            // A seek only happens when the bar max is above 100 and the target lies in (0, max]. A
            // target of exactly 0 is not sought.
            if (seekBarTime.getMax() > 100) {
                if (playProgress > 0 && playProgress <= seekBarTime.getMax()) {
                    if (mMediaPlayer != null) {
                        // The player is paused around the seek and started afterwards, and isPause
                        // is cleared so the play toggle agrees.
                        mMediaPlayer.pause();
                    }
                    LogsOut.v("PremiumVodPlayerActivity", "视频进度跳转到："+playProgress);
                    mMediaPlayer.seekTo((int) playProgress);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.start();
                        isPause = false;
                    }
                    // Both values are reset so the next run of presses takes a fresh start point
                    // and begins again at the 5000 step.
                    orgTimeMillisTime = 0;
                    playProgress = 0;
                }
            }
        }
        // Any pending message 2 is dropped before one is sent, so only one progress update stays
        // queued.
        if (mHandler!=null) {
            mHandler.removeMessages(2);
            Message msg = mHandler.obtainMessage();
            msg.what = 2;
            mHandler.sendMessage(msg);
        }

    }

    /**
     * close_media_control is reset to 0, and the old callback is removed before posting. This
     * keeps a single close countdown running even when this is called again.
     */
    public void delay_close_media_contral(){
        if (close_media_control_runnable_handler != null) {           //第二次启动，上一次关闭media_control runnable还存在
            close_media_control = 0;
            close_media_control_runnable_handler.removeCallbacks(close_media_control_runnable);
            close_media_control_runnable_handler.post(close_media_control_runnable);
        }
    }

    /*
    存在por音轨时自动切换到该音轨
     */
    public void autoSetPorAudio(){
        List<String> audio_list = getAudioLanguages(mMediaPlayer);
        // Only the first track whose language is exactly "por" is selected, and the loop stops
        // there. If no track matches, the audio is left as it is.
        for (int i = 0; i < audio_list.size(); i++) {
            if (audio_list.get(i).equals("por")) {
                LogsOut.v("PremiumVodPlayerActivity", "存在por音频，去切换" );
                setAudioSwitch(i);
                break;
            }
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // The percentage shown never goes above 100.
        int bufferPercent = percent >= 100 ? 100 : percent;
        tvBuffer.setText("Loading..." + bufferPercent + "%");
    }


    /**
     * Shows the whole text of the tapped TextView in a dialog, so a name cut off in the panel can
     * be read. Any other kind of view is ignored.
     */
    public void onClickName(View v) {
   if(v instanceof TextView){
       TextView tv = (TextView)v;
       new AlertDialog.Builder(mContext)
               .setTitle(getString(R.string.program))
               .setMessage(tv.getText())
               .setPositiveButton(R.string.dialog_cancel_str, PremiumVodPlayerActivity::cancelNameDialog)
               .create()
               .show();
   }
    }
    /**
     * Does the same for the plot text.
     */
    public void onClickPlot(View v) {
    if((v instanceof TextView)){
        TextView tv = (TextView)v;
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.plot))
                .setMessage(tv.getText())
                .setPositiveButton(R.string.dialog_cancel_str, PremiumVodPlayerActivity::cancelPlotDialog)
                .create()
                .show();
    }
    }
    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.i("PremiumVodPlayerActivity","onCompletion");
        hideLoading();
        // A completion that follows an error only clears the flags. isError is consumed here, so
        // the next real completion is handled normally.
        if (isError) {
            isEnded = false;
            isError = false;
        } else {
            isEnded = true;
        }

        if (isEnded) {
            // The bar is pinned to the full duration so it shows as finished before the player is
            // released.
            seekBarTime.setProgress(mMediaPlayer.getDuration());
            //非后台播放时
            if (!mMediaPlayer.isBackgroundPlayEnabled()) {
                // After release the player needs a new setVideoPath, which the next play request
                // supplies through setDateSource and p2pHandler.
                mMediaPlayer.stopPlayback();
                mMediaPlayer.release(true);
                mMediaPlayer.stopBackgroundPlay();
            } else {
                mMediaPlayer.enterBackground();
            }
            isEnded = true;
            if (isSeriesOrSeriesRecType()) {
                int partPos = seriesPosition;
                String partName = "";
                //判断结束是否为最后一首
                if (partPos == seriesList.size() - 1 &&
                        partPosition == seriesPart.size() - 1) {
                    showPlayAllFinishDialog(getString(R.string.play_over_all));
                } else {
                    // An episode other than the last one gets the plain finished prompt. The last
                    // episode of a part that is not last sets isNextPart and names that part in
                    // the prompt.
                    if (partPos != seriesList.size() - 1) {
                        isNextPart = false;
                        partName = getString(R.string.play_over);
                        showPlayFinishDialogAutoTime(partName);
                    } else {
                        isNextPart = true;
                        partPos = partPosition;
                        partName = "S" + seriesPart.get(partPos) + " " + getString(R.string.play_over);
                        showPlayFinishDialogAutoTime(partName);
                    }
                }

            } else if(isRecommendsType()) {
            } else if(isHistoryVodType()) {
                // Recommendation types fall into the empty branch above and get no dialog. History
                // movies get only the exit dialog, because their list is not stepped through.
                showPlayAllFinishDialog(getString(R.string.play_over_all));
            }else {
                // A plain movie or kids title offers the next item in the list.
                isNextPart = false;
                showPlayFinishDialog(getString(R.string.play_over));
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.jointv_premium_player);
            // Volume keys adjust the media stream while this screen is in front.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext = this;
        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // finish() only schedules the close, so the rest of onCreate still runs.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            finish();
        }
        //获取锁屏标志
        mLast = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        // The child lock counts as on when the preference has never been set.
        isOpenChildLock = mLast.getBoolean("isOpenChildLock", true);

        // mCurrentIntentType and mIntentName must be set here because initView reads both.
        mCurrentIntentType = getIntent().getStringExtra("INTENT_KEY_PREMIUM");
        mIntentName = getIntent().getStringExtra("name");

        channel_number  = getIntent().getIntExtra("channelNumber", 0);
        // channelNumber is 1-based and position is its 0-based list index, so channel 1 maps to
        // index 0; a missing extra (0) or any negative number is clamped to 0 rather than going
        // out of range.
        position =	(channel_number -  1) < 0 ?  0 : channel_number -  1 ;
            LogsOut.v("PremiumVodPlayerActivity", "mCurrentIntentType    " + mCurrentIntentType);

        // A null type is treated the same as the mixed "premiumAlls" entry, so the real type has
        // to be worked out from the map passed in "current".
        if (mCurrentIntentType == null||mCurrentIntentType.equalsIgnoreCase("premiumAlls")){
            LogsOut.v("PremiumVodPlayerActivity", "混合进来    " );
            Map<String,String> current = ( Map<String,String>)getIntent().getSerializableExtra("current");
            if(null != current){
                // mIntentName is taken from the map, so the favourite, lock and history lookups
                // use the real title.
                mIntentName = current.get("name");
                String series_id = current.get("series_id");

                Set<Map.Entry<String, String>> entries = current.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    LogsOut.v("PremiumVodPlayerActivity", "name=" + entry.getKey() + ";channel_number=" + entry.getValue());
                }

                // channel_type picks the type. An unknown or null value, or a list that is not
                // available, leaves mCurrentIntentType as it arrived.
                String channel_type = current.get("channel_type");

                   // The mixed entry is rewritten into the matching single-type intent and the
                   // shared current list is switched to that type's list, so the later
                   // isVodType/isSeriesType/isKidsType branches pick up the right list.
                   if("Movie".equalsIgnoreCase(channel_type)&& JoinTvProduct.getMovieChannelList() !=null){
                    mCurrentIntentType= "premiumVod";
                    // indexOf matches by map equality; if the entry is not in the list, indexOf
                    // gives -1, so channel_number becomes 0 and position is clamped to 0, as for
                    // a missing channelNumber extra.
                    channel_number  = JoinTvProduct.getMovieChannelList().indexOf(current)+1;
                    position =	(channel_number -  1) < 0 ?  0 : channel_number -  1 ;
                       JoinTvProduct.setCurChannelList(JoinTvProduct.getMovieChannelList());
                }else if("Series".equalsIgnoreCase(channel_type)&&JoinTvProduct.getSeriesChannelList()!=null){
                    mCurrentIntentType  ="premiumSerials";
                    channel_number  = JoinTvProduct.getSeriesChannelList().indexOf(current)+1;
                    position =	(channel_number -  1) < 0 ?  0 : channel_number -  1 ;
                       JoinTvProduct.setCurChannelList(JoinTvProduct.getSeriesChannelList());
                }else if("Kids".equalsIgnoreCase(channel_type)&&JoinTvProduct.getKidsChannelList()!=null){
                    mCurrentIntentType  ="premiumKids";
                    channel_number  = JoinTvProduct.getKidsChannelList().indexOf(current)+1;
                    position =	(channel_number -  1) < 0 ?  0 : channel_number -  1 ;
                    JoinTvProduct.setCurChannelList(JoinTvProduct.getKidsChannelList());
                }

                LogsOut.v("PremiumVodPlayerActivity", "重新定位：name="+mIntentName+";channel_number="+channel_number);

            }
        }


        // The views must exist before the branches below, because they set the visibility of
        // mPSseries and mPSpart.
        initView();
        // initP2PView reads mLast, which was opened above.
        initP2PView();
        initListener();
        // Player listeners are registered before any detail request can lead to a play request.
        initPlay();

        // The handler is bound to the creating thread's looper, which is the main thread here, so
        // message 3 can hide the info bar from a UI callback.
        localMsgHandler = new LOCALMessageHandler(Looper.myLooper());

        // In each recommendation and history branch below, the name from the intent is looked up
        // by exact match; if nothing matches, playback falls back to the first entry (position 0,
        // channel 1).
        if(isRecVodType()){
            LogsOut.v("PremiumVodPlayerActivity", "电影推荐进来    " );
            // The activity steps through this recommendation list, so position indexes the list
            // itself.
            per_channel_group =	JoinTvProduct.getMovieRecommendList();
            String intentName = getIntent().getStringExtra("name");
            position = 0;
            channel_number = 1;
            if(!ListUtil.isEmpty(per_channel_group)){
                for (int i = 0; i < per_channel_group.size(); i++) {
                    String name = per_channel_group.get(i).get("name");
                    if(!TextUtils.isEmpty(name)&&name.equals(intentName)){
                        position = i;
                        channel_number = i + 1;
                        break;
                    }
                }
                // This is reached only for a non-empty list, so index 0 always exists when no name
                // matched.
                mCurChannel = per_channel_group.get(position);
                String stream_id =	 mCurChannel.get("stream_id");
                movieDetailPresenter = new MovieDetailPresenter(this,new MovieDetailInteractor());
                movieDetailPresenter.getMovieDetail(stream_id);
            }

        }else  if(isRecKidsType()){
            LogsOut.v("PremiumVodPlayerActivity", "儿童推荐进来    " );
            per_channel_group =	JoinTvProduct.getKidsRecommendList();
            String intentName = getIntent().getStringExtra("name");
            position = 0;
            channel_number = 1;
            if(!ListUtil.isEmpty(per_channel_group)){
                for (int i = 0; i < per_channel_group.size(); i++) {
                    String name = per_channel_group.get(i).get("name");
                    if(!TextUtils.isEmpty(name)&&name.equals(intentName)){
                        position = i;
                        channel_number = i + 1;
                        break;
                    }
                }
                mCurChannel = per_channel_group.get(position);
                String stream_id =	 mCurChannel.get("stream_id");
                movieDetailPresenter = new MovieDetailPresenter(this,new MovieDetailInteractor());
                movieDetailPresenter.getMovieDetail(stream_id);
            }

        }else  if(isHistorySeriesType() || isHistoryVodType()){
            LogsOut.v("PremiumVodPlayerActivity", "历史或者喜好分组进来" );
            // History and favourites pass the whole list in the "current" extra, and the selected
            // item is found by its name.
            per_channel_group = (List<Map<String, String>>) getIntent().getSerializableExtra("current");

            String intentName = getIntent().getStringExtra("name");
            position = 0;
            channel_number = 1;
            if(!ListUtil.isEmpty(per_channel_group)){
                for (int i = 0; i < per_channel_group.size(); i++) {
                    String name = per_channel_group.get(i).get("name");
                    if(!TextUtils.isEmpty(name)&&name.equals(intentName)){
                        position = i;
                        channel_number = i + 1;
                        break;
                    }
                }
                mCurChannel = per_channel_group.get(position);

                // A null entry in the list skips both detail requests, so no detail is loaded and
                // the info texts keep their defaults.
                if(isHistorySeriesType() && mCurChannel != null ){
                    mPSseries.setVisibility(View.VISIBLE);
                    mPSpart.setVisibility(View.VISIBLE);
                    String id =	 mCurChannel.get("series_id");
                    seriesDetailPresenter = new SeriesDetailPresenter(this,new SeriesDetailInteractor());
                    seriesDetailPresenter.getSeriesDetail(id);
                }else if(isHistoryVodType() && mCurChannel != null ){
                    mPSseries.setVisibility(View.GONE);
                    mPSpart.setVisibility(View.GONE);
                    String id =	 mCurChannel.get("stream_id");
                    movieDetailPresenter = new MovieDetailPresenter(this,new MovieDetailInteractor());
                    movieDetailPresenter.getMovieDetail(id);
                }
            }

        }else  if(isRecSeriesType()){
            LogsOut.v("PremiumVodPlayerActivity", "电视剧推荐进来    " );
            per_channel_group =	JoinTvProduct.getSeriesRecommendList();
            mPSseries.setVisibility(View.VISIBLE);
            mPSpart.setVisibility(View.VISIBLE);
            // Only this branch wraps the lookup in a try, so a failure in building the request is
            // logged and the activity stays open with nothing loaded.
            try {
                String intentName = getIntent().getStringExtra("name");
                position = 0;
                channel_number = 1;
                if(!ListUtil.isEmpty(per_channel_group)){
                    for (int i = 0; i < per_channel_group.size(); i++) {
                        String name = per_channel_group.get(i).get("name");
                        if(!TextUtils.isEmpty(name)&&name.equals(intentName)){
                            position = i;
                            channel_number = i + 1;
                            break;
                        }
                    }
                    mCurChannel = per_channel_group.get(position);
                    String id =	 mCurChannel.get("series_id");
                    seriesDetailPresenter = new SeriesDetailPresenter(this,new SeriesDetailInteractor());
                    seriesDetailPresenter.getSeriesDetail(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else  if(isVodType()){
            LogsOut.v("PremiumVodPlayerActivity", "电影进来    " );
            // Plain types use the shared current list, set by the caller or by the mixed-entry
            // branch above, at the position taken from channelNumber.
            per_channel_group = JoinTvProduct.getCurChannelList();

            // The size check stops the shared list from being read past its end when channelNumber
            // is larger than the list.
            if(!ListUtil.isEmpty(per_channel_group)&&per_channel_group.size()>position){
                mCurChannel = per_channel_group.get(position);
                try {
                    movieDetailPresenter = new MovieDetailPresenter(this,new MovieDetailInteractor());
                    movieDetailPresenter.getMovieDetail(mCurChannel.get("stream_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else  if(isKidsType()){

            per_channel_group = JoinTvProduct.getCurChannelList();

            if(!ListUtil.isEmpty(per_channel_group)&&per_channel_group.size()>position){
                mCurChannel = per_channel_group.get(position);
                try {
                    movieDetailPresenter = new MovieDetailPresenter(this,new MovieDetailInteractor());
                    movieDetailPresenter.getMovieDetail(mCurChannel.get("stream_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else  if(isSeriesType()){
            LogsOut.v("PremiumVodPlayerActivity", "电电视剧进来    " );
            per_channel_group = JoinTvProduct.getCurChannelList();


            // Series entries are looked up by series_id, while movie and kids entries use
            // stream_id.
            if(!ListUtil.isEmpty(per_channel_group)&&per_channel_group.size()>position){
                mCurChannel = per_channel_group.get(position);

                mPSseries.setVisibility(View.VISIBLE);
                mPSpart.setVisibility(View.VISIBLE);
                try {
                    seriesDetailPresenter = new SeriesDetailPresenter(this,new SeriesDetailInteractor());
                    seriesDetailPresenter.getSeriesDetail(mCurChannel.get("series_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

        LogsOut.v("PremiumVodPlayerActivity", "mCurChannel    " + mCurChannel);
        // With no entry chosen, name and plot are left at their layout defaults.
        if(null!=mCurChannel){
            String name = mCurChannel.get("name");
            // Name and plot are shown at once from the list entry, before the detail request
            // answers.
            mPVodInfoName.setText(mCurChannel.get("name"));
            mPVodInfoPlot.setText(mCurChannel.get("plot"));
        }

            // A missing network only shows a toast; the detail requests above have already been
            // sent.
            if (!NetworkUtils.isConnected()) {
                Contant.makeText(mContext, R.string.toast_network_connect_error, 0);
            }

    }

    /**
     * 净释放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogsOut.v("PremiumVodPlayerActivity", "onDestroy()");

        // Both presenters are released and set to null, so their callbacks cannot reach this
        // activity after it is gone.
        if (movieDetailPresenter != null){
            movieDetailPresenter.onDestroy();
            movieDetailPresenter = null;
        }
        if(seriesDetailPresenter != null){
            seriesDetailPresenter.onDestroy();
            seriesDetailPresenter = null;
        }
        // Only message 2 is removed from mHandler; localMsgHandler is not cleared here.
        if (mHandler != null) {
            mHandler.removeMessages(2);
        }
        // This pairs with native_profileBegin in onCreate.
        IjkMediaPlayer.native_profileEnd();
        // P2P state is released last, after the player profiling ends.
        P2PUtils.getInstance().onDestroy(mContext);
    }




    @Override
    public boolean onError(IMediaPlayer player, int framework_err, int impl_err) {
        // 这里来出来播放某个节目的错误
        LogsOut.i("PremiumVodPlayerActivity", "onError");
        // isError is set before the dialog is shown, so other code can tell a failed stream apart
        // from a stopped one.
        isError = true;
        if(mCurChannel != null){
            // position is 0-based here, while channel_number is the 1-based value.
            showErrorTipsDialog(this,position+"",mCurChannel.get("name"),impl_err+"");
        }
        // Returning false lets the player also report completion after the error.
        return false;
    }




    @Override
    public boolean onInfo(IMediaPlayer player, int what, int extra) {
        String tip = "";
        // 根据播放的信息，这里用来处理其他的事情。
        switch (what) {
            // First video frame: loading hides and the surface appears, which also restarts the
            // progress updates through message 2.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                tip = "MEDIA_INFO_VIDEO_RENDERING_START:";
                // 关闭进度条
                hideLoading();
                // 开始播放了，可以按键显示出来了。
                showSurfaceVisiable();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                tip = "MEDIA_INFO_VIDEO_TRACK_LAGGING:";
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                tip = "MEDIA_INFO_AUDIO_RENDERING_START:";
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                tip = "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra;
                break;
            // Buffering shows the loading layout again, resets the percentage label and restarts
            // the speed label.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                tip = "MEDIA_INFO_BUFFERING_START:";
                // 媒体正在缓冲，展开loading进度条。
                showLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                tip = "MEDIA_INFO_BUFFERING_END:";
                // 缓冲完成，关闭掉loading状态
                hideLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:// 网络带宽，网速方面
                tip = "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra;
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:// 低交错
                tip = "MEDIA_INFO_BAD_INTERLEAVING:";
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                tip = "MEDIA_INFO_NOT_SEEKABLE:";
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                tip = "MEDIA_INFO_METADATA_UPDATE:";
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                tip = "MEDIA_INFO_SUBTITLE_TIMED_OUT:";
                break;
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                tip = "MEDIA_INFO_UNSUPPORTED_SUBTITLE:";
                break;
            default:
                // Unlisted info codes are not logged at all.
                return false;
        }
        LogsOut.v("PremiumVodPlayerActivity",tip);
        return false;
    }

   @Override
    public void onFocusChange(View v, boolean hasFocus) {

        switch (v.getId()) {
            // 控制条按钮获得焦点时延迟关闭控制条
            case R.id.next:// 下一集
            case R.id.pre:// 上一集
            case R.id.rate_rewind:// 倒退
            case R.id.rate_fast:// 快进
            case R.id.stop:// 播放停止
            case R.id.cleanCacheButton:// 清除缓存
            case R.id.changeSize:// 切换尺寸
                if (hasFocus) {
                    // Each time a control button gains focus, the auto-close timer is pushed back,
                    // so the bar stays up while the user moves through it.
                    delay_close_media_contral();
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // 全屏且菜单未显示时切换播放/暂停
                LogsOut.i("PremiumVodPlayerActivity", "KEYCODE_ENTER " + isFullscreen);
                // When not fullscreen, or when the menu is open, returning false lets the focused
                // view handle the confirm key.
                if (isFullscreen && mMenuParent.getVisibility() != View.VISIBLE) {
                    media_start_pause();
                    return true;
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_UP:// 上媒体键
                if (isFullscreen) {
                    // UP opens the menu when no panel is showing and consumes the key; when the
                    // control bar is up it also opens the menu, but it does not consume the key,
                    // so focus can still move.
                    if (mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                        showMenu();
                        return true;
                    } else if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                        showMenu();
                    }
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_DOWN:// 下媒体键
                // DOWN is swallowed in plain fullscreen, so focus does not wander to hidden views.
                if (isFullscreen && mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                    return true;
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_LEFT:// 左媒体键
                //全屏且无面板时切换播放/暂停
                if (isFullscreen && mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                    media_start_pause();
                    return true;
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_RIGHT:// 右媒体键
                //全屏且无面板时切换播放/暂停
                if (isFullscreen && mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                    media_start_pause();
                    return true;
                }
                return false;

            case KeyEvent.KEYCODE_MENU:
                if (isFullscreen) {
                    if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                        closeMedia_control();
                    }
                    // MENU toggles the episode menu. The control bar is closed first so the two
                    // panels are never both shown.
                    if (mMenuParent.getVisibility() != View.VISIBLE) {
                        showMenu();
                    } else {
                        rl_AnimationExit(mMenuParent);
                        mMenuParent.setVisibility(View.GONE);
                        // Clearing focus from both the panel and its grid lets the grid take focus
                        // again the next time the menu opens.
                        mMenuParent.clearFocus(); // 让整个面板失去焦点，这样左面GridView可以再获得焦点
                        mMenuSeriesGridView.clearFocus();// 左面GridView面板失去触点
                    }
                }
                // MENU is still passed to the superclass after it is handled here.
                return super.onKeyDown(keyCode, event);

            // BACK unwinds one layer at a time: the feedback dialog, then the menu, then the
            // control bar, then it leaves fullscreen, and only when not fullscreen does it close
            // the activity.
            case KeyEvent.KEYCODE_BACK:
                if (isFullscreen) {
                    if (feedbackDialog != null && feedbackDialog.isShowing()) {
                        feedbackDialog.dismiss();
                        return true;
                    }
                    if (mMenuParent.getVisibility() == View.VISIBLE) {
                        rl_AnimationExit(mMenuParent);
                        mMenuParent.setVisibility(View.GONE);
                        mMenuParent.clearFocus();
                            return true;
                    } else if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                        closeMedia_control();
                    } else {
                        // This puts back the small embedded player frame. The width uses a y
                        // dimension and the height an x dimension, and these must match the
                        // layout's own values or the frame will jump when leaving fullscreen.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.y600),
                                getResources().getDimensionPixelSize(R.dimen.x340));
                        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.x50);
                        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.y20);
                        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.y30);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        mPVodPlayerLayout.setLayoutParams(layoutParams);
                        isFullscreen = false;
                        mPsyslayout.setVisibility(View.VISIBLE);
                        mPfunlayout.setVisibility(View.VISIBLE);
                        if (this.isSeriesOrSeriesRecType()) {
                            mPSseries.setVisibility(View.VISIBLE);
                            mPSpart.setVisibility(View.VISIBLE);
                            // oldseriesPosition is compared here only to write a log line; the
                            // episode list is refreshed either way.
                            if (oldseriesPosition != seriesPosition) {
                                LogsOut.i("PremiumVodPlayerActivity", "1111");
                            }
                            refreshSeriesPartEpisode();
                            // Focus goes back to where fullscreen was entered: the episode grid if
                            // it came from an episode, otherwise the fullscreen button.
                            if(isFullscreenFromEpisode){
                                isFullscreenFromEpisode = false;
                                mPSGridViewSynopsisSeries.requestFocus();
                            }else{
                                mPVodfullscrren.requestFocus();
                            }
                        } else if (this.isVodType() || isKidsType()) {
                            // The movie detail is only fetched again if the selection changed
                            // while in fullscreen. This relies on movieDetailPresenter and
                            // mCurChannel having been set in onCreate.
                            if (oldposition != position) {
                                movieDetailPresenter.getMovieDetail(mCurChannel.get("stream_id"));
                            }
                            mPVodfullscrren.requestFocus();
                        }
                    }
                } else {
                    finish();
                }
                // BACK is always consumed, including the case where the control bar is closed, so
                // it never reaches the superclass.
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Series types save first. Kids and movie types take the second branch.
        LogsOut.v("PremiumVodPlayerActivity", "onPause() ");
        // 保存记录
        if (isSeriesOrSeriesRecType()) {
            saveSeriesRecentlyDao();
        } else if (isVodOrVodRecType()) {
            saveVodRecentlyDao();
        }

        // Sends a fixed text to the LED through JoinTvProduct.
        JoinTvProduct.send_led_msg("NENU");
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // mp is used only for the log line. Everything else works on the activity's own player.
        if (mp != null) {
            LogsOut.i("PremiumVodPlayerActivity", "onPrepared");
        }
        // Audio track choice is applied at prepare time, when track info first becomes available.
        autoSetPorAudio();

        if (isVodOrVodRecType()) {
            shouldSaveVodDao();
        } else if (isSeriesOrSeriesRecType()) {
            shouldSaveSeriesDao();
        }

        // A one-shot flag set when an episode is picked to continue playing: the progress display
        // is started once for that prepare and then cleared so later prepares do not repeat it.
        if (isSelSeriesContinuePlay) {
            isSelSeriesContinuePlay = false;
            sendMsgShowProgress();
        }
        // The video view gives up focus before playback so remote key navigation goes to the
        // controls rather than the player surface.
        mMediaPlayer.setFocusable(false);
        mMediaPlayer.setFocusableInTouchMode(false);
        // start is called on every prepare, so each new source plays at once. A resume seek
        // arrives later, from the dialog or the continue flag above.
        mMediaPlayer.start();
    }

    /**
     * Values during a drag are not used. onStopTrackingTouch reads the final progress.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onReqMovieDetailFailed(int code) {
        LogsOut.e("PremiumVodPlayerActivity", " showReqMovieDetailFailed - error " + code);
        showHttpErrorToast(code);
    }

    @Override
    public void onReqMovieDetailInfo(Map<String, String> map) {
        // map must not be null, because its toString runs before the finishing check.
        LogsOut.i("PremiumVodPlayerActivity", " onReqMovieDetailInfo " + map.toString());
        if(isFinishing()){
            return;
        }
        MyLoadingDialog.dismiss();
        // The map is cleared before putAll, so keys the new detail lacks do not keep the previous
        // movie's values.
        tv_premiumvod_info_map.clear();
        tv_premiumvod_info_map.putAll(map);
        // The refresh goes through runOnUiThread, so this callback works from whatever thread the
        // presenter uses.
        runOnUiThread(() -> refreshVodInfoAndPlay());
    }

    @Override
    public void onReqMovieDetailStart() {
        LogsOut.i("PremiumVodPlayerActivity", " onReqMovieDetailStart ");
        if(isFinishing()){
            return;
        }

        runOnUiThread(() -> {
            showMovieLoading();
        });
    }

    @Override
    public void onReqSeriesDetailFailed(int code) {
        LogsOut.i("PremiumVodPlayerActivity","showReqSeriesDetailFailed-"+code);
        showHttpErrorToast(code);
    }

    @Override
    public void onReqSeriesDetailInfo(List<Map<String, String>> info) {
        LogsOut.v("PremiumVodPlayerActivity","获得剧集详情成功");
        if(isFinishing()){
            return;
        }
        if(info!=null){
            LogsOut.i("PremiumVodPlayerActivity","showReqSeriesDetailInfo-"+info.toString());
        }
        // The list is replaced, not copied; a null list would throw on the size check below.
        this.allSerise=info;
        if(allSerise.size()>0 && seriesPart.size()>0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshSeriesInfoAndPlay();
                }
            });
        }
    }

    @Override
    public void onReqSeriesDetailStart() {
        LogsOut.i("PremiumVodPlayerActivity", " onReqSeriesDetailStart ");
        if(isFinishing()){
            return;
        }
        runOnUiThread(() -> {
            showSeriesLoading();
        });
    }

    @Override
    public void onReqSeriesPartInfo(Set<String> data) {
        LogsOut.i("PremiumVodPlayerActivity", " onReqSeriesPartInfo " + (data==null ? "0":data.size()));
        if(isFinishing()){
            return;
        }
        // Episode part keys arrive as an unordered set; copying to a list and sorting gives a
        // stable episode order for the menu. A null set would throw here, although the log line
        // above tolerates null.
        seriesPart=new ArrayList<>(data);
        SortList.sortSeriesIndexList(seriesPart);

        // Episode details and part keys come from two separate requests in either order; the UI is
        // built only once both lists are non-empty, so whichever callback lands second triggers
        // the refresh.
        if(allSerise.size()>0 && seriesPart.size()>0){
            runOnUiThread(() -> {
                // This callback only closes the loading dialog. The panel and playback come from
                // onReqSeriesDetailInfo, which needs seriesPart to be filled already.
                dismissSeriesPartLoading();
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogsOut.v("PremiumVodPlayerActivity","onRestart");
        if (null != mMediaPlayer) {
            // Playback resumes when the user comes back from another screen, such as the speed
            // test.
            mediaStart();
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LogsOut.i("PremiumVodPlayerActivity","onSeekComplete");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogsOut.i("PremiumVodPlayerActivity","onStartTrackingTouch:"+seekBar.getProgress());
        // Progress updates stop while the finger drags, so the bar stays where the user puts it.
        mHandler.removeMessages(2);
        showMedia_control();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v("PremiumVodPlayerActivity","onStop()");

        if (mMediaPlayer != null)
        {
            // Without background play the player is stopped and released here; with it enabled,
            // playback keeps running and only switches to background mode. P2P streaming is
            // stopped in both cases.
            if (!mMediaPlayer.isBackgroundPlayEnabled())
            {
                mMediaPlayer.stopPlayback();
                mMediaPlayer.stopBackgroundPlay();
                mMediaPlayer.release(true);
            } else
            {
                mMediaPlayer.enterBackground();
            }
        }
        P2PUtils.getInstance().stopP2p();
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogsOut.i("PremiumVodPlayerActivity", "onStopTrackingTouch:" + seekBar.getProgress()+";playProgress="+playProgress);
        // The seek bar progress is used directly as the seek target, so its range must match the
        // player's position units.
        playProgress=seekBar.getProgress();
        mMediaPlayer.seekTo((int) playProgress);
        mediaStart();
        delay_close_media_contral();
        // Message 2 drives progress updates; it is removed while the user drags the bar and
        // restarted here after the seek.
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v("PremiumVodPlayerActivity", "onTouchEvent onTouch事件被触发了");
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
            LogsOut.v("PremiumVodPlayerActivity", "onTouchEvent screenWidth:" + screenWidth);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    LogsOut.v("PremiumVodPlayerActivity", "onTouchEvent ACTION_DOWN:startX=" + startX+";startY="+startY);
                    break;
                case MotionEvent.ACTION_UP:
                    float endX = event.getX();
                    float endY = event.getY();
                    LogsOut.v("PremiumVodPlayerActivity", "onTouchEvent ACTION_UP:endX=" + endX+";endY="+endY);
                    float deltaX = endX - startX;
                    float deltaY = endY - startY;
                    // A tap or short swipe counts only if it moves less than half the screen width
                    // rightward and under 50 px downward; the start point then picks the action:
                    // right half toggles the media info bar, left half toggles the audio and
                    // subtitle menu. Both act only in fullscreen.
                    if(deltaX< (screenWidth/2) && deltaY<50){
                        // Example: with a width of 1920, a tap at x 1500 toggles the media bar and
                        // a tap at x 400 toggles the menu. Leftward or upward swipes of any length
                        // also qualify, because only rightward and downward distances are limited.
                        if (startX > screenWidth / 2) {
                            if(isFullscreen){
                                // 切换显示菜单信息
                                if (mInclude_Rela_media_control.getVisibility() != View.VISIBLE){
                                    // showMediaInfo makes the bar visible only when the current
                                    // name is not empty.
                                    mMenuParent.setVisibility(View.GONE);
                                    showMediaInfo();
                                }else{
                                    LogsOut.v("PremiumVodPlayerActivity", "显示节目列表");
                                    mInclude_Rela_media_control.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            //如果是在全屏播放的时候，就弹出音频和字幕菜单
                            if(isFullscreen){
                                // The two overlays are kept exclusive: opening the menu hides the
                                // media bar, and opening the media bar hides the menu.
                                if (mMenuParent.getVisibility() != View.VISIBLE){
                                    mMenuParent.setVisibility(View.VISIBLE);
                                    mInclude_Rela_media_control.setVisibility(View.GONE);//媒体栏是隐藏的

                                    //加载音频字幕
                                    showSubtitleAndAudios();

                                    if (isSeriesOrSeriesRecType()) {
                                        // 当前播放是否是剧集，显示剧集列表
                                        refreshSeriesPartEpisode();
                                    }
                                } else {
                                    mMenuParent.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setAudioSwitch(int audioIndex){
        LogsOut.v("PremiumVodPlayerActivity","切换音频");
        // The player's track info must be available, because the loop below reads trackInfo.length
        // directly.
        ITrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();

        LogsOut.v("PremiumVodPlayerActivity","当前视频播放0："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO));
        LogsOut.v("PremiumVodPlayerActivity","当前音频播放1："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));

        LogsOut.v("PremiumVodPlayerActivity","当前播放时间："+mMediaPlayer.getCurrentPosition());
        // The position is read before the switch, so the seek below can put playback back where it
        // was.
        int currentPosition = mMediaPlayer.getCurrentPosition();
        // Index of the selected audio track in the full track array. It is compared below, so a
        // track that is already selected is not selected again.
        int audio_list_po=mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);

        List<Integer> audioSList=new ArrayList<>();
        List<String> audioNList=new ArrayList<>();

        // The audioIndex argument counts audio tracks only, while selectTrack needs the index into
        // the full track array; this loop maps one to the other. Example: tracks [video, audio,
        // subtitle, audio] give audioSList [1, 3], so audioIndex 1 selects track 3.
        for (int i = 0; i < trackInfo.length; i++) {
            ITrackInfo trackinfo = trackInfo[i];
            if(trackinfo.getTrackType()==ITrackInfo.MEDIA_TRACK_TYPE_AUDIO){
                audioSList.add(i);//源轨道索引
                audioNList.add(trackinfo.getLanguage());
            }
            LogsOut.v("PremiumVodPlayerActivity","播放序号："+i);
            LogsOut.v("PremiumVodPlayerActivity","播放语言："+trackinfo.getLanguage());
            LogsOut.v("PremiumVodPlayerActivity","播放内容："+trackinfo.toString());
        }

        // Out-of-range indexes, including negatives, are ignored and leave the current audio track
        // as is.
        if(mMediaPlayer!=null && audioIndex>=0 && audioIndex<audioSList.size()){
            int audioS= audioSList.get(audioIndex);
            // The track is changed only if it differs from the current one; seeking back to the
            // saved position afterward keeps playback in place after the switch.
            if(audioS!=audio_list_po){
                mMediaPlayer.selectTrack(audioS);
                mMediaPlayer.seekTo(currentPosition);
                LogsOut.v("PremiumVodPlayerActivity","切换音轨到："+"audioS="+audioS);
            }
        }
        LogsOut.v("PremiumVodPlayerActivity","当前视频播放3："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO));
        LogsOut.v("PremiumVodPlayerActivity","当前音频播放4："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));
    }

    @Override
    public void setScreenRate(int index) {
        LogsOut.i("PremiumVodPlayerActivity","### setScreenRate ###");
        int screen_height= ScreenUtils.getScreenHeight();
        int screen_width= ScreenUtils.getScreenWidth();
        int userRate_width = 0;
        int userRate_height = 0;
        if (index == 0) {// 全屏播放
            userRate_width = screen_width;
            userRate_height = screen_height;
        } else if (index == 1) {// 显示比例16:9
            // Width is derived from screen height. Dividing first drops the remainder: a height of
            // 1080 gives 120 * 16 = 1920 for 16:9 and 360 * 4 = 1440 for 4:3.
            userRate_width = (screen_height / 9) * 16;
            userRate_height = screen_height;
        } else if (index == 2) {// 4:3
            userRate_width = (screen_height / 3) * 4;
            userRate_height = screen_height;
            LogsOut.i("PremiumVodPlayerActivity","setScreenRate 4 : 3");
        }

        // Unknown index values leave both sizes at 0, so the render view keeps its current layout.
        if (userRate_width > 0 && userRate_height > 0) {
            LogsOut.i("PremiumVodPlayerActivity","setScreenRate FrameLayout.LayoutParams");
            // The size is applied to the render view, whose layout params are cast to
            // FrameLayout.LayoutParams. The player container itself keeps its size.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.mMediaPlayer.getRenderView().getView().getLayoutParams();
            lp.width = userRate_width;
            lp.height = userRate_height;
            this.mMediaPlayer.getRenderView().getView().setLayoutParams(lp);
        }
    }

    @Override
    public void setSubtitle(int onSubtitle) {
        LogsOut.v("PremiumVodPlayerActivity","设置当前字幕："+onSubtitle);
        // Subtitles are re-enabled before a track is chosen, even when the index turns out to be
        // out of range.
        mMediaPlayer.setIsCloseSubtitle(false);

        ITrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();
        LogsOut.v("PremiumVodPlayerActivity","当前字幕播放0："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));

        mMediaPlayer.getCurrentPosition();
        int audio_list_po=mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);

        List<Integer> subtitleSList=new ArrayList<>();
        List<String> subtitleNList=new ArrayList<>();

        // Same mapping as for audio, using text tracks; onSubtitle is an index among subtitle
        // tracks only.
        for (int i = 0; i < trackInfo.length; i++) {
            ITrackInfo trackinfo = trackInfo[i];
            if(trackinfo.getTrackType()==ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT){
                subtitleSList.add(i);//源轨道索引
                subtitleNList.add(trackinfo.getLanguage());
            }
            LogsOut.v("PremiumVodPlayerActivity","播放序号："+i);
            LogsOut.v("PremiumVodPlayerActivity","播放语言："+trackinfo.getLanguage());
            LogsOut.v("PremiumVodPlayerActivity","播放内容："+trackinfo.toString());
        }

        // Same bounds rule as the audio switch: negative or too-large indexes select nothing.
        if(mMediaPlayer!=null && onSubtitle>=0 && onSubtitle<subtitleSList.size()){
            int audioS= subtitleSList.get(onSubtitle);
            // A track that is already selected is not selected again.
            if(audioS!=audio_list_po){
                mMediaPlayer.selectTrack(audioS);
            }
            LogsOut.v("PremiumVodPlayerActivity","切换字幕到："+"audioS="+audioS);
        }
        LogsOut.v("PremiumVodPlayerActivity","当前字幕播放4："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
    }

    @Override
    public void showFeedBackDialog(){
        // Any earlier dialog is dismissed and dropped so only one feedback dialog exists at a
        // time.
        feedbackDialogCheckedId = -1;
        if(feedbackDialog!=null){
            if(feedbackDialog.isShowing())
                feedbackDialog.dismiss();
            feedbackDialog=null;
        }
        // A fresh layout is inflated for every dialog, so no radio choice carries over.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.jointv_feedback_layout, null);  //自定义布局
        feedbackDialog = new Dialog(mContext);
        feedbackDialog.setContentView(view);

        // 获取Dialog布局管理器
        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = feedbackDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is sized to half the display width and 80% of its height.
        lp.width = (int) (display.getWidth() * 0.5);
        lp.height = (int) (display.getHeight() * 0.8);
        dialogWindow.setAttributes(lp);

        RadioGroup mRp_feedback= (RadioGroup)view.findViewById(R.id.rp_feedback);
        mRp_feedback.setOnCheckedChangeListener((group,checkedId)->onFeedbackChecked(group, checkedId));

        // Send is the only button. BACK in fullscreen also closes the dialog through onKeyDown.
        Button main_OK_id = (Button) view.findViewById(R.id.btn_feedback_confirm);
        main_OK_id.setOnClickListener((View v) -> onFeedbackSendClicked(v));

        if (!feedbackDialog.isShowing()){
            feedbackDialog.show();
        }
    }

    public void showMediaInfo(){
        LogsOut.v("PremiumVodPlayerActivity","showMediaInfo");
        if(mCurChannel!=null){
            String channel_name = mCurChannel.get("name");
            String channel_icon = mCurChannel.get("icon");
            String channel_info = mCurChannel.get("info");

            LogsOut.v("PremiumVodPlayerActivity","channel_name "+channel_name);
            // The channel name must be present; a missing "name" key throws here, and an empty
            // name leaves the info bar hidden.
            if (!channel_name.equals("")){
                if (isSeriesOrSeriesRecType()) {
                    if(seriesList!=null){
                        // For series, the title shown is the current episode's name, and only when
                        // seriesPosition is within the list; otherwise the text view keeps its
                        // previous value.
                        if(seriesList.size()>seriesPosition) {
                            Map<String, String> seriesMapInfo = seriesList.get(seriesPosition);
                            if (seriesMapInfo != null && seriesMapInfo.get("name")!=null) {
                                channel_name= seriesMapInfo.get("name");
                                media_name.setText(channel_name);
                            }
                        }
                    }
                } else {
                    media_name.setText(channel_name);
                }

                // Without an icon URL the default icon is decoded directly; with one, Glide shows
                // the same default as placeholder and on error.
                if(!TextUtils.isEmpty(channel_icon)){
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.default_icon_2)
                            .error(R.drawable.default_icon_2)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(mContext)
                            .load(channel_icon)
                            .apply(requestOptions)
                            .into(media_iv);
                }else{
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_icon_2);
                    media_iv.setImageBitmap(bitmap);
                }

                mInclude_Rela_media_control.setVisibility(View.VISIBLE);
            }
        }
    }


    //展示剧集数据
    protected void showPserialsInfo() {
        // Fills the series panel, wires the favourite and lock buttons, and builds the season rows
        // and the episode grids for the first season in seriesPart.
        LogsOut.v(TAG, "showPserialsInfo\u663e\u793a\u5267\u96c6\u8be6\u60c5");
        LogsOut.v(TAG, "mCurChannel " + mCurChannel);
        if (mCurChannel != null) {
            String name= mCurChannel.get("name");
            mPVodInfoName.setText(name);
            // The release date is shown as day/month/year.
            mPVodInfoReleaseDate.setText(TimeUtils.getDateConvert(mCurChannel.get("releasedate"),"dd/MM/yyyy"));
            mPVodInfoRating.setText(mCurChannel.get("rating"));
            String genre = mCurChannel.get("genre");
            mPVodInfoGenre.setText(genre);
            String plot = mCurChannel.get("plot");
            if (TextUtils.isEmpty(plot)) {
                mPVodInfoPlot.setText("");
            } else {
                mPVodInfoPlot.setText(plot);
            }
            FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(mContext);
            // Favourite and lock icons are set from the tables by series name. The similar-genre
            // search below runs before playback starts.
            binding.setIsFav(dao.hasData(name));
            LockDAO lockDAO = LockDAO.getInstance(mContext);
            binding.setIsLock(lockDAO.hasData(name));
            //搜索同类型剧集
            searchSeriesSimilarGenre(genre);
            /**
             * 点击事件
             */
            //全屏
            mPVodfullscrren.setOnClickListener(this::onSeriesFullscreenClicked);
            //收藏
            mPVodfavorite.setOnClickListener(this::onSeriesFavClicked);
            //加锁
            binding.lockbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLockFavName(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                    setLockFavPlot(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                    setLockFavIcon(PremiumVodPlayerActivity.this, (String)getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                    setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id"));
                    setLockFavDirector(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("director"));
                    setLockFavRating(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("rating"));
                    setLockFavReleaseDate(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("releasedate"));
                    setLockFavGenre(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("genre"));

                    String name = getLockFavName(PremiumVodPlayerActivity.this);
                    // The lock row holds only the name, so the other lock_fav_* values set above
                    // are not stored.
                    Lock_db_data info = new Lock_db_data( getLockFavName(PremiumVodPlayerActivity.this));
                    try {
                        LockDAO dao = LockDAO.getInstance(getContext(PremiumVodPlayerActivity.this));
                        // A new lock is added straight away. When the name is already locked,
                        // removal waits for the unlock dialog, and unlockSuccess(8) deletes it.
                        if (!dao.hasData(name)) {
                            if (!"".equals(name)) {
                                dao.add(info);
                                getBinding(PremiumVodPlayerActivity.this).setIsLock(true);//修改按钮图标
                                Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_lock_success, Toast.LENGTH_SHORT);
                            }
                        } else {
                            showUnlockDialog(8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //收藏
            binding.includeMenuLayout.tvMenuFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fullscreen menu favourite. It toggles the same table as onSeriesFavClicked,
                    // but through the static accessors.
                    setLockFavName(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                    setLockFavPlot(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                    setLockFavIcon(PremiumVodPlayerActivity.this, (String)getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                    setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id"));
                    setLockFavDirector(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("director"));
                    setLockFavRating(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("rating"));
                    setLockFavReleaseDate(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("releasedate"));
                    setLockFavGenre(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("genre"));
                    String name = getLockFavName(PremiumVodPlayerActivity.this);
                    // The row stores the playing season and episode indexes and the current
                    // playback time.
                    Fav_db_data_premiumSerials info = new Fav_db_data_premiumSerials(name,getLockFavIcon(PremiumVodPlayerActivity.this), getLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this), getLockFavPlot(PremiumVodPlayerActivity.this), getLockFavDirector(PremiumVodPlayerActivity.this), getLockFavRating(PremiumVodPlayerActivity.this), getLockFavReleaseDate(PremiumVodPlayerActivity.this), getLockFavGenre(PremiumVodPlayerActivity.this), "", String.valueOf(getPartPosition(PremiumVodPlayerActivity.this)), String.valueOf(seriesPosition), String.valueOf(getMediaPlayer(PremiumVodPlayerActivity.this).getCurrentPosition()));
                    try {
                        FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(getContext(PremiumVodPlayerActivity.this));
                        if (!dao.hasData(name)) {
                            if (!"".equals(name)) {
                                dao.add(info);
                                getBinding(PremiumVodPlayerActivity.this).setIsFav(true);
                                Contant.makeText(getContext(PremiumVodPlayerActivity.this),
                                        R.string.add_fav_success, Toast.LENGTH_SHORT);
                            }
                        } else {
                            dao.delete(name);
                            getBinding(PremiumVodPlayerActivity.this).setIsFav(false);
                            Contant.makeText(getContext(PremiumVodPlayerActivity.this),
                                    R.string.remove_fav_success, Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
//加锁
            binding.includeMenuLayout.tvMenuLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu lock button repeats the synopsis lock handler, with the same
                    // add-or-unlock behaviour.
                    setLockFavName(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                    setLockFavPlot(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                    setLockFavIcon(PremiumVodPlayerActivity.this, (String)getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                    setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id"));
                    setLockFavDirector(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("director"));
                    setLockFavRating(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("rating"));
                    setLockFavReleaseDate(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("releasedate"));
                    setLockFavGenre(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("genre"));

                    String name = getLockFavName(PremiumVodPlayerActivity.this);
                    Lock_db_data info = new Lock_db_data( getLockFavName(PremiumVodPlayerActivity.this));
                    try {
                        LockDAO dao = LockDAO.getInstance(getContext(PremiumVodPlayerActivity.this));
                        if (!dao.hasData(name)) {
                            if (!"".equals(name)) {
                                dao.add(info);
                                getBinding(PremiumVodPlayerActivity.this).setIsLock(true);//修改按钮图标
                                Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_lock_success, Toast.LENGTH_SHORT);
                            }
                        } else {
                            showUnlockDialog(8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            LogsOut.e(TAG, "showPserialsInfo()->\u65e0\u6570\u636e");
        }
        //剧集部数展示
        LinearLayoutManager pLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // Both season rows are bound to seriesPart itself, so they show the order set by
        // onReqSeriesPartInfo.
        gridViewSynopsisPartAdapter = new MyRecycleViewAdapter(seriesPart);
        gridViewSynopsisPartAdapter.setName(mCurChannel.get("name"));
        gridViewSynopsisPartAdapter.setOnItemClickListener(new MyRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                callOnSeriesPartClicked(PremiumVodPlayerActivity.this, position);
            }
        });
        gridViewSynopsisPartAdapter.setOnItemKeyListener(new MyRecycleViewAdapter.OnRecyclerViewItemKeyListener() {
            @Override
            public boolean onKey(View v, int position, int keyCode, KeyEvent event) {
                // Only key-down events set focus targets. Key-up events pass through untouched.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (position == 0)
                        {
                            LogsOut.v(TAG, "\u5267\u90e8\u7b2c\u4e00\u4e2a\u5f80\u5de6");
                            // At the first item, LEFT targets the season row's own id, so focus
                            // stays inside the row. Returning false lets the normal focus search
                            // use that target.
                            v.setNextFocusLeftId(R.id.Synopsis_pserials_part);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // At the last item, RIGHT targets the row's own id, mirroring the
                        // first-item case.
                        if (position == getGridViewSynopsisPartAdapter(PremiumVodPlayerActivity.this).getItemCount() - 1)
                        {
                            LogsOut.v(TAG, "\u5267\u90e8\u6700\u540e\u4e00\u4e2a\u5f80\u53f3");
                            v.setNextFocusRightId(R.id.Synopsis_pserials_part);
                        }
                    }
                }
                return false;
            }
        });
        mPSGridViewSynopsispart.setLayoutManager(pLayoutManager);
        mPSGridViewSynopsispart.setAdapter(gridViewSynopsisPartAdapter);
        // 默认第一个item获取焦点
        mPSGridViewSynopsispart.setFocusable(true);
        mPSGridViewSynopsispart.requestFocus();
        //菜单部数
        menuSeriesPartAdapter = new MyRecycleViewAdapter(seriesPart);
        // The menu season row gets its own adapter on the same seriesPart list, so its clicked
        // mark is kept apart from the synopsis row's.
        menuSeriesPartAdapter.setOnItemClickListener(new MyRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                callOnSeriesPartClicked(PremiumVodPlayerActivity.this, position);
            }
        });
        menuSeriesPartAdapter.setOnItemKeyListener(new MyRecycleViewAdapter.OnRecyclerViewItemKeyListener() {
            @Override
            public boolean onKey(View v, int position, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (position == 0)
                        {
                            LogsOut.v(TAG, "\u5267\u90e8\u7b2c\u4e00\u4e2a\u5f80\u5de6");
                            v.setNextFocusLeftId(R.id.menu_serials_season);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (position == getMenuSeriesPartAdapter(PremiumVodPlayerActivity.this).getItemCount() - 1){
                            LogsOut.v(TAG, "\u5267\u90e8\u6700\u540e\u4e00\u4e2a\u5f80\u53f3");
                            v.setNextFocusRightId(R.id.menu_serials_season);
                        }
                    }
                }
                return false;
            }
        });
        LinearLayoutManager mPartlayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mMenuSeriesPart.setLayoutManager(mPartlayoutManager);
        mMenuSeriesPart.setAdapter(menuSeriesPartAdapter);

        // 根据部数显示剧集列表
        seriesList.clear();
        // Season 0 of seriesPart is loaded first whatever partPosition holds, and callers select
        // another season afterwards when needed. seriesPart has entries here, because the detail
        // callback goes on only when it is not empty.
        String part = seriesPart.get(0);
        if (!ListUtil.isEmpty(allSerise)) {
            for (int j = 0; j < allSerise.size(); j++) {
                if (allSerise.get(j).get("season").equals(part)) {
                    SeriseInfoMap = new HashMap<>();
                    SeriseInfoMap.put("seriesNum", allSerise.get(j).get("episode_num"));
                    String urls = null;
                    try {
                        urls = CryptUtil.decryptByAES(JoinTvProduct.url11) + allSerise.get(j)
                                .get("stream_id") + "." + allSerise.get(j).get("container_extension");
                        DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER");//自定义密钥
                        urls = des.encrypt(urls);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SeriseInfoMap.put("channel_url", urls);
                    SeriseInfoMap.put("name", allSerise.get(j).get("name"));
                    SeriseInfoMap.put("series_name", mCurChannel.get("name"));
                    seriesList.add(SeriseInfoMap);
                    LogsOut.v(TAG, "SeriseInfoMap=" + SeriseInfoMap);
                }
            }
        }
        sort(seriesList);
        // 设置适配器
        gridViewSynopsisSeriesAdapter = new GridViewSynopsisSeriesAdapter(mContext, seriesList);
        // Both episode grids get the same seriesList object, so a clear and refill in
        // onSeriesPartClicked changes both at once.
        mPSGridViewSynopsisSeries.setAdapter(gridViewSynopsisSeriesAdapter);
        mPSGridViewSynopsisSeries.setFocusable(true);
        // The season row took focus above, and this call moves it to the episode grid, so the grid
        // ends up focused.
        mPSGridViewSynopsisSeries.requestFocus();
//正常状态的点击事件
        mPSGridViewSynopsisSeries.setOnItemClickListener(this::onSynopsisSeriesItemClicked);
        // Only logs focus changes of the episode grid together with the season row's focus state.
        mPSGridViewSynopsisSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogsOut.v(TAG, "\u5267\u96c6\u7126\u70b9\u53d8\u5316\uff1a" + hasFocus + ";\u90e8\u7126\u70b9\uff1a" + getGridViewSynopsisPart(PremiumVodPlayerActivity.this).isFocused() + ";" + getGridViewSynopsisPart(PremiumVodPlayerActivity.this).hasFocus());
            }
        });
        //菜单页面的剧集列表
        menuSeriesAdapter = new GridViewSynopsisSeriesAdapter(mContext, seriesList);
        mMenuSeriesGridView.setAdapter(menuSeriesAdapter);
        // Menu grid clicks play the episode directly, without the synopsis grid's rule of going
        // fullscreen on a second click.
        mMenuSeriesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "setOnItemClickListener ---position-------" + position);
                callOnSeriesItemClicked(PremiumVodPlayerActivity.this, position);
            }
        });
        LogsOut.e(TAG, "showPserialsInfo()->\u663e\u793a\u5267\u96c6\u8be6\u60c5");
    }
    // vod info
    protected void showPvodInfo() {
        // Nearby recommendations are requested before the panel is filled.
        getVodNearbyRecommends();
        String pVodName = mCurChannel.get("name");
        mPVodInfoName.setText(pVodName);
        mPVodInfoDirecte.setText(tv_premiumvod_info_map.get("director"));
        mPVodInfoDuration.setText(tv_premiumvod_info_map.get("duration"));
        mPVodInfoGenre.setText(tv_premiumvod_info_map.get("genre"));
        mPVodInfoRating.setText(tv_premiumvod_info_map.get("rating"));
        // The release date is reformatted as day/month/year for display.
        mPVodInfoReleaseDate.setText(TimeUtils.getDateConvert(tv_premiumvod_info_map.get("releasedate"),"dd/MM/yyyy"));
        String plot = tv_premiumvod_info_map.get("plot");
        // A missing plot is shown as an empty string instead of leaving the earlier item's text in
        // place.
        if (TextUtils.isEmpty(plot)){
            mPVodInfoPlot.setText("");
        }else {
            mPVodInfoPlot.setText(plot);
        }
        //判断是否已收藏
        if (FavDAO_premiumVOD.getInstance(mContext).hasData(pVodName)) {
            binding.setIsFav(true);
        } else {
            binding.setIsFav(false);
        }
        // Both icons are set again from the tables on every detail load, so a new movie never
        // keeps the previous movie's icons.
        if (LockDAO.getInstance(mContext).hasData(pVodName)) {
            binding.setIsLock(true);
        } else {
            binding.setIsLock(false);
        }

        // Focus goes to the fullscreen button so a remote control starts there.
        mPVodfullscrren.requestFocus();
        // The listeners are set again on every detail load, replacing those of any earlier panel.
        mPVodfullscrren.setOnClickListener(this::onVodFullscreenClicked);

        //收藏
        mPVodfavorite.setOnClickListener(this::onVodFavClicked);
        //内容海报上的 收藏
        binding.includeMenuLayout.tvMenuFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current channel's fields are copied into the shared lock/favourite holders
                // first, because the record and checks below read them back through the getters.
                setLockFavName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                setLockFavPlot(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                setLockFavIcon(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                setLockFavGroup(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("stream_id"));
                setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("channel_url"));

                // The favourite row records the playback time at the moment of the click.
                Fav_db_data_premiumVOD favorite = new Fav_db_data_premiumVOD(getLockFavName(PremiumVodPlayerActivity.this), getLockFavIcon(PremiumVodPlayerActivity.this), getLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this),
                        getLockFavPlot(PremiumVodPlayerActivity.this), getLockFavGroup(PremiumVodPlayerActivity.this), String.valueOf(getMediaPlayer(PremiumVodPlayerActivity.this).getCurrentPosition()));
                try {
                    FavDAO_premiumVOD favDAO = FavDAO_premiumVOD.getInstance(getContext(PremiumVodPlayerActivity.this));
                    if (!favDAO.hasData(getLockFavName(PremiumVodPlayerActivity.this))) {
                        // An empty name is never stored, so a missing name cannot create a
                        // favourite row. A null name is not the same as "" and passes this check.
                        if (!"".equals(getLockFavName(PremiumVodPlayerActivity.this))) {
                            favDAO.add(favorite);
                            getBinding(PremiumVodPlayerActivity.this).setIsFav(true);
                            Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_fav_success, Toast.LENGTH_SHORT);
                        }
                    } else {
                        favDAO.delete(getLockFavName(PremiumVodPlayerActivity.this));
                        getBinding(PremiumVodPlayerActivity.this).setIsFav(false);
                        Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.remove_fav_success, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                }
            }
        });

        //锁屏
        binding.lockbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLockFavName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                setLockFavPlot(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                setLockFavIcon(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                setLockFavGroup(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("stream_id"));
                setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("channel_url"));
                // As for series, the lock row holds only the name.
                Lock_db_data lock_db_data = new Lock_db_data(
                        getLockFavName(PremiumVodPlayerActivity.this)
                );
                try {
                    LockDAO lockDAO = LockDAO.getInstance(getContext(PremiumVodPlayerActivity.this));
                    if (!lockDAO.hasData(getLockFavName(PremiumVodPlayerActivity.this))) {
                        // Same empty-name guard as for favourites. Adding a lock shows a toast,
                        // but removing one needs the unlock step.
                        if (!"".equals(getLockFavName(PremiumVodPlayerActivity.this))) {
                            lockDAO.add(lock_db_data);
                            getBinding(PremiumVodPlayerActivity.this).setIsLock(true);
                            Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_lock_success, Toast.LENGTH_SHORT);
                        }
                    } else {
                        // Removing a lock is never done directly. It goes through the unlock
                        // dialog with type 8, and unlockSuccess(8) performs the delete.
                        showUnlockDialog(8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                }
            }
        });
        //内容海报上的 锁屏
        binding.includeMenuLayout.tvMenuLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two handlers, this one ignores the click when no current
                // channel is set.
                if (getCurChannel(PremiumVodPlayerActivity.this)!=null){
                    setLockFavName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                    setLockFavPlot(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                    setLockFavIcon(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                    setLockFavGroup(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("stream_id"));
                    setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("channel_url"));
                    Lock_db_data lock_db_data = new Lock_db_data(
                            getLockFavName(PremiumVodPlayerActivity.this)
                    );
                    try {
                        LockDAO lockDAO = LockDAO.getInstance(getContext(PremiumVodPlayerActivity.this));
                        if (!lockDAO.hasData(getLockFavName(PremiumVodPlayerActivity.this))) {
                            if (!"".equals(getLockFavName(PremiumVodPlayerActivity.this))) {
                                lockDAO.add(lock_db_data);
                                getBinding(PremiumVodPlayerActivity.this).setIsLock(true);
                                Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_lock_success, Toast.LENGTH_SHORT);
                            }
                        } else {
                            showUnlockDialog(8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                    }
                }
            }
        });
    }

    // 解锁验证结果 (type = 8 - 解锁当前节目)
    @Override
    public void unlockSuccess(int type) {
        // Deletes the lock row for the current name once the unlock dialog succeeds. Other type
        // values are ignored here, and an empty or null name deletes nothing.
        LogsOut.v("PremiumVodPlayerActivity", "节目解密成功:" + type);
        if (type == 8) {
                if (mCurChannel != null) {
                    lock_fav_name = mCurChannel.get("name");
                    if (lock_fav_name != null) {
                        try {
                            if (!lock_fav_name.equals("")) {
                                LockDAO.getInstance(mContext).delete(lock_fav_name);
                                binding.setIsLock(false);
                                Contant.makeText(mContext, R.string.delete_lock_success, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                        }
                    }
                }

        }
    }


    //剧集适配器：私人网络视频剧集
    public class GridViewSynopsisSeriesAdapter extends BaseAdapter {

        /**
         * Holds the list instance, not a copy, so changes to seriesList appear after the next
         * redraw. It is drawn with the episode number, the play highlight and a history mark per
         * row.
         */
        List<Map<String, String>> list;

        /**
         * Episode index drawn as playing, set by setPlay.
         */
        private int selectedPos = 0;
        /**
         * Season index used in the history lookup, set by setPartPos.
         */
        private int partPos ;

        private LayoutInflater mInflater;
        private Context context;

        /**
         * The inflater and context are taken from the given context, which is used for drawables
         * and layouts.
         */
        GridViewSynopsisSeriesAdapter(Context context, List<Map<String, String>> list) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty instead of failing.
            return list == null?0:list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getSelectedPosition() {
            return selectedPos;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: views are inflated and looked up once, then reused through the
            // tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.series_item, null);
                holder = new ViewHolder();
                holder.item_name = (TextView) convertView.findViewById(R.id.series_item);
                holder.item_play = (ImageView) convertView.findViewById(R.id.iv_series_item_play);
                holder.item_his = (ImageView) convertView.findViewById(R.id.iv_series_item_his);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String,String> map = (Map<String, String>) getItem(position);
            // Cells show the episode number text, not the episode name.
            holder.item_name.setText(map.get("seriesNum"));
            // An episode is highlighted only when the part showing in the grid is the part being
            // played (seriespartselectedposition) and this row is the selected episode. Checking
            // the episode index alone would also highlight the same index in every other part.
            if(seriespartselectedposition == getPartPosition(PremiumVodPlayerActivity.this) && selectedPos == position){
                holder.item_name.setBackground(context.getDrawable(R.color.myYellow));
                holder.item_play.setVisibility(View.VISIBLE);
            }
            else {
                holder.item_name.setBackground(context.getDrawable(R.color.myblue));
                holder.item_play.setVisibility(View.GONE);
            }
            RecentlyDAO_premiumSerials  recentlyDAO = new RecentlyDAO_premiumSerials(getContext(PremiumVodPlayerActivity.this));
            // History lookup is by series name plus part index plus episode index, all as strings.
            // For example, part 1 and episode 3 are checked as "1" and "3", so partPos has to be
            // set through setPartPos before the grid is drawn. A new DAO is created for every row
            // drawn.
            Boolean is_his =recentlyDAO.hasData2Recent(map.get("series_name"),String.valueOf(partPos) ,String.valueOf(position));
            if(is_his){
                holder.item_his.setVisibility(View.VISIBLE);
            }else holder.item_his.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * The override only calls the parent. setPlay and setPartPos call it after each change.
         */
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Changing the selection redraws the whole grid so the old highlight is cleared.
         */
        public void setPlay(int pos) {
            selectedPos = pos;
            notifyDataSetChanged();
        }

        /**
         * Setting the part redraws the grid, because the highlight and the history markers both
         * depend on it.
         */
        public void setPartPos(int pos) {
            partPos = pos;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView item_name;
            ImageView item_play, item_his;
        }
    }

    /**
     * Handles messages on the given looper. Message 3 hides the info bar. Any other message is
     * ignored.
     */
    class  LOCALMessageHandler extends  Handler{
        LOCALMessageHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
                if(msg.what == 3){
                    getReInfobar(PremiumVodPlayerActivity.this).setVisibility(View.INVISIBLE);
                }
        }
    }

    //剧集适配器：私人网络视频 部分 集
    public class GridViewSynopsisPartAdapter extends BaseAdapter {

        /**
         * Plain text list that marks one entry in yellow. The menus use it for subtitle and audio
         * names.
         */
        List<String> list;

        /**
         * The yellow entry. An index that matches no row, such as the audio count returned when no
         * track matches, leaves every row white.
         */
        private int selectedPos = 0;

        private LayoutInflater mInflater;
        private Context context;

        GridViewSynopsisPartAdapter(Context context, List<String> list) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list == null?0:list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getSelectedPosition() {
            return selectedPos;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.series_item, null);
                holder = new ViewHolder();
                holder.item_name = (TextView) convertView.findViewById(R.id.series_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.item_name.setText((String)getItem(position));
            if (selectedPos == position) {
                // The colour values are ARGB with full alpha: 0xFFFFFF00 is opaque yellow and
                // 0xFFFFFFFF is opaque white.
                holder.item_name.setTextColor(0xFFFFFF00);
            } else {
                holder.item_name.setTextColor(0xFFFFFFFF);
            }
            return convertView;
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Redraws the grid so only one part keeps the yellow text.
         */
        public void setSelectedPosition(int pos) {
            selectedPos = pos;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView item_name;
        }
    }
}
