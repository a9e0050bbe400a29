/*
 * Holds the typed view references for the jointv_premium_player layout: one final field per widget
 * with an id, two nullable Boolean binding variables, and static factories that inflate or bind
 * that layout. The factories delegate to ViewDataBinding, which builds the concrete
 * JointvPremiumPlayerBindingImpl below, and that class's constructor fills every field here in one
 * pass. Callers read the variables through getIsFav and getIsLock. The abstract setters are
 * implemented by the subclass, which also redraws the two icon views and the included menu.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.view.MarqueeTextView;

/**
 * The setters are abstract. JointvPremiumPlayerBindingImpl supplies them, storing the value in the
 * protected field and scheduling a rebind.
 */
public abstract class JointvPremiumPlayerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RelativeLayoutLoginLoading;

  @NonNull
  public final RelativeLayout RelativeLayoutMenuList;

  @NonNull
  public final RecyclerView SynopsisPserialsPart;

  @NonNull
  public final GridView SynopsisPserialsSeries;

  @NonNull
  public final ImageView btFullscrren;

  @NonNull
  public final RelativeLayout btMore;

  @NonNull
  public final ImageView favbt;

  @NonNull
  public final TextView flowRate;

  /**
   * Typed as a plain View, unlike includeMenuLayout, so no nested binding is kept for it and the
   * subclass's rebinds never touch it.
   */
  @NonNull
  public final View includeMediaControl;

  /**
   * Nested binding for the included menu layout. The subclass forwards isFav, isLock, the
   * lifecycle owner and invalidation into it.
   */
  @NonNull
  public final JointvPremiumMenuLayoutBinding includeMenuLayout;

  @NonNull
  public final LinearLayout linearlayoutInfobar;

  @NonNull
  public final ImageView lockbt;

  @NonNull
  public final LinearLayout premiumFuntion;

  @NonNull
  public final IjkVideoView premiumPlayer;

  @NonNull
  public final ImageView premiumPlayerStop;

  @NonNull
  public final LinearLayout premiumSyslayout;

  @NonNull
  public final RelativeLayout reInfobar;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final LinearLayout rlLoading;

  @NonNull
  public final LinearLayout rlPlot;

  @NonNull
  public final RelativeLayout rlPremiumPlayer;

  @NonNull
  public final RelativeLayout rlSeries;

  @NonNull
  public final RelativeLayout rlSeriespart;

  @NonNull
  public final RecyclerView rvPlayerRecommends;

  @NonNull
  public final TextView tvBuffer;

  @NonNull
  public final MarqueeTextView tvInfobarChannelName;

  @NonNull
  public final ImageView tvInfobarImg;

  @NonNull
  public final MarqueeTextView tvInfobarInfo;

  @NonNull
  public final TextView tvInfobarNum;

  @NonNull
  public final TextView tvInfobarNumSeries;

  @NonNull
  public final TextView tvPlayerRecommends;

  @NonNull
  public final TextView tvPvodDirectedby;

  @NonNull
  public final TextView tvPvodDirectedbyname;

  @NonNull
  public final TextView tvPvodDuration;

  @NonNull
  public final TextView tvPvodDurationname;

  @NonNull
  public final TextView tvPvodGenre;

  @NonNull
  public final TextView tvPvodPlot;

  @NonNull
  public final TextView tvPvodPlotname;

  @NonNull
  public final TextView tvPvodRating;

  @NonNull
  public final TextView tvPvodReleasedata;

  @NonNull
  public final TextView tvPvodTitle;

  @NonNull
  public final TextView tvSynopsisPserialsPartTip;

  @NonNull
  public final TextView tvSynopsisPserialsSeriesTip;

  @NonNull
  public final TextView videoTitle;

  /**
   * Null is allowed. The subclass unboxes it to false, so null and FALSE show the same icon.
   */
  @Bindable
  protected Boolean mIsFav;

  /**
   * Same null rule as mIsFav: a null lock value is drawn as false.
   */
  @Bindable
  protected Boolean mIsLock;

  /**
   * Receives views the subclass has already located in the mapBindings array. _localFieldCount
   * tells the base class how many observable slots to track, and the subclass passes one, for the
   * included menu binding.
   */
  protected JointvPremiumPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayoutLoginLoading, RelativeLayout RelativeLayoutMenuList,
      RecyclerView SynopsisPserialsPart, GridView SynopsisPserialsSeries, ImageView btFullscrren,
      RelativeLayout btMore, ImageView favbt, TextView flowRate, View includeMediaControl,
      JointvPremiumMenuLayoutBinding includeMenuLayout, LinearLayout linearlayoutInfobar,
      ImageView lockbt, LinearLayout premiumFuntion, IjkVideoView premiumPlayer,
      ImageView premiumPlayerStop, LinearLayout premiumSyslayout, RelativeLayout reInfobar,
      RelativeLayout rlDuration, LinearLayout rlLoading, LinearLayout rlPlot,
      RelativeLayout rlPremiumPlayer, RelativeLayout rlSeries, RelativeLayout rlSeriespart,
      RecyclerView rvPlayerRecommends, TextView tvBuffer, MarqueeTextView tvInfobarChannelName,
      ImageView tvInfobarImg, MarqueeTextView tvInfobarInfo, TextView tvInfobarNum,
      TextView tvInfobarNumSeries, TextView tvPlayerRecommends, TextView tvPvodDirectedby,
      TextView tvPvodDirectedbyname, TextView tvPvodDuration, TextView tvPvodDurationname,
      TextView tvPvodGenre, TextView tvPvodPlot, TextView tvPvodPlotname, TextView tvPvodRating,
      TextView tvPvodReleasedata, TextView tvPvodTitle, TextView tvSynopsisPserialsPartTip,
      TextView tvSynopsisPserialsSeriesTip, TextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
    this.RelativeLayoutMenuList = RelativeLayoutMenuList;
    this.SynopsisPserialsPart = SynopsisPserialsPart;
    this.SynopsisPserialsSeries = SynopsisPserialsSeries;
    this.btFullscrren = btFullscrren;
    this.btMore = btMore;
    this.favbt = favbt;
    this.flowRate = flowRate;
    this.includeMediaControl = includeMediaControl;
    this.includeMenuLayout = includeMenuLayout;
    this.linearlayoutInfobar = linearlayoutInfobar;
    this.lockbt = lockbt;
    this.premiumFuntion = premiumFuntion;
    this.premiumPlayer = premiumPlayer;
    this.premiumPlayerStop = premiumPlayerStop;
    this.premiumSyslayout = premiumSyslayout;
    this.reInfobar = reInfobar;
    this.rlDuration = rlDuration;
    this.rlLoading = rlLoading;
    this.rlPlot = rlPlot;
    this.rlPremiumPlayer = rlPremiumPlayer;
    this.rlSeries = rlSeries;
    this.rlSeriespart = rlSeriespart;
    this.rvPlayerRecommends = rvPlayerRecommends;
    this.tvBuffer = tvBuffer;
    this.tvInfobarChannelName = tvInfobarChannelName;
    this.tvInfobarImg = tvInfobarImg;
    this.tvInfobarInfo = tvInfobarInfo;
    this.tvInfobarNum = tvInfobarNum;
    this.tvInfobarNumSeries = tvInfobarNumSeries;
    this.tvPlayerRecommends = tvPlayerRecommends;
    this.tvPvodDirectedby = tvPvodDirectedby;
    this.tvPvodDirectedbyname = tvPvodDirectedbyname;
    this.tvPvodDuration = tvPvodDuration;
    this.tvPvodDurationname = tvPvodDurationname;
    this.tvPvodGenre = tvPvodGenre;
    this.tvPvodPlot = tvPvodPlot;
    this.tvPvodPlotname = tvPvodPlotname;
    this.tvPvodRating = tvPvodRating;
    this.tvPvodReleasedata = tvPvodReleasedata;
    this.tvPvodTitle = tvPvodTitle;
    this.tvSynopsisPserialsPartTip = tvSynopsisPserialsPartTip;
    this.tvSynopsisPserialsSeriesTip = tvSynopsisPserialsSeriesTip;
    this.videoTitle = videoTitle;
  }

  /**
   * The subclass stores the value, marks the isFav dirty bit and requests a rebind. The icon
   * changes later, when the pending rebind runs, not inside this call.
   */
  public abstract void setIsFav(@Nullable Boolean isFav);

  /**
   * Returns the last value given to setIsFav, possibly null. It does not read the view.
   */
  @Nullable
  public Boolean getIsFav() {
    return mIsFav;
  }

  public abstract void setIsLock(@Nullable Boolean isLock);

  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated root is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static JointvPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the two-argument variant below, and both inflate
   * R.layout.jointv_premium_player through ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static JointvPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JointvPremiumPlayerBinding>inflateInternal(inflater, R.layout.jointv_premium_player, root, attachToRoot, component);
  }

  @NonNull
  public static JointvPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view has no parent and no
   * layout params from a container.
   */
  @NonNull
  @Deprecated
  public static JointvPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JointvPremiumPlayerBinding>inflateInternal(inflater, R.layout.jointv_premium_player, null, false, component);
  }

  /**
   * For a view already inflated from jointv_premium_player; uses the default component.
   */
  @NonNull
  public static JointvPremiumPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JointvPremiumPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (JointvPremiumPlayerBinding)bind(component, view, R.layout.jointv_premium_player);
  }
}
