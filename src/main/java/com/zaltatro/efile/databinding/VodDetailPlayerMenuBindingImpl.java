/*
 * Binds the player menu layout: it finds its views, keeps the current Program and shows the series
 * row (llMenuSeries) only when SeparateProduct.isSeriesType returns true for the program's type.
 * setCurrVodProgram stores the program, listens to it and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. Each requestRebind later leads to executeBindings, which reads and clears the bits
 * and reapplies the row's visibility when either bit is set. Whole-object change notifications
 * from the Program come back through onFieldChange into bit 0x1, so changing the program re-runs
 * the check.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;

public class VodDetailPlayerMenuBindingImpl extends VodDetailPlayerMenuBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array given to the private constructor; slots 0 and 1
     * (the ScrollView root and llMenuSeries) are not looked up by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gv_menu_synopsis_serials_part, 2);
        sViewsWithIds.put(R.id.tv_menu_synopsis_serials, 3);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_full, 4);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_16_9, 5);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_4_3, 6);
        sViewsWithIds.put(R.id.gv_menu_subtitle, 7);
        sViewsWithIds.put(R.id.gv_menu_audioswitch, 8);
        sViewsWithIds.put(R.id.tv_menu_feedback, 9);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll in the
     * constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    public VodDetailPlayerMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VodDetailPlayerMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, where slot 0 is the Program registered in
        // setCurrVodProgram; each array slot is cast to the type the base class expects, so the
        // layout must keep these view types.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[8]
            , (android.widget.GridView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.llMenuSeries.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x2 alone passes the 0x3 test in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 44 is accepted, the same id setCurrVodProgram announces; any other id
            // returns false so callers can tell this layout has no such variable.
            if (44 == variableId) {
                setCurrVodProgram((Program) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCurrVodProgram(Program CurrVodProgram) {
        // Registering first moves the change listener from the previous program to this one, so
        // notifications from an old program stop reaching onFieldChange; null just drops the
        // listener.
        updateRegistration(0, CurrVodProgram);
        this.mCurrVodProgram = CurrVodProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrVodProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrVodProgram(com.zaltatro.efile.data.productJsonData.Program CurrVodProgram, int fieldId) {
        // fieldId 0 is the notification that the whole object changed; notifications for single
        // properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currVodProgramType = null;
        boolean separateProductIsSeriesTypeCurrVodProgramType = false;
        int llMenuSeriesAndroidVisibilitySeparateProductIsSeriesTypeCurrVodProgramTypeVisibleGoneGone = 0;
        com.zaltatro.efile.data.productJsonData.Program currVodProgram = mCurrVodProgram;

        if ((dirtyFlags & 0x3L) != 0) {



                if (currVodProgram != null) {
                    // read currVodProgram.type
                    currVodProgramType = currVodProgram.getType();
                }


                // read SeparateProduct.isSeriesType(currVodProgram.type)
                separateProductIsSeriesTypeCurrVodProgramType = com.zaltatro.efile.utils.SeparateProduct.isSeriesType(currVodProgramType);
            if((dirtyFlags & 0x3L) != 0) {
                if(separateProductIsSeriesTypeCurrVodProgramType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read SeparateProduct.isSeriesType(currVodProgram.type) ? View.VISIBLE : View.GONE
                llMenuSeriesAndroidVisibilitySeparateProductIsSeriesTypeCurrVodProgramTypeVisibleGoneGone = ((separateProductIsSeriesTypeCurrVodProgramType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: if isSeriesType returns true the row is VISIBLE; if it returns false the
            // row is GONE and takes no layout space.
            this.llMenuSeries.setVisibility(llMenuSeriesAndroidVisibilitySeparateProductIsSeriesTypeCurrVodProgramTypeVisibleGoneGone);
        }
    }
    /* flag mapping
        flag 0 (0x1L): currVodProgram
        flag 1 (0x2L): null
        flag 2 (0x4L): SeparateProduct.isSeriesType(currVodProgram.type) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): SeparateProduct.isSeriesType(currVodProgram.type) ? View.VISIBLE : View.GONE
       flag mapping end*/
}
