/*
 * Applies one value of the activity_live_main binding to its views, with a bit mask of pending
 * changes that executeBindings consumes. Only setCurrHomeProgram affects views. It registers the
 * Live object in slot 0, sets bit 0x1, notifies property listeners and requests a rebind. After
 * that, executeBindings passes the program to DateBindingProgramUtil for both the player and the
 * image view. The other five setters only store their value. invalidateAll sets bit 0x40, which
 * triggers the same single update.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class ActivityLiveMainBindingImpl extends ActivityLiveMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_rec is located by its id through this table and lands at index 3 of the bindings
        // array.
        sViewsWithIds.put(R.id.tv_rec, 3);
    }

    public ActivityLiveMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root RelativeLayout, 1 the player, 2 the image view,
        // and 3 the text view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLiveMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single registration slot, used only for the current program.
        super(bindingComponent, root, 1
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.homeLivIjkPlayer.setTag(null);
        this.homeLivIjkPlayerIv.setTag(null);
        // tvRec is absent from these calls because it was found through the id table rather than
        // by tag.
        this.homeRlParentLiv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone passes the 0x41 check, so the first pass binds the player and image
                // even before any program is set.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (66 == variableId) {
            setHomeCateList((java.util.List) variable);
        }
        else if (26 == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (25 == variableId) {
            setCurrHomeEpg((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setCurrHomeCategory((com.zaltatro.efile.data.live.Category) variable);
        }
        else if (70 == variableId) {
            setHomeProgramList((java.util.List) variable);
        }
        else if (51 == variableId) {
            setEpgInfo((com.zaltatro.efile.data.epg.EpgInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeCateList(@Nullable java.util.List HomeCateList) {
        this.mHomeCateList = HomeCateList;
    }
    @Override
    public void setCurrHomeProgram(@Nullable com.zaltatro.efile.data.live.Live CurrHomeProgram) {
        // Moves slot 0's listener to the new Live object. Its later changes with field id 0 also
        // set bit 0x1.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeEpg(@Nullable java.lang.String CurrHomeEpg) {
        // Stores only. executeBindings never reads this field, so the value reaches no view here.
        this.mCurrHomeEpg = CurrHomeEpg;
    }
    @Override
    public void setCurrHomeCategory(@Nullable com.zaltatro.efile.data.live.Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
    }
    @Override
    public void setHomeProgramList(@Nullable java.util.List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
    }
    @Override
    public void setEpgInfo(@Nullable com.zaltatro.efile.data.epg.EpgInfo EpgInfo) {
        this.mEpgInfo = EpgInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind. Only slot 0 exists, and other slots fall through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        // Other field ids return false and cause no rebind.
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
            // Copying and clearing under the lock keeps bits that setters set during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;

        if ((dirtyFlags & 0x41L) != 0) {

            // Both calls receive the same program, which is null if setCurrHomeProgram has not
            // been called.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomePlayer(this.homeLivIjkPlayer, currHomeProgram);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveErrorImage(this.homeLivIjkPlayerIv, currHomeProgram);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
