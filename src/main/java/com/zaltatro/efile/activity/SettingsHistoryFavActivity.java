package com.zaltatro.efile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.settingsmain.FragmentProfileFavorite;
import com.zaltatro.efile.activity.settingsmain.FragmentProfileHistory;
import com.zaltatro.efile.jointv.fragment.FragmentProfileMyList;
import com.zaltatro.efile.utils.BackHandlerHelper;
import com.zaltatro.efile.utils.LogsOut;

/**
 * Hosts the history, favorite and my-list fragments in one container and switches between them
 * from three tab buttons or from the index passed in INTENT_KEY_INDEX.
 */
public class SettingsHistoryFavActivity extends FragmentActivity implements View.OnClickListener {
    private static final String TAG = "ProfileHistoryFavActivi";
    public static final int    INDEX_HISTORY  = 0;
    public static final int    INDEX_FAVORITE = 1;
    public static final int    INDEX_MY_LIST  = 2;
    public static final String INTENT_KEY_INDEX = "INTENT_KEY_INDEX";
    private static final String FG_TAG_HISTORY  = "fg_history";
    private static final String FG_TAG_FAVORITE = "fg_favorite";

    private Button    mBtnHistory;
    private Button    mBtnFavorite;
    private Button    mBtnMyList;
    private Fragment mFgHistory;
    private Fragment mFgFavorite;
    private Fragment mFgMyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main_history_fav);
        mFgHistory = getSupportFragmentManager().findFragmentByTag(FG_TAG_HISTORY);
        mFgFavorite = getSupportFragmentManager().findFragmentByTag(FG_TAG_FAVORITE);
        initView();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (this.mFgHistory != null) {
            transaction.hide(this.mFgHistory);
        }
        if (this.mFgFavorite != null) {
            transaction.hide(this.mFgFavorite);
        }
        if (this.mFgMyList != null) {
            transaction.hide(this.mFgMyList);
        }
    }

    private void initView() {
        mBtnHistory = (Button) this.findViewById(R.id.btn_phf_history);
        mBtnFavorite = (Button) this.findViewById(R.id.btn_phf_favorite);
        mBtnMyList = (Button) this.findViewById(R.id.btn_phf_my_list);
        mBtnHistory.setOnClickListener(this);
        mBtnFavorite.setOnClickListener(this);
        mBtnMyList.setOnClickListener(this);

        Intent upIntent = getIntent();
        if (upIntent != null) {
            // Without the extra the screen opens on the history tab. A tab is only selected when
            // the launching intent is present.
            int indexSelected = upIntent.getIntExtra(INTENT_KEY_INDEX, INDEX_HISTORY);
            LogsOut.i("DUH", "index = " + indexSelected);
            selectTab(indexSelected);
        }
    }

    /**
     * Every cached fragment goes through hideFragments in the same transaction before the chosen
     * one is handled. A null field is skipped because a fragment is only built the first time its
     * tab is selected.
     */
    private void selectTab(int index) {
        Fragment fg;
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case INDEX_HISTORY:
                fg = mFgHistory;
                if (fg != null) {
                    transaction.show(fg);
                } else {
                    fg = new FragmentProfileHistory();
                    // The new fragment is kept in its field so later selections of this tab reuse
                    // the same instance instead of adding another one to fragment_container.
                    mFgHistory = fg;
                    transaction.add(R.id.fragment_container, fg, FG_TAG_HISTORY);
                }
                break;
            case INDEX_FAVORITE:
                fg = mFgFavorite;
                if (fg != null) {
                    transaction.show(fg);
                } else {
                    fg = new FragmentProfileFavorite();
                    mFgFavorite = fg;
                    transaction.add(R.id.fragment_container, fg, FG_TAG_FAVORITE);
                }
                break;
            case INDEX_MY_LIST:
                fg = mFgMyList;
                if (fg != null) {
                    transaction.show(fg);
                } else {
                    fg = new FragmentProfileMyList();
                    mFgMyList = fg;
                    transaction.add(R.id.fragment_container, fg);
                }
                break;
        }

        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // 判断fragment后退逻辑，如果处理了，则return
        if (BackHandlerHelper.handleBackPress(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // An id not listed below returns before selectTab, so a click from any other view leaves
        // the fragments as they are.
        int index = INDEX_HISTORY;
        switch (v.getId()) {
            case R.id.btn_phf_history:
                index = INDEX_HISTORY;
                break;
            case R.id.btn_phf_favorite:
                index = INDEX_FAVORITE;
                break;
            case R.id.btn_phf_my_list:
                index = INDEX_MY_LIST;
                break;
            default:
                return;
        }

        selectTab(index);
    }
}
