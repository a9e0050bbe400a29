/*
 * Shows an EpgData's time_date and time_week strings in the two text views of live_epgdate_item.
 * setCurrEpgDate stores the object, registers it as observed field 0 and marks bit 0x1. A property
 * change reported by that object sets the same bit. executeBindings then reads both strings again
 * and sets both texts.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.epg.EpgData;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveEpgdateItemBindingImpl extends LiveEpgdateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id. All three slots, the root
        // and both text views, are found by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LiveEpgdateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: 0 is the root, 1 is tvEpgdate and 2 is tvEpgWeek, as the casts
        // below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveEpgdateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot, which setCurrEpgDate uses for the EpgData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEpgWeek.setTag(null);
        this.tvEpgdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) alone is enough, because the only mask in executeBindings, 0x3,
                // covers it.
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
        if (19 == variableId) {
            setCurrEpgDate((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrEpgDate(@Nullable EpgData CurrEpgDate) {
        // Stops observing the previous EpgData and starts observing this one, so a change in the
        // old object no longer marks this row dirty.
        updateRegistration(0, CurrEpgDate);
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgDate((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgDate(EpgData CurrEpgDate, int fieldId) {
        // Only fieldId 0 marks the row dirty; other field ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpgData currEpgDate = mCurrEpgDate;
        java.lang.String tvEpgdateAndroidStringTimeDate = null;
        java.lang.String currEpgDateTimeWeek = null;

        // 0x3 means the object was replaced or changed (bit 0), or everything was invalidated (bit
        // 1).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null EpgData, both strings stay null and both views get null text.
                if (currEpgDate != null) {
                    // read currEpgDate.timeDate
                    tvEpgdateAndroidStringTimeDate = currEpgDate.getTime_date();
                    // read currEpgDate.timeWeek
                    currEpgDateTimeWeek = currEpgDate.getTime_week();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // time_week goes to tvEpgWeek and time_date goes to tvEpgdate; the local variable
            // names do not match this pairing.
            TextViewBindingAdapter.setText(this.tvEpgWeek, currEpgDateTimeWeek);
            TextViewBindingAdapter.setText(this.tvEpgdate, tvEpgdateAndroidStringTimeDate);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currEpgDate
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
