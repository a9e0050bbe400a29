/*
 * Fills one app item view from an ApplicationInfo. setMyAppsItem stores the item, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then reads background, icon, title and isFullIV and
 * switches between two display modes. When isFullIV is true, only itemIconFull shows the icon.
 * Otherwise the background, the small icon and the name are visible and itemIconFull is GONE.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AppsItemBindingImpl extends AppsItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five views are reached through their layout tags, which fill slots 0 to 4,
     * with the root appsItem in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public AppsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags that mapBindings used, leaving each view with a null tag.
        this.appsItem.setTag(null);
        this.itemBg.setTag(null);
        this.itemIcon.setTag(null);
        this.itemIconFull.setTag(null);
        this.itemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-bit. Together with the setter bit 0x1 it forms the mask 0x3 that
            // executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 137 matches the id that setMyAppsItem passes to notifyPropertyChanged; any other id
        // returns false.
        if (137 == variableId) {
            setMyAppsItem((com.zaltatro.efile.data.apps.ApplicationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyAppsItem(com.zaltatro.efile.data.apps.ApplicationInfo MyAppsItem) {
        this.mMyAppsItem = MyAppsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step, so an item set during this pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.apps.ApplicationInfo myAppsItem = mMyAppsItem;
        java.lang.CharSequence myAppsItemTitle = null;
        int isFullIVBooleanTrueViewGONEViewVISIBLE = 0;
        int isFullIVBooleanTrueViewVISIBLEViewGONE = 0;
        boolean isFullIV = false;
        android.graphics.drawable.Drawable myAppsItemBackground = null;
        android.graphics.drawable.Drawable myAppsItemIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: isFullIV is false and the drawables and
                // title are null. The views are therefore cleared and the normal mode shows, with
                // itemIconFull GONE.
                if (myAppsItem != null) {
                    // read myAppsItem.isFullIV
                    isFullIV = myAppsItem.isFullIV;
                    // read myAppsItem.background
                    myAppsItemBackground = myAppsItem.background;
                    // read myAppsItem.icon
                    myAppsItemIcon = myAppsItem.icon;
                    // read myAppsItem.title
                    myAppsItemTitle = myAppsItem.title;
                }
            // Bits 0x4 to 0x20 only mark the branch in the local copy; the later mask 0x3 does not
            // test them.
            if((dirtyFlags & 0x3L) != 0) {
                if(isFullIV) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read isFullIVBooleanTrueViewGONEViewVISIBLE
                isFullIVBooleanTrueViewGONEViewVISIBLE = ((Boolean)(isFullIV)) ? (View.GONE) : (View.VISIBLE);
                // read isFullIVBooleanTrueViewVISIBLEViewGONE
                isFullIVBooleanTrueViewVISIBLEViewGONE = ((Boolean)(isFullIV)) ? (View.VISIBLE) : (View.GONE);
        }
        // Example: with isFullIV true, itemBg, itemIcon and itemName become GONE and itemIconFull
        // becomes VISIBLE; with false, it is the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.itemBg, myAppsItemBackground);
            this.itemBg.setVisibility(isFullIVBooleanTrueViewGONEViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.itemIcon, myAppsItemIcon);
            this.itemIcon.setVisibility(isFullIVBooleanTrueViewGONEViewVISIBLE);
            // The same icon drawable goes to both icon views; only their visibility decides which
            // one appears.
            ImageViewBindingAdapter.setImageDrawable(this.itemIconFull, myAppsItemIcon);
            this.itemIconFull.setVisibility(isFullIVBooleanTrueViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.itemName, myAppsItemTitle);
            this.itemName.setVisibility(isFullIVBooleanTrueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
