/*
 * Keeps one app-wide progress dialog in static fields, so any screen can show, update or hide it
 * without holding a reference. show builds a fresh dialog, dismissing any visible one first, and
 * caches its message view and progress bar. setMessage records the text and pushes text and
 * progress into those cached views only while the dialog is showing; dismiss hides it. The last
 * message survives between calls, so show(Context) redisplays it.
 */
package com.zaltatro.efile.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

public class MyLoadingDialog {
	private static final String TAG="MyLoadingDialog";
	private static CustomPregressDialog dialog;
	private static ProgressBar mProgressBar;
	private static TextView messageTv;
	private static String message;
	
	public static void dismiss() {
		LogsOut.v(TAG,"隐藏转圈=--------- ");
		if (null != dialog && dialog.isShowing()) {
			LogsOut.v(TAG,"隐藏转圈= "+getMessage());
			try {
				dialog.dismiss();
				dialog.cancel();
			}catch(Exception e) {
				e.printStackTrace();
			}
			
		}
	} 
	public static String getMessage() {
		return message;
	}
	public static void setMessage(int progress, String message) {
		LogsOut.v(TAG,"刷新转圈=--------- ");
		// The text is stored even when nothing is showing, so a later show(Context) picks it up.
		MyLoadingDialog.message=message;
		if (null != dialog && dialog.isShowing()) {
			if(messageTv!=null) {
				LogsOut.v(TAG,"progress="+progress+";message="+message);
				mProgressBar.setProgress(progress);
				messageTv.setText(message);
			}
			
		}
	}
	
	
	
	
	/**
	 * 动画转圈
	 * 
	 * @param mContext
	 */
	public static void show(Context mContext) {
		LogsOut.v(TAG,"显示转圈1=--------- ");
		show(mContext,MyLoadingDialog.getMessage());
	}
	
	/**
	 * 动画转圈
	 * 
	 * @param mContext
	 * @param message
	 */
	public static void show(Context mContext,String message) {
		LogsOut.v(TAG,"显示转圈=--------- ");
		if (null != dialog && dialog.isShowing()) {
			LogsOut.v(TAG,"dialog.dismissed"+getMessage());
			try {
				dialog.dismiss();
			}catch(Exception e) {
				e.printStackTrace();
			}
			dialog=null;
		}
		dialog = new CustomPregressDialog(mContext, R.layout.layout_progressdialog,R.style.Theme_dialog,0, 0);
		messageTv=(TextView) dialog.findViewById(R.id.message);
		mProgressBar=(ProgressBar) dialog.findViewById(R.id.progressbarload_image);
		// Each new dialog starts its bar at zero; a null message leaves the layout's own text in
		// place.
		mProgressBar.setProgress(0);
		if(message!=null ) {
			messageTv.setText(message);
		}
		
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.6f;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
		// 用于处理返回键事件
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog,
					int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					LogsOut.v(TAG,"dialog->KEYCODE_BACK");
					dialog.dismiss();
				}
				// Returning true consumes every key, not only Back, so the dialog swallows
				// navigation and other keys while shown.
				return true;
			}
		});
		dialog.setCancelable(false);
		// The cast assumes the context is an Activity; showing on a finishing Activity is skipped
		// because its window is going away.
		if (null != mContext && null != dialog && !dialog.isShowing()&& !((Activity) mContext).isFinishing()) {
			try {
				LogsOut.v(TAG,"dialog.isShowing"+getMessage());
				dialog.show();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
