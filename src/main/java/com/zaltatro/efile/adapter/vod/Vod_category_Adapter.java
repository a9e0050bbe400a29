/*
 * Lists category titles on home_cate_list_item rows, colouring the row at clickedPosition yellow
 * and the others white. setClickedPosition and setSelectedPosition store a position and redraw all
 * rows; only clickedPosition changes what is drawn.
 */
package com.zaltatro.efile.adapter.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Categorys;

import java.util.List;

public class Vod_category_Adapter extends BaseAdapter{
    private List<Categorys> list;
    private Context mContext;
    /**
     * Starts at 0, so the first category is highlighted before any click is reported.
     */
    private int clickedPosition=0;
    private int selectedPos=0;
    private int lastClickedPosition=0;

    public Vod_category_Adapter(Context context, List<Categorys> list) {
        this.list = list;
        mContext = context;
    }

    public int getClickedPosition() { return clickedPosition; }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // position must lie within the list; with a null list this returns null instead of reading
        // it.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        // A fresh holder is built on each call but kept only for newly inflated rows; a recycled
        // row brings back its stored holder through the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // The image and layout views are looked up and held, while getView itself sets only
            // the title text and its colour.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_cate_list_item, null);
            holder.mRela = (RelativeLayout) convertView.findViewById(R.id.home_item_parent_rela);
            holder.mImageView = (ImageView) convertView.findViewById(R.id.home_recycle_img);
            holder.mTextView = (TextView) convertView.findViewById(R.id.home_recycle_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getView is only asked for positions below getCount, which returns 0 for a null list, so
        // list is non-null here.
        String title=list.get(position).getTitle();
        holder.mTextView.setText(title);
        if (clickedPosition == position) {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.myYellow));
        } else {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }
        return convertView;
    }

    public void setClickedPosition(int position) {
        clickedPosition=position;
        notifyDataSetChanged();
    }
    public void setSelectedPosition(int position) {
        selectedPos=position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public ImageView mImageView=null;
        public TextView mTextView=null;
        public RelativeLayout mRela=null;
    }
}
