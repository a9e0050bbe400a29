/*
 * Fills the information panel for the premium video on demand item being played and lets the user
 * toggle its favorite and lock state from either the player controls or the poster menu. Item
 * details come from mCurChannel and tv_premiumvod_info_map, while favorite and lock state is read
 * from and written to the FavDAO_premiumVOD and LockDAO stores, keyed by the item's name. Adding a
 * lock happens at once, but removing one goes through showUnlockDialog(8), whose success comes
 * back through unlockSuccess(8). Two grid adapters render a series' parts and episodes, and a
 * Handler hides an info bar when it receives message 3.
 */
package com.zaltatro.efile.jointv.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity serves as its own listener for clicks, focus, seek bar changes, player events and
 * the detail views, so each of these callbacks is routed to methods on this one instance.
 */
public class PremiumVodPlayerActivity  extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener , MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener {



    private JointvPremiumPlayerBinding binding;
    private Context mContext;

    /**
     * Item currently shown, keyed by "name", "plot", "icon", "stream_id" and "channel_url"; the
     * name is the key used for every favorite and lock lookup here.
     */
    private Map<String, String> mCurChannel;

    private TextView mPVodInfoName, mPVodInfoDirecte, mPVodInfoDuration,mPVodInfoGenre,
            mPVodInfoPlot,mPVodInfoRating,mPVodInfoReleaseDate;
    private ImageView mPVodfullscrren,mPVodfavorite;
    /**
     * Set in unlockSuccess from the current item's name just before its lock entry is deleted.
     */
    private String lock_fav_name;
    /**
     * Compared with getPartPosition in the episode adapter, so an episode is only highlighted
     * while the part being browsed is the one selected.
     */
    int seriespartselectedposition;//季所选中的位置

    /**
     * Must hold "director", "duration", "genre", "rating", "releasedate" and "plot" before
     * showPvodInfo runs; any missing key gives null for that field.
     */
    public Map<String,String> tv_premiumvod_info_map= new HashMap<>();
    // vod info
    protected void showPvodInfo() {
        // Requires mCurChannel to be non-null, since its name is read straight away. Each call
        // sets the click listeners again, which replaces the previous ones instead of stacking
        // them, so calling it once per item is enough.
        getVodNearbyRecommends();
        String pVodName = mCurChannel.get("name");
        mPVodInfoName.setText(pVodName);
        mPVodInfoDirecte.setText(tv_premiumvod_info_map.get("director"));
        mPVodInfoDuration.setText(tv_premiumvod_info_map.get("duration"));
        mPVodInfoGenre.setText(tv_premiumvod_info_map.get("genre"));
        mPVodInfoRating.setText(tv_premiumvod_info_map.get("rating"));
        // The raw release date is reformatted by TimeUtils into day/month/year order before
        // display.
        mPVodInfoReleaseDate.setText(TimeUtils.getDateConvert(tv_premiumvod_info_map.get("releasedate"),"dd/MM/yyyy"));
        String plot = tv_premiumvod_info_map.get("plot");
        // A null or empty plot is shown as an explicit empty string.
        if (TextUtils.isEmpty(plot)){
            mPVodInfoPlot.setText("");
        }else {
            mPVodInfoPlot.setText(plot);
        }
        //判断是否已收藏
        if (FavDAO_premiumVOD.getInstance(mContext).hasData(pVodName)) {
            binding.setIsFav(true);
        } else {
            binding.setIsFav(false);
        }
        if (LockDAO.getInstance(mContext).hasData(pVodName)) {
            binding.setIsLock(true);
        } else {
            binding.setIsLock(false);
        }

        // Initial focus goes to the fullscreen button after the panel is filled.
        mPVodfullscrren.requestFocus();
        mPVodfullscrren.setOnClickListener(this::onFullscreenClick);

        //收藏
        mPVodfavorite.setOnClickListener(this::onFavoriteClick);
        //内容海报上的 收藏
        binding.includeMenuLayout.tvMenuFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five fields are staged through the setLockFav* setters and then read back
                // through the matching getters to build the record.
                setLockFavName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                setLockFavPlot(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                setLockFavIcon(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                setLockFavGroup(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("stream_id"));
                setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("channel_url"));

                // The saved record stores the player's current position, as a string, along with
                // the item's fields.
                Fav_db_data_premiumVOD favorite = new Fav_db_data_premiumVOD(getLockFavName(PremiumVodPlayerActivity.this), getLockFavIcon(PremiumVodPlayerActivity.this), getLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this),
                        getLockFavPlot(PremiumVodPlayerActivity.this), getLockFavGroup(PremiumVodPlayerActivity.this), String.valueOf(getMediaPlayer(PremiumVodPlayerActivity.this).getCurrentPosition()));
                try {
                    FavDAO_premiumVOD favDAO = FavDAO_premiumVOD.getInstance(getContext(PremiumVodPlayerActivity.this));
                    // This is a toggle. If no entry exists and the name is non-empty, it is added
                    // and the heart is shown. If an entry exists, it is deleted. An empty name
                    // matches neither branch, so nothing changes and no toast appears.
                    if (!favDAO.hasData(getLockFavName(PremiumVodPlayerActivity.this))) {
                        if (!"".equals(getLockFavName(PremiumVodPlayerActivity.this))) {
                            favDAO.add(favorite);
                            getBinding(PremiumVodPlayerActivity.this).setIsFav(true);
                            Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_fav_success, Toast.LENGTH_SHORT);
                        }
                    } else {
                        favDAO.delete(getLockFavName(PremiumVodPlayerActivity.this));
                        getBinding(PremiumVodPlayerActivity.this).setIsFav(false);
                        Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.remove_fav_success, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                }
            }
        });

        //锁屏
        binding.lockbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plot, icon, group and URL are staged here, but the lock record built below takes
                // only the name.
                setLockFavName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                setLockFavPlot(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                setLockFavIcon(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                setLockFavGroup(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("stream_id"));
                setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("channel_url"));
                Lock_db_data lock_db_data = new Lock_db_data(
                        getLockFavName(PremiumVodPlayerActivity.this)
                );
                try {
                    LockDAO lockDAO = LockDAO.getInstance(getContext(PremiumVodPlayerActivity.this));
                    // Locking needs no confirmation. Unlocking opens the unlock dialog with type
                    // 8, and the entry is only removed once unlockSuccess(8) is called.
                    if (!lockDAO.hasData(getLockFavName(PremiumVodPlayerActivity.this))) {
                        if (!"".equals(getLockFavName(PremiumVodPlayerActivity.this))) {
                            lockDAO.add(lock_db_data);
                            getBinding(PremiumVodPlayerActivity.this).setIsLock(true);
                            Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_lock_success, Toast.LENGTH_SHORT);
                        }
                    } else {
                        showUnlockDialog(8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                }
            }
        });
        //内容海报上的 锁屏
        binding.includeMenuLayout.tvMenuLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as lockbt, except that nothing happens when there is no current item.
                if (getCurChannel(PremiumVodPlayerActivity.this)!=null){
                    setLockFavName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                    setLockFavPlot(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                    setLockFavIcon(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                    setLockFavGroup(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("stream_id"));
                    setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this,getCurChannel(PremiumVodPlayerActivity.this).get("channel_url"));
                    Lock_db_data lock_db_data = new Lock_db_data(
                            getLockFavName(PremiumVodPlayerActivity.this)
                    );
                    try {
                        LockDAO lockDAO = LockDAO.getInstance(getContext(PremiumVodPlayerActivity.this));
                        if (!lockDAO.hasData(getLockFavName(PremiumVodPlayerActivity.this))) {
                            if (!"".equals(getLockFavName(PremiumVodPlayerActivity.this))) {
                                lockDAO.add(lock_db_data);
                                getBinding(PremiumVodPlayerActivity.this).setIsLock(true);
                                Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_lock_success, Toast.LENGTH_SHORT);
                            }
                        } else {
                            showUnlockDialog(8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                    }
                }
            }
        });
    }

    // 解锁验证结果 (type = 8 - 解锁当前节目)
    @Override
    public void unlockSuccess(int type) {
        // Only type 8 is handled; any other type is just logged. The name is read at the moment of
        // success, so the lock removed belongs to whatever item is current then.
        LogsOut.v("PremiumVodPlayerActivity", "节目解密成功:" + type);
        if (type == 8) {
                if (mCurChannel != null) {
                    lock_fav_name = mCurChannel.get("name");
                    // Null or empty names are skipped, so no delete or toast happens for an
                    // unnamed item.
                    if (lock_fav_name != null) {
                        try {
                            if (!lock_fav_name.equals("")) {
                                LockDAO.getInstance(mContext).delete(lock_fav_name);
                                binding.setIsLock(false);
                                Contant.makeText(mContext, R.string.delete_lock_success, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                        }
                    }
                }

        }
    }


    //剧集适配器：私人网络视频剧集
    public class GridViewSynopsisSeriesAdapter extends BaseAdapter {

        /**
         * Episodes of the part being shown; each map supplies "seriesNum" as the label and
         * "series_name" for the history lookup.
         */
        List<Map<String, String>> list;

        /**
         * Index of the playing episode within its part, starting at 0.
         */
        private int selectedPos = 0;
        /**
         * Index of the part whose episodes are listed; it is passed to the history lookup and
         * changed through setPartPos.
         */
        private int partPos ;

        private LayoutInflater mInflater;
        private Context context;

        GridViewSynopsisSeriesAdapter(Context context, List<Map<String, String>> list) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the grid draws nothing instead of throwing.
            return list == null?0:list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getSelectedPosition() {
            return selectedPos;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Rows are inflated without a parent and reused through the ViewHolder stored in
                // the tag.
                convertView = mInflater.inflate(R.layout.series_item, null);
                holder = new ViewHolder();
                holder.item_name = (TextView) convertView.findViewById(R.id.series_item);
                holder.item_play = (ImageView) convertView.findViewById(R.id.iv_series_item_play);
                holder.item_his = (ImageView) convertView.findViewById(R.id.iv_series_item_his);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String,String> map = (Map<String, String>) getItem(position);
            holder.item_name.setText(map.get("seriesNum"));
            // Both conditions must match. With seriespartselectedposition 1, getPartPosition 1 and
            // selectedPos 3, row 3 turns yellow and shows the play icon. If the user browses part
            // 2 instead, every row stays blue.
            if(seriespartselectedposition == getPartPosition(PremiumVodPlayerActivity.this) && selectedPos == position){
                holder.item_name.setBackground(context.getDrawable(R.color.myYellow));
                holder.item_play.setVisibility(View.VISIBLE);
            }
            else {
                holder.item_name.setBackground(context.getDrawable(R.color.myblue));
                holder.item_play.setVisibility(View.GONE);
            }
            // Looks up watch history by series name, part index and row index as strings; for
            // example, part 0 and row 4 query "0" and "4". A new DAO is created for every row
            // drawn.
            RecentlyDAO_premiumSerials  recentlyDAO = new RecentlyDAO_premiumSerials(getContext(PremiumVodPlayerActivity.this));
            Boolean is_his =recentlyDAO.hasData2Recent(map.get("series_name"),String.valueOf(partPos) ,String.valueOf(position));
            if(is_his){
                holder.item_his.setVisibility(View.VISIBLE);
            }else holder.item_his.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * Only delegates to BaseAdapter, which redraws every visible row.
         */
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Moves the play highlight and redraws at once, so the caller does not need a separate
         * notify.
         */
        public void setPlay(int pos) {
            selectedPos = pos;
            notifyDataSetChanged();
        }

        /**
         * Changing the part also redraws, because both the highlight check and the history markers
         * depend on this index.
         */
        public void setPartPos(int pos) {
            partPos = pos;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView item_name;
            ImageView item_play, item_his;
        }
    }

    /**
     * Runs on the looper passed in. Message 3 makes the view from getReInfobar invisible, which
     * keeps its layout space; every other message is ignored.
     */
    class  LOCALMessageHandler extends  Handler{
        LOCALMessageHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
                if(msg.what == 3){
                    getReInfobar(PremiumVodPlayerActivity.this).setVisibility(View.INVISIBLE);
                }
        }
    }

    //剧集适配器：私人网络视频 部分 集
    public class GridViewSynopsisPartAdapter extends BaseAdapter {

        /**
         * Labels of the series' parts, one per grid cell.
         */
        List<String> list;

        /**
         * Part shown highlighted, starting at 0; changed through setSelectedPosition.
         */
        private int selectedPos = 0;

        private LayoutInflater mInflater;
        private Context context;

        GridViewSynopsisPartAdapter(Context context, List<String> list) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list == null?0:list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getSelectedPosition() {
            return selectedPos;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.series_item, null);
                holder = new ViewHolder();
                holder.item_name = (TextView) convertView.findViewById(R.id.series_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The selected part gets opaque yellow text (ARGB 0xFFFFFF00) and the others opaque
            // white, so only one cell stands out.
            holder.item_name.setText((String)getItem(position));
            if (selectedPos == position) {
                holder.item_name.setTextColor(0xFFFFFF00);
            } else {
                holder.item_name.setTextColor(0xFFFFFFFF);
            }
            return convertView;
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Moves the highlight and redraws immediately; it does not change the episode adapter,
         * which tracks its part separately through setPartPos.
         */
        public void setSelectedPosition(int pos) {
            selectedPos = pos;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView item_name;
        }
    }

}
