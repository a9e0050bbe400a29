/*
 * Settings page with two switches that turn P2P on or off for VOD and for live, stored as the
 * booleans "open_vod_p2p" and "open_live_p2p" in "elinksmart_preferences", both defaulting to
 * true. onCreateView loads mLast before the two init methods, which read it to set the switches'
 * starting state. Each setting can be changed by clicking the whole row, which flips the stored
 * value and the switch, or the switch itself, which stores the state it has just taken.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

public class FragmentOpenP2P extends Fragment {

    private static final String TAG = "DUH";

    /**
     * Loaded in onCreateView; getPreferences returns it to the click handlers.
     */
    private SharedPreferences mLast;

    private void initView_Vod(View view) {
        TextView tv_vod = view.findViewById(R.id.switch_title_vod);
        tv_vod.setText(R.string.settings_function_openp2p_vod);

        RelativeLayout switch_ll_vod = view.findViewById(R.id.switch_ll_vod);
        Switch sw_open_p2p_vod = view.findViewById(R.id.switch_sw_vod);

        // A missing key reads as true, so P2P starts enabled.
        sw_open_p2p_vod.setChecked(mLast.getBoolean("open_vod_p2p",true));
        switch_ll_vod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row click reads the current state, stores its opposite, then moves the
                // switch. setChecked does not fire the switch's click listener, so each click
                // writes the value once.
                if (sw_open_p2p_vod.isChecked()) {
                    getPreferences().edit().putBoolean("open_vod_p2p",false).apply();
                    sw_open_p2p_vod.setChecked(false);
                } else {
                    getPreferences().edit().putBoolean("open_vod_p2p",true).apply();
                    sw_open_p2p_vod.setChecked(true);
                }
            }
        });
        sw_open_p2p_vod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "sw_open_p2p_vod setOnClickListener()===========" + sw_open_p2p_vod.isChecked());
                // By the time onClick runs, the switch has already toggled itself, so isChecked is
                // the new state and is stored unchanged.
                if (sw_open_p2p_vod.isChecked()) {
                    LogsOut.v(TAG, "sw_open_p2p_vod setOnClickListener()===========.isChecked()");
                    getPreferences().edit().putBoolean("open_vod_p2p",true).apply();
                } else {
                    LogsOut.v(TAG, "sw_open_p2p_vod setOnClickListener()===========.notChecked()");
                    getPreferences().edit().putBoolean("open_vod_p2p",false).apply();
                }
            }
        });

    }

    private void initView_live(View view) {
        TextView tv_live = view.findViewById(R.id.switch_title_live);
        tv_live.setText(R.string.settings_function_openp2p_live);

        RelativeLayout switch_ll_live = view.findViewById(R.id.switch_ll_live);
        Switch sw_open_p2p_live = view.findViewById(R.id.switch_sw_live);

        // Same rule as the VOD switch: a missing key reads as true.
        sw_open_p2p_live.setChecked(mLast.getBoolean("open_live_p2p",true));
        switch_ll_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "rl_open_p2p_live setOnClickListener()===========" + sw_open_p2p_live.isChecked());
                // Flips the stored value and the switch together, as the VOD row does.
                if (sw_open_p2p_live.isChecked()) {
                    getPreferences().edit().putBoolean("open_live_p2p",false).apply();
                    sw_open_p2p_live.setChecked(false);
                } else {
                    getPreferences().edit().putBoolean("open_live_p2p",true).apply();
                    sw_open_p2p_live.setChecked(true);
                }
            }
        });
        sw_open_p2p_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "sw_open_p2p_live setOnClickListener()===========" + sw_open_p2p_live.isChecked());
                // isChecked already reflects the toggle, so the new state is written as is.
                if (sw_open_p2p_live.isChecked()) {
                    LogsOut.v(TAG, "sw_open_p2p_live setOnClickListener()===========.isChecked()");
                    getPreferences().edit().putBoolean("open_live_p2p",true).apply();
                } else {
                    LogsOut.v(TAG, "sw_open_p2p_live setOnClickListener()===========.notChecked()");
                    getPreferences().edit().putBoolean("open_live_p2p",false).apply();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLast = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        View view = inflater.inflate(R.layout.fragment_switch_p2p, container, false);

        initView_live(view);
        initView_Vod(view);

        return view;
    }

    private SharedPreferences getPreferences() {
        return mLast;
    }
}
