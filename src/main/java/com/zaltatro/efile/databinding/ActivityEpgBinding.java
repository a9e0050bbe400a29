/*
 * Abstract binding for activity_epg that exposes the player view, its stop image and the included
 * info-bar binding. It also holds eight nullable variables in protected fields, which the getters
 * return directly. The setters are abstract, so the concrete binding decides which of them mark
 * flags dirty and trigger a rebind. Every inflate and bind overload routes to ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_epg, and the short forms use the default
 * component.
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
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * Binding for R.layout.activity_epg: the player, its stop icon and the included playback info bar,
 * with the eight variables the layout can be given. The setters are abstract; the concrete class
 * decides which of them refresh views.
 */
public abstract class ActivityEpgBinding extends ViewDataBinding {
  /**
   * A nested binding for the included info-bar layout; its views are reached through it, not as
   * fields here.
   */
  @NonNull
  public final LivePlaybackInforbarBinding includeEpgInforbar;

  @NonNull
  public final IjkVideoView premiumPlayer;

  @NonNull
  public final ImageView premiumPlayerStop;

  /**
   * The Boolean variables are boxed and stay null until set, so callers that unbox them must
   * handle null.
   */
  @Nullable
  protected Boolean mIsShowEpgInforbar;

  /**
   * The showing and playing programmes live in separate fields, so setting one never changes the
   * other.
   */
  @Nullable
  protected Live mMyShowingProgram;

  @Nullable
  protected Live mMyPlayingProgram;

  @Nullable
  protected EpgData mCurrPlayingEpgProgram;

  /**
   * A raw List, so the binding fixes no element type and callers cast the elements themselves.
   */
  @Nullable
  protected List mProgramList;

  @Nullable
  protected Boolean mIsShowEpgList;

  @Nullable
  protected EpgData mCurrShowingEpgProgram;

  @Nullable
  protected Boolean mIsPlaying;

  /**
   * The three views are found by the subclass and handed in; _localFieldCount is the number of
   * observable variables it tracks.
   */
  protected ActivityEpgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LivePlaybackInforbarBinding includeEpgInforbar, IjkVideoView premiumPlayer,
      ImageView premiumPlayerStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEpgInforbar = includeEpgInforbar;
    this.premiumPlayer = premiumPlayer;
    this.premiumPlayerStop = premiumPlayerStop;
  }

  public abstract void setIsShowEpgInforbar(@Nullable Boolean isShowEpgInforbar);

  /**
   * Returns the field as it is, null until something assigns it; the other getters behave the same
   * way.
   */
  @Nullable
  public Boolean getIsShowEpgInforbar() {
    return mIsShowEpgInforbar;
  }

  public abstract void setMyShowingProgram(@Nullable Live myShowingProgram);

  @Nullable
  public Live getMyShowingProgram() {
    return mMyShowingProgram;
  }

  public abstract void setMyPlayingProgram(@Nullable Live myPlayingProgram);

  @Nullable
  public Live getMyPlayingProgram() {
    return mMyPlayingProgram;
  }

  public abstract void setCurrPlayingEpgProgram(@Nullable EpgData currPlayingEpgProgram);

  @Nullable
  public EpgData getCurrPlayingEpgProgram() {
    return mCurrPlayingEpgProgram;
  }

  /**
   * Accepts any list, including null.
   */
  public abstract void setProgramList(@Nullable List programList);

  @Nullable
  public List getProgramList() {
    return mProgramList;
  }

  public abstract void setIsShowEpgList(@Nullable Boolean isShowEpgList);

  @Nullable
  public Boolean getIsShowEpgList() {
    return mIsShowEpgList;
  }

  public abstract void setCurrShowingEpgProgram(@Nullable EpgData currShowingEpgProgram);

  @Nullable
  public EpgData getCurrShowingEpgProgram() {
    return mCurrShowingEpgProgram;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  @NonNull
  public static ActivityEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, as the other short overloads do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_epg; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ActivityEpgBinding>inflateInternal(inflater, R.layout.activity_epg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ActivityEpgBinding>inflateInternal(inflater, R.layout.activity_epg, null, false, component);
  }

  @NonNull
  public static ActivityEpgBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEpgBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding made for this layout id; the view must come from activity_epg.
    return (ActivityEpgBinding)bind(component, view, R.layout.activity_epg);
  }
}
