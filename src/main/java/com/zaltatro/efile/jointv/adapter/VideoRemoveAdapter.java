/*
 * Binds live channel rows into the same layout used for the watch history. Each row shows the
 * channel title and an icon whose load target is built from the channel id. Edit mode only toggles
 * each row's delete button, and setEditStatus redraws the list so all rows change together.
 */
package com.zaltatro.efile.jointv.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VideoRemoveAdapter extends BaseQuickAdapter<Live, BaseViewHolder> {
    private Context mContext;
    private boolean editStatus = false;

    public VideoRemoveAdapter(List<Live> data, Context context) {
        super(R.layout.settings_item_video_record, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Live item) {
        // The row label comes from the channel title.
        String name = item.getTitle();
        helper.setText(R.id.item_name, name);
        // The id, not an icon field, drives the image. A null or empty id shows the default
        // bitmap. Any other id is passed to SeparateS1Product.getPlayIconById for the Glide load,
        // with memory and disk caching off.
        if (!TextUtils.isEmpty(item.getId())) {
            RequestOptions options = new RequestOptions().dontAnimate()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(mContext)
                    .load(SeparateS1Product.getPlayIconById(item.getId()))
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.item_bg));
        } else {
            helper.setImageBitmap(R.id.item_bg, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2));
        }
        // Focusing the row layout toggles the selected state of the name view so it follows focus.
        helper.getView(R.id.video_record_item_layout).setOnFocusChangeListener((v, hasFocus) -> helper.getView(R.id.item_name).setSelected(hasFocus));
        helper.setVisible(R.id.item_delete, editStatus);
    }


    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        // Rebinds every row so each delete button matches the new edit state.
        notifyDataSetChanged();
    }
}
