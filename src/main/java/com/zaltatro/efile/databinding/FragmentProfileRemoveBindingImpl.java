/*
 * Concrete binding for fragment_profile_remove that maps the layout's views into the fields of its
 * abstract parent and does no further view work. Its only variable, the remove adapter, is stored
 * by setRemoveAdaptor without a dirty bit or a rebind request. executeBindings only clears the
 * flags, so a binding pass never changes a view.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class FragmentProfileRemoveBindingImpl extends FragmentProfileRemoveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each named view a slot from 1 to 7; slot 0 is the root, so mapBindings is asked
        // for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fg_ph_title, 1);
        sViewsWithIds.put(R.id.iv_fg_ph_edit, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.iv_fg_ph_delete, 4);
        sViewsWithIds.put(R.id.tv_fg_ph_total, 5);
        sViewsWithIds.put(R.id.tv_fg_ph_sum, 6);
        sViewsWithIds.put(R.id.rv_fg_ph_history, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileRemoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileRemoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the parent's parameters in order, e.g. slot 4 becomes ivFgPhDelete, slot 2
        // ivFgPhEdit and slot 7 the RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then stores the binding on the root so a later bind call
        // can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so hasPendingBindings reports true until the next
                // executeBindings clears it.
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
        // Any other id returns false, telling a generic caller that the variable is not part of
        // this layout.
        if (160 == variableId) {
            setRemoveAdaptor((com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemoveAdaptor(@Nullable com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter RemoveAdaptor) {
        this.mRemoveAdaptor = RemoveAdaptor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads a variable, so the pass only resets the flags under the same lock that
        // hasPendingBindings uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
