/*
 * Abstract binding for the second guide screen layout. It exposes the start button and the image
 * as final fields and has no bindable variables. All of its inflate and bind overloads reach the
 * library's inflateInternal or bind with the guid_view2 layout, and they use the default binding
 * component when none is passed.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GuidView2Binding extends ViewDataBinding {
  @NonNull
  public final Button startBtn;

  @NonNull
  public final ImageView welIv2;

  protected GuidView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button startBtn, ImageView welIv2) {
    // The base constructor must run before the two view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.startBtn = startBtn;
    this.welIv2 = welIv2;
  }

  @NonNull
  public static GuidView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller adds it to a
    // hierarchy.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidView2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (GuidView2Binding)androidx.databinding.ViewDataBinding.<GuidView2Binding>inflateInternal(inflater, com.zaltatro.efile.R.layout.guid_view2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static GuidView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Behaves like the other deprecated overload with a null parent and attach set to false.
    return (GuidView2Binding)androidx.databinding.ViewDataBinding.<GuidView2Binding>inflateInternal(inflater, com.zaltatro.efile.R.layout.guid_view2, null, false, bindingComponent);
  }

  public static GuidView2Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidView2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view coming from guid_view2.
    return (GuidView2Binding)bind(bindingComponent, view, com.zaltatro.efile.R.layout.guid_view2);
  }
}
