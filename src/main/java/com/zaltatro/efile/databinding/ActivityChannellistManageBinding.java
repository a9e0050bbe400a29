/*
 * Abstract binding for activity_channellist_manage with no view fields and no variables. It serves
 * only to inflate or bind the layout and reach its root. Every inflate and bind overload funnels
 * into ViewDataBinding's inflateInternal or bind with this layout's id. The short forms supply
 * DataBindingUtil's default component.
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
 * Binding for activity_channellist_manage. Nothing outside the mapper uses it, so it holds only its
 * root.
 */
public abstract class ActivityChannellistManageBinding extends ViewDataBinding {
  /**
   * No views are passed; ActivityChannellistManageBindingImpl gives a local field count of 0.
   */
  protected ActivityChannellistManageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityChannellistManageBinding>inflateInternal(inflater, R.layout.activity_channellist_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, as the other short overloads do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached from any view tree.
    return ViewDataBinding.<ActivityChannellistManageBinding>inflateInternal(inflater, R.layout.activity_channellist_manage, null, false, component);
  }

  @NonNull
  public static ActivityChannellistManageBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannellistManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the mapper makes for this layout id; the view must come from
    // activity_channellist_manage.
    return (ActivityChannellistManageBinding)bind(component, view, R.layout.activity_channellist_manage);
  }
}
