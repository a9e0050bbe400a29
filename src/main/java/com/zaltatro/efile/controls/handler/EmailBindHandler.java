/*
 * Dispatches the result codes of an email-binding request to the IEmailBind callbacks of the
 * activity that made it. 0 reports a network error, 200 with an AccountSuccessInfo reports success
 * plus a day count, and other codes or a payload-less 200 report failure.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailBind;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 邮箱绑定服务Handler
 */
public class EmailBindHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "EmailActivateHandler";
    private WeakReference<Activity>  mWeakReference;

    public EmailBindHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // A collected activity yields null here, so the message is logged and otherwise ignored.
        IEmailBind mIEmailBind = (IEmailBind) mWeakReference.get();
        LogsOut.v(TAG, "邮箱绑定：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mIEmailBind != null) {
                    mIEmailBind.networkError();
                }
                break;
            case 200:
                if (msg.obj != null) {
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    long dday = 0;
                    if (info != null) {
                        dday = info.getExpTime() -info.getTime();
                    }
                    if (mIEmailBind != null) {
                        // The cast binds to dday before the division: (int) difference / 86400 +
                        // 1, so 100000 gives 1 + 1 = 2.
                        mIEmailBind.emailBindSuccess((int) dday / (24 * 60 * 60) + 1, info);
                    }
                    break;
                } else {
                    if (mIEmailBind != null) {
                        // indexUrl defaults to 0 when the data bundle lacks it.
                        mIEmailBind.emailBindFail(msg.getData().getInt("indexUrl"), msg.what);
                    }
                }
                break;
            default:
                if (mIEmailBind != null) {
                    mIEmailBind.emailBindFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
