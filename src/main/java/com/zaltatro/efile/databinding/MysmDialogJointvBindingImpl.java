/*
 * Fills the mysm_dialog_jointv view fields from an inflated tree; nothing is observed and no
 * variable is accepted. A static table gives nine view ids slots 1 to 9, mapBindings fills ten
 * slots with the root in slot 0, and the private constructor passes each slot to its base field.
 * It differs from MysmDialogBindingImpl in that the root is a RelativeLayout. invalidateAll sets
 * the pending flag and executeBindings only clears it.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class MysmDialogJointvBindingImpl extends MysmDialogJointvBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the index that the private constructor reads; for example,
        // negativeButton goes to slot 9 and becomes the negativeButton field.
        sViewsWithIds.put(R.id.title_li, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message_and_button, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.sv_message, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.ll_notice_bts, 7);
        sViewsWithIds.put(R.id.positiveButton, 8);
        sViewsWithIds.put(R.id.negativeButton, 9);
    }
    /**
     * Typed as RelativeLayout because slot 0 is cast to that type when the root is mapped.
     */
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1, so the binding reports a pending pass before it is first executed.
     */
    private long mDirtyFlags = -1;

    public MysmDialogJointvBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses ten slots: slot 0 for the root and slots 1 to 9 for the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MysmDialogJointvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable slots, so onFieldChange is never given a slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Accepts any id and reports true without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag; there are no view values to recompute.
            mDirtyFlags = 0;
        }
    }
}
