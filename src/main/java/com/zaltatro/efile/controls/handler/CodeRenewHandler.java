/*
 * Routes the result codes of a renewal request to the ICodeRenew callbacks of the activity that
 * started it. Code 0 means a network error, 200 with an AccountSuccessInfo payload means success
 * with a remaining-day count, and any other code, or 200 with no payload, means failure with the
 * code passed on.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ICodeRenew;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 续费服务Handler
 */
public class CodeRenewHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "CodeRenewHandler";
    private WeakReference<Activity> mWeakReference;

    /**
     * The Handler no-argument constructor binds to the calling thread's Looper, so messages run on
     * the thread that built this handler.
     */
    public CodeRenewHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ICodeRenew mICodeRenew = (ICodeRenew) mWeakReference.get();
        LogsOut.v(TAG, "激活与续费：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mICodeRenew != null) {
                    mICodeRenew.renewNetworkError();
                }
                break;
            case 200:
                if (msg.obj != null) {
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    long dday = 0;
                    if (info != null) {
                        dday = info.getExpTime() -info.getTime();
                    }
                    if (mICodeRenew != null) {
                        // Day count is (int) difference / 86400 + 1, so a difference of 86400
                        // gives 2.
                        mICodeRenew.renewSuccess((int) dday / (24 * 60 * 60) + 1, info);
                    }
                    break;
                } else {
                    if (mICodeRenew != null) {
                        // indexUrl is read from the data bundle and is 0 when the sender set none.
                        mICodeRenew.renewFail(msg.getData().getInt("indexUrl"), msg.what);
                    }
                }
                break;
            default:
                if (mICodeRenew != null) {
                    mICodeRenew.renewFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
