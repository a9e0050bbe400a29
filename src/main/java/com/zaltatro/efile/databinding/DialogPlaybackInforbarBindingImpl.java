/*
 * Binds a playback info bar layout to two EpgData objects, the current one and the next one, and
 * forwards binding work to an included P2pInfoBinding. It fills start and stop times, a seek bar,
 * and the channel icon, number and title, plus the current and next programme lines. Setters and
 * observable callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes those bits and recomputes and writes just the views whose mask
 * matches. The channel is not a variable: it is looked up from the current EpgData's live id on
 * each relevant pass, and the Live found is observed as well.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.TimeUtils;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogPlaybackInforbarBindingImpl extends DialogPlaybackInforbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 contains the p2p_info layout, whose binding lands in slot 9; the
        // 19-slot array also holds bound views at 1 to 8 and, via sViewsWithIds, views at 10 to 18
        // that are located by id but receive no bound values.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"p2p_info"}, new int[] {9}, new int[] {R.layout.p2p_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_date, 10);
        sViewsWithIds.put(R.id.inforbar_back_iv, 11);
        sViewsWithIds.put(R.id.inforbar_back_tv, 12);
        sViewsWithIds.put(R.id.inforbar_ok_iv, 13);
        sViewsWithIds.put(R.id.inforbar_ok_tv, 14);
        sViewsWithIds.put(R.id.inforbar_left_iv, 15);
        sViewsWithIds.put(R.id.inforbar_left_tv, 16);
        sViewsWithIds.put(R.id.inforbar_right_iv, 17);
        sViewsWithIds.put(R.id.inforbar_right_tv, 18);
    }
    /**
     * Pending work bits: 0x1 next data replaced or changed, 0x2 looked-up Live changed, 0x4
     * included p2p binding changed, 0x8 current data replaced or wholly changed, 0x20 and 0x40
     * current data fields 131 and 31, 0x80 full invalidation; 0x100 to 0x800 exist only inside
     * executeBindings as derived choices. Starts with every bit set.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public DialogPlaybackInforbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into the 19-slot array using the two tables; the
        // private constructor then casts each slot to the view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogPlaybackInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextClock) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.SeekBar) bindings[8]
            , (P2pInfoBinding) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[4]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.currentTv.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarNumber.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks p2pInfo as contained in this binding; its own bindings are run at the end of each
        // executeBindings pass.
        setContainedBinding(this.p2pInfo);
        this.totolTimeTv.setTag(null);
        this.tvCurrepg.setTag(null);
        this.tvNextepg.setTag(null);
        setRootTag(root);
        // Sets bit 0x80 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 alone matches every mask in executeBindings, so all views are rewritten; the
        // included binding is invalidated too so both refresh together.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        p2pInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (p2pInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 146 routes to the next data, 51 to the epg info and 138 to the current data;
        // any other id returns false, telling the caller the variable is not part of this layout.
        boolean variableSet = true;
        if (146 == variableId) {
            setNextEpgData((EpgData) variable);
        }
        else if (51 == variableId) {
            setEpgInfo((EpgInfo) variable);
        }
        else if (138 == variableId) {
            setMyEpgData((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextEpgData(EpgData NextEpgData) {
        // Registering at slot 0 moves observation from the previous object to the new one, so its
        // notifications arrive in onFieldChange case 0.
        updateRegistration(0, NextEpgData);
        this.mNextEpgData = NextEpgData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setEpgInfo(EpgInfo epginfo) {
        this.mEpgInfo = epginfo;
    }
    @Override
    public void setMyEpgData(EpgData MyEpgData) {
        // Slot 3 observes the current data; bit 0x8 recomputes times, titles, the channel lookup
        // and both seek bar values.
        updateRegistration(3, MyEpgData);
        this.mMyEpgData = MyEpgData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        p2pInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return true if the field data was changed, false otherwise
     */
    private boolean onChangeNextEpgData(EpgData NextEpgData, int fieldId) {
        // Field id 0 is a whole-object change; returning true makes the framework schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for the Live found through SeparateS1Product; bit 0x2 re-runs the lookup and rewrites
     * the icon, number and title.
     */
    private boolean onChangeSeparateS1ProductGetLiveByLiveIdMyEpgDataLiveId(Live getLiveByLiveIdMyEpgDataLiveId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeP2pInfo(P2pInfoBinding p2pInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field-specific changes set narrower bits: 131 sets 0x20, which updates only the seek bar
     * max, and 31 sets 0x40, which updates only its progress; any other field id returns false.
     */
    private boolean onChangeMyEpgData(EpgData MyEpgData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 next data, 1 Live, 2 p2p binding,
        // 3 current data.
        switch (localFieldId) {
            case 0 :
                return onChangeNextEpgData((EpgData) object, fieldId);
            case 1 :
                return onChangeSeparateS1ProductGetLiveByLiveIdMyEpgDataLiveId((Live) object, fieldId);
            case 2 :
                return onChangeP2pInfo((P2pInfoBinding) object, fieldId);
            case 3 :
                return onChangeMyEpgData((EpgData) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are written sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpgData nextEpgData = this.mNextEpgData;
        EpgData myEpgData = this.mMyEpgData;
        boolean nextEpgDataIsNull = false;
        boolean myEpgDataIsNull = false;
        int maxPlaybackProgress = 0;
        int currPlaybackProgress = 0;
        String startTimeText = null;
        String stopTimeText = null;
        Live live = null;
        String liveTitle = null;
        String liveNumberText = null;
        String nextEpgText = null;
        String currentEpgText = null;

        // 0x81 means the next data changed or everything is dirty; the null test picks one of two
        // derived bits that decide which text goes into tvNextepg.
        if ((dirtyFlags & 0x81L) != 0) {
            nextEpgDataIsNull = nextEpgData == null;
            // 0x200: show the empty text, 0x100: show the next title
            if (nextEpgDataIsNull) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        // 0xea is the union of the masks below (0x80, 0x40, 0x20, 0x8, 0x2), so the current data
        // is read only when a dependent view needs it. Example: a field 31 change alone gives
        // 0x40, which enters here but matches only 0xc8, so only the progress is recomputed.
        if ((dirtyFlags & 0xeaL) != 0) {
            if ((dirtyFlags & 0xa8L) != 0) {
                // With null data the max falls to 0; the value is narrowed to int.
                maxPlaybackProgress = (int) (myEpgData != null ? myEpgData.getMaxPlaybackProgress() : 0L);
            }
            if ((dirtyFlags & 0x88L) != 0) {
                int stop = 0;
                int start = 0;
                if (myEpgData != null) {
                    stop = myEpgData.getStop();
                    start = myEpgData.getStart();
                }
                myEpgDataIsNull = myEpgData == null;
                // 0x800: show the no-data text, 0x400: show the current title
                if (myEpgDataIsNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                // Null data leaves start and stop at 0, so both texts come from getHMSTime(0); the
                // start text gets a trailing "-" to read as the opening of a range beside the stop
                // time.
                stopTimeText = TimeUtils.getHMSTime(stop);
                startTimeText = TimeUtils.getHMSTime(start) + "-";
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                currPlaybackProgress = (int) (myEpgData != null ? myEpgData.getCurrPlaybackProgress() : 0L);
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                // Null data passes a null live id to the lookup; registering the result in slot 1
                // moves observation to the Live now found, or drops it when none is found.
                live = SeparateS1Product.getLiveByLiveId(myEpgData != null ? myEpgData.getLiveId() : null);
                updateRegistration(1, live);
                int indexNative = 0;
                if (live != null) {
                    liveTitle = live.getTitle();
                    indexNative = live.getIndexNative();
                }
                // Example: indexNative 12 gives "12."; with no Live found it stays 0, the text is
                // "0." and the title stays null.
                liveNumberText = String.valueOf(indexNative) + ".";
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            String nextEpgTitle = nextEpgData != null ? nextEpgData.getTitle() : null;
            // Built only when next data is non-null (bit 0x100), joining the localized prefix and
            // the title.
            nextEpgText = tvNextepg.getResources().getString(R.string.next) + nextEpgTitle;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            String myEpgTitle = myEpgData != null ? myEpgData.getTitle() : null;
            currentEpgText = tvCurrepg.getResources().getString(R.string.current) + myEpgTitle;
        }
        // When next data is null the empty string resource replaces the title; when 0x81 is clear
        // the text is reset to null but not applied, because the setText below uses the same mask.
        if ((dirtyFlags & 0x81L) != 0) {
            if (nextEpgDataIsNull) {
                nextEpgText = tvNextepg.getResources().getString(R.string.nullstring);
            }
        }
        else {
            nextEpgText = null;
        }
        // The current line follows the same pattern, showing the no-data string when the current
        // data is null.
        if ((dirtyFlags & 0x88L) != 0) {
            if (myEpgDataIsNull) {
                currentEpgText = tvCurrepg.getResources().getString(R.string.epg_no_data);
            }
        }
        else {
            currentEpgText = null;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.currentTv, startTimeText);
            TextViewBindingAdapter.setText(this.totolTimeTv, stopTimeText);
            TextViewBindingAdapter.setText(this.tvCurrepg, currentEpgText);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // The icon binding receives the Live as found, including null.
            DateBindingProgramUtil.bindHomeLiveImage(this.inforbarIcon, live);
            TextViewBindingAdapter.setText(this.inforbarNumber, liveNumberText);
            TextViewBindingAdapter.setText(this.inforbarProgram, liveTitle);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // The max is written before the progress so the seek bar does not cap the new progress
            // at the old max; a lone 0x40 leaves the max as it is.
            this.mSeekbar.setMax(maxPlaybackProgress);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            SeekBarBindingAdapter.setProgress(this.mSeekbar, currPlaybackProgress);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.tvNextepg, nextEpgText);
        }
        // Runs the included p2p binding's pending work after this layout's views, on every pass
        // whichever bits were set.
        ViewDataBinding.executeBindingsOn(p2pInfo);
    }
}
