/*
 * Turns result messages from an email send into calls on the activity that created the handler.
 * That activity must implement EmailInterface, because handleMessage casts the referenced activity
 * to it. Each message's what picks a branch: 20999 reports progress, 200 reports success, and each
 * listed code reports a failure with its own string resource. Any other code asks for another
 * attempt, or, once the index reaches the post URL count, reports a failure carried in the
 * message. The index from the message data is passed unchanged into every callback.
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

public class EmailHandler extends Handler implements DtvMsgWhat {

    /**
     * Holds the activity weakly, so this handler's reference alone does not keep the activity from
     * being collected while messages are queued.
     */
    private WeakReference mWeakReference;

    public EmailHandler(Activity activity) {
        mWeakReference = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {

        // The activity given to the constructor must implement EmailInterface, or this cast throws
        // ClassCastException.
        EmailInterface emailInterface = (EmailInterface) mWeakReference.get();

        // Index is 0 when the message has no data bundle or no index entry, so such messages act
        // on index 0 and compare as 0 against the URL count below.
        int index = msg.getData() == null ? 0 : msg.getData().getInt("index", 0);


        int resid;
        switch (msg.what) {
            case 0:
                resid = R.string.toast_network_connect_error;
                // Failure calls pass msg.what along with the string resource, so the receiver gets
                // both the code and the text to show.
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 20999:
                emailInterface.showEmailProgress(index);
                break;
            case 200:
                emailInterface.successEmail(index);
                break;
            case 430:
                resid = R.string.email_430;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 431:
                resid = R.string.email_431;

                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            // Only code 451 forwards a duration_aut value from the message data; every other
            // failure call, including the 1110 path, passes 0.
            case 451:
                resid = R.string.email_451;
                int duration_aut = msg.getData().getInt("duration_aut", 0);
                emailInterface.failEmail(index, msg.what, resid, duration_aut);
                break;
            case 532:
                resid = R.string.email_532;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 531:
                resid = R.string.email_531;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 452:
                resid = R.string.email_452;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 432:
                resid = R.string.email_432;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 454:
                resid = R.string.email_454;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 453:
                resid = R.string.email_453;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 455:
                resid = R.string.email_455;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 456:
                resid = R.string.email_456;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 458:
                resid = R.string.email_458;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 530:
                resid = R.string.email_530;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 533:
                resid = R.string.email_533;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 411:
                resid = R.string.email_411;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            case 500:
                resid = R.string.email_500;
                emailInterface.failEmail(index, msg.what, resid, 0);
                break;
            // Example: with three URLs from Contant.getHttpPostUrlTrue(), an unlisted code at
            // index 2 calls sendEmailAgain(2), while at index 3 only what 1110 reaches failEmail;
            // other codes at that point produce no callback.
            default:
                // retry while further post URLs remain
                if (index < Contant.getHttpPostUrlTrue().length) {
                    emailInterface.sendEmailAgain(index);
                } else {
                    if (msg.what == 1110) {
                        Bundle bundle = msg.getData();
                        // getInt returns 0 when the bundle has no resid entry.
                        int nresId = bundle.getInt("resid");
                        emailInterface.failEmail(index, msg.what, nresId, 0);
                    }
                }
                break;
        }
    }

}
