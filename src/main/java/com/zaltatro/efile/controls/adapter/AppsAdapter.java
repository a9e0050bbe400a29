/*
 * Feeds a list of ApplicationInfo records into a list or grid view, one data-bound apps_item row
 * per entry. getView reuses the binding attached to a recycled row or inflates a new one, tags the
 * row with its item and then pushes the item into the binding. setClickedPosition stores a
 * selected index and asks the view to draw its rows again.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.apps.ApplicationInfo;
import com.zaltatro.efile.databinding.AppsItemBinding;

import java.util.List;

public class AppsAdapter extends BaseAdapter {
    private static final String TAG = "AppsAdapter";
    /**
     * -1 means no row is clicked, since real positions start at 0.
     */
    private int clickedPosition = -1;
    private List<ApplicationInfo> mList;

    public int getClickedPosition() {
        return clickedPosition;
    }

    int itemLayoutId;
    int variableId;

    public AppsAdapter(List<ApplicationInfo> list) {
        this.mList = list;
    }

    public AppsAdapter(List<ApplicationInfo> list, int layoutId, int variableId) {
        this.mList = list;
        this.itemLayoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view requests no rows at all.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppsItemBinding binding;
        if (convertView == null) {
            // No recycled row is available, so apps_item is inflated through data binding; parent
            // supplies layout params but the row is not attached to it here.
            binding = (AppsItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.apps_item, parent, false);
        } else {
            binding = (AppsItemBinding) DataBindingUtil.getBinding(convertView);
        }

        ApplicationInfo item = (ApplicationInfo) getItem(position);
        // The row view carries its own item as its tag, so it can be read back later through
        // getTag().
        binding.appsItem.setTag(item);

        binding.setVariable(137, item);
        // Applies the new value at once, so a recycled row never shows the previous item's data.
        binding.executePendingBindings();

        return binding.getRoot();

    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
        // Makes the view call getView again for its visible rows.
        notifyDataSetChanged();
    }
}
