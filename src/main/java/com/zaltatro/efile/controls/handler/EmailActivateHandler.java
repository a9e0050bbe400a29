/*
 * Maps the result codes of an email-activation request onto the IEmailActivate callbacks of the
 * activity that sent it. 0 signals a network error, 200 with an AccountSuccessInfo signals
 * success, and other codes or a 200 without payload signal failure with the code.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 邮箱激活服务Handler
 */
public class EmailActivateHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "EmailActivateHandler";
    private WeakReference<Activity>  mWeakReference;

    public EmailActivateHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The activity must implement IEmailActivate or the cast throws; a cleared reference gives
        // null and every callback is skipped.
        IEmailActivate mIEmailActivate = (IEmailActivate) mWeakReference.get();
        LogsOut.v(TAG, "邮箱激活：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mIEmailActivate != null) {
                    mIEmailActivate.networkError();
                }
                break;
            case 200:
                if (msg.obj != null) {
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    // -1 is passed on when the expiry time is 0 or negative.
                    long dday = -1;
                    if (info != null && info.getExpTime() >0) {
                        // Unlike the other account handlers, this treats the difference as
                        // seconds, truncates to whole days and adds no extra day: 172800 gives 2,
                        // 86399 gives 0.
                        dday = TimeUnit.SECONDS.toDays(info.getExpTime() -info.getTime());
                    }
                    if (mIEmailActivate != null) {
                        mIEmailActivate.emailActiveSuccess(dday, info);
                    }
                    break;
                } else {
                    if (mIEmailActivate != null) {
                        mIEmailActivate.emailActiveFail(msg.getData().getInt("indexUrl"), msg.what);
                    }
                }
                break;
            default:
                if (mIEmailActivate != null) {
                    mIEmailActivate.emailActiveFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
