/*
 * Plays a catch-up programme from a channel's programme guide in the ijk player view, keeping the
 * channel, its category's channel list, the guide and the selected guide entry in the data binding
 * as the one shared state. onCreate fills that state from SeparateS1Product and registers the
 * activity for every player callback. Those callbacks write position and duration into the current
 * entry, and on completion move to the next playable entry. Taps and remote keys open the menu and
 * info-bar fragments, which read and change the same binding state through the IEpgMenu,
 * ILiveEpgList and IPlaybackInforbar methods. Leaving for live play stores the channel in
 * SeparateS1Product before starting IJKPlayerS1Activity and finishing.
 */
package com.zaltatro.efile.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentEpgList;
import com.zaltatro.efile.activitys.fragments.FragmentEpgMenu;
import com.zaltatro.efile.activitys.fragments.FragmentPlaybackInforbar;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IEpgMenu;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.controls.interfaces.IPlaybackInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityLiveEpgBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.NoFocusProgressDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** @noinspection deprecation*/
public class EpgActivity extends BaseActivity
        implements IMediaPlayer.OnCompletionListener
        , IMediaPlayer.OnPreparedListener
        , IMediaPlayer.OnInfoListener
        , IMediaPlayer.OnSeekCompleteListener
        , IMediaPlayer.OnBufferingUpdateListener
        , IMediaPlayer.OnErrorListener
        , IEpgMenu //一些菜单里的操作的回调接口
        , ILiveEpgList //节目单和回看列表的选择的回调接口
        , IPlaybackInforbar
{

    private static final String TAG = "EpgActivity";
    public static final String KEY_EPGDATA = "key_epgdata2";
    public static final String KEY_CURRLIVE = "key_currlive";
    private ActivityLiveEpgBinding infoBinding;
    /**
     * Position of the last ACTION_DOWN, kept between touch events so ACTION_UP can measure how far
     * the finger moved.
     */
    float startX = 0;
    float startY = 0;

    /**
     * Set by the info bar through iSetInforbarIsSeeking; while true, onBufferingUpdate stops
     * copying the player position into the current entry so the value being dragged is not
     * overwritten.
     */
    boolean isSeekingByUser = false;

    /**
     * Registers this activity for all six player callbacks; onCreate calls it right after the
     * binding is created, before any entry is set.
     */
    private void initIjkListener(){
        if(infoBinding.premiumPlayer != null){
            infoBinding.premiumPlayer.setOnPreparedListener(this);
            infoBinding.premiumPlayer.setOnInfoListener(this);
            infoBinding.premiumPlayer.setOnSeekCompleteListener(this);
            infoBinding.premiumPlayer.setOnBufferingUpdateListener(this);
            infoBinding.premiumPlayer.setOnErrorListener(this);
            infoBinding.premiumPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * If background play is off the player is stopped and fully released; otherwise it is only
     * paused and moved to the background.
     */
    private void onIJKStop() {
        infoBinding.premiumPlayer.pause();
        if (!infoBinding.premiumPlayer.isBackgroundPlayEnabled()) {
            infoBinding.premiumPlayer.stopPlayback();
            infoBinding.premiumPlayer.release(true);
            infoBinding.premiumPlayer.stopBackgroundPlay();
        } else {
            infoBinding.premiumPlayer.enterBackground();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the player is released as the last step of teardown.
        onIJKStop();
    }

    /**
     * Finds the current entry in the guide by matching start times, then takes the entry after it,
     * wrapping to the first. For a list of 3 with the current entry at index 2, nextIndex becomes
     * 3, which is out of range, so index 0 is used. If no start time matches, targetIndex stays 0
     * and index 1 is taken.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG, "onCompletion()");
        EpgInfo epg = infoBinding.getCurrEpgInfo();
        if((epg == null)){
            return;
        }
        EpgData currEpgData = infoBinding.getCurrEpgData();
        if(currEpgData == null){
            return;
        }

        List<EpgData> childList = epg.getData();

        //寻找指定值的索引
        int targetIndex = 0;
        EpgData targetObject = currEpgData;
        for (int i = 0; i < childList.size(); i++) {
            if (childList.get(i).getStart() == targetObject.getStart()) {
                targetIndex = i;
                break;
            }
        }

        // 获取下一个节目的索引，如果当前节目是最后一项，则从头开始
        int nextIndex = targetIndex + 1;
        if (nextIndex < 0 || nextIndex >= childList.size()) {
            nextIndex = 0;
        }
        EpgData nextEpg = childList.get(nextIndex);
        // An entry that does not pass the playback check ends the chain: the finished entry stays
        // current and nothing new is selected.
        if(!SeparateS1Product.isPlaybackEpgDate(nextEpg)){
            return;
        }

        // Progress and duration are zeroed so the bar starts empty until the player reports the
        // new entry's values.
        nextEpg.setCurrPlaybackProgress(0);
        nextEpg.setMaxPlaybackProgress(0);
        infoBinding.setCurrEpgData(nextEpg);

        FragmentPlaybackInforbar playbackInforbar;
        // The tag is the one passed to showNow when the info bar is opened, so this finds an
        // already shown bar and refreshes it for the new entry.
        playbackInforbar = (FragmentPlaybackInforbar) getSupportFragmentManager().findFragmentByTag("FragmentPlaybackInforbar");
        if((playbackInforbar != null) && playbackInforbar.isVisible()){
            playbackInforbar.initView();
        }

    }

    /**
     * The buffered-percent argument is ignored; only the player's current position is written into
     * the current entry, which is what the info bar shows as progress.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        if(!isSeekingByUser) {
            long currProgress = iMediaPlayer.getCurrentPosition();
            long maxProgress = iMediaPlayer.getDuration();
            LogsOut.v(TAG, "缓冲中：时长：" + maxProgress + ";进度：" + currProgress);
            infoBinding.getCurrEpgData().setCurrPlaybackProgress(currProgress);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Playback starts as soon as the stream is prepared, with no user action.
        LogsOut.v(TAG, "onPrepared()");
        if(iMediaPlayer != null){
            iMediaPlayer.start();
        }
    }

    /**
     * Hides the loading dialog and, when an entry is selected, shows an error dialog with its
     * start time, title and the extra code. Returning false lets the player carry on with its own
     * error handling.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogsOut.v(TAG, "onError(),what=" + what + ";extra=" + extra);
        NoFocusProgressDialog.dismiss();
        if(infoBinding.getCurrEpgData() != null){
            showErrorTipsDialog(this, infoBinding.getCurrEpgData().getTime_start(), infoBinding.getCurrEpgData().getTitle(), ""+extra);
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogsOut.v(TAG, "onInfo(),what=" + what + ";extra=" + extra);
        // Duration is refreshed on every info event, because it may be unknown at prepare time and
        // the info bar needs it as the progress maximum.
        infoBinding.getCurrEpgData().setMaxPlaybackProgress(iMediaPlayer.getDuration());

        // An open loading dialog is updated with the current network speed on each info event.
        if(NoFocusProgressDialog.isShow()){
            NoFocusProgressDialog.setMessage("", getNetSpeed(infoBinding.premiumPlayer));
        }
        String s = null;
        switch (what) {
            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                s = "MEDIA_ERROR_SERVER_DIED :";
                break;
            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                s = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK :";
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                s = "MEDIA_INFO_BAD_INTERLEAVING:";
                break;
            // Buffering start shows a speed dialog and buffering end closes both dialogs; these
            // return early so they are not logged twice.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
                SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(infoBinding.premiumPlayer.getSpeed(), 1000), 10, 100);
                return false;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SpeedProgressDialog.dismiss(this);
                NoFocusProgressDialog.dismiss();
                return false;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                s = "MEDIA_INFO_METADATA_UPDATE:";
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                s = "MEDIA_INFO_NOT_SEEKABLE:";
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                s = "MEDIA_INFO_SUBTITLE_TIMED_OUT:";
                break;
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                s = "MEDIA_INFO_UNSUPPORTED_SUBTITLE:";
                break;
            // The first rendered video frame is what closes the loading dialog.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                NoFocusProgressDialog.dismiss();
                return false;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                s = "MEDIA_INFO_AUDIO_RENDERING_START:";
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                s = "MEDIA_INFO_VIDEO_TRACK_LAGGING:";
                break;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                s = "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra;
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                s = "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra;
                break;
            // Codes not listed here are ignored; every branch returns false, so no info event is
            // marked as handled.
            default:
                return false;
        }
        LogsOut.v(TAG, s);
        return false;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LogsOut.v(TAG, "onSeekComplete():" + iMediaPlayer.getCurrentPosition());
        // Playback resumes after every seek, even if it was paused through the info bar before the
        // seek.
        iMediaPlayer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_epg);


        initIjkListener();

        getIntent();
        // The channel comes from SeparateS1Product, which the previous screen must set before
        // starting this activity.
        Live live = SeparateS1Product.getCurEpgLive();
        infoBinding.setCurrLive(live);
        LogsOut.v(TAG, "传进来的节目:" + live);
        if (live != null) {
            // The channel list is every channel in the same category as the current one, used by
            // the guide list fragment.
            List<Live> childList = SeparateS1Product.getLiveListByCategory(live.getCateid());
            infoBinding.setProgramList(childList);
            LogsOut.v(TAG, "传进来的节目2:" + ((childList == null) ? "null" : ("" + childList.size())));

            EpgInfo epgInfo = live.getEpgInfo();
            LogsOut.v(TAG, "传进来的epg2:" + ((epgInfo == null) ? "null" : ("" + epgInfo.getLiveId())));
            infoBinding.setCurrEpgInfo(epgInfo);

            // The entry the channel reports as playing becomes current, marked as playing, with
            // progress and duration reset to zero.
            EpgData epgData = live.getPlayingEpgData();
            if (epgData != null) {
                epgData.setIsPlaying(true);
                epgData.setCurrPlaybackProgress(0);
                epgData.setMaxPlaybackProgress(0);
                infoBinding.setCurrEpgData(epgData);
                infoBinding.setIsPlaying(true);
            }
        }
    }

    /**
     * Treats a touch as a tap when it moves less than half the screen width to the right and less
     * than 50 pixels down. Since the differences are signed, a move left or up of any length also
     * counts. With a width of 1920, a tap at x=1500 opens the menu and one at x=400 opens the info
     * bar; a swipe from x=100 to x=1200 moves 1100, which is not below 960, so nothing opens.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        // 获取WindowManager实例
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕显示属性
        if(windowManager != null){
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // 屏幕宽度
            int screenWidth = metrics.widthPixels;
            LogsOut.v(TAG, "onTouchEvent screenWidth:" + screenWidth);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    LogsOut.v(TAG, "onTouchEvent ACTION_DOWN:startX=" + startX + ";startY=" + startY);
                    break;
                case MotionEvent.ACTION_UP:
                    float endY = event.getY();
                    float endX = event.getX();
                    LogsOut.v(TAG, "onTouchEvent ACTION_UP:endX=" + endX + ";endY=" + endY);
                    if ((endX - startX) < (screenWidth/2) && (endY - startY) < 50) {
                        if(startX > (screenWidth/2)){
                            //显示菜单
                            FragmentEpgMenu epgMenu = new FragmentEpgMenu(this);
                            epgMenu.showNow(getSupportFragmentManager(), "FragmentEpgMenu");
                        }else{
                            //显示播放条
                            FragmentPlaybackInforbar playbackInforbar = new FragmentPlaybackInforbar(this);
                            playbackInforbar.showNow(getSupportFragmentManager(), "FragmentPlaybackInforbar");
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // The event is always passed on to the superclass, even after a fragment was opened.
        return super.onTouchEvent(event);
    }

    /**
     * Centre, Enter, Left and Right open the info bar; Menu opens the menu; Back asks for
     * confirmation; Up and Down step through the guide. Only Back is consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)){//中键
            FragmentPlaybackInforbar playbackInforbar = new FragmentPlaybackInforbar(this);
            playbackInforbar.showNow(getSupportFragmentManager(), "FragmentPlaybackInforbar");
        }else if(keyCode == KeyEvent.KEYCODE_MENU){//菜单键
            FragmentEpgMenu epgMenu = new FragmentEpgMenu(this);
            epgMenu.showNow(getSupportFragmentManager(), "FragmentEpgMenu");
        }else if(keyCode == KeyEvent.KEYCODE_BACK){//返回键
            // Dialog id 7 is answered in selfDialogYesClick, which returns to live play.
            showMySelfDialog(7, null);
            return true;
        }else if((keyCode == KeyEvent.KEYCODE_DPAD_UP)){//上
            EpgInfo epg = infoBinding.getCurrEpgInfo();
            if(epg != null) {
                List<EpgData> childList = epg.getData();
                if(!ListUtil.isEmpty(childList)) {
                    EpgData currChild = infoBinding.getCurrEpgData();
                    if(currChild != null) {
                        int currIndex = 0;
                        //找到当前节目的索引
                        for (int i = 0; i < childList.size(); i++) {
                            if (childList.get(i).getStart() == currChild.getStart()) {
                                currIndex = i;
                                break;
                            }
                        }

                        currIndex = currIndex + 1;
                        if ((currIndex >= childList.size()) || (currIndex < 0)) {
                            currIndex = 0;
                        }
                        EpgData targetChild = childList.get(currIndex);
                        // The switch goes through iInforbarKeyUp, so an entry that fails the
                        // playback check leaves the current one unchanged.
                        iInforbarKeyUp(targetChild);//切换下一个节目
                    }
                }
            }
        }else if((keyCode == KeyEvent.KEYCODE_DPAD_DOWN)){//下
            EpgInfo epg = infoBinding.getCurrEpgInfo();
            if(epg != null) {
                List<EpgData> childList = epg.getData();
                if(!ListUtil.isEmpty(childList)) {
                    EpgData currChild = infoBinding.getCurrEpgData();
                    if(currChild != null) {
                        int currIndex = 0;
                        //找到当前节目的索引
                        for (int i = 0; i < childList.size(); i++) {
                            if (childList.get(i).getStart() == currChild.getStart()) {
                                currIndex = i;
                                break;
                            }
                        }

                        currIndex = currIndex - 1;
                        if ((currIndex >= childList.size()) || (currIndex < 0)) {
                            currIndex = childList.size() - 1;
                        }
                        EpgData targetChild = childList.get(currIndex);
                        iInforbarKeyDown(targetChild);//切换上一个节目
                    }
                }
            }
        }else if((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)){//右键显示节目信息界面
            FragmentPlaybackInforbar playbackInforbar = new FragmentPlaybackInforbar(this);
            playbackInforbar.showNow(getSupportFragmentManager(), "FragmentPlaybackInforbar");
        }else if((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)){//左键显示节目信息界面
            FragmentPlaybackInforbar playbackInforbar = new FragmentPlaybackInforbar(this);
            playbackInforbar.showNow(getSupportFragmentManager(), "FragmentPlaybackInforbar");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void selfDialogYesClick(int id) {
        // Id 7 is the Back-key confirmation; the current channel is stored before
        // IJKPlayerS1Activity starts so that screen plays it, and this activity finishes.
        if(id == 7){
            //回到播放界面
            SeparateS1Product.setCurrLive(infoBinding.getCurrLive());
            Intent intent = new Intent();
            intent.setClass(this, IJKPlayerS1Activity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * A guide entry picked in the menu becomes current with progress reset, without the playback
     * check the arrow keys apply.
     */
    @Override
    public void iClickEpgMenuEpgItem(EpgData currEpgData) {
        //点击了节目单里的某个节目
        currEpgData.setCurrPlaybackProgress(0);
        currEpgData.setMaxPlaybackProgress(0);
        infoBinding.setCurrEpgData(currEpgData);
    }

    /**
     * Replaces both the entry and the guide it belongs to, so a catch-up entry from another
     * channel's guide can become current; progress fields are left as they are.
     */
    @Override
    public void iClickEpgListLiveEpgList(EpgData epgData, List<Live> liveList, Live live, EpgInfo epgInfo) {
        //点击了某个回看
        LogsOut.v(TAG, "点击了某个回看");
        infoBinding.setCurrEpgData(epgData);
        infoBinding.setCurrEpgInfo(epgInfo);
    }

    @Override
    public void iClickEpgListLiveList(Live live, List<Live> liveList) {
        LogsOut.v(TAG, "点击了某个节目");
        // The channel clicked in the guide is the one to play live.
        SeparateS1Product.setCurrLive(live);
        Intent intent = new Intent();
        intent.setClass(this, IJKPlayerS1Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The full, 4:3 and 16:9 menu choices map to modes 0, 3 and 2 of setScreenRate on the player.
     */
    @Override
    public void iClickEpgMenuScreenFull() {
        setScreenRate(infoBinding.premiumPlayer,0);
    }

    @Override
    public void iClickEpgMenuScreen43() {
        setScreenRate(infoBinding.premiumPlayer,3);
    }

    @Override
    public void iClickEpgMenuScreen169() {
        setScreenRate(infoBinding.premiumPlayer,2);
    }

    /**
     * Audio and subtitle lists, current indexes and selection are passed straight to the
     * base-class helpers for the player, so the menu sees the player's own track order.
     */
    @Override
    public List<String> iGetEpgMenuAudioLanguageList() {
        return getAudioLanguages(infoBinding.premiumPlayer);
    }

    @Override
    public int iGetEpgMenuAudioLanguageIndex() {
        return getCurrAudioIndex(infoBinding.premiumPlayer);
    }

    @Override
    public void iSetEpgMenuAudioLanguage(int index) {
        setAudioSwitch(infoBinding.premiumPlayer, index);
    }

    @Override
    public void iClickEpgMenuEpgShow() {
        FragmentEpgList epgList = new FragmentEpgList(this);
        epgList.showNow(getSupportFragmentManager(), "FragmentEpgList");
    }

    @Override
    public List<String> iGetEpgMenuSubtitleList() {
        return getSubtitles(infoBinding.premiumPlayer);
    }

    @Override
    public int iGetEpgMenuSubtitleIndex() {
        return getCurrSubtitleIndex(infoBinding.premiumPlayer);
    }

    @Override
    public void iSetEpgMenuSubtitle(int index) {
        setSubtitle(infoBinding.premiumPlayer, index);
    }

    @Override
    public void iClickEpgMenuFeedback() {
        showFeedBackDialog();
    }

    /**
     * The speed test opens on top of this activity without finishing it, so playback can resume
     * when the user returns.
     */
    @Override
    public void iClickEpgMenuSpeedTest() {
        Intent intent = new Intent();
        intent.setClass(this, SpeedTestActivity.class);
        startActivity(intent);
    }

    @Override
    public void iClickEpgMenuSleep() {
        startSleepActivity();
    }

    /**
     * These getters give the fragments read access to the binding, so all of them work from the
     * same current channel, list, guide and entry.
     */
    @Override
    public Live iGetEpgListCurrLive() {
        return infoBinding.getCurrLive();
    }

    @Override
    public List<Live> iGetEpgListLiveList() {
        return infoBinding.getProgramList();
    }

    @Override
    public EpgInfo iGetEpgListEpgInfo() {
        return infoBinding.getCurrEpgInfo();
    }

    @Override
    public EpgData iGetEpgMenuEpgData() {
        return infoBinding.getCurrEpgData();
    }

    @Override
    public EpgInfo iGetEpgMenuEpgInfo() {
        return infoBinding.getCurrEpgInfo();
    }


    //回看播放条接口
    @Override
    public EpgData iGetInforbarEpg() {
        return infoBinding.getCurrEpgData();
    }

    @Override
    public EpgInfo iGetInforbarEpgInfo() {
        return infoBinding.getCurrEpgInfo();
    }

    /**
     * Reads the position live from the player rather than from the entry's stored progress, so it
     * stays current while onBufferingUpdate is suppressed during a seek.
     */
    @Override
    public long iGetInforbarPosition() {
        return infoBinding.premiumPlayer.getCurrentPosition();
    }

    /**
     * The argument is only logged; the toggle is based on the binding's current entry, keeping the
     * entry's flag, the binding flag and the player's state changing together.
     */
    @Override
    public void iSetInforbarEpgPause(EpgData newEpgData) {
        LogsOut.v(TAG, "播放或暂停:" + newEpgData.getIsPlaying());
        if(infoBinding != null) {
            if(infoBinding.getCurrEpgData() != null) {
                if (infoBinding.getCurrEpgData().getIsPlaying()) {
                    infoBinding.getCurrEpgData().setIsPlaying(false);
                    infoBinding.setIsPlaying(false);
                    infoBinding.premiumPlayer.pause();
                } else {
                    infoBinding.getCurrEpgData().setIsPlaying(true);
                    infoBinding.setIsPlaying(true);
                    infoBinding.premiumPlayer.start();
                }
            }
        }
    }

    /**
     * Up and Down from the info bar and the keys share this rule: only an entry that passes the
     * playback check becomes current, with progress and duration reset.
     */
    @Override
    public void iInforbarKeyUp(EpgData newEpgData) {
        if(SeparateS1Product.isPlaybackEpgDate(newEpgData)) {
            newEpgData.setCurrPlaybackProgress(0);
            newEpgData.setMaxPlaybackProgress(0);
            infoBinding.setCurrEpgData(newEpgData);
        }
    }

    @Override
    public void iInforbarKeyDown(EpgData newEpgData) {
        if(SeparateS1Product.isPlaybackEpgDate(newEpgData)) {
            newEpgData.setCurrPlaybackProgress(0);
            newEpgData.setMaxPlaybackProgress(0);
            infoBinding.setCurrEpgData(newEpgData);
        }
    }

    @Override
    public void iInforbarKeyMenu() {
        //播放条里的菜单选中
        FragmentEpgMenu epgMenu = new FragmentEpgMenu(this);
        epgMenu.showNow(getSupportFragmentManager(), "FragmentEpgMenu");
    }

    @Override
    public void iSetInforbarIsSeeking(boolean isSeeking) {
        // Must be set back to false when dragging ends, or the stored progress stops following the
        // player.
        isSeekingByUser = isSeeking;
    }

    @Override
    public void iSetInforbarSeekTo(EpgData newEpgData) {
        LogsOut.v(TAG, "拖动进度条：" + newEpgData.getCurrPlaybackProgress());
        LogsOut.v(TAG, "拖动进度条2：" + infoBinding.premiumPlayer.getDuration());
        LogsOut.v(TAG, "拖动进度条3：" + infoBinding.premiumPlayer.getCurrentPosition());
        // The stored progress is taken as the target position and cast from long to int;
        // onSeekComplete then restarts playback.
        infoBinding.premiumPlayer.seekTo((int)newEpgData.getCurrPlaybackProgress());

    }


}
