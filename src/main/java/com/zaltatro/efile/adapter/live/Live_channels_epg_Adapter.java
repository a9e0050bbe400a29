/*
 * Shows programme guide entries in rows built from live_channels_epg_list_item, each row caching
 * its views in a ViewHolder. Each entry is a map holding startTime, endTime, title and detail.
 * getView formats the two times through Contant.transferLongToDate2 and shows them as one range
 * line, with the title and detail below. The adapter also keeps a clicked and a selected position,
 * both starting at 0. Each setter stores its value and redraws every visible row.
 */
package com.zaltatro.efile.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.Contant;

import java.util.List;
import java.util.Map;

public class Live_channels_epg_Adapter extends BaseAdapter {

    private  List<Map<String, Object>> list;
    private Context mContext;
    private int clickedPosition = 0;
    private int selectedPos = 0;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public Live_channels_epg_Adapter(Context mContext, List<Map<String, Object>> list) {
        super();
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for a null list, otherwise the position itself.
        return list == null ? 0 : position;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Discarded in favour of the tagged holder when convertView is recycled.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.live_channels_epg_list_item, null);
            holder.mTextView_name=(TextView) convertView.findViewById(R.id.program_name);
            holder.mTextView_info=(TextView) convertView.findViewById(R.id.program_info);
            holder.mTextView_detail=(TextView) convertView.findViewById(R.id.program_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Map values are cast straight to String, so each of these keys must hold a String or
        // null, or the cast throws.
        String start = (String) list.get(position).get("startTime");
        String end = (String) list.get(position).get("endTime");
        String s = Contant.transferLongToDate2(start);
        String e = Contant.transferLongToDate2(end);
        String epgName = (String) list.get(position).get("title");
        String epgDetail = (String) list.get(position).get("detail");

        // Start and end appear on one line joined by two dashes, for example s followed by "--"
        // and then e.
        holder.mTextView_name.setText(s+"--"+e);
        holder.mTextView_info.setText(epgName);
        holder.mTextView_detail.setText(epgDetail);

        return convertView;
    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged(); // 通知数据集发生改变
    }

    /**
     * Kept apart from clickedPosition; either setter causes a full redraw of the visible rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPos = selectedPosition;
        notifyDataSetChanged(); // 通知数据集发生改变
    }

    class ViewHolder {
        public TextView mTextView_name = null;
        public TextView mTextView_info = null;
        public TextView mTextView_detail = null;
    }

}
