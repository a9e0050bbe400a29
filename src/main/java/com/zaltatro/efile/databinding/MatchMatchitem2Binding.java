/*
 * Gives typed access to the six id-carrying views of one match_matchitem2 row and holds the
 * Matches object bound to it. setMatches is left to the concrete subclass, which stores the object
 * and schedules a rebind, while getMatches returns whatever was stored last, or null before any
 * call. The static factories inflate R.layout.match_matchitem2 or attach to an existing view,
 * falling back to DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.zaltatro.efile.match.view.MyTextview;

public abstract class MatchMatchitem2Binding extends ViewDataBinding {
  public final ImageView ivAlarm;

  public final ImageView ivLeague;

  public final ImageView ivTeam1;

  public final ImageView ivTeam2;

  public final TextView tvScore;

  public final MyTextview tvStatus;

  protected Matches mMatches;

  /**
   * Views arrive already located in the inflated tree and are assigned as given.
   */
  protected MatchMatchitem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlarm, ImageView ivLeague, ImageView ivTeam1, ImageView ivTeam2, TextView tvScore,
      MyTextview tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlarm = ivAlarm;
    this.ivLeague = ivLeague;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations must mark the row dirty so the new object reaches the views on the next pass.
   */
  public abstract void setMatches(Matches matches);

  public Matches getMatches() {
    return mMatches;
  }

  @Deprecated
  public static MatchMatchitem2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<MatchMatchitem2Binding>inflateInternal(inflater, R.layout.match_matchitem2, root, attachToRoot, bindingComponent);
  }

  public static MatchMatchitem2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchMatchitem2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent, so the row is left unattached.
    return ViewDataBinding.<MatchMatchitem2Binding>inflateInternal(inflater, R.layout.match_matchitem2, null, false, bindingComponent);
  }

  public static MatchMatchitem2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchMatchitem2Binding bind(View view, Object bindingComponent) {
    // Casts the base ViewDataBinding that bind returns for this layout.
    return (MatchMatchitem2Binding)bind(bindingComponent, view, R.layout.match_matchitem2);
  }

  public static MatchMatchitem2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
