/*
 * Runs the PIN lock, recommendation list, resume prompt, watch-history writes and lock-PIN change
 * flow of a player screen that shows both single titles and multi-season series. Clicking a
 * recommendation checks the lock table. A locked item opens a PIN dialog. An unlocked or
 * unlocked-by-PIN item goes to a lazily created detail presenter, whose view callbacks then
 * refresh the info and start playback. Shared state is the current item map, its name, the type
 * string, position/channel_number and the preferences holding "user_code". mContext and mLast must
 * be set before any list or dialog is used, because the handlers read them without null checks.
 */
package com.zaltatro.efile.jointv.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.PremiumPlayerRecommendAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener,IMediaPlayer.OnErrorListener{

    /**
     * Context for toasts, dialogs, DAOs and adapters; when it is null, the show*Recommends methods
     * return without building a list.
     */
    private Context mContext;
    /**
     * Last text typed into a PIN field; overwritten on every confirm press.
     */
    private String inputCode;
    /**
     * Lock PIN compared by the confirm handlers; each confirm reloads it from preferences, so the
     * initializer only matters until the first confirm.
     */
    private String userCode = "0000";
    /**
     * Master code that must be typed as the old password before a new user PIN is saved; both
     * change-password handlers compare against it.
     */
    private String rootCode = "7816";
    /**
     * These three fields are bound by showChangePasswordDialogFromPlay and read by
     * onChangePasswordConfirmed; they stay null until that dialog has been built.
     */
    private EditText oldPassword;
    private EditText new_password;
    private EditText sureNewPassword;
    /**
     * Preferences that store "user_code"; must be assigned before any confirm handler runs, since
     * they call getString on it directly.
     */
    private SharedPreferences mLast = null;
    /**
     * One-based twin of position; every assignment here sets it to position + 1.
     */
    private int channel_number;
    /**
     * Zero-based index of the current item; VOD recommendation clicks advance it by pos + 1 rather
     * than replacing it.
     */
    private int position;
    int seriesPosition;
    /**
     * Index of the selected season; isSeriesHasMoreSeason reads it to decide whether an earlier
     * season exists.
     */
    private int partPosition;
    /**
     * Map of the item now being played; the keys read here are "name", "stream_id" and
     * "series_id".
     */
    private Map<String, String> mCurChannel;
    /**
     * Season labels of the current series; only its size is checked here.
     */
    private List<String> seriesPart = new ArrayList<String>();
    /**
     * Episode grid; null-checked before scrolling because it may not be present.
     */
    private GridView mPSGridViewSynopsisSeries;
    private RecyclerView mRvRecommends;
    /**
     * Screen type compared by the is*Type predicates; the empty default matches none of the checks
     * shown, and null would throw in equals.
     */
    private String mCurrentIntentType = "";
    /**
     * Index waiting for a PIN unlock; onPlayPasswordConfirmed copies it into position once the PIN
     * matches.
     */
    private int forcus;
    /**
     * PIN field of the most recently built lock dialog; it is reassigned on each build, so a
     * confirm press always reads the latest dialog.
     */
    private EditText codeET;
    /**
     * Both presenters are created on the first recommendation click and reused afterwards.
     */
    private MovieDetailPresenter movieDetailPresenter;
    private SeriesDetailPresenter seriesDetailPresenter;//剧集
    /**
     * Title name used as the key for recent-watch lookups; when it is empty, lookups return false
     * or null without touching the DAO.
     */
    private String mIntentName = "";
    private String lock_fav_name;
    private String lock_fav_plot;
    private String lock_fav_rating;

    private static void cancelPlayPasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The stored PIN is re-read each time, with a fallback when the key is absent. An empty entry
     * or a wrong PIN shows a toast and refocuses the field without dismissing, so the user can
     * retry. On a match, position becomes forcus and channel_number becomes forcus + 1 (e.g.
     * forcus 4 gives channel 5); playback and controls start, and only then does the dialog close.
     */
    private void onPlayPasswordConfirmed(boolean msgTag, DialogInterface dialog, int which) {
        inputCode = codeET.getText().toString();
        userCode = mLast.getString("user_code", "8888");
        if (inputCode.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            codeET.requestFocus();
            return;
        }
        if (inputCode.equals(userCode)) {
            // msgTag sets a static flag on JoinTvProduct, so the unlock outlives this dialog and
            // this activity instance.
            if (msgTag) {
                JoinTvProduct.isUnlockedAduMove = true;
            }
            // The index is updated before PlayByChannelNumber so the play call sees the newly
            // unlocked item.
            position = forcus;
            channel_number = position + 1;
            PlayByChannelNumber();
            showMedia_control();
            dialog.dismiss();
        } else {
            codeET.requestFocus();
            Contant.makeTextString(mContext, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
        }
    }

    /**
     * Returns the map when its "genre" string contains any entry of genreArray as a substring,
     * otherwise null. Example: genre "Action, Drama" with array {"Drama"} returns the map. An
     * empty genre, "N/A" or an empty array gives null. Substring matching means "War" also matches
     * "Warrior".
     */
    private static Map filterByGenre(String[] genreArray, Map recommendData) {
        String genre = (String) recommendData.get("genre");
        boolean show = false;
        if (!TextUtils.isEmpty(genre) && !genre.equals("N/A")) {
            for (String str : genreArray) {
                if (genre.contains(str)) {
                    show = true;
                    break;
                }
            }
        }
        if (show) {
            return recommendData;
        } else {
            return null;
        }
    }

    /**
     * Builds a multi-line resume prompt from the stored record and hands the zero-based values to
     * showContinuationDialog. Integer.parseInt throws if any of the three fields is missing or not
     * numeric. Example: part "1" and episode "0" give an episode line of 1 and a season line of 2.
     * When part is 0, the season line is omitted entirely.
     */
    private void showSavedSeriesContinue(Map recentlyMap) {
        if (recentlyMap == null || recentlyMap.size() <= 0) {
            return;
        }
        String startTime = (String) recentlyMap.get("last_play_progress");
        int last_progress = Integer.parseInt(startTime);
        String lastPlayPart = (String) recentlyMap.get("last_play_part");
        int last_part = Integer.parseInt(lastPlayPart);
        String lastPlayEpi = (String) recentlyMap.get("last_play_episode");
        int last_epi = Integer.parseInt(lastPlayEpi);
        String startContent = "";
        startContent = startContent.concat(getString(R.string.start_from));
        startContent = startContent.concat(TimeToUtils.generateTimeShowHour(last_progress));
        // "\r\n" separates the time, episode and season lines in the dialog text.
        startContent = startContent.concat("\r\n");
        startContent = startContent.concat(getString(R.string.episode));
        startContent = startContent.concat(String.valueOf(last_epi + 1));
        if (last_part > 0) {
            startContent = startContent.concat("\r\n");
            startContent = startContent.concat(getString(R.string.season));
            startContent = startContent.concat(String.valueOf(last_part + 1));
        }
        showContinuationDialog(startContent, last_progress, last_part, last_epi);
    }

    /**
     * Queries only when hasData is true; hasData must not be null, because unboxing a null Boolean
     * throws.
     */
    private Map queryRecentSerial(RecentlyDAO_premiumSerials recentlyDAOPremiumSerials, Boolean hasData) {
        if (hasData) {
            return recentlyDAOPremiumSerials.queryData(mIntentName);
        } else {
            return null;
        }
    }

    /**
     * The Integer parameter is ignored; the qualified this reads the field, and an empty name
     * returns false without a DAO call.
     */
    private Boolean hasRecentSerial(RecentlyDAO_premiumSerials recentlyDAOPremiumSerials, Integer mIntentName) {
        if (!TextUtils.isEmpty(PremiumVodPlayerActivity.this.mIntentName)) {
            return recentlyDAOPremiumSerials.hasData(PremiumVodPlayerActivity.this.mIntentName);
        } else {
            return false;
        }
    }

    /**
     * Reads the same three stored fields as showSavedSeriesContinue, with the same parse rules. It
     * then selects the saved season before the saved episode, so the episode index applies within
     * the restored season. Finally it scrolls the grid to that episode.
     */
    private void restoreSeriesPosition(Map serialsMap) {
        if (serialsMap == null || serialsMap.size() <= 0) {
            return;
        }
        String startTime = (String) serialsMap.get("last_play_progress");
        int last_progress = Integer.parseInt(startTime);
        String lastPlayPart = (String) serialsMap.get("last_play_part");
        int last_part = Integer.parseInt(lastPlayPart);
        String lastPlayEpi = (String) serialsMap.get("last_play_episode");
        int last_epi = Integer.parseInt(lastPlayEpi);
        String startContent = "";
        startContent = startContent.concat(getString(R.string.start_from));
        startContent = startContent.concat(TimeToUtils.generateTimeShowHour(last_progress));
        startContent = startContent.concat("\r\n");
        startContent = startContent.concat(getString(R.string.episode));
        startContent = startContent.concat(String.valueOf(last_epi + 1));
        if (last_part > 0) {
            startContent = startContent.concat("\r\n");
            startContent = startContent.concat(getString(R.string.season));
            startContent = startContent.concat(String.valueOf(last_part + 1));
        }
        LogsOut.v("PremiumVodPlayerActivity", "continue " + "有记录，刷新季和剧集位置，同时播放位置" + "seriesPart=" + seriesPart + "=" + "seriesPosition=" + seriesPosition);
        onSeriesPartClicked(last_part);
        onSeriesItemClicked(last_epi);
        LogsOut.v("PremiumVodPlayerActivity", "continue " + "gridViewSynopsisSeriesAdapter" + seriesPart + "=" + "seriesPosition=" + last_epi);
        if (mPSGridViewSynopsisSeries != null) {
            mPSGridViewSynopsisSeries.setSelection(last_epi);
        }
    }

    /**
     * Returns false for an empty name without querying; otherwise it reports whether the DAO holds
     * a record under mIntentName.
     */
    private Boolean hasSavedSeries(RecentlyDAO_premiumSerials recentlyDAOPremiumSerials, Integer episode) {
        if (!TextUtils.isEmpty(mIntentName)) {
            return recentlyDAOPremiumSerials.hasData(mIntentName);
        } else {
            return false;
        }
    }

    /**
     * Same contract as queryRecentSerial: hasData must be non-null, and false yields null.
     */
    private Map querySavedSeries(RecentlyDAO_premiumSerials recentlyDAOPremiumSerials, Boolean hasData) {
        if (hasData) {
            return recentlyDAOPremiumSerials.queryData(mIntentName);
        } else {
            return null;
        }
    }

    /**
     * Keeps one main record per title by deleting any existing row for the name before adding. The
     * recent list is keyed by name, season and episode, and gets the same delete-then-add
     * treatment, so re-watching an episode replaces its entry instead of duplicating it.
     */
    private void writeSeriesDataToDao(String name, Recently_db_data_premiumSerials serialsData, Integer trigger) {
        RecentlyDAO_premiumSerials recentlyDAOPremiumSerials = new RecentlyDAO_premiumSerials(mContext);
        if (recentlyDAOPremiumSerials.hasData(name)) {
            recentlyDAOPremiumSerials.delete(name);
        }
        recentlyDAOPremiumSerials.add(serialsData);
        if (recentlyDAOPremiumSerials.hasData2Recent(name, serialsData.getLastPlayPart(), serialsData.getLastPlayEpisode())) {
            recentlyDAOPremiumSerials.delete2Recent(serialsData);
        }
        recentlyDAOPremiumSerials.add2Recent(serialsData);
    }

    /**
     * Same delete-then-add replacement as the series write, but with one table keyed only by title
     * name.
     */
    private void writeVodDataToDao(String name, Recently_db_data_premiumVOD vodData, Integer trigger) {
        RecentlyDAO_premiumVOD recentlyDAOPremiumVOD = new RecentlyDAO_premiumVOD(mContext);
        if (recentlyDAOPremiumVOD.hasData(name)) {
            recentlyDAOPremiumVOD.delete(name);
        }
        recentlyDAOPremiumVOD.add(vodData);
    }

    /**
     * True only with more than one season and a season index above 0. Example: three seasons with
     * partPosition 0 gives false; with partPosition 2 it gives true. An empty season list gives
     * false.
     */
    private boolean isSeriesHasMoreSeason() {
        if (ListUtil.isEmpty(seriesPart)) {
            return false;
        }
        int seriesPartCount = seriesPart.size();
        return seriesPartCount > 1 && partPosition > 0;
    }

    private boolean isSeriesType() {
        return mCurrentIntentType.equals("premiumSerials");
    }

    private boolean isRecommendsType() {
        return isRecVodType() || isRecSeriesType() || isRecKidsType();
    }

    /**
     * Series, series recommendations and series history all count as series; the recommend adapter
     * uses this to choose its layout.
     */
    private boolean isSeriesOrSeriesRecType() {
        return isSeriesType() || isRecSeriesType() || isHistorySeriesType();
    }

    private boolean isVodType() {
        return mCurrentIntentType.equals("premiumVod");
    }

    /**
     * Kids and kids-recommendation types count as VOD here, so they take the movie-detail path
     * rather than the series one.
     */
    private boolean isVodOrVodRecType() {
        return isVodType() || isRecVodType() || isKidsType() || isRecKidsType() || isHistoryVodType();
    }

    /**
     * Replaces the current item, its name and position with the clicked entry; here position is
     * set to pos and not accumulated. The detail request answers through the SeriesDetailView
     * callbacks.
     */
    private void onSeriesRecommendClicked(List recommendList, BaseQuickAdapter adapter, View view, int pos) {
        mCurChannel = (Map) recommendList.get(pos);
        mIntentName = (String) mCurChannel.get("name");
        String series_id = (String) mCurChannel.get("series_id");
        position = pos;
        channel_number = position + 1;
        if (seriesDetailPresenter == null) {
            seriesDetailPresenter = new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor());
        }
        seriesDetailPresenter.getSeriesDetail(series_id);
    }

    /**
     * A fresh adapter is built on every call. The activity may already be finishing when the list
     * arrives, hence the guard.
     */
    private void showSeriesRecommends(List seriesRecommendList) {
        if (isFinishing() || mContext == null)
            return;
        PremiumPlayerRecommendAdapter mRecommendAdapter = new PremiumPlayerRecommendAdapter(mContext, seriesRecommendList);
        mRecommendAdapter.setSeriesType(isSeriesOrSeriesRecType());
        mRvRecommends.setAdapter(mRecommendAdapter);
        // The listener captures this exact list, so the click index always refers to the entries
        // the adapter shows.
        mRecommendAdapter.setOnItemClickListener((adapter, view, pos) -> {
            onSeriesRecommendClicked(seriesRecommendList, adapter, view, pos);
        });
    }

    /**
     * Locked titles get a PIN dialog sized to 40% of the screen; the actual load happens in
     * onVodPasswordConfirmed. Unlocked titles load at once. For VOD and kids types, position
     * advances by pos + 1: with position 3 and pos 1 it becomes 5, and channel_number becomes 6.
     * Recommendation types leave position unchanged.
     */
    private void onVodRecommendClicked(List recommendList, BaseQuickAdapter adapter, View view, int pos) {
        Map recommendData = (Map) recommendList.get(pos);
        String recommendName = (String) recommendData.get("name");
        boolean isLocked = LockDaoUtil.isLockedSeriesData(mContext, recommendName);
        if (isLocked) {
            MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
            View view2 = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);
            TextView changePasswordTV = view2.findViewById(R.id.codeTV);
            // The link inside the PIN dialog opens the master-code change dialog on top, without
            // closing this one.
            changePasswordTV.setOnClickListener((v) -> {
                showChangePasswordDialog(v);
            });
            // The field is stored before the dialog is shown, so onVodPasswordConfirmed reads this
            // dialog's input.
            codeET = view2.findViewById(R.id.codeET);
            builder.setTitle(getResources().getString(R.string.dialog_input_password));
            builder.setContentView(view2);
            builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                onVodPasswordConfirmed(pos, recommendList, dialog, which);
            });//设置按钮响应
            builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> {
                cancelVodPasswordDialog(dialog, which);
            });
            Dialog alertDialog = builder.create();
            alertDialog.show();
            // Window attributes are applied after show(): a 0.6 dim, with width and height at 40%
            // of the default display.
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            Display display = getWindowManager().getDefaultDisplay();
            lp.dimAmount = 0.6f;
            lp.width = (int) (display.getWidth() * 0.4); //宽度为屏幕宽度的40%
            lp.height = (int) (display.getHeight() * 0.4); //高度为屏幕高度的40%
            alertDialog.getWindow().setAttributes(lp);
            alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            if (isVodType() || isKidsType()) {
                position += (pos + 1);
                channel_number = position + 1;
            }
            mCurChannel = (Map) recommendList.get(pos);
            String stream_id = (String) mCurChannel.get("stream_id");
            if (movieDetailPresenter == null) {
                movieDetailPresenter = new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor());
            }
            movieDetailPresenter.getMovieDetail(stream_id);
        }
    }

    private void showVodRecommends(List vodRecommendList) {
        if (isFinishing() || mContext == null)
            return;
        PremiumPlayerRecommendAdapter mRecommendAdapter = new PremiumPlayerRecommendAdapter(mContext, vodRecommendList);
        mRecommendAdapter.setSeriesType(isSeriesOrSeriesRecType());
        mRvRecommends.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener((adapter, view, pos) -> {
            onVodRecommendClicked(vodRecommendList, adapter, view, pos);
        });
    }

    private static void cancelVodPasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Performs the same load as the unlocked branch of onVodRecommendClicked, but only after the
     * PIN matches. An empty or wrong PIN toasts and refocuses, leaving the dialog open; dismiss
     * runs only on success.
     */
    private void onVodPasswordConfirmed(int pos, List recommendList, DialogInterface dialog, int which) {
        inputCode = codeET.getText().toString();
        userCode = mLast.getString("user_code", "8888");
        if (inputCode.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            codeET.requestFocus();
            return;
        }
        if (inputCode.equals(userCode)) {
            if (isVodType() || isKidsType()) {
                position += (pos + 1);
                channel_number = position + 1;
            }
            mCurChannel = (Map) recommendList.get(pos);
            String stream_id = (String) mCurChannel.get("stream_id");
            if (movieDetailPresenter == null) {
                movieDetailPresenter = new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor());
            }
            movieDetailPresenter.getMovieDetail(stream_id);
            dialog.dismiss();
        } else {
            codeET.requestFocus();
            Contant.makeTextString(mContext, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
        }
    }

    private static void cancelRootPasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Checks run in this order: each field non-empty, with focus on the first empty one; old
     * equals the master code; new differs from old; confirm equals new. Since old already equals
     * the master code when the second check runs, a new PIN identical to the master code is
     * rejected. Example: master code as old, new "1234" and confirm "1243" fail on the last check.
     */
    private void onRootPasswordConfirmed(EditText oldPassword, EditText mNew_password, EditText mSure_new_password, DialogInterface dialog, int which) {
        String old_password = oldPassword.getText().toString();
        String new_password = mNew_password.getText().toString();
        String sure_new_password = mSure_new_password.getText().toString();
        if (old_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
            return;
        }
        if (new_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            mNew_password.requestFocus();
            return;
        }
        if (sure_new_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            mSure_new_password.requestFocus();
            return;
        }
        if (old_password.equals(rootCode)) {
            if (old_password.equals(new_password)) {
                Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                mNew_password.requestFocus();
                return;
            }
            if (sure_new_password.equals(new_password)) {
                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                SharedPreferences.Editor editor = mLast.edit();
                // commit() writes synchronously, so the next confirm's getString already sees the
                // new PIN; its boolean result is ignored.
                editor.putString("user_code", new_password).commit();
                dialog.dismiss();
            } else {
                Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                mSure_new_password.requestFocus();
                return;
            }
        } else {
            Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
            return;
        }
    }

    /**
     * The three fields are locals captured by the button lambda, so this dialog does not disturb
     * the activity fields used by showChangePasswordDialogFromPlay.
     */
    private void showChangePasswordDialog(View view) {
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        View view2 = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
        EditText oldPassword = view2.findViewById(R.id.codeET_old);
        EditText mNew_password = view2.findViewById(R.id.codeET_new);
        EditText mSure_new_password = view2.findViewById(R.id.codeET_new_two);
        TextView oldPasswordText = view2.findViewById(R.id.oldPasswordText);
        oldPasswordText.setText(R.string.root_text);
        builder.setContentView(view2);
        builder.setTitle(R.string.change_Password);
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
            onRootPasswordConfirmed(oldPassword, mNew_password, mSure_new_password, dialog, which);
        });//设置按钮响应
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> {
            cancelRootPasswordDialog(dialog, which);
        });
        Dialog alertDialog = builder.create();
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        lp.dimAmount = 0.6f;
        // The change dialog is larger than the PIN dialog: 50% of each display dimension.
        lp.width = (int) (display.getWidth() * 0.5); //宽度为屏幕宽度的50%
        lp.height = (int) (display.getHeight() * 0.5); //高度为屏幕高度的50%
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * cancel() rather than dismiss(), so a cancel listener on the dialog, if one is set, also
     * runs.
     */
    private static void cancelNameDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelPlotDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * The info panel is refreshed before playback starts for the current item.
     */
    private void refreshVodInfoAndPlay() {
        showPvodInfo();
        PlayByChannelNumber();
    }

    private void showMovieLoading() {
        MyLoadingDialog.show(mContext);
    }

    /**
     * The loading dialog is closed first, then the series info is shown and the current episode
     * plays.
     */
    private void refreshSeriesInfoAndPlay() {
        MyLoadingDialog.dismiss();
        LogsOut.v("PremiumVodPlayerActivity", "获得剧集详情成功" + "+" + "onReqSeriesDetailInfo");
        showPserialsInfo();
        PlayByPremiumSerialsNumber();
    }

    private void showSeriesLoading() {
        MyLoadingDialog.show(mContext);
    }

    private static void dismissSeriesPartLoading() {
        MyLoadingDialog.dismiss();
    }

    /**
     * Same validation rules as onRootPasswordConfirmed, but it reads the activity fields.
     * showChangePasswordDialogFromPlay must have run first, and opening that dialog again rebinds
     * the fields to the newest one.
     */
    private void onChangePasswordConfirmed(DialogInterface dialog, int which) {
        String mold_password = oldPassword.getText().toString();
        String mnew_password = new_password.getText().toString();
        String msure_new_password = sureNewPassword.getText().toString();
        if (mold_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
            return;
        }
        if (mnew_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            new_password.requestFocus();
            return;
        }
        if (msure_new_password.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            sureNewPassword.requestFocus();
            return;
        }
        if (mold_password.equals(rootCode)) {
            if (mold_password.equals(mnew_password)) {
                Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                new_password.requestFocus();
                return;
            }
            if (msure_new_password.equals(mnew_password)) {
                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                SharedPreferences.Editor editor = mLast.edit();
                editor.putString("user_code", mnew_password).commit();
                dialog.dismiss();
            } else {
                Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                sureNewPassword.requestFocus();
                return;
            }
        } else {
            Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
            return;
        }
    }

    private static void cancelChangePasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Stores its input fields in the activity for onChangePasswordConfirmed and uses the activity
     * itself, rather than mContext, as the dialog context.
     */
    private void showChangePasswordDialogFromPlay(View view) {
        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        View view2 = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
        oldPassword = view2.findViewById(R.id.codeET_old);
        new_password = view2.findViewById(R.id.codeET_new);
        sureNewPassword = view2.findViewById(R.id.codeET_new_two);
        TextView oldPasswordText = view2.findViewById(R.id.oldPasswordText);
        oldPasswordText.setText(R.string.root_text);
        builder.setContentView(view2);
        builder.setTitle(R.string.change_Password);
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> onChangePasswordConfirmed(dialog, which));//设置按钮响应
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> cancelChangePasswordDialog(dialog, which));
        Dialog alertDialog = builder.create();
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        lp.dimAmount = 0.6f;
        lp.width = (int) (display.getWidth() * 0.5); //宽度为屏幕宽度的50%
        lp.height = (int) (display.getHeight() * 0.5); //高度为屏幕高度的50%
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
