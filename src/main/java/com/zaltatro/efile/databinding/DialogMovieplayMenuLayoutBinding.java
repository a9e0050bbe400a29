/*
 * Declares the typed handle for the dialog_movieplay_menu_layout view tree. It holds one final
 * reference per named view, five nullable bound values, and static factories that either inflate
 * that layout or attach to an already inflated view. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.dialog_movieplay_menu_layout, and the shorter overloads
 * fill in DataBindingUtil.getDefaultComponent(). The setters are abstract, so storing a value and
 * refreshing the views is left to a subclass, while the getters here only read back the stored
 * fields.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.util.List;

public abstract class DialogMovieplayMenuLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once in the constructor from the matching
   * parameter.
   */
  @NonNull
  public final GridView gvMenuAudioswitch;

  @NonNull
  public final GridView gvMenuSerialsEpisode;

  @NonNull
  public final GridView gvMenuSubtitle;

  @NonNull
  public final ImageView ivMenuFav;

  @NonNull
  public final ImageView ivMenuLock;

  @NonNull
  public final LinearLayout llMenuAudio;

  @NonNull
  public final RelativeLayout llMenuOther;

  @NonNull
  public final LinearLayout llMenuScreen;

  @NonNull
  public final LinearLayout llMenuSeries;

  @NonNull
  public final LinearLayout llMenuSubtitle;

  @NonNull
  public final TextView tvMenuFav;

  @NonNull
  public final TextView tvMenuFeedback;

  @NonNull
  public final TextView tvMenuFeedbackTitle;

  @NonNull
  public final TextView tvMenuHide;

  @NonNull
  public final TextView tvMenuLock;

  @NonNull
  public final TextView tvMenuScrceenRadio169;

  @NonNull
  public final TextView tvMenuScrceenRadio43;

  @NonNull
  public final TextView tvMenuScrceenRadioFull;

  @NonNull
  public final TextView tvMenuSleep;

  @NonNull
  public final TextView tvMenuSpeedtest;

  @NonNull
  public final TextView tvMenuSynopsisSerials;

  @Bindable
  protected Boolean mIsFav;

  @Bindable
  protected Boolean mIsLock;

  @Bindable
  protected Boolean mIsSeries;

  @Bindable
  protected Integer mPlayIndex;

  /**
   * Raw List, so no element type is fixed here and readers must cast elements themselves.
   */
  @Bindable
  protected List mProgramList;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; callers must supply the views in
   * parameter order, since each one is stored by position into its field.
   */
  protected DialogMovieplayMenuLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gvMenuAudioswitch, GridView gvMenuSerialsEpisode,
      GridView gvMenuSubtitle, ImageView ivMenuFav, ImageView ivMenuLock, LinearLayout llMenuAudio,
      RelativeLayout llMenuOther, LinearLayout llMenuScreen, LinearLayout llMenuSeries,
      LinearLayout llMenuSubtitle, TextView tvMenuFav, TextView tvMenuFeedback,
      TextView tvMenuFeedbackTitle, TextView tvMenuHide, TextView tvMenuLock,
      TextView tvMenuScrceenRadio169, TextView tvMenuScrceenRadio43,
      TextView tvMenuScrceenRadioFull, TextView tvMenuSleep, TextView tvMenuSpeedtest,
      TextView tvMenuSynopsisSerials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvMenuAudioswitch = gvMenuAudioswitch;
    this.gvMenuSerialsEpisode = gvMenuSerialsEpisode;
    this.gvMenuSubtitle = gvMenuSubtitle;
    this.ivMenuFav = ivMenuFav;
    this.ivMenuLock = ivMenuLock;
    this.llMenuAudio = llMenuAudio;
    this.llMenuOther = llMenuOther;
    this.llMenuScreen = llMenuScreen;
    this.llMenuSeries = llMenuSeries;
    this.llMenuSubtitle = llMenuSubtitle;
    this.tvMenuFav = tvMenuFav;
    this.tvMenuFeedback = tvMenuFeedback;
    this.tvMenuFeedbackTitle = tvMenuFeedbackTitle;
    this.tvMenuHide = tvMenuHide;
    this.tvMenuLock = tvMenuLock;
    this.tvMenuScrceenRadio169 = tvMenuScrceenRadio169;
    this.tvMenuScrceenRadio43 = tvMenuScrceenRadio43;
    this.tvMenuScrceenRadioFull = tvMenuScrceenRadioFull;
    this.tvMenuSleep = tvMenuSleep;
    this.tvMenuSpeedtest = tvMenuSpeedtest;
    this.tvMenuSynopsisSerials = tvMenuSynopsisSerials;
  }

  public abstract void setIsFav(@Nullable Boolean isFav);

  @Nullable
  public Boolean getIsFav() {
    return mIsFav;
  }

  public abstract void setIsSeries(@Nullable Boolean isSeries);

  @Nullable
  public Boolean getIsSeries() {
    return mIsSeries;
  }

  public abstract void setIsLock(@Nullable Boolean isLock);

  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
  }

  public abstract void setProgramList(@Nullable List programList);

  @Nullable
  public List getProgramList() {
    return mProgramList;
  }

  public abstract void setPlayIndex(@Nullable Integer playIndex);

  @Nullable
  public Integer getPlayIndex() {
    return mPlayIndex;
  }

  /**
   * Shortest form: goes through the deprecated two-argument overload with the default component,
   * ending in a null root and attachToRoot false.
   */
  @NonNull
  public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are forwarded unchanged; with attachToRoot false, LayoutInflater uses
   * root only for layout parameters and does not add the new tree to it.
   */
  @NonNull
  public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMovieplayMenuLayoutBinding>inflateInternal(inflater, R.layout.dialog_movieplay_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMovieplayMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the new tree stays detached, and the caller must add
    // binding's root to a parent itself.
    return ViewDataBinding.<DialogMovieplayMenuLayoutBinding>inflateInternal(inflater, R.layout.dialog_movieplay_menu_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it delegates with the default component.
   */
  public static DialogMovieplayMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMovieplayMenuLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general ViewDataBinding.bind result is cast to this type, keyed by the layout id.
    return (DialogMovieplayMenuLayoutBinding)bind(component, view, R.layout.dialog_movieplay_menu_layout);
  }
}
