/*
 * Feeds the outcome of a login request to the ILogin callbacks of the activity that started it. 0
 * reports a network error, 200 with an AccountSuccessInfo reports success with whole days left,
 * and any other code, or 200 without payload, reports failure with the code, indexUrl and an
 * AccountInfo from the data bundle.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 登陆服务Handler
 */
public class LoginHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "LoginHandler";
    private WeakReference<Activity> mWeakReference;

    public LoginHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ILogin mILogin = (ILogin) mWeakReference.get();
        LogsOut.v(TAG, "登陆：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mILogin != null) {
                    mILogin.networkError();
                }
                break;
            case 200:
                if (msg.obj != null){
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    long dday = 0;
                    if (info != null) {
                        // Divides the long difference by 86400 before casting and adds no extra
                        // day, unlike the other account handlers: 172800 gives 2, 86399 gives 0.
                        dday = (info.getExpTime() -info.getTime())/(24 * 60 * 60);
                    }
                    if (mILogin != null) {
                        mILogin.loginSuccess((int)dday, info);
                    }
                    break;
                } else {
                    if (mILogin != null) {
                        Bundle bundle = msg.getData();
                        // Reads the AccountInfo stored under "info"; it is null when the sender
                        // stored none, and the listener receives that null.
                        AccountInfo info = bundle.getParcelable("info");
                        mILogin.loginFail(bundle.getInt("indexUrl"), msg.what, info);
                    }
                }
                break;
            default:
                if (mILogin != null) {
                    Bundle bundle = msg.getData();
                    AccountInfo info = bundle.getParcelable("info");
                    mILogin.loginFail(bundle.getInt("indexUrl"), msg.what, info);
                }
                break;
        }
    }
}
