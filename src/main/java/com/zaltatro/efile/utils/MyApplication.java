/*
 * Stores itself as the static Context in attachBaseContext, the earliest point, and again in
 * onCreate. onCreate then starts, in order: the utility library, the router, the account URLs, the
 * P2P engine and the reminder service. initAccountUrls is public and static, so it can be run
 * again later with any Context.
 */
package com.zaltatro.efile.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.zaltatro.efile.activitys.services.AppointmentService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * The application: keeps the process-wide Context that the static helpers read through
 * context(), and starts the libraries that nothing else starts.
 */
public class MyApplication extends Application {

    /**
     * Holds the Application object itself, not an Activity, so keeping it for the life of the
     * process pins no screen.
     */
    private static Context mContext;

    /**
     * The application Context; set before any Activity, Service or static helper runs.
     */
    public static Context context() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, before content providers are created and before onCreate, so code that runs
        // that early already gets a value from context().
        mContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // AndroidUtilCode starts itself through its own provider, which this build does not merge.
        Utils.init(this);
        // The router: its route table registered and ARouter started (see RouterRegister).
        RouterRegister.init(this);
        // The home screen logs a stored account in at these account URLs.
        initAccountUrls(this);
        // The P2P engine: its config, and the engine the screens hand their stream URLs to.
        P2PUtils.getInstance().initP2P(this);
        // Reminders: the service arms the next one booked in live.db (nothing else starts it after a restart).
        startService(new Intent(this, AppointmentService.class));
    }

    /** The account URL list, from the setting aaa_account_url when it is set, for the next login. */
    public static void initAccountUrls(Context context) {
        // Order matters here. The login URL list is built first; then the stored login info takes
        // the current account URL and is saved back.
        Contant.initHttpPostUrlLogin(context);
        AccountSuccessInfo accountInfo = SeparateS1Product.getLoginSuccessInfo();
        accountInfo.setUrl_account(SeparateProduct.getUrlAccount());
        SeparateS1Product.setLoginSuccessInfo(accountInfo);
    }
}
