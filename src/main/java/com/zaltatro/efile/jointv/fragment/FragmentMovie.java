/*
 * Shows a movie recommendation screen: one bound recommendation list plus one horizontal row per
 * category, appended under recListview. initData reads the cached lists from JoinTvProduct and
 * binds them once. If the cache is empty and no request is pending, startRec asks
 * MovieRecommendsPresenter, and onReqMovieRecommendsIv builds the rows when the answer arrives.
 * The static binding and mContext are set in onCreateView and shared by the static click helpers,
 * so those helpers need onCreateView to have run and an activity that is a BaseActivity. A
 * connectivity broadcast clears the pending flag and reruns initData.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.RecListAdapter;
import com.zaltatro.efile.controls.interfaces.IDialogBtnListener;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.databinding.FragmentMovieBinding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.VodAndSerialsMainActivity;
import com.zaltatro.efile.jointv.activity.jointv.MovieListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieListView;
import com.zaltatro.efile.jointv.activity.jointv.MovieRecommendsInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieRecommendsPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieRecommendsView;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;
import java.util.Map;

public class FragmentMovie extends Fragment implements MovieRecommendsView, View.OnFocusChangeListener, MovieListView {

    private static final String TAG = "FragmentMovie";

    /**
     * Static so the static listener helpers can reach it; each onCreateView overwrites it with the
     * newest instance's binding.
     */
    private static FragmentMovieBinding binding;

    /**
     * The hosting activity, set in onCreateView; every navigation helper casts it to BaseActivity
     * or starts activities from it.
     */
    public static Context mContext;
    /**
     * Written only by the focus listener from bindRecItemListener(RelativeLayout, int), which
     * stores the position of the focused recommendation.
     */
    public static int curSelIndex;
    private MovieRecommendsPresenter mMovieRecommendsPresenter;
    private MovieListPresenter mMovieListPresenter;
    /**
     * True from the moment startRec sends a request until success, failure or a connectivity
     * broadcast clears it; initData checks it so a second request is not started while one is
     * pending.
     */
    private boolean isRecDowning;
    /**
     * Set by initReceiver so that onDestroy unregisters only a receiver that was actually
     * registered.
     */
    private boolean isReceiverRegistered;
    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i(TAG, "FragmentMovie netReceiver   " + intent.getAction());
            // Cleared before initData so a request that never answered cannot block a retry once
            // the network returns; initData binds nothing when the list is already bound.
            isRecDowning = false;
            if (NetworkUtils.isConnected()) { //联网之后，数据为空，下载数据
                initData();
            }
        }
    };

    /**
     * Only flag 2 acts: the button's tag is read as a category name and passed to turnToMovieMain.
     * A null tag passes null, the same as See all; a tag that is not a String throws
     * ClassCastException.
     */
    public static void bindRecBtnListener(RelativeLayout button, int flag) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 2) {
                    LogsOut.v(TAG, "点击更多");
                    Object tag = button.getTag();
                    turnToMovieMain((String) tag);
                }
            }
        });
    }
    /**
     * A click opens the recommendation at position through onMovieIvClicked; gaining focus records
     * that position in curSelIndex.
     */
    public static void bindRecItemListener (RelativeLayout relativeLayout, final int position) {
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMovieIvClicked(position);
            }
        });
        relativeLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    curSelIndex = position;
                }
            }
        });
    }
    /**
     * Flags 1 to 3 select which RecCate bound on the binding supplies the clicked entry; any other
     * flag makes clicks do nothing. The position indexes that category's list directly, so it must
     * match the adapter's order.
     */
    public static void bindRecItemListener(HListView hListView, int flag) {
        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "onItemClick " + position);
                RecCate recCate = null;
                switch (flag) {
                    case 1:
                        recCate = getBinding().getRecCate1();
                        break;
                    case 2:
                        recCate = getBinding().getRecCate2();
                        break;
                    case 3:
                        recCate = getBinding().getRecCate3();
                        break;
                    default:
                        return;
                }
                // Unchecked cast of the raw list element; entries must be String-to-String maps
                // for onListItemClick's lookups.
                Map<String, String> entry = (Map) recCate.getList().get(position);
                onListItemClick(entry);
            }
        });
    }

    static FragmentMovieBinding getBinding() {
        return binding;
    }

    /**
     * Both play buttons use element 0 of the bound recommendation list, and both do nothing while
     * that list is null or empty. Because setOnClickListener replaces the previous listener,
     * running this again from initData does not stack handlers.
     */
    private void initListener() {
        binding.btPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "播放第一个推荐");
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }
                String name = binding.getReclist().get(0).get("name");
                turnToDetailMovie(name);
            }
        });
        binding.btPlayTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "播放第一个推荐预告片");
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }
                Map<String, String> entry = binding.getReclist().get(0);
                String trailer_url = entry.get("trailer_url");
                String name = entry.get("name");
                LogsOut.v(TAG, "trailer_url " + trailer_url);
                ((BaseActivity) mContext).showPlayTrailerDialog(trailer_url, name, 7, new IDialogBtnListener() {
                    @Override
                    public void iDialogPositiveButtonClick(int flag, Object value) {
                        if (flag == 7) {
                            turnToDetailMovie((String) value);
                        }
                    }
                });
            }
        });
        binding.btSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToMovieMain(null);
            }
        });
        binding.btSeeAll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Scrolls back to the top when focus reaches See all, so the header stays
                    // visible while moving up with the remote.
                    getBinding().scrollview.scrollTo(0,0);
                }
            }
        });
    }
    /**
     * Appends one row per category and never removes old ones, so a second call would duplicate
     * every row; initData and onReqMovieRecommendsIv call it only when no list has been bound yet.
     * The header shows the category's tag, while the More button passes its title to
     * turnToMovieMain.
     */
    private void initRecItemList (List<RecCate> recCateList) {
        LogsOut.v(TAG, "initRecItemList " + recCateList.size());
        for (int i = 0; i < recCateList.size(); i++) {
            final RecCate recCate = recCateList.get(i);
            // Inflated with no parent, so the root's XML layout params are dropped; that is why
            // explicit params are built further down.
            LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.rec_item_list_layout, null);
            TextView title = ll.findViewById(R.id.tv_title);
            RelativeLayout relativeLayout = ll.findViewById(R.id.bt_more1);
            HListView hListView = ll.findViewById(R.id.list1);
            title.setText(recCate.getTag());
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    turnToMovieMain(recCate.getTitle());
                }
            });
            if (i == 0) {
                // Only the first row's More button reacts to DPAD_UP, scrolling to the top; it
                // returns false so the key still moves focus normally.
                relativeLayout.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            getBinding().scrollview.scrollTo(0,0);
                        }
                        return false;
                    }
                });
            }
            RecListAdapter recListAdapter = new RecListAdapter(hListView.getContext(), recCate.getList());
            hListView.setAdapter(recListAdapter);
            hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the entry from the adapter rather than from the binding, so any number
                    // of categories works, unlike the three fixed flags of bindRecItemListener.
                    Map<String, String> entry = (Map<String, String>) parent.getItemAtPosition(position);
                    onListItemClick(entry);
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // With MATCH_PARENT and weight 1, rows share recListview's space equally along its
            // orientation.
            layoutParams.weight = 1;
            ll.setLayoutParams(layoutParams);
            // runOnUiThread runs the block at once when already on the main thread and posts it
            // otherwise, so views are always added on the main thread.
            getActivity().runOnUiThread(()->{
                binding.recListview.addView(ll);
            });
        }
    }

    public static FragmentMovie newInstance() {
        return new FragmentMovie();
    }

    /**
     * Every navigation helper checks in the same order. checkNoCode first, then an expired login
     * shows a toast and stops. When StringUtils.isEmpty(trailer_url) is false the trailer dialog comes first;
     * otherwise the detail page opens directly.
     */
    public static void onListItemClick(Map<String, String> entry) {
        LogsOut.v(TAG, "onListItemClick " + entry.toString());
        // A true result from checkNoCode stops here, before the expiry check.
        if (((BaseActivity)mContext).checkNoCode()) return;
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong((R.string.login_toast_expired));
            return;
        }
        String trailer_url = entry.get("trailer_url");
        String name = entry.get("name");
        // Example: an entry with name "X" and an empty trailer_url makes isEmpty true, so the
        // detail page opens with "X"; a non-empty URL opens the trailer dialog instead.
        if (!StringUtils.isEmpty(trailer_url)) {
            LogsOut.v(TAG, "播放预告片 " + trailer_url);
            ((BaseActivity)mContext).showPlayTrailerDialog(trailer_url, name, 7, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int flag, Object value) {
                    if (flag == 7) {
                        turnToDetailMovie((String) value);
                    }
                }
            });
        } else {
            turnToDetailMovie(name);
        }
    }
    /**
     * Same gates and branch as onListItemClick, but the entry is fetched from the bound
     * recommendation list by position; a position outside that list throws
     * IndexOutOfBoundsException.
     */
    public static void onMovieIvClicked(int position) {
        if (((BaseActivity)mContext).checkNoCode()) return;
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong((R.string.login_toast_expired));
            return;
        }
        Map<String, String> entry = binding.getReclist().get(position);
        String trailer_url = entry.get("trailer_url");
        String name = entry.get("name");
        if (!StringUtils.isEmpty(trailer_url)) {
            LogsOut.v(TAG, "播放预告片 " + trailer_url);
            ((BaseActivity)mContext).showPlayTrailerDialog(trailer_url, name, 7, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int flag, Object value) {
                    if (flag == 7) {
                        turnToDetailMovie((String) value);
                    }
                }
            });
        } else {
            turnToDetailMovie(name);
        }
    }

    /**
     * The same loading step as initData, without rebinding the buttons.
     */
    private void refuseData() {
        if (!ListUtil.isEmpty(JoinTvProduct.getMovieRecommendList())) {
            //刷新
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getMovieRecommendList());
                initRecItemList(JoinTvProduct.getMovieRecommendCateList());
            }
        } else {
            if (!isRecDowning) {
                startRec();
            }
        }
    }

    /**
     * Performs no code or expiry checks of its own; the callers that need them run them before
     * getting here.
     */
    public static void turnToDetailMovie(String title) {
        LogsOut.v(TAG, "跳转电影详情 " + title);
        Intent intent = new Intent(mContext, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumVodRecommends");
        intent.putExtra("name", title);
        mContext.startActivity(intent);
    }

    public static void turnToMovieMain(String cate_name) {
        LogsOut.v(TAG, "跳转电影主页 cate_name = " + cate_name);
        if (((BaseActivity)mContext).checkNoCode()) return;
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong((R.string.login_toast_expired));
            return;
        }
        Intent it = new Intent(mContext, VodAndSerialsMainActivity.class);
        it.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
        // cate_name may be null, as See all passes, which stores a null extra.
        it.putExtra("cate_name", cate_name);
        mContext.startActivity(it);
    }

    /**
     * Binds the cached list and builds rows only while nothing is bound; with an empty cache it
     * starts a download unless one is pending. The button listeners are set on both paths.
     */
    public void initData() {
        if (!ListUtil.isEmpty(JoinTvProduct.getMovieRecommendList())) {
            LogsOut.v(TAG, "initData->初始化界面");
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getMovieRecommendList());
                initRecItemList(JoinTvProduct.getMovieRecommendCateList());
            }
        } else {
            LogsOut.v(TAG, "initData->下载数据");
            if (!isRecDowning) {
                startRec();
            }
        }
        initListener();
    }
    /**
     * The receiver is paired with the unregister in onDestroy through isReceiverRegistered.
     */
    public void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        getContext().registerReceiver(netReceiver, intentFilter);
        isReceiverRegistered = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached; this assignment is what the
        // static helpers rely on.
        mContext = requireActivity();
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        // getContext is null once the fragment is detached, and unregistering needs a context.
        if (isReceiverRegistered && getContext() != null) {
            getContext().unregisterReceiver(netReceiver);
            isReceiverRegistered = false;
        }
        // Presenters exist only if they were created, so both are null-checked before release.
        if (mMovieRecommendsPresenter != null) {
            mMovieRecommendsPresenter.onDestroy();
        }
        if (mMovieListPresenter != null) {
            mMovieListPresenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused view is raised above its siblings and scaled to 1.1 over 200 ms; losing focus
        // animates it back to 1.0.
        float scale = 1.0f;
        if (hasFocus) {
            v.bringToFront();
            scale = 1.1f;
            ViewCompat.animate(v).setDuration(200L).scaleX(scale).scaleY(scale).start();
        } else {
            ViewCompat.animate(v).setDuration(200L).scaleX(scale).scaleY(scale).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }
    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()");
    }
    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
    }
    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.v(TAG, "isVisibleToUser3 " + isVisibleToUser);
    }

    public void startRec() {
        LogsOut.v(TAG, "startRec");
        // Offline, it returns without setting isRecDowning, so a later connectivity broadcast can
        // start the request.
        if (!NetworkUtils.isConnected()) return;
        isRecDowning = true;
        // The presenter is created on the first request and reused for later ones.
        if (mMovieRecommendsPresenter == null) {
            mMovieRecommendsPresenter = new MovieRecommendsPresenter(this, new MovieRecommendsInteractor());
        }
        mMovieRecommendsPresenter.getMovieRecommends();
    }


    @Override
    public void onReqMovieRecommendsIv() {
        // Binds the list and appends rows only when no rows have been shown yet.
        isRecDowning = false;
        // Checks for empty rather than null, so a bound but empty list is still replaced.
        if (!ListUtil.isEmpty(binding.getReclist())) return;
        binding.setReclist(JoinTvProduct.getMovieRecommendList());
        initRecItemList(JoinTvProduct.getMovieRecommendCateList());
    }
    @Override
    public void onReqMovieRecommendsFailed(int errorCode) {
        LogsOut.e(TAG, "showReqMovieRecommendsFailed - " + errorCode);
        // Clearing the flag lets the next initData or connectivity broadcast try again.
        isRecDowning = false;
    }

    @Override
    public void onReqMovieChannelListSuccess() {

    }
    @Override
    public void onReqMovieCategoryListSuccess() {
    }
    @Override
    public void onReqMovieListFailed(int errorCode) {

    }
}
