/*
 * Builds a login body from whichever credentials the AccountInfo holds, adds the device fields,
 * and turns a 200 answer into an AccountSuccessInfo stamped with the server time from the header
 * when one is given. The same loginInfo goes into every server answer's data under "info",
 * successes included, because send() calls putExtras for any of them.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;

import okhttp3.Headers;

import org.json.JSONObject;

/**
 * 登录: e-mail + password, activation sn, or the QR login token → the session (token_value) and the account's
 * times. Success only on a 200 whose body holds a token_value; every failure carries the AccountInfo ("info") so
 * the caller can retry the next URL with it.
 * Its path is this build's: the first commit does not give it.
 */
public class HttpPostLogin extends HttpPostS1 {
    private final AccountInfo loginInfo;

    public HttpPostLogin(Context context, Handler handler, AccountInfo info) {
        super(context, handler, "/api/v1/account/login");
        loginInfo = info;
    }

    public void toLoginForPost(int indexUrl) {
        post(indexUrl, R.string.dialog_pls_wait_login);
    }

    @Override
    JSONObject body() throws Exception {
        JSONObject object = new JSONObject();
        // Only non-blank fields are sent (isTrimEmpty treats null and spaces as blank), so one
        // AccountInfo can carry an e-mail and password, an sn or a token; a null loginInfo sends
        // the device fields alone.
        if (loginInfo != null) {
            if (!StringUtils.isTrimEmpty(loginInfo.getEmail())) {
                object.put("email", loginInfo.getEmail());
            }
            if (!StringUtils.isTrimEmpty(loginInfo.getPassword())) {
                object.put("password", Contant.encrypt(Contant.KEY_AES, loginInfo.getPassword()));
            }
            if (!StringUtils.isTrimEmpty(loginInfo.getSn())) {
                object.put("sn", loginInfo.getSn());
            }
            if (!StringUtils.isTrimEmpty(loginInfo.getToken())) {
                object.put("token", loginInfo.getToken());
            }
        }
        object.put("devInfo", Contant.getDeviceInfo(mContext));
        object.put("devDes", Contant.getDeviceDes());
        object.put("device", Contant.getXHid(mContext));
        return object;
    }

    @Override
    Object result(String body, Headers headers) {
        AccountSuccessInfo info = new Gson().fromJson(body, AccountSuccessInfo.class);
        // Returning null here still reaches the handler as what=200, only with obj null, since the
        // HTTP code itself was 200.
        if (info == null || StringUtils.isTrimEmpty(info.getToken_value())) {
            return null;
        }
        long time = headerTime(headers);
        // A header "time: 42" sets time to 42; a missing header gives 0 and keeps whatever the
        // body held.
        if (time > 0) {
            info.setTime(time);
        }
        return info;
    }

    @Override
    void putExtras(Bundle bundle) {
        bundle.putParcelable("info", loginInfo);
    }
}
