/*
 * Registers or activates the device with a server through up to three chained HTTP POSTs that run
 * on a worker thread. Each outcome reaches the caller's Handler as a Message: `what` encodes the
 * step and the result, `arg1` echoes the caller's step value, and `arg2` sometimes carries the
 * server index. toActivateForPost checks connectivity, builds the URL and starts a thread that
 * calls httpActivatePostData. Step one always runs; only a 202 reply leads to step two, and only a
 * second 202 leads to step three. The header and body parsers fill the hid, tid, sid, uid and aut
 * fields that the next request builders read, and several parsers also persist values to the
 * "elinksmart_preferences" store.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.login.LoginUserInfo;
import com.zaltatro.efile.security.AesEncryptionUtil;
import com.zaltatro.efile.security.Base58;
import com.zaltatro.efile.security.Base64Util;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.X509TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the session values (tid, uid, hid, sid, aut) for a flow. The parsers write
 * them on the worker thread, and the request builders later read them on that same thread, so a
 * parser has to run before the next step's headers and body are built. The values persist across
 * calls on the same instance.
 */
public class HttpPostActive implements DtvMsgWhat {
	// 测试日志打印标志
	private static final String TAG = "HttpPostActive:wqm";
	/**
	 * Must be non-null: the constructor reads shared preferences through it, and later code uses
	 * it for strings, the connectivity service and the loading dialog.
	 */
	private Context mContext;
	// 回调handler
	private Handler myHandler;
	//线程
	Thread myThread;
	// 保存上下文信息
	private SharedPreferences mLast;
	/** 登录的用户信息 */
	private LoginUserInfo mLoginUserInfo;
	
	// 唯一识别码
	private UUID ranId;
	// 终端标识码
	private String tid;
	// 第一次请求回来的uid，需要再第二次提交
	private String uid;
	// AAA 标识码
	private String hid;
	// 会话ID
	private String sid;
	// 认证信息
	private String aut;

	/** 开始第几步 */
	private int value_stp=1;
	// 构造方法中初始化一下下
	public HttpPostActive(Context context, Handler handler,
			LoginUserInfo loginUserInfo,int value) {
		// loginUserInfo may be null. The log guards against that, and so does every later use of
		// mLoginUserInfo.
		LogsOut.v(TAG,"开始注册流程,stp="+(loginUserInfo==null?"":loginUserInfo.toString()));
		mContext = context;
		myHandler = handler;
		mLoginUserInfo=loginUserInfo;
		// Every persisted value in this class (aut, subscriberId, activeCode_eidt, endTime,
		// expireDay, aaa_url, session_id, email fields) goes into this single private preferences
		// file.
		mLast = mContext.getSharedPreferences("elinksmart_preferences",
				Context.MODE_PRIVATE);
		// Replaces the default of 1. The value is never changed afterwards and is echoed in arg1
		// of every message, so the handler can tell which caller-defined step the result belongs
		// to.
		value_stp=value;
	}

	
	/**
	 * <p>功能描述： 访问服务器，分三步完成注册/激活，结果通过handler返回</p>
	 * 
	 * @param index  服务器地址序号
	 * @param url  请求地址
	 */
	private void httpActivatePostData(int index,String url){
		
		// Declared outside the try so the finally block can always shut down its connection
		// manager, whichever branch or exception ends the call.
		HttpClient httpclient = null;
		
		HttpPost acPostRequest = null;
		HttpResponse acResponse = null;

		// Reused across all three steps; it always holds the Aut header of the most recent
		// response, or null when that response had none.
		Header header_aut=null;

		LogsOut.v(TAG,"httpActivatePostData()->url="+url);

		// Every exception thrown in here, including a JSONException from the parsers, becomes a
		// Message with what 1110, so the caller never sees an exception from this method.
		try {
			/*------------------------------------1--------------------------------------------*/
			// 第一步 设置请求连接
			// 使用系统默认证书校验的客户端
			httpclient=new DefaultHttpClient();
			// url is null when toActivateForPost got an out-of-range index; HttpPost then fails
			// while building its URI, and the generic Exception handler below reports it as 1110
			// without an obj.
			acPostRequest = new HttpPost(url);
			// 请求超时和处理数据超时，毫秒
			httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,10000);
			httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,10000);
			HttpConnectionParams.setConnectionTimeout(acPostRequest.getParams(), 10000);
			HttpConnectionParams.setSoTimeout(acPostRequest.getParams(), 10000);//连接超时
			// 设置是否循环处理转向,false
			boolean circular = false;
			// Circular redirects are disabled here and set again before steps two and three, even
			// though the same client object is reused.
			httpclient.getParams().setParameter(
					"http.protocol.allow-circular-redirects", circular);
			
			// 可以加正常的user-agent
			String userAgent = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; QQDownload 1.7; .NET CLR 1.1.4322; CIBA; .NET CLR 2.0.50727";
			// The same fixed browser-style User-Agent string is added to the request of each step.
			acPostRequest.addHeader("User-Agent", userAgent);

			// 第一次提交无sid,aut为空,stp=1,slt=1,agent=IPTV-OTT-STB
			Map<String, String> activate1Head = addActivate1Head();
			// The header map is a HashMap, so the order in which headers are added, and logged, is
			// not fixed.
			if (activate1Head != null) {
				Iterator<String> iterator = activate1Head.keySet().iterator();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					String value = activate1Head.get(key);
					acPostRequest.addHeader(key, value);
				}
			}
			// Logs every outgoing header, including hid, tid and androidid, at verbose level.
			Header[] httpPostRequestHeader = acPostRequest.getAllHeaders();
			for (Header header : httpPostRequestHeader) {
				LogsOut.v(TAG, "第一步注册头 " + header.getName() + ":"
						+ header.getValue());
			}

			// The step-one body is JSON text built from stored preferences and the user info; see
			// addActivate1Body for which keys are omitted.
			String activate1Body = addActivate1Body();
			LogsOut.v(TAG, "第一步激活体 body ");
			// Wraps the JSON text as the request entity; no content type is set here.
			StringEntity strEntity =new StringEntity(activate1Body);
			acPostRequest.setEntity(strEntity);

			// 执行post 获取返回结果
			acResponse = httpclient.execute(acPostRequest);
			// Only 200, 212 and 202 carry data onward. Other step-one codes map to a fixed `what`,
			// either 11000 plus the HTTP code or the bare HTTP code, and unlisted codes map to
			// 11205.
			int resultCode = acResponse.getStatusLine()
					.getStatusCode();
			LogsOut.v(TAG, "激活返回码 =" + resultCode);
			

			// A 200 reply is a one-shot answer. The status string inside the body's resInfo
			// object, not the HTTP code, picks the message.
			if (resultCode == 200) {
				// 成功后获取Header获取头中的属性
				header_aut = acResponse.getFirstHeader("Aut");
				// 获取成功内容数据
				String data = EntityUtils.toString(acResponse.getEntity(), "utf-8");
				// The body is read fully as UTF-8 before parsing, which consumes the entity.
				LogsOut.v(TAG, "续费成功数据，data= " + data);
				// The log call also does real work: getActivate1Header200 stores hid, tid and sid
				// in fields and writes aaa_url and aut to preferences. Dropping this line drops
				// those effects.
				LogsOut.v(TAG, "续费成功头：  " + getActivate1Header200(acResponse));
				// Throws JSONException for a body that is not a JSON object, which the outer catch
				// reports as 1110. A valid object without resInfo gives a map with no status key.
				Map<String, String> resultMap = getActivate1Body200(data);
				LogsOut.v(TAG, "续费成功体：  " + resultMap);
				String status = null;
				if (resultMap != null) {
					status = resultMap.get("status");
				}
				// A missing or blank status gives 11203 with the server index in arg2.
				// getActivate1Body200 never returns null, so in practice this branch means status
				// is absent.
				if (resultMap == null || StringUtils.isTrimEmpty(status)) {
					if (myHandler != null) {
						Message message = myHandler.obtainMessage();
						message.what = 11203;
						message.arg1 = value_stp;
						message.arg2 = index;
						myHandler.sendMessage(message);
					}
				} else if ("210".equals(status)) {
					// 保存邮箱账号和密码
					if (mLast != null && mLast.edit() != null && mLoginUserInfo != null) {
						String email = mLoginUserInfo.getEmail();
						if (!StringUtils.isTrimEmpty(email)) {
							// commit writes synchronously on this worker thread; each put uses a
							// fresh editor from edit().
							mLast.edit().putString("email_name", email).commit();
						}
						String password = mLoginUserInfo.getPassword();
						if (!StringUtils.isTrimEmpty(password)) {
							mLast.edit().putString("email_pwd", Base58.encode(password.getBytes())).commit();
						}
					}
					// Example: body {"resInfo":{"status":"210","des":"ok"}} produces what 222, obj
					// = {status=210, des=ok}, arg1 = value_stp, and no arg2.
					if (myHandler != null) {
						Message message = myHandler.obtainMessage();
						message.obj = resultMap;
						message.what = 222;
						message.arg1 = value_stp;
						myHandler.sendMessage(message);
					}
				} else if ("211".equals(status)) {
					// Status 211 maps to what 223, with the parsed map as obj.
					if (myHandler != null) {
						Message message = myHandler.obtainMessage();
						message.obj = resultMap;
						message.what = 223;
						message.arg1 = value_stp;
						myHandler.sendMessage(message);
					}
				} else if ("212".equals(status)) {
					// Status 212 inside a 200 reply maps to 224, the same code as an HTTP 212
					// reply.
					if (myHandler != null) {
						Message message = myHandler.obtainMessage();
						message.obj = resultMap;
						message.what = 224;
						message.arg1 = value_stp;
						myHandler.sendMessage(message);
					}
				} else if ("200".equals(status)) {
					// Status "200" gives 11200. The later Aut-header branch also gives 11200 but
					// adds the server index in arg2.
					if (myHandler != null) {
						Message message = myHandler.obtainMessage();
						message.obj = resultMap;
						message.what = 11200;
						message.arg1 = value_stp;
						myHandler.sendMessage(message);
					}
				} else if (header_aut != null && !StringUtils.isTrimEmpty(header_aut.toString())) {
					// Reached only for statuses other than 200, 210, 211 and 212. A header's
					// toString includes its name, so this test passes whenever an Aut header is
					// present.
					if (myHandler != null) {
						Message message = myHandler.obtainMessage();
						message.what = 11200;
						message.obj = resultMap;
						message.arg1 = value_stp;
						message.arg2 = index;
						myHandler.sendMessage(message);
					}
				} else {
					// Any other status with no Aut header gives 11203 with the index.
					if (myHandler != null) {
						Message message = myHandler.obtainMessage();
						message.what = 11203;
						message.arg1 = value_stp;
						message.arg2 = index;
						myHandler.sendMessage(message);
					}
				}

			} else if (resultCode == 212) {
				// 成功了 成功后获取Header获取头中的属性
				
				header_aut = acResponse.getFirstHeader("Aut");
				
				// 获取成功内容数据
				String data = EntityUtils.toString(acResponse.getEntity(), "utf-8");
				// For HTTP 212 the body status is not checked: the message is always 224. The
				// header parser still runs inside the log call and persists its values.
				LogsOut.v(TAG, "邮箱绑定成功数据，data= " + data);
				LogsOut.v(TAG, "邮箱绑定成功头：  " + getActivate1Header200(acResponse));
				Map<String, String> resultMap = getActivate1Body200(data);
				LogsOut.v(TAG, "邮箱绑定成功体：  " + resultMap);
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					message.obj = resultMap;
					message.what = 224;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else  if (resultCode == 202){
				// A 202 reply starts the chained flow; its Aut header decides whether step two is
				// attempted.
				header_aut = acResponse.getFirstHeader("Aut");
				// 获取成功内容数据
				HttpEntity entity = acResponse.getEntity();
				// The body is read before the Aut check, so it is consumed on both branches.
				String data = EntityUtils.toString(entity, "utf-8");
				LogsOut.v(TAG, "第一次注册成功数据，data= " + data);
				// A response with no Aut header stops the flow with 11204.
				if (null == header_aut || "".equals(header_aut)) {
					if (myHandler != null) {
						Message message = myHandler.obtainMessage();
						message.what = 11204;
						message.arg1 = value_stp;
						message.arg2 = index;
						myHandler.sendMessage(message);
					}
				} else {
					// Closes the entity's stream if it is still marked streaming, so the response
					// is released before the same client sends step two.
					if (null != entity && entity.isStreaming()) {
						InputStream content = entity.getContent();
						if (null != content) {
							content.close();
						}
					}
					// Must run before addActivate2Head. It sets hid, tid, sid and aut from the
					// reply headers, and this line is the only place the aut field gets a value
					// before step two.
					LogsOut.v(TAG, "第一次注册成功头：  " + getActivate1Header202(acResponse));
					// Runs after the header parse, so tid and sid found at the top level of the
					// body overwrite the header values. uid comes only from here and feeds the
					// step-two body.
					Map<String, String> resultMap = getActivate1Body202(data);
					LogsOut.v(TAG, "第一次注册成功体：  " + resultMap);
					
					/*------------------------------------2--------------------------------------------*/
					// 第二步 设置请求连接
					acPostRequest = new HttpPost(url);
					// 设置是否循环处理转向,false
					circular = false;
					// The same client is reused, so its connection manager and any cookies kept by
					// the client carry into step two.
					httpclient.getParams().setParameter(
							"http.protocol.allow-circular-redirects", circular);

					// 可以加正常的user-agent
					String userAgent2 = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; QQDownload 1.7; .NET CLR 1.1.4322; CIBA; .NET CLR 2.0.50727";
					// Steps two and three send the same User-Agent as step one.
					acPostRequest.addHeader("User-Agent", userAgent2);

					// 第二次页面需要曾提供 sid,aut,hid,stp=3,slt=1,tid,agent=IPTV-OTT-STB
					Map<String, String> activate2Head = addActivate2Head();
					// The step-two headers come from the fields filled by the step-one parsers.
					// Any value a parser did not find stays null, or keeps what an earlier run on
					// this instance left there.
					if (activate2Head != null) {
						Iterator<String> iterator = activate2Head.keySet()
								.iterator();
						while (iterator.hasNext()) {
							String key = (String) iterator.next();
							String value = activate2Head.get(key);
							acPostRequest.addHeader(key, value);
						}
					}
					// 打印第二次请求头
					Header[] httpPostRequestHeader2 = acPostRequest.getAllHeaders();
					// Logs the step-two headers, including sid and aut.
					for (Header header : httpPostRequestHeader2) {
						LogsOut.v(TAG, "第二步注册头 " + header.getName() + ":"
								+ header.getValue());
					}

					// The body carries the uid learned in step one; its snid key holds the Base58
					// of the user's SN id.
					String activate2Body = addActivate2Body();
					LogsOut.v(TAG, "第二步注册体 body " + activate2Body);
					StringEntity strEntity2 ;
					// As in step one, the JSON text is sent without an explicit content type.
					strEntity2 = new StringEntity(activate2Body);
					acPostRequest.setEntity(strEntity2);
					// 执行post 获取返回结果
					HttpResponse acResponse2 = httpclient.execute(acPostRequest);

					// 解析返回结果
					int resultCode2 = acResponse2.getStatusLine()
							.getStatusCode();
					// Only 202 continues the chain; other step-two codes become 12000 plus the
					// code for the listed ones, or 12205.
					LogsOut.v(TAG, "第二步注册返回码 =" + resultCode2);
					if (resultCode2 == 202) {
						header_aut = acResponse2.getFirstHeader("Aut");
						// getActivate2Header202 replaces tid, sid and aut but never hid, so step
						// three reuses the hid from step one. It must run before addActivate3Head.
						LogsOut.v(TAG, "第二步注册成功头：  " + getActivate2Header202(acResponse2));
						// 获取成功内容数据
						HttpEntity entity2 = acResponse2.getEntity();
						String data2 = EntityUtils.toString(entity2, "utf-8");
						// Can overwrite uid, tid and sid again; a JSONException here ends the flow
						// as 1110 before step three.
						Map<String, String> resultMap2 = getActivate2Body202(data2);
						LogsOut.v(TAG, "第二步注册成功体：  " + resultMap2);
						
						// A missing Aut header after step two gives 12203 with the index.
						if (null == header_aut || "".equals(header_aut)) {
							if (myHandler != null) {
								Message message = myHandler.obtainMessage();
								message.what = 12203;
								message.arg1 = value_stp;
								message.arg2 = index;
								myHandler.sendMessage(message);
							}
						} else {
							// Releases the step-two response stream before the client is reused
							// for step three.
							if (null != entity2 && entity2.isStreaming()) {
								InputStream content = entity2.getContent();
								if (null != content) {
									content.close();
								}
							}
							/*------------------------------------3--------------------------------------------*/
							// 第三步 设置请求连接
							acPostRequest = new HttpPost(url);
							// 设置是否循环处理转向,false
							circular = false;
							// Step three reuses the client, URL and User-Agent; only the headers
							// and body reflect the state updated by step two.
							httpclient.getParams().setParameter(
									"http.protocol.allow-circular-redirects", circular);

							// 可以加正常的user-agent
							String userAgent3 = "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; QQDownload 1.7; .NET CLR 1.1.4322; CIBA; .NET CLR 2.0.50727";
							acPostRequest.addHeader("User-Agent", userAgent3);

							// 第三次页面需要曾提供sid,aut,hid,stp=3,slt=1,tid,agent=IPTV-OTT-STB
							Map<String, String> activate3Head = addActivate3Head();
							// Builds the same keys as step two, but the values are whatever the
							// step-two parsers left in the fields.
							if (activate3Head != null) {
								Iterator<String> iterator = activate3Head.keySet().iterator();
								while (iterator.hasNext()) {
									String key = (String) iterator.next();
									String value = activate3Head.get(key);
									acPostRequest.addHeader(key, value);
								}
							}
							// 打印第三次请求头
							Header[] httpPostRequestHeader3 = acPostRequest.getAllHeaders();
							for (Header header : httpPostRequestHeader3) {
								LogsOut.v(TAG, "第三步注册头 " + header.getName() + ":"
										+ header.getValue());
							}

							// In this body the snid key carries the Base58 of getActivecode(),
							// while step two encodes getSnId().
							String activate3Body = addActivate3Body();
							LogsOut.v(TAG, "第三步注册体： " + activate3Body);
							StringEntity strEntity3 = new StringEntity(activate3Body);
							acPostRequest.setEntity(strEntity3);

							// 执行post 获取返回结果
							HttpResponse acResponse3 = httpclient.execute(acPostRequest);
							// 解析返回结果
							int resultCode3 = acResponse3.getStatusLine().getStatusCode();
							// Only 200 is treated as the final success; the listed error codes map
							// to 13000 plus the code.
							LogsOut.v(TAG, "第三步返回码：" + resultCode3);
							if (resultCode3 == 200) {
								header_aut = acResponse3.getFirstHeader("Aut");
								// 获取成功内容数据
								HttpEntity entity3=acResponse3.getEntity();
								// Reads the same entity that entity3 refers to, fully as UTF-8.
								String data3 = EntityUtils.toString(acResponse3.getEntity(),"utf-8");
								// A missing Aut header after step three gives 13203, and nothing
								// is persisted.
								if (null == header_aut || "".equals(header_aut)) {
									if (myHandler != null) {
										Message message = myHandler.obtainMessage();
										message.what = 13203;
										message.arg1 = value_stp;
										message.arg2 = index;
										myHandler.sendMessage(message);
									}
								} else {
									// The local copy shadows the field; both refer to the same
									// preferences object.
									SharedPreferences mLast=this.mLast;
									// Saves register_eidt1 through
									// MySharedPreferences.saveStringSec from the user's activation
									// code. The code passed may be null when there is no login
									// info.
									if (mLast!=null&&this.mLast.edit()!=null) {
										String activeCode=null;
										if (mLoginUserInfo!=null) {
											activeCode=mLoginUserInfo.getActivecode();
										}
										MySharedPreferences
										.saveStringSec(mContext, "register_eidt1",
												Contant.getSnId(mContext, activeCode));
									}
									// Closes the step-three stream if it is still marked
									// streaming.
									if (null != entity3 && entity3.isStreaming()) {
										InputStream content = entity3.getContent();
										if (null != content) {
											content.close();
										}
									}
									// The log call stores session_id, aaa_url (when none is stored
									// yet) and aut in preferences, and updates the sid, tid and
									// aut fields.
									LogsOut.v(TAG, "第三步注册成功头：  " + getActivate3Header200(acResponse3));
									// getActivate3Body200 demands resInfo with status and des. If
									// they are missing, JSONException gives 1110, even though
									// register_eidt1 and the header values are already saved.
									Map<String, String> resultMap3 = getActivate3Body200(data3);
									LogsOut.v(TAG, "第三步注册成功体：  " + resultMap3);
									// Full success: 13200 with the parsed body map as obj.
									if (myHandler != null) {
										Message message = myHandler.obtainMessage();
										message.obj = resultMap3;
										message.what = 13200;
										message.arg1 = value_stp;
										myHandler.sendMessage(message);
									}
								}
							} else if (resultCode3 == 403) {
							//403 Forbidden    拒绝请求
								if (myHandler != null) {
									// Step-three errors use 13000 plus the HTTP code, for example
									// 403 becomes 13403. These messages carry no arg2.
									Message message = myHandler.obtainMessage();
									message.what = 13403;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}

							} else if (resultCode3 == 500) {
								//500 Internal Server Error   服务器内部错误，无法完成请求
								if (myHandler != null) {
									Message message = myHandler.obtainMessage();
									// 500 becomes 13500.
									message.what = 13500;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}

							} else if (resultCode3 == 401) {
							//401 Unauthorized  请求未经授权
								if (myHandler != null) {
									Message message = myHandler.obtainMessage();
									// 401 becomes 13401.
									message.what = 13401;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}

							} else if (resultCode3 == 408) {
							//408 Request Time-out   请求超时
								if (myHandler != null) {
									Message message = myHandler.obtainMessage();
									// 408 becomes 13408.
									message.what = 13408;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}

							} else if (resultCode3 == 405) {
							//405 Method Not Allowed   请求的方法不能被用于请求相应的资源
								if (myHandler != null) {
									Message message = myHandler.obtainMessage();
									// 405 becomes 13405.
									message.what = 13405;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}

							} else if (resultCode3 == 406) {
							//406 Not Acceptable   无法使用请求的内容特性响应请求的网页
								if (myHandler != null) {
									Message message = myHandler.obtainMessage();
									// 406 becomes 13406.
									message.what = 13406;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}
							} else if (resultCode3 == 407) {
							//407 Proxy Authentication Required  需要代理授权
								if (myHandler != null) {
									Message message = myHandler.obtainMessage();
									// 407 becomes 13407; this code appears only in step three.
									message.what = 13407;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}

							} else if (resultCode3 == 409) {
							//409 Conflict   请求与当前服务器端的资源状态相冲突
								if (myHandler != null) {
									Message message = myHandler.obtainMessage();
									// 409 becomes 13409.
									message.what = 13409;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}

							} else if (resultCode3 == 411) {
							//411 Length Required  需要有效长度的消息主体
								if (myHandler != null) {
									Message message = myHandler.obtainMessage();
									// 411 becomes 13411.
									message.what = 13411;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}

							} else if (resultCode3 == 501) {
							//501 Not Implemented    表示客户端请求的功能不支持
								if (myHandler != null) {
									Message message = myHandler.obtainMessage();
									// 501 becomes 13501.
									message.what = 13501;
									message.arg1 = value_stp;
									myHandler.sendMessage(message);
								}

							} else {
								if (myHandler != null) {
									// Unlisted step-three codes give 13205, with the raw status
									// boxed as an Integer in obj and the index in arg2.
									Message message = myHandler.obtainMessage();
									message.what = 13205;
									message.obj = resultCode3;
									message.arg1 = value_stp;
									message.arg2 = index;
									myHandler.sendMessage(message);
								}
								}
						}
					} else if (resultCode2 == 403) {
						if (myHandler != null) {
							// Step-two errors use 12000 plus the code, for example 403 becomes
							// 12403, again without arg2.
							Message message = myHandler.obtainMessage();
							message.what = 12403;
							message.arg1 = value_stp;
							myHandler.sendMessage(message);
						}

					} else if (resultCode2 == 500) {
						if (myHandler != null) {
							// 500 becomes 12500.
							Message message = myHandler.obtainMessage();
							message.what = 12500;
							message.arg1 = value_stp;
							myHandler.sendMessage(message);
						}

					} else if (resultCode2 == 401) {
						if (myHandler != null) {
							// 401 becomes 12401.
							Message message = myHandler.obtainMessage();
							message.what = 12401;
							message.arg1 = value_stp;
							myHandler.sendMessage(message);
						}

					} else if (resultCode2 == 408) {
						if (myHandler != null) {
							// 408 becomes 12408.
							Message message = myHandler.obtainMessage();
							message.what = 12408;
							message.arg1 = value_stp;
							myHandler.sendMessage(message);
						}

					} else if (resultCode2 == 501) {
						if (myHandler != null) {
							// 501 becomes 12501.
							Message message = myHandler.obtainMessage();
							message.what = 12501;
							message.arg1 = value_stp;
							myHandler.sendMessage(message);
						}

					} else {
						if (myHandler != null) {
							// Unlisted step-two codes give 12205, with the status in obj and the
							// index in arg2.
							Message message = myHandler.obtainMessage();
							message.what = 12205;
							message.obj = resultCode2;
							message.arg1 = value_stp;
							message.arg2 = index;
							myHandler.sendMessage(message);
						}
					}
				} 
			}else if (resultCode == 401) {
			//401 Unauthorized  请求未经授权
				if (myHandler != null) {
					// Step-one codes follow two schemes. 401, 410, 412, 406, 405, 403, 409, 411
					// and 500 become 11000 plus the code; 400, 431 to 459, 501, 530 and 533 are
					// sent as the bare code.
					Message message = myHandler.obtainMessage();
					message.what = 11401;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if(resultCode == 400){
				//400 Bad Request
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 400 is sent as what 400, not 11400.
					message.what = 400;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			}else if (resultCode == 410) {
			//410 Gone  所请求的资源已从这个地址转移
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 410 becomes 11410.
					message.what = 11410;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 412) {
			//412 Precondition Failed  客户端请求信息的先决条件错误
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 412 becomes 11412.
					message.what = 11412;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 406) {
			//406 Not Acceptable   无法使用请求的内容特性响应请求的网页
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 406 becomes 11406.
					message.what = 11406;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 405) {
			//405 Method Not Allowed  请求的方法不能被用于请求相应的资源
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 405 becomes 11405.
					message.what = 11405;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 403) {
				//403 Forbidden   拒绝请求
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 403 becomes 11403.
					message.what = 11403;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 409) {
				//409 Conflict    请求与当前服务器端的资源状态相冲突
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 409 becomes 11409.
					message.what = 11409;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 411) {
				//411 Length Required  需要有效长度的消息主体
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 411 becomes 11411.
					message.what = 11411;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 431) {
				//431 Request Header Fields Too Large  请求的头文件字段过大
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 431 is passed through unchanged.
					message.what = 431;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 432) {
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 432, 452, 453, 454, 456, 458 and 459 are also passed through unchanged as
					// `what`.
					message.what = 432;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 452) {
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					message.what = 452;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 453) {
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					message.what = 453;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 454) {
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					message.what = 454;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 456) {
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					message.what = 456;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 458) {
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					message.what = 458;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 459) {
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					message.what = 459;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 500) {
				//500 Internal Server Error   服务器内部错误，无法完成请求
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 500 becomes 11500.
					message.what = 11500;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 501) {
				//501 Not Implemented    表示客户端请求的功能不支持
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 501 stays 501 here, unlike steps two and three where it becomes 12501 or
					// 13501.
					message.what = 501;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 530) {
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// 530 and 533 are passed through unchanged.
					message.what = 530;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else if (resultCode == 533) {
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					message.what = 533;
					message.arg1 = value_stp;
					myHandler.sendMessage(message);
				}

			} else{
				// 其他返回码
				if (myHandler != null) {
					Message message = myHandler.obtainMessage();
					// Any other step-one code gives 11205, with the code boxed in obj and the
					// index in arg2.
					message.what = 11205;
					message.obj = resultCode;
					message.arg1 = value_stp;
					message.arg2 = index;
					myHandler.sendMessage(message);
				}
				

			}

		} catch (SocketTimeoutException e) {
			// The catch order is required: SocketTimeoutException, SSLHandshakeException and
			// HttpHostConnectException are all IOException subclasses, so each must come before
			// the IOException handler. All four send what 1110 and differ only in the string in
			// obj.
			e.printStackTrace();
			if (myHandler != null) {
				Message message = myHandler.obtainMessage();
				message.what = 1110;
				message.obj = mContext.getString(R.string.error_exception_timeout);
				message.arg1 = value_stp;
				message.arg2 = index;
				myHandler.sendMessage(message);
			}

		}catch (SSLHandshakeException e) {
			// A TLS handshake failure sends 1110 with the SSL error string.
			e.printStackTrace();
			if (myHandler != null) {
				Message message = myHandler.obtainMessage();
				message.what = 1110;
				message.obj = mContext.getString(R.string.error_exception_ssl);
				message.arg1 = value_stp;
				message.arg2 = index;
				myHandler.sendMessage(message);
			}

		} catch (HttpHostConnectException e) {
			// A refused or unreachable host sends 1110 with the host-connection error string.
			e.printStackTrace();
			if (myHandler != null) {
				Message message = myHandler.obtainMessage();
				message.what = 1110;
				message.obj = mContext.getString(R.string.error_exception_httphost);
				message.arg1 = value_stp;
				message.arg2 = index;
				myHandler.sendMessage(message);
			}

		} catch (IOException e) {
			// Handles the remaining I/O failures, including client protocol errors and a failed
			// entity read.
			e.printStackTrace();
			if (myHandler != null) {
				Message message = myHandler.obtainMessage();
				message.what = 1110;
				message.obj = mContext.getString(R.string.error_exception_io);
				message.arg1 = value_stp;
				message.arg2 = index;
				myHandler.sendMessage(message);
			}

		} catch (JSONException jsone) {
			// JSONException is not an IOException. It comes from the response parsers when a body
			// is not valid JSON or lacks a required key.
			jsone.printStackTrace();
			if (myHandler != null) {
				Message message = myHandler.obtainMessage();
				message.what = 1110;
				message.obj = mContext.getString(R.string.error_exception_json);
				message.arg1 = value_stp;
				message.arg2 = index;
				myHandler.sendMessage(message);
			}

		} catch (Exception e) {
			// The fallback, which also covers a null url, sends 1110 with no obj.
			e.printStackTrace();
			if (myHandler != null) {
				Message message = myHandler.obtainMessage();
				message.what = 1110;
				message.arg1 = value_stp;
				message.arg2 = index;
				myHandler.sendMessage(message);
			}

		} finally {
			// Runs on every path, so each call uses a fresh client that cannot be reused
			// afterwards; a failure during shutdown is only printed.
			if (null != httpclient) {
				try {
					httpclient.getConnectionManager().shutdown();
				} catch (Exception unhe) {
					unhe.printStackTrace();
				}
			}
		}
	}
	
	/** 第一次提交头. */
	private Map<String, String> addActivate1Head() {
		// Unlike the later steps, hid and tid are computed here from the SN id, not taken from the
		// fields; the fields stay unset until a reply is parsed.
		LogsOut.v(TAG, "addActivate1Head()--------------->");
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put("hid", getHid());
		headerMap.put("tid", getTid());
		headerMap.put("stp", "1");
		headerMap.put("slt", "1");
		headerMap.put("agent", "IPTV-OTT-STB");
		// aut is placed in the map with a null value, because there is no authentication yet
		// before step one.
		headerMap.put("aut", null);
		// Adds the Android ID and the device description so the server can identify the hardware.
		headerMap.put("androidid", DeviceUtils.getAndroidID());
		headerMap.put("model", Contant.getDeviceDes());
		return headerMap;
	}
	
	/** 获取TID. */
	private String getTid() {
		// snId stays null when there is no login info; Contant.getSnId receives it as is.
		String snId=null;
		if (mLoginUserInfo!=null) {
			snId= mLoginUserInfo.getSnId();
		}
		// nameUUIDFromBytes gives a name-based UUID, so the same SN bytes always yield the same
		// tid. The bytes come from the platform default charset.
		UUID uuid = UUID.nameUUIDFromBytes(Contant.getSnId(mContext,snId).getBytes());
		String uuid2 = uuid.toString();
		// A 36-character UUID string minus its four dashes gives a 32-character hex tid.
		String myTid = uuid2.replace("-", "");
		return myTid;
	}

	/** 获取HID. */
	private String getHid() {
		// Derived from getTid, so hid is also stable for a given SN id: Base58 of the 32 bytes of
		// the tid string.
		return Base58.encode(this.getTid().getBytes());
	}

	/** 第二次提交头. */
	private Map<String, String> addActivate2Head() {
		// Reads only fields set by the step-one parsers; it sends stp 3 even though this is the
		// second request.
		LogsOut.v(TAG, "addActivate2Head()--------------->");
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put("hid", hid);
		headerMap.put("tid", tid);
		headerMap.put("stp", "3");
		headerMap.put("slt", "1");
		headerMap.put("sid", sid);
		headerMap.put("agent", "IPTV-OTT-STB");
		headerMap.put("aut", aut);
		return headerMap;
	}
	
	/** 第三次提交头. */
	private Map<String, String> addActivate3Head() {
		// Identical keys to addActivate2Head; the values differ only when the step-two parsers
		// changed sid, tid or aut.
		LogsOut.v(TAG, "addActivate3Head()--------------->");
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put("hid", hid);
		headerMap.put("tid", tid);
		headerMap.put("stp", "3");
		headerMap.put("slt", "1");
		headerMap.put("sid", sid);
		headerMap.put("agent", "IPTV-OTT-STB");
		headerMap.put("aut", aut);
		return headerMap;
	}

	/** 第一次登陆提交body. */
	private String addActivate1Body() {
		// The api key first holds the client info string and is overwritten by the user's api when
		// that is not blank.
		String version = Contant.getClientInfo(mContext);
		String subscriberId="";
		if (mLast!=null) {
			// subscriberId is null unless a previous successful parse stored it. org.json put with
			// a null value drops the key, so a first run sends no uid, and no tid while the tid
			// field is still null.
			subscriberId = mLast.getString("subscriberId", null);
		}
		JSONObject json = new JSONObject();
		try {
			json.put("api", version);
			json.put("uid", subscriberId);
			json.put("slt", "1");
			json.put("tid", tid);
			if (mLoginUserInfo!=null) {
				String api=mLoginUserInfo.getApi();
				if (!StringUtils.isTrimEmpty(api)) {
					json.put("api", api);
				}
				String email=mLoginUserInfo.getEmail();
				if (!StringUtils.isTrimEmpty(email)) {
					json.put("email", email);
				}
				String emailPwd=mLoginUserInfo.getPassword();
				if (!StringUtils.isTrimEmpty(emailPwd)) {
					// Like the stored copy, the password is sent as Base58 of its default-charset
					// bytes, never as plain text.
					json.put("password",Base58.encode(emailPwd.getBytes()));
				}
				String verCode=mLoginUserInfo.getVercode();
				if (!StringUtils.isTrimEmpty(verCode)) {
					json.put("vercode", verCode);
				}
				String recommondEmail=mLoginUserInfo.getRecommedEmail();
				if (!StringUtils.isTrimEmpty(recommondEmail)) {
					json.put("referrer", recommondEmail);
				}
				String activeCode=mLoginUserInfo.getActivecode();
				if (!StringUtils.isTrimEmpty(activeCode)) {
					LogsOut.v(TAG, "激活码加密前");
					// The activation code and SN id are each sent Base58-encoded, and only when
					// not blank.
					json.put("code", Base58.encode(activeCode.getBytes()));
				}
				String snId=mLoginUserInfo.getSnId();
				if (!StringUtils.isTrimEmpty(snId)) {
					LogsOut.v(TAG, "sn号加密前："+snId);
					json.put("snid",Base58.encode(snId.getBytes()));
				}
			}
		} catch (JSONException e) {
			// A put failure is printed and swallowed, so the keys added so far are still sent.
			e.printStackTrace();
		}
		return json.toString();
	}
	
	/** 第二次登陆提交body. */
	private String addActivate2Body() {
		// The uid and tid here come from the step-one parsers; a missing value drops its key from
		// the JSON.
		LogsOut.v(TAG, "addActivate2Body()--------------->");
		String version = Contant.getClientInfo(mContext);
		JSONObject json = new JSONObject();
		try {
			json.put("api", version);
			json.put("uid", uid);
			json.put("slt", "1");
			json.put("tid", tid);
			// snid is Base58 of the SN id and is added only when there is login info with a
			// non-blank SN id.
			if (mLoginUserInfo!=null&&!StringUtils.isTrimEmpty(mLoginUserInfo.getSnId())) {
				json.put("snid", Base58.encode(mLoginUserInfo.getSnId().getBytes()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	/** 第三次登陆提交body. */
	private String addActivate3Body() {
		// Same keys as step two; snid is taken from the activation code here.
		LogsOut.v(TAG, "addActivate3Body()--------------->");
		String version = Contant.getClientInfo(mContext);
		JSONObject json = new JSONObject();
		try {
			json.put("api", version);
			json.put("uid", uid);
			json.put("slt", "1");
			json.put("tid", tid);
			// Omitted when there is no login info or the activation code is blank.
			if (mLoginUserInfo!=null&&!StringUtils.isTrimEmpty(mLoginUserInfo.getActivecode())) {
				json.put("snid", Base58.encode(mLoginUserInfo.getActivecode().getBytes()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	/**<p>功能描述： 解析第一步返回体(200/212)，并保存相关信息</p>
	 * **/
	private Map<String, String> getActivate1Body200(String rev) throws JSONException{
		// Returns an empty map, never null, for a JSON object with none of the known sections.
		// Non-JSON text throws JSONException to the caller.
		LogsOut.v(TAG, "返回体()->rev="+rev);
		JSONObject jsonObject=new JSONObject(rev);
		Map<String, String> jsonMap=new HashMap<String, String>();
		// resInfo supplies status and des, which httpActivatePostData uses to choose the message.
		if (jsonObject.has("resInfo")) {
			JSONObject jsonObject2 = jsonObject.getJSONObject("resInfo");
			if (jsonObject2.has("status")) {
				jsonMap.put("status", jsonObject2.getString("status"));
			}
			if (jsonObject2.has("des")) {
				jsonMap.put("des", jsonObject2.getString("des"));
			}
		}
		
		// renewinfo is read before userInfo, so userInfo values for shared keys (regTime, snId,
		// activeCode, expireDay) overwrite these.
		if (jsonObject.has("renewinfo")) {
			JSONObject jsonObject2 = jsonObject.getJSONObject("renewinfo");
			if (jsonObject2.has("end_time")) {
				jsonMap.put("end_time", jsonObject2.getString("end_time"));
			}
			if (jsonObject2.has("expire_day")) {
				// getInt requires a number, or a string that parses as one; otherwise
				// JSONException ends the flow as 1110. The value is stored as text, so expire_day
				// 30 becomes "30" under the key expireDay.
				jsonMap.put("expireDay", jsonObject2.getInt("expire_day")+"");
			}
			if (jsonObject2.has("snId")) {
				jsonMap.put("snId", jsonObject2.getString("snId"));
			}
			if (jsonObject2.has("activeCode")) {
				String activeCode = jsonObject2.getString("activeCode");
				jsonMap.put("activeCode", activeCode);
				if (mLast!=null&&mLast.edit()!=null) {
					// The latest activation code is persisted at once, before the map reaches the
					// handler.
					mLast.edit().putString("activeCode_eidt", activeCode).commit();
				}
			}
			if (jsonObject2.has("regTime")) {
				jsonMap.put("regTime", jsonObject2.getString("regTime"));
			}
			if (jsonObject2.has("codeType")) {
				String codeType=jsonObject2.getString("codeType");
				jsonMap.put("codeType", codeType);
				// Within renewinfo, codeType is read after end_time and expire_day, so the else
				// branch stores values this same section put in the map, or null where they were
				// absent.
				if ("3".equals(codeType)||"4".equals(codeType)) {//永久
					if (mLast!=null&&mLast.edit()!=null) {
						mLast.edit().putString("endTime","unlimite").commit();
						mLast.edit().putString("expireDay", "unlimite").commit();
					}
				}else{
					if (mLast!=null&&mLast.edit()!=null) {
						mLast.edit().putString("endTime",jsonMap.get("end_time")).commit();
						mLast.edit().putString("expireDay", jsonMap.get("expireDay")).commit();
					}
				}
			}
		}
		
		// The same parsing path handles userInfo, which carries subscriberId but uses endTime
		// instead of end_time.
		if (jsonObject.has("userInfo")) {
			JSONObject jsonObject2 = jsonObject.getJSONObject("userInfo");
			if (jsonObject2.has("regTime")) {
				jsonMap.put("regTime", jsonObject2.getString("regTime"));
			}
			if (jsonObject2.has("endTime")) {
				jsonMap.put("endTime", jsonObject2.getString("endTime"));
			}
			if (jsonObject2.has("subscriberId")) {
				String subscriberId = jsonObject2.getString("subscriberId");
				jsonMap.put("subscriberId", subscriberId);
				if (mLast!=null&&mLast.edit()!=null) {
					// The stored subscriberId is sent as uid in the next step-one body.
					mLast.edit().putString("subscriberId", subscriberId).commit();
				}
			}
			if (jsonObject2.has("snId")) {
				jsonMap.put("snId", jsonObject2.getString("snId"));
			}
			if (jsonObject2.has("activeCode")) {
				String activeCode = jsonObject2.getString("activeCode");
				jsonMap.put("activeCode", activeCode);
				if (mLast!=null&&mLast.edit()!=null) {
					mLast.edit().putString("activeCode_eidt", activeCode).commit();
				}
			}
			if (jsonObject2.has("expireDay")) {
				jsonMap.put("expireDay", jsonObject2.getString("expireDay"));
			}
			if (jsonObject2.has("codeType")) {
				String codeType=jsonObject2.getString("codeType");
				jsonMap.put("codeType", codeType);
				// Code types "3" and "4" store the marker "unlimite" for both endTime and
				// expireDay instead of real values.
				if ("3".equals(codeType)||"4".equals(codeType)) {//永久
					if (mLast!=null&&mLast.edit()!=null) {
						mLast.edit().putString("endTime","unlimite").commit();
						mLast.edit().putString("expireDay", "unlimite").commit();
					}
				}else{
					if (mLast!=null&&mLast.edit()!=null) {
						mLast.edit().putString("endTime",jsonMap.get("end_time")).commit();
						mLast.edit().putString("expireDay", jsonMap.get("expireDay")).commit();
					}
				}
			}
		}
		// Keys use the names mapped above; for example expire_day becomes expireDay.
		return jsonMap;
	}
	
	/**<p>功能描述： 解析第一步202返回体，记录uid,tid,sid</p>
	 * **/
	private Map<String, String> getActivate1Body202(String rev) throws JSONException{
		// Parses top-level keys of the step-one 202 body, and the uid, tid and sid it finds
		// replace the fields used by step two.
		LogsOut.v(TAG, "getActivate1Body202()->rev="+rev);
		JSONObject jsonObject=new JSONObject(rev);
		LogsOut.v(TAG,"getActivate1Body202->"+jsonObject.toString());
		Map<String, String> jsonMap=new HashMap<String, String>();
		if (jsonObject.has("api")) {
			jsonMap.put("api", jsonObject.getString("api"));
		}
		if (jsonObject.has("snid")) {
			jsonMap.put("snid", jsonObject.getString("snid"));
		}
		
		if (jsonObject.has("uid")) {
			String uid = jsonObject.getString("uid");
			jsonMap.put("uid", uid);
			this.uid=uid;
		}
		if (jsonObject.has("slt")) {
			// slt must be numeric; it is stored as text.
			jsonMap.put("slt", jsonObject.getInt("slt")+"");
		}
		if (jsonObject.has("tid")) {
			String tid = jsonObject.getString("tid");
			jsonMap.put("tid", tid);
			// Overwrites the tid the header parser may have set just before.
			this.tid=tid;
		}
		if (jsonObject.has("sid")) {
			String sid = jsonObject.getString("sid");
			jsonMap.put("sid", sid);
			this.sid=sid;
		}
		// The returned map only feeds a log line; the field updates are what matter.
		return jsonMap;
	}
	
	/**<p>功能描述： 解析第二步202返回体，记录uid,tid,sid</p>
	 * **/
	private Map<String, String> getActivate2Body202(String rev) throws JSONException{
		// Same logic as the step-one 202 parser; its field updates feed the step-three request.
		LogsOut.v(TAG, "getActivate2Body202()->rev="+rev);
		JSONObject jsonObject=new JSONObject(rev);
		LogsOut.v(TAG,"getActivate1Body202->"+jsonObject.toString());
		Map<String, String> jsonMap=new HashMap<String, String>();
		if (jsonObject.has("api")) {
			jsonMap.put("api", jsonObject.getString("api"));
		}
		if (jsonObject.has("snid")) {
			jsonMap.put("snid", jsonObject.getString("snid"));
		}
		
		if (jsonObject.has("uid")) {
			String uid = jsonObject.getString("uid");
			jsonMap.put("uid", uid);
			this.uid=uid;
		}
		if (jsonObject.has("slt")) {
			// A non-numeric slt throws JSONException, which stops the flow before step three.
			jsonMap.put("slt", jsonObject.getInt("slt")+"");
		}
		if (jsonObject.has("tid")) {
			String tid = jsonObject.getString("tid");
			jsonMap.put("tid", tid);
			this.tid=tid;
		}
		if (jsonObject.has("sid")) {
			String sid = jsonObject.getString("sid");
			jsonMap.put("sid", sid);
			this.sid=sid;
		}
		// The map is only logged by the caller.
		return jsonMap;
	}
	
	/**<p>功能描述： 解析第三步200返回体，并保存用户信息</p>
	 * **/
	private Map<String, String> getActivate3Body200(String rev) throws JSONException{
		// Stricter than the other body parsers: resInfo, status and des are all required, and any
		// of them missing throws.
		LogsOut.v(TAG, "getActivate3Body200()->rev="+rev);
		Map<String, String> jsonMap=new HashMap<String, String>();
		JSONObject jsonObject=new JSONObject(rev);
		JSONObject jsonObject2 = jsonObject.getJSONObject("resInfo");
		jsonMap.put("status", jsonObject2.getString("status"));
		jsonMap.put("des", jsonObject2.getString("des"));
		
		// userInfo is optional; without it only status and des are returned.
		if (jsonObject.has("userInfo")) {
			JSONObject jsonObject3 = jsonObject.getJSONObject("userInfo");
			if (jsonObject3.has("regTime")) {
				jsonMap.put("regTime", jsonObject3.getString("regTime"));
			}
			if (jsonObject3.has("endTime")) {
				jsonMap.put("endTime", jsonObject3.getString("endTime"));
			}
			if (jsonObject3.has("subscriberId")) {
				String subscriberId = jsonObject3.getString("subscriberId");
				jsonMap.put("subscriberId", subscriberId);
				if (mLast!=null&&mLast.edit()!=null) {
					// As in step one, subscriberId is persisted for the next step-one uid.
					mLast.edit().putString("subscriberId", subscriberId).commit();
				}
			}
			if (jsonObject3.has("snId")) {
				jsonMap.put("snId", jsonObject3.getString("snId"));
			}
			if (jsonObject3.has("activeCode")) {
				String activeCode = jsonObject3.getString("activeCode");
				jsonMap.put("activeCode", activeCode);
				if (mLast!=null&&mLast.edit()!=null) {
					mLast.edit().putString("activeCode_eidt", activeCode).commit();
				}
			}
			if (jsonObject3.has("expireDay")) {
				jsonMap.put("expireDay", jsonObject3.getString("expireDay"));
			}
			if (jsonObject3.has("codeType")) {
				String codeType=jsonObject3.getString("codeType");
				jsonMap.put("codeType", codeType);
				// Code types "3" and "4" store "unlimite"; other types store the values currently
				// in the map.
				if ("3".equals(codeType)||"4".equals(codeType)) {//永久
					if (mLast!=null&&mLast.edit()!=null) {
						mLast.edit().putString("endTime","unlimite").commit();
						mLast.edit().putString("expireDay", "unlimite").commit();
					}
				}else{
					if (mLast!=null&&mLast.edit()!=null) {
						mLast.edit().putString("endTime",jsonMap.get("end_time")).commit();
						mLast.edit().putString("expireDay", jsonMap.get("expireDay")).commit();
					}
				}
			}
		}
		
		// The map becomes obj of the 13200 message.
		return jsonMap;
	}
	
	
	/**<p>功能描述： 解析第一步200/212返回头</p>
	 * **/
	private Map<String, String> getActivate1Header200(HttpResponse resp){
		// Logs every response header, then copies the known ones into the returned map under the
		// server's header names.
		Header[] allHeaders = resp.getAllHeaders();
		for (Header header : allHeaders) {
			LogsOut.v(TAG, "pullActivateHeader200  all ="+header);
		}
		Map<String, String> headMap=new HashMap<String, String>();
		// Header lookups in this library ignore case, so "hid" or "HID" from the server is matched
		// too.
		if (resp.containsHeader("Hid")) {
			Header firstHeader = resp.getFirstHeader("Hid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				// Updates the hid field; after a 200 or 212 reply nothing else in the class reads
				// it.
				this.hid=firstHeader.getValue();
			}
		}
		if (resp.containsHeader("Tid")) {
			Header firstHeader = resp.getFirstHeader("Tid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				this.tid=firstHeader.getValue();
			}
		}
		
		if (resp.containsHeader("Slt")) {
			Header firstHeader = resp.getFirstHeader("Slt");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
			}
		}
		if (resp.containsHeader("Sid")) {
			Header firstHeader = resp.getFirstHeader("Sid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				this.sid=firstHeader.getValue();
			}
		}
		
		// 服务器地址，未保存过才保存
		if (resp.containsHeader("Address")) {
			// headMap records the Address value even when an already stored aaa_url keeps it from
			// being saved.
			Header firstHeader = resp.getFirstHeader("Address");
			if (firstHeader!=null&&mLast!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				String value=mLast.getString("aaa_url", null);
				if (value==null||"".equalsIgnoreCase(value)) {
					mLast.edit().putString("aaa_url", firstHeader.getValue()).commit();
				}
			}
		}
		
		if (resp.containsHeader("Aut")) {
			Header firstHeader = resp.getFirstHeader("Aut");
			if (firstHeader!=null) {
				String key=firstHeader.getName();
				String valueString=firstHeader.getValue();
				headMap.put(key, valueString);
				LogsOut.v(TAG, "aut==="+valueString);
				// With the flag set, the value is decrypted and then encrypted again with the same
				// two fixed arguments before storage; without it the raw header value is stored.
				if (SeparateProduct.RSA_ASE) {
					String realAut=AesEncryptionUtil.decrypt(valueString, "0123456789abcdef", "0123456789abcdef");
					LogsOut.v(TAG, "aut===解密后 pullActivateHeader200 ");
					valueString=AesEncryptionUtil.encrypt(realAut, "0123456789abcdef", "0123456789abcdef");
					LogsOut.v(TAG, "aut===解密后再加密保存"+valueString);
				}
				if (mLast!=null&&mLast.edit()!=null) {
					// For 200 and 212 replies aut is written only to preferences; the aut field is
					// not touched.
					mLast.edit().putString("aut", valueString).commit();
				}
			}
		}
		
		if (resp.containsHeader("Server")) {
			Header firstHeader = resp.getFirstHeader("Server");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
			}
		}
		
		return headMap;
	}
	
	/**<p>功能描述： 解析第一步202返回头</p>
	 * **/
	private Map<String, String> getActivate1Header202(HttpResponse resp){
		// The step-one 202 parser sets the fields that step two sends; unlike the 200 parser it
		// persists nothing.
		Header[] allHeaders = resp.getAllHeaders();
		for (Header header : allHeaders) {
			LogsOut.v(TAG, "第一步注册成功头 ="+header);
		}
		Map<String, String> headMap=new HashMap<String, String>();
		if (resp.containsHeader("Hid")) {
			Header firstHeader = resp.getFirstHeader("Hid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				this.hid=firstHeader.getValue();
			}
		}
		if (resp.containsHeader("Tid")) {
			Header firstHeader = resp.getFirstHeader("Tid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				this.tid=firstHeader.getValue();
			}
		}
		
		// Stp and Slt are only copied into the returned map, never into fields.
		if (resp.containsHeader("Stp")) {
			Header firstHeader = resp.getFirstHeader("Stp");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
			}
		}
		if (resp.containsHeader("Slt")) {
			Header firstHeader = resp.getFirstHeader("Slt");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
			}
		}
		
		if (resp.containsHeader("Sid")) {
			Header firstHeader = resp.getFirstHeader("Sid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				this.sid=firstHeader.getValue();
			}
		}
		
		if (resp.containsHeader("Server")) {
			Header firstHeader = resp.getFirstHeader("Server");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
			}
		}
		
		if (resp.containsHeader("Aut")) {
			Header firstHeader = resp.getFirstHeader("Aut");
			if (firstHeader!=null) {
				String key=firstHeader.getName();
				String valueString=firstHeader.getValue();
				headMap.put(key, valueString);
				LogsOut.v(TAG, "aut==="+valueString);
				if (SeparateProduct.RSA_ASE) {
					String realAut=AesEncryptionUtil.decrypt(valueString, "0123456789abcdef", "0123456789abcdef");
					LogsOut.v(TAG, "aut===解密后 pullActivateHeader200 ");
					valueString=AesEncryptionUtil.encrypt(realAut, "0123456789abcdef", "0123456789abcdef");
					LogsOut.v(TAG, "aut===解密后再加密保存"+valueString);
				}
				// The only place before step two that sets the aut field; addActivate2Head sends
				// it as the aut header.
				this.aut=valueString;
			}
		}
		
		return headMap;
	}
	
	/**<p>功能描述： 解析第二步202返回头</p>
	 * **/
	private Map<String, String> getActivate2Header202(HttpResponse resp){
		// The step-two parser reads no Hid header, so the hid from step one stays in use.
		Header[] allHeaders = resp.getAllHeaders();
		for (Header header : allHeaders) {
			LogsOut.v(TAG, "getActivate2Header202  all ="+header);
		}
		Map<String, String> headMap=new HashMap<String, String>();
		if (resp.containsHeader("Tid")) {
			Header firstHeader = resp.getFirstHeader("Tid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				this.tid=firstHeader.getValue();
			}
		}
			
		if (resp.containsHeader("Stp")) {
			Header firstHeader = resp.getFirstHeader("Stp");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
			}
		}
		
		if (resp.containsHeader("Slt")) {
			Header firstHeader = resp.getFirstHeader("Slt");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
			}
		}
		
		if (resp.containsHeader("Sid")) {
			Header firstHeader = resp.getFirstHeader("Sid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				// A new Sid replaces the session id sent in step three.
				this.sid=firstHeader.getValue();
			}
		}
		
		if (resp.containsHeader("Aut")) {
			Header firstHeader = resp.getFirstHeader("Aut");
			if (firstHeader!=null) {
				String key=firstHeader.getName();
				String valueString=firstHeader.getValue();
				headMap.put(key, valueString);
				LogsOut.v(TAG, "aut==="+valueString);
				if (SeparateProduct.RSA_ASE) {
					String realAut=AesEncryptionUtil.decrypt(valueString, "0123456789abcdef", "0123456789abcdef");
					LogsOut.v(TAG, "aut===解密后 pullActivateHeader200 ");
					valueString=AesEncryptionUtil.encrypt(realAut, "0123456789abcdef", "0123456789abcdef");
					LogsOut.v(TAG, "aut===解密后再加密保存"+valueString);
				}
				// The aut sent with step three comes from here, or from step one when this reply
				// had no Aut header.
				this.aut=valueString;
			}
		}
		
		return headMap;
	}
	
	/**<p>功能描述： 解析第三步200返回头，并保存会话信息</p>
	 * **/
	private Map<String, String> getActivate3Header200(HttpResponse resp){
		// The step-three parser is the only header parser that persists session_id, and it also
		// both sets and persists aut.
		Header[] allHeaders = resp.getAllHeaders();
		for (Header header : allHeaders) {
			LogsOut.v(TAG, "getActivate3Header200  all ="+header);
		}
		Map<String, String> headMap=new HashMap<String, String>();
		if (resp.containsHeader("Tid")) {
			Header firstHeader = resp.getFirstHeader("Tid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				this.tid=firstHeader.getValue();
			}
		}
			
		if (resp.containsHeader("Stp")) {
			Header firstHeader = resp.getFirstHeader("Stp");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
			}
		}
		
		if (resp.containsHeader("Slt")) {
			Header firstHeader = resp.getFirstHeader("Slt");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
			}
		}
		
		if (resp.containsHeader("Sid")) {
			Header firstHeader = resp.getFirstHeader("Sid");
			if (firstHeader!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				this.sid=firstHeader.getValue();
				if (mLast!=null&&mLast.edit()!=null) {
					// session_id is stored only after a full step-three success with an Aut
					// header.
					mLast.edit().putString("session_id", firstHeader.getValue()).commit();
				}
			}
		}
		
		if (resp.containsHeader("Address")) {
			Header firstHeader = resp.getFirstHeader("Address");
			if (firstHeader!=null&&mLast!=null) {
				headMap.put(firstHeader.getName(), firstHeader.getValue());
				String value=mLast.getString("aaa_url", null);
				if (value==null||"".equalsIgnoreCase(value)) {
					// As in step one, only the first non-empty Address is kept in aaa_url.
					mLast.edit().putString("aaa_url", firstHeader.getValue()).commit();
				}
			}
		}
		
		if (resp.containsHeader("Aut")) {
			Header firstHeader = resp.getFirstHeader("Aut");
			if (firstHeader!=null) {
				String key=firstHeader.getName();
				String valueString=firstHeader.getValue();
				headMap.put(key, valueString);
				LogsOut.v(TAG, "aut==="+valueString);
				if (SeparateProduct.RSA_ASE) {
					String realAut=AesEncryptionUtil.decrypt(valueString, "0123456789abcdef", "0123456789abcdef");
					LogsOut.v(TAG, "aut===解密后 pullActivateHeader200 ");
					valueString=AesEncryptionUtil.encrypt(realAut, "0123456789abcdef", "0123456789abcdef");
					LogsOut.v(TAG, "aut===解密后再加密保存"+valueString);
				}
				// The field and the stored preference both receive the same possibly re-encrypted
				// value.
				this.aut=valueString;
				if (mLast!=null&&mLast.edit()!=null) {
					mLast.edit().putString("aut", valueString).commit();
				}
			}
		}
		
		return headMap;
	}

	/** 终止 */
	public void clear() {
		// After this, a still-running worker sends nothing, because every send checks myHandler
		// for null; messages already queued are removed.
		if (myHandler != null) {
			myHandler.removeCallbacksAndMessages(null);
			myHandler = null;
		}
		if (myThread != null && myThread.isAlive()) {
			// interrupt only sets the flag; httpActivatePostData never checks it, so a running
			// request goes on until its own timeout or reply.
			myThread.interrupt();
			myThread = null;
		}
	}
	
	/**
	 * 方法名：toActivateForPost(int index)
	 * 功  能：post任务响应
	 * 参  数：int index 服务器地址序号
	 * 返  回：void
	 */
	public void toActivateForPost(final int index) {
		// The loading dialog is shown before the connectivity check, so it is already up when the
		// offline path sends what 0.
		MyLoadingDialog.setMessage(0,mContext.getString(R.string.dialog_pls_wait_register));
		MyLoadingDialog.show(mContext);
		if (isConnectingToInternet()) {// 检查网络状态
			// A worker that is still running is interrupted and forgotten before the new one
			// starts; its late messages still reach the handler unless clear was called.
			if (myThread != null && myThread.isAlive()) {
				myThread.interrupt();
				myThread = null;
			}
			myThread=new Thread() {
				@Override
				public void run() {
					String url=null;
					// The URL is built only when index is within the server list; otherwise url
					// stays null and the call ends as 1110.
					String[] httpPostUrlTrue = Contant.getHttpPostUrlTrue();
					if (httpPostUrlTrue!=null&&httpPostUrlTrue.length>index&&index>=0) {
						Base64Util base64Util=new Base64Util();
						// Appends a fixed path produced by Base64Util.decryptStr to the chosen
						// server address.
						url=httpPostUrlTrue[index]+base64Util.decryptStr("NWQ3MjI4NkI0RjEw");
					}
					// Runs the whole three-step exchange on this worker thread, so the caller's
					// thread never blocks on the network.
					httpActivatePostData(index,url);
				}
			};
			myThread.start();
		} else {
			if (myHandler != null) {
				Message message = myHandler.obtainMessage();
				// No connected network gives what 0 with arg1 but no arg2, and no request is
				// attempted.
				message.what = 0;
				message.arg1 = value_stp;
				myHandler.sendMessage(message);
			}
		}
	}
	
	// 判断网络是否已经连接
	private boolean isConnectingToInternet() {
		// Returns true as soon as any network reports CONNECTED. It returns false when the service
		// or its list is null, or when no network is connected.
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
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

	private static final class DefaultTrustManager implements X509TrustManager {

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}
	}
}
