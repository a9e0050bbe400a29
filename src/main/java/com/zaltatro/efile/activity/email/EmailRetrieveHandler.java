/*
 * Routes email retrieval result messages by what to the activity that created the handler, in the
 * same way as the send handler. That activity must implement EmailRetrieveInterface. 20999 calls
 * emailRetrieveStart, 200 calls emailRetrieveSuccess, and each listed code calls emailRetrieveFail
 * with a matching string. Unlisted codes retry while the index is below the post URL count; after
 * that, only 1110 reports a failure.
 */
package com.zaltatro.efile.activity.email;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;

import java.lang.ref.WeakReference;

public class EmailRetrieveHandler extends Handler implements DtvMsgWhat {

    /**
     * Weak reference to the activity, read once per message.
     */
    private WeakReference mWeakReference;

    public EmailRetrieveHandler(Activity activity) {
        mWeakReference = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {

        // Throws ClassCastException unless the constructor's activity implements
        // EmailRetrieveInterface.
        EmailRetrieveInterface emailInterface = (EmailRetrieveInterface) mWeakReference.get();

        // Defaults to 0 when the message has no data or no index entry.
        int index = msg.getData() == null ? 0 : msg.getData().getInt("index", 0);
        int resid;
        // This switch has fewer codes than the send handler; 451, 454, 455, 456, 458 and 532 fall
        // to default here. No branch forwards a duration, so emailRetrieveFail always gets 0 as
        // its last argument.
        switch (msg.what) {
            case 0:
                resid = R.string.toast_network_connect_error;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 20999:
                emailInterface.emailRetrieveStart(index);
                break;
            case 200:
                emailInterface.emailRetrieveSuccess(index);
                break;
            case 411:
                resid = R.string.email_411;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 430:
                resid = R.string.email_430;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 431:
                resid = R.string.email_431;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 432:
                resid = R.string.email_432;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 452:
                resid = R.string.email_452;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 453:
                resid = R.string.email_453;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 500:
                resid = R.string.email_500;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 530:
                resid = R.string.email_530;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 531:
                resid = R.string.email_531;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            case 533:
                resid = R.string.email_533;
                emailInterface.emailRetrieveFail(index, msg.what, resid, 0);
                break;
            // Example: with two post URLs, an unlisted code at index 1 calls
            // emailRetrieveAgain(1); at index 2, only what 1110 calls emailRetrieveFail, and any
            // other code is dropped.
            default:
                // retry while further post URLs remain
                if (index < Contant.getHttpPostUrlTrue().length) {
                    emailInterface.emailRetrieveAgain(index);
                } else {
                    if (msg.what == 1110) {
                        Bundle bundle = msg.getData();
                        // Resource id from the message data, or 0 if the bundle has no resid
                        // entry.
                        int nresId = bundle.getInt("resid");
                        emailInterface.emailRetrieveFail(index, msg.what, nresId, 0);
                    }
                }
                break;
        }
    }

}
