/*
 * Backs a numbered program list. Each row shows "n. name", an icon, and favourite and playback
 * markers, and the clicked row is drawn in yellow. The type string given at construction sets the
 * icon defaults (compared case-insensitively with "LIVE") and is passed unchanged to DB_DAO as the
 * favourite type. The favourite key is the online media code of the program's last channel. The
 * playback marker depends on a global SeparateProduct switch and the program's tag, and
 * setClickedPosition repaints the rows through notifyDataSetChanged.
 */
package com.zaltatro.efile.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.Settings;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

//节目列表ListView
public class MyOK_ListViewAdapter extends BaseAdapter {
    /**
     * Log tag for LogsOut output from this adapter.
     */
    private static final String TAG = "MyOK_ListViewAdapter:wqm";
    private List<Program> mList;
    private Context mContext;
    /**
     * -1 means that no row is highlighted.
     */
    private int clickedPosition = -1;// 定义当前的位置
    private int selectedPos = 0;// 定义当前的位置
    private int mSelectedPosition;
    /**
     * getView calls equalsIgnoreCase on this for every row, so it has to be non-null.
     */
    private String type;
    private SharedPreferences mLast;
    private String activeCode;
    public MyOK_ListViewAdapter(Context mContext, List<Program> list, String type) {
        this.mContext = mContext;
        this.mList = list;
        this.type = type;
        mLast = mContext.getSharedPreferences("elinksmart_preferences", 0);
        activeCode = Settings.getInstance(mContext).getActiveCode();
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never reached for it.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the position boxed as an Integer, but getCount is then 0,
        // so getView never casts that value to Program.
        if (mList != null) {
            return (Object) mList.get(position);
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        LogsOut.v(TAG, "getView()->position=" + position);
        // Inflate ok_list_item and cache its six child views only when there is no view to reuse;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.ok_list_item, null);
            holder.img = view.findViewById(R.id.program_img);
            holder.tv_id = view.findViewById(R.id.program_num);
            holder.tv = view.findViewById(R.id.program_name);
            holder.mImg_program_fav = view.findViewById(R.id.program_fav);
            holder.program_lock = view.findViewById(R.id.program_lock);
            holder.program_playback = view.findViewById(R.id.program_playback);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        Program program = (Program) getItem(position);


        String icon_url = program.getIconUrl();
        String program_name = program.getProgramName();

        // Numbering is 1-based: position 0 shows "1. " and position 9 shows "10. ".
        holder.tv_id.setText((position + 1) + ". ");
        holder.tv.setText(program_name);
        // For LIVE rows, an empty or null URL first clears any Glide request tied to this reused
        // ImageView, so a load started for an earlier row cannot replace the default icon after it
        // is set.
        if (type.equalsIgnoreCase("LIVE")) {
            if (icon_url == null || icon_url.equals("")) {
                Glide.with(mContext).clear(holder.img);
                holder.img.setImageResource(R.drawable.default_icon_3);
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_icon_3)
                        .error(R.drawable.default_icon_3)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext).load(icon_url).apply(options).into(holder.img);
            }
        } else {
            // Other types always go through Glide when a context exists, even with a null or empty
            // URL, with default_icon_2 as placeholder and error image.
            if (mContext == null) {
                holder.img.setImageResource(R.drawable.default_icon_2);
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_icon_2)
                        .error(R.drawable.default_icon_2)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext).load(icon_url).apply(options).into(holder.img);
            }
        }
        // 点击item选中
        if (clickedPosition == position) {
            // Number and name are recolored together in both branches, which resets the colors
            // left on a recycled row.
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));
        } else {
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }

        List<Channels> channels = mList.get(position).getChannels();
        // The loop keeps the last channel's code, so channels X, Y give Y's code; no channels
        // leave it null.
        String onlineMediaCode = null;
        if (channels != null) {
            for (Channels info : channels) {
                onlineMediaCode = info.getOnlineMediacode();
            }
        }

        // Unlike the other program adapters, the favourite type here is the list's own type, and a
        // miss uses INVISIBLE, which keeps the icon's space in the layout.
        if (DB_DAO.getInstance(mContext).isFav(activeCode, onlineMediaCode, "true", type)) {
            holder.mImg_program_fav.setVisibility(View.VISIBLE);
        } else {
            holder.mImg_program_fav.setVisibility(View.INVISIBLE);
        }

        // When the switch is off, the playback icon's visibility is not touched here. When it is
        // on, a tag that is blank after trim, such as "  ", counts as empty and hides the icon.
        if (SeparateProduct.getIsShowPlayBack()) {
            String tag = program.getTag();
            if (tag != null && !"".equals(tag.trim())) {//不为空
                holder.program_playback.setVisibility(View.VISIBLE);
            } else {//为空
                holder.program_playback.setVisibility(View.INVISIBLE);
            }
        }

        // The lock icon is hidden on every row.
        holder.program_lock.setVisibility(View.GONE);

        return view;
    }

    /**
     * Logs the change, stores the index, and notifies so the yellow highlight moves on the rebind.
     */
    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }

    /**
     * Child views of one row, cached at inflation.
     */
    class ViewHolder {
        ImageView img;
        ImageView mImg_program_fav;
        ImageView program_lock, program_playback;
        TextView tv;
        TextView tv_id;
    }
}
