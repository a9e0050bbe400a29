/*
 * Passes the result codes of an email password-reset request to the IEmailReset callbacks of the
 * activity that asked: 0 is a network error, 200 is success with no payload read, and any other
 * code is a failure with that code.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 邮箱重置服务Handler
 */
public class EmailResetHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "EmailResetHandler";
    private WeakReference<Activity>  mWeakReference;

    public EmailResetHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The activity must implement IEmailReset; if it has been collected, null skips every
        // callback.
        IEmailReset mIEmailReset = (IEmailReset) mWeakReference.get();
        LogsOut.v(TAG, "邮箱重置密码：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mIEmailReset != null) {
                    mIEmailReset.networkError();
                }
                break;
            case 200:
                if (mIEmailReset != null) {
                    mIEmailReset.emailResetSuccess();
                }
                break;
            default:
                if (mIEmailReset != null) {
                    // indexUrl is 0 when the sender put none in the data.
                    mIEmailReset.emailResetFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
