/*
 * Fills a grid from a list of FunctionItem, one inflated item_function view per entry, showing
 * each item's name and image. The list is kept as passed, not copied, so the caller's later
 * changes appear after notifyDataSetChanged.
 */
package com.zaltatro.efile.jointv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.settings.FunctionItem;

import java.util.List;

/**
 * Function grid of the profile screen (a GridView): one item_function row per FunctionItem.
 * Items flagged not visible stay in the data but are drawn GONE, as in FunctionAdapter.
 */
public class FunctionAdapter2 extends BaseAdapter {
    private final Context mContext;
    private final List<FunctionItem> mList;

    public FunctionAdapter2(Context context, List<FunctionItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which keeps the grid from calling getItem or getView on it.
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
        if (convertView == null) {
            // Inflated against the parent so its layout params apply, but not attached; the grid
            // adds the view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_function, parent, false);
        }
        FunctionItem item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.fun_name)).setText(item.getName());
        ((ImageView) convertView.findViewById(R.id.fun_img)).setImageResource(item.getImgResId());
        // Set both ways because a recycled view may still be GONE from an earlier item.
        convertView.setVisibility(item.isVisiable() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
