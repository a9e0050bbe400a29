/*
 * Binds watch-history rows of three view types. Types 1 (series) and 2 (movies) share one layout,
 * and type 999 uses a separate "more" layout with no data bound. For series and movie rows,
 * convert loads the icon, sets the name, shows the delete button in edit mode, and fills a
 * progress line from the stored play position. Favorite and lock badges come from type-specific
 * stores. The child lock flag is read from preferences once, when the adapter is built.
 */
package com.zaltatro.efile.jointv.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordBean;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.utils.TextViewUtils;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VideoRecordAdapter extends BaseMultiItemQuickAdapter<VideoRecordBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Toggled through setEditStatus, which redraws every row so all delete buttons appear or hide
     * together.
     */
    private boolean editStatus = false;
    private boolean isOpenChildLock;
    /**
     * Changed through setShowPlayProgress, which requests no refresh, so only rows bound
     * afterwards pick up the new value.
     */
    private boolean showPlayProgress = true;

    public VideoRecordAdapter(List<VideoRecordBean> data, Context context) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.settings_item_video_record);
        addItemType(2, R.layout.settings_item_video_record);
        // Each bean's getItemType value selects one of these three row layouts.
        addItemType(999, R.layout.settings_item_video_record_more);

        SharedPreferences sp = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        // A missing preference counts as enabled.
        isOpenChildLock = sp.getBoolean("isOpenChildLock", true);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoRecordBean item) {
        if (item.getItemType() == 999) {
            //加载更多
        } else {
            String name = item.getName();
            String picUrl = item.getIcon();
            helper.setText(R.id.item_name, name);
            if (!TextUtils.isEmpty(picUrl)) {
                // Memory and disk caching are both disabled, so each bind fetches the icon again.
                // An empty URL falls back to the bundled default bitmap.
                RequestOptions options = new RequestOptions().dontAnimate()
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.default_icon_2)
                        .error(R.drawable.default_icon_2)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(mContext)
                        .load(picUrl)
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.item_bg));
            } else {
                helper.setImageBitmap(R.id.item_bg, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2));
            }
            helper.getView(R.id.video_record_item_layout).setOnFocusChangeListener((v, hasFocus) -> helper.getView(R.id.item_name).setSelected(hasFocus));
            helper.setVisible(R.id.item_delete, editStatus);

            LockDAO lockDAO = LockDAO.getInstance(mContext);
            String lastEpiSodeTime;
            int lastPlayEpisode;
            helper.setVisible(R.id.item_watch_progress, showPlayProgress);
            // Switches on the holder's view type, which follows the bean's item type. A type other
            // than 1 or 2 gets only the shared fields set above.
            switch (helper.getItemViewType()) {
                case 1:
                    //series
                    boolean isFav = FavDAO_premiumSerials.getInstance(mContext).hasData(name);
                    if (isFav) {
                        helper.setBackgroundResource(R.id.item_bg_fav, R.drawable.favoritos);
                    } else {
                        helper.setBackgroundResource(R.id.item_bg_fav, android.R.color.transparent);
                    }
                    lastEpiSodeTime = TimeUtils.generateTimeShowHour(item.getLastPlayProgress());
                    // The stored episode index is zero-based, so a stored 0 is shown as episode 1.
                    lastPlayEpisode = item.getLastPlayEpisode() + 1;
                    // The episode number and formatted time fill the series hint string, and the
                    // result goes through HTML formatting before it is set on the progress view.
                    helper.setText(R.id.item_watch_progress, TextViewUtils.formatHtmlStr(String.format(mContext.getString(R.string.watch_hint_series), lastPlayEpisode, lastEpiSodeTime)));

                    if (isOpenChildLock && LockDaoUtil.isLockedSeriesData(mContext, name)) {
                        helper.setBackgroundResource(R.id.item_bg_lock, R.drawable.locked_small);
                    } else {
                        helper.setBackgroundResource(R.id.item_bg_lock, android.R.color.transparent);
                    }
                    break;
                case 2:
                    //movie
                    if (FavDAO_premiumVOD.getInstance(mContext).hasData(name)) {
                        helper.setBackgroundResource(R.id.item_bg_fav, R.drawable.favoritos);
                    } else {
                        helper.setBackgroundResource(R.id.item_bg_fav, android.R.color.transparent);
                    }
                    // Movies have no episode, so only the formatted play position fills the movie
                    // hint.
                    lastEpiSodeTime = TimeUtils.generateTimeShowHour(item.getLastPlayProgress());
                    helper.setText(R.id.item_watch_progress, TextViewUtils.formatHtmlStr(String.format(mContext.getString(R.string.watch_hint_movie), lastEpiSodeTime)));
                    // Movie rows check the lock table directly instead of using the series lock
                    // helper used for type 1.
                    if (isOpenChildLock && lockDAO.hasData(name)) {
                        helper.setBackgroundResource(R.id.item_bg_lock, R.drawable.locked_small);
                    } else {
                        helper.setBackgroundResource(R.id.item_bg_lock, android.R.color.transparent);
                    }
                    break;
            }
        }
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        // Rebinds all rows so the delete visibility set in convert is applied everywhere.
        notifyDataSetChanged();
    }

    public void setShowPlayProgress(boolean showPlayProgress) {
        this.showPlayProgress = showPlayProgress;
    }
}
