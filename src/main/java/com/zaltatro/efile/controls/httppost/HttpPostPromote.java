/*
 * Sends the promote code with the device id and fills the same PromoteInfo with the answer's
 * "des"; that one object is both the success result and the "info" extra of every server answer.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.PromoteInfo;
import com.zaltatro.efile.utils.Contant;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 促销: checks a promote code given at registration; the answer's "des" is the text to show. Every failure carries
 * the PromoteInfo ("info") with the code sent.
 * Its path is this build's: the first commit does not give it.
 */
public class HttpPostPromote extends HttpPostS1 {
    private final PromoteInfo promoteInfo = new PromoteInfo();

    public HttpPostPromote(Context context, Handler handler, String promoteCode) {
        super(context, handler, "/api/v1/account/promote");
        promoteInfo.setCode(promoteCode);
    }

    public void toPromoteForPost(int indexUrl) {
        post(indexUrl, R.string.dialog_pls_wait_register);
    }

    @Override
    JSONObject body() throws Exception {
        return new JSONObject().put("promoteCode", promoteInfo.getCode())
                .put("device", Contant.getXHid(mContext));
    }

    @Override
    Object result(String body, Headers headers) throws Exception {
        // An empty or non-JSON body makes JSONObject throw, which becomes what=1110; a missing
        // "des" gives an empty string, so every parsed 200 succeeds.
        promoteInfo.setDes(new JSONObject(body).optString("des"));
        return promoteInfo;
    }

    @Override
    void putExtras(Bundle bundle) {
        bundle.putParcelable("info", promoteInfo);
    }
}
