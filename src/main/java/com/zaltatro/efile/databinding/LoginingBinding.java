/*
 * Abstract binding for the logining layout. It keeps final references to twelve of the layout's
 * views and one bindable Boolean, mIsShowCodeView. Static inflate and bind factories resolve to
 * R.layout.logining, and the overloads without a component use DataBindingUtil's default
 * component. A concrete subclass implements setIsShowCodeView and passes the located views to the
 * constructor in its parameter order.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class LoginingBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it can hold null as well as true or false. It is null until the setter
   * stores a value, and getIsShowCodeView returns it as stored.
   */
  @Bindable
  protected Boolean mIsShowCodeView;

  @NonNull
  public final RelativeLayout actionCodeRela;

  @NonNull
  public final ImageView actionImg;

  /**
   * Declared as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View actionview;

  @NonNull
  public final EditText activeCodeEidt;

  @NonNull
  public final Button btQr;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RelativeLayout reBtn;

  @NonNull
  public final RelativeLayout registerParent;

  @NonNull
  public final RelativeLayout rlActive;

  @NonNull
  public final TextView snText;

  @NonNull
  public final TextView versionText;

  /**
   * Each argument is stored unchanged in the final field of the same name. The subclass decides
   * which located view goes to which parameter, so the order must match.
   */
  protected LoginingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionCodeRela, ImageView actionImg, View actionview, EditText activeCodeEidt,
      Button btQr, Button btnActivate, Button btnLogin, RelativeLayout reBtn,
      RelativeLayout registerParent, RelativeLayout rlActive, TextView snText,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCodeRela = actionCodeRela;
    this.actionImg = actionImg;
    this.actionview = actionview;
    this.activeCodeEidt = activeCodeEidt;
    this.btQr = btQr;
    this.btnActivate = btnActivate;
    this.btnLogin = btnLogin;
    this.reBtn = reBtn;
    this.registerParent = registerParent;
    this.rlActive = rlActive;
    this.snText = snText;
    this.versionText = versionText;
  }

  /**
   * Abstract, so whether setting this flag changes any view depends on the concrete binding.
   */
  public abstract void setIsShowCodeView(@Nullable Boolean isShowCodeView);

  @Nullable
  public Boolean getIsShowCodeView() {
    return mIsShowCodeView;
  }

  @NonNull
  public static LoginingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads reach inflateInternal with R.layout.logining through
    // this overload or the next.
    return ViewDataBinding.<LoginingBinding>inflateInternal(inflater, R.layout.logining, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag, so the returned root is not attached to any view
    // group.
    return ViewDataBinding.<LoginingBinding>inflateInternal(inflater, R.layout.logining, null, false, component);
  }

  @NonNull
  public static LoginingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a logining layout, because the result of ViewDataBinding.bind
    // is cast to this type.
    return (LoginingBinding) ViewDataBinding.bind(component, view, R.layout.logining);
  }
}
