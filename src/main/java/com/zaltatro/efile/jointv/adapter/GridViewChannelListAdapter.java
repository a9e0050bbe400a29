/*
 * Fills a grid of VOD and series entries from string maps read by keys such as name, isadult,
 * stream_id, series_id and icon. Every bind queries the lock, favourite and recently-watched
 * stores on the calling thread. An entry without a stream_id is checked against the series stores,
 * and any other entry against the VOD stores. setEditStatus switches every cell's delete icon on
 * or off. Posters load through Glide at a fixed size with caching off.
 */
package com.zaltatro.efile.jointv.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GridViewChannelListAdapter extends BaseAdapter {

    private static final String TAG = "GridViewChannelListAdapter:wqm";

    Context mContext;
    /**
     * Kept as the caller's list, so changes to it only show after notifyDataSetChanged.
     */
    List<Map<String, String>> list;

    boolean editStatus = false;

    public GridViewChannelListAdapter(Context context, List<Map<String, String>> list) {
        super();
        // The list is dereferenced right away, so a null list fails here.
        LogsOut.v(TAG, "GridViewChannelListAdapter():mlist=" + list.size());
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {

        ViewHolder holder;
        // Inflates a cell only when there is none to recycle, and keeps its views in a holder
        // stored in the tag.
        if (arg1 == null) {
            arg1 = LayoutInflater.from(mContext).inflate(R.layout.channellist_item, null);
            holder = new ViewHolder();
            holder.item_name = (TextView) arg1.findViewById(R.id.item_name);
            holder.item_rating = (TextView) arg1.findViewById(R.id.item_rating);
            holder.item_num_time = (TextView) arg1.findViewById(R.id.item_num_time);
            holder.item_bg = (ImageView) arg1.findViewById(R.id.item_bg);
            holder.item_num = (TextView) arg1.findViewById(R.id.item_num);
            holder.item_lock = (ImageView) arg1.findViewById(R.id.item_bg_lock);
            holder.item_fav = (ImageView) arg1.findViewById(R.id.item_bg_fav);
            holder.item_del = (ImageView) arg1.findViewById(R.id.item_delete);
            holder.item_his = (TextView) arg1.findViewById(R.id.item_bg_his);
            arg1.setTag(holder);
        } else {
            // 获取其已建立的布局对象
            holder = (ViewHolder) arg1.getTag();
        }

        Map<String, String> map = list.get(arg0);
        // In edit mode every cell shows the delete icon; otherwise GONE removes it from the
        // layout.
        if (editStatus) {
            holder.item_del.setVisibility(View.VISIBLE);
        } else {
            holder.item_del.setVisibility(View.GONE);
        }

        String name = map.get("name");
        String isAdult = map.get("isadult");
        // The lock shows when the name is in the lock store or isadult is exactly "1". The
        // transparent background clears a lock left over from a recycled cell.
        if (!(LockDaoUtil.isLockedSeriesData(mContext, name) || (isAdult != null && isAdult.equals("1")))) {
            holder.item_lock.setBackgroundResource(android.R.color.transparent);
        } else {
            holder.item_lock.setBackgroundResource(R.drawable.locked_small);
        }

        String stream_id = map.get("stream_id");
        // A null or empty stream_id marks a series entry; any other value marks a VOD entry.
        if (StringUtils.isEmpty(stream_id)) {
            if (FavDAO_premiumSerials.getInstance(mContext).hasData(name)) {
                holder.item_fav.setBackgroundResource(R.drawable.favoritos);
            } else {
                holder.item_fav.setBackgroundResource(android.R.color.transparent);
            }

            // A new DAO object is created on each bind, while the favourite stores are reached
            // through getInstance.
            RecentlyDAO_premiumSerials recentlyDAO_premiumSerials = new RecentlyDAO_premiumSerials(mContext);
            if (recentlyDAO_premiumSerials.hasData(name)) {
                holder.item_his.setVisibility(View.VISIBLE);
            } else {
                holder.item_his.setVisibility(View.INVISIBLE);
            }
        } else {
            if (FavDAO_premiumVOD.getInstance(mContext).hasData(name)) {
                holder.item_fav.setBackgroundResource(R.drawable.favoritos);
            } else {
                holder.item_fav.setBackgroundResource(android.R.color.transparent);
            }

            RecentlyDAO_premiumVOD recentlyDAO_premiumVOD = new RecentlyDAO_premiumVOD(mContext);
            if (recentlyDAO_premiumVOD.hasData(name)) {
                Map<String, String> recentlyDataMap = recentlyDAO_premiumVOD.queryData(name);
                String last_play_progress = recentlyDataMap.get("last_play_progress");
                String duration = recentlyDataMap.get("duration");
                if (last_play_progress != null && duration != null) {
                    try {
                        // Both values must be positive. For example, a progress of 5,400,000
                        // against a duration of 5,500,000 gives -100,000, which is above -120,000
                        // (two minutes in milliseconds), so the mark shows. A progress of
                        // 1,000,000 gives -4,500,000 and does not set it.
                        if (Integer.parseInt(last_play_progress) > 0 && Integer.parseInt(duration) > 0) {
                            // 剩余播放时间少于两分钟时显示历史标记
                            int point = Integer.parseInt(last_play_progress) - Integer.parseInt(duration);
                            if (point > -1000 * 60 * 2) {
                                holder.item_his.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.item_his.setVisibility(View.INVISIBLE);
            }
        }

        String icon = map.get("icon");
        // The addition runs before the string concatenation, so position 0 shows "1.".
        holder.item_num.setText(arg0 + 1 + ".");

        holder.item_name.setText(name);
        // Rating and episode info appear only for series entries. For example, num "12" and
        // episode_run_time "45" show as "12-45". Both texts are cleared otherwise, so recycled
        // cells show nothing stale.
        if (!StringUtils.isEmpty(map.get("series_id"))) {
            String rating = map.get("rating");
            holder.item_rating.setText(rating);
            if (!StringUtils.isEmpty(map.get("num")) && !StringUtils.isEmpty(map.get("episode_run_time"))) {
                String num_time = map.get("num") + "-" + map.get("episode_run_time");
                holder.item_num_time.setText(num_time);
            } else {
                holder.item_num_time.setText("");
            }
        } else {
            holder.item_rating.setText("");
            holder.item_num_time.setText("");
        }
        if (!TextUtils.isEmpty(icon)) {
            // The poster is resized to 255 by 390, is not animated and skips both the memory and
            // disk caches, so it is fetched again on every bind.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .override(255, 390)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext)
                    .load(icon).apply(options)
                    .into(holder.item_bg);
        } else {
            // Without an icon, the default drawable is decoded into a bitmap on the calling thread
            // for each bind.
            Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2);
            holder.item_bg.setImageBitmap(bm);
        }

        return arg1;
    }

    class ViewHolder {
        TextView item_name, item_num, item_rating, item_num_time;
        ImageView item_bg;
        ImageView item_lock;
        ImageView item_fav;
        ImageView item_del;
        TextView item_his;
    }

    /**
     * 设置删除状态
     */
    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        notifyDataSetChanged();
    }
}
