/*
 * Binds a Program to a recommendation item. Setting the program registers it for change callbacks,
 * marks bit 0x1 dirty and requests a rebind. executeBindings then loads the program's icon URL
 * into itemBg and its name into itemName. Bit 0x2 marks a full invalidation, and either bit inside
 * mask 0x3 triggers the update. Changes reported by the program itself arrive through
 * onFieldChange in slot 0 and set the same bit.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.data.productJsonData.Program;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VodDetailRecommedItemBindingImpl extends VodDetailRecommedItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the lock, favourite and rating views are found by id. Slots 0, 1 and 2 (layout,
    // background, name) are not listed here, so mapBindings locates them another way, and the
    // constructor then clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_bg_lock, 3);
    sViewsWithIds.put(R.id.item_bg_fav, 4);
    sViewsWithIds.put(R.id.item_rating, 5);
  }

  public VodDetailRecommedItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VodDetailRecommedItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, index 0, which updateRegistration uses for the program.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.LinearLayout) bindings[0]
      );
    this.itemBg.setTag(null);
    this.itemName.setTag(null);
    this.layoutItemRecommend.setTag(null);
    setRootTag(root);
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
    if (183 == variableId) {
      setVodRecommedItemProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVodRecommedItemProgram(Program VodRecommedItemProgram) {
    // Registers the new program in slot 0 before storing it, so change notifications from that
    // program reach onFieldChange. A new program replaces whichever one was watched before.
    updateRegistration(0, VodRecommedItemProgram);
    this.mVodRecommedItemProgram = VodRecommedItemProgram;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(183);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVodRecommedItemProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVodRecommedItemProgram(Program VodRecommedItemProgram, int fieldId) {
    // fieldId 0 is the catch-all notification for the whole object. A change to any other single
    // property returns false and sets no dirty bit.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vodRecommedItemProgramIconUrl = null;
    java.lang.String vodRecommedItemProgramProgramName = null;
    com.zaltatro.efile.data.productJsonData.Program vodRecommedItemProgram = mVodRecommedItemProgram;

    // Example: after setVodRecommedItemProgram the flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // both values are read. With a null program the two strings stay null, and null is passed to
    // loadImage and setText.
    if ((dirtyFlags & 0x3L) != 0) {
        if (vodRecommedItemProgram != null) {
            // read vodRecommedItemProgram.getIconUrl()
            vodRecommedItemProgramIconUrl = vodRecommedItemProgram.getIconUrl();
            // read vodRecommedItemProgram.getProgramName()
            vodRecommedItemProgramProgramName = vodRecommedItemProgram.getProgramName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        MyDateBindingMethodUtil.loadImage(this.itemBg, vodRecommedItemProgramIconUrl);
        TextViewBindingAdapter.setText(this.itemName, vodRecommedItemProgramProgramName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
