/*
 * A GridView that registers itself as its own key and scroll listener to track the selection and
 * the visible window. It adds paging and wrap-around for page and D-pad keys. onScroll records the
 * first visible position and visible count and resyncs mCurrentSelectId to the actual selection.
 * onKey uses these to jump a page on PAGE_UP and PAGE_DOWN, wrap between the ends on DPAD_UP and
 * DPAD_DOWN, and step past the visible edge. Outside code hooks in through setCustomKeyListener
 * and setCustomScrollListener, which run after the built-in handling. Calling setOnKeyListener or
 * setOnScrollListener would replace this view's own handlers.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.zaltatro.efile.utils.LogsOut;

public class CustomGridView extends GridView implements View.OnKeyListener, AbsListView.OnScrollListener {

    private static final String TAG = "CustomGridView";

    private int mFirstVisibleItem = 0;
    /**
     * Filled by onScroll or setVisibleItemCount. The page keys move by this many items.
     */
    private int mVisibleItemCount = 0;
    /**
     * Mirrors the selected position. It is refreshed on scroll, on unhandled D-pad moves and by
     * setCustomSelection.
     */
    private int mCurrentSelectId = 0;

    private OnKeyListener mOnKeyListener = null;
    private OnScrollListener mOnScrollListener = null;

    public CustomGridView(Context context) {
        super(context);
        this.setOnKeyListener(this);
        this.setOnScrollListener(this);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnKeyListener(this);
        this.setOnScrollListener(this);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnKeyListener(this);
        this.setOnScrollListener(this);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {

        // The position is read before the superclass handles the focus change, so the same item is
        // selected again when focus returns.
        int item = getSelectedItemPosition();
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (gainFocus) {
            setSelection(item);
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_PAGE_UP:
                    // PAGE_UP moves forward one visible page and wraps to 0 from the last item.
                    // With 20 items, 8 visible and item 15 selected, it lands on 19, and the next
                    // press on 0.
                    if (mCurrentSelectId >= getCount() - 1) {
                        mCurrentSelectId = 0;
                    } else {
                        mCurrentSelectId += mVisibleItemCount;
                        if (mCurrentSelectId > getCount() - 1) {
                            mCurrentSelectId = getCount() - 1;
                        }
                    }

                    setSelection(mCurrentSelectId);
                    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                    return true;

                case KeyEvent.KEYCODE_PAGE_DOWN:
                    // PAGE_DOWN moves backward one page, clamps at 0 and wraps from 0 to the last
                    // item.
                    if (mCurrentSelectId <= 0) {
                        mCurrentSelectId = getCount() - 1;
                    } else {
                        mCurrentSelectId -= mVisibleItemCount;
                        if (mCurrentSelectId < 0) {
                            mCurrentSelectId = 0;
                        }
                    }
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // From the last item, DPAD_DOWN wraps to the first and consumes the key.
                    if (mCurrentSelectId >= getCount() - 1) {
                        mCurrentSelectId = 0;
                        setSelection(0);
                        return true;

                    } else if (mCurrentSelectId + 1 == mFirstVisibleItem + mVisibleItemCount
                            && mCurrentSelectId < getCount() - 1) {
                        // When the selection is the last visible item, the next item is selected
                        // explicitly so the grid scrolls. With first visible 4, 8 visible and item
                        // 11 selected, item 12 is selected.
                        setSelection(mCurrentSelectId + 1);
                        return true;

                    } else {
                        mCurrentSelectId = getSelectedItemPosition();
                    }

                    // Not consumed, so the key falls through to the custom listener or to
                    // GridView's own handling. The position stored above is the one before that
                    // move.
                    break;

                case KeyEvent.KEYCODE_DPAD_UP:
                    LogsOut.v(TAG, "do you execute ");
                    if (mCurrentSelectId <= 0) {
                        mCurrentSelectId = getCount() - 1;
                        setSelection(mCurrentSelectId);
                        return true;

                    } else if (mCurrentSelectId == mFirstVisibleItem && mCurrentSelectId > 0) {
                        setSelection(mCurrentSelectId - 1);
                        return true;

                    } else {
                        mCurrentSelectId = getSelectedItemPosition();
                    }

                    break;

                default:
                    break;

            }
        }

        // ACTION_UP and unhandled keys reach here. When a custom listener is set, its return value
        // decides whether the key is consumed.
        if (mOnKeyListener != null){
            return mOnKeyListener.onKey(v, keyCode, event);
        }

        return false;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mFirstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        // Each scroll resyncs the tracked selection to the real selected position.
        mCurrentSelectId = view.getSelectedItemPosition();

        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }


    public void setCustomKeyListener(OnKeyListener listener) {
        mOnKeyListener = listener;
    }


    public void setCustomScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }


    public void setVisibleItemCount(int count) {
        // Holds only until the next onScroll overwrites it.
        mVisibleItemCount = count;
    }


    public void setCustomSelection(int item) {
        super.setSelection(item);
        // Keeps the tracked id in step with a programmatic selection. A plain setSelection would
        // leave it unchanged until the next scroll.
        mCurrentSelectId = item;
    }

}
