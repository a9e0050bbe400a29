/*
 * Gives callers typed handles to the views of the p2p_info layout: a row with an icon and text,
 * two more rows each with a text, and the enclosing RelativeLayout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.p2p_info, and each bind overload wraps a view
 * already inflated from that layout. In both cases a subclass instance supplies the views through
 * the protected constructor, and the final fields then fix the binding to that one view tree.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class P2pInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView p2pConnectIcon;

  @NonNull
  public final LinearLayout p2pConnectLayout;

  @NonNull
  public final TextView p2pConnectText;

  @NonNull
  public final LinearLayout p2pDownloadLine;

  @NonNull
  public final TextView p2pDownloadText;

  @NonNull
  public final RelativeLayout p2pRlParentRela;

  @NonNull
  public final LinearLayout p2pUploadLine;

  @NonNull
  public final TextView p2pUploadText;

  /**
   * Takes the views the subclass has already located and stores each one once, in parameter order.
   * Two views of the same type passed in swapped order would still compile but would reach the
   * wrong widgets.
   */
  protected P2pInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView p2pConnectIcon, LinearLayout p2pConnectLayout, TextView p2pConnectText,
      LinearLayout p2pDownloadLine, TextView p2pDownloadText, RelativeLayout p2pRlParentRela,
      LinearLayout p2pUploadLine, TextView p2pUploadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.p2pConnectIcon = p2pConnectIcon;
    this.p2pConnectLayout = p2pConnectLayout;
    this.p2pConnectText = p2pConnectText;
    this.p2pDownloadLine = p2pDownloadLine;
    this.p2pDownloadText = p2pDownloadText;
    this.p2pRlParentRela = p2pRlParentRela;
    this.p2pUploadLine = p2pUploadLine;
    this.p2pUploadText = p2pUploadText;
  }

  @NonNull
  public static P2pInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent, which gives the same result as the
    // three-argument form with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static P2pInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters. With true, the
    // inflated tree is added to that root.
    return ViewDataBinding.<P2pInfoBinding>inflateInternal(inflater, R.layout.p2p_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static P2pInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<P2pInfoBinding>inflateInternal(inflater, R.layout.p2p_info, null, false, component);
  }

  public static P2pInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static P2pInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.p2p_info. The cast narrows the general ViewDataBinding that
    // the base method returns.
    return (P2pInfoBinding)bind(component, view, R.layout.p2p_info);
  }
}
