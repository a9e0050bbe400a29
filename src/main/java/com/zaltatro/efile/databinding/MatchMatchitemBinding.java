/*
 * Gives typed access to the views of the match_matchitem layout and holds the Matches value shown
 * in it. Every inflate and bind entry point resolves to R.layout.match_matchitem. Inflate creates
 * the layout, while bind attaches to a view that already holds it. The shorter overloads fill in
 * the default binding component and delegate to the longer ones. The four view fields are fixed at
 * construction, while the Matches value is stored by the subclass's setMatches and read back
 * through getMatches.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

public abstract class MatchMatchitemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivTeam1;

  @NonNull
  public final ImageView ivTeam2;

  @NonNull
  public final TextView tvScore;

  /**
   * Last value handed to setMatches, null by default; getMatches returns it unchanged.
   */
  protected Matches mMatches;

  /**
   * Receives the views already located in the layout and keeps them in final fields, so callers
   * reach them without lookups.
   */
  protected MatchMatchitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlarm, ImageView ivTeam1, ImageView ivTeam2, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlarm = ivAlarm;
    this.ivTeam1 = ivTeam1;
    this.ivTeam2 = ivTeam2;
    this.tvScore = tvScore;
  }

  public abstract void setMatches(@Nullable Matches matches);

  @Nullable
  public Matches getMatches() {
    return mMatches;
  }

  /**
   * Inflates the layout with no parent and no attaching, using the default binding component.
   */
  @NonNull
  public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; when attachToRoot is true the new view is also added to it.
   */
  @NonNull
  public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchMatchitemBinding>inflateInternal(inflater, R.layout.match_matchitem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchMatchitemBinding>inflateInternal(inflater, R.layout.match_matchitem, null, false, component);
  }

  /**
   * Binds to a view that already holds the match_matchitem layout instead of inflating a new one;
   * the cast assumes the binding found is of this type.
   */
  @NonNull
  public static MatchMatchitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchMatchitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchMatchitemBinding)bind(component, view, R.layout.match_matchitem);
  }
}
