/*
 * Shows a live-list category row with the category title and a one-based number followed by a dot.
 * setHomeCategorys does not register the Category as an observed field: the local field count is 0
 * and onFieldChange always returns false. A change inside the Category therefore appears only
 * after setHomeCategorys is called again or invalidateAll runs. executeBindings clears the dirty
 * bits under the lock before it reads the object and writes both text views.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeLivelistCategoryItemBindingImpl extends HomeLivelistCategoryItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views at slots 3 to 5 are found by id and receive no bound values, while slots 0 to 2 are
    // the root, number and name views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.program_img, 3);
    sViewsWithIds.put(R.id.program_info, 4);
    sViewsWithIds.put(R.id.program_fav, 5);
  }

  public HomeLivelistCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HomeLivelistCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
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
        // Bit 0x2 falls inside the 0x3 mask, so the first pass after construction writes both
        // texts.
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
    // Only variable id 67 is accepted; any other id returns false, telling the caller this layout
    // has no such variable.
    if (67 == variableId) {
      setHomeCategorys((com.zaltatro.efile.data.live.Category) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeCategorys(@Nullable Category HomeCategorys) {
    this.mHomeCategorys = HomeCategorys;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No local field is ever registered, so there is never a change to handle here.
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    String homeCategorysTitle = null;
    int homeCategorysIndexCategory = 0;
    String homeCategorysNumberText = null;

    com.zaltatro.efile.data.live.Category homeCategorys = mHomeCategorys;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null Category leaves the title null and the index 0, so the row shows no name and the
      // number "1.".
      if (homeCategorys != null) {
        // read homeCategorys.indexCategory
        homeCategorysIndexCategory = homeCategorys.getIndexCategory();
        // read homeCategorys.title
        homeCategorysTitle = homeCategorys.getTitle();
      }

      // the displayed number is one-based
      int homeCategorysNumber = homeCategorysIndexCategory + 1;

      // read (homeCategorys.indexCategory + 1) + "."
      homeCategorysNumberText = (java.lang.String.valueOf(homeCategorysNumber)) + (".");
    }
    // For example, indexCategory 4 becomes 5, which gives the number text "5.".
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.programName, homeCategorysTitle);
      TextViewBindingAdapter.setText(this.programNum, homeCategorysNumberText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): HomeCategorys
      flag 1 (0x2L): null
  flag mapping end*/

}
