/*
 * Checks a server update description against the installed version code and reports to the UI
 * through a Handler. checkVersion first checks the app_ischeckupdate resource, then fetches and
 * compares on a new thread. isNeedUpdate reads the shared info field, which that thread or setInfo
 * sets. When an update is found, MSG_UPDATE_SHOWACTIVITY carries the info in a Bundle. A manual
 * check that finds nothing newer posts MSG_UPDATE_TOAST instead. Every message is delivered on the
 * Handler's own thread, so receivers never run on the worker thread.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 
 * @ClassName: UpdateCheck
 * @Description: 自动升级
 * 
 */
public class UpdateCheck implements DtvMsgWhat {
	private static final String TAG = "UpdateCheck";
	private Context mContext;
	/**
	 * Written by the worker thread in checkVersion and by setInfo; read by isNeedUpdate and
	 * getInfo.
	 */
	private UpdateInfo info;
	private Handler mHandler;
	private Thread checkThread;

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param handler
	 */
	public UpdateCheck(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
	}

	/**
	 * 
	 * @Description: 在子线程中检查是否需要升级
	 * @param isCheckByButton
	 * 
	 */
	public void checkVersion(final boolean isCheckByButton) {
		// Only a resource value of "yes", in any case, lets the check continue; a null context or
		// a failing lookup also lets it continue.
		try {
			if (mContext != null
					&& !StringUtils.equalsIgnoreCase("yes", mContext.getResources().getString(
							R.string.app_ischeckupdate))) {

				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		checkThread = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					info = GetServerUrl.pullUpdateXml(mContext);
					// An empty UpdateInfo has a null newota, so isNeedUpdate returns false, and
					// shows the toast on a manual check, instead of the reply being ignored.
					if (info == null) {
						info = new UpdateInfo();
					}
					if (isNeedUpdate(isCheckByButton)) {// 如果需要升级
						if (mHandler != null) {
							Message msg = mHandler.obtainMessage();
							msg.what = MSG_UPDATE_SHOWACTIVITY;
							// Sent as a boxed Boolean so the receiver can tell a manual check from
							// an automatic one.
							msg.obj = isCheckByButton;
							Bundle data = new Bundle();
							data.putSerializable("updateInfo", info);
							msg.setData(data);
							mHandler.sendMessage(msg);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		checkThread.start();

	}

	/**
	 * 获取软件的版本号
	 * 
	 * @param context
	 * @return
	 */
	public String getAPKVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Fallback text, used only when the own package cannot be found.
		return context.getString(R.string.update_no_version);
	}
	/**
	 * 获取软件的版本号
	 *
	 * @param context
	 * @return
	 */
	public int getAPKVersionCode(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// With 0, any positive newota counts as newer.
		return 0;
	}

	/**
	 * @return the info
	 */
	public UpdateInfo getInfo() {
		return info;
	}

	/**
	 * @param info the update info that isNeedUpdate reads
	 */
	public void setInfo(UpdateInfo info) {
		this.info = info;
	}
	public boolean isNeedUpdate(boolean isCheckByButton){
		if (info != null) {
			String version = info.getNewota();
			try {
				if (version != null && !"".equals(version)) {
					// A non-numeric value throws NumberFormatException, which is caught below, so
					// the method returns false and shows no toast.
					int newVersion = Integer.parseInt(version);
					int oldVersion = getAPKVersionCode(this.mContext);
					LogsOut.v(TAG, "apk版本222：" + oldVersion + ";最新版本：" + newVersion);
					// Example: newota "25" with installed versionCode 24 gives true; "24" or "23"
					// gives false and, on a manual check, the newest-version toast.
					if (newVersion > oldVersion) {
						"1".equalsIgnoreCase(info.getForce());
						return true;
					} else {
						if (isCheckByButton) {// 只有手动检查才弹出提示框
							if (mHandler != null&&mContext!=null) {
								Message msg = mHandler.obtainMessage();
								msg.what = MSG_UPDATE_TOAST;
								msg.obj = mContext.getText(R.string.toast_newest);
								mHandler.sendMessage(msg);
							}
						}
						return false;
					}

				} else {
					if (isCheckByButton) {
						if (mHandler != null&&mContext!=null) {
							Message msg = mHandler.obtainMessage();
							msg.what = MSG_UPDATE_TOAST;
							msg.obj = mContext.getText(R.string.toast_newest);
							mHandler.sendMessage(msg);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
