/*
 * Keeps the app's live TV state in static fields: login info, token, the processed channel
 * catalogue, and the selected category, channel and EPG channel. setmJsonData must run before the
 * list, lookup and search methods, which read mJsonData and return null or empty results until it
 * is set. It rebuilds the catalogue by dropping parent categories, numbering the rest, and
 * stamping each channel with its position, category id and the history, favourite, lock and hidden
 * data from the database. URL builders join the first base address in the login info with the
 * token. EPG helpers dedupe entries by date, filter by date, and find the current and next entry
 * by comparing stop times with the clock in seconds.
 */
package com.zaltatro.efile.controls;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SortUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * Every member is static, so all callers share one copy of this state and the class is used
 * without instances.
 */
public class SeparateS1Product {

    private static final String TAG = "SeparateS1Product";
    /**
     * Processed catalogue; setmJsonData replaces it as a whole, and it is null before the first
     * call and after clear().
     */
    private static JsonLiveAll mJsonData;


    //全局变量--登录成功获取到的信息
    private static AccountSuccessInfo loginSuccessInfo=new AccountSuccessInfo();
    //全局变量
    private static String TOKEN = null;
    /**
     * Starts true, and setmJsonData overwrites it from the "showadult" preference on every
     * rebuild; getAllLiveCategoryList reads it to filter categories.
     */
    private static boolean isShowAdult = true;  //是否显示成人节目

    private static Categorys CURR_CATEGORY = null;
    /**
     * Public and also exposed through getCurEpgLive/setCurEpgLive, so callers may read or write it
     * either way.
     */
    public static Live mCurEpgLive;
    private static Live CURR_LIVE = null;
    public static final String VIDEO_RECORDED = "VIDEO_RECORDED";//回看录制的节目

    /**
     * Resets the catalogue, token and selections, but login info and the adult flag stay. URLs
     * built afterwards keep their base address and carry the text null as the token until setToken
     * runs again.
     */
    public static void clear(){
        LogsOut.v(TAG,"清理内存");
        if(mJsonData!=null)
            mJsonData = null;
        if(TOKEN!=null)
            TOKEN = null;
        if(CURR_CATEGORY!=null)
            CURR_CATEGORY = null;
        if(CURR_LIVE!=null)
            CURR_LIVE = null;
        if(mCurEpgLive!=null)
            mCurEpgLive=null;
    }

    //设置是否显示成人节目
    public static void setIsShowAdult(boolean isShow){
        isShowAdult = isShow;
    }
    //获取是否显示成人节目
    public static boolean getIsShowAdult(){
        return isShowAdult;
    }

    /** ================================登录成功信息相关===================================== */
    public static AccountSuccessInfo getLoginSuccessInfo() {
        // A null field yields a new empty instance on every call, which is not stored, so callers
        // never receive null.
        if (loginSuccessInfo == null) {
            return new AccountSuccessInfo();
        }
        return loginSuccessInfo;
    }
    public static void setLoginSuccessInfo(AccountSuccessInfo loginSuccessInfo) {
        // Null is accepted here; the getter then covers it as described above.
        SeparateS1Product.loginSuccessInfo = loginSuccessInfo;
    }

    /** ====================操作享文件的JSON数据========================= */
    public static boolean setmJsonData(JsonLiveAll Jsondata) {
        LogsOut.v(TAG, "setmJsonData：");
        // Result starts empty; with null input it is still assigned to mJsonData and the method
        // returns true, so after that call every lookup finds nothing.
        JsonLiveAll jsonLiveAll = new JsonLiveAll();
        if(Jsondata!=null){
            // Preference defaults to true when it has never been saved.
            boolean isShowAdult = MySharedPreferences.getBooleanValue(MyApplication.context(),"showadult",true);
            setIsShowAdult(isShowAdult);
            List<Category> category = Jsondata.getCategory();

            //处理分组数据
            if(!ListUtil.isEmpty(category)){
                List<Category> categoryList = new ArrayList<>();
                int indexC = 0;
                for(int i=0;i<category.size();i++){
                    Category mCategory = category.get(i);
                    LogsOut.v(TAG,"处理分组信息："+mCategory.toString());
                    if(!mCategory.isParent()){
                        mCategory.setIndexCategory(indexC);
                        categoryList.add(mCategory);
                        indexC = indexC+1;
                    }
                }
                jsonLiveAll.setCategory(categoryList);
            }
            //喜爱节目列表
            List<Live> favList = DB_DAO.getInstance(MyApplication.context()).getFavList();
            // Logging only; the favourite, history, hidden and locked lists are each fetched once
            // per rebuild and then scanned for every channel by isCludeLive.
            for(Live f:favList){
                LogsOut.v(TAG,"喜好节目:"+f.toString());
            }
            //历史记录数据
            List<Live> hisList = DB_DAO.getInstance(MyApplication.context()).getHisList();
            //隐藏节目数据
            List<Live> hiddList = DB_DAO.getInstance(MyApplication.context()).getHiddList();
            //锁定节目数据
            List<Live> lockList = DB_DAO.getInstance(MyApplication.context()).getLockList();
            for(Live l:lockList){
                LogsOut.v(TAG,"锁定节目:"+l.toString());
            }

            List<Categorys> caList = Jsondata.getList();
            if(!ListUtil.isEmpty(caList)){
                List<Categorys> categorysList = new ArrayList<>();
                for (int i =0; i<caList.size();i++) {
                    Categorys categorys = caList.get(i);
                    // Null groups are dropped; a group whose channel list is empty is kept with
                    // that list unchanged.
                    if(categorys!=null) {
                        List<Live> lives = categorys.getList();
                        if (!ListUtil.isEmpty(lives)) {
                            List<Live> livesList = new ArrayList<>();
                            // indexNative is the position in the source list, with null entries
                            // counted, so indexes can have gaps: [X, null, Y] gives X 0 and Y 2.
                            int lsize = lives.size();//原始list集合大小
                            for (int li = 0; li < lsize; li++) {
                                //直播节目对比操作
                                Live live = lives.get(li);
                                if (live != null) {
                                    live.setIndexNative(li);
                                    // The category id must be set before the database lookups
                                    // below, because isCludeLive matches on both category id and
                                    // channel id.
                                    live.setCateid(categorys.getId());
                                    //与浏览记录对比-获取时间戳
                                    Live hisLive = isCludeLive(hisList,live);
                                    // No history record means record time 0.
                                    int rtime = hisLive == null?0:hisLive.getRecordtime();
                                    //的从 history数据中获取对应节目的观看时间戳
                                    live.setRecordtime(rtime);
                                    //与遍历喜爱节目对比
                                    Live favLive = isCludeLive(favList,live);
                                    // A flag is true only when a stored record matches and has
                                    // that flag set; no match gives false. The same holds for the
                                    // lock and hidden flags below.
                                    boolean bfav = favLive == null?false:favLive.getIsFav();
                                    //从favorite数据中遍历获取是否喜爱
                                    live.setIsFav(bfav);
                                    //锁定节目列表数据遍历获取
                                    Live lockLive = isCludeLive(lockList,live);
                                    boolean block = lockLive == null?false:lockLive.getIsLocked();
                                    //从锁定节目数据集合里获取
                                    live.setIsLocked(block);
                                    //隐藏节目列表数据遍历获取
                                    Live hidLive = isCludeLive(hiddList,live);
                                    boolean bhid = hidLive == null?false:hidLive.getIsHidden();
                                    //从隐藏节目数据集合里获取
                                    live.setIsHidden(bhid);
                                    //获得分组数据获取
                                    Category ca = getLiveCategoryByID(category,categorys.getId());
                                    // The category is looked up in the unfiltered input list, so
                                    // parent categories can match. Level 18 and up marks the
                                    // channel as adult; with no matching category the channel's
                                    // adult flag is left as it came in.
                                    if(ca!=null){
                                        live.setAdult(ca.getLevel()>17);
                                    }
                                    //初始化播放状态
                                    live.setPlaying(false);
                                    // Playing is cleared on every channel, so after a rebuild no
                                    // channel is marked as playing.
                                    livesList.add(live);
                                } else {
                                    LogsOut.v(TAG, "空節目");
                                }
                            }
                            // The input group object is changed in place: its list is swapped for
                            // the copy without null entries.
                            categorys.setList(livesList);
                        }
                        categorysList.add(categorys);
                    }
                }
                jsonLiveAll.setList(categorysList);
            }

        }
        // Assigned even when the input was null; see the note above.
        mJsonData = jsonLiveAll;
        LogsOut.v(TAG, "setmJsonData end");
        return true;
    }

    //根据分组id获取分组对象
    public static Category getLiveCategoryByID(List<Category> categorys,int cateId){
        // Returns the first category with that id, skipping null entries, or null when the list is
        // empty or has no match.
        if(!ListUtil.isEmpty(categorys)){
            for(Category c:categorys){
                if(c!=null&&c.getId()==cateId){
                    return c;
                }
            }
        }
        return null;
    }

    //根据分组id获取分组对象
    public static Category getLiveCategoryByID(int cateId){
        // Searches the stored catalogue, which holds no parent categories, so a parent id that the
        // list overload above would find returns null here.
        if(mJsonData!=null){
            List<Category> categorys = mJsonData.getCategory();
            for(Category c:categorys){
                if(c!=null&&c.getId()==cateId){
                    return c;
                }
            }
        }
        return null;
    }
    //在list中查找分组id和节目id都相同的节目
    private static Live isCludeLive(List<Live> mList,Live live){
        // Matching needs both the same category id and the same channel id (case-sensitive), so a
        // channel stored under another category is not matched. Returns the first match.
        if(ListUtil.isEmpty(mList)||live==null)
            return null;
        for(Live find:mList){
            if(live.getCateid()==find.getCateid()&&StringUtils.equals(find.getId(),live.getId())){
                LogsOut.v(TAG,"找到指定节目："+find.toString());
                return find;
            }
        }
        return null;
    }


    /**
     * The live catalogue object, not a copy, so changes made by callers show up in every later
     * lookup.
     */
    public static JsonLiveAll getmJsonData() {
        return mJsonData;
    }

    //获取所有直播节目
    public static List<Live> getAllLiveList(){
        // Channels come in group order and then channel order; a channel listed in two groups
        // appears twice. Hidden channels are included.
        LogsOut.v(TAG,"获得所有直播节目");
        List<Live> allList = new ArrayList<>();

        if(mJsonData!=null){
            List<Categorys> ca =  mJsonData.getList();
            //所有分组循环
            for(Categorys c:ca){
                if(c!=null){
                    allList.addAll(c.getList());
                }
            }
        }
        LogsOut.v(TAG,"获得所有直播节目:"+allList.size());
        return allList;
    }
    //获取所有可见的直播节目
    public static List<Live> getAllVisibleLiveList(){
        List<Live> visibleList = new ArrayList<>();
        LogsOut.v(TAG,"获得可见的所有直播节目");
        if(mJsonData!=null){
            List<Categorys> ca =  mJsonData.getList();
            //所有分组循环
            for(Categorys c:ca){
                if(c!=null){
                    // Each group's list is copied before it is read, and hidden channels are left
                    // out.
                    List<Live> list = new ArrayList<>(c.getList());
                    //遍历所有节目--存入到可见list中
                    for (Live l:list){
                        if(!l.getIsHidden()){
                            visibleList.add(l);
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG,"获得可见的所有直播节目:"+visibleList.size());
        return visibleList;
    }
    /** ==========================直播相关========================================== */
    //获得当前分组
    public static Categorys getCurrCategory() {
        return CURR_CATEGORY;
    }
    public static void setCurrCategory(Categorys currCategory) {
        CURR_CATEGORY = currCategory;
    }
    //获得第一个直播节目
    public static Live getFirstLive(){
        LogsOut.v(TAG,"获得第一个直播节目");
        List<Live> allList = new ArrayList<>();
        if(mJsonData!=null){
            List<Categorys> categoryList =  mJsonData.getList();
            LogsOut.v(TAG,"获得第一个直播节目categoryList="+categoryList);
            if(categoryList!=null&&categoryList.size()>0){
                for(Categorys ca:categoryList){
                    if(ca != null){
                        List<Live> list = ca.getList();
                        if(!ListUtil.isEmpty(list)){

                            // Sort preference per group: 0, also the default, sorts A-Z, 1 sorts
                            // Z-A, and any other value keeps catalogue order. E.g. group 5 with
                            // value 1 returns its last title in A-Z order.
                            int sortindex = MySharedPreferences.getIntValue(MyApplication.context(),"sort"+ca.getId(),0);
                            LogsOut.v(TAG,"根据分组id获取节目列表sortindex = "+sortindex);
                            List<Live> sortedList = new ArrayList<>();
                            sortedList.addAll(list);
                            if(sortindex==0){
                                //默认排序AZ
                                new SortUtils().sortLiveListAZ(sortedList);
                            }else if(sortindex==1){
                                //默认排序ZA
                                new SortUtils().sortLiveListZA(sortedList);
                            }
                            // Returns from the first non-null group with channels; hidden channels
                            // are not skipped here.
                            return sortedList.get(0);
                        }
                    }
                }
            }
        }
        return null;
    }

    //获取最后播放的直播节目
    public static Live getLastHisLive(){
        // Returns the head of the database history list, or null when it is empty.
        LogsOut.v(TAG,"获得最后播放的直播节目");
        Live live = null;
        List<Live> hisList = getHisList();
        if(!ListUtil.isEmpty(hisList)){
            live = hisList.get(0);
        }
        return live;
    }

    /** ===================播放界面相关=============================== */
    //根据节目id获取节目
    public static Live getLiveByLiveId(String liveId){
        // Channel id is compared ignoring case, and the first match in any group is returned,
        // hidden channels included.
        LogsOut.v(TAG,"根据节目id获取节目信息:"+liveId);
        List<Live> allList = new ArrayList<>();
        if(mJsonData!=null){
            List<Categorys> ca =  mJsonData.getList();
            for(Categorys c:ca){
                if(c!=null){
                    List<Live> list = new ArrayList<>(c.getList());
                    if(!ListUtil.isEmpty(list)){
                        for(Live l:list){
                            if(StringUtils.equalsIgnoreCase(l.getId(),liveId)){
                                return l;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
    //根据节目名获取节目
    public static Live getLiveByName(String liveName){
        // Whole-title match ignoring case; the first hit in group order wins.
        LogsOut.v(TAG,"根据节目名获取节目信息:"+liveName);
        List<Live> allList = new ArrayList<>();
        if(mJsonData!=null){
            List<Categorys> ca =  mJsonData.getList();
            for(Categorys c:ca){
                if(c!=null){
                    List<Live> list = new ArrayList<>(c.getList());
                    if(!ListUtil.isEmpty(list)){
                        for(Live l:list){
                            if(StringUtils.equalsIgnoreCase(l.getTitle(),liveName)){
                                return l;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
    //根据直播节目Live查询节目信息
    public static Live getLiveByLive(Live live){
        // The argument must not be null once the catalogue has channels. A channel whose id and
        // category both match is returned at once. Otherwise the last id-only match seen wins: id
        // "a" in groups 1 and 2 with cateid 3 returns group 2's copy.
        LogsOut.v(TAG,"根据节目id和分组id获取节目信息:"+live);
        List<Live> allList = new ArrayList<>();
        Live currentL = null;
        if(mJsonData!=null){
            List<Categorys> categoryList =  mJsonData.getList();
            for(Categorys ca:categoryList){
                if(ca!=null){
                    LogsOut.v(TAG,"category:"+ca);
                    List<Live> list = ca.getList();
                    if(!ListUtil.isEmpty(list)){
                        for(Live l:list){
                            if(StringUtils.equalsIgnoreCase(l.getId(),live.getId())){
                                currentL = l;
                                //节目id一致***分组id一致
                                if(ca.getId()==live.getCateid()){
                                    return l;
                                }

                            }
                        }
                    }
                }
            }
        }
        return currentL;
    }


    //根据分组id获取节目列表
    public static List<Live> getLiveListByCategory(int cateId){
        // Returns a sorted copy of the group's channels, using the same per-group sort preference
        // as getFirstLive, or null when the catalogue is unset or the id is absent.
        LogsOut.v(TAG,"根据分组id获取节目列表:"+cateId);
        List<Live> allList = new ArrayList<>();
        if(mJsonData!=null){
            List<Categorys> categoryList =  mJsonData.getList();
            if(!ListUtil.isEmpty(categoryList)){
                for(Categorys ca:categoryList){
                    LogsOut.v(TAG,"根据分组id获取节目列表:"+cateId+";"+ca.getId());
                    if(cateId==ca.getId()){
                        List<Live> list = ca.getList();

                        //获取当前分组下节目列表的排序类型
                        int sortindex = MySharedPreferences.getIntValue(MyApplication.context(),"sort"+cateId,0);
                        LogsOut.v(TAG,"根据分组id获取节目列表sortindex = "+sortindex);

                        List<Live> sortedList = new ArrayList<>();
                        // The copy keeps sorting from reordering the stored list, which holds the
                        // indexNative order.
                        sortedList.addAll(list);
                        if(sortindex==0){
                            //默认排序AZ
                            new SortUtils().sortLiveListAZ(sortedList);
                        }else if(sortindex==1){
                            //默认排序ZA
                            new SortUtils().sortLiveListZA(sortedList);
                        }

                        return sortedList;
                    }
                }
            }
        }
        return null;
    }


    public static void setCurrLive(Live currLive) {
        LogsOut.v("FragmentChannel", "保存到内存中-当前播放的节目: " + currLive);
        CURR_LIVE = currLive;
    }
    //获得当前节目
    public static Live getCurrLive() {
        return CURR_LIVE;
    }
    //设置隐藏，使用get获取对象
    public static void setLiveHidde(Live live){
        // Copies the hidden flag from the argument onto the first catalogue channel that equals it
        // (Live.equals), then stops, so a copy of the channel in another group is not updated.
        if((mJsonData == null)||(live==null)){
            return;
        }
        List<Categorys> caList = mJsonData.getList();

        if(!ListUtil.isEmpty(caList)){
            for (int i=0;i<caList.size();i++) {
                Categorys categorys = caList.get(i);
                //遍历每个分组的列表
                List<Live> lives = categorys.getList();

                //查询节目对应的直播节目对象，设置隐藏
                for (int li=0;li<lives.size();li++){

                    Live live2 = lives.get(li);
                    if(live2!=null){
                        if(live2.equals(live)){
                            live2.setIsHidden(live.getIsHidden());
                            return;
                        }
                    }
                }
            }
        }
    }

    /** ====================搜索相关============================== */
    //通过节目名模糊查找节目
    public static List<Live> searchLiveListVague(String str){
        // Spaces are stripped from both title and input, and both are lowercased, before a
        // substring test. So input "bbcone" matches "BBC One", and input that is empty after
        // stripping matches every listed channel.
        List<Live> list = new ArrayList<>();
        if(mJsonData==null || str==null){
            return list;
        }
        List<Categorys> caList =mJsonData.getList();
        if(!ListUtil.isEmpty(caList)) {
            for (Categorys categorys : caList) {

                List<Live> allList = categorys.getList();
                for (int i = 0; i < allList.size(); i++) {
                    Live live = allList.get(i);
                    // Hidden and adult channels, and channels already in the result (by equals),
                    // are left out; a null input returns an empty list.
                    if (live != null&&!live.getIsHidden()) {
                        String liveNameLC = live.getTitle().replace(" ","").toLowerCase();//节目名称转小写
                        String inputLC = str.replace(" ","").toLowerCase();//输入转小写
                        //排除隐藏节目、重复节目、R18
                        if (liveNameLC.contains(inputLC)&&!(list.contains(live) || live.isAdult()||live.getIsHidden())) {
                            list.add(live);
                        }
                    }
                }
            }
        }

        LogsOut.v(TAG, "搜索list ：" + list.size());
        return list;
    }

    //通过节目名精确查找节目
    public static List<Live> searchLiveList(String str){
        // Same filters as the vague search, but spaces are kept, so "bbcone" does not match "BBC
        // One" while "c o" does.
        List<Live> list = new ArrayList<>();

        if(mJsonData==null || str==null){
            return list;
        }
        List<Categorys> caList =mJsonData.getList();

        if(!ListUtil.isEmpty(caList)) {
            for (Categorys categorys : caList) {

                List<Live> allList = categorys.getList();
                for (int i = 0; i < allList.size(); i++) {
                    //allList.get(i) 结果可能为null 获取list对应index为空 所以此处需要判断
                    Live live = allList.get(i);
                    if (live != null&&!live.getIsHidden()) {
                        String liveNameLC = live.getTitle().toLowerCase();//节目名称转小写
                        String inputLC = str.toLowerCase();//输入转小写
                        if (liveNameLC.contains(inputLC) && !(list.contains(live) ||live.isAdult()||live.getIsHidden())) {//列表没有包含该节目
                            list.add(live);
                        }
                    }
                }
            }
        }
        LogsOut.v(TAG, "搜索list ：" + list.size());
        return list;
    }

    /**
     * 当前节目播放地址
     * @param id 节目id
     * @return 播放地址
     */
    public static String getPlayUrlById(String id) {
        // Builds base/api/v1/live/media/<id>.m3u8?token=<token> from the first live base address;
        // e.g. base B, id 12 and token t give B/api/v1/live/media/12.m3u8?token=t. Returns null
        // for a blank id or when there is no base address.
        LogsOut.v(TAG,"通过节目id获取播放链接:"+id);
        if(getLoginSuccessInfo()!=null){
            String[] urlPath = getLoginSuccessInfo().getUrl_live();
            if (!StringUtils.isTrimEmpty(id) && urlPath != null && urlPath.length > 0) {
                return urlPath[0] + "/api/v1/live/media/" +id + ".m3u8" + "?token=" + getToken();
            }
        }
        return null;
    }

    /**
     * 节目图片地址
     * @param id 节目id
     * @return 图片地址
     */
    public static String getPlayIconById(String id) {
        // Builds <first picture base>/ch/<id>.jpg with no token; e.g. base P and id 12 give
        // P/ch/12.jpg. Returns null for a blank id or when there is no base address.
        LogsOut.v(TAG,"通过节目id获取图片链接:"+id);
        if(getLoginSuccessInfo()!=null){
            String[] urlPath = getLoginSuccessInfo().getUrl_picture();
            if (!StringUtils.isTrimEmpty(id) && urlPath != null && urlPath.length > 0) {
                return urlPath[0] + "/ch/" +id+ ".jpg";
            }
        }
        return null;
    }

    /**
     * 查询当前节目回看地址
     * @param data epg节目
     * @return 回看地址
     */
    public static String getPlayBackUrlById(EpgData data) {
        // Replay URL passes the programme start and a duration in seconds as offset.
        LogsOut.v(TAG,"通过节目id获取回看播放链接:"+(data==null?null:data.toString()));
        if(getLoginSuccessInfo()!=null) {
            String[] urlPath = getLoginSuccessInfo().getUrl_live();
            if (data!=null&&!StringUtils.isTrimEmpty(data.getLiveId()) && urlPath != null && urlPath.length > 0) {
                long time = 0;//节目offset播放时长 单位秒
                // Duration is stop minus start, e.g. start 1000 and stop 2800 give offset 1800. A
                // stop at or before the start falls back to 3600.
                if (data.getStop() > data.getStart()) {
                    time = data.getStop() - data.getStart();
                }else{
                    //默认播放时长一个小时
                    time = 60 * 60;
                }
                LogsOut.v(TAG,"回看播放时长："+time);
                return urlPath[0] + "/api/v1/live/replay/" + data.getLiveId()+".m3u8"+"?start=" + data.getStart()+ "&offset="+ time + "&token=" + getToken();
            }
        }
        return null;
    }



    //获取对应日期日期列表
    public static List<EpgData> getEpgDataList(EpgInfo entity) {
        // Keeps one entry per date, the first seen. On Android N and above the TreeSet also sorts
        // by the date string; below N the loop keeps input order, so [d2, d1, d2] gives [d1, d2]
        // on newer devices and [d2, d1] on older ones.
        LogsOut.v(TAG,"获得epg日期列表");
        List<EpgData> data = new ArrayList<>();
        if(entity!=null){
            List<EpgData> getData = entity.getData();
            if(!ListUtil.isEmpty(getData)){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data = getData.stream().collect(
                            Collectors.collectingAndThen(
                                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getTime_date()))), ArrayList::new)
                    );
                }else{
                    for(EpgData epgData:getData){
                        boolean hasEpgData = false;
                        for(EpgData list:data){
                            if(StringUtils.equals(list.getTime_date(),epgData.getTime_date())){
                                hasEpgData = true;
                            }
                        }
                        if(!hasEpgData){
                            data.add(epgData);
                        }
                    }
                }
            }
        }

        return data;
    }

    //获得预约epg日期列表
    public static List<EpgData> getSubEpgDataList(List<EpgData> data) {
        // Same dedupe as getEpgDataList but always through streams, with no version check, so the
        // result is always sorted by date string.
        LogsOut.v(TAG,"获得epg预约日期列表");
        List<EpgData> list = new ArrayList<>();
        if(!ListUtil.isEmpty(data)){
            list = data.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getTime_date()))), ArrayList::new)
            );
        }

        return list;
    }


    //根据日期获取epg节目列表
    public static List<EpgData> getEpgTimeList(EpgInfo entity,String time_date) {
        // Dates are compared ignoring case; a blank date or null entity returns an empty list.
        LogsOut.v(TAG,"根据日期获得所有epg节目："+time_date);
        List<EpgData> list = new ArrayList<>();
        if(StringUtils.isTrimEmpty(time_date)||entity==null){
            return list;
        }
        List<EpgData> getData = entity.getData();
        if (!ListUtil.isEmpty(getData)) {
            for(EpgData item:getData){
                if(StringUtils.equalsIgnoreCase(item.getTime_date(), time_date)){
                    list.add(item);
                }
            }
        }
        return list;
    }

    //根据日期获取epg预约节目列表
    public static List<EpgData> getSubEpgTimeList(List<EpgData> getData,String time_date) {
        LogsOut.v(TAG,"根据日期获得所有epg节目："+time_date);
        // Unlike getEpgTimeList, the date is not checked for blank here; an empty input list
        // returns an empty list.
        List<EpgData> list = new ArrayList<>();

        if (!ListUtil.isEmpty(getData)) {
            for(EpgData item:getData){
                if(StringUtils.equalsIgnoreCase(item.getTime_date(), time_date)){
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 获取当前正在直播的epg节目
     */
    public static EpgData getCurrEpgData(EpgInfo data) {
        LogsOut.v(TAG,"获得当前的epg信息");
        // Picks the first entry in list order whose stop time, in epoch seconds, is after now. The
        // list must be in time order for that to be the programme on air; when all entries have
        // ended it returns null.
        if(data!=null&&!ListUtil.isEmpty(data.getData())){
            List<EpgData> epgList = data.getData();
            for(int i=0;i<epgList.size();i++){
                EpgData epg = epgList.get(i);
                //数据的结束时间戳大于当前时间戳为正在直播节目
                if(epg.getStop() > System.currentTimeMillis()/1000) {
                    return epg;
                }
            }
        }

        return null;
    }

    /**
     * 获取当前正在直播的epg节目
     */
    public static EpgData getCurrEpgDataByList(List<EpgData> epgList) {
        LogsOut.v(TAG,"获得当前的epg信息");
        // List form of getCurrEpgData with the same first-unfinished-entry rule.
        if(!ListUtil.isEmpty(epgList)){
            for(int i=0;i<epgList.size();i++){
                EpgData epg = epgList.get(i);
                //数据的结束时间戳大于当前时间戳为正在直播节目
                if(epg.getStop() > System.currentTimeMillis()/1000) {
                    return epg;
                }
            }
        }
        return null;
    }

    /**
     * 获取下一个epg节目
     */
    public static EpgData getNextEpgData(EpgInfo data) {
        LogsOut.v(TAG,"获得下一个epg信息");
        EpgData epgD =  null;
        // Returns the entry right after the first unfinished one. It gives null when that entry is
        // last or when every entry has ended.
        if(data!=null&&!ListUtil.isEmpty(data.getData())){
            List<EpgData> epgList = data.getData();
            for(int i=0;i<epgList.size();i++){
                EpgData epg = epgList.get(i);
                //数据的结束时间戳大于当前时间戳为正在直播节目
                if(epg.getStop() > System.currentTimeMillis()/1000) {
                    if(i+1<epgList.size()){
                        epgD = epgList.get(i+1);
                    }
                    break;
                }
            }
        }
        return epgD;
    }

    /**
     * 获取下一个epg节目
     */
    public static EpgData getNextEpgDataByList(List<EpgData> data) {
        LogsOut.v(TAG,"获得下一个epg信息");
        EpgData epgD =  null;
        // List form of getNextEpgData, with the same null cases.
        if(!ListUtil.isEmpty(data)){
            for(int i=0;i<data.size();i++){
                EpgData epg = data.get(i);
                //数据的结束时间戳大于当前时间戳为正在直播节目
                if(epg.getStop() > System.currentTimeMillis()/1000) {
                    if((i+1<data.size())){
                        epgD = data.get(i+1);
                    }
                    break;
                }
            }
        }
        return epgD;
    }

    //判断节目是否可以回看播放
    public static boolean isPlaybackEpgDate(EpgData data){
        // Replay needs a channel found by this id that allows replay (getBack) and a start time
        // already in the past, e.g. a start 60 seconds ago gives true for such a channel.
        if(data!=null&&!StringUtils.isTrimEmpty(data.getLiveId())){
            Live live = getLiveByLiveId(data.getLiveId());
            if((live!=null&&live.getBack())&&(data.getStart()<System.currentTimeMillis()/1000)){
                LogsOut.v(TAG,"判断是否允许回看播放:"+data.getStart()+";"+System.currentTimeMillis());
                return true;
            }
        }

        return false;
    }

    //获取历史记录节目列表-数据库操作
    public static List<Live> getHisList(){
        //节目-历史记录列表
        return DB_DAO.getInstance(MyApplication.context()).getHisList();
    }
    //获取喜好节目列表-数据库操作
    public static List<Live> getFavList(){
        //节目-喜好节目列表
        return DB_DAO.getInstance(MyApplication.context()).getFavList();
    }

    public static Live getCurEpgLive() {
        return mCurEpgLive;
    }

    public static void setCurEpgLive(Live curEpgLive) {
        SeparateS1Product.mCurEpgLive = curEpgLive;
    }
    //获得所有的分组
    public static List<Category> getAllLiveCategoryList(){
        // Reads isShowAdult as last set, by the setter or by setmJsonData.
        LogsOut.v(TAG, "获得所有分组："+isShowAdult);
        List<Category> allCategoryList = new ArrayList<>();  //所有分组
        if (mJsonData!=null) {
            List<Category> categoryList = mJsonData.getCategory();
            if (!ListUtil.isEmpty(categoryList)) {
                //分组列表遍历
                for (Category category : categoryList) {
                    // Null and parent categories are skipped; when adult content is off, only
                    // levels up to 17 pass, matching the 18-and-up adult rule in setmJsonData.
                    if(category!=null&&!category.isParent()){
                        if(isShowAdult){
                            allCategoryList.add(category);
                        }else{
                            if(category.getLevel() <= 17){
                                allCategoryList.add(category);
                            }
                        }
                    }
                }
            }
        }
        return allCategoryList;
    }

    /**
     * Null until setToken runs, and reset to null by clear().
     */
    public static String getToken() {
        return TOKEN;
    }

    public static void setToken(String token) {
        TOKEN = token;
    }
    //返回除去品牌的sn
    public static String getShowSN(Context _context){
        // Cuts the serial at the last occurrence of the app_sn string. E.g. "ABC123XY" with marker
        // "XY" gives "ABC123". A marker that is absent or found at position 0 leaves the serial
        // unchanged, and a blank serial is returned as it is.
        String sn = null;
        if(getLoginSuccessInfo()!=null){
            sn = getLoginSuccessInfo().getSn();
            if(!StringUtils.isTrimEmpty(sn)){
                int index =sn.lastIndexOf((String) _context.getText(R.string.app_sn));
                if(sn.length()>index&&index>0){
                    sn = sn.substring(0,index);
                }
            }
        }
        return sn;
    }
}
