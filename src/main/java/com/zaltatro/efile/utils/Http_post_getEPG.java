/*
 * Posts a JSON request to a URL given by the caller using Apache HttpClient, and returns the reply
 * text. addBody1 builds the body from fixed fields plus the current time, and
 * HttpPostGsonPullEPGData sends it, so each call carries a fresh timestamp.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltatro.efile.security.Base58;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Http_post_getEPG {
	private static final String TAG = "Http_post_getEPG";
	String Snid = Contant.getMacAddress(this.mContext);
	/**
	 * nameUUIDFromBytes gives a name-based UUID, so the same Snid always yields the same tid: its
	 * 32 hex digits with the dashes removed.
	 */
	UUID ranId = UUID.nameUUIDFromBytes(Snid.getBytes());
	String tid = ranId.toString().replace("-", "");
	Context mContext;
	
	public Http_post_getEPG(Context mContext) {
		super();
		this.mContext = mContext;
	}
	private  String addBody1() throws JSONException {
		JSONObject jsb = new JSONObject();
		String clientInfo = Contant.getClientInfo(mContext);
		String mac_address = Contant.getMacAddress(mContext);
		SharedPreferences settings = mContext.getSharedPreferences("elinksmart_preferences",
				Context.MODE_PRIVATE);
		boolean IfOpenBase58 = settings.getBoolean("ToggleButtonChecked", false);
		if(IfOpenBase58)
			mac_address = new String(mac_address.getBytes());
		else
			mac_address = new String(Base58.encode(mac_address.getBytes()));
		
		String releaseSN = Contant.getReleaseSN(mContext);
		
		if(releaseSN!=null)   
		   { 
		   if(IfOpenBase58)
			   releaseSN = new String(releaseSN.getBytes());
		   else
			   releaseSN = new String(Base58.encode(releaseSN.getBytes()));
			 }
		Date date=new Date();
		 // Formats the current time in the device's default time zone, using 24-hour hours.
		 SimpleDateFormat simp=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = simp.format(date);   // Date 类型转成String
		jsb.put("snid", "SNID_PLACEHOLDER");
		jsb.put("tsId", "TSID_PLACEHOLDER");
		jsb.put("subscriberId","SUBSCRIBER_ID_PLACEHOLDER");
		jsb.put("clientInfo", "apk0.1.0.1");
		jsb.put("productName", "Crazy Sport");
		jsb.put("currentTime", time);
		return jsb.toString();
	}
	/**
	 * A null URL returns null before any connection is made, and each call creates a new client.
	 * Only a 200 reply is returned, decoded as UTF-8; any other status or any exception returns
	 * null.
	 */
	public  String HttpPostGsonPullEPGData(String data) {
		String nameSpace=data;
		if (nameSpace == null) {
			return null;
		}
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost request = new HttpPost(nameSpace);
			request.setHeader("Content-Type", "application/json");
	
			String string = addBody1();
			StringEntity entity = new StringEntity(string);
			request.setEntity(entity);
			HttpResponse response = httpClient.execute(request);
			int code = response.getStatusLine().getStatusCode();
			LogsOut.v(TAG, "返回码=" + code);
			if(code==200){
				String resositon = EntityUtils.toString(response.getEntity(),"utf-8");
				
				return resositon;           
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}
}
