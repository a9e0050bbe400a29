/*
 * Gives typed, final references to the views of the vod_detail_player layout; it has no binding
 * variables and no getters. The static inflate methods create that layout's view tree, and the
 * bind methods wrap one that is already inflated. Both paths go through ViewDataBinding, which
 * returns the concrete subclass with every field filled. The overloads without a component
 * argument use DataBindingUtil's default component, and the two that take a component are marked
 * deprecated.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.CustomGridView_repeat;
import com.zaltatro.efile.view.MarqueeTextView;

public abstract class VodDetailPlayerBinding extends ViewDataBinding {
  /**
   * Fields are final and are set once by the constructor, in the same order as its parameters. The
   * subclass decides which mapped view fills each one.
   */
  @NonNull
  public final TextView addFavTitle;

  @NonNull
  public final ImageView favImg;

  @NonNull
  public final RelativeLayout favImgRela;

  @NonNull
  public final RelativeLayout favRela;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final RelativeLayout playImgRela;

  @NonNull
  public final RelativeLayout playRela;

  @NonNull
  public final RelativeLayout reParent;

  @NonNull
  public final LinearLayout vodCountLine;

  @NonNull
  public final TextView vodDetailAction;

  @NonNull
  public final TextView vodDetailActor;

  @NonNull
  public final TextView vodDetailCount;

  @NonNull
  public final TextView vodDetailDetail;

  @NonNull
  public final TextView vodDetailDirector;

  @NonNull
  public final ImageView vodDetailImg;

  @NonNull
  public final RelativeLayout vodDetailIntroduce;

  @NonNull
  public final LinearLayout vodDetailLine;

  @NonNull
  public final TextView vodDetailMore0;

  @NonNull
  public final TextView vodDetailMore1;

  @NonNull
  public final TextView vodDetailMore2;

  @NonNull
  public final TextView vodDetailMore3;

  /**
   * Both number grids are typed as the app's own view classes, so their extra methods can be
   * called without a cast.
   */
  @NonNull
  public final CustomGridView_repeat vodDetailNum;

  @NonNull
  public final CustomGridView_Not_UP vodDetailNumAll;

  /**
   * This is the layout's root view, a ScrollView, and every other field lies inside it.
   */
  @NonNull
  public final ScrollView vodDetailParent;

  @NonNull
  public final ImageView vodDetailStar;

  @NonNull
  public final TextView vodDetailStarNum;

  @NonNull
  public final TextView vodDetailStarring;

  @NonNull
  public final TextView vodDetailSynopsis;

  @NonNull
  public final MarqueeTextView vodDetailTitle;

  @NonNull
  public final TextView vodDetailYear;

  /**
   * The parameter order must match the order in which the subclass casts its slots.
   * _localFieldCount is 0 there, because nothing in this layout is observed.
   */
  protected VodDetailPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFavTitle, ImageView favImg, RelativeLayout favImgRela, RelativeLayout favRela,
      ImageView playImg, RelativeLayout playImgRela, RelativeLayout playRela,
      RelativeLayout reParent, LinearLayout vodCountLine, TextView vodDetailAction,
      TextView vodDetailActor, TextView vodDetailCount, TextView vodDetailDetail,
      TextView vodDetailDirector, ImageView vodDetailImg, RelativeLayout vodDetailIntroduce,
      LinearLayout vodDetailLine, TextView vodDetailMore0, TextView vodDetailMore1,
      TextView vodDetailMore2, TextView vodDetailMore3, CustomGridView_repeat vodDetailNum,
      CustomGridView_Not_UP vodDetailNumAll, ScrollView vodDetailParent, ImageView vodDetailStar,
      TextView vodDetailStarNum, TextView vodDetailStarring, TextView vodDetailSynopsis,
      MarqueeTextView vodDetailTitle, TextView vodDetailYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFavTitle = addFavTitle;
    this.favImg = favImg;
    this.favImgRela = favImgRela;
    this.favRela = favRela;
    this.playImg = playImg;
    this.playImgRela = playImgRela;
    this.playRela = playRela;
    this.reParent = reParent;
    this.vodCountLine = vodCountLine;
    this.vodDetailAction = vodDetailAction;
    this.vodDetailActor = vodDetailActor;
    this.vodDetailCount = vodDetailCount;
    this.vodDetailDetail = vodDetailDetail;
    this.vodDetailDirector = vodDetailDirector;
    this.vodDetailImg = vodDetailImg;
    this.vodDetailIntroduce = vodDetailIntroduce;
    this.vodDetailLine = vodDetailLine;
    this.vodDetailMore0 = vodDetailMore0;
    this.vodDetailMore1 = vodDetailMore1;
    this.vodDetailMore2 = vodDetailMore2;
    this.vodDetailMore3 = vodDetailMore3;
    this.vodDetailNum = vodDetailNum;
    this.vodDetailNumAll = vodDetailNumAll;
    this.vodDetailParent = vodDetailParent;
    this.vodDetailStar = vodDetailStar;
    this.vodDetailStarNum = vodDetailStarNum;
    this.vodDetailStarring = vodDetailStarring;
    this.vodDetailSynopsis = vodDetailSynopsis;
    this.vodDetailTitle = vodDetailTitle;
    this.vodDetailYear = vodDetailYear;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static VodDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root at once. With false, root is used only for layout
   * params, and the caller must add the view.
   */
  @NonNull
  public static VodDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VodDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding to inflate vod_detail_player and build the binding class
    // that matches it.
    return ViewDataBinding.<VodDetailPlayerBinding>inflateInternal(inflater, R.layout.vod_detail_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VodDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the method above but with no parent: root is null and attachToRoot is false.
    return ViewDataBinding.<VodDetailPlayerBinding>inflateInternal(inflater, R.layout.vod_detail_player, null, false, component);
  }

  /**
   * Wraps a view already inflated from vod_detail_player, using the default component.
   */
  public static VodDetailPlayerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree came from vod_detail_player.
    return (VodDetailPlayerBinding)bind(component, view, R.layout.vod_detail_player);
  }
}
