/*
 * Binds a list of Program items to list rows showing a 1-based number, the name, a Glide-loaded
 * icon and a lock mark. Each row's child views are cached in a ViewHolder kept as the row view's
 * tag, so recycled rows skip the lookups. The clickedPosition field is the only shared state:
 * getView reads it to highlight one row, and setClickedPosition changes it and redraws every
 * visible row.
 */
package com.zaltatro.efile.jointv.adapter;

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
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HomeLiveLeftChannelAdapter extends BaseAdapter {

    private List<Program> list;
    private Context mContext;
    private String activeCode;
    /**
     * -1 matches no position, because positions start at 0, so no row is highlighted until
     * setClickedPosition is called.
     */
    private int clickedPosition = -1;
    private static final String TAG = "HomeLiveLeftAdapter:wqm";

    public HomeLiveLeftChannelAdapter(Context context, List<Program> list, String activeCode) {
        this.list = list;
        this.mContext = context;
        this.activeCode = activeCode;
    }

    /**
     * Static, so it holds no reference to the adapter; it is created once per inflated row and
     * then travels with the view as its tag.
     */
    static class ViewHolder {
        ImageView img;
        ImageView now_play_img;
        TextView tv_id;
        TextView tv;
        ImageView mImg_program_fav;
        ImageView program_lock;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        if (list == null) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so it follows the position and not the program when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        // This fresh holder is only kept for a new row; for a recycled row it is replaced by the
        // one stored in the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_oklist_channel, null);
            holder.img = (ImageView) convertView.findViewById(R.id.program_img);
            holder.tv_id = (TextView) convertView.findViewById(R.id.program_num);
            holder.tv = (TextView) convertView.findViewById(R.id.program_name);
            holder.now_play_img = (ImageView) convertView.findViewById(R.id.now_play_img);
            holder.mImg_program_fav = (ImageView) convertView.findViewById(R.id.program_fav);
            holder.program_lock = (ImageView) convertView.findViewById(R.id.program_lock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Program program = (Program) getItem(position);

        String img = program.getIconUrl();

        String title = program.getProgramName();
        // Evaluated left to right as int addition before string concatenation, so position 0 shows
        // "1. ".
        holder.tv_id.setText(position + 1 + ". ");
        holder.tv.setText(title);

        // A missing or empty URL loads nothing, clears any earlier load and shows the default icon.
        if (img == null || img.equals("")) {
            Glide.with(mContext).clear(holder.img);
            holder.img.setImageResource(R.drawable.default_icon_3);
        } else {
            // The placeholder shows while loading and the error image on failure; with no disk
            // cache the icon is fetched again when it is not in memory.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon_3)
                    .error(R.drawable.default_icon_3)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide
                    .with(mContext)
                    .load(img)
                    .apply(options)
                    .into(holder.img);
        }

        // Recycled rows keep their old colours and visibility, so both branches set every value:
        // the clicked row gets yellow text and the now-playing image instead of its number.
        if (clickedPosition == position) {
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.tv_id.setVisibility(View.INVISIBLE);
            holder.now_play_img.setVisibility(View.VISIBLE);
        } else {
            holder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.tv_id.setVisibility(View.VISIBLE);
            holder.now_play_img.setVisibility(View.INVISIBLE);
        }

        List<Channels> mChannel = program.getChannels();
        if (mChannel != null) {
            for (Channels channel : mChannel) {
                channel.getOnlineMediacode();
            }
        }

        // The favourite mark is always hidden in this list.
        holder.mImg_program_fav.setVisibility(View.GONE);

        Boolean currLock = program.getIsLocked();
        if (currLock) {
            holder.program_lock.setVisibility(View.VISIBLE);
        } else {
            holder.program_lock.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, so the old highlighted row is redrawn in the
     * normal colours and the new one in yellow.
     */
    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }
}
