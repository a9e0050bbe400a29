/*
 * Activity that shows the jointv_settings_function layout and offers static helpers to open it.
 * intentTo starts the Intent built by newIntent, which targets this class and carries no extras.
 * Callers that need flags or extras can take newIntent's result and add them before starting it
 * themselves.
 */
package com.zaltatro.efile.jointv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.fragment.FragmentPlayerSetting;

public class SettingsFunctionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jointv_settings_function);
    }

    public static void intentTo(Context context) {
        // Starts the activity from the given context using the plain intent from newIntent.
        context.startActivity(newIntent(context));
    }

    /**
     * Builds an explicit intent for this activity with no extras or flags set.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SettingsFunctionActivity.class);
        return intent;
    }

    private void initAboutView() {

    }

    private void initCleanView() {

    }

    private void initPlayerView() {

    }

    private void initUpdateView() {

    }

    private void initAutoPlayView() {

    }

    private void showPlayerView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FragmentPlayerSetting settingsFragment = FragmentPlayerSetting.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.body, settingsFragment);
        ft.commit();
    }

}
