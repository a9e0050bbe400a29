/*
 * Implements the info bar binding. It tracks four program-driven dirty bits plus an invalidate
 * bit, so that single program field notifications refresh only the views that depend on them.
 * setCurrVodProgram sets 0x1, onChangeCurrVodProgram sets 0x1, 0x2, 0x4 or 0x8 by field id, and
 * invalidateAll sets 0x10. executeBindings snapshots and clears the bits, reads only the program
 * getters whose mask matches, and then writes the matching views. Each mask includes 0x1 and 0x10,
 * so a new program or a full invalidation refreshes everything.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VodDetailPlayerInforbarBindingImpl extends VodDetailPlayerInforbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views without binding expressions to slots 6 to 13. Slots 0 to 5 hold
        // the bound views that mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_number, 6);
        sViewsWithIds.put(R.id.info_bar_lock_status, 7);
        sViewsWithIds.put(R.id.inforbar_date, 8);
        sViewsWithIds.put(R.id.totolTime_tv, 9);
        sViewsWithIds.put(R.id.re_media_control, 10);
        sViewsWithIds.put(R.id.fun_sel_layout, 11);
        sViewsWithIds.put(R.id.inforbar_ok_iv, 12);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 13);
    }

    public VodDetailPlayerInforbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array: 6 tagged slots plus 8 id-only slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VodDetailPlayerInforbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slot 0 is reserved for the program. Bindings slot 0 is the root LinearLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find the six bound views.
        this.currentTv.setTag(null);
        this.infoBarFavStatus.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.reMediaControlParent.setTag(null);
        // Stores this binding on the root so the data binding lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask that executeBindings tests, so the first pass fills all
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the bits to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the only variable id accepted. Any other id returns false.
        if (44 == variableId) {
            setCurrVodProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrVodProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program CurrVodProgram) {
        // Moves the observer from any previous program to this one in slot 0.
        updateRegistration(0, CurrVodProgram);
        this.mCurrVodProgram = CurrVodProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The view update is deferred. requestRebind schedules executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the program, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrVodProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrVodProgram(com.zaltatro.efile.data.productJsonData.Program CurrVodProgram, int fieldId) {
        // Id 0 means the whole program changed. The three other ids each set their own bit, and
        // any remaining id returns false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currVodProgramIsFavInforbarProgramAndroidVisibilityVISIBLEInforbarProgramAndroidVisibilityGONE = 0;
        java.lang.String currVodProgramIconUrl = null;
        java.lang.String currVodProgramMinuteCurr = null;
        com.zaltatro.efile.data.productJsonData.Program currVodProgram = mCurrVodProgram;
        int currVodProgramSeekbarMax = 0;
        java.lang.String currVodProgramProgramName = null;
        int currVodProgramSeekbarCurr = 0;
        boolean currVodProgramIsFav = false;

        // 0x1f is the union of all five bits. Example: a notification for field 164 sets 0x8. Then
        // 0x8 & 0x19 = 8, while 0x8 & 0x11, 0x8 & 0x13 and 0x8 & 0x15 are all 0, so only the
        // progress is reread and rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Icon, favourite state and name have no single field bit, so they refresh only on
                // a new program or invalidateAll.
                if ((dirtyFlags & 0x11L) != 0) {
                        // With no program, isFav stays false, so the favourite marker is GONE and
                        // the icon URL and name are null.
                        if (currVodProgram != null) {
                            // read currVodProgram.iconUrl
                            currVodProgramIconUrl = currVodProgram.getIconUrl();
                            // read currVodProgram.isFav
                            currVodProgramIsFav = currVodProgram.getIsFav();
                            // read currVodProgram.programName
                            currVodProgramProgramName = currVodProgram.getProgramName();
                        }
                    if((dirtyFlags & 0x11L) != 0) {
                        if(currVodProgramIsFav) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read currVodProgram.isFav ? View.VISIBLE : View.GONE
                        currVodProgramIsFavInforbarProgramAndroidVisibilityVISIBLEInforbarProgramAndroidVisibilityGONE = ((currVodProgramIsFav) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // minuteCurr is read only when bit 0x2, 0x1 or 0x10 is set.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (currVodProgram != null) {
                            // read currVodProgram.minuteCurr
                            currVodProgramMinuteCurr = currVodProgram.getMinuteCurr();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (currVodProgram != null) {
                            // read currVodProgram.seekbarCurr
                            currVodProgramSeekbarCurr = currVodProgram.getSeekbarCurr();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (currVodProgram != null) {
                            // read currVodProgram.seekbarMax
                            currVodProgramSeekbarMax = currVodProgram.getSeekbarMax();
                        }
                }
        }
        // Views are written after all reads, and each write is guarded by the same mask as its
        // read, so untouched views keep their values.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.currentTv, currVodProgramMinuteCurr);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.infoBarFavStatus.setVisibility(currVodProgramIsFavInforbarProgramAndroidVisibilityVISIBLEInforbarProgramAndroidVisibilityGONE);
            // Passes the icon URL, possibly null, to MyDateBindingMethodUtil.loadImage.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.loadImage(this.inforbarIcon, currVodProgramIconUrl);
            TextViewBindingAdapter.setText(this.inforbarProgram, currVodProgramProgramName);
        }
        // The maximum is written before the progress. SeekBar clamps progress to the current max,
        // so this order keeps a new progress above the old max from being cut short.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mSeekbar.setMax(currVodProgramSeekbarMax);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            SeekBarBindingAdapter.setProgress(this.mSeekbar, currVodProgramSeekbarCurr);
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
