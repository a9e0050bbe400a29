/*
 * Binds a live-channel info bar layout to one observed program object, showing its number, title,
 * logo, favourite and lock markers, and the current and next programme-guide entries with their
 * time ranges and a progress seek bar. Setters and change callbacks only set bits in mDirtyFlags
 * under a lock and ask for a rebind. executeBindings later takes a snapshot of those bits,
 * computes only the values whose masks match, and pushes them into the views. Three objects are
 * observed: the program in local field 2, and the current and next guide entries in local fields 0
 * and 1. The guide entries are looked up again from the program's list on each rebind.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.TimeUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The view references are held by the superclass. This class only adds mboundView0 and the
 * dirty-bit bookkeeping that decides which views each rebind touches.
 */
public class DialogLiveInforbarBindingImpl extends DialogLiveInforbarBinding  {

    /**
     * Null means the layout has no included sub-layouts to map.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each plain view id to its slot in the bindings array. These slots, 11 to 30, are views
     * that get no bound expression but still need a field on the binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.inforbar_date, 11);
        sViewsWithIds.put(R.id.info_bar_p2p, 12);
        sViewsWithIds.put(R.id.p2p_connect_icon, 13);
        sViewsWithIds.put(R.id.info_bar_selection, 14);
        sViewsWithIds.put(R.id.scroll_fun_sel, 15);
        sViewsWithIds.put(R.id.fun_sel_layout, 16);
        sViewsWithIds.put(R.id.info_bar_fav, 17);
        sViewsWithIds.put(R.id.info_bar_epg, 18);
        sViewsWithIds.put(R.id.info_bar_timer, 19);
        sViewsWithIds.put(R.id.info_bar_subtitle, 20);
        sViewsWithIds.put(R.id.info_bar_audioswitch, 21);
        sViewsWithIds.put(R.id.info_bar_ratio, 22);
        sViewsWithIds.put(R.id.info_bar_lock, 23);
        sViewsWithIds.put(R.id.info_bar_remove, 24);
        sViewsWithIds.put(R.id.info_bar_pip, 25);
        sViewsWithIds.put(R.id.info_bar_sleep, 26);
        sViewsWithIds.put(R.id.info_bar_match, 27);
        sViewsWithIds.put(R.id.info_bar_record, 28);
        sViewsWithIds.put(R.id.info_bar_speedtest, 29);
        sViewsWithIds.put(R.id.info_bar_feedback, 30);
    }
    /**
     * Root RelativeLayout from slot 0. It is kept only so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    /**
     * The array has 31 slots: 0 is the root, 1 to 10 hold views with bound expressions, and 11 to
     * 30 come from sViewsWithIds.
     */
    public DialogLiveInforbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DialogLiveInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields (0, 1, 2) that onFieldChange routes. The
        // casts must follow the superclass constructor's parameter order exactly, or a view lands
        // in the wrong field or the cast fails.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextClock) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[6]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[9]
            );
        // The tags on bound views were needed only while mapBindings located them, so each bound
        // view has its tag cleared here.
        currentTv.setTag(null);
        infoBarFavStatus.setTag(null);
        infoBarLockStatus.setTag(null);
        inforbarIcon.setTag(null);
        inforbarNumber.setTag(null);
        inforbarProgram.setTag(null);
        mSeekbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        totolTimeTv.setTag(null);
        tvCurrepg.setTag(null);
        tvNextepg.setTag(null);
        // Links the root view back to this binding. It runs after the views are set up and before
        // the first rebind is requested.
        setRootTag(root);
        // Comes last so the first rebind runs with every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (26 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrHomeProgram(Live CurrHomeProgram) {
        updateRegistration(2, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 1 :
                return onChangeSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 2 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change, counts for the current guide entry. It sets 0x1,
     * which lies only in the masks 0x65, 0x67 and 0x7f, so the current-entry texts and seek bar
     * recompute.
     */
    private boolean onChangeSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList(com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the current-entry handler, but bit 0x2 is in 0x66, so only the next-entry texts
     * recompute.
     */
    private boolean onChangeSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList(com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change (id 0) sets 0x4 and dirties everything derived from the program. The
     * other three ids each set one bit, so only one group of views is refreshed.
     */
    private boolean onChangeCurrHomeProgram(com.zaltatro.efile.data.live.Live CurrHomeProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Bit 0x8 is tested only by masks 0x4c and 0x7f, so id 83 refreshes just the lock marker.
        if (fieldId == 83) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Bit 0x10 is tested only by masks 0x54 and 0x7f, so id 75 refreshes just the favourite
        // marker.
        if (fieldId == 75) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Bit 0x20 is in 0x65, 0x66 and 0x67, so id 52 re-runs both guide lookups and their texts.
        if (fieldId == 52) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A change that arrives while binding
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList = null;
        int separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListStart = 0;
        boolean currHomeProgramIsFav = false;
        // Read once, so the whole pass works against a single program even if the setter runs
        // concurrently.
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.lang.String separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListNullCurrentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitleSeperator = null;
        boolean currHomeProgramIsLocked = false;
        boolean currHomeProgramIsAdult = false;
        int currHomeProgramIndexNative = 0;
        boolean SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListNull = false;
        int separateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListStop = 0;
        java.lang.String infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitleSeparateS1ProductGetRemainTime = null;
        int currHomeProgramIsLockedViewVISIBLEViewGONE = 0;
        boolean separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListNull = false;
        com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList = null;
        java.lang.String infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListIsNullFormatInfobarNextSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitle = null;
        int separateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListStart = 0;
        int separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListStop = 0;
        int currHomeProgramIsFavViewVISIBLEViewGONE = 0;
        java.lang.String currHomeProgramTitle = null;
        java.lang.String currHomeProgramIndexNative1 = null;

        // 0x7f covers every input bit from 0x1 to 0x40. With none set, nothing is computed and
        // every apply block below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Mask 0x54 covers the setter, id 75 and invalidateAll. With no program, isFav
                // stays false and the favourite marker becomes INVISIBLE, which keeps its layout
                // space.
                if ((dirtyFlags & 0x54L) != 0) {
                        if (currHomeProgram != null) {
                            // read currHomeProgram.isFav
                            currHomeProgramIsFav = currHomeProgram.getIsFav();
                        }
                    if((dirtyFlags & 0x54L) != 0) {
                        if(currHomeProgramIsFav) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read currHomeProgram.isFav ? View.VISIBLE : View.INVISIBLE
                        currHomeProgramIsFavViewVISIBLEViewGONE = ((currHomeProgramIsFav) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // The number shown is one-based. For example, an indexNative of 4 becomes "5.".
                // With a null program the index stays 0, giving "1.", and the title stays null.
                if ((dirtyFlags & 0x44L) != 0) {


                        if (currHomeProgram != null) {
                            // read currHomeProgram.indexNative
                            currHomeProgramIndexNative = currHomeProgram.getIndexNative();
                            // read currHomeProgram.title
                            currHomeProgramTitle = currHomeProgram.getTitle();
                        }


                        // read ((currHomeProgram.indexNative) + (1))
                        currHomeProgramIndexNative1 = java.lang.String.valueOf((currHomeProgramIndexNative) + (1));


                        // read (((currHomeProgram.indexNative) + (1))) + (".")
                        currHomeProgramIndexNative1 = (currHomeProgramIndexNative1) + (".");
                }
                // The lock marker shows when the program is locked or adult. If either is true it
                // is VISIBLE, otherwise INVISIBLE. With no program both stay false.
                if ((dirtyFlags & 0x4cL) != 0) {


                        if (currHomeProgram != null) {
                            // read currHomeProgram.isLocked and currHomeProgram.isAdult
                            currHomeProgramIsLocked = currHomeProgram.getIsLocked();
                            currHomeProgramIsAdult = currHomeProgram.isAdult();
                        }
                    if((dirtyFlags & 0x4cL) != 0) {
                        if(currHomeProgramIsLocked | currHomeProgramIsAdult) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read (currHomeProgram.isLocked | currHomeProgram.isAdult) ? View.VISIBLE : View.INVISIBLE
                        currHomeProgramIsLockedViewVISIBLEViewGONE = ((currHomeProgramIsLocked | currHomeProgramIsAdult) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Mask 0x67 is the union of the current (0x65) and next (0x66) entry masks, so the
                // list is read once for both. It stays null when there is no program, and null is
                // what both lookups then receive.
                if ((dirtyFlags & 0x67L) != 0) {


                        java.util.List<com.zaltatro.efile.data.epg.EpgData> currHomeProgramEpgList = null;
                        if (currHomeProgram != null) {
                            // read currHomeProgram.epgList
                            currHomeProgramEpgList = currHomeProgram.getEpgList();
                        }


                            // Recomputes the current entry when the program, id 52, the entry
                            // itself or invalidateAll changed.
                            if ((dirtyFlags & 0x65L) != 0) {
                                    // read SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList)
                                    SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList = SeparateS1Product.getCurrEpgDataByList(currHomeProgramEpgList);
                            // Observation slot 0 is moved to whichever entry was just found, so
                            // edits to that entry set 0x1 on later passes.
                            updateRegistration(0, SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList);


                                    if (SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList != null) {
                                            // read SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList).getStart()
                                            separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListStart = SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList.getStart();
                                            // read SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList).getStop()
                                            separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListStop = SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList.getStop();
                                    }
                                // With no current entry, start and stop stay 0, so currentTv still
                                // receives a range built from getHMSTime(0) for both ends. The
                                // range reads "(" + getHMSTime(start) + "-" + getHMSTime(stop) +
                                // ")".
                                separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListNull = (SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList) == (null);
                                // 0x800 marks a present entry. It gates the resource lookup and
                                // title read further down, so neither runs when there is no entry.
                                if((dirtyFlags & 0x65L) != 0) {
                                    if(separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListNull) {
                                            dirtyFlags |= 0x1000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x800L;
                                    }
                                }


                                    // read TimeUtils.getHMSTime(SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList).getStop())
                                    separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListNullCurrentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitleSeperator = TimeUtils.getHMSTime(separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListStop);
                                    // read (((("(") + (TimeUtils.getHMSTime(SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList).getStart()))) + ("-")) + (TimeUtils.getHMSTime(SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList).getStop()))) + (")")
                                    separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListNullCurrentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitleSeperator = (((((("(") + (TimeUtils.getHMSTime(separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListStart))) + ("-")) + (separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListNullCurrentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitleSeperator))) + (")"));
                            }


                            // Same steps for the next entry, under mask 0x66.
                            if ((dirtyFlags & 0x66L) != 0) {
                                    // read SeparateS1Product.getNextEpgDataByList(currHomeProgram.epgList)
                                    SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList = SeparateS1Product.getNextEpgDataByList(currHomeProgramEpgList);
                            // Observation slot 1 follows the next entry the same way slot 0
                            // follows the current one.
                            updateRegistration(1, SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList);


                                    if (SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList != null) {
                                            // read SeparateS1Product.getNextEpgDataByList(currHomeProgram.epgList).getStart()
                                            separateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListStart = SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList.getStart();
                                            // read SeparateS1Product.getNextEpgDataByList(currHomeProgram.epgList).getStop()
                                            separateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListStop = SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList.getStop();
                                    }
                                // 0x80 marks a present next entry. Its range string is built like
                                // the current one, and when the entry is null both ends fall back
                                // to 0.
                                SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListNull = (SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList) == (null);
                                if((dirtyFlags & 0x66L) != 0) {
                                    if(SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListNull) {
                                            dirtyFlags |= 0x100L;
                                    }
                                    else {
                                            dirtyFlags |= 0x80L;
                                    }
                                }


                                    // read TimeUtils.getHMSTime(SeparateS1Product.getNextEpgDataByList(currHomeProgram.epgList).getStart())
                                    infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitleSeparateS1ProductGetRemainTime = TimeUtils.getHMSTime(separateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListStart);
                                    // read (((("(") + (TimeUtils.getHMSTime(SeparateS1Product.getNextEpgDataByList(currHomeProgram.epgList).getStart()))) + ("-")) + (TimeUtils.getHMSTime(SeparateS1Product.getNextEpgDataByList(currHomeProgram.epgList).getStop()))) + (")")
                                    infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitleSeparateS1ProductGetRemainTime = (((((("(") + (infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitleSeparateS1ProductGetRemainTime))) + ("-")) + (TimeUtils.getHMSTime(separateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListStop)))) + (")");
                            }
                }
            }


        // Declared outside the main block because they are filled only under the presence bits
        // 0x80 and 0x800, which were decided above.
        java.lang.String infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitle = null;
        java.lang.String currentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitle = null;

        // Prefixes the next entry's title with the R.string.next text. This runs only when the
        // entry exists.
        if ((dirtyFlags & 0x80L) != 0) {

                    if(SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList != null) {
                        // read SeparateS1Product.getNextEpgDataByList(currHomeProgram.epgList).getTitle()
                        infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitle = SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList.getTitle();
                    }

                // read ((tvNextepg.getResources().getString(R.string.next)) + (SeparateS1Product.getNextEpgDataByList(currHomeProgram.epgList).getTitle()))
                infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListIsNullFormatInfobarNextSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitle = ((tvNextepg.getResources().getString(R.string.next)) + (infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitle));
            }
        // Prefixes the current entry's title with the R.string.current text. This runs only when
        // the entry exists.
        if ((dirtyFlags & 0x800L) != 0) {

                    if(SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList != null) {
                        // read SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList).getTitle()
                        currentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitle = SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList.getTitle();
                    }

                // read ((tvCurrepg.getResources().getString(R.string.current)) + (SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList).getTitle()))
                currentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitle = ((tvCurrepg.getResources().getString(R.string.current)) + (currentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitle));
            }

        java.lang.String infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListIsNullInfobarNextGetStringInfobarNextSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitleSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList = null;
        // Chooses what tvNextepg shows: the R.string.epg_no_data text when there is no next entry,
        // otherwise the prefixed title built above.
        if ((dirtyFlags & 0x66L) != 0) {

                // read (SeparateS1Product.getNextEpgDataByList(currHomeProgram.epgList) == null) ? tvNextepg.getResources().getString(R.string.epg_no_data) : infoBarNext
                infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListIsNullInfobarNextGetStringInfobarNextSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitleSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList = ((SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListNull) ? (tvNextepg.getResources().getString(R.string.epg_no_data)) : (infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListIsNullFormatInfobarNextSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitle));
        }

        java.lang.String epgNoDataSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList = null;
        // Chooses what tvCurrepg shows in the same way, using the current entry.
        if ((dirtyFlags & 0x65L) != 0) {

                // read (SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList) == null) ? tvCurrepg.getResources().getString(R.string.epg_no_data) : current
                epgNoDataSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList = ((separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListNull) ? (tvCurrepg.getResources().getString(R.string.epg_no_data)) : (currentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitle));
        }
        // Applies the current-entry group: currentTv gets the time range, the seek bar gets the
        // entry itself, and tvCurrepg gets the title or the no-data text.
        if ((dirtyFlags & 0x65L) != 0) {

            TextViewBindingAdapter.setText(this.currentTv, separateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListNullCurrentInfobarCurrStrSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgListGetTitleSeperator);
            // Receives the entry object, which may be null when the list holds no current entry.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindSeekBarEpgValue(this.mSeekbar, SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList);
            TextViewBindingAdapter.setText(this.tvCurrepg, epgNoDataSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList);
        }
        // Applies only the visibility computed under the same mask, so the favourite marker is
        // left alone when nothing affecting it changed.
        if ((dirtyFlags & 0x54L) != 0) {

            this.infoBarFavStatus.setVisibility(currHomeProgramIsFavViewVISIBLEViewGONE);
        }
        // The lock marker is updated only on the setter, id 83 or invalidateAll.
        if ((dirtyFlags & 0x4cL) != 0) {

            this.infoBarLockStatus.setVisibility(currHomeProgramIsLockedViewVISIBLEViewGONE);
        }
        // Icon, number and title depend only on the program object itself, so a property change on
        // it never refreshes them. Only the setter, a whole-object change or invalidateAll does.
        if ((dirtyFlags & 0x44L) != 0) {

            // Receives the whole program, which may be null.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveImage(this.inforbarIcon, currHomeProgram);
            TextViewBindingAdapter.setText(this.inforbarNumber, currHomeProgramIndexNative1);
            TextViewBindingAdapter.setText(this.inforbarProgram, currHomeProgramTitle);
        }
        // totolTimeTv shows the next entry's time range, and tvNextepg shows its title or the
        // no-data text.
        if ((dirtyFlags & 0x66L) != 0) {

            TextViewBindingAdapter.setText(this.totolTimeTv, infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitleSeparateS1ProductGetRemainTime);
            TextViewBindingAdapter.setText(this.tvNextepg, infoBarSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListIsNullInfobarNextGetStringInfobarNextSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgListGetTitleSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
