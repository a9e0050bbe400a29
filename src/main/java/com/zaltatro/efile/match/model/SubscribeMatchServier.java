/*
 * Keeps the user's subscribed matches in sync with the server while the service runs.
 * onStartCommand replaces any running timer with one that calls submatch once a minute. Each call
 * polls every match in DataFactory.mSubscribeMatchIdList on its own thread, under a shared lock.
 * Matches dated after today are skipped, and ended ones are deleted from both the list and
 * Dao_SubMatch. A score rise rewrites the stored row and sends a "com.match.preview" broadcast
 * carrying the teams, minute and score.
 */
package com.zaltatro.efile.match.model;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 订阅比赛的服务器
 *  功能：把定下的球队比赛，定时和服务器同步更新数据
 *
 */
public class SubscribeMatchServier extends Service {

    private String TAG = "SubscribeMatchServier";

    /**
     * Timer created by the latest onStartCommand; it is unsubscribed in onDestroy and before each
     * restart.
     */
    private Subscription subscription;

    /**
     * Shared by all subscribed matches of sport 1. It is set after one of their score changes is
     * broadcast and cleared when the next such change is skipped, so only every other sport 1
     * change gets a broadcast.
     */
    private boolean isNotifyOnce = false;

    /**
     * Static, so polls started from any instance of the service also run one at a time.
     */
    private static final Object POLL_LOCK = new Object();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "onCreate-------------- ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(subscription);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "onStartCommand-------------- ");

        /** 查询比赛的周期 1分钟*/
        unSubscribe(subscription);

        // The old timer is dropped first so that repeated starts don't stack several one-minute
        // polls; interval first emits after one full minute, so the first poll comes a minute
        // after start.
        subscription = Observable.interval(1, TimeUnit.MINUTES).subscribe(aLong -> {
            submatch();
        });
        return super.onStartCommand(intent, flags, startId);
    }



    @SuppressLint("WrongConstant")
    public void submatch(){
        // Each tick starts a new thread. Polls run one at a time, because they work on the same
        // shared subscription list.
        new Thread(()->{
            synchronized (POLL_LOCK) {
            LogUtils.i(TAG,"sublist-size------------- "+DataFactory.mSubscribeMatchIdList.size());
            // size() is read again on each pass because entries are removed while looping.
            for(int i=0;i<DataFactory.mSubscribeMatchIdList.size();i++){
                // The first ten characters of kickoff are compared as a yyyy-MM-dd date, so only
                // matches on or before today are queried.
                Matches matches = DataFactory.mSubscribeMatchIdList.get(i);
                LogUtils.i(TAG,"match old "+matches);
                //如果是明天的比赛 不查询

                if(isNextDay(matches.getKickoff().substring(0,10))){
                    LogUtils.i(TAG,"match old 比赛的日期超过当天，不做查询 ");
                    continue;
                }

                // Fresh data from the server; a null reply is treated as a server error and leaves
                // the local entry unchanged.
                Matches matchInfo = ViewModel.getMatchInfo(matches.getSport_id(),matches.getMatch_id());

                LogUtils.i(TAG,"match new "+matchInfo);
                if(matchInfo!=null){
                    matchInfo.setSport_id(matches.getSport_id());
                    // A reply with no first team is taken to mean the match is finished.
                    if(matchInfo.getTeam1()==null){
                        LogUtils.i(TAG,"订阅的比赛已经结束，删除数据 "+matchInfo);
                        Dao_SubMatch.getInstance(SubscribeMatchServier.this).delete(matches.getMatch_id());
                        DataFactory.mSubscribeMatchIdList.remove(i);
                        // After remove(i) the next entry shifts into slot i, and stepping i back
                        // lets the loop's i++ visit it instead of skipping it. For example,
                        // removing index 2 from five entries moves the old index 3 to slot 2, and
                        // i returns to 2.
                        i--;
                        continue;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("team1",matchInfo.getTeam1().getName());
                    map.put("team2",matchInfo.getTeam2().getName());
                    map.put("current_minute",matchInfo.getCurrent_minute()+"");
                    map.put("score1",matchInfo.getScore1()+"");
                    map.put("score2",matchInfo.getScore2()+"");

                    // Only a rise in either score counts as a change; an unchanged or lower score
                    // goes on to the end-of-match check.
                    if(matchInfo.getScore1()>matches.getScore1()||matchInfo.getScore2()>matches.getScore2()){
                        //比分变动了
                            LogUtils.i(TAG,"----------比分变动了---------");
                            matches.setCurrent_minute(matchInfo.getCurrent_minute());
                            matches.setScore1(matchInfo.getScore1());
                            matches.setScore2(matchInfo.getScore2());
                        // 修改数据库
                            Dao_SubMatch.getInstance(SubscribeMatchServier.this).delete(matches.getMatch_id());
                            // Delete followed by add replaces the stored row with the updated
                            // minute and scores.
                            Dao_SubMatch.getInstance(SubscribeMatchServier.this).add(matches);
                            // The database is already updated before this check, so a skipped
                            // broadcast still keeps the stored score current.
                            if(matches.getSport_id()==1) {
                                if (isNotifyOnce) {
                                    isNotifyOnce = false;
                                    continue;
                                }
                                isNotifyOnce = true;
                            }
                            LogUtils.i(TAG,"---------发送广播通知");
                            // isShowFirst is "0" when score1 is -1, the value the display code
                            // treats as no score yet, and "1" otherwise.
                            map.put("isShowFirst",matches.getScore1()==-1?"0":"1");
                            Intent intent = new Intent("com.match.preview");
                            intent.putExtra("match",map);
                            // 0x01000000：广播同时发送给后台接收者
                            intent.addFlags(16777216);
                            sendBroadcast(intent);
                    }else if(matchInfo.getCurrent_minute()==0&&matchInfo.getStatus()==0&&matchInfo.getScore1()>-1){
                        //比赛结束
                            LogUtils.i(TAG,"---------比赛结束，删除订阅");
                            // Reached when the score did not rise and the reply has minute 0,
                            // status 0 and a score1 of at least 0, the same state DataBindUtils
                            // shows as ended.
                            Dao_SubMatch.getInstance(SubscribeMatchServier.this).delete(matches.getMatch_id());
                            DataFactory.mSubscribeMatchIdList.remove(i);
                            i--;
                    }


                }else{
                    LogUtils.i(TAG,"matches new == null 服务器异常，不做本地处理 ");
                }
            }
            }
        }).start();
    }

    private void unSubscribe(Subscription subscription) {
        // Null and already unsubscribed timers are skipped, so this can run before any timer
        // exists.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 判断比赛日期是否晚于当天。
     * @param kickoff
     * @return
     */
    private boolean isNextDay(String kickoff) {
        //获取当前系统时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String date = df.format(new Date());// new Date()为获取当前系统时间
        // Plain string comparison works because both strings are zero-padded yyyy-MM-dd, whose
        // text order matches date order; a later date gives a positive result.
        return kickoff.compareTo(date)>0;
    }



}
