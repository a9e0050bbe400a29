/*
 * Launch screen that either shows a two-page swipeable guide on first open or plays a boot video,
 * then moves on to the home or login screen. onCreate picks the path from the stored first_open
 * flag. The guide path builds its pages in initView and tracks the selected page in currentIndex
 * through PageChangeListener and onClick. The video path ends through onVideoEnded. Both paths
 * meet in enterMainActivity, which picks the next screen from saved account data and
 * checkLoginDurationIsOvertime, clears first_open and finishes this activity.
 */
package com.zaltatro.efile.jointv.activity;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.HomeS1Activity;
import com.zaltatro.efile.activitys.LoginS1Activity;
import com.zaltatro.efile.adapter.GuideViewPagerAdapter;
import com.zaltatro.efile.databinding.ActivityGuideBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends BaseActivity implements OnClickListener{

	private static final String TAG = "WelcomeGuideActivity";
	ActivityGuideBinding binding;
	private ViewPager viewPager;
	private GuideViewPagerAdapter adapter;

	private List<View> views = new ArrayList<View>();
	
	/**
	 * Layouts inflated as guide pages, in this order; the array's length also sets how many dots
	 * initDots takes and the valid range for setCurView.
	 */
	private static final int[] pics = { R.layout.guid_view1,
										R.layout.guid_view2};

	//小圆点集合
	private ImageView[] dots;
	//记录当前位置
	private int currentIndex;	
	private SharedPreferences mLast;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogsOut.v(TAG, "onCreate()");
		// binding must be set here, before initVideo2 uses it for the video view.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
		
		// first_open defaults to true, so a fresh install shows the guide; enterMainActivity
		// stores false, so later launches play the video instead.
		boolean isFirstOpen = MySharedPreferences.getBooleanValue(this, "first_open", true);

		// isAlphaplay forces the video path even on first open.
		if (BaseActivity.isAlphaplay()) {
			isFirstOpen = false;
		}

		if(isFirstOpen){
			initView();//第一次开机启动是导航界面
			requestPermission();
		}else{
			try {
				initVideo2();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void initView() {

		for(int i=0;i<pics.length;i++) {
			View view = LayoutInflater.from(this).inflate(pics[i], null);
			// Only the last page gets the start button tagged enter; earlier pages get buttons
			// tagged next_step, and onClick branches on these tags.
			if (i ==  pics.length-1) {
				Button btnStart=(Button) view.findViewById(R.id.start_btn);
				btnStart.setTag("enter");
				btnStart.setOnClickListener(this);

				ImageView imageIch = view.findViewById(R.id.wel_iv2);
				// When the cached image file is absent or fails to load, Glide shows the bundled
				// drawable as both placeholder and error image; the memory cache is skipped, so
				// each load goes to the disk cache or the file.
				RequestOptions options = new RequestOptions()
						.placeholder(R.drawable.user_guide_bg_pt_2)
						.error(R.drawable.user_guide_bg_pt_2)
						.dontAnimate()
						.fitCenter()
						.centerInside()
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
				Glide.with(imageIch).load(getCacheDir()+"/ads2_alphaplay.jpg")
						.apply(options).into(imageIch);

			} else {
				Button btnStart=(Button) view.findViewById(R.id.next_step_btn);
				btnStart.setTag("next_step");
				btnStart.setOnClickListener(this);

				ImageView imageIch = view.findViewById(R.id.wel_iv1);
				RequestOptions options = new RequestOptions()
						.placeholder(R.drawable.user_guide_bg_pt_1)
						.error(R.drawable.user_guide_bg_pt_1)
						.dontAnimate()
						.fitCenter()
						.centerInside()
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
				Glide.with(imageIch).load(getCacheDir()+"/ads1_alphaplay.jpg")
						.apply(options).into(imageIch);
			}

			views.add(view);
		}

		viewPager = (ViewPager) findViewById(R.id.vp_guide);
		adapter = new GuideViewPagerAdapter(views);
		viewPager.setAdapter(adapter);
		// The listener keeps the dots in step with swipes; next_step taps move the page through
		// setCurView.
		viewPager.setOnPageChangeListener(new PageChangeListener());

		initDots();
	}
	
	//初始化小圆点
	private void initDots(){
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);		
		// The dots are the first pics.length children of ll, which must hold at least that many
		// ImageViews; the enabled state marks the current dot.
		dots = new ImageView[pics.length];
		for (int i = 0; i < pics.length; i++) {
			dots[i] = (ImageView) ll.getChildAt(i);
			dots[i].setEnabled(false);
		}		
		currentIndex = 0;		
		dots[currentIndex].setEnabled(true);
	}
	
	//设置当前的小圆点
	private void setCurDot(int positon){
		// Returns early when the position is already current, so calling it again after
		// onPageSelected has moved the dot changes nothing.
		if(positon < 0 || positon > pics.length || currentIndex == positon)
			return;
		// The new dot is enabled before the old one is disabled, and currentIndex is updated last,
		// so it always names the enabled dot.
		dots[positon].setEnabled(true);
		dots[currentIndex].setEnabled(false);
		
		currentIndex = positon;
	}
	
	private void setCurView(int position){
		// Out-of-range pages are ignored; true asks ViewPager for a smooth scroll.
		if(position < 0 || position >= pics.length)
			return;
		viewPager.setCurrentItem(position, true);
	}
	
	
	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {	
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		
		@Override
		public void onPageSelected(int position) {
			setCurDot(position);
		}
	}

	private void enterMainActivity() {
		Intent mainIntent = null;
		String account_name = MySharedPreferences.getString(this, "register_eidt1", "");
		long mac_address = MySharedPreferences.getLongValue(this, "regTimeLong", 0);
		LogsOut.v(TAG, "开始登录:code=" + account_name + ";time=" + mac_address);
		// Home needs a non-blank stored account name, a positive regTimeLong and a login within
		// the time limit; if any of these fails, the user is sent to login.
		if (!StringUtils.isTrimEmpty(account_name) && mac_address > 0 && !checkLoginDurationIsOvertime()) {
			//有账号，直接进入主页
			mainIntent = new Intent(this, HomeS1Activity.class);
			mainIntent.putExtra("ischeckupdate", true);
		} else {
			//无账号进登录页
			mainIntent = new Intent();
			mainIntent.setClass(this, LoginS1Activity.class);
			mainIntent.putExtra("isStartByUser", true);
		}
		startActivity(mainIntent);
		// first_open is cleared only here, so leaving the guide without tapping start shows it
		// again on the next launch.
		MySharedPreferences.saveBooleanValue(this, "first_open", false);
		// finish removes this screen, so back does not return to the guide or the video.
		finish();	
	}

	@Override
	public void onStart() {
		super.onStart();
		LogsOut.v(TAG, "onStart()");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		LogsOut.v(TAG, "onPause()");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogsOut.v(TAG, "onDestroy()");
	}

	@Override
	public void onClick(View v) {
		if(v.getTag().equals("enter")){
			enterMainActivity();
		}else if(v.getTag().equals("next_step")){
			// next_step buttons exist only on pages before the last, so nextPage stays in range;
			// for example, a tap on page 0 gives 1, the final page.
			int nextPage=currentIndex+1;//setCurView方法传入的参数从0开始
			setCurView(nextPage);
			setCurDot(nextPage);
		}
	}
	private void initVideo2(){
		LogsOut.v(TAG, "initVideo2()");
		String guidebgfilename="adsboot_alphaplay.mp4";
		String guidebgfilePath = getCacheDir()+"/"+guidebgfilename;//使用动态加载的视频
		File fguidebg=new File(guidebgfilePath);//使用动态加载的视频
		// A video file in the cache directory takes priority; otherwise a resource URI built from
		// the package name is played.
		if(fguidebg.exists()) {
			binding.setUrlPlay(guidebgfilePath);
		} else {
			binding.setUrlPlay("android.resource://"+getPackageName()+"/2131689475");
		}
		binding.videoView.setVisibility(View.VISIBLE);

		// Hides rl_welcom while the video view is shown.
		findViewById(R.id.rl_welcom).setVisibility(View.GONE);
		binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
				LogsOut.v(TAG, "播放出错:"+mediaPlayer.toString());
				onVideoEnded(WelcomeGuideActivity.this);
				// Returning true marks the error as handled, so VideoView shows no error dialog
				// and does not also call the completion listener; each outcome therefore calls
				// enterMainActivity once.
				return true;
			}
		});
		binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				LogsOut.v(TAG, "播放完成");
				onVideoEnded(WelcomeGuideActivity.this);
			}

		});


	}
	/**
	 * 视频播放完成或出错时进入下一个界面
	 */
	static void onVideoEnded(WelcomeGuideActivity activity) {
		activity.enterMainActivity();
	}

	/**
	 * Returns true only on phones whose saved login_timestamp is non-zero and more than 60 days
	 * old; a zero timestamp or a non-phone device always counts as within the limit.
	 */
	public boolean checkLoginDurationIsOvertime() {
        boolean isTimeover = false;
        long last_login_timestamp = MySharedPreferences.getLongValue(this, "login_timestamp", 0);
        LogsOut.v(TAG, "当前保存的登录时间戳 " + last_login_timestamp);
        if (last_login_timestamp == 0) {
            return false;
        }
        if (!isPhone()) {
            return isTimeover;
        }
        LogsOut.v(TAG, "当前已登录天数= " + ((System.currentTimeMillis() - last_login_timestamp) / (24 * 60 * 60 * 1000)));
        // 1000L makes the product a long; as an int it would overflow, because 5,184,000,000 ms is
        // beyond the int range. For example, a login 61 days ago is 5,270,400,000 ms old and
        // counts as overtime.
        if ((System.currentTimeMillis() - last_login_timestamp) > (1000L * 60 * 60 * 24 * 60)) {//60天登录有效期
            isTimeover = true;
        }
        return isTimeover;
    }

}
