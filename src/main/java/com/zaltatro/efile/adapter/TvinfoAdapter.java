/*
 * Lists Live entries in one-line platform rows that show each title. getItem returns the typed
 * Live, so a click handler can take it without a cast.
 */
package com.zaltatro.efile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * The channels that show a match, to choose one to play (its item is the Live).
 */
public class TvinfoAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Live> mList;

    public TvinfoAdapter(Context context, List<Live> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Live getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when none is recycled; the platform layout simple_list_item_1
        // holds the TextView text1.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
        return view;
    }
}
