/*
 * Settings screen with a row of buttons and one fragment container, where each button maps to a
 * page index. Gaining focus on a button or clicking it both call selectTab with that index.
 * selectTab hides every page created so far, then in the same transaction either creates and adds
 * the chosen page or shows its stored instance. The function_index extra of the launching intent
 * picks the starting page through setFocus. That extra is the only way to reach the
 * parental-control page, index 11, which has no button.
 */
package com.zaltatro.efile.jointv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.fragment.FragmentPlayerSetting;
import com.zaltatro.efile.activity.settingsmain.FragmentAbout;
import com.zaltatro.efile.activity.settingsmain.FragmentAutoPlaySetting;
import com.zaltatro.efile.activity.settingsmain.FragmentCleanCache;
import com.zaltatro.efile.jointv.fragment.FragmentHideAdult;
import com.zaltatro.efile.jointv.fragment.FragmentOpenP2P;
import com.zaltatro.efile.jointv.fragment.FragmentParentalControl;
import com.zaltatro.efile.jointv.fragment.FragmentVersion;
import com.zaltatro.efile.utils.LogsOut;

public class JoinTvSettingActivity extends FragmentActivity  implements View.OnClickListener,View.OnFocusChangeListener {
	private Button mBtnAutoPlaySetting,mBtnPlayerSetting,mBtnCleanCache,mBtnVersion,mBtngAbout,mBtnHideAdult,mBtnOpenP2P;
	/**
	 * Each page fragment stays null until selectTab first picks its index and is then kept for
	 * reuse; mFragParentalControl is set only by index 11.
	 */
	private Fragment mFragAutoPlaySetting,mFragPlayerSetting,mFragCleanCache,mFragVersion,mFragAbout,mFragParentalControl,mFragHideAdult,mFragOpenP2P;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jointv_activity_setting);
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus switches pages, so moving focus along the buttons swaps the page
		// without a click; losing focus does nothing.
		if (hasFocus) {
			int index = 0;
			switch (v.getId()) {
			case R.id.btn_auto_play_setting:
				index = 6;
				break;
			case R.id.btn_player_setting:
				index = 3;
				break;
			case R.id.btn_clean_cache:
				index = 2;
				break;
			case R.id.btn_version:
				index = 8;
				break;
			case R.id.btn_about:
				index = 4;
				break;
			case R.id.btn_hideAdult:
				index = 5;
				break;
				case R.id.btn_openP2P:
				    index = 9;
				    break;
			default:
				// A focused view that is not one of the seven buttons leaves the current page as
				// it is.
				return;
			}
			selectTab(index);
		}
	}
	@Override
	public void onClick(View view) {
		// Clicking uses the same id-to-index table as onFocusChange, so clicking the focused
		// button just selects its already-shown page again.
		int index  = 0;
		switch (view.getId()) {
		case R.id.btn_auto_play_setting:
			index = 6;
			break;
		case R.id.btn_player_setting:
			index = 3;
			break;
		case R.id.btn_clean_cache:
			index = 2;
			break;
		case R.id.btn_version:
			index = 8;
			break;
		case R.id.btn_about:
			index = 4;
			break;	
		case R.id.btn_hideAdult:
			index = 5;
			break;
			case R.id.btn_openP2P:
				index = 9;
				break;
		default:
			return;
		}
		selectTab(index);
	}
	// 隐藏所有的Fragment,避免fragment的重叠
	private void hideFragments(FragmentTransaction transaction) {
		// Null checks are needed because pages are created lazily; a page never selected has
		// nothing to hide.
		if (mFragAutoPlaySetting != null) {
			transaction.hide(mFragAutoPlaySetting);
		}
		if (mFragPlayerSetting != null) {
			transaction.hide(mFragPlayerSetting);
		}
		if (mFragCleanCache != null) {
			transaction.hide(mFragCleanCache);
		}
		if (mFragVersion != null) {
			transaction.hide(mFragVersion);
		}
		if (mFragAbout != null) {
			transaction.hide(mFragAbout);
		}
		if (mFragHideAdult != null) {
			transaction.hide(mFragHideAdult);
		}
		if (mFragOpenP2P != null) {
			transaction.hide(mFragOpenP2P);
		}
		if (mFragParentalControl != null) {
			transaction.hide(mFragParentalControl);
		}

	}

	/**
	 * 选择tab
	 *
	 * @param position
	 *            第几个tab
	 */
	private void selectTab(int position) {
		// Each fragment is created and added only on its first selection; later selections reuse
		// the stored instance. An index with no case adds nothing but still reaches ft.commitAllowingStateLoss().
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Hiding every existing page in the same transaction as the add or show leaves at most the
		// chosen page visible once it commits.
		hideFragments(ft);
		switch (position) {
			case 6:
				if (mFragAutoPlaySetting == null) {
					mFragAutoPlaySetting = new FragmentAutoPlaySetting();
					ft.add(R.id.fragment_container, mFragAutoPlaySetting);
				} else {
					ft.show(mFragAutoPlaySetting);
				}
				break;
			case 3:
				if (mFragPlayerSetting == null) {
					mFragPlayerSetting = FragmentPlayerSetting.newInstance();
					ft.add(R.id.fragment_container, mFragPlayerSetting);
				} else {
					ft.show(mFragPlayerSetting);
				}
				break;
			case 4:
				if (mFragAbout == null) {
					mFragAbout = new FragmentAbout();
					ft.add(R.id.fragment_container, mFragAbout);
				} else {
					ft.show(mFragAbout);
				}
				break;
			case 11:
				if (mFragParentalControl == null) {
					mFragParentalControl = new FragmentParentalControl();
					ft.add(R.id.fragment_container, mFragParentalControl);
				} else {
					ft.show(mFragParentalControl);
				}
				// Once the page is built its first field takes the focus, so the window's first focus
				// does not go to the first button, whose focus would show page 6 instead.
				ft.runOnCommit(() -> findViewById(R.id.et_old_psd).requestFocus());
				break;
			case 2:
				if (mFragCleanCache == null) {
					mFragCleanCache = new FragmentCleanCache();
					ft.add(R.id.fragment_container, mFragCleanCache);
				} else {
					ft.show(mFragCleanCache);
				}
				break;
			case 8:
				if (mFragVersion == null) {
					mFragVersion = new FragmentVersion();
					ft.add(R.id.fragment_container, mFragVersion);
				} else {
					ft.show(mFragVersion);
				}
				break;
			case 5:
				if (mFragHideAdult == null) {
					mFragHideAdult = new FragmentHideAdult();
					ft.add(R.id.fragment_container, mFragHideAdult);
				} else {
					ft.show(mFragHideAdult);
				}
				break;
			case 9:
				if (mFragOpenP2P == null) {
					mFragOpenP2P = new FragmentOpenP2P();
					ft.add(R.id.fragment_container, mFragOpenP2P);
				} else {
					ft.show(mFragOpenP2P);
				}
				break;

		}
		// Unlike commit(), this does not throw when called after the activity has saved its state;
		// the page change may then be lost if that state is restored.
		ft.commitAllowingStateLoss();

	}
			
	/**
	 * Must run after setContentView, since every lookup here needs the inflated layout and each
	 * found button is used at once.
	 */
	private void initView(){
		mBtnAutoPlaySetting = (Button) findViewById(R.id.btn_auto_play_setting);
		mBtnPlayerSetting = (Button) findViewById(R.id.btn_player_setting);
		mBtnCleanCache = (Button) findViewById(R.id.btn_clean_cache);
		mBtnVersion = (Button) findViewById(R.id.btn_version);
		mBtngAbout = (Button) findViewById(R.id.btn_about);
		// Click and focus listeners go on all seven buttons, here and below, so either event leads
		// to selectTab.
		mBtnAutoPlaySetting.setOnClickListener(this);
		mBtnPlayerSetting.setOnClickListener(this);
		mBtnCleanCache.setOnClickListener(this);
		mBtnVersion.setOnClickListener(this);
		mBtngAbout.setOnClickListener(this);
		
		mBtnAutoPlaySetting.setOnFocusChangeListener(this);
		mBtnPlayerSetting.setOnFocusChangeListener(this);
		mBtnCleanCache.setOnFocusChangeListener(this);
		mBtnVersion.setOnFocusChangeListener(this);
		mBtngAbout.setOnFocusChangeListener(this);


		mBtnHideAdult = (Button) findViewById(R.id.btn_hideAdult);
		mBtnHideAdult.setOnClickListener(this);
		mBtnHideAdult.setOnFocusChangeListener(this);

		mBtnOpenP2P = (Button) findViewById(R.id.btn_openP2P);
		mBtnOpenP2P.setOnClickListener(this);
		mBtnOpenP2P.setOnFocusChangeListener(this);


		Intent intent = getIntent();
		if (intent != null){
			// Without the extra, index 6 opens the auto-play page; the value goes straight to
			// setFocus, which calls selectTab whatever the value is.
			int index = intent.getIntExtra("function_index", 6);
			LogsOut.i("DUH", "index = " + index);
			setFocus(index);
		}
	}

	private void setFocus(final int index){
		// Focusing the matching button keeps the highlighted button and the shown page in step; an
		// index with no case here focuses no button.
		switch (index) {
			case 6:
				mBtnAutoPlaySetting.requestFocus();
				break;
			case 3:
				mBtnPlayerSetting.requestFocus();
				break;
			case 4:
				mBtngAbout.requestFocus();
				break;
			case 2:
				mBtnCleanCache.requestFocus();
				break;
			case 8:
				mBtnVersion.requestFocus();
				break;
			case 5:
				mBtnHideAdult.requestFocus();
				break;
			case 9:
				mBtnOpenP2P.requestFocus();
				break;
			}
		// If requestFocus fires onFocusChange, selectTab runs twice for the same index. The second
		// call finds the fragment already created and adds no duplicate. Index 11 has no button:
		// selectTab gives the focus to its page's first field.
		selectTab(index);
	}
}
