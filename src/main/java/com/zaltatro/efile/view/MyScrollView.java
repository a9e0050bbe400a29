/*
 * ScrollView that never intercepts touches: onInterceptTouchEvent returns false, so each gesture
 * goes to the touched child first and the view scrolls only from events no child consumes.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	private static final String TAG = "MyScrollView";
	private Context mContext;
	public MyScrollView(Context context) {
		super(context);
        
	}
	
    public MyScrollView(Context context, AttributeSet attrs) {
    	super(context, attrs);
     	this.mContext=context;
         
    }
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return false;
	}
}
