/*
 * Extends ListView for key-driven browsing: up and down arrows wrap between the first and last
 * items, and when the selection is on the edge of the visible area they scroll the list a single
 * row. Page keys jump by the visible row count. The list listens to its own key and scroll events,
 * caching visible-range and selection data in onScroll for onKey to use. Listeners added with
 * setCustomKeyListener or setCustomScrollListener see events after this class has handled them.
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

public class OkListEpgDateListView extends ListView implements View.OnKeyListener, AbsListView.OnScrollListener{

    private static final String TAG = "OkListChannelListView";

    /**
     * First visible adapter position, refreshed by onScroll.
     */
    private int mFirstVisibleItem = 0;
    /**
     * Rows currently visible, doubling as the page-key step; starts at 0.
     */
    private int mVisibleItemCount = 0;
    /**
     * Selected position as this class tracks it, compared in onKey and used in onSizeChanged.
     */
    private int mCurrentSelectId = 0;

    /**
     * Outside listeners are stored here because the view's own listener slots hold this object.
     */
    private View.OnKeyListener mOnKeyListener = null;
    private OnScrollListener mOnScrollListener = null;

    /**
     * All constructors wire this instance in as its own key and scroll listener.
     */
    public OkListEpgDateListView(Context context) {
        super(context);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public OkListEpgDateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public OkListEpgDateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Saved before super.onFocusChanged can alter the selection.
        int lastSelectItem = getSelectedItemPosition();

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        LogsOut.v(TAG, "onFocusChanged->gainFocus=" + gainFocus + ";lastSelectItem=" + lastSelectItem);
        if (gainFocus) {
            //listview重新获得焦点
            View currentSelectItem = getChildAt(lastSelectItem - getFirstVisiblePosition());
            // The child index is the adapter position minus the first visible position; with no
            // such child on screen the row goes to offset 0.
            int top = currentSelectItem == null ? 0 : currentSelectItem.getTop();
            setSelectionFromTop(lastSelectItem, top);
        }
    }

    /**
     * A true return suppresses ListView's default key handling; false lets the list move the
     * selection itself. Only key-down of arrow up, arrow down, page up and page down is handled.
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
                    // Pressing up at position 0 wraps to the bottom; e.g. 12 items select 11.
                    if (mCurrentSelectId <= 0) {//若当前的选择id等于最小可选id
                        mCurrentSelectId = getCount() - 1;//就回到最底部
                        setSelection(mCurrentSelectId);
                        return true;
                    } else if (mCurrentSelectId == mFirstVisibleItem && mCurrentSelectId > 0) {//若当前的选择item，处于第一条可视item位置
                        setSelection(mCurrentSelectId - 1);//就向上面多滚动一条item
                        return true;
                    } else {
                        // Saves the position before the list moves it; onScroll updates it after
                        // the move.
                        mCurrentSelectId = getSelectedItemPosition();
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    LogsOut.v(TAG, "do you execute KEYCODE_DPAD_DOWN->mCurrentSelectId=" + mCurrentSelectId);
                    // At the last item each press wraps straight to 0, with no release check.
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
                        // Example: tracked 3, 7 visible gives -4, clamped to 0; at 0 it wraps to
                        // the last item.
                        mCurrentSelectId -= mVisibleItemCount;//page up
                        if (mCurrentSelectId < 0) { //若当前的选择id小于最小可选id
                            mCurrentSelectId = 0;//就回到最顶部
                        }
                    } else {//若当前的选择id等于最小可选id
                        mCurrentSelectId = getCount() - 1;
                    }

                    LogsOut.v(TAG, "KEYCODE_PAGE_UP===");
                    // The cast after this needs a BaseAdapter; notifying it makes the list rebind
                    // its rows.
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();

                    return true;

                case KeyEvent.KEYCODE_PAGE_DOWN:
                    if(mCurrentSelectId < getCount() - 1) { //若当前的选择id小于最大可选id
                        // Example: tracked 10, 7 visible, 14 items gives 17, clamped to 13; at 13
                        // it wraps to 0.
                        mCurrentSelectId += mVisibleItemCount;//page down
                        if(mCurrentSelectId > getCount() - 1) { //若当前的选择id大于最大可选id
                            mCurrentSelectId = getCount() - 1;//就回到最底部
                        }
                    } else {//若当前的选择id等于最大可选id
                        mCurrentSelectId = 0;
                    }

                    LogsOut.v(TAG, "KEYCODE_PAGE_DOWN===");
                    // Returns true afterwards so ListView does not also act on the page key.
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();

                    return true;

                default:
                    break;
            }
        }

        // Gets only unconsumed events; without a custom listener the method returns false.
        if (null != mOnKeyListener) {
            isConsumed = mOnKeyListener.onKey(v, keyCode, event);
        }

        return isConsumed;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // These values drive onKey's edge checks and page size.
        mFirstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        // Takes the selection from the list argument, which is this view.
        mCurrentSelectId = view.getSelectedItemPosition();

        //通知其它监听者
        if (null != mOnScrollListener) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Passes the scroll state to the custom listener only.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //通知其它监听者
        if (null != mOnScrollListener) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Keeps the selected row in its page slot after a resize: top = (id % visible) * (h /
     * visible).
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "======onSizeChanged() mCurrentSelectId "+mCurrentSelectId + " mVisibleItemCount " + mVisibleItemCount + " h " + h);

        // Example: id 9, 4 visible, h 200 gives 1 * 50 = 50 px; position 0, zero height and a zero
        // count skip this.
        if(mCurrentSelectId != 0 && mVisibleItemCount > 0 && h > 0){
            int selection = mCurrentSelectId % mVisibleItemCount * (h / mVisibleItemCount);
            Log.d(TAG, "======onSizeChanged() "+ selection);
            setSelectionFromTop(mCurrentSelectId, selection);
        }
    }

    /**
     * Receives key events, down and up, that onKey did not consume.
     */
    public void setCustomKeyListener(View.OnKeyListener l) {
        mOnKeyListener = l;
    }

    public void setCustomScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    /**
     * Selects from code and updates the tracked position, so onKey is accurate before the next
     * onScroll.
     */
    public void setCustomSelection(int position) {
        super.setSelection(position);
        mCurrentSelectId = position;
    }

    /**
     * Supplies the page size before onScroll has run; onScroll later overwrites it.
     */
    public void setVisibleItemCount(int visibleItemCount) {
        mVisibleItemCount = visibleItemCount;
    }
}
