/*
 * Concrete binding for jointv_channellist_manage that turns four variables into list adapters and
 * titles. Each setter stores its value, sets its own dirty bit, announces the change under its
 * variable id and requests a rebind. executeBindings later snapshots and clears the bits and calls
 * only the static helpers whose inputs changed. The bits are 0x1 for textSkipList, 0x2 for
 * skipProList, 0x4 for currType, 0x8 for textProList, and 0x10 for a full invalidation, which is
 * the only value invalidateAll sets.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;

import java.util.List;

public class JointvChannellistManageBindingImpl extends JointvChannellistManageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Only slots 5 to 8 have ids; slots 0 to 4 (the root, both lists and both titles) are
        // located without them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_prolist, 5);
        sViewsWithIds.put(R.id.et_prolist_search, 6);
        sViewsWithIds.put(R.id.rl_removelist, 7);
        sViewsWithIds.put(R.id.et_removelist_search, 8);
    }
    /**
     * The parent class has no public field for the root RelativeLayout, so it is kept here.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public JointvChannellistManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private JointvChannellistManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (EditText) bindings[8]
            , (HomeLivingLeftListView) bindings[2]
            , (HomeLivingLeftListView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (MarqueeTextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags on the views that sViewsWithIds does not list.
        this.lvProlist.setTag(null);
        this.lvRemovelist.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProlistTitle.setTag(null);
        this.tvRemovelistTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10, so the first pass runs every helper.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter, and any id not listed returns false. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (172 == variableId) {
            setTextSkipList((String) variable);
        }
        else if (167 == variableId) {
            setSkipProList((List) variable);
        }
        else if (41 == variableId) {
            setCurrType((Integer) variable);
        }
        else if (171 == variableId) {
            setTextProList((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSkipList(@Nullable String TextSkipList) {
        this.mTextSkipList = TextSkipList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified with property 172, the same id that setVariable
        // maps to this setter.
        notifyPropertyChanged(172);
        // requestRebind only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setSkipProList(@Nullable List SkipProList) {
        this.mSkipProList = SkipProList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setCurrType(@Nullable Integer CurrType) {
        this.mCurrType = CurrType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setTextProList(@Nullable String TextProList) {
        this.mTextProList = TextProList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String textSkipList = mTextSkipList;
        java.util.List skipProList = mSkipProList;
        java.lang.Integer currType = mCurrType;
        java.lang.String textProList = mTextProList;

        // Stays 0 when none of its bits are set. Both helpers that use it are guarded by 0x17 or
        // 0x16, and 0x16 lies within 0x17, so a stale 0 is never passed.
        int javaLangIntegerCurrType = 0;
        // 0x17 covers textSkipList, skipProList, currType and a full invalidation. safeUnbox turns
        // a null currType into 0.
        if ((dirtyFlags & 0x17L) != 0) {
            // read currType
            javaLangIntegerCurrType = androidx.databinding.ViewDataBinding.safeUnbox(currType);
        }
        // 0x1a covers skipProList, textProList and a full invalidation. For example, after only
        // setCurrType the flags are 0x4, and 0x4 & 0x1a is 0, so lvProlist keeps its adapter.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindSkipPListAdapter(this.lvProlist, skipProList, textProList);
        }
        // Uses the same mask as the unboxing above, so the type passed here is always freshly
        // read. For example, flags 0x4 give 0x4 & 0x17 = 0x4, so lvRemovelist is rebound with the
        // new type.
        if ((dirtyFlags & 0x17L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindSkipListAdapter(this.lvRemovelist, skipProList, javaLangIntegerCurrType, textSkipList);
        }
        // 0x12 is skipProList or a full invalidation, so this title depends only on the list.
        if ((dirtyFlags & 0x12L) != 0) {
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindHomePListTitle(this.tvProlistTitle, skipProList);
        }
        // 0x16 is skipProList, currType or a full invalidation; a change to textSkipList alone
        // (0x1) leaves this title untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindSkipListTitle(this.tvRemovelistTitle, skipProList, javaLangIntegerCurrType);
        }
    }
}
