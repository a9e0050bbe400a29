/*
 * Fills a numbered channel list for the live screen. Each row gets a 1-based index, the program
 * name, an icon loaded through Glide, a favourite marker from the LIVE favourites in the database,
 * and the highlight colour when it matches the clicked position. The lock and playback markers are
 * hidden in every row. getView relies on the context and account code, which only the
 * three-argument constructor sets.
 */
package com.zaltatro.efile.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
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

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 首页 直播 频道列表 适配器
 */
public class HomeLiveLeftChannelAdapter extends BaseAdapter {
    private static final String TAG = "HomeLiveLeftAdapter:wqm";

    private List<Program> list;
    private Context mContext;
    private String activeCode;

    /**
     * Index of the highlighted row; -1 highlights none.
     */
    private int clickedPosition = -1;

    /**
     * Leaves the context and account code null, while getView uses the context to inflate rows,
     * load images and read colours.
     */
    public HomeLiveLeftChannelAdapter(List<Program> list) {
        this.list = list;
    }


    //构造方法
    public HomeLiveLeftChannelAdapter(Context context, List<Program> list, String activeCode) {
        this.list = list;
        this.mContext = context;
        this.activeCode = activeCode;
    }

    /**
     * 获取当前位置的频道
     * @return
     */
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
        String onlineMediacode = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ok_list_item, null);
            holder.img = convertView.findViewById(R.id.program_img);
            holder.tv_id = convertView.findViewById(R.id.program_num);
            holder.tv = convertView.findViewById(R.id.program_name);
            holder.mImg_program_fav = convertView.findViewById(R.id.program_fav);
            holder.program_lock = convertView.findViewById(R.id.program_lock);
            holder.program_playerback = convertView.findViewById(R.id.program_playback);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Program pro = (Program) getItem(position);
        String imagUrl = pro.getIconUrl();
        String name = pro.getProgramName();
        // The index shown is 1-based, so position 0 reads "1. ".
        int index = position + 1;
        holder.tv_id.setText(index + ". ");
        holder.tv.setText(name);

        // 加载图片
        if (imagUrl != null && (!imagUrl.equals(""))) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.default_icon_3)//加载成功之前占位图
                    .error(R.drawable.default_icon_3)//加载错误之后的错误图
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(imagUrl).apply(requestOptions).into(holder.img);
        } else {
            // Clearing the request first stops an earlier load for a recycled row from replacing
            // the default icon once it finishes.
            Glide.with(mContext).clear(holder.img);
            holder.img.setImageResource(R.drawable.default_icon_3);
        }

        // 设置选中效果
        if (clickedPosition == position) {
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));
        } else {
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }

        // Only the media code of the last channel is kept; with no channels, null goes to the
        // favourite lookup.
        List<Channels> channels = list.get(position).getChannels();
        if (channels != null) {
            for (int j = 0; j < channels.size(); j++) {
                Channels channel = channels.get(j);
                onlineMediacode = channel.getOnlineMediacode();

            }
        }
        // Uses the LIVE scope, so a program marked as a favourite only under VOD shows no marker
        // here.
        boolean isFav = DB_DAO.getInstance(mContext).isFav(activeCode, onlineMediacode, "true", "LIVE");
        if (isFav) {
            holder.mImg_program_fav.setVisibility(View.VISIBLE);
        } else {
            holder.mImg_program_fav.setVisibility(View.GONE);
        }

        // Both markers are hidden on every call, including on recycled rows.
        holder.program_lock.setVisibility(View.GONE);
        holder.program_playerback.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        ImageView img;
        TextView tv;
        TextView tv_id;
        ImageView mImg_program_fav, program_lock, program_playerback;

    }


    /**
     * Rebuilds all visible rows so the yellow highlight moves to the new position.
     */
    public void setClickedPosition(int position) {
        this.clickedPosition = position;
        notifyDataSetChanged();
    }
}
