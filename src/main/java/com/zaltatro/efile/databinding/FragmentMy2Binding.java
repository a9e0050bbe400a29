/*
 * Declares the binding for the fragment_my2 layout. Public final fields hold the layout's views
 * and are filled once by the protected constructor. @Bindable fields hold the values the layout
 * binds and are read back through plain getters. The setters are abstract, so a concrete subclass
 * decides how each value is stored and pushed to the views. Instances come from the static inflate
 * and bind methods; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call into ViewDataBinding
 * with R.layout.fragment_my2.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.MyLeftCateLinearLayout;

import java.util.List;

/**
 * Cannot be created directly; inflate and bind return whatever subclass the data binding runtime
 * maps to R.layout.fragment_my2.
 */
public abstract class FragmentMy2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appmobileLayout;

  @NonNull
  public final Button btRenew;

  @NonNull
  public final Button btnFavMore;

  @NonNull
  public final Button btnHisMore;

  /**
   * The six cateItem fields, along with rlP2pLiveTv, rlP2pVodTv and rlRecordTv, are typed as the
   * custom MyLeftCateLinearLayout, so code using them gets that class's API rather than a plain
   * LinearLayout's.
   */
  @NonNull
  public final MyLeftCateLinearLayout cateItem1;

  @NonNull
  public final MyLeftCateLinearLayout cateItem2;

  @NonNull
  public final MyLeftCateLinearLayout cateItem3;

  @NonNull
  public final MyLeftCateLinearLayout cateItem4;

  @NonNull
  public final MyLeftCateLinearLayout cateItem5;

  @NonNull
  public final MyLeftCateLinearLayout cateItem6;

  @NonNull
  public final LinearLayout cateLayout;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final LinearLayout hisLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivP2pLiveSwitch;

  @NonNull
  public final ImageView ivP2pVodSwitch;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView leftLine;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout rlP2pLive;

  @NonNull
  public final MyLeftCateLinearLayout rlP2pLiveTv;

  @NonNull
  public final LinearLayout rlP2pVod;

  @NonNull
  public final MyLeftCateLinearLayout rlP2pVodTv;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final MyLeftCateLinearLayout rlRecordTv;

  @NonNull
  public final LinearLayout suportLayout;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvActivateTime;

  @NonNull
  public final TextView tvActivateTimeTip;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvExpTip;

  @NonNull
  public final TextView tvSiteInfo;

  @Bindable
  protected AccountSuccessInfo mAccountInfo;

  @Bindable
  protected String mCurrQrUrl;

  @Bindable
  protected String mCurrVersion;

  @Bindable
  protected List mFavList;

  /**
   * These flags are boxed Booleans, so each may be null as well as true or false, and callers
   * reading them through the getters must handle null before unboxing.
   */
  @Bindable
  protected Boolean mFocusableItem1;

  @Bindable
  protected Boolean mFocusableItem2;

  @Bindable
  protected Boolean mFocusableItem3;

  @Bindable
  protected Boolean mFocusableItem4;

  @Bindable
  protected Boolean mFocusableItem5;

  @Bindable
  protected Boolean mFocusableItem6;

  @Bindable
  protected List mHisList;

  @Bindable
  protected Boolean mIsHideAppMobile;

  @Bindable
  protected Boolean mIsHideExpTip;

  @Bindable
  protected Boolean mIsHideRenew;

  @Bindable
  protected Boolean mIsHideSupport;

  /**
   * mIsShowItem is an Integer, unlike the six numbered Boolean flags that follow, so it can hold
   * any int value or null.
   */
  @Bindable
  protected Integer mIsShowItem;

  @Bindable
  protected Boolean mIsShowItem1;

  @Bindable
  protected Boolean mIsShowItem2;

  @Bindable
  protected Boolean mIsShowItem3;

  @Bindable
  protected Boolean mIsShowItem4;

  @Bindable
  protected Boolean mIsShowItem5;

  @Bindable
  protected Boolean mIsShowItem6;

  @Bindable
  protected String mMac;

  /**
   * The view parameters arrive in the order the subclass passes them and are stored unchanged.
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it.
   */
  protected FragmentMy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appmobileLayout, Button btRenew, Button btnFavMore, Button btnHisMore,
      MyLeftCateLinearLayout cateItem1, MyLeftCateLinearLayout cateItem2,
      MyLeftCateLinearLayout cateItem3, MyLeftCateLinearLayout cateItem4,
      MyLeftCateLinearLayout cateItem5, MyLeftCateLinearLayout cateItem6, LinearLayout cateLayout,
      LinearLayout favLayout, LinearLayout hisLayout, LinearLayout infoLayout,
      ImageView ivP2pLiveSwitch, ImageView ivP2pVodSwitch, ImageView ivQrcode, ImageView leftLine,
      LinearLayout moreLayout, LinearLayout rlP2pLive, MyLeftCateLinearLayout rlP2pLiveTv,
      LinearLayout rlP2pVod, MyLeftCateLinearLayout rlP2pVodTv, RelativeLayout rlRecord,
      MyLeftCateLinearLayout rlRecordTv, LinearLayout suportLayout, TextView test,
      TextView tvActivateTime, TextView tvActivateTimeTip, TextView tvCode, TextView tvExp,
      TextView tvExpTip, TextView tvSiteInfo) {
    // The superclass must be set up first, and each final view field is assigned exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appmobileLayout = appmobileLayout;
    this.btRenew = btRenew;
    this.btnFavMore = btnFavMore;
    this.btnHisMore = btnHisMore;
    this.cateItem1 = cateItem1;
    this.cateItem2 = cateItem2;
    this.cateItem3 = cateItem3;
    this.cateItem4 = cateItem4;
    this.cateItem5 = cateItem5;
    this.cateItem6 = cateItem6;
    this.cateLayout = cateLayout;
    this.favLayout = favLayout;
    this.hisLayout = hisLayout;
    this.infoLayout = infoLayout;
    this.ivP2pLiveSwitch = ivP2pLiveSwitch;
    this.ivP2pVodSwitch = ivP2pVodSwitch;
    this.ivQrcode = ivQrcode;
    this.leftLine = leftLine;
    this.moreLayout = moreLayout;
    this.rlP2pLive = rlP2pLive;
    this.rlP2pLiveTv = rlP2pLiveTv;
    this.rlP2pVod = rlP2pVod;
    this.rlP2pVodTv = rlP2pVodTv;
    this.rlRecord = rlRecord;
    this.rlRecordTv = rlRecordTv;
    this.suportLayout = suportLayout;
    this.test = test;
    this.tvActivateTime = tvActivateTime;
    this.tvActivateTimeTip = tvActivateTimeTip;
    this.tvCode = tvCode;
    this.tvExp = tvExp;
    this.tvExpTip = tvExpTip;
    this.tvSiteInfo = tvSiteInfo;
  }

  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the result is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no parent layout params are applied and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<FragmentMy2Binding>inflateInternal(inflater, R.layout.fragment_my2, null, false, component);
  }

  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, that root's layout params are applied to the inflated view, and
    // attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMy2Binding>inflateInternal(inflater, R.layout.fragment_my2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMy2Binding bind(@NonNull View view) {
    // Binds to a view that was already inflated from fragment_my2, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMy2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the runtime picks the matching binding class, and the cast
    // assumes the view really was inflated from fragment_my2.
    return (FragmentMy2Binding)bind(component, view, R.layout.fragment_my2);
  }

  @Nullable
  public AccountSuccessInfo getAccountInfo() {
    // Returns the field as it stands, with no check of pending bindings, so a value set but not
    // yet bound is still returned.
    return mAccountInfo;
  }

  @Nullable
  public String getCurrQrUrl() {
    return mCurrQrUrl;
  }

  @Nullable
  public String getCurrVersion() {
    return mCurrVersion;
  }

  @Nullable
  public List getFavList() {
    return mFavList;
  }

  @Nullable
  public Boolean getFocusableItem1() {
    return mFocusableItem1;
  }

  @Nullable
  public Boolean getFocusableItem2() {
    return mFocusableItem2;
  }

  @Nullable
  public Boolean getFocusableItem3() {
    return mFocusableItem3;
  }

  @Nullable
  public Boolean getFocusableItem4() {
    return mFocusableItem4;
  }

  @Nullable
  public Boolean getFocusableItem5() {
    return mFocusableItem5;
  }

  @Nullable
  public Boolean getFocusableItem6() {
    return mFocusableItem6;
  }

  @Nullable
  public List getHisList() {
    return mHisList;
  }

  @Nullable
  public Boolean getIsHideAppMobile() {
    return mIsHideAppMobile;
  }

  @Nullable
  public Boolean getIsHideExpTip() {
    return mIsHideExpTip;
  }

  @Nullable
  public Boolean getIsHideRenew() {
    return mIsHideRenew;
  }

  @Nullable
  public Boolean getIsHideSupport() {
    return mIsHideSupport;
  }

  @Nullable
  public Integer getIsShowItem() {
    return mIsShowItem;
  }

  @Nullable
  public Boolean getIsShowItem1() {
    return mIsShowItem1;
  }

  @Nullable
  public Boolean getIsShowItem2() {
    return mIsShowItem2;
  }

  @Nullable
  public Boolean getIsShowItem3() {
    return mIsShowItem3;
  }

  @Nullable
  public Boolean getIsShowItem4() {
    return mIsShowItem4;
  }

  @Nullable
  public Boolean getIsShowItem5() {
    return mIsShowItem5;
  }

  @Nullable
  public Boolean getIsShowItem6() {
    return mIsShowItem6;
  }

  @Nullable
  public String getMac() {
    return mMac;
  }

  /**
   * Each setter is implemented by the subclass, which decides whether a change marks the binding
   * dirty and schedules a rebind.
   */
  public abstract void setAccountInfo(@Nullable AccountSuccessInfo accountInfo);

  public abstract void setCurrQrUrl(@Nullable String currQrUrl);

  public abstract void setCurrVersion(@Nullable String currVersion);

  public abstract void setFavList(@Nullable List favList);

  public abstract void setFocusableItem1(@Nullable Boolean focusableItem1);

  public abstract void setFocusableItem2(@Nullable Boolean focusableItem2);

  public abstract void setFocusableItem3(@Nullable Boolean focusableItem3);

  public abstract void setFocusableItem4(@Nullable Boolean focusableItem4);

  public abstract void setFocusableItem5(@Nullable Boolean focusableItem5);

  public abstract void setFocusableItem6(@Nullable Boolean focusableItem6);

  public abstract void setHisList(@Nullable List hisList);

  public abstract void setIsHideAppMobile(@Nullable Boolean isHideAppMobile);

  public abstract void setIsHideExpTip(@Nullable Boolean isHideExpTip);

  public abstract void setIsHideRenew(@Nullable Boolean isHideRenew);

  public abstract void setIsHideSupport(@Nullable Boolean isHideSupport);

  /**
   * Takes an Integer rather than a Boolean, matching mIsShowItem.
   */
  public abstract void setIsShowItem(@Nullable Integer isShowItem);

  public abstract void setIsShowItem1(@Nullable Boolean isShowItem1);

  public abstract void setIsShowItem2(@Nullable Boolean isShowItem2);

  public abstract void setIsShowItem3(@Nullable Boolean isShowItem3);

  public abstract void setIsShowItem4(@Nullable Boolean isShowItem4);

  public abstract void setIsShowItem5(@Nullable Boolean isShowItem5);

  public abstract void setIsShowItem6(@Nullable Boolean isShowItem6);

  /**
   * Accepts null like every other setter here, and getMac returns whatever value it stores.
   */
  public abstract void setMac(@Nullable String mac);
}
