/*
 * Shows the user's favorites as a five-column grid and lets them clear, edit, favorite,
 * unfavorite, lock or unlock entries. The presenter's observable fills historyList on the main
 * thread when the fragment starts or is shown again, and the adapter renders that same list
 * object, so every change is made in place and then followed by a notify call. Long-click hands a
 * Live to the host activity's selection dialog, whose choice comes back through iSelectDialog;
 * unlock needs a second dialog whose success arrives in iUnlockSuccess. Storage is split by item
 * type: type 0 goes through DB_DAO, type 1 through the series favorites DAO, type 2 through the
 * VOD favorites DAO, and locks for non-zero types through LockDAO keyed by name.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.VideoRecordAdapter2;
import com.zaltatro.efile.anima.SpaceItemDecoration2;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.jointv.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordPresenter;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordView;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.utils.BackHandlerHelper;
import com.zaltatro.efile.utils.IFragmentBackHandler;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FragmentProfileFavorite extends Fragment implements VideoRecordView, View.OnClickListener, IFragmentBackHandler, IDialogListener {
    private static final String TAG = "FragmentProfileHistory";
    private Context mContext;
    private ImageView mIvEdit;
    private ImageView mIvDelete;
    private TextView mTvSum;
    private RecyclerView mRecyclerView;
    /**
     * The adapter holds this exact instance, so it is only cleared, filled or trimmed and never
     * reassigned; a new list would leave the grid showing stale data.
     */
    private List<Live> historyList = new ArrayList<>();
    private VideoRecordPresenter videoPresenter;
    private VideoRecordAdapter2 adapterHistory;
    private MySmDialog deleteDialog;
    /**
     * Toggled by the edit button, reset when the fragment is hidden or back is pressed, and passed
     * to the presenter on each item click so a click can act differently in edit mode.
     */
    private boolean isEditStatus = false;

    private void initData() {
        // Runs from onStart and whenever the fragment is shown again, so the grid is reloaded each
        // time; the result replaces the list contents rather than appending, which keeps repeated
        // loads from duplicating entries.
        videoPresenter.getFavoriteData2(mContext)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveList -> {
                    historyList.clear();
                    historyList.addAll(liveList);
                    // 设置 RecyclerView 是否具有焦点
                    boolean hasFocus = !ListUtil.isEmpty(historyList);
                    mRecyclerView.setFocusable(hasFocus);
                    // The counter shows the loaded size, for example 7 after a load of 7 items.
                    mTvSum.setText(String.valueOf(historyList.size()));
                    adapterHistory.notifyDataSetChanged();
                });
    }


    private void initView(View view) {
        mTvSum = (TextView) view.findViewById(R.id.tv_fg_pf_sum);
        mIvEdit = (ImageView) view.findViewById(R.id.iv_fg_pf_edit);
        mIvDelete = (ImageView) view.findViewById(R.id.iv_fg_pf_delete);
        mIvEdit.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_fg_pf_favorite);
        // Pressing up from the grid moves focus to the edit button.
        mRecyclerView.setNextFocusUpId(R.id.iv_fg_pf_edit);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration2(15, 15));
        // The presenter receives this fragment as its view, which is how deleteDataSuccess gets
        // called back.
        videoPresenter = new VideoRecordPresenter(this, 1);
        adapterHistory = new VideoRecordAdapter2(historyList, mContext);
        adapterHistory.setShowPlayProgress(false);
        mRecyclerView.setAdapter(adapterHistory);

        adapterHistory.setOnItemClickListener((adapter, view13, position) -> {
            // Handling is left to the presenter, which gets the whole list, the tapped index and
            // the current edit flag.
            videoPresenter.onItemVideoRecordBeanClicked2(mContext, historyList, position, isEditStatus);
        });
        adapterHistory.setOnItemLongClickListener((adapter, view1, position) -> {
            LogsOut.i(TAG, "fav ItemLongClick-" + position + "    " + historyList.size());
            Live live = historyList.get(position);
            // The host must be ProfileHistoryFavActivity or this cast throws; passing this as the
            // listener routes the user's choice back to iSelectDialog with type 0.
            ProfileHistoryFavActivity profileHistoryFavActivity = (ProfileHistoryFavActivity) getActivity();
            profileHistoryFavActivity.showSelectDialog(0, this, live);
            return true;
        });

        //EmptyView
        TextView emptyView = new TextView(mContext);
        emptyView.setText(getString(R.string.no_records));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.WHITE);
        emptyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The params are read back so the centering rule can be added to the same RelativeLayout
        // params object set just above.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyView.setLayoutParams(layoutParams);
        adapterHistory.setEmptyView(emptyView);
    }


    /**
     * Adds a favorite only for types 1 and 2; any other type is ignored here, since type 0 is
     * stored through DB_DAO by the caller. The name lookup keeps the same title from being added
     * twice. A VOD record stores the play progress as text, so 1200 becomes "1200", while a series
     * record starts its three counters at "0".
     */
    private void setMovieAddFav(Live live) {
        if (live.getItemType() == 2) {
            FavDAO_premiumVOD dao = FavDAO_premiumVOD.getInstance(mContext);
            if (!dao.hasData(live.getName())) {
                dao.add(new Fav_db_data_premiumVOD(live.getName(), live.getIcon(), "", "", live.getMovie_stream_id(), "" + live.getLastPlayProgress()));
            }
        } else if (live.getItemType() == 1) {
            FavDAO_premiumSerials dao = FavDAO_premiumSerials.getInstance(mContext);
            if (!dao.hasData(live.getName())) {
                dao.add(new Fav_db_data_premiumSerials(live.getName(), live.getIcon(), live.getSeries_id(), "", "", "", "", "", "", String.valueOf(0), String.valueOf(0), String.valueOf(0)));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is set before initView because the adapter and the empty view are built from
        // it.
        mContext = requireActivity();
        View view = inflater.inflate(R.layout.fragment_profile_favorite, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is told to release its resources before the reference is dropped; the
        // dialog reference is only cleared, not dismissed.
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        mContext = null;
        if (videoPresenter != null) {
            videoPresenter.onDestroy();
            videoPresenter = null;
        }
        if (deleteDialog != null) {
            deleteDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every start picks up favorites changed elsewhere while this fragment was
        // stopped.
        initData();
        LogsOut.i(TAG, "onStart-");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.i(TAG, "onHiddenChanged-" + hidden);
        if (hidden) {
            isEditStatus = false;
        } else {
            // isAdded guards the reload, since getting shown does not by itself mean the fragment
            // is still attached.
            if (isAdded()) {
                initData();
            }
        }

    }

    private void showDeleteAllDialog() {
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        // Confirming clears all three favorite stores, then empties the list in place and
        // refreshes the grid.
        builder.setMessage(R.string.delete_records_hint).setNegativeButton(getString(R.string.dialog_cancel_str), (dialog, which) -> dialog.dismiss()).setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
            DB_DAO db_dao = DB_DAO.getInstance(MyApplication.context());
            db_dao.deleteAllLiveFav();
            FavDAO_premiumSerials.getInstance(mContext).deleteData();
            FavDAO_premiumVOD.getInstance(mContext).deleteData();
            historyList.clear();
            adapterHistory.notifyDataSetChanged();
            dialog.dismiss();
        });
        // The dialog is built only once; later calls reuse it, and the check below keeps a second
        // tap from showing it again.
        if (deleteDialog == null) {
            deleteDialog = builder.create();
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_fg_pf_delete) {   //清除内容
            // Clearing an empty list is skipped, so no confirmation appears.
            if (ListUtil.isEmpty(historyList)) {
                return;
            }
            showDeleteAllDialog();
        } else if (v.getId() == R.id.iv_fg_pf_edit) {  //编辑
            if (adapterHistory == null || ListUtil.isEmpty(historyList)) {
                return;
            }
            // Each tap flips the mode and pushes it to the adapter, so two taps return to normal
            // display.
            isEditStatus = !isEditStatus;
            adapterHistory.setEditStatus(isEditStatus);
        }

    }

    @Override
    public void deleteDataSuccess(int position) {
        if (adapterHistory != null && !ListUtil.isEmpty(historyList)) {
            // position must be a valid index in historyList; the emptiness check alone does not
            // ensure that.
            historyList.remove(position);
            adapterHistory.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first leaves edit mode, then closes the delete dialog, and only after that lets the
        // helper pass the press on; returning true marks it as consumed.
        if (isEditStatus) {
            isEditStatus = false;
            adapterHistory.setEditStatus(false);
            return true;
        } else if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            return true;
        } else {
            return BackHandlerHelper.handleBackPress(this);
        }
    }


    @Override
    public void iSelectDialog(int type, Object tag, Object objects) {
        ProfileHistoryFavActivity activity = (ProfileHistoryFavActivity) getActivity();
        switch (type) {
            case 0:
                // selectIdx is post-incremented in each test, so the tests compare tag against
                // entries 0, 1, 2, 3, 4 and 5 in turn. For a tag equal to itemList[2], the first
                // two tests fail and the favorite branch runs.
                int selectIdx = 0;
                String[] itemList = getResources().getStringArray(R.array.sort_profile_his);
                if (ObjectUtils.equals(tag, itemList[selectIdx++])) {  //del
                    Live live = (Live) objects;
                    if (live.getItemType() == 0) {
                        DB_DAO.getInstance(getContext()).deleteFav(live);
                    } else if (live.getItemType() == 2) {
                        FavDAO_premiumVOD.getInstance(mContext).delete(live.getName());
                    } else if (live.getItemType() == 1) {
                        FavDAO_premiumSerials.getInstance(mContext).delete(live.getName());
                    }
                    // The Live captured at long-click time is removed itself, by identity: Live.equals
                    // compares title and id, both null for every movie and series tile.
                    for (int i = historyList.size() - 1; i >= 0; i--) {
                        // Walking backwards means a removal never shifts an index that is still to
                        // be visited.
                        if (historyList.get(i) == live) historyList.remove(i);
                    }
                } else if (ObjectUtils.equals(tag, itemList[selectIdx++])) { //del all
                    // Same effect as the confirmed delete-all dialog, but with no confirmation
                    // step.
                    DB_DAO.getInstance(getContext()).deleteAllLiveFav();
                    FavDAO_premiumSerials.getInstance(mContext).deleteData();
                    FavDAO_premiumVOD.getInstance(mContext).deleteData();
                    historyList.clear();
                } else if (ObjectUtils.equals(tag, itemList[selectIdx++])) { //收藏
                    Live live = (Live) objects;
                    live.setIsFav(true);
                    // Types other than 0 go through setMovieAddFav, which writes only types 1 and
                    // 2.
                    if (live.getItemType() != 0) {
                        setMovieAddFav(live);
                    } else {
                        DB_DAO.getInstance(getContext()).addFav(live);
                    }
                } else if (ObjectUtils.equals(tag, itemList[selectIdx++])) { //取消收藏
                    Live live = (Live) objects;
                    live.setIsFav(false);
                    if (live.getItemType() != 0) {
                        if (live.getItemType() == 2) {
                            FavDAO_premiumVOD.getInstance(mContext).delete(live.getName());
                        } else if (live.getItemType() == 1) {
                            FavDAO_premiumSerials.getInstance(mContext).delete(live.getName());
                        }
                    } else {
                        DB_DAO.getInstance(getContext()).deleteFav(live);
                    }
                    for (int i = historyList.size() - 1; i >= 0; i--) {
                        if (historyList.get(i) == live) historyList.remove(i);
                    }
                } else if (ObjectUtils.equals(tag, itemList[selectIdx++])) { //上锁
                    Live live = (Live) objects;
                    live.setIsLocked(true);
                    if (live.getItemType() == 0) {
                        DB_DAO.getInstance(getContext()).addLock(live);
                    } else {
                        // Non-zero types are locked by name alone in one shared lock table.
                        LockDAO.getInstance(mContext).add(new Lock_db_data(live.getName()));
                    }
                } else {
                    if (ObjectUtils.equals(tag, itemList[selectIdx++])) { //解锁
                        // The lock is not cleared here; the activity's unlock dialog reports
                        // success to iUnlockSuccess with type 9, and returning at once skips the
                        // refresh until then.
                        activity.showUnlockDialog(9, this, (Live) objects);
                    }
                    return;
                }
                // Shared refresh for every branch that changed the list or an item's flags.
                adapterHistory.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void iClickDateTimeOk(Object time, long totalTime) {

    }

    @Override
    public void iUnlockSuccess(int type, Object bean) {
        LogsOut.v(TAG, "解密框：" + type);
        // Only type 9, the code this fragment passes to showUnlockDialog, is handled. The lock is
        // removed from the store that matches the item type, mirroring the lock branch of
        // iSelectDialog.
        switch (type) {
            case 9:
                Live live = (Live) bean;
                live.setIsLocked(false);
                if (live.getItemType() == 0) {
                    DB_DAO.getInstance(getContext()).deleteLock(live);
                } else {
                    LockDAO.getInstance(mContext).delete(live.getName());
                }
                adapterHistory.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void iFinishTimerTile(Object obj) {

    }
}
