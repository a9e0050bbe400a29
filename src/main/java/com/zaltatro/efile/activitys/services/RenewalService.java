/*
 * Keeps the user's session alive with the server and shows a reminder screen every four hours.
 * onCreate registers with EventBus, starts an HttpPostKeepAlive poster at server index 0, and
 * starts a one-shot four-hour Timer that opens TipActivity. KeepAliveHandler is given this
 * service, which implements the IKeepAlive success and failure callbacks. On a 501–503 failure the
 * service moves to the next server address, or wraps back to index 0. A "ShowTip" string event
 * posted on EventBus restarts the four-hour countdown, and onDestroy unregisters and tears
 * everything down.
 */
package com.zaltatro.efile.activitys.services;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.TipActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.KeepAliveHandler;
import com.zaltatro.efile.controls.httppost.HttpPostKeepAlive;
import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

public class RenewalService extends Service implements DtvMsgWhat, IKeepAlive {
    private static final String TAG = "RenewalService:wqm";

    /**
     * This is the only active poster; startKeepAlive clears any old one before replacing it, and
     * onDestroy clears it.
     */
    HttpPostKeepAlive mHttpPostRenewal = null;

    private MyBinder binder = new MyBinder();
    Timer timer;
    TimerTask task;

    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
        EventBus.getDefault().register(this);
        startKeepAlive(0);
        startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        EventBus.getDefault().unregister(this);

        if (null != mHttpPostRenewal) {
            mHttpPostRenewal.clear();
            mHttpPostRenewal = null;
        }
        stopTimer();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand()");
        // All the work starts in onCreate, so extra starts of an already running service do not
        // restart the keep-alive or the timer.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogsOut.v(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    public class MyBinder extends Binder {
        public RenewalService getService() {
            LogsOut.v(TAG, "获得本服务");
            return RenewalService.this;
        }
    }

    private void startKeepAlive(int idx) {
        LogsOut.v(TAG, "开始保活");
        // The old poster is cleared first so that only one keep-alive timer runs at a time.
        if (null != mHttpPostRenewal) {
            mHttpPostRenewal.clear();
            mHttpPostRenewal = null;
        }
        mHttpPostRenewal = new HttpPostKeepAlive(this, new KeepAliveHandler(this));
        mHttpPostRenewal.setServiceIndex(idx);
        mHttpPostRenewal.startTimer();
    }

    /**
     * keep alive失败
     */
    @Override
    public void keepAliveFail(int index, int errorCode) {
        LogsOut.v(TAG, "保活失败,index=" + index + ";error=" + errorCode);
        // With no login info or no address list there is nothing to fail over to, so the failure
        // is ignored.
        if (SeparateS1Product.getLoginSuccessInfo() == null || SeparateS1Product.getLoginSuccessInfo().getUrl_account() == null) {
            return;
        }
        switch (errorCode) {
            case 400:
                getString(R.string.keepalive_error_400);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 431:
                getString(R.string.keepalive_error_431);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 460:
                getString(R.string.keepalive_error_460);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 461:
                getString(R.string.keepalive_error_461);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 464:
                getString(R.string.keepalive_error_464);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 465:
                getString(R.string.keepalive_error_465);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 468:
                getString(R.string.keepalive_error_468);
                Integer.valueOf(getString(R.string.error_code)).intValue();
                break;

            // For server errors the next address is tried. With 3 addresses, a failure at index 0
            // gives 1, which is below 3, so a new poster starts at 1. A failure at index 2 gives
            // 3, which is not below 3, so the current poster is kept and its index is set back to
            // 0.
            case 501:
            case 502:
            case 503:
                index += 1;
                if (index >= SeparateS1Product.getLoginSuccessInfo().getUrl_account().length) {
                    if (null != mHttpPostRenewal) {
                        //特殊处理把index设置为0
                        mHttpPostRenewal.setServiceIndex(0);
                    }
                    return;
                }
                //切换至下一个账号
                startKeepAlive(index);
                break;

            default:
                break;
        }
    }

    /**
     * keep alive网络异常
     */
    @Override
    public void keepAliveNetworkError() {
        LogsOut.v(TAG, "保活失败-》网络异常");
    }

    /**
     * keep alive成功
     */
    @Override
    public void keepAliveSuccess() {
        LogsOut.v(TAG, "保活成功");
    }

    /**
     * This runs on the main thread for every String posted to the default EventBus; only "ShowTip"
     * restarts the countdown.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void oneParamFun(String event) {
        LogsOut.v(TAG, "ShowTip: -------" + event);
        if (event != null && event.equals("ShowTip")) {
            startTimer();
        }
    }

    //定时器
    public void startTimer() {
        LogsOut.v(TAG, "定时器()------------------------");
        // A cancelled Timer or TimerTask cannot be scheduled again. stopTimer cancels both and
        // nulls the task, so the check below always builds a fresh task after it.
        stopTimer();

        timer = new Timer();
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    LogsOut.v(TAG, "定时器：启动提示" + System.currentTimeMillis());
                    startTipActivity();
                }
            };
        }

        if (timer != null && task != null) {
            //4小时
            timer.schedule(task, 4 * 60 * 60 * 1000);
        }
    }

    public void stopTimer() {
        LogsOut.v(TAG, "定时器：关闭()------------------");
        if (task != null) {
            task.cancel();
            task = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The Timer calls this on its own background thread. NEW_TASK is required because it is
     * started from a service context.
     */
    private void startTipActivity(){
        Intent intent = new Intent();
        intent.setClass(RenewalService.this, TipActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
