/*
 * Hands the result codes of an email-unbinding request to the IEmailUnbind callbacks of the
 * activity that asked. 0 is a network error, 200 with an AccountSuccessInfo is success with a day
 * count, and other codes or a 200 without payload are failures with the code.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailUnbind;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 邮箱解绑服务Handler
 */
public class EmailUnbindHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "EmailActivateHandler";
    /**
     * Weak so a queued message cannot keep a finished activity alive.
     */
    private WeakReference<Activity>  mWeakReference;

    public EmailUnbindHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        IEmailUnbind mIEmailUnbind = (IEmailUnbind) mWeakReference.get();
        LogsOut.v(TAG, "邮箱解绑：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mIEmailUnbind != null) {
                    mIEmailUnbind.networkError();
                }
                break;
            case 200:
                if (msg.obj != null) {
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    long dday = 0;
                    if (info != null) {
                        dday = info.getExpTime() -info.getTime();
                    }
                    if (mIEmailUnbind != null) {
                        // Day count is the int-cast difference divided by 86400 plus one; a
                        // difference of 0 still gives 1.
                        mIEmailUnbind.emailUnbindSuccess((int) dday / (24 * 60 * 60) + 1, info);
                    }
                    break;
                } else {
                    if (mIEmailUnbind != null) {
                        // A 200 with null obj goes to the failure callback with code 200.
                        mIEmailUnbind.emailUnbindFail(msg.getData().getInt("indexUrl"), msg.what);
                    }
                }
                break;
            default:
                if (mIEmailUnbind != null) {
                    mIEmailUnbind.emailUnbindFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
