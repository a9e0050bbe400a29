/*
 * Implements the guide binding, whose only bound value is urlPlay, handed to the welcome
 * VideoView. setUrlPlay stores the string, sets a dirty bit and requests a rebind, and
 * executeBindings later passes the view and the string to bindWelcomPlayer. Because the variable
 * is a String, nothing is registered for observation and onFieldChange has no cases.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 2 to 5 belong to views found by id only; index 1 is the VideoView, the one view
        // with a binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltatro.efile.R.id.rl_welcom, 2);
        sViewsWithIds.put(com.zaltatro.efile.R.id.vp_guide, 3);
        sViewsWithIds.put(com.zaltatro.efile.R.id.btn_enter, 4);
        sViewsWithIds.put(com.zaltatro.efile.R.id.ll, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are reserved, since no observable object is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.VideoView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag the VideoView carried while it was being located.
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (178 == variableId) {
                setUrlPlay((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUrlPlay(@Nullable java.lang.String UrlPlay) {
        this.mUrlPlay = UrlPlay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no slots registered, no field change can arrive, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String urlPlay = mUrlPlay;

        // Runs on a new URL (0x1) or on full invalidation (0x2). After construction the flags are
        // 0x2, so bindWelcomPlayer is called with the current URL, which is null if setUrlPlay has
        // not run.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindWelcomPlayer(this.videoView, urlPlay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): urlPlay
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
