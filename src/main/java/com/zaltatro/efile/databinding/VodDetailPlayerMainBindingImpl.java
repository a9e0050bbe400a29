/*
 * Implements the main VOD detail binding by tracking changed values in a bit mask and applying
 * only those on each binding pass. Each setter stores its value, ORs one flag into mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears the mask, sets the three show flags
 * as VISIBLE or GONE on the nested sections' roots, and forwards the other values into the player,
 * detail and recommendation bindings before running those bindings at once. invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach all four nested bindings, and onFieldChange
 * routes change notifications from the program and nested bindings back into the mask.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.vod.VodDetailRecommendAdapter;
import com.zaltatro.efile.data.productJsonData.Program;

public class VodDetailPlayerMainBindingImpl extends VodDetailPlayerMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes the player and detail layouts at binding slots 2 and 3, and
        // slot 1 includes the numbers and recommendation layouts at slots 4 and 5, and the size 7
        // covers slots 0 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"vod_detail_player_player", "vod_detail_player_detail"},
            new int[] {2, 3},
            new int[] {R.layout.vod_detail_player_player, R.layout.vod_detail_player_detail});
        sIncludes.setIncludes(1, 
            new String[] {"vod_detail_player_numbers", "vod_detail_player_recommed"},
            new int[] {4, 5},
            new int[] {R.layout.vod_detail_player_numbers, R.layout.vod_detail_player_recommed});
        // The ScrollView is reached by its id alone and stored at slot 6, where the private
        // constructor reads it back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vod_detail_parent, 6);
    }
    /**
     * Inner container at slot 1 that holds the numbers and recommendation includes, and this class
     * uses it only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public VodDetailPlayerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 7-slot array of views and nested
        // bindings, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VodDetailPlayerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots: 0 for the program and 1 to 4 for the nested
        // bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (com.zaltatro.efile.databinding.VodDetailPlayerDetailBinding) bindings[3]
            , (com.zaltatro.efile.databinding.VodDetailPlayerNumbersBinding) bindings[4]
            , (com.zaltatro.efile.databinding.VodDetailPlayerPlayerBinding) bindings[2]
            , (com.zaltatro.efile.databinding.VodDetailPlayerRecommedBinding) bindings[5]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // mapBindings has already used the tags on these views to find them, so they are cleared
        // here.
        this.mboundView1.setTag(null);
        this.reParent.setTag(null);
        // Marks each nested binding as contained, so a rebind one of them requests is forwarded to
        // this binding, which runs the children itself in executeBindings.
        setContainedBinding(this.vodDetailPlayerDetail);
        setContainedBinding(this.vodDetailPlayerNumbers);
        setContainedBinding(this.vodDetailPlayerPlayer);
        setContainedBinding(this.vodDetailPlayerRecommed);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces the first pass to apply every value, including null Booleans, which become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the all-bindings flag, and every mask tested in executeBindings
                // includes it, so one pass rewrites each visibility and forwards each value.
                // Assigning instead of ORing drops other bits that this flag already covers.
                mDirtyFlags = 0x4000L;
        }
        // The children are invalidated after the lock is released, so this binding's monitor is
        // not held while they take their own locks.
        vodDetailPlayerPlayer.invalidateAll();
        vodDetailPlayerDetail.invalidateAll();
        vodDetailPlayerNumbers.invalidateAll();
        vodDetailPlayerRecommed.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the pass collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, including bits 1 to 4 from nested binding
            // changes. Otherwise each nested binding is asked in turn, and the first true ends the
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vodDetailPlayerPlayer.hasPendingBindings()) {
            return true;
        }
        if (vodDetailPlayerDetail.hasPendingBindings()) {
            return true;
        }
        if (vodDetailPlayerNumbers.hasPendingBindings()) {
            return true;
        }
        if (vodDetailPlayerRecommed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter so that generic code can set values by id. An
        // unknown id changes nothing and returns false, and a value of the wrong type fails at the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (107 == variableId) {
            setIsShowNumbers((Boolean) variable);
        }
        else if (44 == variableId) {
            setCurrVodProgram((Program) variable);
        }
        else if (117 == variableId) {
            setIsShowVodLoading((Boolean) variable);
        }
        else if (118 == variableId) {
            setIsShowVodMenu((Boolean) variable);
        }
        else if (112 == variableId) {
            setIsShowRecommeds((Boolean) variable);
        }
        else if (122 == variableId) {
            setIsVodFav((Boolean) variable);
        }
        else if (116 == variableId) {
            setIsShowVodInforbar((Boolean) variable);
        }
        else if (85 == variableId) {
            setIsPlayContinue((Boolean) variable);
        }
        else if (92 == variableId) {
            setIsShowDetails((Boolean) variable);
        }
        else if (158 == variableId) {
            setRecommedAdapter((VodDetailRecommendAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowNumbers(@Nullable Boolean IsShowNumbers) {
        // Sets flag 5 (0x20) under the lock, notifies property observers with the same id that
        // setVariable maps, and schedules a pass. Two calls before the pass runs still cost one
        // pass, which reads only the latest value.
        this.mIsShowNumbers = IsShowNumbers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setCurrVodProgram(@Nullable Program CurrVodProgram) {
        // Moves observer slot 0 from the previous program to the new one, so a change notification
        // from the program reaches onFieldChange case 0, and passing null drops the registration.
        updateRegistration(0, CurrVodProgram);
        this.mCurrVodProgram = CurrVodProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setIsShowVodLoading(@Nullable Boolean IsShowVodLoading) {
        this.mIsShowVodLoading = IsShowVodLoading;
        synchronized(this) {
            // Flag 6 is read by the 0x4040 check, which forwards the value to the player binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setIsShowVodMenu(@Nullable Boolean IsShowVodMenu) {
        this.mIsShowVodMenu = IsShowVodMenu;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setIsShowRecommeds(@Nullable Boolean IsShowRecommeds) {
        this.mIsShowRecommeds = IsShowRecommeds;
        synchronized(this) {
            // Flag 8 is read by the 0x4100 checks, which both compute and apply the recommendation
            // section's visibility.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setIsVodFav(@Nullable Boolean IsVodFav) {
        this.mIsVodFav = IsVodFav;
        synchronized(this) {
            // Flag 9 is read by the 0x4200 check, which forwards to the detail binding.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setIsShowVodInforbar(@Nullable Boolean IsShowVodInforbar) {
        this.mIsShowVodInforbar = IsShowVodInforbar;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setIsPlayContinue(@Nullable Boolean IsPlayContinue) {
        this.mIsPlayContinue = IsPlayContinue;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setIsShowDetails(@Nullable Boolean IsShowDetails) {
        this.mIsShowDetails = IsShowDetails;
        synchronized(this) {
            // Flag 12 is read by the 0x5000 checks for the detail section's visibility.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setRecommedAdapter(@Nullable VodDetailRecommendAdapter RecommedAdapter) {
        this.mRecommedAdapter = RecommedAdapter;
        synchronized(this) {
            // Flag 13 is read by the 0x6000 check, which forwards the adapter to the
            // recommendation binding.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every nested binding as well, so lifecycle-aware work in the
        // included layouts follows the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        vodDetailPlayerPlayer.setLifecycleOwner(lifecycleOwner);
        vodDetailPlayerDetail.setLifecycleOwner(lifecycleOwner);
        vodDetailPlayerNumbers.setLifecycleOwner(lifecycleOwner);
        vodDetailPlayerRecommed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a flag was marked, which tells the base class to request a
        // rebind, and local ids outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrVodProgram((Program) object, fieldId);
            case 1 :
                return onChangeVodDetailPlayerRecommed((com.zaltatro.efile.databinding.VodDetailPlayerRecommedBinding) object, fieldId);
            case 2 :
                return onChangeVodDetailPlayerNumbers((com.zaltatro.efile.databinding.VodDetailPlayerNumbersBinding) object, fieldId);
            case 3 :
                return onChangeVodDetailPlayerPlayer((com.zaltatro.efile.databinding.VodDetailPlayerPlayerBinding) object, fieldId);
            case 4 :
                return onChangeVodDetailPlayerDetail((com.zaltatro.efile.databinding.VodDetailPlayerDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrVodProgram(Program CurrVodProgram, int fieldId) {
        // Only field id 0 sets flag 0, so the next pass pushes the program into the detail and
        // player bindings again. Any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVodDetailPlayerRecommed(com.zaltatro.efile.databinding.VodDetailPlayerRecommedBinding VodDetailPlayerRecommed, int fieldId) {
        // Sets flag 1 (0x2) so that hasPendingBindings reports work, and the nested binding itself
        // runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVodDetailPlayerNumbers(com.zaltatro.efile.databinding.VodDetailPlayerNumbersBinding VodDetailPlayerNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVodDetailPlayerPlayer(com.zaltatro.efile.databinding.VodDetailPlayerPlayerBinding VodDetailPlayerPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVodDetailPlayerDetail(com.zaltatro.efile.databinding.VodDetailPlayerDetailBinding VodDetailPlayerDetail, int fieldId) {
        if (fieldId == 0) {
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
        // Copies and clears the mask under the lock, so setters that run during this pass set bits
        // for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values
        // even if a setter changes a field meanwhile.
        java.lang.Boolean isShowNumbers = mIsShowNumbers;
        com.zaltatro.efile.data.productJsonData.Program currVodProgram = mCurrVodProgram;
        java.lang.Boolean isShowVodLoading = mIsShowVodLoading;
        java.lang.Boolean isShowVodMenu = mIsShowVodMenu;
        java.lang.Boolean isShowRecommeds = mIsShowRecommeds;
        java.lang.Boolean isVodFav = mIsVodFav;
        java.lang.Boolean isShowVodInforbar = mIsShowVodInforbar;
        java.lang.Boolean isPlayContinue = mIsPlayContinue;
        java.lang.Boolean isShowDetails = mIsShowDetails;
        com.zaltatro.efile.adapter.vod.VodDetailRecommendAdapter recommedAdapter = mRecommedAdapter;

        // The default 0 equals View.VISIBLE, but each local is applied only under the same mask
        // that computes it.
        int isShowNumbersViewGONEViewVISIBLE = 0;
        int isShowRecommedsViewGONEViewVISIBLE = 0;
        int isShowDetailsViewGONEViewVISIBLE = 0;

        // Example: after setIsShowNumbers(true), 0x20 & 0x4020 is nonzero, safeUnbox gives true
        // and the numbers root becomes VISIBLE. With null or false it becomes GONE, which also
        // removes the section from layout.
        if ((dirtyFlags & 0x4020L) != 0) {
            // read isShowNumbers ? View.VISIBLE : View.GONE
            boolean valueViewVISIBLEViewGONEIsShowNumbers = androidx.databinding.ViewDataBinding.safeUnbox(isShowNumbers);
            if ((dirtyFlags & 0x4020L) != 0) {
                // Records the branch taken as flag 18 (true) or 17 (false), per the mapping at the
                // end of the class.
                dirtyFlags |= valueViewVISIBLEViewGONEIsShowNumbers ? 0x40000L : 0x20000L;
            }
            // read isShowNumbers ? View.VISIBLE : View.GONE
            isShowNumbersViewGONEViewVISIBLE = ((valueViewVISIBLEViewGONEIsShowNumbers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            // read isShowRecommeds ? View.VISIBLE : View.GONE
            boolean valueViewVISIBLEViewGONEIsShowRecommeds = androidx.databinding.ViewDataBinding.safeUnbox(isShowRecommeds);
            if ((dirtyFlags & 0x4100L) != 0) {
                // Flag 20 records true and flag 19 records false.
                dirtyFlags |= valueViewVISIBLEViewGONEIsShowRecommeds ? 0x100000L : 0x80000L;
            }
            // read isShowRecommeds ? View.VISIBLE : View.GONE
            isShowRecommedsViewGONEViewVISIBLE = ((valueViewVISIBLEViewGONEIsShowRecommeds) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // read isShowDetails ? View.VISIBLE : View.GONE
            boolean valueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(isShowDetails);
            if ((dirtyFlags & 0x5000L) != 0) {
                // Flag 16 records true and flag 15 records false.
                dirtyFlags |= valueBoolean1 ? 0x10000L : 0x8000L;
            }
            // read ((isShowDetails)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
            isShowDetailsViewGONEViewVISIBLE = ((valueBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Visibility is set on each nested binding's root view, so hiding a section hides its
        // whole included layout.
        if ((dirtyFlags & 0x4100L) != 0) {
            this.vodDetailPlayerRecommed.getRoot().setVisibility(isShowRecommedsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            this.vodDetailPlayerDetail.getRoot().setVisibility(isShowDetailsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            this.vodDetailPlayerNumbers.getRoot().setVisibility(isShowNumbersViewGONEViewVISIBLE);
        }
        // 0x6000 is the all flag plus flag 13, so the adapter is forwarded on a full pass or after
        // setRecommedAdapter.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.vodDetailPlayerRecommed.setRecommedAdapter(recommedAdapter);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.vodDetailPlayerDetail.setIsVodFav(isVodFav);
        }
        // One program goes to both the detail and player bindings, and flag 0 is set by
        // setCurrVodProgram or by a notification from the program itself.
        if ((dirtyFlags & 0x4001L) != 0) {
            this.vodDetailPlayerDetail.setCurrVodProgram(currVodProgram);
            this.vodDetailPlayerPlayer.setCurrVodProgram(currVodProgram);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.vodDetailPlayerPlayer.setIsShowVodLoading(isShowVodLoading);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            this.vodDetailPlayerPlayer.setIsShowVodMenu(isShowVodMenu);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            this.vodDetailPlayerPlayer.setIsPlayContinue(isPlayContinue);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.vodDetailPlayerPlayer.setIsShowVodInforbar(isShowVodInforbar);
        }
        // Runs each nested binding now so the values just forwarded appear in this same pass
        // instead of waiting for a later one.
        executeBindingsOn(vodDetailPlayerPlayer);
        executeBindingsOn(vodDetailPlayerDetail);
        executeBindingsOn(vodDetailPlayerNumbers);
        executeBindingsOn(vodDetailPlayerRecommed);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4000
     * before any pass. Bits 0 to 13 come from setters and field changes, bit 14 means rebind all,
     * and bits 15 to 20 record branch results. It is read and written only under
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currVodProgram
        flag 1 (0x2L): vodDetailPlayerRecommed
        flag 2 (0x4L): vodDetailPlayerNumbers
        flag 3 (0x8L): vodDetailPlayerPlayer
        flag 4 (0x10L): vodDetailPlayerDetail
        flag 5 (0x20L): isShowNumbers
        flag 6 (0x40L): isShowVodLoading
        flag 7 (0x80L): isShowVodMenu
        flag 8 (0x100L): isShowRecommeds
        flag 9 (0x200L): isVodFav
        flag 10 (0x400L): isShowVodInforbar
        flag 11 (0x800L): isPlayContinue
        flag 12 (0x1000L): isShowDetails
        flag 13 (0x2000L): recommedAdapter
        flag 14 (0x4000L): all bindings
        flag 15 (0x8000L): isShowDetails false
        flag 16 (0x10000L): isShowDetails true
        flag 17 (0x20000L): isShowNumbers false
        flag 18 (0x40000L): isShowNumbers true
        flag 19 (0x80000L): isShowRecommeds false
        flag 20 (0x100000L): isShowRecommeds true
    flag mapping end*/
}
