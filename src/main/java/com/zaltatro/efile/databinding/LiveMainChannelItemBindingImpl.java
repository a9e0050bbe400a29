/*
 * Renders one channel row from a Live object: its number, title, logo, several status icons, and
 * the title of the EPG entry that SeparateS1Product.getCurrEpgDataByList returns for the Live's
 * EPG list. Both the Live (slot 0) and that EPG entry (slot 1) are observed, and onFieldChange
 * turns each reported change into a dirty bit. executeBindings takes a snapshot of the bits, then
 * recomputes and writes only the view groups whose masks overlap it, so a single property change
 * touches only its own views. Setting a new Live or calling invalidateAll sets a bit that every
 * mask contains, so the whole row is refreshed.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveMainChannelItemBindingImpl extends LiveMainChannelItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only oklist_ll_program is found by id; it goes to slot 9 and receives no bound value.
        sViewsWithIds.put(com.zaltatro.efile.R.id.oklist_ll_program, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1;

public LiveMainChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Ten slots, matching the indices 0 to 9 that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
}
private LiveMainChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 holds the Live and 1 holds the current EPG entry, and both are
    // filled through updateRegistration.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.channelNowPlayImg.setTag(null);
    this.channelProgramFav.setTag(null);
    this.channelProgramImg.setTag(null);
    this.channelProgramInfo.setTag(null);
    this.channelProgramLock.setTag(null);
    this.channelProgramName.setTag(null);
    this.channelProgramNum.setTag(null);
    this.channelProgramPlayback.setTag(null);
    this.programParent.setTag(null);
    setRootTag(root);
    // Schedules a first full pass, so the row is drawn even before a Live is set.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Bit 0x20 is contained in every group mask (0x21, 0x27, 0x29, 0x31), which makes this
            // a full refresh.
            mDirtyFlags = 0x20L;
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
    // 149 is the same id setOkListLive reports through notifyPropertyChanged; any other id is
    // refused with false.
    if (149 == variableId) {
        setOkListLive((com.zaltatro.efile.data.live.Live) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setOkListLive(com.zaltatro.efile.data.live.Live OkListLive) {
    // Moves the slot 0 listener to the new Live so its property changes reach onFieldChange;
    // passing null leaves the slot with nothing to observe.
    updateRegistration(0, OkListLive);
    this.mOkListLive = OkListLive;
    synchronized(this) {
        // Bit 0x1 is also in every group mask, so a new Live refreshes the whole row.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // The slot numbers match the updateRegistration calls: 0 comes from setOkListLive, and 1
        // from the EPG lookup in executeBindings.
        case 0 :
            return onChangeOkListLive((com.zaltatro.efile.data.live.Live) object, fieldId);
        case 1 :
            return onChangeSeparateS1ProductGetCurrEpgDataByListOkListLiveEpgList((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
    }
    return false;
}
private boolean onChangeOkListLive(com.zaltatro.efile.data.live.Live OkListLive, int fieldId) {
    // Field id 0 reports a change to the whole Live, so every group is marked through bit 0x1.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 52) {
        // Property id 52 sets 0x4, which only the EPG mask 0x27 contains, so only the info text is
        // rebuilt.
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == 83) {
        // Id 83 sets 0x8, which only mask 0x29 contains, so only channelProgramLock's visibility
        // is recomputed.
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 75) {
        // Id 75 sets 0x10, which only mask 0x31 contains, so only channelProgramFav's visibility
        // is recomputed.
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    // Any other property id is ignored, and no rebind follows.
    return false;
}
private boolean onChangeSeparateS1ProductGetCurrEpgDataByListOkListLiveEpgList(com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgList, int fieldId) {
    // A whole-object change of the observed EPG entry sets 0x2, which only mask 0x27 contains.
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
        // Taking and clearing the flags under the lock lets changes that arrive during this pass
        // set new bits and trigger another pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int okListLiveIndexNative = 0;
    boolean okListLiveIsFav = false;
    boolean okListLiveIsAdult = false;
    Live okListLive = mOkListLive;
    java.lang.String okListLiveTitle = null;
    boolean okListLiveBack = false;
    java.lang.String stringIntegerValueOfOkListLiveIndexNativeIntegerAutoValueJavaLangStringBuilderStringBuilder = null;
    boolean okListLiveIsLocked = false;
    java.lang.String channelProgramInfoText = null;
    EpgData SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgList = null;
    java.lang.String SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgListTitle = null;
    boolean okListLiveIsPlaying = false;
    boolean SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgListNull = false;
    int channelNowPlayImgVisibility = 0;
    int channelProgramNameTextColor = 0;
    int channelProgramNumTextColor = 0;
    int channelProgramNumVisibility = 0;
    int channelProgramPlaybackVisibility = 0;
    int channelProgramLockVisibility = 0;
    int channelProgramFavVisibility = 0;

    // 0x3f spans the six bits from 0x1 to 0x20 that the setter, onFieldChange and invalidateAll
    // can set; higher bits are only added to the local copy below.
    if ((dirtyFlags & 0x3fL) != 0) {


        // Example: with indexNative 2 and isPlaying true, programNum reads "3." but is INVISIBLE,
        // channelNowPlayImg is VISIBLE, and both texts use myYellow.
        if ((dirtyFlags & 0x21L) != 0) {

                // With a null Live these keep their defaults, so the number is "1.", the row
                // counts as not playing and not back, and the title is null.
                if (okListLive != null) {
                    // read okListLive.indexNative
                    okListLiveIndexNative = okListLive.getIndexNative();
                    // read okListLive.isPlaying
                    okListLiveIsPlaying = okListLive.isPlaying();
                    // read okListLive.back
                    okListLiveBack = okListLive.getBack();
                    // read okListLive.title
                    okListLiveTitle = okListLive.getTitle();
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(okListLiveIsPlaying) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                    if(okListLiveBack) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }


            // read okListLive.isPlaying ? View.VISIBLE : View.INVISIBLE
            channelNowPlayImgVisibility = ((okListLiveIsPlaying) ? (View.VISIBLE) : (View.INVISIBLE));
            // read okListLive.isPlaying ? @color/myYellow : @color/mywhite2
            channelProgramNameTextColor = ((okListLiveIsPlaying) ? (getColorFromResource(channelProgramName, R.color.myYellow)) : (getColorFromResource(channelProgramName, R.color.mywhite2)));
            // read okListLive.isPlaying ? @color/myYellow : @color/mywhite2
            channelProgramNumTextColor = ((okListLiveIsPlaying) ? (getColorFromResource(channelProgramNum, R.color.myYellow)) : (getColorFromResource(channelProgramNum, R.color.mywhite2)));
            // read okListLive.isPlaying ? View.INVISIBLE : View.VISIBLE
            channelProgramNumVisibility = ((okListLiveIsPlaying) ? (View.INVISIBLE) : (View.VISIBLE));
            // read okListLive.back ? View.VISIBLE : View.INVISIBLE
            channelProgramPlaybackVisibility = ((okListLiveBack) ? (View.VISIBLE) : (View.INVISIBLE));
            // read (String.valueOf(okListLive.indexNative+1) + ".")
            stringIntegerValueOfOkListLiveIndexNativeIntegerAutoValueJavaLangStringBuilderStringBuilder = java.lang.String.valueOf((okListLiveIndexNative+1)) + ".";
        }
        // The lock icon is visible when either isLocked or isAdult is true; mask 0x29 adds bit 0x8
        // (property 83) to the full-refresh bits.
        if ((dirtyFlags & 0x29L) != 0) {

                if (okListLive != null) {
                    // read okListLive.isLocked
                    okListLiveIsLocked = okListLive.getIsLocked();
                    // read okListLive.isAdult
                    okListLiveIsAdult = okListLive.isAdult();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(okListLiveIsLocked || okListLiveIsAdult) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read okListLive.isLocked || okListLive.isAdult ? View.VISIBLE : View.INVISIBLE
            channelProgramLockVisibility = ((okListLiveIsLocked || okListLiveIsAdult) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Mask 0x27 adds 0x2 (the EPG entry itself changed) and 0x4 (Live property 52) to the
        // full-refresh bits; the lookup receives null when there is no Live.
        if ((dirtyFlags & 0x27L) != 0) {

                // read SeparateS1Product.getCurrEpgDataByList(okListLive.epgList)
                SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgList = SeparateS1Product.getCurrEpgDataByList(okListLive != null ? okListLive.getEpgList() : null);
                // Moves the slot 1 listener to whatever entry the lookup returned, so a later
                // change to it sets 0x2 and reruns this block; a null result leaves nothing
                // observed.
                updateRegistration(1, SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgList);
                // read SeparateS1Product.getCurrEpgDataByList(okListLive.epgList) != null
                SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgListNull = SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgList != null;
            if((dirtyFlags & 0x27L) != 0) {
                // Bit 0x40000 records that an entry was found, and it gates the title read below.
                if(SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgListNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Worked case: if only property 75 changed, dirtyFlags is 0x10, which misses 0x21, 0x29
        // and 0x27, so only this block runs and only channelProgramFav is written.
        if ((dirtyFlags & 0x31L) != 0) {

                if (okListLive != null) {
                    // read okListLive.isFav
                    okListLiveIsFav = okListLive.getIsFav();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(okListLiveIsFav) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read okListLive.isFav ? View.VISIBLE : View.INVISIBLE
            channelProgramFavVisibility = ((okListLiveIsFav) ? (View.VISIBLE) : (View.INVISIBLE));
        }
    }
    // 0x40000 is set only inside the 0x27 block when the lookup found an entry, so the title is
    // read only while the info text is being rebuilt.
    if ((dirtyFlags & 0x40000L) != 0) {
        if (SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgList != null) {
            // read SeparateS1Product.getCurrEpgDataByList(okListLive.epgList).title
            SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgListTitle = SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgList.getTitle();
        }
    }
    if ((dirtyFlags & 0x27L) != 0) {
        // current EPG title, or the "no data" text when there is no current entry
        channelProgramInfoText = (SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgListNull) ? (SeparateS1ProductGetCurrEpgDataByListOkListLiveEpgListTitle) : (channelProgramInfo.getResources().getString(R.string.epg_no_data));
    }
    // batch finished
    if ((dirtyFlags & 0x21L) != 0) {
        this.channelNowPlayImg.setVisibility(channelNowPlayImgVisibility);
        // bindHomeLiveImage receives the Live itself, which may be null, and runs again on every
        // new Live or full refresh.
        DateBindingProgramUtil.bindHomeLiveImage(this.channelProgramImg, okListLive);
        TextViewBindingAdapter.setText(this.channelProgramName, okListLiveTitle);
        this.channelProgramName.setTextColor(channelProgramNameTextColor);
        TextViewBindingAdapter.setText(this.channelProgramNum, stringIntegerValueOfOkListLiveIndexNativeIntegerAutoValueJavaLangStringBuilderStringBuilder);
        this.channelProgramNum.setTextColor(channelProgramNumTextColor);
        this.channelProgramNum.setVisibility(channelProgramNumVisibility);
        this.channelProgramPlayback.setVisibility(channelProgramPlaybackVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.channelProgramFav.setVisibility(channelProgramFavVisibility);
    }
    if ((dirtyFlags & 0x27L) != 0) {
        // Written when the EPG entry changes, when Live property 52 changes, or when the Live as a
        // whole changes.
        TextViewBindingAdapter.setText(this.channelProgramInfo, channelProgramInfoText);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        this.channelProgramLock.setVisibility(channelProgramLockVisibility);
    }
}
//end
}
