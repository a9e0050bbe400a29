/*
 * Counts down twenty seconds before a subscribed EPG programme, then switches to its live channel
 * and opens the player. The EpgData comes from the intent extra "EpgSubscribeBean". The timer
 * rewrites the tip text every second. When it finishes, it does what the OK button does: it sets
 * the current live through SeparateS1Product and then starts IJKPlayerS1Activity. The timer is
 * cancelled on leaving the screen so it can't launch the player afterwards.
 */
package com.zaltatro.efile.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.ActivityAppointmerntBinding;
import com.zaltatro.efile.view.MySmDialog;

import java.util.Locale;

public class AppointmentActivity extends Activity {
    private CountDownTimer mTimer;
    private ActivityAppointmerntBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_appointmernt);
        EpgData bean = getIntent().getParcelableExtra("EpgSubscribeBean");
        startDownTimer(bean);
        binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTimer != null){
                    mTimer.cancel();
                }
                finish();
            }
        });
        binding.btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an EPG entry there is no channel to switch to, so OK just closes the
                // screen.
                if(bean != null){
                    SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId(bean.getLiveId()));
                    Intent intent = new Intent();
                    intent.setClass(AppointmentActivity.this, IJKPlayerS1Activity.class);
                    startActivity(intent);
                    if(mTimer != null){
                        mTimer.cancel();
                    }
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick from writing to the binding and onFinish from opening the
        // player once the activity is gone.
        if(mTimer != null){
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void startDownTimer(EpgData bean){
        mTimer = new CountDownTimer(20*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The shown count is seconds left minus one: with about 19,500 ms left, 19500 /
                // 1000 is 19 and 18 is shown. Literal backslash-n pairs in the string resource
                // become line breaks, and Locale.US fixes number formatting.
                binding.tvTips.setText(String.format(Locale.US,getString(R.string.epg_subscribe_msg).replace("\\n","\n"),millisUntilFinished / 1000 - 1, SeparateS1Product.getLiveByLiveId(bean.getLiveId()).getTitle(), bean.getTitle()));
            }

            @Override
            public void onFinish() {
                SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId(bean.getLiveId()));
                Intent intent = new Intent();
                intent.setClass(AppointmentActivity.this,IJKPlayerS1Activity.class);
                startActivity(intent);
                cancel();
                finish();
            }
        };
        mTimer.start();
    }

    /**
     * After twenty seconds it closes the given dialog, if still showing, and finishes the screen.
     * Ticks do nothing, and the title, message and text view arguments are not read.
     */
    private void startDialogDownTimer(String title, String msg, TextView mTvMsg, MySmDialog epgAlert){
        CountDownTimer timer = new CountDownTimer(20*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if(epgAlert != null && epgAlert.isShowing()){
                    epgAlert.dismiss();
                }
                cancel();
                finish();
            }
        };
        timer.start();
    }
}
