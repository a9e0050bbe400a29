/*
 * Declares the binding for the EPG list layout. It holds final references to the layout's bound
 * views and one bindable Program, whose setter a subclass implements. The static inflate methods
 * create the layout and its binding together, while bind wraps an already inflated view. The
 * shorter overloads pass DataBindingUtil's default component to the longer ones, which do the work
 * through ViewDataBinding.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.view.EpgHorizontalScrollView;
import com.zaltatro.efile.view.OkListChannelListView;

public abstract class ActivityEpgListBinding extends ViewDataBinding {
  @NonNull
  public final TextView epgBottomDes;

  @NonNull
  public final ImageView epgBottomIv;

  @NonNull
  public final TextView epgBottomProgramname;

  @NonNull
  public final RelativeLayout epgBottomRl;

  @NonNull
  public final TextView epgBottomTime;

  @NonNull
  public final OkListChannelListView epgChannelListListview;

  @NonNull
  public final LinearLayout llEpgContent;

  @NonNull
  public final LinearLayout llEpgTime;

  @NonNull
  public final EpgHorizontalScrollView svEpgConteng;

  /**
   * Protected so that the subclass setter can store it; getMyProgram returns whatever was last
   * set, or null before any set.
   */
  @Bindable
  protected Program mMyProgram;

  /**
   * The subclass passes in views it has already located, and it also fixes, through
   * _localFieldCount, how many observable slots the base class tracks.
   */
  protected ActivityEpgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView epgBottomDes, ImageView epgBottomIv, TextView epgBottomProgramname,
      RelativeLayout epgBottomRl, TextView epgBottomTime, OkListChannelListView epgChannelListListview,
      LinearLayout llEpgContent, LinearLayout llEpgTime, EpgHorizontalScrollView svEpgConteng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgBottomDes = epgBottomDes;
    this.epgBottomIv = epgBottomIv;
    this.epgBottomProgramname = epgBottomProgramname;
    this.epgBottomRl = epgBottomRl;
    this.epgBottomTime = epgBottomTime;
    this.epgChannelListListview = epgChannelListListview;
    this.llEpgContent = llEpgContent;
    this.llEpgTime = llEpgTime;
    this.svEpgConteng = svEpgConteng;
  }

  public abstract void setMyProgram(@Nullable Program MyProgram);

  @Nullable
  public Program getMyProgram() {
    return mMyProgram;
  }

  @NonNull
  public static ActivityEpgListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null here; with attachToRoot false, the root is still used to supply layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only. Prefer using
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityEpgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityEpgListBinding)inflateInternal(inflater, R.layout.activity_epg_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEpgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only. Prefer using
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityEpgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned binding's root view is not attached to any
    // parent.
    return (ActivityEpgListBinding)inflateInternal(inflater, R.layout.activity_epg_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityEpgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only. Prefer using
   * {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static ActivityEpgListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an activity_epg_list layout; the result is cast to this type.
    return (ActivityEpgListBinding)bind(bindingComponent, view, R.layout.activity_epg_list);
  }
}
