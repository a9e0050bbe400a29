/*
 * Loads the live-channel list, either over HTTP from one of the login's live URLs or from a copy
 * in app storage that is first seeded from assets. The list is parsed into a JsonLiveAll, stored
 * with SeparateS1Product.setmJsonData, and each outcome is posted to the caller's Handler as a
 * Message whose data Bundle carries "indexUrl". toLiveGetForPostV4 shows the loading dialog,
 * checks connectivity and starts a worker thread that builds the URL and calls httpPostData.
 * httpPostData enqueues an OkHttp GET whose callbacks post progress-dialog messages, the HTTP
 * code, or 1110 on failure. clear drops pending messages and nulls the handler, so callbacks that
 * run afterwards post nothing.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.view.MyLoadingDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpPostLiveGet implements DtvMsgWhat {
	private static final String TAG = "HttpPostLiveGet:dev";
	private Context mContext;
	private Handler mHandler;
	/**
	 * Worker thread started by toLiveGetForPostV4; it is replaced on each call and interrupted by
	 * clear.
	 */
	private Thread loginThread;
	/**
	 * Reassigned from the OkHttpUtils singleton on every request.
	 */
	OkHttpClient okHttpClient;

	public HttpPostLiveGet(Context context, Handler handler) {
		LogsOut.v(TAG, "HttpPostLiveGet,stp=");
		mContext = context;
		mHandler = handler;
	}

	private RequestBody addBodyOkhttp() {
		JSONObject json = new JSONObject();
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
		LogsOut.v(TAG, "直播下载体：" + json.toString());
		return body;
	}

	/**
	 * set replaces any earlier value of the same header name, so each header appears once.
	 */
	private Headers addHeadOkhttp() {
		String hid = Contant.getXHid(mContext);
		String version = Contant.getXVserion(mContext);
		Headers.Builder bsHead = new Headers.Builder();
		bsHead.set("x-hid", hid);
		bsHead.set("x-version", version);
		bsHead.set("x-token", SeparateS1Product.getToken());
		Headers headers = bsHead.build();
		// the token is left out of the log
		LogsOut.v(TAG, "节目下载头：x-hid=" + hid + ", x-version=" + version);
		return headers;
	}

	private void getOkhttpLoginHeader200(Response response) {
		LogsOut.v(TAG, "下载节目头结果：" + response.headers().toString());
	}

	/**
	 * Called on the worker thread; enqueue returns at once, and the callbacks below run later on
	 * an OkHttp thread.
	 */
	private void httpPostData(final int indexUrl, String url) {
		LogsOut.v(TAG, "okhttp下载直播接口->url=" + url);
		try {
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			Request request = new Request.Builder()
					.url(url)
					.headers(addHeadOkhttp())
					.get()
					.build();

			okHttpClient.newCall(request).enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					LogsOut.v(TAG, "=============onFailure===============");
					if (mHandler != null) {
						Message msg = mHandler.obtainMessage();
						// 1110 is the shared failure code; here the Bundle also carries the string
						// resource id under "resid" for the message to show.
						msg.what = 1110;
						Bundle bd = new Bundle();
						bd.putInt("indexUrl", indexUrl);
						bd.putInt("resid", R.string.error_exception_httphost);
						msg.setData(bd);
						mHandler.sendMessage(msg);
					}
				}

				@Override
				public void onResponse(Call call, Response response) {
					ResponseBody body = null;
					try {
						// Wraps the body so that reading it reports progress; start and finish
						// each post MSG_LIVEGET_SHOW_DIALOG, with arg1 set to 0 and 100 percent,
						// while intermediate changes are ignored.
						body= ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
							@Override
							public void onUIProgressStart(long totalBytes) {
								super.onUIProgressStart(totalBytes);
								Log.e("TAG", "onUIProgressStart:" + totalBytes);
								if (mHandler != null && mContext!=null) {
									Message msg = mHandler.obtainMessage();
									msg.what = MSG_LIVEGET_SHOW_DIALOG;
									msg.obj = mContext.getResources().getText(R.string.dialog_download);
									msg.arg1 = 0;
									Bundle bd = new Bundle();
									bd.putInt("indexUrl", indexUrl);
									msg.setData(bd);
									mHandler.sendMessage(msg);
								}
							}

							@Override
							public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {

							}

							@Override
							public void onUIProgressFinish() {
								super.onUIProgressFinish();
								Log.e("TAG", "onUIProgressFinish:");
								if (mHandler != null && mContext!=null) {
									Message msg = mHandler.obtainMessage();
									msg.what = MSG_LIVEGET_SHOW_DIALOG;
									msg.obj = mContext.getResources().getText(R.string.dialog_download) + ":100%";
									msg.arg1 = 100;

									Bundle bd = new Bundle();
									bd.putInt("indexUrl", indexUrl);
									msg.setData(bd);
									mHandler.sendMessage(msg);
								}
							}
						});
						int code1 = response.code();
						LogsOut.v(TAG, "下载直播节目返回 code1 =" + code1 + ";message="
								+ response.message().trim());
						Message msg = null;
						if (code1 == 200) {// api通信OK
							// Reads the whole body into a String before parsing, so the body is
							// consumed here and is only closed in finally.
							JsonLiveAll bean = GsonUtil.parseJsonWithGson(
									body.string(), JsonLiveAll.class);
							if (bean != null) {
								LogsOut.v(TAG, "数据解析成功");
								LogsOut.v(TAG, "数据解析成功2:" + SeparateS1Product.setmJsonData(bean));
								if (mHandler != null) {
									LogsOut.v(TAG, "数据解析成功3");
									msg = mHandler.obtainMessage();
									// On success the message code is the HTTP code itself, 200,
									// with no arg1.
									msg.what = code1;
									Bundle bd = new Bundle();
									bd.putInt("indexUrl", indexUrl);
									msg.setData(bd);
									mHandler.sendMessage(msg);
								}
							} else {
								LogsOut.v(TAG, "数据解析失败");
								if (mHandler != null) {
									msg = mHandler.obtainMessage();
									// A parse that yields null also reports 1110, but with arg1
									// set to indexUrl and no "resid", unlike the network-failure
									// message.
									msg.what = 1110;
									msg.arg1 = indexUrl;
									Bundle bd = new Bundle();
									bd.putInt("indexUrl", indexUrl);
									msg.setData(bd);
									mHandler.sendMessage(msg);
								}

							}
						} else {
							if (mHandler != null) {
								msg = mHandler.obtainMessage();
								// Any other status is passed through as the message code; for
								// example, a 404 arrives as what=404 with arg1=indexUrl.
								msg.what = code1;
								msg.arg1 = indexUrl;
								Bundle bd = new Bundle();
								bd.putInt("indexUrl", indexUrl);
								msg.setData(bd);
								mHandler.sendMessage(msg);
							}
						}
					}catch (Exception e) {
						e.printStackTrace();
						if (mHandler != null) {
							Message msg = mHandler.obtainMessage();
							msg.what = 1110;
							Bundle bd = new Bundle();
							bd.putInt("indexUrl", indexUrl);
							bd.putInt("resid", R.string.error_exception_httphost);
							msg.setData(bd);
							mHandler.sendMessage(msg);
						}
					} finally {
						// Body and response are closed whatever path was taken above, so the
						// connection is released even after an error.
						if (body!=null) {
							try {
								body.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if (response!=null) {
							response.close();
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			if (null != mHandler) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1110;
				Bundle bd = new Bundle();
				bd.putInt("indexUrl", indexUrl);
				bd.putInt("resid", R.string.error_exception_httphost);
				msg.setData(bd);
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Copies the asset to app storage only when the file is missing, so later calls reuse the
	 * stored copy. A null parse posts nothing. The method returns true on every path.
	 */
	private boolean isReadNative(final int indexUrl) {
		LogsOut.v(TAG, "读取本地文件");
		// 先检查文件是否存在目录下
		String path = mContext.getFilesDir() + "/" + Contant.nativeLivingPL;
		File file = new File(path);
		InputStream in = null;
		try {
			if (file.exists()) {
				LogsOut.v(TAG, "本地文件存在");
			} else {
				in = mContext.getResources().getAssets().open(Contant.nativeLivingPL);
				FileIOUtils.writeFileFromIS(new File(path), in);
			}

			JsonLiveAll bean = GsonUtil.parseJsonWithGson(FileIOUtils.readFile2String(path),
					JsonLiveAll.class);
			if (bean != null) {
				LogsOut.v(TAG, "数据解析成功");
				SeparateS1Product.setmJsonData(bean);
				if (mHandler != null) {
					Message msg = mHandler.obtainMessage();
					// The "isNative" flag lets the handler tell this local load apart from a
					// network success.
					msg.what = MSG_LIVEGET_SUCCESS_200;
					Bundle bd = new Bundle();
					bd.putInt("indexUrl", indexUrl);
					bd.putBoolean("isNative", true);
					msg.setData(bd);
					mHandler.sendMessage(msg);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			try {
				// Deleting a partly written or unreadable file makes the next call copy it from
				// assets again.
				file.delete();
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	public void clear() {
		LogsOut.v(TAG, "清除數據");
		if (mHandler != null) {
			// Passing null removes every pending message and callback on this handler, not only
			// the ones this class sent.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (loginThread != null && loginThread.isAlive()) {
			loginThread.interrupt();
			loginThread = null;
		}
	}

	public void toLiveGetForNative() {
		// The local load always reports indexUrl 0.
		isReadNative(0);
	}

	public void toLiveGetForPostV4(final int index) {
		// The dialog is shown before the connectivity check, and neither branch here hides it; the
		// handler receiving the messages is left to do so.
		MyLoadingDialog.setMessage(0, mContext.getString(R.string.dialog_connect));
		MyLoadingDialog.show(mContext);
		if (NetworkUtil.isConnectingToInternet(mContext)) {

			// Interrupting the previous worker does not cancel an OkHttp call it has already
			// enqueued, so that call's callbacks can still post messages.
			if (loginThread != null && loginThread.isAlive()) {
				loginThread.interrupt();
				loginThread = null;
			}
			loginThread = new Thread() {
				@Override
				public void run() {
					String[] tmplist = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
					// An index outside the URL array sends no request and no message; for example,
					// with two URLs and index 2 the thread simply ends.
					if (tmplist!=null && tmplist.length>index && index>=0) {
						StringBuilder strBuild = new StringBuilder();
						// A base URL B becomes B/api/v1/live/all?mode=static.
						String url = strBuild.append(tmplist[index]).append("/api/v1/live/all?mode=static").toString();
						httpPostData(index, url);
					}
				}
			};
			loginThread.start();
		} else {
			if (null != mHandler) {
				Message msg = mHandler.obtainMessage();
				// Without a connection, the handler receives MSG_ERROR_NETWORK carrying the
				// requested index.
				msg.what = MSG_ERROR_NETWORK;
				Bundle bd = new Bundle();
				bd.putInt("indexUrl", index);
				msg.setData(bd);
				mHandler.sendMessage(msg);
			}
		}
	}
}
