/*
 * Shows the matches for one date in a list driven by D-pad and menu keys, with a league filter, a
 * jump-to-time menu and a toggle for match reminders. initData hands mainHandler to a ViewModel,
 * which loads data and posts message 1005 when DataFactory.mMatchList is ready. The activity then
 * copies that list into mMatcheslist, rebuilds the parallel league lists from it, and either binds
 * a new adapter or re-applies the league chosen before. A date change asks the ViewModel for new
 * data, a league change only refilters the loaded list, and a time choice only scrolls.
 * Subscriptions live in DataFactory.mSubscribeMatchIdList and are mirrored to Dao_SubMatch.
 */
package com.zaltatro.efile.match;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.MatchActivityMainBinding;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.adapter.MatchesAdapter;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends Activity {

    private MatchActivityMainBinding mainBinding;
    private ProgressDialog waitProgDia;
    private String TAG = "MainActivity";
    private Context mContext;

    private MatchesAdapter mMatchesAdapter;
    /**
     * Rows currently shown; it is cleared and refilled in place and passed to the adapter through
     * setList.
     */
    private List<Matches> mMatcheslist = new ArrayList<Matches>();
    /**
     * mLeaguelist and mLeagueNameList are parallel and are built together by getLeaguelist: index
     * 0 is the "all" entry, and name i is the title of league i.
     */
    private List<League> mLeaguelist = new ArrayList<League>();
    private List<String> mLeagueNameList = new ArrayList<String>();
    /**
     * mLeaguePosition indexes mLeaguelist. mCurTimePosition is the first row whose kickoff is not
     * before now; it is only updated when the shown date is today and otherwise keeps its earlier
     * value.
     */
    private int mLeaguePosition, mCurTimePosition;
    /**
     * Holds the selected league's title across reloads, so a new date can keep the same filter;
     * empty means all leagues.
     */
    private String mCurLeagueName;
    public static ViewModel viewModel;
    /**
     * Menu-key time slots; jumpSelectPostionList appends one to the shown date to get a
     * "yyyy-MM-dd HH:mm:ss" string that it compares with kickoff times.
     */
    private String[] mTimeArrays = new String[]{"00:00:00", "02:00:00", "04:00:00",
            "06:00:00", "08:00:00", "10:00:00", "12:00:00", "14:00:00", "16:00:00", "18:00:00", "20:00:00","22:00:00"};

    /**
     * Message codes: 1005 means match data is loaded, 1020 shows or updates the wait dialog with
     * msg.obj as text, and 1021 closes it.
     */
    public Handler mainHandler = new Handler() {
        @SuppressLint("StringFormatInvalid")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String res = "";

            switch (msg.what) {
                case 1005:
                    getCurMatchesList();
                    getLeaguelist();

                    // indexOf gives -1 when the earlier league is absent from the new data (or on
                    // the first load, when the name is still null) and 0 for "all"; both cases
                    // reset to all leagues and build a fresh adapter.
                    mLeaguePosition = mLeagueNameList.indexOf(mCurLeagueName);
                    if (mLeaguePosition <= 0) {
                        mLeaguePosition = 0;
                        mCurLeagueName = "";
                        setLeagueIvFirst();
                        mMatchesAdapter = new MatchesAdapter(mMatcheslist, DataFactory.mSubscribeMatchIdList);
                        mainBinding.listview.setAdapter(mMatchesAdapter);
                        // Focus and scroll so the list opens at the first match that has not
                        // kicked off yet.
                        mainBinding.listview.requestFocus();
                        mainBinding.listview.setSelection(mCurTimePosition);
                    } else {
                        // Keeps the earlier league filter and reuses the adapter that an earlier
                        // load created.
                        refreshListByLeague();
                    }
                    break;
                case 1020:
                    if (msg.obj != null)
                        res = msg.obj.toString();
                    // The dialog is created on the first 1020 and later 1020s only change its
                    // text; 1021 nulls it so the next 1020 builds a new one.
                    if (waitProgDia == null) {
                        waitProgDia = new ProgressDialog(mContext, R.style.dialogNoBg);
                        waitProgDia.setMessage(getString(R.string.wait_check, res));
                        waitProgDia.show();
                    } else {
                        waitProgDia.setMessage(getString(R.string.wait_check, res));
                    }
                    break;
                case 1021:
                    if (waitProgDia != null) {
                        waitProgDia.cancel();
                        waitProgDia = null;
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.match_activity_main);
        mContext = this;

        // initData creates the ViewModel and starts the first load before the key and click
        // listeners are attached.
        setVersion();
        initData();
        initListener();
    }

    /**
     * Shows the package's versionName; a missing package is only logged.
     */
    private void setVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            mainBinding.tvVersion.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // tvDate holds the shown date as "yyyy-MM-dd"; the key and click handlers parse it by
        // splitting on or replacing "-".
        mainBinding.tvDate.setText(MyUtils.getLocalDate(true));
        setLeagueIvFirst();
        viewModel = new ViewModel(mainHandler, mContext);
        viewModel.initDataToAlphsat();
        viewModel.getMatchesListAll(0, MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone());
    }

    private void initListener() {
        //赛程列表
        mainBinding.listview.setOnItemClickListener((parent, view, position, id) -> SubscribeMatch(position));
        // Menu opens the time-slot chooser (flag 2). Left or right hands focus to the league
        // selector, because the list itself has no horizontal use.
        mainBinding.listview.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    dialogShow(R.string.select_time, mTimeArrays, 0, 2);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    mainBinding.leagueLayout.requestFocus();
                    return true;
                }
            }
            return false;
        });
        //日期选择
        mainBinding.dateLayout.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                String date;
                // Left and right step the date back or forward one day. Dashes become slashes
                // before the text goes to the Date(String) constructor, and the result is
                // reformatted as "yyyy-MM-dd" with an English locale so the digits stay ASCII.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    String selDate = mainBinding.tvDate.getText().toString();
                    Date newDate = MyUtils.datePlus(new Date(selDate.replaceAll("-", "/")), -1);
                    date = new SimpleDateFormat("yyyy-MM-dd", new Locale("en")).format(newDate);
                    refreshListByDate(date);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    String selDate = mainBinding.tvDate.getText().toString();
                    Date newDate = MyUtils.datePlus(new Date(selDate.replaceAll("-", "/")), 1);
                    date = new SimpleDateFormat("yyyy-MM-dd", new Locale("en")).format(newDate);
                    refreshListByDate(date);
                    return true;
                }
            }
            return false;
        });
        // The picker is seeded from tvDate's three parts, with the month minus 1 because
        // DatePicker months are zero-based.
        mainBinding.dateLayout.setOnClickListener(v -> {
            String datespf = mainBinding.tvDate.getText().toString();
            String[] dates = datespf.split("-");
            int pickerStyle;
            // By SDK level: N gives holo light, N_MR1 gives traditional, any other level except M
            // gives holo light, and M gives traditional.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                pickerStyle = DatePickerDialog.THEME_HOLO_LIGHT;
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                pickerStyle = DatePickerDialog.THEME_TRADITIONAL;
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R ||
                    Build.VERSION.SDK_INT != Build.VERSION_CODES.M) {
                pickerStyle = DatePickerDialog.THEME_HOLO_LIGHT;
            } else {
                pickerStyle = DatePickerDialog.THEME_TRADITIONAL;
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    mContext, pickerStyle, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // Rebuilds "yyyy-MM-dd" with zero padding. The month is zero-based, so month <
                    // 9 means a shown month of 9 or less; for example, month 2 and day 5 give
                    // "-03-05".
                    String date = year + "-";
                    String strmonth = month + 1 + "";
                    if (month < 9)
                        date += "0" + strmonth + "-";
                    else
                        date += strmonth + "-";
                    if (day < 10)
                        date += "0" + day;
                    else
                        date += day + "";

                    // Reloads only if the picked date differs from the one shown when the picker
                    // opened.
                    if (!datespf.equals(date)) {
                        refreshListByDate(date);
                    }
                }
            },
                    Integer.valueOf(dates[0]),
                    Integer.valueOf(dates[1]) - 1,
                    Integer.valueOf(dates[2]));
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.show();
            // Focuses the OK button so a remote can confirm at once.
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).requestFocus();
        });
        //联赛选择
        mainBinding.leagueLayout.setOnClickListener(v -> {
            dialogShowStringListWithSearch(R.string.select_league, mLeagueNameList, mLeaguePosition, 1);
        });
        mainBinding.leagueLayout.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // League keys do nothing until a load has built the league list and the adapter.
                if (mLeaguelist.isEmpty() || mMatchesAdapter == null) {
                    return false;
                }
                // Left and right cycle through leagues with wraparound; with 4 entries, left from
                // 0 goes to 3 and right from 3 goes to 0.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    mLeaguePosition--;
                    if (mLeaguePosition < 0) {
                        mLeaguePosition = mLeaguelist.size()-1;
                    }
                    refreshListByLeague();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    mLeaguePosition++;
                    if (mLeaguePosition > mLeaguelist.size() - 1) {
                        mLeaguePosition = 0;
                    }
                    refreshListByLeague();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Single-choice list with a search box. adapterlist is a copy, so filtering never changes the
     * caller's list, and a picked row is mapped back to its index in the original list.
     */
    private void dialogShowStringListWithSearch(int titleid, List<String> list,
                                                int index, int flag) {
        List<String> adapterlist = new ArrayList<>();
        adapterlist.addAll(list);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View stringlistwithsearch = LayoutInflater.from(mContext).inflate(R.layout.match_stringlistwithsearch, null);
        TextView tv_title = stringlistwithsearch.findViewById(R.id.tv_title);
        tv_title.setText(titleid);
        EditText et = stringlistwithsearch.findViewById(R.id.et_search);
        ListView list_string = stringlistwithsearch.findViewById(R.id.list_string);

        ArrayAdapter adapter = new ArrayAdapter<>(mContext,
                android.R.layout.select_dialog_singlechoice, adapterlist);

        list_string.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list_string.setAdapter(adapter);
        // Pre-selects and checks the current index so the dialog opens on the active choice.
        list_string.setSelection(index);
        list_string.setItemChecked(index, true);
        list_string.requestFocus();

        builder.setView(stringlistwithsearch);
        Dialog dialog = builder.create();
        dialog.show();

        // Left or right moves focus to the search box. It returns false so the list still handles
        // the key normally.
        list_string.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        et.requestFocus();
                    }
                }
                return false;
            }
        });
        list_string.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (flag == 1) {
                    // position indexes the filtered copy, so indexOf recovers the original index;
                    // if two leagues share a title, indexOf gives the first one.
                    int selIndex = list.indexOf(adapterlist.get(position));
                    if (mLeaguePosition != selIndex) {
                        mLeaguePosition = selIndex;
                        refreshListByLeague();
                    }
                }

                // Any row click closes the dialog, whatever the flag.
                dialog.dismiss();
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilds the filtered list on each keystroke with a case-insensitive substring
                // match; empty text matches every entry.
                adapterlist.clear();
                for (int d = 0; d < list.size(); d++) {
                    if (list.get(d).toLowerCase()
                            .contains(charSequence.toString().toLowerCase())) {
                        adapterlist.add(list.get(d));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * flag 1 selects a league by index and flag 2 scrolls to a time slot. Either choice closes the
     * dialog.
     */
    private void dialogShow(int titleid, String[] arrays, int index, int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(titleid);
        builder.setSingleChoiceItems(arrays, index, (dialog, which) -> {
            switch (flag) {
                case 1:
                    if(which != mLeaguePosition){
                        mLeaguePosition = which;
                        refreshListByLeague();
                    }
                    break;
                case 2:
                    jumpSelectPostionList(arrays[which]);
                    break;
            }
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * The new date shows at once, but the rows and leagues change only when the ViewModel posts
     * 1005. The query uses the date without dashes, so "yyyy-MM-dd" becomes "yyyyMMdd".
     */
    private void refreshListByDate(String date) {
        mainBinding.tvDate.setText(date);
        viewModel.getMatchesListAll(0, date.replaceAll("-", ""),
                MyUtils.getLocalTimeZone());
    }

    /**
     * Needs mMatchesAdapter set and mLeaguePosition inside mLeaguelist. Position 0 shows all
     * matches with the default icon. Any other position loads the league logo and keeps the
     * matches whose league has the same id and title.
     */
    private void refreshListByLeague() {
        mMatcheslist.clear();

        League league = mLeaguelist.get(mLeaguePosition);
        mCurLeagueName = league.getLeague_title();
        if (mLeaguePosition == 0) {
            setLeagueIvFirst();
            mMatcheslist.addAll(DataFactory.mMatchList);
        } else {
            Glide.with(mainBinding.ivLeague)
                    .load(league.getLeague_logo())
                    .into(mainBinding.ivLeague);

            for (int i = 0; i < DataFactory.mMatchList.size(); i++) {
                League temp = DataFactory.mMatchList.get(i).getLeague();
                if (temp.getLeague_id().equals(league.getLeague_id()) &&
                        temp.getLeague_title().equals(league.getLeague_title())) {
                    mMatcheslist.add(DataFactory.mMatchList.get(i));
                }
            }
        }

        mMatchesAdapter.setList(mMatcheslist);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" now-string contains tvDate only when today is shown. Plain string
     * comparison orders times correctly only if kickoff uses the same zero-padded layout. For
     * example, now at 14:30:00 with kickoffs at 12:00:00 and 15:00:00 gives position 1.
     */
    private void getCurMatchesList() {
        String curtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                new Locale("en")).format(new Date());
        LogUtils.i(TAG, "curtime = " + curtime);
        mMatcheslist.clear();
        mMatcheslist.addAll(DataFactory.mMatchList);
        if (curtime.contains(mainBinding.tvDate.getText().toString())) {
            for (int i = 0; i < mMatcheslist.size(); i++) {
                if (curtime.compareTo(mMatcheslist.get(i).getKickoff()) <= 0) {
                    mCurTimePosition = i;
                    break;
                }
            }
        }
        LogUtils.i(TAG, "mCurTimePosition = " + mCurTimePosition);
    }

    /**
     * Scrolls to the first match kicking off at or after the chosen slot on the shown date, or to
     * row 0 if none does; for example, slot "16:00:00" with kickoffs 15:00 and 17:00 selects row
     * 1.
     */
    private void jumpSelectPostionList(String time) {
        LogUtils.i(TAG, "time = " + time);
        String curtime = mainBinding.tvDate.getText().toString() + " " + time;

        int position = 0;
        String starttime;
        for (int i = 0; i < mMatcheslist.size(); i++) {
            starttime = mMatcheslist.get(i).getKickoff();
            LogUtils.i(TAG, "starttime = " + starttime);
            if (curtime.compareTo(starttime) <= 0) {
                position = i;
                break;
            }
        }

        LogUtils.i(TAG, "curtimeindex = " + position);
        mainBinding.listview.setSelection(position);
    }

    /**
     * Slot 0 is always the synthetic "all" league. The rest are the distinct leagues in list
     * order, and contains means duplicates are judged by League.equals.
     */
    private void getLeaguelist() {
        mLeagueNameList.clear();
        mLeagueNameList.add(getResources().getString(R.string.all_league));

        mLeaguelist.clear();
        League lg = new League("all", "all", "all", "all");
        mLeaguelist.add(lg);

        League temp;
        for (int i = 0; i < mMatcheslist.size(); i++) {
            temp = mMatcheslist.get(i).getLeague();
            // The name is added only with its League, so both lists keep the same indices.
            if (!mLeaguelist.contains(temp)) {
                mLeaguelist.add(temp);
                mLeagueNameList.add(temp.getLeague_title());
            }
        }

        LogUtils.i(TAG, "mLeaguelist " + mLeaguelist.size());
    }

    /**
     * Toggles the reminder for the clicked match. An existing subscription is removed from both
     * the database and the shared list. Otherwise a match with status 2 is refused with a toast, a
     * match with a nonzero current minute or score1 of -1 is added, and any other match gets the
     * "ended" toast.
     */
    private void SubscribeMatch(int position) {
        Matches subMatches = mMatcheslist.get(position);
        LogUtils.i(TAG, "SubscribeMatch " + subMatches);

        boolean isexist = false;
        Dao_SubMatch alarmDao = Dao_SubMatch.getInstance(mContext);
        for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++) {
            if (DataFactory.mSubscribeMatchIdList.get(i).getMatch_id()
                    .equals(subMatches.getMatch_id())) {
                isexist = true;
                alarmDao.delete(subMatches.getMatch_id());
                DataFactory.mSubscribeMatchIdList.remove(i);
                break;
            }
        }

        if (!isexist) {
            if (subMatches.getStatus() == 2) {
                Toast.makeText(mContext, getResources().getString(R.string.match_remind)
                        + getResources().getString(R.string.status_2), Toast.LENGTH_LONG).show();
            } else if (subMatches.getCurrent_minute() != 0 || subMatches.getScore1() == -1) {
                DataFactory.mSubscribeMatchIdList.add(subMatches);
                alarmDao.add(subMatches);
                // At most 5 subscriptions are kept: adding a sixth removes the oldest, at index 0,
                // from the list and the database.
                if (DataFactory.mSubscribeMatchIdList.size() > 5) {
                    alarmDao.delete(DataFactory.mSubscribeMatchIdList.get(0).getMatch_id());
                    DataFactory.mSubscribeMatchIdList.remove(0);
                }
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.match_remind)
                        + getResources().getString(R.string.status_end), Toast.LENGTH_LONG).show();
            }
        }
        // The adapter is refreshed and the ViewModel's subscription task restarted after every
        // click, even when nothing changed.
        mMatchesAdapter.setmAlarmList(DataFactory.mSubscribeMatchIdList);

        viewModel.openSubMatchTask();
    }

    /**
     * Language "pt" or "br" picks the alternate all-leagues icon; any other language uses the
     * default.
     */
    private void setLeagueIvFirst(){
        String language = MyUtils.getLanguage();
        if (language.equals("pt") || language.equals("br"))
            mainBinding.ivLeague.setImageResource(R.drawable.all_league_icon_pt);
        else
            mainBinding.ivLeague.setImageResource(R.drawable.all_league_icon);
    }

    /**
     * These lifecycle and key overrides only call the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
