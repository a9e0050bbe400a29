/*
 * Runs a two-phase network speed test screen. Pressing start downloads a test file from the
 * playback host or a fallback server while pinging the playback host, then measures download speed
 * against the public speed-test server with the lowest ping. The work runs on OkHttp callback
 * threads, plain threads running the system ping command, and timers, and each reports back by
 * sending numbered messages to mhandle. mhandle updates the gauges and text on the main thread and
 * moves the test from phase one to phase two. testFlag picks which gauge a sample goes to, mlist
 * collects the samples that getAverage reduces to a final figure, and onPause marks the run over
 * so late callbacks stop the chain.
 */
package com.zaltatro.efile.activitys;

import android.app.Activity;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.okhttp.ProgressHelper;
import com.zaltatro.efile.controls.okhttp.ProgressUIListener;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.Stream;
import com.zaltatro.efile.speedtest.PublicSpeedtestWorker;
import com.zaltatro.efile.speedtest.PublicTestPoint;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.ArcView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import fr.bmartel.speedtest.SpeedTestSocket;

public class SpeedTestActivity extends Activity
{
	private final String TAG = "SpeedTestActivity";
	
	private Button mbtstart;
	private TextView mtvmsg;
	private TextView mtvping,mtvjitter,tv_name,tv_bitrate;
	
	private Timer mTimerNetSpeed;//定时统计网速
	/**
	 * testFlag picks the phase and gauge: 1 feeds mArvViewDl, 2 mArvViewUl, 3 mArvViewNetDl; mtime
	 * counts NetSpeedTask ticks; ping and jitter are written by the ping thread and shown on
	 * message 3.
	 */
	private int mtime = 0,testFlag,ping,jitter;
	/**
	 * Live speed samples from message 1, reduced by getAverage and cleared at the start of each
	 * phase.
	 */
	private List<Long> mlist = new ArrayList<Long>();
	private NetSpeedTask mTaskNetSpeed;
	
	private ArcView mArvViewDl;
	private ArcView mArvViewUl;
	private ArcView mArvViewNetDl;
	
	/**
	 * isTestEnd is true while no run is active and is the only gate for the start button;
	 * isOnceTestEnd, set by message 2, breaks the download read loops; isdownloaded marks the body
	 * as fully read and makes the timers report the average.
	 */
	private boolean isTestEnd = true,isOnceTestEnd = false,isdownloaded;
	
	private Live live;
	/**
	 * 播放地址ip
	 */
	private String ipAddr = "203.0.113.1";
	/**
	 * Playback host and port, replaced in onCreate from the current programme's play URL when it
	 * has one.
	 */
	private String portAddr = "80";
	
	/**
	 * 服务器地址
	 */
	private String[] ipAddrs = {"203.0.113.1","203.0.113.2","203.0.113.3","speedtest-cdn.example"};
	
	/**
	 * Index into ipAddrs for the next download attempt and also the failure count; at the fourth
	 * failure it reaches 4 and phase 1 ends.
	 */
	private int serverSpeedTime; 
	
	
	CountDownTimer mCountDownTimer;
	
	/**
	 * Latest download rate from the progress listener, sampled once per second by the countdown
	 * timer.
	 */
	long curSpeed;
	
	SpeedTestSocket mSpeedTestSocket;
	
	/**
	 * Built as a field while the activity is created on the main thread, so handleMessage runs on
	 * the main looper and background threads post here instead of touching views. Message 1 is a
	 * live sample, 2 ends a phase with its average, 3 shows ping and jitter, 4 ends the run, 5
	 * shows the searching text.
	 */
	private Handler mhandle = new Handler()
	{
		
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			switch(msg.what)
			{
			case 1:
				if(msg.obj!=null){
					// Only live samples are stored; the average carried by message 2 is not added,
					// so it cannot skew a later average.
					long speed = Long.valueOf(msg.obj.toString());
					mlist.add(speed);
					if(testFlag == 1){
						mArvViewDl.setValue(speed);
					}else if(testFlag == 2){
						mArvViewUl.setValue(speed);
					}else if(testFlag == 3){
						mArvViewNetDl.setValue(speed);
					}
				}
			break;
			case 2:
				if(msg.obj!=null){
					long speed = Long.parseLong(msg.obj.toString());
					if(testFlag == 1){
						mArvViewDl.setValue(speed);
					}else if(testFlag == 2){
						mArvViewUl.setValue(speed);
					}else if(testFlag == 3){
						mArvViewNetDl.setValue(speed);
					}
				}
				
				// Any read loop still draining a download body checks this flag for each chunk and
				// stops.
				isOnceTestEnd = true;
				// After onPause or an earlier end, the chain stops here instead of starting the
				// next phase.
				if(isTestEnd){
					return;
				}

				// Phase 1 (server download) is followed by phase 3 (public network download);
				// phases 2 and 3 end the run.
				if(testFlag == 1){
					startNetSpeedTestDl();
				}else if(testFlag == 2 || testFlag == 3){
					isTestEnd = true;
					mtvmsg.setText(R.string.testfinish);
				}
				
				break;
			case 3:
				mtvping.setText(ping+" ms");
				mtvjitter.setText(jitter+" ms");
				break;
			case 4:
				isTestEnd = true;
				mtvmsg.setText(R.string.testfinish);
				break;
			case 5:
				mtvmsg.setText(R.string.network_speed_testing);
				break;
			}
		}
	};
	
	
	private void initListener() {
		mbtstart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				if(isTestEnd){ //测试结束以后才可点击开始测试
					isTestEnd = false;
					
					// Resets per-run state; serverSpeedTime 0 makes the first attempt use the
					// first server choice again.
					mlist.clear();
					mtvmsg.setText(R.string.start_testing_wait);
					mtime = 0;
					isdownloaded = false;
					serverSpeedTime = 0;
					testFlag = 1;
					mArvViewDl.setValue(0);
					mArvViewNetDl.setValue(0);
					mtvping.setText(".");
					mtvjitter.setText(".");
					mtvmsg.setText(R.string.server_speed_testing);
					
					// Download and ping run at the same time; the ping result arrives later as
					// message 3.
					startSpeedTestDl();
					ping(ipAddr);
				}
			}
		});
	}
	
	
	private void initView() {
		mbtstart = (Button) findViewById(R.id.bt_start);
		mtvmsg = (TextView) findViewById(R.id.tv_msg);
		
		mArvViewDl = (ArcView) findViewById(R.id.speedbardl);
		mArvViewUl = (ArcView) findViewById(R.id.speedbarul);
		
		mtvping = (TextView) findViewById(R.id.tv_pingvalue);
		mtvjitter = (TextView) findViewById(R.id.tv_jitter);
		
		mArvViewNetDl = (ArcView) findViewById(R.id.netspeed_dl);
		
		tv_name = (TextView)findViewById(R.id.tv_name);
		tv_bitrate = (TextView)findViewById(R.id.tv_bitrate);
		// Without a current programme the name and bitrate keep their layout text; only the first
		// stream's bitrate is shown.
		if(live != null){
			tv_name.setText(live.getTitle());
			List<Stream> lst = live.getStream();
			if(lst != null && lst.size() > 0){
				tv_bitrate.setText(live.getStream().get(0).getBitrate() +" kb/s");
			}else{
				tv_bitrate.setText(getResources().getString(R.string.TrackType_unknown));
			}
		}
	}
	
	/**
	 * 周期更新网速
	 */
	private void measureNetSpeed() 
	{
		// Baseline counters so the first tick measures only the traffic since scheduling.
		lastTotalRxBytes = getUidRxBytes();
		lastTotalTxBytes = getUidTxBytes();
		lastTimeStamp = System.currentTimeMillis();
		mTimerNetSpeed = new Timer();
		mTaskNetSpeed = new NetSpeedTask();
		//延时1000ms后执行，周期1000ms执行
		mTimerNetSpeed.schedule(mTaskNetSpeed, 1000, 1000);
	}
	
	/**
	 * Drops the first sample as warm-up, then returns the integer mean of the rest; with zero or
	 * one sample it returns 0. Example: [100, 200, 300] becomes [200, 300] and returns 250. The
	 * removal changes mlist, so each call drops one more sample.
	 */
	private long getAverage() {
		long speed = 0;
		int len = mlist.size();
		if (len > 1) {
			//去除第1个时间点的数据
			mlist.remove(0);
			for (int i = 0; i < mlist.size(); i++) {
				speed += mlist.get(i);
			}
			speed = speed / mlist.size();
		}
		return speed;
	}
	
	/**
	 * Runs once per second on the Timer thread for up to 15 ticks and turns the counter change
	 * since the last tick into a per-second rate: 2048 more over 1000 ms gives 2048. After 15
	 * ticks, or once the download completes, it posts the average as message 2 and cancels itself.
	 */
	class NetSpeedTask extends TimerTask {
		@Override
		public void run() {
			mtime++;
			
			if(mtime<=15 && !isdownloaded){

				// 总的接受流量
				long totalRxBytes = getUidRxBytes();
				// 总的发送流量
				long totalTxBytes = getUidTxBytes();
				long curTimeStamp = System.currentTimeMillis();
				long time = curTimeStamp - lastTimeStamp;
				long speed;
				// Phase 1 measures received traffic; any other phase measures sent traffic.
				if(testFlag == 1){
					speed = (totalRxBytes - lastTotalRxBytes) * 1000 / time;
				}else{
					speed = (totalTxBytes - lastTotalTxBytes) * 1000 / time;
				}
				lastTimeStamp = curTimeStamp;
				lastTotalRxBytes = totalRxBytes;
				
				LogsOut.i(TAG, "speed = "+speed);
				final Message msg = new Message();
				msg.what = 1;
				msg.obj = speed;
				mhandle.sendMessage(msg);
				
			}else {
				LogsOut.i(TAG, "---------NetSpeedTask--------------测试end ");
				Message msg = new Message();
				msg.what = 2;
				msg.obj = getAverage();
				mhandle.sendMessage(msg);
				mTaskNetSpeed.cancel();
			}
		}
	}
	
	private long lastTotalRxBytes = 0; // 最后一次的总接收数
	private long lastTimeStamp = 0; // 最后一次的时间的戳
	private long lastTotalTxBytes = 0; // 最后一次的总发送数
	
	/** 获取下载的流量 */
	private long getUidRxBytes() {
		// Uses the per-app counter only to check support; when it is supported it returns the
		// device-wide received total divided by 1024, otherwise 0.
		long rxBytes = TrafficStats.getUidRxBytes(getApplicationInfo().uid);
		return (rxBytes == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats
				.getTotalRxBytes() / 1024));
	}

	/** 获取上传的流量 */
	private long getUidTxBytes() {
		// Same rule as getUidRxBytes for sent traffic: 0 when unsupported, else the device total
		// divided by 1024.
		long txBytes = TrafficStats.getUidTxBytes(getApplicationInfo().uid);
		return (txBytes == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats
				.getTotalTxBytes() / 1024));
	}
	
	/**
	 * Sends a GET asynchronously on OkHttp's dispatcher; the callback runs on a background thread,
	 * so callers post to mhandle to reach the UI.
	 */
	public static void okhttp(String httpUrl,Callback hcb){
		OkHttpClient client = new OkHttpClient();
		client.newBuilder()
		        .connectTimeout(5, TimeUnit.SECONDS)//设置超时时间
		        .readTimeout(3, TimeUnit.MINUTES)//设置读取超时时间
		        .writeTimeout(3, TimeUnit.MINUTES)//设置写的超时时间
		        .build();
		Request request = new Request.Builder().url(httpUrl).build();
		client.newCall(request).enqueue(hcb);
		
	}
	
	/**
	 * Number of public servers whose ping has finished; changed only under the activity lock in
	 * pingPubServer.
	 */
	int tpPointer;
	
	/**
	 * Pings the host ten times on a new thread and parses the summary line. Output lines are
	 * joined without separators and split on '/'. For 'rtt min/avg/max/mdev = 12.3/15.8/21.4/2.1
	 * ms', the third-from-last field gives ping 15 and the second-from-last gives max 21. The last
	 * word of the fourth-from-last field, 'mdev = 12', gives min 12, so jitter is 9. A parse
	 * failure is logged and ping and jitter keep their old values.
	 */
	private void ping(String ipaddress){

		
        new Thread(){
			public void run() {
				super.run();
				try {
					LogsOut.i(TAG, "ping--------- ");
					// A host beginning with '-' would be read as a ping option, so it is rejected
					// before exec.
					if (ipaddress == null || ipaddress.startsWith("-")) {
						throw new IllegalArgumentException("invalid host: " + ipaddress);
					}
					// -c 10 sends ten probes and -w 100 caps the whole run at 100 seconds;
					// readLine blocks until the process closes its output.
					java.lang.Process p = Runtime.getRuntime().exec(
							new String[]{"ping", "-c", "10", "-w", "100", ipaddress});
					InputStream is = p.getInputStream();
					BufferedReader readFileLine = new BufferedReader(
							new InputStreamReader(is));
					StringBuffer sb = new StringBuffer();
					String result = "";
					while ((result = readFileLine.readLine()) != null) {
						sb.append(result);
					}
					
					LogsOut.i(TAG, "ping "+sb.toString());
					String[] rttFields = sb.toString().split("/");
					ping = Integer.parseInt(rttFields[rttFields.length - 3].split("\\.")[0]); // ping值
					
					String maxRtt = rttFields[rttFields.length - 2].split("\\.")[0]; // 最大值
					String minField = rttFields[rttFields.length - 4].split("\\.")[0]; // 最小值
					String[] minWords = minField.split("\\s+");
					String minRtt = minWords[minWords.length - 1];
					jitter =  Integer.parseInt(maxRtt)-Integer.parseInt(minRtt); // jitter值
					
					// Posted only when parsing succeeds; the views are updated from the handler.
					mhandle.sendEmptyMessage(3);
					readFileLine .close(); 
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
					LogsOut.i(TAG, "e = "+e.toString());
				}

			};
			
		}.start();
	}
	
	private void pingPubServer(final PublicTestPoint tp){
		String ipaddress = tp.getServer();

		if(ipaddress.contains("//")){
			ipaddress = ipaddress.split("//")[1];
		}
		
		final String results = ipaddress.indexOf("/") !=-1 ? ipaddress.substring(0, ipaddress.indexOf("/")) : ipaddress; 
		
        new Thread(){
			public void run() {
				super.run();
				// -1 marks a failed or unparsable ping; getSelectedServer skips such servers.
				int temp = -1;
				try {
					if (results.startsWith("-")) {
						throw new IllegalArgumentException("invalid host: " + results);
					}
					java.lang.Process p = Runtime.getRuntime().exec(
							new String[]{"ping", "-c", "5", results});
					InputStream is = p.getInputStream();
					BufferedReader readFileLine = new BufferedReader(
							new InputStreamReader(is));
					StringBuffer sb = new StringBuffer();
					String result = "";
					while ((result = readFileLine.readLine()) != null) {
						sb.append(result);
					}

					String[] rttFields = sb.toString().split("/");
					temp = Integer.parseInt(rttFields[rttFields.length - 3].split("\\.")[0]); // ping值
					
					readFileLine .close(); 
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
					LogsOut.i(TAG, "e = "+e.toString());
				}
				// Each thread reports even after a failure, so the count reaches the list size
				// once every ping returns. The lock serialises the increment and the check, so
				// only the last thread sees tpPointer reach the size and starts the public test.
				synchronized (SpeedTestActivity.this) {
					tp.setPing(temp);
					tpPointer++;
					getSelectedServer();
				}
			};
			
		}.start();
	}
	
	
	/**
	 * Phase 3 start: resets the sampling state, then pings the cached server list or fetches it
	 * first.
	 */
	private void startNetSpeedTestDl(){
		LogsOut.i(TAG, "startNetSpeedTestDl");
		mtime = 0;
		isdownloaded = false;
		mlist.clear();
		testFlag = 3;
		mtvmsg.setText(R.string.network_server_searching);
		//网络测速
		testPublicNetSpeed();
	}
	
	/**
	 * Phase 1 start, and also the retry entry after a failed attempt, with serverSpeedTime
	 * choosing the server.
	 */
	private void startSpeedTestDl() {
		LogsOut.i(TAG, "startSpeedTestDl");
		mtime = 0;//定时执行的计数
		isdownloaded = false;
		mlist.clear();
		testFlag = 1;
		
		
		String dlUrl = "http://"+ipAddr+":"+portAddr+"/resource/speedtest.ts";
		
		// Only a loopback playback host on the first attempt downloads from the playback host
		// itself. Every other case uses the speedtest_url setting, or ipAddrs[serverSpeedTime] on
		// port 80 when the setting is unset.
		if(ipAddr.startsWith("127.") && serverSpeedTime <= 0){
			testDownlowdtype2(dlUrl);
		}else{
			// The setting speedtest_url (http://host:port) takes the place of the fallback servers' address.
			testDownlowdtype2(MySharedPreferences.getStringSec(this, "speedtest_url", "http://"+ipAddrs[serverSpeedTime]+":80")+"/resource/speedtest.ts");
		}
		
	}
	
	
	/**
	 * Samples curSpeed once a second for up to the given seconds, each as message 1. Once the
	 * download has completed or the time runs out, it posts the average as message 2 and stops.
	 * Any earlier timer is cancelled first so only one posts samples.
	 */
	private void startTimer(int second){

		if(mCountDownTimer!=null){
			mCountDownTimer.cancel();
		}
		
		mCountDownTimer = new CountDownTimer(second*1000, 1*1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				LogsOut.i(TAG, "onTick ------------------- "+curSpeed);
				if(isdownloaded){
					Message msg = new Message();
					msg.what = 2;
					msg.obj = getAverage();
					mhandle.sendMessage(msg);
					cancel();
				}else{
					Message msg = new Message();
					msg.what = 1;
					msg.obj = curSpeed;
					mhandle.sendMessage(msg);
				}
			}
			
			@Override
			public void onFinish() {
				LogsOut.i(TAG, "------CountDownTimer-onFinish----------测试end");
				Message msg = new Message();
				msg.what = 2;
				msg.obj = getAverage();
				mhandle.sendMessage(msg);
				cancel();
			}
		};
		mCountDownTimer.start();
		
	}
	
	/**
	 * Downloads httpUrl to a temporary file while NetSpeedTask measures the traffic counters. The
	 * loop stops when the phase ends or the body is exhausted; then isdownloaded lets the task
	 * report its average and the file is removed. A failed request posts the average at once.
	 */
	private void testDownlowdtype1(String httpUrl) {
		LogsOut.i(TAG, "---testDownlowdtype1  = "+httpUrl);
		
		okhttp(httpUrl, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				//没网络时处理
				LogsOut.i(TAG, "onFailure "+e.toString());
				
				Message msg = new Message();
				msg.what = 2;
				msg.obj = getAverage();
				mhandle.sendMessage(msg);
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException{
				// Cleared before reading so an end flag left by the previous phase does not stop
				// this download at once.
				isOnceTestEnd = false;
				ResponseBody body = response.body();
				InputStream inputStream = body.byteStream();
				long len = body.contentLength();
				LogsOut.i(TAG, "len = "+len);
				File cfgFile = new File("/sdcard/testspeed.cfg");
				if(cfgFile.exists()){
					cfgFile.delete();
				}
				measureNetSpeed();
				
				FileOutputStream fos = new FileOutputStream(cfgFile);
				byte[] buf = new byte[1024*4];
				int ch = -1;
				while ((ch = inputStream.read(buf)) != -1) {
					if(isOnceTestEnd){//每次测试时间结束停止下载，进行下一次测试
						break;
					}
					fos.write(buf, 0, ch);
				}
				fos.flush();
				if (fos != null) {
					fos.close();
					fos = null;
				}
				
				if (inputStream != null) {
					inputStream.close();
					inputStream = null;
				}
				
				response.body().close();
				
				isdownloaded = true;
				
				LogsOut.i(TAG, "------------testDownlowdtype1-----------测试下载结束 = ");
				if(cfgFile.exists()){
					cfgFile.delete();
				}
			}
		});
		
	}
	
	/**
	 * Downloads httpUrl through a progress wrapper and discards the bytes; the rate comes from the
	 * listener and the 20-second countdown timer, not from the traffic counters. A failed request
	 * or an empty body moves on to the next server until four attempts have failed.
	 */
	private void testDownlowdtype2(String httpUrl) {
		
		LogsOut.i(TAG, "testDownlowdtype2 "+httpUrl);
		
		okhttp(httpUrl, new Callback() {
			
			@Override
			public void onFailure(Call call, IOException e) {
				LogsOut.i(TAG, "onFailure "+e.toString());
				// Failures 1 to 3 retry with the next ipAddrs entry; the fourth ends phase 1 with
				// whatever samples exist.
				serverSpeedTime++;
				if(serverSpeedTime > 3){
					Message msg = new Message();
					msg.what = 2;
					msg.obj = getAverage();
					mhandle.sendMessage(msg);
				}else{
					startSpeedTestDl();
				}
				
			}
			
			@Override
			public void onResponse(Call call, Response response) {
				isOnceTestEnd = false;
				ResponseBody body = response.body();
				// 包装完成的BODY
				try {
					ResponseBody progressBody = ProgressHelper.withProgress(body, new ProgressUIListener() {
						
						@Override
						public void onUIProgressStart(long totalBytes) {
							super.onUIProgressStart(totalBytes);
							LogsOut.i(TAG, "onUIProgressStart ");
							startTimer(20);
						}
						
						@Override
						public void onUIProgressFinish() {
							super.onUIProgressFinish();
							LogsOut.i(TAG, "onUIProgressFinish ");
							isdownloaded = true;
						}
						
						@Override
						public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
							 // Scales the listener's rate by 8*1000/1024, so 128 becomes 1000;
							 // negative values are clamped to 0.
							 curSpeed  = (long) (speed*8*1000/1024);
							 if(curSpeed < 0){
								 curSpeed = 0;
							 }
						}
					});
					long len = progressBody.contentLength();
					LogsOut.i(TAG, "len2 = "+len);
					// A body of unknown length (OkHttp reports -1) or of zero length counts as a
					// failed server.
					if(len <= 0){
						if(mCountDownTimer!=null){
							mCountDownTimer.cancel();
						}
						serverSpeedTime++;
						if(serverSpeedTime > 3){
							LogsOut.i(TAG, "请求失败，无测试连接可用，结束 = "+serverSpeedTime);
							Message msg = new Message();
							msg.what = 2;
							msg.obj = getAverage();
							mhandle.sendMessage(msg);
						}else{
							LogsOut.i(TAG, "请求失败，继续测试 = "+serverSpeedTime);
							startSpeedTestDl();
						}
						progressBody.close();
						return;
					}

					InputStream inputStream = progressBody.byteStream();
					byte[] byt = new byte[1024*4];
					int re = -1;
					// Reading drives the progress callbacks and the data itself is dropped;
					// isOnceTestEnd, set by message 2, ends the read early.
					while ((re = inputStream.read(byt)) != -1) {
						if(isOnceTestEnd){//每次测试时间结束停止下载，进行下一次测试
							break;
						}
					}
					LogsOut.i(TAG, "---------testDownlowdtype2----- finish --------------- ");
					progressBody.close();
					
				} catch (Exception e) {
					e.printStackTrace();
					LogsOut.i(TAG, "e  "+e);
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speedtest);
		
		live = SeparateS1Product.getCurrLive();
		LogsOut.v("SpeedTestActivity", "跳进来的节目:"+live);
		
		initView();
		initListener();
		
		if(live != null){
			String urlPlay = live.getUrlPlay();
			if(urlPlay != null){
				LogsOut.v("SpeedTestActivity", "播放地址:"+urlPlay);
				
				String[] tmps0 = urlPlay.split("//");
				if(tmps0 != null && tmps0.length > 1){
					urlPlay = tmps0[1];
					String[] tmps1 = urlPlay.split(":");
					if(tmps1 != null && tmps1.length > 0){
						ipAddr = tmps1[0].split("/")[0];
						
						if(tmps1.length > 1){
							String[] tmps2 = tmps1[1].split("/");
							if(tmps2 != null && tmps2.length > 0){
								portAddr = tmps2[0];
							}
							
						}
						
					}
				}
			}
		}
		
		LogsOut.v("SpeedTestActivity", "播放地址:"+ipAddr+";"+portAddr);
		
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Stops NetSpeedTask so it no longer posts to the handler once the activity is gone.
		if (mTimerNetSpeed != null && mTaskNetSpeed != null) {
			mTaskNetSpeed.cancel();
			mTaskNetSpeed = null;
		}
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		
		// isdownloaded makes a remaining timer tick post its average, and isTestEnd makes the
		// handler stop there instead of starting the next phase; it also lets the start button
		// begin a new run.
		isdownloaded = true;
		isTestEnd = true;
		
		if (mTimerNetSpeed != null && mTaskNetSpeed != null) {
			mTaskNetSpeed.cancel();
			mTaskNetSpeed = null;
		}
		
		if(mCountDownTimer!=null){
			mCountDownTimer.cancel();
		}

	}

	PublicTestPoint curSelTestPoint;
	
	/**
	 * Called under the activity lock from the ping threads. Once every server has reported, it
	 * picks the lowest ping among those not -1, and equal pings keep the earlier server. If all
	 * pings failed, curSelTestPoint is null and startPubNetHttp falls back to the first server.
	 */
	public void getSelectedServer() {
		LogsOut.i(TAG, "tpPointer = "+tpPointer);
		if (tpPointer >= pubServerList.size()) {
			
			mhandle.sendEmptyMessage(5);
			
			double shortPing = 9999;

			curSelTestPoint = null;
			for (PublicTestPoint p : pubServerList) {
				if (p.ping == -1)
					continue;
				if (curSelTestPoint == null || p.ping < shortPing) {
					curSelTestPoint = p;
					shortPing = p.ping;
				}
			}
			
			startPubNetHttp(curSelTestPoint);
		}
		
	}

	
	/**
	 * Starts one ping thread per server at once, so the results arrive in any order.
	 */
	public void setListPing(){
		tpPointer = 0;
		for (int i = 0; i < pubServerList.size(); i++) {
			pingPubServer(pubServerList.get(i));
		}
	}
	
	/**
	 * Forwards each download update as a live sample scaled by 1024 (2.5 becomes 2560) and ends
	 * the run with message 4 on onEnd; the other callbacks do nothing.
	 */
	public void startPubNetHttp(PublicTestPoint testPoint){
		if(testPoint == null){
			testPoint = pubServerList.get(0);
		}
		LogsOut.i(TAG, "startPubNetHttp "+testPoint);
		new PublicSpeedtestWorker(testPoint) {
			@Override
			public void onTestIDReceived(String testID) {
			}
			
			@Override
			public void onIPInfoUpdate(String ipInfo) {

			}
			
			@Override
			public void onPingJitterUpdate(double ping, double jitter, double progress) {

			}
			
			@Override
			public void onDownloadUpdate(double curSpeed,double progress) {
				long speed = (long) (curSpeed*1024);//mbits
				LogsOut.i(TAG, "dl long  = "+speed);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = speed;
				mhandle.sendMessage(msg);
				
			}
			
			@Override
			public void onUploadUpdate(double curSpeed,double progress) {

			}
			
			@Override
			public void onCriticalFailure(String err) {

			}
			
			@Override
			public void onEnd() {
				mhandle.sendEmptyMessage(4);
			}
		};
	}
	
	
	List<PublicTestPoint> pubServerList = new ArrayList<>();

	/**
	 * Fetches the public server list and keeps it on the first phase-3 run; later runs reuse it.
	 */
	public void testPublicNetSpeed() {
		if(pubServerList.size() > 0){
			setListPing();
		}else{
			// The setting speedtest_url also takes the place of the server list's address.
			String httpUrl = MySharedPreferences.getStringSec(this, "speedtest_url", "https://librespeed.org")+"/backend-servers/servers.php";
			okhttp(httpUrl, new Callback() {
				
				@Override
				public void onFailure(Call call, IOException e) {
					LogsOut.i(TAG, "-------公网获取服务器列表失败 ");
					LogsOut.i(TAG, "-------e  "+e);
					mhandle.sendEmptyMessage(4);
				}
				
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String string = response.body().string();
					
					// The list is reset before parsing, so a bad response leaves it empty and the
					// next run fetches again.
					pubServerList = new ArrayList<PublicTestPoint>();
					List<PublicTestPoint> parsed = null;
					try {
						if(response.isSuccessful()){
							parsed = new Gson().fromJson(string, new TypeToken<List<PublicTestPoint>>() {}.getType());
						}
					} catch (Exception e) {
						LogsOut.i(TAG, "-------e  "+e);
					}
					// A non-2xx reply, invalid JSON or an empty list ends the run with message 4.
					if(parsed == null || parsed.isEmpty()){
						mhandle.sendEmptyMessage(4);
						return;
					}
					pubServerList = parsed;
					
					LogsOut.i(TAG, "size = "+pubServerList.size());
					setListPing();
				}
			});
		}
		
	}
	
	
	
}
