/*
 * Shows the current channel's info bar as a dialog docked to the bottom of the screen, and closes
 * it after 20 idle seconds. onCreateView inflates the binding and installs the key listener.
 * onActivityCreated then binds the channel supplied by the ILiveInforbar host, requests its EPG,
 * wires the buttons and starts the countdown. Every click or key press restarts that countdown.
 * Buttons either change flags on the bound Live and store them through DB_DAO, or hand the action
 * to the host. D-pad up/down steps through the host's channel list with wrap-around, rebinds the
 * channel and fetches its EPG again, and EPG results are passed back to the host.
 */
package com.zaltatro.efile.activitys.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveInforbarBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.view.DateTimePickerDialog;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.List;

/**
 * infoBar悬浮窗
 */
public class FragmentLiveInforbar extends DialogFragment implements View.OnFocusChangeListener, IDialogListener, IEpgGet {
    /**
     * Tag passed to every LogsOut call here.
     */
    private static final String TAG = "FragmentLiveInforbar";

    /**
     * Starts true and changes only in setUserVisibleHint; onResume reads it, but only to decide
     * whether to log.
     */
    private boolean isVisibleToUser = true;

    /**
     * Assigned in onCreateView; its currHomeProgram variable is the channel that every button, key
     * handler and EPG request works on, so nothing may touch it before onCreateView runs.
     */
    private DialogLiveInforbarBinding binding;

    /**
     * Host that supplies the channel and channel list and receives forwarded actions; only the
     * one-argument constructor sets it, so after the no-argument constructor or newInstance it
     * stays null and initView binds no channel.
     */
    ILiveInforbar iLiveInforbar;

    /**
     * Rebuilt on each timer-button click and checked by isShowDialog, so the countdown does not
     * close the bar while the date/time picker is open.
     */
    DateTimePickerDialog dateTimePickerDialog;

    /**
     * At most one countdown runs at a time, because startInforbarDownTimer cancels this one before
     * replacing it.
     */
    CountDownTimer inforbarDownTimer;

    /**
     * Used by newInstance; leaves the host callback null.
     */
    public FragmentLiveInforbar() {
    }

    /**
     * Keeps the host reference for the life of the fragment.
     */
    public FragmentLiveInforbar(ILiveInforbar liveInforbar) {
        iLiveInforbar = liveInforbar;
    }

    /**
     * Each click handler restarts the countdown first, so using the bar keeps it open for another
     * 20 seconds.
     */
    private void initListener() {

        LogsOut.v(TAG, "初始化事件");

        // 选择
        binding.infoBarSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "选择按钮");
                startInforbarDownTimer();
                // Asks the host for its channel list with argument 0, then closes the bar.
                iLiveInforbar.iInforbarShowOklist(0);
                dismiss();
            }
        });

        // 喜好
        binding.infoBarFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了喜好按钮");
                startInforbarDownTimer();
                Live infoBarLive = binding.getCurrHomeProgram();
                if (infoBarLive == null) return;
                // Flips the flag in memory, then stores according to the new value: a channel that
                // was not a favourite becomes one and is added, and a favourite is removed.
                infoBarLive.setIsFav(!infoBarLive.getIsFav());
                if (infoBarLive.getIsFav()) {
                    DB_DAO.getInstance(getContext()).addFav(infoBarLive);
                } else {
                    DB_DAO.getInstance(getContext()).deleteFav(infoBarLive);
                }
            }
        });

        // 节目单
        binding.infoBarEpg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了epg");
                startInforbarDownTimer();
                // The bar closes only when a host exists to show the programme guide.
                if (iLiveInforbar != null) {
                    iLiveInforbar.iInforbarShowEpg();
                    dismiss();
                }
            }
        });

        // 预约
        binding.infoBarTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了时间设置");
                startInforbarDownTimer();
                // The picker is given the current Live; when the user confirms, it comes back as
                // the object argument of iClickDateTimeOk.
                dateTimePickerDialog = new DateTimePickerDialog(FragmentLiveInforbar.this, binding.getCurrHomeProgram());
                dateTimePickerDialog.showDateAndTimePickerDialog(getContext());
            }
        });

        // 多字幕
        binding.infoBarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了多字幕");
                startInforbarDownTimer();
                iLiveInforbar.iInforbarShowSubtitles();
            }
        });

        //音轨
        binding.infoBarAudioswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了多音轨");
                startInforbarDownTimer();
                iLiveInforbar.iInforbarShowAudios();
            }
        });

        //屏幕
        binding.infoBarRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了屏幕切换");
                startInforbarDownTimer();
                iLiveInforbar.iInforbarShowRatio();
            }
        });

        // 锁定
        binding.infoBarLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了锁定按钮");
                startInforbarDownTimer();
                Live infoBarLive = binding.getCurrHomeProgram();
                if (infoBarLive != null) {
                    // A locked channel needs the unlock dialog, which uses request code 9 so that
                    // iUnlockSuccess can recognise it. An unlocked channel is locked at once, with
                    // no prompt.
                    if(infoBarLive.getIsLocked()){
                        ((BaseActivity)getActivity()).showUnlockDialog(9, FragmentLiveInforbar.this, binding.getCurrHomeProgram());
                    }else{
                        infoBarLive.setIsLocked(true);
                        DB_DAO.getInstance(getContext()).addLock(infoBarLive);
                    }
                }
            }
        });

        binding.infoBarRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了隐藏按钮");
                startInforbarDownTimer();
                Live infoBarLive = binding.getCurrHomeProgram();
                if(infoBarLive != null){
                    // Marks the channel hidden, stores it and tells the host; unlike selection or
                    // EPG, this leaves the bar open.
                    infoBarLive.setIsHidden(true);
                    DB_DAO.getInstance(getContext()).addHidd(infoBarLive);
                    ToastUtils.showLong(R.string.inforbar_remove_success);
                    iLiveInforbar.iInforbarSetRemove();
                }
            }
        });

        // 睡眠
        binding.infoBarSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了睡眠按钮");
                startInforbarDownTimer();
                ((BaseActivity) getActivity()).startSleepActivity();
            }
        });

        //网速测试
        binding.infoBarSpeedtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "点击了网速测试");
                startInforbarDownTimer();
                iLiveInforbar.iInforbarOnClickSpeedTest();
            }
        });

        // 反馈
        binding.infoBarFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了反馈按钮");
                startInforbarDownTimer();
                ((BaseActivity) getActivity()).showSelectDialog(4, null, null);
            }
        });

        //画中画
        binding.infoBarPip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了画中画按钮");
                startInforbarDownTimer();
                iLiveInforbar.iInforbarShowPipSelect();
            }
        });

        //足球赛事
        binding.infoBarMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了足球赛事按钮");
                startInforbarDownTimer();
                iLiveInforbar.iInforbarOnClickMatch();
            }
        });

        //录制
        binding.infoBarRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInforbarDownTimer();
                iLiveInforbar.iInforbarOnClickRecord();
            }
        });

        // 焦点
        binding.infoBarFav.setOnFocusChangeListener(this);
        // Every button except infoBarSelection reports focus changes to onFocusChange.
        binding.infoBarEpg.setOnFocusChangeListener(this);
        binding.infoBarTimer.setOnFocusChangeListener(this);
        binding.infoBarSubtitle.setOnFocusChangeListener(this);
        binding.infoBarAudioswitch.setOnFocusChangeListener(this);
        binding.infoBarRatio.setOnFocusChangeListener(this);
        binding.infoBarLock.setOnFocusChangeListener(this);
        binding.infoBarPip.setOnFocusChangeListener(this);
        binding.infoBarRemove.setOnFocusChangeListener(this);
        binding.infoBarSleep.setOnFocusChangeListener(this);
        binding.infoBarSpeedtest.setOnFocusChangeListener(this);
        binding.infoBarRecord.setOnFocusChangeListener(this);
        binding.infoBarFeedback.setOnFocusChangeListener(this);
        binding.infoBarMatch.setOnFocusChangeListener(this);
    }

    /**
     * 显示界面
     */
    private void initView() {
        // Runs only after the binding exists; with no host, no channel is bound and no EPG request
        // is made.
        LogsOut.v(TAG, "显示界面");

        if (iLiveInforbar != null) {
            binding.setCurrHomeProgram(iLiveInforbar.iGetInforbarLive());
            startEpgGet(0);
        }

    }

    private void initP2PView() {
        // Preference "open_live_p2p", default true, decides whether the P2P row is shown. When
        // shown, the icon reflects the host's connection state once, at creation time.
        boolean isShowp2p = MySharedPreferences.getBooleanValue(getContext(), "open_live_p2p", true);
        if(isShowp2p) {
            P2PUtils.getInstance().p2pIsVisiable(binding.infoBarP2p, true);
            if (iLiveInforbar != null) {
                if (iLiveInforbar.iGetP2PConnected()) {
                    binding.p2pConnectIcon.setBackgroundResource(R.drawable.switch_on);
                } else {
                    binding.p2pConnectIcon.setBackgroundResource(R.drawable.switch_off);
                }
            }
        }else{
            P2PUtils.getInstance().p2pIsVisiable(binding.infoBarP2p, false);
        }
    }

    /**
     * True when any of the thirteen listed buttons holds focus.
     */
    private boolean checkInforbarFocus() {
        return binding.infoBarFav.hasFocus() || binding.infoBarEpg.hasFocus() || binding.infoBarTimer.hasFocus() || binding.infoBarSubtitle.hasFocus() || binding.infoBarAudioswitch.hasFocus() || binding.infoBarRatio.hasFocus() || binding.infoBarLock.hasFocus() ||
                binding.infoBarRemove.hasFocus() || binding.infoBarPip.hasFocus() || binding.infoBarSleep.hasFocus() || binding.infoBarSpeedtest.hasFocus() || binding.infoBarRecord.hasFocus() || binding.infoBarFeedback.hasFocus();
    }

    /**
     * Reports whether a child dialog is open: the activity's select dialog, its unlock dialog, or
     * this bar's picker. It returns false when the fragment has no activity.
     */
    private boolean isShowDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            if (activity.isSelectDialogShowing()) {
                return true;
            }
            if (activity.isShowingUnlockDialog()) {
                return true;
            }
            return dateTimePickerDialog != null && dateTimePickerDialog.isShowing();
        }
        return false;
    }

    public static FragmentLiveInforbar newInstance() {
        return new FragmentLiveInforbar();
    }

    @Override
    public void epgGetFail(int type, int returnCode) {
        // Only logs, so whatever EPG the host already holds stays in place.
        LogsOut.v(TAG, "获取epg失败");
    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        LogsOut.v(TAG, "获取epg成功");
        // Hands the fetched programme data to the host, which owns the EPG list.
        if(iLiveInforbar != null){
            iLiveInforbar.iSetInforbarEpgList(epgInfo);
        }
    }

    @Override
    public void iClickDateTimeOk(Object object, long millis) {

        LogsOut.v(TAG, "预约时间日期确定:" + millis + ";" + System.currentTimeMillis() + ";live=" + object);
        // millis is in seconds, so it is scaled to milliseconds before comparison with the clock.
        // A time that is not in the future saves nothing and shows a toast.
        if ((millis * 1000) > System.currentTimeMillis()) {
            EpgData epgData = new EpgData();
            Live live = (Live) object;
            epgData.setLiveId(live.getId());
            epgData.setIsSub(true);
            epgData.setStart((int) millis);
            // The booking spans one hour: a start of 1000 seconds gives a stop of 4600.
            epgData.setStop((int) millis + 3600);
            epgData.setTitle(live.getTitle());
            epgData.setDesc("");
            DB_DAO.getInstance(getContext()).addSub(epgData);

            // The appointment service is started only after the booking is written.
            this.getActivity().startService(new Intent(getContext(), AppointmentService.class));
        } else {
            LogsOut.v(TAG, "预约失败");
            ToastUtils.showLong(R.string.add_parent_lock_time_invaild);
        }

    }

    @Override
    public void iFinishTimerTile(Object time) {

    }

    @Override
    public void iSelectDialog(int requestCode, Object object, Object object1) {
        LogsOut.v(TAG, "选择框：" + requestCode);
    }

    @Override
    public void iUnlockSuccess(int requestCode, Object object) {
        LogsOut.v(TAG, "解锁成功：" + requestCode);
        BaseActivity activity = (BaseActivity) getActivity();
        // Code 9 is the one the lock button passes, so only that unlock clears the flag and
        // deletes the lock record.
        if (requestCode == 9) {
            Live live = (Live) object;
            live.setIsLocked(false);
            DB_DAO.getInstance(getContext()).deleteLock(live);
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "获取epg网络异常");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // Order matters: initView binds the channel that the listeners and P2P row read, and the
        // countdown starts once everything is wired.
        initView();
        initP2PView();
        initListener();
        startInforbarDownTimer();
        // 触摸即关闭
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            // Any touch on the dialog's window closes the bar; returning false leaves the event
            // unconsumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG, "触摸事件");
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // Inflated with attachToRoot false, because the returned root is placed into the dialog by
        // the DialogFragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_inforbar, container, false);
        // The listener sees both press and release of each key, so each of them restarts the
        // countdown.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "按键事件");
                startInforbarDownTimer();
                boolean canConsume = false;
                int liveIndex = 0;
                List<Live> liveList = null;
                // When a host exists, every key release is handled in this block and returns here.
                // Digit keys therefore reach the lower switch only on press, or when there is no
                // host.
                if (event.getAction() == KeyEvent.ACTION_UP && iLiveInforbar != null) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            List<Live> upLiveList = iLiveInforbar.iGetInforbarLiveList();
                            if (ListUtil.isEmpty(upLiveList)) return false;
                            Live upLive = binding.getCurrHomeProgram();
                            if (upLive == null) return false;
                            // getIndexNative is used as the position in the host's list. Up moves
                            // forward and wraps: in a 5-item list, index 4 becomes 5 and then 0.
                            liveIndex = upLive.getIndexNative();
                            liveIndex++;
                            if (liveIndex >= upLiveList.size()) liveIndex = 0;
                            iLiveInforbar.iInforbarKeyUp(upLiveList.get(liveIndex));
                            liveList = upLiveList;
                            canConsume = true;
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            List<Live> downLiveList = iLiveInforbar.iGetInforbarLiveList();
                            if (ListUtil.isEmpty(downLiveList)) return false;
                            Live downLive = binding.getCurrHomeProgram();
                            if (downLive == null) return false;
                            liveIndex = downLive.getIndexNative();
                            liveIndex--;
                            // Down moves backward and wraps: index 0 becomes -1, then size - 1,
                            // which is 4 for 5 items.
                            if (liveIndex < 0) liveIndex = downLiveList.size() - 1;
                            iLiveInforbar.iInforbarKeyDown(downLiveList.get(liveIndex));
                            liveList = downLiveList;
                            canConsume = true;
                            break;
                    }
                    if(canConsume) {
                        // After the host switches channel, the bar rebinds to the same list entry
                        // and refetches its EPG. Returning true consumes the key.
                        binding.setCurrHomeProgram(liveList.get(liveIndex));
                        startEpgGet(0);
                        return true;
                    }
                    return false;
                }
                // 数字键在按下时处理
                switch (keyCode) {
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_2:
                    case KeyEvent.KEYCODE_3:
                    case KeyEvent.KEYCODE_4:
                    case KeyEvent.KEYCODE_5:
                    case KeyEvent.KEYCODE_6:
                    case KeyEvent.KEYCODE_7:
                    case KeyEvent.KEYCODE_8:
                    case KeyEvent.KEYCODE_9:
                    case KeyEvent.KEYCODE_0:
                        if(iLiveInforbar != null){
                            // Android's KEYCODE_0 to KEYCODE_9 are consecutive, so the subtraction
                            // gives the digit; KEYCODE_5 gives 5. The key is not consumed.
                            iLiveInforbar.iInforbarKeyNum(keyCode - KeyEvent.KEYCODE_0);
                        }
                        break;
                }
                return false;
            }
        });
        return binding.getRoot();
    }

    /***
     *  计时器
     */
    private void startInforbarDownTimer() {
        // Cancelling the old countdown first means a restart never leaves two running.
        stopInforbarDownTimer();
        // 20-second countdown; the one-second ticks only log.
        inforbarDownTimer = new CountDownTimer(20 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                LogsOut.v(TAG, "onTick()-inforbar");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()-inforbar");
                // If a child dialog is open, the bar stays up after the countdown ends, until the
                // next interaction starts a new one. Errors from dismiss are caught and printed.
                if (!isShowDialog()) {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cancel();
            }
        };
        inforbarDownTimer.start();
    }

    private void stopInforbarDownTimer() {
        LogsOut.v(TAG, "停止计时器");
        // Null before the first countdown has been started.
        if (inforbarDownTimer != null) {
            inforbarDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        LogsOut.v(TAG, "焦点变化");
        // Only a button gaining focus is passed on; losing focus is ignored.
        if (b) {
            showInforbarText(view);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Closes the shared tips dialog whenever the fragment pauses.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);

        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());

        // Only logs; nothing is loaded here.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());

        // Reapplied on each start: transparent background, no dimming behind, and a full-width
        // window at the bottom with height from R.dimen.x250.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = getResources().getDimensionPixelSize(R.dimen.x250);
        getDialog().getWindow().setAttributes(windowParams);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // Stored for onResume; losing visibility also closes the tips dialog.
        this.isVisibleToUser = isVisibleToUser;

        if (!isVisibleToUser) {
            // 隐藏提示框
            MyTipsDialog.dismiss();
        }

    }

    public void startEpgGet(int type) {

        LogsOut.v(TAG, "开始获取epg数据：" + type);
        // Fetches only for a bound channel that reports EPG support. The handler is given this
        // fragment, which receives the result through the IEpgGet callbacks.
        if (binding.getCurrHomeProgram() != null && binding.getCurrHomeProgram().isEpg()) {
            new HttpPostEpgTitle(getContext(), new EpgGetHandler(this), binding.getCurrHomeProgram()).toEpgTitleForPostV4(type);
        }

    }

    private void showInforbarText(View view) {

    }
}
