/*
 * Forwards the result codes of an email verification-code request to the IEmailCode callbacks of
 * the activity that asked. 0 is a network error, 200 is success with no payload, and every other
 * code is a failure passed on with the code and a wait time.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 邮箱验证服务Handler
 */
public class EmailCodeHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "EmailCodeHandler";
    private WeakReference<Activity>  mWeakReference;

    /**
     * Messages run on the Looper of the thread that builds this handler.
     */
    public EmailCodeHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        IEmailCode mIEmailCode = (IEmailCode) mWeakReference.get();
        LogsOut.v(TAG, "邮箱验证码：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mIEmailCode != null) {
                    mIEmailCode.networkError();
                }
                break;
            case 200:
                if (mIEmailCode != null) {
                    mIEmailCode.emailCodeSuccess();
                }
                break;
            default:
                // On failure, obj is the wait time (Integer) when present; a 1110 carries the
                // exception text instead. Otherwise the time passed on is 0.
                int time = 0;
                // getData creates an empty Bundle when none was set, so indexUrl then reads 0
                // rather than throwing.
                BaseBundle bundle = msg.getData();
                // A non-Integer obj, such as null, leaves time at 0.
                if(msg.obj instanceof Integer) {
                    time = (int)msg.obj;
                }
                if (mIEmailCode != null) {
                    mIEmailCode.emailCodeFail(bundle.getInt("indexUrl"), msg.what,  time);
                }
                break;
        }
    }
}
