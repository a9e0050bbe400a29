/*
 * Runs the home screen's startup chain and its tabs. onCreate builds the seven fragments and their
 * tab views first, then logs in at account URL index 0. loginSuccess stores the token, marks the
 * login, starts the current video tab and fetches the live list. liveGetSuccess then starts
 * playback and, only when isCheckUpdate is set, the update check, whose success fetches the
 * welcome assets. Each failure callback retries the next URL of its list and shows a dialog only
 * after the last one; the dialog's whatFor code decides what selfDialogYesClick does.
 */
package com.zaltatro.efile.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentApps;
import com.zaltatro.efile.activitys.fragments.FragmentChannel;
import com.zaltatro.efile.activitys.fragments.FragmentMy2;
import com.zaltatro.efile.activitys.fragments.FragmentSport;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.PageAdapter;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.handler.WelcomGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostWelcomGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.interfaces.IWelcomGet;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateCheck;
import com.zaltatro.efile.controls.update.UpdateHandler;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.controls.update.UpdateInterface;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.settings.FunctionItem;
import com.zaltatro.efile.jointv.activity.ProfileActivity;
import com.zaltatro.efile.jointv.fragment.FragmentKids;
import com.zaltatro.efile.jointv.fragment.FragmentMovie;
import com.zaltatro.efile.jointv.fragment.FragmentSeries;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen. It logs in again with the stored account, and on success keeps the token,
 * starts the renewal service and fetches the live list; when started with "ischeckupdate" it then
 * checks for an update and fetches the welcome assets. The tabs (Live, Movies, Series, Kids,
 * Sport, Apps, My) sit in a ViewPager under a row of tab views from PageAdapter.getTabView.
 */
public class HomeS1Activity extends BaseActivity implements ILogin, ILiveGet, UpdateInterface, IWelcomGet {
    private static final String TAG = "HomeS1Activity";

    private ViewPager mViewPager;
    private LinearLayout mTabBar;
    private PageAdapter mPageAdapter;
    /**
     * mFragmentList and mTitleList are filled together by addTab, so one index names the fragment,
     * its title item and its ViewPager page.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<FunctionItem> mTitleList = new ArrayList<>();

    private FragmentChannel mFragmentChannel;
    private FragmentMy2 mFragmentMy;
    /** The Movies, Series and Kids tabs whose data load has been started. */
    private List<Fragment> mStartedVodTabs = new ArrayList<>();
    /**
     * Set only by a loginSuccess with non-null info; until then startVodTab does nothing.
     */
    private boolean isLoginSuccess;


    /**
     * LoginS1Activity passes true after its own login; the default false skips the update check
     * and the welcome assets.
     */
    private boolean isCheckUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate");
        setContentView(R.layout.activity_home_s1);
        isCheckUpdate = getIntent().getBooleanExtra("ischeckupdate", false);
        // Tabs are built before the login starts, so loginSuccess can read the current page and
        // the fragment list.
        initTabs();
        startLogin(0, getAccountInfo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume");
        if (isLiveTabShowing()) {
            // Playback resumes only when the Live page is the current one.
            mFragmentChannel.resumePlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        // Closes any loading or tip dialog still showing when the screen is destroyed.
        MyLoadingDialog.dismiss();
        MyTipsDialog.dismiss();
    }

    /**
     * One tab per fragment, in the order Live, Movies, Series, Kids, Sport, Apps, My.
     */
    private void initTabs() {
        mTabBar = findViewById(R.id.home_tab_bar);
        mViewPager = findViewById(R.id.home_view_pager);

        mFragmentChannel = FragmentChannel.newInstance();
        addTab(mFragmentChannel, getString(R.string.home_top_live), 0);
        addTab(FragmentMovie.newInstance(), getString(R.string.home_top_movie), 1);
        addTab(FragmentSeries.newInstance(), getString(R.string.home_top_series), 2);
        addTab(FragmentKids.newInstance(), getString(R.string.home_top_kids), 3);
        addTab(FragmentSport.newInstance(), getString(R.string.home_top_sport), 4);
        addTab(FragmentApps.newInstance(), getString(R.string.home_top_apps), 5);
        mFragmentMy = FragmentMy2.newInstance();
        addTab(mFragmentMy, getString(R.string.home_top_my), 6);
        mPageAdapter = new PageAdapter(getSupportFragmentManager(), mFragmentList, mTitleList);
        // The limit equals the page count (7), so every fragment stays created once built;
        // startVodTab relies on getView being non-null.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(mPageAdapter);
        for (int i = 0; i < mPageAdapter.getCount(); i++) {
            // Each listener keeps its own copy of the index it moves the pager to.
            final int position = i;
            View tab = mPageAdapter.getTabView(i);
            tab.setFocusable(true);
            tab.setClickable(true);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // On a remote, moving along the tab bar shows each tab.
            tab.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            // Zero width with weight 1 gives every tab the same share of the bar.
            mTabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Settings, after the tabs, opens the account and settings screen.
        findViewById(R.id.home_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeS1Activity.this, ProfileActivity.class));
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogsOut.v(TAG, "onPageSelected:" + position);
                // Highlights the tab and restarts Live playback when the Live page came in. It
                // also starts Movies, Series or Kids the first time one is shown after login.
                selectTab(position);
                if (isLiveTabShowing()) {
                    mFragmentChannel.startPlayByHandler();
                }
                startVodTab(mFragmentList.get(position));
            }
        });
        // ViewPager does not call onPageSelected for its first page, so the first tab is
        // highlighted here by hand.
        selectTab(0);
    }

    private void addTab(Fragment fragment, String title, int id) {
        FunctionItem item = new FunctionItem(title, 0, id);
        // Tabs show their title, not an icon.
        item.setVisiable(false);
        mFragmentList.add(fragment);
        mTitleList.add(item);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            // Exactly one child is selected; a position outside the bar clears them all.
            mTabBar.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * The Movies, Series and Kids tabs load their recommendations, and reload them when the
     * network comes back, once they are first shown after a login success.
     */
    private void startVodTab(Fragment fragment) {
        // Example: the user opens Movies before the login answers, so nothing starts. loginSuccess
        // then starts the current tab, and a later visit to Movies starts it if it was not current
        // then. The contains check keeps a tab from being started twice.
        if (!isLoginSuccess || fragment.getView() == null || mStartedVodTabs.contains(fragment)) {
            return;
        }
        if (fragment instanceof FragmentMovie) {
            ((FragmentMovie) fragment).initReceiver();
            ((FragmentMovie) fragment).initData();
        } else if (fragment instanceof FragmentSeries) {
            ((FragmentSeries) fragment).initReceiver();
            ((FragmentSeries) fragment).initData();
        } else if (fragment instanceof FragmentKids) {
            ((FragmentKids) fragment).initReceiver();
            ((FragmentKids) fragment).initData();
        } else {
            // Other fragments are never put in mStartedVodTabs.
            return;
        }
        mStartedVodTabs.add(fragment);
    }

    private boolean isLiveTabShowing() {
        // The null and empty checks cover calls made before initTabs has run; the current page is
        // compared by identity with the Live fragment.
        return mFragmentChannel != null && mViewPager != null && !mFragmentList.isEmpty()
                && mFragmentList.get(mViewPager.getCurrentItem()) == mFragmentChannel;
    }

    public FragmentMy2 getFragmentMy() {
        return mFragmentMy;
    }

    @Override
    public void onBackPressed() {
        LogsOut.v(TAG, "onBackPressed");
        if (isLiveTabShowing()) {
            // The Live tab closes its category panel first, then asks to leave.
            mFragmentChannel.onBackPressed(0);
        } else {
            // whatFor 4 makes the Yes button finish the activity in selfDialogYesClick.
            showMySelfDialog(4, null);
        }
    }

    @Override
    public void selfDialogYesClick(int whatFor) {
        LogsOut.v(TAG, "选择框点了确认:" + whatFor);
        // The whatFor values match their callers: 2 comes from loginFail, 3 from liveGetFail and 4
        // from onBackPressed. Values without a case do nothing.
        switch (whatFor) {
            case 0:
                //跳转到续费页面
                ARouter.getInstance().build("/ivplayer/settingrenew").navigation();
                break;
            case 2:
                //登录失败,回到登录页面
                ARouter.getInstance().build("/jtv/login").withBoolean("isStartByUser", true).navigation();
                finish();
                break;
            case 3:
                //直播节目下载失败,重试
                startLiveGet(0);
                break;
            case 4:
                //退出应用
                finish();
                break;
        }
    }

    /**
     * indexUrl picks which of the account URLs is tried; loginFail adds one to it for the next
     * try.
     */
    public void startLogin(int indexUrl, AccountInfo info) {
        new HttpPostLogin(this, new LoginHandler(this), info).toLoginForPost(indexUrl);
    }

    private void startLiveGet(int indexUrl) {
        new HttpPostLiveGet(this, new LiveGetHandler(this)).toLiveGetForPostV4(indexUrl);
    }

    private void startUpdateCheck() {
        new HttpPostUpdateCheck(this, new UpdateHandler(this)).toLoginForPost(0);
    }

    private void startWelcomGet() {
        new HttpPostWelcomGet(this, new WelcomGetHandler(this)).toWelcomGetForPostV4(0);
    }

    @Override
    public void loginSuccess(int expirDays, AccountSuccessInfo info) {
        LogsOut.v(TAG, "登录成功->expireDay=" + expirDays + ";info=" + (info == null ? null : info.toString()));
        MyLoadingDialog.dismiss();
        // A null info returns without setting isLoginSuccess or fetching the live list, so the
        // screen waits with no further request.
        if (info != null) {
            //存token
            if (!StringUtils.isTrimEmpty(info.getToken_value())) {
                SeparateS1Product.setToken(info.getToken_value());
            }
            //提示过期token
            if (expirDays <= 7 && info.isExpired()) {
                ToastUtils.showLong(getResources().getString(R.string.login_toast_expired));
            }
            startRenewalService();
            isLoginSuccess = true;
            // Starts the video tab already on screen, which startVodTab skipped while
            // isLoginSuccess was false.
            startVodTab(mFragmentList.get(mViewPager.getCurrentItem()));
        } else {
            return;
        }
        // The live list is fetched only after a successful login, since this line is reached only
        // with non-null info.
        startLiveGet(0);
    }

    @Override
    public void loginFail(int indexUrl, int errorCode, AccountInfo info) {
        LogsOut.v(TAG, "登录失败->indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        MyLoadingDialog.dismiss();
        String[] allUrl = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        // Each account URL is tried in turn before the error dialog is shown.
        indexUrl++;
        // Example with three account URLs: a failure at index 0 retries at 1, and a failure at 1
        // retries at 2. A failure at 2 makes the index 3, which is not below 3, so the dialog is
        // shown. A null list shows it at once.
        if (allUrl != null && indexUrl < allUrl.length) {
            startLogin(indexUrl, info);
        } else {
            // whatFor 2 makes Yes return to the login screen; the table is the one LoginS1Activity
            // uses for the same request.
            showRefusal(2, R.string.dialog_title_error_login, LoginS1Activity.LOGIN_ERRORS, errorCode);
        }
    }

    private void showErrorDialog(int whatFor, String title, String message, String messageCode) {
        DialogMsg dialogMsg = new DialogMsg();
        dialogMsg.setIcon(R.drawable.error);
        dialogMsg.setTitle(title);
        dialogMsg.setMessage(message);
        dialogMsg.setMessageCode(messageCode);
        showMySelfDialog(whatFor, dialogMsg);
    }

    @Override
    public void liveGetShowProgress(int progress, String msg) {
        // Only forwards the progress to the shared loading dialog.
        MyLoadingDialog.setMessage(progress, msg);
    }

    @Override
    public void liveGetSuccess() {
        LogsOut.v(TAG, "直播节目下载成功");
        MyLoadingDialog.dismiss();
        MyTipsDialog.dismiss();
        if (isLiveTabShowing()) {
            // Playback waits for the live list; on any other page it starts later through
            // onPageSelected.
            mFragmentChannel.startPlayByHandler();
        }
        if (isCheckUpdate) {
            startUpdateCheck();
        }
    }

    @Override
    public void liveGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "直播节目下载失败");
        // This retry walks the live URLs from the login info, not the account URLs used by
        // loginFail.
        String[] allUrl = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        // Each live URL is tried in turn before the error dialog is shown.
        indexUrl++;
        if (allUrl != null && indexUrl < allUrl.length) {
            startLiveGet(indexUrl);
        } else {
            String title = getString(R.string.dialog_title_error_getepg);
            String message = null;
            String messageCode = null;
            switch (errorCode) {
                case 400:
                    message = getString(R.string.liveget_error_400);
                    // The code shown is the error code plus the integer in R.string.error_code,
                    // written in decimal after the "-0x" prefix. Integer.parseInt throws if that
                    // resource is not a plain integer.
                    messageCode = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 460:
                    message = getString(R.string.liveget_error_460);
                    messageCode = "-0x" + (460 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 461:
                    message = getString(R.string.liveget_error_461);
                    messageCode = "-0x" + (461 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 462:
                    message = getString(R.string.liveget_error_462);
                    messageCode = "-0x" + (462 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 434:
                    message = getString(R.string.liveget_error_434);
                    messageCode = "-0x" + (434 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    message = getString(R.string.liveget_error_501);
                    messageCode = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 1110:
                    message = getString(R.string.error_activate_exception);
                    // 1110 uses a fixed code instead of the sum.
                    messageCode = "-0x0000001";
                    break;
            }
            // whatFor 3 makes Yes fetch the live list again from URL index 0.
            showErrorDialog(3, title, message, messageCode);
        }
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
    }

    @Override
    public void startUpdateActivity(Bundle data) {
        Intent intent = new Intent(this, UpdateActivity.class);
        // Forwards the serialized update info under the same key to UpdateActivity.
        intent.putExtra("updateInfo", data.getSerializable("updateInfo"));
        startActivity(intent);
    }

    @Override
    public void checkSuccess(UpdateInfo info) {
        LogsOut.v(TAG, "升级检测成功：" + info);
        if (info != null) {
            // Stored statically, where LoginS1Activity reads the same info through getUpdateInfo.
            HttpPostUpdateCheck.setUpdateInfo(info);
            UpdateCheck updateCheck = new UpdateCheck(this, null);
            updateCheck.setInfo(info);
            // Unlike startUpdateActivity, this start passes no extras to UpdateActivity.
            if (updateCheck.isNeedUpdate(false)) {
                startActivity(new Intent(this, UpdateActivity.class));
            }
            //下载欢迎界面资源
            startWelcomGet();
        }
    }

    @Override
    public void checkFail() {
        // A failed check does not fetch the welcome assets.
        LogsOut.v(TAG, "升级检测失败");
    }

    @Override
    public void downloadSuccess() {
    }

    @Override
    public void downloadFail(int times) {
    }

    @Override
    public void showUpdateToast(String toastMsg) {
        ToastUtils.showLong(toastMsg);
    }

    @Override
    public void iWelcomGetSuccess() {
        LogsOut.v(TAG, "欢迎界面资源下载成功");
    }

    @Override
    public void iWelcomFail(int errorCode) {
        LogsOut.v(TAG, "欢迎界面资源下载失败：" + errorCode);
    }
}
