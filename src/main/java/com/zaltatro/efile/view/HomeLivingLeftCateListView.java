/*
 * Runs a vertical list for D-pad and page keys, wrapping from either end and jumping by a screen
 * of rows. The view is its own key and scroll listener, so outside code attaches through
 * setCustomKeyListener and setCustomScrollListener and receives the events this class does not
 * consume. onScroll records the first visible row, the visible row count and the selected
 * position, and onKey uses them to decide whether to move the selection itself or leave the key to
 * ListView. onFocusChanged and onSizeChanged put the selected row back at its place on screen.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zaltatro.efile.utils.LogsOut;

public class HomeLivingLeftCateListView extends ListView implements View.OnKeyListener, AbsListView.OnScrollListener {
    private static final String TAG = "HomeLivingLeftListView";
    /**
     * Set by onScroll; mVisibleItemCount can also be set through setVisibleItemCount until the
     * next scroll callback.
     */
    private int mFirstVisibleItem = 0, mVisibleItemCount = 0;
    /**
     * Selected adapter position as last seen by onScroll, onKey or setCustomSelection.
     */
    private int mCurrentSelectId = 0;

    private OnKeyListener mOnKeyListener = null;
    private OnScrollListener mOnScrollListener = null;

    StringBuffer sb = new StringBuffer();
    boolean toFirst = false;
    public HomeLivingLeftCateListView(Context context) {
        super(context);
        setOnKeyListener(this);
        setOnScrollListener(this);

    }

    public HomeLivingLeftCateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public HomeLivingLeftCateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Read before super runs so the row selected before the focus change is the one restored.
        int lastSelectItem = getSelectedItemPosition();
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        LogsOut.v(TAG, "onFocusChanged->gainFocus=" + gainFocus + ";lastSelectItem=" + lastSelectItem);
        if (gainFocus) {
            // The adapter position is turned into a child index; when no child is at that index the
            // item is placed at top offset 0.
            View focusPosition = getChildAt(lastSelectItem - getFirstVisiblePosition());
            int pos = 0;
            if (focusPosition != null) {
                pos = focusPosition.getTop();
            }
            // Re-selecting at the row's current top keeps it at the same height on screen instead
            // of jumping.
            setSelectionFromTop(lastSelectItem, pos);
        }

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        LogsOut.v(TAG, "onKey()->keyCode=" + keyCode);
        // Only key-down events move the selection; key-up events go straight to the custom
        // listener.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            LogsOut.v(TAG, "onKey() ACTION_DOWN->keyCode=" + keyCode);
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    LogsOut.v(TAG, "do you execute KEYCODE_DPAD_UP");
                    // At the top, or with no selection (-1), up wraps to the last item; on an
                    // empty list this target is -1.
                    if (mCurrentSelectId <= 0) {
                        mCurrentSelectId = getCount() -1;

                        setSelection(mCurrentSelectId);

                        return true;
                    } else if (mCurrentSelectId >0 && (mCurrentSelectId == mFirstVisibleItem)) { // 往上必须是第2个之上
                        //这里要判断mCurrentSelectId 大于0
                        this.setSelection(mCurrentSelectId - 1);
                        return true;
                    } else {
                        mCurrentSelectId = getSelectedItemPosition();
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    LogsOut.v(TAG, "do you execute KEYCODE_DPAD_DOWN->mCurrentSelectId=" + mCurrentSelectId);
                    // At or past the last item, down wraps to the first.
                    if (mCurrentSelectId >= getCount() - 1) {
                        mCurrentSelectId=0;
                        setSelection(mCurrentSelectId);
                        return true;
                    } else if (mCurrentSelectId + 1 == (mFirstVisibleItem + mVisibleItemCount)) { //往下必须是倒数第2个之后

                        //判断mCurrentSelectId 小于 getCount()-1
                        if (mCurrentSelectId < (getCount() - 1)) {
                            this.setSelection(mCurrentSelectId + 1);
                            return true;
                        }
                    } else {
                        mCurrentSelectId = getSelectedItemPosition();
                    }
                    break;

                // Right key-downs are consumed and never reach the custom listener.
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return true;

                case KeyEvent.KEYCODE_PAGE_UP: // android.view.KeyEvent.KEYCODE_PAGE_UP

                    // Page up moves back one screen of rows and stops at 0, and wraps to the last
                    // item from 0; e.g. 8 visible rows and position 5 give 0.
                    if (mCurrentSelectId <= 0) {
                        mCurrentSelectId = getCount() -1;
                    } else {
                        mCurrentSelectId -= mVisibleItemCount;
                        if (mCurrentSelectId < 0) {
                            mCurrentSelectId = 0;
                        }
                    }
                    LogsOut.v(TAG, "KEYCODE_PAGE_UP===");
                    // The adapter must be a BaseAdapter, since it is cast to one to redraw the
                    // rows after the jump.
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();
                    return true;
                case KeyEvent.KEYCODE_PAGE_DOWN: // android.view.KeyEvent.KEYCODE_PAGE_DOWN
                    // Page down moves forward one screen and stops at the last item, wrapping to 0
                    // from there; e.g. 15 items, 8 visible and position 10 give 18, clamped to 14.
                    if (mCurrentSelectId >= getCount() - 1) {
                        mCurrentSelectId = 0;
                    } else {
                        mCurrentSelectId += mVisibleItemCount;
                        if (mCurrentSelectId > getCount() - 1) {
                            mCurrentSelectId = getCount() -1;
                        }
                    }
                    LogsOut.v(TAG, "KEYCODE_PAGE_DOWN===");
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();
                    return true;
                default:
                    break;
            }
        }

        // Events not consumed above, including every key-up, go to the custom listener, whose
        // result becomes this listener's result.
        if (mOnKeyListener != null) {
            return mOnKeyListener.onKey(view, keyCode, keyEvent);
        }

        return false;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mFirstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        // Refreshed on every scroll so onKey compares against the current selection.
        mCurrentSelectId = absListView.getSelectedItemPosition();
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(absListView, i);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.d(TAG, "======onSizeChanged() mCurrentSelectId "+mCurrentSelectId+" mVisibleItemCount "+mVisibleItemCount+" h "+h);
        // Skipped at position 0 and until a row count and height are known, which also keeps the
        // modulo and division away from zero.
        if (mCurrentSelectId != 0 && mVisibleItemCount > 0 && h > 0) {
               // Places the selected row at its slot within a screen of equal-height rows; e.g.
               // position 11, 8 visible rows and height 800 give slot 3 times 100, a top offset of
               // 300.
               int p = (mCurrentSelectId%mVisibleItemCount)*(h/mVisibleItemCount);
            Log.d(TAG, "======onSizeChanged() "+p);
            setSelectionFromTop(mCurrentSelectId,p);
        }
    }

    public void setCustomKeyListener(OnKeyListener l) {
        mOnKeyListener = l;
    }

    public void setCustomScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    /**
     * Keeps mCurrentSelectId in step with a selection made from outside, so the next key press
     * starts from it.
     */
    public void setCustomSelection(int position) {
        super.setSelection(position);
        mCurrentSelectId = position;
    }

    public void setVisibleItemCount(int itemCount) {
        mVisibleItemCount = itemCount;
    }
}
