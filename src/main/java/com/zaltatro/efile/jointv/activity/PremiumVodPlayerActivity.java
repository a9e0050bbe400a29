package com.zaltatro.efile.jointv.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.jointv.utils.UseTipsDialog;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnFocusChangeListener, MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    public static final int PLAY_BY_INFO_BAR = 3;
    private final static String TAG = "PremiumVodPlayerActivity";
    private static final int MESSAGE_SHOW_PROGRESS = 1;
    private static final int MESSAGE_PROGRESS = 2;
    private static final int FULL_SCREEN = 0;
    private static final int SIZE_16_9 = 1;
    private static final int SIZE_4_3 = 2;
    private List<String> seriesPart = new ArrayList<>();
    public Map<String, String> tv_premiumvod_info_map = new HashMap<>();
    ImageView cacheStatusImageView;
    Button cleanCacheButton;
    int close_media_control;
    ImageView next;
    ImageView pre;
    ImageView start_pause;//暂停播放
    SeekBar seekBarTime;
    ImageView rate_fast;//倍速
    ImageView rate_rewind;//倒带
    TextView tvCurrentTime;//当前时间
    TextView tvTotalTime;//总时间
    long playProgress;
    ImageView stop;//停止播放
    TimerTask mTask;
    ImageView changeSize;
    int close_re_Synopsis_series_time;
    Timer mTimer = new Timer();
    private JointvPremiumPlayerBinding binding;
    private Context mContext;
    private Dialog feedbackDialog;
    private int feedbackDialogCheckedId = -1;
    private List<Map<String, String>> per_channel_group = new ArrayList<>();
    private List<Map<String, String>> seriesList = new ArrayList<>();
    private List<Map<String, String>> allSerise = new ArrayList<>();
    private LinearLayout mPfunlayout, mPplot;
    private ImageView mPVodfullscrren, mPVodfavorite;
    private LinearLayout mPsyslayout;// 最下层信息列
    private IjkVideoView mMediaPlayer; //VideoView
    private Map<String, String> mCurChannel; // 当前频道
    private ImageView p2p_connect_icon;
    private TextView tv_infobar_info, p2p_connect_text, p2p_download_text, p2p_upload_text, tv_infobar_channel_name, flow_rate, media_currenttime, media_totaltime, media_name, video_title;
    private ImageView tv_infobar_img, media_iv;
    private RelativeLayout p2p_rl_parent_rela, mPVodPlayerLayout, mMenuParent, re_infobar, bt_more;
    private LinearLayout mInclude_Rela_media_control;
    private boolean isError = false;
    private boolean isEnded;
    private boolean isNextPart;
    private boolean isFullscreen = false;
    boolean isFullscreenFromEpisode;
    private SeekBar media_seekbar;
    private boolean isPause;
    boolean isSeeking = false;
    private TextView mPVodInfoName, mPVodInfoRating, mPVodInfoGenre,
            mPVodInfoReleaseDate, mPVodInfoDirecte, mPVodInfoDuration,
            mPVodInfoPlot, tvBuffer;
    private View rlLoading;
    private RecyclerView mMenuSeriesPart, mRvRecommends;
    private String inputCode;
    private EditText codeET;
    private EditText oldPassword;
    private EditText new_password;
    private EditText sureNewPassword;
    private String userCode = "0000";
    private String rootCode = "7816";
    private SharedPreferences mLast = null;
    private int channel_number;
    private Handler localMsgHandler;
    private int position;
    int seriesPosition;
    private int partPosition;
    /* 影片信息 */
    private String lock_fav_name;
    private String lock_fav_icon;
    private String lock_fav_url_or_serialsId;
    private String lock_fav_plot;
    private String lock_fav_rating;
    private String lock_fav_genre;
    private String lock_fav_releaseDate;
    private String lock_fav_director;
    private String lock_fav_group;
    /* 连续剧信息 */
    Map seriesPositionMap = null;
    String channel_url, channel_name;
    private MyRecycleViewAdapter gridViewSynopsisPartAdapter = null, menuSeriesPartAdapter = null;
    private GridViewSynopsisSeriesAdapter menuSeriesAdapter = null;
    private RecyclerView mPSGridViewSynopsispart;
    private GridView mPSGridViewSynopsisSeries, mMenuSeriesGridView, mMenuAudioSwitchGridView, mMenuSubtitleGridView;
    private RelativeLayout mPSpart, mPSseries;
    private TextView mMenuScreenFull, mMenuScreen16_9, mMenuScreen4_3, mMenuSeriesSum;
    private GridViewSynopsisSeriesAdapter gridViewSynopsisSeriesAdapter = null;
    private MovieDetailPresenter movieDetailPresenter;
    private SeriesDetailPresenter seriesDetailPresenter;
    private MySmDialog myContinuationDialog;
    private boolean isShowContinuationDialog = true;//是否显示续播对话框
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SHOW_PROGRESS:
                    if (msg.obj != null) {
                        int pos = Integer.valueOf(((Long) msg.obj).intValue()).intValue();
                        LogsOut.v(TAG, "MESSAGE_SHOW_PROGRESS    " + pos);
                        getMediaPlayer(PremiumVodPlayerActivity.this).seekTo(pos);
                        mediaStart();
                        if (isPause(PremiumVodPlayerActivity.this)) {
                            setPause(PremiumVodPlayerActivity.this, false);
                        }
                        tvCurrentTime.setText(TimeUtils.generateTime(pos));
                    }
                    break;
                case MESSAGE_PROGRESS:
                    if (!isSeeking && getMediaPlayer(PremiumVodPlayerActivity.this).isPlaying()) {
                        invokeRefresh(PremiumVodPlayerActivity.this);
                        sendMessageDelayed(obtainMessage(MESSAGE_PROGRESS), 1000);
                    }
                    break;
            }
        }
    };
    private String mCurrentIntentType = "";
    private String mIntentName = "";
    long orgTimeMillisTime = 0;
    long oldTime1 = 0;
    float startX = 0;
    float startY = 0;
    int size_flag = 0;
    Handler p2pHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String proxyUrl = (String) msg.obj;
                    if (proxyUrl != null && !"".equals(proxyUrl)) {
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
    private int forcus;
    private int oldseriesPosition;
    private int oldposition;
    int seriespartselectedposition;
    private boolean isSelSeriesContinuePlay;//是否选择连续观看
    private AlertDialog playFinishAutoTimeDialog;
    private Handler close_media_control_runnable_handler = new Handler();
    private Runnable close_media_control_runnable = new Runnable() {
        @Override
        public void run() {
            if (close_media_control > 8) {
                closeMediaControl(PremiumVodPlayerActivity.this);
                seekBarTime.clearFocus();
                close_media_control = 0;
                if (getCloseMediaControlHandler(PremiumVodPlayerActivity.this) != null) {
                    getCloseMediaControlHandler(PremiumVodPlayerActivity.this).removeCallbacks(getCloseMediaControlRunnable(PremiumVodPlayerActivity.this));
                }
            } else {
                seekBarTime.requestFocus();
                close_media_control++;
                if (getCloseMediaControlHandler(PremiumVodPlayerActivity.this) != null) {
                    getCloseMediaControlHandler(PremiumVodPlayerActivity.this).postDelayed(getCloseMediaControlRunnable(PremiumVodPlayerActivity.this), 1000);
                }
            }
        }
    };
    private Handler close_re_Synopsis_series_handler = new Handler();
    // 每秒计数一次，超过3秒后停止计时
    private Runnable close_re_Synopsis_series_runnable = new Runnable() {
        @Override
        public void run() {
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
    private Handler handler_res = new Handler();
    // 播放结束后的倒计时，到0时自动点击确定按钮
    private Runnable runnable_playFinishAutoTime = new Runnable() {
        @Override
        public void run() {
            if (getCountdownTime(PremiumVodPlayerActivity.this) > 0) {
                setCountdownTime(PremiumVodPlayerActivity.this, getCountdownTime(PremiumVodPlayerActivity.this) - 1);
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
                    getPlayFinishAutoTimeDialog(PremiumVodPlayerActivity.this).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
            }
        }
    };

    private String mIntent_recommend_channel_url;//由推荐列表过来的播放地址

    private Map<String, String> SeriseInfoMap;

    private boolean isOpenChildLock;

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

    static Map getCurChannel(PremiumVodPlayerActivity activity) {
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

    private void PlayByChannelNumber() {
        LogsOut.i(TAG, "PlayByChannelNumber-" + channel_number + "   " + per_channel_group.size());
        if (mCurChannel != null) {
            DesUtils desUtils = new DesUtils("DES_KEY_PLACEHOLDER");
            try {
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
            if (!isShowContinuationDialog) {
                saveVodRecentlyDao();
            }
        }
    }

    private void PlayByPremiumSerialsNumber() {
        LogsOut.v(TAG, "播放某个节目");
        DesUtils desUtils = new DesUtils("DES_KEY_PLACEHOLDER");
        try {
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

    private void fullScreenPlay() {
        isFullscreen = true;
        mPsyslayout.setVisibility(View.GONE);
        mPfunlayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mPVodPlayerLayout.setLayoutParams(params);
        RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) mMenuParent.getLayoutParams();
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mMenuParent.setLayoutParams(menuParams);
        String tipsKey;
        if (isSeriesOrSeriesRecType()) {
            tipsKey = "SERIES_TIPS";
        } else {
            tipsKey = "MOVIE_TIPS";
        }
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
}
