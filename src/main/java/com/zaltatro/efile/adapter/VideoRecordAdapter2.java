/*
 * Binds watch-history items into a multi-type list where view types 0, 1 and 2 share one row
 * layout and type 999 uses a separate layout that convert leaves unbound. For ordinary rows,
 * convert sets the name and thumbnail. It then sets the favourite badge, lock badge and resume
 * text by querying the store that matches the type: DB_DAO for 0, FavDAO_premiumSerials and
 * LockDaoUtil for 1, and FavDAO_premiumVOD and LockDAO for 2. The child-lock switch is read once
 * at construction, and the edit and progress flags apply to every row.
 */
package com.zaltatro.efile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.utils.TextViewUtils;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

public class VideoRecordAdapter2 extends BaseMultiItemQuickAdapter<Live, BaseViewHolder> {
    /**
     * Controls the delete control's visibility on every row; changed through setEditStatus, which
     * rebinds all rows.
     */
    private boolean editStatus = false;
    /**
     * Controls the progress text's visibility on every row; changed through setShowPlayProgress,
     * which does not rebind.
     */
    private boolean showPlayProgress = true;
    private Context mContext;
    /**
     * Read once in the constructor and defaults to true when the preference is absent, so a later
     * change to the preference reaches only a new adapter instance.
     */
    private boolean isOpenChildLock;

    public VideoRecordAdapter2(List<Live> data,Context mContext) {
        super(data);
        this.mContext = mContext;
        // convert switches on item.getItemType, so each Live must report one of these four types;
        // 0, 1 and 2 differ only in the favourite and lock lookups.
        addItemType(0, R.layout.settings_item_video_record);
        addItemType(1, R.layout.settings_item_video_record);
        addItemType(2, R.layout.settings_item_video_record);
        addItemType(999, R.layout.settings_item_video_record_more);
        SharedPreferences sharePre = mContext.getSharedPreferences("elinksmart_preferences", Activity.MODE_PRIVATE);
        isOpenChildLock = sharePre.getBoolean("isOpenChildLock",true);
    }

    @Override
    protected void convert(BaseViewHolder holder, Live item) {
        // Type 999 rows keep whatever their layout shows after inflation.
        switch (item.getItemType()) {
            case 999:
                break;
            default: {
                String name = item.getName();
                String icon = item.getIcon();

                // For type 0, the thumbnail is rebuilt from the first picture base in the login
                // info as base + "/ch/" + id + ".jpg", so base b with id 12 gives b/ch/12.jpg.
                // Without login info or any picture base, the item's own icon stays. The shown
                // name also becomes the title, which is the key used for the favourite and lock
                // lookups below.
                if(holder.getItemViewType()==0){
                    if(SeparateS1Product.getLoginSuccessInfo()!=null){
                        String[] pictureUrlInfoList = SeparateS1Product.getLoginSuccessInfo().getUrl_picture();
                        if(pictureUrlInfoList!=null){
                            if(pictureUrlInfoList.length>0){
                                String pictureUrl = pictureUrlInfoList[0];
                                icon = pictureUrl+"/ch/"+item.getId()+".jpg";
                            }
                        }
                    }
                    name = item.getTitle();
                }

                holder.setText(R.id.item_name, name);
                if(!TextUtils.isEmpty(icon)){
                    // The memory cache is skipped and the disk cache keeps the decoded resource,
                    // so each bind loads from disk or network; the default drawable covers both
                    // loading and failure.
                    RequestOptions options = new RequestOptions()
                            .dontAnimate()
                             .skipMemoryCache(true)
                            .placeholder(R.drawable.default_icon_2)//加载开始默认的图片
                            .error(R.drawable.default_icon_2)//加载失败的图片
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//硬盘缓存功能
                    Glide.with(mContext).load(icon).apply(options).into(((ImageView)holder.getView(R.id.item_bg)));
                }else{
                    // With no icon, the default drawable is decoded directly, which also replaces
                    // any image a recycled row still showed.
                    Resources res = mContext.getResources();
                    Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.default_icon_2);
                    holder.setImageBitmap(R.id.item_bg,bitmap);
                }
                // Mirrors the row's focus onto the name view's selected state, so its selected
                // styling follows focus.
                holder.getView(R.id.video_record_item_layout).setOnFocusChangeListener((v, hasFocus) -> holder.getView(R.id.item_name).setSelected(hasFocus));
                holder.setVisible(R.id.item_delete, editStatus);

                // Fetched on every bind but only consulted for type 2 rows.
                LockDAO lockDao = LockDAO.getInstance(mContext);
                holder.setVisible(R.id.item_watch_progress,showPlayProgress);
                // Uses the holder's view type rather than the item's, which match for rows built
                // by this adapter.
                int type = holder.getItemViewType();
                switch (type){
                    case 0:{
                        DB_DAO dao = DB_DAO.getInstance(mContext);
                        if (dao.hasFav(name)) {
                            holder.setBackgroundResource(R.id.item_bg_fav, R.drawable.favoritos);
                        } else {
                            holder.setBackgroundResource(R.id.item_bg_fav, android.R.color.transparent);
                        }
                        // The last play progress is formatted by TimeUtils.generateTimeShowHour
                        // and inserted into the movie hint, and formatHtmlStr turns the result's
                        // markup into styled text.
                        String watchText = String.format(mContext.getString(R.string.watch_hint_movie),TimeUtils.generateTimeShowHour(item.getLastPlayProgress()));
                        holder.setText(R.id.item_watch_progress, TextViewUtils.formatHtmlStr(watchText));
                        if (isOpenChildLock) {
                            if (dao.hasLock(name)) {
                                holder.setBackgroundResource(R.id.item_bg_lock, R.drawable.locked_small);
                                // Returning here skips the transparent reset below; nothing
                                // follows the switch, so binding simply ends early.
                                return;
                            }
                        }
                        // Reached when the child lock is off or the item is not locked, which
                        // clears a lock badge a recycled row may still carry.
                        holder.setBackgroundResource(R.id.item_bg_lock, android.R.color.transparent);
                    }
                    break;
                    case 1:{//type为1
                        FavDAO_premiumSerials favDAO = FavDAO_premiumSerials.getInstance(mContext);
                        if (favDAO.hasData(name)) {
                            holder.setBackgroundResource(R.id.item_bg_fav, R.drawable.favoritos);
                        } else {
                            holder.setBackgroundResource(R.id.item_bg_fav, android.R.color.transparent);
                        }
                        // The stored episode index is shown plus one, so a stored value of 2
                        // appears as episode 3, followed by the formatted progress.
                        String watchText = String.format(mContext.getString(R.string.watch_hint_series),item.getLastPlayEpisode() + 1,TimeUtils.generateTimeShowHour(item.getLastPlayProgress()));
                        holder.setText(R.id.item_watch_progress,TextViewUtils.formatHtmlStr(watchText));
                        if (isOpenChildLock) {
                            // Series locks are checked through LockDaoUtil.isLockedSeriesData
                            // rather than through a DAO instance.
                            if (LockDaoUtil.isLockedSeriesData(mContext, name)) {
                                holder.setBackgroundResource(R.id.item_bg_lock, R.drawable.locked_small);
                                return;
                            }
                        }
                        holder.setBackgroundResource(R.id.item_bg_lock, android.R.color.transparent);
                    }
                    break;
                    case 2:{//type个为2
                        FavDAO_premiumVOD favDAO = FavDAO_premiumVOD.getInstance(mContext);
                        if (favDAO.hasData(name)) {
                            holder.setBackgroundResource(R.id.item_bg_fav, R.drawable.favoritos);
                        } else {
                            holder.setBackgroundResource(R.id.item_bg_fav, android.R.color.transparent);
                        }
                        String watchText = String.format(mContext.getString(R.string.watch_hint_movie),TimeUtils.generateTimeShowHour(item.getLastPlayProgress()));
                        holder.setText(R.id.item_watch_progress,TextViewUtils.formatHtmlStr(watchText));
                        if (isOpenChildLock) {
                            // VOD locks are checked against the LockDAO fetched before the switch.
                            if (lockDao.hasData(name)) {
                                holder.setBackgroundResource(R.id.item_bg_lock, R.drawable.locked_small);
                                return;
                            }
                        }
                        holder.setBackgroundResource(R.id.item_bg_lock, android.R.color.transparent);
                    }
                    break;
                    default:

                    break;
                }
            }
            break;
        }
    }

    /**
     * Rebinds every row so all delete controls follow the new state at once.
     */
    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so rows already on screen keep their current progress visibility until they
     * are rebound.
     */
    public void setShowPlayProgress(boolean showPlayProgress){
        this.showPlayProgress=showPlayProgress;
    }
}
