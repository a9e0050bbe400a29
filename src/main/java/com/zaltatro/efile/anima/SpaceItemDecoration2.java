/*
 * Adds fixed spacing around each RecyclerView item. Vertical lists get top, left and right gaps,
 * while horizontal lists get top, left and bottom gaps plus a right gap after the last item.
 */
package com.zaltatro.efile.anima;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration2(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        if ((manager).getOrientation() == RecyclerView.VERTICAL) {
            //纵向
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {

            // With leftRight 10 and three items, only position 2 gets right 10, so the row ends
            // with the same margin it starts with.
            if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1){
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;

        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
