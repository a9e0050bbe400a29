/*
 * Manages one loading box through static state: the dialog and the TextView that holds its
 * message. show replaces any box already up and sets the window to be unfocusable, undimmed and
 * transparent. It then shows the box and puts in the dialog_speed_item layout. setMessage updates
 * the text only while that box is showing. dismiss clears both fields, so a later setMessage does
 * nothing.
 */
package com.zaltatro.efile.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

/**
 * A loading box that never takes focus, so the keys keep going to the player screen under it.
 * One shared box at a time; setMessage shows a title and the speed.
 */
public class NoFocusProgressDialog {
    private static final String TAG = "NoFocusProgressDialog";
    private static ProgressDialog dialog;
    private static TextView mMessage;

    public static void show(Context context) {
        LogsOut.v(TAG, "显示加载框");
        // Dismissing first keeps only one box; it also sets mMessage to null, so a show that fails
        // below leaves setMessage inert.
        dismiss();
        // A finishing or destroyed Activity can no longer show windows, so nothing is created.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        dialog = new ProgressDialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_speed_item, null);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Keys pass to the window underneath; with the dim flag cleared below, the screen behind
        // stays unchanged.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(false);
        // show can throw, for example when the Activity's window is gone. The field is reset, so
        // isShow reports false.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
            return;
        }
        // The custom view is set after show, so it replaces whatever layout the dialog set up
        // while being shown.
        dialog.setContentView(view);
        mMessage = (TextView) view.findViewById(R.id.message);
        mMessage.setText("");
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
            mMessage = null;
        }
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public static void setMessage(String title, String speed) {
        if (isShow() && mMessage != null) {
            // The two strings are joined with no separator; "Loading " and "512KB/s" show as
            // "Loading 512KB/s".
            mMessage.setText(title + speed);
        }
    }
}
