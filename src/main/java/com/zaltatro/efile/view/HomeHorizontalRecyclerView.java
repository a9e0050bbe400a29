/*
 * Moves a horizontal RecyclerView with its own Scroller so that the selected item is pulled fully
 * into view or toward the centre, and gives focus to a saved child index when the view gains
 * focus. checkAutoAdjust, smoothToCenter and smoothScrollBy only start the Scroller and ask for a
 * redraw. computeScroll then applies each step by turning the change in Scroller x into a scrollBy
 * call, using mLastx as the shared position. The Scroller's x follows the screen coordinate of the
 * edge being moved, so content scrolls by the negative of the Scroller's change. A listener set
 * with setCustomKeyListener sees each key event before normal dispatch.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.rycleview.ItemImpl.HorizontalLayoutManager;
import com.zaltatro.efile.utils.LogsOut;

public class HomeHorizontalRecyclerView extends RecyclerView {
    private final static String TAG = "HomeHorizontalRecyclerView:wqm";

    /**
     * mLastx holds the Scroller x already applied by computeScroll; mTargetPos is the requested
     * position clamped to the adapter range.
     */
    private int mLastx = 0, mTargetPos;
    private Scroller mScroller;
    /**
     * Pixels per millisecond for adjust scrolls; while it is zero the Scroller's default duration
     * is used.
     */
    private float mPxPerMillsec = 0;
    private HorizontalLayoutManager mLayoutManager;
    /**
     * Child index, not adapter position, of the child that gets focus when this view gains focus.
     */
    private int lastFocus = 0;
    private OnKeyListener mOnKeyListener = null;
    private int position;

    public HomeHorizontalRecyclerView(Context context) {
        super(context);
        LogsOut.v(TAG, "HomeHorizontalRecyclerView()1");
        init(context);
        initialize(context);
    }

    public HomeHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogsOut.v(TAG, "HomeHorizontalRecyclerView()2");
        init(context);
        initialize(context);
    }

    public HomeHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LogsOut.v(TAG, "HomeHorizontalRecyclerView()3");
        init(context);
        initialize(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context);
    }

    private void initialize(Context context) {
        LogsOut.v(TAG, "initialize()1");
        // This must be a LinearLayoutManager subclass, since checkAutoAdjust and smoothToCenter
        // cast getLayoutManager() to one.
        mLayoutManager = new HorizontalLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        setLayoutManager(mLayoutManager);
    }


    /**
     * Starts a Scroller run between two edge coordinates; when a rate is set the duration is the
     * distance divided by it. mLastx is reset to from so that the first computeScroll step moves
     * only by the Scroller's progress.
     */
    private void autoAdjustScroll(int from, int to) {
        int delta = to - from;

        int duration = 0;
        if (mPxPerMillsec != 0) {
            duration = (int) ((float) Math.abs(delta) / mPxPerMillsec);
        }

        mLastx = from;
        if (duration > 0) {
            mScroller.startScroll(from, 0, delta, 0, duration);
        } else {
            mScroller.startScroll(from, 0, delta, 0);
        }
        postInvalidate();
    }

    /**
     * Pulls the first visible child so its left edge reaches 0, or reaches its own width when the
     * selected item is that child, which brings the item before it into view; e.g. left -30 and
     * width 200 scroll content 30 or 230 pixels toward the start.
     */
    private void leftScrollBy(int lastSelectItem, int firstVisiblePosition) {
        int newRight = 0;
        View firstView = getChildAt(0);
        if (null == firstView) {
            return;
        }
        if (lastSelectItem == firstVisiblePosition) {
            newRight = firstView.getWidth();
        }
        autoAdjustScroll(firstView.getLeft(), newRight);
    }

    /**
     * Mirrors leftScrollBy at the right edge: from is how far the last child sticks out past the
     * right side, so 40 pixels out moves content 40 pixels toward the end, or 40 plus the child's
     * width when the selected item is the last visible one.
     */
    private void rightScrollBy(int lastSelectItem, int lastVisiblePosition) {

        View lastView = getChildAt(getChildCount() - 1);
        if (null == lastView) {
            return;
        }
        int newLeft = 0;
        if (lastSelectItem == lastVisiblePosition) {
            newLeft = lastView.getWidth() * (-1);
        }
        autoAdjustScroll(lastView.getRight() - getWidth(), newLeft);
    }

    /**
     * 根据选中项自动调整滚屏位置
     */
    public void checkAutoAdjust(int lastSelectItem) {
        int viewCount = getChildCount();
        // 最先可见Item位置，最尾部可见Item位置，
        int firstVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        int lastVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The start check runs first, so when few items are visible and the selection matches both
        // ends the view scrolls toward the start; a selection in the middle scrolls nothing.
        if (lastSelectItem == firstVisiblePosition + 1 || lastSelectItem == firstVisiblePosition) { // 当选中Item为可见的第2个Item或者第一个item才往左滚屏
            leftScrollBy(lastSelectItem, firstVisiblePosition);
        } else if (lastSelectItem == lastVisiblePosition - 1 || lastSelectItem == lastVisiblePosition) {// 当选中Item为可见的最后一个Item或者是倒数第2个item才往右滚屏
            rightScrollBy(lastSelectItem, lastVisiblePosition);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller != null) {
            if (mScroller.computeScrollOffset()) {
                // Scrolling by mLastx minus the current x moves the tracked edge by exactly the
                // Scroller's change; a step from 700 to 640 scrolls by +60, shifting content 60
                // pixels left.
                scrollBy(mLastx - mScroller.getCurrX(), 0);
                mLastx = mScroller.getCurrX();
                // Redrawing continues until computeScrollOffset reports that the run has finished.
                postInvalidate();
            }
        }
    }

    public int getSelectPosition() {
        return lastFocus;
    }

    public void setSelectPostion(int position) {
        this.lastFocus = position;
    }

    public void setCustomKeyListener(OnKeyListener l) {
        mOnKeyListener = l;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The custom listener sees every key event first; returning true stops the normal
        // dispatch.
        if (mOnKeyListener != null && mOnKeyListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        LogsOut.v(TAG, "onFocusChanged(),gainFocus=" + gainFocus);
        int frame = lastFocus;
        if (gainFocus) {
            // Clamps the saved index to the current children, so an index past the end focuses the
            // last child; with no children it ends at -1, getChildAt gives null and no child is
            // focused.
            if (lastFocus < 0) {
                lastFocus = 0;
            }
            if (lastFocus >= getChildCount()) {
                lastFocus = getChildCount()-1;
            }

            if (getChildAt(lastFocus) != null) {
                getChildAt(lastFocus).requestFocus();
            }
        } else {
            lastFocus = frame;
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }


    /**
     *
     * @param dx 表示我们要滑动的横向距离
     * @param dy 表示我们要滑动的竖向距离
     * @param duration 表示我们这一次滑动所持续的时间
     */
    public void smoothScrollBy(int dx, int dy,int duration) {
        // Each run starts at the Scroller's previous final position rather than at zero, so
        // repeated calls add up their offsets; a duration of 0 or less uses the Scroller default.
        if (duration>0) {
            mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy, duration);
        }else {
            mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
        }
        invalidate();//通知View重绘-invalidate()->onDraw()->computeScroll()
    }

    /**
     * @param x        需要滑动到的绝对坐标x，为0时横向不滑动
     * @param y        需要滑动到的绝对坐标y，为0时竖向不滑动
     */

    public void smoothScrollTo(int x, int y,int duration) {
        // Offsets are taken from the Scroller's final position; e.g. final x 100 and x 250 give dx
        // 150.
        int dx = x != 0 ? (x - mScroller.getFinalX()) : 0;
        int dy = y != 0 ? (y - mScroller.getFinalY()) : 0;
        smoothScrollBy(dx, dy, duration);
    }

    /**
     * Smoothly moves the item at an adapter position to the horizontal centre, but only when that
     * item currently has a child view; otherwise nothing scrolls.
     */
    public void smoothToCenter(int position) {
        this.position = position;
        int rvWidth = getWidth(); // RecyclerView 宽度
        int childCount = getChildCount();
        int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        int itemCount = ((LinearLayoutManager) getLayoutManager()).getItemCount();
        // 将目标位置限制在有效范围内
        mTargetPos = Math.max(0, Math.min(itemCount - 1, position));
        // The adapter position becomes a child index by subtracting the first visible position.
        View targetView = getChildAt(mTargetPos - first);
        View firstView = getChildAt(0);
        View lastView = getChildAt(childCount - 1);

        if (targetView != null) {
            // 当前可见范围内：直接居中
            int width = targetView.getWidth();
            int viewLeft = targetView.getLeft();
            int viewRight = targetView.getRight();
            // Example: a width of 1000 and an item width of 200 put the centred item between 400
            // and 600.
            int rvCenter = rvWidth / 2;

            int viewCenter = width / 2;
            int viewCenterLeft = rvCenter - viewCenter;
            int viewCenterRight = rvCenter + viewCenter;
            int dx;
            // An item with left edge 700 gets dx -300 so its left reaches 400; one spanning 100 to
            // 300 gets dx +300 so its right reaches 600; one already spanning 400 to 600 returns
            // unmoved. Each run lasts 1000 ms.
            if (viewLeft > viewCenterLeft) {
                mLastx = viewLeft;
                dx = viewCenterLeft - viewLeft;
                mScroller.startScroll(viewLeft, 0, dx, 0, 1000);
            } else {
                if (viewRight >= viewCenterRight) {
                    return;
                }
                mLastx = viewRight;
                dx = viewCenterRight - viewRight;
                mScroller.startScroll(viewRight, 0, dx, 0, 1000);
            }
            postInvalidate();
        }
    }
}
