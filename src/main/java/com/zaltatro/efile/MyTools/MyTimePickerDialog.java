/*
 * A dialog for picking a time: it inflates a layout holding a TimePicker and a list of EPG dates,
 * shows them in an AlertDialog, and reports OK or Cancel to the hosting Context through
 * TimePickerDialogInterface. showTimePickerDialog builds the content view, creates the builder,
 * then hands both to initDialog. On OK the picker values are copied into fields, and the caller
 * reads them back through the getters after positiveListener fires.
 */
package com.zaltatro.efile.MyTools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.epg.EpgDateAdapter;
import com.zaltatro.efile.data.epgXmlData.EpgDate;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyTimePickerDialog {
	
	/**
	 * Callback contract the hosting Context must implement; positiveListener receives the object
	 * given to the constructor.
	 */
	public interface TimePickerDialogInterface{
		
		public void positiveListener(Object obj, long milliseconds);
		
		public void negativeListener();
		
	}
	
	private final static String TAG = "initTimePicker==";
	
	private TimePickerDialogInterface timePickerDialogInterface;
	
	private Object object;	//Dialog在外部调用传递的参数

	private TimePicker mTimePicker;
	
	private OkListEpgDateListView mDialog_EpgDate_list_listview;//自定义控件EpgDate类日期列表
	
	private List<EpgDate> mDialog_CurrEpgDateList; //epg日期数据拆分后的列表 
	
	private DatePicker mDatePicker;
	
	private AlertDialog.Builder mAlertDialog;
	
	private Context mContext;
	
	// 0 = time only, 1 = date only, 2 = date and time
	private int mTag = 0;
	private int mHour;
	private int mMinute;
	
	private int mYear;
	private int mMonth;
	private int mDay;
	
	public MyTimePickerDialog(Context context ,Object obj) {
		this.mContext = context;
		// The Context must implement TimePickerDialogInterface, otherwise this cast throws
		// ClassCastException at construction.
		this.timePickerDialogInterface = (TimePickerDialogInterface) context;
		this.object = obj;
	}
	
	public void showTimePickerDialog(){	
		
		mTag = 0;
		View contentView = initTimePicker();
		// The builder is kept in a field because initDialog adds buttons and the view to it before
		// creating the dialog.
		mAlertDialog = new AlertDialog.Builder(mContext);
		mAlertDialog.setTitle(mContext.getString(R.string.settings_function_setTimer));
		initDialog(contentView);
	}
	
	/**
	 * Depth-first search through nested LinearLayouts. As soon as a nested group yields any
	 * NumberPicker, that group's list is returned on its own, and pickers already found at this
	 * level are dropped.
	 */
	private List<NumberPicker> findNumberPicker(ViewGroup viewGroup){
		
	    List<NumberPicker> npList = new ArrayList<NumberPicker>();	    
	    View child = null;	    
	    if(null != viewGroup){
	        for(int i = 0; i < viewGroup.getChildCount(); i++){
	            child = viewGroup.getChildAt(i);
	            if(child instanceof NumberPicker){
	                npList.add((NumberPicker)child);
	            }
	            else if(child instanceof LinearLayout){
	                List<NumberPicker> result = findNumberPicker((ViewGroup)child);
	                if(result.size()>0){
	                    return result;
	                }
	            }
	        }
	    }	    
	    return npList;
	}
	
	private void resizePikcer(FrameLayout frameLayout){

	        List<NumberPicker> npList = findNumberPicker(frameLayout);

	        for(NumberPicker np:npList){
	            resizeNumberPicker(np);
	        }
	    }
	
	/**
	 * Resizes a NumberPicker.
	 *
	 * @param np NumberPicker instance.
	 */
	private void resizeNumberPicker(NumberPicker np){
	    // Width is 120 pixels with 10-pixel side margins, so each picker takes 140 pixels of row
	    // width.
	    LinearLayout.LayoutParams paramsNp = new LinearLayout.LayoutParams(120,ViewGroup.LayoutParams.WRAP_CONTENT);
	    paramsNp.setMargins(10, 0, 10, 0);
	    np.setLayoutParams(paramsNp);
	}
	
	private View initTimePicker(){
		
		final View contentView = LayoutInflater.from(mContext).inflate(R.layout.timerpicker_layout, null);
		mTimePicker = (TimePicker) contentView.findViewById(R.id.timePicker);
		
		Resources systemResources = Resources.getSystem();
        // Looks up the platform's internal "hour" and "minute" view ids, so this relies on the
        // system TimePicker layout using those ids.
        int hourId = systemResources.getIdentifier("hour", "id", "android");
        int minuteId = systemResources.getIdentifier("minute", "id", "android");
		NumberPicker hourPicker = (NumberPicker) mTimePicker.findViewById(hourId);
		NumberPicker minutePicker = (NumberPicker) mTimePicker.findViewById(minuteId);
		hourPicker.setBackgroundResource(R.drawable.typelistselector);
		minutePicker.setBackgroundResource(R.drawable.typelistselector);

		//选中epg日期列表
		mDialog_EpgDate_list_listview = (OkListEpgDateListView) contentView.findViewById(R.id.epgdate_list_listview);
		mDialog_CurrEpgDateList = SeparateProduct.getEpgDateList();
		LogsOut.v(TAG,"epg日期数据拆分前 getView()->mDialog_CurrEpgDateList="+mDialog_CurrEpgDateList.size()+mDialog_CurrEpgDateList.toString());
		EpgDateAdapter mEpgDateAdapter = new EpgDateAdapter(mContext,mDialog_CurrEpgDateList);
		mDialog_EpgDate_list_listview.setAdapter(mEpgDateAdapter);
		
		// characters 8-9 hold the hour and 10-11 the minute
		String now = SeparateProduct.formatDst(new Date(), "GMT-"+3);
		// The length check keeps the substring calls in bounds; shorter or null strings leave the
		// picker at its default time. For example, "07" at 8-9 and "45" at 10-11 preset 07:45.
		if(now!=null && now.length()>13){
			mTimePicker.setCurrentHour(Integer.parseInt(now.substring(8, 10)));
			mTimePicker.setCurrentMinute(Integer.parseInt(now.substring(10, 12)));
		}
		
		
		mTimePicker.setIs24HourView(true);
		// Runs after the 24-hour switch, so the resize applies to the picker columns as they are
		// shown.
		resizePikcer(mTimePicker);

		return contentView;
	}

	
	private void initDialog(View contentView){
		
		mAlertDialog.setPositiveButton(mContext.getString(R.string.dialog_ok_str), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
					
				// The dialog is dismissed first, then the picker values are copied into fields
				// before the callback, so getHour and getMinute are current when positiveListener
				// runs.
				dialog.dismiss();
				if(mTag==1){
					getDatePickerValue();
				}else if(mTag==2){
					getDatePickerValue();
					getTimePickerValue();
				}else if(mTag==0){
					getTimePickerValue();
				}	

				// The milliseconds argument is always 0 here; receivers must use the getters for
				// the chosen values.
				timePickerDialogInterface.positiveListener(object,0);
			}
		});
		
		mAlertDialog.setNegativeButton(mContext.getString(R.string.dialog_cancel_str), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				timePickerDialogInterface.negativeListener();
				dialog.dismiss();
			}
		});
		
		mAlertDialog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {;
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				LogsOut.v(TAG, "onItemSelected="+view.getId());	
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});		
		
		mAlertDialog.setView(contentView);
		Dialog dialog = mAlertDialog.create();
		dialog.show();
		// The buttons are looked up only after show(), since AlertDialog builds its button views
		// when it is shown.
		Button ok_btn = (Button)dialog.findViewById(android.R.id.button1);
		Button cancel_btn = (Button)dialog.findViewById(android.R.id.button2);
		ok_btn.setBackgroundResource(R.drawable.typelistselector);
		cancel_btn.setBackgroundResource(R.drawable.typelistselector);
		ok_btn.setTextColor(mContext.getResources().getColorStateList(R.drawable.deleteall_btn_selector));
		cancel_btn.setTextColor(mContext.getResources().getColorStateList(R.drawable.deleteall_btn_selector));
	}
	
	private void getDatePickerValue(){
		mYear = mDatePicker.getYear();
		mMonth = mDatePicker.getMonth();
		mDay = mDatePicker.getDayOfMonth();
	}
	
	private void getTimePickerValue(){
		mHour = mTimePicker.getCurrentHour();
		mMinute = mTimePicker.getCurrentMinute();
	}

	public int getYear() {
		return mYear;
	}

	public int getMonth() {
		// DatePicker months are zero-based, so a stored 2 (March) is returned as 3.
		return mMonth+1;
	}

	public int getDay() {
		return mDay;
	}
	
	public int getHour() {
		return mHour;
	}

	public int getMinute() {
		return mMinute;
	}

	public List<EpgDate> getmDialog_CurrEpgDateList() {
		return mDialog_CurrEpgDateList;
	}

	public OkListEpgDateListView getmDialog_EpgDate_list_listview() {
		return mDialog_EpgDate_list_listview;
	}

	

	

}
