/*
 * Binds the EPG screen's root layout to its variables. Setters store playback flags and program
 * objects, mark bits in mDirtyFlags and ask for a rebind. executeBindings later copies those
 * values into the video player, the stop image and an included info-bar binding. Observable
 * program objects are registered in local field slots, so their whole-object change events reach
 * onFieldChange and set the same dirty bits as their setters. The included info-bar binding is
 * tied to this one for invalidation, pending-work checks, lifecycle owner and execution, so it is
 * refreshed within each pass here.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityEpgBindingImpl extends ActivityEpgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes one included layout: the view at binding index 0 holds the info-bar layout,
        // and that layout's binding goes into index 3 of the four-slot array that mapBindings
        // fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"live_playback_inforbar"}, new int[]{3}, new int[]{com.zaltatro.efile.R.layout.live_playback_inforbar});
        // No views are located by resource id, so every view this class touches is found through
        // the binding indices.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEpgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-element array: index 0 is the root
        // RelativeLayout, 1 the IjkVideoView, 2 an ImageView and 3 the included info-bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEpgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 reserves local field slots 0 to 4, which match the slot ids used with
        // updateRegistration and the cases handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.zaltatro.efile.databinding.LivePlaybackInforbarBinding) bindings[3]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Links the included info-bar binding to this one; its own bindings still run only when
        // executeBindings calls executeBindingsOn for it.
        setContainedBinding(this.includeEpgInforbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag each bound view carried while it was being located.
        this.mboundView0.setTag(null);
        this.premiumPlayer.setTag(null);
        this.premiumPlayerStop.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial state even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only the invalidate-all bit rather than OR-ing it in.
                // executeBindings tests every group with a mask that includes 0x200, so this one
                // bit makes each view update on the next pass.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        includeEpgInforbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if only the included binding is dirty, even when this binding's
        // own flags are all clear.
        if (includeEpgInforbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each recognised id routes to its typed setter; a value of the wrong type fails at
            // the cast with ClassCastException.
            if (93 == variableId) {
                setIsShowEpgInforbar((java.lang.Boolean) variable);
            }
            else if (145 == variableId) {
                setMyShowingProgram((com.zaltatro.efile.data.live.Live) variable);
            }
            else if (143 == variableId) {
                setMyPlayingProgram((com.zaltatro.efile.data.live.Live) variable);
            }
            else if (32 == variableId) {
                setCurrPlayingEpgProgram((com.zaltatro.efile.data.epg.EpgData) variable);
            }
            else if (152 == variableId) {
                setProgramList((java.util.List) variable);
            }
            else if (94 == variableId) {
                setIsShowEpgList((java.lang.Boolean) variable);
            }
            else if (39 == variableId) {
                setCurrShowingEpgProgram((com.zaltatro.efile.data.epg.EpgData) variable);
            }
            else if (86 == variableId) {
                setIsPlaying((java.lang.Boolean) variable);
            }
            else {
                // Returning false tells the caller that this layout has no variable with that id,
                // and nothing is stored.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsShowEpgInforbar(@Nullable java.lang.Boolean IsShowEpgInforbar) {
        this.mIsShowEpgInforbar = IsShowEpgInforbar;
        synchronized(this) {
            // executeBindings checks bit 0x20, together with 0x200, before it recomputes the
            // info-bar visibility.
            mDirtyFlags |= 0x20L;
        }
        // Property-change listeners are told about the same id that setVariable maps to this
        // setter.
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setMyShowingProgram(@Nullable com.zaltatro.efile.data.live.Live MyShowingProgram) {
        // Only the field is set; no dirty bit or rebind follows, and executeBindings never reads
        // this value.
        this.mMyShowingProgram = MyShowingProgram;
    }
    @Override
    public void setMyPlayingProgram(@Nullable com.zaltatro.efile.data.live.Live MyPlayingProgram) {
        // Slot 1 now observes the new object in place of any earlier one. A later whole-object
        // change on it lands in onChangeMyPlayingProgram and sets the same 0x2 bit.
        updateRegistration(1, MyPlayingProgram);
        this.mMyPlayingProgram = MyPlayingProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setCurrPlayingEpgProgram(@Nullable com.zaltatro.efile.data.epg.EpgData CurrPlayingEpgProgram) {
        // Slot 2 observes the EPG object; its bit 0x4 drives both the info-bar program and the
        // player load in executeBindings.
        updateRegistration(2, CurrPlayingEpgProgram);
        this.mCurrPlayingEpgProgram = CurrPlayingEpgProgram;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setProgramList(@Nullable java.util.List ProgramList) {
        this.mProgramList = ProgramList;
    }
    @Override
    public void setIsShowEpgList(@Nullable java.lang.Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
    }
    @Override
    public void setCurrShowingEpgProgram(@Nullable com.zaltatro.efile.data.epg.EpgData CurrShowingEpgProgram) {
        this.mCurrShowingEpgProgram = CurrShowingEpgProgram;
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x100 affects only the stop image's visibility; the player is not reloaded by
            // this change.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        includeEpgInforbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number given to updateRegistration picks the handler; an unknown slot reports
        // no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMyShowingProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeMyPlayingProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 2 :
                return onChangeCurrPlayingEpgProgram((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 3 :
                return onChangeCurrShowingEpgProgram((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 4 :
                return onChangeIncludeEpgInforbar((com.zaltatro.efile.databinding.LivePlaybackInforbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyShowingProgram(com.zaltatro.efile.data.live.Live MyShowingProgram, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks the program dirty; a change
        // to a single property returns false and is ignored.
        if (fieldId == com.zaltatro.efile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPlayingProgram(com.zaltatro.efile.data.live.Live MyPlayingProgram, int fieldId) {
        if (fieldId == com.zaltatro.efile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrPlayingEpgProgram(com.zaltatro.efile.data.epg.EpgData CurrPlayingEpgProgram, int fieldId) {
        if (fieldId == com.zaltatro.efile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrShowingEpgProgram(com.zaltatro.efile.data.epg.EpgData CurrShowingEpgProgram, int fieldId) {
        if (fieldId == com.zaltatro.efile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEpgInforbar(com.zaltatro.efile.databinding.LivePlaybackInforbarBinding IncludeEpgInforbar, int fieldId) {
        if (fieldId == com.zaltatro.efile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so setters called during the pass mark a
        // fresh set for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one snapshot.
        java.lang.Boolean isShowEpgInforbar = mIsShowEpgInforbar;
        com.zaltatro.efile.data.live.Live myPlayingProgram = mMyPlayingProgram;
        com.zaltatro.efile.data.epg.EpgData currPlayingEpgProgram = mCurrPlayingEpgProgram;
        java.lang.Boolean isPlaying = mIsPlaying;
        boolean isPlayingBoolean = false;
        int isShowEpgInforbarViewVISIBLEViewGONE = 0;
        int isPlayingViewGONEViewVISIBLE = 0;
        boolean isShowEpgInforbarBoolean = false;

        // Mask 0x220 means either the info-bar flag changed or everything was invalidated. For
        // example, right after construction the flags are 0x200, so this branch runs with a null
        // Boolean, safeUnbox yields false, and the info bar is set GONE.
        if ((dirtyFlags & 0x220L) != 0) {
                // read ViewDataBinding.safeUnbox(isShowEpgInforbar)
                isShowEpgInforbarBoolean = ViewDataBinding.safeUnbox(isShowEpgInforbar);
            if((dirtyFlags & 0x220L) != 0) {
                if(isShowEpgInforbarBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read ViewDataBinding.safeUnbox(isShowEpgInforbar) ? View.VISIBLE : View.GONE
                isShowEpgInforbarViewVISIBLEViewGONE = ((isShowEpgInforbarBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern with mask 0x300: a null or false isPlaying makes the stop image VISIBLE,
        // while true makes it GONE.
        if ((dirtyFlags & 0x300L) != 0) {
                // read ViewDataBinding.safeUnbox(isPlaying)
                isPlayingBoolean = ViewDataBinding.safeUnbox(isPlaying);
            if((dirtyFlags & 0x300L) != 0) {
                if(isPlayingBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read ViewDataBinding.safeUnbox(isPlaying) ? View.GONE : View.VISIBLE
                isPlayingViewGONEViewVISIBLE = ((isPlayingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x220L) != 0) {
            this.includeEpgInforbar.getRoot().setVisibility(isShowEpgInforbarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Runs when the EPG object changes (0x4) or on full invalidation; the player is handed
            // the same object that the info bar receives.
            this.includeEpgInforbar.setCurrPlayingEpgProgram(currPlayingEpgProgram);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.loadLiveEpgPlayer(this.premiumPlayer, currPlayingEpgProgram);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.includeEpgInforbar.setMyPlayingProgram(myPlayingProgram);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.premiumPlayerStop.setVisibility(isPlayingViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work now, after its variables were set above, so it
        // shows the new values in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeEpgInforbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myShowingProgram
        flag 1 (0x2L): myPlayingProgram
        flag 2 (0x4L): currPlayingEpgProgram
        flag 3 (0x8L): currShowingEpgProgram
        flag 4 (0x10L): includeEpgInforbar
        flag 5 (0x20L): isShowEpgInforbar
        flag 8 (0x100L): isPlaying
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): isPlaying false
        flag 11 (0x800L): isPlaying true
        flag 12 (0x1000L): isShowEpgInforbar false
        flag 13 (0x2000L): isShowEpgInforbar true
    flag mapping end*/
}
