/*
 * Supplies rows for a list of Program items, each inflated from sg_item and showing the program
 * name plus an icon loaded through Glide, with child views cached in a ViewHolder tag so recycled
 * rows skip the lookups. It also highlights a selection: setSelectedPosition stores the position
 * and asks the list to redraw, and during that redraw getView starts the anim11 animation on the
 * selected row's parent_rela layout and clears it on every other row. Until a position is set the
 * stored value is -1, which matches no row.
 */
package com.zaltatro.efile.activity.searchView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;

import java.util.List;

public class SG_Movie_Adapter extends BaseAdapter {
    private Context mContext;
    private List<Program> mDatas;
    private int selectedPos = -1;


    public SG_Movie_Adapter(Context mContext, List<Program> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Suppresses Android lint's cast check on the parent_rela lookup that is cast to LinearLayout.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sg_item, null);
            viewHolder.mRela = (LinearLayout) convertView.findViewById(R.id.parent_rela);
            viewHolder.mNameTv = convertView.findViewById(R.id.tv_sgname);
            viewHolder.mPetNmaeTv = convertView.findViewById(R.id.tv_sgpetname);
            viewHolder.mDesTv = convertView.findViewById(R.id.tv_sgdes);
            viewHolder.mHeadImg = convertView.findViewById(R.id.iv_sghead);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Program data = (Program) getItem(position);
        if (data != null) {
            viewHolder.mNameTv.setText(data.getProgramName());
            String imgUrl = data.getIconUrl();
            // Besides a non-empty URL, Glide.with needs a context, so a null context also falls
            // back to the default drawable.
            if (imgUrl != null && !imgUrl.equals("") && mContext != null) {
                RequestOptions imgOptions = new RequestOptions()
                        .placeholder(R.drawable.default_icon_2).error(R.drawable.default_icon_2).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext).load(imgUrl).apply(imgOptions).into(viewHolder.mHeadImg);
            } else {
                viewHolder.mHeadImg.setImageResource(R.drawable.default_icon_2);
            }
        }

        // Views are recycled, so a view that animated for the selected row can come back for
        // another position; clearing it in the else branch stops the highlight from following the
        // view. For example, after setSelectedPosition(3) following a selection of 1, the redraw
        // starts the animation on row 3 and clears it on row 1.
        if (selectedPos == position) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim11);
            // The layout may lack a LinearLayout with id parent_rela, so the animation is only
            // applied when the lookup found one.
            if (viewHolder.mRela != null) {
                viewHolder.mRela.startAnimation(animation);
            }
        } else {
            if (viewHolder.mRela != null) {
                viewHolder.mRela.clearAnimation();
            }
        }
        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    public void setSelectedPosition(int position) {
        selectedPos = position;
        // Redrawing is what applies the highlight, because the animation is only started or
        // cleared inside getView.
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
