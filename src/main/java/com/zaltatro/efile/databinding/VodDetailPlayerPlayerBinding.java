/*
 * Declares the player screen's binding: references to the video view, stop image, container and
 * three nested bindings for the menu, loading and info-bar layouts, plus five bindable variables.
 * Each getter returns the value last stored in its protected field, while the setters are
 * abstract; the subclass stores the field, marks it dirty and schedules a rebind. Static inflate
 * and bind overloads create the binding for the vod_detail_player_player layout, using
 * DataBindingUtil's default component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.productJsonData.Program;

public abstract class VodDetailPlayerPlayerBinding extends ViewDataBinding {
  /**
   * Nested binding for the menu layout; the subclass shows or hides its root view from
   * isShowVodMenu and hands it the current program.
   */
  public final VodDetailPlayerMenuBinding RelativeLayoutMenuList;

  public final VodDetailPlayerInforbarBinding includeMediaControl;

  public final IjkVideoView premiumPlayer;

  public final ImageView premiumPlayerStop;

  public final VodDetailPlayerLoadingBinding rlLoading;

  public final RelativeLayout rlPremiumPlayer;

  /**
   * Changed only through setCurrVodProgram and null until a program is bound; the getter returns
   * it as stored.
   */
  protected Program mCurrVodProgram;

  /**
   * These boxed flags may be null, and the subclass unboxes null as false, which hides the
   * matching view.
   */
  protected Boolean mIsPlayContinue;

  protected Boolean mIsShowVodInforbar;

  protected Boolean mIsShowVodLoading;

  protected Boolean mIsShowVodMenu;

  /**
   * The subclass passes objects already cast from its binding array, nested bindings included, in
   * this parameter order.
   */
  protected VodDetailPlayerPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VodDetailPlayerMenuBinding RelativeLayoutMenuList,
      VodDetailPlayerInforbarBinding includeMediaControl, IjkVideoView premiumPlayer,
      ImageView premiumPlayerStop, VodDetailPlayerLoadingBinding rlLoading,
      RelativeLayout rlPremiumPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutMenuList = RelativeLayoutMenuList;
    this.includeMediaControl = includeMediaControl;
    this.premiumPlayer = premiumPlayer;
    this.premiumPlayerStop = premiumPlayerStop;
    this.rlLoading = rlLoading;
    this.rlPremiumPlayer = rlPremiumPlayer;
  }

  public abstract void setCurrVodProgram(Program currVodProgram);

  public Program getCurrVodProgram() {
    return mCurrVodProgram;
  }

  public abstract void setIsPlayContinue(Boolean isPlayContinue);

  public Boolean getIsPlayContinue() {
    return mIsPlayContinue;
  }

  public abstract void setIsShowVodInforbar(Boolean isShowVodInforbar);

  public Boolean getIsShowVodInforbar() {
    return mIsShowVodInforbar;
  }

  public abstract void setIsShowVodLoading(Boolean isShowVodLoading);

  public Boolean getIsShowVodLoading() {
    return mIsShowVodLoading;
  }

  public abstract void setIsShowVodMenu(Boolean isShowVodMenu);

  public Boolean getIsShowVodMenu() {
    return mIsShowVodMenu;
  }

  public static VodDetailPlayerPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VodDetailPlayerPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The fixed layout id means this binding only fits view trees built from
    // vod_detail_player_player.
    return (VodDetailPlayerPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vod_detail_player_player, root, attachToRoot, component);
  }

  @Deprecated
  public static VodDetailPlayerPlayerBinding inflate(LayoutInflater inflater,
      Object component) {
    return (VodDetailPlayerPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vod_detail_player_player, null, false, component);
  }

  /**
   * Meant for a view tree already inflated from the same layout; the cast assumes it.
   */
  public static VodDetailPlayerPlayerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerPlayerBinding bind(View view, Object component) {
    return (VodDetailPlayerPlayerBinding)bind(component, view, R.layout.vod_detail_player_player);
  }
}
