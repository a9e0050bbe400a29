/*
 * Offers a full data reset. A button opens a confirmation dialog, and confirming wipes the shared
 * preferences except the child-lock flag and code, clears the product data and application data,
 * then opens the login route and finishes the host activity. The dialog is kept in a field, so
 * each tap replaces any earlier instance.
 */
package com.zaltatro.efile.activity.settingsmain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DataCleanManager;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.view.SelfDialog;

import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentCleanCache extends Fragment {
	private SharedPreferences mLast;
	/**
	 * The confirmation dialog currently tracked; it is rebuilt on every call to
	 * showCleanDataDialog.
	 */
	private SelfDialog selfDialog;
	private static final String TAG = "DUH";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mLast = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
		View view = inflater.inflate(R.layout.fragment_clean_cache, container, false);
		TextView mCleanCacheBtn = view.findViewById(R.id.cl_btn);
		mCleanCacheBtn.setOnClickListener(view1 -> {
			showCleanDataDialog();
		});
		return view;
	}

	/**
	 * 清除所有数据提示框
	 */

	public void showCleanDataDialog() {
		// A dialog left from an earlier tap is dismissed and dropped before a new one is built, so
		// at most one dialog is tracked at a time.
		if (selfDialog != null) {
			selfDialog.dismiss();
		}
		selfDialog = null;
		// With no attached activity there is no window to show a dialog in, so the method returns
		// without doing anything.
		if (getActivity() == null) return;
		selfDialog = new SelfDialog(getActivity());
		selfDialog.setIcon(R.drawable.error);
		selfDialog.setTitle(getString(R.string.dialog_warn));
		selfDialog.setMessage(getString(R.string.dialog_clear));
		selfDialog.setYesOnclickListener(getString(R.string.dialog_ok_str), () -> {
			SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
			if(sharedPreferences != null){
				// These defaults apply when a key is absent (lock on, code "8888"), and the values
				// are written back after the wipe, so a missing key ends up stored with its
				// default.
				boolean isOpenChildLock = sharedPreferences.getBoolean("isOpenChildLock", true);
				String parentLockPwd = sharedPreferences.getString("user_code", "8888");
				// Removes every key in this file but the two lock values; commit writes
				// synchronously, so the wipe is on disk before the restart.
				sharedPreferences.edit().clear().commit();
				// The two lock values are put back in separate commits after the clear, so they
				// are the only keys that survive the reset.
				sharedPreferences.edit().putBoolean("isOpenChildLock", isOpenChildLock).commit();
				sharedPreferences.edit().putString("user_code", parentLockPwd).commit();
			}
			SeparateProduct.clearAllDate();
			JoinTvProduct.clearAllData();
			DataCleanManager.cleanApplicationData(getActivity(), null);
			if (selfDialog != null) {
				selfDialog.dismiss();
			}

			// Navigation to the login route starts while this activity is still alive, and only
			// after that is the activity finished.
			ARouter.getInstance().build("/jtv/login").withBoolean("isStartByUser", true).navigation();
			requireActivity().finish();
		});
		// Cancel only dismisses the dialog; the field keeps pointing at it until the next tap
		// replaces it.
		selfDialog.setNoOnclickListener(getString(R.string.dialog_cancel_str), () -> {
			selfDialog.dismiss();
		});
		// The dialog is shown only while the host activity is not finishing, so it is never put on
		// a window that is going away.
		if (selfDialog != null && !selfDialog.isShowing()) {
			if (selfDialog != null && !selfDialog.isShowing()) {
				if (getActivity() != null && !getActivity().isFinishing()) {
					LogsOut.v(TAG, "dialog.isShowing");
					selfDialog.show();
				}
			}
		}
	}

}
