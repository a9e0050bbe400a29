/*
 * Implements the epg menu binding by mapping the inflated views into the base-class fields and
 * storing the seven variables. For epgInfo, currEpgProgram and currSelectEpgData, each setter
 * records a dirty bit and requests a rebind. The two EpgData variables are also registered as
 * observables, so a change they report sets the same bits through onFieldChange. executeBindings
 * takes and clears the dirty mask under the lock, then refreshes only the grid adapters whose
 * inputs changed, through DateBindingProgramUtil. The other four variables are stored without
 * marking anything, so setting one of them alone never reaches the views.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

import java.util.List;

public class DialogLiveEpgmenuBindingImpl extends DialogLiveEpgmenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_date, 3);
        sViewsWithIds.put(R.id.ll_menu_series, 4);
        sViewsWithIds.put(R.id.ll_menu_screen, 5);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_full, 6);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_16_9, 7);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_4_3, 8);
        sViewsWithIds.put(R.id.ll_menu_subtitle, 9);
        sViewsWithIds.put(R.id.gv_menu_subtitle, 10);
        sViewsWithIds.put(R.id.ll_menu_audio, 11);
        sViewsWithIds.put(R.id.gv_menu_audioswitch, 12);
        sViewsWithIds.put(R.id.ll_menu_other, 13);
        sViewsWithIds.put(R.id.tv_menu_feedback_title, 14);
        sViewsWithIds.put(R.id.tv_menu_feedback, 15);
        sViewsWithIds.put(R.id.tv_menu_speedtest, 16);
        sViewsWithIds.put(R.id.tv_menu_sleep, 17);
        sViewsWithIds.put(R.id.tv_menu_epglist, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogLiveEpgmenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index from 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogLiveEpgmenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields and matches registration slots 0 and 1
        // used by updateRegistration. The array indices must line up with sViewsWithIds, or the
        // casts put views into the wrong fields.
        super(bindingComponent, root, 2
            , (android.widget.GridView) bindings[12]
            , (android.widget.GridView) bindings[10]
            , (android.widget.GridView) bindings[2]
            , (android.widget.GridView) bindings[1]
            , (android.widget.TextClock) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags these views carried for mapping, so each holds null once it is bound.
        this.gvMenuSynopsisSerials.setTag(null);
        this.gvMenuSynopsisSerialsPart.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the 0x80 bit set. Both masks in executeBindings include that bit, so the
        // first pass fills both grids.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask; 0x80 alone is enough because both masks in
                // executeBindings contain it.
                mDirtyFlags = 0x80L;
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
        // For epgInfo, currEpgProgram and currSelectEpgData, the ids here are the same numbers
        // their setters pass to notifyPropertyChanged. An unknown id returns false and changes
        // nothing.
        if (169 == variableId) {
            setSubtitleList((List) variable);
        }
        else if (51 == variableId) {
            setEpgInfo((EpgInfo) variable);
        }
        else if (21 == variableId) {
            setCurrEpgProgram((EpgData) variable);
        }
        else if (12 == variableId) {
            setCurrAudio((String) variable);
        }
        else if (38 == variableId) {
            setCurrSelectEpgData((EpgData) variable);
        }
        else if (6 == variableId) {
            setAudioList((List) variable);
        }
        else if (40 == variableId) {
            setCurrSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the list: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads this field. setCurrAudio, setAudioList and setCurrSubtitle behave the same way.
     */
    public void setSubtitleList(@Nullable List SubtitleList) {
        this.mSubtitleList = SubtitleList;
    }

    public void setEpgInfo(@Nullable EpgInfo epgInfo) {

        this.mEpgInfo = epgInfo;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new epgInfo rebuilds both the date grid and the time
            // grid.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setCurrEpgProgram(@Nullable EpgData currEpgProgram) {
        // Registration slot 0 moves the change listener from the old value to the new one, so
        // later changes inside the object arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, currEpgProgram);
        this.mCurrEpgProgram = currEpgProgram;
        synchronized(this) {
            // Example: with only 0x1 set, 0x1 & 0x88 = 0 and 0x1 & 0x8b = 0x1, so only the time
            // grid is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setCurrAudio(@Nullable String CurrAudio) {
        this.mCurrAudio = CurrAudio;
    }

    public void setCurrSelectEpgData(@Nullable EpgData currSelectEpgData) {
        // Registration slot 1 does the same for the selected item, and its changes map to bit 0x2.
        updateRegistration(1, currSelectEpgData);
        this.mCurrSelectEpgData = currSelectEpgData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setAudioList(@Nullable List AudioList) {
        this.mAudioList = AudioList;
    }

    public void setCurrSubtitle(@Nullable String CurrSubtitle) {
        this.mCurrSubtitle = CurrSubtitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgProgram((EpgData) object, fieldId);
            case 1 :
                return onChangeCurrSelectEpgData((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgProgram(EpgData CurrEpgProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrSelectEpgData(EpgData CurrSelectEpgData, int fieldId) {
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
        // The mask is copied and zeroed inside the lock. A setter that runs during this pass sets
        // fresh bits and gets its own later pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released, so a pass can see values newer than
        // the bits it took; the next pass then repeats that work.
        EpgInfo epgInfo = mEpgInfo;
        EpgData currEpgProgram = mCurrEpgProgram;
        EpgData currSelectEpgData = mCurrSelectEpgData;

        // 0x88 means epgInfo (0x8) or a full invalidation (0x80). Changes to the current or
        // selected program alone leave the date grid untouched.
        if ((dirtyFlags & 0x88L) != 0) {

            DateBindingProgramUtil.bindEpgMenuDateListAdapter(this.gvMenuSynopsisSerials, epgInfo);
        }
        // 0x8b adds 0x1 and 0x2 to 0x88, so any change to epgInfo, the current program or the
        // selected item rebinds the time grid.
        if ((dirtyFlags & 0x8bL) != 0) {

            DateBindingProgramUtil.bindEpgTimeListAdapter(this.gvMenuSynopsisSerialsPart, epgInfo, currEpgProgram, currSelectEpgData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
