/*
 * Declares the binding for the player menu layout. It exposes two GridViews, a RecyclerView, a
 * LinearLayout and five TextViews, and one bindable program variable whose setter is abstract. The
 * static inflate and bind methods create or attach an instance for vod_detail_player_menu with the
 * default binding component or one that is passed in.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;

public abstract class VodDetailPlayerMenuBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvMenuAudioswitch;

  @NonNull
  public final GridView gvMenuSubtitle;

  @NonNull
  public final RecyclerView gvMenuSynopsisSerialsPart;

  @NonNull
  public final LinearLayout llMenuSeries;

  @NonNull
  public final TextView tvMenuFeedback;

  @NonNull
  public final TextView tvMenuScrceenRadio169;

  @NonNull
  public final TextView tvMenuScrceenRadio43;

  @NonNull
  public final TextView tvMenuScrceenRadioFull;

  @NonNull
  public final TextView tvMenuSynopsisSerials;

  /**
   * Read back by getCurrVodProgram exactly as stored, null included.
   */
  protected Program mCurrVodProgram;

  /**
   * Keeps the views that were found when the layout was mapped, so callers reach them through
   * these fields rather than looking them up by id.
   */
  protected VodDetailPlayerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvMenuAudioswitch, GridView gvMenuSubtitle, RecyclerView gvMenuSynopsisSerialsPart,
      LinearLayout llMenuSeries, TextView tvMenuFeedback, TextView tvMenuScrceenRadio169,
      TextView tvMenuScrceenRadio43, TextView tvMenuScrceenRadioFull,
      TextView tvMenuSynopsisSerials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvMenuAudioswitch = gvMenuAudioswitch;
    this.gvMenuSubtitle = gvMenuSubtitle;
    this.gvMenuSynopsisSerialsPart = gvMenuSynopsisSerialsPart;
    this.llMenuSeries = llMenuSeries;
    this.tvMenuFeedback = tvMenuFeedback;
    this.tvMenuScrceenRadio169 = tvMenuScrceenRadio169;
    this.tvMenuScrceenRadio43 = tvMenuScrceenRadio43;
    this.tvMenuScrceenRadioFull = tvMenuScrceenRadioFull;
    this.tvMenuSynopsisSerials = tvMenuSynopsisSerials;
  }

  /**
   * Abstract, so the concrete binding decides what a new program updates. getCurrVodProgram only
   * reads mCurrVodProgram.
   */
  public abstract void setCurrVodProgram(@Nullable Program CurrVodProgram);

  @Nullable
  public Program getCurrVodProgram() {
    return mCurrVodProgram;
  }

  @NonNull
  public static VodDetailPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root supplies the layout params and, when attachToRoot
    // is true, becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VodDetailPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root has no container layout params
    // until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VodDetailPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared path that inflates vod_detail_player_menu with an explicit component.
    return ViewDataBinding.<VodDetailPlayerMenuBinding>inflateInternal(inflater, R.layout.vod_detail_player_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VodDetailPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attach.
    return ViewDataBinding.<VodDetailPlayerMenuBinding>inflateInternal(inflater, R.layout.vod_detail_player_menu, null, false, component);
  }

  public static VodDetailPlayerMenuBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, and the view is expected to be the root of a
    // vod_detail_player_menu layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base bind returns to this type.
    return (VodDetailPlayerMenuBinding)bind(component, view, R.layout.vod_detail_player_menu);
  }
}
