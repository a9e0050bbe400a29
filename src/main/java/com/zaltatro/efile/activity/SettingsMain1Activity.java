/*
 * Activity that only inflates its settings layout in onCreate, with static helpers to build the
 * Intent that launches it or to start it. showPlayerView sets the layout's toolbar as the action
 * bar and puts a player settings fragment into the body container.
 */
package com.zaltatro.efile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.fragment.FragmentPlayerSetting;

public class SettingsMain1Activity extends AppCompatActivity {

    /**
     * The given context starts the activity, so a non-Activity context would also need
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void intentTo(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SettingsMain1Activity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main1);
    }

    private void initPlayerView() {

    }

    private void initUpdateView() {

    }

    private void initAboutView() {

    }

    private void initAutoPlayView() {

    }

    private void initCleanView() {

    }

    private void showPlayerView() {
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FragmentPlayerSetting fragment = FragmentPlayerSetting.newInstance();
        // 设置fragment
       FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Replace removes any fragment already in the body container before the new one is added.
        trans.replace(R.id.body, fragment);
        trans.commit();
    }
}
