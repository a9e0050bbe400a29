/*
 * Binds a series fragment layout to a recommendation list. setReclist stores the list and marks it
 * dirty, and the next executeBindings pass feeds that list to a background image, five text views
 * and a loading indicator. A dirty-flag word, guarded by the binding's own lock, records what
 * changed: invalidateAll and setReclist set bits, and executeBindings snapshots and clears them
 * before it touches any view. The three category setters, the trailer flag setter and the trailer
 * path setter only store their values. setVariable routes numeric ids to these setters.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class FragmentSeriesBindingImpl extends FragmentSeriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reachable only by id go into fixed slots 8 to 12 of the bindings array; the lower
        // slots hold the root and the views that take bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.bt_play_series, 9);
        sViewsWithIds.put(R.id.bt_play_trailer, 10);
        sViewsWithIds.put(R.id.bt_see_all, 11);
        sViewsWithIds.put(R.id.rec_listview, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 through 12, which matches the highest slot used in the id
        // table and in the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, once the binding holds
        // the reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pbLoading.setTag(null);
        this.title.setTag(null);
        // Ties the binding to its root view so that a later bind call on the same view can find
        // this instance.
        setRootTag(root);
        // Schedules the first full bind; every view field must already be assigned, because
        // executeBindings reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough to enter the 0x60 branch of executeBindings, so a full
                // rebind refreshes every bound view even if reclist never changed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since the field
            // starts as all ones and invalidateAll sets 0x40.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id not listed returns false, which tells the caller this layout has no such
            // variable.
            if (153 == variableId) {
                setRecCate1((com.zaltatro.efile.data.recomend.RecCate) variable);
            }
            else if (155 == variableId) {
                setRecCate3((com.zaltatro.efile.data.recomend.RecCate) variable);
            }
            else if (109 == variableId) {
                setIsShowPlayTrailer((java.lang.Boolean) variable);
            }
            else if (154 == variableId) {
                setRecCate2((com.zaltatro.efile.data.recomend.RecCate) variable);
            }
            else if (151 == variableId) {
                setPlayTrailerPath((java.lang.String) variable);
            }
            else if (157 == variableId) {
                setReclist((java.util.List) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setRecCate1(@Nullable com.zaltatro.efile.data.recomend.RecCate RecCate1) {
        this.mRecCate1 = RecCate1;
    }
    @Override
    public void setRecCate3(@Nullable com.zaltatro.efile.data.recomend.RecCate RecCate3) {
        this.mRecCate3 = RecCate3;
    }
    @Override
    public void setIsShowPlayTrailer(@Nullable java.lang.Boolean isShowPlayTrailer) {
        this.mIsShowPlayTrailer = isShowPlayTrailer;
    }
    @Override
    public void setRecCate2(@Nullable com.zaltatro.efile.data.recomend.RecCate RecCate2) {
        this.mRecCate2 = RecCate2;
    }
    @Override
    public void setPlayTrailerPath(@Nullable java.lang.String playTrailerPath) {
        this.mPlayTrailerPath = playTrailerPath;
    }
    @Override
    public void setReclist(@Nullable java.util.List reclist) {
        this.mReclist = reclist;
        synchronized(this) {
            // 0x20 falls inside the 0x60 mask, so this bit alone triggers the full view refresh on
            // the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Announces the change with the same id that setVariable routes to this setter.
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a setter running during binding
            // either lands before the snapshot or leaves its bit set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field from variable
        java.util.List reclist = mReclist;
        // 0 equals View.VISIBLE, but this value is applied only inside the 0x60 branch, where it
        // is always recomputed first.
        int pbLoadingVisibility = 0x0;
        if ((dirtyFlags & 0x60L) != 0) {

                boolean progressbarReclistNull = reclist == null;
                if ((dirtyFlags & 0x60L) != 0) {

                        // Example: after setReclist(null) the snapshot is 0x20; 0x20 & 0x60 is
                        // nonzero and the list is null, so 0x100 is added and the indicator
                        // becomes VISIBLE.
                        if(progressbarReclistNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }

                    // loading indicator stays visible until the list arrives
                    pbLoadingVisibility = ((progressbarReclistNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Each view gets the same list and the same index 0, with a different last argument
            // per view; the list may be null here.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.loadHomeRecBigBackground(this.mboundView1, reclist, 0);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView3, reclist, 0, 1);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView4, reclist, 0, 2);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView5, reclist, 0, 5);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView6, reclist, 0, 3);
            // Set in the same pass as the text, so the indicator and the content change together.
            this.pbLoading.setVisibility(pbLoadingVisibility);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.title, reclist, 0, 0);
        }
    }
    // dirty flag: 0x20 reclist changed, 0x40 rebind all, 0x80 / 0x100 reclist non-null / null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
