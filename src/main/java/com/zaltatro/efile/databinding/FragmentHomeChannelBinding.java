/*
 * Declares the views and variables of the fragment_home_channel layout and the factory methods
 * that inflate or bind it. Each public final field holds one view, or in the case of p2pInfo a
 * nested P2pInfoBinding, all fixed at construction. The protected fields keep the category list,
 * program list, current Live item and current Category; subclasses update them through the
 * abstract setters, and the getters return them. The inflate overloads build a new view tree from
 * the layout, bind wraps an existing one, and the overloads without a component argument fall back
 * to DataBindingUtil's default component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;

import java.util.List;

public abstract class FragmentHomeChannelBinding extends ViewDataBinding {
  public final RelativeLayout RelativeLayoutLoginLoading;

  public final TextView epgBottomContent;

  public final LinearLayout epgBottomLayout;

  public final TextView epgBottomTitle;

  public final TextView flowRate;

  public final MarqueeTextView homeChannelIjkTips;

  public final TextView homeExp;

  public final IjkVideoView homeLivIjkPlayer;

  public final ImageView homeLivIjkPlayerIv;

  public final RelativeLayout homeLivLeftCate;

  public final LinearLayout homeLivLeftChannel;

  public final HomeLivingLeftCateListView homeLivLeftListCate;

  public final HomeLivingLeftListView homeLivLeftListChannel;

  public final TextView homeLivLeftTitleCate;

  public final MarqueeTextView homeLivLeftTitleChannel;

  public final LinearLayout homeLivRlLoading;

  public final RelativeLayout homeRlParentLiv;

  public final P2pInfoBinding p2pInfo;

  public final TextView tvBuffer;

  public final TextView tvLoading;

  protected List mHomeCateList;

  /**
   * Holds a Live item, and mCurrHomeCategory a Category from the live data package, unlike the
   * Program and Categorys types that FragmentChannelBinding uses.
   */
  protected Live mCurrHomeProgram;

  protected Category mCurrHomeCategory;

  protected List mHomeProgramList;

  /**
   * View arguments are assigned in order to the fields; a subclass must pass them in exactly this
   * sequence, with p2pInfo between homeRlParentLiv and tvBuffer.
   */
  protected FragmentHomeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayoutLoginLoading, TextView epgBottomContent,
      LinearLayout epgBottomLayout, TextView epgBottomTitle, TextView flowRate,
      MarqueeTextView homeChannelIjkTips, TextView homeExp, IjkVideoView homeLivIjkPlayer,
      ImageView homeLivIjkPlayerIv, RelativeLayout homeLivLeftCate,
      LinearLayout homeLivLeftChannel, HomeLivingLeftCateListView homeLivLeftListCate,
      HomeLivingLeftListView homeLivLeftListChannel, TextView homeLivLeftTitleCate,
      MarqueeTextView homeLivLeftTitleChannel, LinearLayout homeLivRlLoading,
      RelativeLayout homeRlParentLiv, P2pInfoBinding p2pInfo, TextView tvBuffer,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
    this.epgBottomContent = epgBottomContent;
    this.epgBottomLayout = epgBottomLayout;
    this.epgBottomTitle = epgBottomTitle;
    this.flowRate = flowRate;
    this.homeChannelIjkTips = homeChannelIjkTips;
    this.homeExp = homeExp;
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeLivIjkPlayerIv = homeLivIjkPlayerIv;
    this.homeLivLeftCate = homeLivLeftCate;
    this.homeLivLeftChannel = homeLivLeftChannel;
    this.homeLivLeftListCate = homeLivLeftListCate;
    this.homeLivLeftListChannel = homeLivLeftListChannel;
    this.homeLivLeftTitleCate = homeLivLeftTitleCate;
    this.homeLivLeftTitleChannel = homeLivLeftTitleChannel;
    this.homeLivRlLoading = homeLivRlLoading;
    this.homeRlParentLiv = homeRlParentLiv;
    this.p2pInfo = p2pInfo;
    this.tvBuffer = tvBuffer;
    this.tvLoading = tvLoading;
  }

  public abstract void setHomeCateList(List homeCateList);

  public List getHomeCateList() {
    return mHomeCateList;
  }

  /**
   * Abstract so the implementing class can store the value and schedule its own rebind; the getter
   * just returns the stored field.
   */
  public abstract void setCurrHomeProgram(Live currHomeProgram);

  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setCurrHomeCategory(Category currHomeCategory);

  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setHomeProgramList(List homeProgramList);

  public List getHomeProgramList() {
    return mHomeProgramList;
  }

  public static FragmentHomeChannelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChannelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_home_channel under root, attaching it only when
    // attachToRoot is true, and casts the resulting binding to this type.
    return (FragmentHomeChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_channel, root, attachToRoot, component);
  }

  public static FragmentHomeChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChannelBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and false: the tree is left unattached for the caller to add.
    return (FragmentHomeChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_channel, null, false, component);
  }

  public static FragmentHomeChannelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChannelBinding bind(View view, Object component) {
    // Binds a view already inflated from fragment_home_channel instead of creating a new one.
    return (FragmentHomeChannelBinding)bind(component, view, R.layout.fragment_home_channel);
  }
}
