/*
 * Abstract binding for a home category list item. It holds final references to a favourite image,
 * a program image, three text views and the parent linear layout, plus one bindable Categorys
 * value. The constructor only stores the views handed in, and setCategorys is left to the concrete
 * class. The inflate and bind overloads all resolve to the library's inflateInternal or bind with
 * the home_category_item layout, filling in the default binding component when none is given.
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
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.productJsonData.Categorys;

public abstract class HomeCategoryItemBinding extends ViewDataBinding {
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
   * Holds the last value given to setCategorys; it is null until one is set, and the getter
   * returns it as is.
   */
  @Bindable
  protected Categorys mCategorys;

  protected HomeCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Implementations decide whether storing a new value also schedules a rebind.
   */
  public abstract void setCategorys(@Nullable Categorys Categorys);

  @Nullable
  public Categorys getCategorys() {
    return mCategorys;
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets its layout params apply, while attachToRoot controls whether the row
    // is added at once.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Resolves the layout through the library, which returns the concrete binding for this layout
    // id.
    return (HomeCategoryItemBinding)androidx.databinding.ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, com.zaltatro.efile.R.layout.home_category_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomeCategoryItemBinding)androidx.databinding.ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, com.zaltatro.efile.R.layout.home_category_item, null, false, bindingComponent);
  }

  public static HomeCategoryItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from home_category_item.
    return (HomeCategoryItemBinding)bind(bindingComponent, view, com.zaltatro.efile.R.layout.home_category_item);
  }
}
