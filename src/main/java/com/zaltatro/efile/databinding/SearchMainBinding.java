/*
 * Exposes the views of the search_main layout and four bound values: a list adapter, the current
 * Program, a search text and a maximum size. The setters are abstract, and a subclass implements
 * them by writing the protected fields and scheduling a rebind. The getters here only read those
 * fields back, so each returns whatever the last setter stored, or null before any. Every inflate
 * and bind overload ends in inflateInternal or bind with R.layout.search_main.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

public abstract class SearchMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView channeltypeTitle;

  @NonNull
  public final TextView channeltypeTitleRate;

  @NonNull
  public final ImageView searchChangetypeLeft;

  @NonNull
  public final ImageView searchChangetypeRight;

  @NonNull
  public final TextView searchChannelname;

  @NonNull
  public final Button searchClear;

  @NonNull
  public final Button searchDelete;

  @NonNull
  public final GridView searchGv;

  @NonNull
  public final TextView searchLayoutTitleTxt;

  @NonNull
  public final RelativeLayout searchLeft;

  @NonNull
  public final Button searchSpace;

  @NonNull
  public final RelativeLayout searchTitle;

  @NonNull
  public final TextView searchTvValue;

  @NonNull
  public final LinearLayout searchViewRela;

  /**
   * Declared with the app's own grid view type. The subclass sets the list adapter on this view
   * during a bind pass.
   */
  @NonNull
  public final CustomGridView_Not_UP serachChannelList;

  @NonNull
  public final RelativeLayout serachChannelListLayout;

  /**
   * Fields are filled in parameter order, so the subclass must pass views in exactly this order. A
   * swapped pair of same-typed views, such as the two ImageViews or the three Buttons, would
   * compile but bind the wrong widgets.
   */
  protected SearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channeltypeTitle, TextView channeltypeTitleRate, ImageView searchChangetypeLeft,
      ImageView searchChangetypeRight, TextView searchChannelname, Button searchClear,
      Button searchDelete, GridView searchGv, TextView searchLayoutTitleTxt,
      RelativeLayout searchLeft, Button searchSpace, RelativeLayout searchTitle,
      TextView searchTvValue, LinearLayout searchViewRela, CustomGridView_Not_UP serachChannelList,
      RelativeLayout serachChannelListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channeltypeTitle = channeltypeTitle;
    this.channeltypeTitleRate = channeltypeTitleRate;
    this.searchChangetypeLeft = searchChangetypeLeft;
    this.searchChangetypeRight = searchChangetypeRight;
    this.searchChannelname = searchChannelname;
    this.searchClear = searchClear;
    this.searchDelete = searchDelete;
    this.searchGv = searchGv;
    this.searchLayoutTitleTxt = searchLayoutTitleTxt;
    this.searchLeft = searchLeft;
    this.searchSpace = searchSpace;
    this.searchTitle = searchTitle;
    this.searchTvValue = searchTvValue;
    this.searchViewRela = searchViewRela;
    this.serachChannelList = serachChannelList;
    this.serachChannelListLayout = serachChannelListLayout;
  }

  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters. With true, the
    // inflated tree is added to that root.
    return ViewDataBinding.<SearchMainBinding>inflateInternal(inflater, R.layout.search_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchMainBinding>inflateInternal(inflater, R.layout.search_main, null, false, component);
  }

  public static SearchMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from search_main. The cast narrows the general ViewDataBinding result.
    return (SearchMainBinding)bind(component, view, R.layout.search_main);
  }

  /**
   * Implementations store the adapter and apply it to the list view on a later bind pass, not
   * during this call.
   */
  public abstract void setCurrSearchListAdapter(@Nullable VodProgramListMainAdapter currSearchListAdapter);

  @Nullable
  public VodProgramListMainAdapter getCurrSearchListAdapter() {
    return mCurrSearchListAdapter;
  }

  /**
   * The program feeds the type title, the program name and the position text. Implementations also
   * listen for changes inside it.
   */
  public abstract void setCurrSearchProgram(@Nullable Program currSearchProgram);

  @Nullable
  public Program getCurrSearchProgram() {
    return mCurrSearchProgram;
  }

  public abstract void setCurrSearchText(@Nullable String currSearchText);

  @Nullable
  public String getCurrSearchText() {
    return mCurrSearchText;
  }

  /**
   * A null value is accepted; the implementation unboxes it to 0 when building the position text.
   */
  public abstract void setMaxSize(@Nullable Integer maxSize);

  @Nullable
  public Integer getMaxSize() {
    return mMaxSize;
  }

  /**
   * These are the backing fields for the four variables. Subclass setters write them, and the
   * getters above return them unchanged.
   */
  protected VodProgramListMainAdapter mCurrSearchListAdapter;

  protected Program mCurrSearchProgram;

  protected String mCurrSearchText;

  protected Integer mMaxSize;
}
