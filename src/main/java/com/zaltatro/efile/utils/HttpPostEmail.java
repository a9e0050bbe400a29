/*
 * Requests an email verification code from a server and reports the outcome to a Handler as
 * messages. toConnectForPostV4 first posts a waiting message (what 20999) and checks connectivity.
 * If a network is connected, it starts a worker thread that picks a base URL by index, appends the
 * fixed path, and calls httpConnectPostData. That method builds headers and a JSON body from the
 * LoginUserInfo, runs the call synchronously, parses the reply, and forwards the HTTP status code
 * as message.what. Every message carries the caller's index in its bundle. clear() drops pending
 * messages and the handler, and interrupts the worker; mHandler and mThread are shared between the
 * caller's thread and that worker.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.login.LoginUserInfo;
import com.zaltatro.efile.security.Base58;
import com.zaltatro.efile.security.Base64Util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostEmail implements DtvMsgWhat {
    private Context mContext;
    /**
     * Receives every result message. clear() sets it to null, and every send below checks for null
     * first, so after clear() results are silently dropped.
     */
    private Handler mHandler = null;
    /**
     * The worker started by the latest toConnectForPostV4 call; a new call interrupts and replaces
     * it.
     */
    Thread mThread = null;
    private LoginUserInfo loginUserInfo;

    private static final String TAG = "HttpPostEmail:wqm";

    public HttpPostEmail(Context context, Handler handler, LoginUserInfo loginUserInfo) {
        // Dereferences loginUserInfo right away, so a null argument throws NullPointerException
        // here.
        LogsOut.v(TAG, "HttpPostLogin,stp=" + ";info=" + loginUserInfo.toString());
        this.mContext = context;
        this.mHandler = handler;
        this.loginUserInfo = loginUserInfo;
    }

    /**
     * 创建请求体
     */
    private RequestBody addConnectBodyOkhttp(LoginUserInfo loginUserInfo) {
        // Each field is added only when non-null, so a null loginUserInfo or all-null fields give
        // the body "{}".
        JSONObject jObj = new JSONObject();

        if (loginUserInfo != null) {
            try {
                String api = loginUserInfo.getApi();
                if (api != null) {
                    jObj.put("api", api);
                }
                String email = loginUserInfo.getEmail();
                if (email != null) {
                    jObj.put("email", email);
                }
                String password = loginUserInfo.getPassword();
                if (password != null) {
                    // The password is not sent as plain text but as Base58 of its bytes in the
                    // platform default charset, which is UTF-8 on Android.
                    jObj.put("password", Base58.encode(password.getBytes()));
                }
                String vercode = loginUserInfo.getVercode();
                if (vercode != null) {
                    jObj.put("vercode", vercode);
                }
            } catch (JSONException e) {
                // If put throws, the body keeps whatever fields were added before the failure and
                // is still sent.
                e.printStackTrace();
            }
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString());

        // 只记录字段名，不记录密码和验证码
        LogsOut.v(TAG, "请求体：" + jObj.names());

        return requestBody;
    }

    /**
     * 创建请求头
     */
    private Headers addConnectHeadOkhttp() {
        // set replaces any earlier value with the same name; "Connection: close" asks the server
        // to close the connection after this response instead of keeping it open for reuse.
        Headers headers = new Headers.Builder()
                .set("androidid", DeviceUtils.getAndroidID())  //标识
                .set("model", Contant.getDeviceDes())
                .set("Connection", "close")
                .build();

        LogsOut.v(TAG, "请求头：" + headers.toString());

        return headers;
    }

    //解析返回数据
    private Map<String, String> getConnectBody200(String result) throws JSONException {
        // Expects a top-level object holding a "resInfo" object with string "status" and "des"; if
        // either is missing, a JSONException reaches the caller's JSON catch. "duration_aut" is
        // read from the top level, not from resInfo. Example:
        // {"resInfo":{"status":"1","des":"ok"},"duration_aut":"60"} yields status=1, des=ok,
        // duration_aut=60.
        Map<String, String> si_Map = new HashMap<String, String>();
        JSONObject jObj = new JSONObject(result);
        JSONObject jObjT = jObj.getJSONObject("resInfo");
        si_Map.put("status", jObjT.getString("status"));
        si_Map.put("des", jObjT.getString("des"));
        if (jObj.has("duration_aut")) {
            si_Map.put("duration_aut", jObj.getString("duration_aut"));
        }
        return si_Map;
    }

    /**
     * Only logs the response headers; the map it returns is always empty.
     */
    private Map<String, String> getOkhttpConnectHeader200(Response response) {
        Map<String, String> resMap = new HashMap<>();
        LogsOut.v(TAG, "返回头：" + response.headers().toString());
        return resMap;
    }

    /**
     * 请求邮箱验证码
     *
     * @param index       索引
     * @param pUrlTrue-请求路径
     */
    private void httpConnectPostData(int index, String pUrlTrue) {

        Message msg = null;
        Bundle bundle = null;
        Map<String, String> si_Map = null;
        LogsOut.v(TAG, "邮箱注册url=" + pUrlTrue + ";第一次重试=" + index);
        Response response = null;

        try {

            // execute() blocks until the reply arrives, so this must run off the main thread, as
            // toConnectForPostV4 arranges. A null pUrlTrue (index out of range) makes
            // Request.Builder.url throw, which ends in the final catch with error_unknow.
            response = OkHttpUtils.getInstance().getOkHttpClient().newCall(
                            new Request.Builder()
                                    .url(pUrlTrue)
                                    .headers(addConnectHeadOkhttp())
                                    .post(addConnectBodyOkhttp(loginUserInfo))
                                    .build()
                    )
                    .execute();

            int responseCode = response.code();
            LogsOut.v(TAG, "返回码码 =" + responseCode);

            // The body can be read only once, and it is parsed before the status is checked. So a
            // non-JSON body, even with a 200 status, goes to the JSON catch and the status code is
            // never reported.
            String result = response.body().string();
            getOkhttpConnectHeader200(response);
            si_Map = getConnectBody200(result);
            LogsOut.v(TAG, "返回体：" + result);

            // Each recognised status is forwarded unchanged as msg.what with only the index
            // attached; the handler gives these codes their meaning.
            if (responseCode == 200) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 200;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            } else if (responseCode == 430) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 430;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            } else if (responseCode == 431) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 431;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            } else if (responseCode == 451) {
                // Only the 451 reply carries a duration: "60" becomes 60, and an absent or blank
                // value stays 0. A non-numeric value makes Integer.valueOf throw
                // NumberFormatException, which lands in the final catch as 1110 with error_unknow.
                int duration_aut = 0;
                if (si_Map != null) {
                    String duaut = si_Map.get("duration_aut");
                    if (!StringUtils.isTrimEmpty(duaut)) {
                        duration_aut = Integer.valueOf(duaut).intValue();
                    }
                }
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 451;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    bundle.putInt("duration_aut", duration_aut);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            } else if (responseCode == 532) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 532;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 531) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 531;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 452) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 452;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 432) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 432;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 454) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 454;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 453) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 453;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 455) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 455;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 456) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 456;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 458) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 458;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 530) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 530;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }

            } else if (responseCode == 533) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 533;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            } else if (responseCode == 411) {
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 411;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            } else if (responseCode == 500) {
                //服务器内部错误
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 500;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            } else {
                // Any status not listed above, for example 404, is reported as 500, so the handler
                // cannot tell it apart from a real server error.
                if (mHandler != null) {
                    msg = mHandler.obtainMessage();
                    msg.what = 500;
                    bundle = new Bundle();
                    bundle.putInt("index", index);
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }
        } catch (ConnectTimeoutException e) {
            //请求超时
            e.printStackTrace();
            // Errors are reported as what 1110 with a string resource id under "resid".
            // ConnectTimeoutException and UnsupportedEncodingException are both IOException
            // subclasses, so their catches must stay above the IOException catch or they would
            // never be reached.
            if (mHandler != null) {
                msg = mHandler.obtainMessage();
                msg.what = 1110;
                bundle = new Bundle();
                bundle.putInt("index", index);
                bundle.putInt("resid", R.string.error_exception_timeout);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (mHandler != null) {
                msg = mHandler.obtainMessage();
                msg.what = 1110;
                bundle = new Bundle();
                bundle.putInt("index", index);
                bundle.putInt("resid", R.string.error_exception_encoding);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        } catch (IOException e) {  //网络异常IOExcetpion
            e.printStackTrace();
            if (mHandler != null) {
                msg = mHandler.obtainMessage();
                msg.what = 1110;
                bundle = new Bundle();
                bundle.putInt("index", index);
                bundle.putInt("resid", R.string.error_exception_io);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            if (mHandler != null) {
                msg = mHandler.obtainMessage();
                msg.what = 1110;
                bundle = new Bundle();
                bundle.putInt("index", index);
                bundle.putInt("resid", R.string.error_exception_json);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mHandler != null) {
                msg = mHandler.obtainMessage();
                msg.what = 1110;
                bundle = new Bundle();
                bundle.putInt("index", index);
                bundle.putInt("resid", R.string.error_unknow);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        } finally {
            // Closing releases the connection whichever path was taken; a failure while closing is
            // only printed, so it cannot replace a message already sent.
            try {
                if (response != null) {
                    response.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * 判断网络是否连接
     */
    private boolean isConnectingToInternet() {
        // Returns true as soon as any network reports CONNECTED. This only checks link state, not
        // whether the server is reachable; a missing service or info array counts as offline.
        ConnectivityManager connectivity = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * removeCallbacksAndMessages(null) clears every pending message and callback queued on this
     * Handler, including ones posted by other code. Nulling the field afterwards stops the
     * worker's later sends, because each of them checks for null first.
     */
    public void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mThread != null && mThread.isAlive()) {
            mThread.interrupt();
            mThread = null;
        }
    }

    /**
     * Always posts 20999 first, then either starts the worker or posts what 0 when no network is
     * connected; both messages carry the same index. The network call itself never runs on the
     * calling thread.
     */
    public void toConnectForPostV4(int index) {
        //开始等待请求
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = 20999;
            Bundle aB = new Bundle();
            aB.putInt("index", index);
            msg.setData(aB);
            mHandler.sendMessage(msg);
        }

        if (isConnectingToInternet()) {

            // A previous worker is interrupted before being replaced. Interruption does not undo a
            // request already sent, so its result message may still arrive with its own index.
            if (mThread != null && mThread.isAlive()) {
                mThread.interrupt();
                mThread = null;
            }

            mThread = new Thread() {
                @Override
                public void run() {
                    String pUrlTrue = null;
                    String[] TrueUrl = Contant.getHttpPostUrlTrue();
                    // The index must be within the URL array's bounds, otherwise pUrlTrue stays
                    // null. Example: with two base URLs and index 1, the request goes to the
                    // second URL followed by "/v1/email/verificationCode".
                    if (TrueUrl != null && TrueUrl.length > index && index >= 0) {
                        new Base64Util();
                        pUrlTrue = TrueUrl[index]
                                + "/v1/email/verificationCode";
                    }
                    // Runs on the worker thread; all results go back through mHandler.
                    httpConnectPostData(index, pUrlTrue);
                }
            };
            mThread.start();
        } else {
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                Bundle aB = new Bundle();
                aB.putInt("index", index);
                msg.setData(aB);
                mHandler.sendMessage(msg);
            }
        }
    }
}
