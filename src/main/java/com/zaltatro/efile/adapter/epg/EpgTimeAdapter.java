/*
 * Feeds a ListView of EPG program rows, each showing a start-stop time, a title and two icons.
 * getView reuses rows through a ViewHolder kept in the view tag, formats the time from the raw
 * start and stop strings, then colours the text by clickedPosition. Icon state comes from
 * isShowPlayback, which checks SeparateProduct.isPlayBackByTime and delivers codes 1, 2 or 3 on
 * the main thread, where each code changes the icons. setClickedPosition and setPlayingPosition
 * store a row index and call notifyDataSetChanged, so the visible rows are rebuilt with the new
 * highlight or playing marker.
 */
package com.zaltatro.efile.adapter.epg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SeparateProduct;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EpgTimeAdapter extends BaseAdapter {

    private static final String TAG = "MyOK_ListViewAdapter:wqm";
    private Context mContext;
    private List<EpgProgram> mList;
    /**
     * -1 means no row, since ListView positions start at 0; getView compares it with each position
     * to pick the text colour.
     */
    private int clickedPosition = -1;
    /**
     * Row whose playing icon is shown, -1 for none; it is only checked when code 1 arrives for a
     * row.
     */
    private int playingPosition = -1;
    private int mSelectedPosition;
    private int selectedPos = 0;
    /**
     * Set once in the constructor; when false, code 1 is never emitted, so the playback drawable
     * is never applied.
     */
    private boolean isShowPlayback;


    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    ListView中的数据列表
     */
    public EpgTimeAdapter(Context context, List<EpgProgram> list,boolean isShowPlayback) {
        this.mContext = context;
        this.mList = list;
        this.isShowPlayback = isShowPlayback;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        // With no list this returns the position itself as an Integer, not an EpgProgram.
        return mList != null ? mList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the parent's layout params are not applied to the
            // row's root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.epgtime_items, null);
            holder.epgtime_icon = convertView.findViewById(R.id.epgtime_icon);
            holder.epgtime_icon_earlier = convertView.findViewById(R.id.epgtime_icon_earlier);
            holder.epgtime_time = convertView.findViewById(R.id.epgtime_time);
            holder.epgtime_name = convertView.findViewById(R.id.epgtime_title);

            // Keeps the holder on the view so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Positions past the list end skip this block and keep whatever text the recycled row had.
        if (mList != null && mList.size() > position) {
            EpgProgram record = mList.get(position);
            String startOrg = record.getStartOrg();
            String stopOrg = record.getStopOrg();

            String displayEPGTime = null;
            if (startOrg != null && startOrg.length() > 11) {
                // Needs at least 12 characters; characters 8-9 and 10-11 are joined by a colon, so
                // a value whose characters 8 to 11 are 2030 shows 20:30.
                displayEPGTime = startOrg.substring(8, 10) + ":" + startOrg.substring(10, 12);
            }
            if (stopOrg != null && stopOrg.length() > 11) {
                // Appends the stop time the same way, giving for example 20:30-21:00.
                displayEPGTime += "-"+stopOrg.substring(8, 10) + ":" + stopOrg.substring(10, 12);
            }
            // The icons are set through the asynchronous helper, so they change after getView
            // returns, while the text below is set at once.
            isShowPlayback(holder,startOrg,position,record);
            holder.epgtime_time.setText(displayEPGTime);
            holder.epgtime_name.setText(record.getTitle());
        }

        // 根据上下焦点改变的Position改变ListView的颜色
        if (clickedPosition == position) {
            holder.epgtime_time.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            holder.epgtime_name.setTextColor(mContext.getResources().getColor(R.color.myYellow));
        } else {
            holder.epgtime_time.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            holder.epgtime_name.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
        }

        return convertView;
    }


    /**
     * Picks the row's icons: playable by time with playback shown emits 1; playable with playback
     * hidden emits 3; not playable emits 2 then 3. With no subscribeOn, the check runs on the
     * thread that calls getView, and the last observeOn delivers each code on the Android main
     * thread once getView has returned.
     */
    private void isShowPlayback(ViewHolder holder, String start, int position, EpgProgram epgProgram) {

        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int i = 0;
                boolean playBackByTime = SeparateProduct.isPlayBackByTime(start);
                if (playBackByTime && isShowPlayback) {
                    i = 1;
                } else {
                    // 不可回看时先发出2，随后总是发出3隐藏播放图标
                    if (!playBackByTime) {
                        subscriber.onNext(2);
                    }
                    i = 3;
                }
                subscriber.onNext(i);
                subscriber.onCompleted();
            }
        })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors thrown by the playback check end here with no action, so the row's
                    // icons stay as they were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer i) {

                        if (i == 1) {
                            holder.epgtime_icon_earlier.setImageResource(R.drawable.ollist_playback);
                            // Only the row at playingPosition shows the playing icon; every other
                            // playable row hides it.
                            if(playingPosition==position)
                                holder.epgtime_icon.setVisibility(View.VISIBLE);
                            else
                                holder.epgtime_icon.setVisibility(View.GONE);
                        } else if (i == 2) {
                            // A row that is not playable shows a timer icon, the checked one when
                            // the program is subscribed.
                            holder.epgtime_icon_earlier.setImageResource(epgProgram.getIsSubscribe() ?  R.drawable.ic_timer_checked : R.drawable.ic_timer_normal);
                        } else if (i == 3) {
                            holder.epgtime_icon.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v( TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        // Redraws the list so the previously clicked row and the new one swap colours.
        notifyDataSetChanged();
    }

    public void setPlayingPosition(int playingPosition) {
        LogsOut.v( TAG, "setPlayingPosition()->playingPosition=" + playingPosition);
        this.playingPosition = playingPosition;
        notifyDataSetChanged();
    }

    /**
     * 组建item中的控件
     *
     */
    class ViewHolder {
        ImageView epgtime_icon;
        ImageView epgtime_icon_earlier;
        TextView epgtime_time;
        TextView epgtime_name;
    }

}
