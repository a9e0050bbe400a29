/*
 * A LinearLayoutManager that changes two behaviours: when focus search finds no next view it
 * returns the currently focused view instead of null, and smooth scrolling uses a
 * SnapTopLinearSmoothScroller. Layout itself is left to the superclass.
 */
package com.zaltatro.efile.rycleview.ItemImpl;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalLayoutManager extends LinearLayoutManager {
    private final static String TAG = "HorizontalLayoutManager";

    public HorizontalLayoutManager(Context context) {
        super(context);
    }

    public HorizontalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View view = super.onFocusSearchFailed(focused, direction, recycler, state);
        if (view == null) {

            return focused;
        }
        return view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    /**
     * The scroller takes its direction from LinearLayoutManager's computeScrollVectorForPosition.
     * Only its vertical snap is pinned to the start, so in horizontal orientation the final
     * position follows LinearSmoothScroller's default horizontal snap.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller linearSmoothScroller =
                new SnapTopLinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return HorizontalLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);


    }


}
