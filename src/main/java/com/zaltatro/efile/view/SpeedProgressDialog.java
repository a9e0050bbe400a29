/*
 * Shows a non-focusable, undimmed progress dialog pinned to the top-right of a window, holding one
 * text line with either a fixed message or a playback speed. All methods share static state: the
 * current dialog, its text view, the context that last showed it, and a Timer. show and showTimer
 * replace any dialog already showing. showTimer also starts a Timer that refreshes the speed once
 * a second until stopTime cancels it, and setMessage, dismiss, show and cancelling the dialog all
 * call stopTime.
 */
package com.zaltatro.efile.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.utils.LogsOut;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 网速等待控件
 */
public class SpeedProgressDialog {

    private static final String TAG = "SpeedProgressDialog";
    private static TextView mMessage;
    private static ProgressDialog dialog;
    /**
     * The context that last showed the dialog; dismiss compares against it by reference, so a
     * caller holding another context cannot close this dialog.
     */
    private static Context myContext;
    /**
     * A cancelled Timer accepts no further tasks, so stopTime sets this to null and each startTime
     * builds a new one.
     */
    private static Timer timer;
    private static TimerTask task;

    /**
     * The timer task reads the dialog and text view through these accessors, so each tick sees
     * whichever instances are current at that moment.
     */
    static ProgressDialog getDialog() {
        return dialog;
    }

    static TextView getMessage() {
        return mMessage;
    }

    static void handleCancel() {
        stopTime();
    }

    public static void dismiss(Context context) {
        stopTime();
        if (dialog != null && dialog.isShowing()) {
            try {
                // When another context is passed, nothing is closed, although the timer has
                // already been stopped above.
                if (myContext == context) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public static void setMessage(String message) {
        // A fixed message replaces the live speed, so the timer is stopped first; otherwise the
        // next tick would overwrite this text.
        stopTime();
        if (dialog != null && dialog.isShowing() && mMessage != null) {
            mMessage.setText(message);
            mMessage.invalidate();
        }
    }

    public static void show(Context context, String message, int x, int y) {
        LogsOut.v(TAG, "显示网速控件");
        stopTime();
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }

        dialog = new ProgressDialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_speed_item, null);
        // With this gravity, x and y are offsets from the window's top-right corner; for example,
        // x = 20 and y = 40 place the box 20 px left of the right edge and 40 px below the top.
        dialog.getWindow().getAttributes().gravity = Gravity.RIGHT | Gravity.TOP;
        dialog.getWindow().getAttributes().x = x;
        dialog.getWindow().getAttributes().y = y;
        // FLAG_NOT_FOCUSABLE keeps key and focus events going to the window underneath, so the
        // speed box never takes focus from the screen behind it.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null && !dialog.isShowing() && context != null) {
            try {
                // The cast assumes context is an Activity; any exception here is printed, the
                // dialog stays unshown and myContext is left unchanged.
                if (!((Activity) context).isFinishing()) {
                    if (!((Activity) context).isDestroyed()) {
                        dialog.show();
                        myContext = context;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.setContentView(view);
        mMessage = (TextView) view.findViewById(R.id.message);
        //加载布局控件之后才能触发显示文字
        mMessage.setText(message);
    }

    /**
     * 定时器
     */
    public static void showTimer(Context context, final IjkVideoView videoView, int x, int y) {
        LogsOut.v(TAG, "显示网速控件");
        // Unlike show, this does not call stopTime directly; startTime below stops any old timer
        // before it builds a new one.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }

        dialog = new ProgressDialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_speed_item, null);
        dialog.getWindow().getAttributes().gravity = Gravity.RIGHT | Gravity.TOP;
        dialog.getWindow().getAttributes().x = x;
        dialog.getWindow().getAttributes().y = y;
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null && !dialog.isShowing() && context != null) {
            try {
                if (!((Activity) context).isFinishing()) {
                    if (!((Activity) context).isDestroyed()) {
                        dialog.show();
                        myContext = context;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.setContentView(view);
        mMessage = (TextView) view.findViewById(R.id.message);
        //加载布局控件之后才能触发显示文字
        mMessage.setText(InfoHudViewHolder.formatedSpeed(videoView.getSpeed(),
                1000));
        //取消监听
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                LogsOut.v(TAG, "网速框取消");
                // A cancel, such as from the back key, stops the speed refresh; the dialog field
                // is not cleared, and isShow then returns false through isShowing.
                handleCancel();
            }
        });
        //开启定时器
        startTime(videoView);
    }

    /**
     * 启动一个1秒的定时器来获取并更新网速
     */
    private static void startTime(final IjkVideoView videoView) {
        stopTime();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // The task runs on the Timer's background thread, so it checks that a dialog
                    // is showing and posts the text update through the text view instead of
                    // changing the view directly.
                    if (getDialog() != null && getDialog().isShowing() && getMessage() != null) {
                        getMessage().post(new Runnable() {
                            @Override
                            public void run() {
                                LogsOut.v(TAG, "定时器");
                                // Each tick repeats the same formatedSpeed call that showTimer
                                // made when it first set the text, so the box already shows a
                                // value before the first tick.
                                getMessage().setText(InfoHudViewHolder.formatedSpeed(videoView.getSpeed(),
                                        1000));
                                getMessage().invalidate();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A delay of 0 runs the first tick at once, and later ticks follow every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 停止定时器
     */
    private static void stopTime() {
        if (timer != null) {
            // Only the Timer is cancelled and dropped; the task field keeps its old reference, but
            // that task is never scheduled again.
            timer.cancel();
        }
        timer = null;
    }
}
