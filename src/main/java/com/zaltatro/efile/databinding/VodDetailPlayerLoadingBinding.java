/*
 * Declares the typed view handles for the vod_detail_player_loading layout, a loading panel with a
 * buffering text and a flow-rate text. The layout has no bindable variables, so the class only
 * exposes views and the inflate and bind factories. Those factories route through ViewDataBinding
 * with the default DataBindingComponent unless one is passed. The concrete subclass assigns the
 * four final view fields.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public abstract class VodDetailPlayerLoadingBinding extends ViewDataBinding {
    /**
     * Field names follow the layout's view ids and are used as they stand.
     */
    @NonNull
    public final RelativeLayout RelativeLayoutLoginLoading;
    @NonNull
    public final TextView flowRate;
    @NonNull
    public final LinearLayout rlLoading;
    @NonNull
    public final TextView tvBuffer;

    /**
     * _localFieldCount is 0 here, because nothing is observed.
     */
    protected VodDetailPlayerLoadingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout RelativeLayoutLoginLoading, TextView flowRate,
        LinearLayout rlLoading, TextView tvBuffer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
        this.flowRate = flowRate;
        this.rlLoading = rlLoading;
        this.tvBuffer = tvBuffer;
    }

    /**
     * With attachToRoot true the view is added to root. Otherwise root only supplies layout
     * params.
     */
    @NonNull
    public static VodDetailPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VodDetailPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload and the next are the only ones that reach inflateInternal. The others forward
     * with the default component.
     */
    @NonNull
    @Deprecated
    public static VodDetailPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VodDetailPlayerLoadingBinding>inflateInternal(inflater, R.layout.vod_detail_player_loading, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VodDetailPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent leaves the inflated view detached.
        return ViewDataBinding.<VodDetailPlayerLoadingBinding>inflateInternal(inflater, R.layout.vod_detail_player_loading, null, false, component);
    }

    /**
     * Wraps an existing vod_detail_player_loading view instead of inflating.
     */
    public static VodDetailPlayerLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VodDetailPlayerLoadingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type.
        return (VodDetailPlayerLoadingBinding)ViewDataBinding.bind(component, view, R.layout.vod_detail_player_loading);
    }
}
