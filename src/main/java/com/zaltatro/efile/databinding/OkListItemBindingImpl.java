/*
 * Renders one Program row: its number, name, icon, favourite marker, lock marker and text colours,
 * recomputing only the parts whose inputs changed. setHomeProgramItem registers the item in
 * observation slot 0 and sets bit 0x1. Property notices reach onChangeHomeProgramItem, which maps
 * field id 0 to 0x1, 86 to 0x2 and 83 to 0x4, while invalidateAll sets 0x8. executeBindings copies
 * and clears the flags, then runs three groups gated by masks 0x9, 0xd and 0xb, so a field 83
 * notice refreshes only the lock marker and a field 86 notice refreshes only the colours. A null
 * item yields default values rather than skipping the views.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.data.productJsonData.Program;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OkListItemBindingImpl extends OkListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // program_info and program_playback have ids but no bound values, so they are found by id
        // and put in slots 6 and 7; slots 0 to 5 are found through binding tags.
        sViewsWithIds.put(R.id.program_info, 6);
        sViewsWithIds.put(R.id.program_playback, 7);
    }

    /**
     * Starts with all bits set, so the binding reports pending work before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public OkListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses eight slots: 0 parent, 1 number, 2 image, 3 name, 4 lock, 5 favourite, 6 info, 7
        // playback, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OkListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            );
        // Only the six tag-mapped views have mapping tags to clear; programInfo and
        // programPlayback were found by id.
        this.programFav.setTag(null);
        this.programImg.setTag(null);
        this.programLock.setTag(null);
        this.programName.setTag(null);
        this.programNum.setTag(null);
        this.programParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three group masks, so a full invalidation refills every bound
                // view.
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
        // Id 69 is the only one this binding accepts; any other id returns false.
        if (69 == variableId) {
            setHomeProgramItem((Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeProgramItem(Program HomeProgramItem) {
        // Moves the listener in slot 0 to the new item before it is stored, so notices from the
        // old item no longer reach onFieldChange.
        updateRegistration(0, HomeProgramItem);
        this.mHomeProgramItem = HomeProgramItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, before the rebind is requested, that variable
        // 69 changed.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeProgramItem((Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeProgramItem(Program HomeProgramItem, int fieldId) {
        // Field id 0 is the any-property notice, so it sets the item bit 0x1, which is in every
        // mask and refreshes every group.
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
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeroes the flags under the lock, so notices that arrive during this
            // pass schedule another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item is null: favourite and lock
        // markers INVISIBLE, no icon URL, no name, label "1." and mywhite2 text.
        java.lang.String stringValueOfHomeProgramItemIndexNative1 = null;
        int homeProgramItemIsLockedOrAdultVisibility = 0;
        boolean homeProgramItemIsLocked = false;
        int homeProgramItemIsPlayingProgramItemChannelTextColor0 = 0;
        int homeProgramItemIsPlayingProgramItemProgramNameTextColor0 = 0;
        java.lang.String homeProgramItemIconUrl = null;
        java.lang.String stringValueOfHomeProgramItemIndexNative = null;
        java.lang.String homeProgramItemProgramName = null;
        com.zaltatro.efile.data.productJsonData.Program homeProgramItem = mHomeProgramItem;
        int ProgramItemIsFavIsVisibleViewVISIBLEViewINVISIBLE1 = 0;
        boolean homeProgramItemIsLockedOrAdult = false;
        int homeProgramItemIsPlayingProgramItemChannelTextColor1 = 0;
        boolean homeProgramItemIsAdult = false;
        int homeProgramItemIndexNative = 0;
        int homeProgramItemIsPlayingProgramItemProgramNameTextColor1 = 0;
        int homeProgramItemIndexNativeHomeProgramItemIndexNative = 0;
        boolean homeProgramItemIsPlaying = false;
        boolean homeProgramItemIsFav = false;

        // 0xf is the union of the four dirty bits; when none is set, every group and every apply
        // step below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is the item bit plus the invalidate-all bit; field 83 or 86 notices alone do not
            // re-read these four values.
            if ((dirtyFlags & 0x9L) != 0) {
                if (homeProgramItem != null) {
                    // read HomeProgramItem.isFav
                    homeProgramItemIsFav = homeProgramItem.getIsFav();
                    // read HomeProgramItem.iconUrl
                    homeProgramItemIconUrl = homeProgramItem.getIconUrl();
                    // read HomeProgramItem.programName
                    homeProgramItemProgramName = homeProgramItem.getProgramName();
                    // read HomeProgramItem.indexNative
                    homeProgramItemIndexNative = homeProgramItem.getIndexNative();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(homeProgramItemIsFav) {
                            // These high bits are set on the local copy only, to record the branch
                            // taken; mDirtyFlags is not touched.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read HomeProgramItem.isFav ? View.VISIBLE : View.INVISIBLE
                    ProgramItemIsFavIsVisibleViewVISIBLEViewINVISIBLE1 = ((homeProgramItemIsFav) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read HomeProgramItem.indexNative + 1
                    homeProgramItemIndexNativeHomeProgramItemIndexNative = (homeProgramItemIndexNative) + (1);
                    // read String.valueOf(HomeProgramItem.indexNative + 1)
                    stringValueOfHomeProgramItemIndexNative = String.valueOf(homeProgramItemIndexNativeHomeProgramItemIndexNative);
                    // read String.valueOf(HomeProgramItem.indexNative + 1) + "."
                    stringValueOfHomeProgramItemIndexNative1 = (stringValueOfHomeProgramItemIndexNative) + (".");
            }
            // 0xd is 0x1, 0x4 and 0x8, so a field 83 notice reaches this group without re-reading
            // the values above.
            if ((dirtyFlags & 0xdL) != 0) {
                if (homeProgramItem != null) {
                    // read HomeProgramItem.isLocked
                    homeProgramItemIsLocked = homeProgramItem.getIsLocked();
                    // read HomeProgramItem.isAdult
                    homeProgramItemIsAdult = homeProgramItem.getIsAdult();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(homeProgramItemIsLocked || homeProgramItemIsAdult) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read (HomeProgramItem.isLocked) | (HomeProgramItem.isAdult)
                    homeProgramItemIsLockedOrAdult = (homeProgramItemIsLocked) | (homeProgramItemIsAdult);
                    // read ((HomeProgramItem.isLocked) | (HomeProgramItem.isAdult)) ? View.VISIBLE : View.INVISIBLE
                    homeProgramItemIsLockedOrAdultVisibility = ((homeProgramItemIsLockedOrAdult) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xb is 0x1, 0x2 and 0x8, so a field 86 notice re-reads isPlaying only.
            if ((dirtyFlags & 0xbL) != 0) {
                if (homeProgramItem != null) {
                    // read HomeProgramItem.isPlaying
                    homeProgramItemIsPlaying = homeProgramItem.getIsPlaying();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(homeProgramItemIsPlaying) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read HomeProgramItem.isPlaying ? 1 : 0
                    homeProgramItemIsPlayingProgramItemChannelTextColor1 = ((homeProgramItemIsPlaying) ? (1) : (0));
                    // read HomeProgramItem.isPlaying ? 1 : 0
                    homeProgramItemIsPlayingProgramItemProgramNameTextColor1 = ((homeProgramItemIsPlaying) ? (1) : (0));
                    // read HomeProgramItem.isPlaying ? @color/myYellow : @color/mywhite2
                    homeProgramItemIsPlayingProgramItemChannelTextColor0 = ((homeProgramItemIsPlayingProgramItemChannelTextColor1) != (0)) ? (getColorFromResource(programNum, R.color.myYellow)) : (getColorFromResource(programNum, R.color.mywhite2));
                    // read HomeProgramItem.isPlaying ? @color/myYellow : @color/mywhite2
                    homeProgramItemIsPlayingProgramItemProgramNameTextColor0 = ((homeProgramItemIsPlayingProgramItemProgramNameTextColor1) != (0)) ? (getColorFromResource(programName, R.color.myYellow)) : (getColorFromResource(programName, R.color.mywhite2));
            }
        }
        // Each apply step uses the same mask as its compute group, so views in groups that were
        // not dirty keep their previous values.
        if ((dirtyFlags & 0x9L) != 0) {
            this.programFav.setVisibility(ProgramItemIsFavIsVisibleViewVISIBLEViewINVISIBLE1);
            // With a null item this passes a null URL to the shared image adapter.
            MyDateBindingMethodUtil.loadImage(this.programImg, homeProgramItemIconUrl);
            TextViewBindingAdapter.setText(this.programName, homeProgramItemProgramName);
            TextViewBindingAdapter.setText(this.programNum, stringValueOfHomeProgramItemIndexNative1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.programLock.setVisibility(homeProgramItemIsLockedOrAdultVisibility);
        }
        // For example, after a field 86 notice with isPlaying true, both name and number turn
        // myYellow, while the other views are left as they were.
        if ((dirtyFlags & 0xbL) != 0) {
            this.programName.setTextColor(homeProgramItemIsPlayingProgramItemProgramNameTextColor0);
            this.programNum.setTextColor(homeProgramItemIsPlayingProgramItemChannelTextColor0);
        }
    }
}
