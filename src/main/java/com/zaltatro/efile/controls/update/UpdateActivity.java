/*
 * Shows the update dialog bound to the shared UpdateInfo and starts UpdateService to run the
 * download. On create it binds HttpPostUpdateCheck.getUpdateInfo(), starts the service at once
 * when force equals "1" ignoring case, and wires the confirm and skip buttons. It registers with
 * EventBus so every UpdateInfo posted during the download, such as progress from HttpPostUpdate,
 * rebinds the layout on the main thread, and it unregisters in onDestroy.
 */
package com.zaltatro.efile.controls.update;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.DialogUpdateBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateActivity extends Activity implements DtvMsgWhat {

    private static final String TAG = "UpdateActivity:wqm";
    private DialogUpdateBinding binding;

    private void initView() {
        if(HttpPostUpdateCheck.getUpdateInfo()!=null){
            // A forced update starts the service without a click; the confirm button can still
            // start it again.
            if(StringUtils.equalsIgnoreCase("1" ,HttpPostUpdateCheck.getUpdateInfo().getForce())) {
                Intent intent = new Intent(UpdateActivity.this, UpdateService.class);
                startService(intent);
            }
        }
        binding.updateButtonTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "升级按钮");
                // The progress bar becomes visible only after a click, so a forced start alone
                // leaves it in its layout state.
                binding.updateProgress.setVisibility(View.VISIBLE);
                Intent intent = new Intent(UpdateActivity.this, UpdateService.class);
                startService(intent);
            }
        });
        binding.updateButtonTrue.requestFocus();
        binding.updateButtonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "取消升级");
                UpdateActivity.this.finish();
            }
        });
    }
    /**
     * Matches both class name and package, so a same-named service from another app does not
     * count; at most 500 running services are scanned, and a null ActivityManager or list gives
     * false.
     */
    public static boolean isServiceWorked(Context context, String serviceName) {
        // 先获得ActivityManager对象
        // 获取运行中的所有Service
        List<ActivityManager.RunningServiceInfo> myList = null;
        ActivityManager manager = (ActivityManager) context
                .getSystemService(ACTIVITY_SERVICE);
        if (manager != null){
            myList = manager
                    .getRunningServices(500);
        }

        int myListSize = 0;
        if (myList != null) {
            myListSize = myList.size();
        }
        for (int i = 0; i < myListSize; i++) {
            if (myList.get(i).service.getClassName().equals(serviceName)
                    && myList.get(i).service.getPackageName().equals(
                    context.getPackageName())) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(this, R.layout.dialog_update);
        binding.setUpdateInfo(HttpPostUpdateCheck.getUpdateInfo());
        initView();
        // Registration comes after the binding exists, so an event delivered at once can already
        // call setUpdateInfo on it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogsOut.v(TAG, "onRequestPermissionsResult(),requestCode="+requestCode);

        // For request code 1 a granted first permission starts the download service, otherwise a
        // toast is shown and the app's system settings page opened; other codes skip everything,
        // including the super call.
        if(requestCode==1){
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(UpdateActivity.this, UpdateService.class);
                startService(intent);
            } else {
                Toast.makeText(UpdateActivity.this, R.string.toast_permission_denied, Toast.LENGTH_LONG).show();
                Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent1.setData(uri);
                startActivity(intent1);
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG,"onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Priority 1 delivers this subscriber before default-priority subscribers of UpdateInfo on the
     * same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void oneParamFun(UpdateInfo updateInfo) {// get events
        LogsOut.v(TAG, "oneParamFun: -------"+updateInfo);
        // HttpPostUpdate posts the shared instance after changing its sizes and percent, so
        // rebinding the same object refreshes those fields.
        binding.setUpdateInfo(updateInfo);
    }


}
