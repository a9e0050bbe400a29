/*
 * Runs the full-screen live TV player. It picks a program to play from the cached channel data, or
 * first logs in and downloads that data. It keeps the current category, program list, program and
 * EPG info on the data-binding object, and the list, info-bar and EPG fragments read and change
 * that state through the callback interfaces. Remote keys, taps and fragment callbacks lead to
 * setCurrHomeProgram or refushOkList, and locked programs go through an unlock dialog whose
 * success callback finishes the switch. Player callbacks watch buffering and errors, restarting
 * the stream, turning P2P off or logging in again, while a floating service carries
 * picture-in-picture.
 */
package com.zaltatro.efile.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentEpgList;
import com.zaltatro.efile.activitys.fragments.FragmentLiveInforbar;
import com.zaltatro.efile.activitys.fragments.FragmentOkList;
import com.zaltatro.efile.activitys.services.FloatingService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityLiveMainBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.utils.VideoRecordPathUtils;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.TimerTitleDialog;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.sdk.AlraVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Implements the player listeners and the fragment, handler and dialog callback interfaces itself,
 * so the fragments, request handlers and player report their events to this object.
 */
public class IJKPlayerS1Activity extends BaseActivity implements DtvMsgWhat, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener,
        ILiveOkList, ILiveInforbar, ILiveEpgList, IDialogListener, ILogin, ILiveGet {

    /**
     * Request code sent with the overlay-permission settings screen; onActivityResult only logs
     * the result, so the permission is checked again on the next picture-in-picture action.
     */
    private static final int REQUEST_OVERLAY_CODE = 1;
    private static final String TAG = "IJKPlayerS1Activity:xyz";
    private ActivityLiveMainBinding binding;
    /**
     * These are dimension resource IDs, not pixel values; each use resolves them with
     * getDimensionPixelOffset to place the title and speed popups.
     */
    private static final int X_Title = R.dimen.y10;
    private static final int Y_Title = R.dimen.x40;
    private static final int Y_Speed = R.dimen.x100;
    /**
     * Set from the P2P statistics callbacks registered in initP2P and read by the info bar through
     * iGetP2PConnected.
     */
    private boolean isConnectP2P;
    private P2pStatisticsListener p2pStatisticsListener;
    /**
     * Counts consecutive buffering updates that reported zero speed; it is reset by any positive
     * speed and after each forced restart.
     */
    private int bufferupdatetimefor0b;

    /**
     * Program that already got its single error retry; a second error for the same program skips
     * the retry and goes on to the error dialog.
     */
    private Live lastErrorLive;
    /**
     * Category and list captured when a program is clicked in the list; they live in fields
     * because the unlock dialog reports success later and iUnlockSuccess reads them then.
     */
    private Category mClickCate;
    private List<Live> mClickList;

    //触摸按下时的坐标
    float startX = 0.0F;
    /**
     * Down position saved in ACTION_DOWN and compared with the up position to decide whether the
     * touch was a tap.
     */
    float startY = 0.0F;

    /**
     * Recording needs both storage permissions; returns true only when read and write are both
     * granted.
     */
    private boolean checkPermission(){
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result1 == PackageManager.PERMISSION_GRANTED
                && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限
     */
    final int REQUEST_WRITE = 1;
    /**
     * Asks only on Android 6.0 and later, where runtime grants exist, and only when either
     * permission is missing; the answer arrives in onRequestPermissionsResult under REQUEST_WRITE.
     */
    @Override
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]
                        {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE);
            }
        }
    }
    /**
     * 从上层结果返回
     * @param requestCode 请求的标志
     * @param resultCode 结果的标志
     * @param data 返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogsOut.v(TAG,"结果返回："+"requestCode="+requestCode+"；resultCode="+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 请求权限的返回结果
     * @param requestCode 请求授权返回的标识
     * @param permissions 查看权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogsOut.v(TAG,"on.chsz.efile.RequestPermissionsResult(),requestCode=" + requestCode);
        if(requestCode==REQUEST_WRITE){
            // Only the first result, the read permission, is checked; if it was denied the app
            // details screen opens so the user can grant it by hand. An empty result array leads
            // to no action.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 启动Intent, 跳转到应用设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Chooses what to play when the activity starts and again after fresh channel data arrives.
     * Without channel data it starts the login chain, which ends in liveGetSuccess calling this
     * method again with data in place.
     */
    private void initLiveData(){
        LogsOut.v(TAG,"显示数据");
        if (SeparateS1Product.getmJsonData() != null) {
            Live currLive = SeparateS1Product.getCurrLive();
            LogsOut.v(TAG,"内存保存的节目:"+currLive);
            // Programs opened from the profile's history or favourites carry a type marker; they
            // play inside a category object built here, so the list shown is that history or
            // favourites list rather than the program's own category.
            if (currLive != null && currLive.getType() != null) {
                if (currLive.getType().equals("ProfileHistory")) {
                   LogsOut.v(TAG,"个人中心-历史列表进来的:");
                    List<Live> listHis = SeparateS1Product.getHisList();
                    setCurrHomeProgram(currLive);
                    List<Category> listCate = SeparateS1Product.getAllLiveCategoryList();
                    binding.setHomeCateList(listCate);
                    setCurrHomeProgramList(listHis);
                    Category category = new Category();
                    category.setTitle(getResources().getString(R.string.textview_history));
                    category.setId(Category.INDEX_CATEGORY_HIS);
                    category.setIndexCategory(Category.INDEX_CATEGORY_HIS);
                    binding.setCurrHomeCategory(category);
                    return;
                }else if (currLive.getType().equals("ProfileFav")) {
                    LogsOut.v(TAG,"个人中心-喜好列表进来的:");
                    List<Live> listFav = SeparateS1Product.getFavList();
                    setCurrHomeProgram(currLive);
                    List<Category> listCate = SeparateS1Product.getAllLiveCategoryList();
                    binding.setHomeCateList(listCate);
                    setCurrHomeProgramList(listFav);
                    Category category = new Category();
                    category.setTitle(getResources().getString(R.string.favorite_list));
                    category.setId(Category.INDEX_CATEGORY_FAV);
                    category.setIndexCategory(Category.INDEX_CATEGORY_FAV);
                    binding.setCurrHomeCategory(category);
                    return;
                }
            }
            // Fallback order: the program kept in memory, then the last history entry, then the
            // first program of the first category.
            if (currLive == null) {
                currLive = SeparateS1Product.getLastHisLive();
                LogsOut.v(TAG,"播放历史记录最后一个节目 " + currLive);
            }
            if (currLive != null) {
                // Maps the remembered program onto its entry in the current channel data; if this
                // gives null the first-program fallback below applies.
                currLive = SeparateS1Product.getLiveByLive(currLive);
            }
            if (currLive == null) {
                //当播放列表都没有数据的时候,播放第一个分组的第一个节目
                LogsOut.v(TAG,"播放第一个分组的第一个节目");
                currLive = SeparateS1Product.getFirstLive();
            }
            if(currLive!=null){
                LogsOut.v(TAG,"指定节目跳进来 " + currLive);
                setCurrHomeProgram(currLive);
                List<Category> listCate = SeparateS1Product.getAllLiveCategoryList();
                //设置数据源
                binding.setHomeCateList(listCate);
                // Category and list both come from the program's cateid, so the list shown is the
                // one that holds the program being started.
                binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(currLive.getCateid()));
                setCurrHomeProgramList(SeparateS1Product.getLiveListByCategory(currLive.getCateid()));
            }else{
                LogsOut.v(TAG,"找不到节目");
            }
        }else{
            LogsOut.v(TAG,"没有直播数据:"+SeparateS1Product.getToken());
            startLogin(0, getAccountInfo());
        }
    }
    /**
     * Registers this activity for each player event; liveGetSuccess calls this again, re-setting
     * the same listeners on the same player view.
     */
    private void initListener(){
        //播放器监听
        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
    }
    /**
     * Keeps the listener in a field so onDestroy can remove it and liveGetSuccess can tell whether
     * one was already added. A peer list marks P2P as connected, while server-connection events
     * set the flag to the reported state.
     */
    private void initP2P(){
        AlraVo.getInstance().addP2pStatisticsListener(p2pStatisticsListener = new P2pStatisticsListener() {
            @Override
            public void onHttpDownloaded(int i) {}
            @Override
            public void onP2pDownloaded(int i, int i1) {}
            @Override
            public void onP2pUploaded(int i, int i1) {}
            @Override
            public void onPeers(List<String> list) {
                LogsOut.v(TAG,"p2p onPeers =  " );
                setP2pConnected(IJKPlayerS1Activity.this, true);
            }

            @Override
            public void onServerConnected(boolean b) {
                LogsOut.v(TAG,"p2p onServerConnected =  " + b);
                setP2pConnected(IJKPlayerS1Activity.this, b?true:false);
            }
        });
    }

    static void setP2pConnected(IJKPlayerS1Activity activity, boolean isConnectP2P) {
        activity.isConnectP2P = isConnectP2P;
    }

    /**
     * The binding must exist before initLiveData, which writes the chosen category, list and
     * program into it, and the native player libraries are loaded before any playback starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG,"onCreate");
        //加载 Binding/UI
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_main);
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            finish();
        }
        initLiveData();
        initListener();
        initP2P();
    }
    @Override
    protected void onStart() {
        super.onStart();
        LogsOut.v(TAG,"onStart");
    }
    /**
     * onStop released the player, so on return the current program is set on the binding again,
     * the same re-assignment the completion and buffering handlers use to restart a stream.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LogsOut.v(TAG,"onRestart");
        if (binding.getCurrHomeProgram() != null) {
            binding.setCurrHomeProgram(binding.getCurrHomeProgram());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG,"onResume");
    }
    /**
     * Picture-in-picture is stopped each time this screen is paused, so the floating window does
     * not outlive the visible player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG,"onPause");
        closePip();
    }
    /**
     * Stops the player and P2P transfer here, so a stopped activity holds no stream; onRestart
     * starts it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogsOut.v(TAG,"onStop");
        // 停止播放器
        onIJKStop();
        P2PUtils.getInstance().stopP2p();
    }
    /**
     * Undoes onCreate and initP2P: ends the native profile begun there, removes the P2P listener
     * and clears the toast and title popup shown through static helpers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG,"onDestroy");
        onIJKStop();
        IjkMediaPlayer.native_profileEnd();
        AlraVo.getInstance().removeP2pStatisticsListener(p2pStatisticsListener);
        ToastUtils.cancel();
        TimerTitleDialog.dismiss();
    }
    /**
     * Drops the saved support-fragment state so the list and info-bar fragments are not recreated
     * on restore; this activity creates new instances each time it shows them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            //保持状态
            LogsOut.v(TAG,"保持状态："+outState.toString());
            outState.remove("android:support:fragments");
        }
    }
    /**
     * Any key first closes the tips popup. Digit keys are passed on as their value, e.g. KEYCODE_5
     * minus KEYCODE_0 gives 5, to iInforbarKeyNum.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyDown");
        MyTipsDialog.dismiss();
        // Back on key-down opens the recent-programs list or the stop-recording prompt; onKeyUp
        // then consumes BACK without calling super, so the framework's default back handling on
        // key-up does not finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToHome();
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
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
                iInforbarKeyNum(keyCode - KeyEvent.KEYCODE_0);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyUp");
        // Menu shows the info bar and Enter or the centre key shows the program list; both open on
        // key-up so the key-down handling of digits and back stays separate.
        switch (keyCode){
            case KeyEvent.KEYCODE_MENU:
                showInforbar();
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                showOkList();
                break;
            case KeyEvent.KEYCODE_BACK:
                return true;
            // Up moves to the next list position and wraps: with 5 programs and the current one at
            // indexNative 4, index 5 is not below 5 and becomes 0. indexNative is set by
            // setCurrHomeProgramList, so it matches positions in the list now shown.
            case KeyEvent.KEYCODE_DPAD_UP:
                List<Live> listup = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(listup)) {
                    Live liveup = binding.getCurrHomeProgram();
                    if (liveup != null) {
                        int index = liveup.getIndexNative() + 1;
                        if (index >= listup.size()) {
                            index = 0;
                        }
                        liveup = listup.get(index);
                        iInforbarKeyUp(liveup);
                        showInforbar();
                    }
                }
                break;
            // Down moves to the previous position and wraps the other way: from indexNative 0,
            // index -1 becomes size minus 1, which is 4 for 5 programs.
            case KeyEvent.KEYCODE_DPAD_DOWN:
                List<Live> listdw = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(listdw)) {
                    Live liveDown = binding.getCurrHomeProgram();
                    LogsOut.v(TAG, "当前live = " + liveDown);
                    if (liveDown != null) {
                        LogsOut.v(TAG, "当前index = " + liveDown.getIndexNative());
                        int index = liveDown.getIndexNative() - 1;
                        LogsOut.v(TAG, "下一个index = " + index);
                        if (index < 0) {
                            index = listdw.size() - 1;
                        }
                        liveDown = listdw.get(index);
                        iInforbarKeyDown(liveDown);
                        showInforbar();
                    }
                }
                break;
            case KeyEvent.KEYCODE_0:
                LogsOut.v(TAG,"");
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * Touch mirrors the remote: a tap on the right half opens the program list, a tap on the left
     * half opens the info bar.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        MyTipsDialog.dismiss();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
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
                    // A tap is accepted when the finger moved less than half the screen width
                    // rightward and less than 50 px downward; on a 1080 px-wide screen a touch
                    // from x=800 to x=810 with 10 px drift opens the list since 800 > 540, while
                    // one at x=300 opens the info bar. Leftward and upward moves always pass, as
                    // only positive differences are limited.
                    if ((endX - startX < screenWidth / 2) && (endY - startY < 50)) {
                        if (startX > screenWidth / 2) {//点击手机屏幕右半区域，显示节目列表
                            showOkList();
                        } else {
                            showInforbar();
                        }
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
    /**
     * With background play off the player is stopped and released, so playback later needs the
     * program set on the binding again, as onRestart does; with it on the player only moves to the
     * background.
     */
    private void onIJKStop(){
        binding.homeLivIjkPlayer.pause();
        if(!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()){
            binding.homeLivIjkPlayer.stopPlayback();
            binding.homeLivIjkPlayer.release(true);
            binding.homeLivIjkPlayer.stopBackgroundPlay();
        }else{
            binding.homeLivIjkPlayer.enterBackground();
        }
    }
    /**
     * Central way to switch channels: marks the program to start on P2P, puts it on the binding,
     * shows the title and speed popups, records non-adult programs in history with a timestamp in
     * seconds, and remembers it in SeparateS1Product so initLiveData can resume it. onError skips
     * this method so its P2P-off flag is not turned back on.
     */
    private void setCurrHomeProgram(Live live){
        LogsOut.v(TAG,"setCurrHomeProgram = " + live);
        if(live == null){
            return;
        }
        //标准：第一次播放使用p2p，后续都是用http
        live.setUseP2p(true);
        binding.setCurrHomeProgram(live);
        //主页顶部节目信息
        // 通知title显示
        TimerTitleDialog.show(this, live.getTitle(),getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Title));
        SpeedProgressDialog.showTimer(this, binding.homeLivIjkPlayer, getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Speed));
        if(!live.isAdult()){
            live.setRecordtime((int) (System.currentTimeMillis() / 1000));
            DB_DAO.getInstance(this).addHis(live);
        }
        SeparateS1Product.setCurrLive(live);
    }
    /**
     * Builds a copy without hidden programs and renumbers indexNative to match positions in the
     * copy: for A, hidden B, C, A gets 0, B gets 1 and is removed, i steps back, and C gets 1. The
     * Live objects are shared with the input, so the new numbers are seen by every holder. A null
     * input gives an empty list.
     */
    private void setCurrHomeProgramList(List<Live> listInput) {
        LogsOut.v(TAG,"setCurrHomeProgramList = ");
        List<Live> listOut = new ArrayList<>();
        if (listInput != null) { //1、去除要隐藏的节目 2、更改节目index
            listOut.addAll(listInput);
            for (int i = 0; i < listOut.size(); i++) {
                listOut.get(i).setIndexNative(i);
                if (listOut.get(i).getIsHidden()) {
                    listOut.remove(i);
                    i--;
                }
            }
        }
        binding.setHomeProgramList(listOut);
    }
    /**
     * Handles a click in the program list using mClickCate and mClickList, which iClickOkListLive
     * stores before calling this; the info bar is shown at the end on every path past the null
     * check.
     */
    private void iOklistOnClick(Live liveOklistClick){
        Live liveCurrHome = binding.getCurrHomeProgram();
        //先判断是否有在播放;
        if (liveCurrHome == null || liveOklistClick == null) {
            return;
        }
        // A program from another category, when the clicked category has a non-negative index,
        // goes through refushOkList, which also switches the shown category and list to the one
        // holding that program.
        if (liveOklistClick.getCateid() != liveCurrHome.getCateid() && (mClickCate.getIndexCategory() >= 0)) {
            if (liveOklistClick.getIsLocked()) {
                showUnlockDialog(3, this, liveOklistClick);
            } else {
                refushOkList(liveOklistClick, true);
            }
        }else{
            //节目分组相同，播放节目
            if (liveOklistClick.getIsLocked()) {
                showUnlockDialog(3, this, liveOklistClick);
            } else {
                setCurrHomeProgram(liveOklistClick);
                // Categories are compared by reference, so a different category object counts as a
                // switch even when it has the same id.
                if(mClickCate != binding.getCurrHomeCategory()){//点击的分组与当前分组不同时，更新分组和节目列表
                    LogsOut.i(TAG, "iOklistOnClick-分组不同，设置分组列表  ");
                    binding.setCurrHomeCategory(mClickCate);
                    setCurrHomeProgramList(mClickList);
                }
            }
        }
        //显示prev list/inforbar
        showInforbar();
    }
    /**
     * With isTwoAdapter false it only plays the program. With true it looks for this very Live
     * object (==, not equals) in the cached channel data; if found, it plays it inside a copy of
     * its category's list sorted by the preference "sort" plus category id (0 A-Z, 1 Z-A, other
     * values keep data order) and switches the category. If the object is not in the data nothing
     * changes.
     */
    private void refushOkList(Live liveOklistClick, boolean isTwoAdapter){
        LogsOut.v(TAG, "refushOkList live1 = " + liveOklistClick);
        if(liveOklistClick == null)
            return;
        if(isTwoAdapter){
            JsonLiveAll jsonLive = SeparateS1Product.getmJsonData();
            if(jsonLive != null) {
                List<Categorys> listCategorys = jsonLive.getList();
                if (!ListUtil.isEmpty(listCategorys)) {
                    for (Categorys categorys : listCategorys) {
                        List<Live> listLive = categorys.getList();
                        if (!ListUtil.isEmpty(listLive)) {
                            for (Live live : listLive) {
                                if (live == liveOklistClick) {//找到真正能播放节目的地方-重点
                                    LogsOut.v(TAG, "找到了同一节目 = " + live);
                                    List<Live> list = new ArrayList<>();
                                    list.addAll(listLive);
                                    int indexSort = MySharedPreferences.getIntValue(MyApplication.context(), "sort" + categorys.getId(), 0);
                                    if (indexSort == 0) {
                                        SortUtils utils = new SortUtils();
                                        utils.sortLiveListAZ(list);
                                    } else if (indexSort == 1) {
                                        SortUtils sortUtils = new SortUtils();
                                        sortUtils.sortLiveListZA(list);
                                    }
                                    setCurrHomeProgramList(list);
                                    setCurrHomeProgram(live);
                                    binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }else {
            setCurrHomeProgram(liveOklistClick);
        }
    }
    /**
     * Passes the program and chosen EPG entry through SeparateS1Product rather than route extras,
     * fills the program's EPG info only when it has none, then opens the EPG route and finishes
     * this player.
     */
    private void iIntentEpgActivity(EpgData epgData, List<Live> listProgram, Live liveCurr, EpgInfo currEpg){
        if(liveCurr.getEpgInfo() == null){
            liveCurr.setEpgInfo(currEpg);
        }
        liveCurr.setPlayingEpgData(epgData);
        SeparateS1Product.setCurEpgLive(liveCurr);
        ARouter.getInstance().build("/jtv/epg").navigation();
        finish();
    }
    private void iIntentVideoActivity(){
    }

    private void iIntentMatchActivity(){
        ARouter.getInstance().build("/jtv/match").navigation();
    }

    private void iIntentSpeedTestActivity(){
        ARouter.getInstance().build("/jtv/speed").navigation();
    }

    /**
     * Back does not leave directly: it shows the recent-programs list, stamped with the show time,
     * and a toast about exiting.
     */
    private void iReturnToHome(){
        //退出之前，显示最近播放列表
        showOkListHis();
        ToastUtils.showLong(R.string.x_exit);
    }

    /**
     * Dismisses a list fragment found under the tag that showOkList and showOkListHis use, so a
     * new list does not stack on an old one.
     */
    private void hiddenOkList(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentOkList dialog = (FragmentOkList) fm.findFragmentByTag("FragmentOkList");
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    private void showOkList(){
        LogsOut.v(TAG, "显示节目列表");
        //隐藏prev list--清理指定节目数
        hiddenOkList();
        new FragmentOkList(this, this).showNow(getSupportFragmentManager(), "FragmentOkList");
    }
    /**
     * Removes an info bar already shown before a new one is created under the same tag.
     */
    private void hiddenInforbar(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("FragmentInforbar");
        fragmentManager.popBackStack();
        if (prev != null) {
            ((FragmentLiveInforbar)prev).dismiss();
        }
    }
    private void showInforbar(){
        LogsOut.v(TAG, "显示inforbar");
        //隐藏prev list--清理指定节目数
        hiddenInforbar();
        new FragmentLiveInforbar(this).showNow(getSupportFragmentManager(), "FragmentInforbar");
    }
    /**
     * Same as showOkList but stamps the fragment with the current time; this is the variant used
     * for back and for whatFor -1 from the info bar.
     */
    private void showOkListHis(){
        LogsOut.v(TAG, "显示节目列表-历史");
        //隐藏prev list--清理指定节目数
        hiddenOkList();
        FragmentOkList fragmentOkList = new FragmentOkList(this, this);
        fragmentOkList.setShowTime(System.currentTimeMillis());
        fragmentOkList.showNow(getSupportFragmentManager(), "FragmentOkList");
    }
    private void iShowEpgList(){
        new FragmentEpgList(this).showNow(getSupportFragmentManager(), "FragmentEpgList");
    }
    /**
     * Sorts the given list in place by the saved order for that id: 0, the default when nothing is
     * saved, sorts A-Z, 1 sorts Z-A, any other value leaves the list unsorted.
     */
    private void initLiveListSort(int id, List<Live> list){
        int index = MySharedPreferences.getIntValue(MyApplication.context(), "sort" + id, 0);
        LogsOut.v(TAG, "根据分组id获取节目列表sortindex = " + index);
        if (index == 0) {//按升序排列
            new SortUtils().sortLiveListAZ(list);
        } else if (index == 1) {//按降序排列
            new SortUtils().sortLiveListZA(list);
        }
    }
    /**
     * Locked programs go to the unlock dialog with code 13, whose success plays them directly;
     * other programs play without rebuilding the shown list.
     */
    private void iKeyUpDownPlay(Live nextLive){
        if (nextLive.getIsLocked()) {
            showUnlockDialog(13, this, nextLive);
        } else {
            refushOkList(nextLive, false);
        }
    }
    private void iTurn_to_channel() {
    }
    private boolean needUnlock(Live live){
        //成人内容或被锁的节目，都需要解锁
        if(live.isAdult() || live.getIsLocked()){
            return true;
        }
        return false;
    }
    /**
     * Toggles recording. Starting needs the player to be playing, and the file path is the record
     * directory followed by a generated name; getStoragePath is called before the path is built.
     * Any exception is printed and the toggle does not happen.
     */
    private void recRecord(){
        // 开启录像/停止录像
        try {
            if (doisRecord()) {
                LogsOut.v(TAG,"IJKMEDIA正在录制："+"doisRecord()="+doisRecord()+"\t ijkPlayer.isRecording()="+binding.homeLivIjkPlayer.isRecording());
                //停止录像
                stopRecord();
            }else{
                if((binding.homeLivIjkPlayer != null) && (binding.homeLivIjkPlayer.isPlaying())){
                    LogsOut.v(TAG,"IJKMEDIA不在录制："+"doisRecord()="+doisRecord()+"\t ijkPlayer.isRecording()="+binding.homeLivIjkPlayer.isRecording());
                    //开启录像
                    VideoRecordPathUtils.getStoragePath(this);
                    String path = VideoRecordPathUtils.getRecordPath(this) + VideoRecordPathUtils.getRecordName();
                    LogsOut.v(TAG,"path "+path);
                    // 开始录像
                    startRecord(path);
                }else{//没有在播放
                    ToastUtils.showLong(getString(R.string.video_not_playing));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A program picked in the EPG list goes through the full data search, so the shown list and
     * category follow it.
     */
    @Override
    public void iClickEpgListLiveList(Live liveEpgClick, List<Live> list) {
        refushOkList(liveEpgClick, true);
    }

    /**
     * Opening EPG playback finishes this activity, so a running recording first brings up the stop
     * prompt and the jump is not made.
     */
    @Override
    public void iClickEpgListLiveEpgList(EpgData data, List<Live> listLiveCurrent, Live liveCurrentPlaying, EpgInfo currEpg) {
        LogsOut.v(TAG, "跳转到epg播放");
        if (doisRecord()) {
            onDownloadingDialog(4, liveCurrentPlaying, data, listLiveCurrent, currEpg);
        } else {
            iIntentEpgActivity(data, listLiveCurrent, liveCurrentPlaying, currEpg);
        }
    }

    /**
     * These accessors let the fragments read the player state held in the binding instead of
     * keeping their own copies.
     */
    @Override
    public List<Category> iGetOkListLiveCategoryList() {
        return binding.getHomeCateList();
    }

    @Override
    public Category iGetOkListLiveCategory() {
        return binding.getCurrHomeCategory();
    }

    @Override
    public List<Live> iGetOkListLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public Live iGetOkListLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public void iOkListKeyNum(int key)  {
        iInforbarKeyNum(key);
    }

    /**
     * Stores the clicked category and list before iOklistOnClick, which reads them, and before any
     * unlock dialog, whose success reads them later; while recording only the stop prompt appears.
     */
    @Override
    public void iClickOkListLive(Live liveOklistClick, List<Category> listAllCate, Category liveCurrHomeCate, List<Live> listCurrProgram) {
        LogsOut.v(TAG, "点击了节目列表");
        if (doisRecord()) {
            onDownloadingDialog(0, liveOklistClick, null, null, null);
        } else {
            mClickCate = liveCurrHomeCate;
            mClickList = listCurrProgram;
            iOklistOnClick(liveOklistClick);
        }
    }

    @Override
    public void iClickOkListEpgdata(EpgData epgData, List<Live> listLiveCurrent, Live liveCurrElement, EpgInfo currEpg) {
        if (doisRecord()) {
            onDownloadingDialog(4, liveCurrElement, epgData, listLiveCurrent, currEpg);
        } else {
            iIntentEpgActivity(epgData, listLiveCurrent, liveCurrElement, currEpg);
        }
    }

    @Override
    public void iSetOkListEpgInfo(EpgInfo epgInfo) {
        binding.setEpgInfo(epgInfo);
    }

    @Override
    public List<Live> iGetEpgListLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public Live iGetEpgListCurrLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public EpgInfo iGetEpgListEpgInfo() {
        return binding.getEpgInfo();
    }

    @Override
    public boolean iGetIsPhone() {
        return isPhone();
    }

    /**
     * whatFor 0 opens the normal list and -1 the history list; other values do nothing.
     */
    @Override
    public void iInforbarShowOklist(int whatFor) {
        LogsOut.v(TAG, "显示ollist");
        if (whatFor == 0) {
            showOkList();
        } else if (whatFor == -1) {
            showOkListHis();
        }
    }

    @Override
    public void iInforbarShowEpg() {
        LogsOut.v(TAG, "显示epg");
        // The EPG list is not opened during recording; only the stop prompt appears.
        if (doisRecord()) {
            onDownloadingDialog(6, null, null, null, null);
        } else {
            iShowEpgList();
        }
    }

    /**
     * Receives the program already chosen by onKeyUp's wrap logic; recording blocks the switch
     * behind the stop prompt.
     */
    @Override
    public void iInforbarKeyUp(Live liveInforbar) {
        LogsOut.v(TAG, "方向上键切换节目");
        if (doisRecord()) {
            onDownloadingDialog(1, liveInforbar, null, null, null);
        } else {
            iKeyUpDownPlay(liveInforbar);
        }
    }

    @Override
    public void iInforbarKeyDown(Live liveInforbar) {
        LogsOut.v(TAG, "方向下键切换节目");
        if (doisRecord()) {
            onDownloadingDialog(1, liveInforbar, null, null, null);
        } else {
            iKeyUpDownPlay(liveInforbar);
        }
    }

    /**
     * Turns digit presses into a 1-based list position and shows that program in the title popup,
     * which later hands it to iFinishTimerTile for playback. For a first digit, 0 or a number
     * above the list size is ignored, and 3 picks index 2.
     */
    @Override
    public void iInforbarKeyNum(int key) {
        List<Live> tempList;
        if(TimerTitleDialog.isShowNum()){
            if(TimerTitleDialog.getObject() == null ||  !(TimerTitleDialog.getObject() instanceof Live))
                return;
            //已显示数字时，把新按下的数字拼接在当前序号后面
            key = Integer.valueOf("" + (((Live)TimerTitleDialog.getObject()).getIndexNative() + 1) + key);
            tempList = binding.getHomeProgramList();
            if (tempList == null || tempList.size() < key) {
                return;
            }
        } else {
            tempList = binding.getHomeProgramList();
            if (tempList == null || tempList.size() < key || key <= 0) {
                return;
            }
        }
        key--;
        TimerTitleDialog.showLive(this, tempList.get(key), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Title), this);
    }

    // Reminders are booked by the info bar's own picker (FragmentLiveInforbar); none reports here.
    @Override
    public void iClickDateTimeOk(Object object, long timeMillis) {
    }

    /**
     * Called once digit entry ends with the program the title popup held; locked programs go to
     * unlock code 13, others play with the info bar shown and the list closed.
     */
    @Override
    public void iFinishTimerTile(Object object) {
        LogsOut.v(TAG, "通过数字按键播放节目:"+object);
        if(object!=null && (object instanceof Live)){
            Live live = (Live) object;
            if(live.getIsLocked()) {
                showUnlockDialog(13, this, live);
            } else {
                setCurrHomeProgram(live);
                showInforbar();
                hiddenOkList();
            }
        }
    }

    @Override
    public boolean iGetP2PConnected() {
        return isConnectP2P;
    }

    /**
     * requestOverlayPermission returns true when the overlay permission is missing, after opening
     * its settings, so the negated call means the permission is held. The floating service gets
     * the program's play URL, and its title is saved as "pip_name" so the window's program can be
     * found again by name.
     */
    @Override
    public void iPipSet(Live liveInforbar) {//pip画中画
        LogsOut.v(TAG, "设置pip:" + liveInforbar);
        if(!requestOverlayPermission()){
            if(liveInforbar != null){
                Intent intentService = new Intent(this, FloatingService.class);
                intentService.putExtra("playerurl",SeparateS1Product.getPlayUrlById(liveInforbar.getId()));
                startService(intentService);
                MySharedPreferences.saveString(this,"pip_name",liveInforbar.getTitle());
            }
        }else{
            ToastUtils.showLong(R.string.dialog_no_storage_permission);
        }
    }

    /**
     * Swaps programs between the main player and a running picture-in-picture window: the window
     * gets the new program's URL, the program named in "pip_name" plays in the main player, and
     * the name becomes the new program's title. Without a running window nothing happens; if the
     * saved name is missing or unknown the window still changes but the name stays.
     */
    @Override
    public void iPipSwitch(Live live){
        LogsOut.v(TAG, "切换pip:" + live);
        if(live == null)
            return;
        if(requestOverlayPermission()){
            return;
        } else {
            //PIP当前是否在播放。
            boolean isWork = isServiceWorked(FloatingService.class.getName());
            if(isWork){
                Intent intentService = new Intent(this, FloatingService.class);
                intentService.putExtra("playerurl",SeparateS1Product.getPlayUrlById(live.getId()));
                startService(intentService);
                String name = MySharedPreferences.getString(this, "pip_name", "");
                if(name != null && !"".equals(name)){
                    Live oldlive = SeparateS1Product.getLiveByName(name);
                    if(oldlive != null){
                        oldlive.setUseP2p(true);
                        refushOkList(oldlive, true);
                        showInforbar();
                        MySharedPreferences.saveString(this, "pip_name", live.getTitle());
                    }
                }
            }
        }
    }

    //画中画的关闭
    @Override
    public void iPipClose(Live live) {
        LogsOut.v(TAG, "关闭pip:" + live);
        closePip();
    }
    //画中画的全屏
    @Override
    public void iPipFull(Live live) {
        LogsOut.v(TAG, "全屏pip:" + live);
        if(live!=null){
            if (requestOverlayPermission()) {//防止没有权限还进来全屏,
                return;
            }
            String name = MySharedPreferences.getString(this,"pip_name","");
            if(name!=null && !"".equals(name)){
                Live livenow = SeparateS1Product.getLiveByName(name);
                if(livenow!=null){
                    livenow.setUseP2p(true);
                    refushOkList(livenow, true);
                    showInforbar();
                }
            }
            closePip();
        }
    }

    //inforbar选择回调（screen\subtitles多语言\pip画中画\audios多语言）
    @SuppressWarnings("ConstantConditions")
    @Override
    public void iSelectDialog(int WhatFor, Object tag, Object view) {
        LogsOut.v(TAG, "多选框选择完成：" + WhatFor+";"+tag);
        Live liveNow;
        if (WhatFor == 5) {
            List<String> listPip = Arrays.asList(getResources().getStringArray(R.array.array_pip));
            if (StringUtils.equals(listPip.get(0), (String) tag)) {//分屏
                if(requestOverlayPermission()){//防止没有权限还进来分屏,
                    ToastUtils.showLong(R.string.dialog_no_storage_permission);
                    return;
                }
                Intent intentService = new Intent(this, FloatingService.class);
                intentService.putExtra("playerurl",SeparateS1Product.getPlayUrlById(binding.getCurrHomeProgram().getId()));
                startService(intentService);
                liveNow = binding.getCurrHomeProgram();
            } else if (StringUtils.equals(listPip.get(1), (String) tag)) {//全屏
                if(requestOverlayPermission()){//防止没有权限还进来全屏
                    return;
                }
                String name = MySharedPreferences.getString(this,"pip_name","");
                if(name!=null && !"".equals(name)){
                    Live livePip = SeparateS1Product.getLiveByName(name);
                    if(livePip!=null){
                        livePip.setUseP2p(true);
                        refushOkList(livePip, true);
                        showInforbar();
                    }
                }
                closePip();
                return;
            } else if (StringUtils.equals(listPip.get(2), (String) tag)) {//恢复
                // 判断PIP当前是否在播放。
                if(requestOverlayPermission() || !isServiceWorked(FloatingService.class.getName())){
                    return;
                }
                liveNow = binding.getCurrHomeProgram();
                Intent intentService = new Intent(this, FloatingService.class);
                intentService.putExtra("playerurl", SeparateS1Product.getPlayUrlById(liveNow.getId()));
                startService(intentService);
                String name = MySharedPreferences.getString(this, "pip_name", "");
                if (name == null || "".equals(name)) {
                    return;
                }
                Live livePip = SeparateS1Product.getLiveByName(name);
                if (livePip == null) {
                    return;
                }
                livePip.setUseP2p(true);
                refushOkList(livePip, true);
                showInforbar();
            } else {
                if (StringUtils.equals(listPip.get(3), (String) tag)) {//关闭
                    closePip();
                }
                return;
            }
            // Reached only from the split and restore branches, the two that set liveNow; every
            // other branch returns before this line.
            MySharedPreferences.saveString(this, "pip_name", liveNow.getTitle());
        }
    }
    @Override
    public void downloadSuccess(){
    }
    @Override
    public void downloadFail(int errorCode) {
    }
    @Override
    public void iInforbarShowAudios() {
        LogsOut.v(TAG, "显示多音轨");
        showSelectDialog(3, null, binding.homeLivIjkPlayer);
    }
    @Override
    public void iInforbarShowSubtitles() {
        LogsOut.v(TAG, "显示多字幕");
        showSelectDialog(2, null, binding.homeLivIjkPlayer);
    }
    @Override
    public void iInforbarShowRatio() {
        LogsOut.v(TAG, "显示Ratio");
        showSelectDialog(1, null, binding.homeLivIjkPlayer);
    }
    @Override
    public void iInforbarShowPipSelect() {
        LogsOut.v(TAG, "显示画中画");
        showSelectDialog(5,this, null);
    }
    @Override
    public void iInforbarOnClickSpeedTest() {
        LogsOut.v(TAG, "点击了SpeedTest");
        if (doisRecord()) {
            onDownloadingDialog(5, null, null, null, null);
        } else {
            iIntentSpeedTestActivity();
        }
    }
    /**
     * Without both storage permissions this only asks for them; the user has to press record again
     * after granting.
     */
    @Override
    public void iInforbarOnClickRecord() {
        LogsOut.v(TAG, "点击了record录像");
        //RecordVideo相关:检查手机权限
        if (!checkPermission()) {
            requestPermission();
        }else {
            recRecord();
        }
    }
    /**
     * Unlike the EPG jump this activity stays alive, so the player is stopped by hand after
     * navigating to the match screen.
     */
    @Override
    public void iInforbarOnClickMatch() {
        LogsOut.v(TAG, "点击了足球赛事");
        if (doisRecord()) {
            onDownloadingDialog(7, null, null, null, null);
        } else {
            ARouter.getInstance().build("/jtv/match").navigation(this);
            onIJKStop();
        }
    }
    @Override
    public void iInforbarPlayPre(Live liveForbar) {
        LogsOut.v(TAG, "播放上一个节目");
        if (liveForbar == null) {
            return;
        }
        if (liveForbar.getIsLocked()) {
            showUnlockDialog(13, this, liveForbar);
        } else {
            setCurrHomeProgram(liveForbar);
        }
    }
    /**
     * Re-filters the current list so programs just marked hidden drop out and the remaining
     * positions are renumbered.
     */
    @Override
    public void iInforbarSetRemove() {
        LogsOut.v(TAG, "设置隐藏节目");
        setCurrHomeProgramList(binding.getHomeProgramList());
    }
    @Override
    public void iSetInforbarEpgList(EpgInfo epgInfo) {
        LogsOut.v(TAG, "从inforbar中更新当前节目epg信息");
        binding.setEpgInfo(epgInfo);
    }
    @Override
    public Live iGetInforbarLive() {
       return binding.getCurrHomeProgram();
    }
    @Override
    public List<Live> iGetInforbarLiveList() {
        return binding.getHomeProgramList();
    }
    /**
     * Rebuilds the shown list for the current category: favourites and history are copied and
     * sorted by their saved order, other ids above -1 get that category's list, and any other id
     * leaves the list as is. Returns false on every path.
     */
    @Override
    public boolean iGoBack() {
        LogsOut.v(TAG, "从oklist返回");
        List<Live> listChange = null;
        if (binding.getCurrHomeCategory().getId() == Category.INDEX_CATEGORY_FAV) {//获取喜好列表节目单
            listChange = new ArrayList<>();
            listChange.addAll(SeparateS1Product.getFavList());
            initLiveListSort(Category.INDEX_CATEGORY_FAV, listChange);
        } else if (binding.getCurrHomeCategory().getId() == Category.INDEX_CATEGORY_HIS) {//获取历史列表节目单
            listChange = new ArrayList<>();
            listChange.addAll(SeparateS1Product.getHisList());
            initLiveListSort(Category.INDEX_CATEGORY_HIS, listChange);
        } else {//获取指定分组id的节目单
            if (binding.getCurrHomeCategory().getId() > -1) {
                listChange = SeparateS1Product.getLiveListByCategory(binding.getCurrHomeCategory().getId());
            } else {
                return false;
            }
        }
        setCurrHomeProgramList(listChange);
        return false;
    }
    /**
     * Stops the player before leaving, since finish alone does not run onIJKStop until onStop,
     * then opens the home screen and ends this activity.
     */
    @Override
    public boolean iGoToHome() {
        LogsOut.v(TAG,"返回home界面()");
        onIJKStop();
        Intent intent = new Intent();
        intent.setClass(this, HomeS1Activity.class);
        startActivity(intent);
        finish();
        return false;
    }

    /**
     * subtitleS counts only subtitle tracks: with tracks [video, audio, text, text] the subtitle
     * indexes are [2, 3], so subtitleS 1 selects track 3. Values outside that range select
     * nothing.
     */
    @Override
    public void setSubtitle(int subtitleS) {
        LogsOut.v(TAG,"设置当前字幕："+subtitleS);
        ITrackInfo trackInfo[] = binding.homeLivIjkPlayer.getTrackInfo();
        LogsOut.v(TAG, "当前字幕播放0：" + binding.homeLivIjkPlayer.getSelectedTrack(3));
        binding.homeLivIjkPlayer.getCurrentPosition();
        binding.homeLivIjkPlayer.getSelectedTrack(3);
        //收集字幕轨
        List<Integer> listSubIndex = new ArrayList<>();
        List<String> listSub = new ArrayList<>();
        for (int i = 0; i < trackInfo.length; i++) {
            ITrackInfo info = trackInfo[i];
            if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                listSubIndex.add(i);
                listSub.add(info.getLanguage());
            }
        }
        //开始设置字幕轨
        if (binding.homeLivIjkPlayer != null && (subtitleS >= 0 && subtitleS < listSubIndex.size())) {
            int audioS = listSubIndex.get(subtitleS);
            binding.homeLivIjkPlayer.selectTrack(audioS);
            LogsOut.v(TAG, "切换字幕到：audioS=" + audioS);
        }
    }
    /**
     * audioS counts only audio tracks and maps to the player's track index as in setSubtitle. The
     * track changes only when it differs from the selected audio track, and the position saved
     * beforehand is sought again right after so playback continues from there.
     */
    @Override
    public void setAudioSwitch(int audioS) {
        LogsOut.v(TAG,"切换音频");
        ITrackInfo trackInfo[] = binding.homeLivIjkPlayer.getTrackInfo();
        LogsOut.v(TAG, "当前视频播放0：" + binding.homeLivIjkPlayer.getSelectedTrack(1));
        LogsOut.v(TAG, "当前音频播放1：" + binding.homeLivIjkPlayer.getSelectedTrack(2));
        LogsOut.v(TAG, "当前播放时间：" + binding.homeLivIjkPlayer.getCurrentPosition());
        // 保持播放状态
        int currTime = binding.homeLivIjkPlayer.getCurrentPosition();
        int currAction = binding.homeLivIjkPlayer.getSelectedTrack(2);
        //设置音轨
        List<Integer> listActionIndex = new ArrayList<>();
        List<String> listAction = new ArrayList<>();
        for (int i = 0; i < trackInfo.length; i++) {
            ITrackInfo info = trackInfo[i];
            if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                listActionIndex.add(i);
                listAction.add(info.getLanguage());
            }
            LogsOut.v(TAG, "播放序号：" + i);
            LogsOut.v(TAG, "播放语言：" + info.getLanguage());
            LogsOut.v(TAG, "播放内容：" + info.toString());
        }
        //开始设置音轨
        if (binding.homeLivIjkPlayer != null && (audioS >= 0 && audioS < listActionIndex.size())) {
            int audioz = listActionIndex.get(audioS);
            if (audioz != currAction) {
                //切换音轨
                binding.homeLivIjkPlayer.selectTrack(audioz);
                binding.homeLivIjkPlayer.seekTo(currTime);
                LogsOut.v(TAG, "切换音轨到：audioS=" + audioz);
            }
        }
        LogsOut.v(TAG, "当前视频播放3：" + binding.homeLivIjkPlayer.getSelectedTrack(1));
        LogsOut.v(TAG, "当前音频播放4：" + binding.homeLivIjkPlayer.getSelectedTrack(2));
    }
    /**
     * The position found is passed to setAudioSwitch as an audio-track number, so it relies on
     * getAudioLanguages listing languages in audio-track order; the first track whose language is
     * "por" wins. It runs from onPrepared, once track info exists.
     */
    public void autoSetPorAudio() {
        //自动切换到por音轨
        List<String> listActionIndex = getAudioLanguages(binding.homeLivIjkPlayer);
        for (int i = 0; i < listActionIndex.size(); i++) {
           if(listActionIndex.get(i).equals("por")){
               LogsOut.v(TAG,"存在por音频，去切换");
               setAudioSwitch(i);
               break;
           }
        }
    }
    /**
     * Stores the ratio on the player, then sizes the render view: 0 fills the screen, 1 uses the
     * video's own size, 2 and 3 keep the screen height and derive the width.
     */
    @Override
    public void setScreenRate(int current_ratio) {
        LogsOut.i(TAG, "### 切换屏幕 ###"+current_ratio);
        binding.homeLivIjkPlayer.setCurrentRatio(current_ratio);
        //根据尺寸切换全屏
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        int width = 0;
        int height = 0;
        LogsOut.i(TAG, "screenWidth =" + screenWidth + "  screenHeight= " + screenHeight);
        switch (current_ratio) {
            case 0: //自动
                width = screenWidth;
                height = screenHeight;
                break;
            case 1://1:1原始尺寸
                width = binding.homeLivIjkPlayer.getVideoWidth();
                height = binding.homeLivIjkPlayer.getVideoHeight();
                break;
            case 2://16:9
                // The division runs first: a 1080 px high screen gives 1080/9*16 = 1920 wide,
                // while 1000 px gives 111*16 = 1776.
                width = screenHeight / 9 * 16;
                height = screenHeight;
                break;
            case 3://4:3
                // On a 1080 px high screen, 4:3 gives 1080/3*4 = 1440 wide.
                width = screenHeight / 3 * 4;
                height = screenHeight;
                LogsOut.i(TAG, "setScreenRate 4 : 3");
                break;
            default:
                width = height = 0;
                break;
        }
        // Unknown ratios, and a video size of 0 in case 1, leave the layout unchanged.
        if (width > 0 && height > 0) {
            LogsOut.i(TAG, "setScreenRate FrameLayout.LayoutParams");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.homeLivIjkPlayer.getRenderView().getView().getLayoutParams();
            params.width = width;
            params.height = height;
            binding.homeLivIjkPlayer.getRenderView().getView().setLayoutParams(params);
        }
    }

    /**
     * A finished stream is started again by setting the same program on the binding.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.v(TAG,"onCompletion()");
        binding.setCurrHomeProgram(binding.getCurrHomeProgram());
    }
    /**
     * Playback is ready, so the tips popup is closed and the "por" audio track is chosen if one
     * exists.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogsOut.v(TAG,"MEDIA_INFO_onPrepared()");
        MyTipsDialog.dismiss();
        autoSetPorAudio();
    }
    /**
     * Each info event stores the player's real URL in the current program and refreshes the speed
     * text before the event type is checked.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
        LogsOut.v(TAG,"onInfo():what="+arg1+";extra="+arg2);
        //得到获取实时的网址
        if(SeparateS1Product.getCurrLive()!=null){
            SeparateS1Product.getCurrLive().setUrlPlay(mp.getRealUrl());
        }
        SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(),1000));
        switch (arg1) {
            // No break: rendering start falls through to buffering end, so both hide the speed
            // popup and the background image that onError may have shown.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG,"MEDIA_INFO_VIDEO_RENDERING_START:");
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SpeedProgressDialog.dismiss(this);
                binding.homeLivIjkPlayerIv.setVisibility(View.GONE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogsOut.v(TAG,"MEDIA_INFO_BUFFERING_START:");
                MyTipsDialog.dismiss();
                SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(),1000),getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Speed));
                // Restarts at most once per two minutes: with the stamp at 0 the first buffering
                // start only records the time; a later buffering start more than 120000 ms after
                // the stamp restarts the program and renews the stamp, and earlier ones do
                // nothing.
                if(binding != null && binding.getCurrHomeProgram() != null && ((System.currentTimeMillis()-binding.getCurrHomeProgram().getTimeStampLastPlay())>120000)){//缓冲超过两分钟时重新播放
                    LogsOut.v(TAG,"缓冲=========");
                    if(binding.getCurrHomeProgram().getTimeStampLastPlay()>0){
                        binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                    }
                    binding.getCurrHomeProgram().setTimeStampLastPlay(System.currentTimeMillis());
                }
                break;
        }
        return false;
    }
    /**
     * Keeps the speed text current while its popup is open and restarts a stream whose reported
     * speed stays at zero.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if(SpeedProgressDialog.isShow()){
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(),1000));
        }
        //网速卡顿
        if((binding.homeLivIjkPlayer.getSpeed()<=0)){
            bufferupdatetimefor0b++;
            // Ten zero-speed updates in a row trigger a restart, after which counting starts again
            // from 0.
            if(bufferupdatetimefor0b==10){//连续10次网速为0，就重连
                Log.i(TAG,"连续10秒播放网速都是0b/s,去重播 ");
                bufferupdatetimefor0b=0;
                if(binding != null && binding.getCurrHomeProgram() != null){
                    binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                }
            }
        }else{
            bufferupdatetimefor0b=0;
        }
    }
    /**
     * Chooses between one silent retry, an error popup, a background image and a new login,
     * depending on the program, the codes and whether the failing source is the current program.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG,"onError():what="+what+";extra="+extra+";mp="+mp.getDataSource());
        try {
            Live live = binding.getCurrHomeProgram();
            if (live != null) {
                //出错后重试一次
                if (lastErrorLive == null || !live.equals(lastErrorLive)) {
                    if (what == -10000 && mp.getDataSource().contains(live.getId())) {//播放失败的节目和当前播放的节目一致
                        lastErrorLive = live;
                        live.setUseP2p(false);
                        binding.setCurrHomeProgram(lastErrorLive);
                        LogsOut.v(TAG, "onError():播放出错重试一次");
                        return false;
                    }
                }
                // Errors whose data source does not contain the current program's id show no
                // dialog.
                if (mp.getDataSource().contains(live.getId())) {// 只有播放失败的节目与当前播放的节目一致时才弹窗
                    String errorfor = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
                    LogsOut.v(TAG,"播放出错----------------");
                    switch (extra) {
                        case 460://无视频流可用后，重试登录
                            errorfor = getText(R.string.player_error_460) + ",code:" + extra;
                            break;
                        case 461://无视频流可用后，重试登录
                            errorfor = getText(R.string.player_error_461) + ",code:" + extra;
                            break;
                        case 462://无视频流可用后，重试登录
                            errorfor = getText(R.string.player_error_462) + ",code:" + extra;
                            break;
                        case 464://无视频流可用后，重试登录
                            errorfor = getText(R.string.player_error_464) + ",code:" + extra;
                            break;
                        case 466://无视频流可用后，重试登录
                            errorfor = getText(R.string.player_error_466) + ",code:" + extra;
                            break;
                        case 469://重试登录
                            errorfor = getText(R.string.player_error_469) + ",code:" + extra;
                            break;
                        case 468://账号在其他设备登陆
                            errorfor = getText(R.string.player_error_468) + ",code:" + extra;
                            // When isAlphaplayLauncher() is false, 468 clears data, opens login
                            // and ends this activity, and the true return marks the error as
                            // handled.
                            if (!isAlphaplayLauncher()) {
                               clearData();
                               ToastUtils.showLong(R.string.player_error_468);
                               ARouter.getInstance().build("/jtv/login").navigation();
                               finish();
                               return true;
                            }
                            break;
                        // 433 shows a dialog with code 0, whose confirm opens the renewal settings
                        // screen in selfDialogYesClick, and skips the error tips.
                        case 433:
                            String mess = getString(R.string.player_error_433);
                            DialogMsg dialogMsg = new DialogMsg();
                            dialogMsg.setIcon(R.drawable.error);
                            dialogMsg.setTitle(getString(R.string.toggle_player));
                            dialogMsg.setMessage(mess);
                            dialogMsg.setMessageCode("0x433");
                            showMySelfDialog(0, dialogMsg);
                            return false;
                        case 434:
                            errorfor = getText(R.string.player_error_434) + ",code:" + extra;
                            break;
                        // Programs with a background image show it instead of the error tips and
                        // report the error as handled.
                        default://节目有背景图时显示背景图
                            if (live.getBackground() != null) {
                                LogsOut.v(TAG,"播放出错-----------4042:" + live.getBackground());
                                binding.homeLivIjkPlayerIv.setVisibility(View.VISIBLE);
                                return true;
                            }
                            break;
                    }
                    showErrorTipsDialog(this, String.valueOf(live.getIndexNative()+1), live.getTitle(), String.valueOf(errorfor));//错误节目
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the dialog logic whatever the data source was, so these codes start a new
        // login even when no dialog was shown.
        if (extra == 460 || extra == 461 || extra == 462 || extra == 464 || extra == 466 || extra == 469) {//需要重新登录
            startLogin(0,getAccountInfo());
        }
        return false;
    }
    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        LogsOut.v(TAG,"onSeekComplete()");
    }
    @Override
    public void liveGetShowProgress(int progress, String msg) {
        MyLoadingDialog.setMessage(progress,msg);
    }
    /**
     * Tries each live-data URL from the login result in turn: with 3 URLs a failure at 0 tries 1,
     * then 2, and a failure at 2 gives 3, which is out of range, so the error dialog opens.
     */
    @Override
    public void liveGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG,"直播节目下载失败");
        String[] allUrl = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        indexUrl++;
        if (allUrl != null && indexUrl < allUrl.length) {
            //尝试下一个地址
            startLiveGet(indexUrl);
        } else {
            String title = getString(R.string.dialog_title_error_getepg);
            String message = null;
            String messageCode = null;
            switch (errorCode){
                case 400:
                    message = getString(R.string.liveget_error_400);
                    // The code shown is "-0x" followed by the decimal sum of the error and the
                    // error_code resource parsed as an integer; error codes not listed leave
                    // message and code null.
                    messageCode = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 460:
                    message = getString(R.string.liveget_error_460);
                    messageCode = "-0x" + (460 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 461:
                    message = getString(R.string.liveget_error_461);
                    messageCode = "-0x" + (461 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 462:
                    message = getString(R.string.liveget_error_462);
                    messageCode = "-0x" + (462 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 434:
                    message = getString(R.string.liveget_error_434);
                    messageCode = "-0x" + (434 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    message = getString(R.string.liveget_error_501);
                    messageCode = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    message = getString(R.string.error_activate_exception);
                    messageCode = "-0x0000001";
                    break;
            }
            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(message);
            dialogMsg.setMessageCode(messageCode);
            // Dialog code 3 has no confirm action in selfDialogYesClick.
            showMySelfDialog(3, dialogMsg);
        }
    }
    /**
     * Last step of the login chain started by initLiveData: with data now cached, initLiveData
     * picks and plays a program. P2P listening is added only when no listener exists yet.
     */
    @Override
    public void liveGetSuccess() {
        LogsOut.v(TAG, "直播节目下载成功");
        MyLoadingDialog.dismiss();
        MyTipsDialog.dismiss();
        StringUtils.isTrimEmpty(SeparateS1Product.getToken());
        //显示数据
        initLiveData();
        initListener();
        if (p2pStatisticsListener == null) {
            initP2P();
        }
    }
    /**
     * Same URL fallback as liveGetFail but over the account URLs, passing the same account info to
     * each attempt.
     */
    @Override
    public void loginFail(int indexUrl, int errorCode, AccountInfo info) {
        LogsOut.v(TAG,"登录失败->indexUrl="+ indexUrl+";errorCode="+errorCode);
        //关闭dialog
        MyLoadingDialog.dismiss();
        //尝试不同URL
        String[] allUrl = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        indexUrl++;
        if (allUrl != null && indexUrl < allUrl.length) {
            //执行登录
            startLogin(indexUrl,info);
        }else{
            //弹窗
            String title = getString(R.string.dialog_title_error_login);
            String message = null;
            String messageCode = null;
            switch (errorCode){
                case 400:
                    message = getString(R.string.login_error_400);
                    // Here the error_code integer is appended as text after the fixed code rather
                    // than added to it; unlisted codes get the unknown-error message.
                    messageCode = "-0x400"+ Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 431:
                    message = getString(R.string.login_error_431);
                    messageCode = "-0x431"+ Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 455:
                    message = getString(R.string.login_error_455);
                    messageCode = "-0x455"+ Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 436:
                    message = getString(R.string.login_error_436);
                    messageCode = "-0x436"+ Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 434:
                    message = getString(R.string.login_error_434);
                    messageCode = "-0x434"+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 501:
                    message = getString(R.string.login_error_501);
                    messageCode = "-0x501"+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 502:
                    message = getString(R.string.login_error_502);
                    messageCode = "-0x502"+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 503:
                    message = getString(R.string.login_error_503);
                    messageCode = "-0x503"+Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 1110:
                    message = getString(R.string.error_activate_exception);
                    messageCode = "-0x0000001";
                    break;
                default:
                    message = getString(R.string.error_unknow);
                    messageCode = "-0x0000000";
                    break;
            }
            DialogMsg dialogMsg = new DialogMsg();
            dialogMsg.setIcon(R.drawable.error);
            dialogMsg.setTitle(title);
            dialogMsg.setMessage(message);
            dialogMsg.setMessageCode(messageCode);
            // Dialog code 2 sends the user back to the login screen on confirm.
            showMySelfDialog(2, dialogMsg);
        }
    }
    /**
     * Stores a non-blank token, warns when the account is expired and expirDays is 7 or less,
     * starts the renewal service and fetches live data from the first URL. A null info ends the
     * chain here with no data loaded.
     */
    @Override
    public void loginSuccess(int expirDays, AccountSuccessInfo info) {
        LogsOut.v(TAG,"登录成功->expireDay="+expirDays+";info="+(info==null?null:info.toString()));
        //关闭dialog
        MyLoadingDialog.dismiss();
        if(info!=null){
            //存token
            if(!StringUtils.isTrimEmpty(info.getToken_value())){
                SeparateS1Product.setToken(info.getToken_value());
            }
            //提示过期token
            if(expirDays<=7 && info.isExpired()){
                ToastUtils.showLong(getResources().getString(R.string.login_toast_expired));
            }
            startRenewalService();
        }else{
            return;
        }
        startLiveGet(0);
    }
    @Override
    public void networkError() {
        LogsOut.v(TAG,"网络异常");
    }
    /**
     * Each call builds a new request with a handler given this activity, which implements the
     * ILiveGet and ILogin callbacks below; indexUrl picks which server URL is tried.
     */
    private void startLiveGet(int indexUrl){
        new HttpPostLiveGet(this, new LiveGetHandler(this)).toLiveGetForPostV4(indexUrl);
    }
    private void startLogin(int indexUrl, AccountInfo info){
        new HttpPostLogin(this, new LoginHandler(this), info).toLoginForPost(indexUrl);
    }
    /**
     * During recording back only brings up the stop prompt; otherwise the recent-programs list is
     * shown.
     */
    private void returnToHome(){
        if (doisRecord()) {
            onDownloadingDialog(10, null, null, null, null);
        } else {
            iReturnToHome();
        }
    }
    /**
     * Code 0 comes from the 433 player error and code 2 from login failure; other codes, such as 3
     * from liveGetFail, do nothing on confirm.
     */
    @Override
    public void selfDialogYesClick(int whatFor) {
        LogsOut.v(TAG,"选择框点了确认:"+whatFor);
        switch (whatFor){
            case 0:
                //跳转到设置页面
                ARouter.getInstance().build("/ivplayer/settingrenew").navigation();
                break;
            case 2:
                //登录失败,回到登录页面
                ARouter.getInstance().build("/jtv/login").withBoolean("isStartByUser", true).navigation();
                finish();
                break;
        }
    }
    //点击单频解锁确定
    @Override
    public void iUnlockSuccess(int iWhatFor, Object object) {
        // Code 3 comes from list clicks: if the clicked category differs by reference from the
        // shown one, category and list switch to the saved click and the program just plays;
        // otherwise refushOkList searches the data and rebuilds the list. Code 13 plays directly
        // and shows the info bar.
        LogsOut.v(TAG,"解锁成功："+iWhatFor);
        switch (iWhatFor){
            case 3://OKlist-解锁成功后播放
                Live liveOK = (Live) object;
                boolean inOneCat = true;
                if (mClickCate != binding.getCurrHomeCategory()) {
                    binding.setCurrHomeCategory(mClickCate);
                    setCurrHomeProgramList(mClickList);
                    inOneCat = false;
                }
                refushOkList(liveOK, inOneCat);
                break;
            case 13://解锁后直接播放
                Live live = (Live)object;
                setCurrHomeProgram(live);
                showInforbar();
                hiddenOkList();
                break;
        }
    }
    /**
     * Returns true when the overlay permission is missing, after opening its settings screen, and
     * callers treat true as a reason to stop. Before Android 6.0 there is no runtime check and it
     * returns false.
     */
    public boolean requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, REQUEST_OVERLAY_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * 关闭画中画：服务在运行时停止悬浮窗服务
     */
    public void closePip(){
        try {
            // Stops the floating window only when its service is running; exceptions are printed
            // and ignored, as this also runs from onPause.
            boolean isWork = isServiceWorked(FloatingService.class.getName());
            if (isWork) {
                Intent intent = new Intent(this, FloatingService.class);
                stopService(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shown instead of an action while recording. Confirming only stops the recording and
     * cancelling does nothing; in neither case is the requested action carried out, so the user
     * repeats it.
     */
    public void onDownloadingDialog(final int whatfor,final Live liveInforbar,final EpgData epgData,final List<Live> listLiveCurrent,final EpgInfo currEpg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(IJKPlayerS1Activity.this);
        builder.setTitle(getString(R.string.stop));
        builder.setMessage(getString(R.string.recordloading_stop));
        builder.setPositiveButton(getString(R.string.dialog_ok_str), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //停止录制
                Log.v(TAG,"onokClick()");
                stopRecord();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_cancel_str), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        // AlertDialog buttons are looked up after show(), once the dialog has built its views, and
        // are styled then.
        Button btnPositive = (Button) dialog.findViewById(android.R.id.button1);
        btnPositive.setBackgroundResource(R.drawable.typelistselector);
        Button btnNegative = (Button) dialog.findViewById(android.R.id.button2);
        btnNegative.setBackgroundResource(R.drawable.typelistselector);
        btnPositive.setTextColor(getResources().getColorStateList(R.drawable.deleteall_btn_selector));
        btnNegative.setTextColor(getResources().getColorStateList(R.drawable.deleteall_btn_selector));
    }
    //RecordVideo相关:开始录象
    public void startRecord(String path) {
        // Shows the REC marker only if the player reports recording after the start call;
        // otherwise the not-playing toast appears.
        if(binding.homeLivIjkPlayer!=null) {
            boolean isDoStartRecord = binding.homeLivIjkPlayer.startRecord(path);
            LogsOut.i(TAG, "开始录像 sdDir path.toString()=" + path.toString()+" isDoStartRecord="+isDoStartRecord+"\t doisRecord--"+doisRecord());
            if (doisRecord()){
                binding.tvRec.setVisibility(View.VISIBLE);
            }else{
                ToastUtils.showLong(R.string.video_not_playing);
            }
        }
    }
    //RecordVideo相关:关闭录象
    public void stopRecord() {
        // The marker is hidden and the recording tip is shown even when the player is null.
        if(binding.homeLivIjkPlayer!=null) {
            binding.homeLivIjkPlayer.stopRecord();
        }
        binding.tvRec.setVisibility(View.GONE);
        ToastUtils.showLong(R.string.rec_tips);
    }
    //RecordVideo相关:是否录象状态
    public boolean doisRecord(){
        boolean is_record;
        // Gate for most navigation actions in this class; a null player counts as not recording.
        if(binding.homeLivIjkPlayer!=null) {
            is_record = binding.homeLivIjkPlayer.isRecording();
        }else{
            is_record = false;
        }
        LogsOut.i(TAG,"doisRecord--"+is_record);
        return is_record;
    }

}
