/*
 * Gives typed access to the favourite-list item layout, an image frame and a name text, plus the
 * Live item it displays. The static inflate and bind overloads resolve to home_my_fav_list_item
 * through ViewDataBinding, and the shorter ones supply the default binding component. The subclass
 * implements setMovie and the view updates.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.FrameImageView;

public abstract class HomeMyFavListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameImageView itemBg;

  @NonNull
  public final TextView itemName;

  /**
   * Only setMovie assigns this; getMovie returns null until a Live has been set.
   */
  @Bindable
  protected Live mMovie;

  /**
   * itemBg is typed as FrameImageView rather than a plain ImageView, matching the view class the
   * subclass casts its slot to.
   */
  protected HomeMyFavListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameImageView itemBg, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemName = itemName;
  }

  public abstract void setMovie(@Nullable Live movie);

  @Nullable
  public Live getMovie() {
    return mMovie;
  }

  @NonNull
  public static HomeMyFavListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMyFavListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMyFavListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeMyFavListItemBinding>inflateInternal(inflater, R.layout.home_my_fav_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HomeMyFavListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeMyFavListItemBinding>inflateInternal(inflater, R.layout.home_my_fav_list_item, null, false, bindingComponent);
  }

  /**
   * Expects the root of an inflated home_my_fav_list_item layout.
   */
  public static HomeMyFavListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMyFavListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeMyFavListItemBinding)bind(bindingComponent, view, R.layout.home_my_fav_list_item);
  }
}
