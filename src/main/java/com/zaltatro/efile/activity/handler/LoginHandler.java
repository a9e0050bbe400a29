/*
 * Turns login-progress messages posted to this handler into calls on the activity it was built
 * with, which must implement LoginInterface. Each message's what selects one branch:
 * loading-dialog updates, a success path that starts playback and background work, error dialogs
 * labelled with a code, or a retry on another server address while arg1 is below the number of
 * configured URLs. Most branches call hideAllDialog first so only the next dialog is on screen.
 * The bundle's "stp" value is passed on to the dialog or retry call.
 */
package com.zaltatro.efile.activity.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.lang.ref.WeakReference;

public class LoginHandler extends Handler implements DtvMsgWhat {
	private static final String TAG = "LoginHandler";
	/**
	 * Weak, so a queued message does not keep a finished activity alive; once it is collected,
	 * handleMessage drops every message.
	 */
	private WeakReference mWeakReference;

	/**
	 * The activity must also implement LoginInterface, but that is only checked by the cast when
	 * the first message arrives.
	 */
	public LoginHandler(Activity activity) {
		mWeakReference = new WeakReference(activity);
	}

	@SuppressLint("StringFormatMatches")
	@Override
	public void handleMessage(Message msg) {
		// Throws ClassCastException if the activity does not implement LoginInterface; get()
		// returns null after the activity has been collected.
		LoginInterface loginInterface = (LoginInterface) mWeakReference.get();
		if (loginInterface == null) {
			return;
		}
		LogsOut.v(TAG, "登录信息：" + msg.what);
		switch (msg.what) {
			// Shows a toast only when obj is set and leaves any open dialog in place.
			case 21111:
				if (null != msg.obj) {
					LogsOut.v(TAG, "");
					loginInterface.showTimeOutToast(String.valueOf(msg.obj));
				}
				break;
			// Uses a fixed error label rather than one derived from the error_code resource.
			case 0: //网络连接异常
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login,
						R.string.toast_network_connect_error,
						"-0x0000000",
						msg.getData().getInt("stp"));
				break;
			// arg1 is the progress value and obj the text; a null obj is shown as the string
			// "null".
			case 20999: //刷新加载弹框进度条
				loginInterface.showLoginLoadingDialog(msg.arg1, String.valueOf(msg.obj));
				break;
			case 20998: //显示加载弹框
				loginInterface.initLoginLoadingDialog(String.valueOf(msg.obj));
				break;
			// Success path. Dialogs close first, then the OK list is shown with "stp" used as its
			// count, notices appear, playback starts, and renewal services and EPG download start
			// last.
			case 20200:
				loginInterface.hideAllDialog();
				int LivingProgramNum = msg.getData().getInt("stp");
				loginInterface.showLivOkList(LivingProgramNum);
				loginInterface.showNotices();
				loginInterface.goToPlaying("Handler", true, true);
				loginInterface.startRenewalServices();
				loginInterface.startEpgDowning();
				break;
			// Each error case builds its label by parsing the error_code string resource as a
			// decimal int and adding the case's own code. For a resource value of 1000 this gives
			// "-0x1453". A resource that does not parse as an int throws NumberFormatException
			// here.
			case 453:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.email_453,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								453),
						msg.getData().getInt("stp"));
				break;
			case 455:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.email_455,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								455),
						msg.getData().getInt("stp"));
				break;
			case 20403:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_403,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20403),
						msg.getData().getInt("stp"));
				break;
			case 20500:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_500,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20500),
						msg.getData().getInt("stp"));
				break;
			case 20401:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_401,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20401),
						msg.getData().getInt("stp"));
				break;
			case 20400:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_400,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20400),
						msg.getData().getInt("stp"));
				break;
			// Unlike its neighbours, this label is the bare sum, with no "-0x" in front.
			case 20410:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_410,
						""
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20410),
						msg.getData().getInt("stp"));
				break;
			case 20406:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_406,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20406),
						msg.getData().getInt("stp"));
				break;
			case 20412:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_412,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20412),
						msg.getData().getInt("stp"));
				break;
			case 20409:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_409,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20409),
						msg.getData().getInt("stp"));
				break;
			case 20411:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_411,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20411),
						msg.getData().getInt("stp"));
				break;
			case 20416:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_416,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20416),
						msg.getData().getInt("stp"));
				break;
			case 20418:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.error_playauth_otherlogin,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20418),
						msg.getData().getInt("stp"));
				break;
			case 20501:
				loginInterface.hideAllDialog();
				loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, R.string.activate_error_501,
						"-0x"
								+ (Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code)) +
								20501),
						msg.getData().getInt("stp"));
				break;

			// Retries on another server while arg1 passes both checks: StringUtils.isEmpty must be false for its
			// text, and it must be below the number of URLs from Contant.getHttpPostUrlTrue(). The
			// retry uses the bundle's "index" and "stp", not arg1; absent keys read as 0.
			case 20201: //失败的-服务器接口切换
				// With three URLs, arg1 of 0, 1 or 2 retries and 3 shows activate_error_201. A
				// negative arg1 also retries.
				if (!StringUtils.isEmpty("" + msg.arg1) && (Integer.parseInt("" + msg.arg1) < Contant.getHttpPostUrlTrue().length)) {
					loginInterface.hideAllDialog();
					loginInterface.toLoginAgain(msg.getData().getInt("index"), msg.getData().getInt("stp"));
				} else {
					loginInterface.hideAllDialog();
					loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login,
							R.string.activate_error_201,
							"-0x20201",
							msg.getData().getInt("stp"));
				}

				break;
			// Same retry test as above. When no server is left, it shows activate_error_203 with a
			// fixed label.
			case 20202: //失败的-服务器接口切换
				if (!StringUtils.isEmpty("" + msg.arg1) && (Integer.parseInt("" + msg.arg1) < Contant.getHttpPostUrlTrue().length)) {
					loginInterface.hideAllDialog();
					loginInterface.toLoginAgain(msg.getData().getInt("index"), msg.getData().getInt("stp"));
				} else {
					loginInterface.hideAllDialog();
					loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login,
							R.string.activate_error_203,
							"-0x20202",
							msg.getData().getInt("stp"));
				}
				break;
			// The fallback label is "-0x" followed by obj, so a null obj gives "-0xnull".
			case 20203: //失败的
				if (!StringUtils.isEmpty("" + msg.arg1) && (Integer.parseInt("" + msg.arg1) < Contant.getHttpPostUrlTrue().length)) {
					loginInterface.hideAllDialog();
					loginInterface.toLoginAgain(msg.getData().getInt("index"), msg.getData().getInt("stp"));
				} else {
					loginInterface.hideAllDialog();
					loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login,
							R.string.activate_error_205,
							"-0x"
									+ msg.obj, msg.getData().getInt("stp"));
				}
				break;
			// The fallback dialog takes its message resource id from the bundle's "resid" key,
			// which reads as 0 when absent.
			case 1110:
				if (!StringUtils.isEmpty("" + msg.arg1) && (Integer.parseInt("" + msg.arg1) < Contant.getHttpPostUrlTrue().length)) {
					loginInterface.hideAllDialog();
					loginInterface.toLoginAgain(msg.getData().getInt("index"), msg.getData().getInt("stp"));
				} else {
					loginInterface.hideAllDialog();
					LogsOut.e(TAG, "apk异常");
					loginInterface.showLoginDialog(R.drawable.error, R.string.dialog_title_error_login, msg.getData().getInt("resid"), "-0x0000001", msg.getData().getInt("stp"));
				}
				break;
			// Unmatched codes with no server left only close dialogs, so nothing is shown to the
			// user.
			default: //其他消息：还有可用的服务器地址时换地址重新登录
				if (!StringUtils.isEmpty("" + msg.arg1) && (Integer.parseInt("" + msg.arg1) < Contant.getHttpPostUrlTrue().length)) {
					loginInterface.hideAllDialog();
					loginInterface.toLoginAgain(msg.getData().getInt("index"), msg.getData().getInt("stp"));
				} else {
					loginInterface.hideAllDialog();
				}
				break;
		}
	}
}
