/*
 * Keeps the search_main views in step with four variables by tracking pending changes in a bit
 * mask. Each setter stores its value, sets one bit, notifies property observers and requests a
 * rebind. executeBindings later takes and clears the mask under the object lock and rewrites only
 * the views whose inputs changed. The program is also observed, so a change reported by the
 * program itself marks it dirty through onFieldChange without any setter call.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchMainBindingImpl extends SearchMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 16 hold views reached by id. Slot 0 is the root, and slots 1 to 5, absent
        // here, are the five views that executeBindings writes to.
        sViewsWithIds.put(R.id.search_left, 6);
        sViewsWithIds.put(R.id.search_title, 7);
        sViewsWithIds.put(R.id.search_changetype_left, 8);
        sViewsWithIds.put(R.id.search_layout_title_txt, 9);
        sViewsWithIds.put(R.id.search_changetype_right, 10);
        sViewsWithIds.put(R.id.search_view_rela, 11);
        sViewsWithIds.put(R.id.search_clear, 12);
        sViewsWithIds.put(R.id.search_delete, 13);
        sViewsWithIds.put(R.id.search_gv, 14);
        sViewsWithIds.put(R.id.search_space, 15);
        sViewsWithIds.put(R.id.serach_ChannelListLayout, 16);
    }
    /**
     * Holds the root RelativeLayout from slot 0, for which the parent class has no field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SearchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover the root, the five bound views and the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SearchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot that updateRegistration(0, ...)
        // uses for the program.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.GridView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            );
        // Mapping is done, so the tags on the root and on the five views written by
        // executeBindings are cleared.
        this.channeltypeTitle.setTag(null);
        this.channeltypeTitleRate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchChannelname.setTag(null);
        this.searchTvValue.setTag(null);
        this.serachChannelList.setTag(null);
        setRootTag(root);
        // The first pass fills every bound view even if no setter has run. With nothing set, the
        // rate text becomes "1/0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x10, so this bit alone forces a full
            // refresh.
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
        // Each id equals the number its setter passes to notifyPropertyChanged. An unknown id
        // stores nothing and returns false.
        if (35 == variableId) {
            setCurrSearchListAdapter((com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter) variable);
        }
        else if (36 == variableId) {
            setCurrSearchProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else if (37 == variableId) {
            setCurrSearchText((java.lang.String) variable);
        }
        else if (132 == variableId) {
            setMaxSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrSearchListAdapter(@Nullable com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter CurrSearchListAdapter) {
        // Bit 0x2 reaches only the setAdapter step, so the text views are left alone.
        this.mCurrSearchListAdapter = CurrSearchListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setCurrSearchProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program CurrSearchProgram) {
        // Moves the change listener from the previous program to the new one under slot 0, so
        // later changes inside the program reach onFieldChange.
        updateRegistration(0, CurrSearchProgram);
        this.mCurrSearchProgram = CurrSearchProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCurrSearchText(@Nullable java.lang.String CurrSearchText) {
        this.mCurrSearchText = CurrSearchText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setMaxSize(@Nullable java.lang.Integer MaxSize) {
        this.mMaxSize = MaxSize;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x19, so a new maximum rebuilds only the position text.
            // For example, index 2 with a maximum of 10 gives "3/10".
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrSearchProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrSearchProgram(com.zaltatro.efile.data.productJsonData.Program CurrSearchProgram, int fieldId) {
        // Only field id 0 marks the program dirty. Returning true tells the base class that a
        // rebind is needed, while other ids return false and the views stay as they are.
        if (fieldId == 0) {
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
        com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter currSearchListAdapter = mCurrSearchListAdapter;
        java.lang.String currSearchProgramTypeBindChannelTypeTitle = null;
        java.lang.String stringValOfMaxSizeInt = null;
        com.zaltatro.efile.data.productJsonData.Program currSearchProgram = mCurrSearchProgram;
        int currSearchProgramIndexNative = 0;
        java.lang.String currSearchText = mCurrSearchText;
        java.lang.String currSearchProgramProgramName = null;
        java.lang.String currSearchProgramTypeBindChannelNameText = null;
        java.lang.Integer maxSize = mMaxSize;
        int maxSizeInt = 0;
        int currSearchProgramIndexNativeIntPlus1CurrSearchProgramIndexNativeIntPlus1StringValOfMa = 0;
        java.lang.String currSearchProgramIndexNativeIntPlus1CurrSearchProgramIndexNativeIntPlus1StringValOfMa1 = null;

        // Copies and clears the mask in one locked step. A setter that runs afterwards sets its
        // bit again and requests another pass, so its change still reaches the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x19 covers the program, the maximum and the catch-all bit, which are the three
        // inputs of the position text.
        if ((dirtyFlags & 0x19L) != 0) {

                // A null program leaves the index at 0, so the position starts at 1.
                if (currSearchProgram != null) {
                    // read currSearchProgram.indexNative
                    currSearchProgramIndexNative = currSearchProgram.getIndexNative();
                }
                // read maxSize, unboxed
                maxSizeInt = ViewDataBinding.safeUnbox(maxSize);
                // Type and name depend only on the program, so a change to the maximum alone skips
                // these reads.
                if ((dirtyFlags & 0x11L) != 0) {

                    if (currSearchProgram != null) {
                        // read currSearchProgram.type
                        currSearchProgramTypeBindChannelTypeTitle = currSearchProgram.getType();
                        // read currSearchProgram.programName
                        currSearchProgramProgramName = currSearchProgram.getProgramName();
                    }
                }

                // position shown 1-based, as "position/maxSize"
                currSearchProgramIndexNativeIntPlus1CurrSearchProgramIndexNativeIntPlus1StringValOfMa = currSearchProgramIndexNative + 1;
                currSearchProgramIndexNativeIntPlus1CurrSearchProgramIndexNativeIntPlus1StringValOfMa1 = java.lang.String.valueOf(currSearchProgramIndexNativeIntPlus1CurrSearchProgramIndexNativeIntPlus1StringValOfMa);

                stringValOfMaxSizeInt = java.lang.String.valueOf(maxSizeInt);
                currSearchProgramTypeBindChannelNameText = (currSearchProgramIndexNativeIntPlus1CurrSearchProgramIndexNativeIntPlus1StringValOfMa1) + ("/");
                // For example, indexNative 4 and maxSize 20 give "5/20".
                currSearchProgramTypeBindChannelNameText = (currSearchProgramTypeBindChannelNameText) + (stringValOfMaxSizeInt);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null program, both values stay null and are passed on as such.
            TextViewBindingAdapter.setText(this.channeltypeTitle, currSearchProgramTypeBindChannelTypeTitle);
            TextViewBindingAdapter.setText(this.searchChannelname, currSearchProgramProgramName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.channeltypeTitleRate, currSearchProgramTypeBindChannelNameText);
        }
        // The search text is shown as given, including null, and only when its own bit or the
        // catch-all bit is set.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.searchTvValue, currSearchText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null adapter is passed straight to the view.
            this.serachChannelList.setAdapter(currSearchListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currSearchProgram
        flag 1 (0x2L): currSearchListAdapter
        flag 2 (0x4L): currSearchText
        flag 3 (0x8L): maxSize
        flag 4 (0x10L): null
    flag mapping end*/
}
