/*
 * Declares the typed view holder for the fragment_series layout: seven final view fields and six
 * bindable variables. The views include play and see-all buttons, a progress bar, a linear
 * container and a scroll view. The variables cover three RecCate objects, a recommendation list, a
 * trailer visibility flag and a trailer path. Callers get an instance from the inflate or bind
 * factories, which pass the fragment_series layout id and a binding component, by default
 * DataBindingUtil's, to the data binding runtime. Each setter is abstract for a concrete subclass,
 * and each getter returns the stored field.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;

import java.util.List;

public abstract class FragmentSeriesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btPlaySeries;

  @NonNull
  public final Button btPlayTrailer;

  @NonNull
  public final Button btSeeAll;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout recListview;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  @Bindable
  protected RecCate mRecCate1;

  @Bindable
  protected RecCate mRecCate2;

  @Bindable
  protected RecCate mRecCate3;

  /**
   * Raw List field; getReclist exposes it as a list of string maps without checking element types.
   */
  @Bindable
  protected List mReclist;

  /**
   * Boxed Boolean, so it can hold null as well as true or false; unboxing a null value throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mIsShowPlayTrailer;

  @Bindable
  protected String mPlayTrailerPath;

  /**
   * Receives views that the subclass has already found in the inflated hierarchy; _localFieldCount
   * is the number of observable fields it tracks.
   */
  protected FragmentSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btPlaySeries, Button btPlayTrailer, Button btSeeAll, ProgressBar pbLoading,
      LinearLayout recListview, ScrollView scrollview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPlaySeries = btPlaySeries;
    this.btPlayTrailer = btPlayTrailer;
    this.btSeeAll = btSeeAll;
    this.pbLoading = pbLoading;
    this.recListview = recListview;
    this.scrollview = scrollview;
    this.title = title;
  }

  /**
   * Setters are abstract, so the subclass decides whether a change schedules a rebind.
   */
  public abstract void setRecCate1(@Nullable RecCate recCate1);

  @Nullable
  public RecCate getRecCate1() {
    return mRecCate1;
  }

  public abstract void setRecCate2(@Nullable RecCate recCate2);

  @Nullable
  public RecCate getRecCate2() {
    return mRecCate2;
  }

  public abstract void setRecCate3(@Nullable RecCate recCate3);

  @Nullable
  public RecCate getRecCate3() {
    return mRecCate3;
  }

  public abstract void setReclist(@Nullable List reclist);

  /**
   * Because of the unchecked conversion from the raw field, a wrong element type only fails, with
   * a ClassCastException, where an element is used as a Map.
   */
  @Nullable
  public List<java.util.Map<String, String>> getReclist() {
    return mReclist;
  }

  public abstract void setIsShowPlayTrailer(@Nullable Boolean isShowPlayTrailer);

  @Nullable
  public Boolean getIsShowPlayTrailer() {
    return mIsShowPlayTrailer;
  }

  public abstract void setPlayTrailerPath(@Nullable String playTrailerPath);

  @Nullable
  public String getPlayTrailerPath() {
    return mPlayTrailerPath;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment_series layout id.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the returned root to its own hierarchy.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, null, false, component);
  }

  /**
   * Binds an existing fragment_series view instead of inflating a new one.
   */
  public static FragmentSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding that the runtime returns for this view and layout id.
    return (FragmentSeriesBinding)bind(component, view, R.layout.fragment_series);
  }
}
