/*
 * Abstract binding for the premium menu layout. It holds the layout's views as public final fields
 * and declares two Boolean variables, isFav and isLock, whose setters a subclass must provide. The
 * static inflate and bind methods are the entry points. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * R.layout.jointv_premium_menu_layout and cast the result to this type. Callers then read views
 * and variables through this type.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;

public abstract class JointvPremiumMenuLayoutBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setIsFav. It is null until a value is set, so readers must
     * handle null.
     */
    protected Boolean mIsFav;
    /**
     * Holds the last value passed to setIsLock, with the same null rule as mIsFav.
     */
    protected Boolean mIsLock;
    public final GridView gvMenuAudioswitch;
    public final GridView gvMenuSubtitle;
    public final GridView gvMenuSynopsisSerialsPart;
    public final ImageView ivMenuFav;
    public final ImageView ivMenuLock;
    public final LinearLayout llMenuAudio;
    public final RelativeLayout llMenuOther;
    public final LinearLayout llMenuScreen;
    public final LinearLayout llMenuSeries;
    public final LinearLayout llMenuSubtitle;
    public final RecyclerView menuSerialsSeason;
    public final TextView tvMenuFav;
    public final TextView tvMenuFeedback;
    public final TextView tvMenuFeedbackTitle;
    public final TextView tvMenuHide;
    public final TextView tvMenuLock;
    public final TextView tvMenuScrceenRadio169;
    public final TextView tvMenuScrceenRadio43;
    public final TextView tvMenuScrceenRadioFull;
    public final TextView tvMenuSleep;
    public final TextView tvMenuSpeedtest;
    public final TextView tvMenuSynopsisSerials;

    /**
     * Receives views already resolved from the layout and only stores them. The parameter order is
     * the contract that the subclass's super call must follow.
     */
    protected JointvPremiumMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gvMenuAudioswitch, GridView gvMenuSubtitle, GridView gvMenuSynopsisSerialsPart
        , ImageView ivMenuFav, ImageView ivMenuLock, LinearLayout llMenuAudio
        , RelativeLayout llMenuOther, LinearLayout llMenuScreen, LinearLayout llMenuSeries
        , LinearLayout llMenuSubtitle, RecyclerView menuSerialsSeason, TextView tvMenuFav
        , TextView tvMenuFeedback, TextView tvMenuFeedbackTitle, TextView tvMenuHide
        , TextView tvMenuLock, TextView tvMenuScrceenRadio169, TextView tvMenuScrceenRadio43
        , TextView tvMenuScrceenRadioFull, TextView tvMenuSleep, TextView tvMenuSpeedtest, TextView tvMenuSynopsisSerials) {
        // _localFieldCount tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.gvMenuAudioswitch = gvMenuAudioswitch;
        this.gvMenuSubtitle = gvMenuSubtitle;
        this.gvMenuSynopsisSerialsPart = gvMenuSynopsisSerialsPart;
        this.ivMenuFav = ivMenuFav;
        this.ivMenuLock = ivMenuLock;
        this.llMenuAudio = llMenuAudio;
        this.llMenuOther = llMenuOther;
        this.llMenuScreen = llMenuScreen;
        this.llMenuSeries = llMenuSeries;
        this.llMenuSubtitle = llMenuSubtitle;
        this.menuSerialsSeason = menuSerialsSeason;
        this.tvMenuFav = tvMenuFav;
        this.tvMenuFeedback = tvMenuFeedback;
        this.tvMenuFeedbackTitle = tvMenuFeedbackTitle;
        this.tvMenuHide = tvMenuHide;
        this.tvMenuLock = tvMenuLock;
        this.tvMenuScrceenRadio169 = tvMenuScrceenRadio169;
        this.tvMenuScrceenRadio43 = tvMenuScrceenRadio43;
        this.tvMenuScrceenRadioFull = tvMenuScrceenRadioFull;
        this.tvMenuSleep = tvMenuSleep;
        this.tvMenuSpeedtest = tvMenuSpeedtest;
        this.tvMenuSynopsisSerials = tvMenuSynopsisSerials;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, and getIsFav returns it
     * unchanged.
     */
    public abstract void setIsFav(Boolean IsFav);

    /**
     * Returns the stored Boolean as it is, possibly null. No unboxing happens here.
     */
    public Boolean getIsFav() {
        return mIsFav;
    }

    public abstract void setIsLock(Boolean IsLock);

    public Boolean getIsLock() {
        return mIsLock;
    }

    /**
     * Inflates with the default component. When attachToRoot is true, the inflated layout is added
     * to root.
     */
    public static JointvPremiumMenuLayoutBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the layout is inflated detached, with a null root and attach set to
     * false, through the overload below.
     */
    public static JointvPremiumMenuLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static JointvPremiumMenuLayoutBinding inflate(LayoutInflater inflater,
                                                         ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and creates its binding. The cast holds only while
        // this layout id maps to a subclass of this type.
        return (JointvPremiumMenuLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jointv_premium_menu_layout, root, attachToRoot, component);
    }
    @Deprecated
    public static JointvPremiumMenuLayoutBinding inflate(LayoutInflater inflater,
                                                         Object component) {
        return (JointvPremiumMenuLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jointv_premium_menu_layout, null, false, component);
    }

    /**
     * Binds a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static JointvPremiumMenuLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static JointvPremiumMenuLayoutBinding bind(View view, Object component) {
        // ViewDataBinding.bind creates the binding for this layout id over the given view.
        return (JointvPremiumMenuLayoutBinding)ViewDataBinding.bind(component, view, R.layout.jointv_premium_menu_layout);
    }
}
