/*
 * Fetches the update description from a URL chosen from string resources and a stored preference,
 * parses the XML reply into an UpdateInfo, and hands the result to a Handler. toLoginForPost
 * starts a worker thread, replacing any running one, that picks the URL and calls httpPostData;
 * that method sends a GET, passes the body to getBody200, and posts MSG_UPDATE_CHECK_SUCCESS with
 * the UpdateInfo as obj or MSG_UPDATE_CHECK_FAIL, each carrying the caller's indexUrl in its
 * Bundle. The static updateInfo is the shared slot that HttpPostUpdate and UpdateActivity read; it
 * is filled only through setUpdateInfo, not by httpPostData.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import com.blankj.utilcode.util.NetworkUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.xmlpull.v1.XmlPullParser;

public class HttpPostUpdateCheck implements DtvMsgWhat {
	private final static String TAG = "HttpPostUpdateCheck:wqm";
	private Context mContext;
	private Handler myHandler;
	Thread myThread;

	/**
	 * Static, so every instance and thread sees one value; null until setUpdateInfo is called.
	 */
	private static UpdateInfo updateInfo;

	public HttpPostUpdateCheck(Context context, Handler handler) {
		super();
		LogsOut.v(TAG, "开始升级检测流程");
		mContext = context;
		 myHandler = handler;
	}

	private Headers addHeadOkhttp(){
		Headers.Builder mBuilder=new   Headers.Builder();
		Headers regiest = mBuilder.build();
		LogsOut.v(TAG, "头--------------->" + regiest);
		return regiest;
	}
	private String getHid(){
		String hid;

		hid="debug-debug-xxxx";
		return hid;
	}
	private String getVserion(){
		String vserion="debug-debug-xxxx-xxxx";
		return vserion;
	}
	/**
	 * Walks pull-parser events and copies the text of each known element into its setter; unknown
	 * elements are ignored, a repeated element overwrites the earlier value, and missing ones
	 * leave UpdateInfo's defaults. Any parse error returns null, which httpPostData treats as a
	 * failed check.
	 */
	UpdateInfo getBody200(String rev) {

		LogsOut.v(TAG, "返回体()->rev="+rev);

			UpdateInfo updateInfo= new UpdateInfo();
			try {
				XmlPullParser parserForHttpPost= Xml.newPullParser();
				parserForHttpPost.setInput(new StringReader(rev));
				int eventType = parserForHttpPost.getEventType(); // 获得事件类型
				List<String> listTagName = new ArrayList<String>();
				List<String> listTagNameValue = new ArrayList<String>();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
						case XmlPullParser.START_TAG:
							if ("version".equals(parserForHttpPost.getName())) {
								// nextText reads the element's text and moves to its END_TAG, so
								// the next() at the end of the loop steps past it.
								updateInfo.setVersion(parserForHttpPost.nextText());
							} else if ("newota".equals(parserForHttpPost.getName())) {
								String newotaMark="";
								newotaMark=parserForHttpPost.nextText();
								// For these two builds the server's newota value is replaced by
								// the installed version code, so a version code of 42 is stored as
								// "42".
								if(BaseActivity.isAlphaplayGoogle()|| BaseActivity.isAlphaplayLauncher()){
									newotaMark=getAPKVersionCode(mContext)+"";
								}
								updateInfo.setNewota(newotaMark);
							} else if ("force".equals(parserForHttpPost.getName())) {
								updateInfo.setForce(parserForHttpPost.nextText());
							} else if ("url".equals(parserForHttpPost.getName())) {
								updateInfo.setUrl(parserForHttpPost.nextText());
							} else if ("md5".equals(parserForHttpPost.getName())) {
								updateInfo.setMd5(parserForHttpPost.nextText());
							} else if ("description".equals(parserForHttpPost.getName())) {
								updateInfo.setDescription(parserForHttpPost.nextText());
							} else if ("usediff".equals(parserForHttpPost.getName())) {
								updateInfo.setUsediff(parserForHttpPost.nextText());
							} else if ("qrurl".equals(parserForHttpPost.getName())) {
								updateInfo.setQrurl(parserForHttpPost.nextText());
							} else if ("adversion".equals(parserForHttpPost.getName())) {
								updateInfo.setAdversion(parserForHttpPost.nextText());
							} else if ("adpath".equals(parserForHttpPost.getName())) {
								updateInfo.setAdpath(parserForHttpPost.nextText());
							} else if ("p2p".equals(parserForHttpPost.getName())) {
								updateInfo.setP2p(parserForHttpPost.nextText());
							} else if ("day1".equals(parserForHttpPost.getName())) {
								updateInfo.setDay1(parserForHttpPost.nextText());
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						default:
							break;
					}
					eventType = parserForHttpPost.next(); // 获得下一个事件类型
				}

			} catch (Exception e) {
				e.printStackTrace();
				updateInfo=null;
			}
			return updateInfo;
	}

	public static UpdateInfo getUpdateInfo() {
		return updateInfo;
	}

	/**
	 * @param indexUrl
	*            ：回传给 Handler 的 index
	 * @param url
	*            ：升级检测地址
	 */
	private void httpPostData(final int indexUrl, String url) {
		try {
			LogsOut.v(TAG, "升级检测->url=" + url);
			OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			// 构建请求
			Request request = new Request.Builder()//
					.url(url)//
					.headers(addHeadOkhttp())
					.get()
					.build();
			Response response = okHttpClient.newCall(request).execute();
			int code=response.code();
			LogsOut.v(TAG,"返回码 ="+code);
			LogsOut.v(TAG,"返回头 ="+response.headers());
			// Only 200 counts as success; a 200 with a null body returns without posting any
			// message.
			if (code == 200) {
				ResponseBody body =response.body();
				if(body==null) return;
				String rev=body.string();
				// This local shadows the static field; the parsed object travels only in msg.obj.
				UpdateInfo updateInfo=getBody200(rev);
				if(updateInfo!=null){
					if(myHandler!=null){
						Message msg = myHandler.obtainMessage();
						msg.what = MSG_UPDATE_CHECK_SUCCESS;
						msg.obj=updateInfo;
						Bundle data = new Bundle(); // 创建一个Bundle对象
						// indexUrl is echoed back unchanged so the Handler can match a reply to
						// the request that caused it.
						data.putInt("indexUrl", indexUrl);// 以键值对的方式赋参数
						msg.setData(data);
						myHandler.sendMessage(msg);
					}
				}else{
					if (myHandler == null)
						return;
					Message msg = myHandler.obtainMessage();
					msg.what = MSG_UPDATE_CHECK_FAIL;
					Bundle data = new Bundle(); // 创建一个Bundle对象
					data.putInt("indexUrl", indexUrl);// 以键值对的方式赋参数
					msg.setData(data);
					myHandler.sendMessage(msg);
				}
			} else {
				if (myHandler == null)
					return;
				Message msg = myHandler.obtainMessage();
				msg.what = MSG_UPDATE_CHECK_FAIL;
				Bundle data = new Bundle(); // 创建一个Bundle对象
				data.putInt("indexUrl", indexUrl);// 以键值对的方式赋参数
				msg.setData(data);
				myHandler.sendMessage(msg);
			}

		} catch (Exception e) {
			// Network and read exceptions produce the same FAIL message as a bad status or an
			// unparsable body.
			e.printStackTrace();
			if (myHandler != null) {
				Message msg = myHandler.obtainMessage();
				msg.what = MSG_UPDATE_CHECK_FAIL;
				Bundle data = new Bundle(); // 创建一个Bundle对象
				data.putInt("indexUrl", indexUrl);// 以键值对的方式赋参数
				msg.setData(data);
				myHandler.sendMessage(msg);
			}
		}
	}

	public static void setUpdateInfo(UpdateInfo updateInfo) {
		HttpPostUpdateCheck.updateInfo = updateInfo;
	}

	/**
	 * Removing queued messages and nulling the handler means a result from a still-running thread
	 * finds no handler and is dropped, because httpPostData checks myHandler before posting.
	 */
	public void clear() {
		if (myHandler != null) {
			myHandler.removeCallbacksAndMessages(null);
			myHandler = null;
		}
		if (myThread != null && myThread.isAlive()) {
			myThread.interrupt();
			myThread = null;
		}
	}
	/**
	 * Returns 0 when the package lookup fails.
	 */
	public int getAPKVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	/**
	 * 开始升级检测
	 * @param url
	 */
	public void toLoginForPost(final int url) {
		LogsOut.v(TAG, "开始升级检测流程toLoginForPost："+url);
		// 网络不可用  失败一次
		if (!NetworkUtils.isConnected()) {
			if (myHandler != null) {
				Message msg = myHandler.obtainMessage();
				msg.what = 0;
				myHandler.sendMessage(msg);
			}
		} else {
			if (myThread != null && myThread.isAlive()) {
				myThread.interrupt();
				myThread = null;
			}
			/**
			 * 创建升级检测请求线程
			 */
			myThread = new Thread() {
				@Override
				public void run() {
					String url1="";

					url1=mContext.getResources().getString(R.string.app_update);
					// A stored value of -1 selects the alternate URL; any other value, including
					// the -2 default when the key is absent, keeps app_update.
					long time= MySharedPreferences.getLongValue(mContext,"expTimeLong",-2L);
					if(time==-1L){
						url1=mContext.getResources().getString(R.string.app_update_alphaplaytv);
					}



					// The int passed to toLoginForPost becomes indexUrl here.
					httpPostData(url, url1);
				}
			};
			myThread.start();// 启动线程
		}
	}
}
