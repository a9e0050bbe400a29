/*
 * Shows a transparent, full-screen dialog anchored to the bottom that holds the current program's
 * EPG schedule and a row of player menu buttons, and passes each choice to the IEpgMenu callback
 * given at construction. Once the host activity is created, initView copies the current program
 * and the EPG info from the callback into the data binding and flags the matching schedule entry
 * as playing. initListener then wires the schedule lists, the playback clicks, the aspect-ratio,
 * feedback, speed test, sleep and EPG buttons, and the subtitle and audio lists. The binding's
 * current program and selected item are the state these handlers share. Without a callback no data
 * is loaded, and the buttons only log, except the EPG button, which still dismisses.
 */
package com.zaltatro.efile.activitys.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.StringAdapter;
import com.zaltatro.efile.controls.interfaces.IEpgMenu;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.databinding.DialogLiveEpgmenuBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.Iterator;
import java.util.List;

/**
 * EPG menu dialog.
 */

public class FragmentEpgMenu extends DialogFragment {
    private static final String TAG = "FragmentEpgList";
    private DialogLiveEpgmenuBinding binding;
    /**
     * Starts true, so the check in onResume passes for a dialog that never gets a visibility hint.
     * setUserVisibleHint overwrites it.
     */
    private boolean isVisibleToUser = true;
    /**
     * Receives every menu action and supplies the schedule, subtitle and audio data. It is null
     * when the dialog comes from the no-argument constructor or newInstance, so each use checks it
     * first.
     */
    IEpgMenu iLiveMenu = null;

    /**
     * Fragments are re-created by the framework through their public no-argument constructor. A
     * dialog restored this way has no callback.
     */
    public FragmentEpgMenu() {

    }

    public FragmentEpgMenu(IEpgMenu _iLiveMenu) {
        iLiveMenu = _iLiveMenu;
    }

    /**
     * Returns a dialog with no callback, so it shows no schedule and its buttons only log or
     * dismiss.
     */
    public static FragmentEpgMenu newInstance() {
        FragmentEpgMenu fragment = new FragmentEpgMenu();
        return fragment;
    }

    /**
     * The binding is inflated in onCreateView, which runs before this callback, so both helpers
     * can use it here.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        LogsOut.v(TAG, "onActivityCreated");
        initView();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult()," + "requestCode=" + requestCode + ";resultCode=" + resultCode);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // Passes false so the view is not attached to container, because the dialog places the
        // view in its own window. The binding is kept for the helpers.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_epgmenu, container, false);
        View view = binding.getRoot();
        return view;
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
        // Closes any open MyTipsDialog whenever this dialog pauses.
        MyTipsDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + (isVisibleToUser) + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // Only logs when the fragment is added and visible. Nothing is loaded here.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + (isVisibleToUser) + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // Window changes are made here because the dialog's window exists by onStart. The
        // background is transparent and the dim behind the dialog is removed, so the content under
        // the menu stays visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window uses the edited attributes (bottom gravity, match-parent width and height)
        // only once they are written back here.
        getDialog().getWindow().setAttributes(wlp);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void setUserVisibleHint(boolean _isVisibleToUser) {
        super.setUserVisibleHint(_isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + _isVisibleToUser);
        isVisibleToUser = _isVisibleToUser;
        // Hiding the fragment also closes any open tip dialog.
        if (isVisibleToUser == false) {
            MyTipsDialog.dismiss();
        }
    }

//--------------------------------------------------------------------------------
    //region 私有方法

    /**
     * 初始化事件
     */
    private void initListener()
    {
        LogsOut.v(TAG,"初始化事件");
        // Tapping a schedule entry only changes the selected entry the layout shows. It does not
        // start playback.
        binding.gvMenuSynopsisSerials.setOnItemClickListener((parent, view, position, id) ->
        {
            LogsOut.v(TAG,"点击事件");
            EpgData epgData = (EpgData) parent.getItemAtPosition(position);
            binding.setCurrSelectEpgData(epgData);
        });

        // Selection changes, such as key navigation through the list, update the selected entry
        // the same way a tap does.
        binding.gvMenuSynopsisSerials.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                LogsOut.v(TAG,"选择事件");
                EpgData epgData = (EpgData)parent.getItemAtPosition(position);
                binding.setCurrSelectEpgData(epgData);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Clicking the entry that is already playing closes the menu. Any other entry with a title
        // is sent to the callback if SeparateS1Product.isPlaybackEpgDate accepts it. Otherwise its
        // description is shown in a dialog. For example, with A playing, clicking an accepted B
        // clears A's playing flag, sets B's, stores B as the current program and sends B to the
        // callback.
        binding.gvMenuSynopsisSerialsPart.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG,"点击事件，播放回看节目");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                EpgData epgPrgram = binding.getCurrEpgProgram();
                // Compares object identity, not content, so only the exact object stored as the
                // current program counts as already playing.
                if (epgData == epgPrgram) {
                    dismiss();
                }
                else {
                    if(epgData != null && epgData.getTitle() != null) {
                        if(SeparateS1Product.isPlaybackEpgDate(epgData)) {
                            epgPrgram.setIsPlaying(false);
                            epgData.setIsPlaying(true);
                            binding.setCurrEpgProgram(epgData);

                            if(iLiveMenu != null) {
                                iLiveMenu.iClickEpgMenuEpgItem(epgData);
                            }

                        }
                        else {
                            ((BaseActivity) getActivity())
                                    .showLoginSelfDialog(0,
                                            getString(R.string.epg),
                                            epgData.getDesc(),
                                            "", 0);
                        }
                    }
                }
            }
        });

        // A long press shows the entry's description whether or not it can be played back.
        // Returning true consumes the event, so no item click follows.
        binding.gvMenuSynopsisSerialsPart.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG,"epg时间的长按事件");
                EpgData epgData = (EpgData) parent.getItemAtPosition(position);
                if(epgData != null) {
                    ((BaseActivity) getActivity())
                            .showLoginSelfDialog(0, getString(R.string.epg),
                                    epgData.getDesc(), "", 0);
                }
                return true;
            }
        });

        // The three aspect-ratio buttons only forward to the callback, and the dialog stays open.
        binding.tvMenuScrceenRadioFull.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LogsOut.v(TAG,"点击了全屏");
                if(iLiveMenu != null) {
                    iLiveMenu.iClickEpgMenuScreenFull();
                }
            }
        });

        binding.tvMenuScrceenRadio169.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LogsOut.v(TAG,"点击了16:9");
                if(iLiveMenu != null) {
                    iLiveMenu.iClickEpgMenuScreen169();
                }
            }
        });

        binding.tvMenuScrceenRadio43.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LogsOut.v(TAG,"点击了4:3");
                if(iLiveMenu != null) {
                    iLiveMenu.iClickEpgMenuScreen43();
                }
            }
        });

        // Feedback, speed test and sleep work like the aspect-ratio buttons: they forward to the
        // callback and leave the menu open.
        binding.tvMenuFeedback.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LogsOut.v(TAG,"点击了反馈");
                if(iLiveMenu != null) {
                    iLiveMenu.iClickEpgMenuFeedback();
                }
            }
        });

        binding.tvMenuSpeedtest.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LogsOut.v(TAG,"点击了网速测试");
                if(iLiveMenu != null) {
                    iLiveMenu.iClickEpgMenuSpeedTest();
                }
            }
        });

        binding.tvMenuSleep.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LogsOut.v(TAG,"点击了睡眠");
                if(iLiveMenu != null) {
                    iLiveMenu.iClickEpgMenuSleep();
                }

            }
        });

        binding.tvMenuEpglist.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LogsOut.v(TAG,"点击了Epg");
                // Dismisses before calling back, so the menu closes even when there is no
                // callback.
                dismiss();
                if(iLiveMenu != null) {
                    iLiveMenu.iClickEpgMenuEpgShow();
                }
            }
        });

        // The subtitle and audio setup needs the listener, so it is skipped when the dialog was
        // built with the no-argument constructor or newInstance() and has no listener.
        if(iLiveMenu == null) {
            return;
        }
        // The subtitle grid uses the callback's list and highlights the callback's current index.
        StringAdapter subtitleAdapter = new StringAdapter(getContext(), iLiveMenu.iGetEpgMenuSubtitleList());
        binding.gvMenuSubtitle.setAdapter(subtitleAdapter);
        binding.gvMenuSubtitle.setFocusable(true);
        subtitleAdapter.setSelectedPosition(iLiveMenu.iGetEpgMenuSubtitleIndex());
        binding.gvMenuSubtitle.setOnItemClickListener((parent,view,postion,id) ->
        {
            iLiveMenu.iSetEpgMenuSubtitle(postion);
            // The highlight is set from the index the callback reports after the change, not from
            // the clicked position. If the callback accepts a click on 2, 2 is highlighted. If it
            // keeps 0, the highlight stays on 0.
            subtitleAdapter.setSelectedPosition(iLiveMenu.iGetEpgMenuSubtitleIndex());

        });

        // The audio language grid works like the subtitle grid: its list and highlight come from
        // the callback, and the highlight is read back after each change.
        StringAdapter audioLanuageAdapter = new StringAdapter(getContext(), iLiveMenu.iGetEpgMenuAudioLanguageList());
        binding.gvMenuAudioswitch.setAdapter(audioLanuageAdapter);
        binding.gvMenuAudioswitch.setFocusable(true);
        audioLanuageAdapter.setSelectedPosition(iLiveMenu.iGetEpgMenuAudioLanguageIndex());
        binding.gvMenuAudioswitch.setOnItemClickListener((parent,view,postion,id) ->
        {
            iLiveMenu.iSetEpgMenuAudioLanguage(postion);
            audioLanuageAdapter.setSelectedPosition(iLiveMenu.iGetEpgMenuAudioLanguageIndex());

        });
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        LogsOut.v(TAG,"显示界面" );
        // Without a callback, the binding's program, selection and EPG info stay unset.
        if(iLiveMenu != null) {
            EpgData epgData = iLiveMenu.iGetEpgMenuEpgData();
            binding.setCurrEpgProgram(epgData);
            // The current program starts as both the playing entry and the selected entry, so the
            // detail area opens on what is playing.
            binding.setCurrSelectEpgData(epgData);

            EpgInfo epgInfo = iLiveMenu.iGetEpgMenuEpgInfo();
            binding.setEpgInfo(epgInfo);
            // Reads the value just stored in the binding, so a null EPG info or a null list skips
            // the marking.
            EpgInfo weekEpgInfo = binding.getEpgInfo();
            if (weekEpgInfo != null) {
                List<EpgData> epgDatas = weekEpgInfo.getData();
                if (epgDatas != null) {
                    // Flags only the first schedule entry whose start equals the current program's
                    // start, then stops. Playing flags already set on other entries are not
                    // cleared here.
                    for (EpgData epgData2 : epgDatas) {
                        if (epgData2.getStart() == epgData.getStart()) {
                            epgData2.setIsPlaying(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    //endregion

}
