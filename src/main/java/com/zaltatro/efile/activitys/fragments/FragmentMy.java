package com.zaltatro.efile.activitys.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.activitys.QRCodeActivity;
import com.zaltatro.efile.activitys.Video_File_Player_Activity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEmailBind;
import com.zaltatro.efile.controls.interfaces.IEmailCode;
import com.zaltatro.efile.controls.interfaces.IEmailReset;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMyBinding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.horizontal.AdapterView;

import java.io.Serializable;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FragmentMy extends Fragment implements DtvMsgWhat, IEmailCode, IEmailBind, IEmailReset, IDialogListener {
    private final static String TAG = "FragmentMy";

    private FragmentMyBinding binding;
    /**
     * Raw database rows behind the history and favourites rows, kept in read order: movie rows
     * first, then series rows. One of them is sent as the "current" extra when a detail screen
     * opens.
     */
    private List<Map<String, String>> fav_vod_series_group = new ArrayList<>(), his_vod_series_group = new ArrayList<>();
    /**
     * Set by the click listener just before a movie or series opens. It picks which group goes
     * into the "current" extra, so it must be assigned before tureToDetailPlay2 runs.
     */
    private boolean isHisGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        LogsOut.v(TAG, "初始化数据");

        binding.setAccountInfo(SeparateS1Product.getLoginSuccessInfo());


        List<Live> hisList = getHisList();
        // The list is already sorted, so this keeps the first five entries. subList returns a
        // view, so the add below goes into the backing list after those five.
        if (!ListUtil.isEmpty(hisList)) {
            hisList = hisList.subList(0, Math.min(5, hisList.size()));
        }

        // A trailing entry is always added, so the row has at least one item even with no history.
        // Item type 100 makes the click listener open the full history screen instead of playing.
        Live his = new Live();
        his.setItemType(100);
        // These strings are stored as given. The "more" listener matches titles by these exact
        // literals, so keep both places in step.
        his.setIcon("2131230985");
        his.setTitle("2131755929");
        his.setType("premiumHis");

        hisList.add(his);

        binding.setHisList(hisList);


        List<Live> favList = getFavList();

        // Same rule as history: at most five sorted entries, then the type 100 trailer.
        if (!ListUtil.isEmpty(favList)) {
            favList = favList.subList(0, Math.min(5, favList.size()));
        }

        Live fav = new Live();
        fav.setItemType(100);
        fav.setIcon("2131230983");
        fav.setTitle("2131755929");
        fav.setType("premiumFav");

        favList.add(fav);
        binding.setFavList(favList);


        List<Live> moreList = new ArrayList();

        // Each title literal here must equal the one tested in the myMorelist listener, or the
        // click does nothing.
        Live qrCode = new Live();
        qrCode.setIcon("2131230987");
        qrCode.setTitle("2131755764");
        moreList.add(qrCode);

        Live openP2p = new Live();
        openP2p.setIcon("2131230986");
        openP2p.setTitle("2131755582");
        moreList.add(openP2p);

        Live share = new Live();
        share.setIcon("2131230988");
        share.setTitle("2131755415");
        moreList.add(share);


        binding.setMoreList(moreList);

        initListener();
    }

    /**
     * 跳转到电影详情
     */
    private void turnToDetailMovie(Context context, String stream_id, String channel_url, String name) {
        Intent intent = new Intent(context, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM","premiumVodRecent");
        intent.putExtra("stream_id", stream_id);
        intent.putExtra("channel_url", channel_url);
        intent.putExtra("name", name);
        intent.putExtra("current",
                (Serializable) (isHisGroup ? his_vod_series_group : fav_vod_series_group));
        context.startActivity(intent);
    }

    /**
     * 跳转到连续剧详情
     */
    private void turnToDetailSeriesFavroite(Context context, String series_id, String name) {
        Intent intent = new Intent(context, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM","premiumSerialsRecent");
        intent.putExtra("series_id", series_id);
        intent.putExtra("name", name);
        intent.putExtra("current",
                (Serializable) (isHisGroup ? his_vod_series_group : fav_vod_series_group));
        context.startActivity(intent);
    }


    /**
     * 跳转到直播
     */
    private void turnToLive(Context context, Live channelInfo) {
        SeparateS1Product.setCurrLive(channelInfo);

        Intent intent = new Intent();
        intent.setClass(getActivity(), IJKPlayerS1Activity.class);

        startActivity(intent);
    }

    public FragmentMy() {
    }


    public static FragmentMy newInstance() {
        FragmentMy fragment = new FragmentMy();
        return fragment;
    }

    /**
     * 跳转到电影详情
     */
    private void tureToDetailPlay(Live channelInfo) {
        LogsOut.v(TAG, "进入电影详情：" + channelInfo);
        if (channelInfo != null) {
            SeparateS1Product.setCurrLive(channelInfo);
            Intent intent = new Intent();
            intent.setClass(getActivity(), IJKPlayerS1Activity.class);
            startActivity(intent);
        }
    }




    /**
     * 跳转到电影详情
     */
    private void tureToDetailPlay2(Context context, Live item) {
        LogsOut.v(TAG, "进入电影详情2：" + item);
        if (item.getItemType() == 2) {
            turnToDetailMovie(context, item.getMovie_stream_id(), item.getMovie_channel_url(), item.getName());
        } else if (item.getItemType() == 1) {
            turnToDetailSeriesFavroite(context, item.getSeries_id(), item.getName());
        } else if (item.getItemType() == 0) {
            turnToLive(context, item);
        }
    }

    @Override
    public void iSelectDialog(int what, Object obj, Object result) {

    }

    @Override
    public void iClickDateTimeOk(Object obj, long time) {

    }

    @Override
    public void iFinishTimerTile(Object obj) {

    }

    @Override
    public void networkError() {

    }

    @Override
    public void iUnlockSuccess(int itemType, Object obj) {
        LogsOut.v(TAG, "解锁成功");

        // 8 is the code both click listeners pass to showUnlockDialog, so only unlocks started
        // from this screen continue to playback.
        if (itemType == 8) {
            Live item = (Live) obj;
            tureToDetailPlay2(getContext(), item);
        }
    }

    /**
     * Builds history from recent movies, then recent series, then the entries SeparateS1Product
     * returns, and sorts them all. his_vod_series_group is rebuilt here with the database rows
     * only.
     */
    private List<Live> getHisList() {
        List<Live> hisList = new ArrayList<>();

        RecentlyDAO_premiumVOD entityDAO = new RecentlyDAO_premiumVOD(getContext());
        entityDAO.seacherDB();
        List lists = entityDAO.list;
        his_vod_series_group.clear();
        his_vod_series_group.addAll(lists);

        for (Iterator iterator = lists.iterator(); iterator.hasNext(); ) {
            Map<String, String> data = (Map<String, String>) iterator.next();
            // A missing value becomes 0. A non-numeric value throws NumberFormatException and
            // stops the whole build.
            int last_play_progress = data.get("last_play_progress") == null ? 0 : Integer.parseInt(data.get("last_play_progress"));

            Live entity = new Live();
            entity.setItemType(2);
            entity.setName(data.get("name"));
            entity.setIcon(data.get("icon"));
            entity.setMovie_stream_id(data.get("stream_id"));
            entity.setLastPlayProgress(last_play_progress);
            entity.setLastPlayTimestamp(formatDate(data.get("last_play_timestamp")));
            hisList.add(entity);
        }


        RecentlyDAO_premiumSerials entityDAO2 = new RecentlyDAO_premiumSerials(getContext());
        entityDAO2.seacherDB();
        List lists2 = entityDAO2.list;
        his_vod_series_group.addAll(lists2);
        for (Iterator iterator = lists2.iterator(); iterator.hasNext(); ) {
            Map<String, String> data = (Map<String, String>) iterator.next();
            // Episode and progress follow the same rule: null becomes 0, non-numeric throws.
            int last_play_episode = data.get("last_play_episode") == null ? 0 : Integer.parseInt(data.get("last_play_episode"));
            int last_play_progress = data.get("last_play_progress") == null ? 0 : Integer.parseInt(data.get("last_play_progress"));

            Live entity = new Live();
            entity.setItemType(1);
            entity.setName(data.get("name"));
            entity.setIcon(data.get("icon"));
            entity.setSeries_id(data.get("series_id"));
            entity.setLastPlayEpisode(last_play_episode);
            entity.setLastPlayProgress(last_play_progress);
            entity.setLastPlayTimestamp(formatDate(data.get("last_play_timestamp")));
            hisList.add(entity);
        }
        // These entries are appended after the database rows, so they appear in the list but not
        // in his_vod_series_group.
        hisList.addAll(SeparateS1Product.getHisList());

        new SortList().sortVideoRecordList2(hisList);
        return hisList;
    }


    /**
     * Same build as getHisList for favourites. Movie favourites come from queryFavList, while
     * series use seacherDB and list.
     */
    private List<Live> getFavList() {
        List<Live> favList = new ArrayList<>();

        FavDAO_premiumVOD entityDAO = FavDAO_premiumVOD.getInstance(getContext());
        List lists = entityDAO.queryFavList();
        fav_vod_series_group.clear();
        fav_vod_series_group.addAll(lists);
        for (Iterator iterator = lists.iterator(); iterator.hasNext(); ) {
            Map<String, String> data = (Map<String, String>) iterator.next();

            int last_play_progress = data.get("last_play_progress") == null ? 0 : Integer.parseInt(data.get("last_play_progress"));

            Live entity = new Live();
            entity.setItemType(2);
            entity.setName(data.get("name"));
            entity.setIcon(data.get("icon"));
            entity.setMovie_stream_id(data.get("stream_id"));
            entity.setLastPlayProgress(last_play_progress);
            entity.setLastPlayTimestamp(formatDate(data.get("last_play_timestamp")));
            favList.add(entity);

        }

        FavDAO_premiumSerials entityDAO2 = FavDAO_premiumSerials.getInstance(getContext());
        entityDAO2.seacherDB();
        List lists2 = entityDAO2.list;
        fav_vod_series_group.addAll(lists2);
        for (Iterator iterator = lists2.iterator(); iterator.hasNext(); ) {
            Map<String, String> data = (Map<String, String>) iterator.next();
            int last_play_episode = data.get("last_play_episode") == null ? 0 : Integer.parseInt(data.get("last_play_episode"));
            int last_play_progress = data.get("last_play_progress") == null ? 0 : Integer.parseInt(data.get("last_play_progress"));

            Live entity = new Live();
            entity.setItemType(1);
            entity.setName(data.get("name"));
            entity.setIcon(data.get("icon"));
            entity.setSeries_id(data.get("series_id"));
            entity.setLastPlayEpisode(last_play_episode);
            entity.setLastPlayProgress(last_play_progress);
            entity.setLastPlayTimestamp(formatDate(data.get("last_play_timestamp")));
            favList.add(entity);
        }

        // As with history, these entries are shown but are not added to fav_vod_series_group.
        favList.addAll(SeparateS1Product.getFavList());

        new SortList().sortVideoRecordList2(favList);

        return favList;
    }

    /**
     * A null, empty or unparsable string gives the current time, so such entries count as just
     * played when sorted. The pattern reads text in the Date.toString layout, with US month and
     * day names.
     */
    private Date formatDate(String strDate) {
        Date date = new Date();
        if (!TextUtils.isEmpty(strDate)) {

            Format formatter = new SimpleDateFormat("EEE MMM dd hh:mm:ss z yyyy", Locale.US);
            try {
                date = (Date) formatter.parseObject(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return date;
    }





    private void initListener() {
        LogsOut.v(TAG, "初始化事件");

        // Favourites row click. Type 100 opens ProfileHistoryFavActivity at index 1, and any other
        // type plays or asks to unlock.
        binding.myFavlist.setOnItemClickListener((parent, view, position, id) -> {
            // When checkNoCode returns true, the click is dropped. getActivity must be a
            // BaseActivity.
            if (((BaseActivity) getActivity()).checkNoCode()) {
                return;
            }

            Live item = (Live) parent.getItemAtPosition(position);

            LogsOut.v(TAG, "fav movie " + item);
            if (item != null) {
                if (item.getItemType() != 100 ) {
                    isHisGroup = false;

                    if (item.getIsLocked()){
                        ((BaseActivity)this.getActivity()).showUnlockDialog(8,this,item);
                    }else {
                        tureToDetailPlay2(getContext(), item);
                    }

                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ProfileHistoryFavActivity.class);
                    intent.putExtra("INTENT_KEY_INDEX", 1);
                    intent.putExtra("type", "MY");
                    startActivity(intent);
                }
            }
        });

        // History row click. Same flow as favourites, but with isHisGroup true and index 0.
        binding.myHislist.setOnItemClickListener((parent, view, position, id) -> {
            if (((BaseActivity) getActivity()).checkNoCode()) {
                return;
            }

            Live item = (Live) parent.getItemAtPosition(position);
            if (item != null) {
                if (item.getItemType() != 100) {
                    isHisGroup = true;

                    if (item.getIsLocked()){
                        ((BaseActivity)this.getActivity()).showUnlockDialog(8,this,item);
                    }else {
                        tureToDetailPlay2(getContext(), item);
                    }

                }else{
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ProfileHistoryFavActivity.class);
                    intent.putExtra("INTENT_KEY_INDEX", 0);
                    intent.putExtra("type", "MY");
                    startActivity(intent);

                }
            }
        });

        // "More" row click, dispatched by the title literals set in initData.
        binding.myMorelist.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Live item = (Live) parent.getItemAtPosition(position);
            LogsOut.v(TAG, "点击事件：" + item);
            if (item != null) {

                //二维码
                if (StringUtils.equals(item.getTitle(), "2131755764") ) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), QRCodeActivity.class);

                    startActivity(intent);

                    //开启p2p
                } else if (StringUtils.equals(item.getTitle(), "2131755582")) {

                    final MySmDialog.Builder builder = new MySmDialog.Builder(getContext());

                    final LayoutInflater inflater = getLayoutInflater();
                    View view2 = inflater.inflate(R.layout.fragment_switch, null);

                    RelativeLayout switchLl = (RelativeLayout) view2.findViewById(R.id.switch_ll);
                    final Switch switch_sw = (Switch) view2.findViewById(R.id.switch_sw);
                    // Both preferences default to true when they have never been saved.
                    boolean is_openp2p_live = MySharedPreferences.getBooleanValue(getContext(), "open_live_p2p", true);
                    switch_sw.setChecked(is_openp2p_live);
                    ((MarqueeTextView) view2.findViewById(R.id.switch_title)).setText(R.string.settings_function_openp2p_live);


                    RelativeLayout switchLl2 = (RelativeLayout) view2.findViewById(R.id.switch_ll2);
                    switchLl2.setVisibility(View.VISIBLE);
                    final Switch switch_sw2 = (Switch) view2.findViewById(R.id.switch_sw2);
                    boolean is_openp2p_vod = MySharedPreferences.getBooleanValue(getContext(), "open_vod_p2p", true);
                    switch_sw2.setChecked(is_openp2p_vod);
                    ((MarqueeTextView) view2.findViewById(R.id.switch_title2)).setText(R.string.settings_function_openp2p_vod);

                    builder.setContentView(view2);
                    builder.setTitle(R.string.settings_function_openp2p);
                    builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });


                    switchLl.setClickable(true);
                    switchLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row flips the switch, which fires the listener below.
                            // That listener is where the value is saved, so the row and the switch
                            // share one path.
                            switch_sw.setChecked(switch_sw.isChecked() ? false : true);
                        }
                    });

                    switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            LogsOut.v(TAG, "isChecked=" + isChecked);
                            // Both branches pass the same activity. Every change is saved at once
                            // and confirmed with a toast, and the OK button only closes the
                            // dialog.
                            MySharedPreferences.saveBooleanValue(isChecked ? getActivity() : getActivity(), "open_live_p2p", isChecked);
                            ToastUtils.showLong(R.string.send_success);

                        }
                    });

                    switchLl2.setClickable(true);
                    switchLl2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch_sw2.setChecked(switch_sw2.isChecked() ? false : true);
                        }
                    });

                    switch_sw2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            LogsOut.v(TAG, "isChecked2=" + isChecked);
                            MySharedPreferences.saveBooleanValue(isChecked ? getActivity() : getActivity(), "open_vod_p2p", isChecked);
                            ToastUtils.showLong(R.string.send_success);

                        }
                    });
                    final Dialog dialog = builder.create();
                    dialog.show();

                    // Attributes must be set after show(), because the window is sized then.
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    Display display = getActivity().getWindowManager().getDefaultDisplay();
                    params.dimAmount = 0.6f;
                    // Half the display in each direction. For example, a 1920x1080 display gives a
                    // 960x540 dialog.
                    params.width = (int) (display.getWidth() * 0.5);
                    params.height = (int) (display.getHeight() * 0.5);
                    dialog.getWindow().setAttributes(params);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                } else if (StringUtils.equals(item.getTitle(), "2131755415")) {

                    Intent intent = new Intent();

                    intent.setClass(getActivity(), Video_File_Player_Activity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void emailCodeSuccess() {
        LogsOut.v(TAG, "获得邮箱验证码成功");

        MyLoadingDialog.dismiss();
        if (getContext() == null) return;

        ((BaseActivity) getActivity()).showAlertDialog(getActivity().getText(R.string.send_success).toString(), getActivity().getText(R.string.email_sendcode_success).toString());

    }

    @Override
    public void emailCodeFail(int what, int status, int errorNo) {
        LogsOut.v(TAG, "获得邮箱验证码失败");

        MyLoadingDialog.dismiss();
        if (getContext() == null) return;

        String title = getString(R.string.show_info);
        String message = null;
        String message_code = "";

        // Unlisted statuses fall to the generic message with code -0x0000000, and 1110 uses
        // -0x0000001.
        switch (status) {
            case 1110:
                message = getString(R.string.error_activate_exception);
                message_code = "-0x0000001";
                break;
            case 400:
                message = getString(R.string.emailcode_error_400);
                // This is string concatenation, not addition. With an error_code of 7 the result
                // is "-0x4007". error_code must parse as an int, or parseInt throws.
                message_code = "-0x400" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 503:
                message = getString(R.string.emailcode_error_503);
                message_code = "-0x503" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 453:
                message = getString(R.string.emailcode_error_453);
                message_code = "-0x453" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;

            default:
                message = getString(R.string.error_unknow);
                message_code = "-0x0000000";

                break;
        }

        // Guards the cast, so a host that is not a BaseActivity only logs.
        try {
            ((BaseActivity) getActivity()).showAlertDialog(title, message + " code:" + message_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void emailBindSuccess(int what, AccountSuccessInfo info) {
        LogsOut.v(TAG, "邮箱绑定成功:" + what + ";" + info);
    }


    @Override
    public void emailBindFail(int what, int status) {
        LogsOut.v(TAG, "邮箱绑定失败:" + what + ";" + status);

        MyLoadingDialog.dismiss();

        String title = getString(R.string.show_info);
        String message = null;
        String message_code = "";

        // Same scheme as emailCodeFail: the status is followed by the digits of error_code, and
        // unlisted statuses get the generic message.
        switch (status) {
            case 1110:
                message = getString(R.string.error_activate_exception);
                message_code = "-0x0000001";
                break;
            case 400:
                message = getString(R.string.emailbind_error_400);
                message_code = "-0x400" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 501:
                message = getString(R.string.emailbind_error_501);
                message_code = "-0x501" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 502:
                message = getString(R.string.emailbind_error_502);
                message_code = "-0x502" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 503:
                message = getString(R.string.emailbind_error_503);
                message_code = "-0x503" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 451:
                message = getString(R.string.emailbind_error_451);
                message_code = "-0x451" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 431:
                message = getString(R.string.emailbind_error_431);
                message_code = "-0x431" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 432:
                message = getString(R.string.emailbind_error_432);
                message_code = "-0x432" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            case 435:
                message = getString(R.string.emailbind_error_435);
                message_code = "-0x435" + (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)));
                break;
            default:
                message = getString(R.string.error_unknow);
                message_code = "-0x0000000";
                break;
        }

        try {
            ((BaseActivity) getActivity()).showAlertDialog(title, message + "\ncode:" + message_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void emailResetSuccess() {


    }

    @Override
    public void emailResetFail(int what, int status) {
        LogsOut.v(TAG, "重置密码失败");

        MyLoadingDialog.dismiss();

        String title = getString(R.string.dialog_title_error_getepg);
        String message = null;
        String message_code = null;
        // Here the code is the sum of the status and error_code. With an error_code of 7, status
        // 400 gives "-0x407". There is no default case, so any other status leaves message and
        // code null, and they are shown as "null".
        switch (status) {
            case 1110:
                message = getString(R.string.toast_network_connect_error);
                message_code = "-0x0000001";
                break;
            case 400:
                message = getString(R.string.emailreset_error_400);
                message_code = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 451:
                message = getString(R.string.emailreset_error_451);
                message_code = "-0x" + (451 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 431:
                message = getString(R.string.emailreset_error_431);
                message_code = "-0x" + (431 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 501:
                message = getString(R.string.emailreset_error_501);
                message_code = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 502:
                message = getString(R.string.emailreset_error_502);
                message_code = "-0x" + (502 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
            case 503:
                message = getString(R.string.emailreset_error_503);
                message_code = "-0x" + (503 + Integer.parseInt(getResources().getString(R.string.error_code)));
                break;
        }

        DialogMsg dm = new DialogMsg();
        dm.setIcon(R.drawable.error);
        dm.setTitle(title);
        dm.setMessage(message);
        dm.setMessageCode(message_code);

        try {
            ((BaseActivity) getActivity()).showAlertDialog(title, message + " code:" + message_code);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
