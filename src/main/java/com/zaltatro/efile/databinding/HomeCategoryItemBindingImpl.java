/*
 * Keeps a category row's name and number text in step with a bound Categorys object. setCategorys
 * stores the object, registers it as observed local field 0, sets dirty bit 0x1 and requests a
 * rebind. onFieldChange sets the same bit when that object reports a whole-object change.
 * executeBindings then takes and clears the bits under the lock and writes the title and index
 * into the two text views. The constructor calls invalidateAll, so the first pass binds even
 * before any Categorys is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeCategoryItemBindingImpl extends HomeCategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views at slots 3 to 5 are found by id and receive no bound values, while slots 0 to 2
        // hold the root, number and name views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_img, 3);
        sViewsWithIds.put(R.id.program_info, 4);
        sViewsWithIds.put(R.id.program_fav, 5);
    }

    public HomeCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them; 0x2 alone still falls inside
                // the 0x3 mask, so every guarded write in executeBindings runs.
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
        if (8 == variableId) {
            setCategorys((com.zaltatro.efile.data.productJsonData.Categorys) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategorys(@Nullable com.zaltatro.efile.data.productJsonData.Categorys Categorys) {
        // Registering the object as local field 0 is what routes its change notifications into
        // onFieldChange.
        updateRegistration(0, Categorys);
        this.mCategorys = Categorys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategorys((com.zaltatro.efile.data.productJsonData.Categorys) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategorys(com.zaltatro.efile.data.productJsonData.Categorys Categorys, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during binding sets
            // fresh bits, and a later pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.productJsonData.Categorys categorys = mCategorys;
        java.lang.String categorysTitle = null;
        int categorysIndexCategory = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null Categorys the title stays null and the index stays 0, so the row
                // shows an empty name and "0".
                if (categorys != null) {
                    // read categorys.title
                    categorysTitle = categorys.getTitle();
                    // read categorys.indexCategory
                    categorysIndexCategory = categorys.getIndexCategory();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.programName, categorysTitle);
            // The index is shown as it is, with no one added and no trailing dot: index 3 shows
            // "3".
            this.programNum.setText(String.valueOf(categorysIndexCategory));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categorys
        flag 1 (0x2L): null
    flag mapping end*/
}
