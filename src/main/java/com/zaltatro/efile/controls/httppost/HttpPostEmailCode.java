/*
 * Asks an account server to email a verification code and reports the result to a Handler.
 * toActivateForPost shows a loading dialog, checks connectivity and starts a worker thread. That
 * thread picks a base URL by index and calls httpPostData, which posts the action, the email and
 * the app version as JSON. A success carries no payload. For any other status the error body is
 * read for a "time" value, which is passed on as msg.obj. clear drops the handler and interrupts
 * the worker so that later results are discarded.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Title: HttpPostEmailCode.java</p> 
 */
public class HttpPostEmailCode implements DtvMsgWhat{
 	private static final String TAG = "HttpPostEmailCode:wqm";
	private Context mContext;
	private Handler myHandler;
	private AccountInfo info;

	Thread myThread;
	public HttpPostEmailCode(Context mContext, Handler myHandler, AccountInfo info) {
		LogsOut.v(TAG, "开始邮箱验证码流程,stp="+(this.info==null ? "":this.info.toString()));
		this.mContext = mContext;
		this.myHandler = myHandler;
		this.info = info;
	}

	/* 添加，提交的请求信息体  */
	private RequestBody addBodyOkhttp() {
		LogsOut.v(TAG, "邮箱验证码激活体--------------->");
		JSONObject jobj = new JSONObject();

		try {
			// action and email are added only when they are not blank. version is always added
			// when info is non-null. A null info sends "{}", and a failed put still sends the
			// fields added so far.
			if(info != null){
				String action = info.getAction();
				if(!StringUtils.isTrimEmpty(action)){
					jobj.put("action", action);
				}
				String vbrand = info.getEmail();
				if(!StringUtils.isTrimEmpty(vbrand)){
					jobj.put("email", vbrand);
				}
				
				String vversion = Contant.getXVserion(mContext);
				jobj.put("version", vversion);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jobj.toString());
	}

	/* 添加，提交的请求头信息  */
	private Headers addHeadOkhttp() {
		LogsOut.v(TAG, "邮箱验证码激活头--------------->");

		Headers.Builder builder = new Headers.Builder();
		builder.set("x-hid", Contant.getXHid(mContext));
		builder.set("x-version", Contant.getXVserion(mContext));
		Headers headers = builder.build();

		return headers;
	}
	
	/* 接收，请求返回的信息体  */
	private int getBody(String rev){
		LogsOut.v(TAG, "邮箱验证码返回体()->rev=" + rev);
		// Returns 0 when the text is not JSON, has no "time" key or holds a value that is not an
		// int. The caller cannot tell these cases apart from a real 0.
		int time = 0;
		try {
			JSONObject obj = new JSONObject(rev);
			if(obj.has("time")){
				time = obj.getInt("time");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return time;
	}

	private void httpPostData(int indexUrl, String url) {
		try {
			LogsOut.v(TAG, "邮箱验证码地址->url="+url);
			Request request = new Request.Builder().url(url)
					.headers(addHeadOkhttp())
					.post(addBodyOkhttp())
					.build();

			//发送请求获取返回数据
			Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();

			//处理返回
			int rcode = response.code();//直接获取code
			LogsOut.v(TAG, "邮箱验证码返回码 ="+rcode);
			// A 200 is reported as what=200 with no obj, and its body is never read.
			if(rcode == HttpURLConnection.HTTP_OK){
				if(myHandler != null){
					Message msg = myHandler.obtainMessage();
					msg.what = 200;
					Bundle bdl = new Bundle();
					bdl.putInt("indexUrl", indexUrl);
					msg.setData(bdl);
					myHandler.sendMessage(msg);	
				}	
			}else{
				// The body is read only for error statuses. For example, a 429 whose body is
				// {"time":60} arrives as what=429 with obj 60. A null body sends no message.
				ResponseBody resultbody = response.body();
				if(resultbody != null){
					String	verifyDate = resultbody.string();
					int vtime = getBody(verifyDate);
					if(myHandler != null){
						Message msg = myHandler.obtainMessage();
						msg.what = rcode;
						// The int is autoboxed, so the receiver must cast obj to Integer.
						msg.obj = vtime;
						Bundle bdl = new Bundle();
						bdl.putInt("indexUrl", indexUrl);
						msg.setData(bdl);
						myHandler.sendMessage(msg);
					}
					resultbody.close();
				}
				
			}
			//关闭response
			response.close();

		} catch (SocketTimeoutException e) {
			// The catch order matters because timeout and SSL handshake errors are IOExceptions.
			// Every failure uses what=1110, and obj holds a message string in every case except
			// the final generic one, where it is null.
			e.printStackTrace();
			if(myHandler == null)
				return;
			Message msg = myHandler.obtainMessage();
			msg.what = 1110;
			msg.obj = mContext.getString(R.string.error_exception_timeout);
			Bundle bdl = new Bundle();
			bdl.putInt("indexUrl", indexUrl);
			msg.setData(bdl);
			myHandler.sendMessage(msg);

		}catch (SSLHandshakeException e) {
			e.printStackTrace();
			if(myHandler == null)
				return;
			Message msg = myHandler.obtainMessage();
			msg.what = 1110;
			msg.obj = mContext.getString(R.string.error_exception_ssl);
			Bundle bdl = new Bundle();
			bdl.putInt("indexUrl", indexUrl);
			msg.setData(bdl);
			myHandler.sendMessage(msg);
		}catch (IOException e) {
			e.printStackTrace();
			if(myHandler == null)
				return;
			Message msg = myHandler.obtainMessage();
			msg.what = 1110;
			msg.obj = mContext.getString(R.string.error_exception_io);
			Bundle bdl = new Bundle();
			bdl.putInt("indexUrl", indexUrl);
			msg.setData(bdl);
			myHandler.sendMessage(msg);
		}catch (Exception e) {
			e.printStackTrace();
			if(myHandler == null)
				return;
			Message msg = myHandler.obtainMessage();
			msg.what = 1110;
			Bundle bdl = new Bundle();
			bdl.putInt("indexUrl", indexUrl);
			msg.setData(bdl);
			myHandler.sendMessage(msg);
		}
	}

	public void clear(){
		if(myHandler!= null){
			// Dropping queued messages and nulling the field silence a worker that finishes later,
			// because each send checks for null.
			myHandler.removeCallbacksAndMessages(null);
			myHandler = null;
		}
		
		if (myThread != null && myThread.isAlive()) {
			myThread.interrupt();
			myThread = null;
		}
	}
	/**
	 * 发送到服务器
	 */
	public void toActivateForPost(final int indexUrl) {
		
		MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait));
		MyLoadingDialog.show(mContext);
		
		boolean isConnect = NetworkUtil.isConnectingToInternet(mContext);
		if (isConnect) {
			// A second call while a request is running interrupts and replaces the earlier worker.
			if (myThread != null && myThread.isAlive()) {
				myThread.interrupt();
				myThread = null;
			}

			myThread = new Thread() {
				@Override
				public void run() {
					String[] vurl = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
					// A null list or an out-of-range index means no request is made and no message
					// is sent.
					if(vurl != null && vurl.length > indexUrl && indexUrl >=0){
						String url = vurl[indexUrl] + "/api/v1/common/mailcode";
						httpPostData(indexUrl, url);
					}
				}
			};
			myThread.start();
		} else {
			// When offline the message is what=0 with no indexUrl in its data.
			if(myHandler != null){
				Message msg = myHandler.obtainMessage();
				msg.what = 0;
				myHandler.sendMessage(msg);
			}
		}
	}	
	

}
