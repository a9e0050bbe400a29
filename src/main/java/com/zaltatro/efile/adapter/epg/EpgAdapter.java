/*
 * Lists programme-guide entries as rows showing an HH:mm time span, a title and a playback icon.
 * getView binds each row, then starts an Rx chain that checks whether the programme's start time
 * allows playback and, if so, swaps the icon once the result reaches the main thread. The clicked
 * position is drawn in yellow, and both position setters rebind the whole list.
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

public class EpgAdapter extends BaseAdapter
{
	private static final String TAG = "EpgAdapter:wqm";
	private Context mContext;
	private List<EpgProgram> mList;
	private boolean isShowPlayback;
	/**
	 * -1 means no row is highlighted; set through setClickedPosition.
	 */
	private int clickedPosition = -1;
	private int playingPosition = -1;

	private int selectedPos = 0;
	private int mSelectedPosition;

	public EpgAdapter(Context context, List<EpgProgram> list, boolean isShowPlayback)
	{
		mContext = context;
		mList = list;
		this.isShowPlayback = isShowPlayback;
	}

	@Override
	public int getCount()
	{
		return (mList != null) ? mList.size() : 0;
	}

	public int getClickedPosition()
	{
		return clickedPosition;
	}

	@Override
	public Object getItem(int position)
	{
		return (mList != null) ? mList.get(position) : position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public List<EpgProgram> getList()
	{
		return mList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.epg_list_time_item, null);
			viewHolder.epgtime_icon_earlier = convertView.findViewById(R.id.epgtime_icon_earlier);
			viewHolder.epgtime_time = convertView.findViewById(R.id.epgtime_time);
			viewHolder.epgtime_name = convertView.findViewById(R.id.epgtime_title);
			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (mList != null && mList.size() > position)
		{
			EpgProgram epgProgram = mList.get(position);
			String startTime = epgProgram.getStartOrg();
			String stopTime = epgProgram.getStopOrg();
			String timeStr = null;
			// Characters 8 to 11 of each time string are read as hours and minutes, so a value
			// whose characters 8 to 11 are 1230 gives 12:30.
			if (startTime != null && startTime.length() > 11)
			{
				timeStr = startTime.substring(8, 10) + ":" + startTime.substring(10, 12);
			}
			if (stopTime != null && stopTime.length() > 11)
			{
				// The stop string is overwritten with its HH:mm form before being appended after a
				// dash.
				stopTime =  stopTime.substring(8, 10) + ":" + stopTime.substring(10, 12);
				timeStr = timeStr + "-" + stopTime;
			}

			// The playback icon is reset to the layout's image first, and the row is tagged with its
			// programme so a late result for an earlier programme is ignored.
			viewHolder.epgtime_icon_earlier.setImageResource(R.drawable.set_default);
			viewHolder.epgtime_icon_earlier.setTag(epgProgram);
			isShowPlayback(viewHolder, startTime, position, epgProgram);


			viewHolder.epgtime_time.setText(timeStr);
			viewHolder.epgtime_name.setText(epgProgram.getTitle());
		}

		// Colour is set on both branches because a recycled row would otherwise keep the colour of
		// its previous position.
		if(clickedPosition == position) {
			viewHolder.epgtime_time.setTextColor(mContext.getResources().getColor(R.color.myYellow));
			viewHolder.epgtime_name.setTextColor(mContext.getResources().getColor(R.color.myYellow));
		} else {
			viewHolder.epgtime_time.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
			viewHolder.epgtime_name.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
		}

		return convertView;
	}

	private void isShowPlayback(ViewHolder viewHolder, String startTime, int position, EpgProgram epgProgram) {

		// No subscribeOn is set, so the check runs during subscribe on the thread calling getView.
		// Only delivery is moved, ending on the main thread, so onNext runs after getView has
		// returned. A value is emitted only when SeparateProduct.isPlayBackByTime accepts the
		// start time and the adapter was built with playback shown; otherwise the chain completes
		// empty and the default icon stays.
		Observable.create(new Observable.OnSubscribe<Integer>() {
			@Override
			public void call(Subscriber<? super Integer> subscriber) {
				if(SeparateProduct.isPlayBackByTime(startTime)&& isShowPlayback){//回播
					subscriber.onNext(1);
				}
				subscriber.onCompleted();
			}
		}).observeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Integer>() {
					@Override
					public void onCompleted() {

					}

					// An error from the check is dropped, leaving the default icon in place.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Integer status) {
						if(status==1 && viewHolder.epgtime_icon_earlier.getTag() == epgProgram){
							// The captured holder may belong to a different row by the time this
							// runs, so the icon is set only if it still shows this programme.
							viewHolder.epgtime_icon_earlier.setImageResource(R.drawable.ollist_playback);
						}
					}
				});

	}

	/**
	 * Rebinds every row so the previous highlight is cleared and the new one drawn.
	 */
	public void setClickedPosition(int clickedPosition)
	{
		LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
		this.clickedPosition = clickedPosition;
		notifyDataSetChanged();
	}

	/**
	 * Stores the position and rebinds the whole list.
	 */
	public void setPlayingPosition(int position)
	{
		LogsOut.v(TAG, "setPlayingPosition()->playingPosition=" + position);
		this.playingPosition = position;
		notifyDataSetChanged();
	}

	class ViewHolder
	{
		ImageView epgtime_icon;
		ImageView epgtime_icon_earlier;
		TextView epgtime_time;
		TextView epgtime_name;
	}
}
