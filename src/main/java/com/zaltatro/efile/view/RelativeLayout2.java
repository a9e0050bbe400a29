/*
 * A RelativeLayout that grows to 110% scale over 200 ms when it gains focus and shrinks back to
 * 100% when it loses focus; its draw and measure overrides only pass the calls through to
 * RelativeLayout.
 */
package com.zaltatro.efile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

@SuppressLint("AppCompatCustomView")
public class RelativeLayout2 extends RelativeLayout {

    public RelativeLayout2(Context context) {
        super(context);
    }

    public RelativeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {//聚焦
            // bringToFront moves this view to the end of its parent's child order, so the enlarged
            // layout is drawn over its siblings instead of being partly covered by them.
            bringToFront();
            ViewCompat.animate(this).setDuration(200).scaleX(1.1f).scaleY(1.1f)
                    .start();
        } else {//失去焦点
            ViewCompat.animate(this).setDuration(200).scaleX(1.0f).scaleY(1.0f)
                    .start();
        }
        // The animations are only started here, and the superclass still receives the focus change
        // afterwards so normal focus handling runs.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }
}
