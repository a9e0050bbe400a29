/*
 * Declares the typed view holder for the fragment_profile_remove layout: seven final view fields
 * and one bindable adapter variable. Instances come from the inflate and bind factories, which
 * pass the layout id and a binding component, by default DataBindingUtil's, to the data binding
 * runtime. setRemoveAdaptor is abstract and is implemented by FragmentProfileRemoveBindingImpl,
 * which stores the adapter; getRemoveAdaptor returns that stored value.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter;

public abstract class FragmentProfileRemoveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFgPhDelete;

  @NonNull
  public final ImageView ivFgPhEdit;

  @NonNull
  public final View line;

  /**
   * The binding code in FragmentProfileRemoveBindingImpl never assigns the adapter variable to
   * this RecyclerView.
   */
  @NonNull
  public final RecyclerView rvFgPhHistory;

  @NonNull
  public final TextView tvFgPhSum;

  @NonNull
  public final TextView tvFgPhTitle;

  @NonNull
  public final TextView tvFgPhTotal;

  @Bindable
  protected VodProgramListMainAdapter mRemoveAdaptor;

  /**
   * Views arrive already located by the subclass and are kept in final fields, so they stay fixed
   * for the life of the binding.
   */
  protected FragmentProfileRemoveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFgPhDelete, ImageView ivFgPhEdit, View line,
      RecyclerView rvFgPhHistory, TextView tvFgPhSum, TextView tvFgPhTitle, TextView tvFgPhTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFgPhDelete = ivFgPhDelete;
    this.ivFgPhEdit = ivFgPhEdit;
    this.line = line;
    this.rvFgPhHistory = rvFgPhHistory;
    this.tvFgPhSum = tvFgPhSum;
    this.tvFgPhTitle = tvFgPhTitle;
    this.tvFgPhTotal = tvFgPhTotal;
  }

  public abstract void setRemoveAdaptor(@Nullable VodProgramListMainAdapter removeAdaptor);

  @Nullable
  public VodProgramListMainAdapter getRemoveAdaptor() {
    return mRemoveAdaptor;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new view is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentProfileRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentProfileRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment_profile_remove layout id.
    return ViewDataBinding.<FragmentProfileRemoveBinding>inflateInternal(inflater, R.layout.fragment_profile_remove, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentProfileRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentProfileRemoveBinding>inflateInternal(inflater, R.layout.fragment_profile_remove, null, false, component);
  }

  public static FragmentProfileRemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentProfileRemoveBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout; the cast narrows the generic
    // result.
    return (FragmentProfileRemoveBinding)bind(component, view, R.layout.fragment_profile_remove);
  }
}
