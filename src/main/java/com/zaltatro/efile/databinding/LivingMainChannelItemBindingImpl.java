/*
 * Renders one channel row from a Program: icon, name, one-based number, current EPG title, and the
 * favourite, lock, playback and now-playing indicators. Two observable slots feed mDirtyFlags.
 * Slot 1 holds the Program, and its field ids 0, 86 and 83 set bits 0x2, 0x4 and 0x8. Slot 0 holds
 * the Program's EpgProgram and sets bit 0x1. executeBindings recomputes and writes only the groups
 * of views whose mask overlaps the dirty bits. Bit 0x10, set by invalidateAll, is part of every
 * mask, so the first pass writes everything.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.productJsonData.Program;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LivingMainChannelItemBindingImpl extends LivingMainChannelItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives oklist_ll_program slot 9; it has an id but no binding expressions, so its tag is not
     * cleared below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oklist_ll_program, 9);
    }

    public LivingMainChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LivingMainChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the array is the row's root layout, slots 1 to 8 are the tagged views, and
        // slot 9 is the id-only layout. Two observable slots are reserved.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.channelNowPlayImg.setTag(null);
        this.channelProgramFav.setTag(null);
        this.channelProgramImg.setTag(null);
        this.channelProgramInfo.setTag(null);
        this.channelProgramLock.setTag(null);
        this.channelProgramName.setTag(null);
        this.channelProgramNum.setTag(null);
        this.channelProgramParent.setTag(null);
        this.channelProgramPlayback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the rebind-everything bit and appears in every mask checked in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // Accepts only variable id 152; any other id returns false without touching the row.
        if (152 == variableId) {
            setProgramList((Program) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgramList(Program ProgramList) {
        // Slot 1 observes the new Program; the EpgProgram in slot 0 is re-registered during
        // executeBindings, not here.
        updateRegistration(1, ProgramList);
        this.mProgramList = ProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgramListEpgProgram((com.zaltatro.efile.data.epgXmlData.EpgProgram) object, fieldId);
            case 1 :
                return onChangeProgramList((Program) object, fieldId);
        }
        return false;
    }
    /**
     * A field-0 change on the observed EpgProgram sets only 0x1, which reaches only the info text
     * through mask 0x13.
     */
    private boolean onChangeProgramListEpgProgram(com.zaltatro.efile.data.epgXmlData.EpgProgram ProgramListEpgProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 refreshes all Program-driven groups through 0x2, id 86 sets 0x4 for the now-playing
     * group, and id 83 sets 0x8 for the lock group; other ids are ignored and return false.
     */
    private boolean onChangeProgramList(Program ProgramList, int fieldId) {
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
        else if (fieldId == 83) {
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
            // Takes the snapshot and clears the bits under the lock, so changes arriving during
            // this pass set bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Program programList = mProgramList;
        int programNameColor;
        String programNumText;
        int programNumVisibility;
        int nowPlayVisibility;
        int lockVisibility;
        int programNumColor;
        boolean epgTitleEmpty;
        String programName;
        String epgTitle;
        int favVisibility;
        int playbackVisibility;
        String iconUrl;
        // 0x1f covers every dirty bit; when none is set, every value takes a placeholder and no
        // view is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1a is 0x2, 0x8 and 0x10: a new Program, a property-83 change, or a full rebind
            // recomputes the lock icon.
            if ((dirtyFlags & 0x1aL) != 0) {
                boolean isAdult;
                boolean isLocked;
                if (programList != null) {
                    isAdult = programList.getIsAdult();
                    isLocked = programList.getIsLocked();
                } else {
                    isAdult = false;
                    isLocked = false;
                }
                // The lock shows when either flag is true; INVISIBLE rather than GONE keeps the
                // icon's space in the row.
                boolean adultOrLocked = isAdult | isLocked;
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= adultOrLocked ? 0x100L : 0x80L;
                }
                lockVisibility = adultOrLocked ? View.VISIBLE : View.INVISIBLE;
            } else {
                lockVisibility = 0;
            }
            // 0x12 is 0x2 and 0x10: name, number, icon, tag and favourite are re-read only for a
            // new Program or a full rebind.
            if ((dirtyFlags & 0x12L) != 0) {
                int indexNative;
                String tag;
                boolean isFav;
                if (programList != null) {
                    programName = programList.getProgramName();
                    indexNative = programList.getIndexNative();
                    tag = programList.getTag();
                    isFav = programList.getIsFav();
                    iconUrl = programList.getIconUrl();
                } else {
                    programName = null;
                    tag = null;
                    iconUrl = null;
                    indexNative = 0;
                    isFav = false;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= isFav ? 0x100000L : 0x80000L;
                }
                // Playback visibility depends only on the boolean that StringUtils.isEmpty returns for the tag.
                boolean tagEmpty = StringUtils.isEmpty(tag);
                // The favourite icon also uses INVISIBLE when hidden, so the row layout does not
                // shift.
                favVisibility = isFav ? View.VISIBLE : View.INVISIBLE;
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= tagEmpty ? 0x40L : 0x20L;
                }
                // the playback icon is shown only for channels with a tag
                playbackVisibility = tagEmpty ? View.INVISIBLE : View.VISIBLE;
                // For example, indexNative 4 gives "5."; a null Program gives "1.".
                programNumText = String.valueOf(indexNative + 1) + ".";
            } else {
                programNumText = null;
                programName = null;
                iconUrl = null;
                playbackVisibility = 0;
                favVisibility = 0;
            }
            // 0x13 adds the EPG bit 0x1, so a change inside the EpgProgram reruns only this group.
            if ((dirtyFlags & 0x13L) != 0) {
                EpgProgram epgProgram;
                if (programList != null) {
                    epgProgram = programList.getEpgProgram();
                } else {
                    epgProgram = null;
                }
                // Points slot 0 at the EpgProgram of the Program now shown, so an EpgProgram from
                // a previous Program stops triggering rebinds.
                updateRegistration(0, epgProgram);
                if (epgProgram != null) {
                    epgTitle = epgProgram.getTitle();
                } else {
                    epgTitle = null;
                }
                epgTitleEmpty = StringUtils.isEmpty(epgTitle);
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= epgTitleEmpty ? 0x1000L : 0x800L;
                }
            } else {
                epgTitle = null;
                epgTitleEmpty = false;
            }
            // 0x16 is 0x2, 0x4 and 0x10, so a property-86 change alone reruns only the colours and
            // visibilities below.
            if ((dirtyFlags & 0x16L) != 0) {
                boolean isPlaying;
                if (programList != null) {
                    isPlaying = programList.getIsPlaying();
                } else {
                    isPlaying = false;
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (isPlaying) {
                        dirtyFlags |= 0x400L | 0x4000L | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x20000L;
                    }
                }
                // A playing channel gets myYellow for its name and number; any other channel gets
                // mywhite2, resolved through each view's resources.
                programNameColor = isPlaying ? getColorFromResource(this.channelProgramName, R.color.myYellow) : getColorFromResource(this.channelProgramName, R.color.mywhite2);
                nowPlayVisibility = isPlaying ? View.VISIBLE : View.INVISIBLE;
                programNumColor = isPlaying ? getColorFromResource(this.channelProgramNum, R.color.myYellow) : getColorFromResource(this.channelProgramNum, R.color.mywhite2);
                // While playing, the now-playing image is shown and the number is hidden;
                // otherwise the two swap.
                programNumVisibility = isPlaying ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These placeholders are not applied, because the matching setters below use the
                // same 0x16 mask.
                nowPlayVisibility = 0;
                programNumColor = 0;
                programNumVisibility = 0;
                programNameColor = 0;
            }
        } else {
            iconUrl = null;
            programName = null;
            programNumText = null;
            epgTitle = null;
            nowPlayVisibility = 0;
            programNumColor = 0;
            epgTitleEmpty = false;
            programNumVisibility = 0;
            favVisibility = 0;
            programNameColor = 0;
            lockVisibility = 0;
            playbackVisibility = 0;
        }
        // a placeholder text is shown when the current EPG entry has no title
        String programInfoText = (dirtyFlags & 0x13L) != 0
                ? (epgTitleEmpty ? this.channelProgramInfo.getResources().getString(R.string.epg_no_data) : epgTitle)
                : null;

        // Each setter block below uses the same mask that computed its values, so views in
        // untouched groups keep their current state.
        if ((dirtyFlags & 0x16L) != 0) {
            this.channelNowPlayImg.setVisibility(nowPlayVisibility);
            this.channelProgramName.setTextColor(programNameColor);
            this.channelProgramNum.setTextColor(programNumColor);
            this.channelProgramNum.setVisibility(programNumVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.channelProgramFav.setVisibility(favVisibility);
            // Hands the icon URL, which is null when there is no Program, to
            // MyDateBindingMethodUtil.loadImage for the image view.
            MyDateBindingMethodUtil.loadImage(this.channelProgramImg, iconUrl);
            TextViewBindingAdapter.setText(this.channelProgramName, programName);
            TextViewBindingAdapter.setText(this.channelProgramNum, programNumText);
            this.channelProgramPlayback.setVisibility(playbackVisibility);
        }
        // The info view gets the EPG title, or the epg_no_data string when the title counts as
        // empty.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.channelProgramInfo, programInfoText);
        }
        // The lock visibility is written only for a new Program, a property-83 change or a full
        // rebind.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.channelProgramLock.setVisibility(lockVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programList.epgProgram
        flag 1 (0x2L): programList
        flag 2 (0x4L): programList property 86
        flag 3 (0x8L): programList property 83
        flag 4 (0x10L): null
    flag mapping end*/
}
