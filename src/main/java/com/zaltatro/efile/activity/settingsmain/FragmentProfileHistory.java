/*
 * Hosts the viewing-history screen with the same lifecycle as the favorites fragment. Data reloads
 * on onStart and whenever the fragment is shown again, and edit mode is dropped when it is hidden.
 * A delete-all confirmation is built from the host context. mContext is set in onCreateView and
 * cleared in onDestroy, so showDeleteAllDialog works only between those two calls.
 */
package com.zaltatro.efile.activity.settingsmain;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MySmDialog;

public class FragmentProfileHistory extends Fragment implements View.OnClickListener {

    private static final String TAG = "FragmentProfileHistory";
    private ImageView mIvEdit;;
    private ImageView mIvDelete;
    private TextView mTvSum;
    private RecyclerView mRecyclerView;
    private boolean isEditStatus = false; // 当前列表是否处于编辑状态
    private MySmDialog deleteDialog;
    /**
     * Holds the host activity from onCreateView until onDestroy, where it is nulled so the
     * fragment no longer keeps the activity.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        View view = inflater.inflate(R.layout.fragment_profile_history, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView(View view) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fg_ph_delete:
                break;
            default:
                break;
        }
    }

    /**
     * 提示框，全部删除
     */
    private void showDeleteAllDialog() {
        // A builder is made on each call but is used only the first time, because create runs only
        // while deleteDialog is null. Later calls show the cached dialog again.
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        builder.setMessage(R.string.delete_records_hint)
                .setNegativeButton(getString(R.string.dialog_cancel_str), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
                    dialog.dismiss();
                });

        if (deleteDialog == null) {
            deleteDialog = builder.create();
        }
        // The isShowing check keeps show from being called twice on the cached dialog.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.i(TAG, "onHiddenChanged-" + hidden);
        if (hidden) { // 切出去先取消编辑状态
            isEditStatus = false;
        } else {
            // The reload runs only while the fragment is attached to a host.
            if (isAdded()) {
                initData();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initData();
        LogsOut.i(TAG, "onStart-");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        mContext = null;
    }


    private void initData() {
    }


}
