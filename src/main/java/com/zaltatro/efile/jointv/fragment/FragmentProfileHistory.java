/*
 * Shows the user's watch history as a five-column grid and lets them delete, favourite, lock or
 * unlock entries. Rows come from the presenter's getHistoryData2 observable, which is reloaded in
 * onStart and again whenever the fragment is shown after being hidden. A long-click hands the
 * row's Live to the host activity's select dialog, which reports the picked action back through
 * iSelectDialog. Each action is routed by the Live's item type: 0 to DB_DAO, 2 to the premiumVOD
 * DAOs, and 1 to the premiumSerials DAOs. Unlocking goes through the activity's unlock dialog and
 * finishes in iUnlockSuccess.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.utils.BackHandlerHelper;
import com.zaltatro.efile.utils.IFragmentBackHandler;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the presenter's VideoRecordView, as a back-press handler for the activity, and as the
 * listener for the select and unlock dialogs opened through ProfileHistoryFavActivity.
 */
public class FragmentProfileHistory extends Fragment implements VideoRecordView, View.OnClickListener, IFragmentBackHandler, IDialogListener {
    private static final String TAG = "FragmentProfileHistory";
    private TextView mTvSum;
    private ImageView mIvEdit, mIvDelete;
    private RecyclerView mRecyclerView;
    private VideoRecordPresenter videoRecordPresenter;
    private Context mContext;
    /**
     * The adapter is built on this same list object, so every add, remove or clear here must be
     * followed by a notify call on adapterHistory.
     */
    private List<Live> historyList = new ArrayList<>();
    private VideoRecordAdapter2 adapterHistory;
    private MySmDialog deleteDialog;
    /**
     * Toggled by the edit icon and passed to both the adapter and the presenter's click handling;
     * it is reset on hide and on back press.
     */
    private boolean isEditStatus = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // requireActivity throws if the fragment is not attached; this context is cleared again in
        // onDestroy.
        mContext = requireActivity();
        View rootView = inflater.inflate(R.layout.fragment_profile_history, container, false);
        initView(rootView);

        return rootView;
    }

    private void initData() {
        // Each emission replaces the list contents wholesale rather than merging. Results are
        // observed on the main thread because the views and the adapter are touched here.
        videoRecordPresenter.getHistoryData2(mContext)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beans -> {
                    historyList.clear();
                    historyList.addAll(beans);
                    // The grid takes focus only while it has rows; the count label shows the new
                    // size.
                    mRecyclerView.setFocusable(!ListUtil.isEmpty(historyList));
                    mTvSum.setText(String.valueOf(historyList.size()));
                    adapterHistory.notifyDataSetChanged();
                });
    }

    private void initView(View view) {
        mTvSum = view.findViewById(R.id.tv_fg_ph_sum);
        mIvEdit = view.findViewById(R.id.iv_fg_ph_edit);
        mIvDelete = view.findViewById(R.id.iv_fg_ph_delete);

        mIvEdit.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);

        mRecyclerView = view.findViewById(R.id.rv_fg_ph_history);
        mRecyclerView.setNextFocusUpId(R.id.iv_fg_ph_edit);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration2(15, 15));
        // The presenter keeps this fragment as its view, which is how deleteDataSuccess gets
        // called back.
        videoRecordPresenter = new VideoRecordPresenter(this, 0);//历史记录类型
        adapterHistory = new VideoRecordAdapter2(historyList, mContext);
        mRecyclerView.setAdapter(adapterHistory);

        //历史列表的子项点击
        adapterHistory.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            LogsOut.i(TAG, "History ItemClick-" + position + "    " + historyList.size());
            // The presenter receives the very list the adapter renders, together with the current
            // edit flag.
            videoRecordPresenter.onItemVideoRecordBeanClicked2(mContext, historyList, position, isEditStatus);
        });
        adapterHistory.setOnItemLongClickListener((baseQuickAdapter, view12, position) -> {
            LogsOut.i(TAG, "History ItemLongClick-" + position + "    " + historyList.size());

            // The Live object itself is passed, not its position; iSelectDialog later casts its
            // data argument back to Live, and type 0 selects the history branch there.
            Live live = historyList.get(position);
            ((ProfileHistoryFavActivity) getActivity()).showSelectDialog(0, this, live);

            return true;
        });
        // This empty-state label is built in code and shown by the adapter whenever historyList
        // has no rows.
        TextView mEmpty = new TextView(mContext);
        mEmpty.setText(getString(R.string.no_records));
        mEmpty.setGravity(Gravity.CENTER);
        mEmpty.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mEmpty.setLayoutParams(layoutParams);
        adapterHistory.setEmptyView(mEmpty);

    }

    //插入数据到Vod和Serials收藏表中
    private void setMovieAddFav(Live live) {
        // Only item types 2 and 1 are stored; any other type falls through and nothing is written.
        // Duplicates are skipped by name via hasData. A VOD row stores its progress as a string,
        // so a progress of 1200 becomes "1200".
        if (live.getItemType() == 2) {
            FavDAO_premiumVOD favDAO_premiumVOD = FavDAO_premiumVOD.getInstance(mContext);
            if (!favDAO_premiumVOD.hasData(live.getName())) {
                Fav_db_data_premiumVOD mData = new Fav_db_data_premiumVOD(live.getName(), live.getIcon(), "", "", live.getMovie_stream_id(), live.getLastPlayProgress() + "");
                favDAO_premiumVOD.add(mData);
            }
        }else if (live.getItemType() == 1) {
            FavDAO_premiumSerials favDAO_premiumSerials = FavDAO_premiumSerials.getInstance(mContext);
            if (!favDAO_premiumSerials.hasData(live.getName())) {
                Fav_db_data_premiumSerials mData = new Fav_db_data_premiumSerials(live.getName(), live.getIcon(), live.getSeries_id(), "", "", "", "", "", "", "0", "0", "0");
                favDAO_premiumSerials.add(mData);
            }
        }
    }

    /**
     * The positive button wipes the live history, both serial recent tables and the VOD recent
     * table, then empties the list.
     */
    private void showDeleteAllDialog(){

        MySmDialog.Builder dialogBuild = new MySmDialog.Builder(mContext);
        dialogBuild.setMessage(R.string.delete_records_hint).setNegativeButton(getString(R.string.dialog_cancel_str), (dialog, which) -> {
            dialog.dismiss();
        }).setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
            //删除所有
            DB_DAO.getInstance(MyApplication.context()).deleteAllLiveHis();
            RecentlyDAO_premiumSerials dao2 = new RecentlyDAO_premiumSerials(mContext);
            dao2.deleteData();
            dao2.deleteDataAll2Recent();
            RecentlyDAO_premiumVOD dao3 = new RecentlyDAO_premiumVOD(mContext);
            dao3.deleteData();

            //UI 处理
            historyList.clear();
            adapterHistory.notifyDataSetChanged();

            dialog.dismiss();
        });
        // The dialog is built once and cached. Later calls reuse it, so the builder created on
        // those calls is discarded.
        if (deleteDialog == null){
            deleteDialog = dialogBuild.create();
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    @Override
    public void deleteDataSuccess(int position) {
        // A guard against a callback that arrives before the view is set up or after the list is
        // emptied. The position must still index historyList, otherwise remove throws.
        if (adapterHistory == null || ListUtil.isEmpty(historyList)) {
            return;
        }
        historyList.remove(position);
        // notifyItemRemoved is used rather than a full refresh, so only the one row is animated
        // out.
        adapterHistory.notifyItemRemoved(position);
    }

    @Override
    public void iSelectDialog(int type, Object tag, Object data) {
        ProfileHistoryFavActivity activity = (ProfileHistoryFavActivity) getActivity();
        // The action is chosen by comparing the tag against the sort_profile_his entries by index:
        // 0 delete, 1 clear, 2 add favourite, 3 remove favourite, 4 lock, 5 unlock. Reordering
        // that array therefore changes which action runs.
        if (type == 0) { //附加列表
            String[] array = getResources().getStringArray(R.array.sort_profile_his);
            if (ObjectUtils.equals(tag, array[0])) { //刪除
                Live live = (Live) data;
                if (live.getItemType() == 0){
                    DB_DAO.getInstance(getContext()).deleteHis(live);
                }else if (live.getItemType() == 2){
                    RecentlyDAO_premiumVOD dao1 = new RecentlyDAO_premiumVOD(mContext);
                    dao1.delete(live.getName());
                }else if (live.getItemType() == 1){
                    RecentlyDAO_premiumSerials dao2 = new RecentlyDAO_premiumSerials(mContext);
                    dao2.delete(live.getName());
                    // A serial is removed by name from both of its recent tables.
                    dao2.delete2RecentByName(live.getName());
                }
                // The Live taken from the long-clicked row is removed itself, by identity: Live.equals
                // compares title and id, both null for every movie and series tile.
                for (int i = historyList.size() - 1; i >= 0; i--) {
                    if (historyList.get(i) == live) historyList.remove(i);
                }

            } else if (ObjectUtils.equals(tag, array[1])) { //清空
                //删除所有
                DB_DAO.getInstance(getContext()).deleteAllLiveHis();
                RecentlyDAO_premiumSerials dao2 = new RecentlyDAO_premiumSerials(mContext);
                dao2.deleteData();
                dao2.deleteDataAll2Recent();
                RecentlyDAO_premiumVOD dao3 = new RecentlyDAO_premiumVOD(mContext);
                dao3.deleteData();
                historyList.clear();
            } else if (ObjectUtils.equals(tag, array[2])) { //添加到收藏
                Live live = (Live) data;
                // The in-memory flag is set before persisting, so the refresh at the end of this
                // method shows the new state.
                live.setIsFav(true);
                if (live.getItemType() == 0) {
                    DB_DAO.getInstance(getContext()).addFav(live);
                }else {
                    setMovieAddFav(live);
                }
            } else if (ObjectUtils.equals(tag, array[3])) { //从收藏中删除
                Live live = (Live) data;
                live.setIsFav(false);
                if (live.getItemType() == 0){
                    DB_DAO.getInstance(getContext()).deleteFav(live);
                }else if (live.getItemType() == 2){
                    FavDAO_premiumVOD dao1 = FavDAO_premiumVOD.getInstance(mContext);
                    dao1.delete(live.getName());
                }else if (live.getItemType() == 1){
                    FavDAO_premiumSerials dao2 =FavDAO_premiumSerials.getInstance(mContext);
                    dao2.delete(live.getName());
                }

            } else if (ObjectUtils.equals(tag, array[4])) { //锁定
                Live live = (Live) data;
                live.setIsLocked(true);
                if (live.getItemType() == 0){
                    DB_DAO.getInstance(getContext()).addLock(live);
                }else {
                    // For non-zero types the lock is recorded by name only.
                    LockDAO.getInstance(mContext).add(new Lock_db_data(live.getName()));
                }
            } else if (ObjectUtils.equals(tag, array[5])) { //解锁
                // Unlock is deferred: the activity's dialog is opened with request type 9 and the
                // Live, and the state only changes in iUnlockSuccess, so this branch returns
                // without a refresh.
                activity.showUnlockDialog(9, this, (Live) data);
                return;
            } else {
                // An unknown tag changes nothing, so no refresh is done.
                return;
            }
            // A single full refresh here covers every branch that falls through.
            adapterHistory.notifyDataSetChanged();
        }
    }

    @Override
    public void iClickDateTimeOk(Object tag, long selectTime) {
    }


    @Override
    public void iFinishTimerTile(Object tag) {

    }

    @Override
    public void iUnlockSuccess(int type, Object tag) {
        LogsOut.v(TAG, "解密框："+type);
        // Type 9 matches the request sent from the unlock branch of iSelectDialog, and the tag is
        // the Live passed there.
        if (type == 9) {
            Live live = (Live) tag;
            live.setIsLocked(false);
            if (live.getItemType() == 0){
                DB_DAO.getInstance(getContext()).deleteLock(live);
            }else {
                LockDAO.getInstance(mContext).delete(live.getName());
            }
            adapterHistory.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.i(TAG, "onHiddenChanged-" + hidden);

        // Hiding only clears the edit flag. Showing again reloads from storage, and isAdded keeps
        // the reload from running while the fragment is detached.
        if (hidden) {
            isEditStatus = false;
        } else {

            if (isAdded()) {
                initData();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are consumed in this order: leave edit mode, then close the delete-all
        // dialog, then let BackHandlerHelper offer the press to nested handlers. Returning true
        // marks the press as handled.
        if (isEditStatus) {
            isEditStatus = false;
            adapterHistory.setEditStatus(isEditStatus);
            return true;
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            return true;
        }
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_fg_ph_delete) {
            // The delete-all dialog is only offered while there is something to delete.
            if(!ListUtil.isEmpty(historyList)){

                showDeleteAllDialog();
            }
        } else if (view.getId() == R.id.iv_fg_ph_edit) {
            // With no rows, edit mode cannot be entered.
            if (adapterHistory == null || ListUtil.isEmpty(historyList)) {
                return;
            }
            isEditStatus = !isEditStatus;
            adapterHistory.setEditStatus(isEditStatus);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        // Releases the presenter and drops the context and dialog references held by the fragment.
        mContext = null;
        if (videoRecordPresenter != null) {
            videoRecordPresenter.onDestroy();
            videoRecordPresenter = null;
        }
        if (deleteDialog != null) {

            deleteDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from another activity shows history recorded in the
        // meantime.
        initData();
        LogsOut.i(TAG, "onStart-");
    }
}
