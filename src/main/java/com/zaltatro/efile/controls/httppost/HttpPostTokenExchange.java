/*
 * Trades the current x-token for a new one with no loading dialog, storing the new token in
 * SeparateS1Product before the handler hears of it, so later token-carrying posts send it at once.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.Contant;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 更换token: gives the current token (x-token) for a new one. The answer's token_value becomes the session's token
 * here, since the success message carries nothing. Success only on a 200 with a token_value.
 * Its path is this build's: the first commit does not give it.
 */
public class HttpPostTokenExchange extends HttpPostS1 {

    public HttpPostTokenExchange(Context context, Handler handler) {
        super(context, handler, "/api/v1/account/token/exchange");
    }

    public void toConnectForPost(int indexUrl) {
        post(indexUrl, 0);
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
    Object result(String body, Headers headers) throws Exception {
        // A blank or missing token_value returns null and leaves the old token in place; a
        // non-JSON body throws and becomes what=1110.
        String token = new JSONObject(body).optString("token_value");
        if (StringUtils.isTrimEmpty(token)) {
            return null;
        }
        SeparateS1Product.setToken(token);
        return token;
    }
}
