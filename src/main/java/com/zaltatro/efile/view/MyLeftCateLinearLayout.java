/*
 * Row layout that highlights itself while focused: on gaining focus the first child, which must be
 * a TextView, turns bold and the second child is shown; on losing focus both revert.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyLeftCateLinearLayout extends LinearLayout {

	public MyLeftCateLinearLayout(Context context) {
		super(context);
	}
	public MyLeftCateLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus) {
			
			((TextView) getChildAt(0)).setTypeface(null,Typeface.BOLD);
			getChildAt(1).setVisibility(View.VISIBLE);
		} else {// 失去焦点
			((TextView) getChildAt(0)).setTypeface(null,Typeface.NORMAL);
			// INVISIBLE rather than GONE keeps the second child's space, so the row does not
			// change size or shift when focus moves away.
			getChildAt(1).setVisibility(View.INVISIBLE);
			
		}
	}
}
