/*
 * Passes the result of a time-stamp request to an ITimeStamp listener held weakly: 0 is a network
 * error, 200 delivers the time stamp as a String, and any other code is a failure reported with
 * indexUrl only.
 */
package com.zaltatro.efile.controls.handler;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ITimeStamp;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 时间戳获取服务Handler
 */
public class TimeStampHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "TimeStampHandler";
    private WeakReference<ITimeStamp> mWeakReference;

    public TimeStampHandler(ITimeStamp mIKeepAlive) {
        mWeakReference = new WeakReference<>(mIKeepAlive);
    }

    @Override
    public void handleMessage(Message msg) {
        ITimeStamp iTimeStamp = mWeakReference.get();
        LogsOut.v(TAG, "时间获取：" + msg.what);
        switch (msg.what) {
            case 0:
                if (iTimeStamp != null) {
                    iTimeStamp.networkError();
                }
                break;
            case 200:
                if (iTimeStamp != null) {
                    // A 200 with null obj calls no callback at all, neither success nor failure.
                    if (msg.obj != null) {
                        // obj must be a String, or this cast throws.
                        String timeStamp = (String) msg.obj;
                        iTimeStamp.iTimeStampSuccess(timeStamp);
                    }
                }
                break;
            default:
                BaseBundle bundle = msg.getData();
                if (iTimeStamp != null) {
                    // Only indexUrl is passed; the failure code itself is not forwarded.
                    iTimeStamp.iTimeStampFail(bundle.getInt("indexUrl"));
                }
                break;
        }
    }
}
