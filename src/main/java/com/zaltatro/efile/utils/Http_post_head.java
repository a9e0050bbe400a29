/*
 * Performs a handshake POST whose headers and JSON body identify the device by a tid derived from
 * its MAC address, plus its MAC and serial number. The constructor fixes tid once, and addHead1
 * and addBody1 both reuse it, so every request from one instance carries the same tid.
 * HttpPostData sends the request; on status 202 it parses the reply headers with pullHeader1 and
 * the JSON body with pullBody1, then posts a bare request to the same URL. Every exception,
 * network or JSON, is caught and printed, so callers get neither a result nor an error signal.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltatro.efile.security.Base58;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Http_post_head {
	private static final String TAG = "Http_post_head";

	Context mContext;

	/**
	 * Snid keeps the raw MAC text, and ranId is a name-based UUID of its bytes, so the same MAC
	 * always gives the same ranId and tid.
	 */
	String Snid;
	UUID ranId;
	String tid;

	public Http_post_head(Context context) {
		Snid = Contant.getMacAddress(context);
		// nameUUIDFromBytes is deterministic (MD5-based, version 3); removing the four hyphens
		// from the 36-character form leaves 32 hex characters.
		ranId = UUID.nameUUIDFromBytes(Snid.getBytes());
		tid = ranId.toString().replace("-", "");// 类似O03AF242D03645E9BB67CE87B322D7A4

		mContext = context;
	}

	/**
	 * Here uid carries the device serial number and slt is always "1"; a null serial is left out
	 * of the JSON because put with null drops the key, while tid is sent raw.
	 */
	private String addBody1() throws JSONException {
		JSONObject custom = new JSONObject();
		String api = Contant.getClientInfo(mContext);
		String snid = Contant.getMacAddress(mContext);// 机顶盒mac
		SharedPreferences prefs = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
		Boolean TB_checked = prefs.getBoolean("ToggleButtonChecked", false);
		if (TB_checked)
			snid = new String(snid.getBytes());
		else
			snid = Base58.encode(snid.getBytes());
		String uid = Contant.getReleaseSN(mContext);// 机顶盒序列号
		if (uid != null)
			if (TB_checked)
				uid = new String(uid.getBytes());
			else
				uid = Base58.encode(uid.getBytes());
		String slt = "1";
		custom.put("api", api);
		custom.put("snid", snid);
		custom.put("uid", uid);
		custom.put("slt", slt);
		custom.put("tid", tid);
		return custom.toString();
	}

	/* header 1 */
	private Map<String, Object> addHead1() {
		Map<String, Object> headMap = new HashMap<String, Object>();
		SharedPreferences prefs = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
		Boolean TB_checked = prefs.getBoolean("ToggleButtonChecked", false);

		// hid carries tid, either as plain text or Base58-encoded according to the same toggle
		// used for the body; the separate tid header is always raw.
		if (TB_checked)
			headMap.put("hid", new String(tid.getBytes()));
		else
			headMap.put("hid", Base58.encode(tid.getBytes()));
		headMap.put("tid", tid);
		headMap.put("stp", "1");
		headMap.put("agent", "IPTV-OTT-STB");
		return headMap;
	}

	/**
	 * getString throws JSONException when any of the six keys is missing, so the reply must
	 * contain api, snid, uid, slt, tid and sid; HttpPostData catches that exception.
	 */
	private Map<String, Object> pullBody1(String token) throws JSONException {
		JSONObject jsonObject = new JSONObject(token);
		String api = jsonObject.getString("api");
		String snid = jsonObject.getString("snid");
		String uid = jsonObject.getString("uid");
		String slt = jsonObject.getString("slt");
		String tid = jsonObject.getString("tid");
		String sid = jsonObject.getString("sid");

		Map<String, Object> mHeadMap = new HashMap<String, Object>();
		mHeadMap.put("api", api);
		mHeadMap.put("snid", snid);
		mHeadMap.put("uid", uid);
		mHeadMap.put("slt", slt);
		mHeadMap.put("tid", tid);
		mHeadMap.put("sid", sid);
		return mHeadMap;
	}

	/**
	 * getFirstHeader matches names ignoring case, and each map key is the name as the server sent
	 * it; absent headers are simply left out, so the map holds zero to six entries.
	 */
	private Map<String, Object> pullHeader1(HttpResponse response) {
		Map<String, Object> mHeadMap = new HashMap<String, Object>();

		Header hidHeader = response.getFirstHeader("hid");
		if (hidHeader != null) {
			String hidValue = hidHeader.getName();
			String hidV = hidHeader.getValue();
			mHeadMap.put(hidValue, hidV);

		}
		Header tidHeader = response.getFirstHeader("tid");
		if (tidHeader != null) {
			String tidName = tidHeader.getName();
			String tidV = tidHeader.getValue();
			mHeadMap.put(tidName, tidV);
		}
		Header stpHeader = response.getFirstHeader("stp");
		if (stpHeader != null) {
			String stpName = stpHeader.getName();
			String stpV = stpHeader.getValue();
			mHeadMap.put(stpName, stpV);
		}
		Header sltHeader = response.getFirstHeader("slt");
		if (sltHeader != null) {
			String sltName = sltHeader.getName();
			String sltV = sltHeader.getValue();
			mHeadMap.put(sltName, sltV);

		}
		Header sidHeader = response.getFirstHeader("sid");
		if (sidHeader != null) {
			String sidName = sidHeader.getName();
			String sidV = sidHeader.getValue();
			mHeadMap.put(sidName, sidV);
		}

		Header serverHeader = response.getFirstHeader("server");
		if (serverHeader != null) {
			String serverName = serverHeader.getName();
			String serverV = serverHeader.getValue();
			mHeadMap.put(serverName, serverV);
		}

		return mHeadMap;
	}

	/*
	 * head发送
	 */
	public void HttpPostData(String url) {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);

			post.setHeader("Content-Type", "application/json");

			/* header */
			Map<String, Object> headers = addHead1();
			if (headers != null) {
				for (String key : headers.keySet()) {
					LogsOut.v(TAG,"key= "+key+" and value= "+ headers.get(key));
					// The cast holds because addHead1 stores only String values.
					post.addHeader(key, (String) headers.get(key));
				}
			}

			/* body */
			String jdata = addBody1();

			post.setEntity(new StringEntity(jdata));
			HttpResponse response = client.execute(post);

			int returnCode = response.getStatusLine().getStatusCode();
			// Only status 202 leads to parsing and the follow-up request; any other status ends
			// the call with no output.
			if (returnCode == 202) {
				Map<String, Object> head1BackMap = pullHeader1(response);
				// Reading the whole entity here also frees the connection held by the client,
				// which must happen before the same client executes another request.
				String mResponseBody = EntityUtils.toString(response.getEntity());
				Map<String, Object> body1BackMap = pullBody1(mResponseBody);
				// The follow-up POST reuses the client and URL but carries no headers or body.
				HttpPost mdata = new HttpPost(url);
				client.execute(mdata);

			}

		} catch (Exception e) {
			// Failures are only printed; the method returns normally either way.
			e.printStackTrace();
		}
	}
}
