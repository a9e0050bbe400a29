/*
 * Repeats a token-carrying POST of the device id on a daemon timer so the session stays open; the
 * first call comes one period after startTimer, not at once. setServiceIndex picks the URL (0 if
 * never set), and clear() stops the timer before dropping the handler.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.Contant;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 保活: keeps the session (x-token) alive at the account URL serviceIndex, once per token_duration seconds of the
 * login (5 minutes when the login gave none), from startTimer until clear.
 * Its path is this build's: the first commit does not give it.
 */
public class HttpPostKeepAlive extends HttpPostS1 {
    private static final long DEFAULT_PERIOD_MILLIS = 5 * 60 * 1000;
    private int serviceIndex;
    private Timer timer;

    public HttpPostKeepAlive(Context context, Handler handler) {
        super(context, handler, "/api/v1/account/keepalive");
    }

    public void setServiceIndex(int serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    public void startTimer() {
        // Cancels any earlier timer so repeated calls never leave two running.
        stopTimer();
        int duration = SeparateS1Product.getLoginSuccessInfo().getToken_duration();
        // token_duration is in seconds: 600 gives 600000 ms between posts, and 0 or less falls
        // back to 300000.
        long period = duration > 0 ? duration * 1000L : DEFAULT_PERIOD_MILLIS;
        timer = new Timer("keepalive", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Loading message 0 keeps the dialog out of these background posts; serviceIndex
                // is read on each run, so a later setServiceIndex moves the next ping.
                post(serviceIndex, 0);
            }
        }, period, period);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    boolean withToken() {
        return true;
    }

    @Override
    JSONObject body() throws Exception {
        return new JSONObject().put("device", Contant.getXHid(mContext));
    }

    @Override
    Object result(String body, Headers headers) {
        return Boolean.TRUE;
    }

    @Override
    public void clear() {
        stopTimer();
        super.clear();
    }
}
