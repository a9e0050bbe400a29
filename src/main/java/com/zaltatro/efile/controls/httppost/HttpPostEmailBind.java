/*
 * Binds an email account to a device by posting a JSON form to an account server and passing the
 * outcome to a Handler. toActivateForPost shows a loading dialog, checks connectivity and starts a
 * worker thread. That thread picks a base URL by index and calls httpActivatePostData, which
 * builds the headers and body, runs the call synchronously and posts a Message back. A successful
 * reply is parsed by getBody200, which also saves several fields in MySharedPreferences. Every
 * message carries the URL index in its data Bundle, and clear stops further delivery.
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
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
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
 * <p>Title: HttpPostEmailBind.java</p> 
 */
public class HttpPostEmailBind implements DtvMsgWhat{
 	private static final String TAG = "HttpPostEmailBind:wqm";
	private Context mContext;
	/**
	 * The only channel for results. Every send checks it for null because clear may null it while
	 * a worker is still running.
	 */
	private Handler myHandler;
	private AccountInfo activeInfo;

	/**
	 * The worker for the current request, kept so that a new request or clear can interrupt it.
	 */
	Thread myThread;
	public HttpPostEmailBind(Context mContext, Handler myHandler, AccountInfo activeInfo) {
		LogsOut.v(TAG, "开始邮箱绑定,stp="+(activeInfo==null ? "":activeInfo.toString()));
		this.mContext = mContext;
		this.myHandler = myHandler;
		this.activeInfo = activeInfo;
	}

	/* 添加，提交的请求信息体  */
	private RequestBody addBodyOkhttp() {
		LogsOut.v(TAG, "邮箱绑定体--------------->");
		// sn, email, password and vercode are added only when they are not blank after trimming,
		// so a whitespace-only email is left out. A null activeInfo gives the body "{}". If a put
		// fails, the fields added before it are still sent.
		JSONObject jobj = new JSONObject();

		try {
		if(activeInfo != null){
			String vsn = activeInfo.getSn();
			if(!StringUtils.isTrimEmpty(vsn)){
				jobj.put("sn", vsn);
			}
			String vemail = activeInfo.getEmail();
			if(!StringUtils.isTrimEmpty(vemail)){
				jobj.put("email", vemail);
			}

			String vpwd = activeInfo.getPassword();
			if(!StringUtils.isTrimEmpty(vpwd)){
				// The password goes out encrypted. getBody200 later saves the value taken from
				// activeInfo, not this encrypted form.
				jobj.put("password", Contant.encrypt("ENCRYPTION_KEY_PLACEHOLDER",vpwd));
			}
			
			String vcode = activeInfo.getVercode();
			if(!StringUtils.isTrimEmpty(vcode)){
				jobj.put("vercode", vcode);
			}

			// The device fields are added on every request that has an AccountInfo, whatever the
			// user entered.
			String vdevInfo = Contant.getDeviceInfo(mContext);
			jobj.put("devInfo", vdevInfo);
			String vdev = Contant.getDeviceDes();
			jobj.put("devDes", vdev);
			String vhid = Contant.getXHid(mContext);
			jobj.put("device", vhid);
		}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogsOut.v(TAG, "邮箱绑定体--------------->"+ jobj.toString());
		return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jobj.toString());
	}

	/* 添加，提交的请求头信息  */
	private Headers addHeadOkhttp() {
		LogsOut.v(TAG, "邮箱绑定头--------------->");

		Headers.Builder builder = new Headers.Builder();
		builder.set("x-hid", Contant.getXHid(mContext));
		builder.set("x-version", Contant.getXVserion(mContext));
		Headers headers = builder.build();
		LogsOut.v(TAG, "邮箱绑定头--------------->"+ headers.toString());
		return headers;
	}

	/* 接收，请求返回的信息体  200 */
	private AccountSuccessInfo getBody200(String rev){
		LogsOut.v(TAG, "邮箱绑定返回体()->rev=" + rev);
		// Each field is copied only when its key is present, so absent values keep the
		// AccountSuccessInfo defaults. A JSONException, from unparsable text or a key of the wrong
		// type, stops reading at that point: earlier fields are kept, later ones are skipped, and
		// the partial object is still returned.
		AccountSuccessInfo info = new AccountSuccessInfo();
		try {
			JSONObject obj = new JSONObject(rev);
			if(obj.has("email")){
				String vemail = obj.getString("email");
				info.setEmail(vemail);
				MySharedPreferences.saveStringSec2(mContext, "email_name", vemail);
			}
			// This is saved whenever the reply parses as JSON, even if it has no email key. It
			// comes from the request's AccountInfo, not from the reply.
			MySharedPreferences.saveStringSec(mContext, "email_pwd", activeInfo.getPassword());
			if(obj.has("expTime")){
				long vexpTime = obj.getLong("expTime");
				info.setExpTime(vexpTime);
				MySharedPreferences.saveLongValue(mContext, "expTimeLong", vexpTime);
			}
			if(obj.has("expired")){
				boolean vexpired = obj.getBoolean("expired");
				info.setExpired(vexpired);
			}
			if(obj.has("limited")){
				boolean vlimited = obj.getBoolean("limited");
				info.setLimited(vlimited);
			}
			if(obj.has("productID")){
				int vproductID = obj.getInt("productID");
				info.setProductID(vproductID);
			}
			if(obj.has("productName")){
				String vproductName = obj.getString("productName");
				info.setProductName(vproductName);
			}
			if(obj.has("regTime")){
				long vregTime = obj.getLong("regTime");
				info.setRegTime(vregTime);
				MySharedPreferences.saveLongValue(mContext, "regTimeLong", vregTime);
			}
			if(obj.has("renewTime")){
				long vrenewTime = obj.getLong("renewTime");
				info.setRenewTime(vrenewTime);
			}
			if(obj.has("sn")){
				String vsn = obj.getString("sn");
				info.setSn(vsn);
				MySharedPreferences.saveStringSec(mContext, "register_eidt1", vsn);
			}
			if(obj.has("type")){
				int vtype = obj.getInt("type");
				info.setType(vtype);
			}
			if(obj.has("time")){
				long time = obj.getLong("time");
				info.setTime(time);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	private void httpActivatePostData(int indexUrl, String url) {
		try {
			LogsOut.v(TAG, "邮箱绑定地址->url="+url);
			// The call uses execute, which is synchronous, so this worker thread blocks until the
			// server answers or the client throws.
			Request request = new Request.Builder().url(url)
					.headers(addHeadOkhttp())
					.post(addBodyOkhttp())
					.build();

			//发送请求获取返回数据
			Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();

			//处理返回
			int rcode = response.code();//直接获取code
			LogsOut.v(TAG, "邮箱绑定返回码 ="+rcode);
			// Only a 200 with a body gives the receiver what=200 and an AccountSuccessInfo in obj.
			// A 200 with a null body sends no message.
			if(rcode == HttpURLConnection.HTTP_OK){
				ResponseBody resultbody = response.body();

				if(resultbody != null){
					String	verifyDate = resultbody.string();
					AccountSuccessInfo vasp = getBody200(verifyDate);
					LogsOut.v(TAG, "邮箱绑定成功体：  "+ vasp.toString());
					if(myHandler != null){
						Message msg = myHandler.obtainMessage();
						msg.what = rcode;
						msg.obj = vasp;
						Bundle bdl = new Bundle();
						bdl.putInt("indexUrl", indexUrl);
						msg.setData(bdl);
						myHandler.sendMessage(msg);
					}
					resultbody.close();
				}
			}else{
				// Any other status is passed on as what with no obj. For example, a 400 arrives as
				// what=400 with only indexUrl in the Bundle.
				if(myHandler != null){
					Message msg = myHandler.obtainMessage();
					msg.what = rcode;
					Bundle bdl = new Bundle();
					bdl.putInt("indexUrl", indexUrl);
					msg.setData(bdl);
					myHandler.sendMessage(msg);
				}
			}
			//关闭response
			response.close();

		} catch (SocketTimeoutException e) {
			// Timeout and SSL handshake errors are subclasses of IOException, so they must be
			// caught before it to get their own text. Every failure uses what=1110 and differs
			// only in obj, which is null in the final generic case.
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
			// Removing queued messages also drops results that are posted but not yet handled.
			// Nulling the field turns any later send from the worker into a no-op.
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
		
		// The dialog is shown before the connectivity check, so it is up in the offline case too.
		// Nothing in this class dismisses it.
		MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_pls_wait));
		MyLoadingDialog.show(mContext);
		
		boolean isConnect = NetworkUtil.isConnectingToInternet(mContext);
		if (isConnect) {
			// Each instance runs one request at a time: a previous worker that is still alive is
			// interrupted and replaced.
			if (myThread != null && myThread.isAlive()) {
				myThread.interrupt();
				myThread = null;
			}

			myThread = new Thread() {
				@Override
				public void run() {
					// The URL list is read on the worker thread. A null list or an out-of-range
					// index skips the request and sends no message. For example, with two base
					// URLs, index 2 does nothing, while index 1 posts to the second URL plus the
					// bind path.
					String[] vurl = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
					if(vurl != null && vurl.length > indexUrl && indexUrl >=0){
						String url = vurl[indexUrl] + "/api/v1/account/bind/email";
						httpActivatePostData(indexUrl, url);
					}
				}
			};
			myThread.start();
		} else {
			// When offline the message is what=0 with no indexUrl attached.
			if(myHandler != null){
				Message msg = myHandler.obtainMessage();
				msg.what = 0;
				myHandler.sendMessage(msg);
			}
		}
	}	
}
