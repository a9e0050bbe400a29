/*
 * Shows one view in a small overlay window pinned to the top right corner and removes it again.
 * showFloatingWindowView builds the window parameters and adds the view, and dismiss removes
 * whatever view was last added with success. The two share mWindowManager and mView, so dismiss
 * does something only after a show that did not throw. setTopApp is separate from the overlay: it
 * moves the app's own task to the front.
 */
package com.zaltatro.efile.view;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * The picture-in-picture window: a small overlay in the top right corner holding the floating
 * player's view, above other apps.
 */
public class FloatingWindow {
    private static final String TAG = "FloatingWindow";
    private WindowManager mWindowManager;
    private View mView;

    public FloatingWindow() {
    }

    public void showFloatingWindowView(Context context, View view) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android O on, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY, so
        // TYPE_PHONE is used only on older releases.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // A window that is not focusable gets no key input, so key presses keep going to the
        // window under the overlay.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.END;
        // The overlay is a third of the screen width at a 16:9 ratio; a 1920-pixel-wide display
        // gives 640 × 360 (640 * 9 / 16).
        int width = context.getResources().getDisplayMetrics().widthPixels;
        params.width = width / 3;
        params.height = params.width * 9 / 16;
        try {
            mWindowManager.addView(view, params);
            // mView is set only after addView returns, so a failed show leaves nothing for dismiss
            // to remove.
            mView = view;
        } catch (Exception e) {
            LogsOut.e(TAG, "悬浮窗显示失败:" + e);
        }
    }

    /**
     * Does nothing until a view has been shown. mView is cleared even when removeView throws, so a
     * second call is a no-op.
     */
    public void dismiss() {
        if (mWindowManager != null && mView != null) {
            try {
                mWindowManager.removeView(mView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mView = null;
        }
    }

    /** Brings the app's own task back to the front. */
    public void setTopApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            // getAppTasks lists only this app's tasks; the first one is brought forward.
            tasks.get(0).moveToFront();
        }
    }
}
