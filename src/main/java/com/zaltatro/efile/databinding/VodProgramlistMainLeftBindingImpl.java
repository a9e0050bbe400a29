/*
 * Data-binding class for a layout whose root RelativeLayout holds a category list view and eight
 * other views. Setting the current category or the program list stores the value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * instance lock. When a relevant bit is set, it hands both values to
 * MyDateBindingMethodUtil.bindVSCListAdapter for the list view. The category is also observed, so
 * a whole-object change notice from it marks the same bit.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class VodProgramlistMainLeftBindingImpl extends VodProgramlistMainLeftBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 2 to 9 of the array built by mapBindings; slot 0 is the root
        // and slot 1 the category list, 10 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tx_category_seach, 2);
        sViewsWithIds.put(R.id.tx_category_history, 3);
        sViewsWithIds.put(R.id.tx_category_fav, 4);
        sViewsWithIds.put(R.id.tx_category_filter, 5);
        sViewsWithIds.put(R.id.tx_category_series, 6);
        sViewsWithIds.put(R.id.tx_category_movies, 7);
        sViewsWithIds.put(R.id.tx_category_kids, 8);
        sViewsWithIds.put(R.id.tx_filter, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VodProgramlistMainLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VodProgramlistMainLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-field slot that setCurrCategory registers at index 0.
        super(bindingComponent, root, 1
            , (com.zaltatro.efile.view.OkListCategoryListView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.categoryListListview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with just 0x8, which lies inside the 0xd mask in
        // executeBindings, so the first binding pass runs even while both values are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller knows the variable does not belong to this
        // layout.
        if (181 == variableId) {
            setVodCategoryAdapter((com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter) variable);
        }
        else if (13 == variableId) {
            setCurrCategory((com.zaltatro.efile.data.productJsonData.Categorys) variable);
        }
        else if (152 == variableId) {
            setProgramList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVodCategoryAdapter(@Nullable com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter VodCategoryAdapter) {
        // Only stores the adapter; no dirty bit is set, no rebind follows, and executeBindings
        // never reads it.
        this.mVodCategoryAdapter = VodCategoryAdapter;
    }
    @Override
    public void setCurrCategory(@Nullable com.zaltatro.efile.data.productJsonData.Categorys CurrCategory) {
        // Moves the slot-0 listener from any previous category to this one, so its change notices
        // reach onFieldChange.
        updateRegistration(0, CurrCategory);
        this.mCurrCategory = CurrCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setProgramList(@Nullable java.util.List ProgramList) {
        this.mProgramList = ProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrCategory((com.zaltatro.efile.data.productJsonData.Categorys) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrCategory(com.zaltatro.efile.data.productJsonData.Categorys CurrCategory, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the category dirty; a change to one named property
            // returns false and causes no rebind.
            case com.zaltatro.efile.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.zaltatro.efile.data.productJsonData.Categorys currCategory = mCurrCategory;
        java.util.List programList = mProgramList;
        // 0xd joins the category bit 0x1, the program-list bit 0x4 and the invalidate bit 0x8; for
        // example, flags 0x4 give 0x4 & 0xd = 0x4, so the list is rebound.
        if ((dirtyFlags & 0xdL) != 0) {
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindVSCListAdapter(this.categoryListListview, programList, currCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
