/*
 * Declares the binding surface for the sport_activity_main layout: three list views and an info
 * label exposed as fields, plus four bound variables for the match, league and date lists and a
 * menu type. The getters return whatever the last setter stored. The setters are abstract, and
 * their implementations also schedule a rebind. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.sport_activity_main, and the shorter overloads supply the default
 * binding component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.util.List;

public abstract class SportActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ListView dataListview;

    @NonNull
    public final ListView leagueListview;

    @NonNull
    public final ListView listview;

    @NonNull
    public final TextView menuInfo;

  protected List mDatelist;

  protected List mLeaguelist;

  protected List mMatchlist;

  /**
   * Null is allowed; the implementation treats a null menu type as 0 when it chooses which list to
   * show.
   */
  protected Integer mMenutype;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the four views
   * arrive already found in the inflated layout.
   */
  protected SportActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView dataListview, ListView leagueListview, ListView listview, TextView menuInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataListview = dataListview;
    this.leagueListview = leagueListview;
    this.listview = listview;
    this.menuInfo = menuInfo;
  }

  public abstract void setDatelist(@Nullable List datelist);

  @Nullable
  public List getDatelist() {
    return mDatelist;
  }

  public abstract void setLeaguelist(@Nullable List leaguelist);

  @Nullable
  public List getLeaguelist() {
    return mLeaguelist;
  }

  public abstract void setMatchlist(@Nullable List matchlist);

  @Nullable
  public List getMatchlist() {
    return mMatchlist;
  }

  public abstract void setMenutype(@Nullable Integer menutype);

  @Nullable
  public Integer getMenutype() {
    return mMenutype;
  }

  @NonNull
  public static SportActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    return (SportActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SportActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (SportActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sport_activity_main, null, false, bindingComponent);
  }

  @NonNull
  public static SportActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated instead of inflating a new one; the view is expected
    // to be the root of sport_activity_main.
    return (SportActivityMainBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.sport_activity_main);
  }
}
