/*
 * Passes the outcome of a promotion request to an IPromote listener held weakly. 0 is a network
 * error, 200 with a PromoteInfo payload is success, and any other code, or 200 without payload, is
 * a failure carrying any PromoteInfo stored in the data bundle under "info".
 */
package com.zaltatro.efile.controls.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IPromote;
import com.zaltatro.efile.data.account.PromoteInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

/**
 * @Description: 促销信息获取服务Handler
 */
public class PromoteHandler extends Handler implements DtvMsgWhat {
    private final static String TAG = "LoginHandler";
    private WeakReference <IPromote> mWeakReference;

    public PromoteHandler(IPromote iPromote) {
        mWeakReference = new WeakReference<>(iPromote);
    }

    @Override
    public void handleMessage(Message msg) {
        // A collected listener gives null, so the message is only logged.
        IPromote iPromote = mWeakReference.get();
        LogsOut.v(TAG, "促销：" + msg.what);
        switch (msg.what) {
            case 0:
                if (iPromote != null){
                    iPromote.networkError();
                }
                break;
            case 200:
                if (msg.obj != null){
                    // obj must be a PromoteInfo, or this cast throws.
                    PromoteInfo promoteInfo =(PromoteInfo) msg.obj;
                    if (iPromote != null){
                        iPromote.promoteSuccess(promoteInfo);
                    }
                    break;
                } else {
                    if (iPromote != null){
                        Bundle bundle = msg.getData();
                        // null when the sender stored no parcel under "info".
                        PromoteInfo promoteInfo = bundle.getParcelable("info");
                        // promoteFail takes the code first and indexUrl second, the reverse of the
                        // other handlers' failure callbacks.
                        iPromote.promoteFail(msg.what, bundle.getInt("indexUrl"), promoteInfo);
                    }
                }
                break;
            default:
                if (iPromote != null){
                    Bundle bundle = msg.getData();
                    PromoteInfo promoteInfo = bundle.getParcelable("info");
                    iPromote.promoteFail(msg.what, bundle.getInt("indexUrl"), promoteInfo);
                }
                break;
        }
    }
}
