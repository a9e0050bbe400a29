/*
 * Reports the outcome of a keep-alive request to the service that sent it, which must implement
 * IKeepAlive: 0 is a network error, 200 is success and any other code is a failure passed on with
 * its code.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Service;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 保活服务Handler
 */
public class KeepAliveHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "KeepAliveHandler";
    /**
     * Holds the service weakly; once it is collected, messages are logged and dropped.
     */
    private WeakReference<Service>  mWeakReference;

    public KeepAliveHandler(Service service) {
        mWeakReference = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(Message msg) {
        IKeepAlive mIKeepAlive = (IKeepAlive) mWeakReference.get();
        LogsOut.v(TAG, "保活：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mIKeepAlive != null) {
                    mIKeepAlive.keepAliveNetworkError();
                }
                break;
            case 200:
                if (mIKeepAlive != null) {
                    mIKeepAlive.keepAliveSuccess();
                }
                break;
            default:
                if (mIKeepAlive != null) {
                    // indexUrl reads 0 when the sender set none.
                    mIKeepAlive.keepAliveFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
