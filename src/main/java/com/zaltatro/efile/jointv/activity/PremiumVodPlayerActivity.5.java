/*
 * Drives the playback side of a premium movie and series player screen. A one-second timer shows
 * network speed in flow_rate, and setDateSource hands the stream path to p2pHandler on a worker
 * thread. Watch history goes to the series or VOD recently-watched DAOs, skipping items flagged
 * isadult "1". Genre-matched recommendations come from per_channel_group, and dialogs resume,
 * advance or finish playback. Most methods read the shared mCurChannel, channel_name,
 * seriesPosition, partPosition and mMediaPlayer, so these must be set for the current item before
 * saving or showing dialogs. Static accessors let other classes in the package reach private
 * members.
 */
package com.zaltatro.efile.jointv.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.PremiumPlayerRecommendAdapter;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.MySmDialog;
import com.alravo.sdk.AlraVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

// Playback recommendations, series and VOD history saving, continuation and finish dialogs,
// subtitle and audio menus, and small static accessors of PremiumVodPlayerActivity.
public class PremiumVodPlayerActivity extends BaseActivity implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        View.OnFocusChangeListener,
        MovieDetailView,
        SeriesDetailView,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener {

    private static final String TAG = "PremiumVodPlayerActivity";
    private JointvPremiumPlayerBinding binding;
    private boolean isFullscreen;
    private int channel_number;
    private int partPosition;
    /**
     * One Timer lives for the whole activity; each refreshRateStart call cancels the old task and
     * schedules a fresh TimerTask on it, because a cancelled TimerTask cannot be scheduled again.
     */
    Timer mTimer = new Timer();
    TimerTask mTask;
    /**
     * Key/value description of the item now playing, read by keys such as "name", "icon",
     * "series_id", "genre" and "isadult" when saving history and matching recommendations.
     */
    private Map<String, String> mCurChannel;
    private TextView flow_rate;
    private int position;
    String channel_name;
    private Context mContext;
    private LinearLayout mInclude_Rela_media_control;
    private IjkVideoView mMediaPlayer;
    private GridView mMenuAudioSwitchGridView;
    private RelativeLayout mMenuParent;
    private TextView mMenuScreenFull;
    private GridView mMenuSubtitleGridView;
    /**
     * Built lazily on the first showContinuationDialog call and reused after that.
     */
    private MySmDialog myContinuationDialog;
    private AlertDialog playFinishAutoTimeDialog;
    long playProgress;
    private View rlLoading;
    SeekBar seekBarTime;
    int seriesPosition;
    int seriespartselectedposition;
    private TextView tvBuffer;
    /**
     * Source list for genre recommendations and for setSeriesPositionBySeriesId; list index i
     * corresponds to channel_number i + 1.
     */
    private List<Map<String, String>> per_channel_group = new ArrayList<>();
    /**
     * One-shot gate for shouldSaveSeriesDao and shouldSaveVodDao: the first call clears it, so
     * later calls on this instance skip the save unless it is set back to true.
     */
    private boolean isShowContinuationDialog = true;
    long oldTime1 = 0L;
    private Handler close_media_control_runnable_handler = new Handler();
    private Handler close_re_Synopsis_series_handler = new Handler();
    /**
     * Countdown for the auto-advance finish dialog: -1 before it opens, set to 10 when it opens;
     * its OK button only starts the next item while the value is still at least 0.
     */
    private int mTime = -1;
    private Handler handler_res = new Handler();

    /**
     * Calls refreshRateStop first so only one task updates flow_rate at a time, then runs the new
     * task at once and every 1000 ms after that.
     */
    private void refreshRateStart() {
        refreshRateStop();
        mTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread, so the TextView update is
                // posted to the UI thread.
                runOnUiThread(() -> {
                    flow_rate.setText(getNetSpeed(mMediaPlayer));
                });
            }
        };
        mTimer.schedule(mTask, 0, 1000);
    }
    /**
     * Cancels only the current task and leaves mTimer alive, so refreshRateStart can schedule a
     * new task on it later.
     */
    private void refreshRateStop() {
        if (mTimer != null) {
            if (mTask != null) {
                mTask.cancel();
            }
        }
    }

    /**
     * Re-runs the part click handler with the remembered part index, so the part list reflects the
     * current selection each time the menu opens.
     */
    private void refreshSeriesPartEpisode() {
        onSeriesPartClicked(seriespartselectedposition);
    }

    private void rl_Animation(RelativeLayout relativeLayout) {
        Animation animationEnter = AnimationUtils.loadAnimation(this, R.anim.live_channellist_enter_anim);
        relativeLayout.startAnimation(animationEnter);
    }
    private void rl_AnimationExit(RelativeLayout relativeLayout) {
        Animation animationExit = AnimationUtils.loadAnimation(this, R.anim.live_channellist_exit_anim);
        relativeLayout.startAnimation(animationExit);
    }

    /**
     * Static bridge that lets other classes in the package close the media controls without
     * widening closeMedia_control's access.
     */
    static void callCloseMediaControl(PremiumVodPlayerActivity activity) {
        activity.closeMedia_control();
    }

    /**
     * Observable.just(1) only starts the work; subscribeOn(io) runs the DAO creation and save off
     * the main thread.
     */
    private void saveSeriesDataToDao(String channel_name, Recently_db_data_premiumSerials data) {
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    RecentlyDAO_premiumSerials dao = new RecentlyDAO_premiumSerials(mContext);
                    dao.save(data);
                    LogsOut.i(TAG, "保存最近观看->" + channel_name + "    " + data);
                });
    }

    /**
     * Builds a series history record from mCurChannel plus the part index, the episode index and
     * the player's current position, all stored as strings. For example, partPosition 2,
     * seriesPosition 0 and position 125000 are stored as "2", "0" and "125000". Returns without
     * saving when there is no current item or its isadult value is "1".
     */
    private void saveSeriesRecentlyDao() {
        LogsOut.v(TAG, "保存播放记录到数据库");
        if (mCurChannel != null) {
            if (mCurChannel.get("isadult") != null && mCurChannel.get("isadult").equals("1")) {
                return;
            }
            String channel_name = mCurChannel.get("name");
            Recently_db_data_premiumSerials data = new Recently_db_data_premiumSerials(channel_name, mCurChannel.get("icon"), mCurChannel.get("series_id"), mCurChannel.get("plot"), mCurChannel.get("director")
                    , mCurChannel.get("rating"), mCurChannel.get("releasedate"), mCurChannel.get("genre"), "", partPosition + "", seriesPosition + "", mMediaPlayer.getCurrentPosition() + "");
            LogsOut.i(TAG, "saveSeriesRecentlyDao-" + channel_name + "    " + data);
            // Only a non-empty name reaches the background save; the record built above is
            // otherwise discarded.
            if (!"".equals(channel_name)) {
                saveSeriesDataToDao(channel_name, data);
            }
        }
    }

    private void saveVodDataToDao(Recently_db_data_premiumVOD data, String channel_name) {
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    RecentlyDAO_premiumVOD dao = new RecentlyDAO_premiumVOD(mContext);
                    dao.save(data);
                    LogsOut.i(TAG, "保存最近观看->" + channel_name + "    " + data);
                });
    }

    /**
     * Unlike the series version, this writes the channel_name field, which shouldSaveVodDao and
     * the recommendation filter read later. The record stores both the current position and the
     * total duration from the player.
     */
    private void saveVodRecentlyDao() {
        if (mCurChannel != null) {
            if (mCurChannel.get("isadult") != null && mCurChannel.get("isadult").equals("1")) {
                return;
            }
            channel_name = mCurChannel.get("name");
            Recently_db_data_premiumVOD data = new Recently_db_data_premiumVOD(channel_name, mCurChannel.get("icon"), mCurChannel.get("channel_url"),
                    mCurChannel.get("plot"), mCurChannel.get("stream_id"), mMediaPlayer.getCurrentPosition() + "", mMediaPlayer.getDuration() + "");
            if (!"".equals(channel_name)) {
                saveVodDataToDao(data, channel_name);
            }
        }
    }

    /**
     * Chooses one of three routes: the recommended-series type lists the whole source list
     * unfiltered, the history-series type shows no recommendations, and any other type filters the
     * list by genre on the io scheduler.
     */
    private void searchSeriesSimilarGenre(String seriesGenre) {
        List<Map<String, String>> sourceList = per_channel_group;
        if(isRecSeriesType()){
            notifySeriesRecommends(sourceList);
            return;
        }
        if (isHistorySeriesType()) {
            return;
        }

        String mGenre = seriesGenre;
        // A missing genre, the literal "N/A" or an empty source list leaves the recommendation
        // view unchanged.
        if (TextUtils.isEmpty(mGenre) || mGenre.equals("N/A") || ListUtil.isEmpty(sourceList)) {
            return;
        }

        final List<Map<String, String>> resultList = new ArrayList<>();
        // Splits on commas when the genre contains any comma, otherwise on slashes; pieces are not
        // trimmed. For example, "Drama/Comedy" yields "Drama" and "Comedy", while "Drama, Comedy"
        // yields "Drama" and " Comedy" with its leading space.
        String[] seriesGenres = mGenre.split(mGenre.contains(",") ? "," : "/");
        Observable.from(sourceList)
                .subscribeOn(Schedulers.io())
                .map(model -> {
                    for (String genre : seriesGenres) {
                        // Empty pieces, such as the one after a trailing separator, would match
                        // every genre by substring and are skipped.
                        if (genre.length() == 0) {
                            continue;
                        }
                        String originGenre = model.get("genre");
                        if (originGenre == null) {
                            continue;
                        }
                        if (originGenre.contains(genre)  && !model.get("name").equals(channel_name)) {//相同类型,且作品名称不等于正在播放的作品名称
                            return model;
                        }
                    }
                    return null;
                }).subscribe(new Subscriber<Map<String, String>>() {
                    @Override
                    public void onCompleted() {
                        LogsOut.i(TAG, "searchSimilarGenre onCompleted-" + resultList.size());
                        // With no matches the recommendation view is left as it was.
                        if (!ListUtil.isEmpty(resultList)) {
                            List<Map<String, String>> originList = resultList;
                            // With more than 10 matches, the list is shuffled and the first 10 are
                            // shown, giving a random sample of 10; smaller lists keep their order.
                            if(resultList.size() > 10) {
                                Collections.shuffle(resultList);
                                originList = resultList.subList(0,10);
                            }
                            Observable.just(originList)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(list -> {
                                        // The adapter is built on the main thread, and only while
                                        // the activity is still alive and a context is available.
                                        if (!isFinishing() && getContext(PremiumVodPlayerActivity.this) != null) {
                                            PremiumPlayerRecommendAdapter adapter = new PremiumPlayerRecommendAdapter(getContext(PremiumVodPlayerActivity.this), list);
                                            adapter.setSeriesType(PremiumVodPlayerActivity.this.isSeriesOrSeriesRecType());
                                            getRvRecommends(PremiumVodPlayerActivity.this).setAdapter(adapter);

                                            // A click makes the chosen item current, resets the
                                            // episode and part indices to 0, and asks the series
                                            // presenter for its details. The presenter is created
                                            // lazily with this activity as its view.
                                            adapter.setOnItemClickListener((adapter1, view, position) -> {
                                                setCurChannel(PremiumVodPlayerActivity.this, (Map<String, String>) list.get(position));
                                                setIntentName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                                                String seriesId = getCurChannel(PremiumVodPlayerActivity.this).get("series_id");
                                                forwardSetSeriesPosition(PremiumVodPlayerActivity.this, seriesId);
                                                seriesPosition = 0;
                                                seriespartselectedposition = 0;
                                                if (getSeriesDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                                                    setSeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor()));
                                                }
                                                getSeriesDetailPresenter(PremiumVodPlayerActivity.this).getSeriesDetail(seriesId);
                                            });
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Map<String, String> map) {
                        // Null results from the map step mean no genre matched; they are dropped
                        // here so only matches are collected.
                        if (map != null) {
                            resultList.add(map);
                        }
                    }
                });
    }

    /**
     * Removes pending what=1 messages first so the handler only sees the latest progress; obj
     * carries playProgress boxed as a Long.
     */
    private void sendMsgShowProgress() {
        mHandler.removeMessages(1);
        Message msg = new Message();
        msg.obj = playProgress;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }
    /**
     * Null or empty paths return before any UI change. Otherwise the surface is hidden and the
     * loading view shown before the lifecycle check, so that check only stops the worker thread.
     */
    private void setDateSource(final String path) {
        LogsOut.i(TAG, "loadVideo setVideoPath " + path);

        if ((path == null) || ("".equals(path))) {
            return;
        }
        hideSurfaceVisiable();//隐藏视图
        showLoading();
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                oldTime1 = System.currentTimeMillis();
                // The open_vod_p2p preference defaults to true. parseStreamUrl's result only
                // appears in the log line, and the message below carries the unchanged path.
                if(getLast(PremiumVodPlayerActivity.this).getBoolean("open_vod_p2p",true)) {
                    LogsOut.v(TAG, "p2p setVideoPath->proxyUrl=" + AlraVo.getInstance().parseStreamUrl(path));
                    LogsOut.v(TAG, "设置proxyUrl耗时1：" + (System.currentTimeMillis() - oldTime1));
                }
                // oldTime1 is reset so p2pHandler can time the next step from here.
                oldTime1 = System.currentTimeMillis();
                Message msg = Message.obtain();
                // what=0 with the path as obj is how p2pHandler receives the source to load.
                msg.what = 0;
                msg.obj = path;
                p2pHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Linear scan where the first matching series_id wins. channel_number is 1-based and position
     * is 0-based, so a match at index 4 gives 5 and 4. Without a match both keep their old values.
     */
    private void setSeriesPositionBySeriesId(String series_id) {
        for (int i = 0; i < per_channel_group.size(); ++i) {
            final Map<String, String> bean = per_channel_group.get(i);
            String seriesId = bean.get("series_id");
            if (!TextUtils.isEmpty(seriesId) && seriesId.equals(series_id)) {
                channel_number = i + 1;
                position = i;
                break;
            }
        }
    }

    /**
     * Runs once per gate opening. On the io thread it asks whether channel_name is already saved
     * and loads its stored record; back on the main thread, series types either save a new record
     * or update the stored one. Other types do nothing.
     */
    private void shouldSaveSeriesDao() {//推荐-返回后弹窗记录
        LogsOut.v(TAG, "shouldSaveSeriesDao");
        if (isShowContinuationDialog) {//显示推出提示弹窗
            isShowContinuationDialog = false;
            RecentlyDAO_premiumSerials dao = new RecentlyDAO_premiumSerials(mContext);
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(aLong -> {
                        return dao.isPremiumSeriesSaved(channel_name);
                    })
                    .map(saved -> {
                        // Holds exactly two entries, the saved flag and the stored record, so both
                        // reach the main-thread step together.
                        Map<String, Object> result = new HashMap<>(2);
                        result.put(KEY_PREMIUM_IS_SAVED, saved);
                        Recently_db_data_premiumSerials seriesModel = dao.getPremiumSeriesByChannelName(channel_name);
                        result.put(KEY_PREMIUM_SERIES_MODEL, seriesModel);
                        return result;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result == null) return;
                        // Unboxes the DAO's answer to a primitive boolean.
                        boolean saved = (boolean) result.get(KEY_PREMIUM_IS_SAVED);
                        boolean isSeriesType = isSeriesOrSeriesRecType();
                        if (isSeriesType && !saved) {
                            RecentlyDAO_premiumSerials dao1 = new RecentlyDAO_premiumSerials(mContext);
                            // Before a first save, delOtherPremium is called with the current
                            // series_id and name, then the full record is written.
                            dao1.delOtherPremium(mCurChannel.get("series_id"), channel_name);
                            LogsOut.v(TAG, "弹出推出提示弹窗，续播时间：" + mMediaPlayer.getCurrentPosition());
                            saveSeriesRecentlyDao();
                        } else if (isSeriesType && saved) {
                            Recently_db_data_premiumSerials dao1 = (Recently_db_data_premiumSerials) result.get(KEY_PREMIUM_SERIES_MODEL);
                            if (dao1 != null) {
                                // An existing record is updated in place: the current position
                                // becomes both play time and end time, with the current episode,
                                // part and title, and it is then saved on the main thread.
                                int curPosition = mMediaPlayer.getCurrentPosition();
                                dao1.setPlayTime(curPosition);
                                dao1.setEndTime(curPosition);
                                dao1.setSeriesIndex(seriesPosition);
                                dao1.setTvSeriesName(mCurChannel.get("name"));
                                dao1.setPartIndex(partPosition);
                                LogsOut.v(TAG, "弹出推出提示弹窗？续播：" + curPosition + "\n" + dao1 + "\n" + mCurChannel);
                                new RecentlyDAO_premiumSerials(mContext).save(dao1);
                            }
                        }
                    });
        }
    }

    /**
     * Same gated pattern as shouldSaveSeriesDao for the VOD DAO, but only the recommended-VOD type
     * saves. An existing record only gets its play time updated.
     */
    private void shouldSaveVodDao() {//点播-返回后弹窗记录
        if (isShowContinuationDialog) {//显示推出提示弹窗
            isShowContinuationDialog = false;
            RecentlyDAO_premiumVOD dao = new RecentlyDAO_premiumVOD(mContext);
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .map(aLong -> {
                        return dao.isPremiumVODSaved(channel_name);
                    })
                    .map(saved -> {
                        Map<String, Object> result = new HashMap<>(2);
                        result.put(KEY_PREMIUM_IS_SAVED, saved);
                        Recently_db_data_premiumVOD model = dao.getPremiumVODByChannelName(channel_name);
                        result.put(KEY_PREMIUM_VOD_MODEL, model);
                        return result;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result == null) return;
                        boolean saved = (boolean) result.get(KEY_PREMIUM_IS_SAVED);
                        boolean isVodType = isRecVodType();
                        if (isVodType && !saved) {
                            saveVodRecentlyDao();
                        } else if (isVodType && saved) {
                            Recently_db_data_premiumVOD dao1 = (Recently_db_data_premiumVOD) result.get(KEY_PREMIUM_VOD_MODEL);
                            if (dao1 != null) {
                                int curPosition = mMediaPlayer.getCurrentPosition();
                                dao1.setPlayTime(curPosition);
                                LogsOut.v(TAG, "back1定时器关闭=" + curPosition + ",name=" + dao1.getVodName());
                                new RecentlyDAO_premiumVOD(mContext).save(dao1);
                            }
                        }
                    });
        }
    }

    /**
     * Positions under 3000 return at once; for example, 2500 shows no dialog. The other arguments
     * are captured by the button handlers when the dialog is first built.
     */
    private void showContinuationDialog(final String name, final int position, final int seriesPosition, final int partPosition) {
        if (position < 3000) {
            return;
        }
        // Either button unsubscribes this 10-second timer before acting.
        Subscription subscription = Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(elapsed -> {

                });

        if (myContinuationDialog == null) {
            MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
            builder.setTitle(R.string.dialog_tips);
            builder.setMessage(name);
            // "Start from beginning" dismisses and calls backToLive; "continue" resumes at the
            // saved position, through playSeries with episode and part for series types, otherwise
            // through playVod.
            builder.setPositiveButton(R.string.start_from_begin, (dialog1, which) -> {
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                dialog1.dismiss();
                backToLive();
            });
            builder.setNegativeButton(R.string.continue_play, (dialog1, which) -> {
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                dialog1.dismiss();
                if (isHistorySeriesType() || isRecSeriesType()) {
                    playSeries(seriesPosition, partPosition, position);
                } else {
                    playVod(position);
                }
            });
            myContinuationDialog = builder.create();
        }

        // The isShowing check keeps repeated calls from showing the reused dialog twice.
        if (!myContinuationDialog.isShowing()) {
            myContinuationDialog.show();
        }
    }

    /**
     * Callable from any thread: the toast is posted to the UI thread and shows the http_error text
     * with the code appended, so code 404 ends in "404".
     */
    private void showHttpErrorToast(int code) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            String msg = mContext.getString(R.string.http_error) + code;
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Resets the buffer label to "0%" and starts the network speed updates together with the
     * loading view.
     */
    private void showLoading() {
        rlLoading.setVisibility(View.VISIBLE);
        tvBuffer.setText("0%");
        refreshRateStart();
    }

    /**
     * Works only in fullscreen. Focusing the seek bar lets remote keys drive seeking, and the
     * controls are scheduled to close after a delay.
     */
    private void showMedia_control() {
        if (!isFullscreen) return;
        showMediaInfo();
        seekBarTime.setFocusable(true);
        seekBarTime.requestFocus();
        delay_close_media_contral();
    }

    private void showMenu() {
        // Visible media controls are closed first so they don't overlap the menu.
        if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
            closeMedia_control();
        }
        showSubtitleAndAudios();
        rl_Animation(mMenuParent);
        mMenuParent.setVisibility(View.VISIBLE);
        mMenuParent.requestFocus();
        // Series types refresh the part list for the remembered part; other types force focus onto
        // the full-screen item.
        if (isSeriesOrSeriesRecType()) {
            refreshSeriesPartEpisode();
        } else {
            LogsOut.v(TAG, "强制获得焦点");
            mMenuScreenFull.requestFocus();
        }
    }

    /**
     * Has a single exit button that closes the activity; there is no way to keep playing from
     * here.
     */
    private void showPlayAllFinishDialog(final String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMsg);
        builder.setTitle(getString(R.string.dialog_tips));
        builder.setNegativeButton(R.string.exit, (dialog, which) -> {
            dialog.dismiss();
            PremiumVodPlayerActivity.this.finish();
        });
        Dialog alertDialog = builder.create();
        alertDialog.show();

        // Height is set to WRAP_CONTENT after show(), since the dialog window exists only from
        // then on.
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    private void showPlayFinishDialog(final String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMsg);
        builder.setTitle(getString(R.string.dialog_tips));
        builder.setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
            dialog.dismiss();
            // For a series, OK plays the next part (partPosition + 1) of the same episode from
            // position 0; otherwise playVod() is called without a position.
            if (isSeriesWatching) {
                playSeries(seriesPosition, partPosition + 1, 0);
            } else {
                playVod();
            }
        });
        builder.setNegativeButton(R.string.exit, (dialog, which) -> {
            dialog.dismiss();
            PremiumVodPlayerActivity.this.finish();
        });
        final Dialog alertDialog = builder.create();
        alertDialog.show();

        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    private void showPlayFinishDialogAutoTime(String errorMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMsg);
        builder.setTitle(getString(R.string.dialog_tips));
        builder.setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
            dialog.dismiss();
            // Both buttons remove the pending runnable_playFinishAutoTime so it cannot act after
            // the user has chosen.
            handler_res.removeCallbacks(runnable_playFinishAutoTime);
            if (mTime >= 0) {
                if (isSeriesWatching) {
                    playSeries(seriesPosition, partPosition + 1, 0);
                } else {
                    playVod();
                }
            }
        });
        builder.setNegativeButton(R.string.exit, (dialog, which) -> {
            dialog.dismiss();
            handler_res.removeCallbacks(runnable_playFinishAutoTime);
            PremiumVodPlayerActivity.this.finish();
        });
        playFinishAutoTimeDialog = builder.create();
        playFinishAutoTimeDialog.show();

        WindowManager.LayoutParams layoutParams = playFinishAutoTimeDialog.getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        playFinishAutoTimeDialog.getWindow().setAttributes(layoutParams);
        // Starts the countdown at 10, then posts runnable_playFinishAutoTime to run 1000 ms later.
        mTime = 10;
        // Recreates handler_res only if it has been cleared, so the post below has a handler to
        // use.
        if (handler_res == null) {
            handler_res = new Handler();
        }
        handler_res.postDelayed(runnable_playFinishAutoTime, 1000);
    }

    /**
     * When subtitles exist, a "close subtitle" entry is appended, so the last index means
     * subtitles off. For example, tracks [en, fr] become [en, fr, close] and index 2 turns them
     * off. Audio tracks list without an extra entry, so a grid index equals the track index.
     */
    private void showSubtitleAndAudios() {
        List<String> subs = getSubtitles(mMediaPlayer);
        if (!subs.isEmpty()) {
            LogsOut.v(TAG, "subtitles " + subs);
            subs.add(getString(R.string.subtitle_close));
        }
        GridViewSynopsisPartAdapter adapter = new GridViewSynopsisPartAdapter(this, subs);
        mMenuSubtitleGridView.setAdapter(adapter);
        mMenuSubtitleGridView.setFocusable(true);
        int sIndex = getCurrSubtitleIndex();
        if (!subs.isEmpty()) {
            // When subtitles are closed, the close entry is highlighted; otherwise the player's
            // current subtitle index is.
            if (mMediaPlayer.getIsCloseSubtitle()) {
                adapter.setSelectedPosition(subs.size() - 1);
            } else adapter.setSelectedPosition(sIndex);
        } else adapter.setSelectedPosition(sIndex);
        mMenuSubtitleGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Any index before the last one selects a track: the title maps to a track id through
            // getTracks, the start-on-prepared option is set to 1, and the close flag is cleared
            // first.
            if (position < subs.size() - 1) {
                closeSubtitle(false);
                String title = subs.get(position);
                int trackId = getTracks(mMediaPlayer).get(title);
                mMediaPlayer.setSubtitleByTrack(trackId);
                setOption(IMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
                adapter.setSelectedPosition(position);
            } else {
                closeSubtitle(true);
                adapter.setSelectedPosition(position);
            }
        });

        List<String> langs = getAudioLanguages(mMediaPlayer);
        GridViewSynopsisPartAdapter adapter1 = new GridViewSynopsisPartAdapter(this, langs);
        mMenuAudioSwitchGridView.setAdapter(adapter1);
        mMenuAudioSwitchGridView.setFocusable(true);
        int aIndex = getCurrAudioIndex();
        adapter1.setSelectedPosition(aIndex);
        mMenuAudioSwitchGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Clicking the track already playing does nothing; any other index switches the audio
            // track and moves the highlight.
            if (position != getCurrAudioIndex()) {
                mMediaPlayer.setAudioTrack(position);
                adapter1.setSelectedPosition(position);
            }

        });
    }
    /**
     * Shows the video view when present and sends what=2 to mHandler even when it is null.
     */
    private void showSurfaceVisiable() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVisibility(View.VISIBLE);
        }
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Orders items by name, ignoring case. Names with a non-empty value come before null or empty
     * ones. At the first differing character, letters sort before digits and digits before other
     * characters; within one class the lower character code comes first. When one name is a prefix
     * of the other, the shorter comes first.
     */
    private void sort(List<Map<String, String>> result) {
        Collections.sort(result, (map1, map2) -> {
            String name1 = map1.get("name");
            String name2 = map2.get("name");
            int index = -1;
            if (!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(name2)) {
                if (name1.equals(name2)) return 0;
                int len1 = name1.length();
                int len2 = name2.length();
                // Different first characters set the compare index to 0; otherwise the loop finds
                // the first differing position. The index stays -1 when the shorter name is a
                // prefix of the longer. For example, "Avatar" vs "AVATAR 2" stays -1, so "Avatar"
                // sorts first.
                if (name1.toUpperCase().charAt(0) == name2.toUpperCase().charAt(0)) {
                    for (int i = 0; i < Math.min(len1, len2); i++) {
                        if (name1.toUpperCase().charAt(i) != name2.toUpperCase().charAt(i)) {
                            index = i;
                            break;
                        }
                    }
                } else {
                    index = 0;
                }
                if (index == -1) {
                    return (len1 < len2) ? -1 : 1;
                }
                char name1Char = name1.toUpperCase().charAt(index);
                char name2Char = name2.toUpperCase().charAt(index);
                // For example, "Alien" vs "9 Songs" compares 'A' with '9'; a letter beats a digit,
                // so "Alien" sorts first.
                if (name1Char >= 'A' && name1Char <= 'Z') {
                    if (name2Char >= 'A' && name2Char <= 'Z') {
                        return (name1Char < name2Char) ? -1 : 1;
                    } else {
                        return -1;
                    }
                } else if (name1Char >= '0' && name1Char <= '9') {
                    if (name2Char >= 'A' && name2Char <= 'Z') {
                        return 1;
                    } else if (name2Char >= '0' && name2Char <= '9') {
                        return (name1Char < name2Char) ? -1 : 1;
                    } else {
                        return -1;
                    }
                } else {
                    if (name2Char >= 'A' && name2Char <= 'Z') {
                        return 1;
                    } else if (name2Char >= '0' && name2Char <= '9') {
                        return 1;
                    } else {
                        return (name1Char < name2Char) ? -1 : 1;
                    }
                }
            } else if (!TextUtils.isEmpty(name1)) {
                return -1;
            } else if (!TextUtils.isEmpty(name2)) {
                return 1;
            } else {
                return 0;
            }
        });
    }

    /**
     * Static getters and calls from here down give other classes in the package access to private
     * members of this activity.
     */
    static JointvPremiumPlayerBinding getBinding(PremiumVodPlayerActivity activity) {
        return activity.binding;
    }

    static boolean checkSeriesOrSeriesRecType(PremiumVodPlayerActivity activity) {
        return activity.isSeriesOrSeriesRecType();
    }

    /**
     * This runnable goes with the handler returned by getCloseMediaControlHandler; it is posted or
     * removed on that handler to time the closing of the controls.
     */
    static Runnable getCloseMediaControlRunnable(PremiumVodPlayerActivity activity) {
        return activity.close_media_control_runnable;
    }

    static void callNotifyVodRecommends(PremiumVodPlayerActivity activity, List list) {
        activity.notifyVodRecommends(list);
    }

    static Handler getCloseMediaControlHandler(PremiumVodPlayerActivity activity) {
        return activity.close_media_control_runnable_handler;
    }

    static void callOnSeriesItemClicked(PremiumVodPlayerActivity activity, int index) {
        activity.onSeriesItemClicked(index);
    }

    /**
     * Pairs with getCloseSynopsisSeriesRunnable: the runnable is posted or removed on this
     * handler.
     */
    static Handler getCloseSynopsisSeriesHandler(PremiumVodPlayerActivity activity) {
        return activity.close_re_Synopsis_series_handler;
    }

    static void callOnSeriesPartClicked(PremiumVodPlayerActivity activity, int index) {
        activity.onSeriesPartClicked(index);
    }

    static Runnable getCloseSynopsisSeriesRunnable(PremiumVodPlayerActivity activity) {
        return activity.close_re_Synopsis_series_runnable;
    }

    static void callRefresh(PremiumVodPlayerActivity activity) {
        activity.refresh();
    }

    static TextView getFlowRate(PremiumVodPlayerActivity activity) {
        return activity.flow_rate;
    }
}
