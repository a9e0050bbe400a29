/*
 * Connects the views of a dialog layout to a set of flags and data values: visibility, focus
 * order, text and list adapters. Each setter stores its value, sets one bit in `mDirtyFlags`,
 * notifies listeners and asks for a rebind. `executeBindings` later takes and clears those bits
 * under a lock and updates only the views whose inputs changed. Bit `0x2000L` comes from
 * `invalidateAll` and passes every mask test, so it forces a full pass. The current `Live` program
 * is the only input registered for change callbacks; the other inputs reach the views only through
 * their setters.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

/**
 * Each setter owns one low bit of `mDirtyFlags`, from `0x1L` to `0x800L`. Every later test in
 * `executeBindings` ORs the bits it depends on with `0x2000L`, so a full invalidation reaches
 * every branch.
 */
public class DialogLiveMainOklistBindingImpl extends DialogLiveMainOklistBinding {

    /**
     * No other layouts are included, so `mapBindings` receives null for this slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array, which is how views without a binding
     * expression still get a field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 48 entries fill slots 17 through 64; slots 0 through 16 are left for the views found
        // by their layout tags. Together that gives the 65 slots requested from `mapBindings`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_category_search, 17);
        sViewsWithIds.put(R.id.iv_icon_search, 18);
        sViewsWithIds.put(R.id.rl_category_subscribe, 19);
        sViewsWithIds.put(R.id.iv_icon_subscribe, 20);
        sViewsWithIds.put(R.id.rl_category_fav, 21);
        sViewsWithIds.put(R.id.iv_icon_Fav, 22);
        sViewsWithIds.put(R.id.rl_category_history, 23);
        sViewsWithIds.put(R.id.iv_icon_history, 24);
        sViewsWithIds.put(R.id.rl_category_programs, 25);
        sViewsWithIds.put(R.id.iv_icon_programs, 26);
        sViewsWithIds.put(R.id.category_title_rala, 27);
        sViewsWithIds.put(R.id.categorytype_left, 28);
        sViewsWithIds.put(R.id.categorylist_layout_channeltype_txt, 29);
        sViewsWithIds.put(R.id.categorytype_right, 30);
        sViewsWithIds.put(R.id.category_view_rela, 31);
        sViewsWithIds.put(R.id.tv_category_subscribe, 32);
        sViewsWithIds.put(R.id.bt_fav, 33);
        sViewsWithIds.put(R.id.bt_history, 34);
        sViewsWithIds.put(R.id.bt_sleep, 35);
        sViewsWithIds.put(R.id.bt_pip, 36);
        sViewsWithIds.put(R.id.bt_audioswitch, 37);
        sViewsWithIds.put(R.id.bt_record, 38);
        sViewsWithIds.put(R.id.bt_skip, 39);
        sViewsWithIds.put(R.id.bt_fixture, 40);
        sViewsWithIds.put(R.id.bt_lock, 41);
        sViewsWithIds.put(R.id.category_fav_tips, 42);
        sViewsWithIds.put(R.id.search_title_rala, 43);
        sViewsWithIds.put(R.id.search_changetype_left, 44);
        sViewsWithIds.put(R.id.search_layout_title_txt, 45);
        sViewsWithIds.put(R.id.search_changetype_right, 46);
        sViewsWithIds.put(R.id.search_view_rela, 47);
        sViewsWithIds.put(R.id.search_tv_value, 48);
        sViewsWithIds.put(R.id.search_delete, 49);
        sViewsWithIds.put(R.id.search_clear, 50);
        sViewsWithIds.put(R.id.search_space, 51);
        sViewsWithIds.put(R.id.channel_title_rala, 52);
        sViewsWithIds.put(R.id.changetype_left, 53);
        sViewsWithIds.put(R.id.changetype_right, 54);
        sViewsWithIds.put(R.id.channel_view_rela, 55);
        sViewsWithIds.put(R.id.channel_list_ic_right, 56);
        sViewsWithIds.put(R.id.channel_fav_tips, 57);
        sViewsWithIds.put(R.id.epgdate_up, 58);
        sViewsWithIds.put(R.id.epgdate_down, 59);
        sViewsWithIds.put(R.id.epgdate_top, 60);
        sViewsWithIds.put(R.id.epgdate_bottom, 61);
        sViewsWithIds.put(R.id.epgtime_title_rala, 62);
        sViewsWithIds.put(R.id.epgtime_tc, 63);
        sViewsWithIds.put(R.id.epgtime_view_rela, 64);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Root-level text view without an ID; it is reached only through slot 10, and only its
     * visibility is bound.
     */
    @NonNull
    private final android.widget.TextView mboundView10;

    /**
     * Starts with every bit set, but the constructor's `invalidateAll` call replaces this with the
     * single full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public DialogLiveMainOklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root once and collects views into a 65-slot array, then hands the array to the
        // private constructor that casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private DialogLiveMainOklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the number of observed local fields; it matches the single
        // registration slot 0 used by `setCurrHomeProgram` and `onFieldChange`.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[42]
            , (com.zaltatro.efile.view.OkListCategoryListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.ImageView) bindings[56]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[55]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[8]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[59]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[14]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextClock) bindings[63]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[49]
            , (android.widget.GridView) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[51]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the binding tags that `mapBindings` used to find these views, so later lookups of
        // the view tag do not see them.
        this.categoryListListview.setTag(null);
        this.categoryRala.setTag(null);
        this.categoryRalaIcon.setTag(null);
        this.channelListListview.setTag(null);
        this.channelRala.setTag(null);
        this.channellistLayoutChanneltypeTxt.setTag(null);
        this.epgdateListListview.setTag(null);
        this.epgdateRala.setTag(null);
        this.epgtimeLayoutChanneltypeTxt.setTag(null);
        this.epgtimeListListview.setTag(null);
        this.epgtimeListTextview.setTag(null);
        this.epgtimeRala.setTag(null);
        // Slots 0 and 10 have no field in the parent, so they are kept here as private fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.searchGv.setTag(null);
        this.searchRala.setTag(null);
        this.tvCategorySearch.setTag(null);
        // Tags the root with this binding so the root view can be mapped back to it later.
        setRootTag(root);
        // Schedules the first full pass; until it runs, no view reflects any variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: any bits pending from setters are replaced by the one bit that
        // every mask includes.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment any setter or invalidation sets a bit until `executeBindings`
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable ID to the matching typed setter and returns false for IDs this
     * layout does not use. The cast happens here, so passing a value of the wrong type for a known
     * ID throws `ClassCastException`.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (90 == variableId) {
            setIsShowChannelList((Boolean) variable);
        }
        else if (114 == variableId) {
            setIsShowSubList((Boolean) variable);
        }
        else if (84 == variableId) {
            setIsPhone((Boolean) variable);
        }
        else if (24 == variableId) {
            setCurrHomeCategory((Category) variable);
        }
        else if (113 == variableId) {
            setIsShowSearchView((Boolean) variable);
        }
        else if (19 == variableId) {
            setCurrEpgDate((String) variable);
        }
        else if (94 == variableId) {
            setIsShowEpgList((Boolean) variable);
        }
        else if (26 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else if (70 == variableId) {
            setHomeProgramList((java.util.List) variable);
        }
        else if (66 == variableId) {
            setHomeCateList((java.util.List) variable);
        }
        else if (20 == variableId) {
            setCurrEpgInfo((EpgInfo) variable);
        }
        else if (89 == variableId) {
            setIsShowCategoryList((Boolean) variable);
        }
        else if (25 == variableId) {
            setCurrHomeEpg((String) variable);
        }
        else {
            // Unknown IDs change no state and request no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter except `setCurrHomeEpg` follows the same order: store, set its bit under the
     * lock, notify, then request a rebind. The bit must be set before the rebind runs, or
     * `executeBindings` would skip this input.
     */
    public void setIsShowChannelList(@Nullable Boolean IsShowChannelList) {
        this.mIsShowChannelList = IsShowChannelList;
        // The lock guards only the flags; the field write before it is not inside the block.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setIsShowSubList(@Nullable Boolean IsShowSubList) {
        this.mIsShowSubList = IsShowSubList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setIsPhone(@Nullable Boolean IsPhone) {
        this.mIsPhone = IsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setCurrHomeCategory(@Nullable Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setIsShowSearchView(@Nullable Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setCurrEpgDate(@Nullable String CurrEpgDate) {
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setIsShowEpgList(@Nullable Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Bit `0x1L` is shared with `onChangeCurrHomeProgram`, so both a new object and a whole-object
     * change on the current one rebind the channel list.
     */
    public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
        // Registers slot 0 on the new program and drops the listener on the old one before the
        // field changes. This keeps callbacks from a replaced program out of `onFieldChange`.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setHomeProgramList(@Nullable java.util.List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setHomeCateList(@Nullable java.util.List HomeCateList) {
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setCurrEpgInfo(@Nullable EpgInfo CurrEpgInfo) {
        this.mCurrEpgInfo = CurrEpgInfo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setIsShowCategoryList(@Nullable Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setCurrHomeEpg(@Nullable String CurrHomeEpg) {
        this.mCurrHomeEpg = CurrHomeEpg;
    }

    /**
     * Called for observed objects; slot 0 is the only registered slot, so every other ID returns
     * false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((Live) object, fieldId);
        }
        return false;
    }
    /**
     * A change to a single property returns false and sets no bit, so only whole-object
     * notifications cause the channel list to rebind.
     */
    private boolean onChangeCurrHomeProgram(Live CurrHomeProgram, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending pass: it reads and clears the flags, computes derived values from a
     * snapshot of the fields, then applies only the view updates whose mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once into a local keeps all computations in this pass consistent,
        // even if a setter runs meanwhile.
        java.lang.Boolean isShowChannelList = mIsShowChannelList;
        java.lang.Boolean isShowSubList = mIsShowSubList;
        java.lang.Boolean isPhone = mIsPhone;
        Category currHomeCategory = mCurrHomeCategory;
        java.lang.Boolean isShowSearchView = mIsShowSearchView;
        java.lang.String currEpgDate = mCurrEpgDate;
        java.lang.Boolean isShowEpgList = mIsShowEpgList;
        Live currHomeProgram = mCurrHomeProgram;
        java.util.List homeProgramList = mHomeProgramList;
        java.util.List homeCateList = mHomeCateList;
        EpgInfo currEpgInfo = mCurrEpgInfo;
        java.lang.Boolean isShowCategoryList = mIsShowCategoryList;

        // These defaults are used only when the branch that computes them is skipped, and then the
        // matching view update is skipped as well.
        int epgdateFocusLeftId = 0;
        int channelRalaVisibility = 0;
        boolean isShowSubListUnboxed = false;
        boolean currEpgInfoIsNull = false;
        int mboundView10Visibility = 0;
        boolean isShowSearchViewUnboxed = false;
        int channelListFocusLeftId = 0;
        int categoryListFocusRightId = 0;
        int searchRalaVisibility = 0;
        int epgRalaVisibility = 0;
        int categoryRalaVisibility = 0;
        int categoryRalaIconVisibility = 0;
        int epgtimeListTextviewVisibility = 0;

        // `0x2002L` is the channel-list flag plus full invalidation. `safeUnbox` turns a null
        // Boolean into false, so an unset flag hides the channel area.
        if ((dirtyFlags & 0x2002L) != 0) {
            // read isShowChannelList
            boolean isShowChannelListUnboxed = safeUnbox(isShowChannelList);
            if (isShowChannelListUnboxed) {
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x1000000L;
            }
            // The date list's left focus goes to the channel list when it is shown, and otherwise
            // to the category list. This keeps left-key navigation off a view with `GONE`
            // visibility.
            epgdateFocusLeftId = isShowChannelListUnboxed ? R.id.channel_list_listview : R.id.category_list_listview;
            channelRalaVisibility = isShowChannelListUnboxed ? View.VISIBLE : View.GONE;
        }
        // `0x2444L` covers EPG info, EPG date and the sub-list flag, the inputs of the time list.
        // The inner test `0x2404L` drops the date, because the null check and the date list ignore
        // it.
        if ((dirtyFlags & 0x2444L) != 0) {
            // read isShowSubList
            isShowSubListUnboxed = safeUnbox(isShowSubList);
            // Bit `0x200000000L` records a null EPG info for the later visibility step. When the
            // EPG info is non-null, that bit stays clear.
            if ((dirtyFlags & 0x2404L) != 0) {
                currEpgInfoIsNull = currEpgInfo == null;
                if (currEpgInfoIsNull) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Only the phone flag and full invalidation reach this branch.
        if ((dirtyFlags & 0x2008L) != 0) {
            // read isPhone
            boolean isPhoneUnboxed = safeUnbox(isPhone);
            if (isPhoneUnboxed) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
            // The flag is inverted: on a phone the slot-10 text is `GONE`; otherwise, including
            // when the flag is null, it is `VISIBLE`.
            mboundView10Visibility = isPhoneUnboxed ? View.GONE : View.VISIBLE;
        }
        // `0x2121L` is program list, search flag and current program, the inputs of the channel
        // list adapter. Focus and search visibility depend only on the search flag, so they use
        // the narrower mask `0x2020L`.
        if ((dirtyFlags & 0x2121L) != 0) {
            // read isShowSearchView
            isShowSearchViewUnboxed = safeUnbox(isShowSearchView);
            if ((dirtyFlags & 0x2020L) != 0) {
                if (isShowSearchViewUnboxed) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                }
                // With search shown, the search grid sits between the category and channel lists.
                // Left focus from the channel list and right focus from the category list both go
                // to it; otherwise the two lists point at each other.
                channelListFocusLeftId = isShowSearchViewUnboxed ? R.id.search_gv : R.id.category_list_listview;
                categoryListFocusRightId = isShowSearchViewUnboxed ? R.id.search_gv : R.id.channel_list_listview;
                searchRalaVisibility = isShowSearchViewUnboxed ? View.VISIBLE : View.GONE;
            }
        }
        // One value drives both the EPG date area and the EPG time area, so they are always shown
        // or hidden together.
        if ((dirtyFlags & 0x2080L) != 0) {
            // read isShowEpgList
            boolean isShowEpgListUnboxed = safeUnbox(isShowEpgList);
            if (isShowEpgListUnboxed) {
                dirtyFlags |= 0x800000000L;
            }
            else {
                dirtyFlags |= 0x400000000L;
            }
            epgRalaVisibility = isShowEpgListUnboxed ? View.VISIBLE : View.GONE;
        }
        // A null flag unboxes to false, so the category list is hidden and its icon shown.
        if ((dirtyFlags & 0x2800L) != 0) {
            // read isShowCategoryList
            boolean isShowCategoryListUnboxed = safeUnbox(isShowCategoryList);
            if (isShowCategoryListUnboxed) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            categoryRalaVisibility = isShowCategoryListUnboxed ? View.VISIBLE : View.GONE;
            // The category area and its icon are exact opposites: true gives the area `VISIBLE`
            // and the icon `GONE`, false gives the reverse.
            boolean isHideCategoryList = !isShowCategoryListUnboxed;
            if (isHideCategoryList) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
            categoryRalaIconVisibility = isHideCategoryList ? View.VISIBLE : View.GONE;
        }
        // the EPG time text shows only without EPG info and without the sub list
        boolean showEpgtimeListTextview = false;
        // Bit `0x200000000L` is set only in the same pass, when EPG info is null. For example,
        // null info with the sub list off gives true, and null info with the sub list on gives
        // false.
        if ((dirtyFlags & 0x200000000L) != 0) {
            showEpgtimeListTextview = !isShowSubListUnboxed;
        }
        // Non-null EPG info always hides the text, whatever the sub-list flag is, so only null
        // info with the sub list off gives `VISIBLE`.
        if ((dirtyFlags & 0x2404L) != 0) {
            if (!currEpgInfoIsNull) {
                showEpgtimeListTextview = false;
            }
            if (showEpgtimeListTextview) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
            epgtimeListTextviewVisibility = showEpgtimeListTextview ? View.VISIBLE : View.GONE;
        }

        // Sets the category list and the category search label to the same right focus target, so
        // both move into the search grid or the channel list together.
        if ((dirtyFlags & 0x2020L) != 0) {
            categoryListListview.setNextFocusRightId(categoryListFocusRightId);
            channelListListview.setNextFocusLeftId(channelListFocusLeftId);
            searchRala.setVisibility(searchRalaVisibility);
            tvCategorySearch.setNextFocusRightId(categoryListFocusRightId);
        }
        // `0x2210L` rebinds the category adapter when either the category list or the selected
        // category changes.
        if ((dirtyFlags & 0x2210L) != 0) {
            DateBindingProgramUtil.bindFullLiveCateListAdapter(this.categoryListListview, homeCateList, currHomeCategory);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            categoryRala.setVisibility(categoryRalaVisibility);
            categoryRalaIcon.setVisibility(categoryRalaIconVisibility);
        }
        // Uses the unboxed search flag from the shared `0x2121L` branch, so this call always gets
        // a value computed in this pass.
        if ((dirtyFlags & 0x2121L) != 0) {
            DateBindingProgramUtil.bindFullLiveListAdapter(this.channelListListview, homeProgramList, currHomeProgram, isShowSearchViewUnboxed, 0);
        }
        // Both updates depend only on the channel-list flag computed under the same mask.
        if ((dirtyFlags & 0x2002L) != 0) {
            channelRala.setVisibility(channelRalaVisibility);
            epgdateListListview.setNextFocusLeftId(epgdateFocusLeftId);
        }
        // The title follows the selected category alone; a change to the category list does not
        // rerun it.
        if ((dirtyFlags & 0x2010L) != 0) {
            DateBindingProgramUtil.bindHomeCategoryTitle(this.channellistLayoutChanneltypeTxt, currHomeCategory);
        }
        // The date adapter and the time text visibility share the mask `0x2404L`, so a change to
        // the EPG date alone leaves both untouched.
        if ((dirtyFlags & 0x2404L) != 0) {
            DateBindingProgramUtil.bindEpgDateListAdapter(this.epgdateListListview, currEpgInfo, isShowSubListUnboxed);
            epgtimeListTextview.setVisibility(epgtimeListTextviewVisibility);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            epgdateRala.setVisibility(epgRalaVisibility);
            epgtimeRala.setVisibility(epgRalaVisibility);
        }
        // A null date is passed on as is to the text setter.
        if ((dirtyFlags & 0x2040L) != 0) {
            TextViewBindingAdapter.setText(this.epgtimeLayoutChanneltypeTxt, currEpgDate);
        }
        // Unlike the date list, the time list also takes the current date, so it uses the wider
        // mask `0x2444L`.
        if ((dirtyFlags & 0x2444L) != 0) {
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.epgtimeListListview, currEpgInfo, currEpgDate, isShowSubListUnboxed);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            mboundView10.setVisibility(mboundView10Visibility);
        }
        // Only full invalidation sets `0x2000L`, so the search grid adapter is bound on the first
        // pass and after each `invalidateAll`, never by a setter.
        if ((dirtyFlags & 0x2000L) != 0) {
            DateBindingProgramUtil.bindFullSearchListAdapter(this.searchGv, true);
        }
    }
}
