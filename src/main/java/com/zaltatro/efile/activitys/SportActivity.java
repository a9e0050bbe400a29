/*
 * Displays lists of matches loaded by a ViewModel and lets the user toggle reminders on single
 * matches. onCreate reads the menu type from the intent and fills the weekday names. It then
 * creates the ViewModel with mainHandler and asks it for the local date's matches. The ViewModel
 * posts message codes back to mainHandler, which rebuilds the list or shows and hides a wait
 * dialog. Menu type 0 shows all matches under a date strip; type 1 groups them by league beside a
 * league list. Static fields carry the context, weekday names and menu type so the static
 * data-binding adapters at the bottom can read them.
 */
package com.zaltatro.efile.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.DateListAdapter;
import com.zaltatro.efile.adapter.LeagueListAdapter;
import com.zaltatro.efile.databinding.SportActivityMainBinding;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.adapter.MatchesAdapter3;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SportActivity extends Activity {
    private String TAG = "SportActivity";
    private SportActivityMainBinding binding;
    /**
     * Set in onCreate and used as the context for the wait dialog, toasts and the subscription
     * DAO.
     */
    public static Context mContext;
    private ProgressDialog waitProgDia;
    private List<Matches> mMatcheslist = new ArrayList<>();
    private List<League> mLeaguelist = new ArrayList<>();
    /**
     * Created in initData; SubscribeMatch calls openSubMatchTask on it after every toggle.
     */
    public static ViewModel viewModel;
    /**
     * Weekday names indexed by Date.getDay(), so index 0 must be Sunday; filled in initData and
     * read by the static date adapters.
     */
    public static String[] wtb = new String[7];
    /**
     * 0 selects the date view and 1 the league view; read from the "menutype" extra in onCreate
     * and passed to each new MatchesAdapter3.
     */
    public static int menuType = 0;

    /**
     * Code 1005 rebuilds the match list, 1020 shows or updates a wait dialog naming the package in
     * msg.obj, and 1021 closes it; any other code is ignored.
     */
    public Handler mainHandler = new Handler(){
        @SuppressLint("StringFormatInvalid")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1005:
                    //列表
                    getCurMatchesList();
                    break;
                case 1020:
                {
                    String pkName = (msg.obj == null) ? "" : msg.obj.toString();
                    // Only one dialog exists at a time: a repeated 1020 rewrites the message, and
                    // 1021 nulls the field so the next 1020 builds a new dialog.
                    if (waitProgDia == null) {
                        waitProgDia = new ProgressDialog(mContext,R.style.dialogNoBg);
                        waitProgDia.setMessage(getString(R.string.wait_check,pkName));
                        waitProgDia.show();
                    } else {
                        waitProgDia.setMessage(getString(R.string.wait_check,pkName));
                    }
                }
                    break;
                case 1021: {
                    if (waitProgDia != null) {
                        waitProgDia.cancel();
                        waitProgDia = null;
                    }
                }
                    break;
            }
        }
    };

    /**
     * A match already in the shared subscription list is removed from it and from the database.
     * Otherwise it is added, unless status 2 or the finished test below applies, in which case
     * only a toast is shown. openSubMatchTask is called in every case.
     */
    private void SubscribeMatch(int index) {
        Matches matches = mMatcheslist.get(index);
        LogUtils.i(TAG,"SubscribeMatch " + matches );
        boolean isDel = false;
        Dao_SubMatch dao_subMatch = Dao_SubMatch.getInstance(mContext);
        // Matches are compared by match id, not by object; the break right after removal keeps the
        // index loop from running past the shortened list.
        for (int i =0;i<DataFactory.mSubscribeMatchIdList.size();i++) {
            if (DataFactory.mSubscribeMatchIdList.get(i).getMatch_id().equals(matches.getMatch_id())) {
                isDel = true;
                dao_subMatch.delete(matches.getMatch_id());
                DataFactory.mSubscribeMatchIdList.remove(i);
                break;
            }
        }
        if (!isDel) {
            if (matches.getStatus() == 2) {
                Toast.makeText(mContext,getResources().getString(R.string.match_remind) + getResources().getString(R.string.status_2),Toast.LENGTH_LONG).show();
            } else if (matches.getCurrent_minute() == 0 && matches.getScore1()!= -1) {
                Toast.makeText(mContext,getResources().getString(R.string.match_remind) + getResources().getString(R.string.status_end),Toast.LENGTH_LONG).show();
            } else {
                DataFactory.mSubscribeMatchIdList.add(matches);
                dao_subMatch.add(matches);
                // Caps reminders at five by evicting the oldest: adding a sixth makes the size 6,
                // so entry 0 leaves both the database and the list, leaving 5.
                if (DataFactory.mSubscribeMatchIdList.size() > 5) {
                    dao_subMatch.delete(DataFactory.mSubscribeMatchIdList.get(0).getMatch_id());
                    DataFactory.mSubscribeMatchIdList.remove(0);
                }
            }


        }
        viewModel.openSubMatchTask();
    }

    /**
     * menuType 0 copies every loaded match, 1 shows the first league's matches, and any other
     * value leaves the list empty; curtime is only logged. Handing the list to the binding makes
     * setSportListAdapter build a fresh adapter.
     */
    private void getCurMatchesList() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        String curtime = simpleDateFormat.format(new Date());
        LogUtils.i(TAG,"curtime = " + curtime);
        mMatcheslist.clear();
        if (menuType == 0) {
            mMatcheslist.addAll(DataFactory.mMatchList);
        } else if (menuType == 1) {
            // The league list must be rebuilt before filtering, because the league view always
            // opens on index 0.
            getLeaguelist();
            getListForLeague(0);
        }

        binding.setMatchlist(mMatcheslist);
    }


    /**
     * Keeps each league once, in first-seen order; List.contains relies on League.equals to decide
     * which leagues are the same.
     */
    private void getLeaguelist() {
        LogUtils.i(TAG,"getLeaguelist ");
        mLeaguelist.clear();
        for (int i = 0;i < DataFactory.mMatchList.size(); i++) {
            League league = DataFactory.mMatchList.get(i).getLeague();
            if (!mLeaguelist.contains(league)) {
                mLeaguelist.add(league);
            }
        }
        LogUtils.i(TAG,"mLeaguelist " + mLeaguelist.size());
        binding.setLeaguelist(mLeaguelist);
    }

    /**
     * Keeps the matches whose league has both the same id and the same title as the league at pos;
     * pos must be a valid index, and an empty league list gives an empty match list.
     */
    private void getListForLeague(int pos) {
        LogUtils.i(TAG,"getListForLeague ");
        mMatcheslist.clear();
        if (mLeaguelist.size() > 0) {
            League curLeague = mLeaguelist.get(pos);
            for (int i = 0;i < DataFactory.mMatchList.size(); i++) {
                League league = DataFactory.mMatchList.get(i).getLeague();
                if (league.getLeague_id().equals(curLeague.getLeague_id())
                        && league.getLeague_title().equals(curLeague.getLeague_title())) {
                    mMatcheslist.add(DataFactory.mMatchList.get(i));
                }
            }
        }

        binding.setMatchlist(mMatcheslist);
    }

    private void initListener() {
        // After the toggle, the adapter receives the updated subscription list so the row markers
        // follow the change.
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubscribeMatch(position);
                ((MatchesAdapter3) parent.getAdapter()).setmAlarmList(DataFactory.mSubscribeMatchIdList);
            }
        });
        // Picking a date highlights it and requests matches for that yyyyMMdd string; the new list
        // arrives later through handler code 1005.
        binding.dataListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((DateListAdapter) parent.getAdapter()).setSeleted(position);
                String selDate = (String) parent.getItemAtPosition(position);
                viewModel.getMatchesListAll(0,selDate,MyUtils.getLocalTimeZone());
            }
        });
        binding.leagueListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getListForLeague(position);
            }
        });
    }

    /**
     * Needs mContext set first. The date strip is built only in menu type 0, and the first request
     * always uses the local date and time zone.
     */
    private void initData() {
        wtb = new String[] {mContext.getResources().getString(R.string.sunday)
                ,mContext.getResources().getString(R.string.monday)
                ,mContext.getResources().getString(R.string.tuesday)
                ,mContext.getResources().getString(R.string.wednesday)
                ,mContext.getResources().getString(R.string.thursday)
                ,mContext.getResources().getString(R.string.friday)
                ,mContext.getResources().getString(R.string.saturday)
        };
        binding.setMenutype(menuType);
        if (menuType == 0) {
            initDateList();
        }
        viewModel = new ViewModel(mainHandler,mContext);
        viewModel.initDataToAlphsat();
        viewModel.getMatchesListAll(0,MyUtils.getLocalDate(false),MyUtils.getLocalTimeZone());
    }

    private void initLeagueList() {

    }

    /**
     * 初始化日期数据
     */
    private void initDateList() {
        List<String> datelist = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
        // Starts three days back: (1 - 4) days is -259,200,000 ms from now.
        long tomorrow = System.currentTimeMillis() + (1 - 4) * 24 * 60 * 60 * 1000;
        // Eleven days from three days ago to seven days ahead place today at index 3, the row
        // setSportDateListAdapter preselects; the int product peaks at 864,000,000 for i = 10,
        // inside int range.
        for (int i=0;i<11;i++){
            String date = simpleDateFormat.format(tomorrow + 24 * 60 * 60 * 1000 * i);
            datelist.add(date);
        }
        binding.setDatelist(datelist);
    }

    /**
     * Turns a yyyyMMdd string into the weekday name, a line break and dd/MM, using the wtb array
     * that initData fills; a string that fails to parse is logged and leaves the text unchanged.
     */
    @BindingAdapter({"sportDate"})
    public static void setSportDate(TextView tv, String sportDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
        SimpleDateFormat shortDayFormat = new SimpleDateFormat("dd/MM");
        try {
            Date date = simpleDateFormat.parse(sportDate);
            Log.i("sport","date1.getDay() " + date.getDay());
            String weekDay = wtb[date.getDay()];
            tv.setText(weekDay + "\n" + shortDayFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the time as "dd/MM | HH:mm" and splits it at the bar, giving "dd/MM " plus the
     * weekday on the first line and " HH:mm" on the second. Any exception, including a null
     * string, is printed and leaves the text as it was.
     */
    @BindingAdapter({"sportDate2"})
    public static void setSportDate2(TextView tv, String sportDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        SimpleDateFormat shortDayFormat = new SimpleDateFormat("dd/MM | HH:mm");
        try {
            Date date = simpleDateFormat.parse(sportDate);
            String stringTime = shortDayFormat.format(date);
            String weekDay = wtb[date.getDay()];
            tv.setText(stringTime.split("\\|")[0]  + weekDay + "\n" + stringTime.split("\\|")[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on each change and preselects index 3, which initDateList places at
     * today.
     */
    @BindingAdapter({"sportDateList"})
    public static void setSportDateListAdapter(ListView lv, List<String> datelist){
        DateListAdapter dateListAdapter = new DateListAdapter(lv.getContext(),datelist);
        lv.setAdapter(dateListAdapter);
        dateListAdapter.setSeleted(3);
    }

    @BindingAdapter({"sportLeagueList"})
    public static void setSportLeagueListAdapter(ListView lv, List<League> leaguelist){
        LeagueListAdapter leaguelistAdapter = new LeagueListAdapter(lv.getContext(),leaguelist);
        lv.setAdapter(leaguelistAdapter);
    }

    /**
     * Every list update creates a new adapter, reading the static menuType at that moment.
     */
    @BindingAdapter({"sportList"})
    public static void setSportListAdapter(ListView lv, List<Matches> matchlist){
        MatchesAdapter3 matchesAdapter = new MatchesAdapter3(matchlist,menuType);
        lv.setAdapter(matchesAdapter);


    }

    /**
     * The binding must exist and mContext and menuType must be set before initData uses them; the
     * listeners attach to views the binding has just created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.sport_activity_main);
        mContext = this;
        menuType = getIntent().getIntExtra("menutype",0);
        initData();
        initListener();
    }
}
