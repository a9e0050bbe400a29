/*
 * A GridView for key navigation that wraps both ways, drawing its own focus frame and an optional
 * corner icon over the selected cell and scaling that cell. Each constructor sets the view as its
 * own key and scroll listener, so onScroll keeps the first visible position, the visible count and
 * the selection in fields. onKey reads them to wrap UP from the first item to the last and DOWN
 * from the last to the first, to step past the top or bottom visible cell, and to page by one
 * screenful. Outside listeners are chained through the setCustom methods and receive events these
 * handlers do not consume.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

public class CustomGridView_repeat extends GridView implements View.OnKeyListener, AbsListView.OnScrollListener {

    private static final String TAG = "CustomGridView_repeat";
	
    /**
     * Written by onScroll and read by onKey to find the edges of the visible window and to size
     * page jumps.
     */
    private int mFirstVisibleItem = 0;
    private int mVisibleItemCount = 0;
    /**
     * Last position known to onKey; onScroll, the fallback branches, paging and setCustomSelection
     * update it.
     */
    private int mCurrentSelectId = 0;

    /**
     * The view takes its own key and scroll listener slots, so other listeners are held here and
     * forwarded to.
     */
    private OnKeyListener mOnKeyListener = null;
    private OnScrollListener mOnScrollListener = null;

    /**
     * Scale given to the selected cell; 1 means no change until setMyScaleValues.
     */
    float mMyScaleX = 1.f;
    float mMyScaleY = 1.f;
    /**
     * Padding of the selector drawable, used to widen the frame and to inset the icon.
     */
    protected Rect mMySelectedPaddingRect = new Rect();
    protected boolean mShowPlayIcon = false;
    protected Drawable mMySelectedDrawable = null;
    /**
     * The one cell now scaled, so unScalePrevView can reset it.
     */
    protected View mMySelectedView = null;
    protected Rect mTmpSelectedRect = new Rect();
    protected Rect mTmpGridViewRect = new Rect();
    protected int mMyVerticalSpacing = 0;

    /**
     * Icon placed at the selector's lower-right corner, inset by this margin.
     */
    Drawable mPlayIcon = getResources().getDrawable(R.drawable.ic_launcher);
    int mPlayIconMargin = getResources().getDimensionPixelSize(R.dimen.abc_action_bar_content_inset_material);

    public CustomGridView_repeat(Context context) {
        super(context);
        // Self-registration is what sends key and scroll events to onKey and onScroll; outside
        // listeners go through setCustomKeyListener and setCustomScrollListener.
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public CustomGridView_repeat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public CustomGridView_repeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public void dispatchDraw(Canvas canvas){  
        super.dispatchDraw(canvas);


        LogsOut.v(TAG,"dispatchDraw->isFocused()=" + isFocused());

        // Without setMySelector nothing is drawn over the cells; the frame is drawn before the
        // icon because the icon rect comes from the frame's bounds.
        if (mMySelectedDrawable == null) {
            return;
        }
        drawSelector(canvas);
        drawPlayIcon(canvas);
    }

    protected void drawPlayIcon(Canvas canvas) {
        if (isFocused() && null != mMySelectedDrawable && mShowPlayIcon) {
            Rect rect = mMySelectedDrawable.getBounds();
            // Bounds right 260, bottom 310 with margin 16 and padding 10 give corner (234,284); a
            // 48 by 48 icon then spans (186,236)-(234,284).
            rect.bottom = rect.bottom - (mPlayIconMargin + mMySelectedPaddingRect.bottom);
            rect.right = rect.right - (mPlayIconMargin + mMySelectedPaddingRect.right);
            rect.top = rect.bottom - mPlayIcon.getIntrinsicHeight();
            rect.left = rect.right - mPlayIcon.getIntrinsicWidth();
            mPlayIcon.setBounds(rect);
            mPlayIcon.draw(canvas);
        }
    }

    protected void drawSelector(Canvas canvas) {
        View view = getSelectedView();
        if (isFocused() && view != null) {
            // Runs on every focused draw, so scaling follows the selection.
            scaleCurrentView();
            // 计算Selector，这里要确认的是能正确拿各种Padding值
            Rect rect = mTmpSelectedRect;
            // 相对于Screen，包括Padding
            view.getGlobalVisibleRect(rect);
            // 相对Gridview
            this.getGlobalVisibleRect(mTmpGridViewRect);
            // Screen rects are shifted by the grid origin into canvas coordinates: a cell at
            // (100,200)-(300,400) in a grid at (50,100) becomes (50,100)-(250,300), and padding 10
            // widens it to (40,90)-(260,310).
            rect.offset(-mTmpGridViewRect.left, -mTmpGridViewRect.top);
            rect.top -= mMySelectedPaddingRect.top;
            rect.left -= mMySelectedPaddingRect.left;
            rect.right += mMySelectedPaddingRect.right;
            rect.bottom += mMySelectedPaddingRect.bottom;

            mMySelectedDrawable.setBounds(rect);
            mMySelectedDrawable.draw(canvas);
        }
    }

    public int getMyVerticalSpacing() {
        return mMyVerticalSpacing;
    }

    protected void onFocusChanged(boolean gainFocus, int direction,
            Rect previouslyFocusedRect){
        // Gaining focus reselects the current position; losing it resets the scaled cell and
        // requests layout, and no frame is drawn without focus.
        int curSelectId = getSelectedItemPosition();
        if (gainFocus) {
           setSelection(curSelectId);
        }
        if(!gainFocus){
            unScalePrevView();
            requestLayout();
        }
        super.onFocusChanged(gainFocus,direction,previouslyFocusedRect);
    }

    /**
     * Only key-down events are handled; true consumes them, while any other event, or an arrow
     * press taking a fallback branch, goes to the outside listener or returns false so GridView
     * moves the selection.
     */
    public boolean onKey(View v, int key, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch(key) {
            
                case KeyEvent.KEYCODE_DPAD_UP:  //上键
                {
                    Log.v(TAG, "do you execute KEYCODE_DPAD_UP ");
                    // Position 0 in a list of 10 wraps to 9.
                    if (mCurrentSelectId <= 0 ) {                      //首项
					
				        mCurrentSelectId = getCount() - 1;
                        setSelection(mCurrentSelectId);     //跳至末项						
						 return true;
                    } else if (mCurrentSelectId == mFirstVisibleItem && mCurrentSelectId > 0) {     // 顶端
                        setSelection(mCurrentSelectId - 1);            //调整至新的选项
                        return true;
                    } else {
                        // Default handling moves the selection; only the old position is kept
                        // here, and onScroll refreshes it after any scroll.
                        mCurrentSelectId = getSelectedItemPosition();   //更新位置
                        Log.v(TAG, "mCurrentSelectId=" + mCurrentSelectId + " mFirstVisibleItem= " + mFirstVisibleItem + " getSelectedItemPosition= " + getSelectedItemPosition());
                    }
                    break;
                }
				case KeyEvent.KEYCODE_DPAD_DOWN:    //下键
                {
                    Log.v(TAG, "do you execute KEYCODE_DPAD_DOWN ");
                    // Position 9 in a list of 10 wraps to 0.
                    if (mCurrentSelectId >= getCount() - 1) {      //末项
                        mCurrentSelectId = 0;
                        setSelection(mCurrentSelectId);
                        return true;
                    } else if ((mCurrentSelectId + 1) == (mFirstVisibleItem + mVisibleItemCount) && mCurrentSelectId < getCount() -1) {     // 底端
                        setSelection(mCurrentSelectId + 1);        //调整至新的选项
                        return true;
                    } else {
                        mCurrentSelectId = getSelectedItemPosition();   //更新位置
                        Log.v(TAG, "mCurrentSelectId=" + mCurrentSelectId + " mFirstVisibleItem= " + mFirstVisibleItem + " getSelectedItemPosition= " + getSelectedItemPosition());
                    }
                    break;
                }
                
                case KeyEvent.KEYCODE_PAGE_DOWN:    //下一页
                {
                    if (mCurrentSelectId >= getCount() - 1) {
                        mCurrentSelectId = 0;
                    } else {
                        // One screenful forward, clamped to the last item: 3 with 6 visible and 8
                        // items gives 9, clamped to 7.
                        mCurrentSelectId = mCurrentSelectId + mVisibleItemCount;
                        if(mCurrentSelectId > getCount() - 1){
                            mCurrentSelectId = getCount() - 1;
                        }
                    }
                    // The adapter must be a BaseAdapter, or the following cast throws.
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();
                    return true;
                }
                case KeyEvent.KEYCODE_PAGE_UP:    //上一页
                {
                    if (mCurrentSelectId <= 0) {
                        // From the first item paging wraps to the last; otherwise it moves one
                        // screenful back, clamped at 0, so 3 with 6 visible gives 0.
                        mCurrentSelectId = getCount() - 1;
                    } else {
                        mCurrentSelectId = mCurrentSelectId - mVisibleItemCount;
                        if(mCurrentSelectId < 0){
                            mCurrentSelectId = 0;
                        }
                    }
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();
                    return true;
                }
            }
        }
        if (null != mOnKeyListener) {
            return mOnKeyListener.onKey(v, key, event);
        }

        return false;
    }

    /**
     * Stores the window and selection for onKey before passing the event on.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mFirstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        mCurrentSelectId = view.getSelectedItemPosition();
        if (null != mOnScrollListener){
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (null != mOnScrollListener) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * The previous cell is restored first, so at most one cell stays scaled.
     */
    void scaleCurrentView() {
        View view = getSelectedView();
        unScalePrevView();
        if (view != null) {
            mMySelectedView = view;
            mMySelectedView.setScaleX(mMyScaleX);
            mMySelectedView.setScaleY(mMyScaleY);
        }
    }

    public void setCustomKeyListener(OnKeyListener listener) {
        mOnKeyListener = listener;
    }

    public void setCustomScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /**
     * Also sets mCurrentSelectId to the position, so the next key press starts from it.
     */
    public void setCustomSelection(int position) {
        super.setSelection(position);
        mCurrentSelectId = position;
    }

    public void setMyScaleValues(float x, float y) {
        mMyScaleX = x;
        mMyScaleY = y;
    }

    /**
     * Loads the frame and reads its padding into a new rect; this enables frame and icon drawing.
     */
    public void setMySelector(int res) {
        mMySelectedDrawable = getResources().getDrawable(res);
        mMySelectedPaddingRect = new Rect();
        mMySelectedDrawable.getPadding(mMySelectedPaddingRect);
    }

    /**
     * Only stored for getMyVerticalSpacing; the grid's own spacing is not changed here.
     */
    public void setMyVerticalSpacing(int spacing) {
        mMyVerticalSpacing = spacing;
    }

    /**
     * Invalidates so the icon shows or hides at once.
     */
    public void setShowPlayIcon(Boolean bShow) {
        mShowPlayIcon = bShow;
        invalidate();
    }

    /**
     * Paging and the edge checks use it until onScroll overwrites it.
     */
    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count;
    }

    /**
     * Resets the cell to scale 1 and forgets it, so a second call does nothing.
     */
    void unScalePrevView() {
        if (mMySelectedView != null) {
            mMySelectedView.setScaleX(1.0f);
            mMySelectedView.setScaleY(1.0f);
            mMySelectedView = null;
        }
    }
}
