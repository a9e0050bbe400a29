/*
 * Lets the user switch start-at-boot on or off. The switch state is stored under the "autostart"
 * key in a private preference file, and every change is broadcast to an explicit receiver in
 * another package. onCreateView must open the preferences before calling initView, because
 * initView reads mLast for the first switch state and its listener writes to it.
 */
package com.zaltatro.efile.activity.settingsmain;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

public class FragmentAutoPlaySetting extends Fragment {
	private static final String TAG = "DUH";
	/**
	 * Opened in onCreateView with the same file name that FragmentCleanCache uses, so the reset in
	 * that fragment also clears "autostart".
	 */
	private SharedPreferences mLast;

	private void initView(View view) {
		RelativeLayout rl_autoplay = view.findViewById(R.id.ll_autoplay);
		final Switch sw_autoplay = view.findViewById(R.id.sw_autoplay);

		// The stored state is set before the change listener is attached, so loading the screen
		// sends no broadcast.
		sw_autoplay.setChecked(mLast.getBoolean("autostart", false));
		// A click on the whole row flips the switch, which fires the change listener below, so the
		// row and the switch share one save-and-broadcast path.
		rl_autoplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sw_autoplay.setChecked(!sw_autoplay.isChecked());
			}
		});

		sw_autoplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean b) {
				LogsOut.v(TAG, "onCheckedChanged()===========" + sw_autoplay.isChecked());
				LogsOut.v(TAG, "onClick()===========");
				// A new explicit intent is built on each change and aimed at the receiver class
				// through a ComponentName.
				Intent norInt = new Intent("android.intent.action.BOOT_COMPLETED_STARTAPP");
				ComponentName clamComponent = new ComponentName("com.daqi.ott", "com.daqi.ott.killbox.BootReceiver");
				norInt.setComponent(clamComponent);
				// When enabled, the extra carries this app's package name; when disabled, it
				// carries an empty string. commit() writes synchronously, so the preference is
				// stored before the broadcast goes out.
				if(b){
					norInt.putExtra("pkgname", requireContext().getPackageName());
					mLast.edit().putBoolean("autostart", true).commit();
				}else{
					norInt.putExtra("pkgname", "");
					mLast.edit().putBoolean("autostart", false).commit();
				}
				requireContext().sendBroadcast(norInt, null);
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mLast = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
		View view = inflater.inflate(R.layout.fragment_auto_play_setting, container, false);
		initView(view);
		return view;
	}
}
