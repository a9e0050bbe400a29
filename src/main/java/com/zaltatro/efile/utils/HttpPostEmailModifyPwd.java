/*
 * Sends an email password-change request to one of several server base URLs on a background thread
 * and reports the outcome to the caller's Handler as Messages. toConnectForPostV4 first posts a
 * start message (20999) and checks connectivity, then starts a thread that picks url[index],
 * appends the path and calls httpConnectPostData. That method builds the headers and a JSON body
 * from the LoginUserInfo given to the constructor, executes the call synchronously, and maps the
 * result to a message what code, with the index in its Bundle. clear() drops pending messages and
 * nulls the handler, after which every send is skipped by its null check.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.login.LoginUserInfo;
import com.zaltatro.efile.security.Base58;
import com.zaltatro.efile.security.Base64Util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostEmailModifyPwd implements DtvMsgWhat{

	private static final String TAG = "HttpPostEmailModifyPwd:wqm";

	/****检测网络连接***/
	private boolean isConnectingToInternet(){
		ConnectivityManager connectivity = 
				(ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null)
			{
				NetworkInfo[] info = connectivity.getAllNetworkInfo();

				if (info != null)
					for (int i = 0; i < info.length; i++)
						if (info[i].getState() == NetworkInfo.State.CONNECTED)
						{
							return true;
						}
			}
			return false;
	}
	
	/***通讯头***/
	private Headers addConnectHeadOkhttp(){
		// set() replaces any earlier value for the same name, so each header appears once;
		// "Connection: close" asks the server not to keep the socket open after this single
		// request.
		Headers headers = new Headers.Builder().set("androidid", DeviceUtils.getAndroidID())
				   .set("model", Contant.getDeviceDes())
					.set("Connection", "close").build();
		LogsOut.v(TAG, "通讯头："+headers.toString());
		return headers;
	}

	/***通讯体Okhttp***/
	private RequestBody addConnectBodyOkhttp(LoginUserInfo info){
		// If info is null or every field is blank, the body is sent as the empty object "{}".
		JSONObject obj = new JSONObject();
		if(info != null){
			try {
				String api = info.getApi();
				// isTrimEmpty treats null, "" and whitespace-only strings alike, so blank fields
				// are left out of the JSON rather than sent empty.
				if (!StringUtils.isTrimEmpty(api)) {//判断字符串是否为空
					obj.put("api",api);
				}
				String email = info.getEmail();
				if (!StringUtils.isTrimEmpty(email)) {//判断字符串是否为空
					obj.put("email",email);
				}
				String password = info.getPassword();
				if (!StringUtils.isTrimEmpty(password)) {//判断字符串是否为空
					// The password is sent as the Base58 text of its bytes in the platform default
					// charset, not as plain text.
					obj.put("password", Base58.encode(password.getBytes()));
				}
				String vercode = info.getVercode();
				if (!StringUtils.isTrimEmpty(vercode)) {//判断字符串是否为空
							obj.put("vercode",vercode);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
		// 只记录字段名，不记录密码和验证码
		LogsOut.v(TAG, "通讯体："+obj.names());
		return requestBody;
	}

	/**
	 * Returns a new empty map without reading the response, so the caller's call has no effect on
	 * the outcome.
	 */
	private Map<String, String> getOkhttpConnectHeader200(Response response){
		Map<String, String> head = new HashMap<String, String>();
		return head;
	}

	/***获取Tid***/
	private String getTid(){
		// Builds a name-based UUID from the bytes of the SN id, then strips the four hyphens,
		// leaving 32 hex characters.
		UUID uid = UUID.nameUUIDFromBytes(Contant.getSnId(mContext, null).getBytes());
		return uid.toString().replace("-","");
	}
	
	/***获取Hid***/
	private String getHid(){
		// Base58-encodes the ASCII bytes of the 32-character hex string from getTid, not the 16
		// raw UUID bytes.
		byte[] bt = getTid().getBytes();
		return Base58.encode(bt);
	}
	/***返回包200，Okhttp获取返回体*/
	private String getConnectBody200(String bodyInfo) throws JSONException{
		Map<String, String> body = new HashMap<String, String>();
		// Throws JSONException if the body is not a JSON object, lacks "resInfo", or "resInfo"
		// lacks "status" or "des"; the filled map is local and is discarded.
		JSONObject obj = new JSONObject(bodyInfo);
		JSONObject info = obj.getJSONObject("resInfo");
		body.put("status", info.getString("status"));
		body.put("des", info.getString("des"));
		String st = null;
		// Returns null when "duration_aut" is absent.
		if(obj.has("duration_aut"))
			st = obj.getString("duration_aut");
		return st;
	}

	Thread mThread;
	private LoginUserInfo loginUserInfo;
	/**
	 * Runs on the worker thread. A null httpPostUrl, which toConnectForPostV4 passes when the
	 * index is out of range, makes the request builder throw, and the general Exception branch
	 * then reports error_unknow.
	 */
	private void httpConnectPostData(int index, String httpPostUrl){
	       LogsOut.v(TAG, "邮箱注册url="+httpPostUrl+";第一次重试="+index) ;
		Response response = null;
	       try {
               Request request = new Request.Builder()
                       .url(httpPostUrl)
                       .headers(addConnectHeadOkhttp())
		            	.post(addConnectBodyOkhttp(loginUserInfo))
                       .build();
				// execute() blocks until the server answers or fails, which is why this runs off
				// the main thread.
				response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
               Message msg ;

               int code = response.code();
               LogsOut.v(TAG, "返回码码 ="+code) ;
	            switch(code){
	                        case 200:
								// The body can be read only once; the string is kept for logging
								// and parsing.
								String result = response.body().string();
								LogsOut.v(TAG, "返回体："+result);
								getOkhttpConnectHeader200(response);
								// The return value is ignored, but the parse still acts as a
								// check: a 200 whose body lacks resInfo/status/des throws here and
								// is reported as 1110 with error_exception_json instead of 200.
								getConnectBody200(result);


	                        	// Each listed status is forwarded with what equal to the status
	                        	// code itself, so the handler tells outcomes apart by what alone.
	                        	if(mHandler != null){
									msg = mHandler.obtainMessage();
									msg.what = 200;
									Bundle data = new Bundle();
									data.putInt("index", index);
									msg.setData(data);
									mHandler.sendMessage(msg);
				                   }
	                        	break;
	                case 430:
	        			if(mHandler != null){
							msg = mHandler.obtainMessage();
							msg.what = 430;
							Bundle data = new Bundle();
							data.putInt("index", index);
							msg.setData(data);
							mHandler.sendMessage(msg);
							}
	        			break;
	                case 431:
	        			if(mHandler != null){
							msg = mHandler.obtainMessage();
							msg.what = 431;
							Bundle data = new Bundle();
							data.putInt("index", index);
							msg.setData(data);
							mHandler.sendMessage(msg);
	        				}
	        			break;
	                case 451:
	        			if(mHandler != null){
							msg = mHandler.obtainMessage();
							msg.what = 451;
							Bundle data = new Bundle();
							data.putInt("index", index);
							msg.setData(data);
							mHandler.sendMessage(msg);
	        				}
	        			break;
	                case 532:
	        			if(mHandler != null){
							msg = mHandler.obtainMessage();
							msg.what = 532;
							Bundle data = new Bundle();
							data.putInt("index", index);
							msg.setData(data);
							mHandler.sendMessage(msg);
	        				}
	        			break;
	                case 531:
	        			if(mHandler != null){
							msg = mHandler.obtainMessage();
							msg.what = 531;
							Bundle data = new Bundle();
							data.putInt("index", index);
							msg.setData(data);
							mHandler.sendMessage(msg);
	        				}
	        			break;
	      		case 452:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 452;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
      		case 432:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 432;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
            case 454:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 454;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
            case 453:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 453;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
            case 455:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 455;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
            case 456:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 456;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
            case 458:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 458;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
            case 530:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 530;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
            case 533:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 533;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
            case 411:
    			if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = 411;
					Bundle data = new Bundle();
					data.putInt("index", index);
					msg.setData(data);
					mHandler.sendMessage(msg);
				}
    			break;
                // Any status not listed above falls through to here, so for example a 404 or 502
                // reaches the handler as what 500.
                case 500:
                default:
                	if(mHandler != null){
						msg = mHandler.obtainMessage();
						msg.what = 500;
						Bundle data = new Bundle();
						data.putInt("index", index);
						msg.setData(data);
						mHandler.sendMessage(msg);
					}

	            }
		} catch (ConnectTimeoutException exception) {// 连接超时
			exception.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle data = new Bundle();
				data.putInt("index", index);
				data.putInt("resid", R.string.error_exception_timeout);
				msg.setData(data);
				mHandler.sendMessage(msg);
			}

		} catch (UnsupportedEncodingException exception) {// 编码异常
			exception.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle data = new Bundle();
				data.putInt("index", index);
				data.putInt("resid", R.string.error_exception_encoding);
				msg.setData(data);
				mHandler.sendMessage(msg);
			}
		} catch (IOException exception) {// IO异常
			exception.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle data = new Bundle();
				data.putInt("index", index);
				data.putInt("resid", R.string.error_exception_io);
				msg.setData(data);
				mHandler.sendMessage(msg);
			}
		} catch (JSONException exception) {// Json解析异常
			exception.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle data = new Bundle();
				data.putInt("index", index);
				data.putInt("resid", R.string.error_exception_json);
				msg.setData(data);
				mHandler.sendMessage(msg);
			}
		} catch (Exception exception) {// 其他异常
			exception.printStackTrace();
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle data = new Bundle();
				data.putInt("index", index);
				data.putInt("resid", R.string.error_unknow);
				msg.setData(data);
				mHandler.sendMessage(msg);
			}
		}finally {
			// Closing in finally frees the response and its connection on every path, including
			// when reading or parsing the body threw; an error while closing is only printed.
			if (response != null) {
				try {
					response.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
    }
	
	private Handler mHandler;
	private Context mContext;
	private SharedPreferences mLast;
	/**
	 * context must be non-null, since the preferences lookup dereferences it; info is kept and
	 * read later on the worker thread.
	 */
	public HttpPostEmailModifyPwd(Context context, Handler handler, LoginUserInfo info){

		LogsOut.v(TAG, "HttpPostEmailModifyPwd,stp="+";info="+(info==null?"":info.toString())) ;

		mContext = context;
		mHandler = handler;
		loginUserInfo = info;
		mLast = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
	}

	public void toConnectForPostV4(final int index){
		Message msg ;
		if (mHandler != null) {
			msg = mHandler.obtainMessage();
			// The start message is sent before the connectivity check, so the handler receives it
			// even when the request is then refused with what 0.
			msg.what = 20999;
			Bundle data = new Bundle();
			data.putInt("index", index);
			msg.setData(data);
			mHandler.sendMessage(msg);
		}
		if(isConnectingToInternet()){
			// interrupt() only sets the old thread's flag and does not stop a blocking call, so a
			// request already in flight may still finish and post its own message to the same
			// handler.
			if (mThread != null && mThread.isAlive()) {
				mThread.interrupt();
				mThread = null;
			}
			mThread = new Thread(){
				@Override
				public void run() {
					String httpPostUrl = null;
					String[] url = Contant.getHttpPostUrlTrue();
					// Example: with two base URLs, index 0 or 1 selects a URL, while 2 or -1
					// leaves httpPostUrl null.
					if(url != null && url.length > index && index >= 0){
						new Base64Util();
						httpPostUrl = url[index] +"/v1/email/modifyPassword";
					}
					httpConnectPostData(index, httpPostUrl);// 通讯
				}

			};
			mThread.start();
		} else{
			if (mHandler != null) {
				msg = mHandler.obtainMessage();
				msg.what = 0;
				Bundle data = new Bundle();
				data.putInt("index", index);
				msg.setData(data);
				mHandler.sendMessage(msg);
			}
		}
	}

	public void clear(){
		if (mHandler != null) {
			// Passing null removes every pending message and callback on this handler, including
			// results already queued by the worker.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (mThread != null && mThread.isAlive()) {
			mThread.interrupt();
			mThread = null;
		}

	}
}
