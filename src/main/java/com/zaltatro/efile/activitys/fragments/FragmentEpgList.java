/*
 * Shows a full-screen dialog that lists live channels beside a four-slot, paged programme guide
 * for the channel being browsed. Guide data comes either from the ILiveEpgList host in initView or
 * from an HttpPostEpgGet request whose EpgGetHandler calls epgGetSuccess. That method binds the
 * full entry list and page count, and setEpgList copies one page of up to four entries into the
 * four slot views. All shared state lives in the data binding: the playing and shown channels, the
 * EpgInfo, the list, the page index and maximum, and the focused entry. onCreateView must run
 * before onActivityCreated, because every other method reads binding.
 */
package com.zaltatro.efile.activitys.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveEpglistBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

public class FragmentEpgList extends DialogFragment implements IEpgGet {
    /**
     * Page size for the guide. epgGetSuccess uses it to count pages and to find the current
     * entry's page, while setEpgList slices with the same size written as the literal 4.
     */
    private static final int pageEpgNum = 4;
    private DialogLiveEpglistBinding binding;
    private static final String TAG = "FragmentEpgList";
    /**
     * Starts true and is updated only by setUserVisibleHint; onResume reads it just for logging.
     */
    private boolean isVisibleToUser = true;
    /**
     * Holds the most recent guide request, so startEpgGet can clear it before creating the next
     * one.
     */
    private HttpPostEpgGet httpPostEpgGet;
    /**
     * Host callback; when null, initView binds nothing and clicks still dismiss the dialog but
     * report nothing.
     */
    ILiveEpgList iLiveEpgList = null;

    /**
     * With this constructor, or via newInstance, no host is attached, so the dialog opens with an
     * empty binding.
     */
    public FragmentEpgList(){
        this.iLiveEpgList = null;
    }
    public FragmentEpgList(ILiveEpgList iLiveEpgList){
        this.iLiveEpgList = iLiveEpgList;
    }

    /**
     * Wires the channel list, the four guide slots, the pager buttons and the description bar;
     * onActivityCreated calls it after initView has filled the binding.
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        binding.epgChannelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//选择后播放的频道
                LogsOut.v(TAG, "点击事件，播放直播节目");
                Live live = (Live) parent.getItemAtPosition(position);
                // Compares by identity: the first click on another channel only makes it the shown
                // channel and fetches its guide. A second click on the channel already shown hands
                // it and the full list to the host, then closes.
                if (live == binding.getMyShowingProgram()) {
                    if (iLiveEpgList != null) {
                        iLiveEpgList.iClickEpgListLiveList(live, binding.getProgramList());
                    }
                    dismiss();
                } else {
                    binding.setMyShowingProgram(live);
                    startEpgGet(0);
                }
            }
        });

        binding.epgChannelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "选择事件，更新epg:" +  position);
                Live live = (Live) parent.getItemAtPosition(position);
                // Focus moving through the list with the D-pad also switches the guide;
                // reselecting the shown channel is ignored, so no duplicate request starts.
                if (live != binding.getMyShowingProgram()) {
                    binding.setMyShowingProgram(live);
                    startEpgGet(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Key handling for the fourth slot: right moves focus back to the channel list, and false
        // lets default handling go on. Back also moves focus there but returns true, so the key is
        // consumed and the dialog does not close.
        binding.lvEpgTime4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "epg列表的按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        LogsOut.v(TAG, "按了一下右键");
                        binding.epgChannelListListview.requestFocus();
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        binding.epgChannelListListview.requestFocus();
                        return true;
                    }
                }
                else if (event.getAction() == KeyEvent.ACTION_UP)
                {
                    // On key release, records the slot's selected entry as the focused programme,
                    // which the description bar later shows; the cast assumes the listener sits on
                    // an OkListEpgDateListView.
                    binding.setCurrShowingEpgProgram((EpgData) (((OkListEpgDateListView) v).getSelectedItem()));
                }
                return false;
            }
        });

        binding.lvEpgTime4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//选择后播放的内容
                LogsOut.v(TAG, "点击了epg列表");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                clickItemEpgTime(epgData);
            }
        });

        // Long press shows the entry's description in the activity's dialog; returning true keeps
        // a normal click from following.
        binding.lvEpgTime4.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, FragmentEpgList.this.getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                return true;
            }
        });

        // Same as the fourth slot except that the right key is not handled here, so focus follows
        // the default path.
        binding.lvEpgTime3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "epg列表的按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        binding.epgChannelListListview.requestFocus();
                        return true;
                    }
                }
                else if (event.getAction() == KeyEvent.ACTION_UP)
                {
                    binding.setCurrShowingEpgProgram((EpgData) (((OkListEpgDateListView) v).getSelectedItem()));
                }
                return false;
            }
        });

        binding.lvEpgTime3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//选择后播放的内容
                LogsOut.v(TAG, "点击了epg列表");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                clickItemEpgTime(epgData);
            }
        });

        binding.lvEpgTime3.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, FragmentEpgList.this.getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                return true;
            }
        });

        // Second slot behaves like the third: back returns focus to the channel list, and key
        // release records the focused entry.
        binding.lvEpgTime2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "epg列表的按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        binding.epgChannelListListview.requestFocus();
                        return true;
                    }
                }
                else if (event.getAction() == KeyEvent.ACTION_UP)
                {
                    binding.setCurrShowingEpgProgram((EpgData) (((OkListEpgDateListView) v).getSelectedItem()));
                }
                return false;
            }
        });

        binding.lvEpgTime2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//选择后播放的内容
                LogsOut.v(TAG, "点击了epg列表");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                clickItemEpgTime(epgData);
            }
        });

        binding.lvEpgTime2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, FragmentEpgList.this.getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                return true;
            }
        });

        // First slot behaves like the third: back returns focus to the channel list, and key
        // release records the focused entry.
        binding.lvEpgTime1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "epg列表的按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        binding.epgChannelListListview.requestFocus();
                        return true;
                    }
                }
                else if (event.getAction() == KeyEvent.ACTION_UP)
                {
                    binding.setCurrShowingEpgProgram((EpgData) (((OkListEpgDateListView) v).getSelectedItem()));
                }
                return false;
            }
        });

        binding.lvEpgTime1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//选择后播放的内容
                LogsOut.v(TAG, "点击了epg列表");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                clickItemEpgTime(epgData);
            }
        });

        binding.lvEpgTime1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if (epgData != null) {
                    ((BaseActivity) getActivity()).showLoginSelfDialog(0, FragmentEpgList.this.getString(R.string.epg), epgData.getDesc(), "", 0);
                }
                return true;
            }
        });

        // Page buttons pass fixed indexes 0 to 3; setEpgList clamps an index past the end of the
        // list back to its last four entries.
        binding.epgTvPage1.setOnClickListener((v)->{
            LogsOut.v(TAG, "点击了第一页");
            setEpgList(0);
        });

        binding.epgTvPage2.setOnClickListener((v)->{
            LogsOut.v(TAG, "点击了第二页");
            setEpgList(1);
        });

        binding.epgTvPage3.setOnClickListener((v)->{
            LogsOut.v(TAG, "点击了第三页");
            setEpgList(2);
        });

        binding.epgTvPage4.setOnClickListener((v)->{
            LogsOut.v(TAG, "点击了第四页");
            setEpgList(3);
        });

        binding.epgTvPre.setOnClickListener((v)->{
            LogsOut.v(TAG, "点击了上一页");
            // Before any guide has loaded, the index is null and the button does nothing; on the
            // first page it redraws page 0.
            if (binding.getIndexEpgPage() == null) return;
            int indexEpgPage = binding.getIndexEpgPage();
            indexEpgPage --;
            if (indexEpgPage < 0) {
                setEpgList(0);
            } else {
                setEpgList(indexEpgPage);
            }
        });

        binding.epgTvNext.setOnClickListener((v)->{
            LogsOut.v(TAG, "点击了下一页");
            // With a max of 3 pages and index 2, 3 is not below 3, so page 2 is redrawn instead of
            // moving past the end.
            if (binding.getIndexEpgPage() == null || binding.getMaxEpgPage() == null) return;
            int indexEpgPage = binding.getIndexEpgPage();
            int maxEpgPage = binding.getMaxEpgPage();
            indexEpgPage ++;
            if (indexEpgPage < maxEpgPage) {
                setEpgList(indexEpgPage);
            } else {
                setEpgList(indexEpgPage - 1);
            }
        });

        // Shows the description of the last focused or clicked entry; nothing happens when none is
        // set.
        binding.epgBottomDes.setOnClickListener((v)->{
            EpgData epgData = binding.getCurrShowingEpgProgram();
            if (epgData!=null){
                ((BaseActivity) getActivity()).showLoginSelfDialog(0, this.getString(R.string.epg), epgData.getDesc(), "", 0);
            }
        });
    }

    /**
     * Takes the host's current channel as both the playing and the shown channel. A cached EpgInfo
     * is rendered directly through epgGetSuccess with no network call; otherwise page 0 is
     * requested.
     */
    private void initView() {
        LogsOut.v(TAG, "显示界面");
        if (iLiveEpgList != null) {
            binding.setMyPlayingProgram(iLiveEpgList.iGetEpgListCurrLive());
            binding.setMyShowingProgram(iLiveEpgList.iGetEpgListCurrLive());
            binding.setProgramList(iLiveEpgList.iGetEpgListLiveList());

            if (iLiveEpgList.iGetEpgListEpgInfo() != null){
                binding.setEpgInfo(iLiveEpgList.iGetEpgListEpgInfo());
                epgGetSuccess(binding.getEpgInfo());
            }else{
                startEpgGet(0);
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // initView runs first so the binding already holds data when the listeners attach.
        initView();
        initListener();
    }

    public static FragmentEpgList newInstance() {
        return new FragmentEpgList();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult()," + "requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // The binding is created here and reused by every handler; the other methods assume
        // onCreateView has already run.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_epglist, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Closes any open MyTipsDialog when the fragment is paused.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // This branch only logs; visibility does not start any loading here.
        if ((isAdded()) && (isVisibleToUser)) {
            LogsOut.i(TAG, "loadChannel- start");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // Runs on every start: a transparent background, no dimming and a full-screen window; it
        // assumes getDialog() is non-null.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 去掉黑色背景
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }
    }

    /**
     * 开始获取epg数据
     */
    public void startEpgGet(int epgPage) {
        // Guide requests start here; each caller in this class passes page 0.
        LogsOut.v(TAG, "开始获取epg数据：" + epgPage);
        // Blanks the slots and list before the request so the previous channel's guide is not
        // shown. EpgInfo, the page index and the max page are kept, but the pager then does
        // nothing because setEpgList sees a null list.
        binding.setCurrShowingEpgProgram(null);
        binding.setMyEpgDate1(null);
        binding.setMyEpgDate2(null);
        binding.setMyEpgDate3(null);
        binding.setMyEpgDate4(null);
        binding.setEpgDataList(null);
        if (httpPostEpgGet != null) {
            httpPostEpgGet.clear();
        }
        Live live = binding.getMyShowingProgram();
        // A channel with isEpg() false gets no request, so its guide stays blank.
        if (live != null && live.isEpg()) {
            httpPostEpgGet = new HttpPostEpgGet(getContext(), new EpgGetHandler(this), live);
            httpPostEpgGet.toEpgGetForPostV4(epgPage);
        }
    }

    /**
     * 获取epg成功
     */
    @Override
    public void epgGetSuccess(EpgInfo epgInfo) {
        LogsOut.v(TAG, "获取epg成功");
        // Stored even when null; a null epgInfo leaves the slots cleared.
        binding.setEpgInfo(epgInfo);
        if (epgInfo != null) {
            EpgData currEpg = SeparateS1Product.getCurrEpgData(epgInfo);
            binding.setCurrShowingEpgProgram(currEpg);
            List<EpgData> epgDatas = SeparateS1Product.getEpgDataList(epgInfo);
            binding.setEpgDataList(epgDatas);
            if (!ListUtil.isEmpty(epgDatas)) {
                // Rounds the page count up: 10 entries give 10 / 4 = 2 with remainder 2, so 3
                // pages.
                int page = epgDatas.size() / pageEpgNum;
                int mod = epgDatas.size() % pageEpgNum;
                if (mod != 0) {
                    page = page + 1;
                }
                binding.setMaxEpgPage(page);
                int indexEpg = 0;
                // Finds the current programme by comparing time_date strings. If nothing matches,
                // index 0 is kept and the first page opens; a match at entry 9 opens page 9 / 4 =
                // 2.
                for (int i = 0; i < epgDatas.size(); i++) {
                    if (currEpg != null && currEpg.getTime_date() != null && epgDatas.get(i) != null && StringUtils.equals(currEpg.getTime_date(), epgDatas.get(i).getTime_date())) {
                        indexEpg = i;
                        break;
                    }
                }
                int indexEpgPageLocal = indexEpg / pageEpgNum;
                // setEpgList stores the same index again, so the pager reads it either way.
                binding.setIndexEpgPage(indexEpgPageLocal);
                setEpgList(indexEpgPageLocal);
            }
        }
    }

    /**
     * 获取epg时的网络异常
     */
    @Override
    public void networkError() {
        LogsOut.v(TAG, "获取epg网络异常");
    }

    /**
     * 获取epg失败
     */
    @Override
    public void epgGetFail(int mark, int code) {
        // Only logged; the slots stay blank from startEpgGet and the pager keeps its old index.
        LogsOut.v(TAG, "获取epg失败");
    }

    /**
     * Fills the four slot bindings from one page of the bound list; the pager, epgGetSuccess and
     * the page buttons all go through it.
     */
    private void setEpgList(int page) {
        LogsOut.v(TAG, "设置epg列表数据");
        List<EpgData> epgDatas = binding.getEpgDataList();
        // A negative page or an unbound list leaves the current slots as they are.
        if (page > -1 && epgDatas != null) {
            // Past the end, the window shifts back to the last four entries. With 10 entries, page
            // 3 gives 12, then 10 - 4 = 6, so entries 6 to 9 are shown while the stored index
            // stays 3.
            int index = page * 4;
            if (index >= epgDatas.size()) {
                index = epgDatas.size() - 4;
            }
            // Lists shorter than four would give a negative start, so it is raised to 0.
            if (index < 0) {
                index = 0;
            }
            int maxIndex = index + 4;
            if (maxIndex > epgDatas.size()) {
                maxIndex = epgDatas.size();
            }
            // Narrows to a view of at most four entries from the bound list.
            epgDatas = epgDatas.subList(index, maxIndex);
            // The requested page is stored even when the window was shifted, so Previous counts
            // down from it: page 3 in the 10-entry example goes to page 2, which shows entries 8
            // and 9.
            binding.setIndexEpgPage(page);
            switch (epgDatas.size()) {
                // A full page fills every slot and returns early; shorter pages fall through to
                // the line after the switch, which blanks the fourth slot.
                case 4:
                    binding.setMyEpgDate1(epgDatas.get(0));
                    binding.setMyEpgDate2(epgDatas.get(1));
                    binding.setMyEpgDate3(epgDatas.get(2));
                    binding.setMyEpgDate4(epgDatas.get(3));
                    return;
                case 3:
                    binding.setMyEpgDate1(epgDatas.get(0));
                    binding.setMyEpgDate2(epgDatas.get(1));
                    binding.setMyEpgDate3(epgDatas.get(2));
                    break;
                case 2:
                    binding.setMyEpgDate1(epgDatas.get(0));
                    binding.setMyEpgDate2(epgDatas.get(1));
                    binding.setMyEpgDate3(null);
                    break;
                case 1:
                    binding.setMyEpgDate1(epgDatas.get(0));
                    binding.setMyEpgDate2(null);
                    binding.setMyEpgDate3(null);
                    break;
                case 0:
                    binding.setMyEpgDate1(null);
                    binding.setMyEpgDate2(null);
                    binding.setMyEpgDate3(null);
                    break;
                // The sublist never holds more than four entries, so this branch leaves the slots
                // untouched.
                default:
                    return;
            }
            binding.setMyEpgDate4(null);
        }

    }

    /**
     * An entry for which SeparateS1Product.isPlaybackEpgDate is true goes to the host with the
     * list, channel and EpgInfo, is marked as playing, and closes the dialog. Any other entry
     * becomes the focused programme, and its description opens when it is non-null.
     */
    public void clickItemEpgTime(EpgData epgData) {
        LogsOut.i(TAG, "点击了某个epg节目");
        if (SeparateS1Product.isPlaybackEpgDate(epgData)) {
            if (iLiveEpgList != null)
                iLiveEpgList.iClickEpgListLiveEpgList(epgData, binding.getProgramList(), binding.getMyShowingProgram(), binding.getEpgInfo());
            binding.setCurrPlayingEpgProgram(epgData);
            dismiss();
        } else {
            binding.setCurrShowingEpgProgram(epgData);
            if (epgData!=null){
                ((BaseActivity) getActivity()).showLoginSelfDialog(0, this.getString(R.string.epg), epgData.getDesc(), "", 0);
            }
        }
    }

}
