/*
 * Enlarges one view at a time with a brief scale animation and shrinks the view enlarged by the
 * previous call back to normal size. Static fields keep that previous animation set and its view
 * between calls, so each call undoes the one before it.
 */
package com.zaltatro.efile.anima;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import java.lang.ref.WeakReference;

public class SetAnimationUtil {

    private static AnimationSet manimationSet;

    private static WeakReference<View> mlastView;

    /**
     * With num 1.1 the new view grows from 100% to 110% in 100 ms and stays there through
     * fill-after, while the last view runs from 110% back to 100%.
     */
    public static void startAnimation(View v, float num) {
        if (v == null) {
            return;
        }

        //第一个参数fromX为动画起始时 X坐标上的伸缩尺寸
        //第二个参数toX 为动画结束时 X坐标上的伸缩尺寸
        //第三个参数fromY 为动画起始时Y坐标上的伸缩尺寸
        //第四个参数toY 为动画结束时Y坐标上的伸缩尺寸
        //第五个参数pivotXType 为动画在X轴相对于物件位置类型
        //第六个参数pivotXValue 为动画相对于物件的X坐标的开始位置
        //第七个参数pivotXType 为动画在Y轴相对于物件位置类型
        //第八个参数pivotYValue 为动画相对于物件的Y坐标的开始位置
        ScaleAnimation animation = new ScaleAnimation(num, 1.0f,
                num, 1.0f, Animation.RELATIVE_TO_SELF, 0.05f, Animation.RELATIVE_TO_SELF, 0.5f);

        ScaleAnimation animation_after = new ScaleAnimation(1.0f, num,
                1.0f, num, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        AnimationSet set = new AnimationSet(true);

        if (manimationSet != null && manimationSet != set) {
            animation.setDuration(100);
            manimationSet.addAnimation(animation);

            manimationSet.setFillAfter(false);

            // The view is held only weakly, so if it has been collected the shrink step is
            // skipped.
            View last = mlastView != null ? mlastView.get() : null;
            if (last != null) {
                last.startAnimation(manimationSet);
            }
        }

        animation_after.setDuration(100);
        set.addAnimation(animation_after);

        set.setFillAfter(true);

        // 开始动画
        v.startAnimation(set);

        manimationSet = set;
        mlastView = new WeakReference<>(v);
    }

}
