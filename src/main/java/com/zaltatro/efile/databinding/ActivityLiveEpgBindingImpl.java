/*
 * Pushes two of the activity_live_epg binding's values into its views. A bit mask records what
 * changed, and executeBindings applies it. setCurrEpgData observes the EpgData through
 * registration slot 1 and feeds it to DateBindingProgramUtil.loadLiveEpgPlayer. setIsPlaying
 * controls whether the stop image is visible. Both setters set their bit under the object's lock,
 * notify property listeners and request a rebind. The other three setters only store their value.
 * invalidateAll sets a separate bit that forces both view updates on the next pass.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLiveEpgBindingImpl extends ActivityLiveEpgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLiveEpgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root view and fills a three-slot array: index 0 is the root
        // RelativeLayout, 1 the player and 2 the stop image. No includes or id table are passed,
        // so only tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLiveEpgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves registration slots 0 and 1, which are the two cases onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to find these views. setRootTag then ties the root to
        // this binding, so a later bind on the same root returns this object.
        this.mboundView0.setTag(null);
        this.premiumPlayer.setTag(null);
        this.premiumPlayerStop.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass loads the player and sets the stop image's
        // visibility even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask instead of OR-ing into it. 0x20 alone passes both the 0x22
                // and 0x30 checks in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        if (20 == variableId) {
            setCurrEpgInfo((com.zaltatro.efile.data.epg.EpgInfo) variable);
        }
        else if (27 == variableId) {
            setCurrLive((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (18 == variableId) {
            setCurrEpgData((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else if (152 == variableId) {
            setProgramList((java.util.List) variable);
        }
        else if (86 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgInfo(@Nullable com.zaltatro.efile.data.epg.EpgInfo CurrEpgInfo) {
        // Stores only. No bit is set and no rebind is requested, so this call alone changes no
        // view.
        this.mCurrEpgInfo = CurrEpgInfo;
    }
    @Override
    public void setCurrLive(@Nullable com.zaltatro.efile.data.live.Live CurrLive) {
        this.mCurrLive = CurrLive;
    }
    @Override
    public void setCurrEpgData(@Nullable com.zaltatro.efile.data.epg.EpgData CurrEpgData) {
        // Moves slot 1's listener from the previous EpgData to this one. Later changes on it
        // arrive through onFieldChange with localFieldId 1.
        updateRegistration(1, CurrEpgData);
        this.mCurrEpgData = CurrEpgData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row fold into one pass.
        super.requestRebind();
    }
    @Override
    public void setProgramList(@Nullable java.util.List ProgramList) {
        this.mProgramList = ProgramList;
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        // 0x10 is the bit that, together with 0x20, executeBindings checks before changing the
        // stop image's visibility.
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed. Only field id 0 from either
        // observed object sets a bit; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrLive((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeCurrEpgData((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrLive(com.zaltatro.efile.data.live.Live CurrLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrEpgData(com.zaltatro.efile.data.epg.EpgData CurrEpgData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means bits set by a setter during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.epg.EpgData currEpgData = mCurrEpgData;
        java.lang.Boolean isPlaying = mIsPlaying;
        int isPlayingIsPlayingGoneIsPlayingViewGONEViewVISIBLE = 0;
        boolean isPlayingBoolean = false;

        if ((dirtyFlags & 0x30L) != 0) {



                // read isPlaying
                isPlayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            if((dirtyFlags & 0x30L) != 0) {
                if(isPlayingBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isPlaying ? View.GONE : View.VISIBLE
                isPlayingIsPlayingGoneIsPlayingViewGONEViewVISIBLE = ((isPlayingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs on the first pass or after setCurrEpgData (bit 0x2 or 0x20). currEpgData may
            // still be null here.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.loadLiveEpgPlayer(this.premiumPlayer, currEpgData);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.premiumPlayerStop.setVisibility(isPlayingIsPlayingGoneIsPlayingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
