/*
 * Declares the movie screen binding, which holds seven views and seven variables. The views
 * include a RelativeLayout held as the play button, a trailer button, a progress bar and a title.
 * The variables cover trailer visibility and path, three RecCate values, a category list and a
 * recommendation list. The setters are abstract and supplied by the concrete binding, while the
 * getters return the stored fields. Every static factory targets the fragment_movie layout, and
 * the short forms use DataBindingUtil's default component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;

import java.util.List;

public abstract class FragmentMovieBinding extends ViewDataBinding {
    public final RelativeLayout btPlay;
    public final Button btPlayTrailer;
    public final Button btSeeAll;
    public final ProgressBar pbLoading;
    public final LinearLayout recListview;
    public final ScrollView scrollview;
    public final TextView title;
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    protected Boolean mIsShowPlayTrailer;

    protected String mPlayTrailerPath;

    protected RecCate mRecCate1;

    protected RecCate mRecCate2;

    protected RecCate mRecCate3;

    protected List mRecCatelist;

    protected List mReclist;

    /**
     * The subclass passes in views already found in the layout, together with the number of
     * observed-object slots for the base class.
     */
    protected FragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btPlay, Button btPlayTrailer, Button btSeeAll, ProgressBar pbLoading
        , LinearLayout recListview, ScrollView scrollview, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPlay = btPlay;
        this.btPlayTrailer = btPlayTrailer;
        this.btSeeAll = btSeeAll;
        this.pbLoading = pbLoading;
        this.recListview = recListview;
        this.scrollview = scrollview;
        this.title = title;
    }
    public abstract void setIsShowPlayTrailer(Boolean isShowPlayTrailer);
    public Boolean getIsShowPlayTrailer() {
        return mIsShowPlayTrailer;
    }

    public abstract void setPlayTrailerPath(String playTrailerPath);
    public String getPlayTrailerPath() {
        return mPlayTrailerPath;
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

    public abstract void setRecCatelist(List recCatelist);
    public List getRecCatelist() {
        return mRecCatelist;
    }

    public abstract void setReclist(List reclist);
    public List<java.util.Map<String, String>> getReclist() {
        // Returns the stored raw list under a typed view without checking or copying its elements.
        return mReclist;
    }

    /**
     * Inflates fragment_movie with the default component, attaching it to root only when
     * attachToRoot is true.
     */
    public static FragmentMovieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMovieBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMovieBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMovieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentMovieBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, null, false, component);
    }
    @Deprecated
    public static FragmentMovieBinding bind(View view, Object component) {
        // Binds a view already inflated from fragment_movie and casts the result to this type.
        return (FragmentMovieBinding)bind(component, view, R.layout.fragment_movie);
    }
}
