/*
 * Downloads a remote XML config, decrypts it and stores the premium and recommendation URLs it
 * lists into JoinTvProduct. toGetPremiunUrlForPost checks connectivity and runs getPremiunUrl on a
 * background thread. That method reads the whole response, decrypts it with AESOperator and
 * normalizes ampersands so the XML parser accepts it. It then re-encrypts each recognized tag's
 * text with CryptUtil before passing it to the matching setter. No result is reported to the
 * caller, and any failure is only logged.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

import com.zaltatro.efile.jointv.utils.CryptUtil;

public class HttpPostGetPremiunUrl implements DtvMsgWhat {
	private Context mContext;
	private static final String TAG = "HttpPostGetPremiunUrl:wqm";
	private Thread loginThread;

	public HttpPostGetPremiunUrl(Context context) {
		LogsOut.v(TAG, "HttpPostGetPremiunUrl,stp=");
		mContext = context;
	}

	/**
	 * Lines are appended without separators, so the decrypted text is a single string. A failure
	 * at any step, from the network through decryption to parsing, is caught and printed, leaving
	 * earlier JoinTvProduct values untouched.
	 */
	private void getPremiunUrl(){
		BufferedReader reader = null;
		String getXmlUrl = null;
		try {
			getXmlUrl = "http://premium.example/init_file/config.xml";
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		StringBuffer info = new StringBuffer();
		try {
			URL url = new URL(getXmlUrl);
			LogsOut.v(TAG, "获取通讯连接：" + getXmlUrl);

			HttpURLConnection con = (HttpURLConnection) url.openConnection();

			InputStream is = con.getInputStream();

			String line1 = "";
			reader = new BufferedReader(new InputStreamReader(is));
			while ((line1 = reader.readLine()) != null) {
				info.append(line1);
			}
			String line2 = info.toString();
			LogsOut.v(TAG,"info："+line2);

			String line2_temp = AESOperator.getInstance().decrypt(line2);
			// First unescapes existing entities, then escapes every ampersand, so raw and
			// already-escaped ones both end up escaped once. Example: "a&b&amp;c" becomes "a&b&c",
			// then "a&amp;b&amp;c".
			String line2_enc = line2_temp.replace("&amp;", "&").replace("&","&amp;");
			LogsOut.v(TAG,"info2："+line2_enc);

			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(new StringReader(line2_enc));
			int eventPaser = xmlPullParser.getEventType();
			while (eventPaser != XmlPullParser.END_DOCUMENT){
				switch (eventPaser){
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						if("version".equals(xmlPullParser.getName())){
							// nextText consumes the element's text and leaves the parser on its
							// END_TAG, so the next() call below moves on to the following element.
							Integer.parseInt(xmlPullParser.nextText());
						}else if("premium_data_url".equals(xmlPullParser.getName())){
							// Each URL is stored in CryptUtil-encrypted form, not as the plain
							// text read from the XML. Tags not named here are skipped.
							JoinTvProduct.setUrl9(CryptUtil.encryptByAES(xmlPullParser.nextText()));
						}else if("premium_play_url".equals(xmlPullParser.getName())) {
							JoinTvProduct.setUrl11(CryptUtil.encryptByAES(xmlPullParser.nextText()));
						}else if("premium_vod_url".equals(xmlPullParser.getName())) {
							JoinTvProduct.setUrl6(CryptUtil.encryptByAES(xmlPullParser.nextText()));
						}else if("premium_kids_url".equals(xmlPullParser.getName())) {
							JoinTvProduct.setUrl66(CryptUtil.encryptByAES(xmlPullParser.nextText()));
						}else if("recommended_vod_url".equals(xmlPullParser.getName())) {
							JoinTvProduct.setUrl_movie_rec(CryptUtil.encryptByAES(xmlPullParser.nextText()));
						}else if("recommended_series_url".equals(xmlPullParser.getName())) {
							JoinTvProduct.setUrl_series_rec(CryptUtil.encryptByAES(xmlPullParser.nextText()));
						}else if("recommended_kids_url".equals(xmlPullParser.getName())) {
							JoinTvProduct.setUrl_kids_rec(CryptUtil.encryptByAES(xmlPullParser.nextText()));
						}
						break;
					case XmlPullParser.END_TAG:
						break;
				}
				eventPaser = xmlPullParser.next();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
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
	
	/**
	 * Does nothing at all when no network is connected. Otherwise any still-running fetch thread
	 * is interrupted and its reference replaced before the new fetch starts.
	 */
	public void toGetPremiunUrlForPost(){
		if(isConnectingToInternet()){
			if(loginThread != null && loginThread.isAlive()){
				loginThread.interrupt();
				loginThread = null;
			}
			loginThread = new Thread() {
				@Override
				public void run() {
					getPremiunUrl();
				}
			};
			loginThread.start();
		}

	}
}
