/*
 * Forwards info-bar button events to the hosting screen. Each handler logs the event, then casts
 * the view's context to ILivingMainInforBarFunction and calls the one matching method.
 */
package com.zaltatro.efile.activity.livingmain;

import android.view.View;

import com.zaltatro.efile.utils.LogsOut;

public class LivingMainInforBarClick {
    private static final String TAG = "LivingMainInforBarClick:dev";

    /**
     * Overwritten on every call, so it only holds the context of the last view handled and carries
     * no state between events.
     */
    ILivingMainInforBarFunction livingMainInforBarFunction;

    public void onClickAudioSwitch(View view) {
        LogsOut.v(TAG, "点击了音轨切换");
        // The cast throws ClassCastException when the view's context does not implement
        // ILivingMainInforBarFunction, for example when the context is a wrapper around the
        // activity.
        livingMainInforBarFunction = (ILivingMainInforBarFunction) view.getContext();
        livingMainInforBarFunction.clickAudioSwitch();
    }

    public void onClickBack(View view) {
        LogsOut.v(TAG, "点击了返回键");
        livingMainInforBarFunction = (ILivingMainInforBarFunction) view.getContext();
        livingMainInforBarFunction.clickBack();
    }

    public void onClickFav(View view) {
        LogsOut.v(TAG, "点击了喜好键");
        livingMainInforBarFunction = (ILivingMainInforBarFunction) view.getContext();
        livingMainInforBarFunction.clickFav();
    }

    public void onClickFeedback(View view) {
        LogsOut.v(TAG, "点击了上报键");
        livingMainInforBarFunction = (ILivingMainInforBarFunction) view.getContext();
        livingMainInforBarFunction.clickFeedBack();
    }

    public void onClickLock(View view) {
        LogsOut.v(TAG, "点击了锁定键");
        livingMainInforBarFunction = (ILivingMainInforBarFunction) view.getContext();
        livingMainInforBarFunction.clickLock();
    }

    public void onClickRatio(View view) {
        LogsOut.v(TAG, "点击了分辨率键");
        livingMainInforBarFunction = (ILivingMainInforBarFunction) view.getContext();
        livingMainInforBarFunction.clickRatio();
    }

    public void onClickSubtitle(View view) {
        LogsOut.v(TAG, "点击了字幕切换");
        livingMainInforBarFunction = (ILivingMainInforBarFunction) view.getContext();
        livingMainInforBarFunction.clickSubtitle();
    }

    /**
     * Only gaining focus (b true) is forwarded; losing focus is logged and otherwise ignored.
     */
    public void onFocusView(View view, boolean b) {
        LogsOut.v(TAG, "焦点事件：" + b);
        if (b) {
            livingMainInforBarFunction = (ILivingMainInforBarFunction) view.getContext();
            livingMainInforBarFunction.focusedView();
        }
    }
}
