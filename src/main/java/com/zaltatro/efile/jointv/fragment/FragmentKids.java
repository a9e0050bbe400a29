/*
 * Shows a kids recommendation page: a top list held in the data binding and a column of category
 * rows, each with a title, a "more" button and a horizontal item list. The data comes from
 * JoinTvProduct's cached kids lists. When that cache is empty, startRec asks
 * KidsRecommendsPresenter to download, and onReqKidsRecommendsIv binds the result. isRecDowning
 * stops overlapping downloads, and a connectivity broadcast clears it and retries initData. The
 * context and binding are static so the static click helpers can open the trailer dialog, the
 * detail player or the kids list screen once the code and login-expiry checks pass.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zaltatro.efile.databinding.FragmentKidsBinding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.VodAndSerialsMainActivity;
import com.zaltatro.efile.jointv.activity.jointv.KidsListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.KidsRecommendsInteractor;
import com.zaltatro.efile.jointv.activity.jointv.KidsRecommendsPresenter;
import com.zaltatro.efile.jointv.activity.jointv.KidsRecommendsView;
import com.zaltatro.efile.jointv.activity.jointv.MovieListView;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;
import java.util.Map;

public class FragmentKids extends Fragment implements KidsRecommendsView, View.OnFocusChangeListener, MovieListView {

    private static final String TAG = "FragmentKids";

    /**
     * 当前焦点
     */
    public static int curSelIndex = 0;

    /**
     * Set in onCreateView to the host activity; the static helpers cast it to BaseActivity, so the
     * host must be a BaseActivity subclass.
     */
    private static Context mContext;
    /**
     * Static so the static listeners can read the bound lists; each onCreateView replaces it with
     * the newly inflated binding.
     */
    private static FragmentKidsBinding binding;
    private KidsListPresenter mListPresenter;
    private KidsRecommendsPresenter mRecommendsPresenter;


    /**
     * True from the moment startRec sends a request until success, failure or a connectivity
     * broadcast clears it; initData and refuseData check it so a second download does not start
     * meanwhile.
     */
    private boolean isRecDowning;

    /**
     * Guards unregisterReceiver in onDestroy, which throws IllegalArgumentException for a receiver
     * that was never registered.
     */
    private boolean isReceiverRegistered;

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogsOut.i(TAG, "Fragmentkids netReceiver   " + intent.getAction());
            // Cleared before initData so a request lost with the old connection cannot block a new
            // download once the network returns.
            isRecDowning = false;
            if (NetworkUtils.isConnected()) {
                initData();
            }
        }
    };

    /**
     * Only flag 2 acts: it opens the kids list with the category read from the button's tag, so
     * that tag must hold a String. Any other flag installs a listener that does nothing.
     */
    public static void bindRecKidsBtnListener(RelativeLayout button, int flag) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (flag) {
                    case 2:
                        LogsOut.v(TAG, "点击更多");
                        turnToKidsMain((String) button.getTag());
                        break;
                }
            }
        });
    }

    /**
     * index is a position in the bound recommend list; a click opens that item, and gaining focus
     * records it in curSelIndex.
     */
    public static void bindRecKidsItemListener(RelativeLayout button, int index) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMovieIv(index);
            }
        });

        button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    curSelIndex = index;
            }
        });
    }

    /**
     * index picks bound category 1, 2 or 3, and any other value makes clicks return early. For
     * example, index 2 with position 4 opens the fifth item of recCate2.
     */
    public static void bindRecKidsItemListener(HListView list, int index) {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "onItemClick " + position);
                RecCate cate;
                if (index == 1)
                    cate = binding.getRecCate1();
                else if (index == 2)
                    cate = binding.getRecCate2();
                else if (index == 3)
                    cate = binding.getRecCate3();
                else
                    return;
                handleListItem(cate.getList().get(position));
            }
        });
    }

    static FragmentKidsBinding getBinding() {
        return binding;
    }

    /**
     * Forwards to onListItemClick; clickMovieIv and openKidsDetail below forward in the same way
     * to onMovieIvClicked and turnToDetailKids.
     */
    static void handleListItem(Map item) {
        onListItemClick(item);
    }

    static void clickMovieIv(int index) {
        onMovieIvClicked(index);
    }

    static void openKidsDetail(String name) {
        turnToDetailKids(name);
    }

    public static FragmentKids newInstance() {
        return new FragmentKids();
    }

    /**
     * Wires the play and "see all" buttons on the current binding. Play opens the first recommend
     * item's detail and ignores clicks while that list is empty or unbound.
     */
    private void initListener() {
        //播放按钮
        binding.btPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "播放第一个推荐");
                if (ListUtil.isEmpty(binding.getReclist()))
                    return;
                Map item = binding.getReclist().get(0);
                openKidsDetail((String) item.get("name"));
            }
        });

        //更多按钮
        binding.btSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToKidsMain(null);
            }
        });

        binding.btSeeAll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogsOut.v(TAG, "onFocusChange " + hasFocus);
                if (hasFocus) {
                    // Scrolling to the top when this button gains focus keeps the top of the page
                    // in view as focus moves back up to it.
                    binding.scrollview.scrollTo(0, 0);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached.
        mContext = requireActivity();
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kids, container, false);
        return binding.getRoot();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.v(TAG, "isVisibleToUser5 " + isVisibleToUser);
    }


    /**
     * Needs the binding from onCreateView. With a non-empty cache it binds and adds the category
     * rows only while nothing is bound yet; with an empty cache it starts a download unless one is
     * running. initListener then runs on every call.
     */
    public void initData() {
        if (!ListUtil.isEmpty(JoinTvProduct.getKidsRecommendList())) {
            LogsOut.v(TAG, "initData->初始化界面");
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getKidsRecommendList());
                initRecItemList(JoinTvProduct.getKidsRecommendCateList());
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
     * Same binding-or-download decision as initData, without logging or wiring the buttons.
     */
    private void refuseData() {
        if (!ListUtil.isEmpty(JoinTvProduct.getKidsRecommendList())) {
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getKidsRecommendList());
                initRecItemList(JoinTvProduct.getKidsRecommendCateList());
            }
        } else {
            if (!isRecDowning) {
                startRec();
            }
        }
    }

    private void initRecItemList(List<RecCate> list) {
        LogsOut.v(TAG, "initRecItemList " + list.size());
        for (int i = 0; i < list.size(); i++) {
            final RecCate recCate = list.get(i);
            final LinearLayout recItem;
            LayoutInflater inflater = getLayoutInflater();

            // Inflated with a null root, so the layout attributes on the row's XML root are
            // dropped; the params set below supply them.
            recItem = (LinearLayout) inflater.inflate(R.layout.rec_item_list_kids_layout, null);
            TextView tvTitle = (TextView) recItem.findViewById(R.id.tv_title);
            RelativeLayout btn_more = recItem.findViewById(R.id.bt_more1);
            HListView actors = (HListView) recItem.findViewById(R.id.list1);

            // The row shows the category tag, while its "more" button passes the category title to
            // the list screen.
            tvTitle.setText(recCate.getTag());

            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    turnToKidsMain(recCate.getTitle());
                }
            });

            if (i == 0) {
                // Only the first row's "more" button gets this: D-pad up scrolls the page to the
                // top, and returning false leaves the key to normal focus handling.
                btn_more.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            binding.scrollview.scrollTo(0, 0);
                        }
                        return false;
                    }
                });
            }

            actors.setAdapter(new RecListAdapter(actors.getContext(), recCate.getList()));
            actors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Adapter items are expected to be Maps, which are handed to the shared
                    // trailer-or-detail handler.
                    Map item = (Map) parent.getItemAtPosition(position);
                    handleListItem(item);
                }
            });

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            recItem.setLayoutParams(lp);

            // runOnUiThread runs the add at once when already on the UI thread; getActivity must
            // still return the host here.
            getActivity().runOnUiThread(() -> binding.recListview.addView(recItem));
        }
    }



    /**
     * Returns early when checkNoCode is true, and shows a toast for an expired login. A non-empty
     * trailer_url opens the trailer dialog with request code 9; otherwise the detail screen opens
     * straight away.
     */
    private static void onListItemClick(Map<String, String> item) {
        if (((BaseActivity)mContext).checkNoCode()) { return; }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }

        String url = item.get("trailer_url");
        String name = item.get("name");

        if (!StringUtils.isEmpty(url)) {
            LogsOut.v(TAG, "播放预告片");
            ((BaseActivity)mContext).showPlayTrailerDialog(url, name, 9, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int what, Object ob) {
                    if (what == 9) {
                        openKidsDetail((String) ob);
                    }
                }
            });
        } else {
            turnToDetailKids(name);
        }
    }

    /**
     * Same flow as onListItemClick, but the item is read from the bound recommend list, so index
     * must lie inside that list.
     */
    private static void onMovieIvClicked(final int index) {
        if (((BaseActivity)mContext).checkNoCode()) { return; }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }

        Map item = binding.getReclist().get(index);
        String url = (String) item.get("trailer_url");
        String name = (String) item.get("name");

        if (!StringUtils.isEmpty(url)) {
            LogsOut.v(TAG, "播放预告片");
            ((BaseActivity)mContext).showPlayTrailerDialog(url, name, 9, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int what, Object ob) {
                    if (what == 9) {
                        openKidsDetail((String) ob);
                    }
                }
            });
        } else {
            turnToDetailKids(name);
        }
    }

    /**
     * Bringing the view to front lets its 1.1 scale draw over its siblings; losing focus animates
     * it back to 1 over the same 200 ms.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.bringToFront();
            ViewCompat.animate(v).setDuration(200).scaleX(1.1f).scaleY(1.1f).start();
        } else {
            ViewCompat.animate(v).setDuration(200).scaleX(1f).scaleY(1f).start();
        }
    }

    @Override
    public void onReqKidsRecommendsIv() {
        // Cleared first so that a later initData can start a new download if the cache is empty
        // again.
        isRecDowning = false;
        // Binds and inflates only when nothing is bound yet, as initData does, so a second
        // success does not add duplicate category rows.
        if (binding.getReclist() == null) {
            binding.setReclist(JoinTvProduct.getKidsRecommendList());
            initRecItemList(JoinTvProduct.getKidsRecommendCateList());
        }
    }

    @Override
    public void onReqKidsRecommendsFailed(int code) {
        LogsOut.e(TAG, "showReqMovieRecommendsFailed - " + code);
        // Only clears the flag; the cache stays empty, so the next initData or connectivity
        // broadcast tries again.
        isRecDowning = false;
    }

    @Override
    public void onReqMovieListFailed(int code) {

    }

    @Override
    public void onReqMovieCategoryListSuccess() {

    }

    @Override
    public void onReqMovieChannelListSuccess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        // The context check matters because the fragment may already be detached, and
        // unregistering also resets the flag so it is done at most once.
        if (isReceiverRegistered && getContext() != null) {
            getContext().unregisterReceiver(netReceiver);
            isReceiverRegistered = false;
        }
        // The presenters are created lazily, so either may still be null here.
        if (mRecommendsPresenter != null) {
            mRecommendsPresenter.onDestroy();
        }

        if (mListPresenter != null) {
            mListPresenter.onDestroy();
        }
    }

    public void startRec() {
        LogsOut.v(TAG, "startRec");
        // Without a network this returns before setting isRecDowning, so a later call can still
        // start the download.
        if (!NetworkUtils.isConnected()) {
            return;
        }

        isRecDowning = true;
        // Created on first use and reused for later downloads.
        if (mRecommendsPresenter == null) {
            mRecommendsPresenter = new KidsRecommendsPresenter(this, new KidsRecommendsInteractor());
        }

        mRecommendsPresenter.getKidsRecommends();
    }

    public void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on the fragment's context and only when called; it is unregistered in
        // onDestroy.
        getContext().registerReceiver(netReceiver, intentFilter);
        isReceiverRegistered = true;
    }

    /**
     * Opens the player for a kids recommendation by name. Unlike turnToKidsMain, it does no code
     * or login check itself.
     */
    private static void turnToDetailKids(String name) {
        LogsOut.v(TAG, "跳转详情 name = " + name);
        Intent intent = new Intent(mContext, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumKidsRecommends");
        intent.putExtra("name", name);
        mContext.startActivity(intent);
    }

    /**
     * cate_name is null from "see all", meaning no category; the row buttons pass a category
     * title, or the button's tag.
     */
    public static void turnToKidsMain(String cate_name) {
        LogsOut.v(TAG, "跳转列表主页 cate_name = " + cate_name);
        if (((BaseActivity)mContext).checkNoCode()) { return; }
        // A null login info skips the expiry check and lets navigation go ahead.
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }

        Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumKids");
        intent.putExtra("cate_name", cate_name);
        mContext.startActivity(intent);
    }

}
