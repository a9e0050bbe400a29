/*
 * Runs the shared request life for its subclasses: a public entry method calls post() with a URL
 * index and a dialog string, post() starts a worker thread, httpPostData builds and runs the
 * OkHttp call with the subclass's body(), hands a 200 body to result(), and send() delivers the
 * outcome through the handler. myHandler and myThread are the only state kept between calls;
 * clear() empties both, after which late answers are dropped.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The S1 request flow of the request classes written with the login screen (login, e-mail activation and reset,
 * promote code, time stamp, token exchange, keep-alive, e-mail unbind), as HttpPostCodeActive does it: POST a JSON
 * body to {@code url_account[indexUrl] + path} with the headers x-hid, x-version (and x-token where the call
 * belongs to a session), on a worker thread, and report to the handler: what=0 without a network (no data);
 * what=200 with the result in obj when {@link #result} accepts the answer; else what=HTTP code; what=1110 with the
 * exception text. Every server result carries "indexUrl" (and {@link #putExtras}) in its data.
 */
abstract class HttpPostS1 implements DtvMsgWhat {
    protected final String TAG = getClass().getSimpleName() + ":wqm";
    protected Context mContext;
    protected Handler myHandler;
    private final String path;
    private Thread myThread;

    HttpPostS1(Context context, Handler handler, String path) {
        mContext = context;
        myHandler = handler;
        this.path = path;
    }

    /** The request body. */
    abstract JSONObject body() throws Exception;

    /** The result (obj of what=200) of a 200 answer, or null when the answer does not count as success. */
    abstract Object result(String body, Headers headers) throws Exception;

    /** Sends x-token (the session's token) too. */
    boolean withToken() {
        return false;
    }

    /** Adds to the data of a failure message. */
    void putExtras(Bundle bundle) {
    }

    /** Sends the request to the account URL at indexUrl; loadingMessage (a string id, 0 = none) is shown meanwhile. */
    void post(final int indexUrl, int loadingMessage) {
        // The dialog is shown on the calling thread before the network check, and nothing in this
        // class dismisses it.
        if (loadingMessage != 0) {
            MyLoadingDialog.setMessage(0, mContext.getString(loadingMessage));
            MyLoadingDialog.show(mContext);
        }
        if (!NetworkUtil.isConnectingToInternet(mContext)) {
            // indexUrl -1 makes send() skip the data bundle, so this message carries neither
            // indexUrl nor extras.
            send(0, null, -1);
            return;
        }
        // Only the latest thread is tracked; an older one still running is interrupted first.
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
        }
        myThread = new Thread() {
            @Override
            public void run() {
                String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                // A missing URL list or an index out of range ends the thread without any message.
                if (urls != null && indexUrl >= 0 && indexUrl < urls.length) {
                    httpPostData(indexUrl, urls[indexUrl] + path);
                }
            }
        };
        myThread.start();
    }

    private void httpPostData(int indexUrl, String url) {
        LogsOut.v(TAG, "url=" + url);
        // The timeout and SSL catches must come before IOException, their parent type; anything
        // else, such as a JSON or number format error from body() or result(), ends in what=1110
        // with obj null.
        try {
            Headers.Builder head = new Headers.Builder()
                    .set("x-hid", Contant.getXHid(mContext))
                    .set("x-version", Contant.getXVserion(mContext));
            String token = SeparateS1Product.getToken();
            // x-token goes out only for subclasses that ask for it, and only when a token is
            // stored.
            if (withToken() && token != null) {
                head.set("x-token", token);
            }
            Request request = new Request.Builder().url(url).headers(head.build())
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body().toString()))
                    .build();
            // The try-with-resources closes the response after the body has been read.
            try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
                int code = response.code();
                LogsOut.v(TAG, "code=" + code);
                Object result = null;
                ResponseBody body = response.body();
                if (code == 200) {
                    result = result(body == null ? "" : body.string(), response.headers());
                }
                // A 200 that result() rejects keeps what=200 with obj null, and any other code is
                // passed on as what with obj null.
                send(result != null ? 200 : code, result, indexUrl);
            }
        } catch (SocketTimeoutException e) {
            send(1110, mContext.getString(R.string.error_exception_timeout), indexUrl);
        } catch (SSLHandshakeException e) {
            send(1110, mContext.getString(R.string.error_exception_ssl), indexUrl);
        } catch (IOException e) {
            send(1110, mContext.getString(R.string.error_exception_io), indexUrl);
        } catch (Exception e) {
            e.printStackTrace();
            send(1110, null, indexUrl);
        }
    }

    private void send(int what, Object obj, int indexUrl) {
        // Read once into a local so a clear() on another thread between the check and sendMessage
        // cannot cause a null dereference.
        Handler handler = myHandler;
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(what, obj);
        if (indexUrl >= 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("indexUrl", indexUrl);
            // Extras are added to every server answer, successes included.
            putExtras(bundle);
            msg.setData(bundle);
        }
        handler.sendMessage(msg);
    }

    /** The header "time", or 0 when there is none. */
    static long headerTime(Headers headers) {
        String time = headers.get("time");
        // Example: "time: 1234" gives 1234; a non-numeric value throws NumberFormatException,
        // which httpPostData turns into what=1110.
        return time != null ? Long.parseLong(time) : 0;
    }

    public void clear() {
        // Dropping queued messages and the handler first means an answer still in flight finds no
        // handler in send() and is discarded.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
            myThread = null;
        }
    }
}
