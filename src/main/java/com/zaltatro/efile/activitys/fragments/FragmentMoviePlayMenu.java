/*
 * Shows a menu for a playing video in a dialog window that fills the screen, with a transparent
 * background and nothing dimmed behind it. Every menu action goes through an IMoviePlayMenu
 * callback. onCreateView inflates the data-binding layout. onActivityCreated then calls initView,
 * which copies series type, episode list, play index, favourite and lock state from the callback
 * into the binding. It next calls initListener, which wires the episode grid, screen-ratio,
 * feedback, speed-test, sleep, favourite and lock controls, and the subtitle and audio lists.
 * onStart sets up the window each time the dialog starts.
 */
package com.zaltatro.efile.activitys.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.adapter.GridViewSynopsisSeriesAdapter;
import com.zaltatro.efile.controls.adapter.StringAdapter;
import com.zaltatro.efile.controls.interfaces.IMoviePlayMenu;
import com.zaltatro.efile.databinding.DialogMovieplayMenuLayoutBinding;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 点播菜单
 */
public class FragmentMoviePlayMenu extends DialogFragment {
    private static final String TAG = "FragmentMoviePlayMenu";
    /**
     * Set in onCreateView, which the framework runs before onActivityCreated, so initView and
     * initListener can use it directly.
     */
    private DialogMovieplayMenuLayoutBinding binding;

    /**
     * The one source of menu data and the target of user actions; handlers check it for null
     * because the no-argument constructor leaves it unset.
     */
    private IMoviePlayMenu iMovieMenu = null;
    /**
     * Written only by setUserVisibleHint and read only in the onStart and onResume log lines.
     */
    private boolean isVisibleToUser = true;

    /**
     * With this constructor (also used by newInstance and by the framework when it recreates the
     * fragment) iMovieMenu stays null, and initListener then skips the subtitle and audio lists.
     */
    public FragmentMoviePlayMenu(){}

    /**
     * initView and initListener query iMenu as soon as the activity is created, so it must be able
     * to answer its getters by then.
     */
    public FragmentMoviePlayMenu(IMoviePlayMenu iMenu){
        this.iMovieMenu = iMenu;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");

        // initView runs first so the favourite and lock toggles in initListener flip values seeded
        // from the callback, not the binding's defaults.
        initView();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        // attachToParent is false because DialogFragment places the returned root view into its
        // dialog window itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_movieplay_menu_layout, container, false);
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
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();

        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // A ColorDrawable of 0 is fully transparent, and clearing FLAG_DIM_BEHIND keeps the video
        // behind the menu at full brightness.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // With both sizes at MATCH_PARENT the window covers the screen, so Gravity.BOTTOM only
        // matters if the system limits the size.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // Cached only for logging.
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Builds a menu without a callback, so the subtitle and audio lists stay empty and button
     * clicks only log.
     */
    public static FragmentMoviePlayMenu newInstance() {
        FragmentMoviePlayMenu fragment = new FragmentMoviePlayMenu();
        return fragment;
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        LogsOut.v(TAG, "初始化事件监听");

        //剧集列表
        binding.gvMenuSerialsEpisode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast below requires the episode grid's adapter to be a
                // GridViewSynopsisSeriesAdapter, or the click throws ClassCastException; the
                // adapter marks the clicked episode before the callback is told its index.
                LogsOut.v(TAG, "点击事件，播放节目 " + i);
                ((GridViewSynopsisSeriesAdapter)(adapterView.getAdapter())).setPlay(i);
                if(iMovieMenu != null) {
                    iMovieMenu.iClickMoviePlayMenuChannelListItem(i);
                }

            }
        });

        binding.gvMenuSerialsEpisode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                LogsOut.v(TAG, "选择事件，选择节目 " + i);
                // A selection can change (for example by D-pad movement) while another view holds
                // focus; this pulls focus into the grid so the highlight and key input agree.
                if (!binding.gvMenuSerialsEpisode.isFocused()) {
                    binding.gvMenuSerialsEpisode.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.tvMenuScrceenRadioFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了全屏");
                if(iMovieMenu != null) {
                    iMovieMenu.iClickMoviePlayMenuScreenFull();
                }
            }
        });
        binding.tvMenuScrceenRadio169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了16:9");
                if(iMovieMenu != null) {
                    iMovieMenu.iClickMoviePlayMenuScreen169();
                }
            }
        });
        binding.tvMenuScrceenRadio43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了4:3");
                if(iMovieMenu != null) {
                    iMovieMenu.iClickMoviePlayMenuScreen43();
                }
            }
        });
        binding.tvMenuFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了反馈");
                if(iMovieMenu != null) {
                    iMovieMenu.iClickMoviePlayMenuFeedback();
                }
            }
        });
        binding.tvMenuSpeedtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了网速测试");
                if(iMovieMenu != null) {
                    iMovieMenu.iClickMoviePlayMenuSpeedTest();
                }
            }
        });
        binding.tvMenuSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "点击了睡眠");
                if(iMovieMenu != null) {
                    iMovieMenu.iClickMoviePlayMenuSleep();
                }
            }
        });
        binding.tvMenuFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the bound one, e.g. isFav false makes the
                // binding true and passes true to the callback, so the view and callback stay in
                // step.
                boolean isFav = binding.getIsFav();
                binding.setIsFav(!isFav);
                if(iMovieMenu != null) {
                    iMovieMenu.iClickMoviePlayMenuFav(!isFav);
                }
            }
        });
        binding.tvMenuLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern as favourite: flip the bound value and report the new value.
                boolean isLock = binding.getIsLock();
                binding.setIsLock(!isLock);
                if(iMovieMenu != null) {
                    iMovieMenu.iClickMoviePlayMenuLock(!isLock);
                }
            }
        });

        // The subtitle and audio setup needs the callback for its lists, so a menu created
        // without a callback leaves them empty.
        if(iMovieMenu == null) {
            return;
        }
        // The list comes from the callback, and the highlighted row starts at the callback's
        // current subtitle index.
        StringAdapter menuSubtitleAdapter = new StringAdapter(getContext(), iMovieMenu.iGetMoviePlayMenuSubtitleList());
        binding.gvMenuSubtitle.setAdapter(menuSubtitleAdapter);
        binding.gvMenuSubtitle.setFocusable(true);
        menuSubtitleAdapter.setSelectedPosition(iMovieMenu.iGetMoviePlayMenuSubtitleIndex());
        binding.gvMenuSubtitle.setOnItemClickListener((parent, view, position, id) -> {
            // After applying the choice, the highlight is re-read from the callback instead of
            // using position, so it shows the subtitle that actually took effect.
            iMovieMenu.iSetMoviePlayMenuSubtitle(position);
            menuSubtitleAdapter.setSelectedPosition(iMovieMenu.iGetMoviePlayMenuSubtitleIndex());
        });

        StringAdapter menuAudioLanguageAdapter = new StringAdapter(getContext(), iMovieMenu.iGetMoviePlayMenuAudioLanguageList());
        binding.gvMenuAudioswitch.setAdapter(menuAudioLanguageAdapter);
        binding.gvMenuAudioswitch.setFocusable(true);
        menuAudioLanguageAdapter.setSelectedPosition(iMovieMenu.iGetMoviePlayMenuAudioLanguageIndex());
        // The cast only fixes the lambda's target type; the handler follows the same
        // apply-then-re-read pattern as the subtitle list.
        binding.gvMenuAudioswitch.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            iMovieMenu.iSetMoviePlayMenuAudioLanguage(position);
            menuAudioLanguageAdapter.setSelectedPosition(iMovieMenu.iGetMoviePlayMenuAudioLanguageIndex());
        });
    }

    /**
     * 显示界面数据
     */
    private void initView() {

        LogsOut.v(TAG, "显示界面");
        if(iMovieMenu != null) {
            // The series flag decides which part of the menu starts active: a series gets its
            // episode list and current play index, anything else gets focus on the full-screen
            // ratio button.
            boolean isSeries = iMovieMenu.iGetMoviePlayMenuIsSeriesType();
            binding.setIsSeries(isSeries);

            if(isSeries) { // 剧集
                binding.setProgramList(iMovieMenu.iGetMoviePlayMenuChannelList());
                binding.setPlayIndex(iMovieMenu.iGetMoviePlayMenuChannelListIndex());
            } else {  // 画面比例
                binding.tvMenuScrceenRadioFull.requestFocus();
            }

            // Seeds the favourite and lock toggles that the click handlers in initListener flip
            // later.
            binding.setIsFav(iMovieMenu.iGetMoviePlayMenuIsFav());
            binding.setIsLock(iMovieMenu.iGetMoviePlayMenuIsLock());
        }

    }

}
