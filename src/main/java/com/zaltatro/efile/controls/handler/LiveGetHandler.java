/*
 * Relays the progress and result of a live-programme download to the ILiveGet callbacks of the
 * activity that started it. Network errors, success and progress updates are matched by DtvMsgWhat
 * constants, and any other code is a failure passed on with its code and indexUrl.
 */
package com.zaltatro.efile.controls.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 直播数据获取服务Handler
 */
public class LiveGetHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "LiveGetHandler";
    private WeakReference<Activity>  mWeakReference;

    public LiveGetHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The activity must implement ILiveGet or this cast throws.
        ILiveGet mILiveGet = (ILiveGet) mWeakReference.get();
        LogsOut.v(TAG, "直播节目下载：" + msg.what);
        switch (msg.what) {
            case MSG_ERROR_NETWORK:
                if (mILiveGet != null) {
                    mILiveGet.networkError();
                }
                break;
            case MSG_LIVEGET_SUCCESS_200:
                if (mILiveGet != null) {
                    mILiveGet.liveGetSuccess();
                }
                break;
            case MSG_LIVEGET_SHOW_DIALOG:
                if (mILiveGet != null) {
                    // arg1 is passed as the first argument and obj as text; a null obj becomes the
                    // string "null".
                    mILiveGet.liveGetShowProgress(msg.arg1, String.valueOf(msg.obj));
                }
                break;
            default:
                if (mILiveGet != null) {
                    mILiveGet.liveGetFail(msg.getData().getInt("indexUrl"), msg.what);
                }
                break;
        }
    }
}
