/*
 * Wraps a ListView's key navigation so the selection jumps from the last row to the first and
 * back, and paging moves by the visible row count. It registers itself as its own key and scroll
 * listener. onScroll records the first visible row, the visible count and the selection, and onKey
 * uses these to decide when to move the selection itself. Listeners set through
 * setCustomKeyListener and setCustomScrollListener run after this class, so keys it consumes never
 * reach them.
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

public class LivingCustomListView extends ListView implements View.OnKeyListener, AbsListView.OnScrollListener {

	private static final String TAG = "LivingCustomListVie:lmn";
	
	//the visible item in the first position and the visible count
	private int mFirstVisibleItem = 0, mVisibleItemCount = 0;
	//current select position 
	private int mCurrentSelectId = 0;
	//for extra listener
	private OnKeyListener mOnKeyListener = null;
	private OnScrollListener mOnScrollListener = null;
	
	public LivingCustomListView(Context context) {
		super(context);
		this.setOnKeyListener(this);
		this.setOnScrollListener(this);
	}
	
	public LivingCustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnKeyListener(this);
		this.setOnScrollListener(this);
	}

	public LivingCustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnKeyListener(this);
		this.setOnScrollListener(this);
	}
	
	@Override
	public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// Read before super so that the row selected when focus changed can be restored on
		// regaining focus.
		int lastSelectItem = this.getSelectedItemPosition();
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		LogsOut.v(TAG, "onFocusChanged->gainFocus=" + gainFocus + ";lastSelectItem=" + lastSelectItem);
		if(gainFocus){
			//fix to setSelectionFromTop
			View lastFocusChild = getChildAt(lastSelectItem);
			// The row keeps its on-screen offset when a child exists at that index; otherwise it
			// is placed at the top.
			int lastFocusTop = (lastFocusChild == null) ? 0 : lastFocusChild.getTop();
			this.setSelectionFromTop(lastSelectItem, lastFocusTop);
		}
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		LogsOut.v(TAG, "onKey()->keyCode=" + keyCode);
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			LogsOut.v(TAG, "onKey() ACTION_DOWN->keyCode=" + keyCode);
			switch(keyCode){
			case KeyEvent.KEYCODE_DPAD_UP:
			{
				LogsOut.v(TAG, "do you execute KEYCODE_DPAD_UP");
				// At the top, UP wraps to the last row; on an empty list this sets -1.
				if((mCurrentSelectId <= 0)){
					mCurrentSelectId = this.getCount() - 1;
					this.setSelection(mCurrentSelectId);
					return true;
				}else if((mCurrentSelectId == mFirstVisibleItem) && (mCurrentSelectId > 0)){
					// On the first visible row the list steps up one row and consumes the key;
					// mCurrentSelectId is left for onScroll to refresh.
					this.setSelection(mCurrentSelectId - 1);
					return true;
				}else{
					//reassign position
					mCurrentSelectId = this.getSelectedItemPosition();	
				}
				// Any other UP press falls through to the custom key listener, or returns false
				// for ListView's default handling.
				break;
			}
			case KeyEvent.KEYCODE_DPAD_DOWN:
			{
				LogsOut.v(TAG, "do you execute KEYCODE_DPAD_DOWN->mCurrentSelectId=" + mCurrentSelectId);
				if(mCurrentSelectId >= (this.getCount() - 1)){
					mCurrentSelectId = 0;
					this.setSelection(0);
					return true;
				}else if(((mCurrentSelectId + 1) == (mFirstVisibleItem + mVisibleItemCount)) 
						&& (mCurrentSelectId < (this.getCount() - 1))){
					// Reached when the selection sits on the last visible row, e.g. first 10, 5
					// visible, selection 14; the next row is selected and the key consumed.
					this.setSelection(mCurrentSelectId + 1);
					return true;
				} else{
					//reassign position
					mCurrentSelectId = this.getSelectedItemPosition();					
				}
				break;
			}
			case KeyEvent.KEYCODE_PAGE_UP:
			{
				if(mCurrentSelectId <= 0){
					mCurrentSelectId = this.getCount() - 1;
				}else{
					// Steps back one screen and clamps at 0, e.g. 12 with 5 visible gives 7, while
					// 3 gives 0.
					mCurrentSelectId = mCurrentSelectId  - mVisibleItemCount;
					if(mCurrentSelectId < 0){
						mCurrentSelectId = 0;
					}
				}
				LogsOut.v(TAG, "KEYCODE_PAGE_UP===");
				// The adapter is refreshed after this, and the cast needs a BaseAdapter.
				this.setSelection(mCurrentSelectId);
				((BaseAdapter)this.getAdapter()).notifyDataSetChanged();
				return true;
			}
			case KeyEvent.KEYCODE_PAGE_DOWN:
			{
				if(mCurrentSelectId >= (this.getCount() - 1)){
					mCurrentSelectId = 0;
				}else{
					// Steps forward one screen and clamps at the last row, e.g. 17 with 5 visible
					// in 20 rows gives 19.
					mCurrentSelectId = mCurrentSelectId + mVisibleItemCount;
					if(mCurrentSelectId > (this.getCount() - 1)){
						mCurrentSelectId = this.getCount() - 1;
					}
				}
				LogsOut.v(TAG, "KEYCODE_PAGE_DOWN===");
				this.setSelection(mCurrentSelectId);
				((BaseAdapter)this.getAdapter()).notifyDataSetChanged();

				return true;
			}
			}
			break;
		default:
			break;
		}
		// Reached only for keys not consumed above, including every ACTION_UP.
		if(mOnKeyListener != null){
			return mOnKeyListener.onKey(v, keyCode, event);
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		mFirstVisibleItem = firstVisibleItem;
		mVisibleItemCount = visibleItemCount;
		// Re-syncs the stored selection on every scroll callback.
		mCurrentSelectId = view.getSelectedItemPosition();
		if(mOnScrollListener!=null){
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(mOnScrollListener!=null){
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
	
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "======onSizeChanged() mCurrentSelectId " + mCurrentSelectId + " mVisibleItemCount " + mVisibleItemCount + " h " + h);
        if (mCurrentSelectId != 0 && mVisibleItemCount > 0 && h > 0) {
            // Puts the selected row back in the slot it held within a page, assuming equal row
            // heights: selection 7, 5 visible rows and height 500 give (7 % 5) * 100 = 200 px. It
            // is skipped for selection 0 or when no visible count is known.
            int offset = (mCurrentSelectId % mVisibleItemCount) * (h / mVisibleItemCount);
            Log.d(TAG, "======onSizeChanged() " + offset);
            this.setSelectionFromTop(mCurrentSelectId, offset);
        }
    }
	
	public void setCustomKeyListener(OnKeyListener keyListener){
		this.mOnKeyListener = keyListener;
	}
	
	public void setCustomScrollListener(OnScrollListener scrollListener){
		this.mOnScrollListener = scrollListener;
	}
	
	//set select item, save reference.
	public void setCustomSelection(int position){
		super.setSelection(position);
		// Stored directly so key handling uses it before the next onScroll.
		this.mCurrentSelectId = position;
	}
	
	/**
	 * 设置列表可见item数量
     */
	public void setVisibleItemCount(int count) {
		// The next onScroll overwrites this value.
		mVisibleItemCount = count;
	}

}
