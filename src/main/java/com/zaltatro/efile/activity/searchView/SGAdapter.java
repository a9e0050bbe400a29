/*
 * Supplies rows for a list of Categorys, each inflated from sg_item and showing the item's title
 * plus an icon loaded through Glide. The row's child views are looked up once when a row is first
 * created and cached in a ViewHolder stored as the view's tag, so later passes over a recycled row
 * reuse them. A selected position is also kept, starting at -1, and setting it asks the attached
 * list to redraw.
 */
package com.zaltatro.efile.activity.searchView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Categorys;

import java.util.List;

public class SGAdapter extends BaseAdapter {
    private Context mContext;
    private List<Categorys> mDatas;
    /**
     * -1 matches no list position, since positions start at 0, so no row counts as selected until
     * setSelectedPosition is called.
     */
    private int selectedPos = -1;


    public SGAdapter(Context context,List<Categorys> mDatas){
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return mDatas == null ? 0:mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only identifies the same item while the list
        // order stays unchanged.
        return position;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sg_item,null);
            viewHolder.mRela = (LinearLayout) convertView.findViewById(R.id.parent_rela);
            viewHolder.mNameTv = convertView.findViewById(R.id.tv_sgname);
            viewHolder.mPetNmaeTv = convertView.findViewById(R.id.tv_sgpetname);
            viewHolder.mDesTv  =convertView.findViewById(R.id.tv_sgdes);
            viewHolder.mHeadImg = convertView.findViewById(R.id.iv_sghead);
            convertView.setTag(viewHolder);
        }else {
            // A recycled view already carries the ViewHolder set as its tag when it was created,
            // so the findViewById lookups are skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Categorys data = (Categorys) getItem(position);
        if (data != null){
            viewHolder.mNameTv.setText(data.getTitle());
            String imgUrl = data.getIcon();
            // A missing or empty icon URL falls through to the default drawable; setting it
            // explicitly keeps a recycled row from showing the previous item's image.
            if (imgUrl != null && !imgUrl.equals("")) {
                RequestOptions imgOptions = new RequestOptions()
                        .placeholder(R.drawable.default_icon_2).error(R.drawable.default_icon_2).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext).load(imgUrl).apply(imgOptions).into(viewHolder.mHeadImg);
            } else {
                viewHolder.mHeadImg.setImageResource(R.drawable.default_icon_2);
            }
        }

        return convertView;
    }

    public void setSelectedPosition(int position) {
        selectedPos = position;
        // notifyDataSetChanged makes the list call getView again for its visible rows.
        notifyDataSetChanged();
    }



    class ViewHolder {
        public LinearLayout mRela = null;
        TextView mNameTv;
        TextView mPetNmaeTv;
        TextView mDesTv;
        ImageView mHeadImg;
    }
}
