/*
 * Draws a login QR code and keeps it fresh. onCreate asks the server for the time, and either
 * outcome of that request ends in setQr, which encodes the token with the seconds, schedules
 * itself again 60 s later on the main-thread handler and starts a token exchange. When a
 * time-stamp or exchange request fails, the next account URL is tried by index until the list is
 * used up. After that comes the fallback: the device clock for the time, or an error under the
 * code. The one refresh runnable is the only state shared between rounds; setQr and onDestroy both
 * remove it, so at most one is ever pending.
 */
package com.zaltatro.efile.activitys;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.TimeStampHandler;
import com.zaltatro.efile.controls.handler.TokenExchangeHandler;
import com.zaltatro.efile.controls.httppost.HttpPostTimeStamp;
import com.zaltatro.efile.controls.httppost.HttpPostTokenExchange;
import com.zaltatro.efile.controls.interfaces.ITimeStamp;
import com.zaltatro.efile.controls.interfaces.ITokenExchange;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.QRCodeUtil;

/**
 * 扫码登录 (route /ivplayer/settingqrcode; layout settings_main_qrcode: iv_qrcode, tv_qrcode_tips): shows the QR code
 * a phone scans to log this device in, as FragmentMy2.setQr builds it: the update info's qrurl + "?type=1&lid=" +
 * the encrypted "token;seconds" (seconds from the server's time stamp, else the device's clock), renewed every
 * 60 s (no code before the update info has arrived: the first renewal after it draws one). Each time, the token is
 * offered for exchange; once the server gives a new one it is saved as qr_token and the screen returns RESULT_OK
 * (the login screen then logs in with it). A refusal is shown under the code.
 */
public class QRCodeActivity extends BaseActivity implements DtvMsgWhat, ITimeStamp, ITokenExchange {
    private static final String TAG = "QRCodeActivity";
    private static final long REFRESH_MILLIS = 60 * 1000;
    private ImageView ivQrcode;
    private TextView tvTips;
    /**
     * Bound to the main looper so the refresh runs on the UI thread, where setQr touches views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each timed round restarts from URL index 0. It is kept as one field so removeCallbacks can
     * find this same instance.
     */
    private final Runnable refresh = () -> startTimeStamp(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main_qrcode);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvTips = findViewById(R.id.tv_qrcode_tips);
        tvTips.setText(R.string.qrcode_tips);
        // First round; the image appears only once a time-stamp callback reaches setQr.
        startTimeStamp(0);
    }

    private void startTimeStamp(int indexUrl) {
        // The answer comes back through TimeStampHandler to iTimeStampSuccess or iTimeStampFail,
        // carrying the same indexUrl.
        new HttpPostTimeStamp(this, new TimeStampHandler(this)).toConnectForPost(indexUrl);
    }

    private void setQr(String seconds) {
        // Token and seconds are joined by ";" before encryption, e.g. token "abc" and seconds
        // "1234" give "abc;1234".
        String id = Contant.encrypt(Contant.KEY_QR, SeparateS1Product.getToken() + ";" + seconds);
        UpdateInfo updateInfo = HttpPostUpdateCheck.getUpdateInfo();
        // With no update info no image is set, but the refresh and exchange below still run, so a
        // later round can draw the code.
        if (updateInfo != null) {
            String qrUrl = updateInfo.getQrurl() + "?type=1&lid=" + id;
            LogsOut.v(TAG, "链接：" + qrUrl);
            // The bitmap is square, its side being the dimension resource in pixels.
            int size = getResources().getDimensionPixelSize(R.dimen.y800);
            Bitmap qr = QRCodeUtil.createQRCodeBitmap(qrUrl, size, size, "UTF-8", "H", null, Color.BLACK, Color.WHITE, null, 0.2F, null);
            ivQrcode.setImageBitmap(qr);
        }
        // Removing before posting keeps a single pending refresh even when setQr is reached twice
        // within 60 s.
        mHandler.removeCallbacks(refresh);
        mHandler.postDelayed(refresh, REFRESH_MILLIS);
        // Every round also starts a token exchange from URL index 0.
        new HttpPostTokenExchange(this, new TokenExchangeHandler(this)).toConnectForPost(0);
    }

    @Override
    public void iTimeStampSuccess(String timeStamp) {
        setQr(timeStamp);
    }

    @Override
    public void iTimeStampFail(int indexUrl) {
        String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // With 3 URLs, failures at index 0 and 1 retry at 1 and 2, and a failure at 2 falls back
        // to the device clock in whole seconds.
        if (urls != null && indexUrl + 1 < urls.length) {
            startTimeStamp(indexUrl + 1);
        } else {
            setQr(String.valueOf(System.currentTimeMillis() / 1000));
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        // Only the tip text changes; the scheduled refresh keeps running.
        tvTips.setText(R.string.toast_network_connect_error);
    }

    @Override
    public void iTokenExchangeSuccess() {
        LogsOut.v(TAG, "扫码登录成功");
        MySharedPreferences.saveStringSec(this, "qr_token", SeparateS1Product.getToken());
        setResult(RESULT_OK);
        // finish leads to onDestroy, which cancels the pending refresh.
        finish();
    }

    @Override
    public void iTokenExchangeFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "更换token失败：index=" + indexUrl + ";error:" + errorCode);
        String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // Same walk over the URL list as for the time stamp; no message is shown until the last
        // URL has failed.
        if (urls != null && indexUrl + 1 < urls.length) {
            new HttpPostTokenExchange(this, new TokenExchangeHandler(this)).toConnectForPost(indexUrl + 1);
            return;
        }
        String message;
        String code;
        switch (errorCode) {
            case 401:
                message = getString(R.string.tokenexchange_error_401);
                // The resource's number is appended as decimal digits, e.g. an error_code of "07"
                // parses to 7 and gives "-0x4017".
                code = "-0x401" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                break;
            case 461:
                message = getString(R.string.tokenexchange_error_461);
                code = "-0x461" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                break;
            case 1110:
                message = getString(R.string.error_activate_exception);
                code = "-0x0000001";
                break;
            default:
                message = getString(R.string.error_unknow);
                code = "-0x0000000";
                break;
        }
        // The scan hint stays, with the refusal and its code on a second line; the image and its
        // refresh are left as they are.
        tvTips.setText(getString(R.string.qrcode_tips) + "\n" + message + " code:" + code);
    }

    @Override
    protected void onDestroy() {
        // Stops a new round from starting after the screen is gone.
        mHandler.removeCallbacks(refresh);
        super.onDestroy();
    }
}
