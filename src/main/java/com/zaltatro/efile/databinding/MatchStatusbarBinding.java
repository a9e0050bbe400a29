/*
 * Exposes the status bar layout's root RelativeLayout and its TextClock as typed fields, with no
 * data variables to set. The inflate overloads create the match_statusbar layout, and the bind
 * overloads attach to a view that already holds it. The shorter overloads supply the default
 * binding component and delegate. Every path ends in the framework's inflateInternal or bind with
 * R.layout.match_statusbar.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class MatchStatusbarBinding extends ViewDataBinding {
  /**
   * Root of the layout; the clock is a child of it.
   */
  @NonNull
  public final RelativeLayout launcherStatusbar;

  @NonNull
  public final TextClock tvTime;

  /**
   * Both views arrive already resolved and stay fixed for the life of the binding.
   */
  protected MatchStatusbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout launcherStatusbar, TextClock tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.launcherStatusbar = launcherStatusbar;
    this.tvTime = tvTime;
  }

  @NonNull
  public static MatchStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; when attachToRoot is true the new view is also added to it.
   */
  @NonNull
  public static MatchStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchStatusbarBinding>inflateInternal(inflater, R.layout.match_statusbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MatchStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchStatusbarBinding>inflateInternal(inflater, R.layout.match_statusbar, null, false, component);
  }

  /**
   * Wraps a view that already holds the match_statusbar layout instead of inflating one; the
   * result is cast to this type.
   */
  @NonNull
  public static MatchStatusbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchStatusbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchStatusbarBinding)bind(component, view, R.layout.match_statusbar);
  }
}
