/*
 * Declares the views and variables of the channel screen layout and the ways to obtain a binding
 * for it. Each public final field holds one view of the layout, fixed at construction. The
 * protected fields keep the category list, program list, current program, current category and EPG
 * text; subclasses update them through the abstract setters, and the getters read them back. The
 * static inflate methods build a new view tree from R.layout.fragment_channel, while bind attaches
 * to a tree already inflated from that layout; the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;

import java.util.List;

public abstract class FragmentChannelBinding extends ViewDataBinding {
  public final RelativeLayout RelativeLayoutLoginLoading;

  public final TextView epgBottomContent;

  public final LinearLayout epgBottomLayout;

  public final TextView epgBottomTitle;

  public final TextView flowRate;

  public final MarqueeTextView homeChannelIjkTips;

  public final IjkVideoView homeLivIjkPlayer;

  public final RelativeLayout homeLivLeftCate;

  public final LinearLayout homeLivLeftChannel;

  public final HomeLivingLeftCateListView homeLivLeftListCate;

  public final HomeLivingLeftListView homeLivLeftListChannel;

  public final TextView homeLivLeftTitleCate;

  public final MarqueeTextView homeLivLeftTitleChannel;

  public final LinearLayout homeLivRlLoading;

  public final RelativeLayout homeRlParentLiv;

  public final TextView tvBuffer;

  public final TextView tvLoading;

  /**
   * Backing fields written by the setters in FragmentChannelBindingImpl, which also schedule a
   * rebind; the getters below return them unchanged.
   */
  protected List mHomeCateList;

  protected String mCurrHomeEpg;

  protected Program mCurrHomeProgram;

  protected Categorys mCurrHomeCategory;

  protected List mHomeProgramList;

  /**
   * _localFieldCount is the number of observable variables the subclass may register for change
   * tracking; the view arguments must arrive in exactly this order, matching the casts the
   * subclass makes from its binding slots.
   */
  protected FragmentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayoutLoginLoading, TextView epgBottomContent,
      LinearLayout epgBottomLayout, TextView epgBottomTitle, TextView flowRate,
      MarqueeTextView homeChannelIjkTips, IjkVideoView homeLivIjkPlayer,
      RelativeLayout homeLivLeftCate, LinearLayout homeLivLeftChannel,
      HomeLivingLeftCateListView homeLivLeftListCate,
      HomeLivingLeftListView homeLivLeftListChannel, TextView homeLivLeftTitleCate,
      MarqueeTextView homeLivLeftTitleChannel, LinearLayout homeLivRlLoading,
      RelativeLayout homeRlParentLiv, TextView tvBuffer, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
    this.epgBottomContent = epgBottomContent;
    this.epgBottomLayout = epgBottomLayout;
    this.epgBottomTitle = epgBottomTitle;
    this.flowRate = flowRate;
    this.homeChannelIjkTips = homeChannelIjkTips;
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeLivLeftCate = homeLivLeftCate;
    this.homeLivLeftChannel = homeLivLeftChannel;
    this.homeLivLeftListCate = homeLivLeftListCate;
    this.homeLivLeftListChannel = homeLivLeftListChannel;
    this.homeLivLeftTitleCate = homeLivLeftTitleCate;
    this.homeLivLeftTitleChannel = homeLivLeftTitleChannel;
    this.homeLivRlLoading = homeLivRlLoading;
    this.homeRlParentLiv = homeRlParentLiv;
    this.tvBuffer = tvBuffer;
    this.tvLoading = tvLoading;
  }

  /**
   * Abstract so the implementing class can mark its own dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setHomeCateList(List homeCateList);

  public List getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setCurrHomeEpg(String currHomeEpg);

  public String getCurrHomeEpg() {
    return mCurrHomeEpg;
  }

  public abstract void setCurrHomeProgram(Program currHomeProgram);

  public Program getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setCurrHomeCategory(Categorys currHomeCategory);

  public Categorys getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setHomeProgramList(List homeProgramList);

  public List getHomeProgramList() {
    return mHomeProgramList;
  }

  public static FragmentChannelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns its binding cast to this type; a binding of any other class fails the cast.
    return (FragmentChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_channel, root, attachToRoot, component);
  }

  public static FragmentChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the view tree is created detached and the caller must add
    // getRoot() to a parent itself.
    return (FragmentChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_channel, null, false, component);
  }

  public static FragmentChannelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelBinding bind(View view, Object component) {
    // Binds a view already inflated from fragment_channel instead of inflating a new tree.
    return (FragmentChannelBinding)bind(component, view, R.layout.fragment_channel);
  }
}
