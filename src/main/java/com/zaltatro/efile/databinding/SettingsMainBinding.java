/*
 * Typed entry points to the settings_main layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.settings_main, and the binding component
 * defaults to DataBindingUtil.getDefaultComponent. The data binding library picks the concrete
 * subclass, so callers receive a SettingsMainBinding whose root is the inflated view.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding for settings_main. Nothing outside the mapper uses it, so it holds only its root.
 */
public abstract class SettingsMainBinding extends ViewDataBinding {
  /**
   * Holds no view fields: subclasses pass only the root and their count of observed fields.
   */
  protected SettingsMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsMainBinding>inflateInternal(inflater, R.layout.settings_main, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the view comes back detached, and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<SettingsMainBinding>inflateInternal(inflater, R.layout.settings_main, null, false, component);
  }

  @NonNull
  public static SettingsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a settings_main layout; the result is cast to this type.
    return (SettingsMainBinding)bind(component, view, R.layout.settings_main);
  }
}
