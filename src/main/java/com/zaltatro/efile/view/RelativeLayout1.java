/*
 * A RelativeLayout that shows a red background while it holds focus and the trans drawable when it
 * does not. The draw and measure overrides pass straight to RelativeLayout, so layout and drawing
 * behave as in the parent class. The view must be focusable for the focus colour ever to appear.
 */
package com.zaltatro.efile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.zaltatro.efile.R;

@SuppressLint("AppCompatCustomView")
public class RelativeLayout1 extends RelativeLayout {

    private static final String TAG = "FrameImageView:wqm";
    private boolean isDrawFrame = false;

    public RelativeLayout1(Context context) {
        super(context);
    }

    public RelativeLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    /**
     * Sets the background before calling super, so the colour already matches the focus state when
     * the superclass runs.
     */
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        Log.i("hyt", "gainFocus = " + gainFocus);

        if(gainFocus) {
            // A colour resource works here because it loads as a drawable that fills the layout's
            // bounds.
            setBackgroundResource(R.color.red);
        }else {
            setBackgroundResource(R.drawable.trans);
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }



}
