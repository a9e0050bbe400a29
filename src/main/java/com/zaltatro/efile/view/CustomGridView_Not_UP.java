/*
 * A GridView that draws its own focus frame and an optional corner icon over the selected cell,
 * scales that cell, and reworks DOWN and paging keys. Each constructor registers the view as its
 * own key and scroll listener. onScroll stores the first visible position, the visible count and
 * the selection, and onKey reads these to wrap from the last item to the first, step past the
 * bottom visible cell and jump a screenful. Outside listeners are chained through the setCustom
 * methods and get whatever is not consumed. The UP key has no handling of its own here.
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

// gridview，上键不做特殊处理
public class CustomGridView_Not_UP extends GridView implements View.OnKeyListener, AbsListView.OnScrollListener {

    private static final String TAG = "CustomGridView_Not_UP";
	
    /**
     * Both are refreshed by onScroll; onKey uses them to find the last visible cell and to size
     * page jumps.
     */
    private int mFirstVisibleItem = 0;
    private int mVisibleItemCount = 0;
    /**
     * Selection position as onKey knows it, updated by onScroll, the DOWN fallback branch, paging
     * and setCustomSelection.
     */
    private int mCurrentSelectId = 0;

    /**
     * The view fills its own key and scroll listener slots, so outside listeners are kept here and
     * called by onKey and the scroll callbacks.
     */
    private OnKeyListener mOnKeyListener = null;
    private OnScrollListener mOnScrollListener = null;

    /**
     * Scale for the selected cell; at 1 the cell keeps its size until setMyScaleValues is called.
     */
    float mMyScaleX = 1.f;
    float mMyScaleY = 1.f;
    /**
     * Padding of the selector drawable: drawSelector grows the cell rect by it and drawPlayIcon
     * insets the icon by it.
     */
    protected Rect mMySelectedPaddingRect = new Rect();
    protected boolean mShowPlayIcon = false;
    protected Drawable mMySelectedDrawable = null;
    /**
     * The single cell now scaled, kept so unScalePrevView can set it back to 1.
     */
    protected View mMySelectedView = null;
    /**
     * Scratch rects reused on each draw pass so drawing allocates nothing.
     */
    protected Rect mTmpSelectedRect = new Rect();
    protected Rect mTmpGridViewRect = new Rect();
    protected int mMyVerticalSpacing = 0;

    Drawable mPlayIcon = getResources().getDrawable(R.drawable.ic_launcher);
    int mPlayIconMargin = getResources().getDimensionPixelSize(R.dimen.abc_action_bar_content_inset_material);

    public CustomGridView_Not_UP(Context context) {
        super(context);
        // Registering itself makes onKey and onScroll run; outside code must use
        // setCustomKeyListener and setCustomScrollListener, or it replaces these.
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public CustomGridView_Not_UP(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public CustomGridView_Not_UP(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    /**
     * Cells are drawn first so the frame and icon land on top; nothing extra is drawn until
     * setMySelector supplies a drawable, and the frame comes first because the icon rect is taken
     * from its bounds.
     */
    public void dispatchDraw(Canvas canvas){  
        super.dispatchDraw(canvas);
        if (mMySelectedDrawable == null) {
            return;
        }
        drawSelector(canvas);
        drawPlayIcon(canvas);
    }

    protected void drawPlayIcon(Canvas canvas) {
        if (isFocused() && null != mMySelectedDrawable && mShowPlayIcon) {
            Rect rect = mMySelectedDrawable.getBounds();
            // From bounds right 260 and bottom 310, a margin of 16, padding 10 and a 48 by 48 icon
            // give bottom 284, right 234, top 236, left 186.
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
            // Runs on each focused draw, so the scaled cell follows the selection.
            scaleCurrentView();
            // 计算Selector，这里要确认的是能正确拿各种Padding值
            Rect rect = mTmpSelectedRect;
            // 相对于Screen，包括Padding
            view.getGlobalVisibleRect(rect);
            // 相对Gridview
            this.getGlobalVisibleRect(mTmpGridViewRect);
            // Both rects are in screen coordinates, so subtracting the grid origin gives canvas
            // coordinates: a cell at (100,200)-(300,400) in a grid at (50,100) becomes
            // (50,100)-(250,300), and padding 10 makes the frame (40,90)-(260,310).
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
        // Gaining focus reapplies the selection; losing it restores the scaled cell and asks for
        // layout, and drawSelector then skips the frame.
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
     * Only key-down events are handled here and returning true consumes them; other events, and a
     * DOWN press that takes the fallback branch, go to the outside listener or return false,
     * leaving GridView to move the selection.
     */
    public boolean onKey(View v, int key, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch(key) {
                case KeyEvent.KEYCODE_DPAD_DOWN:    //下键
                {
                    Log.v(TAG, "do you execute KEYCODE_DPAD_DOWN ");
                    // With 10 items, position 9 wraps to 0.
                    if (mCurrentSelectId >= getCount() - 1) {      //最后数据
                        mCurrentSelectId = 0;                       //跳至首项
                        setSelection(mCurrentSelectId);
                        return true;
                    } else if ((mCurrentSelectId + 1) == (mFirstVisibleItem + mVisibleItemCount) && mCurrentSelectId < getCount() -1) {     // 底端
                        setSelection(mCurrentSelectId  + 1);        //调整至新的选项
                        return true;
                    } else {
                        // Default handling moves the selection; only the old position is kept, and
                        // onScroll refreshes it.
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
                        // From 3 with 6 visible and 8 items, 9 is clamped to 7.
                        mCurrentSelectId = mCurrentSelectId + mVisibleItemCount;
                        if(mCurrentSelectId > getCount() - 1){
                            mCurrentSelectId = getCount() - 1;
                        }
                    }
                    // The adapter must be a BaseAdapter, or the cast below throws.
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();
                    return true;
                }
                case KeyEvent.KEYCODE_PAGE_UP:    //上一页
                {
                    if (mCurrentSelectId <= 0) {
                        // Otherwise one screenful back, clamped at 0: 3 with 6 visible gives 0.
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
     * The previous cell is reset first, so at most one cell is scaled.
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
     * Keeps mCurrentSelectId equal to the new position, so the next key press starts there.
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
     * Loading a selector is what turns on frame and icon drawing in dispatchDraw.
     */
    public void setMySelector(int res) {
        mMySelectedDrawable = getResources().getDrawable(res);
        mMySelectedPaddingRect = new Rect();
        mMySelectedDrawable.getPadding(mMySelectedPaddingRect);
    }

    public void setMyVerticalSpacing(int spacing) {
        mMyVerticalSpacing = spacing;
    }

    /**
     * Redraws at once so the icon shows or hides without waiting.
     */
    public void setShowPlayIcon(Boolean bShow) {
        mShowPlayIcon = bShow;
        invalidate();
    }

    /**
     * Used by paging and the bottom check until the next onScroll overwrites it.
     */
    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count;
    }

    void unScalePrevView() {
        if (mMySelectedView != null) {
            mMySelectedView.setScaleX(1.0f);
            mMySelectedView.setScaleY(1.0f);
            mMySelectedView = null;
        }
    }
}
