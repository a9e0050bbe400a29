/*
 * Gives typed access to a list row's background FrameImageView and name text, and holds two
 * variables for it: a Live value set through setMovie and a Boolean set through setIsDelStatus.
 * Both values go into protected fields through abstract setters that a subclass supplies, and are
 * read back through their getters. The inflate overloads create the my_list_item layout, and the
 * bind overloads attach to a view that already holds it. The shorter forms fill in the default
 * binding component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.FrameImageView;

public abstract class MyListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameImageView itemBg;

  @NonNull
  public final TextView itemName;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its default.
   */
  protected Boolean mIsDelStatus;

  /**
   * Holds a Live despite the name movie; null by default.
   */
  protected Live mMovie;

  /**
   * Views arrive already resolved and stay fixed for the life of the binding.
   */
  protected MyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameImageView itemBg, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
    this.itemName = itemName;
  }

  public abstract void setIsDelStatus(@Nullable Boolean isDelStatus);

  @Nullable
  public Boolean getIsDelStatus() {
    return mIsDelStatus;
  }

  public abstract void setMovie(@Nullable Live movie);

  @Nullable
  public Live getMovie() {
    return mMovie;
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the row is also added to it.
   */
  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyListItemBinding>inflateInternal(inflater, R.layout.my_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyListItemBinding>inflateInternal(inflater, R.layout.my_list_item, null, false, component);
  }

  /**
   * Attaches to a view that already holds the my_list_item layout; the result is cast to this
   * type.
   */
  @NonNull
  public static MyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyListItemBinding)bind(component, view, R.layout.my_list_item);
  }
}
