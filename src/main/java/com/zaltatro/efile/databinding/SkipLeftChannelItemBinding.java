/*
 * Declares the view references and the Program variable for the skip_left_channel_item layout,
 * along with the static ways to create the binding. It holds the icon, lock and skip image views,
 * the name and number text views, and the parent RelativeLayout. The concrete class writes the
 * Program through setSkipAllProgramItem and redraws the row from it. The inflate and bind
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to versions that
 * pass R.layout.skip_left_channel_item to ViewDataBinding.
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
import com.zaltatro.efile.data.productJsonData.Program;

public abstract class SkipLeftChannelItemBinding extends ViewDataBinding {
  public final ImageView programImg;

  public final ImageView programLock;

  public final TextView programName;

  public final TextView programNum;

  public final RelativeLayout programParent;

  public final ImageView programSkip;

  /**
   * Last Program given to setSkipAllProgramItem; null until set.
   */
  protected Program mSkipAllProgramItem;

  /**
   * Receives the views in this parameter order; _localFieldCount is the number of observable
   * slots.
   */
  protected SkipLeftChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView programImg, ImageView programLock, TextView programName, TextView programNum,
      RelativeLayout programParent, ImageView programSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programImg = programImg;
    this.programLock = programLock;
    this.programName = programName;
    this.programNum = programNum;
    this.programParent = programParent;
    this.programSkip = programSkip;
  }

  /**
   * In the shown subclass this also observes the item and schedules a redraw.
   */
  public abstract void setSkipAllProgramItem(Program skipAllProgramItem);

  public Program getSkipAllProgramItem() {
    return mSkipAllProgramItem;
  }

  /**
   * attachToRoot true adds the row to root; false only uses root for layout parameters, as list
   * rows usually need.
   */
  public static SkipLeftChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkipLeftChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SkipLeftChannelItemBinding>inflateInternal(inflater, R.layout.skip_left_channel_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container.
   */
  public static SkipLeftChannelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkipLeftChannelItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SkipLeftChannelItemBinding>inflateInternal(inflater, R.layout.skip_left_channel_item, null, false, component);
  }

  /**
   * Wraps an existing skip_left_channel_item view with the default component.
   */
  public static SkipLeftChannelItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkipLeftChannelItemBinding bind(View view, Object component) {
    return (SkipLeftChannelItemBinding)bind(component, view, R.layout.skip_left_channel_item);
  }
}
