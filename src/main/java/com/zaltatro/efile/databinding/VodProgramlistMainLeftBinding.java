/*
 * Declares the views and three variables of the left category panel. The VOD program list screen
 * includes this panel and feeds it its current category, program list and category adapter.
 * inflate creates a fresh tree from the vod_programlist_main_left layout, and bind attaches to one
 * already inflated from it. Overloads without a component use the default binding component.
 * Subclasses implement the three setters, which store a value and schedule a refresh.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VodProgramlistMainLeftBinding extends androidx.databinding.ViewDataBinding {
  public final com.zaltatro.efile.view.OkListCategoryListView categoryListListview;
  public final android.widget.TextView txCategoryFav;
  public final android.widget.TextView txCategoryFilter;
  public final android.widget.TextView txCategoryHistory;
  public final android.widget.TextView txCategoryKids;
  public final android.widget.TextView txCategoryMovies;
  public final android.widget.TextView txCategorySeach;
  public final android.widget.TextView txCategorySeries;
  /**
   * Typed only as View, so TextView methods need a cast.
   */
  public final View txFilter;
  /**
   * These three values are null until set and are returned unchanged by their getters.
   */
  protected com.zaltatro.efile.data.productJsonData.Categorys mCurrCategory;
  protected java.util.List mProgramList;
  protected com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter mVodCategoryAdapter;

  protected VodProgramlistMainLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.zaltatro.efile.view.OkListCategoryListView categoryListListview,
      android.widget.TextView txCategoryFav, android.widget.TextView txCategoryFilter,
      android.widget.TextView txCategoryHistory, android.widget.TextView txCategoryKids,
      android.widget.TextView txCategoryMovies, android.widget.TextView txCategorySeach,
      android.widget.TextView txCategorySeries, View txFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryListListview = categoryListListview;
    this.txCategoryFav = txCategoryFav;
    this.txCategoryFilter = txCategoryFilter;
    this.txCategoryHistory = txCategoryHistory;
    this.txCategoryKids = txCategoryKids;
    this.txCategoryMovies = txCategoryMovies;
    this.txCategorySeach = txCategorySeach;
    this.txCategorySeries = txCategorySeries;
    this.txFilter = txFilter;
  }

  public abstract void setCurrCategory(com.zaltatro.efile.data.productJsonData.Categorys CurrCategory);

  public com.zaltatro.efile.data.productJsonData.Categorys getCurrCategory() {
    return mCurrCategory;
  }

  /**
   * A raw List, so the element type is not checked here.
   */
  public abstract void setProgramList(java.util.List ProgramList);

  public java.util.List getProgramList() {
    return mProgramList;
  }

  public abstract void setVodCategoryAdapter(com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter VodCategoryAdapter);

  public com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter getVodCategoryAdapter() {
    return mVodCategoryAdapter;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params apply until the view
   * is added.
   */
  public static VodProgramlistMainLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodProgramlistMainLeftBinding inflate(LayoutInflater inflater,
      Object component) {
    return (VodProgramlistMainLeftBinding) ViewDataBinding.inflateInternal(inflater,
        com.zaltatro.efile.R.layout.vod_programlist_main_left, null, false, component);
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the tree is added to it.
   */
  public static VodProgramlistMainLeftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodProgramlistMainLeftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (VodProgramlistMainLeftBinding) ViewDataBinding.inflateInternal(inflater,
        com.zaltatro.efile.R.layout.vod_programlist_main_left, root, attachToRoot, component);
  }

  /**
   * Expects the root of a tree inflated from the vod_programlist_main_left layout.
   */
  public static VodProgramlistMainLeftBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodProgramlistMainLeftBinding bind(View view,
      Object component) {
    return (VodProgramlistMainLeftBinding)ViewDataBinding.bind(component, view, com.zaltatro.efile.R.layout.vod_programlist_main_left);
  }
}
