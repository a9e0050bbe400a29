/*
 * Shows programs as cards in one multi-type list, where view types 1 and 7 share the record layout
 * and type 999 uses a separate "more" layout. Each record card shows a name, an icon, a favourite
 * badge looked up by program name in DB_DAO, and a watch-progress line whose format depends on the
 * type. Two adapter-wide flags, editStatus and showPlayProgress, apply to every bound card.
 * setEditStatus rebinds the whole list at once.
 */
package com.zaltatro.efile.adapter.settings;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.TextViewUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VideoRecordAdapter extends BaseMultiItemQuickAdapter<Program, BaseViewHolder> {
    private Context mContext;
    private boolean editStatus=false;//编辑模式的控制，默认非编辑模式
    private boolean showPlayProgress=true;//是否显示播放进度
    private boolean isOpenChildLock;


    public VideoRecordAdapter(List<Program> data, Context context) {
        super(data);
        mContext = context;
        // Types 1 and 7 inflate the same layout; they differ only in the favourite category and
        // the progress text chosen in convert.
        addItemType(1, R.layout.settings_item_video_record);
        addItemType(7, R.layout.settings_item_video_record);
        addItemType(999, R.layout.settings_item_video_record_more);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Program item) {

        // The 999 card is left as inflated, and returning here keeps the lookups below, which
        // target record-layout views, off it.
        if (item.getItemType()==999){
            return;
        }


        String item_name = item.getProgramName();
        String icon_url = item.getIconUrl();
        helper.setText(R.id.item_name, item_name);
        //如果icon_url不等于空，则走glide逻辑，解析url图片
        //如果没有图片（icon_url为空）则默认显示 R.drawable.default_icon_2
        if (!TextUtils.isEmpty(icon_url)) {
            // Memory and disk caching are both off, so each bind loads the icon from the URL
            // again; the default icon shows while loading and on failure.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    ;

            Glide.with(mContext)
                    .load(icon_url)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.item_bg));
        } else {
            // Setting the default bitmap explicitly also replaces any icon left on a recycled
            // card.
            helper.setImageBitmap(R.id.item_bg, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2));
        }


        //设置焦点
        helper.getView(R.id.video_record_item_layout).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors the card's focus onto the name view's selected state, so styling keyed
                // to selection follows focus.
                helper.getView(R.id.item_name).setSelected(hasFocus);
            }
        });

        //编辑状态下，是否显示删除图标
        helper.setVisible(R.id.item_delete,editStatus);

        //设置播放进度
        helper.setVisible(R.id.item_watch_progress,showPlayProgress);
        switch (helper.getItemViewType()){
            case 1:
                String currentPlayProgressForLive;
                // Favourite state is read from the database on every bind, using the program name
                // and the category "VOD"; non-favourites get a transparent background, so a
                // recycled card loses an old badge.
                if (DB_DAO.getInstance(mContext).isFavByName(item.getProgramName(), "VOD")){
                    helper.setBackgroundResource(R.id.item_bg_fav,R.drawable.favoritos);
                }else {
                    helper.setBackgroundResource(R.id.item_bg_fav,android.R.color.transparent);
                }
                currentPlayProgressForLive=String.format(mContext.getString(R.string.watch_hint_movie),item.getMinuteCurr());
                helper.setText(R.id.item_watch_progress, TextViewUtils.formatHtmlStr(currentPlayProgressForLive));
                break;
            case 7:
                String currentPlayProgressForSeries;
                if (DB_DAO.getInstance(mContext).isFavByName(item.getProgramName(), "SERIES")){
                    helper.setBackgroundResource(R.id.item_bg_fav,R.drawable.favoritos);
                }else {
                    helper.setBackgroundResource(R.id.item_bg_fav,android.R.color.transparent);
                }
                // The stored getItem value is shown plus one, so 0 displays as 1, alongside the
                // current minute.
                currentPlayProgressForSeries= String.format(mContext.getString(R.string.watch_hint_series)
                        , item.getItem() + 1,item.getMinuteCurr());
                helper.setText(R.id.item_watch_progress, TextViewUtils.formatHtmlStr(currentPlayProgressForSeries));
                break;
            default:
                break;
        }
    }


    public void setEditStatus(boolean editStatus){
        this.editStatus=editStatus;
        //刷新列表
        notifyDataSetChanged();
    }

    /**
     * Unlike setEditStatus, this does not notify, so the new value shows only on cards bound after
     * the call.
     */
    public void setShowPlayProgress(boolean showPlayProgress) {
        this.showPlayProgress = showPlayProgress;
    }
}
