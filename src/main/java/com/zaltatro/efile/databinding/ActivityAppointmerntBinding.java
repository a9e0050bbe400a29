/*
 * Abstract binding for the activity_appointmernt layout that exposes its two buttons and its text
 * view as non-null fields. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. Through the data binding mapper, that call builds
 * the concrete subclass. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binding for activity_appointmernt, the reminder screen of a subscribed EPG programme: its
 * message and its cancel and OK buttons.
 */
public abstract class ActivityAppointmerntBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final TextView tvTips;

  /**
   * The views arrive already found by the subclass. _localFieldCount is how many observable
   * variables the subclass tracks; ActivityAppointmerntBindingImpl passes 0.
   */
  protected ActivityAppointmerntBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel,
      Button btOk,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged: true adds the inflated view to root, false only
    // uses root for layout params.
    return ViewDataBinding.<ActivityAppointmerntBinding>inflateInternal(inflater, R.layout.activity_appointmernt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmerntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ActivityAppointmerntBinding>inflateInternal(inflater, R.layout.activity_appointmernt, null, false, component);
  }

  @NonNull
  public static ActivityAppointmerntBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmerntBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_appointmernt for the binding made for it to be this type.
    return (ActivityAppointmerntBinding)bind(component, view, R.layout.activity_appointmernt);
  }
}
