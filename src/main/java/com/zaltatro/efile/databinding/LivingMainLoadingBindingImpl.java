/*
 * Concrete binding for living_main_loading that locates its views and writes the flow-rate string
 * into the flowRate TextView. Pending work is tracked in a two-bit dirty mask. setLoadingFlowRate
 * and invalidateAll set bits under this object's lock and request a rebind. executeBindings later
 * takes and clears the bits under the same lock, and writes the text only when one of the two bits
 * was set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class LivingMainLoadingBindingImpl extends LivingMainLoadingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is flowRate,
        // which has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_loading, 2);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 3);
        sViewsWithIds.put(R.id.tv_buffer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LivingMainLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LivingMainLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 3
        // comes first because it is the RelativeLayout parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.flowRate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first rebind writes the text even while mLoadingFlowRate
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already passes the 0x3 mask tested in
                // executeBindings.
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
        // Only variable id 127 is accepted, the same id that setLoadingFlowRate passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (127 == variableId) {
            setLoadingFlowRate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingFlowRate(@Nullable java.lang.String LoadingFlowRate) {
        this.mLoadingFlowRate = LoadingFlowRate;
        synchronized(this) {
            // Bit 0x1 marks the flow rate as changed. Using OR keeps any pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter racing with this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loadingFlowRate = mLoadingFlowRate;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // text is written. After a setter call they are 0x1, which passes too.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowRate, loadingFlowRate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingFlowRate
        flag 1 (0x2L): null
    flag mapping end*/
}
