/*
 * Holds direct references to the three views of the vod_detail_player_numbers layout and offers
 * static ways to create the binding: inflate builds a new view tree from that layout, while bind
 * attaches to a tree already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the work to
 * ViewDataBinding and cast the result. The concrete subclass supplies the view references through
 * the protected constructor.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;

public abstract class VodDetailPlayerNumbersBinding extends ViewDataBinding {
  public final RelativeLayout reParent;

  public final RecyclerView vodDetailNum;

  public final GridView vodDetailNumAll;

  /**
   * _localFieldCount is how many observable slots the subclass watches; the view arguments arrive
   * already cast from the subclass's binding array.
   */
  protected VodDetailPlayerNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout reParent, RecyclerView vodDetailNum, GridView vodDetailNumAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reParent = reParent;
    this.vodDetailNum = vodDetailNum;
    this.vodDetailNumAll = vodDetailNumAll;
  }

  public static VodDetailPlayerNumbersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the single-argument path passes a
   * null root and does not attach.
   */
  public static VodDetailPlayerNumbersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerNumbersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (VodDetailPlayerNumbersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vod_detail_player_numbers, root, attachToRoot, component);
  }

  @Deprecated
  public static VodDetailPlayerNumbersBinding inflate(LayoutInflater inflater,
      Object component) {
    return (VodDetailPlayerNumbersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vod_detail_player_numbers, null, false, component);
  }

  public static VodDetailPlayerNumbersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerNumbersBinding bind(View view, Object component) {
    // The cast assumes the view tree was inflated from this same layout id.
    return (VodDetailPlayerNumbersBinding)bind(component, view, R.layout.vod_detail_player_numbers);
  }
}
