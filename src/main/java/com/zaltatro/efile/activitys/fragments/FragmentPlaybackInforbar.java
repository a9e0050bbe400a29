/*
 * Shows a transparent, bottom-anchored playback bar with the current programme, the programme
 * after it and a seek bar, and passes user actions to an IPlaybackInforbar callback. onCreateView
 * inflates the binding and installs a dialog key listener; onActivityCreated then fills the
 * binding from the callback and wires click and seek-bar listeners. Up and down keys step through
 * the callback's guide list by start time and rebind. Left and right keys move the bound EpgData's
 * progress while held and commit the seek on release. The EpgData held by the binding is changed
 * in place before it is handed back to the callback.
 */
package com.zaltatro.efile.activitys.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IPlaybackInforbar;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.databinding.DialogPlaybackInforbarBinding;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.List;

public class FragmentPlaybackInforbar extends DialogFragment {
    private static final String TAG = "FragmentPlaybackInforbar";
    /**
     * Created in onCreateView; initView, the listeners and the key handler all read it, so they
     * depend on onCreateView having run.
     */
    private DialogPlaybackInforbarBinding binding;
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null and
     * most actions do nothing.
     */
    IPlaybackInforbar iPlaybackInforbar;
    /**
     * Updated by setUserVisibleHint and read in onResume; true until the first hint arrives.
     */
    private boolean isVisibleToUser = true;
    /**
     * Multiplier for the left/right step, which is 5*1000*num_seek/3 in integer math. It is raised
     * before each step and reset to 3 on any key release. The first press before any release gives
     * 2, a step of 3333; after a release the next press gives 4 (6666), and a held repeat gives 5
     * (8333).
     */
    private int num_seek = 1;

    public FragmentPlaybackInforbar() {
    }

    /**
     * newInstance uses the other constructor, so only instances built here get a callback.
     */
    public FragmentPlaybackInforbar(IPlaybackInforbar iPlaybackInforbar) {
        this.iPlaybackInforbar = iPlaybackInforbar;
    }

    private void initListener() {
        LogsOut.v(TAG, "初始化事件");
        // The OK icon and the OK text both pause with whatever EpgData is currently bound, the
        // same as the Enter key.
        binding.inforbarOkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarEpgPause(binding.getMyEpgData());
                }
            }
        });

        binding.inforbarOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iPlaybackInforbar != null) {
                    iPlaybackInforbar.iSetInforbarEpgPause(binding.getMyEpgData());
                }
            }
        });

        binding.mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging only logs; the position is applied once, when the touch ends.
                LogsOut.v(TAG, "滚动条拖动:" + progress + ";fromUser=" + fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    LogsOut.v(TAG, "滚动条触摸开始:" + seekBar.getProgress());

                    if (iPlaybackInforbar != null) {
                        iPlaybackInforbar.iSetInforbarIsSeeking(true);
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    LogsOut.v(TAG, "滚动条触摸结束:" + seekBar.getProgress());
                    if (iPlaybackInforbar != null) {
                        iPlaybackInforbar.iSetInforbarIsSeeking(false);
                        // The dropped position is written into the bound EpgData first, so the
                        // callback receives the new progress inside the same object.
                        EpgData epgData = binding.getMyEpgData();
                        epgData.setCurrPlaybackProgress(seekBar.getProgress());
                        iPlaybackInforbar.iSetInforbarSeekTo(epgData);
                    }
                }
            }
        });

    }

    public static FragmentPlaybackInforbar newInstance() {
        return new FragmentPlaybackInforbar();
    }

    public void initView() {
        LogsOut.v(TAG, "显示界面");
        if (iPlaybackInforbar != null) {
            // Both values must be bound before bindNextEpgData, because it reads them back from
            // the binding.
            binding.setMyEpgData(iPlaybackInforbar.iGetInforbarEpg());
            binding.setEpgInfo(iPlaybackInforbar.iGetInforbarEpgInfo());
            bindNextEpgData();
        }
    }

    // The "next" line shows the programme after the one in the bar (matched by start time).
    private void bindNextEpgData() {
        EpgInfo epgInfo = binding.getEpgInfo();
        EpgData currEpgData = binding.getMyEpgData();
        EpgData next = null;
        if (epgInfo != null && currEpgData != null && !ListUtil.isEmpty(epgInfo.getData())) {
            List<EpgData> epgdatas = epgInfo.getData();
            // Stopping at size()-1 keeps j+1 in range. For starts [100,200,300], a current start
            // of 200 gives next 300, while 300 or an unmatched start leaves next null.
            for (int j = 0; j < epgdatas.size() - 1; j++) {
                if (epgdatas.get(j).getStart() == currEpgData.getStart()) {
                    next = epgdatas.get(j + 1);
                    break;
                }
            }
        }
        // Null is bound as well, so an earlier next programme does not stay on screen.
        binding.setNextEpgData(next);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // The binding already exists here because onCreateView runs before onActivityCreated.
        initView();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_playback_inforbar, container, false);

        // The listener is set on the dialog itself, so D-pad keys reach it whichever child view
        // has focus.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                int nextIndex;
                // If no start time matches, currIndex stays 0: up then moves to index 1 and down
                // wraps to the last entry.
                int currIndex = 0;
                LogsOut.v(TAG, "按键事件,");
                LogsOut.v(TAG, "按键事件1:" + binding.mSeekbar.getMax());
                LogsOut.v(TAG, "按键事件2:" + binding.mSeekbar.getProgress());
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // Like the left and right branches, up and down do nothing without the
                        // callback.
                        if (iPlaybackInforbar == null) return false;
                        EpgInfo epgInfo = iPlaybackInforbar.iGetInforbarEpgInfo();
                        if (epgInfo != null && !ListUtil.isEmpty(epgInfo.getData())) {
                            List<EpgData> epgdatas = epgInfo.getData();
                            EpgData currEpgData = binding.getMyEpgData();
                            if (currEpgData == null) return false;

                            for (int j = 0; j < epgdatas.size(); j++) {
                                if (epgdatas.get(j).getStart() == currEpgData.getStart()) {
                                    currIndex = j;
                                    break;
                                }
                            }

                            // Up moves forward through the list and wraps. With 3 entries and
                            // currIndex 2, nextIndex 3 becomes 0.
                            nextIndex = currIndex + 1;
                            if (nextIndex >= epgdatas.size() || nextIndex < 0) {
                                nextIndex = 0;
                            }

                            // The callback hears about the new programme first; then the bar
                            // rebinds to it and recomputes the next line.
                            iPlaybackInforbar.iInforbarKeyUp(epgdatas.get(nextIndex));
                            binding.setMyEpgData(epgdatas.get(nextIndex));
                            bindNextEpgData();
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (iPlaybackInforbar == null) return false;
                        EpgInfo epgInfo = iPlaybackInforbar.iGetInforbarEpgInfo();
                        if (epgInfo != null && !ListUtil.isEmpty(epgInfo.getData())) {
                            List<EpgData> epgdatas = epgInfo.getData();
                            EpgData currEpgData = binding.getMyEpgData();
                            if (currEpgData == null) return false;

                            for (int j = 0; j < epgdatas.size(); j++) {
                                if (epgdatas.get(j).getStart() == currEpgData.getStart()) {
                                    currIndex = j;
                                    break;
                                }
                            }

                            // Down moves backward and wraps. currIndex 0 gives -1, which becomes
                            // size()-1, so index 2 for 3 entries.
                            nextIndex = currIndex - 1;
                            if (nextIndex < 0) {
                                nextIndex = epgdatas.size() - 1;
                            }
                            iPlaybackInforbar.iInforbarKeyDown(epgdatas.get(nextIndex));
                            binding.setMyEpgData(epgdatas.get(nextIndex));
                            bindNextEpgData();
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // 每次按下左右键, 快退/快进的步长递增
                        num_seek++;

                        // num_seek has already been raised at this point, even when there is no
                        // callback.
                        if (iPlaybackInforbar == null) return false;
                        EpgData epgData = binding.getMyEpgData();
                        // Each repeat of a held key moves the progress further, because num_seek
                        // keeps growing. The callback is only told that seeking is under way; the
                        // actual seek waits for the key release.
                        epgData.setCurrPlaybackProgress(epgData.getCurrPlaybackProgress() - (5 * 1000 * num_seek / 3));
                        iPlaybackInforbar.iSetInforbarIsSeeking(true);
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        num_seek++;

                        if (iPlaybackInforbar == null) return false;
                        EpgData epgData = binding.getMyEpgData();
                        // Mirror of the left branch, adding the growing step instead of
                        // subtracting it.
                        epgData.setCurrPlaybackProgress(epgData.getCurrPlaybackProgress() + (5 * 1000 * num_seek / 3));
                        iPlaybackInforbar.iSetInforbarIsSeeking(true);
                    } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                        if (iPlaybackInforbar != null) {
                            iPlaybackInforbar.iSetInforbarEpgPause(binding.getMyEpgData());
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                        if (iPlaybackInforbar != null) {
                            // The callback is notified before the dialog closes.
                            iPlaybackInforbar.iInforbarKeyMenu();
                        }
                        dismiss();
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    // This runs on the release of any key, not only left or right, so every later
                    // first press starts from a step of 6666.
                    num_seek = 3;
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (iPlaybackInforbar != null) {
                            // The accumulated progress is committed, and only then is seeking
                            // cleared. On a touch release the order is the other way round.
                            iPlaybackInforbar.iSetInforbarSeekTo(binding.getMyEpgData());
                            iPlaybackInforbar.iSetInforbarIsSeeking(false);
                        }
                    }
                }

                // Always returning false leaves every key to the dialog's default handling as
                // well, such as Back.
                return false;
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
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
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        // Any open MyTipsDialog is closed whenever this fragment pauses.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());

        // This branch only logs.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());

        // The dialog window exists by onStart, so it is styled here on each start: transparent
        // background, no dimming, pinned to the bottom, full width, and a height taken from the
        // x300 dimension.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDimensionPixelSize(R.dimen.x300);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // Stores the hint for onResume; becoming hidden also closes any MyTipsDialog.
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }
    }
}
