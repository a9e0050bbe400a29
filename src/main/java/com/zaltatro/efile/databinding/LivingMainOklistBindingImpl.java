/*
 * Connects one screen layout to the values and handler object supplied by its caller. The layout
 * holds category, channel, EPG date/time and search panels, plus a row of icon and text shortcuts.
 * Each setter stores its value, sets its own bit in mDirtyFlags, notifies property observers and
 * schedules a rebind. executeBindings then takes a snapshot of the bits and updates only the views
 * whose inputs changed; bit 0x20000 from invalidateAll forces every update. Clicks and focus
 * changes on the shortcut views are sent to the okListClick object through small listener classes
 * that are cached and reused across passes. mDirtyFlags is shared with any thread that calls a
 * setter, so every access to it holds the lock on this.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import com.zaltatro.efile.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Fills the superclass's named view fields from the mapped view array, keeps the extra unnamed
 * views in mboundView fields, and implements the dirty-bit bookkeeping and the single binding pass
 * that both rely on.
 */
public class LivingMainOklistBindingImpl extends LivingMainOklistBinding {

    /**
     * No included layouts are declared, so null is passed to mapBindings as the include
     * description.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots in the bindings array. These views have ids but no bound
     * expressions, and mapBindings uses this table to put each one in its slot, 27 through 58.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 26 are absent here; those views are located during mapping rather than by id,
        // and the constructor clears their tags once they are placed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_category_search, 27);
        sViewsWithIds.put(R.id.rl_category_subscribe, 28);
        sViewsWithIds.put(R.id.rl_category_fav, 29);
        sViewsWithIds.put(R.id.rl_category_history, 30);
        sViewsWithIds.put(R.id.rl_category_programs, 31);
        sViewsWithIds.put(R.id.category_title_rala, 32);
        sViewsWithIds.put(R.id.categorytype_left, 33);
        sViewsWithIds.put(R.id.categorylist_layout_channeltype_txt, 34);
        sViewsWithIds.put(R.id.categorytype_right, 35);
        sViewsWithIds.put(R.id.category_view_rela, 36);
        sViewsWithIds.put(R.id.category_fav_tips, 37);
        sViewsWithIds.put(R.id.search_title_rala, 38);
        sViewsWithIds.put(R.id.search_changetype_left, 39);
        sViewsWithIds.put(R.id.search_layout_title_txt, 40);
        sViewsWithIds.put(R.id.search_changetype_right, 41);
        sViewsWithIds.put(R.id.search_view_rela, 42);
        sViewsWithIds.put(R.id.search_tv_value, 43);
        sViewsWithIds.put(R.id.search_delete, 44);
        sViewsWithIds.put(R.id.search_clear, 45);
        sViewsWithIds.put(R.id.search_gv, 46);
        sViewsWithIds.put(R.id.channel_title_rala, 47);
        sViewsWithIds.put(R.id.changetype_left, 48);
        sViewsWithIds.put(R.id.changetype_right, 49);
        sViewsWithIds.put(R.id.channel_view_rela, 50);
        sViewsWithIds.put(R.id.channel_list_ic_right, 51);
        sViewsWithIds.put(R.id.channel_fav_tips, 52);
        sViewsWithIds.put(R.id.epgdate_up, 53);
        sViewsWithIds.put(R.id.epgdate_down, 54);
        sViewsWithIds.put(R.id.epgdate_top, 55);
        sViewsWithIds.put(R.id.epgdate_bottom, 56);
        sViewsWithIds.put(R.id.epgtime_title_rala, 57);
        sViewsWithIds.put(R.id.epgtime_view_rela, 58);
    }
    /**
     * One cached listener per handler method. Each is created the first time a non-null
     * okListClick is bound and then reused by calling setValue on later passes.
     */
    private OnFocusChangeListenerImpl mOkListClickOnFocusProgramsAndroidViewViewOnFocusChangeListener;
    private OnClickListenerImpl3 mOkListClickOnClickProgramsAndroidViewViewOnClickListener;
    private OnFocusChangeListenerImpl4 mOkListClickOnFocusSearchAndroidViewViewOnFocusChangeListener;
    private OnClickListenerImpl mOkListClickOnClickSearchAndroidViewViewOnClickListener;
    private OnFocusChangeListenerImpl3 mOkListClickOnFocusSubscribeAndroidViewViewOnFocusChangeListener;
    private OnClickListenerImpl2 mOkListClickOnClickSubscribeAndroidViewViewOnClickListener;
    private OnFocusChangeListenerImpl2 mOkListClickOnFocusHistoryAndroidViewViewOnFocusChangeListener;
    private OnClickListenerImpl1 mOkListClickOnClickHistoryAndroidViewViewOnClickListener;
    private OnFocusChangeListenerImpl1 mOkListClickOnFocusFavoritesAndroidViewViewOnFocusChangeListener;
    private OnClickListenerImpl4 mOkListClickOnClickFavoritesAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20000
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views in slots 0, 12, 18 and 19 have no named field in the superclass, so they are held here
     * for executeBindings to update.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;

    /**
     * mapBindings walks the view tree under root and returns an array of 59 slots, indices 0 to
     * 58. Each slot is later cast to the view type expected at that position.
     */
    public LivingMainOklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields; there is one, the
     * epgSelectProgram slot handled by onFieldChange as localFieldId 0. The casts must follow the
     * superclass constructor's parameter order, or a slot holding one view type will be cast to
     * another and throw ClassCastException.
     */
    private LivingMainOklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[37]
            , (com.zaltatro.efile.view.OkListCategoryListView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ImageView) bindings[51]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[54]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[23]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextClock) bindings[24]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[44]
            , (android.widget.GridView) bindings[46]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Tags on mapped views are cleared once each view has been placed in its field, so
        // leftover tag values stay off the views after inflation.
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
        this.epgtimeTc.setTag(null);
        this.ivIconFav.setTag(null);
        this.ivIconHistory.setTag(null);
        this.ivIconPrograms.setTag(null);
        this.ivIconSearch.setTag(null);
        this.ivIconSubscribe.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.searchRala.setTag(null);
        this.tvCategoryFav.setTag(null);
        this.tvCategoryHistory.setTag(null);
        this.tvCategorySearch.setTag(null);
        this.tvCategorySubscribe.setTag(null);
        // Links this binding object to the root view so the binding can later be found again from
        // that view.
        setRootTag(root);
        // Schedules the first full binding pass, so every visibility, adapter, text and listener
        // is applied before the views are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings rather than running it here, so several setter calls made in a
        // row can be served by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The read holds the lock because setters on other
        // threads write this field.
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
        // Example: id 90 with Boolean.TRUE calls setIsShowChannelList, which sets bit 0x2. The
        // next pass then makes channelRala VISIBLE.
        if (90 == variableId) {
            setIsShowChannelList((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setCurrChannelListTitle((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setChannelAdapter((com.zaltatro.efile.adapter.live.LivingMainChannelAdapter) variable);
        }
        else if (88 == variableId) {
            setIsShowCategoryIcon((java.lang.Boolean) variable);
        }
        else if (148 == variableId) {
            setOkListClick((com.zaltatro.efile.activity.livingmain.LivingMainOkListClick) variable);
        }
        else if (84 == variableId) {
            setIsPhone((java.lang.Boolean) variable);
        }
        else if (95 == variableId) {
            setIsShowEpgNoDate((java.lang.Boolean) variable);
        }
        else if (113 == variableId) {
            setIsShowSearchView((java.lang.Boolean) variable);
        }
        else if (94 == variableId) {
            setIsShowEpgList((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setEpgAllList((java.util.List) variable);
        }
        else if (89 == variableId) {
            setIsShowCategoryList((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setEpgDateAdapter((com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter) variable);
        }
        else if (55 == variableId) {
            setEpgTimeAdapter((com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter) variable);
        }
        else if (54 == variableId) {
            setEpgSelectProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else if (7 == variableId) {
            setCategoryAdapter((com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter) variable);
        }
        else if (23 == variableId) {
            setCurrEpgTimeListTitle((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setEpgSelectDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryAdapter(com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter CategoryAdapter) {
        // Each tracked setter follows the same order: write the field, set its bit under the lock,
        // notify observers, request a rebind. The field is written before the bit, so a pass that
        // sees the bit also reads the new value.
        this.mCategoryAdapter = CategoryAdapter;
        synchronized(this) {
            // Bit 0x4000 is tested only by the block that sets the adapter on categoryListListview
            // (mask 0x24000).
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setChannelAdapter(com.zaltatro.efile.adapter.live.LivingMainChannelAdapter ChannelAdapter) {
        // Bit 0x8 makes the next pass set this adapter on channelListListview, and nothing else.
        this.mChannelAdapter = ChannelAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCurrChannelListTitle(java.lang.String CurrChannelListTitle) {
        // Bit 0x4 updates only the text of channellistLayoutChanneltypeTxt.
        this.mCurrChannelListTitle = CurrChannelListTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCurrEpgTimeListTitle(java.lang.String CurrEpgTimeListTitle) {
        this.mCurrEpgTimeListTitle = CurrEpgTimeListTitle;
    }
    @Override
    public void setEpgAllList(java.util.List EpgAllList) {
        // Bit 0x400 is in two masks, 0x20400 and 0x30400, so a new list rebuilds both the EPG date
        // list and the EPG time list.
        this.mEpgAllList = EpgAllList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setEpgDateAdapter(com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter EpgDateAdapter) {
        this.mEpgDateAdapter = EpgDateAdapter;
    }
    @Override
    public void setEpgSelectDate(java.lang.String EpgSelectDate) {
        // Bit 0x10000 is in the masks 0x30400 and 0x30000. Example: a new date rebuilds the time
        // list from epgAllList and this date, and sets the time title text; the date list is left
        // as it is.
        this.mEpgSelectDate = EpgSelectDate;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setEpgSelectProgram(com.zaltatro.efile.data.productJsonData.Program EpgSelectProgram) {
        this.mEpgSelectProgram = EpgSelectProgram;
    }
    @Override
    public void setEpgTimeAdapter(com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter EpgTimeAdapter) {
        this.mEpgTimeAdapter = EpgTimeAdapter;
    }
    @Override
    public void setIsPhone(java.lang.Boolean IsPhone) {
        // Bit 0x40 drives views 18 and 19. The mapping is inverted: true hides both views and
        // false or null shows them.
        this.mIsPhone = IsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryIcon(java.lang.Boolean IsShowCategoryIcon) {
        // Bit 0x10 controls only the visibility of categoryRalaIcon.
        this.mIsShowCategoryIcon = IsShowCategoryIcon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryList(java.lang.Boolean IsShowCategoryList) {
        // Bit 0x800 controls the visibility of categoryRala.
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setIsShowChannelList(java.lang.Boolean IsShowChannelList) {
        // Bit 0x2 controls the visibility of channelRala.
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgList(java.lang.Boolean IsShowEpgList) {
        // Bit 0x200 drives both epgdateRala and epgtimeRala, which always get the same visibility.
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgNoDate(java.lang.Boolean IsShowEpgNoDate) {
        // Bit 0x80 swaps the time list and its fallback text view; exactly one of the two is
        // visible after the pass.
        this.mIsShowEpgNoDate = IsShowEpgNoDate;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setIsShowSearchView(java.lang.Boolean IsShowSearchView) {
        // Bit 0x100 controls the visibility of searchRala.
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setOkListClick(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick OkListClick) {
        // Bit 0x20 re-wraps every click and focus listener around the new object. A null value
        // removes all of them from their views.
        this.mOkListClick = OkListClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEpgSelectProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when fieldId is 0, the whole-object change id, after setting bit 0x1. A
     * change to any single property returns false and schedules nothing.
     */
    private boolean onChangeEpgSelectProgram(com.zaltatro.efile.data.productJsonData.Program EpgSelectProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit, which triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so that every view in this pass sees the same values,
        // even if a setter changes a field midway through.
        java.lang.Boolean isShowChannelList = mIsShowChannelList;
        java.lang.String currChannelListTitle = mCurrChannelListTitle;
        com.zaltatro.efile.adapter.live.LivingMainChannelAdapter channelAdapter = mChannelAdapter;
        java.lang.Boolean isShowCategoryIcon = mIsShowCategoryIcon;
        com.zaltatro.efile.activity.livingmain.LivingMainOkListClick okListClick = mOkListClick;
        java.lang.Boolean isPhone = mIsPhone;
        java.lang.Boolean isShowEpgNoDate = mIsShowEpgNoDate;
        java.lang.Boolean isShowSearchView = mIsShowSearchView;
        java.lang.Boolean isShowEpgList = mIsShowEpgList;
        java.util.List epgAllList = mEpgAllList;
        java.lang.Boolean isShowCategoryList = mIsShowCategoryList;
        com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter categoryAdapter = mCategoryAdapter;
        java.lang.String epgSelectDate = mEpgSelectDate;
        // These defaults are only used by update blocks whose masks match the same bits as the
        // blocks that compute them, so a default is never written to a view on its own.
        int androidxDatabindingViewDataBindingSafeUnboxIsShowChannelListViewGONEViewVISIBLE = 0;
        android.view.View.OnFocusChangeListener okListClickOnFocusProgramsAndroidViewViewOnFocusChangeListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryIconViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsPhoneViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowEpgNoDateViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowEpgNoDateViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowSearchView = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowSearchViewViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowEpgList = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryList = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryListViewVISIBLEViewGONE = 0;
        android.view.View.OnFocusChangeListener okListClickOnFocusSearchAndroidViewViewOnFocusChangeListener = null;
        android.view.View.OnFocusChangeListener okListClickOnFocusFavoritesAndroidViewViewOnFocusChangeListener = null;
        android.view.View.OnClickListener okListClickOnClickProgramsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener okListClickOnClickFavoritesAndroidViewViewOnClickListener = null;
        android.view.View.OnFocusChangeListener okListClickOnFocusHistoryAndroidViewViewOnFocusChangeListener = null;
        android.view.View.OnClickListener okListClickOnClickSearchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener okListClickOnClickSubscribeAndroidViewViewOnClickListener = null;
        int epgdateListListviewAndroidxDatabindingViewDataBindingSafeUnboxIsShowEpgListViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener okListClickOnClickHistoryAndroidViewViewOnClickListener = null;
        android.view.View.OnFocusChangeListener okListClickOnFocusSubscribeAndroidViewViewOnFocusChangeListener = null;

        // safeUnbox turns null into false, and 0 and 8 are View.VISIBLE and View.GONE. Example: a
        // null isShowChannelList gives 8, so channelRala is hidden.
        if ((dirtyFlags & 0x20002L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowChannelList)
            androidxDatabindingViewDataBindingSafeUnboxIsShowChannelListViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isShowChannelList) ? 0 : 8;
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryIcon)
            androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryIconViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryIcon) ? 0 : 8;
        }
        // A null okListClick skips this block. The listener locals then stay null, and the apply
        // block below sets null listeners, detaching the old handler from every shortcut view.
        if ((dirtyFlags & 0x20020L) != 0 && okListClick != null) {
            // read okListClick::onFocusPrograms
            okListClickOnFocusProgramsAndroidViewViewOnFocusChangeListener = (((mOkListClickOnFocusProgramsAndroidViewViewOnFocusChangeListener == null) ? (mOkListClickOnFocusProgramsAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mOkListClickOnFocusProgramsAndroidViewViewOnFocusChangeListener).setValue(okListClick));
            // read okListClick::onClickSearch
            okListClickOnClickSearchAndroidViewViewOnClickListener = (((mOkListClickOnClickSearchAndroidViewViewOnClickListener == null) ? (mOkListClickOnClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOkListClickOnClickSearchAndroidViewViewOnClickListener).setValue(okListClick));
            // read okListClick::onFocusFavorites
            okListClickOnFocusFavoritesAndroidViewViewOnFocusChangeListener = (((mOkListClickOnFocusFavoritesAndroidViewViewOnFocusChangeListener == null) ? (mOkListClickOnFocusFavoritesAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl1()) : mOkListClickOnFocusFavoritesAndroidViewViewOnFocusChangeListener).setValue(okListClick));
            // read okListClick::onClickHistory
            okListClickOnClickHistoryAndroidViewViewOnClickListener = (((mOkListClickOnClickHistoryAndroidViewViewOnClickListener == null) ? (mOkListClickOnClickHistoryAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOkListClickOnClickHistoryAndroidViewViewOnClickListener).setValue(okListClick));
            // read okListClick::onFocusHistory
            okListClickOnFocusHistoryAndroidViewViewOnFocusChangeListener = (((mOkListClickOnFocusHistoryAndroidViewViewOnFocusChangeListener == null) ? (mOkListClickOnFocusHistoryAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl2()) : mOkListClickOnFocusHistoryAndroidViewViewOnFocusChangeListener).setValue(okListClick));
            // read okListClick::onFocusSubscribe
            okListClickOnFocusSubscribeAndroidViewViewOnFocusChangeListener = (((mOkListClickOnFocusSubscribeAndroidViewViewOnFocusChangeListener == null) ? (mOkListClickOnFocusSubscribeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl3()) : mOkListClickOnFocusSubscribeAndroidViewViewOnFocusChangeListener).setValue(okListClick));
            // read okListClick::onFocusSearch
            okListClickOnFocusSearchAndroidViewViewOnFocusChangeListener = (((mOkListClickOnFocusSearchAndroidViewViewOnFocusChangeListener == null) ? (mOkListClickOnFocusSearchAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl4()) : mOkListClickOnFocusSearchAndroidViewViewOnFocusChangeListener).setValue(okListClick));
            // read okListClick::onClickSubscribe
            okListClickOnClickSubscribeAndroidViewViewOnClickListener = (((mOkListClickOnClickSubscribeAndroidViewViewOnClickListener == null) ? (mOkListClickOnClickSubscribeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mOkListClickOnClickSubscribeAndroidViewViewOnClickListener).setValue(okListClick));
            // read okListClick::onClickPrograms
            okListClickOnClickProgramsAndroidViewViewOnClickListener = (((mOkListClickOnClickProgramsAndroidViewViewOnClickListener == null) ? (mOkListClickOnClickProgramsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mOkListClickOnClickProgramsAndroidViewViewOnClickListener).setValue(okListClick));
            // read okListClick::onClickFavorites
            okListClickOnClickFavoritesAndroidViewViewOnClickListener = (((mOkListClickOnClickFavoritesAndroidViewViewOnClickListener == null) ? (mOkListClickOnClickFavoritesAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mOkListClickOnClickFavoritesAndroidViewViewOnClickListener).setValue(okListClick));
        }
        // Inverted compared with the other flags: true gives 8 (GONE) and null or false gives 0
        // (VISIBLE).
        if ((dirtyFlags & 0x20040L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isPhone)
            androidxDatabindingViewDataBindingSafeUnboxIsPhoneViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isPhone) ? 8 : 0;
        }
        // Computes two opposite values from one flag. Example: true gives 8 for the time list and
        // 0 for the fallback text, so only the text is shown.
        if ((dirtyFlags & 0x20080L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowEpgNoDate)
            androidxDatabindingViewDataBindingSafeUnboxIsShowEpgNoDateViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isShowEpgNoDate) ? 8 : 0;
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowEpgNoDate)
            androidxDatabindingViewDataBindingSafeUnboxIsShowEpgNoDateViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(isShowEpgNoDate) ? 0 : 8;
        }
        // Both the unboxed boolean and the visibility derived from it are computed, but only the
        // visibility is applied to a view.
        if ((dirtyFlags & 0x20100L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowSearchView)
            androidxDatabindingViewDataBindingSafeUnboxIsShowSearchView = androidx.databinding.ViewDataBinding.safeUnbox(isShowSearchView);
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowSearchView) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsShowSearchViewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowSearchView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null isShowEpgList unboxes to false, which gives GONE for both EPG panels.
        if ((dirtyFlags & 0x20200L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowEpgList)
            androidxDatabindingViewDataBindingSafeUnboxIsShowEpgList = androidx.databinding.ViewDataBinding.safeUnbox(isShowEpgList);
            if((dirtyFlags & 0x20200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowEpgList) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowEpgList) ? View.VISIBLE : View.GONE
            epgdateListListviewAndroidxDatabindingViewDataBindingSafeUnboxIsShowEpgListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowEpgList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null isShowCategoryList unboxes to false, which hides categoryRala.
        if ((dirtyFlags & 0x20800L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryList)
            androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryList = androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryList);
            if((dirtyFlags & 0x20800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryList) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCategoryList) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryListViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Values are applied only after all of them are computed, and each view is written only
        // when its own bits or the full-refresh bit are set.
        if ((dirtyFlags & 0x20800L) != 0) {

            this.categoryRala.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20200L) != 0) {

            // The date and time panels share one computed value, so they are always shown or
            // hidden together.
            this.epgdateRala.setVisibility(epgdateListListviewAndroidxDatabindingViewDataBindingSafeUnboxIsShowEpgListViewVISIBLEViewGONE);
            this.epgtimeRala.setVisibility(epgdateListListviewAndroidxDatabindingViewDataBindingSafeUnboxIsShowEpgListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20010L) != 0) {

            this.categoryRalaIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowCategoryIconViewGONEViewVISIBLE);
        }
        // The mask is 0x4000 OR 0x20000: the adapter is set again when setCategoryAdapter runs or
        // on a full refresh. A null adapter is passed straight to the view.
        if ((dirtyFlags & 0x24000L) != 0) {

            this.categoryListListview.setAdapter(categoryAdapter);
        }
        if ((dirtyFlags & 0x20008L) != 0) {

            // Same pattern with bit 0x8. The adapter object is handed over as given, with no null
            // check here.
            this.channelListListview.setAdapter(channelAdapter);
        }
        // Each handler is attached to two views, an icon and its matching text label, so both
        // trigger the same okListClick method.
        if ((dirtyFlags & 0x20020L) != 0) {

            this.ivIconFav.setOnClickListener(okListClickOnClickFavoritesAndroidViewViewOnClickListener);
            this.ivIconFav.setOnFocusChangeListener(okListClickOnFocusFavoritesAndroidViewViewOnFocusChangeListener);
            this.ivIconHistory.setOnClickListener(okListClickOnClickHistoryAndroidViewViewOnClickListener);
            this.ivIconHistory.setOnFocusChangeListener(okListClickOnFocusHistoryAndroidViewViewOnFocusChangeListener);
            this.ivIconPrograms.setOnClickListener(okListClickOnClickProgramsAndroidViewViewOnClickListener);
            this.ivIconPrograms.setOnFocusChangeListener(okListClickOnFocusProgramsAndroidViewViewOnFocusChangeListener);
            this.ivIconSearch.setOnClickListener(okListClickOnClickSearchAndroidViewViewOnClickListener);
            this.ivIconSearch.setOnFocusChangeListener(okListClickOnFocusSearchAndroidViewViewOnFocusChangeListener);
            this.ivIconSubscribe.setOnClickListener(okListClickOnClickSubscribeAndroidViewViewOnClickListener);
            this.ivIconSubscribe.setOnFocusChangeListener(okListClickOnFocusSubscribeAndroidViewViewOnFocusChangeListener);
            // mboundView12 shares the programs listeners with ivIconPrograms; there is no separate
            // programs text field in the superclass.
            this.mboundView12.setOnClickListener(okListClickOnClickProgramsAndroidViewViewOnClickListener);
            this.mboundView12.setOnFocusChangeListener(okListClickOnFocusProgramsAndroidViewViewOnFocusChangeListener);
            this.tvCategoryFav.setOnClickListener(okListClickOnClickFavoritesAndroidViewViewOnClickListener);
            this.tvCategoryFav.setOnFocusChangeListener(okListClickOnFocusFavoritesAndroidViewViewOnFocusChangeListener);
            this.tvCategoryHistory.setOnClickListener(okListClickOnClickHistoryAndroidViewViewOnClickListener);
            this.tvCategoryHistory.setOnFocusChangeListener(okListClickOnFocusHistoryAndroidViewViewOnFocusChangeListener);
            this.tvCategorySearch.setOnClickListener(okListClickOnClickSearchAndroidViewViewOnClickListener);
            this.tvCategorySearch.setOnFocusChangeListener(okListClickOnFocusSearchAndroidViewViewOnFocusChangeListener);
            this.tvCategorySubscribe.setOnClickListener(okListClickOnClickSubscribeAndroidViewViewOnClickListener);
            this.tvCategorySubscribe.setOnFocusChangeListener(okListClickOnFocusSubscribeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x20004L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is equal to what
            // it already shows; a null title is passed through to the view.
            TextViewBindingAdapter.setText(this.channellistLayoutChanneltypeTxt, currChannelListTitle);
        }
        if ((dirtyFlags & 0x20002L) != 0) {

            this.channelRala.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowChannelListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20400L) != 0) {

            // Hands the whole EPG list to the project's own binding helper for the date list; this
            // class does not filter or copy the list.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindEpgDateAdapter(this.epgdateListListview, epgAllList);
        }
        // Mask 0x30400 fires on a new list, a new date or a full refresh, because the time list
        // depends on both inputs.
        if ((dirtyFlags & 0x30400L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindEpgTimeAdapter(this.epgtimeListListview, epgAllList, epgSelectDate);
        }
        if ((dirtyFlags & 0x30000L) != 0) {

            // The time panel title shows the raw selected date string.
            TextViewBindingAdapter.setText(this.epgtimeLayoutChanneltypeTxt, epgSelectDate);
        }
        if ((dirtyFlags & 0x20080L) != 0) {

            // Both visibilities come from the same isShowEpgNoDate flag, so the list and the text
            // can never be visible at the same time.
            this.epgtimeListListview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowEpgNoDateViewGONEViewVISIBLE);
            this.epgtimeListTextview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowEpgNoDateViewVISIBLEViewGONE);
        }
        // Only bit 0x20000 guards this call, because no variable feeds the clock; it runs only on
        // full invalidation.
        if ((dirtyFlags & 0x20000L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.setTextClock(this.epgtimeTc, 0);
        }
        if ((dirtyFlags & 0x20040L) != 0) {

            // Views 18 and 19 share one value, so both are hidden together when isPhone is true.
            this.mboundView18.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsPhoneViewGONEViewVISIBLE);
            this.mboundView19.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsPhoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20100L) != 0) {

            // A null isShowSearchView unboxes to false, which hides the search panel.
            this.searchRala.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowSearchViewViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The handler to forward to; it is replaced on each binding pass by setValue.
         */
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        /**
         * Returns null for a null handler, so the caller passes null to the view and removes the
         * listener instead of attaching one with nothing to call.
         */
        public OnFocusChangeListenerImpl setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Forwards the view and its new focus state to onFocusPrograms. The instance is
            // attached only after setValue returned it, so value is non-null when a view calls
            // this.
            this.value.onFocusPrograms(arg0, arg1);
        }
    }
    /**
     * Click wrapper for the programs shortcuts; it is attached both to ivIconPrograms and to
     * mboundView12.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        public OnClickListenerImpl3 setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            // Returns null for a null handler so the views' click listeners are cleared.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickPrograms unchanged.
            this.value.onClickPrograms(arg0);
        }
    }
    /**
     * Focus wrapper shared by ivIconSearch and tvCategorySearch.
     */
    public static class OnFocusChangeListenerImpl4 implements android.view.View.OnFocusChangeListener{
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        public OnFocusChangeListenerImpl4 setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Passes the view and its focus state to onFocusSearch.
            this.value.onFocusSearch(arg0, arg1);
        }
    }
    /**
     * Click wrapper shared by ivIconSearch and tvCategorySearch.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        public OnClickListenerImpl setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickSearch.
            this.value.onClickSearch(arg0);
        }
    }
    /**
     * Focus wrapper shared by ivIconSubscribe and tvCategorySubscribe.
     */
    public static class OnFocusChangeListenerImpl3 implements android.view.View.OnFocusChangeListener{
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        public OnFocusChangeListenerImpl3 setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Passes the view and its focus state to onFocusSubscribe.
            this.value.onFocusSubscribe(arg0, arg1);
        }
    }
    /**
     * Click wrapper shared by ivIconSubscribe and tvCategorySubscribe.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        public OnClickListenerImpl2 setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickSubscribe.
            this.value.onClickSubscribe(arg0);
        }
    }
    /**
     * Focus wrapper shared by ivIconHistory and tvCategoryHistory.
     */
    public static class OnFocusChangeListenerImpl2 implements android.view.View.OnFocusChangeListener{
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        public OnFocusChangeListenerImpl2 setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Passes the view and its focus state to onFocusHistory.
            this.value.onFocusHistory(arg0, arg1);
        }
    }
    /**
     * Click wrapper shared by ivIconHistory and tvCategoryHistory.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        public OnClickListenerImpl1 setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickHistory.
            this.value.onClickHistory(arg0);
        }
    }
    /**
     * Focus wrapper shared by ivIconFav and tvCategoryFav.
     */
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        public OnFocusChangeListenerImpl1 setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Passes the view and its focus state to onFocusFavorites.
            this.value.onFocusFavorites(arg0, arg1);
        }
    }
    /**
     * Click wrapper shared by ivIconFav and tvCategoryFav.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value;
        public OnClickListenerImpl4 setValue(com.zaltatro.efile.activity.livingmain.LivingMainOkListClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickFavorites.
            this.value.onClickFavorites(arg0);
        }
    }
}
