/*
 * A process-wide singleton that runs a MyTaskUP fetch for a URL and relays the string result to
 * one registered listener through a Handler. The usual order is getInstance, then setListener,
 * then getNetworkDatas. The task's completion callback posts a message with what 0, and
 * handleMessage passes its payload on. cancleTask cancels only the task started most recently.
 */
package com.zaltatro.efile.utils.taskUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class Pull_Home_UP_Url_Results {

	private static Pull_Home_UP_Url_Results sInstance;
	private MyTaskUP myTask;
	private OngetDatasListener mListener;

	public interface OngetDatasListener {
		void onRecommend(String fileParse);
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					if (mListener != null) {
						String result = (String) msg.obj;
						mListener.onRecommend(result);
					}
					break;
				// Delivers null to the listener, the same value case 0 passes on a failed fetch.
				case -1:
					if(mListener != null){
						mListener.onRecommend(null);
					}
			}
		}
	};

	/**
	 * 获得一个Pull_Home_UP_Url_Results单例
	 */
	public static Pull_Home_UP_Url_Results getInstance() {
		if (sInstance == null) {
			sInstance = new Pull_Home_UP_Url_Results();
		}
		return sInstance;
	}

	public void cancleTask() {
		if (myTask != null) {
			myTask.cancel(true);
		}
	}

	public void getNetworkDatas(Context context, String url) {
		// Each call replaces myTask. An earlier task keeps running and its result still reaches
		// the listener.
		myTask = new MyTaskUP() {
			@Override
			protected void onExtractionComplete(String result) {
				Message msg = mHandler.obtainMessage();
				msg.obj = result;
				msg.what = 0;
				mHandler.sendMessage(msg);
			}
		};
		myTask.myexecute(context, url);
	}

	/**
	 * Only one listener is kept, and a later call replaces it. Returning this allows chaining with
	 * getInstance.
	 */
	public Pull_Home_UP_Url_Results setListener(OngetDatasListener listener) {
		this.mListener = listener;
		return this;
	}
	
}
