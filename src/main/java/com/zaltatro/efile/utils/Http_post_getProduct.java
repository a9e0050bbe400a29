/*
 * Posts a JSON request for the product list to a given URL and returns either the response body or
 * the HTTP status code as text. HttpPostGsonPullProductData builds the request from two helpers
 * that both read the same private preferences file: addConn1Head supplies session headers and
 * addBody1 supplies a JSON body with device, user, version, product and licence fields. Each call
 * creates its own DefaultHttpClient, so no connection or state carries over between calls.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltatro.efile.security.Base58;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

//获取服务器节目列表

public class Http_post_getProduct {
	private static final String TAG = "Http_post_getProduct:dev";

	/**
	 * Used for every preferences read and every Contant lookup, so it must be non-null before any
	 * request is built.
	 */
	Context mContext;

	public Http_post_getProduct(Context context) {
		mContext = context;
	}

	@SneakyThrows
	private String addBody1() {
		JSONObject custom = new JSONObject();

		// send data to server
		String api = Contant.getClientInfo(mContext);
		// 机顶盒mac
		String snid_mac = Contant.getMacAddress(mContext);
		SharedPreferences prefs = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
		// ToggleButtonChecked defaults to false, so values are passed through Base58.encode unless
		// the flag was saved as true; when true they only round-trip through the platform charset
		// and stay as plain text.
		Boolean TB_checked = prefs.getBoolean("ToggleButtonChecked", false);
		if (TB_checked)
			snid_mac = new String(snid_mac.getBytes());
		else
			snid_mac = Base58.encode(snid_mac.getBytes());

		// 机顶盒序列号
		String snid_sn = Contant.getReleaseSN(mContext);
		if (snid_sn != null)
			if (TB_checked)
				snid_sn = new String(snid_sn.getBytes());
			else
				snid_sn = Base58.encode(snid_sn.getBytes());
		// The "register_eidt" key is read exactly as spelled; it is null when never saved, and the
		// null check skips encoding in that case.
		String snid = prefs.getString("register_eidt", null);
		if (snid != null)
			if (TB_checked)
				snid = new String(snid.getBytes());
			else
				snid = Base58.encode(snid.getBytes());

		// 用户id
		String uid = prefs.getString("subscriberId", null);
		// 版本号
		String clientInfo = Contant.getAPKVersion(mContext);

		// Defaults to 0 when no product id has been stored.
		int productID = prefs.getInt("productId", 0);
		String productName = "Crazy Sport";

		String keyLogin = prefs.getString("keyLogin", null);

		// JSONObject.put with a null value drops the key, so a missing snid, uid or keyLogin gives
		// a body without that field rather than a "null" entry.
		custom.put("snid", snid);
		custom.put("uid", uid);
		custom.put("clientInfo", clientInfo);
		custom.put("api", api);

		// 产品名字
		custom.put("productName", productName);
		// 商品ID
		custom.put("productId", productID);
		// 许可证
		custom.put("keyLogin", keyLogin);
		return custom.toString();
	}

	/**
	 * Builds session headers: hid, stp and tid are fixed, sid falls back to "0" and aut to an
	 * empty string when the preferences hold no value.
	 */
	private Map<String, String> addConn1Head() {
		Map<String, String> headMap = new HashMap<String, String>();
		SharedPreferences prefs = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
		String sid = prefs.getString("session_id", "0");
		String token = prefs.getString("aut", "");
		headMap.put("hid", "0");
		headMap.put("stp", "1");
		headMap.put("tid", "0");
		headMap.put("sid", sid);
		headMap.put("aut", token);
		return headMap;
	}

	@SneakyThrows
	public String HttpPostGsonPullProductData(String url) {
		LogsOut.v(TAG, "获取epg服务器是=" + url);
		HttpClient client = new DefaultHttpClient();
		HttpPost request = new HttpPost(url);

		// Connect and read timeouts are set on both client and request parameters to the same 60
		// 000 ms, so whichever layer HttpClient consults, each phase waits at most 60 seconds.
		client.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		client.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 60000);
		HttpConnectionParams.setConnectionTimeout(request.getParams(), 60000);// 连接超时
		HttpConnectionParams.setSoTimeout(request.getParams(), 60000);// 读取超时
		// A redirect back to an already visited location raises an exception instead of looping.
		client.getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, false);
		request.setHeader("Content-Type", "application/json");

		/* header */
		Map<String, String> headers = addConn1Head();
		if (headers != null) {
			for (String key : headers.keySet()) {
				LogsOut.v(TAG, "Conn1  headers key= " + key);
				request.addHeader(key, headers.get(key));
			}
		}

		/* body */
		String body = addBody1();
		LogsOut.v(TAG, "请求节目body length=" + body.length());
		request.setEntity(new StringEntity(body));
		HttpResponse response = client.execute(request);
		int returnCode = response.getStatusLine().getStatusCode();
		LogsOut.v(TAG, "请求节目返回码=" + returnCode);
		if (returnCode == 200) {
			String mResponseBody = EntityUtils.toString(response.getEntity(), "utf-8");
			LogsOut.v(TAG, "节目列表=" + mResponseBody);
			return mResponseBody;
		} else {
			return String.valueOf(returnCode);
		}
	}
}
