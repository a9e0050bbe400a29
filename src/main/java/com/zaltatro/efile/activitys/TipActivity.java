/*
 * Shows a dialog-like screen whose title, text and button labels are all set in code. Touching
 * outside does not close it, and OK takes focus first so key navigation starts there.
 */
package com.zaltatro.efile.activitys;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.ActivityTipBinding;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.EventBus;

/**
 * The "still watching?" tip that RenewalService opens after 4 hours of use. OK posts "ShowTip",
 * which starts the next 4 hours; Cancel leaves the app.
 */
public class TipActivity extends BaseActivity {
    private static final String TAG = "TipActivity";

    private ActivityTipBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tip);
        binding.tvTitle.setText(R.string.dialog_tips);
        binding.tvContont.setText(R.string.tip_still_watching);
        binding.btOk.setText(R.string.dialog_ok_str);
        binding.btCancel.setText(R.string.dialog_cancel_str);
        setFinishOnTouchOutside(false);

        binding.btOk.setOnClickListener(v -> {
            LogsOut.v(TAG, "ShowTip");
            // Posted as a plain String on the default EventBus, so subscribers taking String
            // events receive it.
            EventBus.getDefault().post("ShowTip");
            finish();
        });
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity.
        binding.btCancel.setOnClickListener(v -> finishAffinity());
        binding.btOk.requestFocus();
    }
}
