/*
 * Gives typed access to an EPG time row's views, two icons plus time and title text, and holds the
 * EpgData item shown in it. The inflate overloads create the menu_epgtime_item layout, and the
 * bind overloads attach to a view that already holds it. The one- and three-argument forms supply
 * the default binding component and delegate. setEpgTimeItem is implemented by the subclass, which
 * stores the item in mEpgTimeItem for getEpgTimeItem to return.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;

public abstract class MenuEpgtimeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView epgtimeIcon;

  @NonNull
  public final ImageView epgtimeIconEarlier;

  @NonNull
  public final TextView epgtimeTime;

  @NonNull
  public final TextView epgtimeTitle;

  /**
   * Null by default; the subclass's setter also registers the item for change tracking before
   * storing it here.
   */
  protected EpgData mEpgTimeItem;

  /**
   * Views arrive already looked up; the local field count tells the base class how many observable
   * objects the subclass may register.
   */
  protected MenuEpgtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView epgtimeIcon, ImageView epgtimeIconEarlier, TextView epgtimeTime,
      TextView epgtimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgtimeIcon = epgtimeIcon;
    this.epgtimeIconEarlier = epgtimeIconEarlier;
    this.epgtimeTime = epgtimeTime;
    this.epgtimeTitle = epgtimeTitle;
  }

  public abstract void setEpgTimeItem(@Nullable EpgData epgTimeItem);

  @Nullable
  public EpgData getEpgTimeItem() {
    return mEpgTimeItem;
  }

  @NonNull
  public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the row is also added to it.
   */
  @NonNull
  public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuEpgtimeItemBinding>inflateInternal(inflater, R.layout.menu_epgtime_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuEpgtimeItemBinding>inflateInternal(inflater, R.layout.menu_epgtime_item, null, false, component);
  }

  /**
   * Binds to a view that already holds the menu_epgtime_item layout; the cast assumes the
   * framework returns this type for that layout.
   */
  @NonNull
  public static MenuEpgtimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuEpgtimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuEpgtimeItemBinding)bind(component, view, R.layout.menu_epgtime_item);
  }
}
