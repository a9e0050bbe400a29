/*
 * Builds a themed dialog from a layout resource and shifts its window away from the centre.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A progress dialog with the given layout and style, placed at the offset (x, y) from the centre.
 */
public class CustomPregressDialog extends Dialog {

    public CustomPregressDialog(Context context, int layout, int style, int x, int y) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With CENTER gravity, x and y move the window from the centre in pixels; a positive y
        // moves it down.
        params.gravity = Gravity.CENTER;
        params.x = x;
        params.y = y;
        window.setAttributes(params);
    }
}
