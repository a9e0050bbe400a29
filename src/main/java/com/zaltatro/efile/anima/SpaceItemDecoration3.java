/*
 * Adds fixed spacing around each RecyclerView item. In horizontal lists every item gets top, left
 * and bottom gaps, except that the first item sits flush with the left edge and no gap follows the
 * last one.
 */
package com.zaltatro.efile.anima;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration3(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        if ((manager).getOrientation() == RecyclerView.VERTICAL) {
            //纵向
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {

            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;

           // With leftRight 10, position 0 gets left 0 while positions 1 and on get left 10, so
           // gaps appear only between items.
           if ((parent.getChildAdapterPosition(view) == 0)){
                outRect.left = 0;
            }
        }
    }

    /**
     * No drawing is added; spacing comes only from the offsets.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
