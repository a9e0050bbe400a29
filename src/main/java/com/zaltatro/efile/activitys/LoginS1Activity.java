/*
 * Collects account data from the two login layouts, sends it as one of several account requests,
 * and on success hands over to the home screen. Each request keeps its AccountInfo in a field and
 * has an int overload that sends it to one account URL. The failure callbacks give that index to
 * retryOrRefuse, which either calls the overload again with the next index or shows the refusal
 * from the matching code table. Activation, trial, login and registration successes all end in
 * loginSuccessful; a reset returns to the e-mail login panel and a renewal logs in again.
 */
package com.zaltatro.efile.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.handler.CodeRenewHandler;
import com.zaltatro.efile.controls.handler.DeviceActivateHandler;
import com.zaltatro.efile.controls.handler.EmailActivateHandler;
import com.zaltatro.efile.controls.handler.EmailCodeHandler;
import com.zaltatro.efile.controls.handler.EmailResetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.handler.PromoteHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.httppost.HttpPostCodeRenew;
import com.zaltatro.efile.controls.httppost.HttpPostDeviceActive;
import com.zaltatro.efile.controls.httppost.HttpPostEmailActivate;
import com.zaltatro.efile.controls.httppost.HttpPostEmailCode;
import com.zaltatro.efile.controls.httppost.HttpPostEmailReset;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostPromote;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.controls.interfaces.ICodeRenew;
import com.zaltatro.efile.controls.interfaces.IDeviceActivate;
import com.zaltatro.efile.controls.interfaces.IEmailActivate;
import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.interfaces.IPromote;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.account.PromoteInfo;
import com.zaltatro.efile.databinding.ActivityLoginMainBinding;
import com.zaltatro.efile.databinding.LoginingBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.PromoteDialog;

import java.util.function.IntConsumer;

/**
 * 登录/激活 (route /jtv/login): the screen the app opens without a stored account. Extra isStartByUser: false when
 * the account was taken over elsewhere.
 * First layout logining: activation code (btnActivate), the account screen (btnLogin), QR login (btQr), the
 * device's SN. Layout activity_login_main, its panels by currLoginViewType: 1 activation code, 2 e-mail login,
 * 3 e-mail registration (verification code, promote code), 4 password retrieval, 5 renew the e-mail account with a
 * code; QR login (btQrcode) and the one-day trial (btnTest, a device activation, shown when the update info offers
 * day1). Every request tries each account URL in turn; the last refusal is shown with its message and code.
 * On success the account is saved (what the welcome gate and the player read) and the home opens.
 */
public class LoginS1Activity extends BaseActivity implements DtvMsgWhat, ICodeActivate, IDeviceActivate, ILogin,
        IEmailActivate, IEmailCode, IEmailReset, IPromote, ICodeRenew {
    private static final String TAG = "LoginS1Activity";
    /**
     * The panel values are ordered: onBackPressed sends any panel above VIEW_EMAIL_LOGIN back to
     * the e-mail login panel.
     */
    static final int VIEW_ACTIVE = 1;
    static final int VIEW_EMAIL_LOGIN = 2;
    static final int VIEW_EMAIL_REGISTER = 3;
    static final int VIEW_EMAIL_RETRIEVE = 4;
    static final int VIEW_EMAIL_RENEW = 5;
    /**
     * Request code that onActivityResult checks before reading the QR token.
     */
    private static final int REQUEST_QR = 1;
    /** {code, message} of each refusal the handlers pass on, per request. */
    private static final int[][] ACTIVE_ERRORS = {{400, R.string.activecode_error_400}, {431, R.string.activecode_error_431},
            {441, R.string.activecode_error_441}, {442, R.string.activecode_error_442}, {443, R.string.activecode_error_443},
            {444, R.string.activecode_error_444}, {501, R.string.activecode_error_501}, {502, R.string.activecode_error_502},
            {503, R.string.activecode_error_503}};
    /**
     * Each row pairs a server code with its message string; retryOrRefuse passes the whole table
     * to showRefusal with the failing code.
     */
    private static final int[][] DEVICE_ERRORS = {{400, R.string.deviceactive_error_400}, {431, R.string.deviceactive_error_431},
            {501, R.string.deviceactive_error_501}, {502, R.string.deviceactive_error_502}, {503, R.string.deviceactive_error_503}};
    /**
     * Package-visible: HomeS1Activity shows its own login refusals from this table.
     */
    static final int[][] LOGIN_ERRORS = {{400, R.string.login_error_400}, {431, R.string.login_error_431},
            {434, R.string.login_error_434}, {436, R.string.login_error_436}, {455, R.string.login_error_455},
            {501, R.string.login_error_501}, {502, R.string.login_error_502}, {503, R.string.login_error_503}};
    private static final int[][] EMAIL_ACTIVE_ERRORS = {{400, R.string.emailactive_error_400}, {431, R.string.emailactive_error_431},
            {435, R.string.emailactive_error_435}, {451, R.string.emailactive_error_451}, {501, R.string.emailactive_error_501},
            {502, R.string.emailactive_error_502}, {503, R.string.emailactive_error_503}};
    private static final int[][] EMAIL_CODE_ERRORS = {{400, R.string.emailcode_error_400}, {453, R.string.emailcode_error_453},
            {503, R.string.emailcode_error_503}};
    private static final int[][] EMAIL_RESET_ERRORS = {{400, R.string.emailreset_error_400}, {431, R.string.emailreset_error_431},
            {451, R.string.emailreset_error_451}, {501, R.string.emailreset_error_501}, {502, R.string.emailreset_error_502},
            {503, R.string.emailreset_error_503}};
    private static final int[][] PROMOTE_ERRORS = {{400, R.string.promote_error_400}, {431, R.string.promote_error_431}};
    private static final int[][] RENEW_ERRORS = {{441, R.string.renew_error_441}, {442, R.string.renew_error_442},
            {443, R.string.renew_error_443}, {444, R.string.renew_error_444}, {400, R.string.renew_error_400},
            {431, R.string.renew_error_431}, {434, R.string.renew_error_434}, {446, R.string.renew_error_446},
            {501, R.string.renew_error_501}, {502, R.string.renew_error_502}, {503, R.string.renew_error_503}};

    /**
     * showLogining and showLoginMain each set their binding and null the other, so a null binding
     * means the first layout is showing.
     */
    LoginingBinding loginingBinding;
    ActivityLoginMainBinding binding;
    /**
     * Each request's data is kept in its own field, so a retry at the next URL sends the same
     * values again.
     */
    private AccountInfo mCodeInfo;
    private AccountInfo mLoginInfo;
    private AccountInfo mEmailActiveInfo;
    private AccountInfo mResetInfo;
    private AccountInfo mRenewInfo;
    private AccountInfo mEmailCodeInfo;
    /**
     * The button whose countdown the next startCountDownTimer call drives.
     */
    private Button mEmailCodeButton;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again here: the setting may have changed since the app started.
        MyApplication.initAccountUrls(this);
        LogsOut.v(TAG, "isStartByUser=" + getIntent().getBooleanExtra("isStartByUser", false));
        // Every visit starts on the first layout, with the account screen one click away.
        showLogining();
        // The update info (the trial offer, the QR page) is fetched here: the home fetches it only after a login.
        new HttpPostUpdateCheck(this, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 127) {
                HttpPostUpdateCheck.setUpdateInfo((UpdateInfo) msg.obj);
                // With the first layout showing the binding is null; showLoginMain later reads the
                // stored info itself.
                if (binding != null) {
                    binding.setIsShowTest1Day(!StringUtils.isTrimEmpty(((UpdateInfo) msg.obj).getDay1()));
                }
            }
            return true;
        })).toLoginForPost(0);
    }

    private void showLogining() {
        loginingBinding = DataBindingUtil.setContentView(this, R.layout.logining);
        binding = null;
        loginingBinding.setIsShowCodeView(false);
        // The SN is shown with an empty code, the same call startEmailLogin uses for its sn.
        loginingBinding.snText.setText(Contant.getSnIdShow(this, ""));
        loginingBinding.versionText.setText(Contant.getAPKVersionShow(this));
        // The first layout's own code field feeds the same activation as the panel's field.
        loginingBinding.btnActivate.setOnClickListener(v -> startCodeActivate(loginingBinding.activeCodeEidt));
        loginingBinding.btnLogin.setOnClickListener(v -> showLoginMain(VIEW_EMAIL_LOGIN));
        // The QR button on both layouts opens the same QR screen.
        loginingBinding.btQr.setOnClickListener(v -> startQrLogin());
    }

    /** The account screen at a panel. */
    void showLoginMain(int viewType) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_main);
        loginingBinding = null;
        binding.setCurrLoginViewType(viewType);
        // The QR button shows only when isPhone is false.
        binding.setIsShowQrbt(!isPhone());
        binding.setIsHideEmailLogin(isAlphaplayLauncher());
        // Reads the stored update info, so the trial button appears even when the check answered
        // before this layout existed.
        binding.setIsShowTest1Day(HttpPostUpdateCheck.getUpdateInfo() != null
                && !StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getDay1()));
        binding.versionText.setText(Contant.getAPKVersionShow(this));
        // The two icons switch between the activation and e-mail login panels without leaving the
        // layout.
        binding.ivRegActive.setOnClickListener(v -> binding.setCurrLoginViewType(VIEW_ACTIVE));
        binding.ivRegEmail.setOnClickListener(v -> binding.setCurrLoginViewType(VIEW_EMAIL_LOGIN));
        binding.btnActivate.setOnClickListener(v -> startCodeActivate(binding.activeCodeEidt));
        binding.btEmailLoginLogin.setOnClickListener(v -> startEmailLogin());
        binding.btEmailToregister.setOnClickListener(v -> binding.setCurrLoginViewType(VIEW_EMAIL_REGISTER));
        binding.btEmailLoginToretrieve.setOnClickListener(v -> binding.setCurrLoginViewType(VIEW_EMAIL_RETRIEVE));
        binding.btEmailTorenew.setOnClickListener(v -> {
            // The renew panel shows the e-mail saved by the last startEmailLogin, and
            // startEmailRenew sends that same name.
            binding.tvEmailRenewName.setText(binding.getCurrLoginEmailName());
            binding.setCurrLoginViewType(VIEW_EMAIL_RENEW);
        });
        // Registration and retrieval share the code request and differ only in their field, button
        // and action key.
        binding.btEmailVercode.setOnClickListener(v -> startEmailCode(binding.etEmailName, binding.btEmailVercode, AccountInfo.KEY_REGISTER));
        binding.btEmailRegist.setOnClickListener(v -> startEmailRegister());
        binding.btMailRetrieveVercode.setOnClickListener(v -> startEmailCode(binding.etMailRetrieveName, binding.btMailRetrieveVercode, AccountInfo.KEY_RESET));
        binding.btMailRetrieveSure.setOnClickListener(v -> startEmailReset());
        binding.btEmailRenew.setOnClickListener(v -> startEmailRenew());
        binding.btQrcode.setOnClickListener(v -> startQrLogin());
        // The trial button asks for a device activation without any field from the user.
        binding.btnTest.setOnClickListener(v -> startDeviceActivate());
    }

    @Override
    public void onBackPressed() {
        // Example: on the retrieve panel (4), back goes to the e-mail login panel. On panel 1 or 2
        // it goes to the first layout, and on the first layout it leaves the screen.
        if (binding != null && binding.getCurrLoginViewType() != null && binding.getCurrLoginViewType() > VIEW_EMAIL_LOGIN) {
            binding.setCurrLoginViewType(VIEW_EMAIL_LOGIN);
        } else if (binding != null) {
            showLogining();
        } else {
            super.onBackPressed();
        }
    }

    private static String text(EditText editText) {
        // Null text gives an empty string and all input is trimmed, so a code of spaces counts as
        // empty.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * After a failed request: sends it again to the next account URL (true), or after the last one shows the refusal
     * (false).
     */
    private boolean retryOrRefuse(int indexUrl, IntConsumer retry, int title, int[][] errors, int errorCode) {
        // The loading dialog is closed on every failure, whether a retry follows or not.
        MyLoadingDialog.dismiss();
        String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // Example with two account URLs: a failure at index 0 sends again at 1, and a failure at 1
        // fails the check 2 < 2 and shows the refusal. A null list shows it at once. Every request
        // here uses the account URLs.
        if (urls != null && indexUrl + 1 < urls.length) {
            retry.accept(indexUrl + 1);
            return true;
        }
        // whatFor 0 is passed for every refusal on this screen.
        showRefusal(0, title, errors, errorCode);
        // false lets the caller act after the last refusal, as emailCodeFail does with its
        // countdown.
        return false;
    }

    /** Saves what the welcome gate, the player and the settings read of a new account, then opens the home. */
    private void loginSuccessful(AccountSuccessInfo info) {
        MyLoadingDialog.dismiss();
        if (info != null) {
            // Each value is saved only when present, so a missing one leaves what was stored
            // before.
            if (!StringUtils.isTrimEmpty(info.getSn())) {
                MySharedPreferences.saveStringSec(this, "register_eidt1", info.getSn());
            }
            if (!StringUtils.isTrimEmpty(info.getEmail())) {
                MySharedPreferences.saveStringSec(this, "email_name", info.getEmail());
            }
            // A registration time must be positive, while any nonzero expiry, negative too, is
            // saved.
            if (info.getRegTime() > 0) {
                MySharedPreferences.saveLongValue(this, "regTimeLong", info.getRegTime());
            }
            if (info.getExpTime() != 0) {
                MySharedPreferences.saveLongValue(this, "expTimeLong", info.getExpTime());
            }
            if (!StringUtils.isTrimEmpty(info.getToken_value())) {
                SeparateS1Product.setToken(info.getToken_value());
            }
        }
        // The login time is saved even when info is null.
        MySharedPreferences.saveLongValue(this, "login_timestamp", System.currentTimeMillis());
        Intent intent = new Intent(this, HomeS1Activity.class);
        // This flag makes the home run the update check after its live list loads.
        intent.putExtra("ischeckupdate", true);
        startActivity(intent);
        // Finishing here keeps back on the home from returning to this screen.
        finish();
    }

    // ---- activation by code ----
    private void startCodeActivate(EditText codeEdit) {
        String code = text(codeEdit);
        // An empty code stops here with a toast, before any request or stored info.
        if (StringUtils.isTrimEmpty(code)) {
            ToastUtils.showLong(R.string.email_toast_errorcode);
            return;
        }
        mCodeInfo = new AccountInfo();
        mCodeInfo.setActiveCode(code);
        // The sn is derived from the entered code, unlike e-mail login, which passes an empty
        // code.
        mCodeInfo.setSn(Contant.getSnId(this, code));
        startCodeActivate(0);
    }

    /**
     * Sends the stored mCodeInfo, so a retry never rereads the field.
     */
    private void startCodeActivate(int indexUrl) {
        new HttpPostCodeActive(this, new CodeActivateHandler(this), mCodeInfo).toActivateForPost(indexUrl);
    }

    @Override
    public void activeSuccess(int days, AccountSuccessInfo info) {
        LogsOut.v(TAG, "激活成功,days=" + days);
        loginSuccessful(info);
    }

    @Override
    public void activeFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "激活失败indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        // Method reference to the int overload, so retries resend mCodeInfo.
        retryOrRefuse(indexUrl, this::startCodeActivate, R.string.dialog_title_error_activate, ACTIVE_ERRORS, errorCode);
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        MyLoadingDialog.dismiss();
        // Network errors only toast: there is no retry at the next URL and no stored progress is
        // cleared.
        ToastUtils.showLong(R.string.toast_network_connect_error);
    }

    // ---- one-day trial: activation by device ----
    private void startDeviceActivate(int indexUrl) {
        // Built fresh from the device on every attempt; no field is kept.
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setId(Contant.getDeviceId(this));
        info.setSubID(Contant.getSubId(this));
        info.setDes(Contant.getDeviceDes());
        info.setDetail(Contant.getDeviceInfo(this));
        new HttpPostDeviceActive(this, new DeviceActivateHandler(this), info).toActivateForPost(indexUrl);
    }

    private void startDeviceActivate() {
        startDeviceActivate(0);
    }

    @Override
    public void iDeviceActiveSuccess(int days, AccountSuccessInfo info) {
        LogsOut.v(TAG, "设备激活成功,days=" + days);
        loginSuccessful(info);
    }

    @Override
    public void iDeviceActiveFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "设备激活失败indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        // Retries build the device info again, since the int overload takes no stored field.
        retryOrRefuse(indexUrl, this::startDeviceActivate, R.string.dialog_title_error_activate, DEVICE_ERRORS, errorCode);
    }

    // ---- e-mail login (and the QR login's token) ----
    private void startEmailLogin() {
        String email = text(binding.etMailLoginName);
        String pwd = text(binding.etMailLoginPwd);
        // The e-mail is checked before the password, so a bad address hides a missing password.
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showLong(R.string.email_toast_erroremail);
            return;
        }
        if (StringUtils.isTrimEmpty(pwd)) {
            ToastUtils.showLong(R.string.email_toast_errorpwd);
            return;
        }
        // Stored in the binding so the renew panel can show and send this e-mail.
        binding.setCurrLoginEmailName(email);
        binding.setCurrLoginEmailPwd(pwd);
        mLoginInfo = new AccountInfo();
        mLoginInfo.setEmail(email);
        mLoginInfo.setPassword(pwd);
        mLoginInfo.setSn(Contant.getSnId(this, ""));
        startLogin(0, mLoginInfo);
    }

    /**
     * Shared by e-mail login, QR login and the login after a renewal; each caller supplies its own
     * AccountInfo.
     */
    private void startLogin(int indexUrl, AccountInfo info) {
        new HttpPostLogin(this, new LoginHandler(this), info).toLoginForPost(indexUrl);
    }

    @Override
    public void loginSuccess(int days, AccountSuccessInfo info) {
        LogsOut.v(TAG, "登录成功,days=" + days);
        // Only a login with a password stores it; the QR login's info holds just a token, so no
        // password is saved then.
        if (mLoginInfo != null && !StringUtils.isTrimEmpty(mLoginInfo.getPassword())) {
            MySharedPreferences.saveStringSec(this, "email_pwd", mLoginInfo.getPassword());
        }
        loginSuccessful(info);
    }

    @Override
    public void loginFail(int indexUrl, int errorCode, AccountInfo info) {
        LogsOut.v(TAG, "登录失败indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        // The lambda keeps the info from this callback, so the retry sends it unchanged to the
        // next URL.
        retryOrRefuse(indexUrl, i -> startLogin(i, info), R.string.dialog_title_error_login, LOGIN_ERRORS, errorCode);
    }

    private void startQrLogin() {
        startActivityForResult(new Intent(this, QRCodeActivity.class), REQUEST_QR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QR screen has exchanged the token and saved it as qr_token: log in with it.
        if (requestCode == REQUEST_QR && resultCode == RESULT_OK && Contant.isLoginByQR(this)) {
            mLoginInfo = new AccountInfo();
            // Reads qr_token with an empty default and sends it as the only field of mLoginInfo.
            mLoginInfo.setToken(MySharedPreferences.getStringSec(this, "qr_token", ""));
            startLogin(0, mLoginInfo);
        }
    }

    // ---- e-mail verification code (registration, password retrieval) ----
    private void startEmailCode(EditText emailEdit, Button codeButton, String action) {
        String email = text(emailEdit);
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showLong(R.string.email_toast_erroremail);
            return;
        }
        mEmailCodeButton = codeButton;
        mEmailCodeInfo = new AccountInfo();
        mEmailCodeInfo.setAction(action);
        mEmailCodeInfo.setEmail(email);
        // The button is disabled and the 60-second countdown started before the request, so repeat
        // clicks cannot send another code during the wait.
        codeButton.setEnabled(false);
        startCountDownTimer(60);
        startEmailCode(0);
    }

    private void startEmailCode(int indexUrl) {
        new HttpPostEmailCode(this, new EmailCodeHandler(this), mEmailCodeInfo).toActivateForPost(indexUrl);
    }

    private void startCountDownTimer(int second) {
        // Any running countdown is stopped first, so two timers never drive a button at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A final copy, so this timer always updates the button it started with even if
        // mEmailCodeButton changes.
        final Button button = mEmailCodeButton;
        // Example: 60 seconds gives 60000 ms in ticks of 1000 ms; integer division shows whole
        // seconds left, such as (59).
        countDownTimer = new CountDownTimer(second * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(getResources().getText(R.string.email_button_sendmail) + "(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(R.string.email_button_sendmail);
            }
        }.start();
    }

    @Override
    public void emailCodeSuccess() {
        MyLoadingDialog.dismiss();
        // The countdown started on click keeps running after the success.
        ToastUtils.showLong(R.string.email_sendcode_success);
    }

    @Override
    public void emailCodeFail(int indexUrl, int errorCode, int time) {
        LogsOut.v(TAG, "邮箱验证码失败indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        // A retry at the next URL keeps the running countdown.
        if (retryOrRefuse(indexUrl, this::startEmailCode, R.string.show_info, EMAIL_CODE_ERRORS, errorCode)) {
            return;
        }
        // 453: wait the time the server gives before the next code; otherwise the button comes back at once.
        if (errorCode == 453) {
            // time is in seconds, like the 60 used for a sent code.
            startCountDownTimer(time);
        } else if (countDownTimer != null) {
            countDownTimer.cancel();
            // cancel does not call onFinish, so it is called here to enable the button and reset
            // its text.
            countDownTimer.onFinish();
        }
    }

    // ---- e-mail registration (with promote code) ----
    private void startEmailRegister() {
        String email = text(binding.etEmailName);
        String pwd = text(binding.etEmailPwd);
        String vercode = text(binding.etEmailVercode);
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showLong(R.string.email_toast_erroremail);
            return;
        }
        // The password must also equal the confirmation field.
        if (StringUtils.isTrimEmpty(pwd) || !pwd.equals(text(binding.etEmailPwdCheck))) {
            ToastUtils.showLong(R.string.email_toast_errorpwd);
            return;
        }
        if (StringUtils.isTrimEmpty(vercode)) {
            ToastUtils.showLong(R.string.email_toast_errorvercode);
            return;
        }
        mEmailActiveInfo = new AccountInfo();
        mEmailActiveInfo.setEmail(email);
        mEmailActiveInfo.setPassword(pwd);
        mEmailActiveInfo.setVercode(vercode);
        // Phone, user name, referrer and promote code are optional and may be sent empty.
        mEmailActiveInfo.setPhone(text(binding.etEmailPhone));
        mEmailActiveInfo.setUserName(text(binding.etEmailUsername));
        mEmailActiveInfo.setReferrer(text(binding.etEmailRecommed));
        mEmailActiveInfo.setPromoteCode(text(binding.etEmailPromotecode));
        // A promote code is checked first; registration follows once it is accepted.
        if (StringUtils.isTrimEmpty(mEmailActiveInfo.getPromoteCode())) {
            startEmailActivate(0);
        } else {
            startPromote(0);
        }
    }

    private void startPromote(int indexUrl) {
        // Only the promote code is sent; the rest of mEmailActiveInfo waits for registration.
        new HttpPostPromote(this, new PromoteHandler(this), mEmailActiveInfo.getPromoteCode()).toPromoteForPost(indexUrl);
    }

    @Override
    public void promoteSuccess(PromoteInfo info) {
        MyLoadingDialog.dismiss();
        PromoteDialog promoteDialog = new PromoteDialog(this);
        promoteDialog.setTitle(info.getDes());
        promoteDialog.show();
        // Registration goes on right after the dialog is shown, without waiting for it to close.
        startEmailActivate(0);
    }

    @Override
    public void promoteFail(int errorCode, int indexUrl, PromoteInfo info) {
        LogsOut.v(TAG, "促销码失败indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        // A final refusal stops here, so registration never runs with a refused code.
        retryOrRefuse(indexUrl, this::startPromote, R.string.dialog_title_error_activate, PROMOTE_ERRORS, errorCode);
    }

    private void startEmailActivate(int indexUrl) {
        new HttpPostEmailActivate(this, new EmailActivateHandler(this), mEmailActiveInfo).toActivateForPost(indexUrl);
    }

    @Override
    public void emailActiveSuccess(long days, AccountSuccessInfo info) {
        LogsOut.v(TAG, "邮箱注册成功,days=" + days);
        // The registered password is saved like an e-mail login's.
        MySharedPreferences.saveStringSec(this, "email_pwd", mEmailActiveInfo.getPassword());
        loginSuccessful(info);
    }

    @Override
    public void emailActiveFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "邮箱注册失败indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        // Retries go to the next account URL with the same mEmailActiveInfo.
        retryOrRefuse(indexUrl, this::startEmailActivate, R.string.dialog_title_error_activate, EMAIL_ACTIVE_ERRORS, errorCode);
    }

    // ---- password retrieval ----
    private void startEmailReset() {
        String email = text(binding.etMailRetrieveName);
        String pwd = text(binding.etMailRetrievePwd);
        String vercode = text(binding.etMailRetrieveVercode);
        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showLong(R.string.email_toast_erroremail);
            return;
        }
        if (StringUtils.isTrimEmpty(pwd)) {
            ToastUtils.showLong(R.string.email_toast_errorpwd);
            return;
        }
        if (StringUtils.isTrimEmpty(vercode)) {
            ToastUtils.showLong(R.string.email_toast_errorvercode);
            return;
        }
        mResetInfo = new AccountInfo();
        mResetInfo.setAction(AccountInfo.KEY_RESET);
        mResetInfo.setEmail(email);
        mResetInfo.setPassword(pwd);
        mResetInfo.setVercode(vercode);
        // mResetInfo is kept for retries and for filling the login panel on success.
        startEmailReset(0);
    }

    private void startEmailReset(int indexUrl) {
        new HttpPostEmailReset(this, new EmailResetHandler(this), mResetInfo).toResetForPost(indexUrl);
    }

    @Override
    public void emailResetSuccess() {
        MyLoadingDialog.dismiss();
        ToastUtils.showLong(R.string.email_reset_success);
        // After a reset the login panel is filled with the same e-mail, ready for the new
        // password.
        binding.etMailLoginName.setText(mResetInfo.getEmail());
        binding.setCurrLoginViewType(VIEW_EMAIL_LOGIN);
    }

    @Override
    public void emailResetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "重置密码失败indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        retryOrRefuse(indexUrl, this::startEmailReset, R.string.show_info, EMAIL_RESET_ERRORS, errorCode);
    }

    // ---- renew the e-mail account with a code ----
    private void startEmailRenew() {
        String code = text(binding.etMailRenew);
        if (StringUtils.isTrimEmpty(code)) {
            ToastUtils.showLong(R.string.email_toast_errorcode);
            return;
        }
        // mLoginInfo is left untouched here so the login after renewal can reuse it.
        mRenewInfo = new AccountInfo();
        mRenewInfo.setActiveCode(code);
        // The e-mail comes from the last e-mail login, not from a field on this panel.
        mRenewInfo.setEmail(binding.getCurrLoginEmailName());
        startEmailRenew(0);
    }

    private void startEmailRenew(int indexUrl) {
        new HttpPostCodeRenew(this, new CodeRenewHandler(this), mRenewInfo).toRenewForPost(indexUrl);
    }

    @Override
    public void renewSuccess(int expireDay, AccountSuccessInfo info) {
        LogsOut.v(TAG, "续费成功,expireDay=" + expireDay);
        MyLoadingDialog.dismiss();
        // The account is renewed: log in with it again.
        binding.setCurrLoginViewType(VIEW_EMAIL_LOGIN);
        // Logs in again with mLoginInfo, the data of the last login sent from this screen.
        startLogin(0, mLoginInfo);
    }

    @Override
    public void renewFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "续费失败indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        // The refusal title is the renew text, and retries go to the next account URL.
        retryOrRefuse(indexUrl, this::startEmailRenew, R.string.login_replace_renew, RENEW_ERRORS, errorCode);
    }

    @Override
    public void renewNetworkError() {
        // A renewal's network error gets the same toast as every other request.
        networkError();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops ticks that would otherwise update a button of a destroyed screen.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
