/*
 * Binds one recommendation row per string map, reading its "name", "rating" and "icon" keys. A
 * lock badge appears when the child lock preference is on and the series lock lookup matches the
 * name. A favorite badge comes from the series or the VOD favorites store, chosen by isSeriesType.
 * Call setSeriesType before rows are bound, because that flag picks the favorites store and
 * decides whether a rating is written.
 */
package com.zaltatro.efile.jointv.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PremiumPlayerRecommendAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private Context mContext;
    private boolean isSeriesType;
    /**
     * Read once in the constructor, so a later preference change reaches this adapter only when a
     * new one is built.
     */
    private boolean isOpenChildLock;

    public PremiumPlayerRecommendAdapter(Context context, List<Map<String, String>> data) {
        super(R.layout.item_player_recommed, data);
        mContext = context;
        SharedPreferences sp = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        // A missing key counts as enabled, so lock badges show before the preference is ever
        // saved.
        isOpenChildLock = sp.getBoolean("isOpenChildLock", true);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        String name = item.get("name");
        // The series lock lookup is used here for both series and VOD rows.
        if (isOpenChildLock && LockDaoUtil.isLockedSeriesData(mContext, name)) {
            helper.setBackgroundResource(R.id.item_bg_lock, R.drawable.locked_small);
        } else {
            helper.setBackgroundResource(R.id.item_bg_lock, android.R.color.transparent);
        }
        // With the default value false, names are checked against the VOD favorites until
        // setSeriesType(true) is called.
        boolean hasData = isSeriesType ? FavDAO_premiumSerials.getInstance(mContext).hasData(name) : FavDAO_premiumVOD.getInstance(mContext).hasData(name);
        if (hasData) {
            helper.setBackgroundResource(R.id.item_bg_fav, R.drawable.favoritos);
        } else {
            helper.setBackgroundResource(R.id.item_bg_fav, android.R.color.transparent);
        }
        // Focusing the item layout toggles the selected state of the name view so it follows
        // focus.
        helper.getView(R.id.layout_item_recommend).setOnFocusChangeListener((v, hasFocus) -> helper.getView(R.id.item_name).setSelected(hasFocus));

        helper.setText(R.id.item_name, name);
        if (isSeriesType) {
            // The rating view is only written for series rows, so other rows keep whatever text
            // the view already holds.
            helper.setText(R.id.item_rating, item.get("rating"));
        }
        String picUrl = item.get("icon");
        if (!TextUtils.isEmpty(picUrl)) {
            // Memory and disk caching are both off, so the icon is fetched again on every bind,
            // with the default icon shown while loading and on failure.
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
            // A null or empty "icon" value shows the bundled default image without going through
            // Glide.
            helper.setImageBitmap(R.id.item_bg, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2));
        }
    }

    public void setSeriesType(boolean seriesType) {
        isSeriesType = seriesType;
    }
}
