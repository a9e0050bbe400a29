/*
 * Drives playback and side screens for single movies and multi-season series: it resumes from a
 * saved position, offers next, continue or exit when playback ends, sends feedback codes, toggles
 * favourites and switches seasons and episodes. Season and episode choice go through shared state:
 * onSeriesPartClicked filters allSerise into a sorted seriesList for one season, and
 * onSeriesItemClicked then plays an index of that list. Because of this, a season must be selected
 * before an episode is played. partPosition is the season being browsed and
 * seriespartselectedposition is the season playing, and the four list adapters mirror them. Other
 * classes set private fields through the static setters.
 */
package com.zaltatro.efile.jointv.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.clientReport.ClientReportInfo;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.HttpPostReport;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity is its own listener for clicks, the seek bar, focus, both detail views and every
 * player event, so all of these callbacks land on this one instance.
 */
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {

    // player
    private IjkVideoView mMediaPlayer;

    private ImageView mPVodfullscrren;
    private RelativeLayout mPVodPlayerLayout;

    /**
     * Supplied from outside through setSeriesDetailPresenter.
     */
    private SeriesDetailPresenter seriesDetailPresenter;
    private GridView mMenuSeriesGridView;//全屏菜单中单季的剧集列表
    private GridView mPSGridViewSynopsisSeries;//简介页中单季的剧集列表
    private TextView mMenuSeriesSum; //全屏菜单中单季的剧集总数
    /**
     * Rebuilt for each matching episode in onSeriesPartClicked with seriesNum, channel_url, name
     * and series_name keys; after the loop the field holds only the last episode built.
     */
    private Map<String, String> SeriseInfoMap;

    /**
     * Movie entries; playNextVod reads the entry at index forcus into mCurChannel.
     */
    private List<Map<String, String>> per_channel_group = new ArrayList<>();

    // seriesList里面存单季的剧集信息，allSerise里面先存所有季的剧集信息，后通过season分类
    private List<Map<String, String>> seriesList = new ArrayList<>();
    /**
     * Each map is read for season, episode_num, stream_id, container_extension and name.
     */
    private List<Map<String, String>> allSerise = new ArrayList<>();

    /**
     * Season labels indexed by part position; the label is compared with each episode's "season"
     * value.
     */
    private List<String> seriesPart = new ArrayList<>();
    /**
     * seriesPosition indexes seriesList after sorting, so it only has meaning together with the
     * season it was taken from.
     */
    int seriesPosition,//点击的播放的剧集
            seriespartselectedposition;//选择剧部
    /**
     * Can differ from seriespartselectedposition while the user browses a season other than the
     * one playing.
     */
    private int partPosition;//当前选中的季

    private JointvPremiumPlayerBinding binding;
    private int oldposition;//进入全屏前的影片位置
    private int oldseriesPosition;//进入全屏前的剧集位置
    /**
     * Index of the playing movie in per_channel_group; channel_number is always this plus one.
     */
    private int position;
    /**
     * Candidate index that playNextVod plays once any lock check passes.
     */
    private int forcus;
    private boolean isEnded; // 是否播放结束
    private boolean isNextPart;//是否播放下一部
    private boolean isSelSeriesContinuePlay;//是否选择了继续播放
    boolean isFullscreenFromEpisode;

    private String mIntentName = "";
    /**
     * -1 means no option chosen; onFeedbackSendClicked refuses to send while it is negative.
     */
    private int feedbackDialogCheckedId = -1;
    private Dialog feedbackDialog;

    /**
     * Reset to -1 whenever the auto-continue dialog is answered.
     */
    private int mTime = -1;
    private Context mContext;

    //收藏vod
    private String lock_fav_name;
    private String lock_fav_icon;
    private String lock_fav_group;
    private String lock_fav_url_or_serialsId;
    private String lock_fav_plot;

    //收藏serials
    private String lock_fav_director;
    private String lock_fav_rating;
    private String lock_fav_releaseDate;
    private String lock_fav_genre;

    /**
     * Set to null after its countdown runnable is removed, so the removal in the auto-time
     * callbacks runs at most once.
     */
    private Handler handler_res = new Handler();

    /**
     * Map of the item playing; the favourite and episode code read name, plot, icon, stream_id,
     * channel_url, series_id and the detail keys.
     */
    private Map<String, String> mCurChannel;

    //lock
    private boolean isOpenChildLock;
    private EditText codeET;

    /**
     * All four adapters must already exist before onSeriesItemClicked runs, because it updates
     * each of them.
     */
    private MyRecycleViewAdapter gridViewSynopsisPartAdapter = null;
    private MyRecycleViewAdapter menuSeriesPartAdapter = null;
    private GridViewSynopsisSeriesAdapter menuSeriesAdapter = null;
    private GridViewSynopsisSeriesAdapter gridViewSynopsisSeriesAdapter = null;//剧集

    private MySmDialog myContinuationDialog;
    /**
     * Chooses whether onSeriesPartClicked refreshes the fullscreen menu lists or the synopsis
     * lists.
     */
    private boolean isFullscreen;
    private int channel_number;
    TextView tvTotalTime, tvCurrentTime;
    SeekBar seekBarTime;
    /**
     * Resume point taken from the continuation dialog when the user confirms.
     */
    long playProgress;

    /**
     * The unused Integer lets this serve as a map stage over a seed value. An empty mIntentName
     * gives false without querying the database.
     */
    private Boolean hasRecentVodRecord(RecentlyDAO_premiumVOD dao, Integer ignored) {
        return !TextUtils.isEmpty(mIntentName) && dao.hasData(mIntentName);
    }

    /**
     * Returns null when there is no record, and showRecentVodContinuation then does nothing.
     */
    private Map queryRecentVodRecord(RecentlyDAO_premiumVOD dao, Boolean hasRecord) {
        return hasRecord ? dao.queryData(mIntentName) : null;
    }

    private void showRecentVodContinuation(Map map) {
        if (map != null && map.size() > 0) {
            // The stored progress is a string. A missing or non-numeric value makes parseInt throw
            // here.
            int last_play_progress = Integer.parseInt((String) map.get("last_play_progress"));
            // Season and episode are passed as 0 because a movie has neither.
            showContinuationDialog(getString(R.string.start_from) + TimeToUtils.generateTimeShowHour(last_play_progress), last_play_progress, 0, 0);
        }
    }

    /**
     * The Long fits an interval tick. The showing check means later ticks do nothing once the
     * dialog has closed.
     */
    private void dismissContinuationDialog(Long tick) {
        if (myContinuationDialog != null && myContinuationDialog.isShowing()) {
            myContinuationDialog.dismiss();
        }
    }

    /**
     * Stops the interval first, so no later tick acts on the dialog after it is dismissed.
     */
    private static void onContinuationCanceled(Subscription intervalSubscription, DialogInterface dialog, int which) {
        if (!intervalSubscription.isUnsubscribed()) {
            intervalSubscription.unsubscribe();
        }
        dialog.dismiss();
    }

    private void onContinuationConfirmed(Subscription intervalSubscription, int progress, int selPartPosition,
            int selSeriesPosition, DialogInterface dialog, int which) {
        if (!intervalSubscription.isUnsubscribed()) {
            intervalSubscription.unsubscribe();
        }
        dialog.dismiss();
        // Stores the chosen offset before any playback starts, so the start can seek to it.
        playProgress = progress;
        if (isVodOrVodRecType()) {
            sendMsgShowProgress();
        } else if (isSeriesOrSeriesRecType()) {
            onSeriesPartClicked(selPartPosition);
            onSeriesItemClicked(selSeriesPosition);
            isSelSeriesContinuePlay = true;
        }
    }

    /**
     * Maps each of the nine radio buttons to one report code from 900 to 908. An unknown id leaves
     * -1, which blocks sending.
     */
    private void onFeedbackChecked(RadioGroup group, int checkedId) {
        int toReport = -1;
        switch (checkedId) {
            case R.id.rb_feedback_0:
                toReport = 900;
                break;
            case R.id.rb_feedback_1:
                toReport = 901;
                break;
            case R.id.rb_feedback_2:
                toReport = 902;
                break;
            case R.id.rb_feedback_3:
                toReport = 903;
                break;
            case R.id.rb_feedback_4:
                toReport = 904;
                break;
            case R.id.rb_feedback_5:
                toReport = 905;
                break;
            case R.id.rb_feedback_6:
                toReport = 906;
                break;
            case R.id.rb_feedback_7:
                toReport = 907;
                break;
            case R.id.rb_feedback_8:
                toReport = 908;
                break;
        }

        feedbackDialogCheckedId = toReport;
    }

    private void onFeedbackSendClicked(View v) {
        if (feedbackDialogCheckedId < 0) {
            Contant.makeText(mContext, R.string.feedback_opption, 1);
        } else {
            LogsOut.i("PremiumVodPlayerActivity", "showFeedBackDialog-click : " + feedbackDialogCheckedId);
            ClientReportInfo clientReportInfo = new ClientReportInfo();
            // The chosen code travels as the report's http_code.
            clientReportInfo.setHttp_code(String.valueOf(feedbackDialogCheckedId));
            HttpPostReport httpPostReport = new HttpPostReport(mContext, clientReportInfo);
            httpPostReport.toReportForPost();
            Contant.makeText(mContext, R.string.send_success, 1);
            feedbackDialog.dismiss();
        }
    }

    private void showHttpErrorToastOnUi(int errorType) {
        MyLoadingDialog.dismiss();
        // -2 shows the no-data text with duration flag 0; any other type shows the connection
        // error with flag 1.
        Contant.makeText(mContext, errorType == -2 ? R.string.toast_no_data : R.string.server_connect_error, errorType == -2 ? 0 : 1);
    }

    private void onPlayAllFinishConfirmed(DialogInterface dialog, int which) {
        finish();
        dialog.dismiss();
    }

    private void onPlayFinishContinue(DialogInterface dialog, int which) {//确定
        // Goes to the first episode of the next season: with partPosition 2, season 3 is filtered
        // and its episode 0 plays. Otherwise media_next moves to the next item.
        if (isNextPart) {
            partPosition += 1;
            seriesPosition = 0;
            onSeriesPartClicked(partPosition);
            onSeriesItemClicked(seriesPosition);
        } else {
            media_next();
        }
        // Cleared after the next item starts, so the finished state does not carry over.
        isEnded = false;
        dialog.dismiss();
    }

    private void onPlayFinishExit(DialogInterface dialog, int which) {//取消播放
        finish();
        dialog.dismiss();
    }

    /**
     * Same choice as onPlayFinishContinue, but it first cancels the countdown runnable so the
     * countdown cannot act a second time.
     */
    private void onPlayFinishAutoTimeContinue(DialogInterface dialog, int which) {//确定
        if (handler_res != null) {
            handler_res.removeCallbacks(runnable_playFinishAutoTime);
            handler_res = null;
        }
        mTime = -1;
        if (isNextPart) {
            partPosition += 1;
            seriesPosition = 0;
            onSeriesPartClicked(partPosition);
            onSeriesItemClicked(seriesPosition);
        } else {
            media_next();
        }
        dialog.dismiss();
    }

    private void onPlayFinishAutoTimeExit(DialogInterface dialog, int which) {//取消播放
        if (handler_res != null) {
            handler_res.removeCallbacks(runnable_playFinishAutoTime);
            handler_res = null;
        }
        // Clears the countdown value before the activity closes.
        mTime = -1;
        finish();
        dialog.dismiss();
    }

    private void onSeriesFullscreenClicked(View v) {
        // Keeps the episode index from before fullscreen so it can be restored afterwards.
        oldseriesPosition = seriesPosition;
        fullScreenPlay();
    }

    /**
     * Adds or removes the series favourite, keyed by name. An entry saves the season index,
     * episode index and player position as strings, for example season 1, episode 4 and 125000
     * become "1", "4" and "125000".
     */
    private void onSeriesFavClicked(View v) {
        lock_fav_name = mCurChannel.get("name");
        lock_fav_plot = mCurChannel.get("plot");
        lock_fav_icon = mCurChannel.get("icon");
        lock_fav_url_or_serialsId = mCurChannel.get("series_id");
        lock_fav_director = mCurChannel.get("director");
        lock_fav_rating = mCurChannel.get("rating");
        lock_fav_releaseDate = mCurChannel.get("releasedate");
        lock_fav_genre = mCurChannel.get("genre");
        int current_season = partPosition;
        int current_episode = seriesPosition;
        // This local shadows the position field, so the field keeps the movie index.
        int position = mMediaPlayer.getCurrentPosition();
        Fav_db_data_premiumSerials data_Fav = new Fav_db_data_premiumSerials(lock_fav_name, lock_fav_icon, lock_fav_url_or_serialsId, lock_fav_plot, lock_fav_director, lock_fav_rating, lock_fav_releaseDate, lock_fav_genre, "", String.valueOf(current_season), String.valueOf(current_episode), String.valueOf(position));
        try {
            FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(mContext);
            // An existing entry is removed; otherwise the entry is added only when the name is not
            // empty. Any DAO exception is printed and the favourite flag keeps its value.
            if (dao.hasData(lock_fav_name)) {
                dao.delete(lock_fav_name);
                binding.setIsFav(false);
                Contant.makeText(mContext, R.string.remove_fav_success, 0);
            } else {
                if (!"".equals(lock_fav_name)) {
                    dao.add(data_Fav);
                    binding.setIsFav(true);
                    Contant.makeText(mContext, R.string.add_fav_success, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 再次点击正在播放的剧集时进入全屏，否则切换到该集
    private void onSynopsisSeriesItemClicked(AdapterView<?> parent, View view, int position, long id) {
        LogsOut.v("PremiumVodPlayerActivity", "剧集点击  " + position);
        // Both the episode index and its season must match; the same index in another season
        // switches episodes instead of going fullscreen.
        if (seriesPosition == position && seriespartselectedposition == partPosition) {
            oldseriesPosition = seriesPosition;
            isFullscreenFromEpisode = true;
            fullScreenPlay();
        } else {
            onSeriesItemClicked(position);
        }
    }

    private void onVodFullscreenClicked(View v) {
        LogsOut.i("PremiumVodPlayerActivity", "22 " + mPVodPlayerLayout.getLayoutParams().width + "  " + mPVodfullscrren.getLayoutParams().height);
        // Keeps the movie index from before fullscreen.
        oldposition = position;
        fullScreenPlay();
    }

    private void onVodFavClicked(View v) {
        lock_fav_name = mCurChannel.get("name");
        lock_fav_plot = mCurChannel.get("plot");
        lock_fav_icon = mCurChannel.get("icon");
        // Movies store stream_id in the group slot and channel_url in the url slot, and the
        // favourite also keeps the current play position.
        lock_fav_group = mCurChannel.get("stream_id");
        lock_fav_url_or_serialsId = mCurChannel.get("channel_url");
        int position = mMediaPlayer.getCurrentPosition();
        Fav_db_data_premiumVOD data_fav_vod = new Fav_db_data_premiumVOD(lock_fav_name, lock_fav_icon, lock_fav_url_or_serialsId, lock_fav_plot, lock_fav_group, String.valueOf(position));
        try {
            FavDAO_premiumVOD dao = FavDAO_premiumVOD.getInstance(mContext);
            if (dao.hasData(lock_fav_name)) {
                dao.delete(lock_fav_name);
                binding.setIsFav(false);
                Contant.makeText(mContext, R.string.remove_fav_success, 0);
            } else {
                if (!"".equals(lock_fav_name)) {
                    dao.add(data_fav_vod);
                    binding.setIsFav(true);
                    Contant.makeText(mContext, R.string.add_fav_success, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
        }
    }

    // 最后一项为关闭字幕
    private void onSubtitleItemClicked(List<String> titles, GridViewSynopsisPartAdapter adapter, AdapterView<?> parent,
            View view, int position, long id) {
        // With three entries, position 2 closes subtitles and positions 0 and 1 are passed to
        // setSubtitle.
        if (position == titles.size() - 1) {
            mMediaPlayer.setIsCloseSubtitle(true);
        } else {
            mMediaPlayer.setIsCloseSubtitle(false);
            setSubtitle(position);
        }
        adapter.setSelectedPosition(position);
    }

    private void onAudioItemClicked(GridViewSynopsisPartAdapter adapter, AdapterView<?> parent, View view,
            int position, long id) {
        setAudioSwitch(position);
        // The marker follows the track the player reports after switching, not the row that was
        // clicked.
        adapter.setSelectedPosition(getCurrAudioIndex());
    }

    /**
     * Compares episode numbers as integers, so "10" sorts after "9". A missing or non-numeric
     * seriesNum makes parseInt throw.
     */
    private static int compareBySeriesNum(Map<String, String> o1, Map<String, String> o2) {
        return Integer.compare(Integer.parseInt(o1.get("seriesNum")),
                Integer.parseInt(o2.get("seriesNum")));
    }

    // 供其他类为私有字段赋值
    static void setLockFavReleaseDate(PremiumVodPlayerActivity activity, String lock_fav_releaseDate) {
        activity.lock_fav_releaseDate = lock_fav_releaseDate;
    }

    static void setLockFavUrlOrSerialsId(PremiumVodPlayerActivity activity, String lock_fav_url_or_serialsId) {
        activity.lock_fav_url_or_serialsId = lock_fav_url_or_serialsId;
    }

    /**
     * Moves delivery to the main thread so showSeriesRecommends always updates views there,
     * whichever thread calls this.
     */
    private void notifySeriesRecommends(List<Map<String, String>> data) {
        Observable.just(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data1 -> showSeriesRecommends(data1));
    }

    /**
     * Same main-thread handoff for movie recommendations.
     */
    private void notifyVodRecommends(List<Map<String, String>> data) {
        Observable.just(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data1 -> showVodRecommends(data1));
    }

    static void setCurChannel(PremiumVodPlayerActivity activity, Map<String, String> mCurChannel) {
        activity.mCurChannel = mCurChannel;
    }

    // 选中某一集：更新各列表的播放标记并播放该集
    private void onSeriesItemClicked(int position) {
        LogsOut.v("PremiumVodPlayerActivity", "点击了节目列表：" + position);
        seriesPosition = position;
        seriespartselectedposition = partPosition;
        menuSeriesAdapter.setPlay(seriesPosition);
        menuSeriesPartAdapter.setPlay(seriespartselectedposition);
        gridViewSynopsisSeriesAdapter.setPlay(seriesPosition);
        gridViewSynopsisPartAdapter.setPlay(seriespartselectedposition);
        // Plays using the seriesPosition and season just stored.
        PlayByPremiumSerialsNumber();
    }

    // 当点击某一季剧集时
    private void onSeriesPartClicked(int part) {
        LogsOut.v("PremiumVodPlayerActivity", "点击了剧部 " + part);
        partPosition = part;
        String season = seriesPart.get(part);
        seriesList.clear();
        if (!ListUtil.isEmpty(allSerise)) {
            for (int j = 0; j < allSerise.size(); j++) {
                // Uses equals on the episode's season value, so a map with no season key throws
                // here.
                if (allSerise.get(j).get("season").equals(season)) {
                    SeriseInfoMap = new HashMap<>();
                    SeriseInfoMap.put("seriesNum", allSerise.get(j).get("episode_num"));
                    String episode_url = null;
                    try {
                        // The stream address is the decrypted base plus stream_id, a dot and the
                        // container extension, then encrypted with DesUtils. If any step throws,
                        // the trace is printed and whatever episode_url held is stored.
                        episode_url = CryptUtil.decryptByAES(JoinTvProduct.url11);
                        episode_url += allSerise.get(j).get("stream_id") + "." + allSerise.get(j).get("container_extension");
                        episode_url = new DesUtils("DES_KEY_PLACEHOLDER").encrypt(episode_url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SeriseInfoMap.put("channel_url", episode_url);
                    SeriseInfoMap.put("name", allSerise.get(j).get("name"));
                    // Every episode takes its series name from the current item.
                    SeriseInfoMap.put("series_name", mCurChannel.get("name"));
                    seriesList.add(SeriseInfoMap);
                }
            }
        }
        LogsOut.i("PremiumVodPlayerActivity", "position =" + part + " \n seriespartselectedposition=" + seriespartselectedposition);
        // 按集号排序
        sort(seriesList);
        // 全屏时更新菜单列表，否则更新简介页列表
        if (isFullscreen) {
            menuSeriesPartAdapter.setClicked(part);
            mMenuSeriesGridView.requestFocus();
            mMenuSeriesGridView.setSelection(0);
            menuSeriesAdapter.setPlay(seriesPosition);
            menuSeriesAdapter.setPartPos(partPosition);
            // Shows the range of episodes in the list, for example "1 - 12" for twelve episodes.
            mMenuSeriesSum.setText(1 + " - " + mMenuSeriesGridView.getAdapter().getCount());
        } else {
            gridViewSynopsisPartAdapter.setClicked(part);
            mPSGridViewSynopsisSeries.requestFocus();
            mPSGridViewSynopsisSeries.setSelection(0);
            gridViewSynopsisSeriesAdapter.setPlay(seriesPosition);
            gridViewSynopsisSeriesAdapter.setPartPos(partPosition);
        }
    }

    static void setIntentName(PremiumVodPlayerActivity activity, String mIntentName) {
        activity.mIntentName = mIntentName;
    }

    // 播放 forcus 位置的影片，受童锁保护时先输入密码
    private void playNextVod() {
        LockDAO dao = LockDAO.getInstance(mContext);
        mCurChannel = per_channel_group.get(forcus);
        String channelName = mCurChannel.get("name");
        String category_name = mCurChannel.get("category_name");
        // Case-insensitive substring test on the category name; a null category counts as not
        // adult.
        boolean isAdULT = category_name != null && category_name.toLowerCase().contains("adultos");
        if (isAdULT && JoinTvProduct.isUnlockedAduMove) {
            position = forcus;
            // For example, forcus 4 gives channel_number 5.
            channel_number = position + 1;
            PlayByChannelNumber();
            showMedia_control();
        } else {
            JoinTvProduct.isUnlockedAduMove = false;
            if (isOpenChildLock && dao.hasData(channelName)) {// 有小锁收藏，输入密码进入连播
                MySmDialog.Builder builder = new MySmDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);
                TextView codeTV = view.findViewById(R.id.codeTV);
                codeTV.setOnClickListener(v -> onLockCodeClicked(v));
                codeET = view.findViewById(R.id.codeET);
                builder.setTitle(getResources().getString(R.string.dialog_input_password));
                builder.setContentView(view);
                // The adult flag goes to the confirm handler so it can act on it after the
                // password check.
                builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> onLockPasswordConfirmed(isAdULT, dialog, which));
                builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> onLockPasswordCanceled(dialog, which));
                builder.create().show();
            } else {
                position = forcus;
                channel_number = position + 1;
                PlayByChannelNumber();
                showMedia_control();
            }
        }
    }

    static void setTime(PremiumVodPlayerActivity activity, int mTime) {
        activity.mTime = mTime;
    }

    static void setSeriesDetailPresenter(PremiumVodPlayerActivity activity, SeriesDetailPresenter seriesDetailPresenter) {
        activity.seriesDetailPresenter = seriesDetailPresenter;
    }

    // 更新进度条和播放时间
    private void refresh() {
        long current = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        // The duration is cast to int for the bar's maximum.
        seekBarTime.setMax((int) duration);
        tvTotalTime.setText(TimeToUtils.generateTime(duration));
        tvCurrentTime.setText(TimeToUtils.generateTime(current));
        // While the duration is still 0 the progress is left unchanged, and only the time labels
        // update.
        if (duration != 0L) {
            seekBarTime.setProgress((int) current);
        }
    }

    /**
     * Looks up the recent-series record on the io thread and restores the saved season and episode
     * on the main thread.
     */
    private void refreshGridViewToLocalPosition() {
        LogsOut.v("PremiumVodPlayerActivity", "refreshGridViewToLocalPosition");
        RecentlyDAO_premiumSerials dao = new RecentlyDAO_premiumSerials(mContext);
        Observable.just(1).subscribeOn(Schedulers.io())
                .map(v -> hasRecentSeriesRecord(dao, v))
                .map(b -> queryRecentSeriesRecord(dao, b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> restoreSeriesPosition(map));
    }
}
