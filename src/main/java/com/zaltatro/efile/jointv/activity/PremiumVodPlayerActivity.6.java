/*
 * Handles the VOD player screen's controls and player callbacks. Button clicks go through onClick
 * to previous/next, pause, seek, aspect-ratio and menu actions. Seek keys move playProgress or the
 * seek bar, and mediaSeekedPlay later applies the seek. Previous/next depend on content type:
 * series content walks seriesPosition in seriesList and partPosition in seriesPart, recommendation
 * and history content do nothing, and other content wraps forcus around per_channel_group before
 * playNextVod. The flags isPause, isSeeking, isEnded and isError are shared by these paths, and
 * message 2 on mHandler is removed while seeking and re-sent after a start or seek.
 */
package com.zaltatro.efile.jointv.activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.SpeedTestActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener,View.OnFocusChangeListener, MovieDetailView, SeriesDetailView, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener,IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    private Context mContext;

    private IjkVideoView mMediaPlayer;
    private TextView tvBuffer;
    private LinearLayout mInclude_Rela_media_control;

    /**
     * Index of the current item in per_channel_group; media_pre and media_next compute the target
     * forcus from it.
     */
    private int position;
    private int forcus;
    /**
     * Index into seriesPart; when it equals the last index, finishing the last episode ends the
     * whole series.
     */
    private int partPosition;
    /**
     * Index of the current episode in seriesList.
     */
    int seriesPosition;


    private List<Map<String, String>> per_channel_group = new ArrayList<Map<String, String>>();
    private List<Map<String, String>> seriesList = new ArrayList<Map<String, String>>();
    private List<String> seriesPart = new ArrayList<String>();

    private boolean isEnded = false;
    private boolean isError = false;
    private boolean isPause = false;
    private boolean isNextPart = false;

    SeekBar seekBarTime;
    /**
     * Seek bar progress when a key-driven seek began; 0 means no seek is under way. It is reset to
     * 0 only after mediaSeekedPlay applies a seek.
     */
    long orgTimeMillisTime = 0;
    /**
     * Pending seek target in milliseconds. The seek methods change it, and mediaSeekedPlay applies
     * it and resets it to 0.
     */
    long playProgress;
    boolean isSeeking=false;

    private MyRecycleViewAdapter gridViewSynopsisPartAdapter = null;
    int close_media_control;
    /**
     * Cycles 0 to 5 on each changeSize click; nothing else in this code reads it.
     */
    int size_flag = 0;
    private Handler close_media_control_runnable_handler = new Handler();;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.pre:
                media_pre();
                break;

            case R.id.next:
                media_next();
                break;
            case R.id.start_pause:
                media_start_pause();
                break;

            case R.id.stop:
                media_stop();
                break;
            case R.id.changeSize:
                // Six presses bring the value back round: 5 becomes 6, which wraps to 0.
                size_flag++;
                if (size_flag > 5) {
                    size_flag = 0;

                }
                break;
            case R.id.rate_fast:
                media_fast_forward();
                break;
            case R.id.rate_rewind:
                media_fall_back();
                break;

            //底部button
            case R.id.tv_menu_scrceen_radio_full:
                // The argument order differs from the button order: full is 0, 16:9 is 1 and 4:3
                // is 2.
                setScreenRate(0);
                break;
            case R.id.tv_menu_scrceen_radio_4_3:
                setScreenRate(2);
                break;
            case R.id.tv_menu_scrceen_radio_16_9:
                setScreenRate(1);
                break;
            // The lock case has no body, so it falls through and also opens the feedback dialog.
            case R.id.tv_menu_lock:
            case R.id.tv_menu_feedback:
                showFeedBackDialog();
                break;

            case R.id.tv_menu_sleep:
                startSleepActivity();
                break;
            case R.id.tv_menu_hide:
                showFeedBackDialog();
                break;

            case R.id.tv_menu_speedtest:
                Intent intent_speedtest = new Intent();
                intent_speedtest.setClass(this, SpeedTestActivity.class);
                startActivity(intent_speedtest);
                break;

        }

    }

    public void media_start_pause(){
        LogsOut.i("PremiumVodPlayerActivity","media_start_pause");
        // When the controls are hidden, the first press only shows them; a later press toggles
        // play and pause. Only resuming restarts the auto-hide, so the controls stay up while
        // paused.
        if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE){
            if (isPause) {
                isPause = false;
                mediaStart();
                delay_close_media_contral();
                Toast.makeText(mContext, "start", Toast.LENGTH_SHORT).show();
            } else {
                isPause = true;
                mMediaPlayer.pause();
                Toast.makeText(mContext, "pause", Toast.LENGTH_SHORT).show();
            }
        }else {
            showMedia_control();
        }
    }

    public void mediaStart() {
        mMediaPlayer.start();
        // Queues message 2 so mHandler's work resumes with playback.
        mHandler.sendEmptyMessage(2);
    }

    public void media_pre() {
        LogsOut.v("PremiumVodPlayerActivity","上一个");
        if (isSeriesOrSeriesRecType()) {
            int partPos = seriesPosition;
            // Wraps from the first episode to the last without changing season: seriesPosition 0
            // with 5 episodes gives partPos 5, then seriesPosition 4.
            if (partPos - 1 < 0) {
                partPos = seriesList.size();
            }
            seriesPosition = partPos - 1;
            PlayByPremiumSerialsNumber();

        } else if(isRecommendsType()) {
            return;
        } else if(isHistoryVodType()) {
            return;
        }else {

            // Wraps backwards, so position 0 with 3 items gives forcus 2.
            forcus = position - 1;
            if (forcus < 0) {
                forcus = per_channel_group.size() - 1;
            }

            playNextVod();

        }

        // A new item has been loaded, so the paused state no longer applies.
        if (isPause) isPause = false;
        showMedia_control();


    }
    public void media_next() {
        if (isSeriesOrSeriesRecType()) {
            // At the last episode, the last season shows the all-finished dialog. An earlier
            // season sets isNextPart and shows a dialog naming the finished season.
            if (seriesPosition + 1 >seriesList.size() -1) {
                if (partPosition == seriesPart.size() - 1) {
                    showPlayAllFinishDialog(getString(R.string.play_over_all));
                } else {
                    isNextPart = true;
                    showPlayFinishDialog("S" + seriesPart.get(partPosition) + " " +getString(R.string.play_over));
                }
            } else {
                // The pre-increment updates seriesPosition before the click handler reads it.
                onSeriesItemClicked(++seriesPosition);
            }
        } else if(isRecommendsType()) {
            return;
        } else if(isHistoryVodType()) {
            return;
        }else {
            // Wraps forwards: the last index goes back to 0.
            forcus = position + 1;
            if (forcus > per_channel_group.size() - 1) {
                forcus = 0;
            }

            playNextVod();

        }
        if (isPause) isPause = false;
        showMedia_control();

    }
    public void media_stop() {
    }

    public void mediaFastForward() {
        LogsOut.v("PremiumVodPlayerActivity", "mediaFastForward(),playProgress="+playProgress);
        isSeeking = true;
        if (mHandler!=null) {
            // Drops the queued message 2; it is not sent again until mediaSeekedPlay.
            mHandler.removeMessages(2);
        }

        if (seekBarTime!=null) {
            // The first press records where the seek started. The step then grows once the bar is
            // 25000 ms past that point. Example: starting at 60000, presses give 65000, 70000,
            // 75000, 80000 and 85000, then the next press jumps 20000 to 105000. The result is
            // capped at the bar's maximum.
            if (orgTimeMillisTime <= 0){
                orgTimeMillisTime = seekBarTime.getProgress();
            }
            LogsOut.v("PremiumVodPlayerActivity", "右拉动orgTimeMillisTime="+orgTimeMillisTime);
            long lastTimeMillisTime = seekBarTime.getProgress();
            long space = 5000;
            if((lastTimeMillisTime - orgTimeMillisTime)>=25000){
                space = 20000;
            }
            LogsOut.v("PremiumVodPlayerActivity", "右拉动lastTimeMillisTime="+lastTimeMillisTime);
            playProgress = lastTimeMillisTime + space;
            if (playProgress >= seekBarTime.getMax()) {
                playProgress = seekBarTime.getMax();
            }
            LogsOut.v("PremiumVodPlayerActivity", "右拉动currentTimeMillisTime="+playProgress);
            // The target lies between 0 and the bar's maximum, so it fits in the int that
            // setProgress takes.
            seekBarTime.setProgress(Integer.parseInt(""+playProgress));
        }
    }

    public void mediaFallBack() {
        LogsOut.v("PremiumVodPlayerActivity", "media_fall_back(),playProgress="+playProgress);
        isSeeking = true;
        if (mHandler!=null) {
            mHandler.removeMessages(2);
        }

        if (seekBarTime!=null) {
            if (orgTimeMillisTime <= 0){
                orgTimeMillisTime = seekBarTime.getProgress();
            }
            long lastTimeMillisTime = seekBarTime.getProgress();
            long space = 5000;
            // Mirrors the fast-forward rule, measuring the distance backwards from the start
            // point; the result is clamped at 0.
            if((orgTimeMillisTime - lastTimeMillisTime)>=25000){
                   space = 20000;
            }
            playProgress = lastTimeMillisTime - space;
            if (playProgress <= 0) {
                playProgress = 0;
            }
            seekBarTime.setProgress(Integer.parseInt(""+playProgress));
        }
    }


    /**
     * Moves only the pending target by a fixed 5000 ms, starting from the current playProgress,
     * and leaves the seek bar alone. sendMsgShowProgress then shows the result.
     */
    public void media_fall_back() {
        LogsOut.v("PremiumVodPlayerActivity", "media_fall_back(),playProgress="+playProgress);
        playProgress = playProgress - 5000;
        if (playProgress < 0) {
            playProgress = 0;
        }
        showMedia_control();

        sendMsgShowProgress();
    }

    public void media_fast_forward() {
        LogsOut.v("PremiumVodPlayerActivity", "media_fast_forward(),playProgress="+playProgress);
        playProgress = playProgress + 5000;
        // Clamped to the player's duration rather than the seek bar's maximum.
        if (playProgress > mMediaPlayer.getDuration()) {
            playProgress = mMediaPlayer.getDuration();
        }
        showMedia_control();

        sendMsgShowProgress();
    }

    public void mediaSeekedPlay(){
        LogsOut.v("PremiumVodPlayerActivity", "mediaSeekedPlay(),max="+ seekBarTime.getMax()+";playProgress="+playProgress);
        isSeeking = false;
        if (mMediaPlayer!=null && seekBarTime!=null) {
            // A seek happens only when the bar's maximum is above 100 and the target is in (0,
            // max]. A target of exactly 0 counts as no pending seek. The player is paused, sought,
            // then started.
            if (seekBarTime.getMax() > 100) {
                if (playProgress > 0 && playProgress <= seekBarTime.getMax()) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.pause();
                    }
                    LogsOut.v("PremiumVodPlayerActivity", "视频进度跳转到："+playProgress);
                    mMediaPlayer.seekTo((int) playProgress);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.start();
                    }
                    // Clearing both values lets the next key seek record a fresh start point and
                    // use the small step again.
                    orgTimeMillisTime = 0;
                    playProgress = 0;
                }
            }
        }
        // Runs whether or not a seek happened. Any queued message 2 is removed first, so only one
        // is pending.
        if (mHandler!=null) {
            mHandler.removeMessages(2);
            Message msg = mHandler.obtainMessage();
            msg.what = 2;
            mHandler.sendMessage(msg);
        }

    }

    public void delay_close_media_contral(){
        if (close_media_control_runnable_handler != null) {           //第二次启动，上一次关闭media_control runnable还存在
            // Resets the counter, then removes and re-posts the runnable at once, so only one
            // auto-hide runnable is ever queued.
            close_media_control = 0;
            close_media_control_runnable_handler.removeCallbacks(close_media_control_runnable);
            close_media_control_runnable_handler.post(close_media_control_runnable);
        }
    }

    /*
    存在por音轨时自动切换到该音轨
     */
    public void autoSetPorAudio(){
        // The first track whose code equals "por" is chosen, and its list index goes to
        // setAudioSwitch; with no match the track stays as it is.
        List<String> audio_list = getAudioLanguages(mMediaPlayer);
        for (int i = 0; i < audio_list.size(); i++) {
            if (audio_list.get(i).equals("por")) {
                LogsOut.v("PremiumVodPlayerActivity", "存在por音频，去切换" );
                setAudioSwitch(i);
                break;
            }
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Values above 100 are shown as 100: 120 displays "Loading...100%".
        int bufferPercent = percent >= 100 ? 100 : percent;
        tvBuffer.setText("Loading..." + bufferPercent + "%");
    }


    public void onClickName(View v) {
   // Shows the clicked TextView's full text in a dialog; other views are ignored. The empty button
   // listener still closes the dialog, as AlertDialog buttons do by default.
   if(v instanceof TextView){
       TextView tv = (TextView)v;
       new AlertDialog.Builder(mContext)
               .setTitle(getString(R.string.program))
               .setMessage(tv.getText())
               .setPositiveButton(R.string.dialog_cancel_str, (dialog, which) -> {

               })
               .create()
               .show();
   }
    }
    public void onClickPlot(View v) {
    // Same as onClickName, with the plot title.
    if((v instanceof TextView)){
        TextView tv = (TextView)v;
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.plot))
                .setMessage(tv.getText())
                .setPositiveButton(R.string.dialog_cancel_str, (dialog, which) -> {

                })
                .create()
                .show();
    }
    }
    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.i("PremiumVodPlayerActivity","onCompletion");
        hideLoading();
        // A completion that follows an error clears both flags and leaves isEnded false, so the
        // end-of-play handling below is skipped.
        if (isError) {
            isEnded = false;
            isError = false;
        } else {
            isEnded = true;
        }

        if (isEnded) {
            // Moves the seek bar to the full duration.
            seekBarTime.setProgress(mMediaPlayer.getDuration());
            //非后台播放时
            if (!mMediaPlayer.isBackgroundPlayEnabled()) {
                mMediaPlayer.stopPlayback();
                mMediaPlayer.release(true);
                mMediaPlayer.stopBackgroundPlay();
            } else {
                mMediaPlayer.enterBackground();
            }
            isEnded = true;
            if (isSeriesOrSeriesRecType()) {
                int partPos = seriesPosition;
                String partName = "";
                //判断结束是否为最后一首
                if (partPos == seriesList.size() - 1 &&
                        partPosition == seriesPart.size() - 1) {
                    showPlayAllFinishDialog(getString(R.string.play_over_all));
                } else {
                    // A middle episode gets the auto-timed dialog with isNextPart false. The last
                    // episode of an earlier season sets isNextPart and names the finished season.
                    if (partPos != seriesList.size() - 1) {
                        isNextPart = false;
                        partName = getString(R.string.play_over);
                        showPlayFinishDialogAutoTime(partName);
                    } else {
                        isNextPart = true;
                        partPos = partPosition;
                        partName = "S" + seriesPart.get(partPos) + " " + getString(R.string.play_over);
                        showPlayFinishDialogAutoTime(partName);
                    }
                }

            } else if(isRecommendsType()) {
            } else if(isHistoryVodType()) {
                // Recommendation content shows nothing, while history content always shows the
                // all-finished dialog.
                showPlayAllFinishDialog(getString(R.string.play_over_all));
            }else {
                // Other content shows the ordinary finish dialog and does not advance to the next
                // part.
                isNextPart = false;
                showPlayFinishDialog(getString(R.string.play_over));
            }
        }

    }

}
