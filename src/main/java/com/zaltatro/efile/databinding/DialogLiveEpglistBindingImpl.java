/*
 * Binds a dialog layout of 28 views to twelve values held by the parent binding: the channel being
 * shown, the channel list with its playing channel, four date headers, each with its own
 * program-time list, four page labels, and a bottom strip describing the selected program. Every
 * setter and every observed object reports its change by setting a bit in mDirtyFlags and then
 * calls requestRebind. executeBindings later takes and clears those bits under the lock,
 * recomputes only the groups whose bits are set, and writes the results to the views. Bit 0x2000
 * belongs to no single value, but every group's mask includes it, so invalidateAll refreshes the
 * whole layout.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogLiveEpglistBindingImpl extends DialogLiveEpglistBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six views below have no bound expressions, so mapBindings finds them by id only.
        // They fill slots 22 to 27, after the root in slot 0 and the tagged bound views in slots 1
        // to 21.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_epg_content, 22);
        sViewsWithIds.put(R.id.epg_rl_pagesel, 23);
        sViewsWithIds.put(R.id.epg_tv_pre, 24);
        sViewsWithIds.put(R.id.epg_tv_next, 25);
        sViewsWithIds.put(R.id.epg_bottom_rl, 26);
        sViewsWithIds.put(R.id.inforbar_date, 27);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLiveEpglistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 28-slot array. The slot a view gets is
        // the index that the private constructor later casts it from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogLiveEpglistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots used by updateRegistration, 0 through 7, which
        // match the cases in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextClock) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[8]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[11]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[14]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[17]
            );
        // Each bound view has already been placed in the array by its tag, so the tag is cleared.
        // The root's tag is replaced below by setRootTag.
        this.epgBottomDes.setTag(null);
        this.epgBottomIv.setTag(null);
        this.epgBottomProgramname.setTag(null);
        this.epgBottomTime.setTag(null);
        this.epgChannelListListview.setTag(null);
        this.epgDate1.setTag(null);
        this.epgDate2.setTag(null);
        this.epgDate3.setTag(null);
        this.epgDate4.setTag(null);
        this.epgTvPage1.setTag(null);
        this.epgTvPage2.setTag(null);
        this.epgTvPage3.setTag(null);
        this.epgTvPage4.setTag(null);
        this.epgWeek1.setTag(null);
        this.epgWeek2.setTag(null);
        this.epgWeek3.setTag(null);
        this.epgWeek4.setTag(null);
        this.lvEpgTime1.setTag(null);
        this.lvEpgTime2.setTag(null);
        this.lvEpgTime3.setTag(null);
        this.lvEpgTime4.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then queues a first pass
        // that fills every view, because 0x2000 is part of every group mask.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so any earlier bits are dropped.
                // That is harmless, because 0x2000 alone matches every branch in executeBindings.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set: a setter or an observed object has changed since
            // the last executeBindings, which clears the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the same number the matching setter passes to notifyPropertyChanged. For
        // example, 145 reaches setMyShowingProgram, which reports 145 back.
        boolean variableSet = true;
        if (145 == variableId) {
            setMyShowingProgram((Live) variable);
        }
        else if (48 == variableId) {
            setEpgDataList((List) variable);
        }
        else if (51 == variableId) {
            setEpgInfo((EpgInfo) variable);
        }
        else if (32 == variableId) {
            setCurrPlayingEpgProgram((EpgData) variable);
        }
        else if (139 == variableId) {
            setMyEpgDate1((EpgData) variable);
        }
        else if (143 == variableId) {
            setMyPlayingProgram((Live) variable);
        }
        else if (141 == variableId) {
            setMyEpgDate3((EpgData) variable);
        }
        else if (130 == variableId) {
            setMaxEpgPage((Integer) variable);
        }
        else if (140 == variableId) {
            setMyEpgDate2((EpgData) variable);
        }
        else if (71 == variableId) {
            setIndexEpgPage((Integer) variable);
        }
        else if (39 == variableId) {
            setCurrShowingEpgProgram((EpgData) variable);
        }
        else if (142 == variableId) {
            setMyEpgDate4((EpgData) variable);
        }
        else if (152 == variableId) {
            setProgramList((List) variable);
        }
        else {
            // An id this layout does not declare leaves every field unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyShowingProgram(@Nullable Live MyShowingProgram) {
        // Slot 0 listens to the Live object itself, so a later change inside it arrives as
        // onFieldChange case 0 and sets the same bit 0x1. Passing a new object first drops the
        // listener on the old one.
        updateRegistration(0, MyShowingProgram);
        this.mMyShowingProgram = MyShowingProgram;
        synchronized(this) {
            // Bit 0x1 gates only the program title, the bottom image and the program name, through
            // mask 0x2001.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        // requestRebind schedules the pass and does not bind at once, so several setters called
        // together share one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setEpgDataList(@Nullable List EpgDataList) {
        this.mEpgDataList = EpgDataList;
    }
    @Override
    public void setEpgInfo(@Nullable EpgInfo EpgInfo) {
        // EpgInfo is not registered with updateRegistration, so only a call to this setter
        // refreshes the views. Changes inside the same object set no bit.
        this.mEpgInfo = EpgInfo;
        synchronized(this) {
            // Bit 0x200 sits in the masks 0x2204, 0x2220, 0x2210 and 0x2280, so a new EpgInfo
            // rebuilds all four time lists without rewriting the date or week texts.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setCurrPlayingEpgProgram(@Nullable EpgData CurrPlayingEpgProgram) {
        this.mCurrPlayingEpgProgram = CurrPlayingEpgProgram;
    }
    @Override
    public void setMyEpgDate1(@Nullable EpgData MyEpgDate1) {
        // Slot 2 and bit 0x4 feed the first date and week texts, and also the first time list
        // through mask 0x2204.
        updateRegistration(2, MyEpgDate1);
        this.mMyEpgDate1 = MyEpgDate1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setMyPlayingProgram(@Nullable Live MyPlayingProgram) {
        // Slot 3 and bit 0x8 feed only the channel list, through mask 0x3008, together with the
        // program list.
        updateRegistration(3, MyPlayingProgram);
        this.mMyPlayingProgram = MyPlayingProgram;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setMyEpgDate3(@Nullable EpgData MyEpgDate3) {
        updateRegistration(4, MyEpgDate3);
        this.mMyEpgDate3 = MyEpgDate3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setMaxEpgPage(@Nullable Integer MaxEpgPage) {
        // Bit 0x400 drives only the visibility of the four page labels.
        this.mMaxEpgPage = MaxEpgPage;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setMyEpgDate2(@Nullable EpgData MyEpgDate2) {
        updateRegistration(5, MyEpgDate2);
        this.mMyEpgDate2 = MyEpgDate2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setIndexEpgPage(@Nullable Integer IndexEpgPage) {
        // Bit 0x800 drives only the text color of the four page labels.
        this.mIndexEpgPage = IndexEpgPage;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setCurrShowingEpgProgram(@Nullable EpgData CurrShowingEpgProgram) {
        // Slot 6 and bit 0x40 drive the bottom description and the time text, including the
        // no-data text when the value is null.
        updateRegistration(6, CurrShowingEpgProgram);
        this.mCurrShowingEpgProgram = CurrShowingEpgProgram;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setMyEpgDate4(@Nullable EpgData MyEpgDate4) {
        updateRegistration(7, MyEpgDate4);
        this.mMyEpgDate4 = MyEpgDate4;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setProgramList(@Nullable List ProgramList) {
        // The list is not observed. Adding items to the same List sets no bit, so only passing it
        // through this setter sets bit 0x1000 and rebinds the channel list.
        this.mProgramList = ProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyShowingProgram((Live) object, fieldId);
            case 1 :
                return onChangeCurrPlayingEpgProgram((EpgData) object, fieldId);
            case 2 :
                return onChangeMyEpgDate1((EpgData) object, fieldId);
            case 3 :
                return onChangeMyPlayingProgram((Live) object, fieldId);
            case 4 :
                return onChangeMyEpgDate3((EpgData) object, fieldId);
            case 5 :
                return onChangeMyEpgDate2((EpgData) object, fieldId);
            case 6 :
                return onChangeCurrShowingEpgProgram((EpgData) object, fieldId);
            case 7 :
                return onChangeMyEpgDate4((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyShowingProgram(Live MyShowingProgram, int fieldId) {
        // Only field id 0 marks the slot dirty and returns true. A notification for any other
        // field id returns false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrPlayingEpgProgram(EpgData CurrPlayingEpgProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate1(EpgData MyEpgDate1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPlayingProgram(Live MyPlayingProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate3(EpgData MyEpgDate3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate2(EpgData MyEpgDate2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrShowingEpgProgram(EpgData CurrShowingEpgProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEpgDate4(EpgData MyEpgDate4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset in one locked step. A setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals, so a setter called mid-pass cannot mix old and new values
        // within one pass.
        Live myShowingProgram = mMyShowingProgram;
        EpgInfo epgInfo = mEpgInfo;
        EpgData myEpgDate1 = mMyEpgDate1;
        Live myPlayingProgram = mMyPlayingProgram;
        EpgData myEpgDate3 = mMyEpgDate3;
        java.lang.Integer maxEpgPage = mMaxEpgPage;
        EpgData myEpgDate2 = mMyEpgDate2;
        java.lang.Integer indexEpgPage = mIndexEpgPage;
        EpgData currShowingEpgProgram = mCurrShowingEpgProgram;
        EpgData myEpgDate4 = mMyEpgDate4;
        java.util.List programList = mProgramList;
        java.lang.String myShowingProgramTitle = null;
        java.lang.String myEpgDate1Date = null;
        java.lang.String myEpgDate1Week = null;
        java.lang.String myEpgDate2Date = null;
        java.lang.String myEpgDate2Week = null;
        java.lang.String myEpgDate3Date = null;
        java.lang.String myEpgDate3Week = null;
        java.lang.String myEpgDate4Date = null;
        java.lang.String myEpgDate4Week = null;
        int epgTvPage1Visibility = 0;
        int epgTvPage2Visibility = 0;
        int epgTvPage3Visibility = 0;
        int epgTvPage4Visibility = 0;
        int epgTvPage1Color = 0;
        int epgTvPage2Color = 0;
        int epgTvPage3Color = 0;
        int epgTvPage4Color = 0;
        java.lang.String currShowingEpgProgramDesc = null;
        boolean currShowingEpgProgramNull = false;
        java.lang.String currShowingEpgProgramTimeText = null;
        java.lang.String epgBottomTimeText = null;

        // A null showing program leaves the title null, so the program name view gets null text.
        if ((dirtyFlags & 0x2001L) != 0) {
            if (myShowingProgram != null) {
                // read myShowingProgram.title
                myShowingProgramTitle = myShowingProgram.getTitle();
            }
        }
        // The date string is also the key handed to the first time list, so it is re-read when
        // either myEpgDate1 (0x4) or epgInfo (0x200) changes.
        if ((dirtyFlags & 0x2204L) != 0) {
            if (myEpgDate1 != null) {
                // read myEpgDate1.date
                myEpgDate1Date = myEpgDate1.getTime_date();
            }
            // The week text is needed only for epgWeek1, so an EpgInfo-only change (0x200) skips
            // it.
            if ((dirtyFlags & 0x2004L) != 0) {
                // read myEpgDate1.week
                if(myEpgDate1 != null){
                myEpgDate1Week = myEpgDate1.getTime_week();
                }
            }
        }
        if ((dirtyFlags & 0x2210L) != 0) {
            if ((dirtyFlags & 0x2010L) != 0) {
                // read myEpgDate3.week
                if(myEpgDate3 != null){
                myEpgDate3Week = myEpgDate3.getTime_week();
                }
            }
            if (myEpgDate3 != null) {
                // read myEpgDate3.date
                myEpgDate3Date = myEpgDate3.getTime_date();
            }
        }

        if ((dirtyFlags & 0x2400L) != 0) {
            // safeUnbox turns a null Integer into 0, which hides all four page labels.
            int maxEpgPageValue = ViewDataBinding.safeUnbox(maxEpgPage);
            // The labels are shown by counting up from the first. For example, maxEpgPage 2 gives
            // Above0 and Above1 true, so labels 1 and 2 are VISIBLE and labels 3 and 4 are
            // INVISIBLE.
            boolean maxEpgPageAbove1 = maxEpgPageValue > 1;
            boolean maxEpgPageAbove2 = maxEpgPageValue > 2;
            boolean maxEpgPageAbove0 = maxEpgPageValue > 0;
            boolean maxEpgPageAbove3 = maxEpgPageValue > 3;
            if((dirtyFlags & 0x2400L) != 0) {
                if(maxEpgPageAbove1) {
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x2400L) != 0) {
                if(maxEpgPageAbove2) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x2400L) != 0) {
                if(maxEpgPageAbove0) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x2400L) != 0) {
                if(maxEpgPageAbove3) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // INVISIBLE rather than GONE keeps each hidden label's space, so the visible
                // labels do not shift.
                epgTvPage2Visibility = (maxEpgPageAbove1) ? View.VISIBLE : View.INVISIBLE;
                epgTvPage3Visibility = (maxEpgPageAbove2) ? View.VISIBLE : View.INVISIBLE;
                epgTvPage1Visibility = (maxEpgPageAbove0) ? View.VISIBLE : View.INVISIBLE;
                epgTvPage4Visibility = (maxEpgPageAbove3) ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x2220L) != 0) {
            if (myEpgDate2 != null) {
                // read myEpgDate2.date
                myEpgDate2Date = myEpgDate2.getTime_date();
            }
            if ((dirtyFlags & 0x2020L) != 0) {
                // read myEpgDate2.week
                if(myEpgDate2 != null){
                myEpgDate2Week = myEpgDate2.getTime_week();
                }
            }
        }

        if ((dirtyFlags & 0x2800L) != 0) {
            // The index counts from zero. Null becomes 0 and highlights label 1, index 2
            // highlights label 3, and any value outside 0 to 3 leaves all four white.
            int indexEpgPageValue = ViewDataBinding.safeUnbox(indexEpgPage);
            boolean indexEpgPageIs3 = indexEpgPageValue == 3;
            boolean indexEpgPageIs1 = indexEpgPageValue == 1;
            boolean indexEpgPageIs2 = indexEpgPageValue == 2;
            boolean indexEpgPageIs0 = indexEpgPageValue == 0;
            if((dirtyFlags & 0x2800L) != 0) {
                if(indexEpgPageIs3) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x2800L) != 0) {
                if(indexEpgPageIs1) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x2800L) != 0) {
                if(indexEpgPageIs2) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x2800L) != 0) {
                if(indexEpgPageIs0) {
                        dirtyFlags |= 0x20000000L;
                } else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                // the selected page is shown in yellow, the others in white
                epgTvPage4Color = (indexEpgPageIs3) ? getColorFromResource(epgTvPage4, R.color.yellow) : getColorFromResource(epgTvPage4, R.color.white);
                // getColorFromResource resolves the color through each label's own context, so
                // every label is looked up separately even though all four use the same two
                // colors.
                epgTvPage2Color = (indexEpgPageIs1) ? getColorFromResource(epgTvPage2, R.color.yellow) : getColorFromResource(epgTvPage2, R.color.white);
                epgTvPage3Color = (indexEpgPageIs2) ? getColorFromResource(epgTvPage3, R.color.yellow) : getColorFromResource(epgTvPage3, R.color.white);
                epgTvPage1Color = (indexEpgPageIs0) ? getColorFromResource(epgTvPage1, R.color.yellow) : getColorFromResource(epgTvPage1, R.color.white);
        }

        if ((dirtyFlags & 0x2040L) != 0) {
            if (currShowingEpgProgram != null) {
                // read currShowingEpgProgram.desc
                currShowingEpgProgramDesc = currShowingEpgProgram.getDesc();
            }
            // The null test is kept apart from the desc read because two later steps branch on it:
            // the time text below, and the choice of the no-data string.
            currShowingEpgProgramNull = (currShowingEpgProgram)==(null);
            if((dirtyFlags & 0x2040L) != 0) {
                if(currShowingEpgProgramNull) {
                        // In the local copy only, bit 0x4000000 marks a non-null program and
                        // 0x8000000 a null one. The time text below is built only under 0x4000000.
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0x2280L) != 0) {
            if ((dirtyFlags & 0x2080L) != 0) {
                // read myEpgDate4.week
                if(myEpgDate4 != null){
                myEpgDate4Week = myEpgDate4.getTime_week();
                }
            }
            if (myEpgDate4 != null) {
                // read myEpgDate4.date
                myEpgDate4Date = myEpgDate4.getTime_date();
            }
        }
        // This step is reached only when currShowingEpgProgram was found non-null in this same
        // pass.
        if ((dirtyFlags & 0x4000000L) != 0) {
            java.lang.String currShowingEpgProgramTimeStart = null;
            java.lang.String currShowingEpgProgramTimeEnd = null;
            java.lang.String currShowingEpgProgramTitle = null;
            if (currShowingEpgProgram != null) {
                // read currShowingEpgProgram.time_start
                currShowingEpgProgramTimeStart = currShowingEpgProgram.getTime_start();
                // read currShowingEpgProgram.time_end
                currShowingEpgProgramTimeEnd = currShowingEpgProgram.getTime_end();
                // read currShowingEpgProgram.title
                currShowingEpgProgramTitle = currShowingEpgProgram.getTitle();
            }
                // For example, start 20:00, end 21:00 and title News give the duration label, then
                // "20:00-21:00 ", then the program label, then "News".
                currShowingEpgProgramTimeText = epgBottomTime.getResources().getString(R.string.duration)
                        + currShowingEpgProgramTimeStart + "-" + currShowingEpgProgramTimeEnd + " "
                        + epgBottomTime.getResources().getString(R.string.program) + currShowingEpgProgramTitle;
        }

        if ((dirtyFlags & 0x2040L) != 0) {
                // A null program shows the no-data string in place of the time text. Its
                // description is also null, so epgBottomDes gets null text.
                epgBottomTimeText = (currShowingEpgProgramNull) ? epgBottomTime.getResources().getString(R.string.epg_nodata)
                    : currShowingEpgProgramTimeText;
        }
        // batch finished
        if ((dirtyFlags & 0x2040L) != 0) {
                TextViewBindingAdapter.setText(epgBottomDes, currShowingEpgProgramDesc);
                TextViewBindingAdapter.setText(epgBottomTime, epgBottomTimeText);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
                // The image and the name are both rebound together whenever the showing program or
                // its bit 0x1 changes.
                DateBindingProgramUtil.bindHomeLiveImage(epgBottomIv, myShowingProgram);
                TextViewBindingAdapter.setText(epgBottomProgramname, myShowingProgramTitle);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
                // The channel list is rebound when the program list (0x1000), the playing program
                // (0x8) or everything (0x2000) changes. Each call passes the current list together
                // with the playing Live.
                DateBindingProgramUtil.bindFullLiveListAdapter(epgChannelListListview, programList, myPlayingProgram, false, 1);
        }
        // The date and week texts are written only under the date's own bit. This is narrower than
        // the read mask 0x2204 used above.
        if ((dirtyFlags & 0x2004L) != 0) {
                TextViewBindingAdapter.setText(epgDate1, myEpgDate1Date);
                TextViewBindingAdapter.setText(epgWeek1, myEpgDate1Week);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
                TextViewBindingAdapter.setText(epgDate2, myEpgDate2Date);
                TextViewBindingAdapter.setText(epgWeek2, myEpgDate2Week);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
                TextViewBindingAdapter.setText(epgDate3, myEpgDate3Date);
                TextViewBindingAdapter.setText(epgWeek3, myEpgDate3Week);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
                TextViewBindingAdapter.setText(epgDate4, myEpgDate4Date);
                TextViewBindingAdapter.setText(epgWeek4, myEpgDate4Week);
        }
        // All four colors are written together, because one index change can move the highlight
        // from any label to any other.
        if ((dirtyFlags & 0x2800L) != 0) {
                this.epgTvPage1.setTextColor(epgTvPage1Color);
                this.epgTvPage2.setTextColor(epgTvPage2Color);
                this.epgTvPage3.setTextColor(epgTvPage3Color);
                this.epgTvPage4.setTextColor(epgTvPage4Color);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
                this.epgTvPage1.setVisibility(epgTvPage1Visibility);
                this.epgTvPage2.setVisibility(epgTvPage2Visibility);
                this.epgTvPage3.setVisibility(epgTvPage3Visibility);
                this.epgTvPage4.setVisibility(epgTvPage4Visibility);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
                // Each time list receives the shared EpgInfo together with its own date string. A
                // date change therefore rebuilds only its own list, while an EpgInfo change
                // rebuilds all four.
                DateBindingProgramUtil.bindEpgTimeListAdapter(lvEpgTime1, epgInfo, myEpgDate1Date, false);
        }
        if ((dirtyFlags & 0x2220L) != 0) {
                DateBindingProgramUtil.bindEpgTimeListAdapter(lvEpgTime2, epgInfo, myEpgDate2Date, false);
        }
        if ((dirtyFlags & 0x2210L) != 0) {
                DateBindingProgramUtil.bindEpgTimeListAdapter(lvEpgTime3, epgInfo, myEpgDate3Date, false);
        }
        if ((dirtyFlags & 0x2280L) != 0) {
                // The fourth list follows the same rule as the others, under mask 0x2280 for
                // myEpgDate4 or epgInfo.
                DateBindingProgramUtil.bindEpgTimeListAdapter(lvEpgTime4, epgInfo, myEpgDate4Date, false);
        }
    }
}
