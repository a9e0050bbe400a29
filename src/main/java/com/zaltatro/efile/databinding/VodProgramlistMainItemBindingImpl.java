/*
 * Shows one program in a list item: icon, name, rating, favourite marker, lock marker, episode
 * count and watched time. The program is observed as local field 0. Its change events set dirty
 * bits that choose what executeBindings refreshes: the whole item, only the lock marker, or only
 * the watched time. Within executeBindings, extra bits on a local copy record branch outcomes, so
 * the conditional reads run only when their result is used.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VodProgramlistMainItemBindingImpl extends VodProgramlistMainItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // item_delete and item_num have ids but no expressions here; they fill slots 8 and 9 and
        // keep their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltatro.efile.R.id.item_delete, 8);
        sViewsWithIds.put(com.zaltatro.efile.R.id.item_num, 9);
    }
    /**
     * The root LinearLayout from slot 0, held only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;

    public VodProgramlistMainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 for the root, 1 to 7 for the bound views, 8 and 9 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VodProgramlistMainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.itemBg.setTag(null);
        this.itemBgFav.setTag(null);
        this.itemBgLock.setTag(null);
        this.itemName.setTag(null);
        this.itemNumMax.setTag(null);
        this.itemNumTime.setTag(null);
        this.itemRating.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xf, 0x9, 0xb, 0xd), so all bound
                // views are rewritten.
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
        // 124 is also the id setItemVodList notifies. Any other id returns false, and a
        // non-Program value throws at the cast.
        if (124 == variableId) {
            setItemVodList((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVodList(com.zaltatro.efile.data.productJsonData.Program ItemVodList) {
        // Observes the new program as local field 0 and drops the previous one, so its events
        // reach onChangeItemVodList.
        updateRegistration(0, ItemVodList);
        this.mItemVodList = ItemVodList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVodList((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVodList(com.zaltatro.efile.data.productJsonData.Program ItemVodList, int fieldId) {
        // Field 0 marks the whole program. Id 83 sets 0x2, which lies only in mask 0xb and
        // refreshes just the lock icon. Id 164 sets 0x4, which lies only in mask 0xd and refreshes
        // just the watched-time text. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 164) {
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
            // Clearing the bits under the lock lets changes made while views are written mark
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVodListPlatformStar = null;
        com.zaltatro.efile.data.productJsonData.Program itemVodList = mItemVodList;
        int itemVodListSeekbarCurr = 0;
        java.lang.String itemVodListSeekbarCurrInt0GenerateTime = null;
        java.lang.String itemVodListIconUrl = null;
        java.lang.String itemVodListProgramName = null;
        boolean itemVodListIsLocked = false;
        java.lang.String itemVodListGenerateTimeInt1 = null;
        int itemVodListIsAdultInt4 = 0;
        boolean itemVodListIsAdult = false;
        int itemVodListIsFavInt0Int4 = 0;
        boolean itemVodListSeekbarCurrInt0 = false;
        boolean itemVodListIsFav = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0x9 covers program or full refresh. A null program leaves the texts null and
            // isFav false, so the favourite marker is INVISIBLE and keeps its space.
            if ((dirtyFlags & 0x9L) != 0) {

                if (itemVodList != null) {
                    // read itemVodList.iconUrl
                    itemVodListIconUrl = itemVodList.getIconUrl();
                    // read itemVodList.programName
                    itemVodListProgramName = itemVodList.getProgramName();
                    // read itemVodList.platform_star
                    itemVodListPlatformStar = itemVodList.getPlatform_star();
                    // read itemVodList.isFav
                    itemVodListIsFav = itemVodList.getIsFav();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemVodListIsFav) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read itemVodList.isFav ? View.VISIBLE : View.INVISIBLE
                itemVodListIsFavInt0Int4 = ((itemVodListIsFav) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // Mask 0xd covers progress changes; a null program counts as progress 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemVodList != null) {
                        // read itemVodList.seekbarCurr
                        itemVodListSeekbarCurr = itemVodList.getSeekbarCurr();
                    }

                    // read itemVodList.seekbarCurr>0
                    itemVodListSeekbarCurrInt0 = (itemVodListSeekbarCurr) > (0);
                if((dirtyFlags & 0xdL) != 0) {
                    // Bit 0x800 records progress above 0, so the time string is built only in that
                    // case.
                    if(itemVodListSeekbarCurrInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (itemVodList != null) {
                        // read itemVodList.isLocked
                        itemVodListIsLocked = itemVodList.getIsLocked();
                    }
                    // Bit 0x10 records the unlocked case; isAdult is read only then, because a
                    // locked item shows the lock anyway.
                    if ((dirtyFlags & 0xbL) != 0) {
                        if(itemVodListIsLocked) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {

                // read com.zaltatro.efile.utils.TimeUtils.generateTime(itemVodList.seekbarCurr)
                itemVodListGenerateTimeInt1 = com.zaltatro.efile.utils.TimeUtils.generateTime(itemVodListSeekbarCurr);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (itemVodList != null) {
                    // read itemVodList.isAdult
                    itemVodListIsAdult = itemVodList.getIsAdult();
                }
        }
        // The lock icon shows when the item is locked or adult. Locked gives VISIBLE without
        // reading isAdult; unlocked and not adult gives INVISIBLE.
        if ((dirtyFlags & 0xbL) != 0) {

                // read itemVodList.isLocked ? true : itemVodList.isAdult
                itemVodListIsAdult = ((itemVodListIsLocked) ? (true) : (itemVodListIsAdult));
            if((dirtyFlags & 0xbL) != 0) {
                if(itemVodListIsAdult) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (itemVodList.isLocked ? true : itemVodList.isAdult) ? View.VISIBLE : View.INVISIBLE
                itemVodListIsAdultInt4 = ((itemVodListIsAdult) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Progress of 0 or below gives null, clearing the time view. Progress 90 gives
        // TimeUtils.generateTime(90).
        if ((dirtyFlags & 0xdL) != 0) {

                // read itemVodList.seekbarCurr>0 ? com.zaltatro.efile.utils.TimeUtils.generateTime(itemVodList.seekbarCurr) : null
                itemVodListSeekbarCurrInt0GenerateTime = ((itemVodListSeekbarCurrInt0) ? (itemVodListGenerateTimeInt1) : (null));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.loadImage(this.itemBg, itemVodListIconUrl);
            this.itemBgFav.setVisibility(itemVodListIsFavInt0Int4);
            TextViewBindingAdapter.setText(this.itemName, itemVodListProgramName);
            // showSeriesNum receives the whole program, possibly null, and reruns only under mask
            // 0x9.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.showSeriesNum(this.itemNumMax, itemVodList);
            TextViewBindingAdapter.setText(this.itemRating, itemVodListPlatformStar);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.itemBgLock.setVisibility(itemVodListIsAdultInt4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.itemNumTime, itemVodListSeekbarCurrInt0GenerateTime);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
