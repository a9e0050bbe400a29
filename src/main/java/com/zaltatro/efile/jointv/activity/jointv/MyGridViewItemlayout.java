/*
 * Grid item layout that enlarges itself when it gains focus, animating to 1.1 times its size over
 * 200 ms, and shrinks back to normal size when focus leaves. Moving the item to the front lets the
 * enlarged item draw over its neighbours instead of under them.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

public class MyGridViewItemlayout extends LinearLayout {
	private LinearLayout rel;
	private Context mContext;
	
	public MyGridViewItemlayout(Context context) {
		super(context);
		mContext = context;
	}
	
	public MyGridViewItemlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		
		rel = this;
		
		Log.i("hyt", "00000");
		//当焦点进来进行缩放
		if(gainFocus){
			Log.i("hyt", "111");
			// Raises this view's drawing order among its siblings so the scaled-up item isn't
			// covered by adjacent items.
			bringToFront();
			ViewCompat.animate(this).setDuration(200).scaleX(1.1f).scaleY(1.1f).start();
		}else{
			Log.i("hyt", "2222");
			// Restores the normal scale over the same 200 ms when focus is lost.
			ViewCompat.animate(this).setDuration(200).scaleX(1f).scaleY(1f).start();
		}
		
	}
	
}
