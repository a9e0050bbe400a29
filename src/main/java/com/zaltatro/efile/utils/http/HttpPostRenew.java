/*
 * Sends an account renewal request as a JSON POST to one of several server base URLs and reports
 * the outcome to a caller-supplied Handler. toActivateForPost shows a loading dialog, checks
 * connectivity and starts a worker thread. The thread picks the base URL at indexUrl, appends the
 * renew path and calls httpActivatePostData. That method builds headers with addHead and the body
 * with addBody, runs the request, and on status 200 parses the reply with getBody200. Every other
 * outcome is sent as a message that carries indexUrl, so the receiver knows which server failed.
 * clear() nulls the shared handler and thread fields, so later sends from the worker are skipped.
 */
package com.zaltatro.efile.utils.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostRenew implements DtvMsgWhat
{
	private static final String TAG = "HttpPostRenew:wqm";
	private Context mContext;
	private AccountInfo activeInfo;
	/**
	 * Receives every outcome message; each send first checks it for null, because clear() sets it
	 * to null.
	 */
	private Handler myHandler;
	
	/**
	 * Holds the most recent worker; a new request interrupts a still-alive previous worker before
	 * replacing it.
	 */
	Thread myThread;

	public HttpPostRenew(Context context, Handler handlerInf,AccountInfo info)
	{
		LogsOut.v(TAG, "开始续费流程"+",stp=" + ((info==null)?"":info.toString()));
		mContext = context;
		myHandler = handlerInf;
		activeInfo=info;
	}

	/**
	 * Only non-empty fields by the StringUtils.isTrimEmpty check are put in the JSON; a null activeInfo yields the
	 * body "{}".
	 */
	private String addBody()
	{
		LogsOut.v(TAG, "续费体--------------->");
		JSONObject jsonObject = new JSONObject();
		try {
			if(activeInfo!=null){
				String activeCode=activeInfo.getActiveCode();
				String email=activeInfo.getEmail();
				String sn=activeInfo.getSn();
				if(!StringUtils.isTrimEmpty(activeCode)){
					jsonObject.put("activeCode",activeCode);
				}
				if(!StringUtils.isTrimEmpty(email)){
					jsonObject.put("email",email);
				}
				if(!StringUtils.isTrimEmpty(sn)){
					jsonObject.put("sn",sn);
				}
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Adds four custom headers to the request; x-hid and x-version are fixed strings from getHid
	 * and getVserion. Because HashMap order is unspecified, the order in which they are added to
	 * the request can vary.
	 */
	private Map<String, String> addHead()
	{
		LogsOut.v(TAG, "续费头--------------->");
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("x-hid", getHid());
		map.put("x-version", getVserion());
		
		
		map.put("androidid", DeviceUtils.getAndroidID());
		map.put("model", Contant.getDeviceDes());
		
		return map;
	}

	/**
	 * Sets each field only when its key is present, so missing keys keep the defaults of
	 * AccountSuccessInfo. A value that cannot be coerced (for example a non-numeric expTime)
	 * throws at that field and stops parsing, so the object returned is only partly filled.
	 * Invalid JSON returns an empty object.
	 */
	private AccountSuccessInfo getBody200(String response)
	{
		LogsOut.v(TAG, "续费返回体()->rev=" + response);
		AccountSuccessInfo info=new AccountSuccessInfo();
		try {

			JSONObject object = new JSONObject(response);

			if (object.has("email")) {
				info.setEmail(object.getString("email"));
			}
			if (object.has("expTime")) {
				info.setExpTime(object.getLong("expTime"));
			}
			if (object.has("expired")) {
				info.setExpired(object.getBoolean("expired"));
			}
			if (object.has("limited")) {
				info.setLimited(object.getBoolean("limited"));
			}
			if (object.has("productID")) {
				info.setProductID(object.getInt("productID"));
			}
			if (object.has("productName")) {
				info.setProductName(object.getString("productName"));
			}
			if (object.has("regTime")) {
				info.setRegTime(object.getLong("regTime"));
			}
			if (object.has("renewTime")) {
				info.setRenewTime(object.getLong("renewTime"));
			}
			if (object.has("sn")) {
				info.setSn(object.getString("sn"));
			}
			if (object.has("type")) {
				info.setType(object.getInt("type"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Used only for logging the 200 reply. HttpClient header lookups ignore case, so checking
	 * "status" and then fetching "Status" finds the same header; the map key keeps the server's
	 * spelling.
	 */
	private Map<String, String> getHeader200(HttpResponse response)
	{
		LogsOut.v(TAG, "续费成功头");
		Map<String, String> map = new HashMap<String, String>();
		if (response.containsHeader("status")) {
			Header sts = response.getFirstHeader("Status");
			if (sts != null) {
				map.put(sts.getName(), sts.getValue());
			}
		}
		if (response.containsHeader("date")) {
			Header date = response.getFirstHeader("date");
			if (date != null) {
				map.put(date.getName(), date.getValue());
			}
		}
		if (response.containsHeader("content-length")) {
			Header cLength = response.getFirstHeader("content-length");
			if (cLength != null) {
				map.put(cLength.getName(), cLength.getValue());
			}
		}
		return map;
	}

	/**
	 * Runs on the worker thread and uses a new client on each call; the finally block shuts that
	 * client down on every path.
	 */
	private void httpActivatePostData(int indexUrl, String url)
	{
		HttpClient httpClient = null;
		try {
			LogsOut.v(TAG, "续费地址->url=" + url);
			httpClient = new DefaultHttpClient();
			HttpPost postRequest = new HttpPost(url);
			// Sets 10 s connect and read timeouts on both the client and the request; exceeding
			// either ends in the SocketTimeoutException branch.
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			HttpConnectionParams.setConnectionTimeout(postRequest.getParams(), 10000);
			HttpConnectionParams.setSoTimeout(postRequest.getParams(), 10000);
			httpClient.getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, false);
			postRequest.addHeader("User-Agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; QQDownload 1.7; .NET CLR 1.1.4322; CIBA; .NET CLR 2.0.50727");
			
			Map<String, String> header = addHead();
			if (header != null) {
				for (String key : header.keySet()) {
					postRequest.addHeader(key, header.get(key));
				}
			}
			for(Header head: postRequest.getAllHeaders())
				LogsOut.v(TAG, "续费头 " + head.getName() + ":" + head.getValue());
			
			String body=addBody();
			LogsOut.v(TAG, "续费体 " + body);
			StringEntity stp = new StringEntity(body);
			postRequest.setEntity(stp);
			HttpResponse response = httpClient.execute(postRequest);
			int http_stc = response.getStatusLine().getStatusCode();
			
			LogsOut.v(TAG, "续费返回码 =" + http_stc);
			// A 200 reply is sent as what=7200 with the parsed AccountSuccessInfo in obj. Any
			// other status is sent with its raw code as what, so a 404 arrives as what=404 with
			// indexUrl in the Bundle. The receiver must tell these apart from 0 (offline) and 1110
			// (exception).
			switch (http_stc) {
			case 200:
				HttpEntity resEntity = response.getEntity();

				LogsOut.v(TAG, "续费成功头：  " + getHeader200(response));
				// 注意此处使用EntityUtils.toString()时，如果返回json数据中有中文的话，需要设置编码方法
				// 否则中文会乱码
				AccountSuccessInfo acc = getBody200(EntityUtils.toString(resEntity, "utf-8"));
				LogsOut.v(TAG, "续费成功体：  " + acc.toString());
				if (myHandler != null) {
					Message toastMessage = myHandler.obtainMessage();
					toastMessage.what = 7200;
					toastMessage.obj = acc;
					myHandler.sendMessage(toastMessage);
				}
				break;
			default:
				if (myHandler != null) {
					Message toastMessage = myHandler.obtainMessage();
					toastMessage.what = http_stc;
					Bundle bundle=new Bundle();
					bundle.putInt("indexUrl", indexUrl);
					toastMessage.setData(bundle);
					myHandler.sendMessage(toastMessage);
				}
				break;
			}
		} catch (SocketTimeoutException exception) {
			exception.printStackTrace();
			if (myHandler != null) {
				Message toastMessage = myHandler.obtainMessage();
				toastMessage.what = 1110;
				toastMessage.obj = mContext.getString(R.string.error_exception_timeout);
				Bundle bundle=new Bundle();
				bundle.putInt("indexUrl", indexUrl);
				toastMessage.setData(bundle);
				myHandler.sendMessage(toastMessage);
			}
		} catch (SSLHandshakeException exception) {
			exception.printStackTrace();
			if (myHandler != null) {
				Message toastMessage = myHandler.obtainMessage();
				toastMessage.what = 1110;
				toastMessage.obj = mContext.getString(R.string.error_exception_ssl);
				Bundle bundle=new Bundle();
				bundle.putInt("indexUrl", indexUrl);
				toastMessage.setData(bundle);
				myHandler.sendMessage(toastMessage);
			}
		} catch (HttpHostConnectException exception) {
			exception.printStackTrace();
			if (myHandler != null) {
				Message toastMessage = myHandler.obtainMessage();
				toastMessage.what = 1110;
				toastMessage.obj = mContext.getString(R.string.error_exception_httphost);
				Bundle bundle=new Bundle();
				bundle.putInt("indexUrl", indexUrl);
				toastMessage.setData(bundle);
				myHandler.sendMessage(toastMessage);
			}
		} catch (IOException exception) {
			exception.printStackTrace();
			if (myHandler != null) {
				Message toastMessage = myHandler.obtainMessage();
				toastMessage.what = 1110;
				toastMessage.obj = mContext.getString(R.string.error_exception_io);
				Bundle bundle=new Bundle();
				bundle.putInt("indexUrl", indexUrl);
				toastMessage.setData(bundle);
				myHandler.sendMessage(toastMessage);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			if (myHandler != null) {
				Message toastMessage = myHandler.obtainMessage();
				toastMessage.what = 1110;
				Bundle bundle=new Bundle();
				bundle.putInt("indexUrl", indexUrl);
				toastMessage.setData(bundle);
				myHandler.sendMessage(toastMessage);
			}
		} finally {
			try {
				if (httpClient != null) { 
					httpClient.getConnectionManager().shutdown();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Fixed value sent as the x-hid header; getVserion likewise supplies x-version.
	 */
	private String getHid() {
		return "debug-debug-xxxx";
	}
	private String getVserion() {
		return "debug-debug-xxxx-xxxx";
	}
	
	/**
	 * removeCallbacksAndMessages(null) removes all pending messages and callbacks on this handler,
	 * including ones posted by other code that shares it. Nulling the field makes the worker skip
	 * any send it has not yet started.
	 */
	public void clear() {
		if (myHandler!=null) {
			myHandler.removeCallbacksAndMessages(null);
			myHandler=null;
		}
		if(myThread!=null && myThread.isAlive()){
			myThread.interrupt();
			myThread=null;
		}
	}
	/**
	 * indexUrl chooses the base URL; failure messages echo it back so the caller can retry with
	 * another index. With two URLs, index 1 posts to the second URL plus /api/v1/account/renew.
	 * Index 2, a negative index or a null array fails the bounds check, and the thread ends
	 * without sending any message.
	 */
	public void toActivateForPost(final int indexUrl)
	{
		MyLoadingDialog.setMessage(0,
				mContext.getString(R.string.dialog_pls_wait));
		MyLoadingDialog.show(mContext);

		if (NetworkUtil.isConnectingToInternet(mContext))
		{
			if(myThread!=null && myThread.isAlive()){
				myThread.interrupt();
				myThread=null;
			}
			myThread=new Thread() {
				public void run() {
					String[] arr = Contant.getHttpPostUrlLogin(mContext);

					if (arr != null && arr.length > indexUrl && indexUrl >= 0)
					{
						String urlPath = arr[indexUrl] + "/api/v1/account/renew";

						httpActivatePostData(indexUrl, urlPath);
					}
				}
			};
			myThread.start();
		} else {
			// With no connection, what=0 is sent with no Bundle, so indexUrl is not reported and
			// no thread is started.
			if (myHandler != null) {
				Message toastMessage = myHandler.obtainMessage();
				toastMessage.what = 0;
				myHandler.sendMessage(toastMessage);
			}
		}
	}
}
