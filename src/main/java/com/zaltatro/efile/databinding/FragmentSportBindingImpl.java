/*
 * Concrete binding for the sport fragment that drives only the progress bar's visibility from a
 * nullable loading flag. setIsshowloading stores the flag, sets dirty bit 0x1, notifies listeners
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the
 * flags under the binding's lock, and it updates the bar only when either bit was set.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class FragmentSportBindingImpl extends FragmentSportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views fill slots 2 to 6; slot 0 is the root and slot 1 is the progress bar,
        // which the layout marks for binding.
        sViewsWithIds.put(R.id.menu_info, 2);
        sViewsWithIds.put(R.id.left_menu, 3);
        sViewsWithIds.put(R.id.item_all, 4);
        sViewsWithIds.put(R.id.item_calendar, 5);
        sViewsWithIds.put(R.id.listview, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots span indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltatro.efile.view.RelativeLayout2) bindings[4]
            , (com.zaltatro.efile.view.RelativeLayout2) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ListView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the progress bar's binding marker tag after the view has been captured.
        this.pbLoading.setTag(null);
        setRootTag(root);
        // Queues the first bind, which sets the bar from the flag while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, which wipes the bits of any pending
                // setter; 0x2 still hits the 0x3 mask, so that change is still applied.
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
            // Only id 123 is accepted, the same id that setIsshowloading announces.
            if (123 == variableId) {
                setIsshowloading((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsshowloading(@Nullable java.lang.Boolean Isshowloading) {
        this.mIsshowloading = Isshowloading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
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
            // Reading and clearing together keeps a concurrent setter's 0x1 from being lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field from variable
        java.lang.Boolean isshowloading = mIsshowloading;
        int pbLoadingVisibility = 0x0;
        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns a null Boolean into false, so a null flag hides the bar instead
                // of throwing.
                boolean Isshowloading = androidx.databinding.ViewDataBinding.safeUnbox(isshowloading);
                if ((dirtyFlags & 0x3L) != 0) {

                        if(Isshowloading) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }


                    // Example: setIsshowloading(true) sets 0x1; 0x1 & 0x3 is nonzero and the flag
                    // unboxes to true, so the bar becomes VISIBLE, while false or null gives GONE.
                    pbLoadingVisibility = ((Isshowloading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.pbLoading.setVisibility(pbLoadingVisibility);
        }
    }
    // dirty flag: 0x1 isshowloading changed, 0x2 rebind all, 0x4 / 0x8 hidden / shown
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
