/*
 * Declares the view references and the Program variable for the skip_right_channel_item layout,
 * with the static ways to create the binding. It holds an image, the name and number text views
 * and the parent RelativeLayout, with no lock or skip icons. The Program is written through the
 * abstract setSkipProgramItem. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to versions that hand R.layout.skip_right_channel_item to
 * ViewDataBinding.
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

public abstract class SkipRightChannelItemBinding extends ViewDataBinding {
  public final ImageView programImg;

  public final TextView programName;

  public final TextView programNum;

  public final RelativeLayout programParent;

  /**
   * Holds the Program last stored by a subclass's setSkipProgramItem; null until set.
   */
  protected Program mSkipProgramItem;

  /**
   * Receives the four views in this parameter order; _localFieldCount is the number of observable
   * slots.
   */
  protected SkipRightChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView programImg, TextView programName, TextView programNum,
      RelativeLayout programParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programImg = programImg;
    this.programName = programName;
    this.programNum = programNum;
    this.programParent = programParent;
  }

  /**
   * Whether setting the item also observes it or redraws the row is left to the concrete class.
   */
  public abstract void setSkipProgramItem(Program skipProgramItem);

  public Program getSkipProgramItem() {
    return mSkipProgramItem;
  }

  /**
   * attachToRoot true adds the row to root; false only takes layout parameters from root.
   */
  public static SkipRightChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkipRightChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SkipRightChannelItemBinding>inflateInternal(inflater, R.layout.skip_right_channel_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so no layout parameters are applied.
   */
  public static SkipRightChannelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkipRightChannelItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SkipRightChannelItemBinding>inflateInternal(inflater, R.layout.skip_right_channel_item, null, false, component);
  }

  /**
   * Wraps an existing skip_right_channel_item view using the default component.
   */
  public static SkipRightChannelItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkipRightChannelItemBinding bind(View view, Object component) {
    return (SkipRightChannelItemBinding)bind(component, view, R.layout.skip_right_channel_item);
  }
}
