/*
 * Lists guide dates as rows showing a MM-DD label and a localised weekday, with the clicked row
 * drawn in yellow. getView takes month and day from characters 4 to 7 of each date string. It
 * places them in the current year to find the weekday and maps the English three-letter
 * abbreviation to a string resource through setWeeKDaytoPT.
 */
package com.zaltatro.efile.adapter.epg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgDate;
import com.zaltatro.efile.utils.LogsOut;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EpgDateAdapter extends BaseAdapter {
	private static final String TAG = "Live_channels_category_Adapter:wqm";
	private Context mContext;
    private List<EpgDate> list;
	private int clickedPosition = -1;

	public EpgDateAdapter(Context mContext, List<EpgDate> list){
		this.list = list;
		this.mContext = mContext;
	}

	public int getClickedPosition(){
		return clickedPosition;
	}
	@Override
	public int getCount() {
		return (list == null)?0:list.size();
	}

	@Override
	public Object getItem(int position) {
		return (list == null)?null:list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogsOut.v(TAG, "getView()->position="+position);
		// A fresh holder is built on each call but replaced by the stored tag whenever a recycled
		// view is supplied.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.live_channels_epgdate_list_item, null);
			holder.mRela= convertView.findViewById(R.id.epgdate_parent);
			holder.mTextView_title = convertView.findViewById(R.id.tv_epgdate);
			holder.mTextView_week = convertView.findViewById(R.id.tv_epg_week);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getView is only reached for positions below getCount, which is 0 for a null list, so the
		// list is non-null here.
		String dateStr = list.get(position).getEpgDate();
		String month_day = "";
		// Strings of 7 characters or fewer leave the title empty and the weekday text untouched,
		// so a recycled row keeps its previous weekday.
		if(dateStr != null && dateStr.length()>7){
			month_day = dateStr.substring(4,6) + "-" + dateStr.substring(6,8);
			Calendar c = Calendar.getInstance();
			Date d_now = new Date();

			// The current year is kept, so the weekday is computed as if the date fell in this
			// year. For example, characters 4 to 7 of 0315 give month 3 and day 15, and MONTH is
			// set to 2 because Calendar months are zero-based.
			c.setTime(d_now);
			int month = Integer.parseInt(dateStr.substring(4,6));
			int day = Integer.parseInt(dateStr.substring(6,8));
			c.set(Calendar.MONTH, month - 1);
			c.set(Calendar.DAY_OF_MONTH, day);
			// Date.toString starts with the English weekday abbreviation and a space, so
			// substring(0, 4) gives text such as "MON ", which setWeeKDaytoPT trims.
			holder.mTextView_week.setText(setWeeKDaytoPT(c.getTime().toString().substring(0,4).toUpperCase(Locale.US)));
		}
		holder.mTextView_title.setText(month_day);



		// Colour is set on both branches so a recycled row drops the highlight of its previous
		// position.
		if(clickedPosition == position) {
			holder.mTextView_title.setTextColor(mContext.getResources().getColor(R.color.myYellow));
			holder.mTextView_week.setTextColor(mContext.getResources().getColor(R.color.myYellow));
		} else {
			holder.mTextView_title.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
			holder.mTextView_week.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
		}

		return convertView;
	}

	public void setClickedPosition(int clickedPosition){
		this.clickedPosition = clickedPosition;
		notifyDataSetChanged();
	}

	/**
	 * Trims the input before matching, so "MON " matches MON; any other text falls through and is
	 * returned trimmed but otherwise unchanged.
	 */
	public String setWeeKDaytoPT(String week){
		switch (week.trim()){
			case "MON":
				return mContext.getResources().getString(R.string.MON);
			case "TUE":
				// TUE returns the TUE string resource.
				return mContext.getResources().getString(R.string.TUE);
			case "WED":
				return mContext.getResources().getString(R.string.WED);
			case "THU":
				return mContext.getResources().getString(R.string.THU);
			case "FRI":
				return mContext.getResources().getString(R.string.FRI);
			case "SAT":
				return mContext.getResources().getString(R.string.SAT);
			case "SUN":
				return mContext.getResources().getString(R.string.SUN);
			default:
				break;
		}
		return week.trim();
	}

	class ViewHolder {
		public TextView mTextView_title = null;
		public TextView mTextView_week = null;
		public RelativeLayout mRela = null;
	}

}
