/*
 * A LinearSmoothScroller that, when scrolling vertically, stops with the target item aligned to
 * the start edge of the list.
 */
package com.zaltatro.efile.rycleview.ItemImpl;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnapTopLinearSmoothScroller extends LinearSmoothScroller {

    public SnapTopLinearSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // 加这句可以使目标选项在屏幕顶部
        return SNAP_TO_START;
    }

}
