/*
 * Provides an on-screen keyboard search over one merged catalog of series, movies, kids titles and
 * live channels, and opens the picked entry in a player. onCreate checks which cached catalogs are
 * empty and uses downloadtype to chain presenter requests whose callbacks end in initValue, which
 * merges every source into tv_channel_list. Each keypad, delete, clear or space press edits
 * sb_search and calls initChannelList, which rebuilds per_channel_group as a filtered view with a
 * new adapter. A grid click passes a child-lock code check when the lock is on and the title is
 * locked, then turnToPlay starts the live or VOD player.
 */
package com.zaltatro.efile.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.SearchGridViewAdapter;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.jointv.MovieListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieListView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListView;
import com.zaltatro.efile.jointv.adapter.GridViewChannelListAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchActivity extends BaseActivity implements MovieListView, SeriesListView {
    private static final String TAG = "SearchActivity";
    /**
     * Grid position of the last clicked result, used as the index into per_channel_group when that
     * click happened.
     */
    private int gv_item_position;
    private CustomGridView_Not_UP GridView_ChannelList;
    private GridView search_gv;
    /**
     * Keypad characters in grid order: adapter position i in search_gv appends searchValue[i] to
     * the query. Uppercase letters, accented letters and digits; matching upper-cases both sides,
     * so a typed "Ç" also matches a lowercase "ç" in a name.
     */
    private String[] searchValue = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "ç", "â", "ã", "á", "à", "ê", "é", "õ", "ô", "ó", "í", "ú",
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
    /**
     * The typed query. The clear button swaps in a new instance instead of emptying this one.
     */
    private StringBuffer sb_search = new StringBuffer();
    /**
     * Full merged catalog built by initValue. Each entry is a map with at least a "name" key,
     * which is the only field that filtering reads.
     */
    private List<Map<String, String>> tv_channel_list = new ArrayList<Map<String, String>>();

    /**
     * Entries currently shown in the results grid. Grid positions index into this list, so the
     * selection and click handlers must read it and not tv_channel_list.
     */
    private List<Map<String, String>> per_channel_group = new ArrayList<Map<String, String>>();
    private GridViewChannelListAdapter gridViewChannelListAdapter = null;
    private TextView search_tv_value;
    private TextView channeltype_title_rate;
    /**
     * Entry chosen by the last grid click; turnToPlay reads it, including after the lock dialog is
     * confirmed.
     */
    private Map<String, String> curr_channel = null;
    private Context mContext;
    /**
     * Read from preferences in onCreate with a default of true, so the lock check runs until that
     * preference is set to false.
     */
    private boolean isOpenChildLock = false;
    private EditText codeET;
    private EditText oldPassword;
    private EditText mNewPassword;
    private EditText sureNewPassword;
    private String inputCode;
    /**
     * Replaced from the "user_code" preference each time the lock dialog's OK button is pressed,
     * so this initial value is never compared.
     */
    private String userCode = "0000";
    private SharedPreferences mLast;
    /**
     * Required as the "old" entry in the change-password dialog; the user's current code is not
     * checked there.
     */
    private String rootCode = "7816";
    /**
     * Records which download chain is running: 1 loads movies and then series, 2 loads movies
     * only, 3 loads series only, and 0 means initValue has run. The movie callback branches on it.
     */
    private int downloadtype;
    private MovieListPresenter mMovieListPresenter;
    private SeriesListPresenter mSeriesListPresenter;
    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * activity, the main thread. A message with what == 1 runs initValue there.
     */
    private Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                initValue();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_grid);
        mContext = SearchActivity.this;
        // Preference store shared by the child-lock flag and the stored "user_code" unlock code.
        mLast = getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);

        isOpenChildLock = mLast.getBoolean("isOpenChildLock",true);
        initView();
        // Both catalogs empty: fetch movies first; the movie callback then starts the series fetch
        // because downloadtype is 1.
        if (ListUtil.isEmpty(JoinTvProduct.getMovieChannelList())&&ListUtil.isEmpty(JoinTvProduct.getSeriesChannelList())) {
            if (NetworkUtil.isConnectingToInternet(this)) {
                downloadtype = 1;
                MyLoadingDialog.show(mContext);
                mMovieListPresenter = new MovieListPresenter(this, new MovieListInteractor());
                mMovieListPresenter.getPageData();
            }else{
                // Without a network the screen cannot be filled, so it shows a toast and closes.
                Contant.makeText(mContext,R.string.toast_network_connect_error,Toast.LENGTH_LONG);
                finishActivity();
            }
        }else if (!ListUtil.isEmpty(JoinTvProduct.getMovieChannelList())&&!ListUtil.isEmpty(JoinTvProduct.getSeriesChannelList())){
            initValue();
        }else if (ListUtil.isEmpty(JoinTvProduct.getMovieChannelList())){
            if (NetworkUtil.isConnectingToInternet(this)) {
                downloadtype = 2;
                MyLoadingDialog.show(mContext);
                mMovieListPresenter = new MovieListPresenter(this, new MovieListInteractor());
                mMovieListPresenter.getPageData();
            }else{
                Contant.makeText(mContext,R.string.toast_network_connect_error,Toast.LENGTH_LONG);
                finishActivity();
            }
        }else if (ListUtil.isEmpty(JoinTvProduct.getSeriesChannelList())){
            if (NetworkUtil.isConnectingToInternet(this)) {
                downloadtype = 3;
                MyLoadingDialog.show(mContext);
                mSeriesListPresenter = new SeriesListPresenter(this, new SeriesListInteractor());
                mSeriesListPresenter.getSeriesList();
            }else{
                Contant.makeText(mContext,R.string.toast_network_connect_error,Toast.LENGTH_LONG);
                finishActivity();
            }
        }

    }

    private void finishActivity() {
        // Guards against calling finish a second time when a network error and a failed request
        // both close the screen.
        if (!isFinishing()){
            finish();
        }
    }

    private void getHttpDataFailed() {
        // Skips the toast when the screen is already closing. Otherwise the work runs through
        // runOnUiThread, because presenter failure callbacks may arrive off the main thread.
        if (isFinishing()){
            return;
        }
        runOnUiThread(()->{
            MyLoadingDialog.dismiss();
            Contant.makeText(mContext, R.string.server_connect_error, Toast.LENGTH_LONG);
            finishActivity();
        });
    }

    /**
     * Rebuilds tv_channel_list from the cached series, movie and kids lists plus live channels, in
     * that order, then shows all of it. It can be called from a presenter callback or the handler,
     * so grid and label updates go through runOnUiThread.
     */
    private void initValue() {
        downloadtype = 0;
        tv_channel_list.clear();
        if (!ListUtil.isEmpty(JoinTvProduct.getSeriesChannelList())) {
            Log.i("hyt","11111111111");
            // A source is added only when the list does not already hold all of its entries.
            // Because the list was just cleared, the first non-empty source is always added.
            if (tv_channel_list!=null&&!tv_channel_list.containsAll(JoinTvProduct.getSeriesChannelList())) {
                Log.i(TAG,"添加剧集节目数："+JoinTvProduct.getSeriesChannelList().size());
                tv_channel_list.addAll(JoinTvProduct.getSeriesChannelList());
            }
        }
        if (!ListUtil.isEmpty(JoinTvProduct.getMovieChannelList())) {
            Log.i("hyt","3333333333333");
            if (tv_channel_list!=null&&!tv_channel_list.containsAll(JoinTvProduct.getMovieChannelList())) {
                Log.i(TAG,"添加电影节目数："+JoinTvProduct.getMovieChannelList().size());
                tv_channel_list.addAll(JoinTvProduct.getMovieChannelList());
            }
        }
        if (!ListUtil.isEmpty(JoinTvProduct.getKidsChannelList())) {
            Log.i("hyt","3333333333333");
            if (tv_channel_list!=null&&!tv_channel_list.containsAll(JoinTvProduct.getKidsChannelList())) {
                Log.i(TAG,"添加儿童节目数："+JoinTvProduct.getKidsChannelList().size());
                tv_channel_list.addAll(JoinTvProduct.getKidsChannelList());
            }
        }

        // Live channels are turned into the same map shape as the VOD entries. channel_type
        // "Living" is the marker turnToPlay uses to pick the live player.
        List<Live> liveList = SeparateS1Product.searchLiveList("");
        if (!ListUtil.isEmpty(liveList)){
            List<Map<String, String>> liveListMaps = new ArrayList<>();
            Map<String, String> stringMap = new HashMap<>();
            for (Live info :liveList){
                Map<String, String> map = new HashMap<>();
                map.put("categoryId", info.getCateid() + "");
                map.put("name", info.getTitle() + "");
                map.put("id", info.getId() + "");
                map.put("icon", info.getIcon() + "");
                // The play URL is looked up by id at build time and stored in the map with the
                // other fields.
                map.put("channel_url",SeparateS1Product.getPlayUrlById(info.getId()));
                map.put("channel_type", "Living");
                map.put("onlineMediacode", info.getId());
                liveListMaps.add(map);
            }
            if (tv_channel_list!=null&&!tv_channel_list.containsAll(liveListMaps)) {
                Log.i(TAG,"添加直播节目数："+liveListMaps.size());
                tv_channel_list.addAll(liveListMaps);
            }
        }

        // Hands the merged list to SortList and keeps the returned list as the new catalog;
        // per_channel_group is then refilled from it, so any query typed earlier is not reapplied
        // here.
        this.tv_channel_list = SortList.sortProgramListemoveDuplicate(this.tv_channel_list);
        this.per_channel_group.clear();
        this.per_channel_group.addAll(tv_channel_list);
        runOnUiThread(()->{
            Log.i(TAG, "111 3333 " + per_channel_group.size());
            // Label reads the totals string followed by the count, for example the totals text
            // plus 120 when 120 entries were merged.
            channeltype_title_rate.setText(getResources().getString(R.string.totals) + per_channel_group.size());
            gridViewChannelListAdapter = new GridViewChannelListAdapter(mContext, per_channel_group);
            GridView_ChannelList.setAdapter(gridViewChannelListAdapter);
            // Moves the selection back to the first result after the adapter is replaced.
            GridView_ChannelList.setSelection(0);
        });

    }

    private void initView() {
        search_tv_value = (TextView) findViewById(R.id.search_tv_value);

        ((Button) findViewById(R.id.search_delete)).setOnClickListener(v -> {
            if (sb_search.length() > 0) {
                sb_search.deleteCharAt(sb_search.length() - 1);
            }
            search_tv_value.setText(sb_search.toString());
            initChannelList();
        });
        ((Button) findViewById(R.id.search_clear)).setOnClickListener(v -> {
            // Empties the query by replacing the buffer. An empty query makes initChannelList show
            // the whole catalog.
            if (sb_search.length() > 0) {
                sb_search = new StringBuffer();
            }
            search_tv_value.setText(sb_search.toString());
            initChannelList();
        });
        ((Button) findViewById(R.id.search_space)).setOnClickListener(v -> {
            // Adds a space to the visible query. Filtering strips spaces from both sides, so
            // spaces change what is shown in the text view but not which results match.
            if (null != sb_search) {
                sb_search.append(" ");
                search_tv_value.setText(sb_search.toString());
            }
            initChannelList();
        });

        search_gv = (GridView) findViewById(R.id.search_gv);
        // The keypad takes focus first, for remote or D-pad navigation.
        search_gv.requestFocus();
        SearchGridViewAdapter gridadapter = new SearchGridViewAdapter(this, searchValue);
        search_gv.setAdapter(gridadapter);
        search_gv.setOnItemClickListener((adapterView, arg1, i, arg3) -> {
            // Bounds check on the keypad index before appending; the list is filtered again after
            // every key.
            if (null != searchValue && searchValue.length > i) {
                sb_search.append(searchValue[i]);
                search_tv_value.setText(sb_search.toString());
            }
            initChannelList();
        });

        channeltype_title_rate = (TextView) findViewById(R.id.channeltype_title_rate);
        GridView_ChannelList = (CustomGridView_Not_UP) findViewById(R.id.serach_ChannelList);
        // Results grid: five columns, with custom focus drawables and a 1.1x scale on the focused
        // item.
        GridView_ChannelList.setNumColumns(5);
        GridView_ChannelList.setSelector(R.drawable.anim11);
        GridView_ChannelList.setMySelector(R.drawable.gridview_focusedbg);
        GridView_ChannelList.setMyScaleValues(1.1f, 1.1f);
        GridView_ChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Shows the focused result's name below the grid. The size check keeps a stale
                // position from reading past a list that has shrunk.
                if (per_channel_group != null && per_channel_group.size() > position) {
                    ((TextView) findViewById(R.id.search_channelname))
                            .setText(per_channel_group.get(position).get("name"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        GridView_ChannelList
                .setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
                    // Records the click and picks the entry from the filtered list. Plays at once
                    // when the child lock is off or the name is not locked; otherwise asks for the
                    // unlock code.
                    gv_item_position = arg2;
                    curr_channel = per_channel_group.get(gv_item_position);
                    String name = curr_channel.get("name");
                    if (!isOpenChildLock || !LockDaoUtil.isLockedSeriesData(mContext, name)){
                        toSynopsis();
                        return;
                    }
                    MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
                    View view = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);
                    TextView changePassword = (TextView) view.findViewById(R.id.codeTV);
                    // The change-code link on the lock dialog opens a second dialog that needs the
                    // root code, the new code, and the new code again.
                    changePassword.setOnClickListener(v1 -> {
                        MySmDialog.Builder builder1 = new MySmDialog.Builder(mContext);
                        View view1 = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
                        oldPassword = (EditText) view1.findViewById(R.id.codeET_old);
                        mNewPassword = (EditText) view1.findViewById(R.id.codeET_new);
                        sureNewPassword = (EditText) view1.findViewById(R.id.codeET_new_two);
                        TextView oldPasswordText = (TextView) view1.findViewById(R.id.oldPasswordText);
                        oldPasswordText.setText(R.string.root_text);
                        builder1.setContentView(view1);
                        builder1.setTitle(R.string.change_Password);
                        builder1.setPositiveButton(R.string.dialog_ok_str, (dialog1, which) -> {
                            View fieldToFocus = null;
                            String oldPasswordText2 = oldPassword.getText().toString();
                            String mgetNewPassword = mNewPassword.getText().toString();
                            String sureNewPasswordText = sureNewPassword.getText().toString();
                            // Checks run in order, and the first failure shows a toast and moves
                            // focus to that field. Empty fields are checked first, then the root
                            // code, then that the new code differs from the old entry, then that
                            // both new entries match.
                            if (oldPasswordText2.isEmpty()) {
                                Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                fieldToFocus = oldPassword;
                            } else if (mgetNewPassword.isEmpty()) {
                                Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                fieldToFocus = mNewPassword;
                            } else if (sureNewPasswordText.isEmpty()) {
                                Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                fieldToFocus = sureNewPassword;
                            } else {
                                if (!oldPasswordText2.equals(rootCode)) {
                                    Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                                    fieldToFocus = oldPassword;
                                } else if (oldPasswordText2.equals(mgetNewPassword)) {
                                    Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                                    fieldToFocus = mNewPassword;
                                } else if (!sureNewPasswordText.equals(mgetNewPassword)) {
                                    Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                    fieldToFocus = sureNewPassword;
                                } else {
                                    Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                    // The new code is stored with a synchronous commit under
                                    // "user_code", the key the unlock check reads. This dialog is
                                    // dismissed only on success.
                                    mLast.edit().putString("user_code", mgetNewPassword).commit();
                                    dialog1.dismiss();
                                }
                            }
                            if (fieldToFocus != null) {
                                fieldToFocus.requestFocus();
                            }
                        });
                        builder1.setNegativeButton(R.string.dialog_cancel_str, (dialog12, which) -> dialog12.dismiss());
                        Dialog dialog1 = builder1.create();
                        dialog1.show();
                        WindowManager.LayoutParams mLayoutParams;
                        mLayoutParams = dialog1.getWindow().getAttributes();
                        Display d = getWindowManager().getDefaultDisplay();
                        mLayoutParams.dimAmount = 0.6f;
                        // Sizes the change dialog to half the display in each direction; for
                        // example a 1920x1080 display gives a 960x540 window, dimmed behind at
                        // 0.6.
                        mLayoutParams.width = (int) (d.getWidth() * 0.5);
                        mLayoutParams.height = (int) (d.getHeight() * 0.5);
                        dialog1.getWindow().setAttributes(mLayoutParams);
                        dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    });
                    codeET = (EditText) view.findViewById(R.id.codeET);
                    builder.setTitle(getResources().getString(R.string.dialog_input_password));
                    builder.setContentView(view);
                    builder.setPositiveButton(R.string.dialog_ok_str, (dialog1, which) -> {
                        inputCode = codeET.getText().toString();
                        // Reads the stored code on every attempt, so a code changed in the nested
                        // dialog works without reopening this one. A fallback default is used when
                        // nothing has been stored.
                        userCode = mLast.getString("user_code", "8888");
                        if (inputCode.isEmpty()) {
                            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                            codeET.requestFocus();
                        } else if (inputCode.equals(userCode)) {
                            toSynopsis();
                            dialog1.dismiss();
                        } else {
                            codeET.requestFocus();
                            Contant.makeTextString(mContext, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
                        }
                    });
                    builder.setNegativeButton(R.string.dialog_cancel_str, (dialog1, which) -> dialog1.dismiss());
                    Dialog dialog = builder.create();
                    dialog.show();
                    WindowManager.LayoutParams mLayoutParams;
                    mLayoutParams = dialog.getWindow().getAttributes();
                    Display d = getWindowManager().getDefaultDisplay();
                    mLayoutParams.dimAmount = 0.6f;
                    // The unlock dialog takes 40% of the display in each direction; for example
                    // 1920x1080 gives 768x432.
                    mLayoutParams.width = (int) (d.getWidth() * 0.4);
                    mLayoutParams.height = (int) (d.getHeight() * 0.4);
                    dialog.getWindow().setAttributes(mLayoutParams);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                });
    }

    /**
     * Every path that plays a result goes through here.
     */
    private void toSynopsis() {
        turnToPlay();
    }

    /**
     * Recomputes the visible results from the full catalog on each query change. It builds a new
     * list and a new adapter, and sets the total label to the result count.
     */
    public void initChannelList() {
        per_channel_group = new ArrayList<Map<String, String>>();
        // An empty query shows the whole catalog; any other query goes through filterDatas.
        if (null == sb_search || sb_search.toString().length() <= 0 || sb_search.toString().equals("")) {
            per_channel_group.addAll(tv_channel_list);
        } else {
            per_channel_group = filterDatas(sb_search.toString());
        }
        channeltype_title_rate.setText(getResources().getString(R.string.totals) + per_channel_group.size());
        gridViewChannelListAdapter = new GridViewChannelListAdapter(mContext, per_channel_group);
        GridView_ChannelList.setAdapter(gridViewChannelListAdapter);
    }

    /**
     * Substring match that ignores spaces and letter case on both the name and the query. For
     * example, the query "STAR W" becomes "STARW" and matches the name "Star Wars", which becomes
     * "STARWARS". Entries with no "name" are skipped, and catalog order is kept.
     */
    private List<Map<String, String>> filterDatas(String cha) {
        List<Map<String, String>> filterDateList = new ArrayList<Map<String, String>>();
        for (int i = 0; i < this.tv_channel_list.size(); i++) {
            String chstr = tv_channel_list.get(i).get("name");
            if (null != chstr && null != cha) {
                if (chstr.replace(" ", "").toUpperCase().contains(cha.replace(" ", "").toUpperCase())) {
                    filterDateList.add(tv_channel_list.get(i));
                }
            }
        }
        return filterDateList;
    }

    @Override
    protected void onDestroy() {
        // Releases both presenters so that late network callbacks are not handled, and closes any
        // loading dialog left open by an unfinished download.
        super.onDestroy();
        if (mMovieListPresenter!=null){
            mMovieListPresenter.onDestroy();
            mMovieListPresenter = null;
        }
        if (mSeriesListPresenter!=null){
            mSeriesListPresenter.onDestroy();
            mSeriesListPresenter = null;
        }
        MyLoadingDialog.dismiss();
    }

    @Override
    public void onReqMovieCategoryListSuccess() {

    }

    @Override
    public void onReqMovieChannelListSuccess() {
        Log.i("hyt","1112222");
        // With downloadtype 1 the loading dialog stays up and the series fetch follows. With 2 the
        // list is built through the handler, so initValue runs on the main thread. Other values do
        // nothing here.
        if (downloadtype == 1){
            mSeriesListPresenter = new SeriesListPresenter(this, new SeriesListInteractor());
            mSeriesListPresenter.getSeriesList();
        }else if (downloadtype == 2){
            MyLoadingDialog.dismiss();
            Message msg = new Message();
            mhandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onReqMovieListFailed(int status) {
        // Either fetch failing closes the search screen after a toast.
        getHttpDataFailed();
    }

    @Override
    public void onReqSeriesCategoryListSuccess() {

    }

    @Override
    public void onReqSeriesChannelListSuccess() {
        Log.i("hyt","111222233333");
        // Series is the last step of both the type 1 and type 3 chains, so the loading dialog is
        // closed and the list is built here.
        MyLoadingDialog.dismiss();
        initValue();
    }

    @Override
    public void onReqSeriesListFailed(int status) {
        getHttpDataFailed();
    }

    /**
     * Logs every field of the chosen entry, then sends it to the right player. Live entries are
     * copied into a Live object and set as current on SeparateS1Product before the live player
     * opens. Other entries are passed whole to the VOD player with the "premiumAlls" mode and
     * request code 10000.
     */
    protected void turnToPlay() {
        if (null != curr_channel) {
            Set<String> keySet = curr_channel.keySet();
            for (String key : keySet) {
                LogsOut.v(TAG, "turnToPlay(),key=" + key + ",value=" + curr_channel.get(key));
            }
            if ("Living".equalsIgnoreCase(curr_channel.get("channel_type"))) {
                Live live = new Live();
                // categoryId is parsed back to an int, so a live map must hold a numeric
                // categoryId.
                live.setCateid(Integer.parseInt(curr_channel.get("categoryId")));
                live.setTitle(curr_channel.get("name"));
                live.setIcon(curr_channel.get("icon"));
                live.setId(curr_channel.get("id"));
                SeparateS1Product.setCurrLive(live);

                Intent intent = new Intent();
                intent.setClass(this, IJKPlayerS1Activity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PremiumVodPlayerActivity.class);
                intent.putExtra("INTENT_KEY_PREMIUM", "premiumAlls");

                // The entry map is sent as a Serializable extra, so the map object must be
                // serializable at run time.
                intent.putExtra("current", (Serializable)curr_channel);
                startActivityForResult(intent, 10000);
            }
        }
    }

}
