/*
 * Gives a horizontal RecyclerView its own eased scrolling, driven by a Scroller instead of
 * RecyclerView's smooth scroll. smoothToCenter, checkAutoAdjust (through the edge helpers) and
 * smoothScrollBy all start the shared mScroller and request a redraw. computeScroll then turns the
 * scroller's movement into scrollBy steps, with mLastx holding the last value applied. init must
 * run before any scroll call, since every scroll path uses mScroller.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.rycleview.ItemImpl.HorizontalLayoutManager;

/**
 * description：实现水平滚动且类似ViewPage的自动居中效果的RecyclerView
 */
public class HorizontalRecyclerView extends RecyclerView {
    private HorizontalLayoutManager mLayoutManager;
    private final static String TAG = "HorizontalRecyclerView";
    private int position;

    private int mLastx = 0;
    /**
     * Used by autoAdjustScroll to derive a duration; while it is 0, that method uses the
     * Scroller's default duration.
     */
    private float mPxPerMillsec = 0;
    private int mTargetPos;

    private Scroller mScroller;
    private OnKeyListener mOnKeyListener = null;

    public HorizontalRecyclerView(Context context) {
        super(context);
        init(context);
        initialize(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initialize(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initialize(context);
    }

    /**
     * Animates a child edge from startX to the absolute target dx, a distance of dx - startX.
     * Seeding mLastx with startX makes computeScroll measure its first step from this start, not
     * from an earlier animation.
     */
    private void autoAdjustScroll(int startX, int dx) {
        int time = 0;
        if (mPxPerMillsec != 0) {
            time = (int) (Math.abs(dx - startX) / mPxPerMillsec);
        }
        mLastx = startX;
        if (time > 0) {
            mScroller.startScroll(startX, 0, dx - startX, 0, time);
        } else {
            mScroller.startScroll(startX, 0, dx - startX, 0);
        }
        postInvalidate();
    }

    private void init(Context context) {
        mScroller = new Scroller(context);
    }

    private void initialize(Context context) {
        mLayoutManager = new HorizontalLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    private void leftScrollBy(int toPosition, int firstPosition) {
        View child = getChildAt(0);
        if (child != null) {
            // For the first visible item, the first child's left edge moves to one item width,
            // e.g. left -50 and width 200 shift the content right by 250 to reveal the item before
            // it; otherwise that edge is aligned to 0.
            autoAdjustScroll(child.getLeft(), (toPosition == firstPosition) ? child.getWidth() : 0);
        }
    }

    private void rightScrollBy(int toPosition, int lastPosition) {
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            // startX is how far the last child overhangs the right edge. For the last visible item
            // its right edge ends one width inside, e.g. overhang 80 and width 200 shift the
            // content left by 280; otherwise it ends flush.
            autoAdjustScroll(child.getRight() - getWidth(), (toPosition == lastPosition) ? child.getWidth() * (-1) : 0);
        }
    }

    public void checkAutoAdjust(int position) {
        int screenNum = getChildCount();
        int firstVisibleItem = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisibleItem = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The first two visible positions are tested first, so when few items are visible the left
        // adjustment wins.
        if ((position == firstVisibleItem + 1) || (position == firstVisibleItem)) {
            leftScrollBy(position, firstVisibleItem);
        } else if ((position == lastVisibleItem - 1) || (position == lastVisibleItem)) {
            rightScrollBy(position, lastVisibleItem);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller != null && mScroller.computeScrollOffset()) {
            // The sign is reversed: a falling scroller value, e.g. 700 to 690, gives scrollBy(10),
            // so the tracked edge follows the scroller.
            scrollBy(mLastx - mScroller.getCurrX(), 0);//Scroll by delta
            mLastx = mScroller.getCurrX();//Record finish location
            this.postInvalidate();
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        int curPos = 0;
        try {
            // If the position cannot be read, curPos stays 0.
            curPos = mLayoutManager.getPosition(focused);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (direction == View.FOCUS_RIGHT && curPos == getAdapter().getItemCount() - 1) {//最右侧点击，右边设置为去掉，不做处理
            // Looks up the view index curPos + 1, where curPos is an adapter position; a null
            // result keeps focus from moving right.
            View nextFocus = getChildAt(curPos + 1);
            return nextFocus;
        } else {
            return super.focusSearch(focused, direction);
        }
    }


    public void setCustomKeyListener(OnKeyListener listener) {
        this.mOnKeyListener = listener;
    }

    public void smoothScrollBy(int dx, int dy, int duration) {
        //设置mScroller的滚动偏移量
        if (duration > 0) {
            // Starting at the scroller's final position chains the move onto where the previous
            // animation would end; a duration of 0 or less uses the Scroller default.
            mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy, duration);
        } else {
            mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
        }
        invalidate();//这里必须调用invalidate()才能保证computeScroll()会被调用，否则不一定会刷新界面，看不到滚动效果
    }

    public void smoothScrollTo(int destX, int destY, int duration) {
        // A destination of 0 on an axis means no movement on that axis, not a move back to 0.
        int scrollX = destX == 0 ? 0 : (destX - mScroller.getFinalX());
        int scrollY = destY == 0 ? 0 : (destY - mScroller.getFinalY());
        smoothScrollBy(scrollX, scrollY, duration);
    }

    public void smoothToCenter(int pos) {
        this.position = pos;
        int parentWidth = getWidth();
        int childSize = getChildCount();
        int firstVisiablePos = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisiablePos = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        int itemCount = ((LinearLayoutManager) getLayoutManager()).getItemCount();
        // Clamps into the adapter range, e.g. 15 with 10 items gives 9; the unclamped value stays
        // in position.
        pos = Math.max(0, Math.min(itemCount - 1, pos));
        mTargetPos = pos;
        // Turns the adapter position into a child index; for an item that is not laid out,
        // getChildAt returns null and nothing scrolls.
        View targetChild = getChildAt(pos - firstVisiablePos);
        View firstItem = getChildAt(0);
        View lastItem = getChildAt(childSize - 1);
        if (targetChild != null) {
            int childLeft = targetChild.getLeft();
            int childRight = targetChild.getRight();
            int childWidth = targetChild.getWidth();
            // The slot centred in the parent, e.g. width 1920 and child 300 give 810 to 1110.
            int targetLeft = parentWidth / 2 - childWidth / 2;
            int targetRight = parentWidth / 2 + childWidth / 2;
            // A child at left 1200 slides left 390 px over 1000 ms, and one left of the slot
            // slides right; a child already spanning the slot returns without scrolling.
            if (childLeft > targetLeft) {
                mLastx = childLeft;
                mScroller.startScroll(childLeft, 0, targetLeft - childLeft, 0, 1000);
            } else if (childRight < targetRight) {
                mLastx = childRight;
                mScroller.startScroll(childRight, 0, targetRight - childRight, 0, 1000);
            } else {
                return;
            }
            postInvalidate();
        }
    }
}
