package com.zaltatro.efile.controls.update;

import a6.c_2;

import android.content.Context;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.NetworkUtil;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import k5.a0_2;
import k5.b0_2;
import k5.r_2;
import k5.u_2;
import k5.v_2;
import k5.y_2;
import k5.z_2;

import org.json.JSONObject;

public class HttpPostUpdate implements DtvMsgWhat {
	private final static String TAG = "HttpPostUpdate:wqm";
	private Context mContext;
	private UpdateInterface mListener;
	private Thread loginThread;
	v_2 okHttpClient;
	long startIndex = 0;

	public HttpPostUpdate(Context context, UpdateInterface mListener) {
		super();
		LogsOut.v(TAG, "HttpPostUpdate,stp=");
		mContext = context;
		this.mListener = mListener;
	}

	private z_2 addBodyOkhttp(){
		JSONObject collectRequestEntity = new JSONObject();
		z_2 regiest;
		regiest = z_2.create(u_2.d("application/json; charset=utf-8"),collectRequestEntity.toString());
		LogsOut.v(TAG, "升级下载体：" + collectRequestEntity.toString());
		return regiest;
	}
	private r_2 addHeadOkhttp(){
		r_2.a_2 mBuilder=new   r_2.a_2();
		mBuilder.g("Connection","close");
		mBuilder.g("Accept-Encoding","application/octet-stream");

		r_2 regiest = mBuilder.d();
		LogsOut.v(TAG, "升级下载头：" + regiest.toString());
		return regiest;
	}

	private void getOkhttpLoginHeader200(a0_2 response) {
		LogsOut.v(TAG,"下载升级头结果："+response.g().toString());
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
			 file =new RandomAccessFile(f,"rwd");//存储到本地

			if(f.exists()){
				startIndex=file.length();//当前已经下载的文件长度
			}else{
				startIndex=0;
			}
			// 构建请求
			y_2 request = new y_2.a_2()//
					.j(url2)//
					.e("RANGE", "bytes=" + startIndex +"-")
					.d()
					.b();
			a0_2 response = okHttpClient.a(request).execute();
			int code=response.c();
			LogsOut.v(TAG,"code="+code);

			if(code>=100&&code<300){

				b0_2 a =ProgressHelper.withProgress(response.a(), new ProgressUIListener() {
					@Override
					public void onUIProgressStart(long totalBytes) {
						super.onUIProgressStart(totalBytes);

						if(HttpPostUpdateCheck.getUpdateInfo()!=null){
							HttpPostUpdateCheck.getUpdateInfo().setUpdateSizeMax(totalBytes+startIndex);
							c_2.c().k(HttpPostUpdateCheck.getUpdateInfo());
						}
					}

					@Override
					public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
						if(HttpPostUpdateCheck.getUpdateInfo()!=null){
							HttpPostUpdateCheck.getUpdateInfo().setUpdateSizeMax(totalBytes+startIndex);
							HttpPostUpdateCheck.getUpdateInfo().setUpdateSizeCurr(numBytes+startIndex);
							HttpPostUpdateCheck.getUpdateInfo().setUpdateSizePer(""+(int)((numBytes+startIndex)*100/(totalBytes+startIndex))+"%");
							c_2.c().k(HttpPostUpdateCheck.getUpdateInfo());
						}
					}

					@Override
					public void onUIProgressFinish() {
						super.onUIProgressFinish();
						if(mListener!=null){
							mListener.downloadSuccess();
						}
					}
				});

				file.seek(startIndex);//跳过已经下载的字节

				is= a.byteStream();

				while ((len = is.read(buffer)) > 0) {
					file.write(buffer, 0, len);
				}
				LogsOut.v(TAG,"文件下载完成");

			}

		} catch (Exception e) {
			e.printStackTrace();
			LogsOut.v(TAG,"下载失败");
			
			if(mListener!=null){
				mListener.downloadFail(url1);
			}
			if(HttpPostUpdateCheck.getUpdateInfo()!=null&&mContext!=null){
				HttpPostUpdateCheck.getUpdateInfo().setUpdateSizePer(mContext.getResources().getString(R.string.toast_network_connect_error));
				c_2.c().k(HttpPostUpdateCheck.getUpdateInfo());
			}
		}finally {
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
			if(mListener!=null){
				mListener.downloadFail(url1);
			}
			if(HttpPostUpdateCheck.getUpdateInfo()!=null&&mContext!=null){
				HttpPostUpdateCheck.getUpdateInfo().setUpdateSizePer(mContext.getResources().getString(R.string.toast_network_connect_error));
				c_2.c().k(HttpPostUpdateCheck.getUpdateInfo());
			}

		} else {
			// 避免重复请求
			if (loginThread != null && loginThread.isAlive()) {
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
					if (HttpPostUpdateCheck.getUpdateInfo()==null||com.blankj.utilcode.util.v_2.i(HttpPostUpdateCheck.getUpdateInfo().getUrl())) return;

					url = HttpPostUpdateCheck.getUpdateInfo().getUrl();
					httpPostData(url1,url);
				}
			};
			loginThread.start();// 启动线程
		}
	}

}
