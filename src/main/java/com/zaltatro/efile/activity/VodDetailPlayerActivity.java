/*
 * Shows one video-on-demand program on a TV-style screen with four parts: a player that can go
 * full screen, a detail panel, an episode picker for series, and a row of recommendations.
 * onCreate takes the Program from the intent and runs initDate, readyPlay, readyDetail,
 * readyNumber and readyRecommed in that order. refreshAll repeats the same sequence whenever an
 * episode or recommendation is picked, so the panels read the CURR_PROGRAM and episode lists that
 * initDate has just set. The activity listens to the IJK player's prepared, info, buffering, seek,
 * error and completion events and pushes the results into the data binding. D-pad keys and screen
 * taps open the full-screen menu and info bar, and a hold-to-seek handler moves the position in 5-
 * or 20-second steps. The play position is saved to the local database on pause, on leaving full
 * screen with back, and before switching programs.
 */
package com.zaltatro.efile.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.adapter.vod.SeriesDetailNumAdapter;
import com.zaltatro.efile.adapter.vod.VodDetailNumAllAdapter;
import com.zaltatro.efile.adapter.vod.VodDetailRecommendAdapter;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.clientReport.ClientReportInfo;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.databinding.VodDetailPlayerMainBinding;
import com.zaltatro.efile.rycleview.ItemImpl.HorizontalLayoutManager;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.HttpPostReport;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.MyTools.NavigationBarUi;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.taskUtil.BooleanUtil;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * @Describe : 影视详情页
 */
public class VodDetailPlayerActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener
    ,IMediaPlayer.OnInfoListener
    ,IMediaPlayer.OnSeekCompleteListener
    ,IMediaPlayer.OnBufferingUpdateListener
    ,IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener
    ,SeekBar.OnSeekBarChangeListener
{
    private static final String TAG = "VodDetailPlayerActivity";
    //数据绑定
    private VodDetailPlayerMainBinding mainBinding;

    // 画面变量值

    /**
     * 当前播放节目
     */
    private Program CURR_PROGRAM;
    /**
     * 当前节目集合名字 (分集)
     */
    private List<String> currNumbersSeriesAlls;
    /**
     * 当前节目对应的集合
     */
    private List<Program> currNumbersSeriesPrograms;

    /**
     * 推荐列表
     */
    private List<Program> currRecommedPrograms;
    /**
     * 推荐列表中待解锁的节目
     */
    Program recommedLockProgram = null;
    /**
     * 是否全屏播放
     */
    private boolean isFullscreen=false;
    /**
     * 代表播放区域显示效果
     * 0：全屏
     * 1：SIZE_16_9
     * 2：SIZE_4_3
     */
    private static final int FULL_SCREEN =0 ;
    /**
     * The three ratio buttons in the full-screen menu pass these values to setScreenRate. Any
     * other value makes setScreenRate leave the render view unchanged.
     */
    private static final  int SIZE_16_9 =1 ;
    private static final int SIZE_4_3 =2 ;

    /**
     * 为了确定seek对像playTime
     * 确保能点击一次刷一次
     */
    long currentTimeMillisTime;
    /**
     * 为了确定seek对像playTime
     * 按住时的第一个播放点
     */
    long orgTimeMillisTime = 0;

    /**
     * 手势监听ACTION_DOWN:手指按下的位置
     */
    float startX = 0;
    /**
     * Pointer position recorded on ACTION_DOWN. onTouchEvent compares it with the ACTION_UP
     * position to decide whether the release counts as a tap and which half of the screen it
     * started on.
     */
    float startY = 0;

    /**
     * 上一次播放出错的节目
     */
    private Program lastErrorProgram;
    /**
     * Kept in a field so showFeedBackDialog can replace it and the submit handler can close it.
     */
    private Dialog feedbackDialog;
    /**
     * feedbackDialog checked id
     */
    private int feedbackDialogCheckedId = -1;

    /**
     * 用户是否正在通过按键拖动进度
     */
    boolean isSeekingByUser = false;
    /**
     * Resume prompt from showContinuationDialog. It is held in a field so the 10-second timer can
     * close it if the user has not answered.
     */
    AlertDialog myContinuationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so these calls come
        // before super.onCreate and DataBindingUtil.setContentView. The navigation bar is also
        // hidden here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NavigationBarUi.setHideVirtualKey(getWindow(), true);
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.vod_detail_player_main);

        // 檢查初始化ffmpeg
        try {
            // Loads IJK's native libraries, and finish() is requested if that throws.
            // native_profileBegin here is paired with native_profileEnd in onStop.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            finish();
        }

        //根据传入的节目，初始化数据
        Program program=  getIntent().getParcelableExtra("currentProgram");
        LogsOut.v(TAG,"获得节目数据："+program.toString());
        // initDate has to run before the ready methods: it chooses the episode to play and fills
        // the series lists that those methods read.
        initDate(program);

        //准备播放界面
        readyPlay();
        //准备节目详情页
        readyDetail();
        //准备选集页
        readyNumber();
        //准备推荐页
        readyRecommed();
    }

    /**
     * 根据节目代号初始化参数
     * @param program 目标节目
     */
    private void initDate(Program program) {
        // This program is what the later ready methods read. For a series it is replaced below by
        // one concrete episode.
        this.CURR_PROGRAM=program;
        if(CURR_PROGRAM!=null){
            LogsOut.v(TAG,"根据点击的数据显示集部数据："+ CURR_PROGRAM.toString());
        }
        //处理该节目为集时，整理集数据
        if(isSeries(CURR_PROGRAM.getType())){
            // For a series, the episode list is looked up by the series' media code parsed as an
            // integer. A non-numeric code makes Integer.valueOf throw NumberFormatException.
            currNumbersSeriesPrograms= SeparateProduct.
                    getSeriesProgramsRecommedByCate(Integer.valueOf(CURR_PROGRAM.getMediacode()));
            //初始化选集中当前集的选集列表
            if(currNumbersSeriesPrograms!=null){
                currNumbersSeriesAlls=new ArrayList<>();
                int size=currNumbersSeriesPrograms.size() ;
                // Builds range labels in blocks of 15 for the range picker. A label is added each
                // time a full block ends, plus a tail label after the last full block when
                // episodes remain. With 31 episodes, i=14 adds 1-15, and i=29 adds 16-30 and then
                // 31-31.
                for(int i = 0; i < size; i++){
                    if((i + 1) % 15 == 0){
                        // (i+1)/15-1 is the zero-based block number, so multiplying it by 15 and
                        // adding 1 gives the block's first episode. At i=29 this is (2-1)*15+1 =
                        // 16.
                        currNumbersSeriesAlls.add(((i + 1) / 15 - 1) * 15 + 1 + "-" +(i + 1));
                        // i+16 > size means less than a full block remains after this one, so the
                        // remainder gets its own label. The (i+1) != size test skips the tail
                        // label when the block that just closed ends on the last episode.
                        if( (i + 1) != size && i + 16 > size ){
                            currNumbersSeriesAlls.add((i + 1) + 1 + "-" + size);
                        }
                    }
                }
                LogsOut.v(TAG,"选集区数据初始化，总集数："+currNumbersSeriesPrograms.size()+";分部："+
                            ((currNumbersSeriesAlls==null)?0:currNumbersSeriesAlls.size()));
            }

            //判断该节目是否有播放播放过，有的话从历史节目开始播放
            List<Channels> channels=CURR_PROGRAM.getChannels();
            // An episode is chosen here only when the selected series entry has no channels of its
            // own. The default is the first episode; if the database holds a match, it is the
            // episode whose first channel's online media code equals the stored value.
            if(ListUtil.isEmpty(channels)){
                // The stored value is keyed by the series media code as a string. A blank result
                // keeps episode one.
                String olmSeries = DB_DAO.getInstance(VodDetailPlayerActivity.this).getOlmSeries(CURR_PROGRAM.getMediacode() + "");
                LogsOut.v(TAG,"数据库中是否有播放该剧集："+olmSeries);
                //根据History History为空，默认播放第一集
                CURR_PROGRAM=currNumbersSeriesPrograms.get(0); //首先播放第一集
                //有history的剧集，播放history对应节目
                if(!StringUtils.isTrimEmpty(olmSeries) ){
                    // Each episode's first channel is compared without regard to case. The first
                    // match becomes current and triggers the resume prompt.
                    for (Program p:currNumbersSeriesPrograms) {
                        if(StringUtils.equalsIgnoreCase(p.getChannels().get(0).getOnlineMediacode(),olmSeries)){
                            CURR_PROGRAM=p;
                            LogsOut.v(TAG,"从数据库中定位到当前剧集节目："+ CURR_PROGRAM.toString());
                            //处理上次播放节目的续播操作。
                            showContinuationDialog(CURR_PROGRAM);
                            break;
                        }
                    }
                }
            }
        }else {
            // A single program has no episode list, and readyPlay then removes the adapter from
            // the menu's episode row.
            currNumbersSeriesPrograms = null;
            //处理上次播放节目的续播操作。
            showContinuationDialog(CURR_PROGRAM);
        }

        // The chosen program is marked as playing and set as the binding's current VOD program.
        // The player callbacks, the position saving and the favourite toggle all read the
        // binding's copy.
        CURR_PROGRAM.setIsPlaying(true);
        mainBinding.setCurrVodProgram(CURR_PROGRAM);
        // isPlayContinue starts true each time a program loads. Only the resume prompt's confirm
        // button sets it to false.
        mainBinding.setIsPlayContinue(true);

    }

    /**
     * 判断是否为集类剧集
     * @param type
     * @return
     */
    private boolean isSeries(String type) {
        // The type is compared without regard to case against the four series variants. Any other
        // type, including null, is treated as a single program.
        if(StringUtils.equalsIgnoreCase(type,"SERIES") ||
                StringUtils.equalsIgnoreCase(type,"SERIES RECOMMED") ||
                StringUtils.equalsIgnoreCase(type,"SERIES RECORD") ||
                StringUtils.equalsIgnoreCase(type,"SERIES FAVORIREDS"))
            return true;
        else
            return false;
    }


    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG,"onStop()");
        IjkVideoView videoView = mainBinding.vodDetailPlayerPlayer.premiumPlayer;
        // When background play is off, the player is stopped, released and its background playback
        // stopped; otherwise it is moved to the background. native_profileEnd then closes the
        // profile that onCreate began.
        if(videoView!=null){
            if(!videoView.isBackgroundPlayEnabled()){
                mainBinding.vodDetailPlayerPlayer.premiumPlayer.stopPlayback();
                mainBinding.vodDetailPlayerPlayer.premiumPlayer.release(true);
                mainBinding.vodDetailPlayerPlayer.premiumPlayer.stopBackgroundPlay();
            }else {
                mainBinding.vodDetailPlayerPlayer.premiumPlayer.enterBackground();
            }
        }

        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG,"onDestroy()");
    }

    @Override
    protected void onPause() {
        // Saving here stores the position whenever the screen leaves the foreground, which happens
        // before onStop releases the player.
        super.onPause();
        LogsOut.v(TAG,"onPause()");

        // 存儲节目播放记录
        addPositonToSQL(mainBinding.getCurrVodProgram());

    }


    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG,"onStart()");
        // Runs on each onStart, so it runs again every time the activity comes back to the
        // foreground.
        startRenewalService();

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG,"播放完成");
        mainBinding.setIsShowVodLoading(false);
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        LogsOut.v(TAG,"已准备,时长："+mediaPlayer.getDuration());
        mainBinding.setIsShowVodLoading(true);
    }

    /**
     * Every info event also resets the seek bar maximum from the player's duration, in
     * milliseconds, so the bar's range follows the loaded media.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        //更新进度条最大值
        mainBinding.getCurrVodProgram().setSeekbarMax((int) iMediaPlayer.getDuration());
        //设置滑动的粒度为每次1毫秒
        mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.setKeyProgressIncrement(1);
        // The speed text is refreshed only while the loading overlay is shown. The binding value
        // can be null before it is first set, hence the null check.
        if (mainBinding.getIsShowVodLoading() != null && mainBinding.getIsShowVodLoading())
            mainBinding.vodDetailPlayerPlayer.rlLoading.flowRate.setText(getNetSpeed(mainBinding.vodDetailPlayerPlayer.premiumPlayer));
        // Buffering start shows the loading overlay; buffering end and the first rendered video
        // frame hide it. Other info codes leave the overlay as it is.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                mainBinding.setIsShowVodLoading(true);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                mainBinding.setIsShowVodLoading(false);
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                //视频开始渲染，隐藏加载提示
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                mainBinding.setIsShowVodLoading(false);
                break;
        }
        return false;
    }

    /**
     * Rebuilds currNumbersSeriesAlls with the same 15-episode range labels as initDate and returns
     * it for the range picker. With no episode list it returns an empty list.
     */
    private List<String> buildnumallDatas(){


        currNumbersSeriesAlls = new ArrayList<>();
        if(currNumbersSeriesPrograms != null){
            int size = currNumbersSeriesPrograms.size();
            for(int i=0;i<size;i++){
                if((i+1)%15==0){
                    LogsOut.v(TAG,"i="+i);
                    // First episode of the block that just ended: at i=14 it is 1, and at i=44 it
                    // is (3-1)*15+1 = 31.
                    int sum = ((i+1)/15-1)*15 + 1;
                    currNumbersSeriesAlls.add((sum)+"-"+(i+1));
                    // A final partial range follows the last full block. With 40 episodes, i=29
                    // adds 16-30 and then 31-40, because 30+15 exceeds 40.
                    if((i+1)!=size && (i+1)+15>size){
                        currNumbersSeriesAlls.add((i+1)+1+"-"+size);
                    }
                }
            }
        }
        return currNumbersSeriesAlls;
    }

    /**
     * 显示全屏的播放设置
     */
    private  void fullScreenPlay(){
        // Hides the detail, episode and recommendation panels and stretches the player container
        // to fill its parent. The back key undoes this in onKeyDown.
        mainBinding.setIsShowDetails(false);
        mainBinding.setIsShowNumbers(false);
        mainBinding.setIsShowRecommeds(false);
        isFullscreen=true;
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainBinding.vodDetailPlayerPlayer.rlPremiumPlayer.setLayoutParams(layoutParams);

    }


    /**
     * 按键事件
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any tip dialog is closed on every key press, before the key is handled.
        MyTipsDialog.dismiss();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:{
                // In full screen, each back press removes one layer: first the menu, then the info
                // bar, and only then the full-screen view. Outside full screen, back closes the
                // activity. This case always returns true, so the default back handling never
                // runs.
                if(isFullscreen){
                    if(BooleanUtil.isTrue(mainBinding.getIsShowVodMenu())){
                        mainBinding.setIsShowVodMenu(false);

                    }else if(BooleanUtil.isTrue(mainBinding.getIsShowVodInforbar())){
                        mainBinding.setIsShowVodInforbar(false);
                    }
                    else {
                        // Restores the windowed player size and margins from dimension resources
                        // and shows the panels again, with episodes only for a series. It then
                        // returns focus to the play button and saves the position.
                        RelativeLayout.LayoutParams layoutParams =
                                new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.y600),
                                        getResources().getDimensionPixelSize(R.dimen.x340));
                        layoutParams.topMargin=getResources().getDimensionPixelSize(R.dimen.x50);
                        layoutParams.leftMargin=getResources().getDimensionPixelSize(R.dimen.y80);
                        mainBinding.vodDetailPlayerPlayer.rlPremiumPlayer.setLayoutParams(layoutParams);
                        isFullscreen=false;
                        mainBinding.setIsShowDetails(true);
                        mainBinding.setIsShowRecommeds(true);
                        if(isSeries(CURR_PROGRAM.getType()))
                            mainBinding.setIsShowNumbers(true);

                        mainBinding.vodDetailPlayerDetail.playImg.requestFocus();
                        addPositonToSQL(mainBinding.getCurrVodProgram());
                    }
                }else {
                    finish();
                }
                return true;
            }

            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                LogsOut.i(TAG,"KEYCODE_ENTER "+isFullscreen);
                // In full screen, OK toggles pause while the info bar is visible. When neither
                // overlay is shown, it opens the info bar and focuses the seek bar. With the menu
                // open it does nothing but is still consumed. Outside full screen the key goes to
                // the default handler.
                if(isFullscreen){
                    if(BooleanUtil.isTrue(mainBinding.getIsShowVodInforbar())){
                        if (mainBinding.vodDetailPlayerPlayer.premiumPlayer.isPlaying()) {
                            mainBinding.vodDetailPlayerPlayer.premiumPlayer.pause();
                            mainBinding.getCurrVodProgram().setIsPlaying(false);
                        } else {
                            mainBinding.vodDetailPlayerPlayer.premiumPlayer.start();
                            mainBinding.getCurrVodProgram().setIsPlaying(true);
                        }

                    }else if(!BooleanUtil.isTrue(mainBinding.getIsShowVodMenu())){
                        mainBinding.setIsShowVodInforbar(true);
                        mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.requestFocus();
                    }
                    return true;
                }


                break;
            }
            case KeyEvent.KEYCODE_MENU: {
                if (isFullscreen) {
                    // The subtitle and audio lists are rebuilt from the player's current tracks on
                    // each menu press, before the menu is toggled. Opening the menu hides the info
                    // bar and focuses the episode row.
                    showSubtitleAndAudios();

                    if(BooleanUtil.isTrue(mainBinding.getIsShowVodMenu())){
                        mainBinding.setIsShowVodMenu(false);
                    }else {
                        mainBinding.setIsShowVodMenu(true);
                        mainBinding.setIsShowVodInforbar(false);
                        mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.gvMenuSynopsisSerialsPart.requestFocus();
                    }
                }
                break;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG,"onTouchEvent onTouch事件被触发了");
        //全屏下点击屏幕
        //左：音频，字幕菜单
        //右：信息栏
        MyTipsDialog.dismiss();

        // Screen width comes from the default display's metrics. Without a window manager, the
        // event goes straight to the default handler.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm == null)
            return super.onTouchEvent(event);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        LogsOut.v(TAG,"onTouchEvent screenWidth:"+screenWidth);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = event.getX();
                startY = event.getY();
                LogsOut.v(TAG,"onTouchEvent ACTION_DOWN:startX="+startX+";startY="+startY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                float endY = event.getY();
                float endX = event.getX();
                LogsOut.v(TAG,"onTouchEvent ACTION_UP:endX="+endX+";endY="+endY+";isFullscreen="+isFullscreen);
                // A release counts as a tap when the pointer moved right by less than half the
                // screen width and down by less than 50 pixels. Both differences are signed, so
                // moves left or up also pass. startX then picks the half: on a 1920-pixel screen,
                // x=1500 is the right half and x=400 is the left.
                if ((endX - startX < screenWidth / 2) && (endY - startY < 50)) {
                    if (startX > screenWidth / 2) {
                        //右侧控制信息带
                        if( isFullscreen){
                            LogsOut.v(TAG,"全屏下点击右侧控制inforbar");
                            if(!BooleanUtil.isTrue(mainBinding.getIsShowVodMenu())){
                                if(!BooleanUtil.isTrue(mainBinding.getIsShowVodInforbar()))
                                    mainBinding.setIsShowVodInforbar(true);
                                else mainBinding.setIsShowVodInforbar(false);
                            }
                        }
                    } else {
                        //左侧控制菜单
                        if(isFullscreen){
                            LogsOut.v(TAG,"全屏下点击左侧控制menu");
                            // A tap on the left half rebuilds the track lists and toggles the
                            // menu, but only in full screen and while the info bar is hidden.
                            showSubtitleAndAudios();
                            if(!BooleanUtil.isTrue(mainBinding.getIsShowVodInforbar())){
                                if(!BooleanUtil.isTrue(mainBinding.getIsShowVodMenu()))
                                    mainBinding.setIsShowVodMenu(true);
                                else mainBinding.setIsShowVodMenu(false);
                            }
                        }

                    }
                }
                break;
            }
            default: {
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        //更新网速
        if (mainBinding.getIsShowVodLoading() != null && mainBinding.getIsShowVodLoading())
            mainBinding.vodDetailPlayerPlayer.rlLoading.flowRate.setText(getNetSpeed(mainBinding.vodDetailPlayerPlayer.premiumPlayer));

        //更新滚动条
        if(BooleanUtil.isTrue(mainBinding.getIsShowVodInforbar())){
            // The elapsed/total text is built with TimeUtils.generateTime from the player's
            // millisecond positions. It is updated only while the info bar is visible.
            mainBinding.getCurrVodProgram().
                    setMinuteCurr(TimeUtils.generateTime(iMediaPlayer.getCurrentPosition()) + "/" + TimeUtils.generateTime(iMediaPlayer.getDuration()));
        }
        // Skipped while isSeekingByUser is set, so the playing position does not overwrite a D-pad
        // seek that is still in progress.
        if(!isSeekingByUser)
            mainBinding.getCurrVodProgram().setSeekbarCurr((int) iMediaPlayer.getCurrentPosition());

    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG,"拖动完成");
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Log.v(TAG, "播放出错,what = " + what + "; extra=" + extra);
        //同一地址连续出错时才弹出提示框
        mainBinding.setIsShowVodLoading(true);
        // An error is reported only when it repeats on the same stream. The first error just
        // records the current program. A second error whose data source equals the recorded
        // program's first channel URL shows the dialog and clears the record. An error on a
        // different URL records the new program instead. Every path returns false.
        try {

            if(lastErrorProgram == null){
                lastErrorProgram = mainBinding.getCurrVodProgram();
                mainBinding.setCurrVodProgram(lastErrorProgram);
                return false;
            }else if(StringUtils.equalsIgnoreCase(lastErrorProgram.getChannels().get(0).getPlayUrl(),
                    iMediaPlayer.getDataSource())){

                // The default message formats extra into the generic player error text. For extra
                // codes 470 to 477, 500 and 501 a specific text is used instead, and the code
                // shown is extra plus the integer in the error_code string resource.
                String lastErrorMsg = String.format("" + getResources().getText(R.string.playerror), extra);
                switch (extra) {
                    case 477:
                        lastErrorMsg = getText(R.string.player_error_477) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 476:
                        lastErrorMsg = getText(R.string.player_error_476) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 475:
                        lastErrorMsg = getText(R.string.player_error_475) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 474:
                        lastErrorMsg = getText(R.string.player_error_474) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 473:
                        lastErrorMsg = getText(R.string.player_error_473) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 472:
                        lastErrorMsg = getText(R.string.player_error_472) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    case 471:
                        lastErrorMsg =  getText(R.string.player_error_471) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;

                    case 470:
                        lastErrorMsg = getText(R.string.player_error_470) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;

                    case 501:
                        lastErrorMsg = getText(R.string.player_error_501) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;

                    case 500:
                        lastErrorMsg = getText(R.string.player_error_500) + ",code:" + (extra + Integer.parseInt(getResources().getString(R.string.error_code)));
                        break;
                    default:
                        break;
                }
                // The dialog title is the one-based index plus the program name. Its details
                // include the app version and the activation code read from the preferences file.
                SharedPreferences sp = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
                MyTipsDialog.showErrorDialog(VodDetailPlayerActivity.this,lastErrorProgram.getIndexNative()+1 +" "+lastErrorProgram.getProgramName(), lastErrorMsg,
                       Contant.getAPKVersion(this), String.format("%s\b:\b%s",getResources().getString(R.string.account), sp.getString("activeCode_eidt","")));
                // Clearing the record makes the next error start the count again.
                lastErrorProgram = null;
                return false;
            }else {
                lastErrorProgram = mainBinding.getCurrVodProgram();
                mainBinding.setCurrVodProgram(lastErrorProgram);
                return false;
            }
        } catch (Exception e) {
            // An exception while building the dialog, such as an empty channel list or an
            // error_code string that is not a number, is only logged, and false is returned.
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A touch drag takes effect only on release: the player is paused, moved to the bar's
        // progress and started again. The progress uses the same millisecond units as the maximum
        // set in onInfo.
        int currentProgress = seekBar.getProgress();
        if (mainBinding.vodDetailPlayerPlayer.premiumPlayer != null) {
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.pause();
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.seekTo(currentProgress);
        }
        if (mainBinding.vodDetailPlayerPlayer.premiumPlayer != null) {
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.start();
        }
    }

    /**
     * 准备节目详情页
     */
    public void readyDetail(){
        LogsOut.v(TAG,"准备详情信息："+CURR_PROGRAM.toString());
        mainBinding.setIsShowDetails(true);
        //全屏播放
        mainBinding.vodDetailPlayerDetail.playImg.setOnClickListener(v -> {
            LogsOut.v(TAG,"全屏按钮");
            fullScreenPlay();
        });

        //进页面，默认获取焦点的控件
        mainBinding.vodDetailPlayerDetail.playImg.requestFocus();

        // The favourite flag is read from the database each time the detail panel is prepared, so
        // after refreshAll it reflects the new program.
        mainBinding.getCurrVodProgram().setIsFav(DB_DAO.getInstance(VodDetailPlayerActivity.this).isFavVSL(mainBinding.getCurrVodProgram()));
        mainBinding.vodDetailPlayerDetail.favImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Program currProgram = mainBinding.getCurrVodProgram();
                if (currProgram != null) {
                    // Toggling a favourite flips the flag, stamps the record date and updates the
                    // record through SeparateProduct. It then updates the program's database row
                    // if one exists, or inserts a new one.
                    currProgram.setIsFav(!currProgram.getIsFav());
                    currProgram.setRecordDate(new Date());
                    SeparateProduct.updateVSFH(currProgram);
                    if( DB_DAO.getInstance(VodDetailPlayerActivity.this).hasDataVSL(currProgram))
                        DB_DAO.getInstance(VodDetailPlayerActivity.this).updateFavVSL(currProgram);
                    else DB_DAO.getInstance(VodDetailPlayerActivity.this).addDB(currProgram,"");

                }
            }
        });

        // The director, actor and synopsis buttons each open a dialog with the matching text from
        // CURR_PROGRAM.
        mainBinding.vodDetailPlayerDetail.vodDetailDirector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CURR_PROGRAM!=null)
                    showAlertDialog(getString(R.string.voddetail_director_title),CURR_PROGRAM.getDirector());
            }
        });

        mainBinding.vodDetailPlayerDetail.vodDetailActor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CURR_PROGRAM!=null)
                    showAlertDialog(getString(R.string.voddetail_actor_title),CURR_PROGRAM.getDetail_action());
            }
        });

        mainBinding.vodDetailPlayerDetail.vodDetailSynopsis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CURR_PROGRAM!=null)
                    showAlertDialog(getString(R.string.voddetail_synopsis_title),CURR_PROGRAM.getDetail_detail());
            }
        });
    }

    /**
     * 准备选集页
     */
    public void readyNumber(){
        if(CURR_PROGRAM!=null){
            LogsOut.v(TAG,"显示集部界面："+(currNumbersSeriesPrograms == null ? 0 : currNumbersSeriesPrograms.size()));
            // For a series, both episode lists become focusable and the episode row is filled from
            // currNumbersSeriesPrograms, with the current episode highlighted. Any other type
            // hides the panel and makes both lists unfocusable.
            if(isSeries(CURR_PROGRAM.getType())){
                mainBinding.setIsShowNumbers(true);
                mainBinding.vodDetailPlayerNumbers.vodDetailNum.setFocusable(true);
                mainBinding.vodDetailPlayerNumbers.vodDetailNumAll.setFocusable(true);
                HorizontalLayoutManager manager = new HorizontalLayoutManager(VodDetailPlayerActivity.this, LinearLayoutManager.HORIZONTAL, false);
                // indexOf finds CURR_PROGRAM through equals. If no element matches, the selected
                // index is -1.
                SeriesDetailNumAdapter adapter = new SeriesDetailNumAdapter(currNumbersSeriesPrograms);
                //gets the subentry that has stored the focus
                adapter.setSelectedIndex(currNumbersSeriesPrograms.indexOf(CURR_PROGRAM));
                mainBinding.vodDetailPlayerNumbers.vodDetailNum.setLayoutManager(manager);
                mainBinding.vodDetailPlayerNumbers.vodDetailNum.setAdapter(adapter);

                adapter.setOnItemClickListener((adapter2, view, position) -> {
                    LogsOut.v(TAG,"点击了子元素position="+position);
                    // The outgoing program's position is saved before refreshAll loads the chosen
                    // episode. The size check skips positions outside the list.
                    addPositonToSQL(mainBinding.getCurrVodProgram());//存储之前播放内容
                    if (currNumbersSeriesPrograms != null && currNumbersSeriesPrograms.size()>position) {
                        refreshAll(currNumbersSeriesPrograms.get(position));
                    }
                });


                adapter.setOnItemSelectedListener(new MyRecycleViewAdapter.OnRecyclerViewItemSelectedListener() {
                    /**
                     * position 当前选中子元素位置
                     * selected true，选中
                     */
                    @Override
                    public void onSelected(View view, int position, boolean selected) {
                        // When the range picker has items, D-pad down from a selected episode goes
                        // to it.
                        if(mainBinding.vodDetailPlayerNumbers.vodDetailNumAll.getChildCount() >0){
                            LogsOut.v(TAG,"强制焦点");
                            if (view != null && selected) {
                                view.setNextFocusDownId(R.id.vod_detail_num_all);
                            }
                        }
                    }

                });

                //关联集部
                VodDetailNumAllAdapter adapterL = new VodDetailNumAllAdapter(buildnumallDatas());
                // Picking a range scrolls the episode row so that position id*15 comes first: id 1
                // scrolls to position 15, the first episode of the second block. The scroll is
                // posted to the row, so it runs on a later pass of the UI thread rather than
                // inside the click callback.
                mainBinding.vodDetailPlayerNumbers.vodDetailNumAll.setAdapter(adapterL);
                mainBinding.vodDetailPlayerNumbers.vodDetailNumAll.setOnItemClickListener((parent, view, position, id) -> {
                    LogsOut.v(TAG,"点击了选集中的分部"+id);
                    mainBinding.vodDetailPlayerNumbers.vodDetailNum.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) mainBinding.vodDetailPlayerNumbers.vodDetailNum.getLayoutManager();
                            layoutManager.scrollToPositionWithOffset((int) (id*15 ),0);
                        }
                    });
                });
                mainBinding.vodDetailPlayerNumbers.vodDetailNumAll.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        LogsOut.v(TAG,"选择事件："+position);
                        if(view!=null){
                            // D-pad down from a selected range goes to the recommendation row.
                            view.setNextFocusDownId(R.id.rv_player_recommends);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }else {
                mainBinding.setIsShowNumbers(false);
                mainBinding.vodDetailPlayerNumbers.vodDetailNum.setFocusable(false);
                mainBinding.vodDetailPlayerNumbers.vodDetailNumAll.setFocusable(false);
            }
        }
    }

    /**
     * 准备播放界面
     */
    public void readyPlay() {

        // Without a program nothing is wired up, including the menu buttons and the seek bar.
        if(CURR_PROGRAM==null){
            //提示错误
            LogsOut.v(TAG,"未传入节目进来");
            return;
        }

        //有节目进来，刷新显示出来
        List<Channels> channels=CURR_PROGRAM.getChannels();
        //初始化播放器
        if(channels!=null && channels.size()>0){
            LogsOut.v(TAG,"开始播放节目，url="+channels.get(0).getPlayUrl());

            // Player listeners are attached only when the program has at least one channel. The
            // player view itself is not focusable.
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.setFocusable(false);
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.setOnPreparedListener(this);
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.setOnInfoListener(this);
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.setOnSeekCompleteListener(this);
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.setOnBufferingUpdateListener(this);
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.setOnErrorListener(this);
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.setOnCompletionListener(this);
        }

        //全屏区域点击
        mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.tvMenuScrceenRadioFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScreenRate(FULL_SCREEN);
            }
        });
        //4:3区域点击
        mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.tvMenuScrceenRadio43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScreenRate(SIZE_4_3);
            }
        });
        //16:9区域点击
        mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.tvMenuScrceenRadio169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScreenRate(SIZE_16_9);
            }
        });

        mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.tvMenuFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeedBackDialog();
            }
        });

        //选集
        if(!ListUtil.isEmpty(currNumbersSeriesPrograms) && CURR_PROGRAM!=null){
            // The full-screen menu has its own episode row, built the same way as the detail
            // panel's. With no episode list, its adapter is removed.
            HorizontalLayoutManager manager = new HorizontalLayoutManager(VodDetailPlayerActivity.this, LinearLayoutManager.HORIZONTAL, false);
            SeriesDetailNumAdapter adapter = new SeriesDetailNumAdapter(currNumbersSeriesPrograms);
            adapter.setSelectedIndex(currNumbersSeriesPrograms.indexOf(CURR_PROGRAM));
            mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.gvMenuSynopsisSerialsPart.setLayoutManager(manager);
            mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.gvMenuSynopsisSerialsPart.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogsOut.v(TAG,"点击了子元素position="+position);
                    // Saves the outgoing position, loads the chosen episode, then rebuilds the
                    // subtitle and audio lists for it.
                    addPositonToSQL(mainBinding.getCurrVodProgram());//存储之前播放内容

                    if (currNumbersSeriesPrograms != null && currNumbersSeriesPrograms.size()>position) {
                        Program program = currNumbersSeriesPrograms.get(position);
                        refreshAll(program);
                        showSubtitleAndAudios();
                    }

                }
            });
        } else {
            mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.gvMenuSynopsisSerialsPart.setAdapter(null);
        }

        // 拖动时间条
        mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.setOnSeekBarChangeListener(this);

        // Handles D-pad seeking while the seek bar has focus. Key-down only moves the target
        // position kept in currentTimeMillisTime; key-up in the same direction performs the actual
        // seek. isSeekingByUser is set on every key event and cleared on key-up, which stops
        // onBufferingUpdate from overwriting the position while a key is held.
        mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                isSeekingByUser = true;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    LogsOut.v(TAG, "seekBarTime->onKey()");
                    currentTimeMillisTime = System.currentTimeMillis();
                    switch (keyCode) {

                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            LogsOut.v(TAG, "seekBarTime->KEYCODE_DPAD_LEFT");
                            long seekBarTime = 20000;
                            // The origin records where the hold started. It is taken on the first
                            // press while it is 0, and it is reset to 0 after a successful key-up
                            // seek.
                            if (orgTimeMillisTime <= 0)
                                orgTimeMillisTime = mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.getProgress();


                            long lastTimeMillisTime = mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.getProgress();
                            // Steps are 5 seconds until the position is 25 seconds or more from
                            // where the hold started, then 20 seconds. With an origin of 100000
                            // ms, progress 80000 gives 75000, while progress 70000 gives 50000.
                            if(orgTimeMillisTime - lastTimeMillisTime < 25000)
                                seekBarTime = 5000;
                            currentTimeMillisTime=lastTimeMillisTime - seekBarTime;
                            // Clamped at 0, so a step back never goes before the start of the
                            // video.
                            if (currentTimeMillisTime <= 0) {
                                currentTimeMillisTime = 0;
                            }
                            // Only the program's seek value changes here; the player is left alone
                            // until key-up. Returning true consumes the key, so the seek bar's own
                            // 1 ms key step is not applied.
                            mainBinding.getCurrVodProgram().setSeekbarCurr(Integer.parseInt("" + currentTimeMillisTime));
                            return true;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            LogsOut.v(TAG, "seekBarTime->KEYCODE_DPAD_RIGHT,seekBarTime=");
                            long seekBarTimeR = 20000;
                            if (orgTimeMillisTime <= 0)
                                orgTimeMillisTime = mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.getProgress();
                            LogsOut.v(TAG, "右拉动orgTimeMillisTime="+orgTimeMillisTime);
                            long lastTimeMillisTimeR = mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.getProgress();
                            // Mirrors the left case: 5-second steps until 25 seconds ahead of the
                            // origin, then 20-second steps, clamped to the bar's maximum.
                            if(lastTimeMillisTimeR - orgTimeMillisTime < 25000)
                                seekBarTimeR = 5000;
                            LogsOut.v(TAG, "右拉动lastTimeMillisTime="+lastTimeMillisTimeR);
                            currentTimeMillisTime = lastTimeMillisTimeR + seekBarTimeR;
                            if (currentTimeMillisTime >= mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.getMax()) {
                                currentTimeMillisTime = mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.getMax();
                            }
                            LogsOut.v(TAG, "右拉动currentTimeMillisTime="+currentTimeMillisTime);
                            mainBinding.getCurrVodProgram().setSeekbarCurr(Integer.parseInt("" + currentTimeMillisTime));

                            return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    isSeekingByUser=false;
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // The seek runs only when the bar has a real range (a maximum above 100)
                        // and the target is above 0 and not past the duration. Otherwise false is
                        // returned and the origin and target are kept.
                        if (mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar != null && mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.getMax() > 100 && currentTimeMillisTime > 0
                                && currentTimeMillisTime <= mainBinding.vodDetailPlayerPlayer.premiumPlayer.getDuration()) {
                                // Pause, seek, then start: the same sequence onStopTrackingTouch
                                // uses.
                                if (mainBinding.vodDetailPlayerPlayer.premiumPlayer != null) {
                                    mainBinding.vodDetailPlayerPlayer.premiumPlayer.pause();
                                }
                            LogsOut.v(TAG, "视频进度跳转到：" + currentTimeMillisTime);
                            mainBinding.vodDetailPlayerPlayer.premiumPlayer.seekTo((int) currentTimeMillisTime);
                            if (mainBinding.vodDetailPlayerPlayer.premiumPlayer != null) {
                                mainBinding.vodDetailPlayerPlayer.premiumPlayer.start();
                            }
                        }else {
                            return false;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Left key-up tests the origin rather than the target, so a target of 0 is
                        // accepted. The target must still be below the duration.
                        if (mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar != null && mainBinding.vodDetailPlayerPlayer.includeMediaControl.mSeekbar.getMax() > 100 && orgTimeMillisTime >= 0
                                && currentTimeMillisTime < mainBinding.vodDetailPlayerPlayer.premiumPlayer.getDuration()) {
                            if (mainBinding.vodDetailPlayerPlayer.premiumPlayer != null) {
                                mainBinding.vodDetailPlayerPlayer.premiumPlayer.pause();
                            }
                            mainBinding.vodDetailPlayerPlayer.premiumPlayer.seekTo((int) currentTimeMillisTime);
                            if (mainBinding.vodDetailPlayerPlayer.premiumPlayer != null) {
                                mainBinding.vodDetailPlayerPlayer.premiumPlayer.start();
                            }
                        }else {
                            return false;
                        }
                    }else {
                        // Key-up of any other key returns false without resetting the origin or
                        // target.
                        return false;
                    }
                    // After a completed seek both values go back to 0, so the next hold starts
                    // from a fresh origin.
                    orgTimeMillisTime = 0;
                    currentTimeMillisTime = 0;
                    return false;
                }
                return false;
            }
        });

        mainBinding.vodDetailPlayerPlayer.includeMediaControl.inforbarOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info bar's OK button toggles between pause and play and mirrors the state in
                // the program's playing flag.
                if (mainBinding.vodDetailPlayerPlayer.premiumPlayer.isPlaying()) {
                    mainBinding.vodDetailPlayerPlayer.premiumPlayer.pause();
                    mainBinding.getCurrVodProgram().setIsPlaying(false);
                } else {
                    mainBinding.vodDetailPlayerPlayer.premiumPlayer.start();
                    mainBinding.getCurrVodProgram().setIsPlaying(true);

                }
            }
        });
    }

    /**
     * Rebuilds both full-screen menu lists from the player's current tracks and marks the selected
     * entries. Clicking an entry switches the track, then reads the selection back from the player
     * so the highlight shows what the player actually selected.
     */
    private void showSubtitleAndAudios() {
        //菜单字幕选择
        List<String> subtitles=getSubtitles(mainBinding.vodDetailPlayerPlayer.premiumPlayer);
        VodDetailNumAllAdapter subtitleAdapter = new VodDetailNumAllAdapter(subtitles);
        mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.gvMenuSubtitle.setAdapter(subtitleAdapter);
        subtitleAdapter.setSelectedPosition(getCurrSubtitleIndex());
        mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.gvMenuSubtitle.setOnItemClickListener((parent, view, position, id) -> {
            setSubtitle(position);
            subtitleAdapter.setSelectedPosition(getCurrSubtitleIndex());
        });

        //初始化音频语言
        VodDetailNumAllAdapter audioAdapter = new VodDetailNumAllAdapter(getAudioLanguages(mainBinding.vodDetailPlayerPlayer.premiumPlayer));
        mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.gvMenuAudioswitch.setAdapter(audioAdapter);
        audioAdapter.setSelectedPosition(getCurrAudioIndex());
        mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.gvMenuAudioswitch.setOnItemClickListener((parent, view, position, id) -> {
            setAudioSwitch(position);
            audioAdapter.setSelectedPosition(getCurrAudioIndex());

        });
    }

    /**
     *获取当前播放音频的分部
     * @return
     */
    private int getCurrAudioIndex() {
        int index = 0;
        ITrackInfo trackInfo[] = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getTrackInfo();
        LogsOut.v(TAG, "当前视频播放0：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(1));
        LogsOut.v(TAG, "当前音频播放1：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(2));
        LogsOut.v(TAG, "当前播放时间：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getCurrentPosition());
        // This loop only logs each track.
        for(int k=0; k<trackInfo.length; k++) {
            ITrackInfo info = trackInfo[k];
            LogsOut.v(TAG, "播放序号：" + k);
            LogsOut.v(TAG, "播放语言：" + info.getLanguage());
            LogsOut.v(TAG, "播放内容：" + info.toString());
        }
        // Turns the player's selected audio track, an index into the full track array, into a
        // position among type-2 tracks, which is the position setAudioSwitch expects. With tracks
        // [video, audio, audio, text] and selected track 2, the loop counts track 1, breaks at 2
        // and returns 1. If the selection matches no type-2 track, the result is the number of
        // type-2 tracks.
        int currAudio = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(2);

        for(int i=0; i<trackInfo.length; i++) {
            if(trackInfo[i].getTrackType() == 2) {
                if (currAudio == i) {
                    break;
                }
                index ++;
            }
        }
        LogsOut.v(TAG, "当前播放音轨序号：currAudio="+currAudio+";index="+index);

        return index;
    }

    /**
     * 获取当前字幕的分部
     *
     * @return
     */
    private int getCurrSubtitleIndex() {
        int index = 0;
        // Same mapping as getCurrAudioIndex, but for type-3 tracks, which matches the positions
        // setSubtitle takes.
        int currAudio = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(3);
        ITrackInfo trackInfo[] = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getTrackInfo();
        for(int i=0; i<trackInfo.length; i++){
            if(trackInfo[i].getTrackType() == 3){
                if(currAudio == i){
                    break;
                }
                index ++;
            }
        }
        LogsOut.v(TAG, "当前播放字幕序号：currAudio="+currAudio+";index="+index);
        return index;
    }

    /**
     * 准备推荐页
     */
    public void readyRecommed(){
        mainBinding.setIsShowRecommeds(true);
        // Recommendations are fetched for CURR_PROGRAM on every call, so refreshAll replaces them
        // for the new program.
        currRecommedPrograms= SeparateProduct.getDetailRecommedList(CURR_PROGRAM);
        VodDetailRecommendAdapter vodDetailRecommendAdapter=
                new VodDetailRecommendAdapter(R.layout.vod_detail_recommed_item,currRecommedPrograms );
        vodDetailRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            LogsOut.v(TAG,"点击事件：position="+position);
            addPositonToSQL(mainBinding.getCurrVodProgram());//存储之前播放内容
            if (currRecommedPrograms != null && currRecommedPrograms.size()>position) {
                recommedLockProgram = currRecommedPrograms.get(position);
                // Adult or locked recommendations are held in recommedLockProgram and load only
                // after an unlock with request code 7, which unlockSuccess checks. Other
                // recommendations load at once.
                if (recommedLockProgram != null && (recommedLockProgram.getIsAdult() || recommedLockProgram.getIsLocked())) {
                    showUnlockDialog(7);
                } else {
                    refreshAll(recommedLockProgram);

                }
            }

        });

        vodDetailRecommendAdapter.setOnItemSelectedListener(new MyRecycleViewAdapter.OnRecyclerViewItemSelectedListener() {
            @Override
            public void onSelected(View view, int position, boolean selected) {
                // When the range picker has items, D-pad up from a selected recommendation goes to
                // it.
                if(mainBinding.vodDetailPlayerNumbers.vodDetailNumAll.getChildCount() >0){
                    if (view != null && selected) {
                        view.setNextFocusUpId(R.id.vod_detail_num_all);
                    }
                }
            }
        });
        // The recommendation row uses a plain horizontal LinearLayoutManager, while both episode
        // rows use HorizontalLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        mainBinding.vodDetailPlayerRecommed.rvPlayerRecommends.setLayoutManager(layoutManager);
        mainBinding.vodDetailPlayerRecommed.rvPlayerRecommends.setAdapter(vodDetailRecommendAdapter);

        // Sets the vertical focus chain. With the episode panel shown, play and favourite lead
        // down to the episode row, the episode row leads up to play, and the range picker leads
        // down to recommendations. Otherwise play and favourite lead straight down to
        // recommendations.
        if(mainBinding.getIsShowNumbers()!=null && mainBinding.getIsShowNumbers()){
            mainBinding.vodDetailPlayerNumbers.vodDetailNum.setNextFocusUpId(R.id.play_img);
            mainBinding.vodDetailPlayerNumbers.vodDetailNumAll.setNextFocusDownId(R.id.rv_player_recommends);
            mainBinding.vodDetailPlayerDetail.playImg.setNextFocusDownId(R.id.vod_detail_num);
            mainBinding.vodDetailPlayerDetail.favImg.setNextFocusDownId(R.id.vod_detail_num);
        }else {
            mainBinding.vodDetailPlayerDetail.playImg.setNextFocusDownId(R.id.rv_player_recommends);
            mainBinding.vodDetailPlayerDetail.favImg.setNextFocusDownId(R.id.rv_player_recommends);
        }
    }

    /**
     * 小贴士菜单音频切换
     * @param audioS
     */
    @Override
    public void setAudioSwitch(int audioS) {
        LogsOut.v(TAG, "切换音频");
        ITrackInfo trackInfo[] = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getTrackInfo();
        LogsOut.v(TAG, "当前视频播放0：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(1));
        LogsOut.v(TAG, "当前音频播放1：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(2));
        LogsOut.v(TAG, "当前播放时间：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getCurrentPosition());

        // The position is saved before switching and restored with a seek afterwards, so playback
        // goes on from the same point on the new track.
        int playTime = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getCurrentPosition();

        int currAudio = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(2);
        // audioS is a position among type-2 tracks, and indexList maps it to the full track index
        // that selectTrack needs. With tracks [video, audio, audio, text], position 1 becomes
        // track 2. A position out of range, or the track already selected, changes nothing.
        List<Integer> indexList=new ArrayList<>();
        List<String> languagre=new ArrayList<>();
        for (int i=0;i<trackInfo.length;i++) {
            ITrackInfo info=trackInfo[i];
            if(trackInfo[i].getTrackType() == 2){
                indexList.add(i);
                languagre.add(info.getLanguage());
            }
            LogsOut.v(TAG, "播放序号：" + i);
            LogsOut.v(TAG, "播放语言：" + info.getLanguage());
            LogsOut.v(TAG, "播放内容：" + info.toString());
        }

        if(mainBinding.vodDetailPlayerPlayer.premiumPlayer!=null){
            if(audioS>=0 && audioS<indexList.size()){
                audioS=indexList.get(audioS);
                LogsOut.v(TAG,"当前音轨：currAudio="+currAudio+";目标音轨："+audioS);
                if(currAudio != audioS) {
                    mainBinding.vodDetailPlayerPlayer.premiumPlayer.selectTrack(audioS);
                    LogsOut.v(TAG, "切换音轨到：audioS=" + audioS);
                    mainBinding.vodDetailPlayerPlayer.premiumPlayer.seekTo(playTime);
                }
            }

            LogsOut.v(TAG, "当前视频播放3：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(1));
            LogsOut.v(TAG, "当前音频播放4：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(2));
        }
    }

    /**
     * 小贴士菜单比例切换
     * @param screenRate
     */
    @Override
    public void setScreenRate(int screenRate) {
        LogsOut.i(TAG,"### setScreenRate ###");
        //獲取螢幕的高度
        int screenHeight = ScreenUtils.getScreenHeight();
        //獲取螢幕的寬度
        int screenWidth = ScreenUtils.getScreenWidth();

        // For the three known ratios, height stays the screen height and width is derived with
        // integer division. A 1080-pixel height gives 1440 for 4:3 and 1920 for 16:9; a 1000-pixel
        // height gives 1332 and 1776. Full screen keeps the screen size. Any other value sets both
        // to 0, so nothing changes.
        int width = screenWidth;
        int height = screenHeight;
        switch (screenRate){

            case SIZE_4_3: {
                width = (screenHeight/3)*4;
                LogsOut.i(TAG,"setScreenRate 4 : 3");
                break;
            }

            case SIZE_16_9: {
                width = (screenHeight/9)*16;
                break;
            }

            case FULL_SCREEN: {
                break;
            }

            default: {
                width = 0;
                height = 0;
                break;
            }
        }
        if((width>0)&&(height>0)){
            //设置播放器宽高
            LogsOut.i(TAG,"setScreenRate FrameLayout.LayoutParams");
            // Only the render view's layout params change, not the player container's; the cast
            // requires the render view's params to be FrameLayout params.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainBinding.vodDetailPlayerPlayer.premiumPlayer.getRenderView().getView().getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mainBinding.vodDetailPlayerPlayer.premiumPlayer.getRenderView().getView().setLayoutParams(layoutParams);
        }
    }

    /**
     *
     * @param selectId 字幕在字幕轨道列表中的序号
     */

    @Override
    public void setSubtitle(int selectId) {
        LogsOut.v(TAG,"设置当前字幕："+selectId);

        // Works like setAudioSwitch with type-3 tracks: selectId is a position among them,
        // converted to a full track index before selectTrack, then the player seeks back to the
        // saved position.
        ITrackInfo trackInfo[] = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getTrackInfo();

        LogsOut.v(TAG, "当前字幕播放0：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(3));

        int playTime = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getCurrentPosition();
        int currAudio = mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(3);
        List<Integer> indexList=new ArrayList<>();
        List<String> languagre=new ArrayList<>();
        for (int i=0;i<trackInfo.length;i++) {
            ITrackInfo info=trackInfo[i];
            if(trackInfo[i].getTrackType() == 3){
                indexList.add(i);
                languagre.add(info.getLanguage());
            }
            LogsOut.v(TAG, "播放序号：" + i);
            LogsOut.v(TAG, "播放语言：" + info.getLanguage());
            LogsOut.v(TAG, "播放内容：" + info.toString());
        }

        if(mainBinding.vodDetailPlayerPlayer.premiumPlayer!=null){
            if(selectId>=0 && selectId<indexList.size()) {
                selectId=indexList.get(selectId);
                LogsOut.v(TAG,"当前字幕：currAudio="+currAudio+";目标字幕："+selectId);
                if(currAudio != selectId) {
                    mainBinding.vodDetailPlayerPlayer.premiumPlayer.selectTrack(selectId);
                    LogsOut.v(TAG, "切换字幕到：audioS=" + selectId);
                    mainBinding.vodDetailPlayerPlayer.premiumPlayer.seekTo(playTime);
                }
            }

            LogsOut.v(TAG, "当前字幕播放4：" + mainBinding.vodDetailPlayerPlayer.premiumPlayer.getSelectedTrack(3));

        }
    }

    /**
     * 跳转到反馈选择dialog
     */
    @Override
    public void showFeedBackDialog() {
        // Any earlier feedback dialog is dismissed and dropped, so only one exists at a time. Each
        // dialog starts with no chosen code.
        feedbackDialogCheckedId = -1;
        if (feedbackDialog != null) {
            if (feedbackDialog.isShowing()) {
                feedbackDialog.dismiss();
            }
            feedbackDialog = null;
        }
        VodDetailPlayerActivity context = this;
        View inflate = LayoutInflater.from(context).inflate(R.layout.living_main_inforbar_feedback, null);
        feedbackDialog = new Dialog(context);
        feedbackDialog.setContentView(inflate);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Window window = feedbackDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is sized to half the display width and 80 percent of its height.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.5);
        attributes.height = (int) (defaultDisplay.getHeight() * 0.8);
        window.setAttributes(attributes);
        RadioGroup rg = inflate.findViewById(R.id.rp_feedback);
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Each radio button maps to a report code from 900 to 908. Anything else stores -1,
            // which the submit button rejects.
            int code;
            switch (checkedId) {
                case R.id.rb_feedback_0:
                    code = 900;
                    break;
                case R.id.rb_feedback_1:
                    code = 901;
                    break;
                case R.id.rb_feedback_2:
                    code = 902;
                    break;
                case R.id.rb_feedback_3:
                    code = 903;
                    break;
                case R.id.rb_feedback_4:
                    code = 904;
                    break;
                case R.id.rb_feedback_5:
                    code = 905;
                    break;
                case R.id.rb_feedback_6:
                    code = 906;
                    break;
                case R.id.rb_feedback_7:
                    code = 907;
                    break;
                case R.id.rb_feedback_8:
                    code = 908;
                    break;
                default:
                    code = -1;
                    break;
            }
            feedbackDialogCheckedId = code;
        });
        Button submit = inflate.findViewById(R.id.btn_feedback_confirm);
        submit.setOnClickListener(view -> {
            // Submitting without a choice shows a hint and keeps the dialog open. Otherwise a
            // ClientReportInfo is posted with the code as its http_code, a success message is
            // shown and the dialog closes.
            if (feedbackDialogCheckedId < 0) {
                Contant.makeText(context, R.string.feedback_opption, Toast.LENGTH_LONG);
                return;
            }
            LogsOut.i(TAG, "showFeedBackDialog-click : " + feedbackDialogCheckedId);
            ClientReportInfo error = new ClientReportInfo();
            error.setHttp_code(String.valueOf(feedbackDialogCheckedId));
            HttpPostReport hpr = new HttpPostReport(context, error);
            hpr.toReportForPost();
            Contant.makeText(context, R.string.send_success, Toast.LENGTH_LONG);
            feedbackDialog.dismiss();
        });
        if (!feedbackDialog.isShowing()) {
            feedbackDialog.show();
        }
    }

    /**
     * 显示是否续播节目
     * @param program
     */
    private void showContinuationDialog(Program program) {
        //确定是上次的续播
        if(program!=null && program.getSeekbarCurr()>0){
            //显示并自动取消自身
            final Subscription[] sb = {Observable.timer(10, TimeUnit.SECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(aLong -> {
                        // A 10-second RxJava timer, observed on the main thread, closes the prompt
                        // if nothing was chosen. The subscription is kept in a one-element array
                        // that both button handlers read to cancel it.
                        if(myContinuationDialog !=null && myContinuationDialog.isShowing())
                            myContinuationDialog.dismiss();
                    })};

            // The prompt appears only for a program whose saved seek position is above 0.
            // Confirming cancels the timer, sets the program as current again and sets
            // isPlayContinue to false; cancelling only stops the timer and closes the prompt.
            myContinuationDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                    .setTitle(program.getProgramName())
                    .setMessage(R.string.dialog_str_replay)
                    .setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                        if (sb[0] != null && !sb[0].isUnsubscribed()) {
                            sb[0].unsubscribe();
                        }
                        mainBinding.setCurrVodProgram(program);
                        mainBinding.setIsPlayContinue(false);
                        dialog.dismiss();
                    })
                    .setNeutralButton(R.string.dialog_cancel_str, (dialog, which) -> {
                        if (sb[0] != null && !sb[0].isUnsubscribed()) {
                            sb[0].unsubscribe();
                        }
                        dialog.dismiss();
                    }).show();
        }
    }


    /**
     * 存储节目播放记录
     * @param vodProgram
     */
    private void addPositonToSQL(Program vodProgram) {
        LogsOut.v(TAG,"开始存储节目");
        if (vodProgram != null) {
            LogsOut.v(TAG,"开始存储节目："+vodProgram.toString());
            // Adult programs are skipped here. Others get a fresh record date and are updated
            // through SeparateProduct, then their database row is updated if it exists or a new
            // one is inserted. Any exception is only logged.
            if(vodProgram.getIsAdult()){
                LogsOut.v(TAG,"成人节目不记录");
                return;
            }
            try {
                vodProgram.setRecordDate(new Date());
                SeparateProduct.updateVSFH(vodProgram);

                if (DB_DAO.getInstance(this).hasDataVSL(vodProgram)) {
                    DB_DAO.getInstance(this).updatePlayRecordVSL(vodProgram);
                } else {
                    DB_DAO.getInstance(this).addDB(vodProgram, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换到目标节目并刷新各区域
     * @param program
     */
    private void refreshAll(Program program) {
        // Order matters: initDate must replace CURR_PROGRAM and the episode lists before the ready
        // methods read them. If the full-screen menu is open, focus returns to its episode row
        // afterwards.
        initDate(program);
        readyPlay();
        readyDetail();
        readyNumber();
        readyRecommed();
        if(isFullscreen && BooleanUtil.isTrue(mainBinding.getIsShowVodMenu())){
            mainBinding.vodDetailPlayerPlayer.RelativeLayoutMenuList.gvMenuSynopsisSerialsPart.requestFocus();
        }
    }

    @Override
    public void unlockSuccess(int what) {
        LogsOut.v(TAG,"节目解密成功:"+what);
        super.unlockSuccess(what);
        // Request code 7 is the one readyRecommed passes to showUnlockDialog, so only an unlock
        // started from a locked recommendation loads a program here.
        if(what == 7 && recommedLockProgram!=null){
            CURR_PROGRAM=recommedLockProgram;
            refreshAll(recommedLockProgram);
        }
    }
}
