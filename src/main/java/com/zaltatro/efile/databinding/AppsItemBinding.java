/*
 * Base type for an app item layout's binding: it holds five view fields and the ApplicationInfo
 * that the item shows. The subclass's setMyAppsItem stores that item in mMyAppsItem, and its
 * binding pass reads it into the views. The static factories inflate or bind R.layout.apps_item,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.apps.ApplicationInfo;

public abstract class AppsItemBinding extends ViewDataBinding {
  public final RelativeLayout appsItem;

  public final ImageView itemBg;

  public final ImageView itemIcon;

  public final ImageView itemIconFull;

  public final TextView itemName;

  /**
   * Protected so that the subclass setter can write it; it stays null until an item is set.
   */
  protected ApplicationInfo mMyAppsItem;

  protected AppsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appsItem, ImageView itemBg, ImageView itemIcon, ImageView itemIconFull,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsItem = appsItem;
    this.itemBg = itemBg;
    this.itemIcon = itemIcon;
    this.itemIconFull = itemIconFull;
    this.itemName = itemName;
  }

  /**
   * Left abstract because storing the item must also mark the binding dirty and schedule a rebind,
   * which only the subclass does.
   */
  public abstract void setMyAppsItem(ApplicationInfo myAppsItem);

  public ApplicationInfo getMyAppsItem() {
    return mMyAppsItem;
  }

  public static AppsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the item view is added to
    // it.
    return ViewDataBinding.<AppsItemBinding>inflateInternal(inflater, R.layout.apps_item, root, attachToRoot, component);
  }

  @Deprecated
  public static AppsItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AppsItemBinding>inflateInternal(inflater, R.layout.apps_item, null, false, component);
  }

  public static AppsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsItemBinding bind(View view, Object component) {
    // The cast assumes that the view was inflated from apps_item.
    return (AppsItemBinding)bind(component, view, R.layout.apps_item);
  }
}
