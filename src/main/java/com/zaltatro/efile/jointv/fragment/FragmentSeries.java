/*
 * Shows the series recommendation tab: a featured list bound to the binding's reclist, plus one
 * horizontal row per recommendation category, all taken from lists cached in JoinTvProduct.
 * initData marks the tab as started and then either binds the cached lists or asks
 * SeriesRecommendsPresenter to fetch them; onReqSeriesRecommendsIv binds the result when it
 * arrives. While a fetch is pending, isRecDowning stops initData and refuseData from starting
 * another. Click handling runs through static helpers that share the static mContext and binding
 * set in onCreateView, so onCreateView must run before any of them. Item clicks check the no-code
 * state and login expiry, then open a trailer dialog, the series player or the series list screen.
 * A connectivity receiver registered by initReceiver reloads when the network comes back, and
 * onDestroy unregisters it.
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
import com.zaltatro.efile.databinding.FragmentSeriesBinding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.VodAndSerialsMainActivity;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesRecommendsInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesRecommendsPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesRecommendsView;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;
import java.util.Map;

public class FragmentSeries extends Fragment implements SeriesRecommendsView, SeriesListView, View.OnFocusChangeListener {

    private static final String TAG = "FragmentSeries";
    /**
     * Set in onCreateView to the host activity. The static helpers cast it to BaseActivity and
     * start activities from it, so the host must be a BaseActivity or those casts throw
     * ClassCastException.
     */
    public static Context mContext;
    private SeriesRecommendsPresenter mSeriesRecommendsPresenter;
    private SeriesListPresenter mSeriesListPresenter;
    /**
     * Static so the static listeners can read reclist and RecCate1 to RecCate3. Each onCreateView
     * replaces it with the newest inflated layout.
     */
    public static FragmentSeriesBinding binding;
    //是否正在获取推荐
    private boolean isRecDowning;
    /** Set once the home starts the tab after a login success (initData); page changes load only after that. */
    private boolean isStarted;
    //当前选中的推荐item
    public static int curSelIndex;
    /**
     * True only from initReceiver until onDestroy, so onDestroy unregisters only a receiver that
     * was registered; unregistering one that is not registered throws IllegalArgumentException.
     */
    private boolean isReceiverRegistered;

    /**
     * 网络广播监听
     */
    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        // Each connectivity broadcast clears the download flag, so a request cut short by the
        // network change can start again. Data is reloaded only when NetworkUtils.isConnected() is true.
        @Override
        public void onReceive(Context context, Intent intent) {
            LogsOut.i(TAG, "FragmentSeries netReceiver   " + intent.getAction());
            isRecDowning = false;
            if (NetworkUtils.isConnected()) {
                // initData also reattaches the button listeners. If reclist is already bound, it
                // builds no new rows.
                initData();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException if the fragment is not attached. The value
        // goes into the static field, which all instances share.
        this.mContext = requireActivity();
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false);
        return binding.getRoot();
    }

    /**
     * 初始化推荐item按钮
     * flag 2：查看更多推荐
     */
    public static void bindRecSeriesBtnListener(RelativeLayout btn, int flag) {
        // Only flag 2 reacts to clicks; for any other flag the listener is set but does nothing.
        // The button's tag is cast to String and used as the category id, so a tag of another type
        // throws ClassCastException on click.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 2) {
                    LogsOut.v(TAG, "点击更多");
                    turnToMovieMain((String) btn.getTag());
                }
            }
        });
    }

    /**
     * 初始化推荐剧集item
     */
    public static void bindRecSeriesItemListener(RelativeLayout rl_layout, final int position) {
        // position indexes the binding's reclist when the click happens, not when the listener is
        // bound, so it must still be in range then.
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSeriesItemClicked(position);
            }
        });
        // Gaining focus records the position. Losing focus leaves curSelIndex unchanged, so it
        // keeps the last focused item.
        rl_layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    curSelIndex = position;
                }
            }
        });
    }

    /**
     * 初始化推荐的HListView
     */
    public static void bindRecSeriesItemListener(HListView hListView, int flag) {
        // Flags 1, 2 and 3 choose RecCate1, RecCate2 or RecCate3 from the binding, and any other
        // flag makes clicks do nothing. For example, flag 2 with position 4 opens the fifth entry
        // of RecCate2's list.
        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                LogsOut.v(TAG, "onItemClick " + position);
                RecCate recCate = null;
                if (flag == 1) {
                    recCate = binding.getRecCate1();
                } else if (flag == 2) {
                    recCate = binding.getRecCate2();
                } else if (flag == 3) {
                    recCate = binding.getRecCate3();
                } else {
                    return;
                }
                List<Map<String, String>> list = recCate.getList();
                Map<String, String> info = list.get(position);
                onListItemClicked(info);
            }
        });
    }

    /**
     * These three package-private wrappers forward to the private static helpers, so every click
     * path goes through the same checks.
     */
    static void onListItemClicked(Map<String, String> info) {
        onListItemClick(info);
    }

    static void onSeriesItemClicked(int position) {
        onSeriesIvClicked(position);
    }

    static void openDetailSeries(String name) {
        turnToDetailSeries(name);
    }

    private void initListener() {
        // initListener runs on every initData call. setOnClickListener replaces the previous
        // listener, so repeated calls do not add duplicate listeners.
        binding.btPlaySeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "播放第一个推荐");
                // Both play buttons act only on the first entry of reclist and do nothing while
                // that list is empty.
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }
                Map<String, String> info = binding.getReclist().get(0);
                String name = info.get("name");
                openDetailSeries(name);
            }
        });
        binding.btPlayTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "播放第一个推荐预告片");
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }
                Map<String, String> info = binding.getReclist().get(0);
                String trailer = info.get("trailer_url");
                String name = info.get("name");
                LogsOut.v(TAG, "trailer_url " + trailer);
                ((BaseActivity) mContext).showPlayTrailerDialog(trailer, name, 9, new IDialogBtnListener() {
                    @Override
                    public void iDialogPositiveButtonClick(int flag, Object obj) {
                        if (flag == 9) {
                            String name = (String) obj;
                            openDetailSeries(name);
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
                    // Focusing See All scrolls the page back to its top.
                    binding.scrollview.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Builds one row per category, in list order. The title comes from getTag, while the More
     * button passes getTitle to turnToMovieMain as the category id. Each row is added to
     * recListview, so calling this again would append a second set of rows; callers guard against
     * that by calling it only while reclist is null.
     */
    private void initRecItemList(List<RecCate> recCates) {
        LogsOut.v(TAG, "initRecItemList " + recCates.size());
        for (int i = 0; i < recCates.size(); i++) {
            RecCate recCate = recCates.get(i);
            // Inflating with a null root drops the XML root's layout params, which is why the
            // params are set again further down.
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.rec_item_list_layout, null);
            TextView tv_title = layout.findViewById(R.id.tv_title);
            RelativeLayout bt_more = (RelativeLayout) layout.findViewById(R.id.bt_more1);
            HListView hListview = layout.findViewById(R.id.list1);
            tv_title.setText(recCate.getTag());
            bt_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    turnToMovieMain(recCate.getTitle());
                }
            });
            if (i == 0) {
                // Only the first row's More button gets this listener. DPAD_UP scrolls to the top,
                // and returning false lets normal focus movement continue.
                bt_more.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                binding.scrollview.scrollTo(0, 0);
                            }
                        }
                        return false;
                    }
                });
            }
            RecListAdapter adapter = new RecListAdapter(hListview.getContext(), recCate.getList());
            hListview.setAdapter(adapter);
            hListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The clicked entry is read from the adapter, which wraps this category's own
                    // list, instead of from the binding.
                    Map<String, String> info = (Map<String, String>) adapterView.getItemAtPosition(position);
                    onListItemClicked(info);
                }
            });
            // -1 is MATCH_PARENT for both width and height. A weight of 1 gives every row an equal
            // share of recListview's space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            layoutParams.weight = 1.0f;
            layout.setLayoutParams(layoutParams);
            // Adding the row is posted to the UI thread. When this already runs on the UI thread,
            // runOnUiThread executes it at once.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.recListview.addView(layout);
                }
            });
        }
    }

    public FragmentSeries() {
    }

    public static FragmentSeries newInstance() {
        return new FragmentSeries();
    }

    /**
     * The checks run in order: the no-code check first, then the expiry toast, and only then the
     * item itself. When StringUtils.isEmpty(trailer_url) is false, the trailer dialog opens and its positive
     * button leads to the details screen; otherwise the details screen opens directly.
     */
    private static void onListItemClick(Map<String, String> info) {
        LogsOut.v(TAG, "onListClick ");
        boolean isNoCode = ((BaseActivity) mContext).checkNoCode();
        if (isNoCode) {
            return;
        }
        // A null login-success info counts as not expired, so the click goes on. Only info that
        // reports isExpired stops it with a toast.
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }
        LogsOut.v(TAG, "info " + info);
        String trailer_url = info.get("trailer_url");
        LogsOut.v(TAG, "trailer_url " + trailer_url);
        String name = info.get("name");
        if (!StringUtils.isEmpty(trailer_url)) {
            LogsOut.v(TAG, "播放预告片 " + trailer_url);
            ((BaseActivity) mContext).showPlayTrailerDialog(trailer_url, name, 9, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int flag, Object obj) {
                    if (flag == 9) {
                        String name = (String) obj;
                        openDetailSeries(name);
                    }
                }
            });
        } else {
            turnToDetailSeries(name);
        }
    }

    /**
     * Runs the same checks and trailer-or-details choice as onListItemClick, but takes the entry
     * by its position in reclist.
     */
    private static void onSeriesIvClicked(int position) {
        boolean isNoCode = ((BaseActivity) mContext).checkNoCode();
        if (isNoCode) {
            return;
        }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }
        Map<String, String> info = binding.getReclist().get(position);
        String trailer_url = info.get("trailer_url");
        String name = info.get("name");
        if (!StringUtils.isEmpty(trailer_url)) {
            LogsOut.v(TAG, "播放预告片 " + trailer_url);
            ((BaseActivity) mContext).showPlayTrailerDialog(trailer_url, name, 9, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int flag, Object obj) {
                    if (flag == 9) {
                        String name = (String) obj;
                        openDetailSeries(name);
                    }
                }
            });
        } else {
            turnToDetailSeries(name);
        }
    }

    /**
     * Uses the same load-or-fetch logic as initData, but does not set isStarted or reattach
     * listeners. Rows are built only while reclist is null, so showing the page again does not
     * duplicate them.
     */
    private void refuseData() {
        if (!ListUtil.isEmpty(JoinTvProduct.getSeriesRecommendList())) {
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getSeriesRecommendList());
                initRecItemList(JoinTvProduct.getSeriesRecommendCateList());
            }
        } else {
            if (!isRecDowning) {
                startRec();
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The focused view is brought to the front so that, at 1.1x scale, it draws over its
        // neighbours. The animation takes 200 ms, and losing focus scales the view back to 1.0.
        if (hasFocus) {
            view.bringToFront();
            ViewCompat.animate(view).setDuration(200).scaleX(1.1f).scaleY(1.1f).start();
            return;
        }
        ViewCompat.animate(view).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is destroyed only if it was created.
        if (mSeriesRecommendsPresenter != null) {
            mSeriesRecommendsPresenter.onDestroy();
        }
        if (mSeriesListPresenter != null) {
            mSeriesListPresenter.onDestroy();
        }
        if (isReceiverRegistered) {
            getContext().unregisterReceiver(netReceiver);
            isReceiverRegistered = false;
        }
    }

    /**
     * Makes no no-code or expiry check of its own; callers do that. It opens
     * PremiumVodPlayerActivity in premiumSerialsRecommends mode with the series name.
     */
    private static void turnToDetailSeries(String name) {
        LogsOut.v(TAG, "跳转剧集详情，name=" + name);
        Intent intent = new Intent(mContext, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumSerialsRecommends");
        intent.putExtra("name", name);
        mContext.startActivity(intent);
    }

    /**
     * A null category_id, which See All passes, is still added as the cate_id extra. The same
     * no-code and expiry checks as item clicks run before the screen opens.
     */
    public static void turnToMovieMain(String category_id) {
        LogsOut.v(TAG, "跳转列表主页 category_id = " + category_id);
        boolean isNoCode = ((BaseActivity) mContext).checkNoCode();
        if (isNoCode) {
            return;
        }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }
        Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumSerials");
        intent.putExtra("cate_id", category_id);
        mContext.startActivity(intent);
    }

    public void initData() {
        isStarted = true;
        // If the cached recommendation list has data, it is bound straight away; otherwise a fetch
        // starts, unless one is already pending.
        if (!ListUtil.isEmpty(JoinTvProduct.getSeriesRecommendList())) {
            LogsOut.v(TAG, "initData->初始化界面");
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getSeriesRecommendList());
                initRecItemList(JoinTvProduct.getSeriesRecommendCateList());
            }
        } else {
            LogsOut.v(TAG, "initData->下载数据");
            if (!isRecDowning) {
                startRec();
            }
        }
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
    }


    /**
     * With no network, it returns before setting isRecDowning, so later calls can try again. The
     * presenter is created once and reused for each fetch.
     */
    public void startRec() {
        LogsOut.v(TAG, "startRec");
        boolean isNetConnected = NetworkUtils.isConnected();
        if (!isNetConnected) {
            return;
        }
        isRecDowning = true;
        if (mSeriesRecommendsPresenter == null) {
            mSeriesRecommendsPresenter = new SeriesRecommendsPresenter(this, new SeriesRecommendsInteractor());
        }
        mSeriesRecommendsPresenter.getSeriesRecommends();
    }

    /**
     * Registers for CONNECTIVITY_ACTION on the fragment's context. getContext returns null when
     * the fragment is not attached.
     */
    public void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        Context context = getContext();
        context.registerReceiver(netReceiver, intentFilter);
        isReceiverRegistered = true;
    }

    /**
     * hasRows is read before setReclist because setReclist makes reclist non-null; reading it
     * afterwards would skip building rows on the first load. A later response replaces the bound
     * list but leaves the existing rows as they are.
     */
    @Override
    public void onReqSeriesRecommendsIv() {
        // Like initData, this builds rows only while the reclist is still null.
        isRecDowning = false;
        List<Map<String, String>> recList = JoinTvProduct.getSeriesRecommendList();
        boolean hasRows = binding.getReclist() != null;
        binding.setReclist(recList);
        if (!hasRows) {
            initRecItemList(JoinTvProduct.getSeriesRecommendCateList());
        }
    }

    @Override
    public void onReqSeriesRecommendsFailed(int state) {
        LogsOut.e(TAG, "showReqSeriesRecommendsFailed-" + state);
        isRecDowning = false;
    }


    /**
     * The series-list callbacks do nothing in this fragment.
     */
    @Override
    public void onReqSeriesCategoryListSuccess() {
    }

    @Override
    public void onReqSeriesChannelListSuccess() {
    }


    @Override
    public void onReqSeriesListFailed(int state) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.v(TAG, "isVisibleToUser4 " + isVisibleToUser);
        // Runs refuseData every time the page becomes visible, once the home has started the tab.
        if (isVisibleToUser && isStarted) {
            refuseData();
        }
    }
}
