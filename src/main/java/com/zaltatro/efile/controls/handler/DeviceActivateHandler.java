/*
 * Delivers the result codes of a device-activation request to an IDeviceActivate listener, held
 * weakly so a dropped listener just silences the callbacks. 0 is a network error, 200 with an
 * AccountSuccessInfo is success with a day count, and other codes or a 200 without payload are
 * failures.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IDeviceActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 设备激活服务Handler
 */
public class DeviceActivateHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "CodeActivateHandler";
    private WeakReference<IDeviceActivate>  mWeakReference;

    /**
     * Unlike the activity-based handlers, this takes the listener interface itself, so no cast is
     * needed in handleMessage.
     */
    public DeviceActivateHandler(IDeviceActivate mIDeviceActivate) {
        mWeakReference = new WeakReference<>(mIDeviceActivate);
    }

    @Override
    public void handleMessage(Message msg) {
        IDeviceActivate mIDeviceActivate = mWeakReference.get();
        LogsOut.v(TAG, "激活码激活：" + msg.what);
        switch (msg.what) {
            case 0:
                if (mIDeviceActivate != null) {
                    mIDeviceActivate.networkError();
                }
                break;
            case 200:
                if (msg.obj != null) {
                    AccountSuccessInfo info = (AccountSuccessInfo) msg.obj;
                    long dday = 0;
                    if (info != null) {
                        dday = info.getExpTime() -info.getTime();
                    }
                    if (mIDeviceActivate != null) {
                        // Day count is the int-cast expiry minus time, divided by 86400, plus one:
                        // a difference of 259200 gives 4.
                        mIDeviceActivate.iDeviceActiveSuccess((int) dday / (24 * 60 * 60) + 1, info);
                    }
                    break;
                } else {
                    if (mIDeviceActivate != null) {
                        // A success code without payload still counts as a failure, reported with
                        // what = 200.
                        mIDeviceActivate.iDeviceActiveFail(msg.getData().getInt("indexUrl"), msg.what);
                    }
                }
                break;
            default:
                if (mIDeviceActivate != null) {
                    mIDeviceActivate.iDeviceActiveFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
