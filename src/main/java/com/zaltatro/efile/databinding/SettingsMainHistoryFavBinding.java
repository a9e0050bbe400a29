/*
 * Exposes the four views of settings_main_history_fav that code reaches directly: three buttons
 * and a FrameLayout. The subclass finds them in the inflated tree and hands them to the protected
 * constructor, which keeps them in final fields for the binding's whole life. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.settings_main_history_fav, taking the default component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding for settings_main_history_fav: the history, favourite and my-list buttons and the
 * container their fragments go in (SettingsHistoryFavActivity finds them by id).
 */
public abstract class SettingsMainHistoryFavBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPhfFavorite;

  @NonNull
  public final Button btnPhfHistory;

  @NonNull
  public final Button btnPhfMyList;

  /**
   * Final and non-null: set once in the constructor from the mapped views.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Stores the views as given, with no null check. The argument order must match the order the
   * subclass passes them.
   */
  protected SettingsMainHistoryFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPhfFavorite,
      Button btnPhfHistory,
      Button btnPhfMyList,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhfFavorite = btnPhfFavorite;
    this.btnPhfHistory = btnPhfHistory;
    this.btnPhfMyList = btnPhfMyList;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static SettingsMainHistoryFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainHistoryFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsMainHistoryFavBinding>inflateInternal(inflater, R.layout.settings_main_history_fav, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMainHistoryFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainHistoryFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller gets the detached root and must add it to a hierarchy.
    return ViewDataBinding.<SettingsMainHistoryFavBinding>inflateInternal(inflater, R.layout.settings_main_history_fav, null, false, component);
  }

  @NonNull
  public static SettingsMainHistoryFavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainHistoryFavBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a settings_main_history_fav layout; the result is cast to this
    // type.
    return (SettingsMainHistoryFavBinding)bind(component, view, R.layout.settings_main_history_fav);
  }
}
