/*
 * Implements the EPG list binding, where one observable Program variable feeds the bottom icon and
 * the program-name text. setMyProgram stores and observes the program and flags it dirty, and a
 * whole-object change from the program sets the same flag through onFieldChange. executeBindings
 * then reads the name and icon URL and pushes them into the two views. The other views in the
 * layout are only located, through the id table, and exposed without any bound values.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityEpgListBindingImpl extends ActivityEpgListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no expressions to binding indices 3 to 9. Indices 1 and
        // 2 are the icon and name views, which are found as bound views, and index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltatro.efile.R.id.epg_channel_list_listview, 3);
        sViewsWithIds.put(com.zaltatro.efile.R.id.ll_epg_content, 4);
        sViewsWithIds.put(com.zaltatro.efile.R.id.sv_epg_conteng, 5);
        sViewsWithIds.put(com.zaltatro.efile.R.id.ll_epg_time, 6);
        sViewsWithIds.put(com.zaltatro.efile.R.id.epg_bottom_rl, 7);
        sViewsWithIds.put(com.zaltatro.efile.R.id.epg_bottom_time, 8);
        sViewsWithIds.put(com.zaltatro.efile.R.id.epg_bottom_des, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEpgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten array slots cover indices 0 to 9: the root, the two bound views and the seven ids in
        // the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEpgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for observing the Program.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zaltatro.efile.view.EpgHorizontalScrollView) bindings[5]
            );
        this.epgBottomIv.setTag(null);
        this.epgBottomProgramname.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first bind with the invalidate-all bit, so the icon and name are set even
        // before any program is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            if (144 == variableId) {
                setMyProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMyProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program MyProgram) {
        // Swaps the object observed in slot 0, so a previous program's changes stop reaching this
        // binding.
        updateRegistration(0, MyProgram);
        this.mMyProgram = MyProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyProgram(com.zaltatro.efile.data.productJsonData.Program MyProgram, int fieldId) {
        // Only whole-object change events mark the program dirty; single-property events are
        // ignored.
        if (fieldId == com.zaltatro.efile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.zaltatro.efile.data.productJsonData.Program myProgram = mMyProgram;
        java.lang.String myProgramProgramName = null;
        java.lang.String myProgramIconUrl = null;

        // Mask 0x3 covers both a new program and full invalidation; with a null program, both
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (myProgram != null) {
                    // read myProgram.programName
                    myProgramProgramName = myProgram.getProgramName();
                    // read myProgram.iconUrl
                    myProgramIconUrl = myProgram.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated together even if only one value changed. For example, right
            // after construction the flags are 0x2 and the program is null, so loadImage gets a
            // null URL and the name text is set from null.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.loadImage(this.epgBottomIv, myProgramIconUrl);
            TextViewBindingAdapter.setText(this.epgBottomProgramname, myProgramProgramName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myProgram
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
