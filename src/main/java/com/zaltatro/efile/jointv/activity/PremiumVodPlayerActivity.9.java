/*
 * Fills the detail panel of a paid series in the player activity from the current channel map: it
 * shows the text fields, reflects the favourite and lock state, and builds the season and episode
 * lists. Data flows from mCurChannel and allSerise into seriesPart and seriesList, which are
 * shared by the full-screen panel adapters and the menu adapters. Clicks on seasons and episodes
 * are passed to invokeOnSeriesPartClicked and invokeOnSeriesItemClicked. mCurChannel, seriesPart
 * and allSerise must be filled before showPserialsInfo runs, because the lists are built from them
 * in a single pass.
 */
package com.zaltatro.efile.jointv.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

//jointv付费点播
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView
        , IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    private static final String TAG = "PremiumVodPlayerActivity";
    /**
     * Index of the episode being played; it is written into a favourite record as a string, next
     * to the season position and the playback offset.
     */
    int seriesPosition;

    private JointvPremiumPlayerBinding binding;

    private TextView mPVodInfoName,mPVodInfoReleaseDate,mPVodInfoRating,mPVodInfoGenre,mPVodInfoPlot;
    private ImageView mPVodfullscrren,mPVodfavorite;
    private GridView mMenuSeriesGridView;

    /**
     * Horizontal season row on the detail panel; it is driven by gridViewSynopsisPartAdapter.
     */
    private RecyclerView mPSGridViewSynopsispart;//全屏前剧集部数
    private GridView mPSGridViewSynopsisSeries;//剧集列表
    /**
     * Horizontal season row inside the player menu; it holds the same seriesPart data as the
     * detail panel row.
     */
    private RecyclerView mMenuSeriesPart;//菜单中剧集部数
    /**
     * Episodes of the selected season only, rebuilt from allSerise; both episode grid adapters
     * wrap this same list instance.
     */
    private List<Map<String, String>> seriesList = new ArrayList<>();//剧集列表
    /**
     * Raw episode maps across all seasons; each entry is read for "season", "episode_num",
     * "stream_id", "container_extension" and "name".
     */
    private List<Map<String, String>> allSerise = new ArrayList<>();//所有剧集信息
    private List<String> seriesPart = new ArrayList<>();//剧集部
    /**
     * Scratch map for the episode being built; a new HashMap is assigned on every match, so
     * entries in seriesList never share a map.
     */
    private Map<String, String> SeriseInfoMap;
    private Context mContext;
    private MyRecycleViewAdapter gridViewSynopsisPartAdapter = null;
    private MyRecycleViewAdapter menuSeriesPartAdapter = null;
    private GridViewSynopsisSeriesAdapter menuSeriesAdapter = null;
    private GridViewSynopsisSeriesAdapter gridViewSynopsisSeriesAdapter = null;
    /**
     * Selected series as string keys such as name, plot, icon, series_id, director, rating,
     * releasedate and genre; a null value leaves the whole panel unset.
     */
    private Map<String, String> mCurChannel;//当前的频道信息


    //展示剧集数据
    protected void showPserialsInfo() {
        // Fills the detail text, binds the favourite and lock buttons, then wires the season and
        // episode lists; when mCurChannel is null it logs and returns before any adapter is
        // created.
        LogsOut.v(TAG, "showPserialsInfo\u663e\u793a\u5267\u96c6\u8be6\u60c5");
        LogsOut.v(TAG, "mCurChannel " + mCurChannel);
        if (mCurChannel != null) {
            String name= mCurChannel.get("name");
            mPVodInfoName.setText(name);
            // The release date string is passed through TimeUtils.getDateConvert with the pattern
            // dd/MM/yyyy before it is shown.
            mPVodInfoReleaseDate.setText(TimeUtils.getDateConvert(mCurChannel.get("releasedate"),"dd/MM/yyyy"));
            mPVodInfoRating.setText(mCurChannel.get("rating"));
            String genre = mCurChannel.get("genre");
            mPVodInfoGenre.setText(genre);
            String plot = mCurChannel.get("plot");
            // An empty or null plot is shown as an empty string, so the view never keeps text from
            // a previous series.
            if (TextUtils.isEmpty(plot)) {
                mPVodInfoPlot.setText("");
            } else {
                mPVodInfoPlot.setText(plot);
            }
            FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(mContext);
            // The favourite and lock icons are bound from database lookups keyed by the series
            // name, so two series with the same name share one state.
            binding.setIsFav(dao.hasData(name));
            LockDAO lockDAO = LockDAO.getInstance(mContext);
            binding.setIsLock(lockDAO.hasData(name));
            //搜索同类型剧集
            searchSeriesSimilarGenre(genre);
            /**
             * 点击事件
             */
            //全屏
            mPVodfullscrren.setOnClickListener(this::onPserialsFullscreenClick);
            //收藏
            mPVodfavorite.setOnClickListener(this::onPserialsFavoriteClick);
            //加锁
            binding.lockbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current channel's fields are copied into the setLockFav* holders first;
                    // only the name read back from them is used to build the lock record.
                    setLockFavName(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                    setLockFavPlot(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                    setLockFavIcon(PremiumVodPlayerActivity.this, (String)getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                    setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id"));
                    setLockFavDirector(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("director"));
                    setLockFavRating(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("rating"));
                    setLockFavReleaseDate(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("releasedate"));
                    setLockFavGenre(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("genre"));

                    String name = getLockFavName(PremiumVodPlayerActivity.this);
                    Lock_db_data info = new Lock_db_data( getLockFavName(PremiumVodPlayerActivity.this));
                    try {
                        LockDAO dao = LockDAO.getInstance(getContext(PremiumVodPlayerActivity.this));
                        // A name that is not yet locked is added, and the icon and toast change
                        // only when the name is non-empty. An already locked name does not toggle
                        // here but opens the unlock dialog.
                        if (!dao.hasData(name)) {
                            if (!"".equals(name)) {
                                dao.add(info);
                                getBinding(PremiumVodPlayerActivity.this).setIsLock(true);//修改按钮图标
                                Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_lock_success, Toast.LENGTH_SHORT);
                            }
                        } else {
                            showUnlockDialog(8);
                        }
                    } catch (Exception e) {
                        // A failure from the lock store is printed and swallowed, so the icon
                        // keeps its previous state.
                        e.printStackTrace();
                    }
                }
            });
            //收藏
            binding.includeMenuLayout.tvMenuFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This menu favourite handler stages the same fields as the lock handler, and
                    // these staged values fill the favourite record.
                    setLockFavName(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                    setLockFavPlot(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                    setLockFavIcon(PremiumVodPlayerActivity.this, (String)getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                    setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id"));
                    setLockFavDirector(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("director"));
                    setLockFavRating(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("rating"));
                    setLockFavReleaseDate(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("releasedate"));
                    setLockFavGenre(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("genre"));
                    String name = getLockFavName(PremiumVodPlayerActivity.this);
                    // Besides the series metadata, the favourite captures the resume point: the
                    // season position from getPartPosition, seriesPosition and the media player's
                    // current position, each as a string.
                    Fav_db_data_premiumSerials info = new Fav_db_data_premiumSerials(name,getLockFavIcon(PremiumVodPlayerActivity.this), getLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this), getLockFavPlot(PremiumVodPlayerActivity.this), getLockFavDirector(PremiumVodPlayerActivity.this), getLockFavRating(PremiumVodPlayerActivity.this), getLockFavReleaseDate(PremiumVodPlayerActivity.this), getLockFavGenre(PremiumVodPlayerActivity.this), "", String.valueOf(getPartPosition(PremiumVodPlayerActivity.this)), String.valueOf(seriesPosition), String.valueOf(getMediaPlayer(PremiumVodPlayerActivity.this).getCurrentPosition()));
                    try {
                        FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(getContext(PremiumVodPlayerActivity.this));
                        // A toggle: a missing name is added, with an empty name skipped, and an
                        // existing one is deleted. Each branch updates the bound isFav flag so the
                        // icon follows the database.
                        if (!dao.hasData(name)) {
                            if (!"".equals(name)) {
                                dao.add(info);
                                getBinding(PremiumVodPlayerActivity.this).setIsFav(true);
                                Contant.makeText(getContext(PremiumVodPlayerActivity.this),
                                        R.string.add_fav_success, Toast.LENGTH_SHORT);
                            }
                        } else {
                            dao.delete(name);
                            getBinding(PremiumVodPlayerActivity.this).setIsFav(false);
                            Contant.makeText(getContext(PremiumVodPlayerActivity.this),
                                    R.string.remove_fav_success, Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
//加锁
            binding.includeMenuLayout.tvMenuLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same lock flow as the panel's lock button: it adds the name if it is new, or
                    // opens the unlock dialog if it is already locked.
                    setLockFavName(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                    setLockFavPlot(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("plot"));
                    setLockFavIcon(PremiumVodPlayerActivity.this, (String)getCurChannel(PremiumVodPlayerActivity.this).get("icon"));
                    setLockFavUrlOrSerialsId(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id"));
                    setLockFavDirector(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("director"));
                    setLockFavRating(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("rating"));
                    setLockFavReleaseDate(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("releasedate"));
                    setLockFavGenre(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("genre"));

                    String name = getLockFavName(PremiumVodPlayerActivity.this);
                    Lock_db_data info = new Lock_db_data( getLockFavName(PremiumVodPlayerActivity.this));
                    try {
                        LockDAO dao = LockDAO.getInstance(getContext(PremiumVodPlayerActivity.this));
                        if (!dao.hasData(name)) {
                            if (!"".equals(name)) {
                                dao.add(info);
                                getBinding(PremiumVodPlayerActivity.this).setIsLock(true);//修改按钮图标
                                Contant.makeText(getContext(PremiumVodPlayerActivity.this), R.string.add_lock_success, Toast.LENGTH_SHORT);
                            }
                        } else {
                            showUnlockDialog(8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            LogsOut.e(TAG, "showPserialsInfo()->\u65e0\u6570\u636e");
            return;
        }
        //剧集部数展示
        LinearLayoutManager pLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        gridViewSynopsisPartAdapter = new MyRecycleViewAdapter(seriesPart);
        // Only the panel's season adapter gets the series name; the menu adapter below is built
        // without it.
        gridViewSynopsisPartAdapter.setName(mCurChannel.get("name"));
        gridViewSynopsisPartAdapter.setOnItemClickListener(new MyRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                invokeOnSeriesPartClicked(PremiumVodPlayerActivity.this, position);
            }
        });
        gridViewSynopsisPartAdapter.setOnItemKeyListener(new MyRecycleViewAdapter.OnRecyclerViewItemKeyListener() {
            @Override
            public boolean onKey(View v, int position, int keyCode, KeyEvent event) {
                // Only key-down events matter here. On the first item a left press, or on the last
                // item a right press, points the next focus at Synopsis_pserials_part, so D-pad
                // focus stays on the season row instead of leaving it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (position == 0)
                        {
                            LogsOut.v(TAG, "\u5267\u90e8\u7b2c\u4e00\u4e2a\u5f80\u5de6");
                            v.setNextFocusLeftId(R.id.Synopsis_pserials_part);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (position == getGridViewSynopsisPartAdapter(PremiumVodPlayerActivity.this).getItemCount() - 1)
                        {
                            LogsOut.v(TAG, "\u5267\u90e8\u6700\u540e\u4e00\u4e2a\u5f80\u53f3");
                            v.setNextFocusRightId(R.id.Synopsis_pserials_part);
                        }
                    }
                }
                // The event is never consumed, so the RecyclerView's normal focus movement still
                // handles the key after the next-focus id is set.
                return false;
            }
        });
        mPSGridViewSynopsispart.setLayoutManager(pLayoutManager);
        mPSGridViewSynopsispart.setAdapter(gridViewSynopsisPartAdapter);
        // 默认第一个item获取焦点
        mPSGridViewSynopsispart.setFocusable(true);
        // Focus goes to the season row here, but the episode grid requests focus later in this
        // method, and that later request runs last.
        mPSGridViewSynopsispart.requestFocus();
        //菜单部数
        menuSeriesPartAdapter = new MyRecycleViewAdapter(seriesPart);
        menuSeriesPartAdapter.setOnItemClickListener(new MyRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                invokeOnSeriesPartClicked(PremiumVodPlayerActivity.this, position);
            }
        });
        menuSeriesPartAdapter.setOnItemKeyListener(new MyRecycleViewAdapter.OnRecyclerViewItemKeyListener() {
            @Override
            public boolean onKey(View v, int position, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (position == 0)
                        {
                            LogsOut.v(TAG, "\u5267\u90e8\u7b2c\u4e00\u4e2a\u5f80\u5de6");
                            v.setNextFocusLeftId(R.id.menu_serials_season);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (position == getMenuSeriesPartAdapter(PremiumVodPlayerActivity.this).getItemCount() - 1){
                            LogsOut.v(TAG, "\u5267\u90e8\u6700\u540e\u4e00\u4e2a\u5f80\u53f3");
                            v.setNextFocusRightId(R.id.menu_serials_season);
                        }
                    }
                }
                return false;
            }
        });
        LinearLayoutManager mPartlayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mMenuSeriesPart.setLayoutManager(mPartlayoutManager);
        mMenuSeriesPart.setAdapter(menuSeriesPartAdapter);

        // 根据部数显示剧集列表
        seriesList.clear();
        String part = seriesPart.get(0);
        if (!ListUtil.isEmpty(allSerise)) {
            for (int j = 0; j < allSerise.size(); j++) {
                // Each entry of allSerise must carry a "season" value, since equals is called on
                // it directly; episodes of other seasons are skipped.
                if (allSerise.get(j).get("season").equals(part)) {
                    SeriseInfoMap = new HashMap<>();
                    SeriseInfoMap.put("seriesNum", allSerise.get(j).get("episode_num"));
                    String urls = null;
                    try {
                        // The play URL is a decrypted base string followed by stream_id, a dot and
                        // container_extension. For example, stream_id 42 and container_extension
                        // mkv give base + "42.mkv", and the result is then DES-encrypted.
                        urls = CryptUtil.decryptByAES(JoinTvProduct.url11) + allSerise.get(j)
                                .get("stream_id") + "." + allSerise.get(j).get("container_extension");
                        DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER");//自定义密钥
                        urls = des.encrypt(urls);
                    } catch (Exception e) {
                        // If either crypto step throws, the trace is printed and urls keeps its
                        // last assigned value, so the episode is still added with that value.
                        e.printStackTrace();
                    }
                    SeriseInfoMap.put("channel_url", urls);
                    SeriseInfoMap.put("name", allSerise.get(j).get("name"));
                    // Each episode also stores the parent series name under series_name, which
                    // ties an episode map back to its series.
                    SeriseInfoMap.put("series_name", mCurChannel.get("name"));
                    seriesList.add(SeriseInfoMap);
                    LogsOut.v(TAG, "SeriseInfoMap=" + SeriseInfoMap);
                }
            }
        }
        // The episode list is ordered by sort before any adapter wraps it, so both grids show the
        // same order.
        sort(seriesList);
        // 设置适配器
        gridViewSynopsisSeriesAdapter = new GridViewSynopsisSeriesAdapter(mContext, seriesList);
        mPSGridViewSynopsisSeries.setAdapter(gridViewSynopsisSeriesAdapter);
        mPSGridViewSynopsisSeries.setFocusable(true);
        mPSGridViewSynopsisSeries.requestFocus();
//正常状态的点击事件
        mPSGridViewSynopsisSeries.setOnItemClickListener(this::onPserialsSeriesItemClick);
        mPSGridViewSynopsisSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This handler only logs focus changes on the episode grid and the season row; it
                // changes no state.
                LogsOut.v(TAG, "\u5267\u96c6\u7126\u70b9\u53d8\u5316\uff1a" + hasFocus + ";\u90e8\u7126\u70b9\uff1a" + getGridViewSynopsisPart(PremiumVodPlayerActivity.this).isFocused() + ";" + getGridViewSynopsisPart(PremiumVodPlayerActivity.this).hasFocus());
            }
        });
        //菜单页面的剧集列表
        menuSeriesAdapter = new GridViewSynopsisSeriesAdapter(mContext, seriesList);
        mMenuSeriesGridView.setAdapter(menuSeriesAdapter);
        mMenuSeriesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "setOnItemClickListener ---position-------" + position);
                // The clicked position is an index into seriesList, which holds episodes of the
                // season last built in this method.
                invokeOnSeriesItemClicked(PremiumVodPlayerActivity.this, position);
            }
        });
        LogsOut.e(TAG, "showPserialsInfo()->\u663e\u793a\u5267\u96c6\u8be6\u60c5");
    }
}
