/*
 * Shows a sequence of tip bubbles in one dialog, one tip at a time, each placed at its own screen
 * point. setTipsList supplies the beans and show renders the tip at index through setContent. Each
 * button press goes through onNextClick, which advances until the last tip, then dismisses the
 * dialog and stores false under spKey. setContent fills text, background and padding, then calls
 * drawDialogContentView to move the window. The context must be an Activity, since positioning
 * casts it.
 */
package com.zaltatro.efile.jointv.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class UseTipsDialog {
    private List<UseTipsBean> tipsList = new ArrayList<>();
    /**
     * Position in tipsList of the tip on screen. It returns to 0 only after the last tip is
     * confirmed.
     */
    private int index;

    private TextView mMessage;
    private Button mNextBtUp, mNextBtDown;
    private Context mContent;
    private Dialog mDialog;
    /**
     * Preference file where false is stored under spKey when the tips finish or the dialog is
     * cancelled.
     */
    private SharedPreferences mLast;
    private String spKey;

    public UseTipsDialog(Context mContent, String spKey) {
        this.mContent = mContent;
        mDialog = new Dialog(mContent, R.style.mydialog);
        this.spKey = spKey;
        mLast = this.mContent.getSharedPreferences("elinksmart_preferences", Activity.MODE_PRIVATE);
    }


    private void drawDialogContentView() {
        if (ListUtil.isEmpty(tipsList)) return;
        int offset = (int) mContent.getResources().getDimension(R.dimen.x23);
        int toffset = (int) ((Activity) mContent).getResources().getDimension(R.dimen.x45);
        int x = tipsList.get(index).mPoint[0];
        int y = tipsList.get(index).mPoint[1];

        @SuppressWarnings("deprecation")
        int screenHeight = ((Activity) mContent).getWindowManager().getDefaultDisplay().getHeight();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams put = window.getAttributes();

        // TOP pins the window's top-left just below the point. BOTTOM pins it from the screen's
        // bottom edge, so y becomes a distance from the bottom: screen height 1080 and y 700 give
        // put.y = 1080 - 700 + 30 = 410. Each case shows one button and hides the other.
        switch (tipsList.get(index).gravityArrow) {
            case TOP:
                mNextBtUp.setVisibility(View.GONE);
                mNextBtDown.setVisibility(View.VISIBLE);
                window.setGravity(Gravity.START | Gravity.TOP);
                put.x = x - toffset;
                put.y = y + 10 + offset;
                break;
            case BOTTOM:
                mNextBtUp.setVisibility(View.VISIBLE);
                mNextBtDown.setVisibility(View.GONE);
                window.setGravity(Gravity.START | Gravity.BOTTOM);
                put.x = x - toffset + 20;
                put.y = screenHeight - y + 30;
                break;
            default:
                break;
        }
        window.setAttributes(put);
    }


    private void onNextClick() {
        if (ListUtil.isEmpty(tipsList)) return;
        // On the last tip the click closes instead of advancing. index resets so a later show
        // starts at the first tip, and the flag is stored as false.
        int lastindex = tipsList.size() - 1;
        if (index == lastindex) {
            index = 0;
            mDialog.dismiss();
            mLast.edit().putBoolean(spKey, false).apply();
            return;
        }
        index += 1;
        setContent(lastindex);

    }

    private void setContent(int lastindex) {
        if (ListUtil.isEmpty(tipsList)) return;
        mMessage.setText(tipsList.get(index).strResId);
        mMessage.setBackgroundResource(tipsList.get(index).drawableResId);
        // This overwrites the bean's top and bottom padding, not only the view's. BOTTOM tips get
        // x25 below and x5 above, and any other tip gets the reverse.
        if (tipsList.get(index).gravityArrow == UseTipsGravity.BOTTOM) {
            tipsList.get(index).mPaddingTop = (int) mContent.getResources().getDimension(R.dimen.x5);
            tipsList.get(index).mPaddingBottom = (int) mContent.getResources().getDimension(R.dimen.x25);
        } else {
            tipsList.get(index).mPaddingTop = (int) mContent.getResources().getDimension(R.dimen.x25);
            tipsList.get(index).mPaddingBottom = (int) mContent.getResources().getDimension(R.dimen.x5);
        }
        mMessage.setPadding(tipsList.get(index).mPaddingLeft, tipsList.get(index).mPaddingTop, tipsList.get(index).mPaddingRight, tipsList.get(index).mPaddingBottom);
        // With three tips lastindex is 2, so only index 2 gets the OK label and earlier tips show
        // Next.
        int strResId = index == lastindex ? R.string.dialog_ok_str : R.string.dialog_next_str;
        mNextBtUp.setText(strResId);
        mNextBtDown.setText(strResId);
        drawDialogContentView();
    }

    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    public void setTipsList(List<UseTipsBean> tipsList) {
        this.tipsList = tipsList;
    }

    public void show() {
        // Cancelling a dialog already on screen also runs the cancel listener set by an earlier
        // show.
        if (mDialog.isShowing()) {
            mDialog.cancel();
        }
        View room = LayoutInflater.from(mContent).inflate(R.layout.jointv_use_tips_dialog, null);
        mDialog.setContentView(room);

        mMessage = room.findViewById(R.id.tv_message);
        mNextBtUp = room.findViewById(R.id.bt_next_up);
        mNextBtDown = room.findViewById(R.id.bt_next_down);
        mNextBtUp.setOnClickListener(v -> onNextClick());
        mNextBtDown.setOnClickListener(v -> onNextClick());
        // With an empty list lastindex is -1 and setContent returns at once, so the dialog shows
        // the inflated layout unchanged.
        int lastindex = tipsList.size() - 1;
        setContent(lastindex);
        // Cancelling stores the same false value as finishing, but leaves index where it was.
        mDialog.setOnCancelListener(di -> {
            di.dismiss();
            mLast.edit().putBoolean(spKey, false).apply();
        });
        mDialog.show();
    }

    /**
     * 提示箭头方向 {@link #TOP} 和{@link #BOTTOM}
     */
    public enum UseTipsGravity {
        TOP, BOTTOM
    }

    /**
     * This is an inner, non-static class, so each bean needs an enclosing dialog, whose mContent
     * its constructor reads for the default paddings. mPoint must hold x then y.
     */
    public class UseTipsBean {
        public int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
        public int strResId;
        public int drawableResId;
        public int[] mPoint;
        public UseTipsGravity gravityArrow;

        public UseTipsBean() {
            this.mPaddingLeft = (int) mContent.getResources().getDimension(R.dimen.x25);
            this.mPaddingTop = (int) mContent.getResources().getDimension(R.dimen.x5);
            this.mPaddingRight = (int) mContent.getResources().getDimension(R.dimen.x25);
            this.mPaddingBottom = (int) mContent.getResources().getDimension(R.dimen.x25);
            this.gravityArrow = UseTipsGravity.BOTTOM;
        }
    }

}
