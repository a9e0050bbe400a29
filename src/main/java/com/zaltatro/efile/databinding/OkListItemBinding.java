/*
 * Declares the views of an R.layout.ok_list_item row and keeps the Program it shows.
 * setHomeProgramItem is abstract, so the subclass decides how setting the item updates the views,
 * while getHomeProgramItem returns the stored field. Static inflate overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and end in inflateInternal with the layout id; bind
 * attaches to an existing view and casts the result.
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

public abstract class OkListItemBinding extends ViewDataBinding {
  public final ImageView programFav;

  public final ImageView programImg;

  public final TextView programInfo;

  public final ImageView programLock;

  public final TextView programName;

  public final TextView programNum;

  public final LinearLayout programParent;

  public final ImageView programPlayback;

  /**
   * Written by the subclass setter; until a Program is supplied it stays null, and
   * getHomeProgramItem returns null.
   */
  protected Program mHomeProgramItem;

  /**
   * Stores the eight views in the order the parameters give them; the subclass supplies them from
   * its mapped slot array.
   */
  protected OkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView programFav, ImageView programImg, TextView programInfo, ImageView programLock,
      TextView programName, TextView programNum, LinearLayout programParent,
      ImageView programPlayback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programFav = programFav;
    this.programImg = programImg;
    this.programInfo = programInfo;
    this.programLock = programLock;
    this.programName = programName;
    this.programNum = programNum;
    this.programParent = programParent;
    this.programPlayback = programPlayback;
  }

  public abstract void setHomeProgramItem(Program homeProgramItem);

  public Program getHomeProgramItem() {
    return mHomeProgramItem;
  }

  public static OkListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OkListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Chains to the component overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OkListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ok_list_item, root, attachToRoot, component);
  }

  @Deprecated
  public static OkListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ok_list_item, null, false, component);
  }

  public static OkListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OkListItemBinding bind(View view, Object component) {
    // Uses the ok_list_item id so that the library builds the matching binding for the view, then
    // casts the result.
    return (OkListItemBinding)bind(component, view, R.layout.ok_list_item);
  }
}
