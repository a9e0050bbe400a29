/*
 * Schedules reminders for the subscribed programme entries kept in the database, one at a time.
 * Each start sorts the stored entries by time, deletes the ones already past, and sets a single
 * RxJava timer for the next one due. When that timer fires, sendMessage opens the reminder screen,
 * deletes the entry and starts this service again, and that new start schedules the following
 * entry. The field subscription holds the one pending timer, and lastFiredStart remembers the
 * start time just shown so that entries sharing it still fire.
 */
package com.zaltatro.efile.activitys.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaltatro.efile.activitys.AppointmentActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SortUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class AppointmentService extends Service {
    private static final String TAG = "AppointmentService:wqm";

    /**
     * Only the most recently set timer is kept here; onStartCommand and onDestroy cancel it before
     * anything replaces it.
     */
    private Subscription subscription;

    /**
     * Start time, in the same seconds unit as EpgData.getStart, of the entry last shown; -1 until
     * the first one fires. It is volatile because the RxJava 1 timer calls sendMessage on its
     * computation thread, not the main thread.
     */
    private volatile long lastFiredStart = -1;

    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(subscription);
        LogsOut.v(TAG, "onDestroy");
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand");
        //先反订阅
        unSubscribe(subscription);
        //设置订阅
        setSubscribe();
        // The service is not restarted after the process is killed, so any pending timer is lost
        // until something starts the service again.
        return START_NOT_STICKY;
    }

    public void setSubscribe() {
        LogsOut.v(TAG, "setSubscribe：");
        // The loop stops at the first entry that gets a timer, so at most one timer exists per
        // call. An exception on one entry is logged and the loop moves on to the next entry.
        List<EpgData> allSubList = DB_DAO.getInstance(this).getAllSubList();
        if (!ListUtil.isEmpty(allSubList)) {
            SortUtils.sortEpgTimeList(allSubList);
            for (int i = 0; i < allSubList.size(); i++) {
                try {
                    final EpgData epgData = allSubList.get(i);
                    // getStart is in seconds and is scaled to milliseconds. For example, a start
                    // of 990 s with the clock at 1,000,000 ms gives a delay of -10,000 ms, so the
                    // entry is deleted unless it matches lastFiredStart.
                    long delay = epgData.getStart() * 1000L - System.currentTimeMillis();
                    // The list is sorted by time, so the first entry still in the future (or sharing
                    // the start time of the one just shown) is the next one due; other past entries
                    // before it are deleted as they are passed.
                    if (delay >= 0 || epgData.getStart() == lastFiredStart) {
                        // A matching entry that is already past gets a delay of 0 and fires at
                        // once, rather than a negative delay.
                        delay = Math.max(delay, 0);
                        final Intent eventIntent = new Intent("com.zaltatro.Appointment");
                        eventIntent.putExtra("EpgSubscribeBean", epgData);
                        subscription = Observable.timer(delay, TimeUnit.MILLISECONDS)
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        sendMessage(eventIntent, epgData);
                                    }
                                });

                        break;
                    } else {
                        DB_DAO.getInstance(this).deleteSubtime(epgData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e(TAG, "onStartCommand-" + e.getMessage());
                }

            }
        }
    }

    //打开预约提醒界面
    private void sendMessage(Intent intent, EpgData epgData) {
        LogsOut.v(TAG, "sendMessage：");
        // This is set before the restart below, so the next setSubscribe still fires an entry with
        // the same start time even though its start is now in the past.
        lastFiredStart = epgData.getStart();
        Intent sub_intent = new Intent(this,AppointmentActivity.class);
        sub_intent.putExtra("EpgSubscribeBean",epgData);
        sub_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(sub_intent);
        //先更新数据库
        DB_DAO.getInstance(this).deleteSubtime(epgData);
        //继续发送下一个预约消息
        Intent appointmentintent = new Intent(this, AppointmentService.class);
        startService(appointmentintent);
    }

    //反订阅
    private void unSubscribe(Subscription mSubscription) {
        //取消订阅
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
