/*
 * Declares the binding for the main VOD detail player layout. It exposes the root RelativeLayout,
 * the ScrollView and four nested bindings for the player, detail, numbers and recommendation
 * sections. It also holds ten bindable variables whose getters are concrete and whose setters are
 * abstract. Static inflate and bind methods create an instance for vod_detail_player_main or
 * attach one to an existing view. VodDetailPlayerMainBindingImpl implements the setters, marks
 * each change dirty and pushes the values into the nested bindings when bindings execute.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.vod.VodDetailRecommendAdapter;
import com.zaltatro.efile.data.productJsonData.Program;

public abstract class VodDetailPlayerMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout reParent;

  @NonNull
  public final ScrollView vodDetailParent;

  /**
   * When this value's flag is dirty, the detail section's variables are copied from this binding
   * on each pass, so setting the same variable on the nested binding directly can be overwritten
   * by the next rebind.
   */
  @NonNull
  public final VodDetailPlayerDetailBinding vodDetailPlayerDetail;

  @NonNull
  public final VodDetailPlayerNumbersBinding vodDetailPlayerNumbers;

  @NonNull
  public final VodDetailPlayerPlayerBinding vodDetailPlayerPlayer;

  @NonNull
  public final VodDetailPlayerRecommedBinding vodDetailPlayerRecommed;

  /**
   * Visibility source for the numbers section, like mIsShowRecommeds and mIsShowDetails for
   * theirs: the subclass unboxes it, and null counts as false, so a null here hides the section.
   */
  protected Boolean mIsShowNumbers;

  /**
   * Last program passed to setCurrVodProgram, returned as is by getCurrVodProgram, null included.
   */
  protected Program mCurrVodProgram;

  protected Boolean mIsShowVodLoading;

  protected Boolean mIsShowVodMenu;

  protected Boolean mIsShowRecommeds;

  protected Boolean mIsVodFav;

  protected Boolean mIsShowVodInforbar;

  protected Boolean mIsPlayContinue;

  protected Boolean mIsShowDetails;

  protected VodDetailRecommendAdapter mRecommedAdapter;

  /**
   * Stores the views and nested bindings that were located when the layout was mapped, and
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected VodDetailPlayerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout reParent, ScrollView vodDetailParent, VodDetailPlayerDetailBinding vodDetailPlayerDetail,
      VodDetailPlayerNumbersBinding vodDetailPlayerNumbers,
      VodDetailPlayerPlayerBinding vodDetailPlayerPlayer,
      VodDetailPlayerRecommedBinding vodDetailPlayerRecommed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reParent = reParent;
    this.vodDetailParent = vodDetailParent;
    this.vodDetailPlayerDetail = vodDetailPlayerDetail;
    this.vodDetailPlayerNumbers = vodDetailPlayerNumbers;
    this.vodDetailPlayerPlayer = vodDetailPlayerPlayer;
    this.vodDetailPlayerRecommed = vodDetailPlayerRecommed;
  }

  /**
   * Each abstract setter stores its value, marks a dirty flag and requests a rebind, so the screen
   * changes on the next binding pass rather than during the call.
   */
  public abstract void setIsShowNumbers(@Nullable Boolean IsShowNumbers);

  @Nullable
  public Boolean getIsShowNumbers() {
    return mIsShowNumbers;
  }

  public abstract void setCurrVodProgram(@Nullable Program CurrVodProgram);

  @Nullable
  public Program getCurrVodProgram() {
    return mCurrVodProgram;
  }

  public abstract void setIsShowVodLoading(@Nullable Boolean IsShowVodLoading);

  @Nullable
  public Boolean getIsShowVodLoading() {
    return mIsShowVodLoading;
  }

  public abstract void setIsShowVodMenu(@Nullable Boolean IsShowVodMenu);

  @Nullable
  public Boolean getIsShowVodMenu() {
    return mIsShowVodMenu;
  }

  public abstract void setIsShowRecommeds(@Nullable Boolean IsShowRecommeds);

  @Nullable
  public Boolean getIsShowRecommeds() {
    return mIsShowRecommeds;
  }

  public abstract void setIsVodFav(@Nullable Boolean IsVodFav);

  @Nullable
  public Boolean getIsVodFav() {
    return mIsVodFav;
  }

  public abstract void setIsShowVodInforbar(@Nullable Boolean IsShowVodInforbar);

  @Nullable
  public Boolean getIsShowVodInforbar() {
    return mIsShowVodInforbar;
  }

  public abstract void setIsPlayContinue(@Nullable Boolean IsPlayContinue);

  @Nullable
  public Boolean getIsPlayContinue() {
    return mIsPlayContinue;
  }

  public abstract void setIsShowDetails(@Nullable Boolean IsShowDetails);

  @Nullable
  public Boolean getIsShowDetails() {
    return mIsShowDetails;
  }

  public abstract void setRecommedAdapter(@Nullable VodDetailRecommendAdapter RecommedAdapter);

  @Nullable
  public VodDetailRecommendAdapter getRecommedAdapter() {
    return mRecommedAdapter;
  }

  /**
   * Uses the default binding component. LayoutInflater uses root for the layout params, and when
   * attachToRoot is true root also becomes the inflated view's parent.
   */
  @NonNull
  public static VodDetailPlayerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root has no layout params from
   * a container until it is added somewhere.
   */
  @NonNull
  public static VodDetailPlayerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VodDetailPlayerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates vod_detail_player_main with an explicit component, which lets the other inflate
    // overloads share one path.
    return ViewDataBinding.<VodDetailPlayerMainBinding>inflateInternal(inflater, R.layout.vod_detail_player_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VodDetailPlayerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attach.
    return ViewDataBinding.<VodDetailPlayerMainBinding>inflateInternal(inflater, R.layout.vod_detail_player_main, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated, and the view is expected to be the root
   * of a vod_detail_player_main layout.
   */
  public static VodDetailPlayerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the cast narrows it to this type for callers.
    return (VodDetailPlayerMainBinding)bind(component, view, R.layout.vod_detail_player_main);
  }
}
