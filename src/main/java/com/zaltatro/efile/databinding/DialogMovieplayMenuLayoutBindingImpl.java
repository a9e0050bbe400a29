/*
 * Concrete binding for the dialog_movieplay_menu_layout tree: it locates the views, stores the
 * five bound values and pushes them into the views when a rebind runs. Each setter records its
 * value, sets one bit in mDirtyFlags under the object lock, announces the change and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * match. The fav and lock values pick an icon and a visibility, and isSeries shows or hides
 * llMenuSeries. programList and playIndex are handed to DateBindingProgramUtil together with the
 * episode grid and the synopsis text. invalidateAll sets bit 0x20, which every mask includes, so
 * it forces a full refresh.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import java.util.List;

public class DialogMovieplayMenuLayoutBindingImpl extends DialogMovieplayMenuLayoutBinding {

    /**
     * No included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 6 to 21 are found by id,
        // while slots 0 to 5 have no entry here and are the views whose tags the constructor
        // resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_menu_screen, 6);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_full, 7);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_16_9, 8);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_4_3, 9);
        sViewsWithIds.put(R.id.ll_menu_subtitle, 10);
        sViewsWithIds.put(R.id.gv_menu_subtitle, 11);
        sViewsWithIds.put(R.id.ll_menu_audio, 12);
        sViewsWithIds.put(R.id.gv_menu_audioswitch, 13);
        sViewsWithIds.put(R.id.ll_menu_other, 14);
        sViewsWithIds.put(R.id.tv_menu_feedback_title, 15);
        sViewsWithIds.put(R.id.tv_menu_feedback, 16);
        sViewsWithIds.put(R.id.tv_menu_speedtest, 17);
        sViewsWithIds.put(R.id.tv_menu_sleep, 18);
        sViewsWithIds.put(R.id.tv_menu_fav, 19);
        sViewsWithIds.put(R.id.tv_menu_lock, 20);
        sViewsWithIds.put(R.id.tv_menu_hide, 21);
    }
    /**
     * Root RelativeLayout from slot 0; it gets no public field, and only its tag is touched.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogMovieplayMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an array of 22 slots, indices 0 to 21; the count must exceed
        // 21, the highest slot put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogMovieplayMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then casts slots into the superclass parameters by
        // position, for example slot 13 to gvMenuAudioswitch and slot 2 to gvMenuSerialsEpisode.
        // Swapping two indices would store the wrong view or fail at the cast.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[13]
            , (android.widget.GridView) bindings[2]
            , (android.widget.GridView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 0 to 5 each get a null tag, and slots 1 to 5 are exactly the views executeBindings
        // writes to.
        this.gvMenuSerialsEpisode.setTag(null);
        this.ivMenuFav.setTag(null);
        this.ivMenuLock.setTag(null);
        this.llMenuSeries.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMenuSynopsisSerials.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidateAll bit and schedules the
        // first pass. Until setters run, the views show the null defaults: fav and lock icons
        // INVISIBLE, and llMenuSeries GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending single-variable bits are dropped, because 0x20
                // alone matches every mask checked in executeBindings (0x21, 0x22, 0x24, 0x38,
                // 0x28).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including invalidateAll, still waits for executeBindings to
            // clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id, and each id is the same one its setter passes to
        // notifyPropertyChanged; for example, 152 reaches setProgramList. An unknown id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (75 == variableId) {
            setIsFav((Boolean) variable);
        }
        else if (87 == variableId) {
            setIsSeries((Boolean) variable);
        }
        else if (82 == variableId) {
            setIsLock((Boolean) variable);
        }
        else if (152 == variableId) {
            setProgramList((List) variable);
        }
        else if (150 == variableId) {
            setPlayIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFav(@Nullable Boolean IsFav) {
        // Every setter follows the same four steps: store the field, set its bit under the lock
        // (0x1 here), notify listeners with the same id, then request a rebind, so the scheduled
        // pass finds the bit already set.
        this.mIsFav = IsFav;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setIsSeries(@Nullable Boolean IsSeries) {
        // Bit 0x2 is only in mask 0x22, so this affects only the visibility of llMenuSeries.
        this.mIsSeries = IsSeries;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setIsLock(@Nullable Boolean IsLock) {
        // Bit 0x4 drives both the lock drawable and the lock icon's visibility.
        this.mIsLock = IsLock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setProgramList(@Nullable List ProgramList) {
        // Bit 0x8 is in two masks, 0x38 and 0x28, so a new list refreshes both the episode grid
        // and the synopsis text.
        this.mProgramList = ProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setPlayIndex(@Nullable Integer PlayIndex) {
        // Bit 0x10 is only in mask 0x38, so changing playIndex rebinds the episode grid with the
        // current list but leaves the synopsis text alone.
        this.mPlayIndex = PlayIndex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, matching the 0 local field count passed in the
        // constructor, so no field change starts a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step; a setter that runs afterwards sets its
        // bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value stored meanwhile can appear
        // in this pass and again in the next.
        java.lang.Boolean isFav = mIsFav;
        java.lang.Boolean isSeries = mIsSeries;
        java.lang.Boolean isLock = mIsLock;
        java.util.List programList = mProgramList;
        java.lang.Integer playIndex = mPlayIndex;
        int androidxDatabindingViewDataBindingSafeUnboxPlayIndex = 0;
        int isFavViewINVISIBLEViewVISIBLE = 0;
        int isSeriesViewVISIBLEViewGONE = 0;
        int isLockViewINVISIBLEViewVISIBLE = 0;
        android.graphics.drawable.Drawable isLockViewIvMenuLockAndroidDrawableDetailLockAddedIvMenuLockAndroidDrawableDetailLockNomal = null;
        android.graphics.drawable.Drawable isFavViewIvMenuFavAndroidDrawableDetailFavAddedIvMenuFavAndroidDrawableDetailFavNomal = null;
        boolean javaLangBooleanIsLock = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSeries = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFav = false;

        // Runs when isFav changed or everything was invalidated. safeUnbox turns null into false,
        // so a null isFav gives detail_fav_nomal and INVISIBLE, while true gives detail_fav_added
        // and VISIBLE; both drawables are loaded with ivMenuFav's context.
        if ((dirtyFlags & 0x21L) != 0) {



                    // read isFav != null ? isFav : false
                    androidxDatabindingViewDataBindingSafeUnboxIsFav = androidx.databinding.ViewDataBinding.safeUnbox(isFav);
            if((dirtyFlags & 0x21L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFav) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                    // read isFav ? View.VISIBLE : View.INVISIBLE
                    isFavViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsFav) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read isFav ? @drawable/detail_fav_added : @drawable/detail_fav_nomal
                    isFavViewIvMenuFavAndroidDrawableDetailFavAddedIvMenuFavAndroidDrawableDetailFavNomal = ((androidxDatabindingViewDataBindingSafeUnboxIsFav) ? (AppCompatResources.getDrawable(this.ivMenuFav.getContext(), R.drawable.detail_fav_added)) : (AppCompatResources.getDrawable(this.ivMenuFav.getContext(), R.drawable.detail_fav_nomal)));
        }
        // A null or false isSeries yields GONE, so llMenuSeries takes no layout space; only true
        // makes it VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {



                    // read isSeries != null ? (isSeries ? View.VISIBLE : View.GONE) : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsSeries = androidx.databinding.ViewDataBinding.safeUnbox(isSeries);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSeries) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read isSeries != null ? (isSeries ? View.VISIBLE : View.GONE) : View.GONE
                    isSeriesViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsSeries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same as the fav block: a null isLock counts as false and gives detail_lock_nomal with
        // INVISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {



                    // read isLock != null ? isLock : false
                    javaLangBooleanIsLock = androidx.databinding.ViewDataBinding.safeUnbox(isLock);
            if((dirtyFlags & 0x24L) != 0) {
                if(javaLangBooleanIsLock) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }


                    // read isLock ? View.VISIBLE : View.INVISIBLE
                    isLockViewINVISIBLEViewVISIBLE = ((javaLangBooleanIsLock) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read isLock ? @drawable/detail_lock_added : @drawable/detail_lock_nomal
                    isLockViewIvMenuLockAndroidDrawableDetailLockAddedIvMenuLockAndroidDrawableDetailLockNomal = ((javaLangBooleanIsLock) ? (AppCompatResources.getDrawable(this.ivMenuLock.getContext(), R.drawable.detail_lock_added)) : (AppCompatResources.getDrawable(this.ivMenuLock.getContext(), R.drawable.detail_lock_nomal)));
        }
        // Mask 0x38 joins programList, playIndex and invalidateAll. A null playIndex reaches the
        // helper as 0, while programList is passed as is, possibly null. Example: setPlayIndex(3)
        // alone sets 0x10, and 0x10 & 0x38 is nonzero, so the grid is rebound with index 3.
        if ((dirtyFlags & 0x38L) != 0) {
                // read PlayIndex != null ? PlayIndex : 0
                androidxDatabindingViewDataBindingSafeUnboxPlayIndex = androidx.databinding.ViewDataBinding.safeUnbox(playIndex);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMoviePlayMenuProgramListAdapter(this.gvMenuSerialsEpisode, programList, androidxDatabindingViewDataBindingSafeUnboxPlayIndex);
        }
        // The view writes come after all values are computed, and each uses the same mask that
        // computed its values, so a view is never given an uncomputed default.
        if ((dirtyFlags & 0x21L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.ivMenuFav, isFavViewIvMenuFavAndroidDrawableDetailFavAddedIvMenuFavAndroidDrawableDetailFavNomal);
                this.ivMenuFav.setVisibility(isFavViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.ivMenuLock, isLockViewIvMenuLockAndroidDrawableDetailLockAddedIvMenuLockAndroidDrawableDetailLockNomal);
                this.ivMenuLock.setVisibility(isLockViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                this.llMenuSeries.setVisibility(isSeriesViewVISIBLEViewGONE);
        }
        // Only a list change or a full refresh reaches this; a playIndex change alone does not,
        // since 0x10 & 0x28 is 0.
        if ((dirtyFlags & 0x28L) != 0) {
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMoviePlayMenuSetNum(this.tvMenuSynopsisSerials, programList);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFav
        flag 1 (0x2L): isSeries
        flag 2 (0x4L): isLock
        flag 3 (0x8L): programList
        flag 4 (0x10L): playIndex
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): isSeries false
        flag 7 (0x80L): isSeries true
        flag 8 (0x100L), flag 12 (0x1000L): isFav false
        flag 9 (0x200L), flag 13 (0x2000L): isFav true
        flag 10 (0x400L), flag 14 (0x4000L): isLock false
        flag 11 (0x800L), flag 15 (0x8000L): isLock true
    flag mapping end*/
}
