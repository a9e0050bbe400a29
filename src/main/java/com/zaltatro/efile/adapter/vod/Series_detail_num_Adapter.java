/*
 * Fills a list of numbered program rows, where each row's number is offset by num_all_position.
 * For each row it takes the online media code from the program's channels. It asks DB_DAO whether
 * that code is a favourite for the stored active code under "SERIES", and shows or hides the
 * favourite icon. The row at selectedPos gets a dark text colour and the others white.
 * setSelectedPosition redraws all rows.
 */
package com.zaltatro.efile.adapter.vod;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.Settings;

import java.util.List;

/**
 * desc  剧集集数列表
 */
public class Series_detail_num_Adapter extends BaseAdapter {
    private int selectedPos;
    /**
     * Offset added to each row's one-based number.
     */
    private int num_all_position;
    private List<Program> list;
    private Context mContext;
    private int clickedPosition=0;
    private SharedPreferences mLast;
    private String activeCode;

    public Series_detail_num_Adapter(Context context, List<Program> list, int num_all_position) {
        // -1 matches no row, so nothing is highlighted until a position is set.
        this.selectedPos=-1;
        this.list = list;
        mContext = context;
        this.num_all_position=num_all_position;
        this.mLast = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        // Read once here, so a later change of the active code is not seen by this adapter.
        this.activeCode = Settings.getInstance(mContext).getActiveCode();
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
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        // A holder is created on each call but kept only when a new row is inflated; recycled rows
        // reuse the one stored in their tag.
        ViewHolder holder = new ViewHolder();

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.vod_num_item, null);
            holder.mTextView_num = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.parent_rela = (RelativeLayout) convertView.findViewById(R.id.home_item_parent_rela);
            holder.mImg_program_fav = (ImageView) convertView.findViewById(R.id.program_fav);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With num_all_position 20, position 0 shows "21" and position 3 shows "24".
        holder.mTextView_num.setText((num_all_position + position + 1) + "");

        String programId = null;
        List<Channels> channels = list.get(position).getChannels();
        if (channels != null) {
            // The loop leaves programId as the media code of the last channel. With a null or
            // empty channel list it stays null and is still passed to isFav.
            for (Channels channel : channels) {
                programId = channel.getOnlineMediacode();
            }
        }

        if (DB_DAO.getInstance(mContext).isFav(this.activeCode, programId, "true", "SERIES")) {
            holder.mImg_program_fav.setVisibility(View.VISIBLE);
        } else {
            holder.mImg_program_fav.setVisibility(View.GONE);
        }

        // The highlight depends only on selectedPos; clickedPosition does not change how rows
        // look.
        if (selectedPos == position) {
            holder.mTextView_num.setTextColor(mContext.getResources().getColor(R.color.myblack3));
        } else {
            holder.mTextView_num.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }

        return convertView;
    }

    public void setClickedPosition(int position) {
        this.clickedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPos = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        public ImageView mImageView = null;
        public TextView mTextView_num = null;
        public TextView mTextView_title = null;
        public LinearLayout mRela = null;
        public RelativeLayout parent_rela = null;
        public ImageView mImg_program_fav = null;
    }
}
