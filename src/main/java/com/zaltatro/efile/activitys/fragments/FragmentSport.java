/*
 * A match-list screen that fills its list from DataFactory, opens a channel for a tapped match,
 * toggles match reminders with the menu key, and launches SportActivity from two menu items. A
 * ViewModel built with mainHandler drives the UI through message codes: 1 shows the loading state,
 * 1005 rebuilds the list, 1021 closes the wait dialog. While the fragment is visible,
 * rushSportRunnable runs once a minute, posting message 1 and calling viewModel.getTvInfoMap(). It
 * is started from onStart and setUserVisibleHint(true) and stopped from onPause and
 * setUserVisibleHint(false). Reminders are kept both in DataFactory.mSubscribeMatchIdList and in
 * Dao_SubMatch, capped at five, and SubscribeMatch keeps the two in step.
 */
package com.zaltatro.efile.activitys.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.activitys.SportActivity;
import com.zaltatro.efile.adapter.TvinfoAdapter;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentSportBinding;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.adapter.MatchesAdapter2;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Tvinfo_maped;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;
import com.zaltatro.efile.utils.LogsOut;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 体育主菜单
 */

public class FragmentSport extends Fragment
{
    private static final String TAG = "FragmentSport";

    /**
     * Set in onCreateView; the listeners and mainHandler dereference it, so they must not run
     * before the view exists.
     */
    private FragmentSportBinding binding;

    /**
     * Sets no arguments; the fragment needs no input state.
     */
    public static FragmentSport newInstance()
    {
        FragmentSport fragmentSport = new FragmentSport();
        return fragmentSport;
    }

    public FragmentSport()
    {
        // Required empty public constructor
    }

    /**
     * Called from initData, which runs after onCreateView, so binding is non-null here.
     */
    private void initListener()
    {
        binding.itemAll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent sportIntent = new Intent();
                sportIntent.setClass(getActivity(), SportActivity.class);
                // Both menu items open SportActivity and differ only in this extra: 0 from this
                // item, 1 from the calendar item.
                sportIntent.putExtra("menutype", 0);
                getActivity().startActivity(sportIntent);
            }
        });

        binding.itemCalendar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent sportIntent = new Intent();
                sportIntent.setClass(getActivity(), SportActivity.class);
                sportIntent.putExtra("menutype", 1);
                getActivity().startActivity(sportIntent);
            }
        });

        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Matches matcheInfo = (Matches) parent.getItemAtPosition(position);

                // A match with status 0, current minute 0 and score1 other than -1 counts as
                // finished; for example, score1 = 2 stops here with a toast, while score1 = -1
                // goes on to the channel lookup.
                if (matcheInfo.getStatus() == 0 && matcheInfo.getCurrent_minute() == 0 && matcheInfo.getScore1() != -1)
                {
                    ToastUtils.showShort(R.string.tip_match_end);
                    return;
                }

                    // A match with null tvinfos does nothing on click, with no toast.
                    if (matcheInfo.getTvinfos()!=null){
                        // Splits on a literal pipe, so "A|B" gives ["A","B"]; trailing empty parts
                        // are dropped, so "|" gives an empty array, while "" gives [""].
                        String[] tvinfos = matcheInfo.getTvinfos().split("\\|");
                        if (tvinfos.length>0)
                        {
                            String temp;
                            // Collects candidate channels from the exact pass and, if that finds
                            // none, from the name-based pass.
                            List<Live> list = new ArrayList<>();

                            //map channel并且有数据，使用精确查询
                            if (matcheInfo.getTvinfolist()!=null){
                                LogUtils.i(TAG, "map channel 有数据，进行精准查询");
                                // For each mapped entry, looks up the live channel by its sid
                                // first and falls back to its name; entries that match neither are
                                // skipped, and two entries can yield the same channel.
                                for (int i=0;i<matcheInfo.getTvinfolist().size();i++){
                                    Tvinfo_maped tvinfo_maped = matcheInfo.getTvinfolist().get(i);
                                    Live live = SeparateS1Product.getLiveByLiveId(tvinfo_maped.getSid().trim());
                                    if (live==null){
                                        live = SeparateS1Product.getLiveByName(tvinfo_maped.getName().trim());
                                    }
                                    if (live!=null){
                                        list.add(live);
                                    }
                                }
                            }
                            //map channel没有数据，或者没匹配到节目，进行模糊查询，使用name去匹配
                            if (list.size()==0){
                                // The fuzzy pass runs only when the exact pass added nothing,
                                // including when the match has no mapped list.
                                LogUtils.i(TAG, "map channel 没有数据或者没匹配到节目，进行模糊查询");
                                for (int i=0;i<tvinfos.length;i++)
                                {
                                    temp = tvinfos[i].trim();
                                    // "fhd" and "uhd" are tested before "hd" because they also end
                                    // in "hd"; otherwise "Sports FHD" would become "Sports F"
                                    // instead of "Sports ". The test ignores case, but the
                                    // substring keeps the original casing.
                                    if (temp.toLowerCase().endsWith("fhd") || temp.toLowerCase().endsWith("uhd")){
                                        temp = temp.substring(0,temp.length()-3);
                                    } else if (temp.toLowerCase().endsWith("hd")){
                                        temp = temp.substring(0,temp.length()-2);
                                    }

                                    LogUtils.i(TAG, "info "+temp);
                                    // The trim also removes the space left by stripping, so
                                    // "Sports FHD" is searched as "Sports"; results for every
                                    // token are appended, so one channel may appear more than
                                    // once.
                                    list.addAll(SeparateS1Product.searchLiveListVague(temp.trim()));
                                }
                            }

                            // Several candidates open a picker, exactly one plays at once, and
                            // none shows a toast.
                            if (list.size()>1) {
                                LogUtils.i(TAG, "查询到的节目大于1，显示列表");
                                showChannelListDialog(list);
                            }
                            else if (list.size()==1) {
                                LogUtils.i(TAG, "查询到的节目等于1，去播放");

                                toPlayChannel(list.get(0));
                            } else {
                                LogUtils.i(TAG, "查询到的节目等于0，没有匹配到节目");
                                ToastUtils.showShort(R.string.no_channel_found);
                            }
                        }
                        else
                        {
                            // Reached only when the split yields no tokens, such as a tvinfos
                            // string made only of pipes.
                            LogUtils.i(TAG, "Tvinfos = null");
                        }
                }
            }
        });

        binding.listview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Remembered so message 1005 can restore the selection after it replaces the
                // adapter.
                curSelIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        binding.listview.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only key-down events act, so each menu press toggles once rather than once for
                // down and again for up.
                if(event.getAction()== KeyEvent.ACTION_DOWN)
                {
                    switch(keyCode)
                    {
                        case KeyEvent.KEYCODE_MENU:
                        {
                            // The position comes from the current selection. If nothing is
                            // selected this is -1, and no match is toggled.
                            int position = binding.listview.getSelectedItemPosition();
                            if (position != AdapterView.INVALID_POSITION)
                            {
                                // After toggling, the updated reminder list is handed to the
                                // adapter so the row marks reflect it.
                                SubscribeMatch(position);
                                ((MatchesAdapter2)binding.listview.getAdapter()).setmAlarmList(DataFactory.mSubscribeMatchIdList);
                            }
                        }
                        break;

                        default:
                            break;
                    }
                }

                // Always returns false, so every key, including menu, still reaches the list's
                // default handling.
                return false;
            }
        });
    }
    /**
     * Cancelled and cleared by message 1021; the null check makes a repeated 1021 harmless.
     */
    private ProgressDialog waitProgDia;

    /**
     * Static, so it is shared across instances and replaced on every initData; SubscribeMatch uses
     * it after each toggle.
     */
    public static ViewModel viewModel;

    /**
     * Backs the list adapter; it is refilled in place from DataFactory.mMatchList.
     */
    private List<Matches> mMatcheslist = new ArrayList<>();

    private MatchesAdapter2 mMatchesAdapter;
    /**
     * Starts at 0, so the first rebuild selects the top row.
     */
    private int curSelIndex = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; the UI
     * updates below rely on that being the main thread.
     */
    public  Handler mainHandler = new Handler()
    {
        @SuppressLint("StringFormatInvalid")
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            switch (msg.what)
            {
                // Shows the spinner only while the list is empty, so periodic refreshes do not
                // hide matches already shown.
                case 1:
                {
                    // show the loading state only while no matches are listed
                    if (mMatcheslist.size() == 0)
                    {
                        binding.setIsshowloading(true);
                    }
                    return;
                }

                case 1021:
                {
                    if (null != waitProgDia)
                    {
                        waitProgDia.cancel();
                        waitProgDia = null;
                    }
                    return;
                }

                // Builds a new adapter from the refreshed copy and the current reminders, then
                // restores the last selected row and hides the spinner.
                case 1005:
                {
                    getCurMatchesList();
                    mMatchesAdapter = new MatchesAdapter2(mMatcheslist, DataFactory.mSubscribeMatchIdList);
                    binding.listview.setAdapter(mMatchesAdapter);
                    binding.listview.setSelection(curSelIndex);
                    binding.setIsshowloading(false);
                    return;
                }

                default:
                    return;
            }
        }
    };

    /**
     * Toggles the reminder for the match at postion, which must be a valid index into
     * mMatcheslist.
     */
    private void SubscribeMatch(int postion)
    {
        Matches match = mMatcheslist.get(postion);
        LogUtils.i(TAG, "SubscribeMatch " + match);

        Dao_SubMatch info = Dao_SubMatch.getInstance(getContext());

        boolean isDelete = false;

        //查找是否已经收藏
        for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++)
        {
            // Matches by match_id equality; a hit removes the reminder from both the database and
            // the shared list and skips the add branch.
            if (DataFactory.mSubscribeMatchIdList.get(i).getMatch_id().equals(match.getMatch_id()))
            {
                info.delete(match.getMatch_id());
                DataFactory.mSubscribeMatchIdList.remove(i);
                isDelete = true;
                break;
            }
        }

        //未收藏，则收藏，并检查收藏数目
        if (!isDelete)
        {
            // Status 2 and the same finished test used on click refuse the reminder with a toast
            // and change nothing.
            if (match.getStatus()==2){
                ToastUtils.showShort(getResources().getString(R.string.match_remind)+getResources().getString(R.string.status_2));
            } else if (match.getStatus()==0&&match.getCurrent_minute()==0&&match.getScore1()!=-1){
                ToastUtils.showShort(getResources().getString(R.string.match_remind)+getResources().getString(R.string.status_end));
            }
            else{
                DataFactory.mSubscribeMatchIdList.add(match);
                info.add(match);
                // The cap is five: adding a sixth removes index 0, which is the earliest added of
                // those kept, from both the database and the list, leaving five.
                if (DataFactory.mSubscribeMatchIdList.size() > 5)
                {
                    info.delete(DataFactory.mSubscribeMatchIdList.get(0).getMatch_id());
                    DataFactory.mSubscribeMatchIdList.remove(0);
                }
            }
        }

        // Runs after every call, including refused adds.
        viewModel.openSubMatchTask();
    }

    private void getCurMatchesList()
    {
        // Takes the shared list itself; the copy happens in the addAll below.
        List<Matches> tempList = DataFactory.mMatchList;

        // The formatted time is only logged and does not filter the matches.
        String curtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en")).format(new Date());
        LogUtils.i(TAG, "curtime = " + curtime);

        mMatcheslist.clear();
        mMatcheslist.addAll(tempList);
    }

    /**
     * Turns text in the pattern yyyy-MM-dd HH:mm:ss into dd/MM HH:mm, dropping year and seconds;
     * text that fails to parse leaves the TextView unchanged and only prints a stack trace.
     */
    public static void loadItemKickoff(TextView tv, String content)
    {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat sdf1 = new SimpleDateFormat("dd/MM HH:mm");
        try
        {
            String formatDateStr = sdf1.format(sdf.parse(content));
            tv.setText(formatDateStr);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

    }

    private void showChannelListDialog(List<Live> list){

        // Builds a picker dialog over the candidate channels, titled with
        // R.string.function_selection.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialogNoBg);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.match_tvinfo_dialog, null);

        ListView listView_program = view.findViewById(R.id.view_list);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(R.string.function_selection);
        TvinfoAdapter tvinfoAdapter = new TvinfoAdapter(getContext(), list);
        listView_program.setAdapter(tvinfoAdapter);
        // Starts the selection on the first channel.
        listView_program.setSelection(0);

        builder.setView(view);
        Dialog dialog = builder.create();

        listView_program.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                //直接播放
                Live live = (Live)parent.getItemAtPosition(position);//TvinfoAdapter
                // A valid row plays like toPlayChannel and then closes the dialog; a null item
                // shows a toast and leaves the dialog open.
                if (live!=null){
                    SeparateS1Product.setCurrLive(live);
                    Intent  detailIntent = new Intent();
                    detailIntent.setClass(getContext(), IJKPlayerS1Activity.class);
                    startActivity(detailIntent);

                    dialog.dismiss();
                }
                else
                {
                    ToastUtils.showShort(R.string.no_channel_found);
                }
            }
        });

        dialog.show();
    }

    /**
     * Created without a looper argument, so refresh runs on the same thread as mainHandler.
     */
    private Handler rushSportHandler = new Handler();

    //刷新任务
    private Runnable rushSportRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Each run shows the loading state if the list is empty, asks the ViewModel for TV
            // info, then schedules the next run.
            LogUtils.i(TAG, "rushSportRunnable ");
            mainHandler.sendEmptyMessage(1);

            viewModel.getTvInfoMap();

            // The next run is scheduled only while getUserVisibleHint() is true, so hiding the
            // fragment ends the chain even without stopRushSportTask.
            startRushSportTask(true);
        }
    };

    /**
     * Removes any pending run first, so at most one refresh is queued; delay false runs the
     * refresh at once, true waits a minute.
     */
    private void startRushSportTask(boolean delay){
        LogUtils.i(TAG, "startRushSport "+delay);
        if (getUserVisibleHint()){
            rushSportHandler.removeCallbacks(rushSportRunnable);

            if (delay){
                // 1000*60 = 60000 ms, one refresh per minute.
                rushSportHandler.postDelayed(rushSportRunnable,1000*60);
            }
            else
            {
                rushSportHandler.post(rushSportRunnable);
            }
        }
    }

    private void stopRushSportTask(){
        LogUtils.i(TAG, "stopRushSport ");
        rushSportHandler.removeCallbacks(rushSportRunnable);
    }

    /**
     * Stores the chosen channel as the current live one before starting IJKPlayerS1Activity.
     */
    private void toPlayChannel(Live live){
        SeparateS1Product.setCurrLive(live);
        Intent  detailIntent = new Intent();
        detailIntent.setClass(getContext(), IJKPlayerS1Activity.class);
        startActivity(detailIntent);
    }


    /**
     * The ViewModel must get mainHandler before it loads data, and initListener needs binding, so
     * this waits for onActivityCreated.
     */
    public void initData(){

        viewModel = new ViewModel(mainHandler, getContext());

        viewModel.initDataToAlphsat();

        initListener();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        LogsOut.i(TAG, "onCreateView-");
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sport, container, false);
        View view = binding.getRoot();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG, "onActivityCreated-");

        // Runs here because the view and binding already exist.
        initData();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        LogsOut.i(TAG, "onStart-");

        // Runs one refresh immediately when the fragment starts, if it is visible.
        startRushSportTask(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LogsOut.i(TAG, "onCreate-");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LogsOut.i(TAG, "onDestroy-");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        LogsOut.i(TAG, "onPause-");

        // Cancels any pending refresh so nothing runs while paused.
        stopRushSportTask();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        LogsOut.i(TAG, "onResume-");
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-"+isVisibleToUser);

        // Visibility changes start an immediate refresh or cancel the pending one.
        if (isVisibleToUser) startRushSportTask(false);
        else stopRushSportTask();
    }
}
