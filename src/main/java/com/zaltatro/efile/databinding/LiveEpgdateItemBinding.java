/*
 * Holds the typed views for the live_epgdate_item layout: two TextView fields and one bindable
 * EpgData variable, plus static factories that inflate or bind the layout.
 * LiveEpgdateItemBindingImpl implements the setter and fills both text views from the EpgData when
 * a rebind runs.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;

public abstract class LiveEpgdateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEpgWeek;

  @NonNull
  public final TextView tvEpgdate;

  /**
   * May be null; the subclass then passes null text to both views.
   */
  @Bindable
  protected EpgData mCurrEpgDate;

  protected LiveEpgdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEpgWeek, TextView tvEpgdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEpgWeek = tvEpgWeek;
    this.tvEpgdate = tvEpgdate;
  }

  /**
   * The subclass also starts observing the new EpgData, so later property changes in it trigger a
   * rebind.
   */
  public abstract void setCurrEpgDate(@Nullable EpgData currEpgDate);

  @Nullable
  public EpgData getCurrEpgDate() {
    return mCurrEpgDate;
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveEpgdateItemBinding>inflateInternal(inflater, R.layout.live_epgdate_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the row has no layout params from a container.
    return ViewDataBinding.<LiveEpgdateItemBinding>inflateInternal(inflater, R.layout.live_epgdate_item, null, false, component);
  }

  @NonNull
  public static LiveEpgdateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEpgdateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (LiveEpgdateItemBinding)bind(component, view, R.layout.live_epgdate_item);
  }
}
