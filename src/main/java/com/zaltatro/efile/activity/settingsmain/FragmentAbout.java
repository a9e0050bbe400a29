/*
 * Shows the about screen by inflating its layout and filling two text views with formatted string
 * resources, each of which gets the app name as its argument.
 */
package com.zaltatro.efile.activity.settingsmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;

import java.util.Locale;

public class FragmentAbout extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Locale.US fixes the formatting of the pattern whatever the device locale is, and the app
        // name is the only argument passed to the about_tv pattern.
        String title = String.format(Locale.US, getString(R.string.about_tv), getString(R.string.app_name));
        TextView titleTv = view.findViewById(R.id.about_text_value);
        titleTv.setText(title);

        // The content pattern gets the app name twice, so it can be placed at two spots in the
        // text.
        String content = String.format(Locale.US, getString(R.string.about_content), getString(R.string.app_name), getString(R.string.app_name));
        TextView desTv = view.findViewById(R.id.about_text_title);
        desTv.setText(content);
        return view;
    }

}
