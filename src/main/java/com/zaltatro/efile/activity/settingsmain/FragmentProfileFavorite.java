/*
 * Hosts the favorites screen. It inflates its layout, reloads its data on onStart and each time
 * the fragment is shown again, and leaves edit mode when hidden. A click on the delete icon is
 * routed to the delete-all dialog.
 */
package com.zaltatro.efile.activity.settingsmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MySmDialog;

public class FragmentProfileFavorite extends Fragment implements View.OnClickListener {

    private static final String TAG = "FragmentProfileHistory";
    private boolean isEditStatus = false; // 当前列表是否处于编辑状态
    private MySmDialog deleteDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_favorite, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView(View view) {
    }

    /**
     * Only the delete icon id is handled, and clicks from any other view fall through with no
     * effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fg_pf_delete:
                showDeleteAllDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 提示框，全部删除
     */
    private void showDeleteAllDialog() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.i(TAG, "onHiddenChanged-" + hidden);
        if (hidden) { // 切出去先取消编辑状态
            isEditStatus = false;
        } else {
            // isAdded guards the reload, because onHiddenChanged can arrive when the fragment has
            // no host to load data for.
            if (isAdded()) {
                initData();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading here as well as on show means the data is refreshed both on a lifecycle start
        // and on a hide/show toggle in the same container.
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
    }


    private void initData() {
    }

}
