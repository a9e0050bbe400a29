/*
 * Shows an on-screen keyboard of letters, accented letters and digits that builds a search string,
 * filters a combined program list by name, and shows the matches in a five-column grid. onCreate
 * loads VOD and series programs into all_channel_list, and initView wires the keys. Each key press
 * edits sb_search and then calls initChannelList, which rebuilds curr_channel_list from
 * all_channel_list. Selecting a grid item shows its details. Clicking it opens a player route,
 * going through an unlock dialog first when the program is adult or locked. The showLivOkList
 * callback appends programs that arrive later and refreshes the grid with the current search.
 */
package com.zaltatro.efile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.handler.LoginInterface;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.adapter.SearchGridViewAdapter;
import com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.databinding.SearchMainBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.SortList;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.alibaba.android.arouter.launcher.ARouter;

public class SearchMainActivity extends BaseActivity implements LoginInterface {
    private static final String TAG = "SearchMainActivity";
    /**
     * Key labels for the search grid; a clicked grid position is used directly as an index here,
     * so the order of this array is the order of the keys.
     */
    private String[] searchValue = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "ç", "â", "ã", "á", "à", "ê", "é", "õ", "ô", "ó", "í", "ú",
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
    /**
     * Search text typed so far. It is only ever appended to, shortened by its last character, or
     * replaced by a new empty buffer.
     */
    private StringBuffer sb_search = new StringBuffer();
    private List<Program> all_channel_list = new ArrayList<>();//所有节目单
    /**
     * Rebuilt on every search change; grid positions index into it, so it must stay in step with
     * the adapter built from it.
     */
    private List<Program> curr_channel_list = new ArrayList<>();//筛选的节目单
    /**
     * Last selected or clicked program; unlockSuccess reads it to choose and fill the navigation
     * target.
     */
    private Program curr_channel = null;
    private SearchMainBinding mainBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.search_main);
        initView();
        List<Program> mList = SeparateProduct.getVodProgramList();
        if (ListUtil.isEmpty(mList)) {
            LogsOut.v(TAG, "没有点播节目");
        } else {
            all_channel_list.addAll(mList);
            // Series programs are added only inside the VOD branch, so when the VOD list is empty
            // the series list is not loaded here.
            List<Program> mList1 = SeparateProduct.getSeriesProgramList();
            if (ListUtil.isEmpty(mList1)) {
                LogsOut.v(TAG, "没有剧集节目");
            } else {
                all_channel_list.addAll(mList1);
            }
        }
        if(all_channel_list!=null){
            LogsOut.v(TAG, "所有节目长度："+all_channel_list.size());
            // The search text is still empty at this point, so the first grid shows every loaded
            // program.
            initChannelList();
        }
    }

    private void initView(){

        mainBinding.searchDelete.setOnClickListener(view -> {
            if (sb_search.length() > 0) {
                // Removes only the last typed character; on an empty buffer it does nothing but
                // still refreshes the list.
                sb_search.deleteCharAt(sb_search.length()-1);
            }
            mainBinding.setCurrSearchText(sb_search.toString());
            initChannelList();
        });
        mainBinding.searchClear.setOnClickListener(view -> {
            if (sb_search.length() > 0) {
                sb_search = new StringBuffer();
            }
            mainBinding.setCurrSearchText(sb_search.toString());
            initChannelList();
        });
        mainBinding.searchSpace.setOnClickListener(v -> {
            if (sb_search != null) {
                // A space is kept in the displayed text, but filterDatas strips spaces before
                // matching. A search of only spaces counts as empty in initChannelList, so it
                // shows the full list.
                sb_search.append(" ");
                mainBinding.setCurrSearchText(sb_search.toString());
            }
            initChannelList();
        });

        SearchGridViewAdapter mAdapter = new SearchGridViewAdapter(SearchMainActivity.this,searchValue);
        mainBinding.searchGv.setAdapter(mAdapter);
        mainBinding.searchGv.setOnItemClickListener((parent, view, position, id) -> {
            // Guards against a grid position beyond the key array, in which case only the list
            // refresh runs.
            if (searchValue != null && searchValue.length > position){
                sb_search.append(searchValue[position]);
                mainBinding.setCurrSearchText(sb_search.toString());
            }
            initChannelList();
        });

        mainBinding.serachChannelList.setNumColumns(5);
        mainBinding.serachChannelList.setSelector(R.drawable.anim11);
        mainBinding.serachChannelList.setMySelector(R.drawable.gridview_focusedbg);
        mainBinding.serachChannelList.setMyScaleValues(1.1f, 1.1f);
        mainBinding.serachChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // Moving focus updates the detail panel and the total count without opening
                // anything.
                if (curr_channel_list != null && curr_channel_list.size() > pos){
                    curr_channel = curr_channel_list.get(pos);
                    mainBinding.setCurrSearchProgram(curr_channel);
                    mainBinding.setMaxSize(curr_channel_list.size());
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        mainBinding.serachChannelList.setOnItemClickListener((parent, view, position, id) -> {

            curr_channel = curr_channel_list.get(position);
            mainBinding.setCurrSearchProgram(curr_channel);
            mainBinding.setMaxSize(curr_channel_list.size());
            // Adult or locked programs go to the unlock dialog; any other program goes straight to
            // unlockSuccess(0), which navigates.
            if(curr_channel!=null &&(curr_channel.getIsAdult() || curr_channel.getIsLocked())){
                showUnlockDialog(0);
            }else{
                unlockSuccess(0);
            }
        });
    }

    /**
     * 初始化频道列表
     */
    public void initChannelList() {
        //取出列表
        curr_channel_list = new ArrayList<>();
        // Null, empty or whitespace-only text shows the whole list; any other text is filtered.
        if (sb_search == null || StringUtils.isTrimEmpty(sb_search.toString())) {
            //全部数据
            curr_channel_list.addAll(all_channel_list);
        } else {
            curr_channel_list = filterDatas(sb_search.toString());
        }
        // A new adapter is bound on each refresh, so the grid always reflects the freshly built
        // curr_channel_list.
        VodProgramListMainAdapter vodDetailGvdapter = new VodProgramListMainAdapter(curr_channel_list);
        mainBinding.setCurrSearchListAdapter(vodDetailGvdapter);
    }


    /**
     * 筛选出频道列表
     */
    private List<Program> filterDatas(String str) {
        List<Program> list_Channel = new ArrayList<>();
        for (int i = 0; i < all_channel_list.size(); i++) {
            String name = all_channel_list.get(i).getProgramName();
            if (name != null && str != null) {
                // Spaces are removed and both sides are upper-cased before a substring test. For
                // example, typed "THE A" becomes "THEA" and the name "The Avengers" becomes
                // "THEAVENGERS", which matches. Programs with a null name never match.
                if (name.replace(" ", "").toUpperCase().contains(str.replace(" ", "").toUpperCase())) {
                    list_Channel.add(all_channel_list.get(i));
                }
            }
        }
        return list_Channel;
    }

    @Override
    public void showTimeOutToast(String timeStr) {
        Contant.makeRedTextString(this, String.format(Locale.US, getString(R.string.activate_toast_expire), timeStr), Toast.LENGTH_LONG);
    }

    @Override
    public void startEpgDowning() {

    }

    @Override
    public void showNotices() {

    }

    @Override
    public void startRenewalServices() {

    }

    @Override
    public void initLoginLoadingDialog(String loadingStr) {
        LogsOut.v(TAG, "显示下载进度条");
        showLoadingDialog(this, loadingStr, R.layout.layout_progressdialog);
    }

    @Override
    public void showLoginLoadingDialog(int count, String tip) {
        //显示进度
        setMessageLoadingDialog(count, tip);
    }

    @Override
    public void showLoginDialog(int errorCode, int finishTime, int leftTime, String errorReason, int date) {
        // finishTime and leftTime are passed to getString, so they are used as string resource ids
        // rather than as numbers.
        showLoginSelfDialog(R.drawable.error, getString(finishTime), getString(leftTime), errorReason, date);
    }

    @Override
    public void toLoginAgain(int errorCode, int lastURLIndex) {
        int length = Contant.getHttpPostUrlTrue().length;
    }

    @Override
    public void showLivOkList(int stp) {
        LogsOut.v(TAG, "数据下载好了stp=" + stp);
        List<Program> mList1;
        // stp 1 appends live programs without sorting. stp 2 appends VOD programs and sorts the
        // whole list by name; it checks the series list only to decide whether to dismiss the
        // dialogs and does not add it. stp 3 appends series, sorts, and dismisses the dialogs. stp
        // 0 and any other value only refresh.
        switch (stp) {
            case 0:
                break;
            case 1:
                mList1 = SeparateProduct.getLivingProgramList();
                if (ListUtil.isEmpty(mList1)) {
                    LogsOut.v(TAG, "没有直播节目");
                } else {
                    all_channel_list.addAll(mList1);
                }
                break;
            case 2:
                List<Program> mList = SeparateProduct.getVodProgramList();
                if (ListUtil.isEmpty(mList)) {
                    LogsOut.v(TAG, "没有点播节目");
                } else {
                    all_channel_list.addAll(mList);
                    SortList.sortProgramListForName(all_channel_list);
                    mList1 = SeparateProduct.getSeriesProgramList();
                    if (ListUtil.isEmpty(mList1)) {
                        LogsOut.v(TAG, "没有剧集节目");
                    } else {
                        MyTipsDialog.dismiss();
                        dismissLoadingDialog();
                    }
                }
                break;
            case 3:
                mList1 = SeparateProduct.getSeriesProgramList();
                if (ListUtil.isEmpty(mList1)) {
                    LogsOut.v(TAG, "没有剧集节目");
                } else {
                    all_channel_list.addAll(mList1);
                    SortList.sortProgramListForName(all_channel_list);
                    MyTipsDialog.dismiss();
                    dismissLoadingDialog();
                }
                break;
        }
        // Runs for every stp, so the grid is re-filtered with the current search text after any
        // new data.
        initChannelList();
    }

    @Override
    public void hideAllDialog() {

    }

    private void finishActivity() {
        if (!isFinishing()) {
            this.finish();
        }
    }

    @Override
    public void unlockSuccess(int type) {
        super.unlockSuccess(type);//解密成功
        LogsOut.v(TAG,"节目解密成功:"+type);
        // The type comparison ignores case. LIVE programs open the living route with a "type"
        // extra, and all others open the VOD detail route. Both routes carry the program as a
        // parcelable and use request code 11001, so the result comes back to this activity.
        if (curr_channel != null) {
            (StringUtils.equalsIgnoreCase(curr_channel.getType(), "LIVE") ? ARouter.getInstance().build("/ivplayer/livingmain")
                    .withString("type", "LIVE") : ARouter.getInstance().build("/ivplayer/voddetail"))
                    .withParcelable("currentProgram", curr_channel).navigation(this, 11001);
        }
    }

    @Override
    public void goToPlaying(String cython, boolean isPaused, boolean isOrderby) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog when the activity is destroyed.
        MyLoadingDialog.dismiss();
    }
}
