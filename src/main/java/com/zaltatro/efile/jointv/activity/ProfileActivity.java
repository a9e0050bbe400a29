/*
 * Drives the TV app's profile screen. It shows an account panel (serial, activation code,
 * activation and expiry times, bound email), shortcut tiles, a strip of recent playback history
 * and a grid of function items. onCreate opens the preferences file and builds every view once,
 * and onResume reloads the account panel and the history each time the screen comes back. Function
 * items are built from login state, product flags and stored toggles; each click dispatches on the
 * item's id to a route, a dialog or a toggle that rebuilds the list. Email bind and unbind dialogs
 * request a verification code and post the request, and results return through the code, bind and
 * unbind callbacks, which share the current email, the action key, the code button and a single
 * countdown timer.
 */
package com.zaltatro.efile.jointv.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.anima.SpaceItemDecoration2;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EmailBindHandler;
import com.zaltatro.efile.controls.handler.EmailCodeHandler;
import com.zaltatro.efile.controls.handler.EmailUnbindHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEmailBind;
import com.zaltatro.efile.controls.httppost.HttpPostEmailCode;
import com.zaltatro.efile.controls.httppost.HttpPostEmailUnbind;
import com.zaltatro.efile.controls.interfaces.IEmailBind;
import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.controls.interfaces.IEmailUnbind;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordBean;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordPresenter;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordView;
import com.zaltatro.efile.jointv.adapter.FunctionAdapter2;
import com.zaltatro.efile.data.settings.FunctionItem;
import com.zaltatro.efile.jointv.adapter.VideoRecordAdapter;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DataCleanManager;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.SelfDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as its own listener for tile focus, history loading, adapter child clicks and the three
 * email request callbacks, so every result lands on this instance's fields.
 */
public class ProfileActivity extends BaseActivity
        implements View.OnFocusChangeListener, VideoRecordView, OnItemChildClickListener, IEmailCode, IEmailBind, IEmailUnbind, DtvMsgWhat {
    private static final String TAG = "ProfileActivity";
    /**
     * The five shortcut tiles are found in initView, get the shared focus animation there, and get
     * their click actions in initPersonalView.
     */
    private LinearLayout personal_renew;
    private LinearLayout personal_logout;

    private LinearLayout personal_qr;
    private LinearLayout personal_favorite;
    private LinearLayout personal_my_list;


    /**
     * Backs the history adapter and is also read by the item click handler, so it is cleared and
     * refilled in place on every reload rather than replaced.
     */
    private List<VideoRecordBean> historyList = new ArrayList<>();

    private RecyclerView rvHistory;
    /**
     * One dialog slot shared by showCleanDataDialog and showLogoutDialog; each of them dismisses
     * whatever is still held here before creating its own.
     */
    private SelfDialog selfDialog;

    private GridView funRecyclerView;

    /**
     * Holds whichever bind or unbind dialog was opened last; emailBindSuccess and
     * emailUnbindSuccess dismiss it, so a dialog must have been opened before those callbacks
     * arrive.
     */
    private AlertDialog mBindEmailDialog;
    private TextView mEmailBindTv;
    private TextView bt_emil_bind; //绑定按键
    private TextView bt_emil_unbind; //解绑按键
    /**
     * Reassigned each time a bind or unbind dialog is inflated, so the countdown restarted from
     * emailCodeFail targets the button of the most recent dialog.
     */
    private Button bt_email_vercode; //获取验证码按键
    /**
     * Remembered when a code is requested so emailCodeFail can retry the same address on the next
     * index.
     */
    private String mCurEmail;
    /**
     * Read by startEmailCode when it builds the request, so each dialog sets it just before
     * calling that method.
     */
    private String curEmailCodeActionKey = "bind";//获取验证码的类型，bind是绑定,unbind是解绑

    /**
     * Filled by initFunctionList and handed to the grid adapter; it is cleared and refilled in
     * place, and refuseFunctionView then notifies the adapter.
     */
    private List<FunctionItem> functionItems = new ArrayList<>();
    private FunctionAdapter2 functionAdapter;


    /**
     * Extra key under which the item id is passed to the settings route, so the target screen can
     * tell which section was chosen. The constants below are the ids stored in each FunctionItem,
     * and the click switch compares against them.
     */
    public static final String FUNCTION_INDEX_NAME = "function_index";

    /**
     * 续费
     */
    public static final int FUNCTION_INDEX_RENEW = 0;
    /**
     * 内容隐藏
     */
    public static final int FUNCTION_INDEX_SKIPLIST = 1;
    /**
     * 清空数据
     */
    public static final int FUNCTION_INDEX_CLEAN = 2;
    /**
     * 播放设置
     */
    public static final int FUNCTION_INDEX_PLAYER_SETTING = 3;
    /**
     * 关于
     */
    public static final int FUNCTION_INDEX_ABOUT = 4;
    /**
     * 隐藏成人内容
     */
    public static final int FUNCTION_INDEX_HIDEADULT = 5;
    /**
     * 自动播放
     */
    public static final int FUNCTION_INDEX_AUTO_PLAY_SETTING = 6;
    /**
     * 注销登录
     */
    public static final int FUNCTION_INDEX_LOGOUT = 7;
    /**
     * 版本更新
     */
    public static final int FUNCTION_INDEX_UPDATE = 8;
    /**
     * 打开P2P
     */
    public static final int FUNCTION_INDEX_OPENP2P = 9;
    /**
     * 录制
     */
    public static final int FUNCTION_INDEX_RECORDED_VIDEO = 10;

    /**
     * 家长锁
     */
    public static final int FUNCTION_INDEX_PARENTAL_CONTROL = 11;
    /**
     * 开机广告
     */
    public static final int FUNCTION_INDEX_SHOW_WELCOME = 12;


    /**
     * Preferences file that holds the adult, welcome and autostart toggles; the clear and logout
     * dialogs open the same file by name.
     */
    private SharedPreferences mLast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jointv_activity_profile);
        // Must be assigned before initView, because initFunctionList reads the toggles from it
        // while the grid is built.
        mLast = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume so the serial, dates and email stay current after returning
        // from other screens; history data loads only here, never in onCreate.
        initAccountView();
        initHistoryData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Only one countdown exists at a time: startCountDownTimer finishes and cancels any previous
     * one before creating a new one.
     */
    CountDownTimer countDownTimer;

    /**
     * Reads the stored serial and email and sets which bind controls are visible, then installs
     * the click handlers that open the bind and unbind dialogs.
     */
    private void initEmailBind() {
        //邮箱绑定信息展示
        String mSnId = MySharedPreferences.getStringSec(this, "register_eidt1", "");
        String mEmail = MySharedPreferences.getStringSec(this, "email_name", "");// 邮箱
        mEmailBindTv = findViewById(R.id.email_bind);
        bt_emil_bind = findViewById(R.id.bt_email_bind);
        bt_emil_unbind = findViewById(R.id.bt_email_unbind);
        // Without a serial, the email label and bind button are hidden. With a serial and an
        // email, the address is shown with the unbind button. With a serial but no email, the bind
        // button is shown and the label is emptied.
        if (!StringUtils.isTrimEmpty(mSnId)) {
            mEmailBindTv.setVisibility(View.VISIBLE);
            if (!StringUtils.isTrimEmpty(mEmail)) {
                bt_emil_bind.setVisibility(View.GONE);
                mEmailBindTv.setText(getString(R.string.settings_account_email) + ": " + "\n" +mEmail);
                bt_emil_unbind.setVisibility(View.VISIBLE);
            } else {
                bt_emil_bind.setVisibility(View.VISIBLE);
                mEmailBindTv.setText("");
            }
        } else {
            bt_emil_bind.setVisibility(View.GONE);
            mEmailBindTv.setVisibility(View.GONE);
        }
        // Opens a dialog for email, password and verification code; the code button and the save
        // button inside it each work independently.
        bt_emil_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this, R.style.dialogNoBg);
                View view = getLayoutInflater().inflate(R.layout.dialog_email_bind, null);
                EditText et_email_name = view.findViewById(R.id.et_email_name);
                EditText et_email_pwd = view.findViewById(R.id.et_email_pwd);
                EditText et_email_vercode = view.findViewById(R.id.et_email_vercode);
                bt_email_vercode = view.findViewById(R.id.bt_email_vercode);
                Button bt_save = view.findViewById(R.id.bt_email_bind);
                bt_email_vercode.setOnClickListener((e) -> {
                    Editable et_text = et_email_name.getText();
                    // A code is requested only for an address that passes the email regex;
                    // otherwise a toast is shown and nothing is sent.
                    if (et_text != null && RegexUtils.isEmail(et_text.toString())) {
                        mCurEmail = et_text.toString();
                        // The button is disabled first and re-enabled by the timer's onFinish,
                        // either after the 60 seconds run out or when stopCountDownTimer ends it
                        // early on a failure.
                        bt_email_vercode.setEnabled(false);
                        startCountDownTimer(bt_email_vercode, 60);
                        // The action key must be set before startEmailCode, which copies it into
                        // the request.
                        curEmailCodeActionKey = "bind";
                        // Index 0 starts at the first server; emailCodeFail moves to later indexes
                        // when a request fails.
                        startEmailCode(0, mCurEmail);
                    } else {
                        ToastUtils.showShort(R.string.email_toast_erroremail);
                    }
                });
                bt_save.setOnClickListener((e) -> {
                    String mEmail = et_email_name.getText().toString();
                    String mPwd = et_email_pwd.getText().toString();
                    String mVercode = et_email_vercode.getText().toString();

                    // Fields are checked in order (email, password, code) and only the first empty
                    // one is reported, so at most one toast appears per click.
                    if (StringUtils.isTrimEmpty(mEmail)) {
                        ToastUtils.showShort(R.string.email_toast_erroremail);
                    } else {
                        if (StringUtils.isTrimEmpty(mPwd)) {
                            ToastUtils.showShort(R.string.email_toast_errorpwd);
                        } else {
                            if (StringUtils.isTrimEmpty(mVercode)) {
                                ToastUtils.showShort(R.string.email_toast_errorvercode);
                            } else {
                                AccountInfo info = new AccountInfo();
                                info.setEmail(mEmail);
                                info.setPassword(mPwd);
                                info.setVercode(mVercode);
                                // The bind request also carries the device serial from Contant,
                                // unlike the unbind request.
                                info.setSn(Contant.getSnId(ProfileActivity.this, ""));
                                HttpPostEmailBind mPostEmailBind = new HttpPostEmailBind(ProfileActivity.this, new EmailBindHandler(ProfileActivity.this), info);
                                // The result comes back through EmailBindHandler to
                                // emailBindSuccess or emailBindFail on this activity.
                                mPostEmailBind.toActivateForPost(0);
                            }
                        }
                    }

                });
                builder.setTitle(getResources().getString(R.string.settings_account_email_bind));
                builder.setView(view);
                mBindEmailDialog = builder.create();
                mBindEmailDialog.show();
                // 自定义对话框宽高
                WindowManager.LayoutParams lp = mBindEmailDialog.getWindow().getAttributes();
                ProfileActivity.this.getWindowManager().getDefaultDisplay();
                lp.dimAmount = 0.6f;
                lp.gravity = Gravity.CENTER;
                // Width and height come from dimension resources, so the dialog size scales with
                // the screen-density resources instead of the dialog content.
                int dialog_width = (int) ProfileActivity.this.getResources().getDimension(R.dimen.y600);
                int dialog_height = (int) ProfileActivity.this.getResources().getDimension(R.dimen.y500);
                lp.width = dialog_width;
                lp.height = dialog_height;
                mBindEmailDialog.getWindow().setAttributes(lp);
                mBindEmailDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        // Reuses the bind layout as an unbind dialog: the password field is hidden and the stored
        // email is filled in read-only.
        bt_emil_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mEmail = MySharedPreferences.getStringSec(ProfileActivity.this, "email_name", "");// 绑定的邮箱
                AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this, R.style.dialogNoBg);
                View view = getLayoutInflater().inflate(R.layout.dialog_email_bind, null);
                EditText et_email_name = view.findViewById(R.id.et_email_name);
                EditText et_email_pwd = view.findViewById(R.id.et_email_pwd);
                EditText et_email_vercode = view.findViewById(R.id.et_email_vercode);
                et_email_pwd.setVisibility(View.GONE);
                et_email_name.setText(mEmail);
                // Both focus flags are cleared so neither the remote nor touch can move into the
                // field to edit the prefilled address.
                et_email_name.setFocusable(false);
                et_email_name.setFocusableInTouchMode(false);
                bt_email_vercode = view.findViewById(R.id.bt_email_vercode);
                Button bt_save = view.findViewById(R.id.bt_email_bind);
                bt_email_vercode.setOnClickListener((e) -> {
                    Editable et_text = et_email_name.getText();
                    if (et_text != null && RegexUtils.isEmail(et_text.toString())) {
                        mCurEmail = et_text.toString();
                        bt_email_vercode.setEnabled(false);
                        startCountDownTimer(bt_email_vercode, 60);
                        // Marks this code request as an unbind request before startEmailCode
                        // builds it.
                        curEmailCodeActionKey = "unbind";
                        startEmailCode(0, mCurEmail);
                    } else {
                        ToastUtils.showShort(R.string.email_toast_erroremail);
                    }
                });
                bt_save.setOnClickListener((e) -> {
                    String mEmailName = et_email_name.getText().toString();
                    String mVercode = et_email_vercode.getText().toString();
                    // Only the code is checked, since the email comes from storage and no password
                    // is sent for unbind.
                    if (StringUtils.isTrimEmpty(mVercode)) {
                        ToastUtils.showShort(R.string.email_toast_errorvercode);
                    } else {
                        AccountInfo info = new AccountInfo();
                        info.setEmail(mEmailName);
                        info.setVercode(mVercode);
                        HttpPostEmailUnbind mPostEmailBind = new HttpPostEmailUnbind(ProfileActivity.this, new EmailUnbindHandler(ProfileActivity.this), info);
                        mPostEmailBind.toActivateForPost(0);
                    }
                });
                builder.setTitle(getResources().getString(R.string.email_unbind));
                builder.setView(view);
                mBindEmailDialog = builder.create();
                mBindEmailDialog.show();

                // 自定义对话框宽高
                WindowManager.LayoutParams lp = mBindEmailDialog.getWindow().getAttributes();
                ProfileActivity.this.getWindowManager().getDefaultDisplay();
                lp.dimAmount = 0.6f;
                lp.gravity = Gravity.CENTER;
                int dialog_width = (int) ProfileActivity.this.getResources().getDimension(R.dimen.y600);
                int dialog_height = (int) ProfileActivity.this.getResources().getDimension(R.dimen.y500);
                lp.width = dialog_width;
                lp.height = dialog_height;
                mBindEmailDialog.getWindow().setAttributes(lp);
                mBindEmailDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
    }



    /**
     * Ends the current countdown early by calling onFinish directly, which re-enables the button
     * and restores its label, and then cancels it so no further ticks arrive.
     */
    private void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /**
     * 启动倒计时
     */
    private void startCountDownTimer(Button tvSendVerify, int second) {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        // The duration is an int product of seconds and 1000, so it stays exact only up to 2147483
        // seconds. For example, 60 gives 60000 ms, with one tick per 1000 ms.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.v(TAG, "onTick()");
                // Integer division turns the remaining milliseconds into whole seconds; 59400 ms
                // shows as 59.
                tvSendVerify.setText(getResources().getText(R.string.email_button_sendmail) + "(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                tvSendVerify.setEnabled(true);
                tvSendVerify.setText(R.string.email_button_sendmail);
                // Cancelling inside onFinish is harmless when the timer ends normally, and it
                // matters when stopCountDownTimer or a restart invokes onFinish by hand.
                this.cancel();
            }
        }.start();
    }


    /**
     * Builds the screen once. The function grid is built before the account panel, and
     * initHistoryView only configures the history list; its adapter is attached later by
     * initHistoryData in onResume.
     */
    private void initView() {
        personal_renew = findViewById(R.id.personal_renew);
        personal_logout = findViewById(R.id.personal_logout);
        personal_qr = findViewById(R.id.personal_qr);
        personal_favorite = findViewById(R.id.personal_favorite);
        personal_my_list = findViewById(R.id.personal_my_list);

        personal_renew.setOnFocusChangeListener(this);
        personal_logout.setOnFocusChangeListener(this);
        personal_favorite.setOnFocusChangeListener(this);
        personal_my_list.setOnFocusChangeListener(this);
        personal_qr.setOnFocusChangeListener(this);

        // The returned login info is discarded here; initFunctionList fetches it again when it
        // builds the list.
        SeparateS1Product.getLoginSuccessInfo();
        initFunRecyclerView();

        initAccountView();
        initEmailBind();
        initPersonalView();
        initHistoryView();

    }
    /**
     * 设置内容隐藏 (显示成人内容)
     */
    private void setShowAdult() {
        boolean isShowAdult = mLast.getBoolean("showadult", true);
        SharedPreferences.Editor mEdit = mLast.edit();
        if (isShowAdult) {
            isShowAdult = false;
            LogsOut.v(TAG, "隐藏成人分组");
        } else {
            isShowAdult = true;
            LogsOut.v(TAG, "显示成人分组");
        }
        mEdit.putBoolean("showadult", isShowAdult);
        mEdit.apply();
        SeparateS1Product.setIsShowAdult(isShowAdult);
    }

    /**
     * 开机广告开关
     */
    private void setShowWelcome() {
        boolean showWelcome = mLast.getBoolean("show_welcome", true);
        SharedPreferences.Editor mEdit = mLast.edit();
        if (showWelcome) {
            showWelcome = false;
            LogsOut.v(TAG, "隐藏开机广告");
        } else {
            showWelcome = true;
            LogsOut.v(TAG, "显示开机广告");
        }
        mEdit.putBoolean("show_welcome", showWelcome);
        mEdit.apply();
    }


    /**
     * 设置开机自启动
     */
    private void setAutoPlaySetting() {
        boolean mCheck = mLast.getBoolean("autostart", false);
        SharedPreferences.Editor mEdit;
        Intent recv = new Intent("android.intent.action.BOOT_COMPLETED_STARTAPP");
        // An explicit component is set on the intent, so the broadcast reaches only that receiver.
        recv.setComponent(new ComponentName("com.daqi.ott", "com.daqi.ott.killbox.BootReceiver"));
        if (!mCheck) {
            recv.putExtra("pkgname", getPackageName());
            mEdit = mLast.edit();
            mEdit.putBoolean("autostart", true);
        } else {
            recv.putExtra("pkgname", "");
            mEdit = mLast.edit();
            mEdit.putBoolean("autostart", false);
        }
        mEdit.apply();
        sendBroadcast(recv, null);
    }


    /**
     * item点击
     */
    private void initFunRecyclerView() {
        LogsOut.v(TAG, "initFunRecyclerView：");

        funRecyclerView = findViewById(R.id.fun_recyclerView);
        initFunctionList();
        functionAdapter = new FunctionAdapter2(getApplicationContext(), functionItems);
        funRecyclerView.setAdapter(functionAdapter);

        funRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FunctionItem temp = (FunctionItem) parent.getItemAtPosition(position);
                int itenId = temp.getId();

                LogsOut.v(TAG, "itenId：" + itenId);

                // Toggle items call refuseFunctionView after writing the preference so their
                // switch icon redraws from the new value; route items pass their own id as the
                // extra.
                switch (itenId) {
                    case FUNCTION_INDEX_RENEW: {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ivplayer/settingrenew").navigation();
                    }
                    break;
                    case FUNCTION_INDEX_SKIPLIST: {//内容隐藏
                        startProfileHistoryFavActivity(2);
                    }
                    break;
                    case FUNCTION_INDEX_CLEAN: {
                        showCleanDataDialog();
                    }
                    break;
                    case FUNCTION_INDEX_PLAYER_SETTING: {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jtv/settingsmore").withInt(FUNCTION_INDEX_NAME, FUNCTION_INDEX_PLAYER_SETTING).navigation();
                    }
                    break;
                    case FUNCTION_INDEX_ABOUT: {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jtv/settingsmore").withInt(FUNCTION_INDEX_NAME, FUNCTION_INDEX_ABOUT).navigation();
                    }
                    break;
                    case FUNCTION_INDEX_HIDEADULT: {
                        setShowAdult();
                        refuseFunctionView(position);
                    }
                    break;
                    case FUNCTION_INDEX_AUTO_PLAY_SETTING: {
                        setAutoPlaySetting();
                        refuseFunctionView(position);
                    }
                    break;
                    case FUNCTION_INDEX_LOGOUT: {
                        showLogoutDialog();
                    }
                    break;
                    case FUNCTION_INDEX_UPDATE: {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jtv/settingsmore").withInt(FUNCTION_INDEX_NAME, FUNCTION_INDEX_UPDATE).navigation();
                    }
                    break;
                    case FUNCTION_INDEX_PARENTAL_CONTROL: {//家长控制
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jtv/settingsmore").withInt(FUNCTION_INDEX_NAME, FUNCTION_INDEX_PARENTAL_CONTROL).navigation();
                    }
                    break;
                    case FUNCTION_INDEX_SHOW_WELCOME: {
                        setShowWelcome();
                        refuseFunctionView(position);
                    }
                    break;
                }
            }
        });

        // Gives the grid initial focus so remote navigation starts on the function items.
        funRecyclerView.requestFocus();

    }

    /**
     * * 初始化功能列表
     */
    private void initFunctionList() {
        AccountSuccessInfo info = SeparateS1Product.getLoginSuccessInfo();
        Boolean isUnlimited = false;

        if (info != null) {
            // An expiry of -1 marks an unlimited account, the same value initAccountView shows as
            // unlimited. With no login info the account counts as limited, so renew stays in the
            // list.
            isUnlimited = info.getExpTime() == -1L ? true : false;
        }

        // Cleared first so each rebuild starts empty instead of appending to the previous items.
        functionItems.clear();

        if (!isAlphaplayTv() && !isUnlimited) {
            functionItems.add(new FunctionItem(getString(R.string.login_replace_renew), R.drawable.personal_function_renew, 0));
        }

        functionItems.add(new FunctionItem(getString(R.string.skiplist), R.drawable.personal_function_hidelist, 1));
        functionItems.add(new FunctionItem(getString(R.string.settings_function_clean), R.drawable.personal_function_clean, 2));

        functionItems.add(new FunctionItem(getString(R.string.function), R.drawable.personal_function_playsettings, 3));
        functionItems.add(new FunctionItem(getString(R.string.settings_function_about), R.drawable.personal_function_about, 4));
        if (!isAlphaplayGoogle()) {
            // The icon reflects the stored value, which is why toggling it calls
            // refuseFunctionView to rebuild the list.
            boolean isShowAdult = mLast.getBoolean("showadult", true);
            // List可隐藏显示
            functionItems.add(new FunctionItem(
                            getString(R.string.settings_function_hideadult),
                            isShowAdult ? R.drawable.personal_function_switch_on : R.drawable.personal_function_switch_off,
                            5));
        }

        mLast.getBoolean("autostart", false);

        if (!isAlphaplayLauncher()) {
            //版本更新
            functionItems.add(new FunctionItem(
                    getString(R.string.settings_function_update),
                    R.drawable.personal_function_update,
                    8));
        }
        //注销登录
        functionItems.add(new FunctionItem(getString(R.string.settings_logout), R.drawable.personal_function_logout, 7));

        //家长锁
        functionItems.add(new FunctionItem(
                getString(R.string.settings_function_parental_control),
                R.drawable.personal_function_parental_control,
                11));

        //开机广告
        boolean mShowWelcome = mLast.getBoolean("show_welcome", true);
        // The welcome item's icon reads the same key that setShowWelcome flips.
        functionItems.add(new FunctionItem(
                getString(R.string.settings_function_show_welcome),
                mShowWelcome ? R.drawable.personal_function_switch_on : R.drawable.personal_function_switch_off,
                12));

    }

    /**
     * Opens the history/favourites screen at the tab given by key; the callers here pass 1 for
     * favourites and 2 for the list. Expired logins get a toast and no navigation, while missing
     * login info is let through.
     */
    private void startProfileHistoryFavActivity(int key) {
        if (SeparateS1Product.getLoginSuccessInfo() != null) {
            if (SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                ToastUtils.showLong(R.string.login_toast_expired);
                return;
            }
        }
        Intent intent = new Intent(this, ProfileHistoryFavActivity.class);
        intent.putExtra("INTENT_KEY_INDEX", key);
        this.startActivity(intent);
    }


    /**
     * 历史播放
     */
    private void initHistoryView() {
        // Sets up a five-column grid with 15-pixel spacing; the adapter is set each time
        // initHistoryData delivers data.
        rvHistory = findViewById(R.id.rv_profile_history);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);

        rvHistory.setLayoutManager(layoutManager);
        rvHistory.addItemDecoration(new SpaceItemDecoration2(15, 15));
    }

    /**
     * Loads history on every resume with a fresh presenter and rebuilds the adapter on the main
     * thread, so the list and the click handler always refer to the latest data.
     */
    private void initHistoryData() {

        VideoRecordPresenter videoRecordPresenter = new VideoRecordPresenter(this, 0);

        videoRecordPresenter.getHistoryData(this).observeOn(AndroidSchedulers.mainThread()).subscribe(datas -> {
            historyList.clear();
            // Lists of five or more keep their first four records, and shorter lists are kept
            // whole. With 7 records the strip shows 4 records plus the entry added next, which is
            // 5 items, one grid row.
            if (datas.size() >= 5) {
                historyList.addAll(datas.subList(0, 4));
            } else {
                historyList.addAll(datas);
            }
            // A VideoRecordBean built with 999 is always appended last; the presenter's click
            // handler gets the full list and the position, so it sees this entry as well.
            historyList.add(new VideoRecordBean(999));
            VideoRecordAdapter adapter = new VideoRecordAdapter(historyList, ProfileActivity.this);
            rvHistory.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                LogsOut.i(TAG, "initHistoryView-" + position + "    " + historyList.size());
                // The same expiry check as startProfileHistoryFavActivity: expired logins are
                // stopped with a toast, and missing login info is allowed through.
                if (SeparateS1Product.getLoginSuccessInfo() != null) {
                    if (SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                        ToastUtils.showLong(R.string.login_toast_expired);
                        return;
                    }
                }
                videoRecordPresenter.onItemHistoryClickedWithMore(ProfileActivity.this, historyList, position);
            });
        });

    }

    /**
     * 个人中心
     */
    private void initPersonalView() {
        personal_renew.setOnClickListener(v -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ivplayer/settingrenew").navigation();
        });
        personal_qr.setOnClickListener(v -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ivplayer/settingqrcode").navigation();
        });

        personal_logout.setOnClickListener(v -> {
            showCleanDataDialog();
        });

        personal_my_list.setOnClickListener(v -> {
            startProfileHistoryFavActivity(2);
        });
        personal_favorite.setOnClickListener(v -> {
            startProfileHistoryFavActivity(1);
        });
    }

    /**
     * 启动登录app
     */
    public void showCleanDataDialog() {
        //提示dialog
        if (selfDialog != null) {
            selfDialog.dismiss();
        }
        selfDialog = null;
        selfDialog = new SelfDialog(this);
        selfDialog.setIcon(R.drawable.error);
        selfDialog.setTitle(getString(R.string.dialog_warn));
        selfDialog.setMessage(getString(R.string.dialog_clear));
        selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str), () -> {
            //清除数据
            SharedPreferences sharedPreferences = this.getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
            if (sharedPreferences != null) {
                // Both child-lock values are read before the clear, because clear() removes them;
                // the defaults apply when they were never stored.
                boolean isOpenChildLock = sharedPreferences.getBoolean("isOpenChildLock", true);
                String pwd = sharedPreferences.getString("user_code", "8888");
                // Each apply() updates the in-memory preferences right away, so the later puts are
                // applied after the clear and survive it.
                sharedPreferences.edit().clear().apply();
                //家长控制 false 不启用
                sharedPreferences.edit().putBoolean("isOpenChildLock", isOpenChildLock).apply();
                //家长控制密码
                sharedPreferences.edit().putString("user_code", pwd).apply();
            }


            SeparateS1Product.setLoginSuccessInfo(null);
            SeparateS1Product.setToken(null);
            SeparateProduct.clearAllDate();
            JoinTvProduct.clearAllData();
            // The cleanup runs before navigation so the login screen starts without the previous
            // account's data.
            DataCleanManager.cleanApplicationData(this, null);
            //取消dialog
            if (selfDialog != null) {
                selfDialog.dismiss();
            }

            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jtv/login").withBoolean("isStartByUser", true).navigation();
            finish();
        });
        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), () -> {
            selfDialog.dismiss();
        });
        // The dialog is shown only while the activity is not finishing and the dialog is not
        // already visible.
        if (selfDialog != null && !selfDialog.isShowing()) {
            if (selfDialog != null && !selfDialog.isShowing()) {
                if (!this.isFinishing()) {
                    LogsOut.v(TAG, "dialog.isShowing");
                    selfDialog.show();
                }

            }
        }
    }

    /**
     * 注销登录
     */
    public void showLogoutDialog() {
        //提示dialog
        if (selfDialog != null) {
            selfDialog.dismiss();
        }
        selfDialog = null;
        selfDialog = new SelfDialog(this);
        selfDialog.setIcon(R.drawable.error);
        selfDialog.setTitle(getString(R.string.dialog_warn));
        selfDialog.setMessage(getString(R.string.dialog_clear));
        selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str), () -> {
            //清除数据
            SharedPreferences sharedPreferences = this.getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);

            if (sharedPreferences != null) {
                // Each key is reset through its own editor and applied in turn; the clear() at the
                // end then empties the whole file anyway.
                sharedPreferences.edit().putString("register_eidt1", null).apply();
                sharedPreferences.edit().putString("email_name", null).apply();
                sharedPreferences.edit().putString("activeCode_eidt", null).apply();
                sharedPreferences.edit().putString("subscriberId", null).apply();
                sharedPreferences.edit().putString("aut", null).apply();
                sharedPreferences.edit().putString("currEpgVersionDate", null).apply();
                sharedPreferences.edit().putString("aaa_url", null).apply();
                sharedPreferences.edit().putString("signIn", null).apply();
                sharedPreferences.edit().putString("currEpgVersionLiv", null).apply();
                sharedPreferences.edit().putString("currEpgVersionVod", null).apply();
                sharedPreferences.edit().putString("currEpgVersionSeries", null).apply();
                sharedPreferences.edit().putBoolean("first_open", false).apply();
                sharedPreferences.edit().clear().apply();
            }

            SeparateS1Product.setLoginSuccessInfo(null);
            SeparateS1Product.setToken(null);
            SeparateProduct.clearAllDate();
            JoinTvProduct.clearAllData();
            // This extra clear is the difference from the clear-data path, which leaves
            // MySharedPreferences untouched.
            MySharedPreferences.clearAllDate(ProfileActivity.this);
            DataCleanManager.cleanApplicationData(this, null);
            //取消dialog
            if (selfDialog != null) {
                selfDialog.dismiss();
            }

            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jtv/login").withBoolean("isStartByUser", true).navigation();
            finish();
        });
        selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), () -> {
            selfDialog.dismiss();
        });
        if (selfDialog != null && !selfDialog.isShowing()) {
            if (selfDialog != null && !selfDialog.isShowing()) {
                if (!this.isFinishing()) {
                    LogsOut.v(TAG, "dialog.isShowing");
                    selfDialog.show();
                }

            }
        }
    }

    /**
     * Fills the account panel from secured storage and the preferences file. When there is no
     * serial, the email, if any, is shown in its place.
     */
    private void initAccountView() {
        LogsOut.v(TAG, "initAccountView：");

        TextView tvSNId = findViewById(R.id.account_snid);
        TextView tvActiveCode = findViewById(R.id.account_active_code);
        TextView tvActive = findViewById(R.id.account_active);
        TextView tvExp = findViewById(R.id.account_exp);
        SharedPreferences sharedPreferences = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        String mSnId = MySharedPreferences.getStringSec(ProfileActivity.this, "register_eidt1", "");
        String mEmail = MySharedPreferences.getStringSec(ProfileActivity.this, "email_name", "");

        LogsOut.v(TAG, "sn：" + mSnId);
        LogsOut.v(TAG, "email：" + mEmail);

        if (StringUtils.isTrimEmpty(mSnId)) {
            if (!StringUtils.isTrimEmpty(mEmail))
                tvSNId.setText(mEmail);
        } else {
            // Finds the last occurrence of the app serial resource text in the stored serial. The
            // position is kept as a string and parsed again on the next line.
            String snLast = mSnId.lastIndexOf("" + getResources().getString(R.string.app_sn)) + "";//在字符串里ID的位置
            // The serial is cut at that position only when it lies strictly inside the string. For
            // example, a match at index 6 in a 10-character serial shows the first 6 characters,
            // while a position of -1 (not found) or 0 keeps the full serial.
            tvSNId.setText(mSnId.length() > Integer.parseInt(snLast) && Integer.parseInt(snLast) > 0 ? mSnId.substring(0, Integer.parseInt(snLast)) : mSnId);
        }

        String mActiveCode = String.format(getResources().getString(R.string.settings_tv_activeCode), sharedPreferences.getString("activeCode_eidt", ""));
        tvActiveCode.setText(mActiveCode);

        long mActive = MySharedPreferences.getLongValue(ProfileActivity.this, "regTimeLong", 0);
        long mExp = MySharedPreferences.getLongValue(ProfileActivity.this, "expTimeLong", 0);

        // A stored value of 0 means no activation time, so the label keeps its layout text.
        if (mActive != 0) tvActive.setText(TimeUtils.getMiaoDateToString(mActive));
        LogsOut.v(TAG, "exp：" + mExp);
        LogsOut.v(TAG, "tv_active：" + MySharedPreferences.getLongValue(ProfileActivity.this, "regTimeLong", 0));
        // -1 shows the unlimited text, 0 clears the label with null, and any other value is
        // formatted as a date.
        tvExp.setText(mExp == -1 ? getResources().getString(R.string.exp_unlimited) : mExp == 0 ? null : TimeUtils.getMiaoDateToString(mExp));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.bringToFront();
            ViewCompat.animate(v).setDuration(200).scaleX(1.1f).scaleY(1.1f).start();
        } else {
            ViewCompat.animate(v).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (position) {
            case 0: {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ivplayer/settingrenew").navigation();
            }
            break;
            case 1: {
                startProfileHistoryFavActivity(2);//列表
            }
            break;
            case 2: {//清空数据
                showCleanDataDialog();
            }
            break;
            case 3: {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jtv/settingsmore").withInt(FUNCTION_INDEX_NAME, FUNCTION_INDEX_PLAYER_SETTING).navigation();
            }
            break;
            case 4: {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jtv/settingsmore").withInt(FUNCTION_INDEX_NAME, FUNCTION_INDEX_ABOUT).navigation();
            }
            break;
            case 5: {
                setShowAdult();
                refuseFunctionView(position);
            }
            break;
            case 6: {
                setAutoPlaySetting();
                refuseFunctionView(position);
            }
            break;
            case 7: {
                showLogoutDialog();
            }
            break;
        }
    }

    //刷新功能列表
    private void refuseFunctionView(int position) {
        LogsOut.v(TAG, "refuseFunctionView：" + position);
        initFunctionList();
        functionAdapter.notifyDataSetChanged();
    }

    ////////////////////////////----------以下是邮箱验证码----------////////////////////////////////////
    HttpPostEmailCode httpPostEmailCode;

    //邮箱激活码获取
    @Override
    public void emailCodeSuccess() {
        LogsOut.v(TAG, "获取邮箱验证码成功");
        MyLoadingDialog.dismiss();
        showAlertDialog(getResources().getString(R.string.send_success), getResources().getString(R.string.email_sendcode_success));
    }

    @Override
    public void emailCodeFail(int index, int errorcode, int remainttime) {
        LogsOut.v(TAG, "获取邮箱验证码失败" + "index=" + index + ";errorcode=" + errorcode);
        MyLoadingDialog.dismiss();
        AccountSuccessInfo loginSuccessInfo = SeparateS1Product.getLoginSuccessInfo();
        String[] mUrls = loginSuccessInfo.getUrl_account();
        if (mUrls == null || index + 1 >= mUrls.length) {
            String info_title = getString(R.string.show_info);
            String info_msg;
            String code;
            switch (errorcode) {
                case 400:
                    info_msg = getString(R.string.emailcode_error_400);
                    // The shown code joins a fixed prefix with the integer parsed from the
                    // error_code resource; that resource must hold a decimal integer, or parseInt
                    // throws outside the try below.
                    code = "-0x400" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 503:
                    info_msg = getString(R.string.emailcode_error_503);
                    code = "-0x503" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 453:
                    info_msg = getString(R.string.emailcode_error_453);
                    code = "-0x453" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    info_msg = getString(R.string.error_activate_exception);
                    code = "-0x0000001";
                    break;
                default:
                    info_msg = getString(R.string.error_unknow);
                    code = "-0x0000000";
                    break;
            }
            try {
                showAlertDialog(info_title, info_msg + " code:" + code);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For 453 the button countdown restarts with the server's remaining seconds; any other
            // final failure ends the countdown and re-enables the button.
            if (errorcode == 453) {
                startCountDownTimer(bt_email_vercode, remainttime);
            } else {
                stopCountDownTimer();
            }

        } else {
            startEmailCode(index + 1, mCurEmail);
        }

    }


    /**
     * Drops any earlier code request before posting a new one carrying the current action key and
     * address; index is the attempt number that emailCodeFail compares against the URL list.
     */
    private void startEmailCode(int index, String accountName) {
        LogsOut.v(TAG, "开始邮箱验证码" + "：" + index);
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setAction(curEmailCodeActionKey);
        accountInfo.setEmail(accountName);

        if (httpPostEmailCode != null) httpPostEmailCode.clear();
        httpPostEmailCode = new HttpPostEmailCode(this, new EmailCodeHandler(this), accountInfo);
        httpPostEmailCode.toActivateForPost(index);
    }

    ////////////////////////////----------以下是邮箱绑定/解绑----------////////////////////////////////////

    //邮箱绑定
    @Override
    public void emailBindSuccess(int index, AccountSuccessInfo successInfo) {
        LogsOut.v(TAG, "邮箱绑定成功=" + index + ";" + "AccountSuccessInfo=" + successInfo);

        MyLoadingDialog.dismiss();
        mBindEmailDialog.dismiss();

        mEmailBindTv.setText(getString(R.string.settings_account_email)+ ": " + "\n" +successInfo.getEmail());
        // INVISIBLE keeps the bind button's space in the layout, unlike the GONE used in
        // initEmailBind.
        bt_emil_bind.setVisibility(View.INVISIBLE);
        bt_emil_unbind.setVisibility(View.VISIBLE);
        bt_emil_unbind.requestFocus();
    }

    @Override
    public void emailBindFail(int index, int errorcode) {
        LogsOut.v(TAG, "邮箱绑定失败" + "index=" + index + ";" + "errorcode=" + errorcode);
        MyLoadingDialog.dismiss();
        String info_title = getString(R.string.show_info);
        String info_msg;
        String code;
        switch (errorcode) {
            case 400:
                info_msg = getString(R.string.emailbind_error_400);
                code = "-0x400" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 435:
                info_msg = getString(R.string.emailbind_error_435);
                code = "-0x435" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 451:
                info_msg = getString(R.string.emailbind_error_451);
                code = "-0x451" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 501:
                info_msg = getString(R.string.emailbind_error_501);
                code = "-0x501" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 432:
                info_msg = getString(R.string.emailbind_error_432);
                code = "-0x432" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 502:
                info_msg = getString(R.string.emailbind_error_502);
                code = "-0x502" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 503:
                info_msg = getString(R.string.emailbind_error_503);
                code = "-0x503" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 431:
                info_msg = getString(R.string.emailbind_error_431);
                code = "-0x431" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 1110:
                info_msg = getString(R.string.error_activate_exception);
                code = "-0x0000001";
                break;
            default:
                info_msg = getString(R.string.error_unknow);
                code = "-0x0000000";
                break;
        }
        // Showing the alert is wrapped so an exception from the dialog is printed instead of
        // ending the callback.
        try {
            showAlertDialog(info_title, info_msg + " code:" + code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void emailUnbindSuccess(int index, AccountSuccessInfo successInfo) {
        LogsOut.v(TAG, "邮箱解绑成功" + "；" + " AccountSuccessInfo=" + successInfo);
        MyLoadingDialog.dismiss();
        mBindEmailDialog.dismiss();
        mEmailBindTv.setText("");
        bt_emil_unbind.setVisibility(View.GONE);
        bt_emil_bind.setVisibility(View.VISIBLE);
        bt_emil_bind.requestFocus();
    }

    @Override
    public void emailUnbindFail(int index, int errorcode) {
        LogsOut.v(TAG, "邮箱解绑失败" + "index=" + index + ";" + "errorcode=" + errorcode);
        MyLoadingDialog.dismiss();
        String info_title = getString(R.string.show_info);
        String info_msg;
        String code;
        switch (errorcode) {
            case 400:
                info_msg = getString(R.string.emailunbind_error_400);
                code = "-0x400" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 501:
                info_msg = getString(R.string.emailunbind_error_501);
                code = "-0x501" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 502:
                info_msg = getString(R.string.emailunbind_error_502);
                code = "-0x502" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 503:
                info_msg = getString(R.string.emailunbind_error_503);
                code = "-0x503" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 431:
                info_msg = getString(R.string.emailunbind_error_431);
                code = "-0x431" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 451:
                info_msg = getString(R.string.emailunbind_error_451);
                code = "-0x451" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 1110:
                info_msg = getString(R.string.toast_network_connect_error);
                code = "-0x0000001";
                break;
            default:
                info_msg = getString(R.string.error_unknow);
                code = "-0x000000" + errorcode;
                break;
        }
        try {
            showAlertDialog(info_title, info_msg + " code:" + code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void networkError() {

    }

    @Override
    public void deleteDataSuccess(int id) {

    }
}
