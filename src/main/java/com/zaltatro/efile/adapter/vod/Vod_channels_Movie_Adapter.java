/*
 * Shows a list of Program items as rows built from the search_vod_item layout, each with the
 * program's icon and name. getView inflates the layout only when no recycled row is passed in, and
 * keeps the row's child views in a ViewHolder stored as the row's tag. Rows with an icon URL load
 * it through Glide, and rows without one get a default drawable. The selected and last-clicked
 * positions are only stored for callers to read back, and getView does not consult them.
 */
package com.zaltatro.efile.adapter.vod;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class Vod_channels_Movie_Adapter extends BaseAdapter {
    private int clickedPosition = -1;
    /**
     * Both positions start at -1, which matches no row, and they change only through the setters
     * below.
     */
    private int selectedPos = -1;
    private int lastClickedPosition = -1;
    private List<Program> list;
    private Context mContext;

    public Vod_channels_Movie_Adapter(Context context, List<Program> list) {
        this.list = list;//适配器初始化的时候，数据被填满
        this.mContext = context;
    }

    /**
     * Holds the child views found in one inflated row, so a recycled row skips the findViewById
     * lookups. getView only fills in mImageView and mTextView_title.
     */
    class ViewHolder {
        public ImageView mImageView = null;

        public TextView mTextView_name = null;
        public TextView mTextView_title = null;
        public TextView mTextView_info = null;
        public RelativeLayout mRela = null;//整个item框
        public ImageView mImg_program_fav = null;
        public TextView mProgram_time = null;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the view requests no rows and the list.get calls in
        // getView do not run on null.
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

    public int getLastClickedPosition() {
        return lastClickedPosition;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call, but for a recycled row it is replaced by the one in
        // the tag, so only the inflate branch fills it in.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_vod_item, null);
            holder.mRela = (RelativeLayout) convertView.findViewById(R.id.parent_rela);
            holder.mImageView = (ImageView) convertView.findViewById(R.id.id_index_gallery_item_image);
            holder.mTextView_title = (TextView) convertView.findViewById(R.id.id_index_gallery_item_text);
            holder.mTextView_name = (TextView) convertView.findViewById(R.id.program_name);
            holder.mTextView_info = (TextView) convertView.findViewById(R.id.program_info);
            holder.mImg_program_fav = (ImageView) convertView.findViewById(R.id.program_fav);
            holder.mProgram_time = (TextView) convertView.findViewById(R.id.program_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String icon_url = list.get(position).getIconUrl();
        // A null or empty URL takes the else branch. Otherwise Glide shows the same default
        // drawable while loading and on error, and keeps nothing in its disk cache.
        if (icon_url!=null&&!icon_url.equals("")){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext)
                    .load(icon_url)
                    .apply(options)
                    .into(holder.mImageView);
        }else{
             // Setting the image here also replaces whatever picture the recycled row still held
             // from its previous program.
             holder.mImageView.setImageResource(R.drawable.default_icon_2);
        }


        String programName = list.get(position).getProgramName();

        holder.mTextView_title.setText(programName);

        return convertView;
    }

    public void setLastClickedPosition(int position) {
        this.lastClickedPosition = position;
    }

    public void setSelectedPosition(int position) {
        selectedPos = position;
    }
}
