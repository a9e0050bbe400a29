/*
 * Posts an empty JSON body without a loading dialog and returns the server time as a string.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 时间获取: the server's time in epoch seconds (body "time", else the header "time"), as text.
 * Its path is this build's: the first commit does not give it.
 */
public class HttpPostTimeStamp extends HttpPostS1 {

    public HttpPostTimeStamp(Context context, Handler handler) {
        super(context, handler, "/api/v1/common/timestamp");
    }

    public void toConnectForPost(int indexUrl) {
        post(indexUrl, 0);
    }

    @Override
    JSONObject body() {
        return new JSONObject();
    }

    @Override
    Object result(String body, Headers headers) throws Exception {
        // An empty body skips parsing, and a body without "time" gives 0, so {"time":0} with
        // header time 55 yields "55"; with neither set the result is null.
        long time = body.isEmpty() ? 0 : new JSONObject(body).optLong("time");
        if (time <= 0) {
            time = headerTime(headers);
        }
        return time > 0 ? String.valueOf(time) : null;
    }
}
