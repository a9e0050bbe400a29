/*
 * Part of the video-on-demand player activity for movies and series. It looks up the player
 * screen's views, attaches the activity as the IjkVideoView's listener for every playback
 * callback, and wires play/pause, D-pad seeking and the category shortcut. It also maps selected
 * track numbers to per-type positions and picks recommendations from the items that follow the
 * current one. State is shared through fields: mCurrentIntentType picks the branch in the type
 * checks, mIntentName keys the favorite and lock lookups, and per_channel_group with position
 * drive the recommendations. mLast, mContext and binding must be set before initView and
 * initP2PView run. initView must run before initListener, which uses views it assigns, and
 * initPlay must run before the track-index methods.
 */
package com.zaltatro.efile.jointv.activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.anima.SpaceItemDecoration3;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * 点播播放(电影.电视剧)
 */
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnFocusChangeListener, MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener,IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener {//vod 播放器
    ImageView rate_rewind;//显示貌似没用到
    ImageView rate_fast;//快进
    ImageView pre;
    ImageView start_pause;//播放暂停
    ImageView stop;//停止
    ImageView next;
    ImageView changeSize;
    private ImageView media_iv;//显示貌似没用到
    private TextView media_name;//显示貌似没用到
    SeekBar seekBarTime;//进度条
    TextView tvTotalTime;//总时间
    TextView tvCurrentTime;//当前时间
    //infoBar 点播的切换界面
    private RelativeLayout re_infobar;
    private TextView tv_infobar_info;
    private ImageView tv_infobar_img;
    private TextView tv_infobar_channel_name;

    private Context mContext;
    private IjkVideoView mMediaPlayer;
    private View rlLoading;//加载界面的layout
    private TextView flow_rate;//当前下载文件大小
    private TextView tvBuffer;//当前网速

    private RelativeLayout mMenuParent;//左边菜单列表页

    private LinearLayout mInclude_Rela_media_control;//底部的infoBar
    ImageView cacheStatusImageView;//缓存图示
    Button cleanCacheButton;//清除缓存
    private TextView video_title;//标题
    private ImageView mPVodfullscrren;//全屏标识
    private ImageView mPVodfavorite;//收藏
    private RelativeLayout bt_more;//底部前方分类标签
    private RecyclerView mRvRecommends;//左边相关点播列表

    //左进度条菜单页
    private TextView mMenuSeriesSum;
    private GridView mMenuSeriesGridView;
    private RecyclerView mMenuSeriesPart;

    private GridView mMenuSubtitleGridView;
    private GridView mMenuAudioSwitchGridView;

    private TextView mMenuScreenFull;
    private TextView mMenuScreen16_9;
    private TextView mMenuScreen4_3;

    //右边详细简介页
    private RelativeLayout mPVodPlayerLayout;
    private RelativeLayout mPSseries;
    private RelativeLayout mPSpart;
    private LinearLayout mPplot;
    private GridView mPSGridViewSynopsisSeries;
    private RecyclerView mPSGridViewSynopsispart;
    private LinearLayout mPsyslayout;
    private LinearLayout mPfunlayout;

    private TextView mPVodInfoName;
    private TextView mPVodInfoDirecte;
    private TextView mPVodInfoDuration;
    private TextView mPVodInfoGenre;
    private TextView mPVodInfoRating;
    private TextView mPVodInfoReleaseDate;
    private TextView mPVodInfoPlot;
    /**
     * Index of the currently playing item inside per_channel_group; getVodNearbyRecommends takes
     * recommendations from the entries after it.
     */
    private int position;
    private String lock_fav_group;
    private String lock_fav_icon;
    /**
     * Stays null until assigned elsewhere, so initP2PView must not run before it is set.
     */
    private SharedPreferences mLast = null;
    /**
     * Launch category compared against fixed strings by the is...Type helpers; with the default
     * empty string none of them match.
     */
    private String mCurrentIntentType = "";
    /**
     * Name used as the key when checking the favorite and lock tables in initView.
     */
    private String mIntentName = "";
    /**
     * Items of the current group; each entry is a string map describing one title.
     */
    private List<Map<String, String>> per_channel_group = new ArrayList<>();
    private RelativeLayout p2p_rl_parent_rela;

    private TextView p2p_connect_text;
    private ImageView p2p_connect_icon;
    private TextView p2p_download_text;
    private TextView p2p_upload_text;

    private JointvPremiumPlayerBinding binding;

    // 当前音轨在所有音轨中的序号
    private int getCurrAudioIndex() {
        // mMediaPlayer is not null-checked here, so this must only run after initPlay has assigned
        // it.
        ITrackInfo[] trackInfos = mMediaPlayer.getTrackInfo();
        int currAudio = mMediaPlayer.getSelectedTrack(2);
        // Turns the global track number into a rank among type-2 tracks only. For tracks [type 1,
        // type 2, type 2] with selected track 2: i=1 matches the type but not the selection so
        // index becomes 1, i=2 breaks, result 1. If the selected number matches no type-2 track,
        // the loop finishes and index equals the count of type-2 tracks; null track info gives 0.
        int index = 0;
        if (trackInfos != null) {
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
        // Same counting as getCurrAudioIndex but for type-3 tracks; it also skips null entries and
        // returns 0 when the player has not been created yet.
        int index = 0;
        if (mMediaPlayer != null) {
            int currSubtitle = mMediaPlayer.getSelectedTrack(3);
            ITrackInfo[] trackInfos = mMediaPlayer.getTrackInfo();
            if (trackInfos != null) {
                for (int i = 0; i < trackInfos.length; i++) {
                    ITrackInfo info = trackInfos[i];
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
        // The local copy shadows the field, so both branches below read the same list reference.
        List<Map<String, String>> per_channel_group = this.per_channel_group;
        // Recommendation launches get the whole list. Other launches get only the items that
        // follow position.
        if (!isRecVodType() && !isRecKidsType()) {
            isHistoryVodType();
            // Requires at least one entry after position; for the last item, or an empty list,
            // nothing is published.
            if (!ListUtil.isEmpty(per_channel_group) && position < per_channel_group.size() - 1) {
                List<Map<String, String>> resultList = new ArrayList<>();
                // With position 3 and 20 entries, skip(4) and take(10) yield entries 4 through 13;
                // with only 6 entries it yields 4 and 5.
                Observable.from(per_channel_group)
                        .subscribeOn(Schedulers.io())
                        .skip(position + 1)
                        .take(10)
                        .subscribe(new Subscriber<Map<String, String>>() {
                            // Publishes only if at least one non-null map was collected, so an
                            // all-null tail leaves the recommendations untouched.
                            @Override
                            public void onCompleted() {
                                if (!ListUtil.isEmpty(resultList)) {
                                    notifyVodRecommends(resultList);
                                }
                            }

                            // Errors are swallowed, and in that case onCompleted is not called, so
                            // nothing is published.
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
            return;
        }
        notifyVodRecommends(per_channel_group);
    }

    private void hideLoading() {
        // Besides hiding the loading layout, this calls refreshRateStop, whose display this layout
        // hosts.
        rlLoading.setVisibility(View.GONE);
        refreshRateStop();
    }

    private void hideSurfaceVisiable() {
        if (mMediaPlayer != null) {
            // INVISIBLE keeps the player's layout space, unlike GONE, so surrounding views do not
            // shift while the surface is hidden.
            mMediaPlayer.setVisibility(View.INVISIBLE);
        }
    }

    private void initP2PView() {
        p2p_connect_text = findViewById(R.id.p2p_connect_text);
        p2p_download_text = findViewById(R.id.p2p_download_text);
        p2p_upload_text = findViewById(R.id.p2p_upload_text);
        p2p_connect_icon = findViewById(R.id.p2p_layout_connect_icon);
        p2p_rl_parent_rela = findViewById(R.id.p2p_layout);
        // The P2P widgets are always looked up, but P2PUtils is only started when the stored
        // preference is true, which is the default when the key is absent.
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

    private void initView() {
        mMenuParent = findViewById(R.id.RelativeLayout_menuList);
        LinearLayout ll_menu_series = findViewById(R.id.ll_menu_series);
        // Series-type launches show the episode menu. The same flag also redirects focus from the
        // screen-ratio options and the feedback entry toward the episode grid.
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
        // Without a series menu, moving up from any ratio option goes to feedback, and moving down
        // from feedback goes to the full-screen option.
        mMenuScreenFull.setNextFocusUpId(b ? R.id.gv_menu_synopsis_serials_part : R.id.tv_menu_feedback);
        mMenuScreen16_9.setNextFocusUpId(b ? R.id.gv_menu_synopsis_serials_part : R.id.tv_menu_feedback);
        mMenuScreen4_3.setNextFocusUpId(b ? R.id.gv_menu_synopsis_serials_part : R.id.tv_menu_feedback);
        findViewById(R.id.tv_menu_feedback).setNextFocusDownId(b ? R.id.gv_menu_synopsis_serials_part : R.id.tv_menu_scrceen_radio_full);
        findViewById(R.id.tv_menu_speedtest).setOnClickListener(this);
        findViewById(R.id.tv_menu_sleep).setOnClickListener(this);
        findViewById(R.id.tv_menu_lock).setOnClickListener(this);
        findViewById(R.id.tv_menu_hide).setOnClickListener(this);

        mRvRecommends = findViewById(R.id.rv_player_recommends);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRvRecommends.setLayoutManager(manager);
        // Spacing values handed to SpaceItemDecoration3 between the horizontal recommendation
        // items.
        int w = 5;
        int h = 5;
        mRvRecommends.addItemDecoration(new SpaceItemDecoration3(w, h));//recommend space

        rlLoading = findViewById(R.id.rl_loading);
        flow_rate = findViewById(R.id.flow_rate);
        tvBuffer = findViewById(R.id.tv_buffer);


        mInclude_Rela_media_control = findViewById(R.id.include_media_control);
        // Returning true consumes every touch on the control bar, so taps there never reach the
        // views beneath it.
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

        seekBarTime = findViewById(R.id.mSeekbar);
        tvCurrentTime = findViewById(R.id.current_tv);
        tvTotalTime = findViewById(R.id.totolTime_tv);

        // inforbar
        re_infobar = findViewById(R.id.re_infobar);
        // These two views are looked up but kept only as locals.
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
        // Movie launches check the VOD favorites table and every other launch checks the series
        // table. The lock flag uses the same LockDAO in both branches, keyed by mIntentName.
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
        // A null controller means the video view shows no built-in controls; all controls come
        // from this layout.
        mMediaPlayer.setMediaController(null);
        // The activity itself handles prepare, info, seek-complete, buffering, error and
        // completion events, so those callbacks all arrive in this class.
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
    }

    private void initListener() {
        // Every view used here is assigned in initView, which therefore has to run first.
        mMenuScreenFull.setOnClickListener(this);
        mMenuScreen16_9.setOnClickListener(this);
        mMenuScreen4_3.setOnClickListener(this);

        seekBarTime.setOnSeekBarChangeListener(this);
        seekBarTime.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v("PremiumVodPlayerActivity", "onKey(),keyCode=" + keyCode + ";action=" + event.getAction());
                if (mMediaPlayer != null && seekBarTime != null) {
                    // A max of 0, or the SeekBar default of 100, means the duration was not known
                    // when the bar was set up. On each key event it is replaced by the player's
                    // duration in milliseconds, and both time labels are refreshed.
                    if (seekBarTime.getMax() == 100 || seekBarTime.getMax() == 0) {//刚播放的时候 有可能size未知导致最大进度是0
                        LogsOut.v("PremiumVodPlayerActivity", "最大进度：" + mMediaPlayer.getDuration());
                        seekBarTime.setMax(mMediaPlayer.getDuration());
                        tvTotalTime.setText(TimeToUtils.generateTime(mMediaPlayer.getDuration()));
                        tvCurrentTime.setText(TimeToUtils.generateTime(mMediaPlayer.getCurrentPosition()));
                    }
                }
                // Each ACTION_DOWN, including auto-repeats while the key is held, moves one step
                // back or forward. Releasing the key commits the move through mediaSeekedPlay, so
                // a long press results in a single seek.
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
                // Other keys are not consumed, so up and down still move focus away from the seek
                // bar.
                return false;
            }
        });


        // Toggles playback and shows the pause overlay while paused. The text OK button below does
        // the same, so either view gives the same result.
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

        bt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns without navigating when checkNoCode reports true, and shows a toast
                // instead when the stored login has expired.
                if (((BaseActivity) mContext).checkNoCode()) return;
                if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                    ToastUtils.r(R.string.login_toast_expired);
                    return;
                }
                // Opens the catalogue for the premium VOD section with an empty category name.
                Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
                intent.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
                intent.putExtra("cate_name", "");
                mContext.startActivity(intent);
            }
        });
    }

    private boolean isHistorySeriesType() {
        // The is...Type helpers each compare the launch category with one fixed string. Each
        // helper matches exactly one value, so at most one of them is true at a time.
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

}
