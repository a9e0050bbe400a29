/*
 * Extends HorizontalScrollView as the base of a horizontal list. Subclasses supply the adapter and
 * the selection through the four abstract methods. This class holds the click, long-click and
 * selection listeners and wraps adapter lookups in bounds checks. Subclasses report events through
 * performItemClick, performItemLongClick and fireItemSelected, which pass this view and the
 * position on to whichever listener is set.
 */
package com.zaltatro.efile.view.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

/**
 * Base of the horizontal list: an adapter, the position of the selected item and the item
 * listeners (the same shapes as android.widget.AdapterView's).
 */
public abstract class AdapterView<T extends Adapter> extends HorizontalScrollView {

    /**
     * Used both as "no selection" and as the id returned for a position outside the adapter.
     */
    public static final int INVALID_POSITION = -1;

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(AdapterView<?> parent);
    }

    /**
     * Each listener may be null, and each setter replaces the previous one; the perform methods
     * then report that nobody handled the event.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemSelectedListener mOnItemSelectedListener;

    public AdapterView(Context context) {
        super(context);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract T getAdapter();

    /**
     * The adapter type T ties the accessors together, so HListView takes any ListAdapter.
     */
    public abstract void setAdapter(T adapter);

    public abstract void setSelection(int position);

    public abstract int getSelectedItemPosition();

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * Returns null when there is no adapter or the position is out of range; with 3 items,
     * positions −1 and 3 both give null.
     */
    public Object getItemAtPosition(int position) {
        T adapter = getAdapter();
        return (adapter == null || position < 0 || position >= adapter.getCount()) ? null : adapter.getItem(position);
    }

    public long getItemIdAtPosition(int position) {
        T adapter = getAdapter();
        // An out-of-range position yields INVALID_POSITION (−1) as the id, not an exception.
        return (adapter == null || position < 0 || position >= adapter.getCount()) ? INVALID_POSITION : adapter.getItemId(position);
    }

    /**
     * Calls the click listener; true when there was one.
     */
    public boolean performItemClick(View view, int position, long id) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, view, position, id);
            return true;
        }
        return false;
    }

    /**
     * Returns false when no listener is set or when the listener declines, so the long press is
     * not consumed.
     */
    protected boolean performItemLongClick(View view, int position, long id) {
        return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(this, view, position, id);
    }

    protected void fireItemSelected(View view, int position) {
        if (mOnItemSelectedListener == null) {
            return;
        }
        // INVALID_POSITION is reported as onNothingSelected; any other position is passed with its
        // adapter id.
        if (position == INVALID_POSITION) {
            mOnItemSelectedListener.onNothingSelected(this);
        } else {
            mOnItemSelectedListener.onItemSelected(this, view, position, getItemIdAtPosition(position));
        }
    }
}
