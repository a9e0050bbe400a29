/*
 * Binds the home channel layout to a category list, a program list, the current program and the
 * current category, plus an included p2p_info binding. Setters store a value, set one bit in
 * mDirtyFlags and request a rebind. Observed objects report changes through onFieldChange, which
 * also sets bits. executeBindings then snapshots and clears the bits and refreshes only the views
 * whose masks meet them, deriving the program title and an EPG line from the current program.
 * invalidateAll resets everything and also cascades to the included binding.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentHomeChannelBindingImpl extends FragmentHomeChannelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout used by mapBindings has 20 slots in total. The p2p_info layout is included
        // under the root (slot 0) and lands in slot 8, while the ids below fill slots 9 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"p2p_info"}, new int[]{8}, new int[]{R.layout.p2p_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_liv_left_channel, 9);
        sViewsWithIds.put(R.id.home_channel_ijk_tips, 10);
        sViewsWithIds.put(R.id.epg_bottom_layout, 11);
        sViewsWithIds.put(R.id.home_liv_left_cate, 12);
        sViewsWithIds.put(R.id.home_liv_left_title_cate, 13);
        sViewsWithIds.put(R.id.home_exp, 14);
        sViewsWithIds.put(R.id.home_liv_rl_loading, 15);
        sViewsWithIds.put(R.id.tv_loading, 16);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 17);
        sViewsWithIds.put(R.id.tv_buffer, 18);
        sViewsWithIds.put(R.id.flow_rate, 19);
    }

    public FragmentHomeChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the 20-slot array by tag and by the id
        // table, and the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-object slots: 0 for p2pInfo, 1 for the current EPG entry
        // and 2 for the current program, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zaltatro.efile.view.HomeLivingLeftCateListView) bindings[7]
            , (com.zaltatro.efile.view.HomeLivingLeftListView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zaltatro.efile.databinding.P2pInfoBinding) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // Tags were only needed to locate views while mapping, so they are cleared here.
        this.epgBottomContent.setTag(null);
        this.epgBottomTitle.setTag(null);
        this.homeLivIjkPlayer.setTag(null);
        this.homeLivIjkPlayerIv.setTag(null);
        this.homeLivLeftListCate.setTag(null);
        this.homeLivLeftListChannel.setTag(null);
        this.homeLivLeftTitleChannel.setTag(null);
        this.homeRlParentLiv.setTag(null);
        // Hooks the included binding into slot 0 so its changes arrive through onChangeP2pInfo.
        setContainedBinding(this.p2pInfo);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the invalidate-all bit and requests the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 alone is enough, because every view mask in
                // executeBindings includes it, which makes any earlier bits redundant.
                mDirtyFlags = 0x80L;
        }
        p2pInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means that either this binding has unprocessed bits or the included p2pInfo
            // does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (p2pInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id to the matching setter, using the same ids each setter passes
        // to notifyPropertyChanged. Unknown ids return false so the caller knows nothing was set.
        boolean variableSet = true;
        if (66 == variableId) {
            setHomeCateList((List) variable);
        }
        else if (26 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else if (24 == variableId) {
            setCurrHomeCategory((Category) variable);
        }
        else if (70 == variableId) {
            setHomeProgramList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeCateList(List HomeCateList) {
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            // Bit 0x8 only reaches the category list adapter (mask 0x98).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeProgram(Live CurrHomeProgram) {
        // Observes the new program in slot 2 before storing it, so later property changes on it
        // arrive through onChangeCurrHomeProgram.
        updateRegistration(2, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            // Bit 0x10 feeds both the category list adapter (0x98) and the category title (0x90).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setHomeProgramList(List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            // Bit 0x20 only drives the channel list adapter (0xa4).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        p2pInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observation slot, with fieldId naming the property that changed.
        // Returning true tells the caller a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeP2pInfo((com.zaltatro.efile.databinding.P2pInfoBinding) object, fieldId);
            case 1 :
                return onChangeSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 2 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeP2pInfo(com.zaltatro.efile.databinding.P2pInfoBinding P2pInfo, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks p2pInfo dirty; other property ids
        // on it are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList(com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns the EPG text path (mask 0xc6) without touching the title or
                    // the player.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        // A whole-object change sets the same bit as setCurrHomeProgram, so every
        // program-dependent view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Any change made while the views are being
        // updated then sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List homeCateList = mHomeCateList;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        boolean currEpgDataNull = false;
        java.lang.String currHomeProgramTitle = null;
        com.zaltatro.efile.data.epg.EpgData currEpgData = null;
        java.lang.String currEpgDataText = null;
        com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
        java.lang.String epgBottomContentText = null;
        java.util.List homeProgramList = mHomeProgramList;

        // 0xe6 is the union of the bits that can need the title or the EPG entry (0x80, 0x40,
        // 0x20, 0x4, 0x2). A lone 0x20 passes this outer test but neither inner mask, so nothing
        // is computed for it.
        if ((dirtyFlags & 0xe6L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (currHomeProgram != null) {
                    // read currHomeProgram.title
                    currHomeProgramTitle = currHomeProgram.getTitle();
                }
            }
            // Recomputes the EPG entry from the program's epgList, passing null when there is no
            // program, and moves observation slot 1 to the new entry.
            if ((dirtyFlags & 0xc6L) != 0) {
                // read com.zaltatro.efile.controls.SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList)
                currEpgData = com.zaltatro.efile.controls.SeparateS1Product.getCurrEpgDataByList(currHomeProgram != null ? currHomeProgram.getEpgList() : null);
                updateRegistration(1, currEpgData);
                // read SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList) == null
                currEpgDataNull = (currEpgData) == (null);
                // Records the outcome as derived bit 0x200 (missing) or 0x100 (present) in the
                // local snapshot only. Bit 0x100 gates building the text below.
                if(currEpgDataNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
            java.lang.String currEpgDataTitle = null;
            java.lang.String currEpgDataTimeStart = null;
            java.lang.String currEpgDataTimeEnd = null;
            if (currEpgData != null) {
                currEpgDataTitle = currEpgData.getTitle();
                currEpgDataTimeStart = currEpgData.getTime_start();
                currEpgDataTimeEnd = currEpgData.getTime_end();
            }
            // "(time_start-time_end)title"
            currEpgDataText = "(" + currEpgDataTimeStart + "-" + currEpgDataTimeEnd + ")" + currEpgDataTitle;
        }

        if ((dirtyFlags & 0xc6L) != 0) {
                // read SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList) == null ? @string/epg_no_data : "(time_start-time_end)title"
                epgBottomContentText = ((currEpgDataNull) ? (this.epgBottomContent.getResources().getString(R.string.epg_no_data)) : (currEpgDataText));
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            TextViewBindingAdapter.setText(this.epgBottomContent, epgBottomContentText);
        }
        // For example, setCurrHomeProgram sets 0x4, which meets 0x84, 0xc6 and 0xa4. Title,
        // player, error image, EPG line and channel list all refresh, while both category views
        // stay untouched.
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.epgBottomTitle, currHomeProgramTitle);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomePlayer(this.homeLivIjkPlayer, currHomeProgram);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveErrorImage(this.homeLivIjkPlayerIv, currHomeProgram);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveCateListAdapter(this.homeLivLeftListCate, homeCateList, currHomeCategory);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveListAdapter(this.homeLivLeftListChannel, homeProgramList, currHomeProgram);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeCategoryTitle(this.homeLivLeftTitleChannel, currHomeCategory);
        }
        // The included binding is bound last, after this layout's own views.
        executeBindingsOn(p2pInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): p2pInfo
        flag 1 (0x2L): SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList)
        flag 2 (0x4L): currHomeProgram
        flag 3 (0x8L): homeCateList
        flag 4 (0x10L): currHomeCategory
        flag 5 (0x20L): homeProgramList
        flag 6 (0x40L): currHomeProgram field 52
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): current EPG entry present
        flag 9 (0x200L): current EPG entry missing
     flag mapping end*/
}
