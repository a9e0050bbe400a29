/*
 * Declares the typed view holder for the fragment_my layout: one final field for each view the
 * layout names, plus five bindable variables that a concrete subclass turns into view updates.
 * Callers get an instance from an inflate or bind factory. Each factory passes the fragment_my
 * layout id and a binding component, by default DataBindingUtil's, to the data binding runtime.
 * The getters here return the stored fields, while every setter is abstract so the subclass can
 * mark the change and schedule a rebind. Views are assigned once in the constructor and are never
 * replaced.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Horizontal list that FragmentMyBindingImpl fills from the favourites list variable through its
   * list adapter helper.
   */
  @NonNull
  public final HListView myFavlist;

  @NonNull
  public final HListView myHislist;

  @NonNull
  public final ImageView myIcon;

  @NonNull
  public final HListView myMorelist;

  @NonNull
  public final Button myRenew;

  @NonNull
  public final RelativeLayout myRlTop;

  @NonNull
  public final TextView mySnid;

  @NonNull
  public final TextView myTime;

  @NonNull
  public final TextView myTime2;

  @NonNull
  public final TextView myTvFav;

  @NonNull
  public final TextView myTvHis;

  @NonNull
  public final TextView myTvMore;

  @Bindable
  protected String mCurrUrl;

  /**
   * Raw List, so its element type is unchecked here; the subclass passes it to the adapter helper
   * unchanged.
   */
  @Bindable
  protected List mMoreList;

  @Bindable
  protected AccountSuccessInfo mAccountInfo;

  @Bindable
  protected List mFavList;

  @Bindable
  protected List mHisList;

  /**
   * Receives views that the subclass has already found in the inflated hierarchy and keeps them
   * final; _localFieldCount is the number of observable fields tracked, and FragmentMyBindingImpl
   * passes zero.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HListView myFavlist, HListView myHislist, ImageView myIcon, HListView myMorelist,
      Button myRenew, RelativeLayout myRlTop, TextView mySnid, TextView myTime, TextView myTime2,
      TextView myTvFav, TextView myTvHis, TextView myTvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFavlist = myFavlist;
    this.myHislist = myHislist;
    this.myIcon = myIcon;
    this.myMorelist = myMorelist;
    this.myRenew = myRenew;
    this.myRlTop = myRlTop;
    this.mySnid = mySnid;
    this.myTime = myTime;
    this.myTime2 = myTime2;
    this.myTvFav = myTvFav;
    this.myTvHis = myTvHis;
    this.myTvMore = myTvMore;
  }

  /**
   * Abstract so the concrete binding decides whether a change sets dirty bits and triggers a
   * rebind; the matching getter only returns the stored field.
   */
  public abstract void setCurrUrl(@Nullable String currUrl);

  @Nullable
  public String getCurrUrl() {
    return mCurrUrl;
  }

  public abstract void setMoreList(@Nullable List moreList);

  @Nullable
  public List getMoreList() {
    return mMoreList;
  }

  public abstract void setAccountInfo(@Nullable AccountSuccessInfo accountInfo);

  @Nullable
  public AccountSuccessInfo getAccountInfo() {
    return mAccountInfo;
  }

  public abstract void setFavList(@Nullable List favList);

  @Nullable
  public List getFavList() {
    return mFavList;
  }

  public abstract void setHisList(@Nullable List hisList);

  @Nullable
  public List getHisList() {
    return mHisList;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates the fragment_my layout and
    // returns the binding created for it, typed as this class.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root stays detached until the caller adds
    // it.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this view and layout id; the cast narrows the generic
    // ViewDataBinding it returns.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
