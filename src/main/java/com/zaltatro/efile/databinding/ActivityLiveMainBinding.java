/*
 * Holds typed references to four views in the activity_live_main layout: a video player, an image
 * view, the parent RelativeLayout and a text view. It also holds six nullable values that layout
 * can receive. The static inflate and bind overloads create an instance either by inflating
 * activity_live_main or by wrapping a view already inflated from it. The shorter forms hand
 * DataBindingUtil's default component to the longer, deprecated ones. The getters return the
 * protected fields directly. The setters are abstract, so the subclass decides which values
 * refresh views.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

public abstract class ActivityLiveMainBinding extends ViewDataBinding {
  @NonNull
  public final IjkVideoView homeLivIjkPlayer;

  @NonNull
  public final ImageView homeLivIjkPlayerIv;

  @NonNull
  public final RelativeLayout homeRlParentLiv;

  @NonNull
  public final TextView tvRec;

  /**
   * This is a raw List, as is mHomeProgramList, so element types are not checked at this level.
   */
  @Nullable
  protected List mHomeCateList;

  @Nullable
  protected Live mCurrHomeProgram;

  /**
   * This holds a plain String, while mEpgInfo holds an EpgInfo object. Both are kept side by side.
   */
  @Nullable
  protected String mCurrHomeEpg;

  @Nullable
  protected Category mCurrHomeCategory;

  @Nullable
  protected List mHomeProgramList;

  @Nullable
  protected EpgInfo mEpgInfo;

  /**
   * _localFieldCount sets how many observed values the base class can track. The four views are
   * stored once and stay final.
   */
  protected ActivityLiveMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView homeLivIjkPlayer, ImageView homeLivIjkPlayerIv, RelativeLayout homeRlParentLiv,
      TextView tvRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeLivIjkPlayerIv = homeLivIjkPlayerIv;
    this.homeRlParentLiv = homeRlParentLiv;
    this.tvRec = tvRec;
  }

  @Nullable
  public List getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setHomeCateList(@Nullable List homeCateList);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  /**
   * The subclass decides whether setting this value refreshes views.
   */
  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public String getCurrHomeEpg() {
    return mCurrHomeEpg;
  }

  public abstract void setCurrHomeEpg(@Nullable String currHomeEpg);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public List getHomeProgramList() {
    return mHomeProgramList;
  }

  public abstract void setHomeProgramList(@Nullable List homeProgramList);

  @Nullable
  public EpgInfo getEpgInfo() {
    return mEpgInfo;
  }

  public abstract void setEpgInfo(@Nullable EpgInfo epgInfo);

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_live_main and attaches it under root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes no parent and attachToRoot false, so the caller must place the returned
    // root itself.
    return ViewDataBinding.<ActivityLiveMainBinding>inflateInternal(inflater, R.layout.activity_live_main, null, false, component);
  }

  public static ActivityLiveMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_live_main for the cast to succeed.
    return (ActivityLiveMainBinding)bind(component, view, R.layout.activity_live_main);
  }
}
