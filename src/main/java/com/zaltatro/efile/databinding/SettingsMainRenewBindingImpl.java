/*
 * Connects the settings_main_renew view tree to SettingsMainRenewBinding and runs its rebind
 * cycle. The static table gives each view with an id a slot from 1 to 7, mapBindings fills an
 * 8-slot array (slot 0 is the root RelativeLayout), and the private constructor passes the slots
 * to super in parameter order. The layout binds no expressions: setAccountinfo only stores the
 * account, and executeBindings only clears the dirty flags. The flags therefore only record that a
 * rebind is pending.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class SettingsMainRenewBindingImpl extends SettingsMainRenewBinding  {

    /**
     * No included layouts, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_renew_title, 1);
        sViewsWithIds.put(R.id.settings_tv_renew, 2);
        sViewsWithIds.put(R.id.settings_tv_renewtips, 3);
        sViewsWithIds.put(R.id.settings_et_renew, 4);
        sViewsWithIds.put(R.id.settings_bt_renew_sure, 5);
        sViewsWithIds.put(R.id.settings_bt_renew_cancel, 6);
        sViewsWithIds.put(R.id.settings_tv_renew_result, 7);
    }
    // views
    private final RelativeLayout mboundView0;

    public SettingsMainRenewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsMainRenewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; for example bindings[6] is the cancel button because
        // R.id.settings_bt_renew_cancel was mapped to 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding, and its own tag is cleared just before.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any nonzero value keeps hasPendingBindings
                // true until executeBindings resets it to 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only one accepted; any other id returns false and stores nothing.
        if (3 == variableId) {
            setAccountinfo((com.zaltatro.efile.data.account.AccountSuccessInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountinfo(com.zaltatro.efile.data.account.AccountSuccessInfo Accountinfo) {
        // No observer is registered, no dirty bit is set and no rebind is requested, so a new
        // account leaves the views unchanged.
        this.mAccountinfo = Accountinfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
