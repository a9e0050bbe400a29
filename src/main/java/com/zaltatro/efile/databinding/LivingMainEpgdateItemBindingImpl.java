/*
 * Keeps the date row's two TextViews in step with an EpgDate through a dirty-flag word. Setting
 * the date through setEpgDateList or setVariable ORs in bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the object's lock, reads the week and
 * day-of-month strings, and writes them into tvEpgWeek and tvEpgdate. The EpgDate is never
 * registered as an observable, so edits made inside it only appear once the setter or
 * invalidateAll runs again.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.epgXmlData.EpgDate;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LivingMainEpgdateItemBindingImpl extends LivingMainEpgdateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LivingMainEpgdateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the 3 views; with no included layouts and no
        // id-only views, both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LivingMainEpgdateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order comes from mapBindings: slot 0 is the root, slot 1 the date text and slot 2
        // the week text. No observable slots are reserved because nothing is registered.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, then marks the root with this
        // binding so bind can look it up later.
        this.epgdateParent.setTag(null);
        this.tvEpgWeek.setTag(null);
        this.tvEpgdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so 0x2 alone marks a full refresh; it still passes the
                // 0x3 test in executeBindings.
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
        // Only id 50 belongs to this layout. Any other id returns false so the caller can tell the
        // variable was not taken.
        if (50 == variableId) {
            setEpgDateList((EpgDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpgDateList(@Nullable EpgDate EpgDateList) {
        this.mEpgDateList = EpgDateList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of id 50 at once, but the TextViews only change on the rebind pass
        // requested next.
        notifyPropertyChanged(50);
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
            // Copying and resetting in one locked step means a setter running during binding sets
            // fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String epgDateListEpgWeek = null;
        String epgDateListEpgDayOfMonth = null;
        EpgDate epgDateList = mEpgDateList;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null EpgDate both strings stay null, so both TextViews are given null
                // text.
                if (epgDateList != null) {
                    // read epgDateList.epgWeek
                    epgDateListEpgWeek = epgDateList.getEpgWeek();
                    // read epgDateList.epgDayOfMonth
                    epgDateListEpgDayOfMonth = epgDateList.getEpgDayOfMonth();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvEpgWeek, epgDateListEpgWeek);
            TextViewBindingAdapter.setText(this.tvEpgdate, epgDateListEpgDayOfMonth);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epgDateList
        flag 1 (0x2L): null
    flag mapping end*/
}
