/*
 * Binds the account-settings layout to twenty views found by id and to four variables. mapBindings
 * walks the root into a 21-slot array, with the root at slot 0 and each mapped view at the slot
 * sViewsWithIds gives it. The private constructor then passes those views to the superclass in a
 * fixed order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock: invalidateAll raises bit 0 and asks for a rebind, and executeBindings lowers
 * every bit.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Nothing in this layout is bound to an expression: the four variables are only stored, and
 * executeBindings only clears the dirty flags.
 */
public class SettingsMainAccountBindingImpl extends SettingsMainAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 20 because slot
        // 0 is kept for the root, and each slot must match the index the private constructor reads
        // and casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_email_bt_config, 1);
        sViewsWithIds.put(R.id.account_email_line, 2);
        sViewsWithIds.put(R.id.account_email_name, 3);
        sViewsWithIds.put(R.id.account_email_tips, 4);
        sViewsWithIds.put(R.id.account_iv_email, 5);
        sViewsWithIds.put(R.id.bt_bindemail_regist, 6);
        sViewsWithIds.put(R.id.bt_bindemail_vercode, 7);
        sViewsWithIds.put(R.id.bt_mail_retrieve_sure, 8);
        sViewsWithIds.put(R.id.bt_mail_retrieve_vercode, 9);
        sViewsWithIds.put(R.id.et_bindemail_name, 10);
        sViewsWithIds.put(R.id.et_bindemail_pwd, 11);
        sViewsWithIds.put(R.id.et_bindemail_vercode, 12);
        sViewsWithIds.put(R.id.et_mail_retrieve_name, 13);
        sViewsWithIds.put(R.id.et_mail_retrieve_pwd, 14);
        sViewsWithIds.put(R.id.et_mail_retrieve_vercode, 15);
        sViewsWithIds.put(R.id.settings_account_email, 16);
        sViewsWithIds.put(R.id.settings_account_email_bind, 17);
        sViewsWithIds.put(R.id.settings_account_email_modify, 18);
        sViewsWithIds.put(R.id.settings_account_title, 19);
        sViewsWithIds.put(R.id.tv_bindemail_pwd, 20);
    }

    public SettingsMainAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the 20 ids above, so this count must grow with any id added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SettingsMainAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, then the views in the order
        // the superclass expects. A cast throws ClassCastException if the view at that id has
        // another type. The root from slot 0 goes in after the EditTexts, not first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[20]
            );
        // Clears this view's tag; setRootTag then stores this binding on the root view.
        this.registerParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: whatever bits were set become exactly 0x1, the only
                // flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings next clears the flags. The setters
            // never raise a flag, so setting a variable never makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The four variable ids map to the four setters. A value of the wrong type throws
        // ClassCastException at the cast, while null passes through.
        if (10 == variableId) {
            setCurrAccountTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setCurrAccountViewType((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setCurrEmailName((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setCurrEmailPwd((java.lang.String) variable);
        }
        else {
            // Any other id changes nothing and reports false, telling the caller this binding has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty flag and requests no rebind; the other three setters behave the same way.
     */
    @Override
    public void setCurrAccountTitle(@Nullable java.lang.String CurrAccountTitle) {
        // Nothing in the layout reads it: it is only stored.
        this.mCurrAccountTitle = CurrAccountTitle;
    }

    @Override
    public void setCurrAccountViewType(@Nullable java.lang.Integer CurrAccountViewType) {
        // Nothing in the layout reads it: it is only stored.
        this.mCurrAccountViewType = CurrAccountViewType;
    }

    @Override
    public void setCurrEmailName(@Nullable java.lang.String CurrEmailName) {
        // Nothing in the layout reads it: it is only stored.
        this.mCurrEmailName = CurrEmailName;
    }

    @Override
    public void setCurrEmailPwd(@Nullable java.lang.String CurrEmailPwd) {
        // Nothing in the layout reads it: it is only stored.
        this.mCurrEmailPwd = CurrEmailPwd;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields no observable is registered, so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but this initializer runs before the constructor body, whose
     * invalidateAll call narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
