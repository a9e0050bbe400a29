/*
 * Hands the result of an EPG download to an IEpgGet listener held weakly. MSG_ERROR_NETWORK
 * reports a network error, 200 with an EpgInfo payload reports success, and any other code, or 200
 * without payload, reports failure with the code and indexUrl.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: EPG获取服务Handler
 */
public class EpgGetHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "CodeRenewHandler";
    private WeakReference<IEpgGet> mWeakReference;

    public EpgGetHandler(IEpgGet mIEpgGet) {
        mWeakReference = new WeakReference<>(mIEpgGet);
    }

    @Override
    public void handleMessage(Message msg) {
        IEpgGet mIEpgGet = mWeakReference.get();
        LogsOut.v(TAG, "epg下载：" + msg.what);
        switch (msg.what) {
            case MSG_ERROR_NETWORK:
                if (mIEpgGet != null) {
                    mIEpgGet.networkError();
                }
                break;
            case 200:
                // A 200 without an EpgInfo counts as a failure reported with code 200.
                if (msg.obj == null) {
                    if (mIEpgGet != null) {
                        mIEpgGet.epgGetFail(msg.getData().getInt("indexUrl"), msg.what);
                    }
                } else {
                    if (mIEpgGet != null) {
                        // obj must be an EpgInfo when present, or this cast throws.
                        mIEpgGet.epgGetSuccess((EpgInfo) msg.obj);
                    }
                }
                break;
            default:
                if (mIEpgGet != null) {
                    mIEpgGet.epgGetFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
