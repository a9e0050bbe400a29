/*
 * Typed entry points to the settings_main_renew2 layout. Each inflate and bind overload resolves
 * to ViewDataBinding.inflateInternal or bind with R.layout.settings_main_renew2, and
 * DataBindingUtil.getDefaultComponent fills in a missing component. The library supplies the
 * concrete subclass that is returned.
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
 * Binding for settings_main_renew2. Nothing outside the mapper uses it, so it holds only its root.
 */
public abstract class SettingsMainRenew2Binding extends ViewDataBinding {
  /**
   * No views to store: only the root and the observed-field count go to the superclass.
   */
  protected SettingsMainRenew2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SettingsMainRenew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainRenew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsMainRenew2Binding>inflateInternal(inflater, R.layout.settings_main_renew2, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMainRenew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainRenew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the returned root is detached and must be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<SettingsMainRenew2Binding>inflateInternal(inflater, R.layout.settings_main_renew2, null, false, component);
  }

  @NonNull
  public static SettingsMainRenew2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainRenew2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a settings_main_renew2 layout; the result is cast to this type.
    return (SettingsMainRenew2Binding)bind(component, view, R.layout.settings_main_renew2);
  }
}
