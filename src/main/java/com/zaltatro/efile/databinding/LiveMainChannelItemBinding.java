/*
 * Holds the views of one channel row from the live_main_channel_item layout (eight views that show
 * data, plus two RelativeLayouts) and the Live displayed in it. It also creates the binding by
 * inflating that layout or attaching to an existing view. The public static factories add
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.live_main_channel_item to ViewDataBinding. Filling the views is left to a subclass
 * through the abstract setOkListLive. This class only keeps the view references and returns the
 * current Live.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public abstract class LiveMainChannelItemBinding extends ViewDataBinding {
  public final ImageView channelNowPlayImg;

  public final ImageView channelProgramFav;

  public final ImageView channelProgramImg;

  public final TextView channelProgramInfo;

  public final ImageView channelProgramLock;

  public final TextView channelProgramName;

  public final TextView channelProgramNum;

  public final ImageView channelProgramPlayback;

  public final RelativeLayout oklistLlProgram;

  public final RelativeLayout programParent;

  /**
   * Assigned only by a subclass and returned unchanged by getOkListLive; null until then.
   */
  protected Live mOkListLive;

  /**
   * Ten view references arrive in this fixed order and stay in final fields; which bindings slot
   * supplies each one is decided by the subclass constructor.
   */
  protected LiveMainChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelNowPlayImg, ImageView channelProgramFav, ImageView channelProgramImg,
      TextView channelProgramInfo, ImageView channelProgramLock, TextView channelProgramName,
      TextView channelProgramNum, ImageView channelProgramPlayback, RelativeLayout oklistLlProgram,
      RelativeLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNowPlayImg = channelNowPlayImg;
    this.channelProgramFav = channelProgramFav;
    this.channelProgramImg = channelProgramImg;
    this.channelProgramInfo = channelProgramInfo;
    this.channelProgramLock = channelProgramLock;
    this.channelProgramName = channelProgramName;
    this.channelProgramNum = channelProgramNum;
    this.channelProgramPlayback = channelProgramPlayback;
    this.oklistLlProgram = oklistLlProgram;
    this.programParent = programParent;
  }

  public abstract void setOkListLive(Live okListLive);

  public Live getOkListLive() {
    return mOkListLive;
  }

  public static LiveMainChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component; attachToRoot true makes root the parent of the
    // inflated tree, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LiveMainChannelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LiveMainChannelItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveMainChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LiveMainChannelItemBinding>inflateInternal(inflater, R.layout.live_main_channel_item, root, attachToRoot, component);
  }

  @Deprecated
  public static LiveMainChannelItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the caller must add the returned root view and no container layout
    // parameters are applied.
    return ViewDataBinding.<LiveMainChannelItemBinding>inflateInternal(inflater, R.layout.live_main_channel_item, null, false, component);
  }

  @Deprecated
  public static LiveMainChannelItemBinding bind(View view, Object component) {
    // The cast succeeds only if the binding created for this layout is a
    // LiveMainChannelItemBinding.
    return (LiveMainChannelItemBinding)bind(component, view, R.layout.live_main_channel_item);
  }
}
