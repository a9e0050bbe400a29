/*
 * Supplies a grid or list with one text cell per string in a fixed array. The view asks for the
 * count and then calls getView for each position, which inflates the cell layout once and keeps
 * its text view in a holder stored as the view's tag. When the view hands back a recycled cell,
 * that holder is reused.
 */
package com.zaltatro.efile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;

public class SearchGridViewAdapter extends BaseAdapter {
	private Context mContext;
    String[] list ;

	public SearchGridViewAdapter(Context mContext, String[] list) {
		this.mContext = mContext;
		this.list = list ;
	}

	@Override
	public int getCount() {
		return list != null ? list.length : 0;
	}

	@Override
	public Object getItem(int position) {
		// With no array, the position itself is returned as the item instead of a string.
		return list != null ? list[position] : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.search_gridview_items, null);
			viewHolder.search_value = convertView.findViewById(R.id.search_tv_id);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A recycled cell keeps its old text if the position falls outside the array.
		if(list != null && list.length>position){
			viewHolder.search_value.setText(list[position]);
		}		
		return convertView;
	}

	class ViewHolder {
		TextView search_value;
	}
}
