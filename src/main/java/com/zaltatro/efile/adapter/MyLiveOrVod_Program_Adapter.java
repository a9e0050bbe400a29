/*
 * Binds Program objects to ListView rows in the same way as the DB-backed adapter. The favourite
 * and playback lookups need a media code taken from the program's channel list rather than from
 * the item itself. getView resolves that code and then queries DB_DAO with the active code
 * captured at construction. The live/VOD flag picks the layout and whether playback time shows,
 * while the fallback icon is the same in both modes. The position setters store an index and call
 * notifyDataSetChanged so the rows repaint.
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
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.Settings;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

//以Program的形式展示节目列表
public class MyLiveOrVod_Program_Adapter extends BaseAdapter {

    /**
     * Program rows held by reference; a null list gives a count of zero.
     */
    private List<Program> list;
    private Context mContext;
    /**
     * Index of the highlighted row, or -1 for none.
     */
    private int clickedPosition = -1;// 定义当前的位置
    private int selectedPos = -1;// 定义当前的位置
    private boolean isLive;//live/vod列表相同，需要更换ui，使ui有所不同
    private SharedPreferences mLast;
    /**
     * Captured once when the adapter is built; this instance does not re-read it afterwards.
     */
    String activeCode;
    public MyLiveOrVod_Program_Adapter(Context context, boolean isLive, List<Program> list){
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
        // A zero count keeps the ListView from calling getView, which indexes the list directly.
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
        // Inflate and cache child views only when there is no view to reuse; the holder travels in
        // the view's tag.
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
            view.setTag(holder);
            holder.mImg_program_fav = (ImageView) view.findViewById(R.id.program_fav);
            holder.mProgram_time = (TextView) view.findViewById(R.id.program_time);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        String icon_url = list.get(position).getIconUrl();
        String program_name = list.get(position).getProgramName();
        holder.mTextView.setText(program_name);

        // Both modes fall back to default_icon_2. A null or empty URL, or a null context, sets
        // that icon without Glide, and a failed load shows it as well; DiskCacheStrategy.NONE
        // skips Glide's disk cache.
        if (icon_url != null && !icon_url.equals("") && mContext != null) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(icon_url).apply(options).into(holder.mImageView);
        } else {
            holder.mImageView.setImageResource(R.drawable.default_icon_2);
        }

        // Both colors are set explicitly so a reused row drops an old highlight.
        if(clickedPosition == position){
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.myblue));
        }else {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }

        // 取最后一个频道的mediacode
        List<Channels> channels = list.get(position).getChannels();
        // The loop overwrites the value on each channel, so for channels A, B, C the lookups use
        // C's online media code; a null or empty list leaves it null, and that null is what DB_DAO
        // receives.
        String onlineMediaCode = null;
        if(channels != null){
            for(Channels info : channels){
                onlineMediaCode = info.getOnlineMediacode();
            }
        }

        // The favourite check passes type "VOD" whether the list is live or VOD.
        if(DB_DAO.getInstance(mContext).isFav(activeCode, onlineMediaCode, "true", "VOD")){
            holder.mImg_program_fav.setVisibility(View.VISIBLE);
        }else {
            holder.mImg_program_fav.setVisibility(View.GONE);
        }

        if(!isLive){//VOD才需要显示播放时长

            // When getRecord returns -1 there is no saved entry and the time is hidden; otherwise
            // record and record length are each formatted and joined with "/".
            int record = DB_DAO.getInstance(mContext).getRecord(activeCode, onlineMediaCode);
            int record_length = DB_DAO.getInstance(mContext).getRecordLength(activeCode, onlineMediaCode);
            if(record != -1 ){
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
     * Stores the index and notifies, so the highlight is redrawn on the rebind.
     */
    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }
    public void setSelectedPosition(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }
    /**
     * Child views cached once per inflated row.
     */
    class ViewHolder{
        public ImageView mImageView = null;
        public TextView mTextView = null;
        public ImageView mImg_program_fav;
        public RelativeLayout parent_rela = null;
        public TextView mProgram_time;
    }
}
