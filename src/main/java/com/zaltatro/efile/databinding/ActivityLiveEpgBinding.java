/*
 * Holds typed references to the video player and the stop image in the activity_live_epg layout,
 * plus five nullable values that layout can receive. The static inflate and bind methods create an
 * instance either by inflating activity_live_epg or by wrapping a view already inflated from it.
 * The shorter overloads pass DataBindingUtil's default component to the longer, deprecated ones.
 * The getters read the protected fields directly. The setters are abstract, so the subclass
 * decides which values trigger a view refresh.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public abstract class ActivityLiveEpgBinding extends ViewDataBinding {
  @NonNull
  public final IjkVideoView premiumPlayer;

  @NonNull
  public final ImageView premiumPlayerStop;

  @Nullable
  protected EpgData mCurrEpgData;

  @Nullable
  protected EpgInfo mCurrEpgInfo;

  @Nullable
  protected Live mCurrLive;

  @Nullable
  protected Boolean mIsPlaying;

  /**
   * This is a raw List with no element type, so whoever reads getProgramList has to cast the
   * elements.
   */
  @Nullable
  protected List mProgramList;

  /**
   * _localFieldCount goes to the base class as the number of slots for observed values. Both views
   * are assigned once here and stay final.
   */
  protected ActivityLiveEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView premiumPlayer, ImageView premiumPlayerStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumPlayer = premiumPlayer;
    this.premiumPlayerStop = premiumPlayerStop;
  }

  @Nullable
  public EpgData getCurrEpgData() {
    return mCurrEpgData;
  }

  /**
   * The subclass decides whether setting this value marks anything dirty or only stores it.
   */
  public abstract void setCurrEpgData(@Nullable EpgData currEpgData);

  @Nullable
  public Live getCurrLive() {
    return mCurrLive;
  }

  public abstract void setCurrLive(@Nullable Live currLive);

  @Nullable
  public List getProgramList() {
    return mProgramList;
  }

  public abstract void setProgramList(@Nullable List programList);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public EpgInfo getCurrEpgInfo() {
    return mCurrEpgInfo;
  }

  public abstract void setCurrEpgInfo(@Nullable EpgInfo currEpgInfo);

  @NonNull
  public static ActivityLiveEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload passes DataBindingUtil's default component, so the deprecated four-argument
    // form does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_live_epg and attaches it under root only when attachToRoot
    // is true. The return type fixes the binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_epg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes no parent and attachToRoot false, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<ActivityLiveEpgBinding>inflateInternal(inflater, R.layout.activity_live_epg, null, false, component);
  }

  public static ActivityLiveEpgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveEpgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_live_epg. Otherwise the lookup does not yield
    // this binding type.
    return (ActivityLiveEpgBinding)bind(component, view, R.layout.activity_live_epg);
  }
}
