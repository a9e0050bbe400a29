/*
 * Holds the views of the live_epgtime_item layout (two ImageViews, a RelativeLayout parent and the
 * time and title TextViews) together with the EpgData they show. It also creates this binding,
 * either by inflating the layout or by attaching to an existing view. The three public factories
 * only add DataBindingUtil's default component and forward to the deprecated overloads, which hand
 * R.layout.live_epgtime_item to ViewDataBinding. A subclass supplies setCurrEpgTime; this class
 * only stores view references and returns the stored EpgData.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;

public abstract class LiveEpgtimeItemBinding extends ViewDataBinding {
  public final ImageView epgtimeIcon;

  public final ImageView epgtimeIconEarlier;

  public final RelativeLayout epgtimeParent;

  public final TextView epgtimeTime;

  public final TextView epgtimeTitle;

  /**
   * Returned unchanged by getCurrEpgTime; this class never assigns it, so it stays null until a
   * subclass does.
   */
  protected EpgData mCurrEpgTime;

  /**
   * Receives views the subclass has already located and fixes each in a final field for the
   * binding's lifetime; _localFieldCount goes to ViewDataBinding as the number of observable slots
   * the subclass may use.
   */
  protected LiveEpgtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView epgtimeIcon, ImageView epgtimeIconEarlier, RelativeLayout epgtimeParent,
      TextView epgtimeTime, TextView epgtimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgtimeIcon = epgtimeIcon;
    this.epgtimeIconEarlier = epgtimeIconEarlier;
    this.epgtimeParent = epgtimeParent;
    this.epgtimeTime = epgtimeTime;
    this.epgtimeTitle = epgtimeTitle;
  }

  public abstract void setCurrEpgTime(EpgData currEpgTime);

  public EpgData getCurrEpgTime() {
    return mCurrEpgTime;
  }

  public static LiveEpgtimeItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LiveEpgtimeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LiveEpgtimeItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveEpgtimeItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false only
    // uses root, if given, for layout parameters.
    return ViewDataBinding.<LiveEpgtimeItemBinding>inflateInternal(inflater, R.layout.live_epgtime_item, root, attachToRoot, component);
  }

  @Deprecated
  public static LiveEpgtimeItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so no container layout parameters are applied and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<LiveEpgtimeItemBinding>inflateInternal(inflater, R.layout.live_epgtime_item, null, false, component);
  }

  @Deprecated
  public static LiveEpgtimeItemBinding bind(View view, Object component) {
    // The cast holds only if the binding created for this layout is a LiveEpgtimeItemBinding.
    return (LiveEpgtimeItemBinding)bind(component, view, R.layout.live_epgtime_item);
  }
}
