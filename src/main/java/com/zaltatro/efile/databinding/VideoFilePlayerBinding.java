/*
 * Gives typed access to the views of the video_file_player layout and holds two nullable Boolean
 * variables, IsFav and IsLock, whose setters the subclass implements. The static inflate methods
 * build the view tree from that layout, and the bind methods wrap a tree that is already inflated.
 * Both paths go through ViewDataBinding, which returns the concrete subclass with every field
 * filled. The overloads that take no component pass DataBindingUtil's default component, so
 * callers normally use inflate(inflater), inflate(inflater, root, attach) or bind(view).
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
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.OkListChannelListView;

public abstract class VideoFilePlayerBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once by the constructor. The subclass decides which
   * mapped view goes into each field.
   */
  @NonNull
  public final RelativeLayout RelativeLayoutChannelNumber;

  @NonNull
  public final RelativeLayout RelativeLayoutLoginLoading;

  @NonNull
  public final RelativeLayout RelativeLayoutMenuList;

  @NonNull
  public final TextView TextViewChannelNumber;

  @NonNull
  public final OkListChannelListView channelListListview;

  @NonNull
  public final TextView flowRate;

  /**
   * This field is held only as a plain View, so it exposes no typed child fields, unlike
   * includeMenuLayout below, which is a full binding of its own.
   */
  @NonNull
  public final View includeMediaControl;

  /**
   * This is the nested binding for the menu layout. The subclass passes IsFav, IsLock and the
   * lifecycle owner down to it, and runs its pending bindings in the same pass as this one's.
   */
  @NonNull
  public final JointvPremiumMenuLayoutBinding includeMenuLayout;

  @NonNull
  public final LinearLayout linearlayoutInfobar;

  @NonNull
  public final IjkVideoView premiumPlayer;

  @NonNull
  public final ImageView premiumPlayerStop;

  @NonNull
  public final RelativeLayout reInfobar;

  @NonNull
  public final LinearLayout rlLoading;

  @NonNull
  public final RelativeLayout rlPremiumPlayer;

  @NonNull
  public final RelativeLayout rlVideoFileOklist;

  @NonNull
  public final TextView tvBuffer;

  @NonNull
  public final MarqueeTextView tvInfobarChannelName;

  @NonNull
  public final ImageView tvInfobarImg;

  @NonNull
  public final MarqueeTextView tvInfobarInfo;

  @NonNull
  public final TextView tvInfobarNum;

  @NonNull
  public final TextView tvInfobarNumSeries;

  @NonNull
  public final TextView videoTitle;

  /**
   * These hold the last values given to setIsFav and setIsLock, and stay null until the first
   * call.
   */
  protected Boolean mIsFav;

  protected Boolean mIsLock;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass passes
   * 1. The view arguments must arrive in the same order as the fields they fill.
   */
  protected VideoFilePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayoutChannelNumber, RelativeLayout RelativeLayoutLoginLoading,
      RelativeLayout RelativeLayoutMenuList, TextView TextViewChannelNumber,
      OkListChannelListView channelListListview, TextView flowRate, View includeMediaControl,
      JointvPremiumMenuLayoutBinding includeMenuLayout, LinearLayout linearlayoutInfobar,
      IjkVideoView premiumPlayer, ImageView premiumPlayerStop, RelativeLayout reInfobar,
      LinearLayout rlLoading, RelativeLayout rlPremiumPlayer, RelativeLayout rlVideoFileOklist,
      TextView tvBuffer, MarqueeTextView tvInfobarChannelName, ImageView tvInfobarImg,
      MarqueeTextView tvInfobarInfo, TextView tvInfobarNum, TextView tvInfobarNumSeries,
      TextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutChannelNumber = RelativeLayoutChannelNumber;
    this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
    this.RelativeLayoutMenuList = RelativeLayoutMenuList;
    this.TextViewChannelNumber = TextViewChannelNumber;
    this.channelListListview = channelListListview;
    this.flowRate = flowRate;
    this.includeMediaControl = includeMediaControl;
    this.includeMenuLayout = includeMenuLayout;
    this.linearlayoutInfobar = linearlayoutInfobar;
    this.premiumPlayer = premiumPlayer;
    this.premiumPlayerStop = premiumPlayerStop;
    this.reInfobar = reInfobar;
    this.rlLoading = rlLoading;
    this.rlPremiumPlayer = rlPremiumPlayer;
    this.rlVideoFileOklist = rlVideoFileOklist;
    this.tvBuffer = tvBuffer;
    this.tvInfobarChannelName = tvInfobarChannelName;
    this.tvInfobarImg = tvInfobarImg;
    this.tvInfobarInfo = tvInfobarInfo;
    this.tvInfobarNum = tvInfobarNum;
    this.tvInfobarNumSeries = tvInfobarNumSeries;
    this.videoTitle = videoTitle;
  }

  /**
   * The implementation stores the value, sets its dirty bit and schedules a rebind, which pushes
   * the value into includeMenuLayout.
   */
  public abstract void setIsFav(@Nullable Boolean IsFav);

  /**
   * Returns the last value given to setIsFav, or null before any call.
   */
  @Nullable
  public Boolean getIsFav() {
    return mIsFav;
  }

  public abstract void setIsLock(@Nullable Boolean IsLock);

  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the new tree is attached
   * nowhere.
   */
  @NonNull
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * params and the caller adds the view.
   */
  @NonNull
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding to inflate video_file_player and build the binding class
    // that matches it.
    return ViewDataBinding.<VideoFilePlayerBinding>inflateInternal(inflater, R.layout.video_file_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoFilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoFilePlayerBinding>inflateInternal(inflater, R.layout.video_file_player, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component. The view must be the root
   * of a video_file_player tree.
   */
  public static VideoFilePlayerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoFilePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree came from video_file_player.
    return (VideoFilePlayerBinding)bind(component, view, R.layout.video_file_player);
  }
}
