/*
 * Implements the channel screen binding: it maps the layout's views into slots, tracks which
 * variables changed in a bit set, and on each executeBindings pushes the changed values into text
 * views, the video player and the two side lists. Each setter stores a value, sets its bit under
 * the object lock, notifies listeners and requests a rebind. The current program and category are
 * also registered as observables, so a change inside either sets the same bit through
 * onFieldChange. executeBindings copies and clears mDirtyFlags first, then tests each target
 * against a mask of the bits it depends on.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentChannelBindingImpl extends FragmentChannelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views in slots 7 to 16 are found by id only; slots 0 to 6 are the views that receive
        // data and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_liv_left_channel, 7);
        sViewsWithIds.put(R.id.home_channel_ijk_tips, 8);
        sViewsWithIds.put(R.id.epg_bottom_layout, 9);
        sViewsWithIds.put(R.id.home_liv_left_cate, 10);
        sViewsWithIds.put(R.id.home_liv_left_title_cate, 11);
        sViewsWithIds.put(R.id.home_liv_rl_loading, 12);
        sViewsWithIds.put(R.id.tv_loading, 13);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 14);
        sViewsWithIds.put(R.id.tv_buffer, 15);
        sViewsWithIds.put(R.id.flow_rate, 16);
    }

    public FragmentChannelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots, one per view the constructor casts; the index read for each super
        // argument must match this mapping and the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves listener slots for the observable current program (0) and current
        // category (1), registered in their setters.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (MarqueeTextView) bindings[8]
            , (IjkVideoView) bindings[3]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (HomeLivingLeftCateListView) bindings[6]
            , (HomeLivingLeftListView) bindings[2]
            , (TextView) bindings[11]
            , (MarqueeTextView) bindings[1]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            );
        this.epgBottomContent.setTag(null);
        this.epgBottomTitle.setTag(null);
        this.homeLivIjkPlayer.setTag(null);
        this.homeLivLeftListCate.setTag(null);
        this.homeLivLeftListChannel.setTag(null);
        this.homeLivLeftTitleChannel.setTag(null);
        this.homeRlParentLiv.setTag(null);
        setRootTag(root);
        // Leaves only the 0x20 bit set; every mask in executeBindings includes it, so the first
        // pass applies all values, including ones never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id routes to one setter; an unknown id returns false so the caller knows the
        // variable is not part of this layout.
        if (66 == variableId) {
            setHomeCateList((List) variable);
        }
        else if (25 == variableId) {
            setCurrHomeEpg((String) variable);
        }
        else if (26 == variableId) {
            setCurrHomeProgram((Program) variable);
        }
        else if (24 == variableId) {
            setCurrHomeCategory((Categorys) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeEpg(String CurrHomeEpg) {
        this.mCurrHomeEpg = CurrHomeEpg;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeProgram(Program CurrHomeProgram) {
        // Moves the listener in slot 0 from the old program to the new one before storing it, so
        // later changes inside the program reach onChangeCurrHomeProgram.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(Categorys CurrHomeCategory) {
        // Same pattern for the category, using listener slot 1 and dirty bit 0x2.
        updateRegistration(1, CurrHomeCategory);
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setHomeProgramList(List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the current program, 1 the current
        // category; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((Program) object, fieldId);
            case 1 :
                return onChangeCurrHomeCategory((Categorys) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(Program CurrHomeProgram, int fieldId) {
        // Only fieldId 0 marks the program bit; a change reported with any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrHomeCategory(Categorys CurrHomeCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List homeCateList = mHomeCateList;
        String currHomeEpg = mCurrHomeEpg;
        Program currHomeProgram = mCurrHomeProgram;
        String epgBottomTitleCurrHomeProgramProgramName = null;
        Categorys currHomeCategory = mCurrHomeCategory;
        List homeProgramList = mHomeProgramList;

        // 0x31 covers the program, the program list or a full invalidation, but the name is read
        // only under 0x21; e.g. after only setHomeProgramList, dirtyFlags is 0x10, the name stays
        // null and the title block below is skipped.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (currHomeProgram != null) {
                    // read currHomeProgram.programName
                    epgBottomTitleCurrHomeProgramProgramName = currHomeProgram.getProgramName();
                }
            }
        }
        // 0x28 is the EPG text bit or a full invalidation.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.epgBottomContent, currHomeEpg);
        }
        // A program change (0x1) updates the title and reloads the player with the new program;
        // the same 0x1 also triggers the channel list below but not the category list or the
        // channel title.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.epgBottomTitle, epgBottomTitleCurrHomeProgramProgramName);
            MyDateBindingMethodUtil.loadPlayer(this.homeLivIjkPlayer, currHomeProgram, false);
        }
        // The category adapter depends on both the category list (0x4) and the selected category
        // (0x2), so a change to either rebinds it.
        if ((dirtyFlags & 0x26L) != 0) {
            MyDateBindingMethodUtil.bindHomeCateListAdapter(this.homeLivLeftListCate, homeCateList, currHomeCategory);
        }
        // The channel list adapter also takes the current program, so it rebinds when either the
        // list (0x10) or the program (0x1) changes.
        if ((dirtyFlags & 0x31L) != 0) {
            MyDateBindingMethodUtil.bindHomePListAdapter(this.homeLivLeftListChannel, homeProgramList, currHomeProgram);
        }
        // The channel title depends only on the program list, so a program change alone leaves it
        // as is.
        if ((dirtyFlags & 0x30L) != 0) {
            MyDateBindingMethodUtil.bindHomePListTitle(this.homeLivLeftTitleChannel, homeProgramList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currHomeProgram
        flag 1 (0x2L): currHomeCategory
        flag 2 (0x4L): homeCateList
        flag 3 (0x8L): currHomeEpg
        flag 4 (0x10L): homeProgramList
        flag 5 (0x20L): null
    flag mapping end*/
}
