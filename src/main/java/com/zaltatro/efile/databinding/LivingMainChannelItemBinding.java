/*
 * Declares the view references and the Program variable for one channel list row, and provides
 * static factories that inflate the living_main_channel_item layout or bind an existing view to
 * it. The concrete subclass supplies setProgramList and the code that writes the views. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to a deprecated
 * overload, and those deprecated overloads do the actual inflation or binding.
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

public abstract class LivingMainChannelItemBinding extends ViewDataBinding {
  public final ImageView channelNowPlayImg;

  public final ImageView channelProgramFav;

  public final ImageView channelProgramImg;

  public final TextView channelProgramInfo;

  public final ImageView channelProgramLock;

  public final TextView channelProgramName;

  public final TextView channelProgramNum;

  public final RelativeLayout channelProgramParent;

  public final ImageView channelProgramPlayback;

  public final RelativeLayout oklistLlProgram;

  /**
   * Holds the Program most recently given to setProgramList; the subclass reads it during binding
   * and getProgramList returns it.
   */
  protected Program mProgramList;

  /**
   * Receives the views already located by the subclass, and passes on the number of observable
   * slots the subclass will register objects in.
   */
  protected LivingMainChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelNowPlayImg, ImageView channelProgramFav, ImageView channelProgramImg,
      TextView channelProgramInfo, ImageView channelProgramLock, TextView channelProgramName,
      TextView channelProgramNum, RelativeLayout channelProgramParent,
      ImageView channelProgramPlayback, RelativeLayout oklistLlProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNowPlayImg = channelNowPlayImg;
    this.channelProgramFav = channelProgramFav;
    this.channelProgramImg = channelProgramImg;
    this.channelProgramInfo = channelProgramInfo;
    this.channelProgramLock = channelProgramLock;
    this.channelProgramName = channelProgramName;
    this.channelProgramNum = channelProgramNum;
    this.channelProgramParent = channelProgramParent;
    this.channelProgramPlayback = channelProgramPlayback;
    this.oklistLlProgram = oklistLlProgram;
  }

  public abstract void setProgramList(Program programList);

  public Program getProgramList() {
    return mProgramList;
  }

  public static LivingMainChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainChannelItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates living_main_channel_item under the given parent and returns its binding; the views
    // are attached to that parent only when attachToRoot is true.
    return ViewDataBinding.<LivingMainChannelItemBinding>inflateInternal(inflater, R.layout.living_main_channel_item, root, attachToRoot, component);
  }

  public static LivingMainChannelItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainChannelItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the inflated row is returned unattached.
    return ViewDataBinding.<LivingMainChannelItemBinding>inflateInternal(inflater, R.layout.living_main_channel_item, null, false, component);
  }

  public static LivingMainChannelItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainChannelItemBinding bind(View view, Object component) {
    // Looks up the binding for the view by this layout id and casts the result to this type.
    return (LivingMainChannelItemBinding)bind(component, view, R.layout.living_main_channel_item);
  }
}
