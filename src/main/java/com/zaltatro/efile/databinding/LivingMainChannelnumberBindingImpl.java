/*
 * Shows a channel's one-based number and its name in an overlay, and hides the number unless at
 * least one of two Boolean switches is true. Only the Program is observed, through slot 0. The two
 * Booleans are plain values whose setters just mark a dirty bit and request a rebind.
 * executeBindings splits the work into a text group driven by the Program and a visibility group
 * driven by the switches.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.data.productJsonData.Program;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LivingMainChannelnumberBindingImpl extends LivingMainChannelnumberBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id-only views, mapBindings finds all three views through their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public LivingMainChannelnumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LivingMainChannelnumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the number view and slot 2 the title. One observable slot is reserved, for the
        // Program only.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.TextViewChannelNumber.setTag(null);
        // Keeps the root layout from slot 0 in a private field, because the base class exposes
        // only the two text views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-everything bit, part of both the text mask 0x9 and the
                // visibility mask 0xe.
                mDirtyFlags = 0x8L;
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
        // Accepts variable ids 33, 97 and 96; any other id returns false.
        if (33 == variableId) {
            setCurrProgram((Program) variable);
        }
        else if (97 == variableId) {
            setIsShowIndexAndName((Boolean) variable);
        }
        else if (96 == variableId) {
            setIsShowIndex((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrProgram(Program CurrProgram) {
        updateRegistration(0, CurrProgram);
        this.mCurrProgram = CurrProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setIsShowIndexAndName(Boolean IsShowIndexAndName) {
        // This Boolean is not registered as an observable, so only calls to this setter refresh
        // the number's visibility.
        this.mIsShowIndexAndName = IsShowIndexAndName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setIsShowIndex(Boolean IsShowIndex) {
        this.mIsShowIndex = IsShowIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrProgram((Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrProgram(Program CurrProgram, int fieldId) {
        // Only field id 0 on the Program marks the text dirty; other field ids are ignored.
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
            // Takes the snapshot and clears the bits under the lock, so a setter running meanwhile
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Program currProgram = mCurrProgram;
        Boolean isShowIndexAndName = mIsShowIndexAndName;
        Boolean isShowIndex = mIsShowIndex;
        String currProgramIndexText = null;
        int channelNumberVisibility = 0;
        String currProgramProgramName;
        // 0x9 is 0x1 and 0x8: a Program change or a full rebind rewrites both texts.
        if ((dirtyFlags & 0x9L) != 0) {
            int currProgramIndexNative;
            if (currProgram != null) {
                currProgramProgramName = currProgram.getProgramName();
                currProgramIndexNative = currProgram.getIndexNative();
            } else {
                currProgramProgramName = null;
                // A null Program gives the number "1" and a null title.
                currProgramIndexNative = 0;
            }
            // displayed numbering starts at 1
            currProgramIndexText = String.valueOf(currProgramIndexNative + 1);
        } else {
            currProgramProgramName = null;
        }
        // 0xe is 0x2, 0x4 and 0x8, so replacing the Program alone leaves the number's visibility
        // as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null Boolean into false. For example, null and false hide the
            // number, while setIsShowIndex(true) shows it.
            boolean showIndex = ViewDataBinding.safeUnbox(isShowIndexAndName) | ViewDataBinding.safeUnbox(isShowIndex);
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= showIndex ? 0x20L : 0x10L;
            }
            // Otherwise the visibility keeps its initial value 0, which is View.VISIBLE.
            if (!showIndex) {
                channelNumberVisibility = View.INVISIBLE;
            }
        }

        // The number text has no trailing dot; index 4 shows "5".
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.TextViewChannelNumber, currProgramIndexText);
            TextViewBindingAdapter.setText(this.videoTitle, currProgramProgramName);
        }
        // Writes the visibility only when a switch changed or on a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
            this.TextViewChannelNumber.setVisibility(channelNumberVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currProgram
        flag 1 (0x2L): isShowIndexAndName
        flag 2 (0x4L): isShowIndex
        flag 3 (0x8L): null
        flag 4 (0x10L): isShowIndexAndName || isShowIndex is false
        flag 5 (0x20L): isShowIndexAndName || isShowIndex is true
    flag mapping end*/
}
