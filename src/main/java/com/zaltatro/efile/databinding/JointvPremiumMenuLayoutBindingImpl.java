/*
 * Implements the premium menu binding by mapping 23 views into an array, passing them to the base
 * class, and driving the fav and lock icons from isFav and isLock. Each setter stores its value,
 * sets its dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and updates only the icons whose bits are set. For each flag, true shows the added
 * drawable and makes the icon VISIBLE. False or null shows the normal drawable and makes it
 * INVISIBLE, so the icon keeps its space.
 */
package com.zaltatro.efile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class JointvPremiumMenuLayoutBindingImpl extends JointvPremiumMenuLayoutBinding {

    /**
     * This layout has no include, so mapBindings gets null here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 22 are found by id. Slots 0 to 2, the root and the two icons, are not listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_menu_series, 3);
        sViewsWithIds.put(R.id.menu_serials_season, 4);
        sViewsWithIds.put(R.id.gv_menu_synopsis_serials_part, 5);
        sViewsWithIds.put(R.id.tv_menu_synopsis_serials, 6);
        sViewsWithIds.put(R.id.ll_menu_screen, 7);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_full, 8);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_16_9, 9);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_4_3, 10);
        sViewsWithIds.put(R.id.ll_menu_subtitle, 11);
        sViewsWithIds.put(R.id.gv_menu_subtitle, 12);
        sViewsWithIds.put(R.id.ll_menu_audio, 13);
        sViewsWithIds.put(R.id.gv_menu_audioswitch, 14);
        sViewsWithIds.put(R.id.ll_menu_other, 15);
        sViewsWithIds.put(R.id.tv_menu_feedback_title, 16);
        sViewsWithIds.put(R.id.tv_menu_feedback, 17);
        sViewsWithIds.put(R.id.tv_menu_speedtest, 18);
        sViewsWithIds.put(R.id.tv_menu_sleep, 19);
        sViewsWithIds.put(R.id.tv_menu_fav, 20);
        sViewsWithIds.put(R.id.tv_menu_lock, 21);
        sViewsWithIds.put(R.id.tv_menu_hide, 22);
    }
    private final com.zaltatro.efile.view.MyScrollView mboundView0;

    public JointvPremiumMenuLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 counts the root in slot 0, the icons in slots 1 and 2, and the id-mapped views in
        // slots 3 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private JointvPremiumMenuLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the base constructor's parameters. For example, ivMenuFav
        // comes from slot 1 and ivMenuLock from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[14]
            , (android.widget.GridView) bindings[12]
            , (android.widget.GridView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            );
        // Resets the tags of the two bound icons, and then of the root, after mapping.
        this.ivMenuFav.setTag(null);
        this.ivMenuLock.setTag(null);
        this.mboundView0 = (com.zaltatro.efile.view.MyScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set, so the first pass updates both icons even though no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means update everything. It falls inside both masks 0x5 and 0x6 in
                // executeBindings, so both icon branches run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of bits 0x1, 0x2 or 0x4 still set means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setIsFav((Boolean) variable);
        }
        else if (82 == variableId) {
            setIsLock((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFav(Boolean IsFav) {
        // The value is stored before the bit is set under the lock, so a pass that sees bit 0x1
        // also sees the new value.
        this.mIsFav = IsFav;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 75, the same id that setVariable routes to setIsFav.
        notifyPropertyChanged(75);
        // Schedules a rebind instead of running one now, so several setter calls can share one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setIsLock(Boolean IsLock) {
        this.mIsLock = IsLock;
        synchronized(this) {
            // Bit 0x2 marks isLock and leaves isFav's bit 0x1 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under one lock, a setter that races with
            // this pass either lands in this copy or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFav = mIsFav;
        java.lang.Boolean isLock = mIsLock;
        int isFavViewVISIBLEViewINVISIBLE = 0;
        int isLockViewVISIBLEViewINVISIBLE = 0;
        Drawable isFavSafeUnboxIsFavDrawableDetailFavAddedDrawableDetailFavNomal = null;
        Drawable isLockSafeUnboxIsLockDrawableDetailLockAddedDrawableDetailLockNomal = null;
        boolean isFavInt = false;
        boolean isLockInt = false;

        // Mask 0x5 matches isFav's bit or the update-everything bit. For example, after only
        // setIsLock the flags are 0x2. Since 0x2 & 0x5 is 0, the fav icon is left as it was, while
        // 0x2 & 0x6 is 2, so the lock branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null isFav into false, so an unset value takes the normal-icon
            // path instead of throwing.
            isFavInt = ViewDataBinding.safeUnbox(isFav);
            if (isFavInt) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
            }
            isFavViewVISIBLEViewINVISIBLE = ((isFavInt) ? (View.VISIBLE) : (View.INVISIBLE));
            // The drawable is loaded through the icon's own context with AppCompatResources, which
            // also resolves vector drawables on older platforms.
            isFavSafeUnboxIsFavDrawableDetailFavAddedDrawableDetailFavNomal = AppCompatResources.getDrawable(ivMenuFav.getContext(), (isFavInt) ? R.drawable.detail_fav_added : R.drawable.detail_fav_nomal);
        }
        // Mask 0x6 matches isLock's bit or the update-everything bit, mirroring the fav check.
        if ((dirtyFlags & 0x6L) != 0) {
            // As with isFav, a null isLock unboxes to false.
            isLockInt = ViewDataBinding.safeUnbox(isLock);
            if (isLockInt) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
            }
            isLockSafeUnboxIsLockDrawableDetailLockAddedDrawableDetailLockNomal = AppCompatResources.getDrawable(ivMenuLock.getContext(), (isLockInt) ? R.drawable.detail_lock_added : R.drawable.detail_lock_nomal);
            isLockViewVISIBLEViewINVISIBLE = ((isLockInt) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The same mask guards the write, because when the fav branch was skipped its locals still
        // hold their defaults: a null drawable and 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivMenuFav, isFavSafeUnboxIsFavDrawableDetailFavAddedDrawableDetailFavNomal);
            this.ivMenuFav.setVisibility(isFavViewVISIBLEViewINVISIBLE);
        }
        // Without this guard, a pass for isFav only would clear the lock icon's drawable and force
        // it VISIBLE from the untouched defaults.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivMenuLock, isLockSafeUnboxIsLockDrawableDetailLockAddedDrawableDetailLockNomal);
            this.ivMenuLock.setVisibility(isLockViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
