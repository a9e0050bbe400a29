/*
 * Sends HTTP requests and turns JSON responses into lists of string-keyed maps for the rest of the
 * app. A request goes out either as a GET whose whole body is read back as text, or as a POST
 * whose JSON body getRequestData builds from a parameter map. The pull methods then parse the
 * response text. Most parsers copy the resInfo status and des into public static fields before
 * reading their array, so those fields change even when a later step fails. The banner parser
 * fills the static listUp and listDown lists, which callers read afterwards through getListUp and
 * getListDown.
 */
package com.zaltatro.efile.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
  
	/**
	 * Each status is -1 until its parser reads resInfo.status: loginStatus from
	 * pullLoginActionJson, registerStatus from pullRegisterJson, epgInfoStatus from either EPG
	 * info parser, epgServerStatus from pullEPGServeJson, serverStatus from pullServerJson and
	 * productStatus from pullProductInfoJson. Nothing here resets them.
	 */
	public static int loginStatus = -1;
	public static int registerStatus = -1;
	public static int epgInfoStatus = -1;
	public static int epgServerStatus = -1;
	public static int serverStatus = -1;
	public static int productStatus = -1;
	
	/**
	 * Reads the stream in 1024-byte chunks until read returns -1, then decodes the bytes with the
	 * platform default charset. An IOException mid-read is printed and the text read so far is
	 * returned. The stream is left open.
	 */
	public static String dealResponseResult(InputStream inputStream) {  
		String resultData = null;  
		ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();  
		byte[] data = new byte[1024];  
		int len = 0;  
		try {  
			while((len = inputStream.read(data)) != -1) {  
				byteArrayOutputStream.write(data, 0, len);  
			}  
		} catch (IOException e) {  
			e.printStackTrace();  
		}  
		resultData = new String(byteArrayOutputStream.toByteArray());
		return resultData;  
	}  

	/**
	 * Sends a GET with a 5000 ms connect timeout. A 200 reply is read whole through readStream,
	 * which closes the stream, and is decoded with the default charset. Any other status returns
	 * null, while connection or read failures throw IOException to the caller.
	 */
	public static String getChannelsListJSON(String path) throws IOException {
		int code = 0;
		URL url = new URL(path);
		String json = null;
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setRequestMethod("GET");
		code = connection.getResponseCode();
		if (code == 200) {
			InputStream inputStream = connection.getInputStream();
			byte[] data = HttpUtils.readStream(inputStream);
			json = new String(data);
			LogsOut.v(TAG, "json===" + json);
		
		} else {
			LogsOut.v(TAG, " getChannelsListJSON timeout===");
		}
		return json;
	}
	/**
	 * Every recognised type serialises all map entries into one JSON object, and only "epg"
	 * converts any values. An unrecognised type, or a null map or type, gives an empty string.
	 */
	public static String getRequestData(Map<String, String> params,String type) {
		StringBuffer stringBuffer = new StringBuffer();
		try {
			if (params == null || type == null) {
				return stringBuffer.toString();
			}
			else if(type.equals("register")){
				JSONObject jsb = new JSONObject();
				
				for (Map.Entry<String, String> entry : params.entrySet()) {
					jsb.put(entry.getKey(), entry.getValue());
					
					
				}
				stringBuffer.append(jsb);
			}
			else if(type.equals("login")){
				JSONObject jsb = new JSONObject();
				
				for (Map.Entry<String, String> entry : params.entrySet()) {
					jsb.put(entry.getKey(), entry.getValue());
					
					
				}
				stringBuffer.append(jsb);
			}
			
			else if(type.equals("server")){
				JSONObject jsb = new JSONObject();
				
				for (Map.Entry<String, String> entry : params.entrySet()) {
					jsb.put(entry.getKey(), entry.getValue());
				}
				stringBuffer.append(jsb);
			}
			


		else if(type.equals("Produc")){
			JSONObject jsb = new JSONObject();
			
			for (Map.Entry<String, String> entry : params.entrySet()) {
				jsb.put(entry.getKey(), entry.getValue());
			}
			stringBuffer.append(jsb);
		}





		else if(type.equals("epgserver")){
				JSONObject jsb = new JSONObject();
				
				for (Map.Entry<String, String> entry : params.entrySet()) {
					jsb.put(entry.getKey(), entry.getValue());
				}
				stringBuffer.append(jsb);
			}
			
			
			else if(type.equals("stream_addr")){
				JSONObject jsb = new JSONObject();
				
				for (Map.Entry<String, String> entry : params.entrySet()) {
					jsb.put(entry.getKey(), entry.getValue());
				}
				stringBuffer.append(jsb);
			}
			
			
			else if(type.equals("epg")){
				JSONObject jsb = new JSONObject();
				
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// A key is stored as an integer when it is a suffix of "epgInterval", so both
					// "epgInterval" and "Interval" match. A value that is not a number throws
					// NumberFormatException, which is caught below.
					if("epgInterval".endsWith(entry.getKey()))
						jsb.put(entry.getKey(), 	Integer.parseInt(entry.getValue())	);
					else
						jsb.put(entry.getKey(), entry.getValue());
				}
				stringBuffer.append(jsb);
			}
			
			
			
		} catch (Exception e) {
			// After any failure the result is an empty string, because each branch appends its
			// object only once its loop has finished.
			e.printStackTrace();
		}
		return stringBuffer.toString();
	}
	/**
	 * The body is built before the connection is used, and setDoOutput must be set before
	 * getOutputStream is called. Only a 200 reply is read back as text through dealResponseResult.
	 * Any other status, or any exception while connecting, writing or reading, returns null. An
	 * unrecognised type posts an empty body.
	 */
	public static String submitPostData(String strUrlPath, Map<String, String> params, String type) {

		try {
			URL url = new URL(strUrlPath);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			byte[] data = getRequestData(params,type).getBytes();
			conn.setDoOutput(true);//允许输出数据  
			conn.setRequestMethod("POST");
			conn.setRequestProperty("User-Agent", "Fiddler");
			conn.setRequestProperty("Content-Type","application/json"); //模拟json数据发送方式
			OutputStream outStream = conn.getOutputStream();  
			outStream.write(data,0, data.length);  
			outStream.flush();  
			outStream.close();  

			if (conn.getResponseCode() == 200) {
				InputStream inputStream = conn.getInputStream();  
				
				String returnStr = dealResponseResult(inputStream);  
				return returnStr;

			}
			else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Returns true only when resInfo holds an integer status and a string des. registerStatus is
	 * assigned before des is read, so a reply lacking des still updates the status yet returns
	 * false.
	 */
	public static Boolean pullRegisterJson(String json) {
		JSONObject jsonobject = null;
		try {
			
	
			jsonobject = new JSONObject(json);
			JSONObject resInfo = jsonobject.getJSONObject("resInfo");
			registerStatus = resInfo.getInt("status");
			registerDes = resInfo.getString("des");
			
			return true;
			

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Maps each chList entry to the keys groups (chId), name (chName) and channel_url (streamId).
	 * The list exists before parsing starts, so a JSONException returns the entries parsed so far,
	 * or an empty list when resInfo or chList is missing. loginStatus and LoginDes are set before
	 * chList is read.
	 */
	public static List<Map<String, String>> pullLoginActionJson(String json) {
		List<Map<String, String>> list = null;
		JSONObject jsonobject = null;
		try {
			list = new ArrayList<Map<String, String>>();
			 jsonobject = new JSONObject(json);
				JSONObject resInfo = jsonobject.getJSONObject("resInfo");
				loginStatus = resInfo.getInt("status");
				LoginDes = resInfo.getString("des");
				JSONArray jsonArray = jsonobject.getJSONArray("chList");
				if (jsonArray != null) {

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonobject2 = jsonArray
								.getJSONObject(i);
						Map<String, String> map = new HashMap<String, String>();
					
						String chId = jsonobject2.getString("chId");

						String chName = jsonobject2.getString("chName");
					
						String channel_url = jsonobject2.getString("streamId");

						map.put("groups", chId);
						map.put("name", chName);
						map.put("channel_url", channel_url);
						list.add(map);
					
					}
					
					
				}
				
				
			

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return list;
	}
	

	
	
	/**
	 * Same parse as pullLoginActionJson, but the resInfo values go to productStatus and
	 * productDes.
	 */
	public static List<Map<String, String>> pullProductInfoJson(String json) {
		List<Map<String, String>> list = null;
		JSONObject jsonobject = null;
		try {
			list = new ArrayList<Map<String, String>>();
			 jsonobject = new JSONObject(json);
				JSONObject resInfo = jsonobject.getJSONObject("resInfo");
				productStatus = resInfo.getInt("status");
				productDes = resInfo.getString("des");
				JSONArray jsonArray = jsonobject.getJSONArray("chList");
				if (jsonArray != null) {

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonobject2 = jsonArray
								.getJSONObject(i);
						Map<String, String> map = new HashMap<String, String>();
					
						String chId = jsonobject2.getString("chId");

						String chName = jsonobject2.getString("chName");
					
						String channel_url = jsonobject2.getString("streamId");

						map.put("groups", chId);
						map.put("name", chName);
						map.put("channel_url", channel_url);
						list.add(map);
					
					}
					
					
				}
				
				
			

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return list;
	}






/**
 * Reads emsList into maps holding emsBaseUrl and emsWeight as an Integer. A JSONException ends
 * parsing and returns whatever was collected, possibly an empty list.
 */
public static List<Map<String, Object>> pullServerJson(String json) {
	List<Map<String, Object>> list = null;
	JSONObject jsonobject = null;
	try {
		list = new ArrayList<Map<String, Object>>();
		 jsonobject = new JSONObject(json);
			JSONObject resInfo = jsonobject.getJSONObject("resInfo");
			serverStatus = resInfo.getInt("status");
			serverDes = resInfo.getString("des");
			JSONArray jsonArray = jsonobject.getJSONArray("emsList");
			if (jsonArray != null) {

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonobject2 = jsonArray
							.getJSONObject(i);
					Map<String, Object> map = new HashMap<String, Object>();
				
					String baseUrl = jsonobject2.getString("baseUrl");
                    if(baseUrl!=null)
                     baseUrl = baseUrl.replaceAll("\\\\","");
					int weight = jsonobject2.getInt("weight");
					map.put("emsBaseUrl", baseUrl);
					map.put("emsWeight", weight);
					list.add(map);
				
				}
				
				
			}
			
			
		

	} catch (JSONException e) {

		e.printStackTrace();
	}
	return list;
}

/**
 * Same parse as pullServerJson, but over epgList: it stores epgBaseUrl and epgWeight and updates
 * epgServerStatus and epgServerDes.
 */
public static List<Map<String, Object>> pullEPGServeJson(String json) {
	List<Map<String, Object>> list = null;
	JSONObject jsonobject = null;
	try {
		list = new ArrayList<Map<String, Object>>();
		 jsonobject = new JSONObject(json);
			JSONObject resInfo = jsonobject.getJSONObject("resInfo");
			epgServerStatus = resInfo.getInt("status");
			epgServerDes = resInfo.getString("des");
			JSONArray jsonArray = jsonobject.getJSONArray("epgList");
			if (jsonArray != null) {

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonobject2 = jsonArray
							.getJSONObject(i);
					Map<String, Object> map = new HashMap<String, Object>();
				
					String baseUrl = jsonobject2.getString("baseUrl");
					if(baseUrl!=null)
					 baseUrl = baseUrl.replaceAll("\\\\","");
					int weight = jsonobject2.getInt("weight");
					map.put("epgBaseUrl", baseUrl);
					map.put("epgWeight", weight);
					list.add(map);
				
				}
				
				
			}
			
			
		

	} catch (JSONException e) {

		e.printStackTrace();
	}
	return list;
}

	/**
	 * Each epgInfo entry keeps name, pnr, stream_id and prog_id, the start and stop values as
	 * longs, and the "de" text of its subtitle, title and desc objects under subtitle_de, title_de
	 * and desc_de. If any entry lacks one of these, parsing stops and only the earlier entries are
	 * returned.
	 */
	public static List<Map<String, Object>> pullEPGInfoJson(String json) {
		JSONObject jsonobject = null;
		List<Map<String, Object>> list = null;
		try {
			list = new ArrayList<Map<String, Object>>();
			jsonobject = new JSONObject(json);
			JSONObject resInfo = jsonobject.getJSONObject("resInfo");
			epgInfoStatus = resInfo.getInt("status");
			epgInfoDes = resInfo.getString("des");
		JSONArray epgInfo = jsonobject.getJSONArray("epgInfo");
		if (epgInfo != null) {
			
		
		for (int i = 0; i < epgInfo.length(); i++) {
			JSONObject jsonobject2 = epgInfo.getJSONObject(i);
			Map<String, Object> map = new HashMap<String, Object>();
			String name = jsonobject2.getString("name");
			int offset = jsonobject2.getInt("pnr");
			String bit_rate = jsonobject2.getString("stream_id");
			int groupssdf = jsonobject2.getInt("prog_id");
			long stop_time = jsonobject2.getLong("stop");
			long start_time = jsonobject2.getLong("start");
			
			map.put("name", name);
			map.put("pnr", offset);
			map.put("stream_id", bit_rate);
			map.put("prog_id", groupssdf);
			map.put("stop", stop_time);
			map.put("start", start_time);
			
				JSONObject subtitle = jsonobject2.getJSONObject("subtitle");
				map.put("subtitle_de", subtitle.getString("de"));
			
			JSONObject title = jsonobject2.getJSONObject("title");
			map.put("title_de", title.getString("de"));

				JSONObject desc = jsonobject2.getJSONObject("desc");
			map.put("desc_de", desc.getString("de"));
			
			
			

			list.add(map);
		} 
		
		}
		
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Parses the flat epgInfo layout, with startTime, endTime, title and detail as strings. It
	 * writes the same epgInfoStatus and epgInfoDes as pullEPGInfoJson, so those fields reflect
	 * whichever parser ran last.
	 */
	public static List<Map<String, Object>> pullEPGInfoJson2(String json) {
		JSONObject jsonobject = null;
		List<Map<String, Object>> list = null;
		
		
		
		
		try {
			 list = new ArrayList<Map<String, Object>>();
			
			 jsonobject = new JSONObject(json);
			JSONObject resInfo = jsonobject.getJSONObject("resInfo");
			epgInfoStatus = resInfo.getInt("status");
			epgInfoDes = resInfo.getString("des");
		JSONArray epgInfo = jsonobject.getJSONArray("epgInfo");

		if (epgInfo != null) {
			
		
		for (int i = 0; i < epgInfo.length(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			JSONObject jsonobject2 = epgInfo.getJSONObject(i);
			String start = jsonobject2.getString("startTime");
			String end = jsonobject2.getString("endTime");
			String title = jsonobject2.getString("title");
			String detail = jsonobject2.getString("detail");
			
			map.put("startTime", start);
			map.put("endTime", end);

			map.put("title", title);

			map.put("detail", detail);
			
			
			

			list.add(map);
		} 
		
		}
		
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * resInfo, the product fields and every category field must be present for an entry to be
	 * kept. Each category map holds only subtitle_de, title_de and desc_de. Any missing field ends
	 * parsing and returns the maps built so far.
	 */
	public static List<Map<String, Object>> pullProductInfo(String json) {
		JSONObject jsonobject = null;
		List<Map<String, Object>> list = null;
		
		
		
		
		try {
			 list = new ArrayList<Map<String, Object>>();
			
			 jsonobject = new JSONObject(json);
			 JSONObject resInfo = jsonobject.getJSONObject("resInfo");
				resInfo.getInt("status");
				resInfo.getString("des");
		JSONObject product = jsonobject.getJSONObject("product");

			// read for validation only; a missing field aborts parsing
			String productName = product.getString("productName");
			String Abstract = product.getString("abstract");
			int categoryNum = product.getInt("categoryNum");
			JSONArray category = product.getJSONArray("category");
			if(category != null){
				for (int i = 0; i < category.length(); i++) {
					JSONObject jsonobject2 = category.getJSONObject(i);
					Map<String, Object> map = new HashMap<String, Object>();
					int categoryId = jsonobject2.getInt("categoryId");
					String title = jsonobject2.getString("title");
					int order = jsonobject2.getInt("order");
					String type = jsonobject2.getString("type");
					String tag = jsonobject2.getString("tag");
					int categoryNumSub = jsonobject2.getInt("categoryNumSub");
					
						JSONObject subtitle = jsonobject2.getJSONObject("subtitle");
					
						map.put("subtitle_de", subtitle.getString("de"));
							JSONObject title_sub = jsonobject2.getJSONObject("title");
							map.put("title_de", title_sub.getString("de"));

							JSONObject desc = jsonobject2.getJSONObject("desc");
							map.put("desc_de", desc.getString("de"));

					list.add(map);
				}
				
			} 
		
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * A null from getChannelsListJSON is treated as a parse failure, and the catch returns an
	 * empty list. IOException propagates to the caller.
	 */
	public static List<Map<String, Object>> pull_home_down_rycleview_Json(String url) throws IOException {
		List<Map<String, Object>> list = null;
		try {
			LogsOut.v(TAG, "pull_home_up_rycleview_Json=" + url);
			list = new ArrayList<Map<String, Object>>();
			String body = HttpUtils.getChannelsListJSON(url);
			if (body == null) {
				throw new JSONException("empty response");
			}
			// Expects a top-level object whose imgList entries each carry title, imgUrl and an
			// integer weight. A missing imgList or field returns the entries read so far.
			JSONArray imgList = new JSONObject(body).getJSONArray("imgList");
			if (imgList != null) {
				for (int i = 0; i < imgList.length(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();
					JSONObject jsonobject2 = imgList.getJSONObject(i);
					String title = jsonobject2.getString("title");
					String ImgUrl = jsonobject2.getString("imgUrl");
					int weight = jsonobject2.getInt("weight");

					map.put("imgUrl", ImgUrl);
					map.put("weight", weight);
					map.put("title", title);

					list.add(map);
				}
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		LogsOut.v(TAG, "list==" + list);
		return list;
	}

	/**
	 * Replaces listUp and listDown with new empty lists before fetching, so a failed request or
	 * parse leaves them empty or partly filled rather than holding earlier results. imgupList is
	 * read into listUp before imgdownList is read into listDown, so a reply without imgdownList
	 * still fills listUp. A null body becomes a caught JSONException, while IOException reaches
	 * the caller.
	 */
	public static void pull_home_up_rycleview_Json(String url) throws IOException {
		JSONObject jsonobject = null;
		
		try {
			 LogsOut.v(TAG, "pull_home_up_rycleview_Json=" + url);
			listUp = new ArrayList<Map<String, Object>>();
			listDown = new ArrayList<Map<String, Object>>();
			String body = HttpUtils.getChannelsListJSON(url);
			if (body == null) {
				throw new JSONException("empty response");
			}
			 jsonobject = new JSONObject(body);
			JSONArray imgupList = jsonobject.getJSONArray("imgupList");
			
			if (imgupList!=null	) {
				   
			for (int i = 0; i < imgupList.length(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject 	jsonobject2 = imgupList
						.getJSONObject(i);	
				String title = jsonobject2.getString("title");
				String ImgUrl = jsonobject2.getString("imgUrl");
				int weight = jsonobject2.getInt("weight");
					
				map.put("imgUrl", ImgUrl);
				map.put("weight", weight);
				map.put("title", title);

				listUp.add(map);
				}
			}
			JSONArray imgdownList = jsonobject.getJSONArray("imgdownList");
			
			if (imgdownList!=null	) {
				   
			for (int i = 0; i < imgdownList.length(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				JSONObject 	jsonobject2 = imgdownList
						.getJSONObject(i);	
				String title = jsonobject2.getString("title");
				String ImgUrl = jsonobject2.getString("imgUrl");
				int weight = jsonobject2.getInt("weight");
					
				map.put("imgUrl", ImgUrl);
				map.put("weight", weight);
				map.put("title", title);

				listDown.add(map);
				}
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		LogsOut.v(TAG, "list==" + listUp);
	}
	
	/**
	 * The pattern matches a backslash, the letter u and four word characters, and the four
	 * characters are parsed as hex, so the escape for 0041 becomes 'A' (0x41 = 65). Word
	 * characters that are not hex, such as zzzz, make parseInt throw NumberFormatException out of
	 * the method.
	 */
	public static String unicode2string(String unicodeStr) {
	        if (unicodeStr == null) {
	            return null;
	        }
	        Pattern mascPattern = Pattern.compile("(\\\\u(\\w{4}))");
	        Matcher matcher = mascPattern.matcher(unicodeStr);
	        // replace every \\uXXXX escape in place with its character
	        while (matcher.find()) {
	            unicodeStr = unicodeStr.replace(matcher.group(1), "" + (char) Integer.parseInt(matcher.group(2), 16));
	        }
	        return unicodeStr;
	    }

	/**
	 * Hold the two banner lists built by pull_home_up_rycleview_Json. The getters below create an
	 * empty list when a field is null, so callers never receive null from them.
	 */
	private static List<Map<String, Object>> listUp;
	private static List<Map<String, Object>> listDown;
	private final static String TAG = "HttpUtils";
	/**
	 * Each holds the resInfo des text from the parser that also sets the matching status field,
	 * and stays null until that parser reaches des.
	 */
	public static String serverDes;
	public static String productDes;
	public static String registerDes;
	public static String LoginDes;
	public static String epgInfoDes;
	public static String epgServerDes;
	public static List<Map<String, Object>> getListUp() {
		if (listUp == null) {
			listUp = new ArrayList<Map<String, Object>>();
		}
		return listUp;
	}

	public static List<Map<String, Object>> getListDown() {
		if (listDown == null) {
			listDown = new ArrayList<Map<String, Object>>();
		}
		return listDown;
	}


 /**
  * Reads the stream to its end in 1024-byte chunks and then closes it, so the caller cannot read
  * it again. An IOException propagates.
  */
 public static byte[] readStream(InputStream inputStream) throws IOException {
	 ByteArrayOutputStream outStream = new ByteArrayOutputStream();
	    byte[] buffer = new byte[1024];
	    int len;
	    while ((len = inputStream.read(buffer)) != -1) {
	    	outStream.write(buffer, 0, len);
	    }
	    outStream.close();
	    inputStream.close();
	    return outStream.toByteArray();
 }

	/**
	 * Stores the given list as is, including null, which getListUp then replaces with a new empty
	 * list.
	 */
	public static void setListUp(List<Map<String, Object>> listUp) {
		HttpUtils.listUp = listUp;
	}

	public static void setListDown(List<Map<String, Object>> listDown) {
		HttpUtils.listDown = listDown;
	}

}
