/*
 * Binds one EpgData item to an EPG row: the time range and title texts, a playing icon, and an
 * earlier-icon that depends on the Live looked up for the item. Changes arrive through
 * setEpgTimeItem or through observed fields of the item and of that Live, and each sets a bit in
 * mDirtyFlags. executeBindings takes and clears the bits under lock and recomputes only the views
 * whose masks are dirty. The Live is fetched from SeparateS1Product only while the item is not
 * playing, and it is registered as observable slot 0, so a change to it reruns the pass.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

public class MenuEpgtimeItemBindingImpl extends MenuEpgtimeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With sViewsWithIds null, no view is located by id alone; every slot comes from the
        // layout's binding markers.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MenuEpgtimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the time text, 2 the playing icon, 3 the title and 4 the
        // earlier-icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuEpgtimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields because two observables can be registered: slot 0 for the looked-up
        // Live and slot 1 for the item itself.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.epgtimeIcon.setTag(null);
        this.epgtimeIconEarlier.setTag(null);
        this.epgtimeTime.setTag(null);
        this.epgtimeTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask executeBindings tests (0xf, 0xe and 0xa), so the next
                // pass refreshes every view.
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
        // Only id 56 is handled, the same id later passed to notifyPropertyChanged when the item
        // changes.
        if (56 == variableId) {
            setEpgTimeItem((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpgTimeItem(@Nullable EpgData EpgTimeItem) {
        // Registering the item as observable slot 1 replaces any earlier item, so its property
        // changes reach onFieldChange.
        updateRegistration(1, EpgTimeItem);
        this.mEpgTimeItem = EpgTimeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the Live and 1 for the item;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSeparateS1ProductGetLiveByLiveIdEpgTimeItemLiveId((Live) object, fieldId);
            case 1 :
                return onChangeEpgTimeItem((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparateS1ProductGetLiveByLiveIdEpgTimeItemLiveId(Live object, int fieldId) {
        // Only a whole-object change (field id 0) counts. It sets 0x1, which falls inside mask 0xf
        // but not 0xe or 0xa, so only the earlier-icon is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpgTimeItem(EpgData object, int fieldId) {
        // A whole-object change sets 0x2, which reaches every view. Id 86 sets 0x4, which masks
        // 0xf and 0xe cover but 0xa does not, so the time and title texts are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EpgData epgTimeItem = mEpgTimeItem;
        String epgTimeItemTitle = null;
        String epgTimeItemTimeStartDashEpgTimeItemTimeEnd = null;
        boolean epgTimeItemIsPlaying = false;
        boolean notEpgTimeItemIsPlaying = false;
        int epgtimeIconVisibility = 0;
        boolean separateS1ProductGetLiveByLiveIdEpgTimeItemLiveIdBack = false;
        boolean epgTimeItemStarted = false;
        int epgtimeIconEarlierVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Texts are rebuilt only for 0x2 or 0x8; with a null item both times are null and the
            // concatenation yields the text null-null.
            if ((dirtyFlags & 0xaL) != 0) {
                String epgTimeItemTimeEnd = null;
                String epgTimeItemTimeStart = null;
                if (epgTimeItem != null) {
                    epgTimeItemTitle = epgTimeItem.getTitle();
                    epgTimeItemTimeEnd = epgTimeItem.getTime_end();
                    epgTimeItemTimeStart = epgTimeItem.getTime_start();
                }
                String epgTimeItemTimeStartDash = (epgTimeItemTimeStart) + ("-");
                epgTimeItemTimeStartDashEpgTimeItemTimeEnd = (epgTimeItemTimeStartDash) + (epgTimeItemTimeEnd);
            }
            // isPlaying is read whenever any low bit is set, because both icons depend on it; a
            // null item counts as not playing.
            if (epgTimeItem != null) {
                epgTimeItemIsPlaying = epgTimeItem.getIsPlaying();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= epgTimeItemIsPlaying ? 0x200L : 0x100L;
                epgtimeIconVisibility = epgTimeItemIsPlaying ? View.VISIBLE : View.GONE;
            }
            notEpgTimeItemIsPlaying = !epgTimeItemIsPlaying;
            if ((dirtyFlags & 0xfL) != 0) {
                if (notEpgTimeItemIsPlaying) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // the live of the item is only looked up while the item is not playing
        if ((dirtyFlags & 0x80L) != 0) {
            // A null item passes a null id to the lookup; the Live returned, which may be null, is
            // then observed in slot 0 in place of any earlier one.
            Live separateS1ProductGetLiveByLiveIdEpgTimeItemLiveId = SeparateS1Product.getLiveByLiveId(epgTimeItem != null ? epgTimeItem.getLiveId() : null);
            updateRegistration(0, separateS1ProductGetLiveByLiveIdEpgTimeItemLiveId);
            if (separateS1ProductGetLiveByLiveIdEpgTimeItemLiveId != null) {
                separateS1ProductGetLiveByLiveIdEpgTimeItemLiveIdBack = separateS1ProductGetLiveByLiveIdEpgTimeItemLiveId.getBack();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // While the item is playing, back is forced false, so the earlier-icon stays hidden
            // whatever the Live holds.
            if (!notEpgTimeItemIsPlaying) {
                separateS1ProductGetLiveByLiveIdEpgTimeItemLiveIdBack = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (separateS1ProductGetLiveByLiveIdEpgTimeItemLiveIdBack) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            separateS1ProductGetLiveByLiveIdEpgTimeItemLiveIdBack = false;
        }

        // getStart is compared in seconds against the clock in milliseconds divided by 1000; for
        // example start 1000 at 1,000,500 ms gives 1000 > 1000 false, so the item counts as
        // started.
        if ((dirtyFlags & 0x20L) != 0) {
            // true once the item's start time (in seconds) is not in the future
            epgTimeItemStarted = !((epgTimeItem != null ? epgTimeItem.getStart() : 0) > System.currentTimeMillis() / 1000L);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Together, the earlier-icon shows only when the item is not playing, its Live has
            // back set, and its start is not in the future; otherwise it is GONE.
            if (!separateS1ProductGetLiveByLiveIdEpgTimeItemLiveIdBack) {
                epgTimeItemStarted = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= epgTimeItemStarted ? 0x800L : 0x400L;
            }
            epgtimeIconEarlierVisibility = epgTimeItemStarted ? View.VISIBLE : View.GONE;
        }

        // Each view is touched only when a bit in its own mask is dirty, so a Live-only change
        // (0x1) skips the playing icon, and the texts also skip 0x4.
        if ((dirtyFlags & 0xeL) != 0) {
            this.epgtimeIcon.setVisibility(epgtimeIconVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.epgtimeIconEarlier.setVisibility(epgtimeIconEarlierVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.epgtimeTime, epgTimeItemTimeStartDashEpgTimeItemTimeEnd);
            TextViewBindingAdapter.setText(this.epgtimeTitle, epgTimeItemTitle);
        }
    }
    // dirty flag: 0x1 live changed, 0x2 epgTimeItem changed, 0x4 isPlaying changed, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
