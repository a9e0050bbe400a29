/*
 * Declares the typed binding for the living_main_epgdate_item layout. It exposes the row's parent
 * RelativeLayout and its two TextViews as final fields, and holds the EpgDate shown in the row.
 * Its static inflate and bind factories all call ViewDataBinding.inflateInternal or bind with
 * R.layout.living_main_epgdate_item and cast the result to this type. The runtime subclass for
 * that layout locates the views and writes the date into them.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgDate;

public abstract class LivingMainEpgdateItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout epgdateParent;

  @NonNull
  public final TextView tvEpgWeek;

  @NonNull
  public final TextView tvEpgdate;

  /**
   * Holds the last value given to setEpgDateList. Subclasses write it and the getter only reads
   * it, so it is null until a date is set.
   */
  protected EpgDate mEpgDateList;

  /**
   * The views arrive already located. _localFieldCount tells the base class how many observable
   * slots to reserve for this binding.
   */
  protected LivingMainEpgdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout epgdateParent, TextView tvEpgWeek, TextView tvEpgdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgdateParent = epgdateParent;
    this.tvEpgWeek = tvEpgWeek;
    this.tvEpgdate = tvEpgdate;
  }

  public abstract void setEpgDateList(@Nullable EpgDate epgDateList);

  @Nullable
  public EpgDate getEpgDateList() {
    return mEpgDateList;
  }

  @NonNull
  public static LivingMainEpgdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then reaches the deprecated overload with a null parent and
    // attachToRoot false, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingMainEpgdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainEpgdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the layout id passed here selects this layout's binding class.
    return (LivingMainEpgdateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.living_main_epgdate_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivingMainEpgdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LivingMainEpgdateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.living_main_epgdate_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LivingMainEpgdateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainEpgdateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivingMainEpgdateItemBinding)bind(component, view, R.layout.living_main_epgdate_item);
  }
}
