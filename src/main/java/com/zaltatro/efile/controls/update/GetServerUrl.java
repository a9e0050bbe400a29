/*
 * Blocks on an HTTP GET for the update XML and returns the parsed UpdateInfo, or null on a non-200
 * reply or a missing body. It must run off the main thread because execute() is synchronous, and
 * network errors surface as thrown exceptions. The stored expTimeLong value picks the URL
 * resource, and parsing is handed to HttpPostUpdateCheck.getBody200.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.MySharedPreferences;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Synchronous update check for UpdateCheck's worker thread: fetches the same update XML as
 * HttpPostUpdateCheck (app_update, or app_update_alphaplaytv for an unlimited account) and parses
 * it with that class's parser. Returns null when the server does not answer 200 with a body.
 */
public class GetServerUrl {

	public static UpdateInfo pullUpdateXml(Context context) throws Exception {
		String url = context.getResources().getString(R.string.app_update);
		// Only an expTimeLong of exactly -1 selects the alternate URL; a missing value defaults to
		// -2 and keeps the standard one.
		if (MySharedPreferences.getLongValue(context, "expTimeLong", -2L) == -1L) {
			url = context.getResources().getString(R.string.app_update_alphaplaytv);
		}
		Request request = new Request.Builder().url(url).get().build();
		// try-with-resources closes the response, and its body with it, on every path, including
		// the early null return.
		try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
			ResponseBody body = response.body();
			if (response.code() != 200 || body == null) {
				return null;
			}
			// body.string() reads the whole reply into memory. The HttpPostUpdateCheck is built
			// with a null second argument just for this one parse call.
			return new HttpPostUpdateCheck(context, null).getBody200(body.string());
		}
	}
}
