/*
 * Declares the binding for the dialog_live_epgmenu layout. Final fields hold the layout's grids,
 * containers, text views and clock, and protected fields hold seven bound variables whose setters
 * are abstract while their getters only return the field. The static inflate and bind factories
 * hand the layout resource to ViewDataBinding, which creates the concrete subclass. In this
 * document that subclass is DialogLiveEpgmenuBindingImpl, which stores the variables, tracks which
 * ones changed and pushes them into two of the grids. Callers should go through the setters,
 * because a getter only returns whatever the last setter stored.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

import java.util.List;

public abstract class DialogLiveEpgmenuBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once from the matching constructor argument and is final
   * afterwards.
   */
  @NonNull
  public final GridView gvMenuAudioswitch;

  @NonNull
  public final GridView gvMenuSubtitle;

  @NonNull
  public final GridView gvMenuSynopsisSerials;

  @NonNull
  public final GridView gvMenuSynopsisSerialsPart;

  @NonNull
  public final TextClock inforbarDate;

  @NonNull
  public final LinearLayout llMenuAudio;

  @NonNull
  public final RelativeLayout llMenuOther;

  @NonNull
  public final LinearLayout llMenuScreen;

  @NonNull
  public final LinearLayout llMenuSeries;

  @NonNull
  public final LinearLayout llMenuSubtitle;

  @NonNull
  public final TextView tvMenuEpglist;

  @NonNull
  public final TextView tvMenuFeedback;

  @NonNull
  public final TextView tvMenuFeedbackTitle;

  @NonNull
  public final TextView tvMenuScrceenRadio169;

  @NonNull
  public final TextView tvMenuScrceenRadio43;

  @NonNull
  public final TextView tvMenuScrceenRadioFull;

  @NonNull
  public final TextView tvMenuSleep;

  @NonNull
  public final TextView tvMenuSpeedtest;

  /**
   * A raw List with no element type, so setAudioList accepts any list; mSubtitleList is the same.
   * The subclass setters write these fields and the getters below only read them.
   */
  protected List mAudioList;

  protected String mCurrAudio;

  protected EpgData mCurrEpgProgram;

  protected EpgData mCurrSelectEpgData;

  protected String mCurrSubtitle;

  protected EpgInfo mEpgInfo;

  protected List mSubtitleList;

  /**
   * The subclass passes the views in the order it pulls them from its mapped bindings array.
   * _localFieldCount tells ViewDataBinding how many observable variables may be registered; the
   * Impl passes two.
   */
  protected DialogLiveEpgmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvMenuAudioswitch, GridView gvMenuSubtitle, GridView gvMenuSynopsisSerials,
      GridView gvMenuSynopsisSerialsPart, TextClock inforbarDate, LinearLayout llMenuAudio,
      RelativeLayout llMenuOther, LinearLayout llMenuScreen, LinearLayout llMenuSeries,
      LinearLayout llMenuSubtitle, TextView tvMenuEpglist, TextView tvMenuFeedback,
      TextView tvMenuFeedbackTitle, TextView tvMenuScrceenRadio169, TextView tvMenuScrceenRadio43,
      TextView tvMenuScrceenRadioFull, TextView tvMenuSleep, TextView tvMenuSpeedtest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvMenuAudioswitch = gvMenuAudioswitch;
    this.gvMenuSubtitle = gvMenuSubtitle;
    this.gvMenuSynopsisSerials = gvMenuSynopsisSerials;
    this.gvMenuSynopsisSerialsPart = gvMenuSynopsisSerialsPart;
    this.inforbarDate = inforbarDate;
    this.llMenuAudio = llMenuAudio;
    this.llMenuOther = llMenuOther;
    this.llMenuScreen = llMenuScreen;
    this.llMenuSeries = llMenuSeries;
    this.llMenuSubtitle = llMenuSubtitle;
    this.tvMenuEpglist = tvMenuEpglist;
    this.tvMenuFeedback = tvMenuFeedback;
    this.tvMenuFeedbackTitle = tvMenuFeedbackTitle;
    this.tvMenuScrceenRadio169 = tvMenuScrceenRadio169;
    this.tvMenuScrceenRadio43 = tvMenuScrceenRadio43;
    this.tvMenuScrceenRadioFull = tvMenuScrceenRadioFull;
    this.tvMenuSleep = tvMenuSleep;
    this.tvMenuSpeedtest = tvMenuSpeedtest;
  }

  /**
   * Abstract so the generated subclass decides whether a new value marks anything dirty; in the
   * Impl this setter only stores the list.
   */
  public abstract void setAudioList(List audioList);

  public List getAudioList() {
    return this.mAudioList;
  }

  public abstract void setCurrAudio(String currAudio);

  public String getCurrAudio() {
    return this.mCurrAudio;
  }

  public abstract void setCurrEpgProgram(EpgData currEpgProgram);

  public EpgData getCurrEpgProgram() {
    return this.mCurrEpgProgram;
  }

  public abstract void setCurrSelectEpgData(EpgData currSelectEpgData);

  public EpgData getCurrSelectEpgData() {
    return this.mCurrSelectEpgData;
  }

  public abstract void setCurrSubtitle(String currSubtitle);

  public String getCurrSubtitle() {
    return this.mCurrSubtitle;
  }

  public abstract void setEpgInfo(EpgInfo epgInfo);

  public EpgInfo getEpgInfo() {
    return this.mEpgInfo;
  }

  public abstract void setSubtitleList(List subtitleList);

  public List getSubtitleList() {
    return this.mSubtitleList;
  }

  /**
   * Inflates with no parent and attachToRoot false, through the two-argument overload, using the
   * default binding component.
   */
  @NonNull
  public static DialogLiveEpgmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
   * parameters and returns the view unattached.
   */
  @NonNull
  public static DialogLiveEpgmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveEpgmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_live_epgmenu and returns the binding built for it;
    // the type argument assumes that layout produces this binding class.
    return ViewDataBinding.<DialogLiveEpgmenuBinding>inflateInternal(inflater, R.layout.dialog_live_epgmenu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLiveEpgmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and attachToRoot false.
    return ViewDataBinding.<DialogLiveEpgmenuBinding>inflateInternal(inflater, R.layout.dialog_live_epgmenu, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static DialogLiveEpgmenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveEpgmenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_live_epgmenu for the cast to hold.
    return (DialogLiveEpgmenuBinding)bind(component, view, R.layout.dialog_live_epgmenu);
  }
}
