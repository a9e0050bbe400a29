/*
 * Abstract binding for the living_main_loading layout. It keeps final references to four of the
 * layout's views and one bindable flow-rate string, and offers static inflate and bind factories.
 * Every factory that takes no component falls back to DataBindingUtil's default component. Each
 * call then ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.living_main_loading. A concrete subclass must implement setLoadingFlowRate and pass the
 * located views to the constructor in its parameter order.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class LivingMainLoadingBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setLoadingFlowRate. It is null until a value is set, and
   * getLoadingFlowRate returns it unchanged.
   */
  @Bindable
  protected String mLoadingFlowRate;

  @NonNull
  public final RelativeLayout RelativeLayoutLoginLoading;

  @NonNull
  public final TextView flowRate;

  @NonNull
  public final TextView tvBuffer;

  @NonNull
  public final TextView tvLoading;

  /**
   * The views arrive already located, and the subclass must supply them in exactly this parameter
   * order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected LivingMainLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayoutLoginLoading, TextView flowRate, TextView tvBuffer,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
    this.flowRate = flowRate;
    this.tvBuffer = tvBuffer;
    this.tvLoading = tvLoading;
  }

  /**
   * Abstract, so the concrete binding decides how a new value is stored and how it reaches the
   * views.
   */
  public abstract void setLoadingFlowRate(@Nullable String loadingFlowRate);

  @Nullable
  public String getLoadingFlowRate() {
    return mLoadingFlowRate;
  }

  @NonNull
  public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates living_main_loading and wraps it in its binding. When attachToRoot is false, root
    // only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<LivingMainLoadingBinding>inflateInternal(inflater, R.layout.living_main_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag, so the returned binding's root is not attached to any
    // view group.
    return ViewDataBinding.<LivingMainLoadingBinding>inflateInternal(inflater, R.layout.living_main_loading, null, false, component);
  }

  @NonNull
  public static LivingMainLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivingMainLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a living_main_loading layout, because the result is
    // cast to this binding type.
    return (LivingMainLoadingBinding) ViewDataBinding.bind(component, view, R.layout.living_main_loading);
  }
}
