/*
 * Extends ListView with remote-control style navigation. Arrow keys scroll the list one row when
 * the selection sits on the first or last visible row, and page keys jump a screenful and wrap at
 * the ends. The view is its own key and scroll listener: onScroll keeps the cached first visible
 * row, row count and selected position, and onKey decides from those cached values. Outside code
 * hooks in through setCustomKeyListener and setCustomScrollListener, which get events after this
 * view's own handling. Arrow-down at the end wraps to the top only after a down-key release has
 * been seen there.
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

public class OkListCategoryListView extends ListView implements View.OnKeyListener, AbsListView.OnScrollListener{

    private static final String TAG = "OkListCategoryLV:wqm";

    /**
     * Topmost visible adapter position, cached from onScroll, used to tell when the selection is
     * on the first visible row.
     */
    private int mFirstVisibleItem = 0;
    /**
     * Rows on screen, also the page size for page keys; while it is 0, page keys only change the
     * position when wrapping at an end.
     */
    private int mVisibleItemCount = 0;
    /**
     * This view's own record of the selected adapter position; onScroll and unconsumed arrow
     * presses refresh it, while page keys and setCustomSelection set it directly.
     */
    private int mCurrentSelectId = 0;

    /**
     * The view uses its own listener slots for itself, so outside code must register here; calling
     * setOnKeyListener or setOnScrollListener from outside would replace this class's handling.
     */
    private View.OnKeyListener mOnKeyListener = null;
    private OnScrollListener mOnScrollListener = null;

    /**
     * Each constructor installs this object as its own key and scroll listener so the cached
     * fields track the list from the start.
     */
    public OkListCategoryListView(Context context) {
        super(context);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public OkListCategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    public OkListCategoryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnKeyListener(this);
        setOnScrollListener(this);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Read before super.onFocusChanged, which may change the selection, so the earlier row can
        // be restored.
        int lastSelectItem = getSelectedItemPosition();

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        LogsOut.v(TAG, "onFocusChanged->gainFocus=" + gainFocus + ";lastSelectItem=" + lastSelectItem);
        if (gainFocus) {
            //listview重新获得焦点
            View currentSelectItem = getChildAt(lastSelectItem - getFirstVisiblePosition());
            // getChildAt takes an on-screen index, hence the subtraction; e.g. selected 12 with
            // first visible 9 gives child 3 and keeps its pixel offset, while an off-screen row
            // gives null and offset 0.
            int top = currentSelectItem == null ? 0 : currentSelectItem.getTop();
            setSelectionFromTop(lastSelectItem, top);
        }
    }

    /**
     * Runs before ListView's own key handling: returning true stops that handling, returning false
     * lets ListView move the selection itself. Early returns skip the custom listener, whose
     * result is otherwise the return value, false when none is set.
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
                    // Example: first visible 5 and tracked 5 selects 4 directly so the list
                    // scrolls one row; at position 0 nothing wraps and the press falls through.
                    if (mCurrentSelectId == mFirstVisibleItem && mCurrentSelectId > 0) {//若当前的选择item，处于第一条可视item位置
                        setSelection(mCurrentSelectId - 1);//就向上面多滚动一条item
                        return true;
                    } else {
                        // Records the position before ListView moves it; onScroll refreshes it
                        // once the list reports the move.
                        mCurrentSelectId = getSelectedItemPosition();
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    LogsOut.v(TAG, "do you execute KEYCODE_DPAD_DOWN->mCurrentSelectId=" + mCurrentSelectId);
                    // At the last item the press is always consumed, and it wraps to 0 only if
                    // toFirst is set, so a held key (repeated ACTION_DOWN with no release) stops
                    // at the end. An empty list also lands here, since getCount() - 1 is -1.
                    if(mCurrentSelectId >= getCount()-1) {
                        if (true == toFirst) {
                            //跳到第一个item
                            mCurrentSelectId = 0;
                            setSelection(mCurrentSelectId);
                            // Cleared so another release is needed before the next wrap.
                            toFirst = false;
                        }
                        return true;
                    } else if(mCurrentSelectId + 1 == mFirstVisibleItem + mVisibleItemCount && mCurrentSelectId < getCount() - 1) {//若当前的选择item，处于最后一条可视item位置
                        setSelection(mCurrentSelectId + 1);//就向下面多滚动一条item
                        return true;
                    }else {
                        mCurrentSelectId = getSelectedItemPosition();
                    }
                    break;

                case KeyEvent.KEYCODE_PAGE_UP:
                    if (mCurrentSelectId > 0) { //若当前的选择id大于最小可选id
                        // Example: tracked 5 with 8 visible gives -3, clamped to 0; at 0 it wraps
                        // to the last item, e.g. 19 of 20.
                        mCurrentSelectId -= mVisibleItemCount;//page up
                        if (mCurrentSelectId < 0) { //若当前的选择id小于最小可选id
                            mCurrentSelectId = 0;//就回到最顶部
                        }
                    } else {//若当前的选择id等于最小可选id
                        mCurrentSelectId = getCount() - 1;
                    }

                    LogsOut.v(TAG, "KEYCODE_PAGE_UP===");
                    // The adapter must be a BaseAdapter or the cast after this throws; notifying
                    // makes the adapter's observers rebind the rows.
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();

                    return true;

                case KeyEvent.KEYCODE_PAGE_DOWN:
                    if(mCurrentSelectId < getCount() - 1) { //若当前的选择id小于最大可选id
                        // Example: tracked 15, 8 visible, 20 items gives 23, clamped to 19; at 19
                        // it wraps to 0.
                        mCurrentSelectId += mVisibleItemCount;//page down
                        if(mCurrentSelectId > getCount() - 1) { //若当前的选择id大于最大可选id
                            mCurrentSelectId = getCount() - 1;//就回到最底部
                        }
                    } else {//若当前的选择id等于最大可选id
                        mCurrentSelectId = 0;
                    }

                    LogsOut.v(TAG, "KEYCODE_PAGE_DOWN===");
                    setSelection(mCurrentSelectId);
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();

                    return true;

                default:
                    break;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            // Any key release clears the wrap flag; only an arrow-down release while the tracked
            // position is the last item arms it.
            toFirst = false;
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
                LogsOut.v(TAG, "do you execute ACTION_UP KEYCODE_DPAD_DOWN->mCurrentSelectId=" + mCurrentSelectId);
                if (mCurrentSelectId >= getCount() - 1) {
                    toFirst = true;
                }
            }
        }

        //通知其它监听者
        if (null != mOnKeyListener) {
            // Reached only when this view did not consume the event; the custom listener's answer
            // decides whether ListView's default handling still runs.
            isConsumed = mOnKeyListener.onKey(v, keyCode, event);
        }

        return isConsumed;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // These cached values are what onKey and onSizeChanged compare against.
        mFirstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        // The view passed in is this list, so this picks up the selection after ListView has moved
        // it.
        mCurrentSelectId = view.getSelectedItemPosition();

        //通知其它监听者
        if (null != mOnScrollListener) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Only forwards to the custom listener; scroll state is not used here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //通知其它监听者
        if (null != mOnScrollListener) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Places the selected row by its slot within a page: top = (id % visible) * (h / visible);
     * e.g. id 10, 8 visible, h 400 gives 2 * 50 = 100 px. Skipped for position 0, zero height, or
     * no visible count, which also avoids dividing by zero.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "======onSizeChanged() mCurrentSelectId "+mCurrentSelectId + " mVisibleItemCount " + mVisibleItemCount + " h " + h);
        if(mCurrentSelectId != 0 && mVisibleItemCount > 0 && h > 0){
            int selection = mCurrentSelectId % mVisibleItemCount * (h / mVisibleItemCount);
            Log.d(TAG, "======onSizeChanged() "+ selection);
            setSelectionFromTop(mCurrentSelectId, selection);
        }
    }

    /**
     * Receives every key event, down or up, that onKey does not consume itself.
     */
    public void setCustomKeyListener(View.OnKeyListener l) {
        mOnKeyListener = l;
    }

    public void setCustomScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    /**
     * Use this rather than setSelection from code so onKey compares against the new position
     * before the next onScroll.
     */
    public void setCustomSelection(int position) {
        super.setSelection(position);
        mCurrentSelectId = position;
    }

    /**
     * Sets the page size before the list has reported a scroll; the next onScroll overwrites it.
     */
    public void setVisibleItemCount(int visibleItemCount) {
        mVisibleItemCount = visibleItemCount;
    }
    /**
     * Package-visible wrap flag, armed in onKey's ACTION_UP branch and used by the next arrow-down
     * at the end.
     */
    boolean toFirst = false;
}
