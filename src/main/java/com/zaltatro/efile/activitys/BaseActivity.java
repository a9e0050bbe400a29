/*
 * Gives every screen a common set of helpers. Dialogs built here report their outcome through
 * overridable no-op hooks (selfDialogYesClick, dialogActiveAgain, unlockSuccess, and the
 * index-only setScreenRate, setSubtitle and setAudioSwitch) or through a listener the caller
 * passes. Each kind of dialog is kept in one field, and showing a new one first dismisses the
 * previous one of that kind, so at most one of each is open. The track helpers turn a position in
 * a list shown to the user, which counts only tracks of one type, into the player's index among
 * all tracks, and back again. MODE_IS_TOUCH is static and rewritten by every screen's onCreate.
 */
package com.zaltatro.efile.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.BuildConfig;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.services.DeviceLockService;
import com.zaltatro.efile.activitys.services.RenewalService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogBtnListener;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.controls.update.UpdateInterface;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.clientReport.ClientReportInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.jointv.adapter.SortAdapter;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.HttpPostReport;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SelfDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Base of the app's screens: the build-flavor checks, the account checks, and the dialogs that
 * every screen shows (message, unlock, select, trailer, loading, error tips).
 */
public class BaseActivity extends AppCompatActivity implements UpdateInterface {
    private static final String TAG = "BaseActivity";

    /**
     * True on a touch device (phone or tablet, no D-pad); set when a screen is created.
     */
    public static boolean MODE_IS_TOUCH = false;

    /**
     * The request code passed with the storage permission request, so a screen's permission result
     * can be matched to it.
     */
    final int REQUEST_WRITE = 1;

    /**
     * Shared by showMySelfDialog, showLoginSelfDialog and showActivateSelfDialog, so showing any
     * of them replaces whichever is open.
     */
    private SelfDialog selfDialog;
    private AlertDialog menuDialog;
    private MySmDialog unlockDialog;
    private MySmDialog trailerDialog;

    /* ======================= build flavors ======================= */

    public static boolean isAlphaplay() {
        // Each flavor check compares BuildConfig.FLAVOR exactly and case-sensitively, so an
        // alphaplayTv build is not isAlphaplay.
        return "alphaplay".equals(BuildConfig.FLAVOR);
    }

    public static boolean isAlphaplayLauncher() {
        return "alphaplayLauncher".equals(BuildConfig.FLAVOR);
    }

    public static boolean isAlphaplayTv() {
        return "alphaplayTv".equals(BuildConfig.FLAVOR);
    }

    public static boolean isAlphaplayGoogle() {
        return "alphaplayGoogle".equals(BuildConfig.FLAVOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recomputed whenever any screen is created. Because it is static, code without an
        // activity can read the last value.
        MODE_IS_TOUCH = isPhone();
    }

    /**
     * 请求权限
     */
    public void requestPermission() {
        // Before Android 6 storage permissions are granted at install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions are requested when either is missing. When both are already
            // granted, nothing is shown.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]
                                {Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE);
            }
        }
    }

    /**
     * A phone or tablet: not a TV box and has a touch screen.
     */
    public boolean isPhone() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // TV mode counts as not a phone, even on hardware that reports a touchscreen.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return false;
        }
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    /**
     * True when no account is stored on this device; the user is told to activate first.
     */
    public boolean checkNoCode() {
        // Reads the key register_eidt1, which showErrorTipsDialog also shows as the account.
        String sn = MySharedPreferences.getStringSec(this, "register_eidt1", "");
        if (sn == null || sn.isEmpty()) {
            ToastUtils.showLong(R.string.base_no_account);
            return true;
        }
        return false;
    }

    /**
     * The stored account for a login: the QR token after a QR login, else e-mail, password and SN.
     */
    public AccountInfo getAccountInfo() {
        AccountInfo info = new AccountInfo();
        // After a QR login only the token is filled in. Otherwise the token stays unset and
        // e-mail, password and SN are used.
        if (Contant.isLoginByQR(this)) {
            info.setToken(MySharedPreferences.getStringSec(this, "qr_token", ""));
        } else {
            info.setEmail(MySharedPreferences.getStringSec(this, "email_name", ""));
            info.setPassword(MySharedPreferences.getStringSec(this, "email_pwd", ""));
            info.setSn(Contant.getSnId(this, ""));
        }
        return info;
    }

    /**
     * Forgets the account and the data loaded with it (before the login screen is opened).
     */
    public void clearData() {
        // The in-memory login and token are cleared first, then the loaded product data, then the
        // stored preferences.
        SeparateS1Product.setLoginSuccessInfo(null);
        SeparateS1Product.setToken(null);
        SeparateProduct.clearAllDate();
        JoinTvProduct.clearAllData();
        MySharedPreferences.clearAllDate(this);
    }

    /**
     * Starts the keep-alive service (after a successful login).
     */
    public void startRenewalService() {
        // When the service is already running it gets another start command rather than a second
        // instance.
        startService(new Intent(this, RenewalService.class));
    }

    public boolean isServiceWorked(String className) {
        return UpdateActivity.isServiceWorked(this, className);
    }

    /**
     * Sleep timer: the chosen time locks the device (DeviceLockService); "off" stops it.
     */
    public void startSleepActivity() {
        // The two arrays are parallel, so the index clicked picks both the label and its minutes.
        final String[] items = getResources().getStringArray(R.array.base_array_sleep);
        final int[] minutes = getResources().getIntArray(R.array.base_array_sleep_minutes);
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings_function_setTimer)
                .setItems(items, (dialog, which) -> {
                    Intent intent = new Intent(this, DeviceLockService.class);
                    // An entry of 0 or fewer minutes is the "off" entry and stops the lock
                    // service.
                    if (minutes[which] <= 0) {
                        stopService(intent);
                    } else {
                        // Minutes become milliseconds as a long, so 30 gives 1,800,000.
                        intent.putExtra("time", minutes[which] * 60 * 1000L);
                        startService(intent);
                    }
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /* ======================= message dialogs ======================= */

    /**
     * Shows a refusal in dialog whatFor: the message of its code in the table and the code "-0x<code><error_code>".
     */
    protected void showRefusal(int whatFor, int title, int[][] errors, int errorCode) {
        // Every row is scanned, so when a code appears twice the last match wins.
        String message = null;
        String messageCode = null;
        for (int[] error : errors) {
            if (error[0] == errorCode) {
                message = getString(error[1]);
                // This is string concatenation. Code 1005 with an error_code resource of "12"
                // gives "-0x100512".
                messageCode = "-0x" + errorCode + Integer.parseInt(getString(R.string.error_code));
            }
        }
        // Code 1110 always gets its fixed message and code, even when the table has a row for it.
        if (errorCode == 1110) {
            message = getString(R.string.error_activate_exception);
            messageCode = "-0x0000001";
        } else if (message == null) {
            message = getString(R.string.error_unknow);
            messageCode = "-0x0000000";
        }
        DialogMsg messageDialog = new DialogMsg();
        messageDialog.setIcon(R.drawable.error);
        messageDialog.setTitle(getString(title));
        messageDialog.setMessage(message);
        messageDialog.setMessageCode(messageCode);
        showMySelfDialog(whatFor, messageDialog);
    }

    /**
     * Message dialog; "yes" calls selfDialogYesClick(whatFor). With no message, the text for
     * whatFor is used (4 = leave the app, 7 = leave catch-up playback).
     */
    public void showMySelfDialog(int whatFor, DialogMsg msg) {
        LogsOut.v(TAG, "showMySelfDialog:" + whatFor + ";" + msg);
        // Without a message, whatFor values other than 4 and 7 get only the tips title, so the
        // body is empty or just the code.
        if (msg == null) {
            msg = new DialogMsg();
            switch (whatFor) {
                case 4:
                    msg.setTitle(getString(R.string.exit));
                    msg.setMessage(getString(R.string.dialog_exit_sure));
                    break;
                case 7:
                    msg.setTitle(getString(R.string.exit));
                    msg.setMessage(getString(R.string.base_exit_playback));
                    break;
                default:
                    msg.setTitle(getString(R.string.dialog_tips));
                    break;
            }
        }
        // Any dialog held in selfDialog is dismissed and forgotten first.
        stopSelfDialog();
        selfDialog = new SelfDialog(this);
        selfDialog.setIcon(msg.getIcon());
        selfDialog.setTitle(msg.getTitle());
        selfDialog.setMessage(messageWithCode(msg.getMessage(), msg.getMessageCode()));
        selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str), () -> {
            // The dialog is dismissed before the callback. The lambda reads the field, so
            // dismissing afterwards would close a new dialog that the callback opened.
            selfDialog.dismiss();
            selfDialogYesClick(whatFor);
        });
        // cancel() is used rather than dismiss() so that the cancel listener runs, which dialog 2
        // depends on.
        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), () -> selfDialog.cancel());
        // Dialog 2 is a refused login (home and player): Cancel or Back leaves it as OK does, to the login screen.
        selfDialog.setOnCancelListener(dialog -> {
            // For other dialogs, Cancel and Back only close the dialog.
            if (whatFor == 2) {
                selfDialogYesClick(whatFor);
            }
        });
        // The new dialog is built and kept even when the screen is finishing, but it is not shown.
        showSelfDialog();
    }

    /**
     * "Yes" of showMySelfDialog; screens override it.
     */
    public void selfDialogYesClick(int whatFor) {
    }

    /**
     * Information or error dialog with an OK button (icon 0 = none).
     */
    public void showLoginSelfDialog(int icon, String title, String msg, String code, int type) {
        LogsOut.v(TAG, "showLoginSelfDialog:" + title + ";" + msg + ";" + code + ";" + type);
        stopSelfDialog();
        selfDialog = new SelfDialog(this);
        selfDialog.setIcon(icon);
        selfDialog.setTitle(title);
        selfDialog.setMessage(messageWithCode(msg, code));
        selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str), () -> selfDialog.dismiss());
        showSelfDialog();
    }

    /**
     * Activation error dialog; "retry" calls dialogActiveAgain().
     */
    public void showActivateSelfDialog(int icon, String title, String msg, String code) {
        LogsOut.v(TAG, "showActivateSelfDialog:" + title + ";" + msg + ";" + code);
        stopSelfDialog();
        selfDialog = new SelfDialog(this);
        selfDialog.setIcon(icon);
        selfDialog.setTitle(title);
        selfDialog.setMessage(messageWithCode(msg, code));
        // As with "yes", the dialog is dismissed before the callback, so a dialog the callback
        // opens stays open.
        selfDialog.setYesOnclickListener(getString(R.string.base_retry), () -> {
            selfDialog.dismiss();
            dialogActiveAgain();
        });
        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), () -> selfDialog.dismiss());
        showSelfDialog();
    }

    /**
     * "Retry" of showActivateSelfDialog; screens override it.
     */
    public void dialogActiveAgain() {
    }

    /**
     * "Failed" with code "E1" gives "Failed code:E1". A null message with that code gives "
     * code:E1". A null or empty code leaves the message unchanged.
     */
    private String messageWithCode(String msg, String code) {
        String text = msg == null ? "" : msg;
        if (code != null && !code.isEmpty()) {
            text = text + " code:" + code;
        }
        return text;
    }

    private void stopSelfDialog() {
        if (selfDialog != null && selfDialog.isShowing()) {
            selfDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing.
        selfDialog = null;
    }

    private void showSelfDialog() {
        if (!isFinishing()) {
            selfDialog.show();
        }
    }

    /**
     * Plain dialog with an OK button.
     */
    public void showAlertDialog(String title, String msg) {
        // Not kept in a field, so each call opens a further dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /* ======================= loading dialog ======================= */

    /**
     * The app's one loading dialog; it always uses layout_progressdialog.
     */
    public void showLoadingDialog(Context context, String msg, int layoutRes) {
        MyLoadingDialog.show(context, msg);
    }

    public void setMessageLoadingDialog(int progress, String msg) {
        MyLoadingDialog.setMessage(progress, msg);
    }

    public void dismissLoadingDialog() {
        MyLoadingDialog.dismiss();
    }

    /**
     * Playback error: channel number and name, error code, app version and account.
     */
    public void showErrorTipsDialog(Context context, String number, String name, String code) {
        String versionName = BuildConfig.VERSION_NAME;
        // The account is the value under the same key that checkNoCode reads, or empty when none
        // is stored.
        String account = String.format("%s\b:\b%s", getResources().getString(R.string.account),
                MySharedPreferences.getStringSec(this, "register_eidt1", ""));
        // The channel's number and name are joined with a space.
        MyTipsDialog.showErrorDialog(context, number + " " + name, code, versionName, account);
    }

    /* ======================= parental lock ======================= */

    /**
     * Password dialog; on the right password listener.iUnlockSuccess(type, object) is called.
     */
    public void showUnlockDialog(int type_unlock, IDialogListener listener, Object object) {
        // The lock password is stored in this file under user_code. When none has been set, a
        // built-in default is used.
        SharedPreferences sharedPrefs = getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);

        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);

        TextView codeTV = layout.findViewById(R.id.codeTV);
        // Tapping codeTV opens the change-password dialog on top of this one.
        codeTV.setOnClickListener(v -> showChangeLockPasswordDialog(sharedPrefs));

        final EditText codeET = layout.findViewById(R.id.codeET);
        builder.setTitle(getResources().getString(R.string.dialog_input_password));

        builder.setContentView(layout);
        // confirm password
        builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The stored password is read on every click, so a change made through codeTV
                // applies to the next attempt.
                String pass = codeET.getText().toString();
                final String password = sharedPrefs.getString("user_code", "8888");

                if (pass.isEmpty()) {
                    ToastUtils.showLong(R.string.toast_password_null);// 密码不能为空
                    codeET.requestFocus();
                } else {
                    if (pass.equals(password)) {
                        // The caller's object is handed back unchanged. With no listener, the
                        // screen's unlockSuccess hook is called instead.
                        if (listener != null) {
                            listener.iUnlockSuccess(type_unlock, object);
                        } else {
                            unlockSuccess(type_unlock);
                        }
                        dialog.dismiss();
                    } else {
                        codeET.requestFocus();
                        ToastUtils.showLong(R.string.toast_password_error);// 密码错误
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Called after the new dialog was built and before it replaces the field. An old dialog
        // that is not showing is simply replaced.
        stopUnlockDialog();

        unlockDialog = builder.create();
        unlockDialog.show();
        // On a 1920x1080 display, 0.4 gives a 768x432 dialog.
        sizeDialog(unlockDialog, 0.4);
    }

    /**
     * Password dialog; on the right password unlockSuccess(type) is called.
     */
    public void showUnlockDialog(int type_unlock) {
        // Passes no listener, so success goes to unlockSuccess.
        showUnlockDialog(type_unlock, null, null);
    }

    /**
     * The right password was entered in showUnlockDialog(type); screens override it.
     */
    public void unlockSuccess(int type_unlock) {
    }

    /**
     * The checks run in order, and the first failing one shows its message and focuses its field.
     */
    private void showChangeLockPasswordDialog(SharedPreferences sharedPrefs) {
        MySmDialog.Builder passwordBuilder = new MySmDialog.Builder(this);
        View passwordLayout = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);

        EditText oldCodeET = passwordLayout.findViewById(R.id.codeET_old);
        EditText newCodeET = passwordLayout.findViewById(R.id.codeET_new);
        EditText newCodeETTwo = passwordLayout.findViewById(R.id.codeET_new_two);
        final TextView oldPasswordText = passwordLayout.findViewById(R.id.oldPasswordText);
        oldPasswordText.setText(R.string.root_text);
        passwordBuilder.setContentView(passwordLayout);
        passwordBuilder.setTitle(R.string.change_Password);

        passwordBuilder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String oldPS = oldCodeET.getText().toString();
                String newPS = newCodeET.getText().toString();
                String newPSTwo = newCodeETTwo.getText().toString();

                if (oldPS.isEmpty()) {
                    ToastUtils.showLong(R.string.toast_password_null);//密码不能为空
                    oldCodeET.requestFocus();
                } else if (newPS.isEmpty()) {
                    ToastUtils.showLong(R.string.toast_password_null);
                    newCodeET.requestFocus();
                } else if (newPSTwo.isEmpty()) {
                    ToastUtils.showLong(R.string.toast_password_null);
                    newCodeETTwo.requestFocus();
                } else if (!oldPS.equals("7816")) {
                    ToastUtils.showLong(R.string.toast_root_password_error);//ROOT密码错误
                    oldCodeET.requestFocus();
                } else if (oldPS.equals(newPS)) {
                    ToastUtils.showLong(R.string.toast_root_new_same_error);//ROOT密码与新密码相同
                    newCodeET.requestFocus();
                } else if (!newPSTwo.equals(newPS)) {
                    ToastUtils.showLong(R.string.toast_two_new_different);// 两次密码不一致
                    newCodeETTwo.requestFocus();
                } else {
                    //两次密码一致  存密码并提示
                    ToastUtils.showLong(R.string.toast_change_Password_complete);
                    // commit() writes synchronously, so the next unlock check reads the new
                    // password.
                    sharedPrefs.edit().putString("user_code", newPS).commit();
                    dialog.dismiss();
                }
            }
        });
        passwordBuilder.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog passwordDialog = passwordBuilder.create();
        passwordDialog.show();
        sizeDialog(passwordDialog, 0.5);
    }

    private void sizeDialog(Dialog dialog, double part) {
        WindowManager m = getWindowManager(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        p.dimAmount = 0.6f;         //背景透明度，范围0-1
        // Width and height are both the same fraction of the display, so 0.5 on 1920x1080 gives
        // 960x540. The space behind is dimmed to 0.6.
        p.width = (int) (d.getWidth() * part);
        p.height = (int) (d.getHeight() * part);
        dialog.getWindow().setAttributes(p);     // 设置生效
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void stopUnlockDialog() {
        // Only a dialog that is showing is dismissed and forgotten. A hidden one stays in the
        // field.
        if (isShowingUnlockDialog()) {
            unlockDialog.dismiss();
            unlockDialog = null;
        }
    }

    public boolean isShowingUnlockDialog() {
        return unlockDialog != null && unlockDialog.isShowing();
    }

    /* ======================= select dialog ======================= */

    /**
     * List dialog of one kind: 0 live channel menu, 1 screen ratio, 2 subtitles, 3 audio tracks,
     * 4 feedback, 5 picture in picture, 6 movie/series menu. The chosen item goes to
     * listener.iSelectDialog(type, item, object); with no listener the screen applies it itself.
     */
    public void showSelectDialog(final int type, final IDialogListener listener, final Object object) {
        LogsOut.v(TAG, "打开了多选框:" + type);
        // Feedback without a listener opens its own dialog instead of a list.
        if (type == 4 && listener == null) {
            showFeedBackDialog();
            return;
        }
        final List<String> list = getSelectList(type, object);
        View view = LayoutInflater.from(this).inflate(R.layout.sort_dialog, null);
        ListView sortListView = (ListView) view.findViewById(R.id.sort_list);
        SortAdapter sortAdapter = new SortAdapter(this, list);
        sortListView.setAdapter(sortAdapter);
        sortListView.setSelection(0);
        sortAdapter.setIndex(-1);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.function_selection);
        builder.setView(view);
        // Any open select dialog is closed before the new one is created.
        stopSelectDialog();
        menuDialog = builder.create();
        menuDialog.show();

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "打开了多选框->position=" + position);
                // The dialog is dismissed before dispatching, so a dialog the handler opens is not
                // closed by it.
                menuDialog.dismiss();
                if (listener != null) {
                    // A listener gets the item itself, the String from the list, not its position.
                    listener.iSelectDialog(type, parent.getItemAtPosition(position), object);
                } else {
                    // Without a listener, only types 1 to 3 do anything, and they pass the
                    // position to the screen's hooks.
                    switch (type) {
                        case 1:
                            setScreenRate(position);
                            break;
                        case 2:
                            setSubtitle(position);
                            break;
                        case 3:
                            setAudioSwitch(position);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Types 2 and 3 list only when the object is an IjkVideoView. Any other type or object gives
     * an empty list.
     */
    private List<String> getSelectList(int type, Object object) {
        List<String> list = new ArrayList<>();
        switch (type) {
            case 0:
                // Channels of the history list carry the type "ProfileHistory" (DB_DAO.getHisList).
                boolean isHis = object instanceof com.zaltatro.efile.data.live.Live
                        && "ProfileHistory".equals(((com.zaltatro.efile.data.live.Live) object).getType());
                list.addAll(Arrays.asList(getResources().getStringArray(isHis ? R.array.sort_his : R.array.sort)));
                break;
            case 1:
                list.addAll(Arrays.asList(getResources().getStringArray(R.array.base_array_ratio)));
                break;
            case 2:
                if (object instanceof IjkVideoView) {
                    list.addAll(getSubtitles((IjkVideoView) object));
                }
                break;
            case 3:
                if (object instanceof IjkVideoView) {
                    list.addAll(getAudioLanguages((IjkVideoView) object));
                }
                break;
            case 5:
                list.addAll(Arrays.asList(getResources().getStringArray(R.array.array_pip)));
                break;
            case 6:
                // History rows carry the category_name "his" (favourites, also typed "premiumVodRecent", sort like a category).
                boolean isRecent = object instanceof java.util.Map
                        && "his".equals(((java.util.Map<?, ?>) object).get("category_name"));
                // Recent rows get the history sort items. All other rows, including favourites,
                // get the category ones.
                list.addAll(Arrays.asList(getResources().getStringArray(isRecent ? R.array.sort_vod_his : R.array.sort_vod)));
                break;
        }
        return list;
    }

    public void stopSelectDialog() {
        if (isSelectDialogShowing()) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    public boolean isSelectDialogShowing() {
        return menuDialog != null && menuDialog.isShowing();
    }

    private Dialog feedbackDialog;
    /**
     * feedbackDialog checked id
     */
    private int feedbackDialogCheckedId = -1;

    /**
     * Feedback on what is playing: the chosen problem goes to the server as report code 900-908.
     */
    public void showFeedBackDialog() {
        // Reset so that every new dialog needs a fresh choice.
        feedbackDialogCheckedId = -1;
        if (feedbackDialog != null) {
            if (feedbackDialog.isShowing()) {
                feedbackDialog.dismiss();
            }
            feedbackDialog = null;
        }
        Context context = this;
        View inflate = LayoutInflater.from(context).inflate(R.layout.living_main_inforbar_feedback, null);
        feedbackDialog = new Dialog(context);
        feedbackDialog.setContentView(inflate);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Window window = feedbackDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes half the display's width and 80% of its height.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.5);
        attributes.height = (int) (defaultDisplay.getHeight() * 0.8);
        window.setAttributes(attributes);
        RadioGroup rg = inflate.findViewById(R.id.rp_feedback);
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            int code;
            switch (checkedId) {
                case R.id.rb_feedback_0:
                    code = 900;
                    break;
                case R.id.rb_feedback_1:
                    code = 901;
                    break;
                case R.id.rb_feedback_2:
                    code = 902;
                    break;
                case R.id.rb_feedback_3:
                    code = 903;
                    break;
                case R.id.rb_feedback_4:
                    code = 904;
                    break;
                case R.id.rb_feedback_5:
                    code = 905;
                    break;
                case R.id.rb_feedback_6:
                    code = 906;
                    break;
                case R.id.rb_feedback_7:
                    code = 907;
                    break;
                case R.id.rb_feedback_8:
                    code = 908;
                    break;
                default:
                    // An unknown button id gives -1, which keeps submit blocked.
                    code = -1;
                    break;
            }
            feedbackDialogCheckedId = code;
        });
        Button submit = inflate.findViewById(R.id.btn_feedback_confirm);
        submit.setOnClickListener(view -> {
            if (feedbackDialogCheckedId < 0) {
                Contant.makeText(context, R.string.feedback_opption, Toast.LENGTH_LONG);
                return;
            }
            LogsOut.i(TAG, "showFeedBackDialog-click : " + feedbackDialogCheckedId);
            ClientReportInfo error = new ClientReportInfo();
            error.setHttp_code(String.valueOf(feedbackDialogCheckedId));
            // The report carries only the chosen code. The success toast follows the call, and no
            // result of the call is read here.
            HttpPostReport hpr = new HttpPostReport(context, error);
            hpr.toReportForPost();
            Contant.makeText(context, R.string.send_success, Toast.LENGTH_LONG);
            feedbackDialog.dismiss();
        });
        if (!feedbackDialog.isShowing()) {
            feedbackDialog.show();
        }
    }

    /**
     * Plays the trailer in a dialog; "watch now" calls listener.iDialogPositiveButtonClick(flag, name).
     */
    public void showPlayTrailerDialog(String url, String name, int flag, IDialogBtnListener listener) {
        LogsOut.v(TAG, "showPlayTrailerDialog:" + name + ";" + url);
        // Dismissing the previous trailer also stops its player, through the dismiss listener
        // below.
        if (trailerDialog != null && trailerDialog.isShowing()) {
            trailerDialog.dismiss();
        }
        final IjkVideoView player = new IjkVideoView(this);
        // The player is half the screen's height tall.
        player.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() * 0.5)));
        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        builder.setTitle(name);
        builder.setContentView(player);
        builder.setPositiveButton(R.string.watch_now, (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.iDialogPositiveButtonClick(flag, name);
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> dialog.dismiss());
        trailerDialog = builder.create();
        // Every way the dialog closes, whether watch now, cancel or being replaced, stops the
        // trailer's playback.
        trailerDialog.setOnDismissListener(dialog -> player.stopPlayback());
        trailerDialog.show();
        sizeDialog(trailerDialog, 0.7);
        // The path is set and playback started only after the dialog is shown and sized.
        player.setVideoPath(url);
        player.start();
    }

    /* ======================= player tracks ======================= */

    /**
     * The languages of the player's audio tracks, in track order (a new list).
     */
    public List<String> getAudioLanguages(IjkVideoView player) {
        List<String> list = new ArrayList<>();
        // A null player or an empty track list gives an empty list.
        ITrackInfo[] trackInfo = player == null ? null : player.getTrackInfo();
        if (trackInfo != null) {
            for (ITrackInfo info : trackInfo) {
                if (info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    // String.valueOf turns a missing language into "null".
                    list.add(String.valueOf(info.getLanguage()));
                }
            }
        }
        return list;
    }

    /**
     * The titles of the player's subtitle tracks, in track order (a new list); see getTracks.
     */
    public List<String> getSubtitles(IjkVideoView player) {
        return new ArrayList<>(getTracks(player).keySet());
    }

    /**
     * Subtitle title -> index of the track among all tracks. A title is the track's language;
     * a repeated or empty one gets its number among the subtitles added.
     */
    public Map<String, Integer> getTracks(IjkVideoView player) {
        // Insertion order keeps the titles in track order for getSubtitles.
        Map<String, Integer> tracks = new LinkedHashMap<>();
        ITrackInfo[] trackInfo = player == null ? null : player.getTrackInfo();
        if (trackInfo != null) {
            for (int i = 0; i < trackInfo.length; i++) {
                ITrackInfo info = trackInfo[i];
                if (info != null && info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                    String title = info.getLanguage() == null ? "" : info.getLanguage();
                    if (title.isEmpty() || tracks.containsKey(title)) {
                        // Subtitles in "en", "en" and "" become "en", "en 2" and "3".
                        title = (title + " " + (tracks.size() + 1)).trim();
                    }
                    // The value is the index among all tracks, which is what selectTrack takes.
                    tracks.put(title, i);
                }
            }
        }
        return tracks;
    }

    // 当前音轨在所有音轨中的序号
    public int getCurrAudioIndex(IjkVideoView player) {
        return getCurrTrackIndex(player, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
    }

    // 当前字幕在所有字幕中的序号
    public int getCurrSubtitleIndex(IjkVideoView player) {
        return getCurrTrackIndex(player, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
    }

    /**
     * The position of the selected track among the tracks of its type (0 when unknown).
     */
    private int getCurrTrackIndex(IjkVideoView player, int trackType) {
        // Counts the tracks of the type that come before the selected one. For [video, audio,
        // audio] with track 2 selected, the result is 1. When no track of the type matches the
        // selection, the count runs to the end and gives the number of such tracks.
        int index = 0;
        if (player != null) {
            int curr = player.getSelectedTrack(trackType);
            ITrackInfo[] trackInfos = player.getTrackInfo();
            if (trackInfos != null) {
                for (int i = 0; i < trackInfos.length; i++) {
                    ITrackInfo info = trackInfos[i];
                    if (info != null && info.getTrackType() == trackType) {
                        if (curr == i) {
                            break;
                        }
                        index++;
                    }
                }
            }
            LogsOut.v(TAG, "当前播放轨道序号：type=" + trackType + ";curr=" + curr + ";index=" + index);
        }
        return index;
    }

    /**
     * Plays the audio track at position audioS among the audio tracks, where it was.
     */
    public void setAudioSwitch(IjkVideoView player, int audioS) {
        LogsOut.v(TAG, "切换音频:" + audioS);
        ITrackInfo[] trackInfo = player.getTrackInfo();
        if (trackInfo == null) {
            return;
        }
        // The position is saved before the switch and sought back afterwards, so playback stays
        // where it was.
        int currTime = player.getCurrentPosition();
        int currAction = player.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        List<Integer> listActionIndex = new ArrayList<>();
        for (int i = 0; i < trackInfo.length; i++) {
            if (trackInfo[i].getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                listActionIndex.add(i);
            }
        }
        // A position outside the audio tracks, or the track already playing, changes nothing.
        if (audioS >= 0 && audioS < listActionIndex.size()) {
            int audioz = listActionIndex.get(audioS);
            if (audioz != currAction) {
                //切换音轨
                player.selectTrack(audioz);
                player.seekTo(currTime);
                LogsOut.v(TAG, "切换音轨到：audioS=" + audioz);
            }
        }
    }

    /**
     * Shows the subtitle track at position subtitleS among the subtitle tracks.
     */
    public void setSubtitle(IjkVideoView player, int subtitleS) {
        LogsOut.v(TAG, "设置当前字幕：" + subtitleS);
        ITrackInfo[] trackInfo = player.getTrackInfo();
        if (trackInfo == null) {
            return;
        }
        List<Integer> listSubIndex = new ArrayList<>();
        for (int i = 0; i < trackInfo.length; i++) {
            if (trackInfo[i].getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                listSubIndex.add(i);
            }
        }
        // A position outside the subtitle tracks changes nothing.
        if (subtitleS >= 0 && subtitleS < listSubIndex.size()) {
            player.selectTrack(listSubIndex.get(subtitleS));
        }
    }

    /**
     * Picture size: 0 full screen, 1 the video's own size, 2 16:9, 3 4:3.
     */
    public void setScreenRate(IjkVideoView player, int current_ratio) {
        LogsOut.i(TAG, "### 切换屏幕 ###" + current_ratio);
        // The ratio is stored in the player before the view is resized.
        player.setCurrentRatio(current_ratio);
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        int width;
        int height;
        switch (current_ratio) {
            case 0: //自动
                width = screenWidth;
                height = screenHeight;
                break;
            case 1://1:1原始尺寸
                width = player.getVideoWidth();
                height = player.getVideoHeight();
                break;
            case 2://16:9
                // Integer division: a height of 1080 gives 1920, and 1000 gives 111 × 16 = 1776.
                // The 4:3 case gives 1440 for 1080.
                width = screenHeight / 9 * 16;
                height = screenHeight;
                break;
            case 3://4:3
                width = screenHeight / 3 * 4;
                height = screenHeight;
                break;
            default:
                // An unknown ratio, or case 1 before the video size is known, gives 0, and the
                // layout is left as it was.
                width = height = 0;
                break;
        }
        if (width > 0 && height > 0 && player.getRenderView() != null) {
            View view = player.getRenderView().getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * The speed the player is reading at, as text.
     */
    public String getNetSpeed(IjkVideoView player) {
        // A null player formats a speed of 0.
        return InfoHudViewHolder.formatedSpeed(player == null ? 0 : player.getSpeed(), 1000);
    }

    /* ======================= player settings (screens with a player override these) ======================= */

    public void setAudioSwitch(int index) {
    }

    /**
     * The select dialog calls these hooks with the chosen position for types 3, 2 and 1 when it
     * was opened without a listener.
     */
    public void setSubtitle(int index) {
    }

    public void setScreenRate(int ratio) {
    }

    /* ======================= UpdateInterface ======================= */

    @Override
    public void startUpdateActivity(Bundle data) {
    }

    /**
     * The update callbacks are empty here. A screen that checks for updates overrides the ones it
     * needs.
     */
    @Override
    public void checkSuccess(UpdateInfo updateInfo) {
    }

    @Override
    public void checkFail() {
    }

    @Override
    public void downloadSuccess() {
    }

    @Override
    public void downloadFail(int times) {
    }

    @Override
    public void showUpdateToast(String toastMsg) {
    }
}
