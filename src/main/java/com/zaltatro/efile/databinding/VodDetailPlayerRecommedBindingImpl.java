/*
 * Maps the inflated player recommendation layout into a three-slot array. Slots 2 and 1 go to the
 * parent as the RecyclerView and TextView, and slot 0 is kept as the root RelativeLayout. The
 * adapter variable is stored without touching any view, so executeBindings has no views to update
 * and only clears the dirty flags.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.vod.VodDetailRecommendAdapter;

public class VodDetailPlayerRecommedBindingImpl extends VodDetailPlayerRecommedBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0, the root, is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_player_recommends, 1);
    sViewsWithIds.put(R.id.rv_player_recommends, 2);
  }
  // views
  private final RelativeLayout mboundView0;

  public VodDetailPlayerRecommedBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VodDetailPlayerRecommedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no observable object is registered for change callbacks, which is
    // why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the pending flag to 0x2 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings resets the flags to 0.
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
    // Only variable id 158 is accepted. Any other id leaves the binding unchanged and returns
    // false.
    if (158 == variableId) {
      setRecommedAdapter((com.zaltatro.efile.adapter.vod.VodDetailRecommendAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRecommedAdapter(VodDetailRecommendAdapter RecommedAdapter) {
    this.mRecommedAdapter = RecommedAdapter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
