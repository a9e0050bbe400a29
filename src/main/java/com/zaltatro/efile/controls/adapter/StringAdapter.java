/*
 * Keeps a single selected index. setSelectedPosition stores it and redraws, and getView gives that
 * position's text a myYellow background and every other row a transparent one.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

/**
 * A list or grid of plain texts (subtitle and audio choices); the selected one is highlighted.
 */
public class StringAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final List<String> list;
    /**
     * -1 matches no position, so nothing is highlighted at first.
     */
    private int selectedPos = -1;

    public StringAdapter(Context context, List<String> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the list has no recycled row to hand over.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(android.R.id.text1);
        text.setText(list.get(position));
        // Both branches set the background, because a recycled row may keep the highlight of the
        // position it showed before.
        if (selectedPos == position) {
            text.setBackgroundColor(mContext.getResources().getColor(R.color.myYellow));
        } else {
            text.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        return convertView;
    }
}
