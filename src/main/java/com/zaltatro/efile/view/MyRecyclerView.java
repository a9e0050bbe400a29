/*
 * Horizontal list that runs its own scroll animation with a Scroller instead of the
 * RecyclerView's. autoAdjustScroll, smoothToCenter and smoothScrollBy start the Scroller and
 * invalidate; computeScroll then applies each step with scrollBy, using mLastx as the previous
 * Scroller x. checkAutoAdjust nudges the row when a position nears either visible edge, and
 * lastFocus is the child index that regains focus when the list is focused.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.rycleview.ItemImpl.HorizontalLayoutManager;
import com.zaltatro.efile.utils.LogsOut;

public class MyRecyclerView extends RecyclerView {
	private int position;
	private final static String TAG = "HomeHorizontalRecyclerView:wqm";
	private Scroller mScroller;
	private int mLastx = 0;
	/**
	 * Scroll speed in pixels per millisecond; every constructor sets it to zero, which makes
	 * autoAdjustScroll use the Scroller's default duration.
	 */
	private float mPxPerMillsec;
	private int lastFocus = 0;
	private HorizontalLayoutManager mLayoutManager;
	private int mTargetPos;

	public MyRecyclerView(Context context) {
		super(context);
		LogsOut.v(TAG, "HomeHorizontalRecyclerView()1");
		mPxPerMillsec = 0;
		init(context);
		initialize(context);
	}

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LogsOut.v(TAG, "HomeHorizontalRecyclerView()2");
		mPxPerMillsec = 0;
		init(context);
		initialize(context);
	}

	public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LogsOut.v(TAG, "HomeHorizontalRecyclerView()3");
		mPxPerMillsec = 0;
		init(context);
		initialize(context);
	}

	private void init(Context context) {
		mScroller = new Scroller(context);
	}

	private void initialize(Context context) {
		LogsOut.v(TAG, "initialize()1");
		mLayoutManager = new HorizontalLayoutManager(context,
				LinearLayoutManager.HORIZONTAL, false);
		setLayoutManager(mLayoutManager);
	}

	private View.OnKeyListener mOnKeyListener = null;

	public void setCustomKeyListener(View.OnKeyListener l) {
		mOnKeyListener = l;
	}

	public void setSelectPostion(int postion) {
		lastFocus = postion;
	}
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		LogsOut.v(TAG, "onFocusChanged(),gainFocus=" + gainFocus);

		int posfocus=lastFocus;
		if (gainFocus) {
			if(posfocus<0) posfocus=0;
			// Clamp into the attached children; with no children it ends at -1, getChildAt returns
			// null and no child is asked for focus.
			if(posfocus>=getChildCount()) posfocus=getChildCount()-1;
			lastFocus=posfocus;
			View lastView = getChildAt(posfocus);
			if (lastView != null) {
				lastView.requestFocus();
			}
		}
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}
	
	public int getSelectPosition() {
		return lastFocus;
	}
	/**
	 * Animates from nStartX to nEndX; computeScroll scrolls by the opposite of the Scroller's
	 * movement, so content shifts left by nStartX - nEndX in total.
	 */
	private void autoAdjustScroll(int nStartX, int nEndX) {
		int nScrollTime = 0;

		if (mPxPerMillsec != 0)
			nScrollTime = (int) (Math.abs(nEndX - nStartX) / mPxPerMillsec);
		mLastx = nStartX;
		if (nScrollTime > 0) {
			mScroller.startScroll(nStartX, 0, nEndX - nStartX, 0, nScrollTime);
		} else {
			mScroller.startScroll(nStartX, 0, nEndX - nStartX, 0);
		}
		postInvalidate();
	}
	
	
	
    private void rightScrollBy( int r,int n ) {
        // Keep the last selection visible
        View view = this.getChildAt( getChildCount() - 1 );

        if (view != null) {
            // Example: last child right 1100, child width 200, view width 1000 gives start 100;
            // when r is the last visible position the end is -200, so content moves left 300 and
            // the child ends at 800, leaving room for the next one, otherwise it moves 100 and
            // just fits.
            autoAdjustScroll( view.getRight() - getWidth(),r==n?-1*view.getWidth():0);
        }
    }
    private void leftScrollBy(int r,int n ) {
        // Keep the first selection visible
        View view = this.getChildAt( 0 );

        if (view != null) {
            // Example: a first child at left -40, width 200, ends at x 200 when r is the first
            // visible position, or at 0 otherwise.
            autoAdjustScroll( view.getLeft(),r==n?view.getWidth():0);
        }
    }
    
    public void checkAutoAdjust(int r) {
    	int childCount = getChildCount();
    	int firstP=((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
    	int lastP=((LinearLayoutManager) this.getLayoutManager()).findLastVisibleItemPosition();
    	// r is an adapter position; the two visible positions at each edge trigger an adjustment,
    	// and the left edge is checked first.
    	if((r==(firstP+1))||(r==(firstP))) {
    	leftScrollBy(r, firstP);
    	}else if((r==(lastP-1)||(r==(lastP)))){
    		rightScrollBy(r, lastP);
    	}
    }
   
   
	@Override
	public void computeScroll() {
		super.computeScroll();
		if (mScroller != null && mScroller.computeScrollOffset()) {
			scrollBy(mLastx - mScroller.getCurrX(), 0);
			mLastx = mScroller.getCurrX();
			postInvalidate();
		}
	}

	public void smoothScrollBy(int dx, int dy, int duration) {
		if (duration > 0) {
			// Starting from the Scroller's final position rather than its current one lets
			// back-to-back calls add up instead of restarting mid-animation.
			mScroller.startScroll(mScroller.getFinalX(),
					mScroller.getFinalY(), dx, dy, duration);
		} else {
			mScroller.startScroll(mScroller.getFinalX(),
					mScroller.getFinalY(), dx, dy);
		}
		invalidate();
	}

	public void smoothScrollTo(int x, int y, int duration) {
		int newDx = 0;
		int newDy = 0;
		// A zero coordinate leaves that axis unchanged rather than targeting 0.
		if (x != 0) {
			newDx = x - mScroller.getFinalX();
		}
		if (y != 0) {
			newDy = y - mScroller.getFinalY();
		}
		smoothScrollBy(newDx, newDy, duration);
	}

	public void smoothToCenter(int position) {
		this.position = position;
		int width = getWidth();
		int itemCount = getChildCount();

		View firstView = getChildAt(0);
		View lastView = getChildAt(itemCount - 1);
		int f=((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
		int l=((LinearLayoutManager) this.getLayoutManager()).findLastVisibleItemPosition();
		// Clamp to the adapter range, then subtract the first visible position to get the child
		// index; an item that is not attached gives a null child and nothing scrolls.
		mTargetPos = Math.max(0,Math.min(((LinearLayoutManager)getLayoutManager()).getItemCount() - 1, position));
		int index=mTargetPos-f;
		View v=getChildAt(index);
		if (v != null) {
			int left = v.getLeft();
			int right = v.getRight();
			int viewWidth = v.getWidth();
			int centerLeftX = width / 2 - viewWidth / 2;
			int centerRightX = width / 2 + viewWidth / 2;

			// Example: width 1000 and item width 200 give a centre slot of 400 to 600; an item at
			// left 700 scrolls from 700 to 400 over one second, and an item already spanning the
			// slot returns without animating.
			if (left > centerLeftX) {
				mLastx = left;
				mScroller.startScroll(left, 0, centerLeftX - left, 0, 1000);
			} else {
				if (right < centerRightX) {
					mLastx = right;
					mScroller.startScroll(right, 0, centerRightX - right, 0,
							1000);
				} else {
					return;
				}
			}
			postInvalidate();
		}
	}
}
