/*
 * Extends ImageView to draw a white outline over the image when the view is focused or selected,
 * or when its direct parent view is focused. The outline is redrawn on every state change, so it
 * follows focus as the user moves through a list.
 */
package com.zaltatro.efile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws a frame around itself while it (or the item holding it) has focus.
 */
@SuppressLint("AppCompatCustomView")
public class FrameImageView extends ImageView {

    private final Paint paint = new Paint();

    public FrameImageView(Context context) {
        super(context);
        init();
    }

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrameImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        // The stroke is 4 dp, converted to pixels by screen density; at density 2.0 it is 8 pixels
        // wide.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // onDraw decides from the current focus and selection state, so the view must redraw
        // whenever that state changes or the frame would stay stale.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isFocused() || isSelected() || (getParent() instanceof android.view.View && ((android.view.View) getParent()).isFocused())) {
            // A stroke is painted centred on its path, so insetting the rectangle by half the
            // width keeps it inside the view; an 8-pixel stroke uses a rectangle from 4 to width −
            // 4.
            float half = paint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        }
    }
}
