/*
 * Plays a premium video-on-demand movie or series episode in an IjkVideoView and manages the
 * overlays around it. The movie and series detail callbacks store their results in shared fields
 * and pass the screen work to the UI thread. Series screens are handled only once both the episode
 * list and the part list are non-empty. The player callbacks save the recently-watched record and
 * start playback, and onStop either releases the player or sends it to the background. Taps in
 * fullscreen toggle the info bar on the right half and the audio/subtitle menu on the left half,
 * and the track setters turn a menu index into the player's overall track index.
 */
package com.zaltatro.efile.jointv.activity;

import com.bumptech.glide.request.RequestOptions;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Player, seek-bar, click, focus and detail-request events are all delivered to this one activity
 * through the interfaces it implements.
 */
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnFocusChangeListener, MovieDetailView, SeriesDetailView, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    /**
     * One-shot flag read in onPrepared: when it is set, it is cleared and sendMsgShowProgress runs
     * once for that prepare.
     */
    private boolean isSelSeriesContinuePlay;
    private IjkVideoView mMediaPlayer;
    /**
     * Read by showMediaInfo through the keys name, icon and info; while it is null the info bar is
     * never shown.
     */
    private Map<String,String> mCurChannel;
    /**
     * Gates both tap menus in onTouchEvent; when it is false, taps change nothing.
     */
    private boolean isFullscreen;
    private Context mContext;

    private Dialog feedbackDialog;
    private LinearLayout mInclude_Rela_media_control;
    private RelativeLayout mMenuParent;
    private TextView media_name;
    private ImageView media_iv;


    /**
     * Replaced wholesale by each movie detail response (clear then putAll) before
     * handleMovieDetailInfo runs, so no keys from an earlier title survive.
     */
    public Map<String,String> tv_premiumvod_info_map= new HashMap<String, String>();

    /**
     * Indexed by seriesPosition in showMediaInfo to get the episode name; an out-of-range position
     * leaves the title unchanged.
     */
    private List<Map<String,String>> seriesList = new ArrayList<Map<String,String>>();
    /**
     * Overwritten by onReqSeriesDetailInfo. Its size is checked together with seriesPart, so
     * whichever of the two responses arrives second triggers its handler.
     */
    private List<Map<String,String>> allSerise=new ArrayList<Map<String,String>>();
    /**
     * Built from the part set in onReqSeriesPartInfo and kept sorted by SortList.
     */
    private List<String> seriesPart=new ArrayList<String >();
    int seriesPosition;

    // 触摸按下时的坐标
    float startX = 0.0F;
    float startY = 0.0F;

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v("PremiumVodPlayerActivity", "onPause() ");
        // 保存记录
        if (isSeriesOrSeriesRecType()) {
            saveSeriesRecentlyDao();
        } else if (isVodOrVodRecType()) {
            saveVodRecentlyDao();
        }

        JoinTvProduct.send_led_msg("NENU");
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (mp != null) {
            LogsOut.i("PremiumVodPlayerActivity", "onPrepared");
        }
        // Audio is chosen before the record is saved and before start, so playback begins on the
        // selected track.
        autoSetPorAudio();

        if (isVodOrVodRecType()) {
            shouldSaveVodDao();
        } else if (isSeriesOrSeriesRecType()) {
            shouldSaveSeriesDao();
        }

        // Clearing the flag before the call keeps later prepares, such as the next episode, from
        // showing progress again.
        if (isSelSeriesContinuePlay) {
            isSelSeriesContinuePlay = false;
            sendMsgShowProgress();
        }
        mMediaPlayer.setFocusable(false);
        mMediaPlayer.setFocusableInTouchMode(false);
        mMediaPlayer.start();
    }

    /**
     * Dragging does not seek; the position is applied only when the touch ends in
     * onStopTrackingTouch.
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
        LogsOut.i("PremiumVodPlayerActivity", " onReqMovieDetailInfo " + map.toString());
        // Responses that arrive while the activity is closing are dropped before they touch the
        // dialog or the shared map.
        if(isFinishing()){
            return;
        }
        MyLoadingDialog.dismiss();
        tv_premiumvod_info_map.clear();
        tv_premiumvod_info_map.putAll(map);
        // The map is filled on the calling thread, and only the view update is posted to the UI
        // thread.
        runOnUiThread(() -> handleMovieDetailInfo());
    }

    @Override
    public void onReqMovieDetailStart() {
        LogsOut.i("PremiumVodPlayerActivity", " onReqMovieDetailStart ");
        if(isFinishing()){
            return;
        }

        runOnUiThread(() -> {
            handleMovieDetailStart();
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
        // Stored even when the part list is still empty, so onReqSeriesPartInfo can find it later
        // and trigger the part handler.
        this.allSerise=info;
        if(allSerise.size()>0 && seriesPart.size()>0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleSeriesDetailInfo();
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
            handleSeriesDetailStart();
        });
    }

    @Override
    public void onReqSeriesPartInfo(Set<String> data) {
        LogsOut.i("PremiumVodPlayerActivity", " onReqSeriesPartInfo " + (data==null ? "0":data.size()));
        if(isFinishing()){
            return;
        }
        // The set has no order, so it is copied into a list and sorted before any index into it
        // means an episode position.
        seriesPart=new ArrayList<>(data);
        SortList.sortSeriesIndexList(seriesPart);

        if(allSerise.size()>0 && seriesPart.size()>0){
            runOnUiThread(() -> {
                handleSeriesPartInfo();
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogsOut.v("PremiumVodPlayerActivity","onRestart");
        // Resumes through mediaStart only if a player view was created earlier.
        if (null != mMediaPlayer) {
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
        // Cancels any pending handler message 2 while the user drags, and keeps the control bar
        // visible; onStopTrackingTouch posts message 2 again.
        mHandler.removeMessages(2);
        showMedia_control();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v("PremiumVodPlayerActivity","onStop()");

        if (mMediaPlayer != null)
        {
            // Without background play, the player is stopped and released; otherwise
            // enterBackground keeps it alive. P2P is stopped in both cases.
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

    /**
     * Last seek target taken from the seek bar; its value is passed straight to seekTo, so the
     * bar's progress uses the player's position units.
     */
    long playProgress;
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The log prints the previous target, because playProgress is overwritten only on the next
        // line.
        LogsOut.i("PremiumVodPlayerActivity", "onStopTrackingTouch:" + seekBar.getProgress()+";playProgress="+playProgress);
        playProgress=seekBar.getProgress();
        mMediaPlayer.seekTo((int) playProgress);
        mediaStart();
        delay_close_media_contral();
        mHandler.sendEmptyMessage(2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v("PremiumVodPlayerActivity", "onTouchEvent onTouch事件被触发了");
        // Screen width is read again on every event, so half-screen tests follow the current
        // display metrics.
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
                    // A tap is accepted when the signed deltas are below half the width and below
                    // 50 px. Example: width 1920, down at x=1500, up at x=1520 gives deltaX 20 <
                    // 960, and startX 1500 > 960 selects the right-half branch.
                    if(deltaX< (screenWidth/2) && deltaY<50){
                        if (startX > screenWidth / 2) {
                            if(isFullscreen){
                                // 切换显示菜单信息
                                if (mInclude_Rela_media_control.getVisibility() != View.VISIBLE){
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
                                // Left half opens the menu, hides the info bar and loads the
                                // tracks; the series part list is refreshed only for series types.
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
        // The event is always passed to the superclass, whichever branch ran.
        return super.onTouchEvent(event);
    }

    @Override
    public void setAudioSwitch(int audioIndex){
        LogsOut.v("PremiumVodPlayerActivity","切换音频");
        // audioIndex counts only audio tracks, but selectTrack needs the index into the full track
        // array. The loop builds that mapping: tracks [video, audio, audio, text] give audioSList
        // [1, 2], so audioIndex 1 selects track 2.
        ITrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();

        LogsOut.v("PremiumVodPlayerActivity","当前视频播放0："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO));
        LogsOut.v("PremiumVodPlayerActivity","当前音频播放1："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));

        LogsOut.v("PremiumVodPlayerActivity","当前播放时间："+mMediaPlayer.getCurrentPosition());
        // The position is captured before switching, so playback can seek back to it after the
        // track changes.
        int currentPosition = mMediaPlayer.getCurrentPosition();
        int audio_list_po=mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);

        List<Integer> audioSList=new ArrayList<>();
        List<String> audioNList=new ArrayList<>();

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

        // An index outside the audio list is ignored, and choosing the track that is already
        // selected does nothing.
        if(mMediaPlayer!=null && audioIndex>=0 && audioIndex<audioSList.size()){
            int audioS= audioSList.get(audioIndex);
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
            userRate_width = (screen_height / 9) * 16;
            userRate_height = screen_height;
        } else if (index == 2) {// 4:3
            userRate_width = (screen_height / 3) * 4;
            userRate_height = screen_height;
            LogsOut.i("PremiumVodPlayerActivity","setScreenRate 4 : 3");
        }

        // Any other index leaves both sizes at 0, so the render view keeps its current layout.
        if (userRate_width > 0 && userRate_height > 0) {
            LogsOut.i("PremiumVodPlayerActivity","setScreenRate FrameLayout.LayoutParams");
            // The cast requires the render view's parent to be a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.mMediaPlayer.getRenderView().getView().getLayoutParams();
            lp.width = userRate_width;
            lp.height = userRate_height;
            this.mMediaPlayer.getRenderView().getView().setLayoutParams(lp);
        }
    }

    @Override
    public void setSubtitle(int onSubtitle) {
        LogsOut.v("PremiumVodPlayerActivity","设置当前字幕："+onSubtitle);
        // Subtitles are switched back on before any track is chosen, so picking a subtitle also
        // ends an earlier closed state.
        mMediaPlayer.setIsCloseSubtitle(false);

        ITrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();
        LogsOut.v("PremiumVodPlayerActivity","当前字幕播放0："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));

        mMediaPlayer.getCurrentPosition();
        int audio_list_po=mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);

        List<Integer> subtitleSList=new ArrayList<>();
        List<String> subtitleNList=new ArrayList<>();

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

        // Same mapping as setAudioSwitch, using text tracks, but without a seek. The switch is
        // logged even when the track was already selected.
        if(mMediaPlayer!=null && onSubtitle>=0 && onSubtitle<subtitleSList.size()){
            int audioS= subtitleSList.get(onSubtitle);
            if(audioS!=audio_list_po){
                mMediaPlayer.selectTrack(audioS);
            }
            LogsOut.v("PremiumVodPlayerActivity","切换字幕到："+"audioS="+audioS);
        }
        LogsOut.v("PremiumVodPlayerActivity","当前字幕播放4："+mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
    }

    @Override
    public void showFeedBackDialog(){
        // An earlier dialog is dismissed and dropped first, so at most one feedback dialog is held
        // at a time.
        if(feedbackDialog!=null){
            if(feedbackDialog.isShowing())
                feedbackDialog.dismiss();
            feedbackDialog=null;
        }
        final View view = LayoutInflater.from(mContext).inflate(R.layout.jointv_feedback_layout, null);  //自定义布局
        feedbackDialog = new Dialog(mContext);
        feedbackDialog.setContentView(view);

        // 获取Dialog布局管理器
        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = feedbackDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is sized from the default display: 1920x1080 gives a 960x864 window.
        lp.width = (int) (display.getWidth() * 0.5);
        lp.height = (int) (display.getHeight() * 0.8);
        dialogWindow.setAttributes(lp);

        RadioGroup mRp_feedback= (RadioGroup)view.findViewById(R.id.rp_feedback);
        // Both the radio group and the confirm button hand their events to methods of this
        // activity.
        mRp_feedback.setOnCheckedChangeListener((group,checkedId)->handleFeedbackChecked(group, checkedId));

        Button main_OK_id = (Button) view.findViewById(R.id.btn_feedback_confirm);
        main_OK_id.setOnClickListener((View v) -> handleFeedbackConfirm(v));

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
            // An empty name leaves the whole bar hidden, and the icon is not loaded.
            if (!channel_name.equals("")){
                // For series, the title comes from the episode at seriesPosition; if that entry is
                // missing or has no name, the text view is left as it was.
                if (isSeriesOrSeriesRecType()) {
                    if(seriesList!=null){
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

                // A remote icon is loaded by Glide with no disk cache and the default icon as
                // placeholder and error image; an empty icon shows the decoded default drawable.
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

                // The bar is made visible only after its title and icon have been set.
                mInclude_Rela_media_control.setVisibility(View.VISIBLE);
            }
        }
    }

}
