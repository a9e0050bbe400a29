/*
 * Delivers login results, as message codes, to an activity that must implement LoginInterface and
 * is held only through a weak reference.
 */
package com.zaltatro.efile.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class LoginHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "LoginHandler";
    private WeakReference mWeakReference;

    public LoginHandler(Activity mActivity) {
        super();
        mWeakReference = new WeakReference(mActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        LoginInterface mActivity = (LoginInterface) mWeakReference.get();
        LogsOut.v(TAG, "登陆：" + msg.what);
        // Code 0 means a network error; 20200 is success only when obj carries the account info,
        // otherwise loginFail gets the bundle's indexUrl (0 when absent) and the code.
        if (msg.what == 0) {
            mActivity.networkError();
        } else if (msg.what == 20200 && msg.obj != null) {
            AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
            mActivity.loginSuccess(7, info);
        } else {
            mActivity.loginFail(msg.getData().getInt("indexUrl"), msg.what);
        }
    }
}
