/*
 * Exposes the views of the vod_detail_player_recommed layout, a title TextView and a RecyclerView,
 * and holds an adapter variable for the recommendation list. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id. When no component
 * is passed, the default binding component is used. A concrete subclass supplies
 * setRecommedAdapter.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.vod.VodDetailRecommendAdapter;

public abstract class VodDetailPlayerRecommedBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setRecommedAdapter. getRecommedAdapter returns it as stored, and it
   * is null before any set.
   */
  protected VodDetailRecommendAdapter mRecommedAdapter;

  public final RecyclerView rvPlayerRecommends;

  public final TextView tvPlayerRecommends;

  protected VodDetailPlayerRecommedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPlayerRecommends, TextView tvPlayerRecommends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlayerRecommends = rvPlayerRecommends;
    this.tvPlayerRecommends = tvPlayerRecommends;
  }

  public abstract void setRecommedAdapter(VodDetailRecommendAdapter recommedAdapter);

  public VodDetailRecommendAdapter getRecommedAdapter() {
    return mRecommedAdapter;
  }

  /**
   * Passes the default component to the two-argument overload, which inflates with a null parent
   * and attachToRoot false, so the caller adds the returned root to a container.
   */
  public static VodDetailPlayerRecommedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VodDetailPlayerRecommedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerRecommedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<VodDetailPlayerRecommedBinding>inflateInternal(inflater, R.layout.vod_detail_player_recommed, root, attachToRoot, component);
  }

  @Deprecated
  public static VodDetailPlayerRecommedBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<VodDetailPlayerRecommedBinding>inflateInternal(inflater, R.layout.vod_detail_player_recommed, null, false, component);
  }

  public static VodDetailPlayerRecommedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerRecommedBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from vod_detail_player_recommed, because bind is
    // asked for that layout id.
    return (VodDetailPlayerRecommedBinding)bind(component, view, R.layout.vod_detail_player_recommed);
  }
}
