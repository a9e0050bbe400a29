/*
 * Binds each day string into a data-binding row and marks the row at mSelected as selected.
 * setSeleted changes that index and redraws every row.
 */
package com.zaltatro.efile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.SportDatelistItemBinding;

import java.util.List;

/**
 * The strip of days (yyyyMMdd) of the sport screen; the chosen day is shown selected.
 */
public class DateListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;
    /**
     * -1 matches no position, so no row is selected until setSeleted is called.
     */
    private int mSelected = -1;

    public DateListAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    /**
     * There is no range check; a position outside the list just leaves no row selected.
     */
    public void setSeleted(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row gives back the binding attached to it, so convertView must be a row this
        // adapter inflated.
        SportDatelistItemBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.sport_datelist_item, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setDate(mList.get(position));
        // Applies the binding at once so a recycled row shows its new date immediately.
        binding.executePendingBindings();
        // Set on every call, because a recycled row may still carry the selection of the position
        // it showed before.
        binding.getRoot().setSelected(position == mSelected);
        return binding.getRoot();
    }
}
