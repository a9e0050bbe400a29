/*
 * Turns activation and renewal results, as message codes, into calls on an activity that must
 * implement CodeActivateInterface and is held only through a weak reference.
 */
package com.zaltatro.efile.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class CodeActivateHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "ActivateHandler";
    private WeakReference mWeakReference;

    public CodeActivateHandler(Activity mActivity) {
        super();
        mWeakReference = new WeakReference(mActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        CodeActivateInterface mActivity = (CodeActivateInterface) mWeakReference.get();
        LogsOut.v(TAG, "激活与续费：" + msg.what);
        // Code 11200 counts as success only with a non-null obj; otherwise, like any other
        // non-zero code, it goes to activeFail with the bundle's indexUrl (0 when absent) and the
        // code itself.
        if (msg.what == 0) {
            mActivity.networkError();
        } else if (msg.what == 11200 && msg.obj != null) {
            AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
            mActivity.activeSuccess(7, info);
        } else {
            mActivity.activeFail(msg.getData().getInt("indexUrl"), msg.what);
        }
    }
}
