/*
 * Shows the live-TV overlay as a full-screen dialog: categories, their channels, a selected
 * channel's guide by date and time, search, favourites, history and subscriptions. Data comes from
 * the ILiveOkList delegate or, without one, from SeparateS1Product and the saved "live_keep"
 * title, and choices go back through the delegates, the host BaseActivity dialogs and DB_DAO.
 * currSelectLive and the binding fields hold the state the handlers share, and guide replies
 * arrive through the IEpgGet callbacks. An inactivity timer restarted by keys and touches closes
 * the dialog, and a one-second timer fetches titles for rows left visible after scrolling.
 */
package com.zaltatro.efile.activitys.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.activitys.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgGet;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveMainOklistBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentOkList extends DialogFragment implements IDialogListener, IEpgGet, DtvMsgWhat {
    private static final String TAG =  "FragmentOkList";
    private DialogLiveMainOklistBinding binding;
    /**
     * Debounce timer for scrolling. Each scroll event replaces it, so programme titles for the
     * visible rows are fetched only once the list has been still for the given seconds.
     */
    CountDownTimer countDownTimer;
    /**
     * Inactivity timer that closes the dialog. Every key press and every touch on the lists and
     * most buttons restarts it, and opening a select or unlock dialog stops it.
     */
    CountDownTimer oklistDownTimer;
    ILiveOkList iLiveOkList;//ok键代理
    ILiveInforbar iLiveInforbar;//  直播信息代理
    /**
     * Updated by setUserVisibleHint and read only in onResume, together with isAdded.
     */
    private boolean isVisibleToUser = true;
    /**
     * Channel last selected or clicked in the channel list. The menu key, the right key,
     * startEpgGet and epgGetSuccess all read it, and it stays null until the list reports a
     * selection.
     */
    private Live currSelectLive = null;//当前选中的直播节目


    /**
     * Set when the right key opens a guide so that the next list key event, normally the release
     * of that same key, skips the reset that would hide the guide again.
     */
    private boolean isSelectedLive = false;//是否已按右键打开了EPG

    /**
     * Leaves both delegates null, so initView falls back to initLiveData and the actions that need
     * ILiveOkList or ILiveInforbar do nothing.
     */
    public FragmentOkList(){

    }
    public FragmentOkList(ILiveOkList iLiveOkList) {
        this.iLiveOkList = iLiveOkList;
    }
    /**
     * Only this constructor supplies ILiveInforbar, which the picture-in-picture, record and audio
     * buttons need.
     */
    public FragmentOkList(ILiveOkList iLiveOkList, ILiveInforbar iLiveInforbar) {
        this.iLiveOkList = iLiveOkList;
        this.iLiveInforbar = iLiveInforbar;
    }

    /**
     * Inflates the data-binding layout and installs the dialog key listener. The binding fields
     * are filled and the view listeners wired later, in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_live_main_oklist, container, false);

        View view = binding.getRoot();

        // The key listener is set on the dialog itself, so it sees each key before the focused
        // list does and can leave it to the list by returning false.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogsOut.v(TAG,  "按键事件()");
                // Runs for every key, down or up, so any remote-control activity keeps the dialog
                // open for another full timeout.
                startOkListDownTimer();
                if (keyCode == KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
                    LogsOut.v(TAG,  "按键事件()-退出全屏播放");
                    // Within 3800 ms of the time passed to setShowTime, back leaves full-screen
                    // live playback for home; shown at t and back pressed at t+2000 ms gives 2000
                    // < 3800. Later presses return false, so the dialog's default back handling
                    // applies. With show_time still 0 the difference is the whole epoch time, so
                    // this branch is never taken.
                    if (System.currentTimeMillis()-show_time<3800){
                        dismiss();
                        if (iLiveOkList!=null)iLiveOkList.iGoToHome();//退出直播全屏到主页面
                        return true;
                    }
                }else  if (event.getAction() ==KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_0:
                        case KeyEvent.KEYCODE_1:
                        case KeyEvent.KEYCODE_2:
                        case KeyEvent.KEYCODE_3:
                        case KeyEvent.KEYCODE_4:
                        case KeyEvent.KEYCODE_5:
                        case KeyEvent.KEYCODE_6:
                        case KeyEvent.KEYCODE_7:
                        case KeyEvent.KEYCODE_8:
                        case KeyEvent.KEYCODE_9:
                            if (iLiveOkList!=null){
                                // Key codes 0 to 9 are consecutive, so subtracting KEYCODE_0
                                // yields the digit; KEYCODE_7 minus KEYCODE_0 gives 7. The event
                                // still returns false.
                                iLiveOkList.iOkListKeyNum(keyCode-KeyEvent.KEYCODE_0);
                            }
                            break;
                        default:
                    }
                }
                return false;
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG,  "onActivityCreated");
        // initView has to run before the listeners so the lists already hold data, and the timer
        // is started afterwards so an untouched dialog still closes.
        initView();//初始化界面

        initListener();//初始化监听事件
        initTouchListenter();//初始化触摸

        startOkListDownTimer();

        // A touch that reaches the window's decor view, instead of being consumed by a list or
        // button inside it, closes the dialog; returning false lets the event carry on.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG,  "触摸事件");
                dismiss();
                return false;
            }
        });
    }

    /**
     * With a delegate, fills the binding from it: its category list, current category and current
     * live, plus a fresh list of that category's channels taken from favourites, history or the
     * category and sorted by its saved order. Without a delegate, initLiveData chooses the data. A
     * null delegate category leaves the channel list empty.
     */
    private void initView() {
        LogsOut.v(TAG,  "显示界面");
        binding.setIsShowCategoryList(true);//分组列表显示
        binding.setIsShowChannelList(true);//节目列表显示

        if (iLiveOkList!=null){
            binding.setHomeCateList(iLiveOkList.iGetOkListLiveCategoryList());
            binding.setCurrHomeCategory(iLiveOkList.iGetOkListLiveCategory());
            binding.setCurrHomeProgram(iLiveOkList.iGetOkListLive());
            // A new list is filled so that the in-place sort below reorders this list and not the
            // one the source returned.
            List<Live> lives =new ArrayList<>();
            LogsOut.v(TAG,  "iLiveOkList.iGetOkListLiveCategory()   "+iLiveOkList.iGetOkListLiveCategory());
            if (iLiveOkList.iGetOkListLiveCategory()!=null) {
                int categoryid = iLiveOkList.iGetOkListLiveCategory().getId();
                if (categoryid == Category.INDEX_CATEGORY_FAV)//喜爱分组
                    lives.addAll(SeparateS1Product.getFavList());
                else if (categoryid == Category.INDEX_CATEGORY_HIS)
                    lives.addAll(SeparateS1Product.getHisList());
                else
                    lives.addAll(SeparateS1Product.getLiveListByCategory(iLiveOkList.iGetOkListLiveCategory().getId()));
                initLiveListSort(categoryid, lives);
            }

            binding.setHomeProgramList(lives);
        }else initLiveData();


    }

    /**
     * Restores the channel last played by its title: the first case-insensitive title match across
     * all categories wins, and that category's channels are shown sorted by its saved order. If
     * nothing matches, or no title was saved, the first category and its first channel are shown.
     * Returns with nothing bound when the channel JSON has not been loaded.
     */
    private void initLiveData() {
        LogsOut.v(TAG,  "显示数据");
        if (SeparateS1Product.getmJsonData()==null)return;

        // The "live_keep" preference holds a channel title, not an id, so two channels with the
        // same title resolve to whichever is found first.
        String lastliveName= MySharedPreferences.getString(getContext(),"live_keep",null);
        if (lastliveName!=null) {//上次保存过直播节目
            JsonLiveAll liveAll = SeparateS1Product.getmJsonData();
            if (liveAll != null) {
                List<Categorys> liveList = liveAll.getList();//直播分组列表
                if (!ListUtil.isEmpty(liveList)) {
                    for (Categorys categorys : liveList) {//所有分组
                        List<Live> livesList = categorys.getList();//直播节目列表
                        if (!ListUtil.isEmpty(livesList)) {
                            for (Live live : livesList) {//所有节目
                                if (StringUtils.equalsIgnoreCase(live.getTitle(),lastliveName)){
                                    LogsOut.v(TAG,  "找到了同一节目:"+lastliveName);
                                    // The category's list is copied before sorting so the order
                                    // inside the loaded JSON data stays unchanged.
                                    List<Live> liveLists=new ArrayList<>();
                                    liveLists.addAll(livesList);
                                    // Same key and values as initLiveListSort: "sort" plus the
                                    // category id, 0 for A to Z, 1 for Z to A, and any other value
                                    // keeps the loaded order.
                                    int sortType=MySharedPreferences.getIntValue(MyApplication.context(),"sort"+categorys.getId(),0);
                                    if (sortType == 0)//正序
                                        new SortUtils().sortLiveListAZ(liveLists);
                                    else if (sortType == 1)//反序
                                        new SortUtils().sortLiveListZA(liveLists);
                                    binding.setHomeProgramList(liveLists);
                                    binding.setCurrHomeProgram(live);
                                    List<Category> categoryList=SeparateS1Product.getAllLiveCategoryList();
                                    binding.setHomeCateList(categoryList);
                                    binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(categorys.getId()));
                                    return;
                                }
                            }
                        }
                    }
                }
                //还没有找到
                if (binding.getCurrHomeProgram()==null){

                    // Reached when the saved title no longer exists: the first category's first
                    // channel is shown and its title saved as the new "live_keep", so the next
                    // opening finds it directly.
                    List<Category> categoryList=SeparateS1Product.getAllLiveCategoryList();
                    binding.setHomeCateList(categoryList);
                    if (!ListUtil.isEmpty(categoryList)) {
                        LogsOut.v(TAG,  "显示数据,分组长度："+categoryList.size());
                        Category category = categoryList.get(0);
                        binding.setCurrHomeCategory(category);
                        List<Live> lives = SeparateS1Product.getLiveListByCategory(category.getId());
                        binding.setHomeProgramList(lives);
                        if (!ListUtil.isEmpty(lives)) {
                            LogsOut.v(TAG,  "显示数据,节目长度："+lives.size());
                            binding.setCurrHomeProgram(lives.get(0));
                            MySharedPreferences.saveString(getContext(), "live_keep",lives.get(0).getTitle());
                        }
                    }
                }

            }
        }else{
            // No title has been saved yet, so the first category and channel are shown; unlike the
            // branch above, nothing is written to preferences here.
            List<Category> categoryList=SeparateS1Product.getAllLiveCategoryList();
            binding.setHomeCateList(categoryList);
            if (!ListUtil.isEmpty(categoryList)) {
                LogsOut.v(TAG,  "显示数据,分组长度："+categoryList.size());
                Category category = categoryList.get(0);
                binding.setCurrHomeCategory(category);
                List<Live> lives = SeparateS1Product.getLiveListByCategory(category.getId());
                binding.setHomeProgramList(lives);
                if (!ListUtil.isEmpty(lives)) {
                    LogsOut.v(TAG,  "显示数据,节目长度："+lives.size());
                    binding.setCurrHomeProgram(lives.get(0));
                }
            }
        }


    }

    /**
     * Sorts lives in place by the order saved for the category. The default 0 means a category
     * never sorted comes out A to Z, while the -1 written by the default menu option matches
     * neither branch and keeps the source order. With "sort5" saved as 1, category 5 comes out Z
     * to A.
     */
    private void initLiveListSort(int categoryid,List<Live> lives) {
        int sortIndex= MySharedPreferences.getIntValue(MyApplication.context(),"sort"+categoryid,0);
        LogsOut.v(TAG,"根据分组id获取节目列表sortindex = "+sortIndex);
        if (sortIndex== 0)//正序
            new SortUtils().sortLiveListAZ(lives);
        else if (sortIndex==1)//反序
            new SortUtils().sortLiveListZA(lives);
    }

    private void initListener() {
        LogsOut.v(TAG,  "初始化事件");
        binding.categoryListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category category = (Category) parent.getItemAtPosition(position);
                LogsOut.v(TAG,  "点击了分类列表:"+category);
                if (category!=null) {
                    Category categorycurr=binding.getCurrHomeCategory();
                    // Categories of level 18 or more ask for the unlock code unless they are
                    // already the current one, compared as the same object. Type 12 comes back in
                    // iUnlockSuccess, which performs the switch; the timer is stopped so the
                    // overlay stays open while the code is entered.
                    if (category.getLevel()>=18 && categorycurr!=category){
                        ((BaseActivity) getActivity()).showUnlockDialog(12, FragmentOkList.this,category);
                        stopOkListDownTimer();
                        return;
                    }

                    // Switching category always returns to the plain channel view, hiding search,
                    // guide and subscriptions and dropping any guide being shown.
                    binding.setIsShowChannelList(true);//节目列表显示
                    binding.setIsShowSearchView(false);//搜索隐藏
                    binding.setIsShowEpgList(false);//EPG列表隐藏
                    binding.setIsShowSubList(false);//预约列表隐藏
                    binding.setCurrEpgInfo(null);//清空EPG信息

                    binding.setCurrHomeCategory(category);

                    // The category's list is bound as returned, without applying its saved sort
                    // order.
                    List<Live> lives = SeparateS1Product.getLiveListByCategory(category.getId());

                    binding.setHomeProgramList(lives);
                }
            }
        });

        binding.channelListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG,  "选择事件："+position);
                binding.setIsShowEpgList(false);//EPG列表隐藏
                // Selection follows the D-pad; the guide is hidden first, so moving to another
                // channel closes the previous channel's guide as currSelectLive changes.
                currSelectLive= (Live) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        binding.channelListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG,  "点击了节目列表");
                binding.setIsShowEpgList(false);//EPG列表隐藏
                currSelectLive= (Live) parent.getItemAtPosition(position);
                // Hands the clicked live to the delegate together with the category list, current
                // category and channel list, then closes the overlay; without a delegate only
                // currSelectLive changes.
                if (iLiveOkList!=null){
                    iLiveOkList.iClickOkListLive(currSelectLive,binding.getHomeCateList(),binding.getCurrHomeCategory(),binding.getHomeProgramList());
                    dismiss();
                }
            }
        });


        //长按事件
        binding.channelListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                binding.setIsShowEpgList(false);//EPG列表隐藏
                // Opens the host's select menu, type 0, for the pressed live, and the choice
                // returns in iSelectDialog. Returning true consumes the press so no item click
                // follows.
                Live live= (Live) parent.getItemAtPosition(position);
                LogsOut.v(TAG,  "长按事件");
                ((IJKPlayerS1Activity)getActivity()).showSelectDialog(0, FragmentOkList.this,live);
                stopOkListDownTimer();
                return true;
            }
        });

        //按键事件
        binding.channelListListview.setCustomKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                LogsOut.v(TAG,  "直播节目的按键事件");
                // Every key on the list hides the guide and shows the categories again, except
                // once after the right key opened the guide, when only the flag is cleared.
                if (!isSelectedLive){
                    binding.setIsShowEpgList(false);//EPG列表隐藏
                    binding.setIsShowCategoryList(true);//分组列表显示
                }else isSelectedLive=false;
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // The menu key acts on release and opens the same select menu as a long press,
                    // for the currently selected channel; with nothing selected it does nothing.
                    if (i == KeyEvent.KEYCODE_MENU) {//菜单键
                        if (currSelectLive==null)return false;
                        LogsOut.v(TAG,"选择的实体:"+currSelectLive);
                        ((IJKPlayerS1Activity)getActivity()).showSelectDialog(0, FragmentOkList.this,currSelectLive);
                        stopOkListDownTimer();

                    }
                }else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // The right key, on press, opens the selected channel's guide; channels
                    // without guide data return false so the key is handled normally.
                    if (i == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (currSelectLive == null || !currSelectLive.isEpg()) {
                            LogsOut.v(TAG,"没有epg:"+currSelectLive);
                            return false;
                        }
                        isSelectedLive=true;
                        // Cached guide data is reused when it belongs to today, checked with the
                        // current time in seconds; otherwise a fresh request starts at guide
                        // server index 0.
                        if (currSelectLive.getEpgInfo()!=null && currSelectLive.isSameDay((int)(System.currentTimeMillis()/1000))) {//是同一天的
                            epgGetSuccess(currSelectLive.getEpgInfo());
                        } else {
                            startEpgGet(0);
                        }
                    }

                }
                return false;
            }
        });

        binding.channelListListview.setCustomScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogsOut.v(TAG,  "onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogsOut.v(TAG,  "onScroll:" +firstVisibleItem+";"+visibleItemCount+";"+totalItemCount);

                List<Live> lives =binding.getHomeProgramList();
                // A fetch is scheduled only when every visible position exists in the list: with
                // firstVisibleItem 4 and visibleItemCount 6 the list must hold at least 10
                // entries, indexes 4 to 9.
                if (ListUtil.isEmpty(lives))return;
                //获取epg
                if (lives.size()<firstVisibleItem+visibleItemCount)
                    return;
                // Each scroll callback restarts the one-second timer, so titles are fetched once,
                // for the rows still visible when scrolling stops.
                startCountDownTimer(lives,firstVisibleItem,visibleItemCount,1/**秒后下载数据*/);
            }
        });

        //历史播放
        binding.btHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG,  "点击了历史");
                binding.setIsShowCategoryList(true);//分组列表显示
                binding.setIsShowChannelList(true);//节目列表显示
                binding.setIsShowSearchView(false);//搜索隐藏
                binding.setIsShowEpgList(false);//EPG列表隐藏
                binding.setIsShowSubList(false);//预约列表隐藏
                binding.setCurrEpgInfo(null);//清空EPG信息

                // History is shown in the order the source returns, without a saved sort.
                binding.setHomeProgramList(SeparateS1Product.getHisList());

                // History has no category of its own, so one is built with INDEX_CATEGORY_HIS as
                // its id; the default sort option and initView recognise that id and reload
                // history rather than a normal category.
                Category currcate=new Category();
                currcate.setTitle(getResources().getString(R.string.textview_history));
                currcate.setId(Category.INDEX_CATEGORY_HIS);
                currcate.setIndexCategory(Category.INDEX_CATEGORY_HIS);
                binding.setCurrHomeCategory(currcate);
            }
        });

        //喜爱列表
        binding.btFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG,  "点击了喜好");
                binding.setIsShowCategoryList(true);//分组列表显示
                binding.setIsShowChannelList(true);//节目列表显示
                binding.setIsShowSearchView(false);//搜索隐藏
                binding.setIsShowEpgList(false);//EPG列表隐藏
                binding.setIsShowSubList(false);//预约列表隐藏
                binding.setCurrEpgInfo(null);//清空EPG信息
                List<Live> lives=SeparateS1Product.getFavList();
                // Favourites are sorted by the order saved under their own index id, as initView
                // does for them.
                initLiveListSort(Category.INDEX_CATEGORY_FAV,lives);
                binding.setHomeProgramList(lives);

                Category currcate=new Category();
                currcate.setTitle(getResources().getString(R.string.favorite_list));
                currcate.setId(Category.INDEX_CATEGORY_FAV);
                currcate.setIndexCategory(Category.INDEX_CATEGORY_FAV);
                binding.setCurrHomeCategory(currcate);
            }
        });

        //画中画
        binding.btPip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // iLiveInforbar is checked for null. It is set only by the two-argument
                // constructor.
                if (iLiveInforbar!=null)iLiveInforbar.iInforbarShowPipSelect();
            }
        });

        //录制
        binding.btRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like picture-in-picture, record and audio switching need the ILiveInforbar
                // delegate and do nothing without it.
                if (iLiveInforbar!=null)iLiveInforbar.iInforbarOnClickRecord();
            }
        });

        //搜索
        binding.tvCategorySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG  ,  "点击了搜索'");

                // Opening search resets the query, switches the header to the search title and
                // lists the results for an empty query.
                binding.setIsShowCategoryList(true);//分组列表显示
                binding.setIsShowChannelList(true);//节目列表显示
                binding.setIsShowSearchView(true);//搜索显示
                binding.setIsShowEpgList(false);//EPG列表隐藏
                binding.setIsShowSubList(false);//预约列表隐藏
                binding.setCurrEpgInfo(null);//清空EPG信息
                binding.channellistLayoutChanneltypeTxt.setText(R.string.textview_search);
                binding.searchTvValue.setText("");

                binding.setHomeProgramList(SeparateS1Product.searchLiveList(""));
            }
        });

        //预约
        binding.tvCategorySubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG  ,  "点击了预约");
                binding.setIsShowCategoryList(true);//分组列表显示
                // The subscription view replaces the channel list with the guide panel and
                // subscription list, starting on today's date with no channel guide chosen.
                binding.setIsShowChannelList(false);//节目列表隐藏
                binding.setIsShowSearchView(false);//搜索隐藏
                binding.setIsShowEpgList(true);//EPG列表显示
                binding.setIsShowSubList(true);//预约列表显示
                binding.setCurrEpgInfo(null);//清空EPG信息

                binding.setCurrEpgDate(TimeUtils.getCurrDate());
            }
        });

        binding.searchGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int id, long position) {
                LogsOut.v(TAG  ,  "搜索事件");
                // The on-screen key grid appends the clicked item's text to the query, and the
                // channel list is searched again after each change.
                String str=""+binding.searchTvValue.getText();
                str=str+ parent.getItemAtPosition(id);
                binding.searchTvValue.setText(str);

                binding.setHomeProgramList(SeparateS1Product.searchLiveList(str));
            }
        });

        //删除
        binding.searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG  ,  "删除按钮");
                String str=""+binding.searchTvValue.getText();
                // Removes the last character; an empty query is left alone, since substring with
                // an end of -1 would throw.
                if (str.length()<=0)return;
                str=str.substring(0,str.length()-1);
                binding.searchTvValue.setText(str);

                binding.setHomeProgramList(SeparateS1Product.searchLiveList(str));
            }
        });

        //清除
        binding.searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG  ,  "清除按钮");
                binding.searchTvValue.setText("");


                binding.setHomeProgramList(SeparateS1Product.searchLiveList(""));
            }
        });

        //空格
        binding.searchSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A space is appended and searched like any other character.
                String str=""+binding.searchTvValue.getText()+" ";
                binding.searchTvValue.setText(str);

                binding.setHomeProgramList(SeparateS1Product.searchLiveList(str));
            }
        });

        //锁定
        binding.btLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG  ,  "节目锁功能");
                ((BaseActivity)getActivity()).showUnlockDialog(6, FragmentOkList.this,null);
                // Managing locked channels needs the unlock code first, type 6, after which
                // iUnlockSuccess opens the locked-channel screen; the timer is stopped so the
                // overlay waits for the code.
                stopOkListDownTimer();

            }
        });
        //隐藏
        binding.btSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG  ,  "隐藏功能");
                ((BaseActivity)getActivity()).showUnlockDialog(5, FragmentOkList.this,null);
                // Same flow for the hidden-channel screen, with unlock type 5.
                stopOkListDownTimer();
            }
        });
        //赛事
        binding.btFixture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG  ,  "赛事功能");
                // Routes to the match screen by its ARouter path; the overlay itself stays open.
                ARouter.getInstance().build("/jtv/match").navigation(getContext());
            }
        });

        binding.btAudioswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iLiveInforbar!=null)iLiveInforbar.iInforbarShowAudios();
            }
        });
        //休眠
        binding.btSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)getActivity()).startSleepActivity();
            }
        });

        //epg日期列表item选择事件
        binding.epgdateListListview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG,  "epg日期的选择事件:"+position);
                // Moving over a date in the guide shows that date's programmes, the same as
                // clicking it below; null entries are ignored.
                EpgData epgData=(EpgData) parent.getItemAtPosition(position);
                if (epgData==null)return;
                binding.setCurrEpgDate(epgData.getTime_date());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //epg日期列表item点击事件
        binding.epgdateListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG,  "epg日期的点击事件");
                EpgData epgData=(EpgData) parent.getItemAtPosition(position);
                if (epgData==null)return;
                binding.setCurrEpgDate(epgData.getTime_date());
            }
        });

        binding.epgtimeListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG,  "epg时间的点击事件");

                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                // Entries without a live id cannot be mapped back to a channel, so they are
                // ignored.
                if (epgData==null||StringUtils.isTrimEmpty(epgData.getLiveId()))
                    return;
                Live live = SeparateS1Product.getLiveByLiveId(epgData.getLiveId());
                // For channels with catch-up, a programme that has already started is played back
                // and a future one toggles its subscription. Times are compared in seconds: a
                // start of now minus 600 plays back, now plus 600 subscribes or unsubscribes.
                if (live!=null&&live.getBack()){//回看操作
                    if (epgData.getStart()<(System.currentTimeMillis()/1000)){
                        startPlayback(epgData);
                    }else {
                        // The subscription is toggled both on the entry and in the database, and
                        // AppointmentService is started afterwards in both cases.
                        if (epgData.getIsSub()){
                            epgData.setIsSub(false);
                            DB_DAO.getInstance(getContext()).deleteSubtime(epgData);
                        }else{
                            epgData.setIsSub(true);
                            DB_DAO.getInstance(getContext()).addSub(epgData);
                        }
                        getActivity().startService(new Intent(getContext(), AppointmentService.class));
                    }
                }else{//预约
                    // Channels without catch-up only allow subscribing to programmes that start
                    // later; clicks on programmes already started do nothing.
                    if (epgData.getStart()>(System.currentTimeMillis()/1000)){
                        if (epgData.getIsSub()){
                            epgData.setIsSub(false);
                            DB_DAO.getInstance(getContext()).deleteSubtime(epgData);
                        }else{
                            epgData.setIsSub(true);
                            DB_DAO.getInstance(getContext()).addSub(epgData);
                        }
                        getActivity().startService(new Intent(getContext(), AppointmentService.class));
                    }
                }

            }
        });

        //epg时间的长按事件
        binding.epgtimeListListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG,  "epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                // A long press shows the programme description in the host's dialog; returning
                // true consumes it so the item click does not toggle a subscription as well.
                if (epgData!=null){
                    ((BaseActivity)getActivity()).showLoginSelfDialog(0,getString(R.string.epg),epgData.getDesc(),"",0);
                }
                return true;
            }
        });


    }

    /**
     * 开始播放回看
     * @param epgData
     */
    private void  startPlayback(EpgData epgData){
        LogsOut.v(TAG,  "开始播放回看:"+epgData);
        // Catch-up goes through the delegate, so without one the click does nothing.
        if (iLiveOkList!=null){
            // the programme belongs to the channel whose guide is shown, not to the one playing
            iLiveOkList.iClickOkListEpgdata(epgData,binding.getHomeProgramList(),currSelectLive,binding.getCurrEpgInfo());
        }

    }
    //显示时间，用于判断按返回键时是否退出到主页面
    private long show_time=0;
    /**
     * Takes an epoch time in milliseconds, compared with System.currentTimeMillis by the back key
     * (3800 ms) and by onStart (3000 ms). It has to be set before the dialog starts for those
     * windows to apply.
     */
    public void setShowTime(long show_time){
        this.show_time=show_time;




    }

    /**
     * 初始化触摸事件
     */
    private void initTouchListenter() {
        // Touch listeners on the lists and several buttons restart the inactivity timer and return
        // false, so the touched view still handles the event as usual.
        LogsOut.v(TAG,  "初始化触摸事件");
        binding.categoryListListview .setOnTouchListener((View view, MotionEvent event) -> {
            LogsOut.v(TAG,  "分组的触摸事件");
            startOkListDownTimer();
            return false;
        });

        binding.channelListListview .setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            LogsOut.v(TAG,  "节目的触摸事件");
                startOkListDownTimer();
                return false;
            }
        });

        binding.epgdateListListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG,  "epg日期的触摸事件");
                startOkListDownTimer();
                return false;
            }
        });

        binding.epgtimeListListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG,  "epg时间的触摸事件");
                startOkListDownTimer();
                return false;
            }
        });

        binding.searchGv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG,  "epg时间的触摸事件");
                startOkListDownTimer();
                return false;
            }
        });

        binding.btLock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG,  "锁定按钮的触摸事件");
                startOkListDownTimer();
                return false;
            }
        });
        binding.btFixture.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG,  "隐藏按钮的触摸事件");
                startOkListDownTimer();
                return false;
            }
        });
        binding.btSkip.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogsOut.v(TAG,  "隐藏按钮的触摸事件");
                startOkListDownTimer();
                return false;
            }
        });
    }

    /**
     * Reports whether the host activity has its select or unlock dialog open; a missing activity
     * counts as no dialog.
     */
    private boolean isShowDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null && (activity.isSelectDialogShowing() || activity.isShowingUnlockDialog())) {

            return true;
        }
        return false;
    }

    /**
     * 开始计时器
     */
    private void startOkListDownTimer() {
        // The previous countdown is cancelled first so only one runs at a time.
        stopOkListDownTimer();
        int sec = 10;
        // 10 times 2000 gives 20000 ms, a 20-second timeout with a one-second tick that only logs.
        int time = sec * 2000;

        oklistDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.v(TAG,  "onTick()-oklist");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG,  "onFinish()-oklist");
                // The overlay is not closed while a select or unlock dialog is open over it; any
                // exception from dismiss is caught and printed.
                if (!isShowDialog()){
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cancel();

            }
        };
        oklistDownTimer.start();
    }

    /**
     * 停止计时器
     */
    private void stopOkListDownTimer() {
        LogsOut.v(TAG,  "停止计时器");
        if (oklistDownTimer != null) oklistDownTimer.cancel();

    }



    /**
     * The guide request in flight for the selected channel; each new request clears the previous
     * one first.
     */
    private HttpPostEpgGet httpPostEpgGet;
    //执行epg获取
    public void startEpgGet(int index) {
        // Fetches the selected channel's guide from the server at index, with replies arriving in
        // epgGetSuccess or epgGetFail through EpgGetHandler. The guide panel replaces the category
        // list and is emptied first, so a channel without guide data leaves an empty panel.
        // epgGetFail calls this again with the next index.
        LogsOut.v(TAG,  "开始获取epg数据："+index);
        binding.setCurrEpgInfo(null);
        binding.setCurrEpgDate(null);

        binding.setIsShowCategoryList(false);
        binding.setIsShowEpgList(true);


        if (httpPostEpgGet!=null)httpPostEpgGet.clear();
        if (currSelectLive==null||!currSelectLive.isEpg()){
            LogsOut.v(TAG,  "没有epg数据");
            return;
        }
        httpPostEpgGet = new HttpPostEpgGet(getContext(), new EpgGetHandler(this),currSelectLive);
        httpPostEpgGet.toEpgGetForPostV4(index);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    //显示
    @Override
    public void onStart() {
        // Makes the dialog window transparent and undimmed and sizes it to the full screen from
        // the top-left corner, so the overlay covers the screen without greying what lies behind
        // it.
        super.onStart();
        LogsOut.v(TAG, "onStart："+isVisibleToUser+";isadded="+isAdded()+";isVisible"+isVisible());
        //去掉背景变灰操作
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        //防止高度或者宽度小于原dialog
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP|Gravity.LEFT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(layoutParams);
        // Opened within 3000 ms of setShowTime, the overlay starts on the history list with focus
        // on the history button.
        if (System.currentTimeMillis()-show_time<3000){
            LogsOut.v(TAG,  "准备退出直播全屏");

            binding.btHistory.performClick();
            binding.btHistory.requestFocus();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()"+","+isVisibleToUser);
        LogsOut.v(TAG, "onResume："+isVisibleToUser+";isadded="+isAdded()+";isVisible"+isVisible());
        // Only logs here; the channel data is bound in initView.
        if (isAdded() && isVisibleToUser) {//当前页可见
            LogsOut.i(TAG, "loadChannel- start");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Pausing closes any tip dialog and notifies the delegate through iGoBack.
        MyTipsDialog.dismiss();
        if (iLiveOkList!=null)iLiveOkList.iGoBack();
    }

    //记录可见状态，不可见时关闭提示框
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // The flag is kept for onResume; becoming invisible also closes any tip dialog.
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }
    }


    //隐藏
    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    //销毁视图
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");

        // The auto-close and EPG-title timers are stopped with the view so neither fires after the
        // view is gone.
        stopOkListDownTimer();//包括停止计时器
        stopCountDownTimer();

    }

    //销毁

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");

        // The pending guide request is cleared again when the fragment itself goes away.
        if (httpPostEpgGet!=null)httpPostEpgGet.clear();

    }
    //多选框ok事件
    @Override
    public void iSelectDialog(int dialogtype, Object dialogvalue, Object dialogobj) {
        // Handles the choice from the channel select menu, type 0, by comparing the chosen text
        // with the sort and sort_his string arrays, so the order of those arrays fixes which
        // action each entry triggers. Sort choices rebind the list, favourite, lock and hide
        // entries update the Live and DB_DAO, and picture-in-picture entries go to the delegate.
        // Other dialog types and unmatched texts change nothing.
        LogsOut.v(TAG,  "多选框："+dialogtype+";value="+dialogvalue+";实体："+dialogobj);
        BaseActivity activity = (BaseActivity) getActivity();
        if (dialogtype == 0) {//直播节目显示状态
            String[] str = getResources().getStringArray(R.array.sort);
            String[] strhis = getResources().getStringArray(R.array.sort_his);
            if (ObjectUtils.equals(dialogvalue,str[0])) {//默认
                List<Live> lives=new ArrayList<>();
                int categoryid = binding.getCurrHomeCategory().getId();
                // Default saves -1, which initLiveListSort leaves unsorted, and rebuilds the list
                // from its source so the loaded order returns; favourites and history are
                // recognised by their index ids.
                MySharedPreferences.saveIntValue(getContext(), "sort" + categoryid , -1);
                if (categoryid == Category.INDEX_CATEGORY_FAV)//喜爱分组
                    lives.addAll(SeparateS1Product.getFavList());
                else if (categoryid == Category.INDEX_CATEGORY_HIS)
                    lives.addAll(SeparateS1Product.getHisList());
                else
                    lives.addAll(SeparateS1Product.getLiveListByCategory(categoryid));

                binding.setHomeProgramList(lives);
                return;
            } else if (ObjectUtils.equals( dialogvalue,str[1])) {//从a至z
                // A to Z and Z to A sort the shown list in place and save 0 or 1 under "sort" plus
                // the category id, the values initLiveListSort reads.
                List<Live> lives = binding.getHomeProgramList();
                new SortUtils().sortLiveListAZ(lives);
                binding.setHomeProgramList(lives);
                MySharedPreferences.saveIntValue(getContext(), "sort" + binding.getCurrHomeCategory().getId() , 0);
                return;
            }else if (ObjectUtils.equals( dialogvalue,str[2])) {//从z至a
                List<Live> lives = binding.getHomeProgramList();
                new SortUtils().sortLiveListZA(lives);
                binding.setHomeProgramList(lives);
                MySharedPreferences.saveIntValue(getContext(), "sort" + binding.getCurrHomeCategory().getId(), 1);
                return;
            } else if (ObjectUtils.equals(dialogvalue,str[3])) {//添加至我的最爱
                // Favourite and lock changes set the flag on the Live and store it through DB_DAO,
                // then return without rebinding the list.
                Live livefav = (Live) dialogobj;
                livefav.setIsFav(true);
                DB_DAO.getInstance(getContext()).addFav(livefav);
                return;

            } else if (ObjectUtils.equals(dialogvalue,str[4])) {//移除我的最爱
                Live livefav = (Live) dialogobj;
                livefav.setIsFav(false);
                DB_DAO.getInstance(getContext()).deleteFav(livefav);
                return;
            } else if (ObjectUtils.equals(dialogvalue,str[5])) {//添加到已锁定列表
                Live livefav = (Live) dialogobj;
                livefav.setIsLocked(true);
                DB_DAO.getInstance(getContext()).addLock(livefav);
                return;
            } else if (ObjectUtils.equals(dialogvalue,str[6])) {//从已锁定列表里删除
                // Removing a lock asks for the unlock code first; iUnlockSuccess type 9 performs
                // the removal.
                activity.showUnlockDialog(9, FragmentOkList.this, (Live) dialogobj);
                return;
            } else if (ObjectUtils.equals(dialogvalue,str[7])) {//添加到已隐藏列表
                // Hiding and the two history entries are the only branches that fall through to
                // the rebind at the end.
                Live livefav = (Live) dialogobj;
                livefav.setIsHidden(true);
                DB_DAO.getInstance(getContext()).addHidd(livefav);
            } else if (ObjectUtils.equals(dialogvalue,strhis[0])) {//在轮播历史里删除
                Live livefav = (Live) dialogobj;
                livefav.setIsHidden(true);
                DB_DAO.getInstance(getContext()).deleteHis(livefav);
            } else if (ObjectUtils.equals(dialogvalue,strhis[1])) {//清除时播历史
                Live livefav = (Live) dialogobj;
                livefav.setIsHidden(true);
                DB_DAO.getInstance(getContext()).deleteAllLiveHis();
            } else if (ObjectUtils.equals(dialogvalue,strhis[4])) {//画中画小屏
                if (iLiveOkList!=null)iLiveOkList.iPipSet((Live) dialogobj);
                return;
            } else  if (ObjectUtils.equals(dialogvalue,strhis[5])){//画中画全屏
                if (iLiveOkList!=null)iLiveOkList.iPipFull((Live) dialogobj);
                return;
            } else if (ObjectUtils.equals(dialogvalue,strhis[6])) {//画中画切换
                if (iLiveOkList!=null)iLiveOkList.iPipSwitch((Live) dialogobj);
                return;
            } else if (ObjectUtils.equals(dialogvalue,strhis[7])) {//画中画关闭
                if (iLiveOkList!=null)iLiveOkList.iPipClose((Live) dialogobj);
                return;
            } else
                return;


            // Sets the list the view already holds once more, so the binding draws its items again
            // with their changed flags.
            DialogLiveMainOklistBinding binding = FragmentOkList.this.binding;
            binding.setHomeProgramList(binding.getHomeProgramList());
        }
    }


    //解密框ok事件
    @Override
    public void iUnlockSuccess(int unlocktype, Object dialogvalue) {
        // Continues the action that asked for the unlock code: 9 unlocks a channel, 5 and 6 open
        // the hidden or locked channel screens and close the overlay, and 12 opens the
        // level-restricted category; other types do nothing.
        LogsOut.v(TAG,  "解密框："+unlocktype);
        BaseActivity activity = (BaseActivity) getActivity();
       if (unlocktype == 9) {//解除节目锁
            Live livefav = (Live) dialogvalue;
            livefav.setIsLocked(false);
            DB_DAO.getInstance(getContext()).deleteLock(livefav);
           return;
        } else if (unlocktype == 5) {//隐藏
            // Both screens share the /jtv/skip route; key_skip_type is 1 here and 2 in the lock
            // case, each with its own request code.
            ARouter.getInstance().build("/jtv/skip").withInt("key_skip_type", 1).navigation(getActivity(), 10012);
            dismiss();
            return;
        } else if (unlocktype == 6) {//锁定
            ARouter.getInstance().build("/jtv/skip").withInt("key_skip_type", 2).navigation(getActivity(), 10013);
            dismiss();
            return;
        }else if (unlocktype == 12) {//分组解密成功

           // Mirrors a normal category click once the code is accepted.
           binding.setIsShowChannelList(true);//节目列表显示
           binding.setIsShowSearchView(false);//搜索隐藏
           binding.setIsShowEpgList(false);//EPG列表隐藏
           binding.setIsShowSubList(false);//预约列表隐藏
           binding.setCurrEpgInfo(null);//清空EPG信息
           binding.setCurrHomeCategory((Category) dialogvalue);
           List<Live> lives = SeparateS1Product.getLiveListByCategory(((Category) dialogvalue).getId());
           binding.setHomeProgramList(lives);
       }

    }

    //EPG获取失败
    @Override
    public void epgGetFail(int indexurl, int errorcode) {
        // Retries with the next index of the url_live list and stops when that list is null or
        // used up; with three addresses, a failure at index 2 gives 3, which is not below 3, so no
        // further request is made.
        LogsOut.v(TAG, "获取epg失败indexUrl=" + indexurl + ";errorCode=" + errorcode);
        String[] url_live = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        indexurl = indexurl + 1;
        if (url_live != null && indexurl < url_live.length){//获取下一个地址
            startEpgGet(indexurl);
        }
    }

    @Override
    public void iFinishTimerTile(Object startEpgGetTag) {

    }

    @Override
    public void epgGetSuccess(EpgInfo epgInfodb) {

        LogsOut.v(TAG, "获取epg成功");
        // The delegate receives every result, even one for a channel that is no longer selected.
        if (iLiveOkList!=null)iLiveOkList.iSetOkListEpgInfo(epgInfodb);
        // The guide is shown only when it belongs to currSelectLive, compared by id ignoring case,
        // so a late reply for an earlier selection does not replace the current one; it opens on
        // today's date.
        if (epgInfodb!=null&&StringUtils.equalsIgnoreCase(currSelectLive.getId(),epgInfodb.getLiveId())){
            binding.setIsShowCategoryList(false);
            binding.setIsShowEpgList(true);

            binding.setCurrEpgInfo(epgInfodb);
            binding.setCurrEpgDate(TimeUtils.getCurrDate());
        }

    }
    @Override
    public void iClickDateTimeOk(Object dlgTag, long unix) {

    }

    /**
     * Network errors are only logged; no retry or message follows.
     */
    @Override
    public void networkError() {
        LogsOut.v(TAG, "获取epg网络异常");

    }

    /**
     * Waits sec seconds, then, for visibleItemCount rows starting at firstVisibleItem, requests
     * the programme title of each channel that has guide data but no entry covering the current
     * time. The caller has already checked that these positions exist; the scroll listener passes
     * 1, giving 1000 ms.
     */
    private void startCountDownTimer(List<Live> lives, int firstVisibleItem,  int visibleItemCount, int sec) {

        // Replacing the previous timer is what turns a burst of scroll events into one fetch.
        stopCountDownTimer();
        int time = sec * 1000;
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogsOut.v(TAG, "onTick()-epg");
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()-epg");

                for (int i = 0; i < visibleItemCount; i++) {
                    Live live = lives.get(firstVisibleItem + i);
                    if (live.isEpg()) {
                        EpgData epgData = SeparateS1Product.getCurrEpgData(live.getEpgInfo());
                        // An entry counts as current when start <= now <= stop in seconds; start
                        // now-60 and stop now+60 skips the download.
                        if (epgData!=null&&epgData.getStart()<=(System.currentTimeMillis() / 1000)&&epgData.getStop()>=(System.currentTimeMillis() / 1000) )
                            LogsOut.v(TAG, "已经有epg了：" + live.toString());
                        else {
                            LogsOut.v(TAG, "没有epg去下载：" + System.currentTimeMillis() / 1000 + ";" + live.toString());
                            // The downloading flag on the Live is set before the request, so
                            // repeated scrolls do not send a second request for the same channel.
                            if (!live.getIsEpgDowning()) {//没在下载中
                                live.setIsEpgDowning(true);
                                // No handler is passed, so this dialog gets no callback from the
                                // title request.
                                new HttpPostEpgTitle(getContext(), null, live).toEpgTitleForPostV4(0);
                            }

                        }
                    }
                }
                cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * 停止计时器
     */
    private void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

}
