/*
 * Exposes the views of the vod_programlist_main layout and declares seven variables that the
 * layout binds. The views include a search field, edit and clear buttons, title texts, a filter
 * view, a channel grid and a nested category list binding. The variables are the current category
 * and program, edit mode, a maximum size, the program list and two adapters. Each variable is a
 * protected field read back by its getter and set through an abstract setter a subclass
 * implements. Static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind
 * with the vod_programlist_main layout id.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter;
import com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.MediaFilterView;

import java.util.List;

public abstract class VodProgramlistMainBinding extends ViewDataBinding {
  public final ImageView btRightClear;

  public final ImageView btRightEdit;

  public final TextView channelName;

  public final RelativeLayout channellistLeftaroow;

  public final TextView channeltypeTitle;

  public final TextView channeltypeTitleRate;

  public final EditText etSearch;

  public final CustomGridView_Not_UP gridViewChannelList;

  /**
   * Holds another layout's binding object rather than a single view, so that layout's views are
   * reached through it.
   */
  public final VodProgramlistMainLeftBinding layoutCategoryList;

  public final MediaFilterView layoutFilterview;

  public final RelativeLayout parents;

  public final RelativeLayout relativeChannelList;

  public final RelativeLayout relativeLayoutCategoryLeft;

  public final View viewCenter;

  protected Categorys mCurrCategory;

  protected Program mCurrVodProgram;

  /**
   * Boxed Boolean: getIsEditMode returns null until a value is set, so unboxing the result to a
   * boolean before then would throw.
   */
  protected Boolean mIsEditMode;

  /**
   * Like mIsEditMode, this is boxed and null until set.
   */
  protected Integer mMaxSize;

  /**
   * A raw List with no element type, so reads need a cast. It is null until setProgramList is
   * called.
   */
  protected List mProgramList;

  protected LivingMainCategoryAdapter mVodCategoryAdapter;

  protected VodProgramListMainAdapter mVodProgramListAdapter;

  protected VodProgramlistMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btRightClear, ImageView btRightEdit, TextView channelName,
      RelativeLayout channellistLeftaroow, TextView channeltypeTitle,
      TextView channeltypeTitleRate, EditText etSearch, CustomGridView_Not_UP gridViewChannelList,
      VodProgramlistMainLeftBinding layoutCategoryList, MediaFilterView layoutFilterview,
      RelativeLayout parents, RelativeLayout relativeChannelList,
      RelativeLayout relativeLayoutCategoryLeft, View viewCenter) {
    // _localFieldCount is forwarded as given, and the subclass decides how many observable slots
    // it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btRightClear = btRightClear;
    this.btRightEdit = btRightEdit;
    this.channelName = channelName;
    this.channellistLeftaroow = channellistLeftaroow;
    this.channeltypeTitle = channeltypeTitle;
    this.channeltypeTitleRate = channeltypeTitleRate;
    this.etSearch = etSearch;
    this.gridViewChannelList = gridViewChannelList;
    this.layoutCategoryList = layoutCategoryList;
    this.layoutFilterview = layoutFilterview;
    this.parents = parents;
    this.relativeChannelList = relativeChannelList;
    this.relativeLayoutCategoryLeft = relativeLayoutCategoryLeft;
    this.viewCenter = viewCenter;
  }

  /**
   * No implementation here. The concrete binding decides whether setting the category marks
   * anything dirty or requests a rebind.
   */
  public abstract void setCurrCategory(Categorys currCategory);

  public Categorys getCurrCategory() {
    return mCurrCategory;
  }

  public abstract void setCurrVodProgram(Program currVodProgram);

  public Program getCurrVodProgram() {
    return mCurrVodProgram;
  }

  public abstract void setIsEditMode(Boolean isEditMode);

  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setMaxSize(Integer maxSize);

  public Integer getMaxSize() {
    return mMaxSize;
  }

  public abstract void setProgramList(List programList);

  public List getProgramList() {
    return mProgramList;
  }

  public abstract void setVodCategoryAdapter(LivingMainCategoryAdapter vodCategoryAdapter);

  public LivingMainCategoryAdapter getVodCategoryAdapter() {
    return mVodCategoryAdapter;
  }

  public abstract void setVodProgramListAdapter(
      VodProgramListMainAdapter vodProgramListAdapter);

  public VodProgramListMainAdapter getVodProgramListAdapter() {
    return mVodProgramListAdapter;
  }

  /**
   * Uses the default component and reaches the two-argument overload, which inflates with a null
   * parent and does not attach.
   */
  public static VodProgramlistMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root.
   */
  public static VodProgramlistMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodProgramlistMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<VodProgramlistMainBinding>inflateInternal(inflater, R.layout.vod_programlist_main, root, attachToRoot, component);
  }

  @Deprecated
  public static VodProgramlistMainBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<VodProgramlistMainBinding>inflateInternal(inflater, R.layout.vod_programlist_main, null, false, component);
  }

  public static VodProgramlistMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodProgramlistMainBinding bind(View view, Object component) {
    // Casts the result of bind for vod_programlist_main, so a view from any other layout will not
    // yield this type.
    return (VodProgramlistMainBinding)bind(component, view, R.layout.vod_programlist_main);
  }
}
