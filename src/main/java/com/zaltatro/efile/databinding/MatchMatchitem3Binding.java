/*
 * Gives typed access to the six id-carrying views of one match_matchitem3 row and holds its two
 * bindable values, a Matches object and an Integer type. Both setters are left to the concrete
 * subclass, which stores the value and schedules a rebind, and each getter returns what was stored
 * last, or null before any call. The static factories inflate R.layout.match_matchitem3 or attach
 * to an existing view, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

public abstract class MatchMatchitem3Binding extends ViewDataBinding {
  public final ImageView ivAlarm;

  public final ImageView ivLeague;

  public final ImageView ivTeam1;

  public final ImageView ivTeam2;

  public final TextView tvScore;

  public final TextView tvStatus;

  protected Matches mMatches;

  /**
   * Boxed, so it can be null; the subclass unboxes it with safeUnbox when choosing visibility.
   */
  protected Integer mType;

  /**
   * Views arrive already located in the inflated tree.
   */
  protected MatchMatchitem3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlarm, ImageView ivLeague, ImageView ivTeam1, ImageView ivTeam2, TextView tvScore,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlarm = ivAlarm;
    this.ivLeague = ivLeague;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
  }

  public abstract void setMatches(Matches matches);

  public Matches getMatches() {
    return mMatches;
  }

  /**
   * Changing the type alone makes the subclass redo only the visibility, not the Matches fields.
   */
  public abstract void setType(Integer type);

  public Integer getType() {
    return mType;
  }

  @Deprecated
  public static MatchMatchitem3Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<MatchMatchitem3Binding>inflateInternal(inflater, R.layout.match_matchitem3, root, attachToRoot, bindingComponent);
  }

  public static MatchMatchitem3Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchMatchitem3Binding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent and leaves the row unattached.
    return ViewDataBinding.<MatchMatchitem3Binding>inflateInternal(inflater, R.layout.match_matchitem3, null, false, bindingComponent);
  }

  public static MatchMatchitem3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchMatchitem3Binding bind(View view, Object bindingComponent) {
    return (MatchMatchitem3Binding)bind(bindingComponent, view, R.layout.match_matchitem3);
  }

  public static MatchMatchitem3Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
