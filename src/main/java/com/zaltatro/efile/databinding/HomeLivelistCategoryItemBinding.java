/*
 * Gives callers typed access to the six views of the live-list category row layout and to the
 * Category it displays. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with home_livelist_category_item, and the shorter overloads fill in the
 * default binding component. The concrete subclass supplies setHomeCategorys and the view updates.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;

public abstract class HomeLivelistCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView programFav;

  @NonNull
  public final ImageView programImg;

  @NonNull
  public final TextView programInfo;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView programNum;

  @NonNull
  public final LinearLayout programParent;

  /**
   * Only setHomeCategorys assigns this; getHomeCategorys returns null until then.
   */
  @Bindable
  protected Category mHomeCategorys;

  /**
   * _localFieldCount tells the base class how many observed objects this binding may register; the
   * views arrive already cast from the mapped bindings array.
   */
  protected HomeLivelistCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setHomeCategorys(@Nullable Category homeCategorys);

  @Nullable
  public Category getHomeCategorys() {
    return mHomeCategorys;
  }

  @NonNull
  public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and the caller
    // attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, true adds the inflated tree to root, while false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeLivelistCategoryItemBinding>inflateInternal(inflater, R.layout.home_livelist_category_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HomeLivelistCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeLivelistCategoryItemBinding>inflateInternal(inflater, R.layout.home_livelist_category_item, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an already inflated home_livelist_category_item layout.
   */
  public static HomeLivelistCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLivelistCategoryItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeLivelistCategoryItemBinding)bind(bindingComponent, view, R.layout.home_livelist_category_item);
  }
}
