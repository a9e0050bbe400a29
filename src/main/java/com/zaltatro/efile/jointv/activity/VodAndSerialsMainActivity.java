/*
 * Shows movies, series and kids titles in a grid beside a category list, and can switch the grid
 * to favourites, watch history, a tag filter or search. Titles and categories come from static
 * JoinTvProduct lists. When those lists are empty and the network is up, a presenter fetches them,
 * and its success callbacks call the matching turnTo method again. Each view rebuilds
 * per_channel_group and wraps it in a new GridViewChannelListAdapter, while forcus1, forcus2 and
 * mCurrentIntentType record which view is showing and which row to play. Long-press menus, unlock
 * prompts and sort choices come back through the IDialogListener callbacks, which edit favourites,
 * locks and per-category sort settings and then refresh the grid.
 */
package com.zaltatro.efile.jointv.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.SearchActivity;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.jointv.activity.jointv.KidsListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.KidsListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieListView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListView;
import com.zaltatro.efile.jointv.adapter.GridViewChannelListAdapter;
import com.zaltatro.efile.jointv.adapter.VodCategoryListAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.rycleview.ItemImpl.TagInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.MyTools.NavigationBarUi;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.FilterRadioButton;
import com.zaltatro.efile.view.MediaFilterView;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.OkListCategoryListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements both list-view callback interfaces so one presenter result can redraw this screen,
 * and IDialogListener so dialog choices raised here (codes 0, 6, 8 and 12) return to iSelectDialog
 * and iUnlockSuccess.
 */
public class VodAndSerialsMainActivity extends BaseActivity implements MovieListView, SeriesListView, IDialogListener {
    private static final String TAG = "VodAndSerialsMainActivity";
    private CustomGridView_Not_UP GridView_ChannelList;
    private RelativeLayout Relative_ChannelList;
    private RelativeLayout Relative_ChannelList_LeftArrow;
    private RadioButton addFav;
    private RadioButton addLock;
    private TextView bottomChannelName;
    /**
     * One-based position of the row being opened; toSynopsis sets it to clickForcus2 + 1 and
     * turnToPlay sends it to the player as channelNumber.
     */
    public int channel_number;
    private TextView channeltype_title;
    private TextView channeltype_title_rate;
    /**
     * Grid position of the last tapped row; toSynopsis copies it into forcus2 before turnToPlay
     * reads the row.
     */
    private int clickForcus2;
    private EditText codeET;
    private MySmDialog deleteDialog;
    private EditText et_search;
    /**
     * Marks the current view: -1 is favourites, -2 is history, 0 is set by turnToFilter and by
     * each type view, and setClickCate stores the tapped category position. iSelectDialog and
     * showDeleteAllDialog branch on it, and iSelectDialog uses a non-negative value as an index
     * into per_category_group.
     */
    private int forcus1;
    private String inputCode;
    /**
     * While true, a tap on a grid row deletes that row through delChannel instead of opening it;
     * the favourites and history buttons clear it.
     */
    private boolean isEditStatus;
    private MediaFilterView layout_filterview;
    /**
     * These lock_fav fields are scratch copies of one row's fields, overwritten by every setFav,
     * setLock and unlock-success call, so they only hold the most recent row handled.
     */
    private String lock_fav_director;
    private String lock_fav_genre;
    private String lock_fav_group;
    private String lock_fav_icon;
    private String lock_fav_name;
    private String lock_fav_plot;
    private String lock_fav_rating;
    private String lock_fav_releaseDate;
    private String lock_fav_url_or_serialsId;
    /**
     * Category id and name from the launching intent; the type views use them to pick the first
     * selected category and fall back to position 0 when there is no match.
     */
    private String mCateIdIntent;
    private String mCateNameIntent;
    private VodCategoryListAdapter mCategoryAdapter;
    private OkListCategoryListView mCategoryListView;
    private Context mContext;
    private int mCurCateIndex;
    /**
     * One of "premiumVod", "premiumSerials" or "premiumKids" from the intent, "premiumAlls" after
     * turnToFilter, or a row's own type just before playing from favourites or history; the
     * isVodType, isKidsType and isSeriesType checks and the player intent all read it.
     */
    private String mCurrentIntentType;
    private ImageView mIvDelete;
    private ImageView mIvEdit;
    private KidsListPresenter mKidsListPresenter;
    private LinearLayout mLayoutEditDelete;
    private MovieListPresenter mMovieListPresenter;
    private EditText mNewPassword;
    /**
     * Type from the launching intent, kept so setClickCate can restore mCurrentIntentType after
     * filter or playback has changed it.
     */
    private String mOldIntentType;
    private SeriesListPresenter mSeriesListPresenter;
    /**
     * Loaded from preferences in onCreate; when false, favourites and history drop any row whose
     * name also appears in the adult movie or series list.
     */
    private boolean mShowAdult;
    private TextView mTvTipDelete;
    private EditText oldPassword;
    private RelativeLayout re_category_left;
    /**
     * Last grid position reported by the selection listener; the key handler uses it to find row
     * edges and the 0-key delete target, and setFav uses it to clamp the counter.
     */
    private int selected;
    private EditText sureNewPassword;
    private RelativeLayout tx_category_fav;
    private RelativeLayout tx_category_filter;
    private RelativeLayout tx_category_history;
    private TextView tx_category_kids;
    private TextView tx_category_movies;
    private RelativeLayout tx_category_seach;
    private TextView tx_category_series;
    private SharedPreferences mLast = null;
    /**
     * Index into per_channel_group that turnToPlay opens; toSynopsis sets it, and each view change
     * resets it to 0.
     */
    private int forcus2 = 0;
    protected Looper looper = Looper.myLooper();
    /**
     * Merged movie, series and kids list that turnToFilter sorts by name; search text and the
     * filter use it as their base, and onDestroy sets it to null.
     */
    private List<Map<String, String>> tv_channel_list = new ArrayList();
    /**
     * Rows currently bound to the grid. Some paths clear and refill this list, others assign a new
     * list; each path that assigns a new list also builds a new adapter around it.
     */
    public List<Map<String, String>> per_channel_group = new ArrayList();
    /**
     * Categories for the current type, loaded by turnToKids, turnToMovie or turnToSeries;
     * positions here match the category list view, setClickCate and forcus1.
     */
    public List<Map<String, String>> per_category_group = new ArrayList();
    private Map<String, String> curr_channel = null;
    /**
     * Source rows for filterDatasSource. Picking a category tag resets it to that type's full
     * list, and when it is empty before another tag is applied it is filled from tv_channel_list.
     */
    private List<Map<String, String>> filterCatlist = new ArrayList();
    /**
     * Tags chosen in the filter other than category, at most one per title because a new tag with
     * the same title replaces the old one; turnToFilter replaces it with a new empty list.
     */
    private List<TagInfo> currTagInfoList = null;
    /**
     * Stays null until the first view is built; delChannel and the 0-key delete return before
     * touching the list if it is still null.
     */
    private GridViewChannelListAdapter gridViewChannelListAdapter = null;
    private boolean isOpenChildLock = false;
    private String rootCode = "ROOT_CODE_PLACEHOLDER";

    /**
     * Deletes the row at position from the favourites or history table and then from the grid. The
     * position comes from a grid tap in edit mode.
     */
    private void delChannel(int position) {
        // Only rows that getFavList or turnToRecent tagged premiumVodRecent or
        // premiumSerialsRecent can be removed; any other type returns without change.
        if (per_channel_group.get(position).get("type").equals("premiumVodRecent")) {
            String dataID = per_channel_group.get(position).get("name");
            if (TextUtils.isEmpty(dataID)) {
                return;
            }
            // forcus1 picks the table: -1 deletes from favourites, -2 from history, and any other
            // value returns with nothing changed.
            if (forcus1 == -1) {
                FavDAO_premiumVOD f = FavDAO_premiumVOD.getInstance(mContext);
                // A name that is not in the table returns early, so the grid keeps the row.
                if (!f.hasData(dataID)) {
                    return;
                }
                f.delete(dataID);
                if (gridViewChannelListAdapter == null) {
                    return;
                }
            } else {
                if (forcus1 != -2) {
                    return;
                }
                RecentlyDAO_premiumVOD r = new RecentlyDAO_premiumVOD(mContext);
                if (!r.hasData(dataID)) {
                    return;
                }
                r.delete(dataID);
                if (gridViewChannelListAdapter == null) {
                    return;
                }
            }
        } else if (per_channel_group.get(position).get("type").equals("premiumSerialsRecent")) {
            String dataID2 = per_channel_group.get(position).get("name");
            if (TextUtils.isEmpty(dataID2)) {
                return;
            }
            if (forcus1 == -1) {
                FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(mContext);
                if (!dao.hasData(dataID2)) {
                    return;
                }
                dao.delete(dataID2);
                if (gridViewChannelListAdapter == null) {
                    return;
                }
            } else {
                if (forcus1 != -2) {
                    return;
                }
                RecentlyDAO_premiumSerials dao2 = new RecentlyDAO_premiumSerials(mContext);
                if (!dao2.hasData(dataID2)) {
                    return;
                }
                dao2.delete(dataID2);
                // For series history, delete2RecentByName runs after delete with the same name;
                // the VOD history branch has no second call.
                dao2.delete2RecentByName(dataID2);
                if (gridViewChannelListAdapter == null) {
                    return;
                }
            }
        } else {
            return;
        }
        // The row leaves the list only after the table delete went through and an adapter exists;
        // each early return above leaves it on screen.
        per_channel_group.remove(position);
        gridViewChannelListAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as the position overload, but finds the row by map. List.remove(Object) drops the
     * first entry equal to curChannel, and map equality compares contents, so an earlier row with
     * identical fields would be removed instead.
     */
    private void delChannel(Map<String, String> curChannel) {
        if (curChannel.get("type").equals("premiumVodRecent")) {
            String dataID = curChannel.get("name");
            if (TextUtils.isEmpty(dataID)) {
                return;
            }
            if (forcus1 == -1) {
                FavDAO_premiumVOD f = FavDAO_premiumVOD.getInstance(mContext);
                if (!f.hasData(dataID)) {
                    return;
                }
                f.delete(dataID);
                if (gridViewChannelListAdapter == null) {
                    return;
                }
            } else {
                if (forcus1 != -2) {
                    return;
                }
                RecentlyDAO_premiumVOD r = new RecentlyDAO_premiumVOD(mContext);
                if (!r.hasData(dataID)) {
                    return;
                }
                r.delete(dataID);
                if (gridViewChannelListAdapter == null) {
                    return;
                }
            }
        } else if (curChannel.get("type").equals("premiumSerialsRecent")) {
            String dataID2 = curChannel.get("name");
            if (TextUtils.isEmpty(dataID2)) {
                return;
            }
            if (forcus1 == -1) {
                FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(mContext);
                if (!dao.hasData(dataID2)) {
                    return;
                }
                dao.delete(dataID2);
                if (gridViewChannelListAdapter == null) {
                    return;
                }
            } else {
                if (forcus1 != -2) {
                    return;
                }
                RecentlyDAO_premiumSerials dao2 = new RecentlyDAO_premiumSerials(mContext);
                if (!dao2.hasData(dataID2)) {
                    return;
                }
                dao2.delete(dataID2);
                dao2.delete2RecentByName(dataID2);
                if (gridViewChannelListAdapter == null) {
                    return;
                }
            }
        } else {
            return;
        }
        per_channel_group.remove(curChannel);
        gridViewChannelListAdapter.notifyDataSetChanged();
    }

    /**
     * Guards against calling finish on an activity that is already finishing.
     */
    private void finishActivity() {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Builds the grid rows for one category of the current type from the cached JoinTvProduct
     * lists. Example: a movie category named "Drama" returns every movie whose category_name is
     * exactly "Drama".
     */
    private List<Map<String, String>> getChannelListByCate(Map<String, String> map) {
        List<Map<String, String>> channleList = new ArrayList<>();
        String cate_name = map.get("name");
        List<Map<String, String>> tempList = new ArrayList<>();
        List<Map<String, String>> tempListAdult = new ArrayList<>();
        // The adult list is loaded only for movies and series, so for kids tempListAdult stays
        // empty.
        if (isVodType()) {
            tempList.addAll(JoinTvProduct.getMovieChannelList());
            tempListAdult.addAll(JoinTvProduct.getMovieChannelListAdult());
        } else if (isKidsType()) {
            tempList.addAll(JoinTvProduct.getKidsChannelList());
        } else if (isSeriesType()) {
            tempList.addAll(JoinTvProduct.getSeriesChannelList());
            tempListAdult.addAll(JoinTvProduct.getSeriesChannelListAdult());
        }
        // The localized All category returns the whole type list, and the literal "Adultos"
        // returns the adult list, which is empty for kids.
        if (cate_name.equals(getString(R.string.category_all))) {
            channleList.addAll(tempList);
        } else if (cate_name.equals("Adultos")) {
            channleList.addAll(tempListAdult);
        } else {
            for (Map<String, String> data_map : tempList) {
                // Series match on category_id against the category's serverId, while movies and
                // kids match on category_name against the category name.
                if (isSeriesType()) {
                    String category_id = map.get("serverId");
                    if (!data_map.get("category_id").equals(category_id)) {
                        continue;
                    }
                } else if (!data_map.get("category_name").equals(cate_name)) {
                    continue;
                }
                channleList.add(data_map);
            }
        }
        LogsOut.i(TAG, "当前节目列表  " + channleList.size());
        return channleList;
    }

    /**
     * Merges movie favourites and then series favourites into one new list. Each row gets a type
     * tag that delChannel, setFav and turnToPlay use to pick the right table or player mode.
     */
    private List<Map<String, String>> getFavList() {
        List<Map<String, String>> allList = new ArrayList<>();
        List<Map<String, String>> tempListAdultVod = JoinTvProduct.getMovieChannelListAdult();
        List<Map<String, String>> tempListAdultSeries = JoinTvProduct.getSeriesChannelListAdult();
        List<Map<String, String>> vod_fav_list = FavDAO_premiumVOD.getInstance(mContext).queryFavList();
        LogsOut.i(TAG, "vod fav list  " + vod_fav_list.size());
        // When adult content is hidden, a favourite is dropped if its name matches any adult-list
        // row. The type tag is set first either way.
        if (!mShowAdult) {
            for (int i = 0; i < vod_fav_list.size(); i++) {
                vod_fav_list.get(i).put("type", "premiumVodRecent");
                if (tempListAdultVod != null) {
                    for (int k = 0; k < tempListAdultVod.size(); k++) {
                        if (tempListAdultVod.get(k).get("name").equals(vod_fav_list.get(i).get("name"))) {
                            // Removing at i and stepping i back keeps the next row from being
                            // skipped. Example: with rows A, B, C and B adult, B is removed at
                            // i=1, i drops to 0, and the loop's i++ then reads C at index 1.
                            vod_fav_list.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
        } else {
            for (int i2 = 0; i2 < vod_fav_list.size(); i2++) {
                vod_fav_list.get(i2).put("type", "premiumVodRecent");
            }
        }
        allList.addAll(vod_fav_list);
        FavDAO_premiumSerials series_dao = FavDAO_premiumSerials.getInstance(mContext);
        // seacherDB fills the DAO's public list field, which is read on the next line; series
        // favourites come from that field, not from a return value.
        series_dao.seacherDB();
        List<Map<String, String>> series_fav_list = series_dao.list;
        LogsOut.i(TAG, "series fav list  " + series_fav_list.size());
        if (!mShowAdult) {
            for (int i3 = 0; i3 < series_fav_list.size(); i3++) {
                series_fav_list.get(i3).put("type", "premiumSerialsRecent");
                if (tempListAdultSeries != null) {
                    for (int j = 0; j < tempListAdultSeries.size(); j++) {
                        if (tempListAdultSeries.get(j).get("name").equals(series_fav_list.get(i3).get("name"))) {
                            series_fav_list.remove(i3);
                            i3--;
                            break;
                        }
                    }
                }
            }
        } else {
            for (int i4 = 0; i4 < series_fav_list.size(); i4++) {
                series_fav_list.get(i4).put("type", "premiumSerialsRecent");
            }
        }
        allList.addAll(series_fav_list);
        return allList;
    }

    /**
     * Presenter failure path; runOnUiThread runs the block at once on the UI thread or queues it
     * there, so the dialog and toast are touched from the UI thread.
     */
    private void getHttpDataFailed() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyLoadingDialog.dismiss();
                Contant.makeText(mContext, R.string.server_connect_error, 1);
            }
        });
    }

    /**
     * Presenter success path. On the UI thread it hides the edit and delete controls and reruns
     * the turnTo method for the current type once that type's category list is non-empty; turnTo
     * then takes its cached-data branch instead of fetching again.
     */
    private void getHttpDataSuccess() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogsOut.v(VodAndSerialsMainActivity.TAG, "getHttpDataSuccess(),mCurrentIntentType=" + mCurrentIntentType);
                if (isVodType() && !ListUtil.isEmpty(JoinTvProduct.getMovieCategoryList())) {
                    mLayoutEditDelete.setVisibility(View.GONE);
                    mTvTipDelete.setVisibility(View.GONE);
                    turnToMovie();
                }
                // The types cannot match at the same time, so at most one of the movie, kids or
                // series blocks runs.
                if (isKidsType()) {
                    if (!ListUtil.isEmpty(JoinTvProduct.getKidsCategoryList())) {
                        mLayoutEditDelete.setVisibility(View.GONE);
                        mTvTipDelete.setVisibility(View.GONE);
                        turnToKids();
                    }
                } else if (isSeriesType() && !ListUtil.isEmpty(JoinTvProduct.getSeriesCategoryList())) {
                    mLayoutEditDelete.setVisibility(View.GONE);
                    mTvTipDelete.setVisibility(View.GONE);
                    turnToSeries();
                }
            }
        });
    }

    /**
     * Adds the category tag group to the filter view with the tag whose text matches selectTitle
     * (ignoring case) checked. An empty selectTitle checks All.
     */
    private void initCategory(String selectTitle) {
        if (selectTitle.isEmpty()) {
            selectTitle = getResources().getString(R.string.category_all);
        }
        List<TagInfo> list = new ArrayList<>();
        String title = getResources().getString(R.string.textview_category);
        // The tag order All, movie, series, kids is what the user sees; the filter click handler
        // maps each tag back to its type by text.
        String[] status = {getResources().getString(R.string.category_all), getResources().getString(R.string.home_top_movie), getResources().getString(R.string.home_top_series), getResources().getString(R.string.home_top_kids)};
        for (int i = 0; i < status.length; i++) {
            TagInfo info = new TagInfo(status[i]);
            info.setTitle(title);
            if (selectTitle.equalsIgnoreCase(status[i])) {
                info.setChecked(true);
            } else {
                info.setChecked(false);
            }
            list.add(info);
        }
        layout_filterview.add(title, list);
    }

    /**
     * Adds a Country tag group with All checked. The title is the literal "Country", which is the
     * literal both filter methods test for; it is not a localized string.
     */
    private void initCountry() {
        List<TagInfo> list = new ArrayList<>();
        String[] country = {"All", "Canada", "HongKong", "Ivory Coast", "Lithuania", "Cambodia", "Aruba", "Palestine", "Argentina", "Ghana", "Saudi Arabla", "French", "Slovenia", "Guatemala", "Republic Of", "Germany", "Spain", "Australla", "Netherlands", "South Africa", "Oman", "Monaco", "New Zealand", "Jamaica", "Albania", "United", "United Arab", "India", "Azerbaijan", "Kenya", "South Korea", "Macao", "Turkey", "Afghanistan", "Czech Republic", "Mongolia", "France", "Rwanda", "Slovakia", "Somalia", "Peru", "Laos", "Norway", "Korea", "Singapore", "Montenegro", "NewZealand", "China", "Armenia", "Dominican", "United States", "Ukraine", "Bahrain", "Finland", "Indonesia", "Sweden", "Vietnam", "Russia", "Bulgaria", "Romania", "Portugal", "South Africa", "Cyprus", "Malaysia", "Austria", "Mozambique", "Hungary", "Brazil", "Kuwait", "Panama", "Costa Rica", "Luxembourg", "Bahamas", "Indian", "West Germany", "Pakistan", "Nigeria", "Ecuador", "Bangladesh", "Europe", "Brunel", "Belarus", "Iran", "Chile", "Puerto Rico", "Belgium", "Thailand", "Iraq", "Georgia", "Denmark", "Poland", "N/A", "Morocco", "Croatia", "Switzerland", "Estonia", "Uruguay", "Czech", "Lebanon", "Egypt", "Britain", "Bermuda", "Colomaia", "Taiwan", "Fiji", "Official Site", "Qatar", "Italy", "Nepai", "Malta", "Bosnia And", "Venezuela", "Israel", "Irland", "Serbia And", "Iceland", "Czechoslovakia", "Senegal", "Jordan", "Kazakhstan", "Philippines", "Ireland", "North Korea", "Sri Lanka", "Latvia", "Japan", "Syria", "Soviet Union", "Mexico", "Tunisia", "Cuba", "Serbia", "Trinidad And", "Greece", "Paraguay"};
        for (int i = 0; i < country.length; i++) {
            TagInfo info = new TagInfo(country[i]);
            info.setTitle("Country");
            if ("All".equals(country[i])) {
                info.setChecked(true);
            } else {
                info.setChecked(false);
            }
            list.add(info);
        }
        layout_filterview.add("Country", list);
    }

    /**
     * Rebuilds the filter panel from scratch. Clearing the list and views first stops tag groups
     * from stacking on repeated calls. Groups are added in the order category, genre, year, and
     * turnToFilter then resets the grid and the chosen tags.
     */
    private void initFilterview(String selectType) {
        layout_filterview.setfilterList(null);
        layout_filterview.removeAllViews();
        initCategory(selectType);
        initGenre(selectType);
        initYear();
        turnToFilter();
    }

    /**
     * Binds the views. The grid starts at five columns with a 1.1x focus scale; turnToFilter and
     * the DPAD_RIGHT key widen it to six columns when the left panel hides.
     */
    private void initFindView() {
        this.layout_filterview = (MediaFilterView) findViewById(R.id.layout_filterview);
        this.re_category_left = (RelativeLayout) findViewById(R.id.relativeLayout_Category_left);
        this.tx_category_seach = (RelativeLayout) findViewById(R.id.tx_category_seach);
        this.tx_category_filter = (RelativeLayout) findViewById(R.id.tx_category_filter);
        this.tx_category_series = (TextView) findViewById(R.id.tx_category_series);
        this.tx_category_movies = (TextView) findViewById(R.id.tx_category_movies);
        this.tx_category_kids = (TextView) findViewById(R.id.tx_category_kids);
        this.tx_category_fav = (RelativeLayout) findViewById(R.id.tx_category_fav);
        this.tx_category_history = (RelativeLayout) findViewById(R.id.tx_category_history);
        this.et_search = (EditText) findViewById(R.id.et_search);
        this.channeltype_title = (TextView) findViewById(R.id.channeltype_title);
        this.channeltype_title_rate = (TextView) findViewById(R.id.channeltype_title_rate);
        this.bottomChannelName = (TextView) findViewById(R.id.channel_name);
        this.GridView_ChannelList = (CustomGridView_Not_UP) findViewById(R.id.gridView_ChannelList);
        this.GridView_ChannelList.setNumColumns(5);
        this.GridView_ChannelList.setSelector(R.drawable.anim11);
        this.GridView_ChannelList.setMySelector(R.drawable.gridview_focusedbg);
        this.GridView_ChannelList.setMyScaleValues(1.1f, 1.1f);
        this.Relative_ChannelList = (RelativeLayout) findViewById(R.id.relative_ChannelList);
        this.Relative_ChannelList_LeftArrow = (RelativeLayout) findViewById(R.id.channellist_leftaroow);
        this.mIvEdit = (ImageView) findViewById(R.id.iv_fg_ph_edit);
        this.mIvDelete = (ImageView) findViewById(R.id.iv_fg_ph_delete);
        this.mLayoutEditDelete = (LinearLayout) findViewById(R.id.ll_itme_edit_delete);
        this.mTvTipDelete = (TextView) findViewById(R.id.channel_deletetipe);
        this.mCategoryListView = (OkListCategoryListView) findViewById(R.id.category_list_listview);
    }

    /**
     * Adds the genre tag group: All first, then the genres for the selected type, or the movie,
     * series and kids genres together when selectType matches none of them; All is checked.
     */
    private void initGenre(String selectType) {
        List<TagInfo> list = new ArrayList<>();
        String title = getResources().getString(R.string.genre);
        String all = getResources().getString(R.string.category_all);
        List<String> genre = new ArrayList<>();
        if (getResources().getString(R.string.home_top_movie).equalsIgnoreCase(selectType)) {
            genre.add(all);
            genre.addAll(JoinTvProduct.getGenreMovieList());
        } else if (getResources().getString(R.string.home_top_series).equalsIgnoreCase(selectType)) {
            genre.add(all);
            genre.addAll(JoinTvProduct.getGenreSeriesList());
        } else if (getResources().getString(R.string.home_top_kids).equalsIgnoreCase(selectType)) {
            genre.add(all);
            genre.addAll(JoinTvProduct.getGenreKidsList());
        } else {
            genre.add(all);
            genre.addAll(JoinTvProduct.getGenreMovieList());
            genre.addAll(JoinTvProduct.getGenreSeriesList());
            genre.addAll(JoinTvProduct.getGenreKidsList());
        }
        for (int i = 0; i < genre.size(); i++) {
            TagInfo info = new TagInfo(genre.get(i));
            info.setTitle(title);
            // All is compared with equals, so a genre string spelled the same as the All label
            // would also start checked.
            if (all.equals(genre.get(i))) {
                info.setChecked(true);
            } else {
                info.setChecked(false);
            }
            list.add(info);
        }
        layout_filterview.add(title, list);
    }

    /**
     * Wires every click, key and selection handler; onCreate calls it once after initFindView,
     * because each handler uses the bound views.
     */
    private void initListViewListener() {
        this.mIvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode toggles only when an adapter exists and the grid has rows, so an empty
                // view never enters delete-on-tap mode.
                if (gridViewChannelListAdapter != null && !ListUtil.isEmpty(per_channel_group)) {
                    isEditStatus = !isEditStatus;
                    gridViewChannelListAdapter.setEditStatus(isEditStatus);
                }
            }
        });
        this.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListUtil.isEmpty(per_channel_group)) {
                    showDeleteAllDialog();
                }
            }
        });
        this.tx_category_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToSearchIntent();
            }
        });
        this.tx_category_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // turnToFilter, reached through initFilterview and again on the next line, resets
                // forcus1 to 0, so the -4 set here does not last past this handler.
                VodAndSerialsMainActivity.this.forcus1 = -4;
                VodAndSerialsMainActivity.this.initFilterview("");
                VodAndSerialsMainActivity.this.turnToFilter();
                VodAndSerialsMainActivity.this.mLayoutEditDelete.setVisibility(View.GONE);
                VodAndSerialsMainActivity.this.mTvTipDelete.setVisibility(View.GONE);
            }
        });
        this.tx_category_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // forcus1 is set to -1 before turnToFav so later taps, deletes and sorts on these
                // rows use the favourites tables and the "sort-fav" setting.
                VodAndSerialsMainActivity.this.forcus1 = -1;
                VodAndSerialsMainActivity.this.isEditStatus = false;
                VodAndSerialsMainActivity.this.mLayoutEditDelete.setVisibility(View.VISIBLE);
                VodAndSerialsMainActivity.this.mTvTipDelete.setVisibility(View.VISIBLE);
                VodAndSerialsMainActivity.this.turnToFav();
            }
        });
        this.tx_category_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the favourites button but with -2, which routes deletes and delete-all
                // to the history tables.
                VodAndSerialsMainActivity.this.forcus1 = -2;
                VodAndSerialsMainActivity.this.isEditStatus = false;
                VodAndSerialsMainActivity.this.mLayoutEditDelete.setVisibility(View.VISIBLE);
                VodAndSerialsMainActivity.this.mTvTipDelete.setVisibility(View.VISIBLE);
                VodAndSerialsMainActivity.this.turnToRecent();
            }
        });
        this.layout_filterview.setOnClickCategoryListener(new MediaFilterView.OnClickCategoryListener() {
            @Override
            public void click(View resetButton) {
                LogsOut.v(VodAndSerialsMainActivity.TAG, "点击了重置按钮");
                // The reset button rebuilds the whole panel with All selected, which also resets
                // the grid to every title through turnToFilter.
                VodAndSerialsMainActivity.this.initFilterview(VodAndSerialsMainActivity.this.getResources().getString(R.string.category_all));
            }

            @Override
            public void click(RadioGroup group, int checkedId) {
                FilterRadioButton rb = (FilterRadioButton) group.findViewById(checkedId);
                if (rb == null || rb.getTagInfo() == null) {
                    LogsOut.v(VodAndSerialsMainActivity.TAG, "筛选数据模型null：");
                    return;
                }
                TagInfo mTagInfo = rb.getTagInfo();
                LogsOut.v(VodAndSerialsMainActivity.TAG, "点击了筛选子元素，checkedId=" + checkedId + ";mTagInfo=" + mTagInfo.toString());
                if (VodAndSerialsMainActivity.this.getResources().getString(R.string.textview_category).equals(mTagInfo.getTitle())) {
                    // Tag text has its spaces removed and is lowercased before the ignore-case
                    // comparison with the type labels.
                    String mSelectType = mTagInfo.getText().replace(" ", "").toLowerCase().trim();
                    if (VodAndSerialsMainActivity.this.getResources().getString(R.string.home_top_movie).equalsIgnoreCase(mSelectType)) {
                        VodAndSerialsMainActivity.this.initFilterview(VodAndSerialsMainActivity.this.getResources().getString(R.string.home_top_movie));
                        VodAndSerialsMainActivity.this.filterCatlist.clear();
                        VodAndSerialsMainActivity.this.filterCatlist.addAll(JoinTvProduct.getMovieChannelList());
                    } else if (VodAndSerialsMainActivity.this.getResources().getString(R.string.home_top_series).equalsIgnoreCase(mSelectType)) {
                        VodAndSerialsMainActivity.this.initFilterview(VodAndSerialsMainActivity.this.getResources().getString(R.string.home_top_series));
                        VodAndSerialsMainActivity.this.filterCatlist.clear();
                        VodAndSerialsMainActivity.this.filterCatlist.addAll(JoinTvProduct.getSeriesChannelList());
                    } else if (VodAndSerialsMainActivity.this.getResources().getString(R.string.home_top_kids).equalsIgnoreCase(mSelectType)) {
                        VodAndSerialsMainActivity.this.initFilterview(VodAndSerialsMainActivity.this.getResources().getString(R.string.home_top_kids));
                        VodAndSerialsMainActivity.this.filterCatlist.clear();
                        VodAndSerialsMainActivity.this.filterCatlist.addAll(JoinTvProduct.getKidsChannelList());
                    } else {
                        VodAndSerialsMainActivity.this.initFilterview(VodAndSerialsMainActivity.this.getResources().getString(R.string.category_all));
                        VodAndSerialsMainActivity.this.filterCatlist.clear();
                        VodAndSerialsMainActivity.this.filterCatlist.addAll(VodAndSerialsMainActivity.this.tv_channel_list);
                    }
                    // initFilterview has already filled per_channel_group with all titles, so it
                    // is cleared and refilled here with only the chosen type.
                    VodAndSerialsMainActivity.this.per_channel_group.clear();
                    VodAndSerialsMainActivity.this.per_channel_group.addAll(VodAndSerialsMainActivity.this.filterCatlist);
                } else {
                    // filterCatlist is empty until a category tag is picked, so the first genre or
                    // year choice filters over every title.
                    if (VodAndSerialsMainActivity.this.filterCatlist != null && VodAndSerialsMainActivity.this.filterCatlist.size() == 0) {
                        VodAndSerialsMainActivity.this.filterCatlist.addAll(VodAndSerialsMainActivity.this.tv_channel_list);
                    }
                    // An empty currTagInfoList simply gets the tag appended; a non-empty one goes
                    // through the title search below.
                    if (VodAndSerialsMainActivity.this.currTagInfoList == null || VodAndSerialsMainActivity.this.currTagInfoList.size() != 0) {
                        if (VodAndSerialsMainActivity.this.currTagInfoList != null) {
                            // replace the condition with the same title, or append it if none exists yet
                            int position = -1;
                            int i = 0;
                            while (true) {
                                if (i >= VodAndSerialsMainActivity.this.currTagInfoList.size()) {
                                    break;
                                } else if (VodAndSerialsMainActivity.this.currTagInfoList.get(i).getTitle().equalsIgnoreCase(mTagInfo.getTitle())) {
                                    position = i;
                                    break;
                                } else {
                                    i++;
                                }
                            }
                            if (position == -1) {
                                VodAndSerialsMainActivity.this.currTagInfoList.add(mTagInfo);
                            } else {
                                VodAndSerialsMainActivity.this.currTagInfoList.set(position, mTagInfo);
                            }
                        }
                    } else {
                        VodAndSerialsMainActivity.this.currTagInfoList.add(mTagInfo);
                    }
                    for (TagInfo tagInfo : VodAndSerialsMainActivity.this.currTagInfoList) {
                        LogsOut.v(VodAndSerialsMainActivity.TAG, "筛选条件：" + tagInfo.toString());
                    }
                    // filterDatasSource returns a new list, so the reference changes and the
                    // adapter is rebuilt below.
                    VodAndSerialsMainActivity.this.per_channel_group = VodAndSerialsMainActivity.this.filterDatasSource(VodAndSerialsMainActivity.this.currTagInfoList);
                }
                // Each filter click ends with a new adapter on the current rows and the counter
                // reset to the first item.
                VodAndSerialsMainActivity.this.gridViewChannelListAdapter = new GridViewChannelListAdapter(VodAndSerialsMainActivity.this.mContext, VodAndSerialsMainActivity.this.per_channel_group);
                VodAndSerialsMainActivity.this.GridView_ChannelList.setAdapter(VodAndSerialsMainActivity.this.gridViewChannelListAdapter);
                VodAndSerialsMainActivity.this.gridViewChannelListAdapter.notifyDataSetChanged();
                VodAndSerialsMainActivity.this.setTextChanneltypeTitleRate(1);
            }
        });
        this.layout_filterview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogsOut.v(VodAndSerialsMainActivity.TAG, "筛选框焦点变化：" + hasFocus);
            }
        });
        this.tx_category_movies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VodAndSerialsMainActivity.this.turnToMovie();
                VodAndSerialsMainActivity.this.mLayoutEditDelete.setVisibility(View.GONE);
                VodAndSerialsMainActivity.this.mTvTipDelete.setVisibility(View.GONE);
            }
        });
        this.tx_category_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        this.tx_category_series.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VodAndSerialsMainActivity.this.turnToSeries();
                VodAndSerialsMainActivity.this.mLayoutEditDelete.setVisibility(View.GONE);
                VodAndSerialsMainActivity.this.mTvTipDelete.setVisibility(View.GONE);
            }
        });
        this.tx_category_series.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogsOut.v(VodAndSerialsMainActivity.TAG, "tx_category_series onFocusChange()->hasFocus=" + hasFocus);
            }
        });
        this.tx_category_kids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VodAndSerialsMainActivity.this.turnToKids();
                VodAndSerialsMainActivity.this.mLayoutEditDelete.setVisibility(View.GONE);
                VodAndSerialsMainActivity.this.mTvTipDelete.setVisibility(View.GONE);
            }
        });
        this.tx_category_kids.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Text filtering is enabled on the grid, but rows are matched by the TextWatcher below,
        // which rebuilds the list itself.
        this.GridView_ChannelList.setTextFilterEnabled(true);
        this.et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Each keystroke starts from a new list, so earlier matches never carry over;
                // empty text restores all of tv_channel_list.
                VodAndSerialsMainActivity.this.per_channel_group = new ArrayList();
                if (arg0 != null && arg0.toString().length() > 0 && !arg0.toString().equals("")) {
                    VodAndSerialsMainActivity.this.per_channel_group = VodAndSerialsMainActivity.this.filterDatas(arg0.toString());
                } else {
                    VodAndSerialsMainActivity.this.per_channel_group.addAll(VodAndSerialsMainActivity.this.tv_channel_list);
                }
                VodAndSerialsMainActivity.this.gridViewChannelListAdapter = new GridViewChannelListAdapter(VodAndSerialsMainActivity.this.mContext, VodAndSerialsMainActivity.this.per_channel_group);
                VodAndSerialsMainActivity.this.GridView_ChannelList.setAdapter(VodAndSerialsMainActivity.this.gridViewChannelListAdapter);
                VodAndSerialsMainActivity.this.gridViewChannelListAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        this.et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Down moves focus into the grid, or back to the search entry when the grid has no
                // children.
                if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                    return false;
                }
                LogsOut.v(VodAndSerialsMainActivity.TAG, "et_search_>setOnKeyListener");
                if (VodAndSerialsMainActivity.this.GridView_ChannelList == null || VodAndSerialsMainActivity.this.GridView_ChannelList.getChildCount() <= 0) {
                    VodAndSerialsMainActivity.this.tx_category_seach.requestFocus();
                    return true;
                }
                VodAndSerialsMainActivity.this.GridView_ChannelList.requestFocus();
                return true;
            }
        });
        // Opens the tapped row or, in edit mode, deletes it. A locked name raises the unlock
        // dialog with code 0, and iUnlockSuccess then calls toSynopsis. A row whose isadult is "1"
        // opens at once even if its name is locked.
        this.GridView_ChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (isEditStatus) {
                    delChannel(arg2);
                    return;
                }
                clickForcus2 = arg2;
                curr_channel = per_channel_group.get(clickForcus2);
                LogsOut.v(VodAndSerialsMainActivity.TAG, "点击的节目：  " + curr_channel);
                String mCurName = curr_channel.get("name");
                String mCurCateName = curr_channel.get("category_name");
                String mCurChannelType = curr_channel.get("channel_type");
                if (!LockDaoUtil.isLockedSeriesData(mContext, mCurName) || (curr_channel.get("isadult") != null && curr_channel.get("isadult").equals("1"))) {
                    toSynopsis();
                } else {
                    showUnlockDialog(0, VodAndSerialsMainActivity.this, (Object) null);
                }
            }
        });
        this.GridView_ChannelList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                VodAndSerialsMainActivity mainobj = VodAndSerialsMainActivity.this;
                // A long press raises option dialog 6 with the row map as user data; iSelectDialog
                // handles the choice.
                mainobj.showSelectDialog(6, mainobj, mainobj.per_channel_group.get(arg2));
                return true;
            }
        });
        this.GridView_ChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The counter shows position + 1, e.g. "7/40" when the seventh cell is selected.
                VodAndSerialsMainActivity.this.selected = position;
                VodAndSerialsMainActivity vodAndSerialsMainActivity = VodAndSerialsMainActivity.this;
                vodAndSerialsMainActivity.setTextChanneltypeTitleRate(vodAndSerialsMainActivity.selected + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        this.GridView_ChannelList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.i(VodAndSerialsMainActivity.TAG, "111  " + event.getAction());
                if (VodAndSerialsMainActivity.this.per_channel_group == null) {
                    return false;
                }
                // Passes six per row and the last selected position to lastToNextFirst; its return
                // value tells the grid whether the key was consumed.
                return VodAndSerialsMainActivity.this.lastToNextFirst(VodAndSerialsMainActivity.this.GridView_ChannelList, VodAndSerialsMainActivity.this.per_channel_group.size(), 6, VodAndSerialsMainActivity.this.selected, keyCode, event);
            }
        });
        this.mCategoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                LogsOut.i(VodAndSerialsMainActivity.TAG, "点击了分组  " + arg2);
                // Any category whose name contains "adultos", in any case, needs unlocking first;
                // its position rides along as user data for code 12.
                if (per_category_group.get(arg2).get("name").toLowerCase().contains("adultos")) {
                    VodAndSerialsMainActivity.this.showUnlockDialog(12, VodAndSerialsMainActivity.this, Integer.valueOf(arg2));
                } else {
                    setClickCate(arg2);
                }
            }
        });
    }

    /**
     * Adds the year tag group: All, then 2024 down to 1990, 36 tags in all, with All checked.
     */
    private void initYear() {
        List<TagInfo> list = new ArrayList<>();
        String title = getResources().getString(R.string.textview_year);
        String all = getResources().getString(R.string.category_all);
        String[] year = {all, "2024", "2023", "2022", "2021", "2020", "2019", "2018", "2017", "2016", "2015", "2014", "2013", "2012", "2011", "2010", "2009", "2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001", "2000", "1999", "1998", "1997", "1996", "1995", "1994", "1993", "1992", "1991", "1990"};
        for (int i = 0; i < year.length; i++) {
            TagInfo info = new TagInfo(year[i]);
            info.setTitle(title);
            if (all.equals(year[i])) {
                info.setChecked(true);
            } else {
                info.setChecked(false);
            }
            list.add(info);
        }
        layout_filterview.add(title, list);
    }

    /**
     * The literal comes first in the comparison, so a null mCurrentIntentType gives false instead
     * of an exception.
     */
    private boolean isKidsType() {
        return "premiumKids".equals(mCurrentIntentType);
    }

    private boolean isSeriesType() {
        return "premiumSerials".equals(mCurrentIntentType);
    }

    private boolean isVodType() {
        return "premiumVod".equals(mCurrentIntentType);
    }

    private void turnToSearchIntent() {
        Intent mIntent = new Intent(mContext, SearchActivity.class);
        startActivity(mIntent);
    }

    /**
     * Shows one category of the current type. mCurrentIntentType is restored from the launch type
     * first, because the filter or a favourites or history playback may have changed it.
     */
    private void setClickCate(int position) {
        forcus1 = position;
        mCurrentIntentType = this.mOldIntentType;
        mLayoutEditDelete.setVisibility(View.GONE);
        mTvTipDelete.setVisibility(View.GONE);
        channeltype_title.setText(per_category_group.get(position).get("name"));
        per_channel_group.clear();
        per_channel_group.addAll(getChannelListByCate(per_category_group.get(position)));
        String category_flag = per_category_group.get(position).get("flag");
        // A stored sort of 0 sorts A to Z and 1 sorts Z to A. The default -1 keeps the source
        // order, and iSelectDialog writes -1 again for reset.
        int sortindex = MySharedPreferences.getIntValue(MyApplication.context(), "sort-" + category_flag, -1);
        LogsOut.i(TAG, "sortindex  " + sortindex);
        if (sortindex == 0) {
            SortList.sortMapListAZ(per_channel_group);
        } else if (sortindex == 1) {
            SortList.sortMapListZA(per_channel_group);
        }
        LogsOut.i(TAG, "size =  " + per_channel_group.size());
        GridViewChannelListAdapter gridViewChannelListAdapter2 = new GridViewChannelListAdapter(this, per_channel_group);
        this.gridViewChannelListAdapter = gridViewChannelListAdapter2;
        GridView_ChannelList.setAdapter(gridViewChannelListAdapter2);
        setTextChanneltypeTitleRate(1);
    }

    /**
     * Adds or removes the row in the favourites table of the current type (in favourites, of the
     * row's own type, as delChannel(Map) picks it). Rows are keyed by name,
     * so adding an existing name or removing a missing one does nothing. Exceptions are logged and
     * swallowed.
     */
    private void setFav(Map<String, String> data, boolean add) {
        if (forcus1 == -1 ? "premiumSerialsRecent".equals(data.get("type")) : isSeriesType()) {
            this.lock_fav_name = data.get("name");
            this.lock_fav_plot = data.get("plot");
            this.lock_fav_icon = data.get("icon");
            this.lock_fav_url_or_serialsId = data.get("series_id");
            this.lock_fav_director = data.get("director");
            this.lock_fav_rating = data.get("rating");
            this.lock_fav_releaseDate = data.get("releasedate");
            this.lock_fav_genre = data.get("genre");
            // Series rows store series_id in the id slot; the last four constructor fields are
            // filled with an empty string and three zeros.
            Fav_db_data_premiumSerials fav_db_data = new Fav_db_data_premiumSerials(this.lock_fav_name, this.lock_fav_icon, this.lock_fav_url_or_serialsId, this.lock_fav_plot, this.lock_fav_director, this.lock_fav_rating, this.lock_fav_releaseDate, this.lock_fav_genre, "", String.valueOf(0), String.valueOf(0), String.valueOf(0));
            try {
                FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(mContext);
                if (add) {
                    if (!dao.hasData(this.lock_fav_name)) {
                        dao.add(fav_db_data);
                    }
                } else if (dao.hasData(this.lock_fav_name)) {
                    dao.delete(this.lock_fav_name);
                    // Only on the favourites screen does removing also drop the row from the grid.
                    // The counter is clamped to the new size: with selected 9 and ten rows, the
                    // size drops to 9 and min(10, 9) shows 9/9.
                    if (forcus1 == -1) {
                        per_channel_group.remove(data);
                        setTextChanneltypeTitleRate(Math.min(selected + 1, per_channel_group.size()));
                    }
                }
                // The grid is notified after an add as well, so favourite markers drawn by the
                // adapter can refresh.
                gridViewChannelListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.lock_fav_name = data.get("name");
            this.lock_fav_plot = data.get("plot");
            this.lock_fav_icon = data.get("icon");
            this.lock_fav_group = data.get("stream_id");
            this.lock_fav_url_or_serialsId = data.get("channel_url");
            // VOD rows store channel_url in the id slot and stream_id in the group slot, with "0"
            // as the last field.
            Fav_db_data_premiumVOD fav_db_data2 = new Fav_db_data_premiumVOD(this.lock_fav_name, this.lock_fav_icon, this.lock_fav_url_or_serialsId, this.lock_fav_plot, this.lock_fav_group, "0");
            try {
                FavDAO_premiumVOD dao2 = FavDAO_premiumVOD.getInstance(mContext);
                if (add) {
                    if (!dao2.hasData(this.lock_fav_name)) {
                        dao2.add(fav_db_data2);
                    }
                } else if (dao2.hasData(this.lock_fav_name)) {
                    dao2.delete(this.lock_fav_name);
                    if (forcus1 == -1) {
                        per_channel_group.remove(data);
                        setTextChanneltypeTitleRate(Math.min(selected + 1, per_channel_group.size()));
                    }
                }
                gridViewChannelListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Locking adds the name to the lock table if it is missing and redraws the grid. Unlocking
     * first asks for the code through dialog 8, and the row is deleted later in iUnlockSuccess.
     */
    private void setLock(Map<String, String> data, boolean isLock) {
        this.lock_fav_name = data.get("name");
        Lock_db_data lock_data = new Lock_db_data(this.lock_fav_name);
        try {
            LockDAO dao = LockDAO.getInstance(mContext);
            if (isLock) {
                if (!dao.hasData(this.lock_fav_name)) {
                    dao.add(lock_data);
                }
                gridViewChannelListAdapter.notifyDataSetChanged();
                return;
            }
            showUnlockDialog(8, this, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the counter "index/size" and the name of row index - 1 below the grid; index is
     * one-based. Example: index 3 with ten rows shows "3/10" and the third row's name.
     */
    private void setTextChanneltypeTitleRate(int index) {
        if (ListUtil.isEmpty(per_channel_group)) {
            channeltype_title_rate.setText("0/0");
            bottomChannelName.setText("");
            return;
        }
        // The name line is hidden whenever forcus1 is negative (favourites and history) and shown
        // for category views.
        bottomChannelName.setVisibility(forcus1 < 0 ? View.GONE : View.VISIBLE);
        List<Map<String, String>> list = per_channel_group;
        if (list != null) {
            channeltype_title_rate.setText(index + "/" + list.size());
            // An index past the end leaves the previous name in place instead of reading outside
            // the list.
            if (per_channel_group.size() >= index) {
                bottomChannelName.setText(per_channel_group.get(index - 1).get("name"));
            }
        }
    }

    /**
     * Confirms and clears every row of the current store: -2 empties both history tables, -1
     * empties both favourites tables, and any other value only clears the grid list.
     */
    private void showDeleteAllDialog() {
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        builder.setMessage(R.string.delete_records_hint).setNegativeButton(getString(R.string.dialog_cancel_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(getString(R.string.dialog_ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // forcus1 is read when OK is pressed, not when the dialog is built, so the reused
                // dialog acts on whichever view is showing then.
                if (forcus1 == -2) {
                    RecentlyDAO_premiumSerials dao = new RecentlyDAO_premiumSerials(mContext);
                    dao.deleteData();
                    dao.deleteDataAll2Recent();
                    RecentlyDAO_premiumVOD dao2 = new RecentlyDAO_premiumVOD(mContext);
                    dao2.deleteData();
                } else if (forcus1 == -1) {
                    FavDAO_premiumSerials dao3 = FavDAO_premiumSerials.getInstance(mContext);
                    dao3.deleteData();
                    FavDAO_premiumVOD dao4 = FavDAO_premiumVOD.getInstance(mContext);
                    dao4.deleteData();
                }
                per_channel_group.clear();
                gridViewChannelListAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        // The dialog is built once and reused; later builders are discarded, which works because
        // the listeners only read activity fields.
        if (this.deleteDialog == null) {
            this.deleteDialog = builder.create();
        }
        if (!this.deleteDialog.isShowing()) {
            this.deleteDialog.show();
        }
    }

    /**
     * Turns the tapped position into the playback index and the one-based channel number, and
     * drops focus from the left panel before starting the player.
     */
    private void toSynopsis() {
        int i = this.clickForcus2;
        this.forcus2 = i;
        this.channel_number = i + 1;
        this.re_category_left.clearFocus();
        turnToPlay();
    }

    /**
     * Shows favourites of both types using the "sort-fav" setting, the same key iSelectDialog
     * writes while forcus1 is -1, and hides the search box.
     */
    private void turnToFav() {
        this.per_channel_group = new ArrayList();
        this.per_channel_group.addAll(getFavList());
        LogsOut.i(TAG, "all fav list  " + this.per_channel_group.size());
        int sortindex = MySharedPreferences.getIntValue(MyApplication.context(), "sort-fav", -1);
        LogsOut.i(TAG, "sortindex  " + sortindex);
        if (sortindex == 0) {
            SortList.sortMapListAZ(this.per_channel_group);
        } else if (sortindex == 1) {
            SortList.sortMapListZA(this.per_channel_group);
        }
        this.forcus2 = 0;
        this.channeltype_title.setText(getResources().getString(R.string.textview_favoritions));
        setTextChanneltypeTitleRate(1);
        GridViewChannelListAdapter gridViewChannelListAdapter2 = new GridViewChannelListAdapter(this, this.per_channel_group);
        this.gridViewChannelListAdapter = gridViewChannelListAdapter2;
        this.GridView_ChannelList.setAdapter(gridViewChannelListAdapter2);
        this.et_search.setVisibility(View.GONE);
    }

    /**
     * Switches to the filter view. It merges all three type lists sorted by name into
     * tv_channel_list, shows every title, starts a new empty tag list, and raises and focuses the
     * filter panel.
     */
    private void turnToFilter() {
        this.mCurrentIntentType = "premiumAlls";
        this.forcus1 = 0;
        this.forcus2 = 0;
        this.et_search.setVisibility(View.GONE);
        this.tv_channel_list.clear();
        this.tv_channel_list.addAll(JoinTvProduct.getMovieChannelList());
        this.tv_channel_list.addAll(JoinTvProduct.getSeriesChannelList());
        this.tv_channel_list.addAll(JoinTvProduct.getKidsChannelList());
        SortList.sortProgramListForName(this.tv_channel_list);
        this.per_channel_group.clear();
        this.per_channel_group.addAll(this.tv_channel_list);
        this.channeltype_title.setText(getResources().getString(R.string.textview_filter));
        setTextChanneltypeTitleRate(1);
        GridViewChannelListAdapter gridViewChannelListAdapter2 = new GridViewChannelListAdapter(this, this.per_channel_group);
        this.gridViewChannelListAdapter = gridViewChannelListAdapter2;
        this.GridView_ChannelList.setAdapter(gridViewChannelListAdapter2);
        List<TagInfo> list = this.currTagInfoList;
        if (list != null) {
            list.clear();
        }
        this.currTagInfoList = new ArrayList();
        LogsOut.v(TAG, "click tx_category_filter");
        if (this.layout_filterview.getVisibility() != View.VISIBLE) {
            this.layout_filterview.setVisibility(View.VISIBLE);
            this.layout_filterview.bringToFront();
        }
        this.layout_filterview.requestFocus();
        // Hides the left panel and widens the grid to six columns, the same layout DPAD_RIGHT
        // produces.
        if (this.re_category_left.getVisibility() == View.VISIBLE) {
            this.re_category_left.setVisibility(View.GONE);
            this.Relative_ChannelList_LeftArrow.setVisibility(View.VISIBLE);
            this.GridView_ChannelList.setNumColumns(6);
            this.GridView_ChannelList.setCustomSelection(0);
        }
    }

    /**
     * Shows kids content when both cached kids lists have data, otherwise shows a toast when
     * offline or starts a fetch whose success comes back through getHttpDataSuccess.
     */
    private void turnToKids() {
        this.mCurrentIntentType = "premiumKids";
        this.forcus1 = 0;
        this.forcus2 = 0;
        this.channeltype_title.setText(getResources().getString(R.string.textview_kids));
        this.et_search.setVisibility(View.GONE);
        if (!ListUtil.isEmpty(JoinTvProduct.getKidsChannelList()) && !ListUtil.isEmpty(JoinTvProduct.getKidsCategoryList())) {
            int index = 0;
            this.per_category_group.clear();
            this.per_category_group.addAll(JoinTvProduct.getKidsCategoryList());
            // The first category whose name equals the intent's cate_name is preselected. Example:
            // if "Cartoons" is at position 3, index becomes 3; with no match, index stays 0.
            if (this.mCateNameIntent != null) {
                int i = 0;
                while (true) {
                    if (i >= this.per_category_group.size()) {
                        break;
                    } else if (!this.per_category_group.get(i).get("name").equals(this.mCateNameIntent)) {
                        i++;
                    } else {
                        index = i;
                        break;
                    }
                }
            }
            LogsOut.v(TAG, "index = " + index);
            VodCategoryListAdapter vodCategoryListAdapter = new VodCategoryListAdapter(this.mContext, this.per_category_group);
            this.mCategoryAdapter = vodCategoryListAdapter;
            this.mCategoryListView.setAdapter(vodCategoryListAdapter);
            this.mCategoryListView.setSelection(index);
            this.mCategoryListView.requestFocus();
            String cateName = this.per_category_group.get(index).get("name");
            LogsOut.i(TAG, "cateName " + cateName);
            List<Map<String, String>> channelList = new ArrayList<>();
            channelList.addAll(JoinTvProduct.getKidsChannelList());
            this.per_channel_group.clear();
            // Position 0 is treated as the all-items category and gets the full kids list; other
            // positions keep rows whose category_name equals the category name.
            if (index == 0) {
                this.per_channel_group.addAll(channelList);
            } else {
                for (Map<String, String> map : channelList) {
                    if (map.get("category_name").equals(cateName)) {
                        this.per_channel_group.add(map);
                    }
                }
            }
            String category_flag_kids = this.per_category_group.get(index).get("flag");
            int sortindex = MySharedPreferences.getIntValue(MyApplication.context(), "sort-" + category_flag_kids, -1);
            LogsOut.i(TAG, "sortindex  " + sortindex);
            if (sortindex == 0) {
                SortList.sortMapListAZ(this.per_channel_group);
            } else if (sortindex == 1) {
                SortList.sortMapListZA(this.per_channel_group);
            }
            GridViewChannelListAdapter gridViewChannelListAdapter2 = new GridViewChannelListAdapter(this, this.per_channel_group);
            this.gridViewChannelListAdapter = gridViewChannelListAdapter2;
            this.GridView_ChannelList.setAdapter(gridViewChannelListAdapter2);
            setTextChanneltypeTitleRate(1);
        } else if (!NetworkUtil.isConnectingToInternet(this)) {
            Contant.makeText(this.mContext, R.string.toast_network_connect_error, 1);
        } else {
            MyLoadingDialog.show(this.mContext);
            KidsListPresenter kidsListPresenter = new KidsListPresenter(this, new KidsListInteractor());
            this.mKidsListPresenter = kidsListPresenter;
            kidsListPresenter.getPageData();
        }
    }

    /**
     * Same flow as turnToKids for movies, except that a category named "Adultos" loads the adult
     * movie list instead of matching by name.
     */
    private void turnToMovie() {
        LogsOut.v(TAG, "turnToMovie()");
        this.mCurrentIntentType = "premiumVod";
        this.forcus1 = 0;
        this.forcus2 = 0;
        this.channeltype_title.setText(getResources().getString(R.string.home_top_movie));
        this.et_search.setVisibility(View.GONE);
        if (!ListUtil.isEmpty(JoinTvProduct.getMovieChannelList()) && !ListUtil.isEmpty(JoinTvProduct.getMovieCategoryList())) {
            LogsOut.v(TAG, "有数据，去加载adapter");
            int i = 0;
            this.per_category_group.clear();
            this.per_category_group.addAll(JoinTvProduct.getMovieCategoryList());
            if (this.mCateNameIntent != null) {
                int i2 = 0;
                while (true) {
                    if (i2 >= this.per_category_group.size()) {
                        break;
                    } else if (!this.per_category_group.get(i2).get("name").equals(this.mCateNameIntent)) {
                        i2++;
                    } else {
                        i = i2;
                        break;
                    }
                }
            }
            LogsOut.v(TAG, "index = " + i);
            VodCategoryListAdapter vodCategoryListAdapter = new VodCategoryListAdapter(this.mContext, this.per_category_group);
            this.mCategoryAdapter = vodCategoryListAdapter;
            this.mCategoryListView.setAdapter(vodCategoryListAdapter);
            this.mCategoryListView.setSelection(i);
            this.mCategoryListView.requestFocus();
            String cateName = this.per_category_group.get(i).get("name");
            LogsOut.i(TAG, "cateName " + cateName);
            List<Map<String, String>> channelList = new ArrayList<>();
            channelList.addAll(JoinTvProduct.getMovieChannelList());
            this.per_channel_group.clear();
            if (i == 0) {
                this.per_channel_group.addAll(channelList);
            } else if (!cateName.equals("Adultos")) {
                for (Map<String, String> map : channelList) {
                    if (map.get("category_name").equals(cateName)) {
                        this.per_channel_group.add(map);
                    }
                }
            } else {
                this.per_channel_group.addAll(JoinTvProduct.getMovieChannelListAdult());
            }
            String category_flag_vod = this.per_category_group.get(i).get("flag");
            int sortindex = MySharedPreferences.getIntValue(MyApplication.context(), "sort-" + category_flag_vod, -1);
            LogsOut.i(TAG, "sortindex  " + sortindex);
            if (sortindex == 0) {
                SortList.sortMapListAZ(this.per_channel_group);
            } else if (sortindex == 1) {
                SortList.sortMapListZA(this.per_channel_group);
            }
            GridViewChannelListAdapter gridViewChannelListAdapter2 = new GridViewChannelListAdapter(this, this.per_channel_group);
            this.gridViewChannelListAdapter = gridViewChannelListAdapter2;
            this.GridView_ChannelList.setAdapter(gridViewChannelListAdapter2);
            setTextChanneltypeTitleRate(1);
            LogsOut.v(TAG, "MovieChannelList " + JoinTvProduct.getMovieChannelList().size());
            return;
        } else if (NetworkUtil.isConnectingToInternet(this)) {
            // The presenter result comes back through onReqMovieChannelListSuccess or
            // onReqMovieListFailed, and the loading dialog stays up until then.
            MyLoadingDialog.show(this.mContext);
            MovieListPresenter movieListPresenter = new MovieListPresenter(this, new MovieListInteractor());
            this.mMovieListPresenter = movieListPresenter;
            movieListPresenter.getPageData();
            LogsOut.v(TAG, "turnToMovie()是if" + JoinTvProduct.getMovieChannelList());
        } else {
            Contant.makeText(this.mContext, R.string.toast_network_connect_error, 1);
            LogsOut.v(TAG, "turnToMovie()是else net error" + JoinTvProduct.getMovieChannelList());
        }
    }

    /**
     * Shows watch history of both types, movies first and then series, tagged and filtered for
     * adult content the same way as getFavList.
     */
    private void turnToRecent() {
        List<Map<String, String>> tempListVod = JoinTvProduct.getMovieChannelListAdult();
        List<Map<String, String>> tempListSeries = JoinTvProduct.getSeriesChannelListAdult();
        RecentlyDAO_premiumVOD r_dao = new RecentlyDAO_premiumVOD(this.mContext);
        r_dao.seacherDB();
        List<Map<String, String>> listVod = r_dao.list;
        if (!this.mShowAdult && listVod != null) {
            for (int i = 0; i < listVod.size(); i++) {
                listVod.get(i).put("type", "premiumVodRecent");
                if (tempListVod != null) {
                    for (int k = 0; k < tempListVod.size(); k++) {
                        if (tempListVod.get(k).get("name").equals(listVod.get(i).get("name"))) {
                            listVod.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
        } else if (listVod != null) {
            for (int i2 = 0; i2 < listVod.size(); i2++) {
                listVod.get(i2).put("type", "premiumVodRecent");
            }
        }
        this.per_channel_group = new ArrayList();
        this.per_channel_group.addAll(listVod);
        RecentlyDAO_premiumSerials rs_dao = new RecentlyDAO_premiumSerials(this.mContext);
        rs_dao.seacherDB();
        List<Map<String, String>> listSerials = rs_dao.list;
        if (!this.mShowAdult && listSerials != null) {
            int i4 = 0;
            // The while loop with i4-- and i4++ has the same effect as the for loops above: after
            // a removal it reads the row that moved into slot i4.
            while (i4 < listSerials.size()) {
                listSerials.get(i4).put("type", "premiumSerialsRecent");
                if (tempListSeries != null) {
                    for (int l = 0; l < tempListSeries.size(); l++) {
                        if (tempListSeries.get(l).get("name").equals(listSerials.get(i4).get("name"))) {
                            listSerials.remove(i4);
                            i4--;
                            break;
                        }
                    }
                }
                i4++;
            }
        } else if (listSerials != null) {
            for (int i5 = 0; i5 < listSerials.size(); i5++) {
                listSerials.get(i5).put("type", "premiumSerialsRecent");
            }
        }
        this.per_channel_group.addAll(listSerials);
        this.forcus2 = 0;
        this.channeltype_title.setText(getResources().getString(R.string.textview_recently));
        setTextChanneltypeTitleRate(1);
        GridViewChannelListAdapter gridViewChannelListAdapter2 = new GridViewChannelListAdapter(this, this.per_channel_group);
        this.gridViewChannelListAdapter = gridViewChannelListAdapter2;
        this.GridView_ChannelList.setAdapter(gridViewChannelListAdapter2);
        this.et_search.setVisibility(View.GONE);
    }

    /**
     * Same flow as turnToMovie for series. The preselected category comes from cate_id compared
     * against the category name, and rows match by category_id against the category's serverId.
     */
    private void turnToSeries() {
        LogsOut.v(TAG, "turnToSeries()");
        this.mCurrentIntentType = "premiumSerials";
        this.forcus1 = 0;
        this.forcus2 = 0;
        this.channeltype_title.setText(getResources().getString(R.string.home_top_series));
        this.et_search.setVisibility(View.GONE);
        if (!ListUtil.isEmpty(JoinTvProduct.getSeriesCategoryList()) && !ListUtil.isEmpty(JoinTvProduct.getSeriesChannelList())) {
            int index = 0;
            this.per_category_group.clear();
            this.per_category_group.addAll(JoinTvProduct.getSeriesCategoryList());
            if (this.mCateIdIntent != null) {
                int i = 0;
                while (true) {
                    if (i >= this.per_category_group.size()) {
                        break;
                    } else if (!this.per_category_group.get(i).get("name").equals(this.mCateIdIntent)) {
                        i++;
                    } else {
                        index = i;
                        break;
                    }
                }
            }
            LogsOut.v(TAG, "index = " + index);
            VodCategoryListAdapter vodCategoryListAdapter = new VodCategoryListAdapter(this.mContext, this.per_category_group);
            this.mCategoryAdapter = vodCategoryListAdapter;
            this.mCategoryListView.setAdapter(vodCategoryListAdapter);
            this.mCategoryListView.setSelection(index);
            this.mCategoryListView.requestFocus();
            String cateName = this.per_category_group.get(index).get("name");
            LogsOut.i(TAG, "cateName " + cateName);
            List<Map<String, String>> channelList = new ArrayList<>();
            channelList.addAll(JoinTvProduct.getSeriesChannelList());
            this.per_channel_group.clear();
            if (index == 0) {
                this.per_channel_group.addAll(channelList);
            } else if (!cateName.equals("Adultos")) {
                for (Map<String, String> map : channelList) {
                    String category_id = this.per_category_group.get(index).get("serverId");
                    if (map.get("category_id").equals(category_id)) {
                        this.per_channel_group.add(map);
                    }
                }
            } else {
                this.per_channel_group.addAll(JoinTvProduct.getSeriesChannelListAdult());
            }
            String category_flag_series = this.per_category_group.get(index).get("flag");
            int sortindex = MySharedPreferences.getIntValue(MyApplication.context(), "sort-" + category_flag_series, -1);
            LogsOut.i(TAG, "sortindex  " + sortindex);
            if (sortindex == 0) {
                SortList.sortMapListAZ(this.per_channel_group);
            } else if (sortindex == 1) {
                SortList.sortMapListZA(this.per_channel_group);
            }
            GridViewChannelListAdapter gridViewChannelListAdapter2 = new GridViewChannelListAdapter(this, this.per_channel_group);
            this.gridViewChannelListAdapter = gridViewChannelListAdapter2;
            this.GridView_ChannelList.setAdapter(gridViewChannelListAdapter2);
            setTextChanneltypeTitleRate(1);
        } else if (!NetworkUtil.isConnectingToInternet(this)) {
            Contant.makeText(this.mContext, R.string.toast_network_connect_error, 1);
        } else {
            MyLoadingDialog.show(this.mContext);
            SeriesListPresenter seriesListPresenter = new SeriesListPresenter(this, new SeriesListInteractor());
            this.mSeriesListPresenter = seriesListPresenter;
            seriesListPresenter.getSeriesList();
        }
    }

    /**
     * Returns the rows of tv_channel_list whose name contains filterString, ignoring case; rows
     * with no name are skipped. Example: "mat" matches "The Matrix".
     */
    protected List<Map<String, String>> filterDatas(String filterString) {
        List<Map<String, String>> filterdata = new ArrayList<>();
        List<Map<String, String>> list = this.tv_channel_list;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (this.tv_channel_list.get(i).get("name") != null && this.tv_channel_list.get(i).get("name").toUpperCase().contains(filterString.toUpperCase())) {
                    filterdata.add(this.tv_channel_list.get(i));
                }
            }
        }
        return filterdata;
    }

    /**
     * Returns the rows of tv_channel_list that pass every tag. The titles tested are the literals
     * "Genre", "Year" and "Country", and a tag whose text is "All" is skipped. Text is compared
     * with spaces removed and lowercased, as a substring. Example: year "2019" matches a
     * releasedate of "2019-05-03".
     */
    protected List<Map<String, String>> filterDatas(List<TagInfo> currTagInfoList) {
        List<Map<String, String>> filterdata = new ArrayList<>();
        List<Map<String, String>> list = this.tv_channel_list;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Map<String, String> curData = this.tv_channel_list.get(i);
                boolean condit = true;
                Iterator<TagInfo> it = currTagInfoList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TagInfo kid = it.next();
                    if ("Genre".equals(kid.getTitle())) {
                        String condString = kid.getText().replace(" ", "").toLowerCase().trim();
                        if ("All".equalsIgnoreCase(condString)) {
                            continue;
                        } else {
                            Object temp = curData.get("genre");
                            if (temp == null || !temp.toString().replace(" ", "").toLowerCase().contains(condString)) {
                                condit = false;
                                break;
                            }
                        }
                    } else if ("Year".equals(kid.getTitle())) {
                        String condString2 = kid.getText().replace(" ", "").toLowerCase().trim();
                        if ("All".equalsIgnoreCase(condString2)) {
                            continue;
                        } else {
                            Object temp2 = curData.get("releasedate");
                            if (temp2 == null || !temp2.toString().replace(" ", "").toLowerCase().contains(condString2)) {
                                condit = false;
                                break;
                            }
                        }
                    } else if ("Country".equals(kid.getTitle())) {
                        String condString3 = kid.getText().replace(" ", "").toLowerCase().trim();
                        if ("All".equalsIgnoreCase(condString3)) {
                            continue;
                        } else {
                            Object temp3 = curData.get("country");
                            if (temp3 == null || !temp3.toString().replace(" ", "").toLowerCase().contains(condString3)) {
                                condit = false;
                                break;
                            }
                        }
                    } else {
                        continue;
                    }
                }
                if (condit) {
                    filterdata.add(curData);
                }
            }
        }
        return filterdata;
    }

    /**
     * Filters a copy of filterCatlist so that a row survives only if it matches every tag in
     * currTagInfoList. Genre and year titles are compared against the localized labels and country
     * against the literal "Country". Each tag's text, spaces removed and lowercased, must be a
     * substring of the row field the branch picks; a tag equal to All skips that test.
     */
    protected List<Map<String, String>> filterDatasSource(List<TagInfo> currTagInfoList) {
        Object temp;
        String all = getResources().getString(R.string.category_all);
        String strMovie = getResources().getString(R.string.home_top_movie);
        String strSeries = getResources().getString(R.string.home_top_series);
        String strKids = getResources().getString(R.string.home_top_kids);
        getResources().getString(R.string.textview_category);
        String genre = getResources().getString(R.string.genre);
        String year = getResources().getString(R.string.textview_year);
        List<Map<String, String>> listSource = new ArrayList<>();
        listSource.addAll(this.filterCatlist);
        List<Map<String, String>> listResult = new ArrayList<>();
        for (int i = 0; i < listSource.size(); i++) {
            Map<String, String> curData = listSource.get(i);
            boolean condit = true;
            Iterator<TagInfo> it = currTagInfoList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                TagInfo kid = it.next();
                if (genre.equals(kid.getTitle())) {
                    String condString = kid.getText().replace(" ", "").toLowerCase().trim();
                    if (all.equalsIgnoreCase(condString)) {
                        continue;
                    } else {
                        if (!all.equalsIgnoreCase(strMovie) && !all.equalsIgnoreCase(strKids)) {
                            temp = !all.equalsIgnoreCase(strSeries) ? curData.get("category_name") : curData.get("genre");
                            if (temp == null || temp.equals("")) {
                                temp = curData.get("genre");
                            }
                        } else {
                            temp = curData.get("category_name");
                        }
                        if (temp == null || !temp.toString().replace(" ", "").toLowerCase().contains(condString)) {
                            condit = false;
                            break;
                        }
                    }
                } else if (year.equals(kid.getTitle())) {
                    String condString2 = kid.getText().replace(" ", "").toLowerCase().trim();
                    if (all.equalsIgnoreCase(condString2)) {
                        continue;
                    } else {
                        if (!all.equalsIgnoreCase(strMovie) && !all.equalsIgnoreCase(strKids)) {
                            if (all.equalsIgnoreCase(strSeries)) {
                                temp = curData.get("releasedate");
                            } else {
                                temp = curData.get("releasedate");
                                if (temp == null || temp.equals("")) {
                                    temp = curData.get("category_name");
                                }
                            }
                        } else {
                            temp = curData.get("category_name");
                        }
                        if (temp == null || !temp.toString().replace(" ", "").toLowerCase().contains(condString2)) {
                            condit = false;
                            break;
                        }
                    }
                } else if ("Country".equals(kid.getTitle())) {
                    String condString3 = kid.getText().replace(" ", "").toLowerCase().trim();
                    if ("All".equalsIgnoreCase(condString3)) {
                        continue;
                    } else {
                        Object temp2 = curData.get("country");
                        if (temp2 == null || !temp2.toString().replace(" ", "").toLowerCase().contains(condString3)) {
                            condit = false;
                            break;
                        }
                    }
                } else {
                    continue;
                }
            }
            if (condit) {
                listResult.add(curData);
            }
        }
        return listResult;
    }

    @Override
    public void iClickDateTimeOk(Object o, long timeStampMEC) {
    }

    @Override
    public void iFinishTimerTile(Object o) {
    }

    /**
     * Handles option dialog 6 from a long press. The sort_vod entries, in order, restore source
     * order, sort A to Z, sort Z to A, add favourite, remove favourite, lock and unlock.
     * sort_vod_his entry 0 deletes the row and entry 1 asks to delete all.
     */
    @Override
    public void iSelectDialog(int iCom, Object item, Object userData) {
        LogsOut.v(TAG, "多选框：" + iCom + ";value=" + item + ";实体：" + userData);
        if (iCom == 6) {
            String[] sortVodTitles = getResources().getStringArray(R.array.sort_vod);
            String[] sortHisTitles = getResources().getStringArray(R.array.sort_vod_his);
            String flag = "fav";
            // Restoring source order reloads the rows and saves -1. The preference key is
            // "sort-fav" on favourites or "sort-" plus the category flag otherwise, the same keys
            // the views read.
            if (ObjectUtils.equals(item, sortVodTitles[0])) {
                Map<String, String> mCurChannel = (Map) userData;
                this.per_channel_group.clear();
                if (this.forcus1 == -1) {
                    this.per_channel_group.addAll(getFavList());
                } else {
                    this.per_channel_group.addAll(getChannelListByCate(this.per_category_group.get(this.forcus1)));
                    flag = this.per_category_group.get(this.forcus1).get("flag");
                }
                this.gridViewChannelListAdapter.notifyDataSetChanged();
                MySharedPreferences.saveIntValue(this.mContext, "sort-" + flag, -1);
            } else if (ObjectUtils.equals(item, sortVodTitles[1])) {
                Map<String, String> mCurChannel2 = (Map) userData;
                SortList.sortMapListAZ(this.per_channel_group);
                this.gridViewChannelListAdapter.notifyDataSetChanged();
                // Any forcus1 other than -1 indexes per_category_group, so the flag belongs to the
                // category currently shown.
                if (this.forcus1 != -1) {
                    flag = this.per_category_group.get(this.forcus1).get("flag");
                }
                MySharedPreferences.saveIntValue(this.mContext, "sort-" + flag, 0);
            } else if (ObjectUtils.equals(item, sortVodTitles[2])) {
                Map<String, String> mCurChannel3 = (Map) userData;
                SortList.sortMapListZA(this.per_channel_group);
                this.gridViewChannelListAdapter.notifyDataSetChanged();
                if (this.forcus1 != -1) {
                    flag = this.per_category_group.get(this.forcus1).get("flag");
                }
                MySharedPreferences.saveIntValue(this.mContext, "sort-" + flag, 1);
            } else if (ObjectUtils.equals(item, sortVodTitles[3])) {
                setFav((Map) userData, true);
            } else if (ObjectUtils.equals(item, sortVodTitles[4])) {
                setFav((Map) userData, false);
            } else if (ObjectUtils.equals(item, sortVodTitles[5])) {
                setLock((Map) userData, true);
            } else if (ObjectUtils.equals(item, sortVodTitles[6])) {
                setLock((Map) userData, false);
            } else if (ObjectUtils.equals(item, sortHisTitles[0])) {
                // Single delete goes through delChannel(Map), which only acts on favourites or
                // history rows.
                if (userData != null) {
                    delChannel((Map) userData);
                }
            } else if (ObjectUtils.equals(item, sortHisTitles[1])) {
                showDeleteAllDialog();
            }
        }
    }

    /**
     * Completes the action that was waiting on the unlock code: 0 opens the tapped row, 8 removes
     * the row's name from the lock table, and 12 opens the category whose position was passed as
     * user data.
     */
    @Override
    public void iUnlockSuccess(int SN, Object o) {
        LogsOut.v(TAG, "iUnlockSuccess ：" + SN);
        if (SN != 8) {
            if (SN != 12) {
                if (SN == 0) {
                    toSynopsis();
                    return;
                }
                return;
            }
            if (o != null) {
                int intern = ((Integer) o).intValue();
                if (intern >= 0) {
                    setClickCate(intern);
                    return;
                }
                return;
            }
            return;
        }
        Map<String, String> mCurChannel = (Map) o;
        LogsOut.v(TAG, "mCurChannel：" + mCurChannel);
        if (mCurChannel != null) {
            this.lock_fav_name = mCurChannel.get("name");
            LogsOut.v(TAG, "lock_fav_name：" + this.lock_fav_name);
            try {
                // An empty or missing name skips the delete but still redraws the grid.
                if (this.lock_fav_name != null && !this.lock_fav_name.equals("")) {
                    LockDAO.getInstance(this.mContext).delete(this.lock_fav_name);
                }
                this.gridViewChannelListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True for cells in the last row. Example: with three rows of six, positions 12 and up pass,
     * since 12 + 1 > 6 * 2.
     */
    public boolean isAnyLineBottom(int totalline, int per_line, int position) {
        return position + 1 > per_line * (totalline - 1);
    }

    /**
     * True at the start of any row, positions 0, per_line, 2 * per_line and so on, checked for
     * each of totalline rows.
     */
    public boolean isAnyLineFirst(int totalline, int per_line, int position) {
        for (int i = 1; i <= totalline; i++) {
            if (position == (per_line * i) - per_line) {
                return true;
            }
        }
        return false;
    }

    /**
     * True at the end of any full row, positions per_line - 1, 2 * per_line - 1 and so on, up to
     * totalline rows.
     */
    public boolean isAnyLineLast(int totalline, int per_line, int position) {
        for (int i = 1; i <= totalline; i++) {
            if (position == (per_line * i) - 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isAnyLineTop(int per_line, int position) {
        if (position < per_line) {
            return true;
        }
        return false;
    }

    /**
     * Custom D-pad handling for the grid, based on where the selected cell sits. It returns true
     * only when left from a row's first cell has moved focus back to the left panel; the other
     * moves also let the grid's own handling run.
     */
    public boolean lastToNextFirst(GridView gridView, int size, int per_line, int selected, int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "lastToNextFirst(),position=" + selected);
        // Rounds the row count up. Example: 14 items, six per row: 14 % 6 is 2, so totalLine = 2 +
        // 1 = 3.
        int totalLine = size % per_line == 0 ? size / per_line : (size / per_line) + 1;
        boolean isLineLast = isAnyLineLast(totalLine, per_line, selected);
        boolean isLineFirst = isAnyLineFirst(totalLine, per_line, selected);
        boolean isLineTop = isAnyLineTop(per_line, selected);
        boolean isLineBottom = isAnyLineBottom(totalLine, per_line, selected);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // pause image loading while scrolling vertically
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                Glide.with(this.mContext).pauseRequests();
            }
            // Right from a row's last cell moves the selection to the next row's first cell.
            if (isLineLast && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                gridView.setSelection(selected + 1);
            } else if (isLineTop && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                return false;
            } else {
                // Down on the bottom row wraps to the first cell, and right on the final item also
                // wraps to 0.
                if (isLineBottom && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    gridView.setSelection(0);
                } else if (isLineFirst && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    this.GridView_ChannelList.setNumColumns(5);
                    this.GridView_ChannelList.clearFocus();
                    if (this.forcus1 == -3) {
                        this.tx_category_seach.requestFocus();
                    }
                    this.Relative_ChannelList_LeftArrow.setVisibility(View.INVISIBLE);
                    this.re_category_left.setVisibility(View.VISIBLE);
                    this.tx_category_seach.requestFocus();
                    if (this.isEditStatus) {
                        this.isEditStatus = false;
                        this.gridViewChannelListAdapter.setEditStatus(false);
                        return true;
                    }
                    return true;
                } else if (selected == size - 1 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    gridView.setSelection(0);
                }
            }
            // The 0 key applies only to favourites (-1) and history (-2) and follows the same
            // steps as delChannel.
            if (keyCode == KeyEvent.KEYCODE_0 && (this.forcus1 == -1 || this.forcus1 == -2)) {
                if (this.per_channel_group.get(selected).get("type").equals("premiumVodRecent")) {
                    String dataID = this.per_channel_group.get(selected).get("name");
                    if (TextUtils.isEmpty(dataID)) {
                        return false;
                    }
                    if (this.forcus1 == -1) {
                        FavDAO_premiumVOD f = FavDAO_premiumVOD.getInstance(this.mContext);
                        if (!f.hasData(dataID)) {
                            return false;
                        }
                        f.delete(dataID);
                        if (this.gridViewChannelListAdapter == null) {
                            return false;
                        }
                    } else {
                        if (this.forcus1 != -2) {
                            return false;
                        }
                        RecentlyDAO_premiumVOD r = new RecentlyDAO_premiumVOD(this.mContext);
                        if (!r.hasData(dataID)) {
                            return false;
                        }
                        r.delete(dataID);
                        if (this.gridViewChannelListAdapter == null) {
                            return false;
                        }
                    }
                } else if (this.per_channel_group.get(selected).get("type").equals("premiumSerialsRecent")) {
                    String dataID2 = this.per_channel_group.get(selected).get("name");
                    if (TextUtils.isEmpty(dataID2)) {
                        return false;
                    }
                    if (this.forcus1 == -1) {
                        FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(this.mContext);
                        if (!dao.hasData(dataID2)) {
                            return false;
                        }
                        dao.delete(dataID2);
                        if (this.gridViewChannelListAdapter == null) {
                            return false;
                        }
                    } else {
                        if (this.forcus1 != -2) {
                            return false;
                        }
                        RecentlyDAO_premiumSerials dao2 = new RecentlyDAO_premiumSerials(this.mContext);
                        if (!dao2.hasData(dataID2)) {
                            return false;
                        }
                        dao2.delete(dataID2);
                        dao2.delete2RecentByName(dataID2);
                        if (this.gridViewChannelListAdapter == null) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
                // Removes by position using the same selected index that was used to read the row
                // above.
                this.per_channel_group.remove(selected);
                this.gridViewChannelListAdapter.notifyDataSetChanged();
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            LogsOut.i(TAG, "22 " + Glide.with(this.mContext).isPaused());
            if (Glide.with(this.mContext).isPaused()) {
                Glide.with(this.mContext).resumeRequests();
            }
        }
        return false;
    }

    /**
     * Sets up the views and handlers, reads the adult and child-lock settings and the launch type
     * and category, and then shows cached data or starts a fetch. If the data is missing while
     * offline, it shows a toast and closes the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate()");
        getWindow().setFlags(128, 128);
        setContentView(R.layout.vod_or_serials_main);
        this.mContext = this;
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        initFindView();
        initListViewListener();
        if (NavigationBarUi.checkDeviceHasNavigationBar(this.mContext)) {
            NavigationBarUi.setHideVirtualKey(getWindow(), true);
        }
        // The showadult setting defaults to true when it has never been stored, and it is also
        // passed to JoinTvProduct.
        this.mLast = getSharedPreferences("elinksmart_preferences", 0);
        boolean showAdult = this.mLast.getBoolean("showadult", true);
        this.mShowAdult = showAdult;
        JoinTvProduct.setIsShowAdult(showAdult);
        this.isOpenChildLock = this.mLast.getBoolean("isOpenChildLock", true);
        this.mCurrentIntentType = getIntent().getStringExtra("INTENT_KEY_PREMIUM");
        // The launch type is kept apart from mCurrentIntentType because later views overwrite the
        // latter.
        this.mOldIntentType = this.mCurrentIntentType;
        this.mCateNameIntent = getIntent().getStringExtra("cate_name");
        this.mCateIdIntent = getIntent().getStringExtra("cate_id");
        LogsOut.v(TAG, "mCateNameIntent==" + this.mCateNameIntent);
        LogsOut.v(TAG, "mCateIdIntent==" + this.mCateIdIntent);
        LogsOut.v(TAG, "mCurrentIntentType==" + this.mCurrentIntentType);
        // The movie block returns only when offline; when it starts a fetch it falls through, but
        // the type checks below are false for movies.
        if (isVodType()) {
            if (ListUtil.isEmpty(JoinTvProduct.getMovieChannelList()) || ListUtil.isEmpty(JoinTvProduct.getMovieCategoryList())) {
                if (NetworkUtil.isConnectingToInternet(this)) {
                    MyLoadingDialog.show(this.mContext);
                    MovieListPresenter movieListPresenter = new MovieListPresenter(this, new MovieListInteractor());
                    this.mMovieListPresenter = movieListPresenter;
                    movieListPresenter.getPageData();
                    LogsOut.v(TAG, "onCreate()是电影" + JoinTvProduct.getMovieChannelList());
                } else {
                    Contant.makeText(this.mContext, R.string.toast_network_connect_error, 1);
                    finishActivity();
                    return;
                }
            } else {
                LogsOut.v(TAG, "onCreate()是电影 else");
                turnToMovie();
            }
        }
        if (isKidsType()) {
            if (ListUtil.isEmpty(JoinTvProduct.getKidsChannelList()) || ListUtil.isEmpty(JoinTvProduct.getKidsCategoryList())) {
                if (NetworkUtil.isConnectingToInternet(this)) {
                    MyLoadingDialog.show(this.mContext);
                    KidsListPresenter kidsListPresenter = new KidsListPresenter(this, new KidsListInteractor());
                    this.mKidsListPresenter = kidsListPresenter;
                    kidsListPresenter.getPageData();
                    return;
                }
                Contant.makeText(this.mContext, R.string.toast_network_connect_error, 1);
                finishActivity();
            } else {
                turnToKids();
            }
        } else if (isSeriesType()) {
            if (ListUtil.isEmpty(JoinTvProduct.getSeriesCategoryList()) || ListUtil.isEmpty(JoinTvProduct.getSeriesChannelList())) {
                if (NetworkUtil.isConnectingToInternet(this)) {
                    MyLoadingDialog.show(this.mContext);
                    SeriesListPresenter seriesListPresenter = new SeriesListPresenter(this, new SeriesListInteractor());
                    this.mSeriesListPresenter = seriesListPresenter;
                    seriesListPresenter.getSeriesList();
                    return;
                }
                Contant.makeText(this.mContext, R.string.toast_network_connect_error, 1);
                finishActivity();
            } else {
                turnToSeries();
            }
        }
    }

    /**
     * Stops the movie and series presenters and closes the loading dialog, then after
     * super.onDestroy empties and sets to null the two row lists.
     */
    @Override
    protected void onDestroy() {
        MovieListPresenter movieListPresenter = this.mMovieListPresenter;
        if (movieListPresenter != null) {
            movieListPresenter.onDestroy();
            this.mMovieListPresenter = null;
        }
        SeriesListPresenter seriesListPresenter = this.mSeriesListPresenter;
        if (seriesListPresenter != null) {
            seriesListPresenter.onDestroy();
            this.mSeriesListPresenter = null;
        }
        MyLoadingDialog.dismiss();
        super.onDestroy();
        List<Map<String, String>> list = this.tv_channel_list;
        if (list != null) {
            list.clear();
            this.tv_channel_list = null;
        }
        List<Map<String, String>> list2 = this.per_channel_group;
        if (list2 != null) {
            list2.clear();
            this.per_channel_group = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK first closes the filter, then leaves edit mode, then exits; from a hidden left
        // panel it brings the panel back. Center, enter and menu are consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (this.layout_filterview.getVisibility() == View.VISIBLE) {
                    this.layout_filterview.setVisibility(View.GONE);
                    if (this.GridView_ChannelList.getChildCount() > 0) {
                        this.GridView_ChannelList.requestFocus();
                    } else {
                        this.tx_category_filter.requestFocus();
                    }
                    return true;
                } else if (this.re_category_left.getVisibility() == View.VISIBLE) {
                    if (this.isEditStatus && this.Relative_ChannelList_LeftArrow.getVisibility() == View.VISIBLE) {
                        this.isEditStatus = false;
                        this.gridViewChannelListAdapter.setEditStatus(false);
                        return true;
                    }
                    finishActivity();
                    return true;
                } else {
                    this.GridView_ChannelList.setNumColumns(5);
                    this.GridView_ChannelList.clearFocus();
                    this.Relative_ChannelList_LeftArrow.setVisibility(View.INVISIBLE);
                    this.re_category_left.setVisibility(View.VISIBLE);
                    this.tx_category_seach.requestFocus();
                    return true;
                }
            // With the edit icon focused and no rows, left brings the left panel back; the key
            // then goes on to the default handling either way.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (this.mIvEdit.isFocused() && this.per_channel_group != null && this.per_channel_group.size() == 0) {
                    this.GridView_ChannelList.setNumColumns(5);
                    this.GridView_ChannelList.clearFocus();
                    this.Relative_ChannelList_LeftArrow.setVisibility(View.INVISIBLE);
                    this.re_category_left.setVisibility(View.VISIBLE);
                    this.tx_category_seach.requestFocus();
                }
                return super.onKeyDown(keyCode, event);
            // Right from the left panel hides it, widens the grid to six columns and focuses the
            // first cell.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (this.re_category_left.getVisibility() == View.VISIBLE) {
                    this.re_category_left.setVisibility(View.GONE);
                    this.Relative_ChannelList_LeftArrow.setVisibility(View.VISIBLE);
                    this.GridView_ChannelList.setNumColumns(6);
                    this.GridView_ChannelList.setCustomSelection(0);
                    this.GridView_ChannelList.requestFocus();
                }
                return super.onKeyDown(keyCode, event);
            // Center, enter and menu are consumed here; grid rows open through the item click
            // listener.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends a fixed message through JoinTvProduct.send_led_msg each time the screen pauses.
        JoinTvProduct.send_led_msg("NENU");
    }

    /**
     * Only logs; the loading dialog stays until the channel-list callback arrives.
     */
    @Override
    public void onReqMovieCategoryListSuccess() {
        LogsOut.v(TAG, "onReqMovieCategoryListSuccess()");
        if (isFinishing()) {
            return;
        }
    }

    @Override
    public void onReqMovieChannelListSuccess() {
        LogsOut.v(TAG, "onReqMovieChannelListSuccess()");
        if (isFinishing()) {
            return;
        }
        MyLoadingDialog.dismiss();
        getHttpDataSuccess();
    }

    @Override
    public void onReqMovieListFailed(int errorCode) {
        getHttpDataFailed();
    }

    /**
     * The series category and channel callbacks each check that the other list is non-empty, so
     * whichever finishes second calls getHttpDataSuccess.
     */
    @Override
    public void onReqSeriesCategoryListSuccess() {
        LogsOut.v(TAG, "onReqSeriesCategoryListSuccess()");
        if (isFinishing()) {
            return;
        }
        if (ListUtil.isEmpty(JoinTvProduct.getSeriesChannelList())) {
            return;
        }
        getHttpDataSuccess();
    }

    @Override
    public void onReqSeriesChannelListSuccess() {
        LogsOut.v(TAG, "onReqSeriesChannelListSuccess()");
        if (isFinishing()) {
            return;
        }
        MyLoadingDialog.dismiss();
        if (ListUtil.isEmpty(JoinTvProduct.getSeriesCategoryList())) {
            return;
        }
        getHttpDataSuccess();
    }

    @Override
    public void onReqSeriesListFailed(int errorCode) {
        getHttpDataFailed();
    }

    /**
     * Redraws the grid so that lock and favourite changes made while another screen was in front
     * show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume==");
        GridViewChannelListAdapter gridViewChannelListAdapter = this.gridViewChannelListAdapter;
        if (gridViewChannelListAdapter != null) {
            gridViewChannelListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts the player for the row at forcus2. It shares per_channel_group through
     * JoinTvProduct.setCurChannelList and waits for a result with request code 10000.
     */
    protected void turnToPlay() {
        Map<String, String> map = this.curr_channel;
        if (map != null) {
            for (String key : map.keySet()) {
                LogsOut.v(TAG, "turnToPlay(),key=" + key + ",value=" + this.curr_channel.get(key));
            }
            LogsOut.v(TAG, "turnToPlay()-index1=" + JoinTvProduct.getSeriesChannelList().indexOf(this.curr_channel));
            LogsOut.v(TAG, "turnToPlay()-index2=" + JoinTvProduct.getMovieChannelList().indexOf(this.curr_channel));
        }
        // In favourites and history the rows mix movies and series, so the row's own type tag
        // becomes the player type.
        if (this.forcus1 == -1 || this.forcus1 == -2) {
            this.mCurrentIntentType = this.per_channel_group.get(this.forcus2).get("type");
        }
        LogsOut.v(TAG, "mCurrentIntentType = " + this.mCurrentIntentType);
        Intent intent = new Intent(this.mContext, PremiumVodPlayerActivity.class);
        intent.putExtra("channelNumber", this.channel_number);
        intent.putExtra("INTENT_KEY_PREMIUM", this.mCurrentIntentType);
        intent.putExtra("name", this.per_channel_group.get(this.forcus2).get("name"));
        LogsOut.v(TAG, "per_channel_group.size = " + this.per_channel_group.size());
        JoinTvProduct.setCurChannelList(this.per_channel_group);
        // For "premiumAlls" the player gets the tapped map as current; for the history types it
        // gets the whole row list. Other types send no current extra.
        if (this.mCurrentIntentType != null) {
            if (this.mCurrentIntentType.equalsIgnoreCase("premiumAlls")) {
                intent.putExtra("current", (Serializable) this.curr_channel);
            } else if (this.mCurrentIntentType.equalsIgnoreCase("premiumSerialsRecent") || this.mCurrentIntentType.equalsIgnoreCase("premiumVodRecent")) {
                intent.putExtra("current", (Serializable) this.per_channel_group);
            }
        }
        startActivityForResult(intent, 10000);
    }
}
