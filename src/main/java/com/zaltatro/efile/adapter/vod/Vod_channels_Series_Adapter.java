/*
 * Shows a list of Categorys items as rows in the search_vod_item layout, each with the category's
 * icon and title. getView reuses recycled rows through a ViewHolder kept in the row's tag, and it
 * loads the icon through Glide unless the URL or the context is missing. The selected and
 * last-clicked positions are stored for callers to read back. Only setLastClickedPosition asks the
 * list to redraw, and getView reads neither position.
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
import com.zaltatro.efile.data.productJsonData.Categorys;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class Vod_channels_Series_Adapter extends BaseAdapter {
    private int clickedPosition = -1;
    /**
     * Both positions start at -1, which matches no row, until a caller sets them.
     */
    private int selectedPos = -1;
    private int lastClickedPosition = -1;
    private List<Categorys> list;
    private Context mContext;

    public Vod_channels_Series_Adapter(Context context, List<Categorys> list) {
        this.list = list;
        this.mContext = context;
    }

    class ViewHolder {
        public ImageView mImageView = null;
        public TextView mTextView_name = null;
        public TextView mTextView_title = null;
        public TextView mTextView_info = null;
        public RelativeLayout mRela = null;
        public ImageView mImg_program_fav = null;
        public TextView mProgram_time = null;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView never calls list.get on null.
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

        // The new holder matters only when a row is inflated; a recycled row's holder comes from
        // its tag.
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
        String icon_url = list.get(position).getIcon();
        // A null context goes to the default drawable along with a null or empty icon string,
        // because Glide.with below needs a context. For example, an empty icon string or a missing
        // context both end on this branch.
        if (icon_url==null||icon_url.equals("")||mContext==null){
            holder.mImageView.setImageResource(R.drawable.default_icon_2);
        }else{
            // The default drawable stands in while loading and on error, and the disk cache is
            // skipped.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext)
                    .load(icon_url)
                    .apply(options)
                    .into(holder.mImageView);
        }

        // The category's title goes into the same text view that the movie rows use for the
        // program name.
        String programName = list.get(position).getTitle();

        holder.mTextView_title.setText(programName);
        return convertView;
    }

    public void setLastClickedPosition(int position) {
        this.lastClickedPosition = position;
        // This redraws every visible row, unlike setSelectedPosition, which only stores its value.
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPos = position;
    }

}
