/*
 * Keeps a programme-guide row in step with an observable EpgProgram. setEpgTimeList registers the
 * program in observable slot 0, so both the setter and the program's own change notifications set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock. It then reads only the program fields the set bits require, records each boolean branch in
 * extra bits 0x10 to 0x200, and writes the texts, the playing icon's visibility and the drawable
 * of epgtimeIconEarlier.
 */
package com.zaltatro.efile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LivingMainEpgtimeItemBindingImpl extends LivingMainEpgtimeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LivingMainEpgtimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 5 views; no included layouts or id-only views exist, so both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LivingMainEpgtimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the program. Slot indexes follow mapBindings: root
        // at 0, time at 1, playing icon at 2, title at 3, timer icon at 4.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.epgtimeIcon.setTag(null);
        this.epgtimeIconEarlier.setTag(null);
        this.epgtimeParent.setTag(null);
        this.epgtimeTime.setTag(null);
        this.epgtimeTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh; it passes both the 0xf and the 0x9 tests, so every
                // view is rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 57 belongs to this layout; any other id returns false.
        if (57 == variableId) {
            setEpgTimeList((EpgProgram) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpgTimeList(@Nullable EpgProgram EpgTimeList) {
        // Registering before storing moves the change listener from any earlier program to this
        // one, so a replaced program no longer triggers rebinds here.
        updateRegistration(0, EpgTimeList);
        this.mEpgTimeList = EpgTimeList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEpgTimeList((EpgProgram) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpgTimeList(EpgProgram EpgTimeList, int fieldId) {
        // Field id 0 means the whole program changed and maps to the same 0x1 bit as the setter;
        // ids 110 and 121 map to bits 0x2 and 0x4. Any other field id returns false and sets no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 121) {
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
            // Snapshot and reset under the lock, so a change that arrives during binding sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String epgTimeListTitle = null;
        String epgTimeListEpgTime = null;
        boolean epgTimeListIsPlaying = false;
        int epgTimeListIsPlayingViewVISIBLEViewGONE = 0;
        boolean isShowPlayback = false;
        EpgProgram epgTimeList = mEpgTimeList;
        boolean epgTimeListIsSubscribe = false;
        Drawable epgtimeIconEarlierDrawable = null;

        // Any of the four input bits forces isShowPlayback to be read again, because it decides
        // the timer drawable.
        if ((dirtyFlags & 0xfL) != 0) {

                if (epgTimeList != null) {
                    // read epgTimeList.isShowPlayback
                    isShowPlayback = epgTimeList.getIsShowPlayback();
                }
                // The branch bit picks the icon path: 0x200 means the playback icon, and 0x100
                // means the subscribe state is needed below.
                if(isShowPlayback) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

            // Only the setter or a full refresh re-reads title, time and isPlaying. A notification
            // that sets just 0x2 (0x1 clear) skips these texts and leaves them as they are, but
            // still re-checks the icon.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (epgTimeList != null) {
                        // read epgTimeList.title
                        epgTimeListTitle = epgTimeList.getTitle();
                        // read epgTimeList.isPlaying
                        epgTimeListIsPlaying = epgTimeList.getIsPlaying();
                        // read epgTimeList.epgTime
                        epgTimeListEpgTime = epgTimeList.getEpgTime();
                    }
                if(epgTimeListIsPlaying) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read epgTimeList.isPlaying ? android.view.View.VISIBLE : android.view.View.GONE
                epgTimeListIsPlayingViewVISIBLEViewGONE = ((epgTimeListIsPlaying) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Runs only when isShowPlayback is false. For example, a full refresh with isShowPlayback
        // false and isSubscribe true yields ic_timer_checked.
        if ((dirtyFlags & 0x100L) != 0) {

                if (epgTimeList != null) {
                    // read epgTimeList.isSubscribe
                    epgTimeListIsSubscribe = epgTimeList.getIsSubscribe();
                }
                if(epgTimeListIsSubscribe) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

            // read epgTimeList.isSubscribe ? @drawable/ic_timer_checked : @drawable/ic_timer_normal
            epgtimeIconEarlierDrawable = epgTimeListIsSubscribe ? AppCompatResources.getDrawable(epgtimeIconEarlier.getContext(), R.drawable.ic_timer_checked) :
            AppCompatResources.getDrawable(epgtimeIconEarlier.getContext(), R.drawable.ic_timer_normal);
        }
        // When isShowPlayback is true, the subscribe block was skipped and the drawable is still
        // null here, so it becomes ollist_playback.
        if ((dirtyFlags & 0xfL) != 0) {
            // the playback icon takes precedence over the timer icon
            if (isShowPlayback) {
                epgtimeIconEarlierDrawable = AppCompatResources.getDrawable(epgtimeIconEarlier.getContext(), R.drawable.ollist_playback);
            }
        }
        else {
            epgtimeIconEarlierDrawable = null;
        }
        // Texts and visibility are written only under the 0x9 mask, matching the block that
        // computed them.
        if ((dirtyFlags & 0x9L) != 0) {

            this.epgtimeIcon.setVisibility(epgTimeListIsPlayingViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.epgtimeTime, epgTimeListEpgTime);
            TextViewBindingAdapter.setText(this.epgtimeTitle, epgTimeListTitle);
        }
        // The timer icon is rewritten on any input bit, so a change flagged by 0x2 or 0x4 alone
        // still updates it.
        if ((dirtyFlags & 0xfL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.epgtimeIconEarlier, epgtimeIconEarlierDrawable);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epgTimeList
        flag 1 (0x2L): epgTimeList field 110
        flag 2 (0x4L): epgTimeList field 121
        flag 3 (0x8L): null
        flags 4-9 (0x10L-0x200L): isPlaying, isSubscribe and isShowPlayback branches
    flag mapping end*/
}
