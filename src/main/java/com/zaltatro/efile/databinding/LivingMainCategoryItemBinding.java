/*
 * Gives typed access to the six views of one living_main_category_item layout and holds the single
 * Categorys value shown in it. The value is written through an abstract setter and read back with
 * getCategorys. The static inflate and bind methods create the binding for that layout through
 * ViewDataBinding, always naming the living_main_category_item id.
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
import com.zaltatro.efile.data.productJsonData.Categorys;

public abstract class LivingMainCategoryItemBinding extends ViewDataBinding {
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
   * Stays null until setCategorys runs; getCategorys returns it unchanged.
   */
  @Bindable
  protected Categorys mCategorys;

  /**
   * The two ImageView arguments, the three TextView arguments and the LinearLayout are stored
   * exactly as passed, after _localFieldCount has gone to ViewDataBinding.
   */
  protected LivingMainCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView programFav, ImageView programImg, TextView programInfo,
      TextView programName, TextView programNum, LinearLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programFav = programFav;
    this.programImg = programImg;
    this.programInfo = programInfo;
    this.programName = programName;
    this.programNum = programNum;
    this.programParent = programParent;
  }

  /**
   * Because this setter is abstract, whether and when the views refresh for a new value is decided
   * by the concrete subclass.
   */
  public abstract void setCategorys(@Nullable Categorys categorys);

  @Nullable
  public Categorys getCategorys() {
    return mCategorys;
  }

  /**
   * The one-argument form inflates with no parent, so the item view gets no container layout
   * parameters and is not attached.
   */
  @NonNull
  public static LivingMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the living_main_category_item layout id.
    return ViewDataBinding.<LivingMainCategoryItemBinding>inflateInternal(inflater, R.layout.living_main_category_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivingMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivingMainCategoryItemBinding>inflateInternal(inflater, R.layout.living_main_category_item, null, false, component);
  }

  public static LivingMainCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to the item binding type.
    return (LivingMainCategoryItemBinding)bind(component, view, R.layout.living_main_category_item);
  }
}
