/*
 * Logs in to an EPG service over HTTP and reports the outcome to a caller-supplied Handler as
 * message codes. toEpgLoginForPostV4 starts a worker thread that decrypts the stored login URL and
 * runs httpEpgLoginPostData. That method posts a Base64Util-encoded JSON body, decodes the reply
 * and stores the url, password and token in Contant statics and the version and playback flag in
 * SeparateProduct. startTimer repeats the login every two hours until stopTimer or clear is
 * called, and clear also detaches the Handler so later results are dropped.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.security.AesEncryptionUtil;
import com.zaltatro.efile.security.Base58;
import com.zaltatro.efile.security.Base64Util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostEpgLogin implements DtvMsgWhat {
	private Context mContext;
	private Handler handlerEpgLogin;
	private static final String TAG = "HttpPostEpgLogin:wqm";

	Timer timer;
	TimerTask task;
	Thread loginThread;
	private SharedPreferences mLast;
	
	/**
	 * The preferences file opened here supplies subscriberId for the request body, and its
	 * presence is the condition startTimer checks before scheduling.
	 */
	public HttpPostEpgLogin(Context context,Handler handler) {
		LogsOut.v(TAG, "HttpPostEpgLogin,stp=");
		mContext = context;
		handlerEpgLogin = handler;
		mLast = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
	}

	/**
	 * Nulling the handler matters because every result path checks it for null, so a request still
	 * in flight after this call sends nothing.
	 */
	public void clear(){
		if(handlerEpgLogin != null) {
			handlerEpgLogin.removeCallbacksAndMessages(null);
			handlerEpgLogin = null;
		}
		if(loginThread != null && loginThread.isAlive()){
			loginThread.interrupt();
			loginThread = null;
		}
		stopTimer();
	}

	/**
	 * Runs on the worker thread. It sends exactly one message: 916 when a 200 reply leaves
	 * Contant.httpPostEpgToken non-null, and 915 for any other status, a null token or any
	 * exception. A JSONException from a malformed body also lands in the catch and becomes 915.
	 */
	public void httpEpgLoginPostData(String url){
		DefaultHttpClient httpclient = null;
		HttpPost post;
		String returnMessage = null;

		try {
			LogsOut.v(TAG, "epg登陆->url="+url);
			httpclient = new DefaultHttpClient();
			post = new HttpPost(url);

			///////设置超时时间
			httpclient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 5*1000);
			httpclient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 5*1000);

			HttpConnectionParams.setConnectionTimeout(post.getParams(), 5*1000);
			HttpConnectionParams.setSoTimeout(post.getParams(), 5*1000);
			///////end

			/////重定向
			httpclient.getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, false);
			/////end

			String userhead = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; QQDownload 1.7; .NET CLR 1.1.4322; CIBA; .NET CLR 2.0.50727";
			post.addHeader("User-Agent", userhead);

			Map<String, String> mapHeader = addEpgLoginHeadOkhttp();
			if(mapHeader != null){
				Set<String> keys = mapHeader.keySet();
				for (String key : keys) {
					LogsOut.v(TAG,"epg登陆 key= "+key+" value= "+mapHeader.get(key));
					post.addHeader(key, mapHeader.get(key));
				}
			}

			String jsonStr = addEpgLoginBodyOkhttp();
			LogsOut.v(TAG, "epg登陆体 "+jsonStr);
			StringEntity entity = new StringEntity(jsonStr);
			post.setEntity(entity);

			HttpResponse response = httpclient.execute(post);

			int code = response.getStatusLine().getStatusCode();
			LogsOut.v(TAG,"code1 ="+code);

			//返回右数据
			if (code == 200) {

				returnMessage = EntityUtils.toString(response.getEntity(), "utf-8");		//body

				//设置了返回头及返回体
				LogsOut.v(TAG, "epg登陆返回头："+"  "    +getOkhttpEpgLoginHeader200(response));
				//返回体含密码和token，只打印字段名
				Map<String, String> mapBody = getEpgLoginBody200(returnMessage);
				LogsOut.v(TAG, "epg登陆返回体："+"  "    +mapBody.keySet());

				// The token is a static that earlier logins may already have set, so a reply
				// without a token field still yields 916 if a previous token is present.
				if(Contant.httpPostEpgToken == null){
					//登陆没有返回数据
					if(handlerEpgLogin != null) {
						Message msg = handlerEpgLogin.obtainMessage();
						msg.what = 915;
						handlerEpgLogin.sendMessage(msg);
					}
				}else{
					if(handlerEpgLogin != null) {
						Message msg = handlerEpgLogin.obtainMessage();
						msg.what = 916;
						handlerEpgLogin.sendMessage(msg);
					}
				}
			}else{
				if(handlerEpgLogin != null) {
					Message msg = handlerEpgLogin.obtainMessage();
					msg.what = 915;
					handlerEpgLogin.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(handlerEpgLogin != null) {
				Message msg = handlerEpgLogin.obtainMessage();
				msg.what = 915;
				handlerEpgLogin.sendMessage(msg);
			}
		} finally {
			if(httpclient != null){
				try {
					// Runs on success and failure alike, so each call releases the connections of
					// the client it created.
					httpclient.getConnectionManager().shutdown();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 定时器
	 */
	public void startTimer() {
		LogsOut.v(TAG, "定时器()------------------------");

		// stopTimer also nulls task, so a fresh TimerTask is always built below and the old Timer
		// is never rescheduled.
		stopTimer();

		timer = new Timer();
		if (task == null) {
			task = new TimerTask() {
				@Override
				public void run() {
					LogsOut.v(TAG, "定时器：续期");
					if(isConnectingToInternet()){
						toEpgLoginForPostV4();
					}else{
						LogsOut.v(TAG, "续期：无网络");
					}
				}
			};
		}

		if((timer != null) && (task != null)) {
			if(mLast != null) {
				// A delay of 0 makes the first renewal run at once, then every 7,200,000 ms (2 h).
				// Each run calls toEpgLoginForPostV4 from the timer thread, which starts its own
				// login thread.
				timer.schedule(task, 0, 7200000L);//每隔2小时续期一次
			}
		}
	}

	/**
	 * 定时器
	 */
	public void stopTimer() {
		LogsOut.v(TAG, "定时器：关闭()------------------");
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	private Map<String,String> getOkhttpEpgLoginHeader200(HttpResponse response){
		Map<String,String> mapHeadTemp = new HashMap<String,String>();

		Header[] headers = response.getAllHeaders();
		for (Header header: headers){
			LogsOut.v(TAG, "epg登陆返回头 ="+header);
		}
		return mapHeadTemp;
	}

	private Map<String,String> getEpgLoginBody200(String msg) throws JSONException{
		// The reply body is decoded with the same Base64Util that encoded the request. The decoded
		// JSON must contain a resInfo object with status and des, or getJSONObject/getString
		// throws.
		String decode = new Base64Util().decryptStr(msg);

		Map<String, String> mapBody = new HashMap<String, String>();
		JSONObject json = new JSONObject(decode);
		JSONObject jsonResInfo = json.getJSONObject("resInfo");
		mapBody.put("status", jsonResInfo.getString("status"));
		mapBody.put("des", jsonResInfo.getString("des"));
		if( json.has("url") ){
			mapBody.put("url", json.getString("url"));
			Contant.httpPostEpgUrl = json.getString("url");
		}
		if( json.has("password") ){
			mapBody.put("password", json.getString("password"));
			Contant.httpPostEpgScr = json.getString("password");
		}
		if( json.has("playback") ){
			mapBody.put("playback", json.getString("playback"));
		}
		if( json.has("token") ){
			mapBody.put("token", json.getString("token"));
			Contant.httpPostEpgToken = json.getString("token");
		}

		if( json.has("version") ){
			String version = json.getString("version");
			mapBody.put("version", version);
			SeparateProduct.setHttpEpgVersion(version);
		}
		// Only an exact "1" enables playback: "0", "01" or " 1" all set false, and a missing
		// orderId leaves the earlier setting unchanged.
		if( json.has("orderId") ){		//orderId为"1"时显示回看
			String orderId = json.getString("orderId");

			boolean isEpg = "1".equals(orderId);

			SeparateProduct.setIsShowPlayBack(isEpg);

			mapBody.put("orderId", orderId);
		}

		return mapBody;
	}

	//登陆请求体
	private String addEpgLoginBodyOkhttp(){
		JSONObject json = new JSONObject();

		String clientInfo = Contant.getClientInfo(mContext);
		String uid = mLast.getString("subscriberId", "");

		try {
			json.put("snId", MySharedPreferences.getStringSec(mContext, "register_eidt1", ""));
			json.put("uid", uid);
			json.put("clientInfo", clientInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String encode = new Base64Util().encryptStr(json.toString());
		return encode;
	}

	private Map<String,String> addEpgLoginHeadOkhttp(){
		LogsOut.v(TAG, "epg登陆头()--------------->");
		Map<String,String> mapHttpHeader = new HashMap<String,String>();
		return mapHttpHeader;
	}

	//由tid生成的唯一标识 hid（Base58编码）
	private String getHid(){
		String tid = getTid();
		byte[] bytes = tid.getBytes();

		String data = Base58.encode(bytes);

		return data;
	}

	/**
	 * nameUUIDFromBytes builds a name-based (MD5) UUID, so the result is stable for a given snId.
	 * Removing the dashes leaves 32 hex characters.
	 */
	private String getTid(){
		String snId = Contant.getSnId(mContext,null);
		byte[] bytes = snId.getBytes();

		UUID uuid = UUID.nameUUIDFromBytes(bytes);
		String tid = uuid.toString().replace("-", "");
		return tid;
	}
	
	/**
	 * Without a connected network nothing starts, and message 0 goes to the handler instead. With
	 * one, any running login thread is interrupted and dropped before a new one starts, so only
	 * the newest thread's reference is kept.
	 */
	public void toEpgLoginForPostV4(){
		if(isConnectingToInternet()){
			if(loginThread != null && loginThread.isAlive()){
				loginThread.interrupt();
				loginThread = null;
			}
			loginThread = new Thread() {
				@Override
				public void run() {
					LogsOut.v(TAG, "开始epg登陆线程，次数："+"");

					String url = null;
					LogsOut.v(TAG, "内存中没有epg数据");
					url = SeparateProduct.getEpgLoginUrl(mContext);

					if(url != null){
						Base64Util base64Util = new Base64Util();
						// The constant is Base64Util-decoded and then passed as both the second
						// and third arguments of AesEncryptionUtil.decrypt. The stored URL is
						// undone in the reverse order: Base64Util first, then AES.
						String res = base64Util.decryptStr("YmVEQkQzQTlBRkE5QTZCMkFDQjVBRUE3QTdGMkYzRjRGNQ==");
						url = base64Util.decryptStr(url);
						//再用AES解密
						url = AesEncryptionUtil.decrypt(url, res, res);
						httpEpgLoginPostData(url);
					}else{
						// Here no handler message is sent, so the caller gets no 915 or 916 for
						// this case.
						LogsOut.e(TAG,"epg登陆链接为空");
					}
				}
			};
			loginThread.start();
		}else{
			if(handlerEpgLogin != null) {
				Message msg = handlerEpgLogin.obtainMessage();
				msg.what = 0;
				handlerEpgLogin.sendMessage(msg);
			}
		}
	}	

	// 判断网络是否已经连接
	private boolean isConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] info = cm.getAllNetworkInfo();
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
}
