/*
 * Exposes the views of the vod_detail_recommed_item layout, plus the Program shown in it. The
 * views are a background image, favourite and lock icons, name and rating texts, and the enclosing
 * LinearLayout. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind for that layout id, using the default binding component when none is passed. Subclasses
 * implement setVodRecommedItemProgram to store the program and schedule a rebind.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;

public abstract class VodDetailRecommedItemBinding extends ViewDataBinding {
  public final ImageView itemBg;

  public final ImageView itemBgFav;

  public final ImageView itemBgLock;

  public final TextView itemName;

  public final TextView itemRating;

  public final LinearLayout layoutItemRecommend;

  /**
   * Holds the last program passed to setVodRecommedItemProgram. It is null before any call, and it
   * is read back unchanged by getVodRecommedItemProgram.
   */
  protected Program mVodRecommedItemProgram;

  protected VodDetailRecommedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemBg, ImageView itemBgFav, ImageView itemBgLock,
      TextView itemName, TextView itemRating, LinearLayout layoutItemRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemBgFav = itemBgFav;
    this.itemBgLock = itemBgLock;
    this.itemName = itemName;
    this.itemRating = itemRating;
    this.layoutItemRecommend = layoutItemRecommend;
  }

  public abstract void setVodRecommedItemProgram(Program vodRecommedItemProgram);

  public Program getVodRecommedItemProgram() {
    return mVodRecommedItemProgram;
  }

  /**
   * Delegates to the component overload, which inflates with a null parent and attachToRoot false,
   * so the caller must add the returned root to a container itself.
   */
  public static VodDetailRecommedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VodDetailRecommedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailRecommedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<VodDetailRecommedItemBinding>inflateInternal(inflater, R.layout.vod_detail_recommed_item, root, attachToRoot, component);
  }

  @Deprecated
  public static VodDetailRecommedItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<VodDetailRecommedItemBinding>inflateInternal(inflater, R.layout.vod_detail_recommed_item, null, false, component);
  }

  public static VodDetailRecommedItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailRecommedItemBinding bind(View view, Object component) {
    // The cast to this type holds only for a view inflated from vod_detail_recommed_item.
    return (VodDetailRecommedItemBinding)bind(component, view, R.layout.vod_detail_recommed_item);
  }
}
