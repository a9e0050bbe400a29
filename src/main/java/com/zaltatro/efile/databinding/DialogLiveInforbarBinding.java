/*
 * Declares the binding for the dialog_live_inforbar layout. Final fields reference the layout's
 * views: a set of RelativeLayout entries, status images, a seek bar, a scroll container, a clock
 * and two MarqueeTextView lines. One protected field holds the bound Live value. Its setter is
 * abstract and the getter only returns the field, so the subclass that the binding framework
 * creates decides how a new value reaches the views. The static inflate and bind factories pass
 * R.layout.dialog_live_inforbar to ViewDataBinding, which builds that subclass.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class DialogLiveInforbarBinding extends ViewDataBinding {
  /**
   * Each view field is set once from the matching constructor argument and is final afterwards.
   */
  @NonNull
  public final TextView currentTv;

  @NonNull
  public final LinearLayout funSelLayout;

  @NonNull
  public final RelativeLayout infoBarAudioswitch;

  @NonNull
  public final RelativeLayout infoBarEpg;

  @NonNull
  public final RelativeLayout infoBarFav;

  @NonNull
  public final ImageView infoBarFavStatus;

  @NonNull
  public final RelativeLayout infoBarFeedback;

  @NonNull
  public final RelativeLayout infoBarLock;

  @NonNull
  public final ImageView infoBarLockStatus;

  @NonNull
  public final RelativeLayout infoBarMatch;

  @NonNull
  public final RelativeLayout infoBarP2p;

  @NonNull
  public final RelativeLayout infoBarPip;

  @NonNull
  public final RelativeLayout infoBarRatio;

  @NonNull
  public final RelativeLayout infoBarRecord;

  @NonNull
  public final RelativeLayout infoBarRemove;

  @NonNull
  public final RelativeLayout infoBarSelection;

  @NonNull
  public final RelativeLayout infoBarSleep;

  @NonNull
  public final RelativeLayout infoBarSpeedtest;

  @NonNull
  public final RelativeLayout infoBarSubtitle;

  @NonNull
  public final RelativeLayout infoBarTimer;

  @NonNull
  public final TextClock inforbarDate;

  @NonNull
  public final ImageView inforbarIcon;

  @NonNull
  public final TextView inforbarNumber;

  @NonNull
  public final TextView inforbarProgram;

  @NonNull
  public final SeekBar mSeekbar;

  @NonNull
  public final ImageView p2pConnectIcon;

  @NonNull
  public final HorizontalScrollView scrollFunSel;

  @NonNull
  public final TextView totolTimeTv;

  @NonNull
  public final MarqueeTextView tvCurrepg;

  @NonNull
  public final MarqueeTextView tvNextepg;

  /**
   * Holds the Live value last passed to setCurrHomeProgram; this class itself never writes it.
   */
  protected Live mCurrHomeProgram;

  /**
   * The views arrive in alphabetical order of field name, and a subclass must pass them in exactly
   * this order. Two arguments of the same type in swapped positions would still compile but would
   * bind the wrong views.
   */
  protected DialogLiveInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv, LinearLayout funSelLayout, RelativeLayout infoBarAudioswitch,
      RelativeLayout infoBarEpg, RelativeLayout infoBarFav, ImageView infoBarFavStatus,
      RelativeLayout infoBarFeedback, RelativeLayout infoBarLock, ImageView infoBarLockStatus,
      RelativeLayout infoBarMatch, RelativeLayout infoBarP2p, RelativeLayout infoBarPip,
      RelativeLayout infoBarRatio, RelativeLayout infoBarRecord, RelativeLayout infoBarRemove,
      RelativeLayout infoBarSelection, RelativeLayout infoBarSleep, RelativeLayout infoBarSpeedtest,
      RelativeLayout infoBarSubtitle, RelativeLayout infoBarTimer, TextClock inforbarDate,
      ImageView inforbarIcon, TextView inforbarNumber, TextView inforbarProgram, SeekBar mSeekbar,
      ImageView p2pConnectIcon, HorizontalScrollView scrollFunSel, TextView totolTimeTv,
      MarqueeTextView tvCurrepg, MarqueeTextView tvNextepg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.funSelLayout = funSelLayout;
    this.infoBarAudioswitch = infoBarAudioswitch;
    this.infoBarEpg = infoBarEpg;
    this.infoBarFav = infoBarFav;
    this.infoBarFavStatus = infoBarFavStatus;
    this.infoBarFeedback = infoBarFeedback;
    this.infoBarLock = infoBarLock;
    this.infoBarLockStatus = infoBarLockStatus;
    this.infoBarMatch = infoBarMatch;
    this.infoBarP2p = infoBarP2p;
    this.infoBarPip = infoBarPip;
    this.infoBarRatio = infoBarRatio;
    this.infoBarRecord = infoBarRecord;
    this.infoBarRemove = infoBarRemove;
    this.infoBarSelection = infoBarSelection;
    this.infoBarSleep = infoBarSleep;
    this.infoBarSpeedtest = infoBarSpeedtest;
    this.infoBarSubtitle = infoBarSubtitle;
    this.infoBarTimer = infoBarTimer;
    this.inforbarDate = inforbarDate;
    this.inforbarIcon = inforbarIcon;
    this.inforbarNumber = inforbarNumber;
    this.inforbarProgram = inforbarProgram;
    this.mSeekbar = mSeekbar;
    this.p2pConnectIcon = p2pConnectIcon;
    this.scrollFunSel = scrollFunSel;
    this.totolTimeTv = totolTimeTv;
    this.tvCurrepg = tvCurrepg;
    this.tvNextepg = tvNextepg;
  }

  /**
   * Abstract, so the generated subclass stores the value and decides whether to mark the views for
   * rebinding. Callers should set the value through this method rather than through the field.
   */
  public abstract void setCurrHomeProgram(Live currHomeProgram);

  /**
   * Returns the stored reference as it is, without copying it.
   */
  public Live getCurrHomeProgram() {
    return this.mCurrHomeProgram;
  }

  /**
   * Inflates with no parent through the two-argument overload, using the default binding
   * component.
   */
  @NonNull
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
   * parameters and returns the view unattached.
   */
  @NonNull
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument assumes that R.layout.dialog_live_inforbar produces this binding class.
    return ViewDataBinding.<DialogLiveInforbarBinding>inflateInternal(inflater, R.layout.dialog_live_inforbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and attachToRoot false.
    return ViewDataBinding.<DialogLiveInforbarBinding>inflateInternal(inflater, R.layout.dialog_live_inforbar, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static DialogLiveInforbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveInforbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_live_inforbar for the cast to hold.
    return (DialogLiveInforbarBinding)bind(component, view, R.layout.dialog_live_inforbar);
  }
}
