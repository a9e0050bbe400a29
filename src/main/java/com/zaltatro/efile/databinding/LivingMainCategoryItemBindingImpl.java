/*
 * Renders one category row by writing a Categorys object's title and its one-based position into
 * two text views. setCategorys and the change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits under the instance lock and writes the
 * views. The constructor ends with invalidateAll so the first pass renders even before any
 * Categorys is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Categorys;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LivingMainCategoryItemBindingImpl extends LivingMainCategoryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to array slots 3 to 5, after the
     * three tagged, bound views in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.program_img, 3);
        sViewsWithIds.put(R.id.program_info, 4);
        sViewsWithIds.put(R.id.program_fav, 5);
    }

    public LivingMainCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LivingMainCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, for the Categorys object, and casts each mapped
        // array slot to the typed view field the base class stores.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, because this is the rebind-everything bit and
                // executeBindings treats it like a Categorys change through its 0x3 mask.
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
        // Accepts only variable id 8; any other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setCategorys((Categorys) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategorys(Categorys Categorys) {
        // Moves the slot-0 observer onto the new object, so onFieldChange reports only changes
        // from the Categorys being shown.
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
                return onChangeCategorys((Categorys) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the row dirty and returns true only for field id 0; changes reported under any other
     * field id return false and refresh nothing.
     */
    private boolean onChangeCategorys(Categorys Categorys, int fieldId) {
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
            // Takes the snapshot and clears the bits under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Categorys categorys = mCategorys;
        String categorysTitle = null;
        String categoryIndexText;
        if ((dirtyFlags & 0x3L) != 0) {
            int indexCategory;
            if (categorys != null) {
                indexCategory = categorys.getIndexCategory();
                categorysTitle = categorys.getTitle();
            } else {
                // A null Categorys still renders: index 0 gives "1." and the title view gets null
                // text.
                indexCategory = 0;
            }
            // displayed numbering starts at 1
            categoryIndexText = String.valueOf(indexCategory + 1) + ".";
        } else {
            categoryIndexText = null;
        }
        // Writes the views only when bit 0x1 or 0x2 was set; for example, a Categorys at index 2
        // shows "3." next to its title.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.programName, categorysTitle);
            TextViewBindingAdapter.setText(this.programNum, categoryIndexText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categorys
        flag 1 (0x2L): null
    flag mapping end*/
}
