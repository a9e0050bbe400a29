/*
 * Concrete binding for one EPG time row, driven by a single observable EpgData variable registered
 * as local field 0. Setting the variable, or a change to the whole object, sets flag 0x1; a change
 * to the isPlaying property sets 0x2; invalidateAll sets 0x4. executeBindings takes and clears the
 * flags under the lock, then updates only the views those flags cover. The texts refresh on 0x1 or
 * 0x4, while the icon's visibility refreshes on any flag.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;

/**
 * Binds an EpgData to a row of the live EPG time list: "start-end", the title, and the
 * now-playing icon. The adapter colours the texts itself; the earlier icon is only found by id.
 */
public class LiveEpgtimeItemBindingImpl extends LiveEpgtimeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the earlier icon needs an id lookup; the other views get their slots from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.epgtime_icon_earlier, 4);
    }

    public LiveEpgtimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, time 1, icon 2, title 3, earlier icon 4 (by id).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveEpgtimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for the one EpgData variable observed in slot 0. The casts
        // follow the slot numbers, so the parent's order of icon, earlier icon, parent, time and
        // title reads indexes 2, 4, 0, 1 and 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags of the expression-bound views are cleared.
        this.epgtimeIcon.setTag(null);
        this.epgtimeParent.setTag(null);
        this.epgtimeTime.setTag(null);
        this.epgtimeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidateAll flag, which the masks below treat as changing
                // everything.
                mDirtyFlags = 0x4L;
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
        // 22 is this variable's id. Any other id returns false, so the caller knows the value was
        // not taken here.
        if (22 == variableId) {
            setCurrEpgTime((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgTime(@Nullable EpgData CurrEpgTime) {
        // Starts observing the new object in slot 0 and drops the listener on the old one, so
        // property changes reach onFieldChange.
        updateRegistration(0, CurrEpgTime);
        this.mCurrEpgTime = CurrEpgTime;
        synchronized(this) {
            // Flag 0x1 makes the next pass rewrite both the texts and the icon.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 22 changed.
        notifyPropertyChanged(22);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls cost a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgTime((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgTime(EpgData CurrEpgTime, int fieldId) {
        // fieldId 0 means the whole object changed, so everything read from it becomes dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during the
            // update sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpgData currEpgTime = mCurrEpgTime;
        String currEpgTimeTitle = null;
        String currEpgTimeTimeStartDashCurrEpgTimeTimeEnd = null;
        boolean currEpgTimeIsPlaying = false;
        int epgtimeIconVisibility = 0;

        // 0x7 covers all three flags, and every one of them affects the icon.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is the object or invalidateAll; the isPlaying-only flag 0x2 skips the text work.
            if ((dirtyFlags & 0x5L) != 0) {
                String currEpgTimeTimeEnd = null;
                String currEpgTimeTimeStart = null;
                if (currEpgTime != null) {
                    // read currEpgTime.title
                    currEpgTimeTitle = currEpgTime.getTitle();
                    // read currEpgTime.time_end
                    currEpgTimeTimeEnd = currEpgTime.getTime_end();
                    // read currEpgTime.time_start
                    currEpgTimeTimeStart = currEpgTime.getTime_start();
                }
                // Example: a start of "20:00" and an end of "21:30" give "20:00-21:30". With a
                // null item both parts stay null and the result is "null-null".
                currEpgTimeTimeStartDashCurrEpgTimeTimeEnd = (currEpgTimeTimeStart) + ("-") + (currEpgTimeTimeEnd);
            }
            // A null item leaves isPlaying false, so the icon is hidden.
            if (currEpgTime != null) {
                // read currEpgTime.isPlaying
                currEpgTimeIsPlaying = currEpgTime.getIsPlaying();
            }
            // read currEpgTime.isPlaying ? View.VISIBLE : View.GONE
            epgtimeIconVisibility = currEpgTimeIsPlaying ? View.VISIBLE : View.GONE;
        }
        // The icon shows only for the playing item; GONE, not INVISIBLE, so it takes no space
        // otherwise.
        if ((dirtyFlags & 0x7L) != 0) {
            this.epgtimeIcon.setVisibility(epgtimeIconVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.epgtimeTime, currEpgTimeTimeStartDashCurrEpgTimeTimeEnd);
            TextViewBindingAdapter.setText(this.epgtimeTitle, currEpgTimeTitle);
        }
    }
    /**
     * Starts all-ones until invalidateAll in the constructor leaves only 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currEpgTime
        flag 1 (0x2L): currEpgTime.isPlaying
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
