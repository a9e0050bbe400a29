/*
 * Lists category titles for an AdapterView using a plainly inflated layout. Instead of data
 * binding, each row caches its child views in a ViewHolder stored in its tag. setClickedPosition
 * records one highlighted row and requests a redraw. getView then colours the number and title
 * text of that row yellow and all others mywhite2. Rows are inflated and colours read through the
 * Context given to the constructor.
 */
package com.zaltatro.efile.adapter.live;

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

import java.util.List;

public class Live_channels_category_Adapter extends BaseAdapter {

    private static final String TAG = "Live_channels_category_Adapter:wqm";
    private List<Categorys> list;
    private Context mContext;
    /**
     * Starts at -1, so no row is highlighted initially.
     */
    private int clickedPosition = -1;
    public int getClickedPosition() {
        return clickedPosition;
    }

    public Live_channels_category_Adapter(Context mContext, List<Categorys> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is created on every call, but for recycled rows it is replaced by the one
        // saved in the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflated with a null parent, so the XML root's layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.live_channels_category_list_item, null);
            holder.mRela = (LinearLayout) convertView.findViewById(R.id.program_parent);
            holder.mImageView = (ImageView) convertView.findViewById(R.id.program_img);
            holder.mTextView_num=(TextView) convertView.findViewById(R.id.program_num);
            holder.mTextView_title=(TextView) convertView.findViewById(R.id.program_name);
            // Keeping the holder in the tag lets later calls skip the findViewById lookups for
            // this row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String genretitle = list.get(position).getTitle();

        // Only the title text is set here; the number view is recoloured below but its text is
        // left as inflated.
        holder.mTextView_title.setText(genretitle);

        if (clickedPosition == position) {
            holder.mTextView_num.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.mTextView_title.setTextColor(mContext.getResources().getColor(R.color.myYellow));
        } else {
            holder.mTextView_num.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.mTextView_title.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }

        return convertView;
    }


    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged(); // 通知数据集发生改变
    }

    /**
     * Holds the row's child views, found once when the row is first inflated.
     */
    class ViewHolder {
        public ImageView mImageView = null;
        public TextView mTextView_num = null;
        public TextView mTextView_title = null;
        public LinearLayout mRela = null;
    }
}
