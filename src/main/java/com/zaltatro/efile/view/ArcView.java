/*
 * Draws a speed gauge: a grey 270-degree track starting at 135 degrees, a gradient arc over the
 * span matching the value, a needle from the centre and the value text. setValue takes kb/s,
 * converts it to Mb/s with one decimal and clamps it to mMaxValue. It then maps the value to an
 * angle: 0 to 10 fills the first half of the track and 10 to 100 the second. invalidate then
 * triggers onDraw, which recomputes the centre, rebuilds the paints and draws arc, needle and text
 * in that order.
 */
package com.zaltatro.efile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

public class ArcView extends View {

    /**
     * 画笔
     */
    private Paint mArcPaint, mLinePaint, mTextPaint;
    /**
     * 圆弧起始角度
     */
    private float startAngle = 135;
    /**
     * 圆弧终止角度
     */
    private float endAngle = 45;
    /**
     * 大圆弧夹角角度
     */
    private float mAngle = 270;
    /**
     * 当前值对应的圆弧夹角角度
     */
    private float mIncludedAngle = 0;
    /**
     * 画笔宽度
     */
    private float mStrokeWith = 10;
    /**
     * Reset on every draw from the current size. The gradient, needle rotation and text position
     * all use it.
     */
    private float centerX, centerY;
    /**
     * Shown until setValue replaces it with the raw kb/s figure.
     */
    private String mValue = "0 kbs";
    /**
     * setValue clamps to this, but the angle formula always treats 100 as a full arc. With a limit
     * of 50, the value stops at 135 + (40/90)*135 = 195 degrees.
     */
    private float mMaxValue = 100;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 画弧
     *
     * @param canvas 画布
     */
    private void drawArc(Canvas canvas) {

        // Left, top and right are inset by the stroke width plus 5dp, but the bottom only by the
        // stroke width.
        RectF rectF = new RectF(mStrokeWith + dp2px(5), mStrokeWith + dp2px(5), getWidth() - mStrokeWith + -dp2px(5), getHeight() - mStrokeWith);
        // 画浅灰背景圆弧
        canvas.drawArc(rectF, startAngle, mAngle, false, mArcPaint);

        // 颜色数组
        int[] mColors = {Color.GREEN, Color.YELLOW, 0xFFFF0000};
        // 梯度渐变
        Shader mShader = new SweepGradient(centerX, centerY, mColors
                , new float[]{0.4f, 0.6f, 1f});
        // The shader is set only after the grey track is drawn, so only the value arc is coloured.
        // Stop positions are fractions of a full turn from the positive x-axis: yellow at 216
        // degrees, red at 360.
        mArcPaint.setShader(mShader);
        // 画当前值对应的圆弧
        canvas.drawArc(rectF, startAngle, mIncludedAngle, false, mArcPaint);
    }

    /**
     * 画指针
     *
     * @param canvas 画布
     */
    private void drawLine(Canvas canvas) {
        canvas.save();
        // 旋转画布
        canvas.rotate(startAngle + mIncludedAngle - 90, centerX, centerY);
        // The needle length is three quarters of the half-height.
        canvas.drawLine(centerX, centerY, centerX, centerY + centerY / 4 * 3, mLinePaint);
        canvas.restore();

    }

    private void drawText(Canvas canvas) {
        Rect bounds = new Rect();
        // The baseline is at twice centerY, the bottom edge of the view.
        canvas.drawText(mValue, centerX, centerY +centerY, mTextPaint);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // 大弧画笔
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setColor(Color.parseColor("#666666"));
        // Setting alpha after the colour overrides its opacity, to 100 out of 255.
        mArcPaint.setAlpha(100);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);// 设置圆角
        mArcPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is converted from dp. Round caps extend the arc ends by half the width.
        mArcPaint.setStrokeWidth(dp2px(mStrokeWith));

        // 指针画笔
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.parseColor("#FF4A40"));
        mLinePaint.setStrokeWidth(dp2px(2));

        // 文本画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#FF4A40"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp2px(20));
    }

    /**
     * 把以kb/s为单位的数值转为以Mb/s为单位的数值(保留一位小数的数值)
     *
     * @param srcValue 以kb/s为单位的数值
     */
    private float transValue(long srcValue) {
        // The remainder is divided by 1024 and rounded to one decimal. For example, 1536 gives
        // 1.5, and 1034 gives 1.0.
        long integerPart = srcValue / 1024; //获得整数部分
        long fractionPart = srcValue % 1024; //获得小数部分
        BigDecimal bg = new BigDecimal(integerPart).add(new BigDecimal(fractionPart)
                .divide(new BigDecimal(1024), 1, BigDecimal.ROUND_HALF_UP));
        float retValue = bg.floatValue(); // 保留一位小数
        return retValue;
    }


    public float dp2px(float dpValue) {
        // Uses the system display density, not the view's own resources.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return dpValue * scale;
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth() / 2 is integer division before widening to float, so a width of 301 gives
        // 150.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // New paints each frame also drop the shader set in the previous drawArc, so the grey
        // track stays plain.
        initPaint();
        drawArc(canvas);
        drawLine(canvas);
        drawText(canvas);
    }

    public void setMaxValue(float mMaxValue) {
        this.mMaxValue = mMaxValue;
    }

    /**
     * 此处value取值以kb/s为单位下的数值
     * 0 - 10Mb/s: 占圆弧的50%
     * 10M - 100Mb/s: 占圆弧的50%
     * value的值不能超过mMaxValue，mMaxValue默认为100(Mb/s)
     *
     * @param value 以kb/s为单位的数值
     */
    public void setValue(long value) {
        // The text shows raw kb/s while the angle uses the converted Mb/s value.
        mValue = value + " kb/s";
        float val = transValue(value); // 以Mb/s为单位的
        if (val > mMaxValue)
            val = mMaxValue;
        // 5120 kb/s becomes 5.0 Mb/s, giving 5/10*135 = 67.5 degrees. 56320 kb/s becomes 55 Mb/s,
        // giving 135 + (45/90)*135 = 202.5 degrees.
        if (val <= 10) // 0 - 10  占圆弧的50%
            mIncludedAngle = (val / 10) * (mAngle/2) ;
        else    //  10M - 100Mb/s 占圆弧的50%
            mIncludedAngle = (mAngle/2) +((val - 10) / 90) * (mAngle/2);
        invalidate();
    }
}
