/*
 * Holds references to the views of the jointv_media_control layout. These include a SeekBar, the
 * ImageView startPause, the time TextViews, two MarqueeTextViews, the infoBar icons with their
 * infoBarTip TextViews, and the RelativeLayouts that contain them. It declares no variables, so
 * the object is only a typed view holder. Its static inflate and bind methods resolve to
 * ViewDataBinding with R.layout.jointv_media_control and, when no component is given,
 * DataBindingUtil's default component. Here it serves as the included binding in IjkplayV4Binding,
 * which IjkplayV4BindingImpl takes from slot 5 of its mapped views; that class then forwards
 * invalidation, pending-binding checks and its lifecycle owner to this one.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class JointvMediaControlBinding extends ViewDataBinding {
  /**
   * currentTv and totolTimeTv are plain TextViews that this class never writes to, so their text
   * comes from whatever code holds the binding.
   */
  @NonNull public final TextView currentTv;

  @NonNull public final RelativeLayout funSelLayout;

  /**
   * infoBarArrowLeft and infoBarArrowRight have no matching infoBarTip TextView.
   */
  @NonNull public final ImageView infoBarArrowLeft;

  @NonNull public final ImageView infoBarArrowRight;

  /**
   * Each infoBar ImageView except the two arrows, infoBarFavStatus and infoBarLockStatus has an
   * infoBarTip TextView with the same suffix, making 13 pairs in all.
   */
  @NonNull public final ImageView infoBarAudioswitch;

  @NonNull public final ImageView infoBarBack;

  @NonNull public final ImageView infoBarEpg;

  @NonNull public final ImageView infoBarFav;

  /**
   * infoBarFavStatus and infoBarLockStatus are ImageViews separate from infoBarFav and
   * infoBarLock, and neither has a tip of its own.
   */
  @NonNull public final ImageView infoBarFavStatus;

  @NonNull public final ImageView infoBarFeedback;

  @NonNull public final ImageView infoBarLock;

  @NonNull public final ImageView infoBarLockStatus;

  @NonNull public final ImageView infoBarRatio;

  @NonNull public final ImageView infoBarRecord;

  @NonNull public final ImageView infoBarRemove;

  /**
   * infoBarSelection is a TextView, although it sits among the infoBar ImageViews.
   */
  @NonNull public final TextView infoBarSelection;

  @NonNull public final ImageView infoBarSleep;

  @NonNull public final ImageView infoBarSpeedtest;

  @NonNull public final ImageView infoBarSubtitle;

  @NonNull public final ImageView infoBarTimer;

  @NonNull public final TextView infoBarTipAudioswitch;

  @NonNull public final TextView infoBarTipBack;

  @NonNull public final TextView infoBarTipEpg;

  @NonNull public final TextView infoBarTipFav;

  @NonNull public final TextView infoBarTipFeedback;

  @NonNull public final TextView infoBarTipLock;

  @NonNull public final TextView infoBarTipRatio;

  @NonNull public final TextView infoBarTipRecord;

  @NonNull public final TextView infoBarTipRemove;

  @NonNull public final TextView infoBarTipSleep;

  @NonNull public final TextView infoBarTipSpeedtest;

  @NonNull public final TextView infoBarTipSubtitle;

  @NonNull public final TextView infoBarTipTimer;

  @NonNull public final TextView inforbarDate;

  @NonNull public final ImageView inforbarIcon;

  @NonNull public final TextView inforbarNumber;

  @NonNull public final TextView inforbarProgram;

  /**
   * The field is public despite its m prefix, and other code reaches it as binding.mSeekbar, so a
   * rename must update those callers.
   */
  @NonNull public final SeekBar mSeekbar;

  @NonNull public final RelativeLayout reMediaControl;

  @NonNull public final ImageView startPause;

  @NonNull public final TextView totolTimeTv;

  /**
   * tvCurrepg and tvNextepg are MarqueeTextView from the app's view package, not plain TextViews,
   * so callers get that class's behaviour when they set text.
   */
  @NonNull public final MarqueeTextView tvCurrepg;

  @NonNull public final MarqueeTextView tvNextepg;

  /**
   * Takes 43 views after the three base arguments and assigns them to fields in the same order.
   * Many of them share ImageView or TextView as their type, so a swapped argument in a caller
   * compiles but stores the wrong view.
   */
  protected JointvMediaControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv, RelativeLayout funSelLayout, ImageView infoBarArrowLeft,
      ImageView infoBarArrowRight, ImageView infoBarAudioswitch, ImageView infoBarBack,
      ImageView infoBarEpg, ImageView infoBarFav, ImageView infoBarFavStatus,
      ImageView infoBarFeedback, ImageView infoBarLock, ImageView infoBarLockStatus,
      ImageView infoBarRatio, ImageView infoBarRecord, ImageView infoBarRemove,
      TextView infoBarSelection, ImageView infoBarSleep, ImageView infoBarSpeedtest,
      ImageView infoBarSubtitle, ImageView infoBarTimer, TextView infoBarTipAudioswitch,
      TextView infoBarTipBack, TextView infoBarTipEpg, TextView infoBarTipFav,
      TextView infoBarTipFeedback, TextView infoBarTipLock, TextView infoBarTipRatio,
      TextView infoBarTipRecord, TextView infoBarTipRemove, TextView infoBarTipSleep,
      TextView infoBarTipSpeedtest, TextView infoBarTipSubtitle, TextView infoBarTipTimer,
      TextView inforbarDate, ImageView inforbarIcon, TextView inforbarNumber,
      TextView inforbarProgram, SeekBar mSeekbar, RelativeLayout reMediaControl,
      ImageView startPause, TextView totolTimeTv, MarqueeTextView tvCurrepg,
      MarqueeTextView tvNextepg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.funSelLayout = funSelLayout;
    this.infoBarArrowLeft = infoBarArrowLeft;
    this.infoBarArrowRight = infoBarArrowRight;
    this.infoBarAudioswitch = infoBarAudioswitch;
    this.infoBarBack = infoBarBack;
    this.infoBarEpg = infoBarEpg;
    this.infoBarFav = infoBarFav;
    this.infoBarFavStatus = infoBarFavStatus;
    this.infoBarFeedback = infoBarFeedback;
    this.infoBarLock = infoBarLock;
    this.infoBarLockStatus = infoBarLockStatus;
    this.infoBarRatio = infoBarRatio;
    this.infoBarRecord = infoBarRecord;
    this.infoBarRemove = infoBarRemove;
    this.infoBarSelection = infoBarSelection;
    this.infoBarSleep = infoBarSleep;
    this.infoBarSpeedtest = infoBarSpeedtest;
    this.infoBarSubtitle = infoBarSubtitle;
    this.infoBarTimer = infoBarTimer;
    this.infoBarTipAudioswitch = infoBarTipAudioswitch;
    this.infoBarTipBack = infoBarTipBack;
    this.infoBarTipEpg = infoBarTipEpg;
    this.infoBarTipFav = infoBarTipFav;
    this.infoBarTipFeedback = infoBarTipFeedback;
    this.infoBarTipLock = infoBarTipLock;
    this.infoBarTipRatio = infoBarTipRatio;
    this.infoBarTipRecord = infoBarTipRecord;
    this.infoBarTipRemove = infoBarTipRemove;
    this.infoBarTipSleep = infoBarTipSleep;
    this.infoBarTipSpeedtest = infoBarTipSpeedtest;
    this.infoBarTipSubtitle = infoBarTipSubtitle;
    this.infoBarTipTimer = infoBarTipTimer;
    this.inforbarDate = inforbarDate;
    this.inforbarIcon = inforbarIcon;
    this.inforbarNumber = inforbarNumber;
    this.inforbarProgram = inforbarProgram;
    this.mSeekbar = mSeekbar;
    this.reMediaControl = reMediaControl;
    this.startPause = startPause;
    this.totolTimeTv = totolTimeTv;
    this.tvCurrepg = tvCurrepg;
    this.tvNextepg = tvNextepg;
  }

  @NonNull
  public static JointvMediaControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a standalone copy with no parent; within ijkplay_v4 this binding is created through
    // the include instead.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JointvMediaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JointvMediaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JointvMediaControlBinding>inflateInternal(inflater, R.layout.jointv_media_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static JointvMediaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JointvMediaControlBinding>inflateInternal(inflater, R.layout.jointv_media_control, null, false, component);
  }

  public static JointvMediaControlBinding bind(@NonNull View view) {
    // Use this when the view tree already exists; the cast assumes that view is the root of a
    // jointv_media_control layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JointvMediaControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (JointvMediaControlBinding)bind(component, view, R.layout.jointv_media_control);
  }
}
