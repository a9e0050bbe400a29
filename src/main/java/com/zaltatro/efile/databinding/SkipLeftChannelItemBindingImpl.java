/*
 * Draws one channel row from an observable Program: its icon, its name, its 1-based number
 * followed by a dot, the lock and skip icons, and yellow or white text for the playing program.
 * setSkipAllProgramItem observes the Program in local slot 0, so its property changes reach
 * onFieldChange, which turns each field id into a dirty bit. executeBindings takes a snapshot of
 * the bits, clears them, recomputes only the values those bits cover and applies them to the
 * views. The bits are: 0x1 new item, 0x2 colors, 0x4 lock, 0x8 skip, 0x10 full invalidation.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class SkipLeftChannelItemBindingImpl extends SkipLeftChannelItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: nothing is included and no view is located by id alone, so all six slots are
        // views the layout binds expressions to.
        sViewsWithIds = null;
    }

    public SkipLeftChannelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, with the root RelativeLayout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SkipLeftChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the Program; slot 0 is the root, which is passed as programParent.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags mapBindings used to locate each view.
        this.programImg.setTag(null);
        this.programLock.setTag(null);
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programParent.setTag(null);
        this.programSkip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so a full invalidation recomputes
                // every view.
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
        boolean variableSet = true;
        // Id 166 is the only one accepted, and setSkipAllProgramItem reports the change under the
        // same id.
        if (166 == variableId) {
            setSkipAllProgramItem((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkipAllProgramItem(com.zaltatro.efile.data.productJsonData.Program SkipAllProgramItem) {
        // Moves the slot 0 listener to the new item, so later property changes from it reach
        // onFieldChange.
        updateRegistration(0, SkipAllProgramItem);
        this.mSkipAllProgramItem = SkipAllProgramItem;
        synchronized(this) {
            // 0x1 is in every mask, so a new item refreshes the whole row.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding about the change, then schedules
        // executeBindings.
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot.
        switch (localFieldId) {
            case 0 :
                return onChangeSkipAllProgramItem((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true when the field id maps to a dirty bit, which makes the base class schedule a
     * rebind.
     */
    private boolean onChangeSkipAllProgramItem(com.zaltatro.efile.data.productJsonData.Program SkipAllProgramItem, int fieldId) {
        // Field id 0 is treated like a change to the whole item: it sets 0x1, the bit every mask
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // affects the name and number colors
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 83) {
            // affects the lock icon
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 119) {
            // affects the skip icon
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field id sets no bit and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and clearing it under the lock means a change that arrives during
        // binding sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item is null: no icon URL or name, white text, both icons
        // INVISIBLE, and the number "1.".
        java.lang.String programProgramNativeIc = null;
        java.lang.String skipAllProgramItemProgramName = null;
        int skipAllProgramItemPlayingProgramNameColor = 0;
        int skipAllProgramItemPlayingProgramNumColor = 0;
        int skipAllProgramItemLockVisibility = 0;
        java.lang.String skipAllProgramItemProgramNativeNumAppend = null;
        int skipAllProgramItemSkipVisibility = 0;
        boolean skipAllProgramItemIsSkip = false;
        int skipAllProgramItemProgramNativeNum = 0;
        boolean skipAllProgramItemPlaying = false;
        boolean skipAllProgramItemIsLocked = false;
        boolean skipAllProgramItemIsAdult = false;

        com.zaltatro.efile.data.productJsonData.Program skipAllProgramItem = mSkipAllProgramItem;

        // 0x1f covers all five input bits, so this block is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Lock visibility depends on 0x1, 0x4 or 0x10.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (skipAllProgramItem != null) {
                        // read SkipAllProgramItem.isLocked
                        skipAllProgramItemIsLocked = skipAllProgramItem.getIsLocked();
                        // read SkipAllProgramItem.isAdult
                        skipAllProgramItemIsAdult = skipAllProgramItem.getIsAdult();
                    }
                if ((dirtyFlags & 0x15L) != 0) {
                    if(skipAllProgramItemIsLocked || skipAllProgramItemIsAdult) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read SkipAllProgramItem.isLocked || SkipAllProgramItem.isAdult
                    skipAllProgramItemIsLocked = skipAllProgramItemIsLocked || skipAllProgramItemIsAdult;
                // the lock icon is shown for locked or adult programs
                skipAllProgramItemLockVisibility = skipAllProgramItemIsLocked ? View.VISIBLE : View.INVISIBLE;
            }
            // The colors depend on 0x1, 0x2 or 0x10.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (skipAllProgramItem != null) {
                        // read SkipAllProgramItem.playing
                        skipAllProgramItemPlaying = skipAllProgramItem.getIsPlaying();
                    }
                if ((dirtyFlags & 0x13L) != 0) {
                    if(skipAllProgramItemPlaying) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // the playing program is highlighted in yellow
                skipAllProgramItemPlayingProgramNameColor = skipAllProgramItemPlaying ? getColorFromResource(this.programName, R.color.myYellow) : getColorFromResource(this.programName, R.color.mywhite2);
                // The number gets the same playing or not-playing choice, with the color resolved
                // against programNum.
                skipAllProgramItemPlayingProgramNumColor = skipAllProgramItemPlaying ? getColorFromResource(programNum, R.color.myYellow) : getColorFromResource(programNum, R.color.mywhite2);
            }
            // Icon, name and index have no field bit of their own, so only a new item or a full
            // invalidation refreshes them.
            if ((dirtyFlags & 0x11L) != 0) {

                // With indexNative 4 the number reads "5."; with no item the index stays 0 and
                // reads "1.".
                if (skipAllProgramItem != null) {
                    // read SkipAllProgramItem.iconUrl
                    programProgramNativeIc = skipAllProgramItem.getIconUrl();
                    // read SkipAllProgramItem.programName
                    skipAllProgramItemProgramName = skipAllProgramItem.getProgramName();
                    // read SkipAllProgramItem.indexNative
                    skipAllProgramItemProgramNativeNum = skipAllProgramItem.getIndexNative();
                }
                    // read SkipAllProgramItem.indexNative + 1
                    skipAllProgramItemProgramNativeNum = (skipAllProgramItemProgramNativeNum) + (1);
                // read (SkipAllProgramItem.indexNative + 1) + "."
                skipAllProgramItemProgramNativeNumAppend = (java.lang.String.valueOf(skipAllProgramItemProgramNativeNum)) + (".");
            }
            // Skip visibility depends on 0x1, 0x8 or 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                if (skipAllProgramItem != null) {
                    // read SkipAllProgramItem.isSkip
                    skipAllProgramItemIsSkip = skipAllProgramItem.getIsSkip();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(skipAllProgramItemIsSkip) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // the skip icon is shown for skipped programs
                skipAllProgramItemSkipVisibility = skipAllProgramItemIsSkip ? View.VISIBLE : View.INVISIBLE;
            }
        }

        // Each view is written only when its mask is hit; for example a change to field 119 only
        // touches programSkip.
        if ((dirtyFlags & 0x11L) != 0) {

            // The URL may be null when no item is set.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.loadImage(this.programImg, programProgramNativeIc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programName, skipAllProgramItemProgramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programNum, skipAllProgramItemProgramNativeNumAppend);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.programLock.setVisibility(skipAllProgramItemLockVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.programName.setTextColor(skipAllProgramItemPlayingProgramNameColor);
            this.programNum.setTextColor(skipAllProgramItemPlayingProgramNumColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.programSkip.setVisibility(skipAllProgramItemSkipVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
