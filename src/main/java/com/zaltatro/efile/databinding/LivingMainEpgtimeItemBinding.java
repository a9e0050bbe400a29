/*
 * Declares the typed binding for the living_main_epgtime_item layout. It exposes two ImageViews,
 * the parent LinearLayout and two TextViews as final fields, and holds the EpgProgram shown in the
 * row. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.living_main_epgtime_item and casts the result to this type. The runtime subclass keeps
 * the views in step with the program.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;

public abstract class LivingMainEpgtimeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView epgtimeIcon;

  @NonNull
  public final ImageView epgtimeIconEarlier;

  @NonNull
  public final LinearLayout epgtimeParent;

  @NonNull
  public final TextView epgtimeTime;

  @NonNull
  public final TextView epgtimeTitle;

  /**
   * Holds the last value given to setEpgTimeList. Subclasses write it and the getter only reads
   * it, so it is null until a program is set.
   */
  protected EpgProgram mEpgTimeList;

  /**
   * Views are received in alphabetical field order, not layout order; a subclass must pass them in
   * exactly this sequence.
   */
  protected LivingMainEpgtimeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView epgtimeIcon, ImageView epgtimeIconEarlier,
      LinearLayout epgtimeParent, TextView epgtimeTime, TextView epgtimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgtimeIcon = epgtimeIcon;
    this.epgtimeIconEarlier = epgtimeIconEarlier;
    this.epgtimeParent = epgtimeParent;
    this.epgtimeTime = epgtimeTime;
    this.epgtimeTitle = epgtimeTitle;
  }

  /**
   * Abstract, so the subclass decides how the program reaches the views.
   */
  public abstract void setEpgTimeList(@Nullable EpgProgram epgTimeList);

  @Nullable
  public EpgProgram getEpgTimeList() {
    return mEpgTimeList;
  }

  @NonNull
  public static LivingMainEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the deprecated overload with the default component, a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingMainEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects this layout's binding class, which is what makes the cast
    // hold.
    return (LivingMainEpgtimeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.living_main_epgtime_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivingMainEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LivingMainEpgtimeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.living_main_epgtime_item, null, false, component);
  }

  public static LivingMainEpgtimeItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainEpgtimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivingMainEpgtimeItemBinding)bind(component, view, R.layout.living_main_epgtime_item);
  }
}
