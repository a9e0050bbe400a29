/*
 * Base type for the tip layout's binding: it holds four view fields (two buttons, a title and a
 * content text) and offers static factories that inflate or bind R.layout.activity_tip. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one. Those call inflateInternal or bind with the layout id.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;

public abstract class ActivityTipBinding extends ViewDataBinding {
  public final Button btCancel;

  public final Button btOk;

  public final TextView tvContont;

  public final TextView tvTitle;

  /**
   * The fields are final and set once here from the views that the subclass looks up;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, Button btOk, TextView tvContont, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.tvContont = tvContont;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component from DataBindingUtil.getDefaultComponent().
   */
  public static ActivityTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters for the inflated view, and attachToRoot decides whether
   * the view is also added to root.
   */
  public static ActivityTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTipBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityTipBinding>inflateInternal(inflater, R.layout.activity_tip, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTipBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attaching, so the returned root gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityTipBinding>inflateInternal(inflater, R.layout.activity_tip, null, false, component);
  }

  public static ActivityTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTipBinding bind(View view, Object component) {
    // Binds an already inflated activity_tip view; the cast assumes that the view came from that
    // layout.
    return (ActivityTipBinding)bind(component, view, R.layout.activity_tip);
  }
}
