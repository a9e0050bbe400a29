/*
 * Shows a transparent, non-focusable title popup anchored at the top-right of the window, offset
 * by the given x and y, and dismisses it after five seconds. All state is static, so only one
 * popup is tracked at a time: each show call dismisses any showing popup, builds a new dialog and
 * restarts a shared countdown. showLive also records the shown object, which getObject and
 * isShowNum expose, and hands it to the listener when the countdown ends. show and setMessage
 * clear that object. setMessage changes the text and restarts the countdown only while the popup
 * is showing.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.LogsOut;

public class TimerTitleDialog {
    private static final String TAG = "TimerTitleDialog";
    /**
     * Replaced on every show call; an old dialog that is not showing is dropped without being
     * dismissed.
     */
    private static ProgressDialog dialog;
    private static TextView mMessage;
    /**
     * Each start cancels the previous timer first, so only the latest popup's countdown can
     * finish.
     */
    static CountDownTimer countDownTimer;
    /**
     * The argument last passed to showLive; null after show or setMessage.
     */
    private static Object object;


    public static void show(Context context, String message, int width_x, int height_y) {

        LogsOut.v(TAG, "显示控件:message=" + message + ";width_x=" + width_x + ";height_y=" + height_y);
        object=null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }

        dialog = new ProgressDialog(context, R.style.DialogTheme);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_title_item, null);


        // With TOP and RIGHT gravity, x and y are offsets from the top and right edges rather than
        // from the top-left corner.
        dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;
        dialog.getWindow().getAttributes().x = width_x;
        dialog.getWindow().getAttributes().y = height_y;
        // Not focusable, so key input stays with the window underneath the popup.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//成透明
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The content view is set after show() and replaces whatever layout the dialog had on
        // screen.
        dialog.setContentView(view);
        TextView tittle_txt = view.findViewById(R.id.message);
        mMessage = tittle_txt;
        tittle_txt.setText(message);
        // Passing no listener and no object means onFinish only dismisses the popup.
        startCountDownTimer(null,null);

    }

    public static void showLive(Context context, Object message, int width_x, int height_y, IDialogListener listener) {
        LogsOut.v(TAG, "显示控件:message=" + message + ";width_x=" + width_x + ";height_y=" + height_y);
        object=message;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }

        dialog = new ProgressDialog(context, R.style.DialogTheme);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_title_item, null);


        dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;
        dialog.getWindow().getAttributes().x = width_x;
        dialog.getWindow().getAttributes().y = height_y;
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//成透明
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.setContentView(view);
        TextView tittle_txt = view.findViewById(R.id.message);
        mMessage = tittle_txt;
        String channelTitle="";
        // A null message or any type other than Live or String leaves the layout's own text, but
        // the countdown still starts.
        if (message!=null){
            if (message instanceof Live){
                Live live= (Live) message;
                // With a numeric index, the addition runs before the text is joined, so index 0
                // and title News give 1.News.
                channelTitle=live.getIndexNative()+1+"."+live.getTitle();
                tittle_txt.setText(channelTitle);
            }else  if (message instanceof String){
                channelTitle=(String)message;
                tittle_txt.setText(channelTitle);
            }
        }
        // The listener is called at the end only if both it and the message are non-null.
        startCountDownTimer(listener,message);

    }

    public static Object getObject() {
        return object;
    }

    private static void startCountDownTimer(IDialogListener listener,Object message) {
        // Cancelling first stops an earlier popup's onFinish from dismissing this one early.
        stopCountDownTimer();
        // Runs 5000 ms in total with a tick every 1000 ms; the ticks only log.
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            //Params:millisInFuture—-The number of millis in the future from the call to start()   until the countdown is done and onFinish() is called.
            //countDownInterval—- The interval along the way to receive onTick(long) callbacks.
            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.v(TAG, "onTick()");

            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                // The listener gets the message captured when the timer started, not the current
                // static object.
                if (listener!=null && message!=null){
                    listener.iFinishTimerTile(message);
                }
                // Dismisses whichever dialog the static field holds at the moment the timer
                // finishes.
                dismiss();
            }

            @Override
            protected void finalize() throws Throwable {
                LogsOut.v(TAG, "finalize()");
                super.finalize();
            }
        }.start();

    }

    private static void stopCountDownTimer() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    public static void dismiss() {
        // Does nothing when no popup is showing. The timer is not cancelled here, so a later
        // onFinish calls this again and finds nothing to do.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
    /**
     * True only for a popup opened by showLive with a non-null object, because show and setMessage
     * reset it.
     */
    public static boolean isShowNum(){

        return  dialog!=null && dialog.isShowing() && object!=null;
    }

    public static void setMessage(String title) {
        // Cleared even when no popup is showing, so isShowNum returns false from here on.
        object=null;
        if (dialog != null && dialog.isShowing() && null != mMessage) {
            mMessage.setText(title);
            mMessage.invalidate();
            // Gives the updated text a fresh five seconds on screen.
            startCountDownTimer(null,null);
        }
    }
}
