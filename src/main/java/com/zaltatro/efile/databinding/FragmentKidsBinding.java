/*
 * Declares the kids screen binding, which holds the five views the layout exposes and four
 * variables: three RecCate values and a list. The setters are abstract and supplied by the
 * concrete binding. Every static inflate and bind method resolves to the fragment_kids layout, and
 * the short forms supply DataBindingUtil's default component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;

import java.util.List;

public abstract class FragmentKidsBinding extends ViewDataBinding {
    public final Button btPlay;
    public final Button btSeeAll;
    public final ProgressBar pbLoading;
    public final LinearLayout recListview;
    public final ScrollView scrollview;
    protected RecCate mRecCate1;

    protected RecCate mRecCate2;

    protected RecCate mRecCate3;

    protected List mReclist;

    /**
     * The subclass passes in views it has already located. _localFieldCount tells the base class
     * how many observed-object slots to allocate.
     */
    protected FragmentKidsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btPlay, Button btSeeAll, ProgressBar pbLoading, LinearLayout recListview
        , ScrollView scrollview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPlay = btPlay;
        this.btSeeAll = btSeeAll;
        this.pbLoading = pbLoading;
        this.recListview = recListview;
        this.scrollview = scrollview;
    }
    public abstract void setRecCate1(RecCate recCate1);
    public RecCate getRecCate1() {
        return mRecCate1;
    }

    public abstract void setRecCate2(RecCate recCate2);
    public RecCate getRecCate2() {
        return mRecCate2;
    }

    public abstract void setRecCate3(RecCate recCate3);
    public RecCate getRecCate3() {
        return mRecCate3;
    }

    public abstract void setReclist(List reclist);
    /**
     * Returns the stored raw list under a typed view; its elements are neither checked nor copied.
     */
    public List<java.util.Map<String, String>> getReclist() {
        return mReclist;
    }

    /**
     * Inflates fragment_kids with the default binding component, attaching it to root only when
     * attachToRoot is true.
     */
    public static FragmentKidsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKidsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentKidsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentKidsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentKidsBinding>inflateInternal(inflater, R.layout.fragment_kids, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentKidsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentKidsBinding>inflateInternal(inflater, R.layout.fragment_kids, null, false, component);
    }
    @Deprecated
    public static FragmentKidsBinding bind(View view, Object component) {
        // Binds a view already inflated from fragment_kids and casts the result to this type.
        return (FragmentKidsBinding)bind(component, view, R.layout.fragment_kids);
    }
}
