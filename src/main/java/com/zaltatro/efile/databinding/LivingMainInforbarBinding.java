/*
 * Declares the typed binding for the living_main_inforbar layout, which holds 22 views, among them
 * a SeekBar and two MarqueeTextViews. It also carries six bindable variables: a date string, a
 * Program, a LivingMainInforBarClick handler, two boxed seek-bar numbers and a seek-bar label.
 * Each variable has an abstract setter and a getter that returns the protected field the setter is
 * expected to fill. The static inflate and bind factories all call ViewDataBinding.inflateInternal
 * or bind with R.layout.living_main_inforbar and cast the result to this type.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class LivingMainInforbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTv;

  @NonNull
  public final LinearLayout funSelLayout;

  @NonNull
  public final ImageView infoBarAudioswitch;

  @NonNull
  public final ImageView infoBarBack;

  @NonNull
  public final ImageView infoBarFav;

  @NonNull
  public final ImageView infoBarFavStatus;

  @NonNull
  public final ImageView infoBarFeedback;

  @NonNull
  public final ImageView infoBarLock;

  @NonNull
  public final ImageView infoBarLockStatus;

  @NonNull
  public final ImageView infoBarRatio;

  @NonNull
  public final ImageView infoBarSubtitle;

  @NonNull
  public final TextView inforbarDate;

  @NonNull
  public final ImageView inforbarIcon;

  @NonNull
  public final TextView inforbarNumber;

  @NonNull
  public final TextView inforbarProgram;

  /**
   * Despite the m prefix, this is the public SeekBar view itself, separate from the seek-bar value
   * fields below.
   */
  @NonNull
  public final SeekBar mSeekbar;

  @NonNull
  public final RelativeLayout reMediaControl;

  @NonNull
  public final LinearLayout reMediaControlParent;

  @NonNull
  public final ImageView startPause;

  @NonNull
  public final TextView totolTimeTv;

  /**
   * Both EPG text views use the project's MarqueeTextView type rather than a plain TextView, so
   * code that swaps them must keep that type.
   */
  @NonNull
  public final MarqueeTextView tvCurrepg;

  @NonNull
  public final MarqueeTextView tvNextepg;

  /**
   * Each variable field starts null and keeps whatever its setter last stored; the getters never
   * compute or default anything.
   */
  protected String mCurrDate;

  protected Program mCurrProgram;

  /**
   * The click handler is stored like the other variables, so it can be null until setInforBarClick
   * runs.
   */
  protected LivingMainInforBarClick mInforBarClick;

  /**
   * Boxed Integer, so it may be null. Unboxing a value read from getSeekBarCurrValue or
   * getSeekBarMaxValue without a null check throws NullPointerException.
   */
  protected Integer mSeekBarCurrValue;

  protected Integer mSeekBarMaxValue;

  protected String mSeekBarText;

  /**
   * The 22 views are passed in alphabetical field order, not layout order, so a subclass must
   * supply them in exactly this sequence or the fields point at the wrong views.
   */
  protected LivingMainInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv, LinearLayout funSelLayout, ImageView infoBarAudioswitch,
      ImageView infoBarBack, ImageView infoBarFav, ImageView infoBarFavStatus,
      ImageView infoBarFeedback, ImageView infoBarLock, ImageView infoBarLockStatus,
      ImageView infoBarRatio, ImageView infoBarSubtitle, TextView inforbarDate,
      ImageView inforbarIcon, TextView inforbarNumber, TextView inforbarProgram, SeekBar mSeekbar,
      RelativeLayout reMediaControl, LinearLayout reMediaControlParent, ImageView startPause,
      TextView totolTimeTv, MarqueeTextView tvCurrepg, MarqueeTextView tvNextepg) {
    // _localFieldCount sets how many observable slots the base class reserves for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.funSelLayout = funSelLayout;
    this.infoBarAudioswitch = infoBarAudioswitch;
    this.infoBarBack = infoBarBack;
    this.infoBarFav = infoBarFav;
    this.infoBarFavStatus = infoBarFavStatus;
    this.infoBarFeedback = infoBarFeedback;
    this.infoBarLock = infoBarLock;
    this.infoBarLockStatus = infoBarLockStatus;
    this.infoBarRatio = infoBarRatio;
    this.infoBarSubtitle = infoBarSubtitle;
    this.inforbarDate = inforbarDate;
    this.inforbarIcon = inforbarIcon;
    this.inforbarNumber = inforbarNumber;
    this.inforbarProgram = inforbarProgram;
    this.mSeekbar = mSeekbar;
    this.reMediaControl = reMediaControl;
    this.reMediaControlParent = reMediaControlParent;
    this.startPause = startPause;
    this.totolTimeTv = totolTimeTv;
    this.tvCurrepg = tvCurrepg;
    this.tvNextepg = tvNextepg;
  }

  /**
   * The setters are abstract, so how each value reaches the views, and whether listeners are
   * notified, is left to the subclass.
   */
  public abstract void setCurrDate(@Nullable String currDate);

  @Nullable
  public String getCurrDate() {
    return mCurrDate;
  }

  public abstract void setCurrProgram(@Nullable Program currProgram);

  @Nullable
  public Program getCurrProgram() {
    return mCurrProgram;
  }

  public abstract void setInforBarClick(@Nullable LivingMainInforBarClick inforBarClick);

  @Nullable
  public LivingMainInforBarClick getInforBarClick() {
    return mInforBarClick;
  }

  public abstract void setSeekBarCurrValue(@Nullable Integer seekBarCurrValue);

  @Nullable
  public Integer getSeekBarCurrValue() {
    return mSeekBarCurrValue;
  }

  public abstract void setSeekBarMaxValue(@Nullable Integer seekBarMaxValue);

  @Nullable
  public Integer getSeekBarMaxValue() {
    return mSeekBarMaxValue;
  }

  public abstract void setSeekBarText(@Nullable String seekBarText);

  @Nullable
  public String getSeekBarText() {
    return mSeekBarText;
  }

  @NonNull
  public static LivingMainInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the deprecated overload with the default component, a null parent and
    // attachToRoot false, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingMainInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent's layout params apply without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects this layout's binding class, which is why the cast holds.
    return (LivingMainInforbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.living_main_inforbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivingMainInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LivingMainInforbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.living_main_inforbar, null, false, component);
  }

  public static LivingMainInforbarBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainInforbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivingMainInforbarBinding)bind(component, view, R.layout.living_main_inforbar);
  }
}
