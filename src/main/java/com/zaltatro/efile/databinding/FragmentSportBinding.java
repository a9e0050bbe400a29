/*
 * Abstract binding for the sport fragment layout. It holds final references to two menu items, the
 * left menu container, a list view, a menu info text and a progress bar, plus one bindable loading
 * flag. The constructor only stores the views it is handed, and subclasses decide how the flag
 * reaches the views. All of the static inflate and bind overloads lead to the library's
 * inflateInternal or bind with the fragment_sport layout, and they use the default binding
 * component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.view.RelativeLayout2;

public abstract class FragmentSportBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout2 itemAll;

  @NonNull
  public final RelativeLayout2 itemCalendar;

  @NonNull
  public final RelativeLayout leftMenu;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView menuInfo;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Holds the last value passed to setIsshowloading; it may be null, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mIsshowloading;

  protected FragmentSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout2 itemAll, RelativeLayout2 itemCalendar, RelativeLayout leftMenu,
      ListView listview, TextView menuInfo, ProgressBar pbLoading) {
    // The superclass receives the root and the local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAll = itemAll;
    this.itemCalendar = itemCalendar;
    this.leftMenu = leftMenu;
    this.listview = listview;
    this.menuInfo = menuInfo;
    this.pbLoading = pbLoading;
  }

  /**
   * Implementations must store the value and request a rebind for the view to follow it.
   */
  public abstract void setIsshowloading(@Nullable Boolean Isshowloading);

  @Nullable
  public Boolean getIsshowloading() {
    return mIsshowloading;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentSportBinding)androidx.databinding.ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, com.zaltatro.efile.R.layout.fragment_sport, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated detached, so the caller must add it to a parent itself.
    return (FragmentSportBinding)androidx.databinding.ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, com.zaltatro.efile.R.layout.fragment_sport, null, false, bindingComponent);
  }

  public static FragmentSportBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from the fragment_sport layout, because the cast expects the binding the
    // library returns for that layout id.
    return (FragmentSportBinding)bind(bindingComponent, view, com.zaltatro.efile.R.layout.fragment_sport);
  }
}
