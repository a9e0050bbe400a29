/*
 * Gives typed access to the seven id-carrying views of the match_activity_main layout and supplies
 * static factories that either inflate that layout or attach to a view tree already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.match_activity_main, and the data binding library picks the concrete subclass for that
 * layout. The forms without a component argument fill it with
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class MatchActivityMainBinding extends ViewDataBinding {
  public final RelativeLayout dateLayout;

  public final ImageView ivLeague;

  public final RelativeLayout leagueLayout;

  public final ListView listview;

  public final TextView menuInfo;

  public final TextView tvDate;

  public final TextView tvVersion;

  /**
   * Subclasses pass views already located in the inflated tree; _localFieldCount is the number of
   * observable fields the binding tracks and goes straight to ViewDataBinding.
   */
  protected MatchActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dateLayout, ImageView ivLeague, RelativeLayout leagueLayout, ListView listview,
      TextView menuInfo, TextView tvDate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.ivLeague = ivLeague;
    this.leagueLayout = leagueLayout;
    this.listview = listview;
    this.menuInfo = menuInfo;
    this.tvDate = tvDate;
    this.tvVersion = tvVersion;
  }

  @Deprecated
  public static MatchActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false, root only lends layout parameters to the inflated layout and the
    // view is not added to it.
    return ViewDataBinding.<MatchActivityMainBinding>inflateInternal(inflater, R.layout.match_activity_main, root, attachToRoot, bindingComponent);
  }

  public static MatchActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchActivityMainBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<MatchActivityMainBinding>inflateInternal(inflater, R.layout.match_activity_main, null, false, bindingComponent);
  }

  public static MatchActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchActivityMainBinding bind(View view, Object bindingComponent) {
    // The cast narrows the base ViewDataBinding that bind returns.
    return (MatchActivityMainBinding)bind(bindingComponent, view, R.layout.match_activity_main);
  }

  public static MatchActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
