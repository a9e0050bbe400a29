/*
 * Extends ListView so arrow keys wrap around at both ends and scroll one row when the selection is
 * on the edge of the visible area, while page keys move by one screenful. The view registers
 * itself as its own key and scroll listener. onScroll caches the first visible row, the visible
 * count and the selected position, and onKey reads those cached values to choose a move. External
 * listeners set through setCustomKeyListener and setCustomScrollListener receive what this view
 * does not consume.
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

public class OkListChannelListView extends ListView implements View.OnKeyListener, AbsListView.OnScrollListener{

    private static final String TAG = "OkListChannelListView";

    /**
     * Adapter position of the top visible row, from the last onScroll.
     */
    private int mFirstVisibleItem = 0;
    /**
     * Visible row count, used as the page size; 0 until onScroll or setVisibleItemCount supplies
     * it.
     */
    private int mVisibleItemCount = 0;
    /**
     * Tracked selection; onKey reads it instead of querying the list, so code that selects rows
     * should use setCustomSelection to keep it in step.
     */
    private int mCurrentSelectId = 0;

    /**
     * The view holds its own listener slots, so outside listeners go here and are called after
     * this class's handling.
     */
    private View.OnKeyListener mOnKeyListener = null;
    private OnScrollListener mOnScrollListener = null;

    /**
     * Every constructor registers this instance as the key and scroll listener.
     */
    public OkListChannelListView(Context context) {
        super(context);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public OkListChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public OkListChannelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Captured before the superclass handles focus, since that may move the selection.
        int lastSelectItem = getSelectedItemPosition();

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        LogsOut.v(TAG, "onFocusChanged->gainFocus=" + gainFocus + ";lastSelectItem=" + lastSelectItem);
        if (gainFocus) {
            //listview重新获得焦点
            View currentSelectItem = getChildAt(lastSelectItem - getFirstVisiblePosition());
            // Converts the adapter position to a child index; a row that is not on screen has no
            // child, so it is restored at offset 0.
            int top = currentSelectItem == null ? 0 : currentSelectItem.getTop();
            setSelectionFromTop(lastSelectItem, top);
        }
    }

    /**
     * Returning true blocks ListView's built-in key handling; returning false lets it move the
     * selection. Only ACTION_DOWN of the four navigation keys is handled here.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "onKey()->keyCode=" + keyCode);
        boolean isConsumed = false;

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            LogsOut.v(TAG, "onKey() ACTION_DOWN->keyCode=" + keyCode);

            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    LogsOut.v(TAG, "do you execute KEYCODE_DPAD_UP");
                    // Wraps from the top to the bottom at once; e.g. with 20 items, pressing up at
                    // 0 selects 19.
                    if (mCurrentSelectId <= 0) {//若当前的选择id等于最小可选id
                        mCurrentSelectId = getCount() - 1;//就回到最底部
                        setSelection(mCurrentSelectId);
                        return true;
                    } else if (mCurrentSelectId == mFirstVisibleItem && mCurrentSelectId > 0) {//若当前的选择item，处于第一条可视item位置
                        setSelection(mCurrentSelectId - 1);//就向上面多滚动一条item
                        return true;
                    } else {
                        // Stores the position before ListView moves it; onScroll refreshes it
                        // afterwards.
                        mCurrentSelectId = getSelectedItemPosition();
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    LogsOut.v(TAG, "do you execute KEYCODE_DPAD_DOWN->mCurrentSelectId=" + mCurrentSelectId);
                    // Wraps from the bottom to the top on every press, held or not; e.g. tracked
                    // 19 of 20 selects 0.
                    if (mCurrentSelectId >= getCount() - 1) {//若当前的选择id等于最大可选id
                        mCurrentSelectId = 0;//就回到最顶部
                        setSelection(mCurrentSelectId);
                        return true;
                    } else if(mCurrentSelectId + 1 == mFirstVisibleItem + mVisibleItemCount && mCurrentSelectId < getCount() - 1) {//若当前的选择item，处于最后一条可视item位置
                        setSelection(mCurrentSelectId + 1);//就向下面多滚动一条item
                        return true;
                    } else {
                        mCurrentSelectId = getSelectedItemPosition();
                    }
                    break;

                case KeyEvent.KEYCODE_PAGE_UP:
                    if (mCurrentSelectId > 0) { //若当前的选择id大于最小可选id
                        // Example: tracked 4, 10 visible gives -6, clamped to 0; at 0 it jumps to
                        // the last item.
                        mCurrentSelectId -= mVisibleItemCount;//page up
                        if (mCurrentSelectId < 0) { //若当前的选择id小于最小可选id
                            mCurrentSelectId = 0;//就回到最顶部
                        }
                    } else {//若当前的选择id等于最小可选id
                        mCurrentSelectId = getCount() - 1;
                    }

                    LogsOut.v(TAG, "KEYCODE_PAGE_UP===");
                    // Requires a BaseAdapter for the cast after this; notifying the adapter makes
                    // its rows rebind.
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();

                    return true;

                case KeyEvent.KEYCODE_PAGE_DOWN:
                    if(mCurrentSelectId < getCount() - 1) { //若当前的选择id小于最大可选id
                        // Example: tracked 12, 10 visible, 18 items gives 22, clamped to 17; at 17
                        // it jumps to 0.
                        mCurrentSelectId += mVisibleItemCount;//page down
                        if(mCurrentSelectId > getCount() - 1) { //若当前的选择id大于最大可选id
                            mCurrentSelectId = getCount() - 1;//就回到最底部
                        }
                    } else {//若当前的选择id等于最大可选id
                        mCurrentSelectId = 0;
                    }

                    LogsOut.v(TAG, "KEYCODE_PAGE_DOWN===");
                    // Consumed with true so ListView does not also act on the page key.
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();

                    return true;

                default:
                    break;
            }
        }

        // Only events not consumed above reach here; the custom listener's result becomes the
        // return value.
        if (null != mOnKeyListener) {
            isConsumed = mOnKeyListener.onKey(v, keyCode, event);
        }

        return isConsumed;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogsOut.v(TAG, "onScroll()\uff0cfirstVisibleItem=" + firstVisibleItem + ";visibleItemCount=" + visibleItemCount + ";totalItemCount=" + totalItemCount);
        // Cached for onKey and onSizeChanged.
        mFirstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        // Reads the selection from the list passed in, which is this view.
        mCurrentSelectId = view.getSelectedItemPosition();

        //通知其它监听者
        if (null != mOnScrollListener) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Forwards the scroll state unchanged; this class does not use it.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //通知其它监听者
        if (null != mOnScrollListener) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * After a resize the selected row is placed at (id % visible) * (h / visible) pixels from the
     * top.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        LogsOut.v(TAG, "======onSizeChanged() mCurrentSelectId "+mCurrentSelectId + " mVisibleItemCount " + mVisibleItemCount + " h " + h);

        // Example: id 7, 5 visible, h 300 gives 2 * 60 = 120 px. A zero count is excluded so the
        // division cannot fail.
        if(mCurrentSelectId != 0 && mVisibleItemCount > 0 && h > 0){
            int selection = mCurrentSelectId % mVisibleItemCount * (h / mVisibleItemCount);
            Log.d(TAG, "======onSizeChanged() "+ selection);
            setSelectionFromTop(mCurrentSelectId, selection);
        }
    }

    /**
     * Gets each key event, down or up, that onKey lets through.
     */
    public void setCustomKeyListener(View.OnKeyListener l) {
        mOnKeyListener = l;
    }

    public void setCustomScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    /**
     * Selects a row and updates the tracked position at the same time.
     */
    public void setCustomSelection(int position) {
        super.setSelection(position);
        mCurrentSelectId = position;
    }

    /**
     * Gives page keys a size before the first onScroll; onScroll replaces it later.
     */
    public void setVisibleItemCount(int visibleItemCount) {
        mVisibleItemCount = visibleItemCount;
    }
}
