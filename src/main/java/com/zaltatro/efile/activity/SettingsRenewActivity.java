/*
 * Renewal screen that shows the stored activation time and expiry day and sends an activation code
 * to renew. The confirm button builds a LoginUserInfo from the typed code and posts it through
 * HttpPostActive, starting at URL index 0. ActivateHandler reports the outcome back to this
 * activity through the ActivateInterface callbacks below. The success callbacks read the
 * preferences again to refresh the text and show a toast, and toActiveAgain moves the request on
 * to the next URL index.
 */
package com.zaltatro.efile.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.handler.ActivateHandler;
import com.zaltatro.efile.activity.handler.ActivateInterface;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.data.login.LoginUserInfo;
import com.zaltatro.efile.databinding.SettingsMainRenewBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.HttpPostActive;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

/*
 * Settings
 * Renew
 * */
public class SettingsRenewActivity extends BaseActivity implements ActivateInterface, DtvMsgWhat {
    private static final String TAG = "SettingsRenewActivity:wqm";

    SettingsMainRenewBinding binding;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.settings_main_renew);
        initView();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    private void initView() {
        // The stored activation time is converted from UTC to local time before it fills the first
        // placeholder of settings_tv_time; the expiry day fills the second, and missing keys
        // become empty strings.
        SharedPreferences sp = this.getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        String activetime = sp.getString("activeTime", "");
        String expiredDay = sp.getString("expireDay", "");
        String activeTimeLocal = TimeUtils.utc2Local(activetime);

        binding.settingsTvRenew.setText(String.format(getResources().getString(R.string.settings_tv_time),activeTimeLocal, expiredDay));

        binding.settingsBtRenewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUserInfo userInfo = getLoginUserInfo();
                    if (userInfo != null) {
                       // Request type 3 is also the only type that emailRegisterFail turns into a
                       // dialog.
                       new HttpPostActive(SettingsRenewActivity.this,new ActivateHandler(SettingsRenewActivity.this),userInfo,3).toActivateForPost(0);
                    }
            }
        });
        binding.settingsBtRenewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Returns null after showing a toast when the code field is empty or only whitespace, so
     * callers send nothing. A stored email identifies the user; without one, an SN id derived from
     * the trimmed code is set instead.
     */
    private LoginUserInfo getLoginUserInfo() {
        LoginUserInfo userInfo=new LoginUserInfo();
        SharedPreferences sharedPreferences = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        Editable activecodeEditable = binding.settingsEtRenew.getText();
        if (activecodeEditable == null||StringUtils.isTrimEmpty(activecodeEditable.toString()) ) {
            ToastUtils.showLong(R.string.email_toast_errorcode);
            return null;
        }else {
            userInfo.setActivecode(activecodeEditable.toString().trim());
        }
        String email = sharedPreferences.getString("email_name", null);
        if (StringUtils.isTrimEmpty(email)) {
            String snid=Contant.getSnId(this,activecodeEditable.toString().trim());
            userInfo.setSnId(snid);
        }else {
            userInfo.setEmail(email);
        }
        userInfo.setApi(Contant.getClientInfo(this));
        return userInfo;
    }

    @Override
    public void showActiveSuccessToast(String expireDays) {
        LogsOut.v(TAG, "注册成功");
        SharedPreferences sp = this.getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        String activetime = sp.getString("activeTime", "");
        String expiredDay = sp.getString("expireDay", "");
        String activeTimeLocal = TimeUtils.utc2Local(activetime);

        binding.settingsTvRenew.setText(String.format(getResources().getString(R.string.settings_tv_time),activeTimeLocal, expiredDay));

        String msg1 = getResources().getString(R.string.toast_expireday);
        String msg2 = getResources().getString(R.string.login_activate_success);
        // For example, a stored expireDay of "30" gives the success text, a comma, the expiry
        // label and then "30".
        String msg = msg2 + "," + msg1 + sp.getString("expireDay", expireDays);
        Contant.makeTextString(this, msg, Toast.LENGTH_LONG);
    }

    @Override
    public void emailRegisterSuccess(String expireDays) {
        LogsOut.v(TAG, "邮箱续费成功emailRegisterSuccess");
        SharedPreferences sp = this.getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        String activetime = sp.getString("activeTime", "");
        String expiredDay = sp.getString("expireDay", "");
        String activeTimeLocal = TimeUtils.utc2Local(activetime);

        String msg=getResources().getText(R.string.settings_renewresult_tips) + "\n" + String.format(getResources().getString(R.string.settings_tv_time), activeTimeLocal, expiredDay);

        binding.settingsTvRenewResult.setText(msg);
        binding.settingsTvRenewResult.setVisibility(View.VISIBLE);
        String msg1 = getResources().getString(R.string.toast_expireday);
        String msg3 = getResources().getString(R.string.login_activate_success);
        String expitemsg = msg3 + "," + msg1 + sp.getString("expireDay", expireDays);
        Contant.makeTextString(this, expitemsg, Toast.LENGTH_LONG);
    }

    @Override
    public void emailRegisterFail(int type, int code) {
        // Other types are ignored. Codes 452, 454 and 459 have their own messages, and any other
        // code gets the generic activation error; the code itself is passed on as text.
        if (type == 3) {//要显示login界面对话框
            String msg2 = "";
            switch (code) {
                case 452:
                    msg2 = getString(R.string.email_452);
                    break;
                case 454:
                    msg2 = getString(R.string.email_454);
                    break;
                case 459:
                    msg2 = getString(R.string.email_459);
                    break;
                default:
                    msg2 = getString(R.string.dialog_title_error_activate);
                    break;
            }
            showLoginSelfDialog(R.drawable.error, "", msg2, "" + code, type);
        }
    }

    @Override
    public void showActiveTimeOutToast(String expireDay) {

        LogsOut.v(TAG, "激活码续费成功showActiveTimeOutToast");
        SharedPreferences sp = this.getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        String activetime = sp.getString("activeTime", "");
        String expiredDay = sp.getString("expireDay", "");
        String activeTimeLocal = TimeUtils.utc2Local(activetime);

        String msg=getResources().getText(R.string.settings_renewresult_tips) + "\n" + String.format(getResources().getString(R.string.settings_tv_time), activeTimeLocal, expiredDay);

        binding.settingsTvRenewResult.setText(msg);
        binding.settingsTvRenewResult.setVisibility(View.VISIBLE);

        String msg1 = getResources().getString(R.string.toast_expireday);
        String msg3 = getResources().getString(R.string.login_activate_success);
        String expitemsg = msg3 + "," + msg1 + sp.getString("expireDay", expireDay);
        Contant.makeTextString(this, expitemsg, Toast.LENGTH_LONG);

    }

    @Override
    public void dialogActiveAgain() {
        super.dialogActiveAgain();
        // The code field is read again, so a code edited after the failure is the one sent,
        // restarting at URL index 0.
        LoginUserInfo loginUserInfo = getLoginUserInfo();
        if (loginUserInfo != null) {
           new HttpPostActive(SettingsRenewActivity.this,new ActivateHandler(SettingsRenewActivity.this),loginUserInfo,3).toActivateForPost(0);
        }
    }

    @Override
    public void toActiveAgain(int type, int postUrlIndex) {//自动再次发送
        // The index is advanced before the bound check. With three URLs, a call with 1 posts to
        // index 2, and a call with 2 reaches 3 and stops with no request.
        postUrlIndex++;
        if (postUrlIndex >= Contant.getHttpPostUrlTrue().length) {
            return;
        }
        LoginUserInfo userInfo = getLoginUserInfo();
        if (userInfo != null) {
           // The caller's type is kept for the retry, unlike the button and dialog paths, which
           // always send 3.
           new HttpPostActive(this,new ActivateHandler(this),userInfo,type).toActivateForPost(postUrlIndex);

        }
    }

    @Override
    public void showActivateDialog(int type, int idString, int message, String errorcod) {
        // Both arguments are string resource ids and are resolved to text before the dialog is
        // built.
        String title = getString(idString);
        String message_str = getString(message);
        showActivateSelfDialog(R.drawable.error, title, message_str, errorcod);
    }

    @Override
    public void hiddenActiveDialog() {
        MyLoadingDialog.dismiss();
    }

}
