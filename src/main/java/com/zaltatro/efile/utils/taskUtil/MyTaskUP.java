/*
 * Fetches one URL's data on a background thread and hands the string result to a subclass callback
 * on the main thread. Constructing it with a context starts execution at once. Otherwise the
 * no-argument constructor is followed by myexecute, which stores the context and passes the URL.
 * doInBackground checks connectivity first and returns null when offline or when the request
 * throws. onExtractionComplete therefore receives null in both cases.
 */
package com.zaltatro.efile.utils.taskUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.zaltatro.efile.utils.Http_post_getProduct;
import com.zaltatro.efile.utils.LogsOut;

public abstract class MyTaskUP extends AsyncTask<String, Integer, String> {
	private static final String TAG = "MyTaskUP";
	/**
	 * The connectivity check and the HTTP helper both read this, so it must be set before
	 * execution starts.
	 */
	private Context mContext;

	public MyTaskUP() {

	}
	
	public MyTaskUP(Context context){
        this.mContext = context;
        this.execute();
    }

	@SuppressWarnings("ConstantConditions")
	private boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			// Any network in CONNECTED state counts. A missing service or info array gives false.
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	protected String doInBackground(String... params) {
		LogsOut.v(TAG, "doInBackground(Params... params) called");

		if (!isConnectingToInternet()) return null;
		final String songInfoUrl = params[0];

		try {
			return new Http_post_getProduct(mContext).HttpPostGsonPullProductData(songInfoUrl);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	public void myexecute(Context mContext, String songInfoUrl) {
		// The context is stored before execute because the worker thread reads it. An AsyncTask
		// runs only once, so a second call throws IllegalStateException.
		this.mContext = mContext;
		execute(songInfoUrl);
	}

	@Override
	protected void onCancelled() {
		LogsOut.v(TAG, "onCancelled() called");
	}

	protected abstract void onExtractionComplete(String products);
	
	@Override
	protected void onPostExecute(String products) {
		LogsOut.v(TAG, "onPostExecute(Result result) called");
		// This runs on the main thread and is skipped if the task was cancelled. A null result
		// means offline or failure.
		onExtractionComplete(products);
	}

	@Override
	protected void onPreExecute() {
		LogsOut.v(TAG, "onPreExecute() called");
	}

	@Override
	protected void onProgressUpdate(Integer... arg0) {
		LogsOut.v(TAG, "onProgressUpdate(Progress... progresses) called");
	}

}
