/*
 * Downloads the update APK described by the shared UpdateInfo held in HttpPostUpdateCheck,
 * resuming from whatever bytes already sit in a cache file named after its md5.
 * toUpdateGetForPostV4 checks connectivity, then starts one background thread, interrupting any
 * previous one, that reads the URL and calls httpPostData. httpPostData sends a GET with a Range
 * header starting at the cached length, streams the body into a RandomAccessFile, and publishes
 * progress by changing UpdateInfo in place and posting it on EventBus. Success and failure go to
 * the UpdateInterface listener, and the failure index is passed back unchanged so the caller can
 * tell which attempt failed.
 */
package com.zaltatro.efile.controls.update;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.controls.okhttp.OkHttpUtils;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpPostUpdate implements DtvMsgWhat {
	private final static String TAG = "HttpPostUpdate:wqm";
	private Context mContext;
	private UpdateInterface mListener;
	private Thread loginThread;
	OkHttpClient okHttpClient;
	/**
	 * Offset where this download resumes: set from the cache file length before the request, reset
	 * to 0 on a full 200 reply, and added to the progress byte counts so they describe the whole
	 * file rather than only this response.
	 */
	long startIndex = 0;

	public HttpPostUpdate(Context context, UpdateInterface mListener) {
		super();
		LogsOut.v(TAG, "HttpPostUpdate,stp=");
		mContext = context;
		this.mListener = mListener;
	}

	private RequestBody addBodyOkhttp(){
		JSONObject collectRequestEntity = new JSONObject();
		RequestBody regiest;
		regiest = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),collectRequestEntity.toString());
		LogsOut.v(TAG, "升级下载体：" + collectRequestEntity.toString());
		return regiest;
	}
	private Headers addHeadOkhttp(){
		Headers.Builder mBuilder=new   Headers.Builder();
		mBuilder.set("Connection","close");
		mBuilder.set("Accept-Encoding","application/octet-stream");

		Headers regiest = mBuilder.build();
		LogsOut.v(TAG, "升级下载头：" + regiest.toString());
		return regiest;
	}

	private void getOkhttpLoginHeader200(Response response) {
		LogsOut.v(TAG,"下载升级头结果："+response.headers().toString());
	}

	/**
	 * 断点续传下载升级文件
	 * @param url1
	 *            : 失败时回传的 index
	 * @param url2
	 *            ： 下载地址
	 */
	private void httpPostData(final int url1,String url2) {
		InputStream is = null;
		RandomAccessFile file=null;
		int len = 0;
		byte[] buffer = new byte[1024*50];
		try {
			LogsOut.v(TAG, "okhttp下载升级接口->url=" + url2 );
			okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
			String path=null;
			if(HttpPostUpdateCheck.getUpdateInfo()==null) return;
			path=mContext.getExternalCacheDir() + "/" + HttpPostUpdateCheck.getUpdateInfo().getMd5() + ".apk";

			File f=new File(path);//判断当前文件是否存在
			 // Mode rwd creates the file if it is absent and makes each write reach storage before
			 // returning, so a download cut off part way leaves the bytes written so far for the
			 // next resume.
			 file =new RandomAccessFile(f,"rwd");//存储到本地

			if(f.exists()){
				startIndex=file.length();//当前已经下载的文件长度
			}else{
				startIndex=0;
			}
			// 构建请求
			Request request = new Request.Builder()//
					.url(url2)//
					.header("RANGE", "bytes=" + startIndex +"-")
					.get()
					.build();
			// The request asks for bytes from startIndex to the end; with 3,000,000 bytes cached
			// it sends "bytes=3000000-", and a server that honours it replies 206 with only the
			// rest.
			Response response = okHttpClient.newCall(request).execute();
			int code=response.code();
			LogsOut.v(TAG,"code="+code);

			// Any 1xx or 2xx code is accepted; 206 keeps the cached bytes, while 200 means the
			// whole file is coming, so the file is truncated and writing restarts at offset 0.
			if(code>=100&&code<300){
				if(code==200){//服务器未按断点返回，重新写入整个文件
					startIndex=0;
					file.setLength(0);
				}

				// ProgressHelper wraps the body so that reading its byteStream drives these
				// callbacks; their totalBytes covers only this response, which is why startIndex
				// is added to every figure.
				ResponseBody a =ProgressHelper.withProgress(response.body(), new ProgressUIListener() {
					@Override
					public void onUIProgressStart(long totalBytes) {
						super.onUIProgressStart(totalBytes);

						if(HttpPostUpdateCheck.getUpdateInfo()!=null){
							HttpPostUpdateCheck.getUpdateInfo().setUpdateSizeMax(totalBytes+startIndex);
							EventBus.getDefault().post(HttpPostUpdateCheck.getUpdateInfo());
						}
					}

					@Override
					public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
						if(HttpPostUpdateCheck.getUpdateInfo()!=null){
							HttpPostUpdateCheck.getUpdateInfo().setUpdateSizeMax(totalBytes+startIndex);
							HttpPostUpdateCheck.getUpdateInfo().setUpdateSizeCurr(numBytes+startIndex);
							// Resumed at 3,000,000 with 1,000,000 read of a 7,000,000-byte
							// remainder gives 4,000,000*100/10,000,000 = 40%; the product is
							// computed in long before dividing, so truncation happens only at the
							// end.
							HttpPostUpdateCheck.getUpdateInfo().setUpdateSizePer(""+(int)((numBytes+startIndex)*100/(totalBytes+startIndex))+"%");
							EventBus.getDefault().post(HttpPostUpdateCheck.getUpdateInfo());
						}
					}

					@Override
					public void onUIProgressFinish() {
						super.onUIProgressFinish();
						if(mListener!=null){
							// Success is reported only through this callback; the copy loop below
							// just logs when it ends.
							mListener.downloadSuccess();
						}
					}
				});

				// Seeking to startIndex appends after the cached bytes; after a 200 truncation
				// this is offset 0.
				file.seek(startIndex);//跳过已经下载的字节

				is= a.byteStream();

				// Copies chunks of up to 50 KB at the current file position until read returns 0
				// or -1.
				while ((len = is.read(buffer)) > 0) {
					file.write(buffer, 0, len);
				}
				LogsOut.v(TAG,"文件下载完成");

			}else{
				// Other codes close the response and become an IOException so they share the catch
				// path, which reports the failure index and posts the network error text as the
				// percentage string.
				response.close();
				throw new IOException("code="+code);
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogsOut.v(TAG,"下载失败");
			
			if(mListener!=null){
				mListener.downloadFail(url1);
			}
			if(HttpPostUpdateCheck.getUpdateInfo()!=null&&mContext!=null){
				HttpPostUpdateCheck.getUpdateInfo().setUpdateSizePer(mContext.getResources().getString(R.string.toast_network_connect_error));
				EventBus.getDefault().post(HttpPostUpdateCheck.getUpdateInfo());
			}
		}finally {
			// Each resource is closed in its own try block so a failure closing the file still
			// lets the stream close.
			try {
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Interrupting only sets the thread's interrupt flag; the copy loop in httpPostData does not
	 * test it itself.
	 */
	public void clear() {
		LogsOut.v(TAG, "清除數據");
		if (loginThread != null && loginThread.isAlive()) {
			loginThread.interrupt();
			loginThread = null;
		}

	}

	/**
	 * 开始下载升级文件
	 * @param url1 失败 index
	 */
	public void toUpdateGetForPostV4(final int url1) {
		// 网络不可用  失败一次
		if (!NetworkUtil.isConnectingToInternet(mContext)) {
			// Without a connection the failure is reported at once on the caller's thread, with
			// the same listener call and UI text as a failed download.
			if(mListener!=null){
				mListener.downloadFail(url1);
			}
			if(HttpPostUpdateCheck.getUpdateInfo()!=null&&mContext!=null){
				HttpPostUpdateCheck.getUpdateInfo().setUpdateSizePer(mContext.getResources().getString(R.string.toast_network_connect_error));
				EventBus.getDefault().post(HttpPostUpdateCheck.getUpdateInfo());
			}

		} else {
			// 避免重复请求
			if (loginThread != null && loginThread.isAlive()) {
				// A still-running earlier thread is interrupted before a new one replaces it, so
				// loginThread always refers to the latest request.
				loginThread.interrupt();
				loginThread = null;
			}
			/**
			 * 创建下载线程
			 */
			loginThread = new Thread() {
				@Override
				public void run() {
					String url;
					// The thread ends without calling the listener when there is no UpdateInfo or
					// its URL is blank.
					if (HttpPostUpdateCheck.getUpdateInfo()==null||com.blankj.utilcode.util.StringUtils.isTrimEmpty(HttpPostUpdateCheck.getUpdateInfo().getUrl())) return;

					url = HttpPostUpdateCheck.getUpdateInfo().getUrl();
					httpPostData(url1,url);
				}
			};
			loginThread.start();// 启动线程
		}
	}

}
