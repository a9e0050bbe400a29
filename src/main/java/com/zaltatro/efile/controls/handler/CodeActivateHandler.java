/*
 * Turns the result codes an activation-code request posts into callbacks on the activity that
 * started it. Code 0 reports a network error, 200 with an AccountSuccessInfo payload reports
 * success with a day count, and any other code, or 200 without a payload, reports failure.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 激活码服务Handler
 */
public class CodeActivateHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "CodeActivateHandler";
    /**
     * Held weakly so a pending message does not keep a finished activity alive; once the activity
     * is collected, messages are logged and dropped.
     */
    private WeakReference<Activity>  mWeakReference;

    public CodeActivateHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The activity must implement ICodeActivate, or this cast throws.
        ICodeActivate mICodeActivate = (ICodeActivate) mWeakReference.get();
        LogsOut.v(TAG, "激活码激活：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mICodeActivate != null) {
                    mICodeActivate.networkError();
                }
                break;
            case 200:
                if (msg.obj != null) {
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    long dday = 0;
                    if (info != null) {
                        dday = info.getExpTime() -info.getTime();
                    }
                    if (mICodeActivate != null) {
                        // Casts the difference to int, divides by 86400 and adds one, so a 172800
                        // difference gives 3 and anything under a day gives 1.
                        mICodeActivate.activeSuccess((int) dday / (24 * 60 * 60) + 1, info);
                    }
                    break;
                } else {
                    if (mICodeActivate != null) {
                        mICodeActivate.activeFail(msg.getData().getInt("indexUrl"), msg.what);
                    }
                }
                break;
            default:
                if (mICodeActivate != null) {
                    mICodeActivate.activeFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
