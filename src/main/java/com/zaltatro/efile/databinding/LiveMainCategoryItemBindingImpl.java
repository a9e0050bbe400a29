/*
 * Fills one category row: the Category's title goes into programName, and its indexCategory plus
 * one, followed by a dot, goes into programNum. setOkListCategory marks dirty bit 0x1 and
 * invalidateAll marks bit 0x2; each asks for a rebind. executeBindings then takes and clears the
 * bits and writes both texts. The Category itself is not observed, so changes inside it appear
 * only after the setter or invalidateAll runs again.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveMainCategoryItemBindingImpl extends LiveMainCategoryItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found by id to their slot in the bindings array; these three receive no bound
     * value.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltatro.efile.R.id.program_img, 3);
        sViewsWithIds.put(com.zaltatro.efile.R.id.program_info, 4);
        sViewsWithIds.put(com.zaltatro.efile.R.id.program_fav, 5);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2 before any
     * binding pass.
     */
    private long mDirtyFlags = -1;

public LiveMainCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots, because the private constructor reads indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
}
private LiveMainCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 means nothing is registered for observation, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Only the views that receive bound values have their tags cleared; the three id-only views
    // are left alone.
    this.programName.setTag(null);
    this.programNum.setTag(null);
    this.programParent.setTag(null);
    setRootTag(root);
    // Ensures the first pass writes both texts even before any Category is set.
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
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 147 is also the id setOkListCategory reports through notifyPropertyChanged; any other id
    // returns false so the caller knows the variable was not taken.
    if (147 == variableId) {
        setOkListCategory((com.zaltatro.efile.data.live.Category) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setOkListCategory(com.zaltatro.efile.data.live.Category OkListCategory) {
    this.mOkListCategory = OkListCategory;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
}

@Override
protected void executeBindings() {
    // Copying and clearing the flags under the lock means a setter running during this pass sets
    // fresh bits and schedules another pass instead of being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String okListCategoryTitle = null;
    com.zaltatro.efile.data.live.Category okListCategory = mOkListCategory;
    int okListCategoryIndexCategory = 0;
    java.lang.String okListCategoryIndexText = null;

    // Mask 0x3 covers both bit 0x1 (new Category) and bit 0x2 (invalidateAll), so either one
    // rebuilds both texts.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null Category the title stays null and the index stays 0, so programNum shows
        // "1."; an indexCategory of 4 gives "5.".
        if (okListCategory != null) {
            // read okListCategory.title
            okListCategoryTitle = okListCategory.getTitle();
            // read okListCategory.indexCategory
            okListCategoryIndexCategory = okListCategory.getIndexCategory();
        }


        // read (String.valueOf(okListCategory.indexCategory+1) + ".")
        okListCategoryIndexText = (java.lang.String.valueOf((okListCategoryIndexCategory+1)) + ".");
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.programName, okListCategoryTitle);
        TextViewBindingAdapter.setText(this.programNum, okListCategoryIndexText);
    }
}
/* flag mapping
    flag 0 (0x1L): okListCategory
    flag 1 (0x2L): null
flag mapping end*/
//end
}
