/*
 * Shows the saved Live items in a five-column grid and lets the user delete either one item or all
 * of them, but only after entering a code. onStart, and onHiddenChanged when the fragment is shown
 * again, call initData. initData replaces the contents of the shared historyList from the
 * presenter's result and refreshes the adapter. Deletions always pass through showUnlockDialog,
 * which checks the input against the stored "user_code" preference and then calls unlockSuccess.
 * unlockSuccess sends a single delete to the presenter and routes a delete-all through a
 * confirmation dialog. Back presses first leave edit mode, then close the delete dialog, and only
 * then go to BackHandlerHelper.
 */
package com.zaltatro.efile.jointv.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.R;
import com.zaltatro.efile.anima.SpaceItemDecoration2;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordPresenter;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordView;
import com.zaltatro.efile.jointv.adapter.VideoRemoveAdapter;
import com.zaltatro.efile.utils.BackHandlerHelper;
import com.zaltatro.efile.utils.IFragmentBackHandler;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.ListUtil;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FragmentProfileMyList extends Fragment implements VideoRecordView, View.OnClickListener, IFragmentBackHandler {

    private static final String TAG = "FragmentProfileHistory";
    private ImageView mIvDelete;
    private ImageView mIvEdit;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private TextView mTvSum;
    private VideoRemoveAdapter adapterHistory;
    /**
     * The adapter is given this same list instance, so initData and the delete paths must change
     * it in place rather than reassign it; otherwise the grid would keep showing the old list.
     */
    private List<Live> historyList = new ArrayList<>();//收藏列表
    /**
     * Toggled by the edit icon and reset by a back press or by hiding the fragment. Item clicks
     * open the unlock dialog only while this is true, and the value is passed on to the presenter
     * for single deletes.
     */
    private boolean isEditStatus = false;//是否删除模式
    private VideoRecordPresenter videoRecordPresenter;
    /**
     * Created once by showDeleteAllDialog and reused after that; onBackPressed dismisses it and
     * onDestroy drops the reference.
     */
    private MySmDialog deleteDialog;



    /**
     * Needs the presenter and adapter that initView creates, and in the fragment lifecycle
     * onCreateView runs before onStart. The result is delivered on the main thread because it
     * touches views.
     */
    private void initData() {
        videoRecordPresenter.getRemoveData(mContext)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (setList) -> {
                            historyList.clear();
                            historyList.addAll(setList);
                            // An empty grid cannot take focus, so focus stays on the header icons
                            // when there is nothing to pick.
                            mRecyclerView.setFocusable(!ListUtil.isEmpty(historyList));
                            // The counter shows the raw size; for example, 12 loaded items display
                            // "12".
                            mTvSum.setText(String.valueOf(historyList.size()));
                            adapterHistory.notifyDataSetChanged();
                        }
                );
    }


    private void initView(View mainView) {
        mTvSum = mainView.findViewById(R.id.tv_fg_ph_sum);
        mIvEdit = mainView.findViewById(R.id.iv_fg_ph_edit);
        mIvDelete = mainView.findViewById(R.id.iv_fg_ph_delete);
        mIvEdit.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mRecyclerView = mainView.findViewById(R.id.rv_fg_ph_history);
        // Pressing up from the grid moves focus to the edit icon.
        mRecyclerView.setNextFocusUpId(R.id.iv_fg_ph_edit);//默认上一个焦点控件
        // With five columns, 12 items fill three rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration2(15, 15));

        // The presenter gets this fragment as its VideoRecordView, which is how deleteDataSuccess
        // is reached; the second argument is passed as it stands.
        videoRecordPresenter = new VideoRecordPresenter(this, 0);
        adapterHistory = new VideoRemoveAdapter(historyList, mContext);
        mRecyclerView.setAdapter(adapterHistory);
        // Outside edit mode a click is only logged; in edit mode it asks for the code before a
        // single delete.
        adapterHistory.setOnItemClickListener((adapter, view, position) -> {
            LogsOut.i(TAG, "initHistoryView-" + position + "    " + historyList.size());
            if (isEditStatus) {
                showUnlockDialog(TYPE_UNLOCK_SING, position);
            }

        });
        // The empty view is built in code, fills the parent and centres white text; the adapter is
        // given it to show when the list is empty.
        TextView emptyView = new TextView(mContext);
        emptyView.setText(getString(R.string.no_records));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyView.setLayoutParams(params);
        adapterHistory.setEmptyView(emptyView);

    }

    /**
     * The positive button wipes the stored table through DB_DAO, clears the in-memory list and
     * refreshes the grid, so both stay empty together.
     */
    private void showDeleteAllDialog() {
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        builder.setMessage(R.string.delete_records_hint).setNegativeButton(getString(R.string.dialog_cancel_str), (dialog, which) -> dialog.dismiss()).setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
            DB_DAO.getInstance(mContext).deleteAllLiveHidd();
            historyList.clear();
            adapterHistory.notifyDataSetChanged();
            dialog.dismiss();
        });

        // Reusing one dialog together with the isShowing check keeps repeated presses from
        // stacking a second copy.
        if (deleteDialog == null) {
            deleteDialog = builder.create();
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    @Override
    public void deleteDataSuccess(int mPosition) {
        if (adapterHistory != null) {
            if (ListUtil.isEmpty(historyList)) {
                return;
            }
            if (historyList.size() > mPosition) {
                historyList.remove(mPosition);
                adapterHistory.notifyItemRemoved(mPosition);
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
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
    public void onClick(View v) {
        //点击删除按钮
        if (v.getId() == R.id.iv_fg_ph_delete) {
            // The position argument is not used for the delete-all type, so 0 is only a filler.
            showUnlockDialog(TYPE_UNLOCK_ALL, 0);
        } else if (v.getId() == R.id.iv_fg_ph_edit) {//点击编辑
            if (adapterHistory != null) {
                if (ListUtil.isEmpty(historyList)) {
                    return;
                }
                isEditStatus = !isEditStatus;
                adapterHistory.setEditStatus(isEditStatus);
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = requireActivity();
        View view = inflater.inflate(R.layout.fragment_profile_remove, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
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
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.i(TAG, "onHiddenChanged-" + hidden);
        if (hidden) {
            isEditStatus = false;
        } else if (isAdded()) {
            initData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
        LogsOut.i(TAG, "onStart-");
    }

    /**
     * Type codes shared by showUnlockDialog and unlockSuccess to tell a single delete from a
     * delete-all.
     */
    private final static int TYPE_UNLOCK_SING = 0;
    private final static int TYPE_UNLOCK_ALL = 1;


    /**
     * Builds the code-entry dialog and reads the stored code from private shared preferences.
     * Tapping codeTV opens a second dialog for changing that code.
     */
    public void showUnlockDialog(int type_unlock, int position) {
        SharedPreferences mLast = mContext.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        View layout = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);

        TextView codeTV = layout.findViewById(R.id.codeTV);

        codeTV.setOnClickListener(v -> {
            MySmDialog.Builder builder1 = new MySmDialog.Builder(mContext);
            View layout1 = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
            EditText codeET_old = layout1.findViewById(R.id.codeET_old);
            EditText codeET_new = layout1.findViewById(R.id.codeET_new);
            EditText codeET_new_two = layout1.findViewById(R.id.codeET_new_two);

            TextView oldPasswordText = layout1.findViewById(R.id.oldPasswordText);
            oldPasswordText.setText(R.string.root_text);

            builder1.setContentView(layout1);
            builder1.setTitle(R.string.change_Password);
            // The checks run in order: all three fields must be filled, the old field must match
            // the fixed root code, the new code must differ from it, and the confirmation must
            // match. The first check that fails shows a toast, focuses its field and returns
            // before dismiss.
            builder1.setPositiveButton(R.string.dialog_ok_str, (dialog1, which) -> {
                String passwordOld = codeET_old.getText().toString();
                String passwordNew = codeET_new.getText().toString();
                String passwordNewTwo = codeET_new_two.getText().toString();
                String root_pwd = "7816";

                if (passwordOld.isEmpty()) {
                    ToastUtils.showLong(R.string.toast_password_null);
                    codeET_old.requestFocus();
                    return;
                }

                if (passwordNew.isEmpty()) {
                    ToastUtils.showLong(R.string.toast_password_null);
                    codeET_new.requestFocus();
                    return;
                }

                if (passwordNewTwo.isEmpty()) {
                    ToastUtils.showLong(R.string.toast_password_null);
                    codeET_new_two.requestFocus();
                    return;
                }

                if (!passwordOld.equals(root_pwd)) {
                    ToastUtils.showLong(R.string.toast_root_password_error);
                    codeET_old.requestFocus();
                    return;
                }

                if (passwordOld.equals(passwordNew)) {
                    ToastUtils.showLong(R.string.toast_root_new_same_error);
                    codeET_new.requestFocus();
                    return;
                }
                if (!passwordNewTwo.equals(passwordNew)) {
                    ToastUtils.showLong(R.string.toast_two_new_different);
                    codeET_new_two.requestFocus();
                    return;
                }

                ToastUtils.showLong(R.string.toast_change_Password_complete);
                // commit writes the preference synchronously, so the next unlock attempt already
                // compares against the new code.
                mLast.edit().putString("user_code", passwordNew).commit();
                dialog1.dismiss();

            });
            builder1.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The size is applied after show, at half the display; a 1920x1080 display gives a
            // 960x540 dialog.
            Dialog dialog1 = builder1.create();
            dialog1.show();
            WindowManager.LayoutParams params = dialog1.getWindow().getAttributes();
            Display display = this.getActivity().getWindowManager().getDefaultDisplay();
            params.dimAmount = 0.6f;
            // set the width and height of dialog box
            params.width = (int) (display.getWidth() * 0.5);
            params.height = (int) (display.getHeight() * 0.5);
            dialog1.getWindow().setAttributes(params);
            dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        });

        EditText codeET = layout.findViewById(R.id.codeET);

        builder.setTitle(getResources().getString(R.string.dialog_input_password));
        builder.setContentView(layout);
        builder.setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String password_input = codeET.getText().toString();
                // The stored "user_code" value wins once it is set. Until the change-password
                // dialog commits a value, the built-in default is compared instead.
                String lock_pwd = mLast.getString("user_code", "8888");
                // Empty input is rejected before any comparison, so a blank entry never matches.
                if (password_input.isEmpty()) {
                    ToastUtils.showLong(R.string.toast_password_null);
                    codeET.requestFocus();
                    return;
                }
                if (password_input.equals(lock_pwd)) { //密码正确
                    // The delete action runs before this dialog closes; on a wrong code the dialog
                    // stays up with the input focused.
                    unlockSuccess(type_unlock, position);
                    dialog.dismiss();
                } else {
                    codeET.requestFocus();
                    ToastUtils.showLong(R.string.toast_password_error);
                }

            }
        });
        builder.setNegativeButton(R.string.dialog_cancel_str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Sized at 40% of the display after show; a 1920x1080 display gives a 768x432 dialog.
        Dialog dialog = builder.create();

        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Display display = this.getActivity().getWindowManager().getDefaultDisplay();

        params.dimAmount = 0.6f;
        // set the width and height of dialog box
        params.width = (int) (display.getWidth() * 0.4);
        params.height = (int) (display.getHeight() * 0.4);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * A single delete hands the current list, position and edit flag to the presenter. A
     * delete-all opens the confirmation dialog only when there is something to delete.
     */
    public void unlockSuccess(int type, int position) {
        LogsOut.v(TAG, "节目解密成功:" + type);
        if (type == TYPE_UNLOCK_SING) {
            videoRecordPresenter.onItemVideoRemoveBeanClicked(mContext, historyList, position, isEditStatus);
        } else if (type == TYPE_UNLOCK_ALL) {
            if (ListUtil.isEmpty(historyList))
                return;
            //点击确认删除
            showDeleteAllDialog();
        }
    }
}
