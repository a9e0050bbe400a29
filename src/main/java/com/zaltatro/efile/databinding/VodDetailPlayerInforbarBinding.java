/*
 * Declares the typed view handles and the single bindable program variable of the
 * vod_detail_player_inforbar layout, an info bar with an icon, program name, favourite marker,
 * elapsed time and seek bar. Callers get an instance from inflate, which builds the layout
 * resource, or from bind, which wraps a view already built from it. Both use the default
 * DataBindingComponent unless one is passed. The concrete subclass assigns the final view fields
 * in its constructor and implements setCurrVodProgram. getCurrVodProgram returns what that setter
 * stored.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;

/**
 * Only the program is bindable. Every view field is final and set once by the subclass
 * constructor.
 */
public abstract class VodDetailPlayerInforbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentTv;
    @NonNull
    public final LinearLayout funSelLayout;
    @NonNull
    public final ImageView infoBarFavStatus;
    @NonNull
    public final ImageView infoBarLockStatus;
    @NonNull
    public final TextView inforbarDate;
    @NonNull
    public final ImageView inforbarIcon;
    @NonNull
    public final TextView inforbarNumber;
    @NonNull
    public final ImageView inforbarOkIv;
    @NonNull
    public final TextView inforbarOkTv;
    @NonNull
    public final TextView inforbarProgram;
    /**
     * In the subclass pass, this seek bar's maximum comes from the program's seekbarMax and its
     * progress from seekbarCurr.
     */
    @NonNull
    public final SeekBar mSeekbar;
    @NonNull
    public final RelativeLayout reMediaControl;
    @NonNull
    public final LinearLayout reMediaControlParent;
    @NonNull
    public final TextView totolTimeTv;
    /**
     * Program shown in the info bar. When it is null, texts become null, the favourite marker is
     * GONE, and the seek bar values become 0.
     */
    protected Program mCurrVodProgram;

    /**
     * _localFieldCount sets how many observable slots the subclass may register. The views arrive
     * already cast from the mapped bindings array.
     */
    protected VodDetailPlayerInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView currentTv, LinearLayout funSelLayout, ImageView infoBarFavStatus,
        ImageView infoBarLockStatus, TextView inforbarDate, ImageView inforbarIcon,
        TextView inforbarNumber, ImageView inforbarOkIv, TextView inforbarOkTv,
        TextView inforbarProgram, SeekBar mSeekbar, RelativeLayout reMediaControl,
        LinearLayout reMediaControlParent, TextView totolTimeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentTv = currentTv;
        this.funSelLayout = funSelLayout;
        this.infoBarFavStatus = infoBarFavStatus;
        this.infoBarLockStatus = infoBarLockStatus;
        this.inforbarDate = inforbarDate;
        this.inforbarIcon = inforbarIcon;
        this.inforbarNumber = inforbarNumber;
        this.inforbarOkIv = inforbarOkIv;
        this.inforbarOkTv = inforbarOkTv;
        this.inforbarProgram = inforbarProgram;
        this.mSeekbar = mSeekbar;
        this.reMediaControl = reMediaControl;
        this.reMediaControlParent = reMediaControlParent;
        this.totolTimeTv = totolTimeTv;
    }

    public abstract void setCurrVodProgram(@Nullable Program currVodProgram);

    @Nullable
    public Program getCurrVodProgram() {
        return mCurrVodProgram;
    }

    /**
     * With attachToRoot true the inflated view is added to root. Otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static VodDetailPlayerInforbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VodDetailPlayerInforbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload and the next are the only ones that reach inflateInternal. The non-deprecated
     * overloads forward here with the default component.
     */
    @NonNull
    @Deprecated
    public static VodDetailPlayerInforbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VodDetailPlayerInforbarBinding>inflateInternal(inflater, R.layout.vod_detail_player_inforbar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VodDetailPlayerInforbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false leave the inflated view detached.
        return ViewDataBinding.<VodDetailPlayerInforbarBinding>inflateInternal(inflater, R.layout.vod_detail_player_inforbar, null, false, component);
    }

    /**
     * Wraps an existing vod_detail_player_inforbar view instead of inflating.
     */
    public static VodDetailPlayerInforbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VodDetailPlayerInforbarBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type.
        return (VodDetailPlayerInforbarBinding)ViewDataBinding.bind(component, view, R.layout.vod_detail_player_inforbar);
    }
}
