/*
 * Binds a list of DB_Data program records to ListView rows. The constructor flag picks either a
 * live or a VOD row layout. For each row, getView fills in the name and icon and colors the title
 * by the clicked position. It then asks DB_DAO, keyed by the active code read at construction,
 * whether the media code is a favourite and, for VOD only, how far playback has got.
 * setClickedPosition and setSelectedPosition store a position and call notifyDataSetChanged, so
 * visible rows are rebound with the new state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.DB.news.DB_Data;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.Settings;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

//展示数据库中存储的节目信息
public class MyLiveOrVod_DB_Adapter extends BaseAdapter {

    /**
     * Backing rows, held by reference; it may be null, and the adapter then reports zero rows.
     */
    private List<DB_Data>  list;
    private Context mContext;
    /**
     * Row whose title is drawn in the highlight color; -1 means no row, since no position is
     * negative.
     */
    private int clickedPosition = -1;// 定义当前的位置
    private int selectedPos = -1;// 定义当前的位置
    /**
     * Decides the row layout, the default icon and whether playback time is shown.
     */
    private boolean isLive;//live/vod列表相同，需要更换ui，使ui有所不同
    private SharedPreferences mLast;
    /**
     * Read once in the constructor, so every DB_DAO query made while binding uses that same code.
     */
    private String activeCode;
    public MyLiveOrVod_DB_Adapter(Context context, boolean isLive, List<DB_Data> list){
        this.list = list;
        this.mContext = context;
        this.isLive = isLive;
        mLast = mContext.getSharedPreferences("elinksmart_preferences", 0);
        activeCode  = Settings.getInstance(mContext).getActiveCode();
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the ListView never calls getView, which reads the
        // list without a null check.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        if (list != null){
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to recycle: inflate the layout for the current mode
        // and cache its children in a holder kept as the view's tag; otherwise the tag returns the
        // existing holder.
        if (view == null){
            holder = new ViewHolder();
            if(isLive){
                view = LayoutInflater.from(mContext).inflate(R.layout.search_live_item, null);//自己layout
            }else {//vod
                view = LayoutInflater.from(mContext).inflate(R.layout.search_vod_item, null);
            }
            holder.parent_rela = (RelativeLayout) view.findViewById(R.id.parent_rela);
            holder.mImageView = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
            holder.mTextView = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
            // The tag refers to the same holder object, so the two lookups after it are still
            // filled in before any rebind reads them.
            view.setTag(holder);
            holder.mImg_program_fav = (ImageView) view.findViewById(R.id.program_fav);
            holder.mProgram_time = (TextView) view.findViewById(R.id.program_time);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        String icon_url = list.get(position).getIconUrl();
        String program_name = list.get(position).getProgramName();
        holder.mTextView.setText(program_name);

        // A null or empty URL shows the default icon directly; otherwise Glide loads it with that
        // same image as placeholder and error image, and DiskCacheStrategy.NONE keeps it out of
        // Glide's disk cache.
        if(isLive){// Live
            if (icon_url == null || icon_url.equals("")) {
                holder.mImageView.setImageResource(R.drawable.default_icon_3);
            } else {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_icon_3)
                        .error(R.drawable.default_icon_3)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext).load(icon_url).apply(options).into(holder.mImageView);
            }
        }else {//VOD
            if (icon_url == null || icon_url.equals("")) {
                holder.mImageView.setImageResource(R.drawable.default_icon_2);
            } else {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_icon_2)
                        .error(R.drawable.default_icon_2)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext).load(icon_url).apply(options).into(holder.mImageView);
            }
        }

        // Both branches set a color because a recycled view may still carry the highlight from
        // another row.
        if(clickedPosition == position){
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.myblue));
        }else {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }

        // The favourite lookup passes the type "VOD" for both live and VOD rows.
        if(DB_DAO.getInstance(mContext).isFav(activeCode, list.get(position).getMediacode(), "true", "VOD")){
            holder.mImg_program_fav.setVisibility(View.VISIBLE);
        }else {
            holder.mImg_program_fav.setVisibility(View.GONE);
        }
        if(!isLive){//VOD才需要显示播放时长
            // A record of -1 means there is no stored playback entry and the time is hidden;
            // otherwise the text is generateTime(record) + "/" + generateTime(record_length).
            int record = DB_DAO.getInstance(mContext).getRecord(activeCode, list.get(position).getMediacode());
            int record_length = DB_DAO.getInstance(mContext).getRecordLength(activeCode, list.get(position).getMediacode());
            if(record != -1){
                holder.mProgram_time.setVisibility(View.VISIBLE);
                /** 时间拼接*/
                String text = TimeUtils.generateTime(record)+"/"+TimeUtils.generateTime(record_length);
                holder.mProgram_time.setText(text);
            }else {
                holder.mProgram_time.setVisibility(View.GONE);
            }
        }else {
            holder.mProgram_time.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Stores the index only; notifyDataSetChanged triggers the rebind that moves the highlight.
     */
    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }
    /**
     * Stores the value returned by getSelectedPosition and asks for a rebind.
     */
    public void setSelectedPosition(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }
    /**
     * Child views of one row, looked up once at inflation so that rebinding skips findViewById.
     */
    class ViewHolder{
        public ImageView mImageView = null;
        public TextView mTextView = null;
        public ImageView mImg_program_fav;
        public RelativeLayout parent_rela = null;
        public TextView mProgram_time;
    }
}
