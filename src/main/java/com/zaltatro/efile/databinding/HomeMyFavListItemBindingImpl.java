/*
 * Binds a favourite-list item to a Live by handing the image frame and the name text to two helper
 * methods. setMovie registers the item as observed field 0 and sets bit 0x1, and a whole-object
 * change notification sets the same bit. invalidateAll sets 0x2. executeBindings calls both
 * helpers whenever either bit is set, passing the item even when it is null.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.live.Live;

public class HomeMyFavListItemBindingImpl extends HomeMyFavListItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; all three views are located through their binding tags at slots
    // 0 to 2.
    sViewsWithIds = null;
  }

  /**
   * The RelativeLayout root has no field in the base class, so it is held here and its tag is
   * cleared in the constructor.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public HomeMyFavListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeMyFavListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.zaltatro.efile.view.FrameImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.itemBg.setTag(null);
    this.itemName.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 136 is accepted; other ids return false.
    if (136 == variableId) {
      setMovie((com.zaltatro.efile.data.live.Live) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMovie(@Nullable Live Movie) {
    updateRegistration(0, Movie);
    this.mMovie = Movie;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMovie((com.zaltatro.efile.data.live.Live) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMovie(Live Movie, int fieldId) {
    // Only the whole-object notification, field id 0, triggers a rebind; changes reported for any
    // other field return false.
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
    // The bits are copied and cleared under the lock, so a change made during binding is kept for
    // a later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.zaltatro.efile.data.live.Live movie = mMovie;

    // Both helpers always run together, because no per-field bit separates the image load from the
    // text update.
    if ((dirtyFlags & 0x3L) != 0) {
        com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindLoadMyMovieImage(this.itemBg, movie);
        com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindFavHisText(this.itemName, movie);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): movie
      flag 1 (0x2L): null
  flag mapping end*/

}
