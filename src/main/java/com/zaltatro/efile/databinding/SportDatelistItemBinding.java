/*
 * Declares the binding for one row of the sport_datelist_item layout: a title text view and a
 * single String variable named date. getDate returns the last value passed to setDate, whose
 * implementation also schedules the rebind that writes the value into tvTitle. The inflate and
 * bind overloads all reach ViewDataBinding with R.layout.sport_datelist_item, and the shorter ones
 * use the default component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class SportDatelistItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

  /**
   * Null is allowed; the implementation passes the value unchanged to SportActivity.setSportDate.
   */
  protected String mDate;

  /**
   * The implementation passes 0 here, since it observes nothing.
   */
  protected SportDatelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static SportDatelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportDatelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    return (SportDatelistItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_datelist_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SportDatelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportDatelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached and with no parent, so the caller has to attach the row's root view.
    return (SportDatelistItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_datelist_item, null, false, bindingComponent);
  }

  @NonNull
  public static SportDatelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportDatelistItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view of sport_datelist_item instead of inflating a new one.
    return (SportDatelistItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.sport_datelist_item);
  }
}
