/*
 * Declares the views and the program variable of one VOD list item, plus the ways to create it.
 * inflate builds a new tree from the vod_programlist_main_item layout, and bind attaches to a tree
 * already inflated from it. Overloads without a component argument use the default binding
 * component. Subclasses supply the setter that stores the program and schedules a refresh.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VodProgramlistMainItemBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView itemBg;
  public final android.widget.ImageView itemBgFav;
  public final android.widget.ImageView itemBgLock;
  public final android.widget.ImageView itemDelete;
  public final android.widget.TextView itemName;
  public final android.widget.TextView itemNum;
  public final android.widget.TextView itemNumMax;
  public final android.widget.TextView itemNumTime;
  public final android.widget.TextView itemRating;
  /**
   * The program shown by this item; null until setItemVodList runs, and returned unchanged by
   * getItemVodList.
   */
  protected com.zaltatro.efile.data.productJsonData.Program mItemVodList;

  protected VodProgramlistMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView itemBg, android.widget.ImageView itemBgFav,
      android.widget.ImageView itemBgLock, android.widget.ImageView itemDelete,
      android.widget.TextView itemName, android.widget.TextView itemNum,
      android.widget.TextView itemNumMax, android.widget.TextView itemNumTime,
      android.widget.TextView itemRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemBgFav = itemBgFav;
    this.itemBgLock = itemBgLock;
    this.itemDelete = itemDelete;
    this.itemName = itemName;
    this.itemNum = itemNum;
    this.itemNumMax = itemNumMax;
    this.itemNumTime = itemNumTime;
    this.itemRating = itemRating;
  }

  public abstract void setItemVodList(com.zaltatro.efile.data.productJsonData.Program ItemVodList);

  public com.zaltatro.efile.data.productJsonData.Program getItemVodList() {
    return mItemVodList;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout params until
   * a caller adds it.
   */
  public static VodProgramlistMainItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodProgramlistMainItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (VodProgramlistMainItemBinding) ViewDataBinding.inflateInternal(inflater,
        com.zaltatro.efile.R.layout.vod_programlist_main_item, null, false, component);
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * params.
   */
  public static VodProgramlistMainItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodProgramlistMainItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (VodProgramlistMainItemBinding) ViewDataBinding.inflateInternal(inflater,
        com.zaltatro.efile.R.layout.vod_programlist_main_item, root, attachToRoot, component);
  }

  /**
   * Expects the root of a tree inflated from the vod_programlist_main_item layout.
   */
  public static VodProgramlistMainItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodProgramlistMainItemBinding bind(View view,
      Object component) {
    return (VodProgramlistMainItemBinding)ViewDataBinding.bind(component, view, com.zaltatro.efile.R.layout.vod_programlist_main_item);
  }
}
