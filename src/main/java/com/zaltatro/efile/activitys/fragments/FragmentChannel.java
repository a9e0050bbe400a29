/*
 * Hosts the home live-channel screen: a channel list, a category panel that slides over it, a
 * small embedded player and an expiry label, all bound through FragmentHomeChannelBinding.
 * initView picks the program to show from SeparateS1Product state, and setCurrHomeProgram pushes
 * it to the binding, records history and starts an EPG request. Player callbacks on this fragment
 * watch buffering, speed and errors and reload the program by reassigning it to the binding.
 * stopHttpPostAndPlay is the shared teardown used by lifecycle, visibility changes and full-screen
 * launch. The isVisibleToUser flag gates most of this, so playback only runs while the page is
 * shown.
 */
package com.zaltatro.efile.activitys.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.HomeS1Activity;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentHomeChannelBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Registered as every player listener in initListener, as the EPG callback through EpgGetHandler,
 * and as the dialog listener passed to showUnlockDialog, so unlock results come back through
 * iUnlockSuccess.
 */
public class FragmentChannel extends Fragment implements DtvMsgWhat,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener,
        IEpgGet, IDialogListener {

	private static final String TAG = "FragmentChannel";

	public FragmentHomeChannelBinding binding;

	/**
	 * Dimension resource ids resolved to pixel offsets each time the speed dialog is shown, in
	 * setCurrHomeProgram and in onInfo.
	 */
	private static final int X_Speed = R.dimen.y70;
	private static final int Y_Speed = R.dimen.x220;

	/**
	 * Starts true so a fragment that never receives setUserVisibleHint still loads in onResume;
	 * when it is false, onPrepared and onCompletion stop playback instead of continuing.
	 */
	private boolean isVisibleToUser = true;

	/**
	 * Holds only the delayed start posted by startPlayByHandler; stopHttpPostAndPlay clears it so
	 * a pending start cannot fire after a stop.
	 */
	private Handler playerHandler;

	/**
	 * Counts consecutive buffering updates whose speed is zero or less; reset on any positive
	 * speed and after each forced reload.
	 */
	private int bufferupdatetimefor0b;

	/**
	 * Number of relogin attempts made for lastLoginLive; see the counting in onError.
	 */
	private int errortime;
	/**
	 * Program that has already had its one retry without P2P; a second error on an equal program
	 * goes straight to the error dialog.
	 */
	private Live lastErrorLive;
	private Live lastLoginLive;

	public static FragmentChannel newInstance() {
		return new FragmentChannel();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                          Bundle savedInstanceState) {
		LogsOut.v(TAG, "onCreateView");
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_channel, container, false);
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogsOut.v(TAG, "onActivityCreated");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
	}

	@Override
	public void onStart() {
		super.onStart();
		LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
	}

	@Override
	public void onResume() {
		super.onResume();
		LogsOut.v(TAG, "onResume()," + isVisibleToUser);
		// Applies the visibility flag to the player before any reload, so a hidden page resumes in
		// the stopped state.
		if (binding.homeLivIjkPlayer != null) {
			binding.homeLivIjkPlayer.setToStopPlay(!isVisibleToUser);
		}
		LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
		// Rebuilds only when attached and visible; a hidden page rebuilds later through startPlay
		// or startPlayByHandler.
		if (isAdded() && isVisibleToUser)
			initView();
	}

	@Override
	public void onStop() {
		super.onStop();
		LogsOut.v(TAG, "onStop()");
		// Passing true releases the player unless background play is enabled, in which case it
		// only enters background.
		stopHttpPostAndPlay(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		LogsOut.v(TAG, "onPause()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogsOut.v(TAG, "onDestroy()");
		stopHttpPostAndPlay(true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogsOut.v(TAG, "onDestroyView");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogsOut.v(TAG, "onHiddenChanged=" + hidden);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
		// Stored before the teardown below so callbacks arriving during the stop already see the
		// new value.
		this.isVisibleToUser = isVisibleToUser;

		if (!isVisibleToUser) {
			MyTipsDialog.dismiss();
			SpeedProgressDialog.dismiss(getContext());
			// The binding is null when this hint arrives before onCreateView, so the stop is
			// skipped then.
			if (binding != null && binding.homeLivIjkPlayer != null) {
				LogsOut.v(TAG, "暂停播放");
				stopHttpPostAndPlay(true);
			}
		} else {
			LogsOut.v(TAG, "getContext " + getContext());
		}
	}

	private Handler mHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int eventType = msg.what;
			if (eventType == 1) {
				Live currLive = (Live) msg.obj;
				setCurrHomeProgram(currLive);
				List<Category> homeCateList = SeparateS1Product.getAllLiveCategoryList();
				binding.setHomeCateList(homeCateList);
				binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(currLive.getCateid()));
				binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(currLive.getCateid()));
			}
		}
	};

	/**
	 * Chooses the program in this order: the one held in memory, else the last history entry; an
	 * adult program is dropped while adult display is off; a survivor is re-resolved through
	 * getLiveByLive; anything still null falls back to the first program of the first list.
	 */
	public void initView() {
		LogsOut.v(TAG, "显示数据");
		JsonLiveAll jsonLiveAll = SeparateS1Product.getmJsonData();
		if (jsonLiveAll != null) {
			Live currLive = SeparateS1Product.getCurrLive();
			LogsOut.v(TAG, "内存保存保存的节目:" + currLive);
			if (currLive == null) {
				currLive = SeparateS1Product.getLastHisLive();
				LogsOut.v(TAG, "播放历史记录最后一个节目" + currLive);
			}
			if (currLive != null && currLive.isAdult()
					&& !SeparateS1Product.getIsShowAdult()) {
				LogsOut.v(TAG, "最后播放的节目是成人节目，但成人节目开关已关，故设为null，重新取第一个列表节目");
				currLive = null;
			}
			if (currLive != null) {
				// A program that the current data no longer resolves becomes null here and falls
				// through to getFirstLive below.
				currLive = SeparateS1Product.getLiveByLive(currLive);
			}
			if (currLive == null) {
				currLive = SeparateS1Product.getFirstLive();
				LogsOut.v(TAG, "播放第一个分组的第一个节目");
			}
			LogsOut.v(TAG, "要播放的节目:" + currLive);
			if (currLive != null) {
				Live oldLive = binding.getCurrHomeProgram();
				// Title is compared ignoring case and the category id must match, so the same
				// channel title in another category counts as a change and reloads the lists.
				if (oldLive != null &&
						StringUtils.equalsIgnoreCase(currLive.getTitle(), oldLive.getTitle())
						&& currLive.getCateid() == oldLive.getCateid()) {
					LogsOut.v(TAG, "上次播放节目未改变，不做重新加载:");
					// Still called so the program is rebound, recorded in history and its EPG
					// fetched again, but the lists are left as they are.
					setCurrHomeProgram(currLive);
					// Returning here also skips the expiry label below, which keeps whatever text
					// it had.
					return;
				}else {
					setCurrHomeProgram(currLive);
					List<Category> homeCateList = SeparateS1Product.getAllLiveCategoryList();
					binding.setHomeCateList(homeCateList);
					binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(currLive.getCateid()));
					binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(currLive.getCateid()));
				}
			}else {
				LogsOut.v(TAG,"找不到节目");
			}
		} else {
			LogsOut.v(TAG, "all is null");
		}

		LogsOut.v(TAG, "isAlphaplay：" + BaseActivity.isAlphaplay());
		// exptime -1 shows the unlimited text, 0 shows nothing, and any other value is formatted
		// with the pattern "HH:mm, dd/MM/yyyy" and prefixed by the expires_on text.
		if (BaseActivity.isAlphaplay()) {
			long exptime = SeparateS1Product.getLoginSuccessInfo().getExpTime();
			String str = null;
			if (exptime == -1) {
				//无限时间
				str = getResources().getString(R.string.exp_unlimited);
			} else if (exptime == 0) {
				//无到期时间
				str = null;
			} else {
				long times = exptime;
				str = TimeUtils.getMiaoDateToString(times, "HH:mm, dd/MM/yyyy");
			}
			LogsOut.v(TAG, "str：" + str);
			// A null string leaves the label untouched rather than clearing it.
			if (str != null) {
				str = getResources().getString(R.string.expires_on) + "  " + str;
				binding.homeExp.setText(str);
			}
		}
	}

	/**
	 * Resumes the player's current stream without choosing a program; it does nothing when already
	 * playing, and any exception is only logged.
	 */
	public void resumePlay() {
		LogsOut.v(TAG, "startPlay()");
		try {
			if (binding.homeLivIjkPlayer != null) {
				if (!binding.homeLivIjkPlayer.isPlaying()) {
					binding.homeLivIjkPlayer.setToStopPlay(false);
					binding.homeLivIjkPlayer.resume();
				}
			}
		} catch (Exception e) {
			LogsOut.v(TAG, "startPlay() e " + e);
		}
	}

	/**
	 * Unlike resumePlay this reruns initView, which reloads only when the chosen program differs
	 * from the bound one.
	 */
	public void startPlay() {
		LogsOut.v(TAG, "startPlay()");
		try {
			if (binding.homeLivIjkPlayer != null) {
				if (!binding.homeLivIjkPlayer.isPlaying()) {
					binding.homeLivIjkPlayer.setToStopPlay(false);
					initView();
				}
			}
		} catch (Exception e) {
			LogsOut.v(TAG, "startPlay() e " + e);
		}
	}

	/**
	 * Cancels any earlier pending start and posts a new one after 1000 ms, so repeated calls
	 * within that time collapse into one start.
	 */
	public void startPlayByHandler() {
		LogsOut.v(TAG, "startPlayByHandler()");
		try {
			if (playerHandler != null) {
				playerHandler.removeCallbacksAndMessages(null);
				playerHandler = null;
			}
			playerHandler = new Handler();
			playerHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Checked again inside the runnable because the view may have been destroyed
					// during the delay.
					if (binding != null && binding.homeLivIjkPlayer != null) {
						if (!binding.homeLivIjkPlayer.isPlaying()) {
							binding.homeLivIjkPlayer.setToStopPlay(false);
							// The open_live_p2p preference defaults to true, so P2P status is
							// shown unless it has been turned off.
							if (MySharedPreferences.getBooleanValue(getContext(), "open_live_p2p", true)) {
								P2PUtils.getInstance().onCreate(getContext(),
										binding.p2pInfo.p2pConnectText,
										binding.p2pInfo.p2pConnectIcon,
										false,
										binding.p2pInfo.p2pDownloadText,
										binding.p2pInfo.p2pUploadText
								);
								P2PUtils.getInstance().p2pIsVisiable(binding.p2pInfo.p2pRlParentRela, true);
							} else {
								P2PUtils.getInstance().p2pIsVisiable(binding.p2pInfo.p2pRlParentRela, false);
							}
							initView();
							// Run on each delayed start, so the list, key and player listeners are
							// set again and replace the earlier ones.
							initListener();
						}
					}
				}
			}, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void epgGetSuccess(EpgInfo epg) {
		LogsOut.v(TAG, "epg数据下载成功");
	}

	@Override
	public void epgGetFail(int errCode, int errSubCode) {
		LogsOut.v(TAG, "epg数据下载失败");
	}

	/**
	 * Always dismisses both dialogs, stops P2P and cancels the pending start; with true it also
	 * halts the player, releasing it unless background play is enabled, while false only clears
	 * the player's stop flag.
	 */
	public void stopHttpPostAndPlay(boolean isPauseOrEnterBg) {
		LogsOut.i(TAG, "###stopHttpPostAndPlay###,"+isPauseOrEnterBg);
		MyTipsDialog.dismiss();
		SpeedProgressDialog.dismiss(getContext());
		P2PUtils.getInstance().stopP2p();
		if (playerHandler != null) {
			playerHandler.removeCallbacksAndMessages(null);
			playerHandler = null;
		}
		if (isPauseOrEnterBg) {
			if (binding != null && binding.homeLivIjkPlayer != null) {
				binding.homeLivIjkPlayer.setToStopPlay(true);
				if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
					binding.homeLivIjkPlayer.stopPlayback();
					binding.homeLivIjkPlayer.release(true);
					binding.homeLivIjkPlayer.stopBackgroundPlay();
				} else {
					binding.homeLivIjkPlayer.enterBackground();
				}
			}
		} else {
			if (binding != null && binding.homeLivIjkPlayer != null) {
				binding.homeLivIjkPlayer.setToStopPlay(false);
			}
		}
	}

	protected IntentFilter makeFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_GET_EPG_SUCCESS");
		filter.addAction("com.zaltatro.Appointment");
		return filter;
	}

	@Override
	public void networkError() {
		LogsOut.v(TAG, "网络异常");
	}

	/**
	 * A back press first closes the category panel and returns focus to the channel list; only
	 * when the panel is closed does it finish the activity (rootLayer 1) or ask HomeS1Activity for
	 * dialog 4, and a failed cast is caught.
	 */
	public void onBackPressed(int rootLayer) {
		LogsOut.v(TAG, "onBackPressed");
		MyTipsDialog.dismiss();
		if (binding != null && binding.homeLivLeftCate != null && binding.homeLivLeftCate.getVisibility() == View.VISIBLE) {
			binding.homeLivLeftCate.setVisibility(View.GONE);
			binding.homeLivLeftCate.clearFocus();
			binding.homeLivLeftListChannel.requestFocus();
		} else {
			try {
				if (rootLayer == 1) {
					Activity activity = requireActivity();
					activity.finish();
				} else {
					HomeS1Activity activity = (HomeS1Activity) getActivity();
					activity.showMySelfDialog(4, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * While visible, reassigning the current program to the binding is the same step this fragment
	 * uses to reload a stream after a stall.
	 */
	@Override
	public void onCompletion(IMediaPlayer iMediaPlayer) {
		LogsOut.v(TAG, "播放完成");
		MyTipsDialog.dismiss();
		if (!isVisibleToUser) {
			stopHttpPostAndPlay(true);
		} else {
			if (binding != null) {
				binding.setCurrHomeProgram(binding.getCurrHomeProgram());
			}
		}
	}

	/**
	 * Covers the case where the page was hidden while the stream was preparing.
	 */
	@Override
	public void onPrepared(IMediaPlayer iMediaPlayer) {
		LogsOut.v(TAG, "onPrepared()------->");
		MyTipsDialog.dismiss();
		if (!isVisibleToUser) {
			stopHttpPostAndPlay(true);
		}
	}

	/**
	 * Refreshes the speed text on every info event and returns false in all cases.
	 */
	@Override
	public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
		LogsOut.v(TAG, "onInfo->what=" + what + ";extra=" + extra + ";" + binding.homeLivIjkPlayer.getSpeed());
		SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
		switch (what) {
			case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
				LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
				SpeedProgressDialog.dismiss(getContext());
				break;
			case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
				LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
				MyTipsDialog.dismiss();
				SpeedProgressDialog.show(getContext(), InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000),
						getResources().getDimensionPixelOffset(X_Speed),
						getResources().getDimensionPixelOffset(Y_Speed));
				if (binding != null) {
					if (binding.getCurrHomeProgram() != null) {
						// reload the program if it has been buffering for more than two minutes since the last play
						if ((System.currentTimeMillis() - binding.getCurrHomeProgram().getTimeStampLastPlay()) > 120000L) {
							LogsOut.v(TAG, "缓冲=========");
							// A zero timestamp means the program was never stamped: the first
							// buffering start then only records the time, and a later buffering
							// start more than 120000 ms after that reloads it.
							if (binding.getCurrHomeProgram().getTimeStampLastPlay() > 0) {
								binding.setCurrHomeProgram(binding.getCurrHomeProgram());
							}
							binding.getCurrHomeProgram().setTimeStampLastPlay(System.currentTimeMillis());
						}
					}
				}
				break;
			case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
				SpeedProgressDialog.dismiss(getContext());
				break;
		}
		return false;
	}

	@Override
	public void onSeekComplete(IMediaPlayer iMediaPlayer) {
		Log.i(TAG, "onSeekComplete");
	}

	/**
	 * Each call with speed at or below zero adds one; on the tenth consecutive one the current
	 * program is reassigned and the count restarts, so speeds 0,0,0 then 5 reset the count to 0.
	 */
	@Override
	public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
		if (SpeedProgressDialog.isShow()) {
			SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
		}
		Log.i(TAG, "bufferupdatetimefor0b " + bufferupdatetimefor0b);
		if (binding.homeLivIjkPlayer.getSpeed() <= 0) {
			bufferupdatetimefor0b = bufferupdatetimefor0b + 1;
			if (bufferupdatetimefor0b == 10) {
				Log.i(TAG, "连续10秒播放网速都是0b/s,去重播 ");
				bufferupdatetimefor0b = 0;
				if (binding != null) {
					if (binding.getCurrHomeProgram() != null) {
						binding.setCurrHomeProgram(binding.getCurrHomeProgram());
					}
				}
			}
		} else {
			bufferupdatetimefor0b = 0;
		}
	}

	/**
	 * Returns false at once when the register_eidt1 preference is empty; otherwise it retries once
	 * without P2P, then shows an error or relogs depending on extra.
	 */
	@Override
	public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
		Log.v(TAG, "播放出错,extra=" + extra + ";what=" + what + ";source=" + mediaPlayer.getDataSource());
		if (StringUtils.isEmpty(MySharedPreferences.getString(getContext(), "register_eidt1", ""))) {
			return false;
		}
		Live currLive = binding.getCurrHomeProgram();
		LogsOut.v(TAG, "当前节目 " + currLive);
		try {
			if (currLive != null) {
				if (lastErrorLive == null || !currLive.equals(lastErrorLive)) {
					// retry the same program once without P2P
					if (what == -10000 &&
							mediaPlayer.getDataSource().contains(currLive.getId())
					) {
						lastErrorLive = currLive;
						currLive.setUseP2p(false);
						binding.setCurrHomeProgram(lastErrorLive);
						LogsOut.v(TAG, "onError():播放出错重试一次");
						return false;
					}
				}
				// The error is reported only when it belongs to the current program's stream, so a
				// failure from a stream being replaced shows no dialog.
				if (mediaPlayer.getDataSource().contains(currLive.getId())) {
					// Generic text formatted with the extra code, kept for codes that have no case
					// below and no background.
					String media_playerr_string = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
					String errinfo = media_playerr_string;
					LogsOut.v(TAG, "播放出错----------------");
					HomeS1Activity mainAct = (HomeS1Activity) getActivity();
					// 433 shows its own dialog and returns; 468 outside the launcher clears data,
					// routes to the login screen and finishes; the default case with a background
					// image shows that image and returns true; the rest fall through to the error
					// tips dialog.
					switch (extra) {
						case 433:
							errinfo = getString(R.string.player_error_433);

							DialogMsg msg = new DialogMsg();
							msg.setIcon(R.drawable.error);
							msg.setTitle(getString(R.string.toggle_player));
							msg.setMessage(errinfo);
							msg.setMessageCode("0x433");
							mainAct.showMySelfDialog(0, msg);
							return false;
						case 434:
							errinfo = getText(R.string.player_error_434) + ",code:" + extra;
							break;
						case 460:
							errinfo = getText(R.string.player_error_460) + ",code:" + extra;
							break;
						case 462:
							errinfo = getText(R.string.player_error_462) + ",code:" + extra;
							break;
						case 461:
							errinfo = getText(R.string.player_error_461) + ",code:" + extra;
							break;
						case 464:
							errinfo = getText(R.string.player_error_464) + ",code:" + extra;
							break;
						case 466:
							errinfo = getText(R.string.player_error_466) + ",code:" + extra;
							break;
						case 468:
							errinfo = getText(R.string.player_error_468) + ",code:" + extra;
							if (!BaseActivity.isAlphaplayLauncher()) {
								((BaseActivity) getActivity()).clearData();
								ToastUtils.showLong(R.string.player_error_468);
								ARouter.getInstance().build("/jtv/login")
										.navigation();
								getActivity().finish();
								return true;
							}
							break;
						case 469:
							errinfo = getText(R.string.player_error_469) + ",code:" + extra;
							break;
						default:
							if (currLive.getBackground() != null) {
								LogsOut.v(TAG, "播放出错-----------4042:" + currLive.getBackground());
								binding.homeLivIjkPlayerIv.setVisibility(View.VISIBLE);
								return true;
							}
					}
					// The channel number is shown one-based: getIndexNative 0 is shown as "1".
					mainAct.showErrorTipsDialog(
							mainAct,
							String.valueOf(currLive.getIndexNative() + 1),
							currLive.getTitle(),
							errinfo + ""
					);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when the data source check above failed. The count restarts when the program
		// object changes, compared by reference: calls one to four raise errortime from 0 to 4 and
		// start a login each time, and the fifth sees 4 > 3, clears both fields and returns
		// without logging in.
		if (extra == 460 || extra == 461 || extra == 462
				|| extra == 464 || extra == 466 || extra == 469
		) {
			if (lastLoginLive == null || lastLoginLive != currLive) {
				lastLoginLive = currLive;
				errortime = 0;
			}
			if (errortime > 3) {
				lastLoginLive = null;
				errortime = 0;
				return false;
			}
			errortime = errortime + 1;

			Activity activity = getActivity();
			// Login is only started from a live HomeS1Activity; on any other host the count still
			// advances.
			if (activity != null && !activity.isDestroyed() && activity instanceof HomeS1Activity) {
				HomeS1Activity mainAct = (HomeS1Activity) activity;
				mainAct.startLogin(0, mainAct.getAccountInfo());//登录
			}
		}
		return false;
	}

	/**
	 * Every selection re-enables P2P, binds the program, starts the speed timer dialog, stores the
	 * program in SeparateS1Product and fetches its EPG; a null program is ignored.
	 */
	private void setCurrHomeProgram(Live cureLive) {
		if (cureLive != null) {
			cureLive.setUseP2p(true);

			binding.setCurrHomeProgram(cureLive);
			SpeedProgressDialog.showTimer(getContext(), binding.homeLivIjkPlayer,
					getResources().getDimensionPixelOffset(X_Speed),
					getResources().getDimensionPixelOffset(Y_Speed));

			// Adult programs are kept out of history; others are stamped with the current time in
			// seconds before being added.
			if (!cureLive.isAdult()) {
				cureLive.setRecordtime((int) (System.currentTimeMillis() / 1000));
				DB_DAO.getInstance(getContext()).addHis(cureLive);
			}
			SeparateS1Product.setCurrLive(cureLive);
			startEpgGet(0);
		}
	}

	/**
	 * Runs only for a bound program whose isEpg is true; this fragment is passed to EpgGetHandler
	 * as the IEpgGet receiver, and tryCount is handed to the request unchanged.
	 */
	public void startEpgGet(int tryCount) {
		LogsOut.v(TAG, "开始获取epg数据：" + tryCount);
		if (binding.getCurrHomeProgram() != null && binding.getCurrHomeProgram().isEpg()) {
			HttpPostEpgTitle httpPostEpgTitle = new HttpPostEpgTitle(getContext(),
					new EpgGetHandler(this),
					binding.getCurrHomeProgram()
			);
			httpPostEpgTitle.toEpgTitleForPostV4(tryCount);
		}
	}

	/**
	 * Wires the channel list, the category panel and the embedded player; startPlayByHandler calls
	 * it after initView so the binding already holds data.
	 */
	private void initListener() {
		binding.homeLivLeftListChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				LogsOut.v(TAG, "点击事件：" + position);
				// checkNoCode true stops the click here, before any program change.
				if (((BaseActivity) getActivity()).checkNoCode()) {
					LogsOut.v(TAG, "无账号返回登录");
					return;
				}
				Live live = (Live) adapterView.getItemAtPosition(position);
				LogsOut.v(TAG, "live " + live);
				// Clicking the program already bound opens full screen instead of reloading it.
				if (live != null && live.equals(binding.getCurrHomeProgram())) {
					startFullPlay();
				} else {
					LogsOut.v(TAG, "needUnlock " + needUnlock(live));
					// Locked programs go through the unlock dialog with state 3; iUnlockSuccess
					// then plays the program.
					if (needUnlock(live)) {
						((BaseActivity) getActivity()).showUnlockDialog(3, FragmentChannel.this, live);
					} else {
						live.setUseP2p(true);
						setCurrHomeProgram(live);
					}
				}

			}
		});
		binding.homeLivLeftListChannel.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
				LogsOut.v(TAG, "长按事件");
				// Long press and the MENU key both open the category panel and move focus into it.
				binding.homeLivLeftCate.setVisibility(View.VISIBLE);
				binding.homeLivLeftListCate.bringToFront();
				binding.homeLivLeftListCate.requestFocus();
				return true;
			}
		});
		binding.homeLivLeftListChannel.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				LogsOut.v(TAG, "按键事件");
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_MENU) {
						binding.homeLivLeftCate.setVisibility(View.VISIBLE);
						binding.homeLivLeftListCate.bringToFront();
						binding.homeLivLeftListCate.requestFocus();
						return true;
					}
				}
				return false;
			}
		});

		binding.homeLivLeftListCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				Category category = (Category) adapterView.getItemAtPosition(position);
				if (category != null) {
					Category curCate = binding.getCurrHomeCategory();
					// A category whose level is 18 or more needs unlock unless it is the current
					// one by reference; the unlock returns through iUnlockSuccess state 12, which
					// repeats the else branch.
					if (category.getLevel() >= 18 && curCate != category) {
						((BaseActivity) getActivity()).showUnlockDialog(12, FragmentChannel.this, category);
					} else {
						List<Live> programList = SeparateS1Product.getLiveListByCategory(category.getId());
						binding.setHomeProgramList(programList);
						binding.setCurrHomeCategory(category);
						binding.homeLivLeftCate.setVisibility(View.GONE);
						binding.homeLivLeftListCate.clearFocus();
						binding.homeLivLeftListChannel.requestFocus();
					}
				}
			}
		});

		binding.homeLivLeftListCate.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					// Back, left and right all close the panel and return focus to the channel
					// list, consuming the key.
					if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
						binding.homeLivLeftCate.setVisibility(View.GONE);
						binding.homeLivLeftListCate.clearFocus();
						binding.homeLivLeftListChannel.requestFocus();
						return true;
					}
				}
				return false;
			}
		});

		// These registrations route all player events to the callbacks above.
		binding.homeLivIjkPlayer.setOnPreparedListener(this);
		binding.homeLivIjkPlayer.setOnInfoListener(this);
		binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
		binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
		binding.homeLivIjkPlayer.setOnErrorListener(this);
		binding.homeLivIjkPlayer.setOnCompletionListener(this);
		binding.homeLivIjkPlayer.setOnClickListener(view -> {
			if (((BaseActivity) getActivity()).checkNoCode()) {
				return;
			}
			startFullPlay();
		});
		// Consuming the down event keeps the click listener from also seeing the touch, so a tap
		// calls startFullPlay only once.
		binding.homeLivIjkPlayer.setOnTouchListener((view, motionEvent) -> {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				if (!((BaseActivity) getActivity()).checkNoCode()) {
					startFullPlay();
				}
				return true;
			}
			return false;
		});
	}

	private void initP2PView() {
		if (MySharedPreferences.getBooleanValue(getContext(), "open_live_p2p", true)) {
			P2PUtils.getInstance().onCreate(getContext(),
					binding.p2pInfo.p2pConnectText,
					binding.p2pInfo.p2pConnectIcon,
					false,
					binding.p2pInfo.p2pDownloadText,
					binding.p2pInfo.p2pUploadText
			);
		}
	}


	/**
	 * The result comes only from the program's locked flag.
	 */
	private boolean needUnlock(Live live) {
		boolean need = false;
		if (live.getIsLocked()) {
			need = true;
		}
		return need;
	}

	/**
	 * State 3 plays the unlocked program, 10 flips adult display in memory and in the showadult
	 * preference then reloads the category list, and 12 opens the unlocked category and closes the
	 * panel.
	 */
	@Override
	public void iUnlockSuccess(int lockState, Object obj) {
		LogsOut.v(TAG, "解锁成功：" + lockState);
		if (lockState == 3) {
			Live live = (Live) obj;
			live.setUseP2p(true);
			setCurrHomeProgram(live);
		} else if (lockState == 10) {
			if (SeparateS1Product.getIsShowAdult()) {
				SeparateS1Product.setIsShowAdult(false);
				MySharedPreferences.saveBooleanValue(getContext(), "showadult", false);
			} else {
				SeparateS1Product.setIsShowAdult(true);
				MySharedPreferences.saveBooleanValue(getContext(), "showadult", true);
			}
			List<Category> homeCateList = SeparateS1Product.getAllLiveCategoryList();
			binding.setHomeCateList(homeCateList);
		} else if (lockState == 12) {
			Category category = (Category) obj;
			List<Live> programList = SeparateS1Product.getLiveListByCategory(category.getId());
			binding.setHomeProgramList(programList);
			binding.setCurrHomeCategory(category);
			binding.homeLivLeftCate.setVisibility(View.GONE);
			binding.homeLivLeftListCate.clearFocus();
			binding.homeLivLeftListChannel.requestFocus();
		}
	}

	@Override
	public void iClickDateTimeOk(Object obj, long startTime) {

	}

	@Override
	public void iSelectDialog(int lockState, Object obj, Object obj2) {

	}

	@Override
	public void iFinishTimerTile(Object obj) {

	}

	/**
	 * Local playback is stopped first with true, so the small player is released or sent to
	 * background before the full-screen activity starts, and the bound program is stored in
	 * SeparateS1Product just before it.
	 */
	public void startFullPlay() {
		LogsOut.v(TAG, "开始全屏播放");
		stopHttpPostAndPlay(true);
		SeparateS1Product.setCurrLive(binding.getCurrHomeProgram());
		Intent intent = new Intent();
		intent.setClass(getContext(), IJKPlayerS1Activity.class);
		startActivity(intent);
	}
}
