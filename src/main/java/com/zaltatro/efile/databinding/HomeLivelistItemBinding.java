/*
 * Gives typed access to the eight views of the live-list channel row layout and to the Live item
 * it shows. The static inflate and bind overloads all resolve to home_livelist_item through
 * ViewDataBinding, and the shorter ones use the default binding component. The concrete subclass
 * implements setHomeLiveProgramItem and the view updates.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;

public abstract class HomeLivelistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView programFav;

  @NonNull
  public final ImageView programImg;

  @NonNull
  public final TextView programInfo;

  @NonNull
  public final ImageView programLock;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView programNum;

  @NonNull
  public final LinearLayout programParent;

  @NonNull
  public final ImageView programPlayback;

  /**
   * Only setHomeLiveProgramItem assigns this; getHomeLiveProgramItem returns null until then.
   */
  @Bindable
  protected Live mHomeLiveProgramItem;

  /**
   * The view parameters follow the field names in alphabetical order, not layout slot order, and
   * the subclass passes each view from its own mapped slot.
   */
  protected HomeLivelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView programFav, ImageView programImg, TextView programInfo, ImageView programLock,
      TextView programName, TextView programNum, LinearLayout programParent,
      ImageView programPlayback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programFav = programFav;
    this.programImg = programImg;
    this.programInfo = programInfo;
    this.programLock = programLock;
    this.programName = programName;
    this.programNum = programNum;
    this.programParent = programParent;
    this.programPlayback = programPlayback;
  }

  public abstract void setHomeLiveProgramItem(@Nullable Live homeLiveProgramItem);

  @Nullable
  public Live getHomeLiveProgramItem() {
    return mHomeLiveProgramItem;
  }

  @NonNull
  public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the caller to attach the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false root supplies only
    // layout parameters.
    return ViewDataBinding.<HomeLivelistItemBinding>inflateInternal(inflater, R.layout.home_livelist_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HomeLivelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeLivelistItemBinding>inflateInternal(inflater, R.layout.home_livelist_item, null, false, bindingComponent);
  }

  /**
   * Expects the root view of an inflated home_livelist_item layout.
   */
  public static HomeLivelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLivelistItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeLivelistItemBinding)bind(bindingComponent, view, R.layout.home_livelist_item);
  }
}
