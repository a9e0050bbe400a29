/*
 * Locks the screen after a delay passed in the start intent, through the device-policy API. Each
 * start sets a one-shot AlarmManager alarm that broadcasts a package-scoped "DeviceLockService"
 * action and registers a receiver for it. When the broadcast arrives, the receiver cancels the
 * alarm, calls lockNow and stops the service. Each start also checks whether the app's
 * device-admin component is active. If it is not, and BaseActivity.isAlphaplayLauncher() is false,
 * the system screen for granting admin rights is opened.
 */
package com.zaltatro.efile.activitys.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.jointv.activity.jointv.AdminManageReceiver;
import com.zaltatro.efile.utils.LogsOut;

public class DeviceLockService extends Service {

    private static final String TAG = "DeviceLockService";

    PendingIntent pendingIntent;
    AlarmManager alarmManager;
    Context mContext;
    Intent mIntent;
    ComponentName devAdminReceiver;  //设备管理组件

    /**
     * This runs on the main thread when the alarm broadcast arrives. It needs alarmManager,
     * pendingIntent, mContext and mIntent, which onStartCommand has already set.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("DeviceLockService".equals(action)){
                alarmManager.cancel(pendingIntent);
                LogsOut.v(TAG, "lock BroadcastReceiver   "+System.currentTimeMillis());
                devicesLock();
                // mIntent names this service, so this call stops the service itself, and onDestroy
                // then unregisters this receiver.
                stopService(mIntent);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, " onDestroy");
        if (myReceiver != null) {
            this.unregisterReceiver(myReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, " onStartCommand");
        mContext = this;
        mIntent = intent != null ? intent : new Intent(this, DeviceLockService.class);
        // Delay in milliseconds before locking; a missing extra gives 0, which locks on the next
        // alarm delivery. A null intent on a system restart keeps the alarm already set.
        long time = intent != null ? intent.getLongExtra("time",0) : 0;
        LogsOut.v(TAG, " time "+time);

        Intent lockIntent = new Intent("DeviceLockService");
        // The package restriction and the not-exported registration below limit delivery to this
        // app. The same action, request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent
        // on every start, so a new set() replaces any earlier alarm rather than adding a second
        // one.
        lockIntent.setPackage(getPackageName());
        int piFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        pendingIntent = PendingIntent.getBroadcast(mContext, 0, lockIntent, piFlags);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (intent != null) {
            // RTC does not wake a sleeping device; the broadcast is delivered once the device is
            // awake and the time has passed.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + time, pendingIntent);
        }


        IntentFilter filter = new IntentFilter();
        filter.addAction("DeviceLockService");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myReceiver, filter);
        }

        checkAdmin();
        return super.onStartCommand(intent, flags, startId);
    }


    private void devicesLock() {
        LogsOut.v(TAG, " devicesLock");
        devAdminReceiver = new ComponentName(mContext, AdminManageReceiver.class);
        DevicePolicyManager policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        boolean active = policyManager.isAdminActive(devAdminReceiver);

        LogsOut.v(TAG, " active "+active);
        // lockNow throws a SecurityException when the app is not an active admin. That exception,
        // and any other, is caught and logged here, so a lock that fails leaves the service
        // running.
        if (active || BaseActivity.isAlphaplayLauncher()) {
            try {
                policyManager.lockNow();
            } catch (Exception e) {
                e.printStackTrace();
                LogsOut.v(TAG, " lockNow e = "+e);
            }

        }
    }


    private void checkAdmin() {
        devAdminReceiver = new ComponentName(mContext, AdminManageReceiver.class);
        DevicePolicyManager policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        boolean active = policyManager.isAdminActive(devAdminReceiver);
        // The permission prompt is shown on every start while admin is inactive. It is skipped
        // when isAlphaplayLauncher() is true, which is also the case where devicesLock tries
        // lockNow without an active admin.
        if (!active && !BaseActivity.isAlphaplayLauncher()) {
            activeManage();
        }
    }

    //获得权限
    private void activeManage() {

        LogsOut.v(TAG, " activeManage ");
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        //设备管理组件
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, devAdminReceiver);
        //描述(additional explanation)
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "You need to agree to get lock screen permissions");
        // NEW_TASK is required to start an activity from a service context. A device without the
        // admin-add screen raises an exception, which is caught and logged below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.v(TAG, " activeManage e = "+e);
        }


    }

}
