/*
 * Lists plain strings in the vod_num_all_item layout, one per row, colouring the row at the
 * selected position myblack3 and every other row mywhite2. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag. Both setters store a position and call notifyDataSetChanged.
 * Only selectedPos changes what is drawn, while clickedPosition is kept for callers to read back.
 */
package com.zaltatro.efile.adapter.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

public class Vod_detail_num_all_Adapter extends BaseAdapter {
    /**
     * clickedPosition starts at row 0, and selectedPos at -1, so no row is highlighted until
     * setSelectedPosition is called.
     */
    private int clickedPosition = 0;
    private int selectedPos = -1;
    private Context mContext;
    private List<String> list;

    public Vod_detail_num_all_Adapter(Context context, List<String> list) {
        this.list = list;
        this.mContext = context;
    }

    class ViewHolder {
        public TextView mTextView_num = null;
        public RelativeLayout parent_rela = null;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    public void setClickedPosition(int position) {
        this.clickedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.vod_num_all_item, null);
            holder.mTextView_num = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.parent_rela = (RelativeLayout) convertView.findViewById(R.id.home_item_parent_rela);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();//标签存着东西
        }

        // Text and colour are both set on every call, because a recycled row still carries the
        // previous row's string and colour.
        holder.mTextView_num.setText(list.get(position));
        // A selectedPos that is negative or past the end matches no row, so every row is drawn in
        // mywhite2.
        if (selectedPos == position) {//设置 选择
            // The colour is looked up through the row's own context, not mContext.
            holder.mTextView_num.setTextColor(convertView.getContext().getResources().getColor(R.color.myblack3));
        } else {
            holder.mTextView_num.setTextColor(convertView.getContext().getResources().getColor(R.color.mywhite2));
        }
        return convertView;
    }

    public void setSelectedPosition(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }
}
