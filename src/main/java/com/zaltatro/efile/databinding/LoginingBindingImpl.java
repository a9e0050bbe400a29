/*
 * Concrete binding for the logining layout. It puts the root RelativeLayout in slot 0 and finds
 * every other view through an id table. It writes nothing to its views. setIsShowCodeView only
 * stores the value, and executeBindings only clears the dirty flags that invalidateAll sets in the
 * constructor.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class LoginingBindingImpl extends LoginingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 11. With the root in slot 0, this table fills every slot of
        // the twelve-slot array passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_active, 1);
        sViewsWithIds.put(R.id.bt_qr, 2);
        sViewsWithIds.put(R.id.action_code_rela, 3);
        sViewsWithIds.put(R.id.action_img, 4);
        sViewsWithIds.put(R.id.actionview, 5);
        sViewsWithIds.put(R.id.activeCode_eidt, 6);
        sViewsWithIds.put(R.id.re_btn, 7);
        sViewsWithIds.put(R.id.btn_activate, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.sn_text, 10);
        sViewsWithIds.put(R.id.version_text, 11);
    }

    public LoginingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. Slot 0, the root,
        // becomes registerParent.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.registerParent.setTag(null);
        // setRootTag records this binding on the root view, after the root's plain tag has been
        // cleared.
        setRootTag(root);
        // Leaves the flags at 0x2, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 91 is recognised. The value is cast to Boolean, so a non-null argument of
        // another type throws ClassCastException, while null is stored as is.
        if (91 == variableId) {
            setIsShowCodeView((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowCodeView(@Nullable java.lang.Boolean IsShowCodeView) {
        // Stores the value only. No dirty bit, property notification or rebind request follows, so
        // this call leaves the views as they were.
        this.mIsShowCodeView = IsShowCodeView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields, so no field change ever reaches here and the
        // answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. With nothing to evaluate, a rebind leaves every view unchanged
        // and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
