/*
 * Passes update messages to an UpdateInterface on this Handler's thread, mapping each what value
 * to one callback. The receiver is held only weakly, so a pending message does not keep it alive;
 * once it is collected, messages are dropped.
 */
package com.zaltatro.efile.controls.update;

import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class UpdateHandler extends Handler implements DtvMsgWhat {

    private WeakReference mWeakReference = null;
    private static final String TAG = "UpdateHandler";

    public UpdateHandler(UpdateInterface ui) {
        this.mWeakReference = new WeakReference(ui);
    }

    @Override
    public void handleMessage(Message message) {
        UpdateInterface ui = null;
        // Null after the receiver is collected; every branch checks for that before calling it.
        ui = (UpdateInterface) this.mWeakReference.get();
        LogsOut.v(TAG, "更新update:" + message.what);
        switch (message.what) {
            case MSG_UPDATE_SHOWACTIVITY:
                if (ui != null) {
                    ui.startUpdateActivity(message.getData());
                }
                break;
            case MSG_UPDATE_CHECK_SUCCESS:
                LogsOut.v(TAG, "update MSG_UPDATE_CHECK_SUCCESS");
                if (ui == null) {
                    return;
                }
                // A non-null obj must be an UpdateInfo, since it is cast without a check; a null
                // obj is handled as a failed check.
                if (message.obj != null) {
                    LogsOut.v(TAG, "update success");
                    ui.checkSuccess((UpdateInfo) message.obj);
                    return;
                }
                // 没有升级信息时按检查失败处理
                ui.checkFail();
                break;
            case MSG_UPDATE_CHECK_FAIL:
                if (ui == null) {
                    return;
                }
                ui.checkFail();
                break;
            case MSG_UPDATE_TOAST:
                if (message.obj != null) {
                    if (ui != null) {
                        // Appending "" turns the CharSequence from getText into a String and drops
                        // any styling.
                        ui.showUpdateToast(message.obj + "");
                    }
                }
                break;
        }

    }
}
