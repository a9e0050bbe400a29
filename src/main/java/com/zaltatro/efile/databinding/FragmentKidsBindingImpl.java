/*
 * Concrete binding for the kids screen, which maps seven views, stores four variables and tracks
 * pending work in mDirtyFlags. Only setReclist sets a dirty bit and requests a rebind; the three
 * RecCate setters just store their values. executeBindings uses the list to load the big
 * background image and to show the progress bar until a list arrives.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;

import java.util.List;

public class FragmentKidsBindingImpl extends FragmentKidsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The four ids fill slots 3 to 6, while slots 0 to 2 hold
        // the tagged root, image and progress bar.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.bt_play, 4);
        sViewsWithIds.put(R.id.bt_see_all, 5);
        sViewsWithIds.put(R.id.rec_listview, 6);
    }
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;

    public FragmentKidsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The seven slots cover the root, the two other tagged views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentKidsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-object slots, so onFieldChange never receives a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.pbLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-ones initial value to the invalidate-all bit alone, which the
                // only mask in executeBindings (0x18) includes.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 153, 154, 155 and 157 map to the four setters; any other id returns false.
        boolean variableSet = true;
        if (153 == variableId) {
            setRecCate1((com.zaltatro.efile.data.recomend.RecCate) variable);
        }
        else if (154 == variableId) {
            setRecCate2((com.zaltatro.efile.data.recomend.RecCate) variable);
        }
        else if (155 == variableId) {
            setRecCate3((com.zaltatro.efile.data.recomend.RecCate) variable);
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
    public void setRecCate1(RecCate RecCate1) {
        // Stores the value only, and executeBindings never reads it.
        this.mRecCate1 = RecCate1;
    }
    @Override
    public void setRecCate2(RecCate RecCate2) {
        this.mRecCate2 = RecCate2;
    }
    @Override
    public void setRecCate3(RecCate RecCate3) {
        this.mRecCate3 = RecCate3;
    }
    @Override
    public void setReclist(List Reclist) {
        // Bit 0x8 falls within mask 0x18, so a new list refreshes both the background and the
        // progress bar.
        this.mReclist = Reclist;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects there is nothing to react to, so every change is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set during binding trigger a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List reclist = mReclist;
        int reclistNullPbLoadingAndroidVisibilityVISIBLEPbLoadingAndroidVisibilityGONE = 0;
        boolean reclistNull = false;

        if ((dirtyFlags & 0x18L) != 0) {
                    // read reclist == null
                    reclistNull = (reclist) == (null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(reclistNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read reclist == null ? View.VISIBLE : View.GONE
                reclistNullPbLoadingAndroidVisibilityVISIBLEPbLoadingAndroidVisibilityGONE = ((reclistNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The list and index 0 go to the background loader in both cases, including when the
            // list is null.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.loadHomeRecBigBackground(this.mboundView1, reclist, 0);
            this.pbLoading.setVisibility(reclistNullPbLoadingAndroidVisibilityVISIBLEPbLoadingAndroidVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recCate1
        flag 1 (0x2L): recCate2
        flag 2 (0x4L): recCate3
        flag 3 (0x8L): reclist
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): reclist != null
        flag 6 (0x40L): reclist == null
    flag mapping end*/
}
