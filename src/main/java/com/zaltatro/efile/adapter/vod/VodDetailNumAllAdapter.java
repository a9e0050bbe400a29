/*
 * Shows a list of strings as number labels on vod_num_all_item, one row each. The row at
 * selectedPos is coloured with the pressed-button colour and the rest white. setSelectedPosition
 * and setClickedPosition store a position and redraw all rows, but only the selected position
 * affects drawing.
 */
package com.zaltatro.efile.adapter.vod;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

/**数字编号对应的适配器
 */
public class VodDetailNumAllAdapter extends BaseAdapter{
    private int selectedPos;
    private List<String> list;
    private int clickedPosition=0;

    public VodDetailNumAllAdapter(List<String> list) {
        // -1 matches no row, so no label is coloured until a position is chosen.
        this.selectedPos=-1;
        this.list = list;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }


    @Override
    public int getCount() { return list == null ? 0 : list.size(); }

    @Override
    public Object getItem(int position) {
        if (list != null){
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) { return position; }

    public int getSelectedPosition() { return selectedPos; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();

        if (convertView == null){
            // Inflated with the parent's context and no root, so the item root's layout parameters
            // are not resolved against a parent here.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_num_all_item, null);
            holder.mTextView_num = (TextView)convertView.findViewById(R.id.tv_tag);
            holder.parent_rela = (RelativeLayout)convertView.findViewById(R.id.home_item_parent_rela);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The label is the string itself, so the list decides the text shown rather than the row
        // position.
        holder.mTextView_num.setText(list .get(position));

        if (selectedPos == position){
            holder.mTextView_num.setTextColor(parent.getContext().getResources().getColor(R.color.btn_press_color));
        }else{
            holder.mTextView_num.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }

        return convertView;
    }

    public void setClickedPosition(int position) {
        this.clickedPosition=position;
        notifyDataSetChanged();
    }

    /**
     * Rebinding every row clears the old highlight and draws the new one in a single pass.
     */
    public void setSelectedPosition(int position) {
        this.selectedPos=position;
        notifyDataSetChanged();
    }

    class ViewHolder{
        public RelativeLayout parent_rela=null;
        public TextView mTextView_num=null;
    }
}
