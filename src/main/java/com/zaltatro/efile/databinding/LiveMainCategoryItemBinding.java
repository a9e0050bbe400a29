/*
 * Holds the views of one category row from the live_main_category_item layout and the Category it
 * displays. It also creates the binding by inflating that layout or attaching to a view inflated
 * elsewhere. The public inflate and bind methods supply DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.live_main_category_item to
 * ViewDataBinding. Storing the Category and refreshing the row is left to a subclass through
 * setOkListCategory; getOkListCategory returns whatever was last stored.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

public abstract class LiveMainCategoryItemBinding extends ViewDataBinding {
  public final ImageView programFav;

  public final ImageView programImg;

  public final TextView programInfo;

  public final TextView programName;

  public final TextView programNum;

  public final LinearLayout programParent;

  /**
   * Read by the subclass when it fills the row and returned unchanged by the getter; null until a
   * subclass assigns it.
   */
  protected Category mOkListCategory;

  /**
   * Six view references arrive in this fixed order, and the subclass decides which bindings slot
   * feeds each; _localFieldCount tells ViewDataBinding how many observed objects the subclass may
   * register.
   */
  protected LiveMainCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView programFav, ImageView programImg, TextView programInfo, TextView programName,
      TextView programNum, LinearLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programFav = programFav;
    this.programImg = programImg;
    this.programInfo = programInfo;
    this.programName = programName;
    this.programNum = programNum;
    this.programParent = programParent;
  }

  public abstract void setOkListCategory(Category okListCategory);

  public Category getOkListCategory() {
    return mOkListCategory;
  }

  public static LiveMainCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LiveMainCategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LiveMainCategoryItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveMainCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LiveMainCategoryItemBinding>inflateInternal(inflater, R.layout.live_main_category_item, root, attachToRoot, component);
  }

  @Deprecated
  public static LiveMainCategoryItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller must attach the returned root view and no container
    // layout parameters are applied.
    return ViewDataBinding.<LiveMainCategoryItemBinding>inflateInternal(inflater, R.layout.live_main_category_item, null, false, component);
  }

  @Deprecated
  public static LiveMainCategoryItemBinding bind(View view, Object component) {
    // Binds to a view inflated elsewhere; the cast succeeds only if the binding found for this
    // layout is a LiveMainCategoryItemBinding.
    return (LiveMainCategoryItemBinding)bind(component, view, R.layout.live_main_category_item);
  }
}
