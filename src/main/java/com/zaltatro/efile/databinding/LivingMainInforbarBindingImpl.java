/*
 * Binds the views of an info-bar layout to six variables (a click handler, the seek bar's current
 * and maximum values, a date string, a seek-bar text and a Program) and to the two EpgProgram
 * objects that the Program exposes. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. onFieldChange does the same when an observed Program or EpgProgram reports a
 * change. executeBindings later takes and clears those bits under the lock, computes only the
 * values whose bits are set, and then writes them to the views. Small listener classes forward
 * clicks and focus changes to the handler and are reused across passes.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.TimeUtils;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds the bound values in superclass fields, and uses one long of dirty bits to decide which
 * views to refresh on the next pass.
 */
public class LivingMainInforbarBindingImpl extends LivingMainInforbarBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but have no bound expression, mapped to their slots in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 18 to 21 sit after slots 0 to 17, which hold the expression-bound views. That
        // gives the 22 slots that the public constructor asks mapBindings to fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totolTime_tv, 18);
        sViewsWithIds.put(R.id.re_media_control, 19);
        sViewsWithIds.put(R.id.start_pause, 20);
        sViewsWithIds.put(R.id.fun_sel_layout, 21);
    }
    // variables
    private LivingMainInforbarBindingImpl.OnClickListenerImpl mInforBarClickOnClickRatioAndroidViewViewOnClickListener;
    /**
     * Like the field above, each listener field is created on first use in executeBindings and
     * then kept. Later handlers only replace its target through setValue.
     */
    private LivingMainInforbarBindingImpl.OnClickListenerImpl1 mInforBarClickOnClickFeedbackAndroidViewViewOnClickListener;
    private LivingMainInforbarBindingImpl.OnClickListenerImpl2 mInforBarClickOnClickBackAndroidViewViewOnClickListener;
    private LivingMainInforbarBindingImpl.OnClickListenerImpl3 mInforBarClickOnClickSubtitleAndroidViewViewOnClickListener;
    private LivingMainInforbarBindingImpl.OnClickListenerImpl4 mInforBarClickOnClickLockAndroidViewViewOnClickListener;
    private LivingMainInforbarBindingImpl.OnClickListenerImpl5 mInforBarClickOnClickFavAndroidViewViewOnClickListener;
    private LivingMainInforbarBindingImpl.OnFocusChangeListenerImpl mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener;
    private LivingMainInforbarBindingImpl.OnClickListenerImpl6 mInforBarClickOnClickAudioSwitchAndroidViewViewOnClickListener;
    /**
     * Bit map: 0x1 Program, 0x2 next EpgProgram, 0x4 current EpgProgram, 0x8 click handler, 0x10
     * current value, 0x20 max value, 0x40 date, 0x80 seek text, 0x100 Program change with field id
     * 83, 0x200 everything. The 0x400 to 0x8000 bits are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LivingMainInforbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 22-element array. The private constructor
        // then casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LivingMainInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up matches the three local field ids, 0, 1 and 2, that updateRegistration
        // and onFieldChange use for the Program and its two EpgProgram children.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[7]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[8]
            );
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.currentTv.setTag(null);
        this.infoBarAudioswitch.setTag(null);
        this.infoBarBack.setTag(null);
        this.infoBarFav.setTag(null);
        this.infoBarFavStatus.setTag(null);
        this.infoBarFeedback.setTag(null);
        this.infoBarLock.setTag(null);
        this.infoBarLockStatus.setTag(null);
        this.infoBarRatio.setTag(null);
        this.infoBarSubtitle.setTag(null);
        this.inforbarDate.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarNumber.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.reMediaControlParent.setTag(null);
        this.tvCurrepg.setTag(null);
        this.tvNextepg.setTag(null);
        // Ties this binding to the root view, so it can be looked up again from that view.
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view, including
        // null listeners and empty texts when no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough, because every mask tested in
                // executeBindings includes 0x200, so any earlier bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use, so a bit set on another thread
        // is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id to the typed setter. An unknown id leaves every
     * field untouched and returns false. A value of the wrong type fails with ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setInforBarClick((com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick) variable);
        }
        else if (161 == variableId) {
            setSeekBarCurrValue((java.lang.Integer) variable);
        }
        else if (162 == variableId) {
            setSeekBarMaxValue((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setCurrDate((java.lang.String) variable);
        }
        else if (163 == variableId) {
            setSeekBarText((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setCurrProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the handler bit is set, so the next pass rebuilds the seven click listeners and the
     * shared focus listener but leaves the texts alone.
     */
    @Override
    public void setInforBarClick(@Nullable com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick InforBarClick) {
        this.mInforBarClick = InforBarClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the variable with id 72 changed. Then requestRebind
        // schedules executeBindings to apply the new bit.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setSeekBarCurrValue(@Nullable java.lang.Integer SeekBarCurrValue) {
        // A null value is stored as is and later shows as progress 0, since executeBindings uses 0
        // when the Integer is null.
        this.mSeekBarCurrValue = SeekBarCurrValue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setSeekBarMaxValue(@Nullable java.lang.Integer SeekBarMaxValue) {
        // Like the current value, null becomes 0 in executeBindings, so setMax receives 0.
        this.mSeekBarMaxValue = SeekBarMaxValue;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setCurrDate(@Nullable java.lang.String CurrDate) {
        // Only the date view depends on this bit (mask 0x240), so changing the date refreshes
        // nothing else.
        this.mCurrDate = CurrDate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSeekBarText(@Nullable java.lang.String SeekBarText) {
        // Bit 0x80 falls inside mask 0x285, so a new text re-evaluates whether currentTv shows
        // this text or the EPG time.
        this.mSeekBarText = SeekBarText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setCurrProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program CurrProgram) {
        // Moves local field 0 onto the new Program before storing it. From then on, change notices
        // from that object arrive at onFieldChange case 0.
        updateRegistration(0, CurrProgram);
        this.mCurrProgram = CurrProgram;
        synchronized(this) {
            // Bit 0x1 is part of every Program-related mask (0x285, 0x307, 0x301, 0x201, 0x203 and
            // 0x205), so a new Program refreshes all its views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
            case 1 :
                return onChangeCurrProgramNextEpgProgram((com.zaltatro.efile.data.epgXmlData.EpgProgram) object, fieldId);
            case 2 :
                return onChangeCurrProgramEpgProgram((com.zaltatro.efile.data.epgXmlData.EpgProgram) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 counts as a change to the whole Program and sets 0x1. Field id 83 sets only
     * 0x100. Of the masks in executeBindings, only 0x307 and 0x301 contain 0x100, so such a change
     * re-reads isLocked and updates the lock-status view alone.
     */
    private boolean onChangeCurrProgram(com.zaltatro.efile.data.productJsonData.Program CurrProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other field id is ignored, so no rebind happens for it.
        return false;
    }
    /**
     * Any whole-object change of the next EpgProgram sets 0x2, which reaches only the next-title
     * view through mask 0x203.
     */
    private boolean onChangeCurrProgramNextEpgProgram(com.zaltatro.efile.data.epgXmlData.EpgProgram CurrProgramNextEpgProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the current EpgProgram sets 0x4. That bit is in 0x205 (current title) and 0x285
     * (currentTv text), since the EPG time may be shown there.
     */
    private boolean onChangeCurrProgramEpgProgram(com.zaltatro.efile.data.epgXmlData.EpgProgram CurrProgramEpgProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each pass works on a snapshot of the flags and of every variable field, so values set
        // mid-pass do not mix into it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means any setter call during this pass sets fresh bits and
            // triggers a later pass, instead of being lost.
            mDirtyFlags = 0;
        }
        // Every derived value starts as null, 0 or false. These defaults are what the views
        // receive when the Program, an EpgProgram or the handler is null.
        java.lang.String currProgramNextEpgProgramTitle = null;
        com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick inforBarClick = mInforBarClick;
        int seekBarCurrValueGetZero = 0;
        java.lang.Integer seekBarCurrValue = mSeekBarCurrValue;
        int seekBarMaxValueGetZero = 0;
        java.lang.Integer seekBarMaxValue = mSeekBarMaxValue;
        java.lang.String currDate = mCurrDate;
        java.lang.String epgProgramTitle = null;
        LivingMainInforbarBindingImpl.OnClickListenerImpl mInforBarClickOnClickRatioAndroidViewViewOnClickListener = null;
        LivingMainInforbarBindingImpl.OnClickListenerImpl1 mInforBarClickOnClickFeedbackAndroidViewViewOnClickListener = null;
        com.zaltatro.efile.data.epgXmlData.EpgProgram currProgramEpgProgram = null;
        com.zaltatro.efile.data.epgXmlData.EpgProgram currProgramNextEpgProgram = null;
        java.lang.String seekBarText = mSeekBarText;
        boolean seekBarTextIsEmpty = false;
        java.lang.String currProgramEpgTime = null;
        java.lang.String currentTvText = null;
        com.zaltatro.efile.data.productJsonData.Program currProgram = mCurrProgram;
        java.lang.String currProgramIconUrl = null;
        // Despite its name, this holds the raw isLocked value of the Program. The Tag variable
        // further down turns it into a visibility constant.
        boolean currProgramIsLockedTrueInforBarLockStatusGetAndroidStringStatusLockedLess = false;
        java.lang.String currProgramProgramName = null;
        int currProgramIndexNative = 0;
        LivingMainInforbarBindingImpl.OnClickListenerImpl2 mInforBarClickOnClickBackAndroidViewViewOnClickListener = null;
        LivingMainInforbarBindingImpl.OnClickListenerImpl3 mInforBarClickOnClickSubtitleAndroidViewViewOnClickListener = null;
        LivingMainInforbarBindingImpl.OnClickListenerImpl4 mInforBarClickOnClickLockAndroidViewViewOnClickListener = null;
        java.lang.String currProgramIndexNativeValueOfPlus1 = null;
        // Holds the raw isFav value. It stays false when there is no Program, so the favourite
        // badge is then hidden.
        boolean currProgramIsFavTrueInforBarFavStatusGetAndroidStringFavLess = false;
        LivingMainInforbarBindingImpl.OnClickListenerImpl5 mInforBarClickOnClickFavAndroidViewViewOnClickListener = null;
        LivingMainInforbarBindingImpl.OnFocusChangeListenerImpl mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener = null;
        LivingMainInforbarBindingImpl.OnClickListenerImpl6 mInforBarClickOnClickAudioSwitchAndroidViewViewOnClickListener = null;
        int currProgramIsLockedTrueInforBarLockStatusGetAndroidStringStatusLockedLessTag = 0;
        int currProgramIsFavTrueInforBarFavStatusGetAndroidStringFavLessTag = 0;

        // 0x208 is the handler bit plus the full-refresh bit. With a null handler, all eight
        // listener locals stay null, and the views below get null listeners.
        if ((dirtyFlags & 0x208L) != 0) {
            // Each listener field is created once and then repointed at the current handler
            // through setValue. Its return value is the listener or null.
            if (inforBarClick != null) {
                // read inforBarClick::onClickRatio
                mInforBarClickOnClickRatioAndroidViewViewOnClickListener = (((this.mInforBarClickOnClickRatioAndroidViewViewOnClickListener == null) ? (this.mInforBarClickOnClickRatioAndroidViewViewOnClickListener = new LivingMainInforbarBindingImpl.OnClickListenerImpl()) : this.mInforBarClickOnClickRatioAndroidViewViewOnClickListener).setValue(inforBarClick));
                // read inforBarClick::onClickFeedback
                mInforBarClickOnClickFeedbackAndroidViewViewOnClickListener = (((this.mInforBarClickOnClickFeedbackAndroidViewViewOnClickListener == null) ? (this.mInforBarClickOnClickFeedbackAndroidViewViewOnClickListener = new LivingMainInforbarBindingImpl.OnClickListenerImpl1()) : this.mInforBarClickOnClickFeedbackAndroidViewViewOnClickListener).setValue(inforBarClick));
                // read inforBarClick::onClickBack
                mInforBarClickOnClickBackAndroidViewViewOnClickListener = (((this.mInforBarClickOnClickBackAndroidViewViewOnClickListener == null) ? (this.mInforBarClickOnClickBackAndroidViewViewOnClickListener = new LivingMainInforbarBindingImpl.OnClickListenerImpl2()) : this.mInforBarClickOnClickBackAndroidViewViewOnClickListener).setValue(inforBarClick));
                // read inforBarClick::onClickSubtitle
                mInforBarClickOnClickSubtitleAndroidViewViewOnClickListener = (((this.mInforBarClickOnClickSubtitleAndroidViewViewOnClickListener == null) ? (this.mInforBarClickOnClickSubtitleAndroidViewViewOnClickListener = new LivingMainInforbarBindingImpl.OnClickListenerImpl3()) : this.mInforBarClickOnClickSubtitleAndroidViewViewOnClickListener).setValue(inforBarClick));
                // read inforBarClick::onClickLock
                mInforBarClickOnClickLockAndroidViewViewOnClickListener = (((this.mInforBarClickOnClickLockAndroidViewViewOnClickListener == null) ? (this.mInforBarClickOnClickLockAndroidViewViewOnClickListener = new LivingMainInforbarBindingImpl.OnClickListenerImpl4()) : this.mInforBarClickOnClickLockAndroidViewViewOnClickListener).setValue(inforBarClick));
                // read inforBarClick::onClickFav
                mInforBarClickOnClickFavAndroidViewViewOnClickListener = (((this.mInforBarClickOnClickFavAndroidViewViewOnClickListener == null) ? (this.mInforBarClickOnClickFavAndroidViewViewOnClickListener = new LivingMainInforbarBindingImpl.OnClickListenerImpl5()) : this.mInforBarClickOnClickFavAndroidViewViewOnClickListener).setValue(inforBarClick));
                // read inforBarClick::onFocusView
                mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener = (((this.mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener == null) ? (this.mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener = new LivingMainInforbarBindingImpl.OnFocusChangeListenerImpl()) : this.mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener).setValue(inforBarClick));
                // read inforBarClick::onClickAudioSwitch
                mInforBarClickOnClickAudioSwitchAndroidViewViewOnClickListener = (((this.mInforBarClickOnClickAudioSwitchAndroidViewViewOnClickListener == null) ? (this.mInforBarClickOnClickAudioSwitchAndroidViewViewOnClickListener = new LivingMainInforbarBindingImpl.OnClickListenerImpl6()) : this.mInforBarClickOnClickAudioSwitchAndroidViewViewOnClickListener).setValue(inforBarClick));
            }
        }
        // 0x210 covers the current value. A null Integer keeps the default 0, so setProgress(0)
        // runs.
        if ((dirtyFlags & 0x210L) != 0) {
                if (seekBarCurrValue != null) {
                    // read SeekBarCurrValue.intValue()
                    seekBarCurrValueGetZero = seekBarCurrValue.intValue();
                }
        }
        // 0x220 covers the maximum. For example, setSeekBarMaxValue(null) ends as
        // mSeekbar.setMax(0).
        if ((dirtyFlags & 0x220L) != 0) {
                if (seekBarMaxValue != null) {
                    // read SeekBarMaxValue.intValue()
                    seekBarMaxValueGetZero = seekBarMaxValue.intValue();
                }
        }
        // 0x285 is 0x200, 0x80, 0x4 and 0x1. A new seek text, a changed current EpgProgram or a
        // new Program all recompute the currentTv text, because the fallback comes from the EPG.
        if ((dirtyFlags & 0x285L) != 0) {
                // read StringUtils.isEmpty(seekBarText)
                seekBarTextIsEmpty = StringUtils.isEmpty(seekBarText);
            // The result is recorded in the local dirtyFlags only: 0x800 for empty text, 0x400
            // otherwise. Only 0x800 is tested later, where it gates the EPG time lookup.
            if((dirtyFlags & 0x285L) != 0) {
                if(seekBarTextIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x307 gathers every Program-related bit (0x1, 0x2, 0x4, 0x100) plus 0x200. The inner
        // blocks then narrow it down per view.
        if ((dirtyFlags & 0x307L) != 0) {
            // 0x301 runs for a new Program, a field-83 change or a full refresh. Without a
            // Program, isLocked stays false and the lock-status view becomes GONE.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (currProgram != null) {
                        // read currProgram.isLocked
                        currProgramIsLockedTrueInforBarLockStatusGetAndroidStringStatusLockedLess = currProgram.getIsLocked();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(currProgramIsLockedTrueInforBarLockStatusGetAndroidStringStatusLockedLess) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read currProgram.isLocked ? View.VISIBLE : View.GONE
                    currProgramIsLockedTrueInforBarLockStatusGetAndroidStringStatusLockedLessTag = currProgramIsLockedTrueInforBarLockStatusGetAndroidStringStatusLockedLess
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            // 0x201 runs only for a new Program, a field-0 change of it, or a full refresh. A
            // change with field id 83 does not reach these reads.
            if ((dirtyFlags & 0x201L) != 0) {
                    // With a null Program, the icon URL and name stay null, indexNative stays 0
                    // and isFav stays false. The number view then shows "1 ".
                    if (currProgram != null) {
                        // read currProgram.iconUrl
                        currProgramIconUrl = currProgram.getIconUrl();
                        // read currProgram.programName
                        currProgramProgramName = currProgram.getProgramName();
                        // read currProgram.indexNative
                        currProgramIndexNative = currProgram.getIndexNative();
                        // read currProgram.isFav
                        currProgramIsFavTrueInforBarFavStatusGetAndroidStringFavLess = currProgram.getIsFav();
                    }
                // Like the lock case, this marks the local flags by the isFav value. Only the
                // visibility computed just below is used for the view.
                if((dirtyFlags & 0x201L) != 0) {
                    if(currProgramIsFavTrueInforBarFavStatusGetAndroidStringFavLess) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read currProgram.isFav ? View.VISIBLE : View.GONE
                    currProgramIsFavTrueInforBarFavStatusGetAndroidStringFavLessTag = currProgramIsFavTrueInforBarFavStatusGetAndroidStringFavLess
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
                    // shown channel number is one-based
                    currProgramIndexNativeValueOfPlus1 = java.lang.String.valueOf(currProgramIndexNative + 1) + " ";
            }
            // 0x203 covers a new Program or a change inside the current next EpgProgram. Both can
            // mean a different next title.
            if ((dirtyFlags & 0x203L) != 0) {
                    if (currProgram != null) {
                        // read currProgram.nextEpgProgram
                        currProgramNextEpgProgram = currProgram.getNextEpgProgram();
                    }
                    // Points local field 1 at whichever next EpgProgram the Program holds now.
                    // Changes on a replaced child then stop reaching this binding, and the new
                    // child is watched instead.
                    updateRegistration(1, currProgramNextEpgProgram);

                    // A Program without a next EpgProgram leaves the title null, so tvNextepg gets
                    // null text.
                    if (currProgramNextEpgProgram != null) {
                        // read currProgram.nextEpgProgram.title
                        currProgramNextEpgProgramTitle = currProgramNextEpgProgram.getTitle();
                    }
            }
            // 0x205 covers a new Program or a change inside its current EpgProgram.
            if ((dirtyFlags & 0x205L) != 0) {
                    if (currProgram != null) {
                        // read currProgram.epgProgram
                        currProgramEpgProgram = currProgram.getEpgProgram();
                    }
                    // Local field 2 follows the current EpgProgram the same way local field 1
                    // follows the next one, so edits to its title or times come back through
                    // onFieldChange case 2.
                    updateRegistration(2, currProgramEpgProgram);

                    if (currProgramEpgProgram != null) {
                        // read currProgram.epgProgram.title
                        epgProgramTitle = currProgramEpgProgram.getTitle();
                    }
            }
        }
        // This is reached only when StringUtils.isEmpty returned true for seekBarText. Otherwise
        // currProgramEpgTime stays null and is not used. It registers epgProgram again as field 2,
        // so the time stays observed even when the 0x205 block did not run.
        if ((dirtyFlags & 0x800L) != 0) {
                if (currProgram != null) {
                    // read currProgram.epgProgram
                    currProgramEpgProgram = currProgram.getEpgProgram();
                }
                updateRegistration(2, currProgramEpgProgram);
                // read TimeUtils.getEpgTime(currProgram.epgProgram)
                currProgramEpgTime = TimeUtils.getEpgTime(currProgramEpgProgram);
        }
        // When StringUtils.isEmpty(seekBarText) is true, currentTv shows the EPG time of the current programme.
        // Otherwise it shows seekBarText unchanged.
        if ((dirtyFlags & 0x285L) != 0) {
                // empty seek bar text falls back to the current EPG time
                currentTvText = seekBarTextIsEmpty ? currProgramEpgTime : seekBarText;
        }

        // 0x285 matches the mask that computed currentTvText, so the text is written only when one
        // of its inputs changed.
        if ((dirtyFlags & 0x285L) != 0) {
            TextViewBindingAdapter.setText(this.currentTv, currentTvText);
        }
        // All seven buttons get their click listener in one step whenever the handler changes. A
        // null handler removes them together.
        if ((dirtyFlags & 0x208L) != 0) {
            this.infoBarAudioswitch.setOnClickListener(mInforBarClickOnClickAudioSwitchAndroidViewViewOnClickListener);
            this.infoBarBack.setOnClickListener(mInforBarClickOnClickBackAndroidViewViewOnClickListener);
            this.infoBarFav.setOnClickListener(mInforBarClickOnClickFavAndroidViewViewOnClickListener);
            this.infoBarFeedback.setOnClickListener(mInforBarClickOnClickFeedbackAndroidViewViewOnClickListener);
            this.infoBarLock.setOnClickListener(mInforBarClickOnClickLockAndroidViewViewOnClickListener);
            this.infoBarRatio.setOnClickListener(mInforBarClickOnClickRatioAndroidViewViewOnClickListener);
            this.infoBarSubtitle.setOnClickListener(mInforBarClickOnClickSubtitleAndroidViewViewOnClickListener);
        }
        // One focus listener instance is shared by all seven buttons. The handler receives the
        // focused view in onFocusView to tell them apart.
        if ((dirtyFlags & 0x208L) != 0) {
            this.infoBarAudioswitch.setOnFocusChangeListener(mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener);
            this.infoBarBack.setOnFocusChangeListener(mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener);
            this.infoBarFav.setOnFocusChangeListener(mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener);
            this.infoBarFeedback.setOnFocusChangeListener(mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener);
            this.infoBarLock.setOnFocusChangeListener(mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener);
            this.infoBarRatio.setOnFocusChangeListener(mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener);
            this.infoBarSubtitle.setOnFocusChangeListener(mInforBarClickOnFocusViewAndroidViewViewOnFocusChangeListener);
        }
        // These four views depend only on direct Program properties, so they share mask 0x201.
        if ((dirtyFlags & 0x201L) != 0) {
            this.infoBarFavStatus.setVisibility(currProgramIsFavTrueInforBarFavStatusGetAndroidStringFavLessTag);
            // The icon is loaded through the project's MyDateBindingMethodUtil.loadImage from the
            // Program's icon URL. The URL is null when there is no Program.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.loadImage(this.inforbarIcon, currProgramIconUrl);
            TextViewBindingAdapter.setText(this.inforbarNumber, currProgramIndexNativeValueOfPlus1);
            TextViewBindingAdapter.setText(this.inforbarProgram, currProgramProgramName);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Kept apart from the 0x201 views so that a change with field id 83 updates only the
            // lock-status visibility.
            this.infoBarLockStatus.setVisibility(currProgramIsLockedTrueInforBarLockStatusGetAndroidStringStatusLockedLessTag);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The date string is shown as given, with no formatting in this class.
            TextViewBindingAdapter.setText(this.inforbarDate, currDate);
        }
        // The max is applied before SeekBarBindingAdapter.setProgress receives the progress value in the block below. Keep
        // this order if these blocks move.
        if ((dirtyFlags & 0x220L) != 0) {
            this.mSeekbar.setMax(seekBarMaxValueGetZero);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The value may be 0 when the Integer was null. It is applied only when bit 0x10 or
            // 0x200 is set.
            SeekBarBindingAdapter.setProgress(this.mSeekbar, seekBarCurrValueGetZero);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Shows the current EpgProgram's title, or null when the Program or its EpgProgram is
            // missing.
            TextViewBindingAdapter.setText(this.tvCurrepg, epgProgramTitle);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // Shows the next EpgProgram's title, or null in the same missing cases.
            TextViewBindingAdapter.setText(this.tvNextepg, currProgramNextEpgProgramTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this listener forwards to. It is replaced on each pass in which the handler
         * bit is set.
         */
        private com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value;
        public OnClickListenerImpl setValue(com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings assign null listeners in one
            // expression. The instance keeps the null value but is not attached to any view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this instance to a view only after setValue received a
            // non-null handler, so value is set whenever this runs from that view.
            this.value.onClickRatio(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, but it forwards to onClickFeedback for the feedback
         * button.
         */
        private com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value;
        public OnClickListenerImpl1 setValue(com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFeedback(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Forwards to onClickBack and is attached to the back button.
         */
        private com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value;
        public OnClickListenerImpl2 setValue(com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Forwards to onClickSubtitle and is attached to the subtitle button.
         */
        private com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value;
        public OnClickListenerImpl3 setValue(com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubtitle(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Forwards to onClickLock and is attached to the lock button.
         */
        private com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value;
        public OnClickListenerImpl4 setValue(com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLock(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Forwards to onClickFav and is attached to the favourite button.
         */
        private com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value;
        public OnClickListenerImpl5 setValue(com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFav(arg0); 
        }
    }
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The single focus listener shared by all seven buttons. It passes on both the view and
         * its new focus state.
         */
        private com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value;
        public OnFocusChangeListenerImpl setValue(com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // arg1 is true when the view gains focus and false when it loses it. Both cases go to
            // onFocusView.
            this.value.onFocusView(arg0, arg1); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Forwards to onClickAudioSwitch and is attached to the audio-switch button.
         */
        private com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value;
        public OnClickListenerImpl6 setValue(com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAudioSwitch(arg0); 
        }
    }
}
