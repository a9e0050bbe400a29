package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

//文本跑马灯效果实现
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always reporting focus lets the marquee run without real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * @param focused              the object that focus changed on
     * @param direction            the direction of the focus
     * @param previouslyFocusedRect The rectangle of the view that had focus
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // Losing window focus is not passed to super, so the marquee keeps running.
        if (!focused) {
            return;
        }
        super.onWindowFocusChanged(focused);
    }
}
