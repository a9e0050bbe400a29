/*
 * Static helpers that bind program data to Android views. They build adapters for EPG date and
 * time lists, category and channel lists, search and series grids, fill in text and seek bars,
 * load images through Glide, and start live, replay or welcome video. Most list binders follow the
 * same order: filter or fetch the data, attach a new adapter, find the index of the current or
 * playing item (-1 when nothing matches), mark it with setClickedPosition and then move the view's
 * selection to it. Data comes from SeparateS1Product lookups, the DB_DAO subscription table and
 * raw Map rows. The current time is read as epoch seconds (System.currentTimeMillis()/1000) so it
 * can be compared with EPG start and stop values.
 */
package com.zaltatro.efile.controls.datebindings;

import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.SearchGridViewAdapter;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.GridViewSynopsisSeriesAdapter;
import com.zaltatro.efile.controls.adapter.HomeCategoryAdapter;
import com.zaltatro.efile.controls.adapter.HomeChannelAdapter;
import com.zaltatro.efile.controls.adapter.LivingEpgDateAdapter;
import com.zaltatro.efile.controls.adapter.LivingEpgTimeAdapter;
import com.zaltatro.efile.controls.adapter.LivingMainCategoryAdapter;
import com.zaltatro.efile.controls.adapter.LivingMainChannelAdapter;
import com.zaltatro.efile.controls.adapter.MenuEpgTimeAdapter;
import com.zaltatro.efile.controls.adapter.RecListAdapter;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.NoFocusProgressDialog;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;
import com.zaltatro.efile.view.horizontal.HListView;
import com.alravo.sdk.AlraVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 节目数据绑定
 */
public class DateBindingProgramUtil {
    
    /**
     * Log tag passed to every LogsOut.v call in this class.
     */
    private static final String TAG = "DateBindingProgramUtil:wqm";
    /**
     * 绑定epg日期列表适配器
     */
    public static void bindEpgDateListAdapter(
        OkListEpgDateListView epgDateListView,
        EpgInfo epgInfo,
        boolean isSubscribe
    ){
        LogsOut.v(TAG, "epg日期列表显示：");

        // Subscription mode ignores epgInfo entirely. The dates come from every subscribed EpgData
        // stored through DB_DAO, grouped by SeparateS1Product.getSubEpgDataList, and no date is
        // preselected or focused.
        if (isSubscribe){
            List<EpgData> list = DB_DAO.getInstance(epgDateListView.getContext()).getAllSubList();
            epgDateListView.setAdapter(new LivingEpgDateAdapter(SeparateS1Product.getSubEpgDataList(list)));
        }
       else {
            // Outside subscription mode, a null epgInfo or an empty date list returns early and
            // leaves the view's current adapter untouched.
            if(epgInfo == null) return;
            List<EpgData> epgDataList = SeparateS1Product.getEpgDataList(epgInfo);
            if (ListUtil.isEmpty(epgDataList)) return;
            int position = -1;//当前日期的位置
            // Today's date from TimeUtils.getCurrDate is compared case-insensitively with each
            // entry's time_date, and the first match wins. With dates [yesterday, today,
            // tomorrow], position becomes 1; if today is absent it stays -1.
            for (int i = 0; i < epgDataList.size(); i++) {
                EpgData epgData = epgDataList.get(i);
                if (StringUtils.equalsIgnoreCase(TimeUtils.getCurrDate(), epgData.getTime_date())) {
                    //选中epg日期列表里面对应的位置
                    position = i;
                    LogsOut.v(TAG, "成功定位到epg日期："+position);
                    break;
                }
            }
            LivingEpgDateAdapter adapter = new LivingEpgDateAdapter(epgDataList);
            epgDateListView.setAdapter(adapter);

            // The clicked position is set after the adapter is attached. The list then scrolls to
            // that row and takes focus, so key navigation starts from today's entry.
            adapter.setClickedPosition(position);
            epgDateListView.setSelection(position);
            epgDateListView.requestFocus();
        }
    }
    
    /**
     * 回看epg日期列表没有获取焦点
     */
    public static void bindEpgMenuDateListAdapter(
            GridView epgDateListView,
            EpgInfo epgInfo
    ){
        LogsOut.v(TAG, "回看epg日期列表显示：");
        // Uses the same today lookup as bindEpgDateListAdapter, but for a plain GridView. It has
        // no subscription branch and never requests focus, so whichever view currently holds focus
        // keeps it.
        if(epgInfo == null) return;
        List<EpgData> epgDataList = SeparateS1Product.getEpgDataList(epgInfo);
        if (ListUtil.isEmpty(epgDataList)) return;
        int position = -1;//当前日期的位置
        for (int i = 0; i < epgDataList.size(); i++) {
            EpgData epgData = epgDataList.get(i);
            if (StringUtils.equalsIgnoreCase(TimeUtils.getCurrDate(), epgData.getTime_date())) {
                //选中epg日期列表里面对应的位置
                position = i;
                LogsOut.v(TAG, "成功定位到epg日期："+position);
                break;
            }
        }
        LivingEpgDateAdapter adapter = new LivingEpgDateAdapter(epgDataList);
        epgDateListView.setAdapter(adapter);

        adapter.setClickedPosition(position);
        epgDateListView.setSelection(position);
    }


    /**
     * epg时间列表图标
     */
    public static void bindEpgTimeIconAdapter(
            ImageView imageView,
            EpgData epgInfo
    ){
        LogsOut.v(TAG, "epg时间列表显示图片：");
        if(epgInfo == null) return;
        // The start value is compared with the current time in epoch seconds. A program that has
        // not started yet shows the timer icon, checked when getIsSub is true and unchecked
        // otherwise.
        if (epgInfo.getStart() > System.currentTimeMillis()/1000){
            imageView.setImageResource(epgInfo.getIsSub() ? R.drawable.ic_timer_checked : R.drawable.ic_timer_normal);
        }
        else{
            // A program that has already started looks up its channel by liveId. The playback icon
            // is set only when that channel exists and getBack is true; otherwise the ImageView
            // keeps whatever image it already had.
            Live livingInfo = SeparateS1Product.getLiveByLiveId(epgInfo.getLiveId());
            if(livingInfo == null || !livingInfo.getBack()) return;
            //节目支持回看时显示回看图标
            imageView.setImageResource(R.drawable.ollist_playback);
        }
    }
    
    /**
     * 绑定epg时间列表适配器
     */
    public static void bindEpgTimeListAdapter(
            GridView epgTimeGridView,
            EpgInfo epgInfo,
            EpgData selEpgData,
            EpgData epgDateData
    ){
        LogsOut.v(TAG, "显示menu菜单epg列表");
        if(epgInfo == null) return;

        // The time list is the slice of epgInfo for the date carried by epgDateData.
        List<EpgData> epgDatas = SeparateS1Product.getEpgTimeList(epgInfo,epgDateData.getTime_date());

        MenuEpgTimeAdapter adapter = new MenuEpgTimeAdapter(epgDatas);
        epgTimeGridView.setAdapter(adapter);

        // The first pass finds the program on air by matching its start value against each entry.
        // The match index, or -1, becomes the adapter's clicked position.
        EpgData currEpgData = SeparateS1Product.getCurrEpgData(epgInfo);
        int position = -1;
        if(epgDatas != null && currEpgData != null){
            for(int i = 0; i < epgDatas.size(); i++){
                if(epgDatas.get(i).getStart() == currEpgData.getStart()){
                    position = i;
                    break;
                }
            }
        }

        adapter.setClickedPosition(position);
        // The second pass is separate from the first. It runs only when a selected program is
        // given, and position is reset to -1 so an unmatched start never reuses the on-air index.
        // The entry with the same start is flagged as playing and becomes the scroll target, so
        // the highlighted row and the scrolled-to row can differ: for example, the program on air
        // at index 5 and the selected replay at index 2.
        if(epgDatas != null && selEpgData != null) {
            position = -1;
            for (int i = 0; i < epgDatas.size(); i++) {
                EpgData epgData = epgDatas.get(i);
                if(epgData.getStart() == selEpgData.getStart()){
                    epgData.setIsPlaying(true);
                    position = i;
                    break;
                }
            }
            epgTimeGridView.setSelection(position);
        }
    }

    /**
     * 绑定epg时间列表适配器
     */
    public static void bindEpgTimeListAdapter(
            OkListEpgDateListView epgTimeListView,
            EpgInfo epgInfo,
            String selEpgDate,
            boolean isSubscribe
    ){
        LogsOut.v(TAG, "epg时间列表显示：是否预约列表："+isSubscribe);

        // Subscription mode shows the list and reads all subscribed programs from DB_DAO. When a
        // date is given, they are narrowed to that date; with a null date every subscription is
        // listed. epgInfo is not used here and nothing is preselected.
        if (isSubscribe){
            epgTimeListView.setVisibility(View.VISIBLE);
            List<EpgData> list = DB_DAO.getInstance(epgTimeListView.getContext()).getAllSubList();
            if (selEpgDate != null){
                List<EpgData> list1 = SeparateS1Product.getSubEpgTimeList(list, selEpgDate);
                LivingEpgTimeAdapter adapter = new LivingEpgTimeAdapter(list1);
                epgTimeListView.setAdapter(adapter);
            }
            else {
                epgTimeListView.setAdapter(new LivingEpgTimeAdapter(list));
            }
            
            return;
        }
        //隐藏epg时间列表
        if(epgInfo == null || selEpgDate == null){
            // Outside subscription mode, the list is hidden when there is no EPG data or no
            // selected date.
            epgTimeListView.setVisibility(View.GONE);
            return;
        }
        //显示epg时间列表
        epgTimeListView.setVisibility(View.VISIBLE);
        List<EpgData> epgDatas = SeparateS1Product.getEpgTimeList(epgInfo,selEpgDate);
        // An empty day keeps the list visible but leaves the previous adapter in place.
        if(ListUtil.isEmpty(epgDatas)) return;

        LivingEpgTimeAdapter adapter = new LivingEpgTimeAdapter(epgDatas);
        epgTimeListView.setAdapter(adapter);

        //判断，当前选择的epg日期是否是当前epg日期，如果是定位到正在播放的epg节目上。
        int position = -1;
        String currDate = TimeUtils.getCurrDate();
        // A row is chosen only when the selected date is today. Position starts at the last entry,
        // so if every program has already stopped the list lands on the final one. Otherwise the
        // first entry whose stop is still in the future wins, which is the one on air. Example:
        // stop times of 10:00, 12:00 and 14:00 with the time at 11:30 give index 1. For any other
        // date, position stays -1.
        if (StringUtils.equals(currDate, selEpgDate)){
            position = epgDatas.size() - 1;
            for (int i = 0; i < epgDatas.size(); i++) {
                EpgData epgData = epgDatas.get(i);
                //寻找与当前时间最接近的epg节目，并定位到当前节目
                if (System.currentTimeMillis()/1000 < epgData.getStop()){
                    position = i;
                    LogsOut.v(TAG, "成功定位到epg时间："+position + ";"+epgData.getStop()+"当前日期："+currDate);
                    break;
                }
            }
        }

        adapter.setClickedPosition(position);
        epgTimeListView.setSelection(position);
    }

    /**
     * epg界面epg时间列表
     */
    public static void bindLiveEpgTimeListAdapter(
            OkListEpgDateListView epgTimeListView,
            List<EpgData> epgDatas
    ){
        LogsOut.v(TAG, "epg界面epg时间列表显示：");
        // A null or empty list returns before any adapter is set.
        if(ListUtil.isEmpty(epgDatas)) return;

        //当天的列表定位到正在播放的epg节目上
        int position = -1;
        String currDate = TimeUtils.getCurrDate();
        // Only the first entry's time_date is checked, so the whole list is treated as one day.
        // For today, the same stop-time search as bindEpgTimeListAdapter picks the row on air,
        // defaulting to the last row when everything has ended.
        if (StringUtils.equals(currDate, epgDatas.get(0).getTime_date())){
            position = epgDatas.size() - 1;
            for (int i = 0; i < epgDatas.size(); i++) {
                if (System.currentTimeMillis()/1000 < epgDatas.get(i).getStop()){
                    position = i;
                    LogsOut.v(TAG, "成功定位到epg时间："+position);
                    break;
                }
            }
        }

        LivingEpgTimeAdapter adapter = new LivingEpgTimeAdapter(epgDatas);
        epgTimeListView.setAdapter(adapter);
        adapter.setClickedPosition(position);
        epgTimeListView.setSelection(position);
    }
    
    
    /**
     * 全屏播放，采用OKlist，放在epg节目列表进行选中
     * @param ollistCategoryListView 采用okList
     * @param fullLiveCateList 数据
     * @param playingCategory 当前播放的分组
     */
    public static void bindFullLiveCateListAdapter(
            OkListCategoryListView ollistCategoryListView,
            List fullLiveCateList,
            Category playingCategory
    ){
        LogsOut.v(TAG, "全屏分类列表显示："+(fullLiveCateList == null ? 0 : fullLiveCateList.size()));
        if (ListUtil.isEmpty(fullLiveCateList)) return;

        LivingMainCategoryAdapter adapter = new LivingMainCategoryAdapter(fullLiveCateList);
        ollistCategoryListView.setAdapter(adapter);

        // The playing category's own getIndexCategory value is used directly as the row index, so
        // it has to agree with the order of fullLiveCateList. With no playing category, the index
        // is -1.
        int direct = playingCategory != null ? playingCategory.getIndexCategory() : -1;

        adapter.setClickedPosition(direct);
        ollistCategoryListView.setSelection(direct);

        final int selectedIndex = direct;
        // The selection is applied once now and again from a Runnable posted to the view's queue.
        // The posted call runs after the layout pass triggered by setAdapter. The final copy is
        // needed because the anonymous Runnable can only read effectively final locals.
        ollistCategoryListView.post(new Runnable() {
            @Override
            public void run() {
                ollistCategoryListView.setSelection(selectedIndex);
            }
        });
    }
    /**
     * 全屏播放，采用OKlist，放在epg节目列表进行选中
     * @param ollistChannelListView 采用okList
     * @param fullLiveCateChannelDate 数据
     * @param playingLiving 当前播放的节目
     * @param isLockView 为true时不选中和定位播放的节目
     */
    public static void bindFullLiveListAdapter(
            OkListChannelListView ollistChannelListView,
            List fullLiveCateChannelDate,
            Live playingLiving,
            boolean isLockView,
            int listType
    ){
        LogsOut.v(TAG, "全屏直播节目列表显示："+(fullLiveCateChannelDate == null ? 0 : fullLiveCateChannelDate.size()));
        // Only null returns early here. An empty list still gets an empty adapter, which clears
        // the channel list.
        if (fullLiveCateChannelDate == null) return;

        // Hidden channels (getIsHidden true) are dropped, so every row index below refers to
        // showLiveList, not to the input list.
        List<Live> showLiveList = new ArrayList<>();
        for (Live liveInfo : (List<Live>) fullLiveCateChannelDate) {
            if (!liveInfo.getIsHidden()){
                showLiveList.add(liveInfo);
            }
        }
        LivingMainChannelAdapter adapter = new LivingMainChannelAdapter(showLiveList);
        // listType is passed through unchanged; the skip and lock binders further down always pass
        // 1.
        adapter.setListType(listType);
        ollistChannelListView.setAdapter(adapter);

        //isLockView 为true 表示不需要选中和定位播放的节目
        if (isLockView) return;
        
        // A channel matches only when both its id string and its cateid equal those of
        // playingLiving. The same channel listed under another category is therefore not selected,
        // and a hidden or absent playing channel leaves -1.
        int position = -1;//选中频道的位置
        if(playingLiving != null){
            for(int i = 0; i < showLiveList.size(); i++){
                Live liveInfo = showLiveList.get(i);
                //同时比对节目id和分组id
                if(StringUtils.equals(liveInfo.getId(),playingLiving.getId()) && liveInfo.getCateid() == playingLiving.getCateid()){
                    position = i;
                    break;
                }
            }
        }

        adapter.setClickedPosition(position);
        ollistChannelListView.setSelection(position);

        final int selectedIndex = position;
        // The re-selection is posted with a 1 ms delay and also requests focus, so the channel
        // list ends up focused on the playing row after the adapter swap. position is reassigned
        // above, which is why the final copy selectedIndex is captured.
        ollistChannelListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ollistChannelListView.setSelection(selectedIndex);
                ollistChannelListView.requestFocus();
            }
        }, 1);
    }



    /**
     * 加载全屏搜索
     * @param gridView 九宫格
     * @param isSection 是否是剧集
     */
    public static void bindFullSearchListAdapter(GridView gridView,boolean isSection){
        LogsOut.v(TAG,"搜索九宫格："+isSection);
        // Key labels for the search grid, in the order SearchGridViewAdapter receives them: the 26
        // Latin capitals, twelve accented letters, then the digits 1 to 9 and 0. isSection is only
        // logged.
        String[] mString = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
                "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "ç", "â", "ã", "á", "à", "ê", "é", "õ", "ô", "ó", "í", "ú","1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
        gridView.setAdapter(new SearchGridViewAdapter(gridView.getContext(), mString));
    }

    /**
     * 加载首页分组标题
     * @param marqueeTextView 标题
     */
    public static void bindHomeCategoryTitle(MarqueeTextView marqueeTextView, Category category){//首页分类的名称
        LogsOut.v(TAG, "绑定epg时间："+(category == null ? null : category.toString()));
        // A null category leaves the current title text as it was.
        if (category == null) return;
        marqueeTextView.setText(category.getTitle());
    }

    /**
     * 首页分类，采用OKlist
     * @param ollistCategoryListView 采用okList
     * @param homeCategory 分类数据
     * @param playingCategory 当前正在播放的分类
     */
    public static void bindHomeLiveCateListAdapter(
            HomeLivingLeftCateListView ollistCategoryListView,
            List homeCategory,
            Category playingCategory
    ){
        LogsOut.v(TAG, "首页分类列表显示："+(homeCategory == null ? 0 : homeCategory.size()));
        // An empty or null list returns early and keeps the previous category adapter.
        if (ListUtil.isEmpty(homeCategory)) return;

        HomeCategoryAdapter adapter = new HomeCategoryAdapter(homeCategory);
        ollistCategoryListView.setAdapter(adapter);

        // As in the full-screen binder, getIndexCategory is used directly as the row index into
        // homeCategory.
        int direct = playingCategory != null ? playingCategory.getIndexCategory() : -1;

        adapter.setClickedPosition(direct);
        ollistCategoryListView.setSelection(direct);

        final int selectedIndex = direct;
        // The posted second setSelection repeats the selection after the pending layout, but
        // without requesting focus.
        ollistCategoryListView.post(new Runnable() {
            @Override
            public void run() {
                ollistCategoryListView.setSelection(selectedIndex);
            }
        });
    }
    /**
     * 首页节目列表，采用OKlist
     * @param ollistChannelListView 采用okList
     * @param homeCateChannelDate 节目数据
     * @param playingLiving 当前正在播放的节目
     */
    public static void bindHomeLiveListAdapter(
            HomeLivingLeftListView ollistChannelListView,
            List homeCateChannelDate,
            Live playingLiving
    ){
        LogsOut.v(TAG, "主页直播节目列表显示："+(homeCateChannelDate == null ? 0 : homeCateChannelDate.size()));
        // Unlike the full-screen channel binder, an empty list returns early here and leaves the
        // previous adapter.
        if (ListUtil.isEmpty(homeCateChannelDate)) return;

        List<Live> showLiveList = new ArrayList<>();
        for (Live liveInfo : (List<Live>) homeCateChannelDate) {
            if (!liveInfo.getIsHidden()){
                showLiveList.add(liveInfo);
            }
        }
        HomeChannelAdapter adapter = new HomeChannelAdapter(showLiveList);
        ollistChannelListView.setAdapter(adapter);

        int position = -1;//选中频道的位置
        if(playingLiving != null){
            // Logs the playing channel's cateid next to that of the first unfiltered entry. Index
            // 0 exists because empty lists have already returned.
            LogsOut.v(TAG, "主页直播分组id比较："+playingLiving.getCateid() +";"+ ((Live) homeCateChannelDate.get(0)).getCateid());
            for(int i = 0; i < showLiveList.size(); i++){
                Live liveInfo = showLiveList.get(i);
                //同时比对节目id和分组id
                if(StringUtils.equals(liveInfo.getId(),playingLiving.getId()) && liveInfo.getCateid() == playingLiving.getCateid()){
                    position = i;
                    break;
                }
            }
        }

        adapter.setClickedPosition(position);
        ollistChannelListView.setSelection(position);

        final int selectedIndex = position;
        // The selection is re-applied once after the layout pass; focus is not requested here.
        ollistChannelListView.post(new Runnable() {
            @Override
            public void run() {
                ollistChannelListView.setSelection(selectedIndex);
            }
        });
    }

    public static void bindHomeLiveErrorImage(ImageView imageView, Live liveInfo){
        LogsOut.v(TAG, "自动加载图片："+(liveInfo == null ? null : liveInfo.toString()));
        // Nothing happens without a channel or a background URL. Glide loads the background with
        // memory and disk caching both off and no animation, so each call fetches the image again.
        if (liveInfo == null || liveInfo.getBackground() == null) return;
        RequestOptions options = new RequestOptions()
            .dontAnimate()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imageView.getContext()).load(liveInfo.getBackground()).apply(options).into(imageView);
    }
    public static void bindHomeLiveImage(ImageView imageView, Live liveInfo){
        LogsOut.v(TAG, "自动加载图片："+(liveInfo == null ? null : liveInfo.toString()));
        String imgUrl = null;
        if (liveInfo != null){
            // The channel icon URL is preferred. Without one, the first url_picture base from the
            // login info is joined with "/ch/" + id + ".jpg"; for example, base B and id 12 give
            // B/ch/12.jpg. If neither source is available, imgUrl stays null.
            if (liveInfo.getIcon() != null){
                imgUrl = liveInfo.getIcon();
            } else if (SeparateS1Product.getLoginSuccessInfo() != null) {
                String[] urlPicture = SeparateS1Product.getLoginSuccessInfo().getUrl_picture();
                if (urlPicture != null && urlPicture.length > 0){
                    imgUrl = urlPicture[0] + "/ch/" + liveInfo.getId() + ".jpg";
                    LogsOut.v(TAG, "拼接图片地址："+imgUrl);
                }
            }
        }
        LogsOut.v(TAG, "加载图片："+imgUrl);
        RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.home_left_top)
            .error(R.drawable.home_left_top)
            .skipMemoryCache(true)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE);
        // timeout(1000) caps the request at 1000 ms. A failed, timed-out or null-URL load shows
        // home_left_top, which is both the placeholder and the error drawable. Caching is off in
        // both memory and disk.
        Glide.with(imageView)
                .load(imgUrl)
                .timeout(1000)
                .apply(options)
                .into(imageView);

    }
    
    /**
     * 首页播放
     * @param ollistPlayView 播放器
     * @param liveInfo 播放的节目
     */
    public static void bindHomePlayer(IjkVideoView ollistPlayView, Live liveInfo){
        LogsOut.v(TAG, "ijkView自动播放:;节目："+(liveInfo == null ? null : liveInfo.toString()));
        if (liveInfo == null) return;
        // Any exception from the URL lookup, the p2p rewrite or the player calls is printed and
        // swallowed, leaving the player untouched.
        try {
            // The live URL is looked up by channel id. It is rewritten by the p2p SDK's
            // parseStreamUrl only when all three checks pass: the open_live_p2p preference (true
            // when unset), server update info whose p2p field equals "1", and the channel's
            // isUseP2p flag.
            String playUrl = SeparateS1Product.getPlayUrlById(liveInfo.getId());
            LogsOut.v(TAG, "ijk播放地址:" + playUrl);
            LogsOut.v(TAG, "getUpdateInfo:" + HttpPostUpdateCheck.getUpdateInfo());
            if (MySharedPreferences.getBooleanValue(ollistPlayView.getContext(), "open_live_p2p", true)) {
                if (HttpPostUpdateCheck.getUpdateInfo() != null && StringUtils.equals(HttpPostUpdateCheck.getUpdateInfo().getP2p(), "1")) {
                    //节目开启p2p时转换为p2p播放地址
                    if (liveInfo.isUseP2p()) {
                        playUrl = AlraVo.getInstance().parseStreamUrl(playUrl);
                        LogsOut.v(TAG, "p2p播放地址:" + playUrl);
                    }
                }
            }
            // Playback is skipped with no network connection or no login token. This check runs
            // after the URL is built, so that work is discarded in those cases.
            if (!NetworkUtils.isConnected()
                    || SeparateS1Product.getToken() == null){
                LogsOut.v(TAG,"没有网络 或者Token是null，不做播放");
                return;
            }
            ollistPlayView.setIsLive(true);
            ollistPlayView.setVideoPath(playUrl);
            ollistPlayView.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 设置推荐按钮的分组名标签
     */
    public static void bindHomeRecBtnTag(RelativeLayout relativeLayout, List dataList,int focusPosition) {
        // dataList holds Map rows. A null list or a focusPosition at or past the end leaves the
        // tag unchanged; otherwise the row's rec_group_name, which may be null, is stored as the
        // layout's tag.
        if (dataList == null || focusPosition >= dataList.size()) return;

        Map map = (Map) dataList.get(focusPosition);
        Object rec_group_name = map.get("rec_group_name");

        relativeLayout.setTag(rec_group_name);
    }

    public static void bindHomeRecImage(ImageView imageView, List dataList, int focusPosition) {
        String tvg_bg = null;
        // When the row is out of range, tvg_bg stays null, and Glide shows the transparent
        // placeholder/error colour instead of keeping the old icon.
        if (dataList != null && focusPosition < dataList.size()) {
            Map map = (Map) dataList.get(focusPosition);
            tvg_bg = (String) map.get("tvg_bg");
        }
        LogsOut.v(TAG,"加载小图标："+focusPosition + ";"+tvg_bg);

        RequestOptions options = new RequestOptions()
            .placeholder(R.color.transparent)
            .error(R.color.transparent)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(imageView)
            .load(tvg_bg)
            .apply(options)
            .into(imageView);
    }

    /**
     * position picks which field of the focused row is shown: 0 name, 1 releasedate cut to its
     * first four characters when longer, 2 the first comma-separated genre ("Drama,Crime" gives
     * "Drama"), 3 plot, 4 rec_group_tag, 5 seasons_count followed by a space and the season1
     * string. Any other position, or a row out of range, sets empty text.
     */
    public static void bindHomeRecText(TextView textView, List dataList, int focusPosition, int position) {
        LogsOut.v(TAG,"推荐文字显示："+position);
        String text = "";
        if(dataList!= null && focusPosition < dataList.size()){
            Map map = (Map) dataList.get(focusPosition);
            LogsOut.v(TAG,"map："+map.toString());
            if(position == 0){
                text = (String) map.get("name");
            }else if(position == 1){
                text = (String) map.get("releasedate");
                if(text.length()>4) text = text.substring(0, 4);
            }else if(position == 2){
                String genre = (String) map.get("genre");
                String[] genres = genre.split(",");
                text = genres[0];
            }else if(position == 3){
                text = (String) map.get("plot");
            }else if(position == 4){
                text = (String) map.get("rec_group_tag");
            }else if(position == 5){
                text = ((String) map.get("seasons_count")) + " " + textView.getResources().getString(R.string.season1);
            }
        }
        textView.setText(text);
        LogsOut.v(TAG,"推荐文字显示："+text);
    }

    /**
     * 加载首页推荐图片
     */
    public static void bindHomeRecBackgroundImage(ImageView imageView, List dataList, int focusPosition, Drawable placeholderDrawable) {
        String thumbnail = null;
        // Reads the row's icon field. The caller's placeholderDrawable shows while loading, and
        // default_icon_2 shows on failure or when no row matches; disk caching is off.
        if(dataList!= null && focusPosition < dataList.size()){
            Map map = (Map) dataList.get(focusPosition);
            thumbnail = (String) map.get("icon");
        }
        LogsOut.v(TAG,"加载推荐图片:"+focusPosition + ";" + thumbnail);

        RequestOptions options = new RequestOptions()
            .placeholder(placeholderDrawable)
            .error(R.drawable.default_icon_2)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            ;

        Glide.with(imageView)
            .load(thumbnail)
            .apply(options)
            .into(imageView);
    }

    /**
     * 加载首页推荐大背景图
     */
    public static void loadHomeRecBigBackground(ImageView imageView, List dataList, int focusPosition) {
        String full = null;//大背景图地址
        if(dataList!= null && focusPosition < dataList.size()){
            Map map = (Map) dataList.get(focusPosition);
            full = (String) map.get("rec_bg");
        }
        LogsOut.v(TAG,"加载推荐大背景: "+full);

        // Unlike the other recommendation images, an empty or missing rec_bg returns before Glide
        // is called, so the previous big background stays in place.
        if (StringUtils.isEmpty(full)) return;
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_icon_2)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imageView)
                .load(full)
                .apply(options)
                .into(imageView);
    }

    /**
     * 推荐播放列表适配器
     */
    public static void loadHomeRecList(HListView hListView, List recList){
        // A null list leaves the horizontal list's adapter unchanged; any non-null list, even an
        // empty one, replaces it.
        if (recList != null) {
            LogsOut.v(TAG,"loadHomeRecList: "+recList.size());
            hListView.setAdapter(new RecListAdapter(hListView.getContext(), recList));
        }
    }

    /**
     * 回看播放
     * @param ollistPlayView 播放器
     * @param epgData 回看的节目
     */
    public static void loadLiveEpgPlayer(IjkVideoView ollistPlayView, EpgData epgData){
    LogsOut.v(TAG, "ijkView自动播放点播节目："+(epgData == null ? null : epgData.toString()));
    if (epgData == null) return;
    try {
        // The replay URL is built from this EpgData. The player is switched to non-live mode and
        // started, then sought to getCurrPlaybackProgress cast to int, so replay resumes from the
        // stored progress rather than from the start.
        String playUrl = SeparateS1Product.getPlayBackUrlById(epgData);
        ollistPlayView.setIsLive(false);
        ollistPlayView.setVideoPath(playUrl);
        ollistPlayView.start();
        ollistPlayView.seekTo((int)epgData.getCurrPlaybackProgress());

        // The progress dialog opens after the start and seek requests have been issued.
        NoFocusProgressDialog.show(ollistPlayView.getContext());
    }catch (Exception e){
        e.printStackTrace();
    }
}
    
    
    /**
     * updateText
     */
    public static void bindUpdateText(TextView textView, UpdateInfo update) {
        if (update == null) return;
            SpannableStringBuilder builder = new SpannableStringBuilder();
    
    // The description is split on ";". Each piece is enlarged to 1.5 times the view's text size
    // and followed by a space and a line break, so "a;b" gives two enlarged lines. A blank
    // description yields empty text, while a null update leaves the text unchanged.
    if (!StringUtils.isTrimEmpty(update.getDescription())) {
        String description = update.getDescription();
        String[] strings = description.split(";");
        for (String s : strings) {
            if (s != null){
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(new RelativeSizeSpan(1.5f),0,s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
                builder.append(" \n");
            }
        }
    }
    textView.setText(builder);
    }
    
    
    public static void bindSeekBarEpgValue(SeekBar seekBar, EpgData epgInfo){
        if(epgInfo == null) return;
        // Both values are in seconds. Max is the program length, stop minus start; progress is the
        // time elapsed since start. For example, start 1000, stop 4600 and now 2800 give max 3600
        // and progress 1800. The int casts truncate the long values.
        seekBar.setMax((int)(epgInfo.getStop() - epgInfo.getStart()));//全部时长
        seekBar.setProgress((int)((System.currentTimeMillis()/1000) - epgInfo.getStart()));//当前播放时长
    }

    /**
     * 电影播放菜单剧集列表
     */
    public static void bindMoviePlayMenuProgramListAdapter(GridView gridView, List seriesList, int playPosition) {
        // playPosition serves both as the adapter's playing marker and as the grid's selected row.
        GridViewSynopsisSeriesAdapter adapter = new GridViewSynopsisSeriesAdapter(gridView.getContext(), seriesList);
        gridView.setAdapter(adapter);
        adapter.setPlay(playPosition);
        gridView.setSelection(playPosition);
    }

    /**
     * 电影播放菜单剧集数量
     */
    public static void bindMoviePlayMenuSetNum(TextView textView, List seriesList) {
        // Shows the episode range from 1 to the list size, so 12 entries give "1 - 12". An empty
        // or null list leaves the text unchanged.
        if (seriesList == null || seriesList.size() <= 0) return;
        textView.setText("1 - " + seriesList.size());
    }
    
    

    
    /**
     * splFlag为1时加载跳过列表，否则加载锁定列表
     * 
     *  @param list      节目列表
     * 
     *  @param keyword  关键字
     */
    public static void bindSkipListAdapter(
        HomeLivingLeftListView ollistChannelListView,
        List list,
        int splFlag,
        String keyword
    ){
        LogsOut.v(TAG, "跳过模块列表显示："+(list == null ? 0 : list.size()));
        if (ListUtil.isEmpty(list)) return;
        List<Live> liveInfoList = new ArrayList<>();
        // splFlag 1 keeps channels whose getIsHidden is true; any other value keeps those whose
        // getIsLocked is true.
        if(splFlag == 1){
            for (Live livingInfo : (List<Live>)list){
                if (livingInfo.getIsHidden()){
                    liveInfoList.add(livingInfo);
                }
            }
        }else{
            for (Live livingInfo : (List<Live>)list){
                if (livingInfo.getIsLocked()){
                    liveInfoList.add(livingInfo);
                }
            }
        }
        List<Live> showLiveList = new ArrayList<>();
        // A non-blank keyword filters by title. The title is lower-cased and stripped of spaces,
        // while the keyword is only trimmed and lower-cased, so inner spaces in the keyword
        // remain. Keyword " NEWS " matches the title "World News" (worldnews), but "news 24" does
        // not match "News24".
        if(!StringUtils.isTrimEmpty(keyword)){
            for (Live livingInfo : liveInfoList){
                if(livingInfo.getTitle().toLowerCase().replace(" ", "").contains(keyword.trim().toLowerCase())){
                    showLiveList.add(livingInfo);
                }
            }
        }else{
            showLiveList = liveInfoList;
        } 
        LivingMainChannelAdapter adapter = new LivingMainChannelAdapter(showLiveList);
        // List type 1 is used for both the hidden and the locked selections.
        adapter.setListType(1);//锁列表
        ollistChannelListView.setAdapter(adapter);
    }
    /**
     * 按关键字过滤跳过模块节目列表
     * @param list      节目列表
     * @param keyword  关键字
     */
    public static void bindSkipPListAdapter(
        HomeLivingLeftListView ollistChannelListView,
        List list,
        String keyword
    ){
        LogsOut.v(TAG, "跳过模块节目列表显示："+(list == null ? 0 : list.size()));
        if (ListUtil.isEmpty(list)) return;

    List<Live> showLiveList = new ArrayList<>();
    // There is no hidden or locked filtering here: every channel goes through the same keyword
    // match as in bindSkipListAdapter.
    if(!StringUtils.isTrimEmpty(keyword)){
        for (Live livingInfo : (List<Live>)list){
            if(livingInfo.getTitle().toLowerCase().replace(" ", "").contains(keyword.trim().toLowerCase())){
                showLiveList.add(livingInfo);
            }
        }
    }else{
        // With a blank keyword, the adapter receives the input list itself rather than a filtered
        // copy.
        showLiveList = list;
    }
    
    LivingMainChannelAdapter adapter = new LivingMainChannelAdapter(showLiveList);
    adapter.setListType(1);//锁列表
    ollistChannelListView.setAdapter(adapter);
}


    
    //splFlag  0：锁列表 1：跳过列表
    public static void bindSkipListTitle(TextView textView, List list, int splFlag) {
        LogsOut.v(TAG, "节目隐藏："+(list == null ? 0 : list.size()));
        if (ListUtil.isEmpty(list)) return;
        List<Live> lockLiveList = new ArrayList<>();
        // The number of hidden (splFlag 1) or locked (any other value) channels is appended after
        // a colon to the skiplist or locklist string; for example, three locked channels give the
        // locklist text followed by ":3". An empty or null list leaves the title unchanged.
        if(splFlag == 1){
            for (Live livingInfo : (List<Live>)list){
                if (livingInfo.getIsHidden()){
                    lockLiveList.add(livingInfo);
                }
            }
            textView.setText(textView.getContext().getText(R.string.skiplist) + ":" + lockLiveList.size());
        }else{
            for (Live livingInfo : (List<Live>)list){
                if (livingInfo.getIsLocked()){
                    lockLiveList.add(livingInfo);
                }
            }
            textView.setText(textView.getContext().getText(R.string.locklist) + ":" + lockLiveList.size());
        }
    }



    /**
     * 加载欢迎页图片
     */
    public static void bindWelcomImage(ImageView imageView, String imgUrl, Drawable placeholderDrawable) {
        LogsOut.v(TAG,"加载图片："+imgUrl);
        
        // The same placeholderDrawable is used for loading and for failure, so a bad or null
        // imgUrl still shows it; disk caching is off.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imageView)
                .load(imgUrl)
                .apply(options)
                .into(imageView);

    }

    /**
     * 欢迎页播放
     *
     * @param ollistPlayView 播放器
     * @param imgUrl         播放地址
     */
    public static void bindWelcomPlayer(VideoView ollistPlayView, String imgUrl) {
        LogsOut.v(TAG, "ijkView自动播放2:;节目："+imgUrl);
        if (ollistPlayView == null) {
            return;
        }
        try {
            // imgUrl is passed to setVideoPath as the video source. A blank value, or any
            // exception from the player, ends the call without starting playback.
            if (StringUtils.isTrimEmpty(imgUrl)) {
                return;
            }
            ollistPlayView.setVideoPath(imgUrl);
            ollistPlayView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
