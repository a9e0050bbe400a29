/*
 * Forwards EPG display messages, keyed by the DtvMsgWhat constants in msg.what, to the
 * EpgInterface implemented by the activity given at construction. The activity is held weakly and
 * cast to EpgInterface on each message, so it must implement that interface. Each message triggers
 * at most one callback. Text resources are chosen here, and time and date values are taken from
 * msg.arg1.
 */
package com.zaltatro.efile.activity.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.lang.ref.WeakReference;

public class EpgHandler extends Handler implements DtvMsgWhat {
    private static final String TAG = "EpgHandler";
    /**
     * Held weakly so that queued EPG messages do not keep the activity in memory.
     */
    private WeakReference mWeakReference;

    public EpgHandler(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
    }


    @Override
    public void handleMessage(Message msg) {
        EpgInterface epgInterface = (EpgInterface) mWeakReference.get();
        // MESSAGE_EPG_HIDEEPG hides the EPG. MESSAGE_EPG_SHOWEPG_TV and its _LOADING form only
        // change the text resource shown. MESSAGE_EPG_SHOWEPGDATE and MESSAGE_EPG_SHOWEPGTIME pass
        // arg1 through unchanged. Any other value is ignored.
        switch (msg.what) {
            case MESSAGE_EPG_HIDEEPG:
                LogsOut.e(TAG, "epg 界面刷新MESSAGE_EPG_SHOWEPG_TV_LOADING");
                epgInterface.hideEpg();
                break;
            case MESSAGE_EPG_SHOWEPG_TV:
                LogsOut.e(TAG, "epg 界面刷新MESSAGE_EPG_SHOWEPG_TV");
                epgInterface.showEpgTV(R.string.epg_nodata);
                break;
            case MESSAGE_EPG_SHOWEPG_TV_LOADING:
                LogsOut.e(TAG, "epg 界面刷新MESSAGE_EPG_SHOWEPG_TV_LOADING");
                epgInterface.showEpgTV(R.string.update_loading);
                break;
            case MESSAGE_EPG_SHOWEPGTIME:
                epgInterface.showEpgTIme(msg.arg1);
                break;
            case MESSAGE_EPG_SHOWEPGDATE:
                epgInterface.showEpgDate(msg.arg1);
                break;
            default:
                break;
        }
    }
}
