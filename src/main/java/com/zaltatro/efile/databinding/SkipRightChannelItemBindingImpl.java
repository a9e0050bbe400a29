/*
 * Binds one Program to a channel row: a number label, a name label, an icon, and text colours that
 * mark the playing entry. Setting the item registers it for property changes, so later changes
 * arrive through onFieldChange and only mark dirty bits. executeBindings then reads those bits and
 * refreshes only the views they affect. Bit 0x1 means the item was replaced or changed as a whole,
 * 0x2 means property 86 changed, and 0x4 means invalidateAll; the number, name and icon follow 0x1
 * and 0x4, while the colours follow all three bits.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.data.productJsonData.Program;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SkipRightChannelItemBindingImpl extends SkipRightChannelItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;

    public SkipRightChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are collected from the inflated layout; there are no included layouts or
        // id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkipRightChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for the bound
        // item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tags only serve to locate views during mapBindings, so they are cleared once the
        // views are held in fields.
        this.programImg.setTag(null);
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the row would stay unfilled until a variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already selects every update in
                // executeBindings.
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
        // 168 is the same id that setSkipProgramItem passes to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (168 == variableId) {
            setSkipProgramItem((Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkipProgramItem(@Nullable Program SkipProgramItem) {
        // Moves the change listener from the previous item to the new one before storing it; a
        // null item just drops the listener.
        updateRegistration(0, SkipProgramItem);
        this.mSkipProgramItem = SkipProgramItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local slot 0 exists, so events for any other slot are ignored.
                return onChangeSkipProgramItem((Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkipProgramItem(Program SkipProgramItem, int fieldId) {
        // Field id 0 is the data binding signal that all properties changed and is treated like a
        // new item. Property 86 sets only 0x2, which refreshes the colours but not the texts or
        // icon. Any other property returns false and causes no rebind.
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
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String programNumText = null;
        java.lang.String programNameText = null;
        java.lang.String iconUrl = null;
        int colorProgramName = 0;
        int colorProgramNum = 0;
        boolean isPlaying = false;
        com.zaltatro.efile.data.productJsonData.Program skipProgramItem = mSkipProgramItem;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                int indexNative = 0;
                // With a null item the row shows "1." (index 0 plus 1), a null name and icon, and
                // the non-playing colour mywhite2.
                if (skipProgramItem != null) {
                    indexNative = skipProgramItem.getIndexNative();
                    programNameText = skipProgramItem.getProgramName();
                    iconUrl = skipProgramItem.getIconUrl();
                }
                // channel numbers are shown starting from 1
                programNumText = java.lang.String.valueOf(indexNative + 1) + ".";
            }
            // isPlaying is reread whenever any of the three bits is set, so a change to property
            // 86 alone recolours both labels.
            if (skipProgramItem != null) {
                isPlaying = skipProgramItem.getIsPlaying();
            }
            if(isPlaying) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            // the playing channel is highlighted
            colorProgramName = (isPlaying) ? (getColorFromResource(this.programName, R.color.myYellow)) : (getColorFromResource(this.programName, R.color.mywhite2));
            colorProgramNum = (isPlaying) ? (getColorFromResource(this.programNum, R.color.myYellow)) : (getColorFromResource(this.programNum, R.color.mywhite2));
        }

        // When only 0x2 is set this block is skipped, so a colour-only change does not rerun the
        // image loader or reset the texts.
        if ((dirtyFlags & 0x5L) != 0) {
                MyDateBindingMethodUtil.loadImage(this.programImg, iconUrl);
                TextViewBindingAdapter.setText(this.programName, programNameText);
                TextViewBindingAdapter.setText(this.programNum, programNumText);
        }
        // The colours are applied for any dirty bit, including a new item, so replacing the item
        // always resets the highlight as well.
        if ((dirtyFlags & 0x7L) != 0) {
            this.programName.setTextColor(colorProgramName);
            this.programNum.setTextColor(colorProgramNum);
        }
    }
}
