/*
 * Declares the views and variables of a channel-number overlay: a number text view, a title text
 * view, a current Program and two Boolean display switches. The concrete subclass implements the
 * three setters and writes the views. The static factories inflate living_main_channelnumber or
 * bind an existing view to it.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;

public abstract class LivingMainChannelnumberBinding extends ViewDataBinding {
  public final TextView TextViewChannelNumber;

  public final TextView videoTitle;

  /**
   * Holds the Program whose number and name the overlay shows; set through setCurrProgram.
   */
  protected Program mCurrProgram;

  /**
   * Holds one of two Boolean switches that decide whether the number is shown; it may be null.
   */
  protected Boolean mIsShowIndexAndName;

  /**
   * Holds the second switch, combined with the one above by the subclass.
   */
  protected Boolean mIsShowIndex;

  /**
   * Receives the two located text views and the count of observable slots the subclass uses.
   */
  protected LivingMainChannelnumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView TextViewChannelNumber, TextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TextViewChannelNumber = TextViewChannelNumber;
    this.videoTitle = videoTitle;
  }

  public abstract void setCurrProgram(Program currProgram);

  public Program getCurrProgram() {
    return mCurrProgram;
  }

  public abstract void setIsShowIndexAndName(Boolean isShowIndexAndName);

  public Boolean getIsShowIndexAndName() {
    return mIsShowIndexAndName;
  }

  public abstract void setIsShowIndex(Boolean isShowIndex);

  public Boolean getIsShowIndex() {
    return mIsShowIndex;
  }

  public static LivingMainChannelnumberBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainChannelnumberBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates living_main_channelnumber under the given parent, attaching only when attachToRoot
    // is true.
    return ViewDataBinding.<LivingMainChannelnumberBinding>inflateInternal(inflater, R.layout.living_main_channelnumber, root, attachToRoot, component);
  }

  public static LivingMainChannelnumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainChannelnumberBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LivingMainChannelnumberBinding>inflateInternal(inflater, R.layout.living_main_channelnumber, null, false, component);
  }

  public static LivingMainChannelnumberBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainChannelnumberBinding bind(View view, Object component) {
    // Looks up the binding for the view by the layout id and casts the result to this type.
    return (LivingMainChannelnumberBinding)bind(component, view, R.layout.living_main_channelnumber);
  }
}
