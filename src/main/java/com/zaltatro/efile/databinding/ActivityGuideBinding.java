/*
 * Declares the binding for the guide layout: final references to its button, containers, VideoView
 * and ViewPager, plus one bindable String, urlPlay, whose setter a subclass implements. The static
 * inflate and bind methods build or wrap the activity_guide layout, and the shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlWelcom;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * Holds the last value given to setUrlPlay; because it is a plain String, only the setter, not
   * the object itself, can signal a change.
   */
  @Bindable
  protected String mUrlPlay;

  /**
   * Each view reference is fixed here at construction and never reassigned.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnter, LinearLayout ll, RelativeLayout rlWelcom, VideoView videoView,
      ViewPager vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.ll = ll;
    this.rlWelcom = rlWelcom;
    this.videoView = videoView;
    this.vpGuide = vpGuide;
  }

  public abstract void setUrlPlay(@Nullable String UrlPlay);

  @Nullable
  public String getUrlPlay() {
    return mUrlPlay;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only. Prefer using
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityGuideBinding)inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only. Prefer using
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller has to add the binding's root
    // view to a view tree itself.
    return (ActivityGuideBinding)inflateInternal(inflater, R.layout.activity_guide, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only. Prefer using
   * {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects view to be the root of an activity_guide layout, and casts the result to this type.
    return (ActivityGuideBinding)bind(bindingComponent, view, R.layout.activity_guide);
  }
}
