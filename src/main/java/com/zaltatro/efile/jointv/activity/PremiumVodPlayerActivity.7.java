/*
 * Runs a TV-style video-on-demand player screen for movie, kids and series titles, played through
 * the ijk media player and driven by remote-control keys. onCreate reads the intent extras to pick
 * an entry type. A mixed entry is remapped to movie, series or kids by finding its item in the
 * matching shared JoinTvProduct list. It then picks the current item from a list and asks a movie
 * or series detail presenter for its details. Player callbacks switch the loading view and the
 * error dialog. Key handling depends on shared state: isFullscreen, whether the control bar and
 * menu panel are showing, and whether the selected item has changed since the last full-screen
 * exit.
 */
package com.zaltatro.efile.jointv.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.taskUtil.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Serves as its own click, seek-bar, focus, detail-view and media-player listener, so one activity
 * instance takes the presenter callbacks and all player events.
 */
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener , MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener{

    /**
     * Set once in onCreate from the jointv_premium_player layout; every view lookup depends on it.
     */
    private JointvPremiumPlayerBinding binding;
    /**
     * isFullscreen changes how every handled key behaves in onKeyDown, and BACK sets it to false
     * when it returns to the windowed layout; isError is set to true by onError.
     */
    private boolean isFullscreen,isError;
    // 定义一个临时变量,每次拉动时记住上一个位置
    private int oldposition,		//定义列表焦点的临时参数
            oldseriesPosition;	    //定义电视剧列表焦点的临时参数
    /**
     * Series-only rows: shown for series, series-recommend and history-series entries, and hidden
     * for history movie entries.
     */
    private RelativeLayout mPSseries, mPSpart  ;
    /**
     * Read and reset by BACK on leaving full screen, to put focus on the episode grid instead of
     * the full-screen button.
     */
    boolean isFullscreenFromEpisode; //是否从选集进入全屏
    private Context mContext;
    /**
     * One-based number of the current item in its list; position holds the matching zero-based
     * index (channel_number 3 gives position 2).
     */
    private int channel_number; //当前频道对应的频道号
    private Handler localMsgHandler;
    private Dialog feedbackDialog;					//定义信息反馈Dialog
    private GridView mMenuSeriesGridView,		// 右侧GridView
            mPSGridViewSynopsisSeries; // 简介中选集值
    private ImageView mPVodfullscrren;
    private TextView  mPVodInfoPlot,mPVodInfoName;
    private LinearLayout mInclude_Rela_media_control,mPsyslayout,mPfunlayout;
    private RelativeLayout mMenuParent,mPVodPlayerLayout; 	//右侧切换选集界面的布局
    private boolean  isOpenChildLock; //儿童锁是否打开
    private List<Map<String, String>> per_channel_group = new ArrayList<>();
    private Map<String, String> mCurChannel; 				//当前在播放的频道信息
    /**
     * Zero-based index into per_channel_group of the item now playing; BACK compares it with
     * oldposition to decide whether movie details must be fetched again.
     */
    private int position;
    /**
     * Preferences store read once in onCreate, for the child-lock flag only.
     */
    private SharedPreferences mLast = null;
    /**
     * Holds the intent type string that all the is...Type checks test; the mixed-entry branch in
     * onCreate may overwrite it with a movie, series or kids type.
     */
    private String mCurrentIntentType = "",mIntentName =""; //Intent传入的类型与名称
    private MovieDetailPresenter movieDetailPresenter;
    private SeriesDetailPresenter seriesDetailPresenter;
    /**
     * Episode index compared with oldseriesPosition when BACK leaves full screen.
     */
    int seriesPosition;

    /**
     * Handles delayed UI messages on the looper it is given, which in onCreate is the main looper.
     */
    class LOCALMessageHandler extends Handler {

        LOCALMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message code 3 is handled: it hides the info bar, and every other code is
            // ignored.
            if (msg.what == 3) {
                getReInfobar(PremiumVodPlayerActivity.this).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * The order matters: views and listeners are set up before the branches below use mPSseries,
     * mPSpart and the info text views. The detail presenters are created only after the entry type
     * and the current item have been resolved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.jointv_premium_player);
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext = this;
        // Keeps the screen awake for as long as this window is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // If the native player libraries fail to load, finish() only asks for the activity to
        // close; the rest of onCreate still runs.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            finish();
        }
        //获取锁屏标志
        mLast = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        // The child lock counts as on when the preference has never been saved.
        isOpenChildLock = mLast.getBoolean("isOpenChildLock", true);

        mCurrentIntentType = getIntent().getStringExtra("INTENT_KEY_PREMIUM");
        mIntentName = getIntent().getStringExtra("name");

        channel_number  = getIntent().getIntExtra("channelNumber", 0);
        // Missing or zero channelNumber gives position 0; channelNumber 5 gives position 4.
        position =	(channel_number -  1) < 0 ?  0 : channel_number -  1 ;
            LogsOut.v("PremiumVodPlayerActivity", "mCurrentIntentType    " + mCurrentIntentType);

        // A missing intent type is handled the same as the mixed type, so the item passed in
        // "current" decides the real type.
        if (mCurrentIntentType == null||mCurrentIntentType.equalsIgnoreCase("premiumAlls")){
            LogsOut.v("PremiumVodPlayerActivity", "混合进来    " );
            // Here the "current" extra is read as a single item map, whereas the history branch
            // below reads the same key as a list.
            Map<String,String> current = ( Map<String,String>)getIntent().getSerializableExtra("current");
            if(null != current){
                mIntentName = current.get("name");
                String series_id = current.get("series_id");

                Set<Map.Entry<String, String>> entries = current.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    LogsOut.v("PremiumVodPlayerActivity", "name=" + entry.getKey() + ";channel_number=" + entry.getValue());
                }

                String channel_type = current.get("channel_type");

                   // indexOf compares maps by content. If the item is found at index 2,
                   // channel_number becomes 3 and position 2. If it is absent, indexOf returns -1,
                   // so channel_number becomes 0 and position -1.
                   if("Movie".equalsIgnoreCase(channel_type)&& JoinTvProduct.getMovieChannelList() !=null){
                    mCurrentIntentType= "premiumVod";
                    channel_number  = JoinTvProduct.getMovieChannelList().indexOf(current)+1;
                    position =	channel_number -1 ;
                       // Makes the matched list the shared current list, which the isVodType,
                       // isKidsType and isSeriesType branches below read back.
                       JoinTvProduct.setCurChannelList(JoinTvProduct.getMovieChannelList());
                }else if("Series".equalsIgnoreCase(channel_type)&&JoinTvProduct.getSeriesChannelList()!=null){
                    mCurrentIntentType  ="premiumSerials";
                    channel_number  = JoinTvProduct.getSeriesChannelList().indexOf(current)+1;
                    position =	channel_number -1 ;
                       JoinTvProduct.setCurChannelList(JoinTvProduct.getSeriesChannelList());
                }else if("Kids".equalsIgnoreCase(channel_type)&&JoinTvProduct.getKidsChannelList()!=null){
                    mCurrentIntentType  ="premiumKids";
                    channel_number  = JoinTvProduct.getKidsChannelList().indexOf(current)+1;
                    position =	channel_number -1 ;
                    JoinTvProduct.setCurChannelList(JoinTvProduct.getKidsChannelList());
                }

                LogsOut.v("PremiumVodPlayerActivity", "重新定位：name="+mIntentName+";channel_number="+channel_number);

            }
        }


        // Views must exist before the type branches below change mPSseries and mPSpart visibility.
        initView();
        initP2PView();
        initListener();
        initPlay();

        // The handler is bound to the looper of the calling thread, which is the main thread in
        // onCreate, so handleMessage can touch views.
        localMsgHandler = new LOCALMessageHandler(Looper.myLooper());

        // Each recommend and history branch starts at position 0 and looks for the first item
        // whose name equals the intent name. With names [A, B, C] and intent name B, position
        // becomes 1 and channel_number 2; with no match, the first item is played.
        if(isRecVodType()){
            LogsOut.v("PremiumVodPlayerActivity", "电影推荐进来    " );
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
                // Only reached when the list is non-empty, and position is then at most size-1, so
                // this get stays in range.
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

                // History series entries load details by series_id and show the episode rows.
                // History movie entries load by stream_id and hide them.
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
            // The try also covers a null "name" lookup or a failed presenter call, which are
            // logged so onCreate can carry on.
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
            // This uses the shared current list together with the position taken from the intent.
            // The size check skips loading when the list is shorter than position+1.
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


            // For series, mCurChannel is set and the episode rows are shown only when the index is
            // in range; otherwise nothing is loaded.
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
        // mCurChannel stays null when no branch found an item; the title and plot then keep their
        // layout values.
        if(null!=mCurChannel){
            String name = mCurChannel.get("name");
            mPVodInfoName.setText(mCurChannel.get("name"));
            mPVodInfoPlot.setText(mCurChannel.get("plot"));
        }

            // Only warns; playback setup above is not stopped when the network is down.
            if (!NetworkUtils.isConnected()) {
                Contant.makeText(mContext, R.string.toast_network_connect_error, 0);
            }

    }

    /**
     * 净释放
     */
    @Override
    protected void onDestroy() {
        // Both presenters are released and set to null so later callbacks or key handling cannot
        // reuse them.
        super.onDestroy();

        LogsOut.v("PremiumVodPlayerActivity", "onDestroy()");

        if (movieDetailPresenter != null){
            movieDetailPresenter.onDestroy();
            movieDetailPresenter = null;
        }
        if(seriesDetailPresenter != null){
            seriesDetailPresenter.onDestroy();
            seriesDetailPresenter = null;
        }
        // Clears pending code-2 messages from mHandler so they do not run after the activity is
        // gone.
        if (mHandler != null) {
            mHandler.removeMessages(2);
        }
        // Pairs with native_profileBegin in onCreate.
        IjkMediaPlayer.native_profileEnd();
    }




    /**
     * Shows an error dialog with the zero-based position, the item name and the player-specific
     * error code; when there is no current item, only the flag is set.
     */
    @Override
    public boolean onError(IMediaPlayer player, int framework_err, int impl_err) {
        // 这里来出来播放某个节目的错误
        LogsOut.i("PremiumVodPlayerActivity", "onError");
        isError = true;
        if(mCurChannel != null){
            showErrorTipsDialog(this,position+"",mCurChannel.get("name"),impl_err+"");
        }
        return false;
    }




    /**
     * Only rendering start and buffering start/end change the UI. The other listed codes are only
     * logged, and unknown codes return at once without logging; every path returns false.
     */
    @Override
    public boolean onInfo(IMediaPlayer player, int what, int extra) {
        String tip = "";
        // 根据播放的信息，这里用来处理其他的事情。
        switch (what) {
            // First video frame: the loading view is removed and the playback surface is made
            // visible.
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
            // Buffering start and end are paired, so the loading view shows for exactly as long as
            // the stream stalls.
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
                return false;
        }
        LogsOut.v("PremiumVodPlayerActivity",tip);
        return false;
    }

   /**
    * Any listed control-bar button that gains focus pushes back the automatic closing of the
    * control bar, so browsing the buttons keeps the bar open.
    */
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
                    delay_close_media_contral();
                }
                break;
        }
    }


    /**
     * Keys mean different things depending on isFullscreen, the control bar
     * (mInclude_Rela_media_control) and the menu panel (mMenuParent). Returning true consumes the
     * key, and false lets the system handle it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // 全屏且菜单未显示时切换播放/暂停
                LogsOut.i("PremiumVodPlayerActivity", "KEYCODE_ENTER " + isFullscreen);
                // In the windowed layout, or while the menu is open, ENTER is left to the focused
                // view.
                if (isFullscreen && mMenuParent.getVisibility() != View.VISIBLE) {
                    media_start_pause();
                    return true;
                }
                return false;

            // With nothing showing, UP opens the menu and consumes the key. With the control bar
            // visible it also opens the menu but returns false, so focus can still move.
            case KeyEvent.KEYCODE_DPAD_UP:// 上媒体键
                if (isFullscreen) {
                    if (mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                        showMenu();
                        return true;
                    } else if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                        showMenu();
                    }
                }
                return false;

            case KeyEvent.KEYCODE_DPAD_DOWN:// 下媒体键
                // Consumed with no action in bare full screen, so DOWN does not move focus to
                // hidden views.
                if (isFullscreen && mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                    return true;
                }
                return false;

            // LEFT and RIGHT act as play/pause only in bare full screen, with no control bar and
            // no menu; otherwise they move focus as normal.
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

            // In full screen MENU first closes the control bar, then toggles the menu panel. The
            // key is always passed on to the superclass as well.
            case KeyEvent.KEYCODE_MENU:
                if (isFullscreen) {
                    if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                        closeMedia_control();
                    }
                    if (mMenuParent.getVisibility() != View.VISIBLE) {
                        showMenu();
                    } else {
                        rl_AnimationExit(mMenuParent);
                        mMenuParent.setVisibility(View.GONE);
                        // Focus is cleared from both the panel and its grid so the other GridView
                        // can take focus again.
                        mMenuParent.clearFocus(); // 让整个面板失去焦点，这样左面GridView可以再获得焦点
                        mMenuSeriesGridView.clearFocus();// 左面GridView面板失去触点
                    }
                }
                return super.onKeyDown(keyCode, event);

            // BACK closes the first of these it finds open: the feedback dialog, the menu, the
            // control bar, and only then full screen itself. Outside full screen it closes the
            // activity; the key is always consumed.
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
                        // Puts the player back into its windowed box: width y600, height x340,
                        // right-aligned with the given margins.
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
                        // Series entries refresh the episode rows. Focus returns to the episode
                        // grid when full screen was entered from it, and to the full-screen button
                        // otherwise.
                        if (this.isSeriesOrSeriesRecType()) {
                            mPSseries.setVisibility(View.VISIBLE);
                            mPSpart.setVisibility(View.VISIBLE);
                            if (oldseriesPosition != seriesPosition) {
                                LogsOut.i("PremiumVodPlayerActivity", "1111");
                            }
                            refreshSeriesPartEpisode();
                            if(isFullscreenFromEpisode){
                                isFullscreenFromEpisode = false;
                                mPSGridViewSynopsisSeries.requestFocus();
                            }else{
                                mPVodfullscrren.requestFocus();
                            }
                        } else if (this.isVodType() || isKidsType()) {
                            // Movie details are fetched again only if the selected item changed
                            // while in full screen; movieDetailPresenter and mCurChannel must be
                            // non-null here.
                            if (oldposition != position) {
                                movieDetailPresenter.getMovieDetail(mCurChannel.get("stream_id"));
                            }
                            mPVodfullscrren.requestFocus();
                        }
                    }
                } else {
                    finish();
                }
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
