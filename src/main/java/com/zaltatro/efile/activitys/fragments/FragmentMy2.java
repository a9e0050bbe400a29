/*
 * Builds an account and profile screen. Once the activity exists, it wires click listeners and
 * fills the data binding with account details, app version, MAC address, expiry and activation
 * times, a QR link, and merged history and favourite lists. Those lists turn premium VOD and
 * series database rows into Live items (type 2 for movies, 1 for series) and then append live
 * items from SeparateS1Product; the raw rows stay in two group fields so the player activity gets
 * the same group. Becoming visible regenerates the QR link, starts a repeating 60-second timer
 * that regenerates it again, and schedules a data refresh two seconds later; onPause cancels both.
 * Static helpers attach listeners to views hosted in HomeS1Activity and route them back to that
 * activity's fragment instance, and locked items go through the activity's unlock dialog with
 * request code 8.
 */
package com.zaltatro.efile.activitys.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.HomeS1Activity;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.activitys.Video_File_Player_Activity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMy2Binding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.MyLeftCateLinearLayout;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.io.Serializable;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Of the IDialogListener callbacks, only iUnlockSuccess does any work; the other three are empty.
 */
public class FragmentMy2 extends Fragment implements DtvMsgWhat, IDialogListener {
    private static final String TAG = "FragmentMy2";
    private Context mContext;
    private FragmentMy2Binding binding;

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so the QR URL made
     * on setQr's worker thread reaches the binding on that thread; only message code 1 is handled.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                binding.setCurrQrUrl(msg.obj.toString());
            }
        }
    };

    public static FragmentMy2 newInstance() {
        FragmentMy2 fragment = new FragmentMy2();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.i(TAG, "onCreate-");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.i(TAG, "onCreateView-");
        // mContext is first set here, and initData, initAccountData and setP2pIcons read it, so
        // none of them may run before onCreateView.
        mContext = requireActivity();
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my2, container, false);
        View view = binding.getRoot();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG, "onActivityCreated-");

        // The listeners and data both use the binding made in onCreateView; after filling, panel 1
        // is shown and its items are focusable by default.
        initListener();
        initData();

        binding.setFocusableItem1(true);
        binding.setIsShowItem(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.i(TAG, "onPause");

        // Stopping the QR timer and dropping any pending delayed refresh keeps either from running
        // while the screen is paused; nulling myHandler lets the next refreshByHandler start
        // fresh.
        stopCountDownTimer();

        if(myHandler != null){
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.i(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.i(TAG, "onDestroy");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.i(TAG, "onStart-");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.i(TAG, "onStop");
    }

    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        // Both P2P rows open the same dialog, which edits the live and the VOD setting together.
        binding.rlP2pLiveTv.setOnClickListener(v -> intoP2P());
        binding.rlP2pVodTv.setOnClickListener(v -> intoP2P());
        // Argument 0 opens history and 1 opens favourites, matching intoHistoryFav's index rule.
        binding.btnHisMore.setOnClickListener(v -> intoHistoryFav(0));
        binding.btnFavMore.setOnClickListener(v -> intoHistoryFav(1));
        binding.rlRecordTv.setOnClickListener(v -> startActivity(new Intent(getActivity(), Video_File_Player_Activity.class)));
        // The renew button navigates by ARouter path string, not by an explicit activity class.
        binding.btRenew.setOnClickListener(v -> ARouter.getInstance().build("/ivplayer/settingrenew").navigation());
    }

    /** index 0 opens the history, 1 the favourites. */
    private void intoHistoryFav(int index) {
        Intent intent = new Intent(getActivity(), ProfileHistoryFavActivity.class);
        intent.putExtra("INTENT_KEY_INDEX", index);
        // The "type" extra is always "MY" from this screen, alongside the tab index.
        intent.putExtra("type", "MY");
        startActivity(intent);
    }

    public void initData() {
        LogsOut.v(TAG, "初始化数据");

        // initData is public and also runs from the delayed refresh runnable, so it returns early
        // when the fragment is detached or its view binding does not exist yet.
        if(!isAdded()){
            return;
        }

        if(binding == null){
            return;
        }

        binding.setAccountInfo(SeparateS1Product.getLoginSuccessInfo());
        binding.setCurrVersion(Contant.getAPKVersion(mContext));

        binding.setMac(Contant.getEthernetAddress());
        LogsOut.v(TAG, "mac = "+Contant.getEthernetAddress());

        // initAccountData overrides parts of what the account-info binding shows, such as the code
        // text and the expiry and renew visibility.
        initAccountData();

        setQr();

        // Building each list also refills its raw group field (his_vod_series_group or
        // fav_vod_series_group), which the turn-to methods later attach to the player intent.
        List<Live> listHis = getHisList();
        binding.setHisList(listHis);

        List<Live> listFav = getFavList();
        LogsOut.v(TAG, "fav list "+listFav.size());
        binding.setFavList(listFav);

        // These checks only ever set the hide flags to true and never back to false, so a section
        // hidden once stays hidden on this binding.
        if(BaseActivity.isAlphaplayGoogle()){
            binding.setIsHideAppMobile(true);
        }
        if(BaseActivity.isAlphaplay()){
            binding.setIsHideSupport(true);
        }

        if(BaseActivity.isAlphaplayTv()){
            binding.tvSiteInfo.setVisibility(View.VISIBLE);
        }else{
            binding.tvSiteInfo.setVisibility(View.GONE);
        }
        setP2pIcons();
    }

    /** Called again when the P2P dialog closes, so the icons show the state just chosen. */
    private void setP2pIcons(){
        // A missing preference counts as on, which matches the default the P2P dialog uses for the
        // same keys.
        if(MySharedPreferences.getBooleanValue(mContext,"open_vod_p2p",true)){
            binding.ivP2pVodSwitch.setBackgroundResource(R.drawable.switch_on);
        }else{
            binding.ivP2pVodSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        if(MySharedPreferences.getBooleanValue(mContext,"open_live_p2p",true)){
            binding.ivP2pLiveSwitch.setBackgroundResource(R.drawable.switch_on);
        }else{
            binding.ivP2pLiveSwitch.setBackgroundResource(R.drawable.switch_off);
        }
    }

    private void initAccountData(){
        LogsOut.v(TAG, "initAccountData");

        // The serial number comes from secure preferences; when it is blank the email is shown
        // instead, and when both are blank the code text is cleared.
        String sn = MySharedPreferences.getStringSec(mContext, "register_eidt1", "");
        String email = MySharedPreferences.getStringSec(mContext, "email_name", "");
        LogsOut.v(TAG, "sn "+sn);
        LogsOut.v(TAG, "email "+email);
        if(!StringUtils.isTrimEmpty(sn)){
            // The last occurrence of the app_sn resource string marks where a suffix begins, and
            // that suffix is cut off for display.
            int imei_index = sn.lastIndexOf(""+getResources().getString(R.string.app_sn));
            String mStart = sn;
            // The cut happens only when the marker sits after position 0; an absent marker (-1) or
            // one at the very start leaves the whole string. Example: marker found at index 6 of a
            // 10-character sn shows its first 6 characters.
            if (sn.length()>imei_index&&imei_index>0) {
                mStart = sn.substring(0,imei_index);
            }
            binding.tvCode.setText(mStart);
        }else{
            if(!StringUtils.isTrimEmpty(email)){
                binding.tvCode.setText(email);
            }else{
                binding.tvCode.setText("");
            }
        }
        // expTimeLong uses -1 for unlimited (show the unlimited text, hide the tip and renew
        // button) and 0 for no value (the text is set to null); any other value is formatted by
        // TimeUtils.getMiaoDateToString.
        long exp = MySharedPreferences.getLongValue(mContext,"expTimeLong", 0);
        LogsOut.v(TAG, "exp "+exp);
        String strExp;
        if(exp == -1){
            strExp = getResources().getString(R.string.account_unlimited);
            binding.setIsHideExpTip(true);
            binding.setIsHideRenew(true);
        }else{
            if(exp != 0){
                strExp = TimeUtils.getMiaoDateToString(exp);
            }else{
                strExp = null;
            }
            binding.setIsHideExpTip(false);
            binding.setIsHideRenew(false);
        }
        binding.tvExp.setText(strExp);

        // A zero activation time clears the text instead of formatting it.
        long reg = MySharedPreferences.getLongValue(mContext,"regTimeLong", 0);
        if(reg != 0){
            binding.tvActivateTime.setText(TimeUtils.getMiaoDateToString(reg));
        }else{
            binding.tvActivateTime.setText("");
        }

        // Checked after the expiry branch so TV builds hide renew even when the account has a
        // finite expiry.
        if(BaseActivity.isAlphaplayTv()){
            binding.setIsHideRenew(true);
        }
    }

    private Handler myHandler;
    /**
     * Each call cancels any earlier pending refresh and replaces the handler, so calls less than
     * 2000 ms apart collapse into one initData 2000 ms after the last call; the new Handler runs
     * on the calling thread's Looper.
     */
    public void refreshByHandler() {
        LogsOut.v(TAG, "startPlayByHandler()");
        try {
            if(myHandler != null){
                myHandler.removeCallbacksAndMessages(null);
                myHandler = null;
            }

            myHandler = new Handler();
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 2 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the view's context is HomeS1Activity. The fragment is looked up once
     * here and captured, so the listeners always drive that instance. flag picks the panel (1 to
     * 6): clicking or gaining focus shows panel flag, and gaining focus first makes every item
     * focusable.
     */
    public static void setLeftCateListener(final MyLeftCateLinearLayout cl, final int flag){
        Context context = cl.getContext();
        if(context != null && context instanceof HomeS1Activity){
            final FragmentMy2 fragmentMy2 = ((HomeS1Activity) context).getFragmentMy();
            cl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragmentMy2.binding.setIsShowItem(flag);
                }
            });
            cl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    LogsOut.v(TAG, "onFocusChange："+hasFocus);
                    if(hasFocus){
                        fragmentMy2.binding.setFocusableItem1(true);
                        fragmentMy2.binding.setFocusableItem2(true);
                        fragmentMy2.binding.setFocusableItem3(true);
                        fragmentMy2.binding.setFocusableItem4(true);
                        fragmentMy2.binding.setFocusableItem5(true);
                        fragmentMy2.binding.setFocusableItem6(true);
                        fragmentMy2.binding.setIsShowItem(flag);
                    }
                }
            });
            cl.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // On D-pad right, only the items of panel flag stay focusable, so focus moving
                    // right lands inside the panel being shown; with a flag outside 1 to 6, none
                    // stay focusable.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                fragmentMy2.binding.setFocusableItem1(flag == 1);
                                fragmentMy2.binding.setFocusableItem2(flag == 2);
                                fragmentMy2.binding.setFocusableItem3(flag == 3);
                                fragmentMy2.binding.setFocusableItem4(flag == 4);
                                fragmentMy2.binding.setFocusableItem5(flag == 5);
                                fragmentMy2.binding.setFocusableItem6(flag == 6);
                                break;
                        }
                    }
                    // Returning false leaves the key unconsumed, so the normal focus search still
                    // moves focus after the focusable flags change.
                    return false;
                }
            });
        }
    }

    public static final int TYPE_LOGIN_OTT = 1;
    private void setQr(){
        // The plain value is the token, a semicolon and the current Unix time in whole seconds.
        // Example: 5,000,999 ms becomes "…;5000", so the id changes at most once per second.
        String value = SeparateS1Product.getToken() + ";" + System.currentTimeMillis()/1000;
        LogsOut.v(TAG, "id加密前");
        // The id is encrypted on the calling thread before the worker starts, and the worker only
        // captures the final string.
        final String id = Contant.encrypt("ENCRYPTION_KEY_PLACEHOLDER", value);
        LogsOut.v(TAG, "id加密后："+id);

        // Update info is read on a background thread; when it is null no message is sent and the
        // previously shown QR URL stays.
        new Thread(){
            @Override
            public void run() {
                super.run();
                LogsOut.v(TAG, "getUpdateInfo："+HttpPostUpdateCheck.getUpdateInfo());
                if(HttpPostUpdateCheck.getUpdateInfo() != null) {
                    // The URL is the update info's QR base, then "?type=1&lid=", then the
                    // encrypted id; message code 1 hands it to mHandler.
                    final String qr_url = HttpPostUpdateCheck.getUpdateInfo().getQrurl()+"?type=1&lid="+id;
                    LogsOut.v(TAG, "链接："+qr_url);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = qr_url;
                    mHandler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Dispatches on item type: 2 opens the movie player, 1 the series player, 0 the live player;
     * other types, such as 100, do nothing.
     */
    private void tureToDetailPlay2(Context context, Live live){
        LogsOut.v(TAG, "进入电影详情2："+live);
        if(live.getItemType() == 2){
            turnToDetailMovie(context, live.getMovie_stream_id(), live.getMovie_channel_url(), live.getName());
        }else if(live.getItemType() == 1){
            turnToDetailSeriesFavroite(context, live.getSeries_id(), live.getName());
        }else if(live.getItemType() == 0){
            turnToLive(context, live);
        }
    }

    private void turnToDetailMovie(Context context, String stream_id, String channel_url, String name){
        Intent intent = new Intent(context, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumVodRecent");//传入进入的类型
        intent.putExtra("stream_id", stream_id);
        intent.putExtra("channel_url", channel_url);
        intent.putExtra("name", name);
        // The whole raw group goes with the intent, either history or favourites depending on
        // isHisGroup, which setFavHisListListener sets before dispatch; both fields are
        // ArrayLists, so the Serializable cast holds.
        intent.putExtra("current",(Serializable) (isHisGroup?his_vod_series_group:fav_vod_series_group));
        context.startActivity(intent);
    }

    private void turnToDetailSeriesFavroite(Context context, String series_id, String name){
        Intent intent = new Intent(context, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumSerialsRecent");//传入进入的类型
        intent.putExtra("series_id", series_id);
        intent.putExtra("name", name);
        intent.putExtra("current",(Serializable) (isHisGroup?his_vod_series_group:fav_vod_series_group));
        context.startActivity(intent);
    }

    private void turnToLive(Context context, Live live){
        // The live item reaches IJKPlayerS1Activity through SeparateS1Product's shared current
        // item, not through the intent, so it must be set before the activity starts.
        SeparateS1Product.setCurrLive(live);

        Intent intent = new Intent();
        intent.setClass(getActivity(), IJKPlayerS1Activity.class);
        startActivity(intent);
    }

    /**
     * Raw DAO rows behind the last built favourites and history lists, in the same order as the
     * Live items; each rebuild clears and refills them.
     */
    private List<Map<String,String>> fav_vod_series_group = new ArrayList<>();
    private List<Map<String,String>> his_vod_series_group = new ArrayList<>();
    /**
     * Order is VOD favourites, then series favourites, then live favourites; only the two DAO
     * parts are mirrored into fav_vod_series_group.
     */
    private List<Live> getFavList(){
        List<Map<String,String>> list_vod = FavDAO_premiumVOD.getInstance(getContext()).queryFavList();
        fav_vod_series_group.clear();
        fav_vod_series_group.addAll(list_vod);
        List<Live> list_ret = new ArrayList<>();
        for (Map<String, String> item : list_vod) {
            int lastPlayProgress = 0;
            if (item.get("last_play_progress") != null) {
                // A missing progress counts as 0, but a present non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                lastPlayProgress = Integer.parseInt(item.get("last_play_progress"));
            }
            Live temp = new Live();
            temp.setItemType(2);
            temp.setName(item.get("name"));
            temp.setTitle(item.get("name"));
            temp.setIcon(item.get("icon"));
            temp.setMovie_stream_id(item.get("stream_id"));
            temp.setLastPlayProgress(lastPlayProgress);
            temp.setLastPlayTimestamp(formatDate(item.get("last_play_timestamp")));
            list_ret.add(temp);
        }
        FavDAO_premiumSerials favDAO_premiumSerials = FavDAO_premiumSerials.getInstance(getContext());
        // seacherDB fills the DAO's public list field, so it must be called before that field is
        // read.
        favDAO_premiumSerials.seacherDB();
        List<Map<String, String>> list_serils = favDAO_premiumSerials.list;
        fav_vod_series_group.addAll(list_serils);
        for (Map<String, String> item : list_serils) {
            int last_play_episode = item.get("last_play_episode") == null?0:Integer.parseInt(item.get("last_play_episode"));
            int last_play_progress = item.get("last_play_progress") == null?0:Integer.parseInt(item.get("last_play_progress"));
            Live temp = new Live();
            temp.setItemType(1);
            temp.setName(item.get("name"));
            temp.setTitle(item.get("name"));
            temp.setIcon(item.get("icon"));
            temp.setSeries_id(item.get("series_id"));
            temp.setLastPlayEpisode(last_play_episode);
            temp.setLastPlayProgress(last_play_progress);
            temp.setLastPlayTimestamp(formatDate(item.get("last_play_timestamp")));
            list_ret.add(temp);
        }

        // Live favourites are appended as Live objects directly, with no conversion or group
        // entry.
        List<Live> list_live_fav = SeparateS1Product.getFavList();
        list_ret.addAll(list_live_fav);

        return list_ret;
    }

    /**
     * Same build order and conversion as getFavList, using fresh recently-played DAO instances and
     * filling his_vod_series_group.
     */
    private List<Live> getHisList(){
        RecentlyDAO_premiumVOD recentlyDAO_premiumVOD = new RecentlyDAO_premiumVOD(getContext());
        recentlyDAO_premiumVOD.seacherDB();
        List<Map<String, String>> list_vod = recentlyDAO_premiumVOD.list;
        his_vod_series_group.clear();
        his_vod_series_group.addAll(list_vod);
        List<Live> list_ret = new ArrayList<>();
        for (Map<String, String> item : list_vod) {
            LogsOut.i(TAG, "getData-vod "+item.toString());
            int lastPlayProgress = 0;
            if (item.get("last_play_progress") != null) {
                lastPlayProgress = Integer.parseInt(item.get("last_play_progress"));
            }
            Live temp = new Live();
            temp.setItemType(2);
            temp.setName(item.get("name"));
            temp.setTitle(item.get("name"));
            temp.setIcon(item.get("icon"));
            temp.setMovie_stream_id(item.get("stream_id"));
            temp.setLastPlayProgress(lastPlayProgress);
            temp.setLastPlayTimestamp(formatDate(item.get("last_play_timestamp")));
            list_ret.add(temp);
        }
        RecentlyDAO_premiumSerials recentlyDAO_premiumSerials = new RecentlyDAO_premiumSerials(getContext());
        recentlyDAO_premiumSerials.seacherDB();
        List<Map<String, String>> list_serils = recentlyDAO_premiumSerials.list;
        his_vod_series_group.addAll(list_serils);
        for (Map<String, String> item : list_serils) {
            int last_play_episode = item.get("last_play_episode") == null?0:Integer.parseInt(item.get("last_play_episode"));
            int last_play_progress = item.get("last_play_progress") == null?0:Integer.parseInt(item.get("last_play_progress"));
            Live temp = new Live();
            temp.setItemType(1);
            temp.setName(item.get("name"));
            temp.setTitle(item.get("name"));
            temp.setIcon(item.get("icon"));
            temp.setSeries_id(item.get("series_id"));
            temp.setLastPlayEpisode(last_play_episode);
            temp.setLastPlayProgress(last_play_progress);
            temp.setLastPlayTimestamp(formatDate(item.get("last_play_timestamp")));
            list_ret.add(temp);
        }

        List<Live> list_live_his = SeparateS1Product.getHisList();
        list_ret.addAll(list_live_his);

        return list_ret;
    }

    /**
     * flag 0 makes playback send the favourites group and flag 1 the history group. Clicks stop
     * early when the activity's checkNoCode returns true, when the fragment is null, when the item
     * is null or of type 100, or when the login has expired (a toast is shown).
     */
    public static void setFavHisListListener(final HListView hListView, final int flag){
        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Context context = hListView.getContext();
                if(context != null && context instanceof HomeS1Activity){
                    HomeS1Activity mHomeActivity = (HomeS1Activity) context;
                    if(mHomeActivity.checkNoCode()){
                        return;
                    }

                    FragmentMy2 fragmentMy2 = mHomeActivity.getFragmentMy();
                    if(fragmentMy2 != null){
                        Live item = (Live) parent.getItemAtPosition(position);
                        if (item != null && item.getItemType() != 100) {
                            if(flag == 0){
                                fragmentMy2.isHisGroup = false;
                            }else if(flag == 1){
                                fragmentMy2.isHisGroup = true;
                            }

                            if(SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()){
                                ToastUtils.showLong(R.string.login_toast_expired);
                                return;
                            }
                            // Locked items open the activity's unlock dialog with request code 8
                            // and this fragment as listener; iUnlockSuccess then continues the
                            // same dispatch.
                            if(item.getIsLocked()){
                                mHomeActivity.showUnlockDialog(8, fragmentMy2, item);
                            }else{
                                fragmentMy2.tureToDetailPlay2(context, item);
                            }
                        }
                    }
                }
            }
        });
    }

    CountDownTimer countDownTimer;
    /**
     * Counts times seconds with a one-second tick that only logs; onFinish regenerates the QR link
     * and restarts with the same length, so with 60 the link refreshes every 60,000 ms until
     * stopCountDownTimer runs. Stopping first keeps at most one timer active.
     */
    private void startCountDownTimer(final int times) {
        stopCountDownTimer();
        countDownTimer = new CountDownTimer(times * 1000, 1000) {
            @Override
            public void onTick(long l) {
                LogsOut.v(TAG, "onTick() "+l);
            }

            @Override
            public void onFinish() {
                LogsOut.v(TAG, "onFinish()");
                setQr();
                startCountDownTimer(times);
            }
        };
        countDownTimer.start();
    }

    /**
     * 停止倒计时
     */
    private void stopCountDownTimer() {
        LogsOut.v(TAG, "停止定时器");
        // cancel leaves the reference in place, and cancelling an already stopped timer again is
        // harmless.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-"+isVisibleToUser);
        if(isVisibleToUser){
            setQr();
            startCountDownTimer(60);
        }else{
            stopCountDownTimer();
        }

        if(isAdded() && isVisibleToUser){
            refreshByHandler();
        }
    }

    @Override
    public void iClickDateTimeOk(Object obj, long time) {

    }

    @Override
    public void iFinishTimerTile(Object id) {

    }

    @Override
    public void iSelectDialog(int index, Object id, Object object) {

    }

    /**
     * Defaults to false, so the favourites group is sent unless a list click sets it first.
     */
    private boolean isHisGroup;
    @Override
    public void iUnlockSuccess(int reqCode, Object obj) {
        LogsOut.v(TAG, "解锁成功");
        // Request code 8 matches the one setFavHisListListener passes to showUnlockDialog; obj is
        // the Live item that was clicked.
        if(reqCode == 8){
            tureToDetailPlay2(getContext(), (Live) obj);
        }
    }

    /**
     * Null or empty input, and any text that fails to parse with the US-locale pattern, yield the
     * current time, so callers never receive null.
     */
    private Date formatDate(String dateStr){
        if(!TextUtils.isEmpty(dateStr)) {
            Date date = null;
            Date now_date = new Date();
            String formatStr = "EEE MMM dd hh:mm:ss z yyyy";
            Format format = new SimpleDateFormat(formatStr, Locale.US);
            try {
                date = (Date) format.parseObject(dateStr);
                return date;
            } catch (ParseException e) {
                e.printStackTrace();
                return now_date;
            }
        }else{
            return new Date();
        }
    }

    /**
     * Opens a dialog with two switch rows, live P2P first and VOD P2P second, each starting from
     * its preference with a default of on. Tapping a row flips its switch, and every change writes
     * the preference at once and shows a toast. Dismissing the dialog repaints the icons on this
     * screen.
     */
    private void intoP2P(){
        MySmDialog.Builder builder=new MySmDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.fragment_switch, null);
        final View switchLl = (RelativeLayout) view.findViewById(R.id.switch_ll);
        final Switch switch_sw = (Switch) view.findViewById(R.id.switch_sw);
        switch_sw.setChecked(MySharedPreferences.getBooleanValue(getContext(),"open_live_p2p", true));
        MarqueeTextView switch_title = view.findViewById(R.id.switch_title);
        switch_title.setText(R.string.settings_function_openp2p_live);

        final View switchLl2 = (RelativeLayout) view.findViewById(R.id.switch_ll2);
        final Switch switch_sw2 = (Switch) view.findViewById(R.id.switch_sw2);
        switch_sw2.setChecked(MySharedPreferences.getBooleanValue(getContext(),"open_vod_p2p", true));
        MarqueeTextView switch_title2 = view.findViewById(R.id.switch_title2);
        switch_title2.setText(R.string.settings_function_openp2p_vod);
        // The second switch row is made visible here so the one dialog shows both settings.
        switchLl2.setVisibility(View.VISIBLE);

        builder.setContentView(view);
        builder.setTitle(R.string.settings_function_openp2p);
        builder.setPositiveButton(R.string.dialog_ok_str,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel also dismisses the dialog, so OK reaches the dismiss listener
                        // that refreshes the icons.
                        dialog.cancel();
                    }
                });
        switchLl.setClickable(true);
        switchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch_sw.setChecked(!switch_sw.isChecked());
            }
        });
        switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogsOut.v(TAG, "isChecked="+isChecked);
                MySharedPreferences.saveBooleanValue(isChecked?getActivity():getActivity(),"open_live_p2p", isChecked?true:false);
                ToastUtils.showLong(R.string.send_success);
            }
        });
        switchLl2.setClickable(true);
        switchLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch_sw2.setChecked(!switch_sw2.isChecked());
            }
        });
        switch_sw2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogsOut.v(TAG, "isChecked2="+isChecked);
                MySharedPreferences.saveBooleanValue(isChecked?getActivity():getActivity(),"open_vod_p2p", isChecked?true:false);
                ToastUtils.showLong(R.string.send_success);
            }
        });
        Dialog dialog = builder.create();
        // Each way of closing the dialog ends in dismiss, so the icons always match the last saved
        // values.
        dialog.setOnDismissListener(d -> setP2pIcons());
        dialog.show();

        // The window is sized after show(): half the screen width and height, with a 0.6 dim
        // behind it.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        params.dimAmount = 0.6f;
        params.width = (int) (d.getWidth() * 0.5);
        params.height= (int) (d.getHeight()*0.5);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    }
}
