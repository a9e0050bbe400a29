/*
 * Implements the info bar binding by keeping a set of dirty bits that records which inputs
 * changed, and it writes only the affected views when executeBindings runs. Each setter registers
 * the new object for change observation, stores it, sets its dirty bit and requests a rebind;
 * observed changes arrive through onFieldChange and set the same bits. executeBindings takes and
 * clears the bits under the object lock. It then uses the channel to fill the icon and program
 * title, and the guide entry to build the tvCurrepg line. Bit 0x4 stands for a full refresh and is
 * part of both masks, so invalidateAll updates every bound view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class LivePlaybackInforbarBindingImpl extends LivePlaybackInforbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array, slots 4 to 15. Slots 0 to 3 hold the root and the three views with expressions,
        // and mapBindings finds those by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_number, 4);
        sViewsWithIds.put(R.id.info_bar_fav_status, 5);
        sViewsWithIds.put(R.id.info_bar_lock_status, 6);
        sViewsWithIds.put(R.id.inforbar_date, 7);
        sViewsWithIds.put(R.id.curtime_tv, 8);
        sViewsWithIds.put(R.id.mSeekbar, 9);
        sViewsWithIds.put(R.id.totolTime_tv, 10);
        sViewsWithIds.put(R.id.re_media_control, 11);
        sViewsWithIds.put(R.id.infor_playing, 12);
        sViewsWithIds.put(R.id.fun_sel_layout, 13);
        sViewsWithIds.put(R.id.inforbar_ok_iv, 14);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 15);
    }

    public LivePlaybackInforbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LivePlaybackInforbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields; it matches slots 0 and 1, which the two setters
        // pass to updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // The views in slots 0 to 3 carried tags that were needed only to find them. The tags are
        // cleared once mapBindings is done, and setRootTag then links the root view back to this
        // binding.
        this.inforbarIcon.setTag(null);
        this.inforbarProgram.setTag(null);
        this.reMediaControlParent.setTag(null);
        this.tvCurrepg.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every bound view, even though no variable has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is not a per-variable bit, but it is part of both masks in executeBindings
                // (0x5 and 0x6), so one pass rewrites the icon, title and guide line. Plain
                // assignment drops any earlier bits, which 0x4 already covers.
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
        // These ids match the ones the two setters pass to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type fails its cast with
        // ClassCastException.
        if (143 == variableId) {
            setMyPlayingProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (32 == variableId) {
            setCurrPlayingEpgProgram((com.zaltatro.efile.data.epg.EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyPlayingProgram(@Nullable com.zaltatro.efile.data.live.Live MyPlayingProgram) {
        // Moves observation slot 0 to the new object, so that object's later change notices reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MyPlayingProgram);
        this.mMyPlayingProgram = MyPlayingProgram;
        synchronized(this) {
            // Or-ing keeps bits already set by the other setter; the lock stops this write from
            // racing with executeBindings while it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setCurrPlayingEpgProgram(@Nullable com.zaltatro.efile.data.epg.EpgData CurrPlayingEpgProgram) {
        // Follows the same steps as setMyPlayingProgram, but uses observation slot 1 and dirty bit
        // 0x2.
        updateRegistration(1, CurrPlayingEpgProgram);
        this.mCurrPlayingEpgProgram = CurrPlayingEpgProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the channel and 1 for the
        // guide entry; a true result tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMyPlayingProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
            case 1 :
                return onChangeCurrPlayingEpgProgram((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyPlayingProgram(com.zaltatro.efile.data.live.Live MyPlayingProgram, int fieldId) {
        // Only fieldId 0 sets the bit; a notice with any other field id returns false and leaves
        // the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrPlayingEpgProgram(com.zaltatro.efile.data.epg.EpgData CurrPlayingEpgProgram, int fieldId) {
        if (fieldId == 0) {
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
            // Copying the flags and then zeroing them under the lock means a setter that runs
            // during this pass sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live myPlayingProgram = mMyPlayingProgram;
        java.lang.String tvTitle = null;
        com.zaltatro.efile.data.epg.EpgData currPlayingEpgProgram = mCurrPlayingEpgProgram;
        java.lang.String tvOldProgram = null;
        java.lang.String tvEpg = null;
        java.lang.String tvProgramTime = null;

        // For example, after only setMyPlayingProgram the flags are 0x1: 0x1 & 0x5 is nonzero, so
        // the title is read, while 0x1 & 0x6 is 0, so the guide line is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                if (myPlayingProgram != null) {
                    // read myPlayingProgram.title
                    tvTitle = myPlayingProgram.getTitle();
                }
        }
        // For example, start 20:00, end 21:00 and title News give the duration string, then
        // 20:00-21:00, a space, the program string and then News. tvOldProgram holds the end time,
        // and tvEpg first holds the title and is then replaced by the whole line.
        if ((dirtyFlags & 0x6L) != 0) {



                if (currPlayingEpgProgram != null) {
                    // read currPlayingEpgProgram.time_end
                    tvOldProgram = currPlayingEpgProgram.getTime_end();
                    // read currPlayingEpgProgram.title
                    tvEpg = currPlayingEpgProgram.getTitle();
                    // read currPlayingEpgProgram.time_start
                    tvProgramTime = currPlayingEpgProgram.getTime_start();
                }


                // read @{tvCurrepg.getResources().getString(R.string.duration)+tvProgramTime+"-"+tvOldProgram+(' ')+tvCurrepg.getResources().getString(R.string.program)+tvEpg}
                tvEpg = tvCurrepg.getResources().getString(R.string.duration)+tvProgramTime+"-"+tvOldProgram+(' ')+tvCurrepg.getResources().getString(R.string.program)+tvEpg;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This call runs with the current channel even when that channel is null, so the icon
            // and title are rewritten on every pass that carries bit 0x1 or 0x4.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveImage(this.inforbarIcon, myPlayingProgram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inforbarProgram, tvTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrepg, tvEpg);
        }
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces it with
     * 0x4 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myPlayingProgram
        flag 1 (0x2L): currPlayingEpgProgram
        flag 2 (0x4L): null
    flag mapping end*/
}
