/*
 * Backs a category ListView in which each row shows a category title. The row whose index equals
 * the clicked position is tinted with the highlight colour, and every other row uses the normal
 * colour. setClickedPosition stores that index and asks the list to redraw, which moves the
 * highlight.
 */
package com.zaltatro.efile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeLiveLeftCateAdapter extends BaseAdapter {
    private static final String TAG = "HomeLiveLeftAdapter:wqm";
    private List<Categorys> list;
    private Context mContext;

    /**
     * Index of the highlighted row; -1 highlights none.
     */
    private int clickedPosition = -1;

    public HomeLiveLeftCateAdapter(Context context, List<Categorys> list) {
        this.list = list;
        this.mContext = context;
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
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        // A fresh holder is built on every call but is replaced by the stored one when a recycled
        // view is passed in.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflated with a null parent, so the inflater does not apply the parent's layout
            // params to the root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_liv_category_list_item, null);
            holder.mRela = convertView.findViewById(R.id.program_parent);
            holder.mImageView = convertView.findViewById(R.id.program_img);
            holder.mTextView_num = convertView.findViewById(R.id.program_num);
            holder.mTextView_title = convertView.findViewById(R.id.program_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the title is filled in; the number and image views keep what the layout gives them.
        String name = list.get(position).getTitle();
        holder.mTextView_title.setText(name);
        // 设置选中效果
         if (clickedPosition == position) {
            holder.mTextView_num.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.mTextView_title.setTextColor(mContext.getResources().getColor(R.color.myYellow));
        } else {
            holder.mTextView_num.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.mTextView_title.setTextColor(mContext.getResources().getColor(R.color.mywhite2));

        }

        return convertView;
    }

    class ViewHolder {
        public ImageView mImageView = null;
        public TextView mTextView_num = null;
        public TextView mTextView_title = null;
        public LinearLayout mRela = null;
    }

    public void setClickedPosition(int position) {
        this.clickedPosition = position;
        notifyDataSetChanged();
    }




}
