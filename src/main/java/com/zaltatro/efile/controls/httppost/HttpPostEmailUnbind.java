/*
 * Sends the e-mail, the code and three device fields to the unbind path and, on a 200, wipes the
 * saved e-mail login and hands back the parsed account. The AccountInfo given at construction is
 * read only when body() runs on the worker thread.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.MySharedPreferences;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 邮箱解绑: unbinds the e-mail from this device's account (with the mailed verification code, action unbind). On
 * success (the answer is the account, as after binding) the stored e-mail and password are forgotten.
 * Its path is this build's: the first commit does not give it.
 */
public class HttpPostEmailUnbind extends HttpPostS1 {
    private final AccountInfo unbindInfo;

    public HttpPostEmailUnbind(Context context, Handler handler, AccountInfo info) {
        super(context, handler, "/api/v1/account/unbind/email");
        unbindInfo = info;
    }

    public void toActivateForPost(int indexUrl) {
        post(indexUrl, R.string.dialog_pls_wait);
    }

    @Override
    JSONObject body() throws Exception {
        return new JSONObject().put("email", unbindInfo.getEmail())
                .put("vercode", unbindInfo.getVercode())
                .put("devInfo", Contant.getDeviceInfo(mContext))
                .put("devDes", Contant.getDeviceDes())
                .put("device", Contant.getXHid(mContext));
    }

    @Override
    Object result(String body, Headers headers) {
        // The stored e-mail and password are cleared before the body is parsed, so they are gone
        // even when parsing then throws and the caller gets what=1110.
        MySharedPreferences.saveStringSec(mContext, "email_name", null);
        MySharedPreferences.saveStringSec(mContext, "email_pwd", null);
        AccountSuccessInfo info = new Gson().fromJson(body, AccountSuccessInfo.class);
        // When Gson yields null, as for an empty body, an empty AccountSuccessInfo is returned so
        // the answer still counts as success.
        return info != null ? info : new AccountSuccessInfo();
    }
}
