/*
 * Builds the p2p_info binding by walking the inflated tree once, collecting each view into a fixed
 * array slot, and handing the slots to the parent constructor as typed views. The layout binds no
 * variables, so dirty tracking only records the initial invalidate. executeBindings then clears
 * that bit without touching any view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class P2pInfoBindingImpl extends P2pInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot number given to each id decides which array entry the constructor casts to
        // which field. For example, slot 3 becomes p2pConnectIcon. Slot 0 is not listed and is
        // read below as the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p2p_connect_layout, 1);
        sViewsWithIds.put(R.id.p2p_connect_text, 2);
        sViewsWithIds.put(R.id.p2p_connect_icon, 3);
        sViewsWithIds.put(R.id.p2p_upload_line, 4);
        sViewsWithIds.put(R.id.p2p_upload_text, 5);
        sViewsWithIds.put(R.id.p2p_download_line, 6);
        sViewsWithIds.put(R.id.p2p_download_text, 7);
    }

    public P2pInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven ids above, so no id may be mapped past slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private P2pInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Mapping is done, so the tag on the root is cleared. setRootTag then associates the root
        // view with this binding.
        this.p2pRlParentRela.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the single catch-all bit is set, and hasPendingBindings reports true until
            // executeBindings zeroes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so nothing is stored, and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending bit. No view is written, because the layout has no bound expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
