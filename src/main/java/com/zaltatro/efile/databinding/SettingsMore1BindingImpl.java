/*
 * Connects the settings_more1 view tree to SettingsMore1Binding. The static table maps each view
 * id to a slot from 1 to 7, mapBindings fills eight slots with the root LinearLayout at 0, and the
 * private constructor casts each slot to the type super expects. No variables or expressions
 * exist, so the dirty flag only records that a rebind is pending and executeBindings clears it.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class SettingsMore1BindingImpl extends SettingsMore1Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide which array entry each constructor argument reads; for example
        // btn_about is slot 6, which is passed as btnAbout.
        sViewsWithIds.put(R.id.most_use_fun_txt, 1);
        sViewsWithIds.put(R.id.btn_auto_play_setting, 2);
        sViewsWithIds.put(R.id.btn_player_setting, 3);
        sViewsWithIds.put(R.id.btn_clean_cache, 4);
        sViewsWithIds.put(R.id.btn_version, 5);
        sViewsWithIds.put(R.id.btn_about, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    // views
    private final LinearLayout mboundView0;

    public SettingsMore1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsMore1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; argument order follows the super constructor, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding after its own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; nonzero means hasPendingBindings reports true.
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
        // Nothing is stored; the result is true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has nothing to apply and only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
