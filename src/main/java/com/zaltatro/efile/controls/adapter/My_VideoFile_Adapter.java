/*
 * Fills a list of video files, one row per VideoFileBean, with a running number, the display name,
 * size, duration and a thumbnail that Glide loads from the file's path. Row views are cached in a
 * ViewHolder stored as the view's tag, so recycled rows skip the findViewById lookups.
 * setClickedPosition records the chosen row and redraws all visible rows. getView then shows that
 * row in yellow with the now-playing icon in place of its number, and gives every other row the
 * normal look.
 */
package com.zaltatro.efile.controls.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.video.VideoFileBean;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class My_VideoFile_Adapter extends BaseAdapter {
    private List<VideoFileBean> mList;
    // 上下文对象
    private Context mContext;
    private static final String TAG = "My_VideoFile_OK_ListViewAdapter";
    /**
     * -1 matches no position, so no row is marked until setClickedPosition is called.
     */
    private int clickedPosition = -1;

    public int getClickedPosition() {
        return clickedPosition;
    }

    /**
     * The list must not be null here, because it is printed with toString straight away; the tag
     * argument is not stored.
     */
    public My_VideoFile_Adapter(Context context, List<VideoFileBean> list, String tag) {
        this.mContext = context;
        this.mList = list;
        LogsOut.v(TAG, "My_VideoFile_OK_ListViewAdapter="+mList.toString());
    }

    /**
     * Holds a row's child views so each one is looked up only once per inflated row.
     */
    class ViewHolder {
        TextView tv;
        TextView tv_id;
        ImageView img;
        ImageView now_play_img;
        TextView tv_info;
        TextView tv_duration;

    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<VideoFileBean> getList(){
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.video_file_list_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.program_img);
            holder.tv_id = (TextView) convertView.findViewById(R.id.program_num);
            holder.tv = (TextView) convertView.findViewById(R.id.program_name);
            holder.now_play_img = (ImageView) convertView.findViewById(R.id.now_play_img);
            holder.tv_info = (TextView) convertView.findViewById(R.id.program_info);
            holder.tv_duration = (TextView) convertView.findViewById(R.id.program_duration);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoFileBean videoFileBean = (VideoFileBean) getItem(position);
        LogsOut.v(TAG,"当前节目显示："+videoFileBean.toString());
        String path = videoFileBean.getPath();
        String title = videoFileBean.get_display_name();
        // Numbers start at one: position 0 shows "1. " and position 4 shows "5. ".
        holder.tv_id.setText(position + 1 + ". ");
        holder.tv.setText(title);
        holder.tv_info.setText(videoFileBean.get_size());
        holder.tv_duration.setText(videoFileBean.getDuration());
        // Glide shows the default icon while loading and on failure, and writes nothing to the
        // disk cache.
        if (mContext != null) {
            //加载图片
            //加载图片配置项
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_icon_2) //正在加载的图片
                    .error(R.drawable.default_icon_2)   //错误图片
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext).load(path).apply(options).into(holder.img);
        } else{
            holder.img.setImageResource(R.drawable.default_icon_2);
        }

        // Each branch sets both colours and both visibilities, because a recycled row may come
        // from the marked position and would otherwise keep its yellow text and icon. INVISIBLE
        // keeps the hidden view's space in the layout.
        if(clickedPosition == position){
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.tv_id.setVisibility(View.INVISIBLE);
            holder.now_play_img.setVisibility(View.VISIBLE);
        } else{
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.tv_id.setVisibility(View.VISIBLE);
            holder.now_play_img.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Redraws every visible row, because both the previously marked row and the new one must
     * change their look.
     */
    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG,"setClickedPosition()->clickedPosition="+clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }

}
