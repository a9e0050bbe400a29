/*
 * Concrete binding for the numbers layout: it fills the three view references and has no variables
 * or observed fields, so its dirty flags only track invalidation. invalidateAll sets bit 0x1 and
 * schedules a rebind, and executeBindings just clears the flags, because no view value depends on
 * data.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import com.zaltatro.efile.R;

public class VodDetailPlayerNumbersBindingImpl extends VodDetailPlayerNumbersBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by id; slot 0, reParent, is the root itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vod_detail_num, 1);
        sViewsWithIds.put(R.id.vod_detail_num_all, 2);
    }
    private long mDirtyFlags = -1L;
    public VodDetailPlayerNumbersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VodDetailPlayerNumbersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields; the 3-slot array holds the root, vodDetailNum and
        // vodDetailNumAll in that order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.GridView) bindings[2]
            );
        this.reParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: once they are zero, hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
       flag mapping end*/
}
