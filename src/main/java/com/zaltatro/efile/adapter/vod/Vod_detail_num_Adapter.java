/*
 * Shows one row per Program in the movie_num_item layout, each labelled with the same play string.
 * Each row shows a favourite icon when the database marks the program's media code as a favourite,
 * and its text colour depends on whether it is the selected row. The constructor reads the active
 * code from Settings once, and getView passes it to DB_DAO for each row it draws.
 * setSelectedPosition and setClickedPosition each store a position and call notifyDataSetChanged,
 * but only selectedPos changes what getView draws.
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

public class Vod_detail_num_Adapter extends BaseAdapter {
    /**
     * clickedPosition starts at row 0. selectedPos starts at -1, which matches no row, so every
     * row uses mywhite2 until a selection is set.
     */
    private int clickedPosition = 0;
    private int selectedPos = -1;
    private Context mContext;
    private List<Program> list;
    private int num_all_position;

    /**
     * context must be non-null, because the constructor calls getSharedPreferences on it and
     * passes it to Settings.getInstance.
     */
    public Vod_detail_num_Adapter(Context context, List<Program> list, int num_all_position) {
        this.list = list;
        this.mContext = context;
        this.num_all_position = num_all_position;
        mLast = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        activeCode = Settings.getInstance(mContext).getActiveCode();
    }

    class ViewHolder {
        public ImageView mImageView = null;
        public TextView mTextView_num = null;
        public TextView mTextView_title = null;
        public LinearLayout mRela = null;
        public RelativeLayout parent_rela = null;
        public ImageView mImg_program_fav = null;//收藏图标
    }

    private SharedPreferences mLast;
    private String activeCode;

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
        // The holder built here is used only when the row is inflated; a recycled row's holder is
        // read from its tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.movie_num_item, null);
            holder.mTextView_num = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.parent_rela = (RelativeLayout) convertView.findViewById(R.id.home_item_parent_rela);
            holder.mImg_program_fav = (ImageView) convertView.findViewById(R.id.program_fav);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();//标签存着东西
        }

        // Every row gets the same play label, so the rows are told apart only by position.
        holder.mTextView_num.setText(mContext.getText(R.string.play));
        // With null or empty channels, onlineMediacode stays null, and that null is what isFav
        // receives.
        List<Channels> channels = list.get(position).getChannels();
        String onlineMediacode = null;
        if (channels != null) {
            // the last channel's media code is used for the favourite lookup
            for (Channels channel : channels) {
                onlineMediacode = channel.getOnlineMediacode();
            }
        }
        // The database is queried again for each row each time it is drawn, including after every
        // notifyDataSetChanged. Both branches set visibility, so a recycled row does not keep the
        // icon state of its previous program.
        if (DB_DAO.getInstance(mContext).isFav(activeCode, onlineMediacode, "true", "VOD")) {
            holder.mImg_program_fav.setVisibility(View.VISIBLE);
        } else {
            holder.mImg_program_fav.setVisibility(View.GONE);
        }
        // For example, after setSelectedPosition(2), row 2 is drawn in myblack3 and every other
        // row in mywhite2.
        if (selectedPos == position) {//设置 选择
            holder.mTextView_num.setTextColor(mContext.getResources().getColor(R.color.myblack3));
        } else {
            holder.mTextView_num.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }

        return convertView;
    }

    public void setSelectedPosition(int position) {
        // notifyDataSetChanged redraws all visible rows, so the old row loses its highlight as the
        // new one gains it.
        selectedPos = position;
        notifyDataSetChanged();
    }
}
