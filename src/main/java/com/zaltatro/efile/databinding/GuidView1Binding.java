/*
 * Abstract binding for the first guide screen layout. It exposes the next-step button, the image
 * and the root relative layout as final fields and has no bindable variables. The inflate and bind
 * overloads resolve to the library's inflateInternal or bind with the guid_view1 layout, falling
 * back to the default binding component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GuidView1Binding extends ViewDataBinding {
  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final ImageView welIv1;

  /**
   * The root layout itself, held publicly here rather than privately in the subclass.
   */
  @NonNull
  public final RelativeLayout welRl1;

  protected GuidView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextStepBtn, ImageView welIv1, RelativeLayout welRl1) {
    // Base state is set up before the three view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextStepBtn = nextStepBtn;
    this.welIv1 = welIv1;
    this.welRl1 = welRl1;
  }

  @NonNull
  public static GuidView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidView1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidView1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated layout is added to root at once.
    return (GuidView1Binding)androidx.databinding.ViewDataBinding.<GuidView1Binding>inflateInternal(inflater, com.zaltatro.efile.R.layout.guid_view1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static GuidView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (GuidView1Binding)androidx.databinding.ViewDataBinding.<GuidView1Binding>inflateInternal(inflater, com.zaltatro.efile.R.layout.guid_view1, null, false, bindingComponent);
  }

  public static GuidView1Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidView1Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts whatever the library binds for guid_view1, so the view must belong to that layout.
    return (GuidView1Binding)bind(bindingComponent, view, com.zaltatro.efile.R.layout.guid_view1);
  }
}
