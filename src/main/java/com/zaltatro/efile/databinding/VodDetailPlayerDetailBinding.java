/*
 * Declares the typed view handles and the two bindable variables of the vod_detail_player_detail
 * layout, on top of the Android data binding ViewDataBinding base. Callers get an instance in one
 * of two ways: inflate builds the layout resource, and bind wraps a view that is already inflated.
 * Both go through ViewDataBinding with the default DataBindingComponent unless a component is
 * passed. The concrete subclass fills the final view fields in its constructor and implements the
 * abstract setters. The getters here return the protected fields that those setters write.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.view.MarqueeTextView;

/**
 * The abstract setters fix the binding's public contract, while each view field below is final and
 * set once by the subclass constructor.
 */
public abstract class VodDetailPlayerDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView favImg;
    @NonNull
    public final ImageView playImg;
    @NonNull
    public final TextView vodDetailActor;
    @NonNull
    public final TextView vodDetailActorTitle;
    @NonNull
    public final TextView vodDetailDirector;
    @NonNull
    public final TextView vodDetailDirectorTitle;
    @NonNull
    public final RelativeLayout vodDetailIntroduce;
    @NonNull
    public final ImageView vodDetailStar;
    @NonNull
    public final TextView vodDetailStarNum;
    @NonNull
    public final TextView vodDetailSynopsis;
    @NonNull
    public final TextView vodDetailSynopsisTitle;
    @NonNull
    public final MarqueeTextView vodDetailTitle;
    @NonNull
    public final TextView vodDetailYear;
    /**
     * Program whose fields fill the text views and the favourite icon in the subclass binding
     * pass. When it is null, the texts are set to null and the icon shows the not-favourite
     * drawable.
     */
    protected Program mCurrVodProgram;
    /**
     * Favourite flag written by setIsVodFav. The subclass binding pass reads favourite state from
     * the program's isFav, not from this field.
     */
    protected Boolean mIsVodFav;

    /**
     * _localFieldCount is the number of observable slots the subclass may register. Each view
     * argument arrives already cast from the mapped bindings array.
     */
    protected VodDetailPlayerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView favImg,
        ImageView playImg, TextView vodDetailActor, TextView vodDetailActorTitle,
        TextView vodDetailDirector, TextView vodDetailDirectorTitle,
        RelativeLayout vodDetailIntroduce, ImageView vodDetailStar, TextView vodDetailStarNum,
        TextView vodDetailSynopsis, TextView vodDetailSynopsisTitle,
        MarqueeTextView vodDetailTitle, TextView vodDetailYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favImg = favImg;
        this.playImg = playImg;
        this.vodDetailActor = vodDetailActor;
        this.vodDetailActorTitle = vodDetailActorTitle;
        this.vodDetailDirector = vodDetailDirector;
        this.vodDetailDirectorTitle = vodDetailDirectorTitle;
        this.vodDetailIntroduce = vodDetailIntroduce;
        this.vodDetailStar = vodDetailStar;
        this.vodDetailStarNum = vodDetailStarNum;
        this.vodDetailSynopsis = vodDetailSynopsis;
        this.vodDetailSynopsisTitle = vodDetailSynopsisTitle;
        this.vodDetailTitle = vodDetailTitle;
        this.vodDetailYear = vodDetailYear;
    }

    public abstract void setCurrVodProgram(@Nullable Program currVodProgram);

    @Nullable
    public Program getCurrVodProgram() {
        return mCurrVodProgram;
    }

    public abstract void setIsVodFav(@Nullable Boolean isVodFav);

    @Nullable
    public Boolean getIsVodFav() {
        return mIsVodFav;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
     * layout params, following LayoutInflater's rules.
     */
    @NonNull
    public static VodDetailPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the new root view is detached.
     */
    @NonNull
    public static VodDetailPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload and the one below are the only ones that reach inflateInternal. The other two
     * forward here with the default component.
     */
    @NonNull
    @Deprecated
    public static VodDetailPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VodDetailPlayerDetailBinding>inflateInternal(inflater, R.layout.vod_detail_player_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VodDetailPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the view unattached and without parent layout
        // params.
        return ViewDataBinding.<VodDetailPlayerDetailBinding>inflateInternal(inflater, R.layout.vod_detail_player_detail, null, false, component);
    }

    /**
     * Wraps an existing view built from vod_detail_player_detail instead of inflating a new one.
     */
    public static VodDetailPlayerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VodDetailPlayerDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type.
        return (VodDetailPlayerDetailBinding)ViewDataBinding.bind(component, view, R.layout.vod_detail_player_detail);
    }
}
