/*
 * Builds the JSON for an e-mail password reset and treats any 200 answer as done: body() reads the
 * e-mail, new password and code from the AccountInfo given at construction, and the inherited
 * post() sends it.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.utils.Contant;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 邮箱重置密码: sets a new password for an e-mail account with the mailed verification code (action reset).
 * Its path is this build's: the first commit does not give it.
 */
public class HttpPostEmailReset extends HttpPostS1 {
    private final AccountInfo resetInfo;

    public HttpPostEmailReset(Context context, Handler handler, AccountInfo info) {
        super(context, handler, "/api/v1/account/reset/email");
        resetInfo = info;
    }

    public void toResetForPost(int indexUrl) {
        post(indexUrl, R.string.dialog_pls_wait_login);
    }

    @Override
    JSONObject body() throws Exception {
        // The password is passed through Contant.encrypt with KEY_AES before it goes out, while
        // the e-mail and code are sent as stored.
        return new JSONObject().put("email", resetInfo.getEmail())
                .put("password", Contant.encrypt(Contant.KEY_AES, resetInfo.getPassword()))
                .put("vercode", resetInfo.getVercode());
    }

    @Override
    Object result(String body, Headers headers) {
        return Boolean.TRUE;
    }
}
