/*
 * Shows each category map of the list as one home_cate_list_item row, with the map's "name" value
 * in its text view. Rows are recycled through a ViewHolder kept in the view's tag, so each row's
 * TextView is looked up only once.
 */
package com.zaltatro.efile.jointv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;
import java.util.Map;

/**
 * Category column of the VOD catalogue: one row per category map, showing its "name".
 */
public class VodCategoryListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, String>> list;

    public VodCategoryListAdapter(Context context, List<Map<String, String>> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a row.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the row root's layout_ attributes are not applied, and the list
            // gives the row default params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_cate_list_item, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView.findViewById(R.id.home_recycle_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A map without "name" yields null, which TextView shows as empty text.
        holder.mTextView.setText(list.get(position).get("name"));
        return convertView;
    }

    class ViewHolder {
        TextView mTextView;
    }
}
