/*
 * Lets a signed-in user renew their account with an activation code, and shows the current and new
 * expiry times. The screen fills its text from the shared login info held by SeparateS1Product and
 * from a stored expiry. On confirm it builds an AccountInfo from the typed code and posts it
 * through HttpPostCodeRenew, whose handler calls back renewSuccess, renewFail or
 * renewNetworkError. A failed renewal is retried against the next account URL until the list runs
 * out. Only then is an error dialog shown, and its confirm button starts over from the first URL.
 */
package com.zaltatro.efile.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeRenewHandler;
import com.zaltatro.efile.controls.handler.TokenExchangeHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeRenew;
import com.zaltatro.efile.controls.httppost.HttpPostTokenExchange;
import com.zaltatro.efile.controls.interfaces.ICodeRenew;
import com.zaltatro.efile.controls.interfaces.ITokenExchange;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.databinding.SettingsMainRenewBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

/**
 * Implements the renewal and token-exchange callbacks itself, so each handler it creates reports
 * straight back to this screen.
 */
public class AccountRenewS1Activity extends BaseActivity implements DtvMsgWhat, ICodeRenew, ITokenExchange {
	private static final String TAG = "SettingsRenewActivity:wqm";
	/**
	 * Set in onCreate before initView runs; every method here reads views through it, so none of
	 * them may run earlier.
	 */
	SettingsMainRenewBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.settings_main_renew);
		initView();
	}

	private void initView(){
		binding.setAccountinfo(SeparateS1Product.getLoginSuccessInfo());
		// -1 is both the default when nothing is stored and the stored value for no expiry, so
		// either case shows the unlimited text.
		long expTimeLong = MySharedPreferences.getLongValue(this, "expTimeLong", -1);
		String expTime;
		if(expTimeLong == -1){
			expTime =getResources().getString(R.string.exp_unlimited);
		}else{
			expTime = TimeUtils.getMiaoDateToString(expTimeLong);
		}
		// The three format arguments are the value from Contant.getSnIdShow, the renew time of the
		// login info bound just above, and the expiry text.
		binding.settingsTvRenew.setText(String.format(getResources().getString(R.string.settings_tv_time2), Contant.getSnIdShow(this,""),
				TimeUtils.getMiaoDateToString(binding.getAccountinfo().getRenewTime()), expTime));


		binding.settingsBtRenewSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each confirm starts at the first account URL, index 0.
				startRenew(0);
			}
		});
		binding.settingsBtRenewCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 finish();
			}
		});
	}

	//开始续费请求
	private void startRenew(int index){
		LogsOut.v(TAG,"开始续期："+index);
		// The button stays disabled until one of the renewal callbacks enables it again, so
		// repeated taps can't start parallel requests.
		binding.settingsBtRenewSure.setEnabled(false);
		AccountInfo accountInfo = getLoginUserInfo();
		// When the code is empty, no request is sent and the button is enabled again at once.
		if(accountInfo!=null){
			// The index chooses which account URL gets the request; renewFail receives an index
			// and moves on to the next one.
			HttpPostCodeRenew httpPost = new HttpPostCodeRenew(this,new CodeRenewHandler(this), accountInfo);
			httpPost.toRenewForPost(index);
		}else{
			binding.settingsBtRenewSure.setEnabled(true);
		}
	}

	//获取参数
	private AccountInfo getLoginUserInfo(){
		// Returns null after a toast when the code is blank. Otherwise it returns the trimmed code
		// plus either the stored email or, when no email is stored, an SN built from that code.
		AccountInfo mAccountInfo= new AccountInfo();
		Editable activeName = binding.settingsEtRenew.getText();
		if(activeName != null && !StringUtils.isTrimEmpty(activeName.toString())){
			mAccountInfo.setActiveCode(activeName.toString().trim());
			// A null or whitespace-only stored email counts as no email.
			String email_name = MySharedPreferences.getStringSec(this,"email_name",null);
			if(StringUtils.isTrimEmpty(email_name)){
				mAccountInfo.setSn(Contant.getSnId(this,activeName.toString().trim()));
			}else{
				mAccountInfo.setEmail(email_name);
			}
		}else{
			//邮箱错误提示
			ToastUtils.showLong(R.string.email_toast_errorcode);
			mAccountInfo = null;
		}
		return mAccountInfo;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void renewSuccess(int expireDay, AccountSuccessInfo expTime) {
		LogsOut.v(TAG,"续费成功,expireDay->"+expireDay);
		MyLoadingDialog.dismiss();
		binding.settingsBtRenewSure.setEnabled(true);
		if(expTime!=null){
			long expTime1 = expTime.getExpTime();
			String expTimeStr;
			if(expTime1 == -1){
				expTimeStr =getResources().getString(R.string.exp_unlimited);
			}else{
				expTimeStr = TimeUtils.getMiaoDateToString(expTime1);
			}
			binding.settingsTvRenewResult.setText(getResources().getString(R.string.settings_tv_time4));
			binding.settingsTvRenew.setText(String.format(getResources().getString(R.string.settings_tv_time2), Contant.getSnIdShow(this,""),
					TimeUtils.getMiaoDateToString(expTime.getRenewTime()), expTimeStr));
		}
		binding.settingsTvRenewResult.setVisibility(View.VISIBLE);
		// The shared login info is dropped once the renewal succeeds.
		SeparateS1Product.clear();
		SeparateS1Product.setLoginSuccessInfo(null);
	}

	@Override
	public void renewFail(int indexUrl, int errorCode) {
		LogsOut.v(TAG,"续费失败indexUrl->"+indexUrl+";errorCode="+errorCode);
		MyLoadingDialog.dismiss();
		binding.settingsBtRenewSure.setEnabled(true);
		String urls[] = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
		// With three URLs, a failure at index 0 or 1 retries at index 1 or 2. A failure at index 2
		// gives 3 >= 3 and shows the dialog, and a null list shows it at once.
		if(urls==null || indexUrl+1 >= urls.length){
			String message;
			String title = getString(R.string.login_replace_renew);
			String messageError;
			switch (errorCode){
				// Concatenation runs left to right, so for 441 the code reads "-0x441" followed by
				// the decimal digits of the parsed resource integer, not a sum.
				case 441:message = getString(R.string.renew_error_441);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 442:message = getString(R.string.renew_error_442);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 443:message = getString(R.string.renew_error_443);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 444:message = getString(R.string.renew_error_444);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 400:message = getString(R.string.renew_error_400);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 431:message = getString(R.string.renew_error_431);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 434:message = getString(R.string.renew_error_434);messageError= "-0x"+432 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 446:message = getString(R.string.renew_error_446);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 501:message = getString(R.string.renew_error_501);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 502:message = getString(R.string.renew_error_502);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;
				case 503:message = getString(R.string.renew_error_503);messageError= "-0x"+errorCode + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));break;

				// A timeout and an unknown error get fixed codes without the resource suffix.
				case 1110:message = getString(R.string.error_exception_timeout);messageError = "-0x0000001";break;
				default:message = getString(R.string.error_unknow);messageError = "-0x0000000";break;
			}

			DialogMsg messageDialog = new DialogMsg();
			messageDialog.setIcon(R.drawable.error);
			messageDialog.setTitle(title);
			messageDialog.setMessage(message);
			messageDialog.setMessageCode(messageError);
			// msgWhat 0 ties this dialog to selfDialogYesClick, which restarts renewal from the
			// first URL.
			showMySelfDialog(0,messageDialog);
		}else{
			startRenew(indexUrl+1);
		}
	}

	@Override
	public void renewNetworkError() {
		// Unlike renewFail, this moves on to no other URL and shows no dialog; it only resets the
		// loading state.
		LogsOut.v(TAG,"续费网络失败");
		MyLoadingDialog.dismiss();
		binding.settingsBtRenewSure.setEnabled(true);
	}

	@Override
	public void iTokenExchangeSuccess() {
		LogsOut.v(TAG,"更换token成功");
	}

	@Override
	public void networkError() {

	}

	@Override
	public void iTokenExchangeFail(int indexUrl, int errorCode) {
		// Token exchange walks the same URL list as renewal, one index further per failure. After
		// the last URL it stops without any message.
		LogsOut.v(TAG,"更换token失败：index="+indexUrl+";error:"+errorCode);
		String urls[] = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
		if(urls!=null && indexUrl+1 < urls.length){
			HttpPostTokenExchange httpPost = new HttpPostTokenExchange(this,new TokenExchangeHandler(this));
			httpPost.toConnectForPost(indexUrl+1);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		LogsOut.v(TAG,"返回");
	}

	@Override
	public void selfDialogYesClick(int msgWhat) {
		// Only msgWhat 0, used by the renewal error dialog, has an action; other values are
		// ignored.
		LogsOut.v(TAG,"点击了对话框的确定按钮："+msgWhat);
		switch (msgWhat){
			case 0:
				startRenew(0);
				break;
		}
	}



}
