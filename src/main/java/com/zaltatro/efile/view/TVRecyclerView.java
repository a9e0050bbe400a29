package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.utils.LogsOut;

public class TVRecyclerView extends RecyclerView {
    private static final String TAG = "TVRecyclerView:wqm";

    public TVRecyclerView(Context context) {
        super(context);
    }

    public TVRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TVRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 上下键找不到下一个焦点时,焦点留在当前子项
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // Only up and down key presses are handled. Left, right and key-up events go through
            // the normal dispatch.
            if (KeyEvent.KEYCODE_DPAD_UP == keyCode || KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
                View focusedChild = getFocusedChild();
                View nextFocusView = null;
                try {
                    if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
                        // The next focus is searched within this RecyclerView only, so null means
                        // there is no candidate above or below inside the list.
                        nextFocusView = FocusFinder.getInstance().findNextFocus(this, focusedChild, View.FOCUS_UP);
                    } else {
                        nextFocusView = FocusFinder.getInstance().findNextFocus(this, focusedChild, View.FOCUS_DOWN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogsOut.v(TAG, "dispatchKeyEvent(),nextFocusView=" + nextFocusView);
                if (nextFocusView == null && focusedChild != null) {
                    // At the list's edge, focus goes back to the current child and the key is
                    // consumed, so focus does not leave the list. focusedChild can be null if
                    // nothing inside has focus; the key then goes through the normal dispatch.
                    focusedChild.requestFocus();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
