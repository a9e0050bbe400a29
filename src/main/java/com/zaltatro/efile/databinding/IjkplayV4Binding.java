/*
 * Holds direct references to the views of the ijkplay_v4 layout, plus the binding of the included
 * jointv_media_control layout, and provides the static entry points that create such an object.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.ijkplay_v4, and
 * both bind overloads end in ViewDataBinding.bind with the same layout id. When no component is
 * passed, each uses DataBindingUtil's default component. The constructor only stores the views it
 * is given; IjkplayV4BindingImpl finds them in the inflated tree and passes them in.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;

/**
 *  对传入进来的View进行绑定
 */
public abstract class IjkplayV4Binding extends ViewDataBinding {
  @NonNull public final RelativeLayout RelativeLayoutChannelNumber;

  @NonNull public final RelativeLayout RelativeLayoutLoginLoading;

  @NonNull public final RelativeLayout RelativeLayoutMenuList;

  @NonNull public final TextView TextViewChannelNumber;

  @NonNull public final TextView flowRate;

  @NonNull public final IjkVideoView ijkPlayer;

  /**
   * Typed as plain View, so code that needs the children of this part of the layout must look them
   * up from here.
   */
  @NonNull public final View includeLivingChannellist;

  @NonNull public final View includeLivingInfobarLayout;

  /**
   * Unlike the other fields, this is a nested binding object rather than a View.
   * IjkplayV4BindingImpl forwards invalidation, pending-binding checks and the lifecycle owner to
   * it.
   */
  @Nullable public final JointvMediaControlBinding includeLivingMediaControl;

  @NonNull public final View menulist;

  @NonNull public final LinearLayout rlLoading;

  @NonNull public final TextView tvBuffer;

  @NonNull public final TextView tvLoading;

  @NonNull public final TextView videoTitle;

  /**
   * In IjkplayV4BindingImpl this is slot 0 of the mapped views, which is the layout's root.
   */
  @NonNull public final RelativeLayout vlcPlayerParent;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks;
   * IjkplayV4BindingImpl passes 1 for the included binding. The parameter order must match the
   * subclass's super call exactly, because several parameters share a type and a swap would still
   * compile.
   */
  protected IjkplayV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayoutChannelNumber, RelativeLayout RelativeLayoutLoginLoading,
      RelativeLayout RelativeLayoutMenuList, TextView TextViewChannelNumber, TextView flowRate,
      IjkVideoView ijkPlayer, View includeLivingChannellist, View includeLivingInfobarLayout,
      JointvMediaControlBinding includeLivingMediaControl, View menulist, LinearLayout rlLoading,
      TextView tvBuffer, TextView tvLoading, TextView videoTitle, RelativeLayout vlcPlayerParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutChannelNumber = RelativeLayoutChannelNumber;
    this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
    this.RelativeLayoutMenuList = RelativeLayoutMenuList;
    this.TextViewChannelNumber = TextViewChannelNumber;
    this.flowRate = flowRate;
    this.ijkPlayer = ijkPlayer;
    this.includeLivingChannellist = includeLivingChannellist;
    this.includeLivingInfobarLayout = includeLivingInfobarLayout;
    this.includeLivingMediaControl = includeLivingMediaControl;
    this.menulist = menulist;
    this.rlLoading = rlLoading;
    this.tvBuffer = tvBuffer;
    this.tvLoading = tvLoading;
    this.videoTitle = videoTitle;
    this.vlcPlayerParent = vlcPlayerParent;
  }

  @NonNull
  public static IjkplayV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the (inflater, component) overload, which inflates with no parent and attachToRoot
    // false, so the root view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IjkplayV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IjkplayV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IjkplayV4Binding>inflateInternal(inflater, R.layout.ijkplay_v4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IjkplayV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IjkplayV4Binding>inflateInternal(inflater, R.layout.ijkplay_v4, null, false, component);
  }

  public static IjkplayV4Binding bind(@NonNull View view) {
    // Wraps an already inflated ijkplay_v4 view tree instead of inflating a new one. The cast
    // relies on ViewDataBinding.bind returning a binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IjkplayV4Binding bind(@NonNull View view, @Nullable Object component) {
    return (IjkplayV4Binding)bind(component, view, R.layout.ijkplay_v4);
  }
}
