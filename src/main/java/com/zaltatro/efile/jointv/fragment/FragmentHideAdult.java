/*
 * Shows one switch tied to the stored "showadult" flag, inverted so that checked means hide.
 * onCreateView opens the preferences before calling initView, which reads them for the starting
 * state, so mLast must be set first. Each change is written with apply and passed to
 * SeparateS1Product at once.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.Context;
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
import com.zaltatro.efile.controls.SeparateS1Product;

/**
 * Settings page for hiding adult content: the switch is on while adult content is hidden. The
 * choice is kept under "showadult" (default true = shown) and handed to SeparateS1Product, as the
 * profile screen's toggle does.
 */
public class FragmentHideAdult extends Fragment {
	private SharedPreferences mLast;

	private void initView(View view) {
		RelativeLayout rl_hideadult = view.findViewById(R.id.ll_hideadult);
		final Switch sw_hideadult = view.findViewById(R.id.sw_hideadult);

		// The state is set before the listener is attached, so filling in the starting value does
		// not trigger a write back.
		sw_hideadult.setChecked(!mLast.getBoolean("showadult", true));
		rl_hideadult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on the row only flips the switch; the switch's listener then saves, so
				// both paths share one write.
				sw_hideadult.setChecked(!sw_hideadult.isChecked());
			}
		});

		sw_hideadult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean hide) {
				// The switch means hide and the stored flag means show, so the value is negated
				// before it is stored or passed on.
				boolean isShowAdult = !hide;
				mLast.edit().putBoolean("showadult", isShowAdult).apply();
				SeparateS1Product.setIsShowAdult(isShowAdult);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mLast = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
		View view = inflater.inflate(R.layout.fragment_hide_adult, container, false);
		initView(view);
		return view;
	}
}
