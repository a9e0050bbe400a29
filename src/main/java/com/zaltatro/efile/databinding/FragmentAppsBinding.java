/*
 * Abstract binding for the apps fragment layout, holding the grid view and the support QR image
 * view plus two variables: a raw List of apps and a QR URL string. Subclasses implement the two
 * setters that write the views. The static factories inflate or bind R.layout.fragment_apps with
 * the default or a given binding component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

public abstract class FragmentAppsBinding extends ViewDataBinding {
    /**
     * Raw List, so its element type is not fixed here.
     */
    protected List mAppslist;
    public final CustomGridView_Not_UP gvApps;
    public final ImageView ivSuporteQrcode;
    /**
     * getSuporteQrUrl returns this value as last stored by the subclass.
     */
    protected String mSuporteQrUrl;

    protected FragmentAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomGridView_Not_UP gvApps, ImageView ivSuporteQrcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvApps = gvApps;
        this.ivSuporteQrcode = ivSuporteQrcode;
    }

    public abstract void setAppslist(List Appslist);

    public List getAppslist() {
        return mAppslist;
    }

    public abstract void setSuporteQrUrl(String SuporteQrUrl);

    public String getSuporteQrUrl() {
        return mSuporteQrUrl;
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil's default component.
     */
    public static FragmentAppsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAppsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentAppsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the result is not attached to any view group.
        return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, null, false, bindingComponent);
    }

    public static FragmentAppsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppsBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from fragment_apps instead of inflating a new one.
        return (FragmentAppsBinding)bind(bindingComponent, view, R.layout.fragment_apps);
    }
}
