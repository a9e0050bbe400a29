/*
 * Shows a ListAdapter's items as a single row of views inside a horizontal scroller. setAdapter
 * swaps the adapter and its data observer, and layoutItems rebuilds the row. The rebuild passes
 * old children back to getView for reuse and wires click, long-click and focus handlers on each
 * item. Focus moving onto an item goes through select, which records the position, scrolls it into
 * view and notifies the selection listener. Both setAdapter and layoutItems forward themselves to
 * the main thread, so the row is only touched there.
 */
package com.zaltatro.efile.view.horizontal;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal list: a row of the adapter's item views in a horizontal scroller. Each item takes
 * focus (D-pad) and clicks; focusing an item selects it and scrolls it into view. The adapter may
 * be set from any thread.
 */
public class HListView extends AdapterView<ListAdapter> {

    /**
     * A HorizontalScrollView holds exactly one direct child, so all item views live in this row.
     */
    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    private int mSelectedPosition = INVALID_POSITION;

    /**
     * Changed and invalidated data are handled alike: both rebuild the whole row.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutItems();
        }

        @Override
        public void onInvalidated() {
            layoutItems();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // The row keeps its natural width and is not stretched to fill the viewport.
        setFillViewport(false);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A call from another thread is re-posted to the main looper and returns at once, so the
        // adapter changes a little later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> setAdapter(adapter));
            return;
        }
        if (mAdapter != null) {
            // The old adapter is unregistered so its data changes no longer rebuild this list.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // Selection is reset because positions from the old adapter mean nothing in the new one.
        mSelectedPosition = INVALID_POSITION;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        layoutItems();
    }

    private void layoutItems() {
        // Like a list view, the item views are made on the UI thread; the tabs set adapters from
        // their download threads.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::layoutItems);
            return;
        }
        int old = mRow.getChildCount();
        // The old children are saved before the row is cleared, so getView can reuse them by
        // position as convertViews.
        View[] reuse = new View[old];
        for (int i = 0; i < old; i++) {
            reuse[i] = mRow.getChildAt(i);
        }
        mRow.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            // Only positions that had a child before get a view to reuse; new positions get null.
            View child = mAdapter.getView(i, i < old ? reuse[i] : null, mRow);
            child.setFocusable(true);
            // The listeners capture the position but read mAdapter when clicked, so the id comes
            // from the adapter current at that time.
            child.setOnClickListener(v -> performItemClick(v, position, mAdapter.getItemId(position)));
            child.setOnLongClickListener(v -> performItemLongClick(v, position, mAdapter.getItemId(position)));
            child.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    select(v, position);
                }
            });
            // The item keeps the width and height it asked for; with no layout params it wraps its
            // content.
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width,
                    lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
            mRow.addView(child, params);
        }
        // The selection is clamped to the new size: selected 5 with 3 items becomes 2, and 0 items
        // gives −1, which equals INVALID_POSITION.
        if (mSelectedPosition >= count) {
            mSelectedPosition = count - 1;
        }
    }

    private void select(View view, int position) {
        mSelectedPosition = position;
        // The item's left, top, right and bottom are relative to mRow, so the rectangle is given
        // in mRow's coordinates as requestChildRectangleOnScreen expects.
        requestChildRectangleOnScreen(mRow, new android.graphics.Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()), false);
        fireItemSelected(view, position);
    }

    @Override
    public void setSelection(int position) {
        // Positions outside the current row are ignored without an error.
        if (position < 0 || position >= mRow.getChildCount()) {
            return;
        }
        View child = mRow.getChildAt(position);
        // While the list has focus, moving focus runs the item's focus listener, which calls
        // select. Otherwise the selection is set by hand and the item's left edge is scrolled to
        // the left of the viewport.
        if (hasFocus()) {
            child.requestFocus();
        } else {
            mSelectedPosition = position;
            scrollTo(child.getLeft(), 0);
            fireItemSelected(child, position);
        }
    }

    @Override
    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }
}
