/*
 * Turns an AccountInfo into the registration request and the reply into an AccountSuccessInfo.
 * body() builds the JSON object from the account fields and the device details, and result() maps
 * the reply body and headers. A null from result stands for failure.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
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
 * 邮箱注册激活: registers an account by e-mail (with the mailed verification code, optional phone, user name,
 * referrer and promote code). Success, as with the code activation, only on a 200 with regTime > 0.
 * Its path is this build's: the first commit does not give it.
 */
public class HttpPostEmailActivate extends HttpPostS1 {
    /**
     * Read only when body() runs, so changes made to the AccountInfo after construction are still
     * sent.
     */
    private final AccountInfo activeInfo;

    public HttpPostEmailActivate(Context context, Handler handler, AccountInfo info) {
        super(context, handler, "/api/v1/account/register/email");
        activeInfo = info;
    }

    public void toActivateForPost(int indexUrl) {
        // indexUrl is handed on unchanged, together with the registration wait message.
        post(indexUrl, R.string.dialog_pls_wait_register);
    }

    @Override
    JSONObject body() throws Exception {
        JSONObject object = new JSONObject();
        object.put("email", activeInfo.getEmail());
        // Only the password is encrypted, with KEY_AES; the other fields go as plain text.
        object.put("password", Contant.encrypt(Contant.KEY_AES, activeInfo.getPassword()));
        object.put("vercode", activeInfo.getVercode());
        // Each optional pair is sent only when its value is not blank (null counts as blank); e.g.
        // phone "  " with userName "user1" sends userName alone.
        String[][] optional = {{"phone", activeInfo.getPhone()}, {"userName", activeInfo.getUserName()},
                {"referrer", activeInfo.getReferrer()}, {"promoteCode", activeInfo.getPromoteCode()}};
        for (String[] field : optional) {
            if (!StringUtils.isTrimEmpty(field[1])) {
                object.put(field[0], field[1]);
            }
        }
        // The three device fields are always sent, whatever the account holds.
        object.put("devInfo", Contant.getDeviceInfo(mContext));
        object.put("devDes", Contant.getDeviceDes());
        object.put("device", Contant.getXHid(mContext));
        return object;
    }

    @Override
    Object result(String body, Headers headers) {
        AccountSuccessInfo info = new Gson().fromJson(body, AccountSuccessInfo.class);
        // A reply that Gson maps to nothing, such as an empty body, gives null, and a regTime of 0
        // or less fails in the same way.
        if (info == null || info.getRegTime() <= 0) {
            return null;
        }
        long time = headerTime(headers);
        // Only a positive header time replaces the info's time; otherwise the value from the body
        // stays.
        if (time > 0) {
            info.setTime(time);
        }
        return info;
    }
}
