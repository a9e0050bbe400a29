/*
 * Shows the player settings layout; the fragment holds no state and attaches no listeners, so the
 * screen's content comes entirely from the inflated layout.
 */
package com.zaltatro.efile.jointv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;

public class FragmentPlayerSetting extends Fragment {

    public static FragmentPlayerSetting newInstance() {
        return new FragmentPlayerSetting();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_player_setting, container, false);

        return view;
    }
}
