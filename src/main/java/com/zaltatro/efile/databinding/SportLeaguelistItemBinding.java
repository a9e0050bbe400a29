/*
 * Declares the binding for one league row of sport_leaguelist_item: a public logo image view and a
 * single League variable. getLeague returns what setLeague last stored. setLeague is abstract, and
 * its implementation also schedules the rebind that fills the row. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.sport_leaguelist_item, and the shorter ones supply the
 * default component.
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
import com.zaltatro.efile.match.bean.League;

public abstract class SportLeaguelistItemBinding extends ViewDataBinding {

    /**
     * Only the logo view is public; the implementation holds the row's title view privately.
     */
    @NonNull
    public final ImageView ivLeague;

  /**
   * May be null, in which case the implementation passes a null logo and a null title to the
   * views.
   */
  protected League mLeague;

  protected SportLeaguelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeague) {
    // The implementation passes 0 here because it observes nothing inside the League.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeague = ivLeague;
  }

  public abstract void setLeague(@Nullable League league);

  @Nullable
  public League getLeague() {
    return mLeague;
  }

  @NonNull
  public static SportLeaguelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportLeaguelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    return (SportLeaguelistItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_leaguelist_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SportLeaguelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportLeaguelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent, so attaching the row is left to the caller.
    return (SportLeaguelistItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_leaguelist_item, null, false, bindingComponent);
  }

  @NonNull
  public static SportLeaguelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportLeaguelistItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing view of sport_leaguelist_item instead of inflating a new one.
    return (SportLeaguelistItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.sport_leaguelist_item);
  }
}
