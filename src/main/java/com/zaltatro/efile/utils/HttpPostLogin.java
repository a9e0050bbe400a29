/*
 * Logs the device in to a login server with an OkHttp POST, turns the reply into program-list
 * data, and reports each stage to the caller's Handler. toLoginForPostV4 checks connectivity and
 * starts a worker thread that picks a server URL by index and calls httpLoginPostDataOkHttp. That
 * method builds headers from SharedPreferences and a JSON body, then enqueues the call. On a 200
 * reply, getOkhttpLoginHeader200 stores the session headers and sets isUpdatePL and httpPLVersion;
 * the body is then taken from the cached file or the response, decoded by the Slt header, saved,
 * parsed and handed to SeparateProduct according to stp (1 live, 2 vod, 3 series). Every Handler
 * message carries stp in its Bundle, and most also carry index.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.login.LoginUserInfo;
import com.zaltatro.efile.data.productJsonData.JsonData;
import com.zaltatro.efile.security.AesEncryptionUtil;
import com.zaltatro.efile.security.Base58;
import com.zaltatro.efile.security.Base64Util;
import com.zaltatro.efile.security.RSAHelper;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostLogin implements DtvMsgWhat{
	private static final String TAG = "HttpPostLogin:kpl";
	private Context mContext = null;
	private Handler mHandler = null;
	private SharedPreferences mLast = null;
	/**
	 * Version reported in the login header when no version is stored for an stp, including after
	 * clearCache has removed it.
	 */
	private static final String defaultValue = "V000000.0";
	private int value_stp = 1; //1-live;2-vod;3-series
	private String httpPLVersion = null;	//代表去http服务器PostForm时返回的当前节目单版本号
	/**
	 * Set only from a non-empty Is_update header and kept between logins on the same instance; the
	 * value "false" makes the 200 handler try the cached file before the network body.
	 */
	private String isUpdatePL = null;
	/**
	 * At most one worker per instance: toLoginForPostV4 interrupts a live previous thread before
	 * starting a new one, and clear interrupts it too.
	 */
	private Thread loginThread = null;
	/**
	 * Fetched from the shared OkHttpUtils instance on each request rather than built here.
	 */
	OkHttpClient okHttpClient;

	/**
	 * Optional credentials; when set, addLoginBodyOkhttp adds the non-blank email and the encoded
	 * password to the JSON body.
	 */
	private LoginUserInfo loginUserInfo = null;

	/**
	 * stp is fixed for the instance and selects which program list, cache file and version key
	 * every later call uses; the preferences are opened privately once and shared by all methods.
	 */
	public HttpPostLogin(Context context, Handler handler, int stp) {
		super();
		LogsOut.v(TAG,"HttpPostLogin,stp="+stp);
		mContext = context;
		mHandler = handler;
		mLast = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
		value_stp = stp;
	}

	/** 字节数组转换为16进制字符串 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			// Masking with 0xFF stops sign extension: byte -1 becomes 255 and prints "ff" rather
			// than "ffffffff".
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			// toHexString drops leading zeros, so 0x0A gives "a" and is padded here to "0a" to
			// keep two digits per byte.
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	/**
	 * 写入文件
	 * src 数据源
	 * path 文件路径
	 */
	public void writeBytesToFile(byte[] src,String path){
		InputStream bais = null;
		OutputStream out = null;
		
		try {
			
			out = new FileOutputStream(path);
			bais = new ByteArrayInputStream(src);
			
			byte[] buffer=new byte[1024];
			int len=0;
			while((len = bais.read(buffer)) != -1){
				out.write(buffer, 0, len);
			}
			out.flush();
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(bais != null){
				try {
					bais.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(out!=null){
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * 获取文件Md5值
	 * is inputStream 对象
	 * return 返回16进制文件字符串
	 */
	public static String getFileMD5(InputStream is) {

		MessageDigest digest = null;
		int len = 0;
		byte buffer[] = new byte[1024];

		try {
			digest = MessageDigest.getInstance("MD5");
			while ((len = is.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return bytesToHexString(digest.digest());
	}

	/** 清除缓存
	 *
	 * @return 是否清除成功
	 */
	private boolean clearCache(int stp) {
		LogsOut.v(TAG,"清除节目列表");
		String fileName = null;
		
		if(stp == 2){
			if(mLast != null){
				mLast.edit().putString("currEpgVersionVod", null).commit();
			}
			fileName = Contant.nativeProgramPL;
		}else if(stp == 3){
			if(mLast != null){
				mLast.edit().putString("currEpgVersionSeries", null).commit();
			}
			fileName = Contant.nativeSeriesPL;
		}else{
			if(mLast != null){
				mLast.edit().putString("currEpgVersionLiv", null).commit();
			}
			fileName = Contant.nativeLivingPL;
		}
		return deleteEpg(fileName);
	}
	
	/**
	 * 删除文件
	 * @param fileName 待删除的文件名
	 * @return true表示删除成功，false表示删除失败或者文件不存在。
	 */
	private boolean deleteEpg(String fileName){
		boolean flag = false;
		if(mContext != null && fileName != null){
			try {
				flag = mContext.deleteFile(fileName);
			} catch (Exception e) {            
				e.printStackTrace();
			}
		}
		return flag;
	}
	
	/**
	 * 保存节目列表到文件
	 */
	public boolean saveProgramList(int stp, byte[] body){
		boolean flag = false;
		LogsOut.v(TAG,"保存节目列表stp："+stp+";httpPLVersion="+httpPLVersion);
		String fileName = null;
		
		if(stp == 2){
			fileName = Contant.nativeProgramPL;
		}else if(stp == 3){
			fileName = Contant.nativeSeriesPL;
		}else{
			fileName = Contant.nativeLivingPL;
		}

		OutputStream out = null;
		InputStream in = null;

		try {
			LogsOut.v(TAG,"保存文件："+ (mContext == null)+"；路径："+mContext.getFilesDir());
			File nativePL = new File(mContext.getFilesDir() + "/" + fileName);

			if(!nativePL.exists()){
				nativePL.createNewFile();
			}
			LogsOut.v(TAG,"保存文件"+nativePL.getPath()+"是否成功："+ nativePL.exists());
			out = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);

			in = new ByteArrayInputStream(body);
			byte[] buffer=new byte[1024];
			int len=0;
			while((len = in.read(buffer)) != -1){
				out.write(buffer, 0, len);
			}
			out.flush();

			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			
		}finally{
			if(out != null){
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(in != null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		if(mLast != null){
			if(stp == 2){
				mLast.edit().putString("currEpgVersionVod", httpPLVersion).commit();
			}else if(stp == 3){
				mLast.edit().putString("currEpgVersionSeries", httpPLVersion).commit();
			}else{
				mLast.edit().putString("currEpgVersionLiv", httpPLVersion).commit();
			}
		}else{
			LogsOut.v(TAG,"文件到本地写入版本号失败");
		}
		return flag;
	}
	
	/**
	 * okhttp登陆协议头部
	 */
	private Headers addLoginHeadOkhttp(){
		String tid = getTid();
		String hid =  getHid();
		String slt = "3";
		String stp = value_stp + "";//1-直播1；2-点播2；3-美剧3;
		String sid = mLast.getString("session_id", "");//HTTP登入Cookie
		String agent = "IPTV-OTT-STB";//用户代理（终端类型）
		String aut = mLast.getString("aut", "");//验证参数--AES加密
		String signin = mLast.getString("signIn", "");
		String iselbox = Contant.checkIfOurCompanyBox() ? "1" : "0";//是否是公司盒子：1是；0不是
		
		// epgversion starts as the live version and is replaced by the vod or series version when
		// stp is "2" or "3".
		String epgVersion = mLast.getString("currEpgVersionLiv", defaultValue);
		
		String epgversionVod = mLast.getString("currEpgVersionVod", defaultValue);
		String epgversionSeries = mLast.getString("currEpgVersionSeries", defaultValue);
		
		if(stp.equals("2")){
			epgVersion = epgversionVod;
		}else if(stp.equals("3")){
			epgVersion = epgversionSeries;
		}
		
		// max_epg_version is empty for live; otherwise it is the larger of the vod and series
		// versions by case-insensitive string order. Example: vod "V000010.2" and series
		// "V000012.0" compare below zero, so "V000012.0" is sent.
		if(stp.equals("1")){
			epgversionVod = "";
		}else{
			if(epgversionVod.compareToIgnoreCase(epgversionSeries) < 0){
				epgversionVod = epgversionSeries;
			}
		}
		String androidid =  DeviceUtils.getAndroidID();

		String model = Contant.getDeviceDes();
		
		Headers okhttpHead = new Headers.Builder().
				set("hid",hid).
				set("tid",tid).
				set("slt", slt).
				set("stp", stp).//1为直播，2为点播，3为美剧
				set("sid", sid).//http登陆cookie
				set("agent", agent).	
				set("aut", aut).
				set("iselbox",iselbox).
				set("epgversion",epgVersion).
				set("max_epg_version",epgversionVod).
				set("signin",signin).
				set("androidid",androidid).
				set("model",model).
				build();
		LogsOut.v(TAG,"登陆头："+okhttpHead.toString());
		return okhttpHead;
	}

	/**
	 * okhttp登陆协议-内容
	 */
	private RequestBody addLoginBodyOkhttp() {
		String mac = Contant.getClientInfo(mContext);
		String sn = Contant.getSnId(mContext,"");
		String sn_md5 = Base58.encode(sn.getBytes());
		
		//登陆体sn加密 begin
		if (SeparateProduct.RSA_ASE) {
			sn_md5 = Contant.getSnId(mContext,"");
			try {
				LogsOut.v(TAG,"登陆体sn加密前密码：" + sn_md5);
				sn_md5 = RSAHelper.encByGoPubKey(RSAHelper.pubKey_from_go, sn_md5);
				LogsOut.v(TAG,"登陆体sn加密后密码：" + sn_md5);
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogsOut.v(TAG,"registerRSA上传加密snid=" + sn_md5);
		}
		//登陆体sn加密 end
		
		String subscriberId  = mLast.getString("subscriberId","");
		String slt= "1";
		String tid = getTid();

		JSONObject object = new JSONObject();
		try {
			object.put("api", mac);
			object.put("snid", sn_md5);
			object.put("uid", subscriberId);
			object.put("slt", slt);
			object.put("tid", tid);//终端id

			if (loginUserInfo != null) {
				String email = loginUserInfo.getEmail();
				if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(email)) { object.put("email",email); }//可选，邮箱
				String passWord = loginUserInfo.getPassword();
				if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(passWord)) {
					LogsOut.v(TAG,"登陆体加密前密码");
					// The password is trimmed and Base58-encoded; blank emails and passwords are
					// left out of the body entirely.
					passWord = Base58.encode(passWord.trim().getBytes());
					LogsOut.v(TAG,"登陆体加密后密码");
					object.put("password", passWord);//可选，密码
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		RequestBody body = RequestBody.
				create(MediaType.parse("application/json; charset=utf-8"), object.toString());
		LogsOut.v(TAG,"登陆体");
		return body;
	}

	/**
	 * okhttp包getOkhttpLoginHeader200
	 * 获取登入头数据
	 * */
	private void getOkhttpLoginHeader200(Response response) {
		LogsOut.v(TAG,"登陆头结果：" + response.headers().toString());
		String aut = response.header("Aut");

		// With RSA_ASE on, the Aut value is decrypted and re-encrypted with the same key and IV
		// before it is stored.
		if (SeparateProduct.RSA_ASE) {
			String aut_decode = AesEncryptionUtil.decrypt(aut, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B");
			LogsOut.v(TAG,"aut===解密后 pullActivateHeader200");
			aut = AesEncryptionUtil.encrypt(aut_decode,"YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B");

			LogsOut.v(TAG,"aut===解密后再加密保存");
		}

		if(mLast!=null){
			SharedPreferences.Editor editor = mLast.edit();

			String sid = response.header("Sid");
			// Each header is stored only when present and non-empty, so an absent header keeps the
			// previously saved value.
			if(sid != null && !"".equals(sid)){
				editor.putString("session_id", sid);
			}

			if(aut!=null && !"".equals(aut)){
				editor.putString("aut", aut);
			}

			String signin = response.header("Signin");
			if(signin != null && !"".equals(signin)){
				editor.putString("signIn",signin);
			}

			String is_update = response.header("Is_update");
			if(is_update != null && !"".equals(is_update)){
				isUpdatePL = is_update;//是否更新节目单
			}

			String epgversion = response.header("Epgversion");
			if(epgversion != null && !"".equals(epgversion)){
				//返回的版本号值
				httpPLVersion = epgversion;
			}

			String duration_aut = response.header("Duration_aut");
			// Defaults to 60 when the header is missing; a non-numeric value makes parseInt throw,
			// which escapes to the onResponse catch and produces message 1110.
			int duration_aut_int = 60;
			if(duration_aut != null && !"".equals(duration_aut)){
				duration_aut_int = Integer.parseInt(duration_aut);
			}

			editor.putInt("duration_aut", duration_aut_int);

			String address = response.header("Address");
			if(address != null && !"".equals(address)){
				// The Address header is stored only when no aaa_url has been saved yet, so the
				// first address received wins.
				String aaa = mLast.getString("aaa_url", "");
				if(aaa == null || "".equalsIgnoreCase(aaa)){
					editor.putString("aaa_url", address);
				}
			}

			String expireDay = null;

			LogsOut.v(TAG,"codeType===" + response.header("codeType"));
			// codeType "3" or "4" stores expireDay as "unlimite" and skips the expiry check.
			boolean isUnlimiteUser = "3".equals(response.header("codeType")) || "4".equals(response.header("codeType"));
			if(isUnlimiteUser){
				expireDay = "unlimite";
			}else{
				expireDay = response.header("Expireday");
				if(expireDay != null){
					// An unparsable Expireday leaves expire_int at 0, which passes the check
					// below. Example: "2" sends 21111 with obj 2, while "10" sends nothing.
					int expire_int = 0;
					try {
						expire_int = Integer.parseInt(expireDay);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(expire_int <= 3){
						if(mHandler != null){//发消息通知去订阅
							Message message = mHandler.obtainMessage();
							message.obj = expire_int;
							message.what = 21111;
							Bundle bundle = new Bundle();
							bundle.putInt("stp", value_stp);
							message.setData(bundle);
							mHandler.sendMessage(message);
						}
					}
				}
			}

			// A missing Expireday header stores null here, which removes the key.
			editor.putString("expireDay", expireDay);
			editor.commit();
		}
	}

	/**
	 * 按stp分类处理产品数据
	 */
	private boolean getProductData(JsonData jsonData, boolean hideAdult) {
		LogsOut.v(TAG,"getProductData->hideAdult="+hideAdult);
		boolean flag = false;
		if(jsonData == null){
			return false;
		}
		if(value_stp == 1){
			flag = SeparateProduct.separateLivingProduct(mContext, jsonData);
		}else if(value_stp == 2){
			flag = SeparateProduct.separateVodProduct(mContext, jsonData);
		}else if(value_stp == 3){
			flag = SeparateProduct.separateSeriesProduct(mContext, jsonData);
		}
		return flag;
	}
	
	/**
	 * Runs on the login worker thread. It sends 20998, builds the request (headers and body read
	 * preferences at this moment), and enqueues it. The callbacks below then run on an OkHttp
	 * thread, not on the worker.
	 */
	private void httpLoginPostDataOkHttp(final int index,final String strUrl){
		LogsOut.v(TAG,"okhttp登陆接口->url="+strUrl);

		if(mHandler != null&&mContext!=null){
			Message message = mHandler.obtainMessage();
			message.what = 20998;
			message.obj = mContext.getResources().getText(R.string.dialog_connect);
			message.arg1 = 0;
			Bundle bundle = new Bundle();
			bundle.putInt("stp", value_stp);
			bundle.putInt("index", index);
			message.setData(bundle);
			mHandler.sendMessage(message);
		}
		try {
			//定义okhttp
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			//创建一个Request
			Request request = new Request.Builder().
					url(strUrl). //URL
					headers(addLoginHeadOkhttp()). //协议:头
					post(addLoginBodyOkhttp()). //协议:体
					build();
			okhttp3.Call call = okHttpClient.newCall(request);
			call.enqueue(new Callback() {
				//请求成功，返回数据
				@Override
				public void onResponse(okhttp3.Call call, Response respon) {
					ResponseBody responseBody=null;
					InputStream bodyStream = null;
					String result = null;
					try {
						    // The wrapped body reports read progress as 20999 messages, with arg1
						    // as a whole percent. Example: percent 0.456 gives arg1 45 and text
						    // ending ":45%".
						    responseBody=ProgressHelper.withProgress(respon.body(), new ProgressUIListener() {

                            @Override
                            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                                if (mHandler != null&&mContext!=null) {
									Message message = mHandler.obtainMessage();
									message.what = 20999;
									message.obj =String.valueOf(mContext.getResources().getText(R.string.dialog_download))+":"+(int)(percent*100)+"%";

									message.arg1 = (int)(percent*100);
									Bundle bundle = new Bundle();
									bundle.putInt("stp", value_stp);
									bundle.putInt("index", index);
									message.setData(bundle);
									mHandler.sendMessage(message);
								}
                            }

                            @Override
                            public void onUIProgressFinish() {
                                super.onUIProgressFinish();
                                Log.e("TAG","onUIProgressFinish:"  );
								if (mHandler != null&&mContext!=null) {
									Message message = mHandler.obtainMessage();
									message.what = 20999;
									message.obj = String.valueOf(mContext.getResources().getText(R.string.dialog_download)) + ":" + 100 + "%";

									message.arg1 = 100;
									Bundle bundle = new Bundle();
									bundle.putInt("stp", value_stp);
									bundle.putInt("index", index);
									message.setData(bundle);
									mHandler.sendMessage(message);
								}
                            }

                            @Override
                            public void onUIProgressStart(long totalBytes) {
                                super.onUIProgressStart(totalBytes);
                                Log.e("TAG","onUIProgressStart:"  + totalBytes);
								if (mHandler != null&&mContext!=null) {
									Message message = mHandler.obtainMessage();
									message.what = 20999;
									message.obj =String.valueOf(mContext.getResources().getText(R.string.dialog_download)) + ":" + 0 + "%";

									message.arg1 = 0;
									Bundle bundle = new Bundle();
									bundle.putInt("stp", value_stp);
									bundle.putInt("index", index);
									message.setData(bundle);
									mHandler.sendMessage(message);
								}
                            }
                        });
						// index1 holds the message code chosen for an error status.
						int index1 = 0;
						int code = respon.code();
						LogsOut.v(TAG, "登录返回 code1 ="+code +";message="+respon.message().trim());
						switch (code) {
							case 200:
								//获取协议头okhttp
								String autString = respon.header("Aut");
								// A 200 reply without an Aut header is treated as a failed login:
								// 20202 is sent, and the return still runs the finally block that
								// closes the body.
								if (autString != null
										&& !"".equals(autString)) {
									// This must run before the body is handled, because it sets
									// isUpdatePL and httpPLVersion, which the cache choice and
									// saveProgramList read.
									getOkhttpLoginHeader200(respon);
								} else {
									if (mHandler != null) {
										Message message = mHandler.obtainMessage();
										message.what = 20202;
										message.arg1 = index;

										Bundle data = new Bundle();
										data.putInt("stp", value_stp);
										data.putInt("index", index);
										message.setData(data);
										mHandler.sendMessage(message);
									}
									return;
								}
								try {
									//获取业务数据okhttp
									bodyStream = responseBody.byteStream();
								} catch(Exception e) {
									e.printStackTrace();
								}
								result = null;
								// Slt selects the format for both the cached file and the network
								// body: "3" is zlib, "4" is gzip, and anything else is plain
								// UTF-8.
								String slt = respon.header("Slt");
								
								//1,从文件中获取数据
								if(isUpdatePL != null && "false".equalsIgnoreCase(isUpdatePL)){//不需要更新，从本地获取
									String fileResult = null;
									if(isOkProgramListFile(value_stp)){
										fileResult = loadProgramListFromFile(value_stp,slt);
									}
									LogsOut.v(TAG,"从文件获取数据空："+ (fileResult!=null?fileResult.length():null ));
									// A cached result shorter than 100 characters counts as
									// unusable; the cache is cleared and the network body is read
									// instead.
									if(fileResult!=null&&fileResult.length()>=100){
										result = fileResult;
									}else{//无法读取已保存文件时，需删除
										clearCache(value_stp);
										result = loadProgramListFromHttp(value_stp,slt,bodyStream);
									}
								}
								LogsOut.v(TAG,"数据是否为空："+(result==null));
								// This also covers the case where an update was requested or the
								// file path was skipped, since result is still null then.
								if(result == null||result.length()<100){
									clearCache(value_stp);
									result = loadProgramListFromHttp(value_stp,slt,bodyStream);
									LogsOut.v(TAG,"数据为空后下载是："+result);
								}

								if (mHandler != null&&mContext!=null) {
									Message message = mHandler.obtainMessage();
									message.what = 20999;
									message.obj = mContext.getResources().getText(R.string.dialog_parse);

									message.arg1 = 100;
									Bundle bundle = new Bundle();
									bundle.putInt("stp", value_stp);
									message.setData(bundle);
									mHandler.sendMessage(message);
								}
								//解析数据
                                JsonData jsonDataCallBack=GsonUtil.parseJsonWithGson(result, JsonData.class);

								boolean isApply = getProductData(jsonDataCallBack,true);
								if(isApply){
									LogsOut.v(TAG,"数据解析成功");
									if(mHandler!=null){
										Message message = mHandler.obtainMessage();
										message.what = 20200;
										Bundle bundle = new Bundle();

										bundle.putInt("stp", value_stp);
										bundle.putInt("index", index);

										message.setData(bundle);

										mHandler.sendMessage(message);
									}

									// The login time is recorded only for a live login.
									if(value_stp == 1){
										SeparateProduct.setLoginTime(System.currentTimeMillis());
									}
								}else{
									LogsOut.v(TAG,"数据解析失败");

									// A list that cannot be applied is dropped, so the next login
									// reports the default version for this stp.
									clearCache(value_stp);

									if(mHandler!=null){
										Message message = mHandler.obtainMessage();
										message.what = 20201;
										message.arg1 = index;
										Bundle bundle = new Bundle();
										bundle.putInt("stp", value_stp);
										bundle.putInt("index", index);
										message.setData(bundle);
										mHandler.sendMessage(message);
									}
									}
								if (bodyStream != null) {
									try {
										bodyStream.close();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								break;
							// Error statuses map to 20000 plus the status as the message what (400
							// gives 20400). The exceptions are 453 and 455, which are sent as-is,
							// and unlisted codes, which send 20203 with the status in obj.
							case 400:
								//请求无效
								index1 = 20400;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 401:
								//没有认证的请求
								index1 = 20401;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 403:
								//被拒绝的请求
								index1 = 20403;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 406:
								//请求无效，因为服务器不符合请求中指定的内容。
								index1 = 20406;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;

									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 409:
								//冲突的请求
								index1 = 20409;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 410:
								//对请求的资源不再可用，并不会再可用。
								index1 = 20410;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 411:
								//Content-Length头没有被定义
								index1 = 20411;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 412:
								//先决条件失败
								index1 = 20412;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 416:
								//在Range标头中指定的范围无法满足
								index1 = 20416;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 453:
								index1 = 453;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 455:
								index1 = 455;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 500:
								//服务器遇到错误，无法完成请求。
								index1 = 20500;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;

									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							case 501:
								//请求的方法不支持参与资源。
								index1 = 20501;
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = index1;
									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
							default:
								if (mHandler != null) {
									Message message = mHandler.obtainMessage();
									message.what = 20203;
									message.obj = code;
									message.arg1 = index;

									Bundle data = new Bundle();
									data.putInt("stp", value_stp);
									data.putInt("index", index);
									message.setData(data);
									mHandler.sendMessage(message);
								}
								break;
						}
				} catch (Exception e) {
					e.printStackTrace();
					if (mHandler != null) {
						Message message = mHandler.obtainMessage();
						message.what = 1110;
						Bundle data = new Bundle();
						data.putInt("stp", value_stp);
						data.putInt("index", index);
						data.putInt("resid", R.string.error_exception_httphost);
						message.setData(data);
						mHandler.sendMessage(message);
					}
				} finally {
					// Closing the wrapped body releases the connection on every path, including
					// the early return for a missing Aut.
					if(responseBody!=null){
						try {
							responseBody.close();
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					}
				}
			}

			@Override
			public void onFailure(okhttp3.Call call, IOException e) {
				//请求失败
				LogsOut.v(TAG,"=============onFailure===============");
				if (mHandler != null){
					Message message = mHandler.obtainMessage();
					message.what = 1110;
					Bundle data = new Bundle();
					data.putInt("stp", value_stp);
					data.putInt("index", index);
					data.putInt("resid", R.string.error_exception_httphost);
					message.setData(data);
					mHandler.sendMessage(message);
				}
			}
			});

		} catch (Exception e) {
			e.printStackTrace();
			if (mHandler != null) {
				Message message = mHandler.obtainMessage();
				message.what = 1110;
				Bundle data = new Bundle();
				data.putInt("stp", value_stp);
				data.putInt("index", index);
				data.putInt("resid", R.string.error_exception_httphost);
				message.setData(data);
				mHandler.sendMessage(message);
			}
		}
	}
	
	private boolean isOkProgramListFile(int stp){

		return true;
	}

	/**
	 * getHid 终端ID，为tid的base58编码
	 * return String
	 */
	private String getHid() {
		String tidMd5Bese64 = Base58.encode(getTid().getBytes());
		if (tidMd5Bese64 == null) {
			tidMd5Bese64 = "";
		}
		return tidMd5Bese64;
	}

	/**
	 * getTid 获取通用唯一编码tid
	 * return String
	 */
	private String getTid() {
		String tid = Contant.getSnId(mContext, "");
		String tidResult = UUID.nameUUIDFromBytes(tid.getBytes()).toString().replace("-", "");
		if (tidResult == null) {
			tidResult = "";
		}
		return tidResult;
	}

	/**
	 * Entry point for a login. It first posts a 20999 wait message, then either starts a worker
	 * thread or, without a network, sends what 0. index selects the server URL and is echoed back
	 * in the messages.
	 */
	public void toLoginForPostV4(final int index){ //V4接口
		LogsOut.v(TAG,"toLoginForPostV4->>>>>>>>"+index);

		if(mHandler!=null&&mContext!=null){//提示等待登陆框消息
			Message message = mHandler.obtainMessage();
			message.what = 20999;
			message.obj = mContext.getString(R.string.dialog_pls_wait_login);
			message.arg1 = 0;
			Bundle bundle = new Bundle();
			bundle.putInt("stp", value_stp);
			bundle.putInt("index", index);
			message.setData(bundle);
			mHandler.sendMessage(message);
		}

		if(isConnectingToInternet()){
		
			if(loginThread != null && loginThread.isAlive()){
				loginThread.interrupt();
				loginThread = null;
			}
			
			loginThread = new Thread(){
				public void run() {	
					String url = null;
					String[] urlArr = Contant.getHttpPostUrlTrue();
					// An index outside the URL array leaves url null, and that null is still
					// passed on; request building then fails and is reported as 1110.
					if(urlArr !=null && urlArr.length>index && index>=0){
						Base64Util base64Util = new Base64Util();
						// The server URL is the selected base followed by the string that
						// Base64Util.decryptStr returns.
						url = urlArr[index] + base64Util.decryptStr("ZGZGMDk2RDVDQ0QxQ0I5MThFOTU4RDhD");

					}


					httpLoginPostDataOkHttp(index,url);
				}
			};
			
			loginThread.start();
		}else{//无网络
			if(mHandler != null){
				Message message = mHandler.obtainMessage();
				message.what = 0;
				Bundle bundle = new Bundle();
				bundle.putInt("stp", value_stp);
				bundle.putInt("index", index);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
		}
	}

	/**
	 * isConnectingToInternet 检测当前网络是否有连接（已连接到无线网络或移动网络）
	 * return Boolean true表示已连接，false表示未连接。
	 */
	private boolean isConnectingToInternet(){
		ConnectivityManager connectivity =  (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

		if(connectivity!=null){
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if(info != null){
				for(int i = 0; i < info.length; i++){
					if(info[i].getState() == NetworkInfo.State.CONNECTED){
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Drops queued messages and nulls the Handler, so the callbacks, which check mHandler before
	 * each send, stop reporting. A live login thread is interrupted.
	 */
	public void clear() {
		if (mHandler != null) {
	        mHandler.removeCallbacksAndMessages(null);
	        mHandler = null;
		}
		if (loginThread != null && loginThread.isAlive()) {
			loginThread.interrupt();
			loginThread = null;
		}
	}

	/**
	 * Must be called before toLoginForPostV4 for the credentials to appear in the body, since the
	 * body is built on the worker thread.
	 */
	public void setLoginUserInfo(LoginUserInfo loginUserInfo) {
		this.loginUserInfo = loginUserInfo;
	}

	/**
	 * 读取节目列表文件
	 */
	private String loadProgramListFromFile(int stp,String slt){
		LogsOut.v(TAG,"从文件中读节目列表(),stp="+stp+";slt="+slt);
		String result =null;
		String fileName = null;
		
		if(stp == 2){
			fileName = Contant.nativeProgramPL;
		}else if(stp == 3){
			fileName = Contant.nativeSeriesPL;
		}else{
			fileName = Contant.nativeLivingPL;
		}
		// A missing file is created empty before it is opened, so an empty cache yields an empty
		// input rather than a missing-file error.
		if("3".equals(slt)){
			if(mHandler!=null&&mContext!=null){
				Message message = mHandler.obtainMessage();
				message.what = 20999;
				message.obj = mContext.getResources().getText(R.string.dialog_download);

				message.arg1 = 0;
				Bundle bundle = new Bundle();
				bundle.putInt("stp", value_stp);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
			byte[] bytes = null;

			FileInputStream fin = null;
	
			try {
				File mFile=null;

				LogsOut.v(TAG,"读取文件："+ (mContext == null)+"；路径："+mContext.getFilesDir());
					mFile = new File(mContext.getFilesDir() + "/" + fileName);

				if(!mFile.exists()){
					mFile.createNewFile();
				}
				
				fin=mContext.openFileInput(fileName);
				// available() is used as the file size, and the whole file is read in a single
				// call.
				int length = fin.available();
				bytes = new byte[length];
				fin.read(bytes);
				
				LogsOut.v(TAG,"读取文件2："+ (mContext == null)+"；路径："+mFile.exists());
				
			} catch (Exception e) {    
				e.printStackTrace();
				return null;
			}finally{
				if(fin != null){
					try{
						fin.close();
					}
					catch(IOException e){
						e.printStackTrace();
					}
				}
			}
			if(mHandler!=null&&mContext!=null){
				Message message = mHandler.obtainMessage();
				message.what = 20999;
				message.obj = mContext.getResources().getText(R.string.dialog_upzip);

				message.arg1 = 100;
				Bundle bundle = new Bundle();
				bundle.putInt("stp", value_stp);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
			
			LogsOut.v(TAG,"读取文件3："+ (mContext == null));
			
            // 使用zlib进行解压
            Inflater decompresser = new Inflater();
            decompresser.reset();
            decompresser.setInput(bytes, 0, bytes.length);

            // The compressed length is only the initial capacity; the stream grows as inflated
            // data is written.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(bytes.length);

            byte[] buf = new byte[1024];
            int byteCnt = 0;
            // If the data is empty or truncated, inflate returns 0 and waits for more input, and
            // the method returns null. A corrupt stream returns null through DataFormatException.
            while (!decompresser.finished()) {
                try {
                    byteCnt = decompresser.inflate(buf);// 解压
                } catch (DataFormatException e) {
                    e.printStackTrace();
                    return null;
                }
                if (byteCnt == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    decompresser.end();
                    return null;
                }
                bos.write(buf, 0, byteCnt);
            }
            
            try {
				bos.flush();
				String resultZlib = new String(bos.toByteArray(), "utf-8");
	            result = resultZlib;
            } catch (Exception e) {
				e.printStackTrace();
			}
            
            decompresser.end();
            try {
                bos.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

            if(result != null){
            	LogsOut.v(TAG,",使用zlib解析数据：length=" + result.length());
            }
        }else if("4".equals(slt)){//gzip数据解析
        	LogsOut.v(TAG,"gzip:当前时间："+ System.currentTimeMillis());
        	StringBuilder result2 = new StringBuilder();
        	
        	if(mHandler!=null&&mContext!=null){
        		Message message = mHandler.obtainMessage();
        		message.what = 20999;
        		message.obj = mContext.getResources().getText(R.string.dialog_upzip);

        		message.arg1 = 100;
        		Bundle bundle = new Bundle();
        		bundle.putInt("stp", value_stp);
        		message.setData(bundle);
        		mHandler.sendMessage(message);
        	}
        	
    		FileInputStream is = null;
    		GZIPInputStream zipIs = null;
    		BufferedReader br = null;
    		try {
    			File mFile=null;

    				LogsOut.v(TAG,"读取文件1："+ (mContext == null)+"；路径："+mContext.getFilesDir());
    				mFile = new File(mContext.getFilesDir() + "/" + fileName);

    			if(!mFile.exists()){
    				mFile.createNewFile();
    			}
    			is = mContext.openFileInput(fileName);
    		    zipIs = new GZIPInputStream(is);  
    			br = new BufferedReader(new InputStreamReader(zipIs, "utf-8"));  
    			String line = null;  
    			while (null != (line = br.readLine())) {  
    				result2.append(line).append("\n");  
    			} 
    			result = result2.toString();
    		} catch (Exception e) {
    			e.printStackTrace();
    			return null;
    		}finally{
    			if(br != null){
    				try {
    					br.close();
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
    			}
    			if(zipIs != null){
    				try {
    					zipIs.close();
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
    			}
    			if(is!=null){
    				try {
    					is.close();
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
    			}
    		}
        }else{
        	if(mHandler!=null&&mContext!=null){
        		Message message = mHandler.obtainMessage();
        		message.what = 20999;
        		message.obj = mContext.getResources().getText(R.string.dialog_download);

        		message.arg1 = 100;
        		Bundle bundle = new Bundle();
        		bundle.putInt("stp", value_stp);
        		message.setData(bundle);
        		mHandler.sendMessage(message);
        	}
        	LogsOut.v(TAG,"无压缩当前时间："+ System.currentTimeMillis());
        	InputStream in = null;
        	try {
        			  LogsOut.v(TAG,"读取文件："+ (mContext == null)+"；路径："+mContext.getFilesDir());
        		  in = mContext.openFileInput(fileName);
        		  int length = in.available();
        		  byte [] bytes = new byte[length];
        		  in.read(bytes);
        		  String charset = "utf-8";
        		  result = new String(bytes,charset);
        	} catch (Exception e) {
        		e.printStackTrace();
        		return null;
        	}finally{
        		if(in != null){
        			try {
        				in.close();
        			} catch (IOException e) {
        				e.printStackTrace();
        			}
        		}
        	}
        }
        
        return result; 
	}	
	
	/**
	 * 从网络响应流读取节目列表并保存
	 */
	private String loadProgramListFromHttp(int stp,String slt, InputStream in){
		LogsOut.v(TAG,"从网络获取数据(),slt = " + slt);
		String result =null;
		
		if(in == null){
			return null;
		}
		if("3".equals(slt)){
			if(mHandler!=null&&mContext!=null){
				Message message = mHandler.obtainMessage();
				message.what = 20999;
				message.obj = mContext.getResources().getText(R.string.dialog_download);

				message.arg1 = 0;
				Bundle bundle = new Bundle();
				bundle.putInt("stp", value_stp);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
			ByteArrayOutputStream baos = null;
			byte[] bytes = null;
			
			try {
				baos = new ByteArrayOutputStream();
				byte[] buff = new byte[4096];
				int len = 0;
				while (-1 != (len = in.read(buff))) {
					baos.write(buff, 0, len);
				}
				
				baos.flush();
				bytes = baos.toByteArray();
				// The compressed bytes are saved before inflating, so loadProgramListFromFile must
				// inflate them again on the next login.
				saveProgramList(stp, bytes) ;
			}catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(baos != null){
					try {
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			}

			if(mHandler!=null&&mContext!=null){
				Message message = mHandler.obtainMessage();
				message.what = 20999;
				message.obj = mContext.getResources().getText(R.string.dialog_upzip);

				message.arg1 = 100;
				Bundle bundle = new Bundle();
				bundle.putInt("stp", value_stp);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
		
			try {
               //  解压
                Inflater decompresser = new Inflater();
                decompresser.reset();
                decompresser.setInput(bytes, 0, bytes.length);

                ByteArrayOutputStream bos = new ByteArrayOutputStream(bytes.length);

                byte[] buf = new byte[1024];
                int byteCnt  =  0 ;
                while  ( ! decompresser.finished()) {
                   try  {
                    byteCnt  = decompresser.inflate(buf);   //  解压
                     } catch  (DataFormatException e) {
                      e.printStackTrace();
                      return null;
                    }
                   bos.write(buf,  0 , byteCnt);
                }
                
                bos.flush();
                String resultZlib = new String(bos.toByteArray(),"utf-8");
                result = resultZlib;
                
                decompresser.end();
                bos.close();
            } catch  (Exception e) {
                 e.printStackTrace();
            }
	    } else if ("4".equals(slt)) {
	    	ByteArrayOutputStream baos = null;
			byte[] bytes = null;
			try {
				baos = new ByteArrayOutputStream();
				byte[] buff = new byte[4096];
				int len = 0;
				while (-1 != (len = in.read(buff))) {
					baos.write(buff, 0, len);
				}
				baos.flush();
				bytes = baos.toByteArray();
				// As with zlib, the gzip bytes are cached in compressed form before decoding.
				saveProgramList(stp, bytes) ;
				baos.close();
			}catch (Exception e) {
				e.printStackTrace();
			}

			if(mHandler!=null&&mContext!=null){
				Message message = mHandler.obtainMessage();
				message.what = 20999;
				message.obj = mContext.getResources().getText(R.string.dialog_upzip);

				message.arg1 = 100;
				Bundle bundle = new Bundle();
				bundle.putInt("stp", value_stp);
				message.setData(bundle);
				mHandler.sendMessage(message);
			}
			// Decodes through the same line-joining loop as the file path, so both sources produce
			// identical text with a trailing newline.
			try {
				//gzip--start
				GZIPInputStream zipIs = new GZIPInputStream(new ByteArrayInputStream(bytes)); 
				StringBuilder result2 = new StringBuilder();
	    		BufferedReader br = null;

	    		br = new BufferedReader(new InputStreamReader(zipIs, "utf-8"));  
		    	String line = null;  
		    	while (null != (line = br.readLine())) {  
	    			result2.append(line).append("\n");  
	    		} 
		    	result = result2.toString();
	    		br.close();
	    		zipIs.close();	
				//gzip--end
			} catch (Exception e) {
				e.printStackTrace();
			}
			
	    } else {
	    	if(mHandler!=null&&mContext!=null){
	    		Message message = mHandler.obtainMessage();
	    		message.what = 20999;
	    		message.obj = mContext.getResources().getText(R.string.dialog_download);

	    		message.arg1 = 100;
	    		Bundle bundle = new Bundle();
	    		bundle.putInt("stp", value_stp);
	    		message.setData(bundle);
	    		mHandler.sendMessage(message);
	    	}
	    	ByteArrayOutputStream bos= null;
	     	try {
				byte[] buff = new byte[4096];

				int len=0; 
				 bos = new ByteArrayOutputStream();
			//把输入流写入缓冲区 
		    	while ((len=in.read(buff))!=-1){ 
		    		bos.write(buff,0,len); 
		    	} 
		    	bos.flush();
			//把数据保存到数组中 
		    	byte[] data = bos.toByteArray(); 
			//接下里就是用通过字节数据获取字符串 
		    	result = new String(data,"utf-8"); 
		    	saveProgramList(stp, data) ;
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(bos != null){
					try {
						bos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
	    }
	
	    return result;
	}
}
