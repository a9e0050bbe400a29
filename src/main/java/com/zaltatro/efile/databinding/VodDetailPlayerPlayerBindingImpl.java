/*
 * Concrete binding for the player layout: it keeps the current Program and four Boolean switches
 * and turns them into view state. Each setter stores its value, sets a dirty bit and schedules a
 * rebind, and invalidateAll sets 0x200, which every mask in executeBindings contains, and also
 * invalidates the three nested bindings. executeBindings reads and clears the bits, works out
 * visibilities for the menu, info bar, loading overlay and stop image, passes the program to the
 * menu and info-bar bindings, calls MyDateBindingMethodUtil.loadPlayer and finally runs the nested
 * bindings. Change notifications from the Program and nested bindings return through onFieldChange
 * as dirty bits.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.data.productJsonData.Program;

public class VodDetailPlayerPlayerBindingImpl extends VodDetailPlayerPlayerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the root in slot 0 includes three layouts that land in slots 3, 4 and
        // 5 as nested bindings, and the three arrays must stay in matching order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"vod_detail_player_menu", "vod_detail_player_loading", "vod_detail_player_inforbar"},
            new int[] {3, 4, 5},
            new int[] {R.layout.vod_detail_player_menu, R.layout.vod_detail_player_loading, R.layout.vod_detail_player_inforbar});
        // No id table, so the other views, in slots 1 and 2, are not located by id.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    public VodDetailPlayerPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VodDetailPlayerPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: slot 0 is the Program and slots 1 to 3 are the nested
        // bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.zaltatro.efile.databinding.VodDetailPlayerMenuBinding) bindings[3]
            , (com.zaltatro.efile.databinding.VodDetailPlayerInforbarBinding) bindings[5]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.zaltatro.efile.databinding.VodDetailPlayerLoadingBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Links each nested binding to this one, so rebind requests from a nested binding are
        // handled through this binding.
        setContainedBinding(this.RelativeLayoutMenuList);
        setContainedBinding(this.includeMediaControl);
        this.premiumPlayer.setTag(null);
        this.premiumPlayerStop.setTag(null);
        setContainedBinding(this.rlLoading);
        this.rlPremiumPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is inside every mask in executeBindings, so this single bit reapplies
                // every view value.
                mDirtyFlags = 0x200L;
        }
        // Nested bindings keep their own flags, so each one is invalidated separately.
        RelativeLayoutMenuList.invalidateAll();
        rlLoading.invalidateAll();
        includeMediaControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts too, since executeBindings ends by running
        // them.
        if (RelativeLayoutMenuList.hasPendingBindings()) {
            return true;
        }
        if (rlLoading.hasPendingBindings()) {
            return true;
        }
        if (includeMediaControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
            // returns false, and a value of the wrong type fails the cast with ClassCastException.
            if (44 == variableId) {
                setCurrVodProgram((Program) variable);
            }
            else if (117 == variableId) {
                setIsShowVodLoading((Boolean) variable);
            }
            else if (118 == variableId) {
                setIsShowVodMenu((Boolean) variable);
            }
            else if (116 == variableId) {
                setIsShowVodInforbar((Boolean) variable);
            }
            else if (85 == variableId) {
                setIsPlayContinue((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCurrVodProgram(Program CurrVodProgram) {
        // Moves the change listener to the new program so its notifications reach onFieldChange
        // slot 0; the Boolean setters register nothing because a Boolean sends no notifications.
        updateRegistration(0, CurrVodProgram);
        this.mCurrVodProgram = CurrVodProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setIsShowVodLoading(Boolean IsShowVodLoading) {
        // Bit 0x10 is tested only by mask 0x210, so this updates just the loading overlay's
        // visibility.
        this.mIsShowVodLoading = IsShowVodLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setIsShowVodMenu(Boolean IsShowVodMenu) {
        this.mIsShowVodMenu = IsShowVodMenu;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setIsShowVodInforbar(Boolean IsShowVodInforbar) {
        this.mIsShowVodInforbar = IsShowVodInforbar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setIsPlayContinue(Boolean IsPlayContinue) {
        // 0x80 falls inside mask 0x281, so a new value calls loadPlayer again with the current
        // program.
        this.mIsPlayContinue = IsPlayContinue;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same owner so anything they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        RelativeLayoutMenuList.setLifecycleOwner(lifecycleOwner);
        rlLoading.setLifecycleOwner(lifecycleOwner);
        includeMediaControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrVodProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
            case 1 :
                return onChangeRelativeLayoutMenuList((com.zaltatro.efile.databinding.VodDetailPlayerMenuBinding) object, fieldId);
            case 2 :
                return onChangeIncludeMediaControl((com.zaltatro.efile.databinding.VodDetailPlayerInforbarBinding) object, fieldId);
            case 3 :
                return onChangeRlLoading((com.zaltatro.efile.databinding.VodDetailPlayerLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrVodProgram(com.zaltatro.efile.data.productJsonData.Program CurrVodProgram, int fieldId) {
        // fieldId 0 means the whole program changed and counts like a new program (0x1); fieldId
        // 86 marks only the isPlaying dependency (0x100), which refreshes the stop image without
        // reloading the player because 0x100 lies outside mask 0x281.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelativeLayoutMenuList(com.zaltatro.efile.databinding.VodDetailPlayerMenuBinding RelativeLayoutMenuList, int fieldId) {
        // A whole-object change in the nested menu binding sets 0x2, which keeps
        // hasPendingBindings true and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMediaControl(com.zaltatro.efile.databinding.VodDetailPlayerInforbarBinding includeMediaControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlLoading(com.zaltatro.efile.databinding.VodDetailPlayerLoadingBinding rlLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets setters called during this pass set fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.productJsonData.Program currVodProgram = mCurrVodProgram;
        java.lang.Boolean isShowVodLoading = mIsShowVodLoading;
        java.lang.Boolean isShowVodMenu = mIsShowVodMenu;
        java.lang.Boolean isShowVodInforbar = mIsShowVodInforbar;
        java.lang.Boolean isPlayContinue = mIsPlayContinue;

        boolean currVodProgramIsPlaying = false;
        boolean isShowVodLoadingInt0Int8 = false;
        boolean isShowVodMenuInt0Int8 = false;
        boolean isShowVodInforbarInt0Int8 = false;
        boolean safeUnboxIsPlayContinue = false;
        int rlPremiumPlayerAndroidViewViewGONEIsPlayingInt8View = 0;
        int rlPremiumPlayerAndroidVisibilityIsShowVodLoadingInt0Int8 = 0;
        int rlPremiumPlayerAndroidVisibilityIsShowVodMenuInt0Int8 = 0;
        int rlPremiumPlayerAndroidVisibilityIsShowVodInforbarInt0Int8 = 0;

        // 0x381 joins the program, isPlayContinue, isPlaying and full-rebind bits; the inner 0x301
        // drops isPlayContinue because only the stop image's visibility is computed here.
        if ((dirtyFlags & 0x381L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {

                // With no program, isPlaying stays false, which makes the stop image VISIBLE.
                if (currVodProgram != null) {
                    // read currVodProgram.isPlaying
                    currVodProgramIsPlaying = currVodProgram.getIsPlaying();
                }
                if((dirtyFlags & 0x301L) != 0) {
                    if(currVodProgramIsPlaying) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read currVodProgram.isPlaying ? View.GONE : View.VISIBLE
                rlPremiumPlayerAndroidViewViewGONEIsPlayingInt8View = ((currVodProgramIsPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {

                // read safeUnbox(isShowVodLoading)
                isShowVodLoadingInt0Int8 = androidx.databinding.ViewDataBinding.safeUnbox(isShowVodLoading);
            if((dirtyFlags & 0x210L) != 0) {
                if(isShowVodLoadingInt0Int8) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read isShowVodLoading ? View.VISIBLE : View.GONE
                rlPremiumPlayerAndroidVisibilityIsShowVodLoadingInt0Int8 = ((isShowVodLoadingInt0Int8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x220L) != 0) {

                // read safeUnbox(isShowVodMenu)
                isShowVodMenuInt0Int8 = androidx.databinding.ViewDataBinding.safeUnbox(isShowVodMenu);
            if((dirtyFlags & 0x220L) != 0) {
                if(isShowVodMenuInt0Int8) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read isShowVodMenu ? View.VISIBLE : View.GONE
                rlPremiumPlayerAndroidVisibilityIsShowVodMenuInt0Int8 = ((isShowVodMenuInt0Int8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x240L) != 0) {

                // read safeUnbox(isShowVodInforbar)
                isShowVodInforbarInt0Int8 = androidx.databinding.ViewDataBinding.safeUnbox(isShowVodInforbar);
            if((dirtyFlags & 0x240L) != 0) {
                if(isShowVodInforbarInt0Int8) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read isShowVodInforbar ? View.VISIBLE : View.GONE
                rlPremiumPlayerAndroidVisibilityIsShowVodInforbarInt0Int8 = ((isShowVodInforbarInt0Int8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x281 covers a new program, a new isPlayContinue or a full rebind; only then is the flag
        // unboxed for loadPlayer.
        if ((dirtyFlags & 0x281L) != 0) {

                // read safeUnbox(isPlayContinue)
                safeUnboxIsPlayContinue = androidx.databinding.ViewDataBinding.safeUnbox(isPlayContinue);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.RelativeLayoutMenuList.getRoot().setVisibility(rlPremiumPlayerAndroidVisibilityIsShowVodMenuInt0Int8);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Runs on a new program or a full rebind; the nested bindings store the program and
            // apply it only when executeBindingsOn runs them below.
            this.RelativeLayoutMenuList.setCurrVodProgram(currVodProgram);
            this.includeMediaControl.setCurrVodProgram(currVodProgram);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.includeMediaControl.getRoot().setVisibility(rlPremiumPlayerAndroidVisibilityIsShowVodInforbarInt0Int8);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // Example: a fresh isPlayContinue leaves dirty flags 0x80, and 0x80 & 0x281 is
            // non-zero, so loadPlayer runs with the current program; an isPlaying notification
            // leaves 0x100, and 0x100 & 0x281 is zero, so it does not.
            MyDateBindingMethodUtil.loadPlayer(this.premiumPlayer, currVodProgram, safeUnboxIsPlayContinue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.premiumPlayerStop.setVisibility(rlPremiumPlayerAndroidViewViewGONEIsPlayingInt8View);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.rlLoading.getRoot().setVisibility(rlPremiumPlayerAndroidVisibilityIsShowVodLoadingInt0Int8);
        }
        // The nested bindings run last so they see the program passed to them earlier in this same
        // pass.
        executeBindingsOn(RelativeLayoutMenuList);
        executeBindingsOn(rlLoading);
        executeBindingsOn(includeMediaControl);
    }
    /* flag mapping
        flag 0 (0x1L): currVodProgram
        flag 1 (0x2L): RelativeLayoutMenuList
        flag 2 (0x4L): includeMediaControl
        flag 3 (0x8L): rlLoading
        flag 4 (0x10L): isShowVodLoading
        flag 5 (0x20L): isShowVodMenu
        flag 6 (0x40L): isShowVodInforbar
        flag 7 (0x80L): isPlayContinue
        flag 8 (0x100L): currVodProgram.isPlaying
        flag 9 (0x200L): null
        flag 10 (0x400L): isShowVodMenu ? View.VISIBLE : View.GONE
        flag 11 (0x800L): isShowVodMenu ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): isShowVodLoading ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): isShowVodLoading ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): currVodProgram.isPlaying ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): currVodProgram.isPlaying ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): isShowVodInforbar ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): isShowVodInforbar ? View.VISIBLE : View.GONE
       flag mapping end*/
}
