/*
 * Declares the view fields for the R.layout.mysm_dialog_jointv layout and the static calls that
 * inflate it or attach to an existing view. The nine fields have the same names and types as those
 * in MysmDialogBinding, but the binding is a separate type tied to its own layout id. Inflate
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and end in
 * inflateInternal; bind casts what the library returns for this layout. The constructor only
 * stores the views it is given, in the order its parameters list them.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class MysmDialogJointvBinding extends ViewDataBinding {
  public final LinearLayout content;

  public final LinearLayout llNoticeBts;

  public final TextView message;

  public final RelativeLayout messageAndButton;

  public final Button negativeButton;

  public final Button positiveButton;

  public final ScrollView svMessage;

  public final TextView title;

  public final RelativeLayout titleLi;

  protected MysmDialogJointvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, LinearLayout llNoticeBts, TextView message,
      RelativeLayout messageAndButton, Button negativeButton, Button positiveButton,
      ScrollView svMessage, TextView title, RelativeLayout titleLi) {
    // Hands _localFieldCount to ViewDataBinding, which uses it to size the observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.llNoticeBts = llNoticeBts;
    this.message = message;
    this.messageAndButton = messageAndButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.svMessage = svMessage;
    this.title = title;
    this.titleLi = titleLi;
  }

  public static MysmDialogJointvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MysmDialogJointvBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Chains to the overload that also takes a component, using the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MysmDialogJointvBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mysm_dialog_jointv, root, attachToRoot, component);
  }

  @Deprecated
  public static MysmDialogJointvBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null parent and false for attaching, so the root view is returned on its own.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mysm_dialog_jointv, null, false, component);
  }

  public static MysmDialogJointvBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MysmDialogJointvBinding bind(View view, Object component) {
    // Passes this layout's id so that the library builds the matching binding, then casts the
    // result.
    return (MysmDialogJointvBinding)bind(component, view, R.layout.mysm_dialog_jointv);
  }
}
