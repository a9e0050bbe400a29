/*
 * Lets the user move channels of the shared live list into or out of the hidden or locked set, one
 * click at a time. Each list's click listener passes the clicked Live to setChannelState with the
 * target state. That method flips the flag on that same object, writes the change through DB_DAO
 * and rebinds allLiveList so both lists redraw. The search watchers only hand their text to the
 * binding, which does the filtering. skipType is read once in onCreate and picks which flag every
 * later click changes.
 */
package com.zaltatro.efile.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.JointvChannellistManageBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * The lock/hide management screen (route "/jtv/skip"), opened from the OK list after its unlock
 * code. "key_skip_type" 1 manages hidden channels, 2 locked ones. The left list holds every
 * channel: a click hides (locks) it. The right list holds the hidden (locked) ones: a click shows
 * (unlocks) it again. Both lists filter on their search box. Changes are kept in live.db.
 */
public class ChannelManageActivity extends BaseActivity {
    private static final String TAG = "ChannelManageActivity";
    public static final String KEY_SKIP_TYPE = "key_skip_type";

    private JointvChannellistManageBinding binding;
    private int skipType;
    private List<Live> allLiveList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.jointv_channellist_manage);
        // A missing extra gives 1; every value other than 1 takes the lock branch in
        // setChannelState.
        skipType = getIntent().getIntExtra(KEY_SKIP_TYPE, 1);
        LogsOut.v(TAG, "管理类型：" + skipType);
        // setChannelState changes these same list objects and then rebinds the list, so the lists
        // show the new flags without reloading.
        allLiveList = SeparateS1Product.getAllLiveList();
        binding.setCurrType(skipType);
        binding.setSkipProList(allLiveList);

        binding.etProlistSearch.addTextChangedListener(new SearchWatcher(true));
        binding.etRemovelistSearch.addTextChangedListener(new SearchWatcher(false));

        binding.lvProlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setChannelState((Live) parent.getItemAtPosition(position), true);
            }
        });
        binding.lvRemovelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setChannelState((Live) parent.getItemAtPosition(position), false);
            }
        });
        // RESULT_OK is set before any change, so the caller gets it even when nothing was touched.
        setResult(RESULT_OK);
    }

    /** Hides/locks (on) or shows/unlocks (off) the channel and redraws both lists. */
    private void setChannelState(Live live, boolean on) {
        if (live == null) {
            return;
        }
        LogsOut.v(TAG, "设置节目：" + live.getTitle() + ";" + on);
        DB_DAO dao = DB_DAO.getInstance(this);
        if (skipType == 1) {
            // A click that would not change the flag returns before any database write or redraw.
            if (live.getIsHidden() == on) {
                return;
            }
            live.setIsHidden(on);
            if (on) {
                dao.addHidd(live);
            } else {
                dao.deleteHidd(live);
            }
            // Only the hidden state is passed on to SeparateS1Product; lock changes go to the
            // database alone.
            SeparateS1Product.setLiveHidde(live);
        } else {
            if (live.getIsLocked() == on) {
                return;
            }
            live.setIsLocked(on);
            if (on) {
                dao.addLock(live);
            } else {
                dao.deleteLock(live);
            }
        }
        binding.setSkipProList(allLiveList);
        // Forces every binding expression to be re-evaluated, so both lists redraw from the flags
        // changed on the shared objects.
        binding.invalidateAll();
    }

    private class SearchWatcher implements TextWatcher {
        private final boolean isProList;

        SearchWatcher(boolean isProList) {
            this.isProList = isProList;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The whole text of the box is passed on each edit, so the binding always holds its
            // current contents.
            if (isProList) {
                binding.setTextProList(s.toString());
            } else {
                binding.setTextSkipList(s.toString());
            }
        }
    }
}
