/*
 * Relays the result of a welcome-screen data request to an IWelcomGet listener held weakly:
 * MSG_ERROR_NETWORK is a network error, 200 is success, 999 is ignored, and any other code is a
 * failure reported with indexUrl only.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IWelcomGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 欢迎界面数据获取服务Handler
 */
public class WelcomGetHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "WelcomGetHandler";
    private WeakReference<IWelcomGet>  mWeakReference;

    public WelcomGetHandler(IWelcomGet iWelcomGet) {
        mWeakReference = new WeakReference<>(iWelcomGet);
    }

    @Override
    public void handleMessage(Message msg) {
        IWelcomGet iWelcomGet = mWeakReference.get();
        LogsOut.v(TAG, "获取欢迎数据：" + msg.what);
        switch (msg.what) {
            case MSG_ERROR_NETWORK:
                if (iWelcomGet != null) {
                    iWelcomGet.networkError();
                }
                break;
            case 200:
                if (iWelcomGet != null) {
                    iWelcomGet.iWelcomGetSuccess();
                }
                break;
            // Code 999 is consumed here so it never reaches the failure branch.
            case 999:
                break;
            default:
                if (iWelcomGet != null) {
                    // The failure code is not passed on, only indexUrl, which is 0 when none was
                    // set.
                    iWelcomGet.iWelcomFail(msg.getData().getInt("indexUrl"));
                }
                break;
        }
    }
}
