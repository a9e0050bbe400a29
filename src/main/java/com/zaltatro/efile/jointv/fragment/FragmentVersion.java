/*
 * Shows the installed app version and lets the user check for an update. Clicking the check button
 * starts HttpPostUpdateCheck with a controls UpdateHandler that wraps this fragment. Of the
 * UpdateInterface callbacks, only checkSuccess acts: it stores the returned UpdateInfo and opens
 * UpdateActivity when the numeric newota is above the installed versionCode, and otherwise shows
 * the toast_newest message. The static context set in onCreateView is what the nested
 * UpdateHandler falls back to when its weak reference is empty.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.controls.update.UpdateInterface;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentVersion extends Fragment implements UpdateInterface, DtvMsgWhat {

    /**
     * Static and set in onCreateView. The nested handler reads it to build intents and as a
     * fallback activity.
     */
    public static Context context;
    private UpdateHandler mUpdateHandler;

    public FragmentVersion(){
        mUpdateHandler = new UpdateHandler(getActivity());
    }

    /**
     * The weak reference keeps the handler from holding the activity alive. MSG_UPDATE_TOAST shows
     * msg.obj as a toast when it is not null, MSG_UPDATE_SHOWACTIVITY starts UpdateActivity with
     * the updateInfo Serializable from the message data, and any other what value is ignored.
     */
    private static class UpdateHandler extends Handler {

        private WeakReference mWeakReference;

        private UpdateHandler(FragmentActivity activity) {
            mWeakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FragmentActivity activity = (FragmentActivity) mWeakReference.get();
            if (msg.what == MSG_UPDATE_TOAST) {
                if (msg.obj != null) {
                    String toast = (String) msg.obj;
                    Toast.makeText(MyApplication.context(), toast, Toast.LENGTH_SHORT).show();
                    LogsOut.i("DUH", toast);
                }
            } else if (msg.what == MSG_UPDATE_SHOWACTIVITY) {
                // When the reference has been cleared, the static context is cast to
                // FragmentActivity instead.
                if (activity == null){
                    activity = (FragmentActivity) context;
                }
                LogsOut.v("btn click activity", "activity111=" + context + "==" + UpdateActivity.class);
                Intent intent2 = new Intent(context, UpdateActivity.class);
                intent2.putExtra("updateInfo", msg.getData().getSerializable("updateInfo"));
                LogsOut.v("btn click activity", "activity222=" + context + "==" + UpdateActivity.class);
                activity.startActivity(intent2);
            }

        }
    }

    /**
     * This callback and the other empty UpdateInterface methods do nothing here.
     */
    @Override
    public void showUpdateToast(String toast) {

    }


    @Override
    public void startUpdateActivity(Bundle bundle) {

    }

    @Override
    public void checkFail() {

    }

    @Override
    public void checkSuccess(UpdateInfo info) {
        LogsOut.v("FragmentVersion", " 检测成功：" + info);
        if (info != null) {
            // The info is stored whether or not an update is offered, and the intent below carries
            // no extras.
            HttpPostUpdateCheck.setUpdateInfo(info);
            String newota = info.getNewota();
            // The check needs newota to be non-null and to match the number pattern before it is
            // parsed. For example, "105" parses to 105.0 and, against versionCode 104, opens
            // UpdateActivity; "1.0.5" fails the pattern, so the toast shows. A null info does
            // nothing at all.
            if (newota != null && isNumeric2(newota) && Double.parseDouble(newota) > getAPKVersionCode(MyApplication.context())) {
                Intent intence = new Intent();
                intence.setClass(MyApplication.context(), UpdateActivity.class);
                startActivity(intence);
            } else {
                String str_toast_update = getResources().getString(R.string.toast_newest);
                Toast.makeText(MyApplication.context(), str_toast_update, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void downloadSuccess() {

    }

    @Override
    public void downloadFail(int result) {

    }

    /**
     * Returns 0 when the package is not found, so in that case any positive newota offers an
     * update.
     */
    public int getAPKVersionCode(Context con) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = con.getPackageManager().getPackageInfo(con.getPackageName(), 0);
            //拿到APP版本
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = 0;
        }
        return versionCode;
    }

    /**
     * matches() requires the whole string to fit: an optional minus sign, digits, then an optional
     * dot followed by digits. "12" and "-3.5" pass, while ".5", "1.", "1e3" and " 12" fail.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?");
    public static boolean isNumeric2(String string) {
        if (string == null) {
            return false;
        }
        Matcher matcher = NUMBER_PATTERN.matcher(string);
        return matcher.matches();
    }

    private static void showToast(String ret) {
        Toast.makeText(MyApplication.context(), ret, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Falls back to getActivity when getContext returns null.
        context = getContext();
        if (context == null){
            context = getActivity();
        }
        View inflate = inflater.inflate(R.layout.fragment_version, container, false);
        TextView tv_version_text_value = (TextView) inflate.findViewById(R.id.version_text_value);
        tv_version_text_value.setText(String.format("\b:\b%s", Contant.getAPKVersion(requireActivity())));
        TextView btn_check_version = (TextView) inflate.findViewById(R.id.btn_check_version);
        // Selecting the button and requesting focus makes it the starting focus on this page.
        btn_check_version.setSelected(true);
        btn_check_version.requestFocus();
        btn_check_version.setOnClickListener((view) -> {
            // Each click builds a new checker on the application context, with a handler wrapping
            // this fragment.
            HttpPostUpdateCheck httpPostUpdateCheck = new HttpPostUpdateCheck(MyApplication.context(), new com.zaltatro.efile.controls.update.UpdateHandler(this));
           int time_second = 0;
           httpPostUpdateCheck.toLoginForPost(time_second);
        });
        LogsOut.v("btn click activity", "activity222=" + context + "=onCreateView=" + UpdateActivity.class);
        return inflate;
    }

}
