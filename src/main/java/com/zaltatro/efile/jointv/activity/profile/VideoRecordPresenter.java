/*
 * Loads favorite, watch-history and hidden-item lists for a profile screen and handles taps on
 * them, either deleting an entry or opening it for playback. Each loader builds an RxJava pipeline
 * on the io scheduler: a first map reads movie rows, a second appends series rows (and, in the
 * Live variants, live channels), then the merged list is sorted. Each load also refills
 * per_channel_group with the raw movie and series rows, which every movie or series play intent
 * sends as its "current" extra, so a load should finish before an item is opened. Opening passes
 * through a child-lock gate that may ask for a passcode first, and deletions report back through
 * mView.deleteDataSuccess.
 */
package com.zaltatro.efile.jointv.activity.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.MySmDialog;

import java.io.Serializable;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds one VideoRecordView and one list mode. mCurrentType only decides which tables a delete
 * touches; which load method runs is chosen by the caller.
 */
public class VideoRecordPresenter {
    private static final String TAG = "VideoRecordPresenter";
    /**
     * The mode values are compared against mCurrentType. They are separate from item types, which
     * are 2 for movies, 1 for series and 0 for live channels in the routing below.
     */
    public static final int TYPE_FAVORITE = 1;  //the type of favorite
    public static final int TYPE_HISTORY = 0;   //the type of history
    /**
     * Raw row maps from the latest load, movie rows first and series rows after. The first map of
     * every load clears it, and every movie or series launch sends the whole list. It stays empty
     * until some load has run.
     */
    private List<Map<String, String>> per_channel_group = new ArrayList<Map<String, String>>();

    /**
     * Set by the constructor and set to null by onDestroy. The delete handlers check it before
     * calling back, so a tap that arrives after teardown never reaches the view.
     */
    private VideoRecordView mView;
    /**
     * Expected to be TYPE_FAVORITE or TYPE_HISTORY. With any other value, both delete handlers
     * return without touching storage.
     */
    private int mCurrentType;

    public VideoRecordPresenter(VideoRecordView videoRecordView,int currentType){
        mView = videoRecordView;
        mCurrentType = currentType;
    }

    /**
     * Parses a timestamp laid out as day name, month name, day, time, zone and year. A null or
     * empty string, or one that fails to parse, yields the current time instead, so a record
     * always gets a Date.
     */
    private Date formatDate(String str) {
        Date date = new Date();
        if (!TextUtils.isEmpty(str)) {
            // Locale.US lets English day and month names parse on devices set to other languages.
            Format formatter = new SimpleDateFormat("EEE MMM dd hh:mm:ss z yyyy", Locale.US);
            try {
                date = (Date) formatter.parseObject(str);
            } catch (ParseException e) {
                // A parse failure is printed and swallowed, and the date stays at the "now" value
                // set above rather than the error reaching the caller.
                e.printStackTrace();
            }
        }
        return date;
    }

    private boolean isExisted(List<Program> channelList, Program program) {
        boolean isExisted = false;
        if (ListUtil.isEmpty(channelList)) {
            return false;
        } else {
            String name = program.getProgramName();
            for (Program program1 : channelList) {
                String name1 = program1.getProgramName();
                if (StringUtils.equalsIgnoreCase(name1, name)) {
                    isExisted = true;
                    break;
                }
            }
        }
        return isExisted;
    }

    /**
     * Opens the VideoRecordBean at index which, first showing a passcode dialog when the child
     * lock is on and the item is locked. The lock switch defaults to true, so an unset preference
     * means locking applies. The dialog path casts context to Activity, so callers must pass an
     * Activity.
     */
    private void startHistoryIntent(final Context context, List<VideoRecordBean> channelList, final int which) {
        // which must be a valid index, or get throws. The bean is captured by the dialog callbacks
        // that navigate later.
        final VideoRecordBean bean = channelList.get(which);
        // The same preferences file holds both the lock switch and the saved passcode that the
        // dialogs read and write.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("elinksmart_preferences", 0);
        if (sharedPreferences.getBoolean("isOpenChildLock", true)) {
            // Lock status starts as a name lookup in LockDAO. Series items (type 1) replace it
            // with LockDaoUtil's series check, and every other type keeps the LockDAO result.
            boolean isSeriesLocked = LockDAO.getInstance(context).hasData(bean.getName());
            if(bean.getItemType() == 1){
                isSeriesLocked = LockDaoUtil.isLockedSeriesData(context, bean.getName());
            }

            if (isSeriesLocked) {
                MySmDialog.Builder builder = new MySmDialog.Builder(context);
                // Throws ClassCastException for a non-Activity context. The Activity is needed for
                // its layout inflater and, further down, its window manager.
                final Activity activity = (Activity) context;
                LayoutInflater inflater = activity.getLayoutInflater();
                // The inflated layout supplies the passcode field codeET and a codeTV view that
                // opens the change-passcode dialog.
                final View view = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);

                TextView codeTV = (TextView) view.findViewById(R.id.codeTV);
                // Opens a second dialog on top of the passcode dialog so the saved passcode can be
                // replaced. The passcode dialog underneath stays open.
                codeTV.setOnClickListener(v -> {
                    final MySmDialog.Builder builder12 = new MySmDialog.Builder(context);
                    final Activity activity1 = (Activity) context;
                    LayoutInflater inflater1 = (LayoutInflater) activity1.getLayoutInflater();
                    final View view1 = inflater1.inflate(R.layout.lock_set_password_code_input_dialog, null);

                    EditText codeET_old = (EditText) view1.findViewById(R.id.codeET_old);
                    EditText codeET_new = (EditText) view1.findViewById(R.id.codeET_new);
                    EditText codeET_new_two = (EditText) view1.findViewById(R.id.codeET_new_two);
                    TextView oldPasswordText = (TextView) view1.findViewById(R.id.oldPasswordText);
                    oldPasswordText.setText(R.string.root_text);

                    builder12.setContentView(view1);
                    builder12.setTitle(R.string.change_Password);
                    // Checks run in this order: the old field is non-empty, both new fields are
                    // non-empty, the old field matches the fixed code below, the new code differs
                    // from the old one, and the two new entries match. The first failing check
                    // shows a toast, focuses the offending field and keeps the dialog open.
                    builder12.setPositiveButton(R.string.dialog_ok_str, (dialog12, which1) -> {
                        String old_code = codeET_old.getText().toString();
                        String new_code = codeET_new.getText().toString();
                        String new_two_code = codeET_new_two.getText().toString();
                        if (!old_code.isEmpty()) {
                            if (new_code.isEmpty()) {
                                Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                codeET_new.requestFocus();
                            } else if (new_two_code.isEmpty()) {
                                Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                codeET_new_two.requestFocus();
                            } else {
                                if (old_code.equals("7816")) {  // root password
                                    if (!old_code.equals(new_code)) {
                                        if (new_two_code.equals(new_code)) {
                                            Contant.makeTextString(context, context.getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                            // commit writes synchronously, so the next passcode
                                            // prompt reads the new user_code at once. The dialog
                                            // is dismissed only after the write.
                                            sharedPreferences.edit().putString("user_code", new_code).commit();
                                            dialog12.dismiss();
                                        } else {
                                            Contant.makeTextString(context, context.getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                            codeET_new_two.requestFocus();
                                        }
                                    } else {
                                        Contant.makeTextString(context, context.getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                                        codeET_new.requestFocus();
                                    }
                                } else {
                                    Contant.makeTextString(context, context.getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                                    codeET_old.requestFocus();
                                }
                            }
                        } else {
                            Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                            codeET_old.requestFocus();
                        }

                    });
                    builder12.setNegativeButton(R.string.dialog_cancel_str, (dialog1, which12) -> dialog1.dismiss());
                    Dialog dialog1 = builder12.create();
                    dialog1.show();
                    // Window attributes are edited after show() and then written back with
                    // setAttributes. The dialog is sized to half of each screen dimension with a
                    // 0.6 dim behind it; for example, a 1920x1080 display gives 960x540.
                    WindowManager.LayoutParams lp1 = dialog1.getWindow().getAttributes();
                    Display d1 = activity1.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                    lp1.dimAmount = 0.6f;
                    lp1.width = (int) (d1.getWidth() * 0.5); // 宽度设置为屏幕的0.5
                    lp1.height = (int) (d1.getHeight() * 0.5); // 高度设置为屏幕的0.5
                    dialog1.getWindow().setAttributes(lp1);
                    dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                });

                // codeET is captured by the confirm callback, which reads its text only when the
                // button is pressed.
                EditText codeET = (EditText) view.findViewById(R.id.codeET);

                builder.setTitle(context.getResources().getString(R.string.dialog_input_password));
                builder.setContentView(view);
                builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which1) -> {
                    String input_code = codeET.getText().toString();
                    // When no passcode has been saved yet, a built-in default is compared instead,
                    // so the gate works before any change.
                    String password_code = sharedPreferences.getString("user_code", "8888");
                    if (input_code.isEmpty()) {
                        Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                        codeET.requestFocus();
                    } else {
                        // Only an exact string match navigates, and the dialog closes after the
                        // activity starts. A wrong entry keeps the dialog open for another try,
                        // and the change dialog can reset the code.
                        if (input_code.equals(password_code)) {
                            turnToActivity(context, bean);
                            dialog.dismiss();
                        } else {
                            codeET.requestFocus();
                            Contant.makeTextString(context, context.getString(R.string.toast_password_error), Toast.LENGTH_LONG);
                        }
                    }
                });
                builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which1) -> dialog.dismiss());
                Dialog dialog = builder.create();
                dialog.show();
                // Sized to 40% of each screen dimension after show(); for example, 1920x1080 gives
                // 768x432. The change dialog stacked on top is larger.
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                Display d = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                lp.dimAmount = 0.6f;
                lp.width = (int) (d.getWidth() * 0.4); // 宽度设置为屏幕的0.4
                lp.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
                dialog.getWindow().setAttributes(lp);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                // The item is not locked, so it opens at once without a dialog.
                turnToActivity(context, bean);
            }
        } else {
            // The child lock is switched off, so every item opens directly.
            turnToActivity(context, bean);
        }
    }

    /**
     * Same gate as startHistoryIntent, but for Live entries, and the lock check depends on item
     * type. Live channels (0) are checked by title, while series (1) and movies (2) are checked by
     * name. A passed gate ends in turnToActivity2, which can also start live playback.
     */
    private void startHistoryIntent2(final Context context, List<Live> channelList, final int which) {
        final Live bean = channelList.get(which);
        final SharedPreferences sharedPreferences = context.getSharedPreferences("elinksmart_preferences", 0);

        if (sharedPreferences.getBoolean("isOpenChildLock", true)) {
            // Starts false, so an item type outside 0 to 2 is never treated as locked.
            boolean isSeriesLocked = false;
            if(bean.getItemType() == 0){
                isSeriesLocked = LockDaoUtil.isLockedLiveData(context, bean.getTitle());
            }else if(bean.getItemType() == 1){
                isSeriesLocked = LockDaoUtil.isLockedSeriesData(context, bean.getName());
            }else if(bean.getItemType() == 2){
                isSeriesLocked = LockDaoUtil.isLockedMovieData(context, bean.getName());
            }

            if (isSeriesLocked) {
                MySmDialog.Builder builder = new MySmDialog.Builder(context);
                final Activity activity = (Activity) context;
                LayoutInflater inflater = activity.getLayoutInflater();
                final View view = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);

                TextView codeTV = (TextView) view.findViewById(R.id.codeTV);
                // Same change-passcode dialog as in startHistoryIntent, writing the same user_code
                // preference.
                codeTV.setOnClickListener(v -> {
                    final MySmDialog.Builder builder12 = new MySmDialog.Builder(context);
                    final Activity activity1 = (Activity) context;
                    LayoutInflater inflater1 = (LayoutInflater) activity1.getLayoutInflater();
                    final View view1 = inflater1.inflate(R.layout.lock_set_password_code_input_dialog, null);

                    EditText codeET_old = (EditText) view1.findViewById(R.id.codeET_old);
                    EditText codeET_new = (EditText) view1.findViewById(R.id.codeET_new);
                    EditText codeET_new_two = (EditText) view1.findViewById(R.id.codeET_new_two);
                    TextView oldPasswordText = (TextView) view1.findViewById(R.id.oldPasswordText);
                    oldPasswordText.setText(R.string.root_text);

                    builder12.setContentView(view1);
                    builder12.setTitle(R.string.change_Password);
                    // Same ordered checks as the other change dialog. Any failure leaves the
                    // stored passcode untouched.
                    builder12.setPositiveButton(R.string.dialog_ok_str, (dialog12, which1) -> {
                        String old_code = codeET_old.getText().toString();
                        String new_code = codeET_new.getText().toString();
                        String new_two_code = codeET_new_two.getText().toString();
                        if (!old_code.isEmpty()) {
                            if (new_code.isEmpty()) {
                                Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                codeET_new.requestFocus();
                            } else if (new_two_code.isEmpty()) {
                                Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                codeET_new_two.requestFocus();
                            } else {
                                if (old_code.equals("7816")) {  // root password
                                    if (!old_code.equals(new_code)) {
                                        if (new_two_code.equals(new_code)) {
                                            Contant.makeTextString(context, context.getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                            sharedPreferences.edit().putString("user_code", new_code).commit();
                                            dialog12.dismiss();
                                        } else {
                                            Contant.makeTextString(context, context.getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                            codeET_new_two.requestFocus();
                                        }
                                    } else {
                                        Contant.makeTextString(context, context.getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                                        codeET_new.requestFocus();
                                    }
                                } else {
                                    Contant.makeTextString(context, context.getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                                    codeET_old.requestFocus();
                                }
                            }
                        } else {
                            Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                            codeET_old.requestFocus();
                        }

                    });
                    builder12.setNegativeButton(R.string.dialog_cancel_str, (dialog1, which12) -> dialog1.dismiss());
                    Dialog dialog1 = builder12.create();
                    dialog1.show();
                    WindowManager.LayoutParams lp1 = dialog1.getWindow().getAttributes();
                    Display d1 = activity1.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                    lp1.dimAmount = 0.6f;
                    lp1.width = (int) (d1.getWidth() * 0.5); // 宽度设置为屏幕的0.5
                    lp1.height = (int) (d1.getHeight() * 0.5); // 高度设置为屏幕的0.5
                    dialog1.getWindow().setAttributes(lp1);
                    dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                });

                EditText codeET = (EditText) view.findViewById(R.id.codeET);

                builder.setTitle(context.getResources().getString(R.string.dialog_input_password));
                builder.setContentView(view);
                // Passcode check identical to the VideoRecordBean path, but success goes through
                // turnToActivity2 so live entries can play.
                builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which1) -> {
                    String input_code = codeET.getText().toString();
                    String password_code = sharedPreferences.getString("user_code", "8888");
                    if (input_code.isEmpty()) {
                        Contant.makeTextString(context, context.getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                        codeET.requestFocus();
                    } else {
                        if (input_code.equals(password_code)) {
                            turnToActivity2(context, bean);
                            dialog.dismiss();
                        } else {
                            codeET.requestFocus();
                            Contant.makeTextString(context, context.getString(R.string.toast_password_error), Toast.LENGTH_LONG);
                        }
                    }
                });
                builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which1) -> dialog.dismiss());
                Dialog dialog = builder.create();
                dialog.show();
                // Same 40% sizing and 0.6 dim as the other passcode dialog.
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                Display d = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                lp.dimAmount = 0.6f;
                lp.width = (int) (d.getWidth() * 0.4); // 宽度设置为屏幕的0.4
                lp.height = (int) (d.getHeight() * 0.4); // 高度设置为屏幕的0.4
                dialog.getWindow().setAttributes(lp);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                turnToActivity2(context, bean);
            }
        } else {
            turnToActivity2(context, bean);
        }
    }

    /**
     * Routes a bean to the movie launch for type 2 or the series launch for type 1. Any other type
     * is ignored, so the tap does nothing.
     */
    private void turnToActivity(Context context, VideoRecordBean bean) {
        if (bean.getItemType() == 2) {
            turnToDetailMovie(context, bean.getMovie_stream_id(), bean.getMovie_channel_url(), bean.getName());
        } else if (bean.getItemType() == 1) {
            turnToDetailSeriesFavroite(context, bean.getSeries_id(), bean.getName());
        }
    }

    /**
     * Same routing as turnToActivity, plus type 0, which hands the Live object to the live player.
     */
    private void turnToActivity2(Context context, Live live) {
        if (live.getItemType() == 2) {
            turnToDetailMovie(context, live.getMovie_stream_id(), live.getMovie_channel_url(), live.getName());
        } else if (live.getItemType() == 1) {
            turnToDetailSeriesFavroite(context, live.getSeries_id(), live.getName());
        }else if (live.getItemType() == 0) {
            turnToLive(context,live);
        }
    }

    /**
     * Both movie and series launches target PremiumVodPlayerActivity. The Serializable cast holds
     * because per_channel_group is an ArrayList, and it carries whatever the latest load put
     * there.
     */
    private void turnToDetailMovie(Context context,final String stream_id, final String channel_url, final String name) {
        Intent intent = new Intent(context, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumVodRecent");
        intent.putExtra("stream_id", stream_id);
        intent.putExtra("channel_url", channel_url);
        intent.putExtra("name", name);
        intent.putExtra("current", (Serializable) per_channel_group);
        context.startActivity(intent);
    }

    /**
     * Series launch: passes series_id and name instead of a stream id and channel url, with its
     * own INTENT_KEY_PREMIUM value.
     */
    private void turnToDetailSeriesFavroite(Context context, final String series_id,final String name) {
        Intent intent = new Intent(context, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumSerialsRecent");
        intent.putExtra("series_id", series_id);
        intent.putExtra("name", name);
        intent.putExtra("current", (Serializable) per_channel_group);
        context.startActivity(intent);
    }

    /**
     * The Live object is stored in SeparateS1Product before the start, and the intent itself
     * carries no extras.
     */
    private void turnToLive(Context context, Live live) {
        SeparateS1Product.setCurrLive(live);
        Intent intent = new Intent();
        intent.setClass(context, IJKPlayerS1Activity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the favorites list: movie favorites become type 2 beans, series favorites become type
     * 1 beans, and the two are sorted together by SortList. Work is subscribed on Schedulers.io,
     * and the caller chooses the thread it observes on. Nothing runs until subscription, and each
     * subscription queries again and refills per_channel_group.
     */
    public Observable<List<VideoRecordBean>> getFavoriteData(Context context){
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, List<VideoRecordBean>>() {
                    @Override
                    public List<VideoRecordBean> call(Integer integer) {
                        List<VideoRecordBean> channelList = new ArrayList<VideoRecordBean>();
                        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

                        list = FavDAO_premiumVOD.getInstance(context).queryFavList();
                        // Clearing here starts a fresh snapshot. The second map appends series
                        // rows, so the field ends as movies followed by series.
                        per_channel_group.clear();
                        per_channel_group.addAll(list);
                        String progressStr;
                        int progress;
                        for (Map<String, String> map : list) {
                            progressStr = map.get("last_play_progress");
                            // A missing progress counts as 0. A non-numeric one throws
                            // NumberFormatException, which map delivers to the subscriber as
                            // onError instead of a list.
                            progress = progressStr == null ? 0 : Integer.parseInt(progressStr);
                            // Movie beans carry the stream id and channel url needed by
                            // turnToDetailMovie, plus the parsed last-play time.
                            channelList.add(new VideoRecordBean(2, map.get("name"), map.get("icon"), map.get("stream_id"), map.get("channel_url"), progress, formatDate(map.get("last_play_timestamp"))));
                        }

                        return channelList;
                    }
                })
                .map(new Func1<List<VideoRecordBean>, List<VideoRecordBean>>() {
                    @Override
                    public List<VideoRecordBean> call(List<VideoRecordBean> channelList) {
                        String episodeStr;
                        int episode;
                        String progressStr;
                        int progress;

                        FavDAO_premiumSerials favDao_premiumSerials = FavDAO_premiumSerials.getInstance(context);
                        // seacherDB must run first, because the rows are read afterwards from the
                        // DAO's list field rather than returned by a call.
                        favDao_premiumSerials.seacherDB();
                        List<Map<String, String>> list = favDao_premiumSerials.list;
                        per_channel_group.addAll(list);

                        for (Map<String, String> map : list) {
                            episodeStr = map.get("last_play_episode");
                            // Episode follows the same rule as progress: missing means 0, and
                            // non-numeric text ends the stream with an error.
                            episode = episodeStr == null ? 0 : Integer.parseInt(episodeStr);
                            progressStr = map.get("last_play_progress");
                            progress = progressStr == null ? 0 : Integer.parseInt(progressStr);

                            channelList.add(new VideoRecordBean(1, map.get("name"), map.get("icon"), map.get("series_id"), episode, progress, formatDate(map.get("last_play_timestamp"))));
                        }
                        // Sorting happens once, after both sources are merged, so movies and
                        // series can interleave in the final order.
                        new SortList().sortVideoRecordList(channelList);
                        return channelList;
                    }
                });
    }

    /**
     * Same pipeline as getFavoriteData, but it builds Live objects so that live channel favorites
     * from SeparateS1Product can join the list. Movies are tagged type 2 and series type 1,
     * matching turnToActivity2's routing.
     */
    public Observable<List<Live>> getFavoriteData2(Context context){
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, List<Live>>() {
                    @Override
                    public List<Live> call(Integer integer) {
                        List<Live> channelList = new ArrayList<Live>();
                        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

                        list = FavDAO_premiumVOD.getInstance(context).queryFavList();
                        // Like the bean variant, this resets the shared snapshot that later play
                        // intents send.
                        per_channel_group.clear();
                        per_channel_group.addAll(list);
                        String progressStr;
                        int progress;
                        for (Map<String, String> map : list) {
                            progressStr = map.get("last_play_progress");
                            progress = progressStr == null ? 0 : Integer.parseInt(progressStr);
                            Live live;
                            live = new Live();
                            live.setItemType(2);
                            live.setName( map.get("name"));
                            live.setIcon(map.get("icon"));
                            live.setMovie_stream_id(map.get("stream_id"));
                            live.setLastPlayProgress(progress);
                            live.setLastPlayTimestamp(formatDate(map.get("last_play_timestamp")));
                            channelList.add(live);
                        }

                        return channelList;
                    }
                })
                .map(new Func1<List<Live>, List<Live>>() {
                    @Override
                    public List<Live> call(List<Live> channelList) {
                        String episodeStr;
                        int episode;
                        String progressStr;
                        int progress;

                        FavDAO_premiumSerials favDao_premiumSerials = FavDAO_premiumSerials.getInstance(context);
                        favDao_premiumSerials.seacherDB();
                        List<Map<String, String>> list = favDao_premiumSerials.list;
                        // Series rows are appended after the movie rows, keeping the snapshot
                        // order movies then series.
                        per_channel_group.addAll(list);

                        for (Map<String, String> map : list) {
                            episodeStr = map.get("last_play_episode");
                            episode = episodeStr == null ? 0 : Integer.parseInt(episodeStr);
                            progressStr = map.get("last_play_progress");
                            progress = progressStr == null ? 0 : Integer.parseInt(progressStr);

                            Live live;
                            live = new Live();
                            live.setItemType(1);
                            live.setName(map.get("name"));
                            live.setIcon(map.get("icon"));
                            live.setSeries_id(map.get("series_id"));
                            live.setLastPlayEpisode(episode);
                            live.setLastPlayProgress(progress);
                            live.setLastPlayTimestamp(formatDate(map.get("last_play_timestamp")));
                            channelList.add(live);
                        }

                        //直播收藏
                        channelList.addAll(SeparateS1Product.getFavList());

                        // SortList's Live variant orders database rows and live favorites in one
                        // pass.
                        new SortList().sortVideoRecordList2(channelList);
                        return channelList;
                    }
                });
    }

    /**
     * History counterpart of getFavoriteData, with the same two-stage build, the same parsing
     * rules and the same reset of per_channel_group. Rows come from new RecentlyDAO instances
     * created on each call rather than getInstance.
     */
    public Observable<List<VideoRecordBean>> getHistoryData(Context context){
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, List<VideoRecordBean>>() {
                    @Override
                    public List<VideoRecordBean> call(Integer integer) {
                        List<VideoRecordBean> channelList = new ArrayList<VideoRecordBean>();
                        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

                        RecentlyDAO_premiumVOD recentDao_premiumVOD = new RecentlyDAO_premiumVOD(context);
                        // The query fills recentDao_premiumVOD.list, which is read right after, so
                        // this call must come first.
                        recentDao_premiumVOD.seacherDB();
                        list = recentDao_premiumVOD.list;
                        per_channel_group.clear();
                        per_channel_group.addAll(list);
                        String progressStr;
                        int progress;
                        for (Map<String, String> map : list) {
                            progressStr = map.get("last_play_progress");
                            progress = progressStr == null ? 0 : Integer.parseInt(progressStr);
                            channelList.add(new VideoRecordBean(2, map.get("name"), map.get("icon"), map.get("stream_id"), map.get("channel_url"), progress, formatDate(map.get("last_play_timestamp"))));
                        }

                        return channelList;
                    }
                })
                .map(new Func1<List<VideoRecordBean>, List<VideoRecordBean>>() {
                    @Override
                    public List<VideoRecordBean> call(List<VideoRecordBean> channelList) {
                        String episodeStr;
                        int episode;
                        String progressStr;
                        int progress;

                        RecentlyDAO_premiumSerials recentDAO_premiumSerials = new RecentlyDAO_premiumSerials(context);
                        recentDAO_premiumSerials.seacherDB();
                        List<Map<String, String>> list = recentDAO_premiumSerials.list;
                        // Series history is appended after movies, so the snapshot keeps the
                        // movies-then-series order.
                        per_channel_group.addAll(list);

                        for (Map<String, String> map : list) {
                            episodeStr = map.get("last_play_episode");
                            episode = episodeStr == null ? 0 : Integer.parseInt(episodeStr);
                            progressStr = map.get("last_play_progress");
                            progress = progressStr == null ? 0 : Integer.parseInt(progressStr);

                            channelList.add(new VideoRecordBean(1, map.get("name"), map.get("icon"), map.get("series_id"), episode, progress, formatDate(map.get("last_play_timestamp"))));
                        }
                        // Sorted only after both stages, the same as the favorites list.
                        new SortList().sortVideoRecordList(channelList);
                        return channelList;
                    }
                });
    }

    /**
     * History counterpart of getFavoriteData2: movie and series history become Live objects tagged
     * 2 and 1, live history from SeparateS1Product is added, and everything is sorted together.
     */
    public Observable<List<Live>> getHistoryData2(Context context){
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, List<Live>>() {
                    @Override
                    public List<Live> call(Integer integer) {
                        List<Live> channelList = new ArrayList<Live>();
                        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

                        RecentlyDAO_premiumVOD recentDao_premiumVOD = new RecentlyDAO_premiumVOD(context);
                        recentDao_premiumVOD.seacherDB();
                        list = recentDao_premiumVOD.list;
                        // A history load also replaces the snapshot, so the "current" extra
                        // reflects whichever list loaded last.
                        per_channel_group.clear();
                        per_channel_group.addAll(list);
                        String progressStr;
                        int progress;
                        for (Map<String, String> map : list) {
                            progressStr = map.get("last_play_progress");
                            progress = progressStr == null ? 0 : Integer.parseInt(progressStr);
                            Live live;
                            live = new Live();
                            live.setItemType(2);
                            live.setName( map.get("name"));
                            live.setIcon(map.get("icon"));
                            live.setMovie_stream_id(map.get("stream_id"));
                            live.setLastPlayProgress(progress);
                            live.setLastPlayTimestamp(formatDate(map.get("last_play_timestamp")));
                            channelList.add(live);
                        }

                        return channelList;
                    }
                })
                .map(new Func1<List<Live>, List<Live>>() {
                    @Override
                    public List<Live> call(List<Live> channelList) {
                        String episodeStr;
                        int episode;
                        String progressStr;
                        int progress;

                        RecentlyDAO_premiumSerials recentDAO_premiumSerials = new RecentlyDAO_premiumSerials(context);
                        recentDAO_premiumSerials.seacherDB();
                        List<Map<String, String>> list = recentDAO_premiumSerials.list;
                        per_channel_group.addAll(list);

                        for (Map<String, String> map : list) {
                            episodeStr = map.get("last_play_episode");
                            episode = episodeStr == null ? 0 : Integer.parseInt(episodeStr);
                            progressStr = map.get("last_play_progress");
                            progress = progressStr == null ? 0 : Integer.parseInt(progressStr);

                            Live live;
                            live = new Live();
                            live.setItemType(1);
                            live.setName(map.get("name"));
                            live.setIcon(map.get("icon"));
                            live.setSeries_id(map.get("series_id"));
                            live.setLastPlayEpisode(episode);
                            live.setLastPlayProgress(progress);
                            live.setLastPlayTimestamp(formatDate(map.get("last_play_timestamp")));
                            channelList.add(live);
                        }

                        //直播历史
                        channelList.addAll(SeparateS1Product.getHisList());

                        // The sort covers database rows and live history together.
                        new SortList().sortVideoRecordList2(channelList);
                        return channelList;
                    }
                });
    }

    /**
     * Loads the hidden Live entries from DB_DAO on the io scheduler, using the application context
     * from MyApplication. Unlike the other loaders, it leaves per_channel_group alone.
     */
    public Observable<List<Live>> getRemoveData(Context context){
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, List<Live>>() {
                    @Override
                    public List<Live> call(Integer integer) {
                        DB_DAO dbDao = DB_DAO.getInstance(MyApplication.context());
                        return dbDao.getHiddList();
                    }
                })
                .map(new Func1<List<Live>, List<Live>>() {
                    @Override
                    public List<Live> call(List<Live> livesList) {
                        return livesList;
                    }
                });
    }

    /**
     * Drops the view reference so later delete callbacks are skipped. This method does not cancel
     * running subscriptions or clear per_channel_group.
     */
    public void onDestroy(){
        mView = null;
    }

    /**
     * Treats the final position as a "more" tile. Earlier positions open their item, while the
     * last one, or any index at or past size minus 1, opens ProfileHistoryFavActivity with
     * INTENT_KEY_INDEX 0. For example, with 5 entries, positions 0 to 3 open items and 4 opens the
     * activity; with an empty list, position 0 also opens it.
     */
    public void onItemHistoryClickedWithMore(Context context, List<VideoRecordBean> list, int position){
        if (position < list.size() - 1) {
            startHistoryIntent(context, list, position);
        } else {
            Intent intent = new Intent(context, ProfileHistoryFavActivity.class);
            intent.putExtra("INTENT_KEY_INDEX", 0);
            context.startActivity(intent);
        }
    }

    /**
     * In delete mode, removes the entry from the table chosen by mCurrentType and item type, then
     * tells the view which position to drop. Otherwise the entry opens through the lock gate. Each
     * delete branch returns early, with no callback, when the name is empty, the row is not
     * stored, or the view is gone.
     */
    public void onItemVideoRecordBeanClicked(Context context,List<VideoRecordBean> list, int position, boolean isDelete){
        if (isDelete) {
            // Only the open path checks bounds, so a delete needs a valid position, or get throws.
            VideoRecordBean videoBean = list.get(position);
            if (mCurrentType == TYPE_FAVORITE) {
                if (videoBean.getItemType() == 2) {
                    String vodChannelName = videoBean.getName();
                    if (TextUtils.isEmpty(vodChannelName)) {
                        return;
                    }
                    FavDAO_premiumVOD favDao = FavDAO_premiumVOD.getInstance(context);
                    if (!favDao.hasData(vodChannelName)) {
                        return;
                    }
                    // Checking then deleting both use the display name as the key, so items are
                    // matched by name rather than by id.
                    favDao.delete(vodChannelName);
                    if (mView == null) {
                        return;
                    }
                } else if (videoBean.getItemType() == 1) {
                    String vodChannelName = videoBean.getName();
                    if (TextUtils.isEmpty(vodChannelName)) {
                        return;
                    }
                    FavDAO_premiumSerials favDao = FavDAO_premiumSerials.getInstance(context);
                    if (!favDao.hasData(vodChannelName)) {
                        return;
                    }
                    favDao.delete(vodChannelName);
                    if (mView == null) {
                        return;
                    }
                } else
                    return;
            } else if (mCurrentType == TYPE_HISTORY) {
                if (videoBean.getItemType() == 2) {
                    String vodChannelName = videoBean.getName();
                    if (TextUtils.isEmpty(vodChannelName)) {
                        return;
                    }
                    RecentlyDAO_premiumVOD recentDao_premiumVOD = new RecentlyDAO_premiumVOD(context);
                    if (!recentDao_premiumVOD.hasData(vodChannelName)) {
                        return;
                    }
                    recentDao_premiumVOD.delete(vodChannelName);
                    if (mView == null) {
                        return;
                    }
                } else if (videoBean.getItemType() == 1) {
                    String vodChannelName = videoBean.getName();
                    if (TextUtils.isEmpty(vodChannelName)) {
                        return;
                    }
                    RecentlyDAO_premiumSerials recentDAO_premiumSerials = new RecentlyDAO_premiumSerials(context);
                    if (!recentDAO_premiumSerials.hasData(vodChannelName)) {
                        return;
                    }
                    recentDAO_premiumSerials.delete(vodChannelName);
                    // A series history entry is also passed to delete2RecentByName with the same
                    // name, after the plain delete.
                    recentDAO_premiumSerials.delete2RecentByName(vodChannelName);
                    if (mView == null) {
                        return;
                    }
                } else
                    return;
            } else
                return;
            // Reached only when a branch finished its delete with the view still attached.
            // position is the caller's index, so the view drops the item that was tapped.
            mView.deleteDataSuccess(position);
        } else {
            // Guards the open path against positions past the end of the list.
            if (position < list.size()) {
                startHistoryIntent(context, list, position);
            }
        }
    }

    /**
     * Live-list version of onItemVideoRecordBeanClicked. It also handles type 0 live entries,
     * which DB_DAO deletes by passing the object itself, with no name or existence check first.
     * Other types, or an unknown mode, return without a callback.
     */
    public void onItemVideoRecordBeanClicked2(Context context,List<Live> list, int position, boolean isDelete){
        if (isDelete) {
            Live videoBean = list.get(position);
            if (mCurrentType == TYPE_FAVORITE) {
                if (videoBean.getItemType() == 2) {
                    String vodChannelName = videoBean.getName();
                    if (TextUtils.isEmpty(vodChannelName)) {
                        return;
                    }
                    FavDAO_premiumVOD favDao = FavDAO_premiumVOD.getInstance(context);
                    if (!favDao.hasData(vodChannelName)) {
                        return;
                    }
                    favDao.delete(vodChannelName);
                    if (mView == null) {
                        return;
                    }
                } else if (videoBean.getItemType() == 1) {
                    String vodChannelName = videoBean.getName();
                    if (TextUtils.isEmpty(vodChannelName)) {
                        return;
                    }
                    FavDAO_premiumSerials favDao = FavDAO_premiumSerials.getInstance(context);
                    if (!favDao.hasData(vodChannelName)) {
                        return;
                    }
                    favDao.delete(vodChannelName);
                    if (mView == null) {
                        return;
                    }
                }else if(videoBean.getItemType() == 0){
                    DB_DAO dbdao = DB_DAO.getInstance(context);
                    // A live favorite is removed through DB_DAO rather than a premium DAO, and the
                    // callback follows whatever deleteFav did.
                    dbdao.deleteFav(videoBean);
                    if (mView == null) {
                        return;
                    }

                } else
                    return;
            } else if (mCurrentType == TYPE_HISTORY) {
                if (videoBean.getItemType() == 2) {
                    String vodChannelName = videoBean.getName();
                    if (TextUtils.isEmpty(vodChannelName)) {
                        return;
                    }
                    RecentlyDAO_premiumVOD recentDao_premiumVOD = new RecentlyDAO_premiumVOD(context);
                    if (!recentDao_premiumVOD.hasData(vodChannelName)) {
                        return;
                    }
                    recentDao_premiumVOD.delete(vodChannelName);
                    if (mView == null) {
                        return;
                    }
                } else if (videoBean.getItemType() == 1) {
                    String vodChannelName = videoBean.getName();
                    if (TextUtils.isEmpty(vodChannelName)) {
                        return;
                    }
                    RecentlyDAO_premiumSerials recentDAO_premiumSerials = new RecentlyDAO_premiumSerials(context);
                    if (!recentDAO_premiumSerials.hasData(vodChannelName)) {
                        return;
                    }
                    recentDAO_premiumSerials.delete(vodChannelName);
                    recentDAO_premiumSerials.delete2RecentByName(vodChannelName);
                    if (mView == null) {
                        return;
                    }
                } else if(videoBean.getItemType() == 0){
                    DB_DAO dbdao = DB_DAO.getInstance(context);
                    // A live history entry goes through deleteHis, handled the same way as the
                    // favorites case above.
                    dbdao.deleteHis(videoBean);
                    if (mView == null) {
                        return;
                    }
                } else
                    return;
            } else
                return;
            mView.deleteDataSuccess(position);
        } else {
            if (position < list.size()) {
                // Opening goes through startHistoryIntent2, so live entries also pass the
                // title-based lock check.
                startHistoryIntent2(context, list, position);
            }
        }
    }

    /**
     * Un-hides an entry. Only when DB_DAO reports that the hidden row was removed does it clear
     * the flag, pass the entry to SeparateS1Product and notify the view. A tap that is not a
     * delete does nothing here.
     */
    public void onItemVideoRemoveBeanClicked(Context context,List<Live> list, int position, boolean isDelete){
        if (isDelete) {
            Live videoBean = list.get(position);
            // Uses the application context regardless of the context passed in.
            DB_DAO dbdao = DB_DAO.getInstance(MyApplication.context());
            if (dbdao.deleteHidd(videoBean)) {
                // The flag is cleared before setLiveHidde, so the object passed on already shows
                // the entry as visible.
                videoBean.setIsHidden(false);
                SeparateS1Product.setLiveHidde(videoBean);
                if (mView == null) {
                    return;
                }
                mView.deleteDataSuccess(position);
            }
        }
    }
}
