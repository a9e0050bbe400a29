/*
 * Binds the root RelativeLayout of this screen to four included sub-layouts and a video view. Most
 * setters store a value, set one bit in the shared mDirtyFlags mask, notify listeners and request
 * a rebind. executeBindings later reads and clears that mask and pushes only the changed values
 * into the included bindings; show flags are first turned into VISIBLE or GONE. The two Program
 * values and the included bindings are watched, so their changes set bits in the same mask through
 * onFieldChange. Bit 0x800000000 means "everything" and is set by invalidateAll, and every mask
 * tested in executeBindings contains it, so a full invalidation refreshes every bound view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick;
import com.zaltatro.efile.activity.livingmain.LivingMainOkListClick;
import com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter;
import com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter;
import com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter;
import com.zaltatro.efile.adapter.live.LivingMainChannelAdapter;
import com.zaltatro.efile.data.productJsonData.Program;

import java.util.List;

/**
 * Holds the per-property dirty bits and the logic that turns them into updates on the four child
 * bindings. The fields and abstract setters it fills come from LivingMainBinding.
 */
public class LivingMainBindingImpl extends LivingMainBinding {

    /**
     * Describes which slots of the six-entry binding array are filled by included layouts rather
     * than by plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: index 0 is the root, 1 to 4 are the includes, and 5 is the player
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            6);
        // The includes hang under root index 0. Tag names, slot indices and layout resources are
        // matched by position, so living_main_oklist lands in slot 2 with
        // R.layout.living_main_oklist. All three arrays must keep the same order.
        sIncludes.setIncludes(
            0, new String[] {"living_main_channelnumber", "living_main_oklist", "living_main_inforbar", "living_main_loading"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.living_main_channelnumber, R.layout.living_main_oklist, R.layout.living_main_inforbar,
                R.layout.living_main_loading});
        // Views found by resource id rather than by binding tag are listed here.
        sViewsWithIds = new SparseIntArray();
        // The ijk_player view is found by its id and stored in slot 5, which the private
        // constructor casts to IjkVideoView.
        sViewsWithIds.put(R.id.ijk_player, 5);
    }

    /**
     * One bit per bound property, covering the include, Program, setter and all bits. It starts as
     * -1 (every bit set) until the constructor's invalidateAll replaces it with the single all bit
     * 0x800000000. It is only read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public LivingMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a six-entry array using sIncludes and
        // sViewsWithIds. That array is then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LivingMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot layout fixed in the static block: 1 channel number, 5
        // player view, 2 ok list, 3 infobar, 4 loading, 0 root. Changing an include's order there
        // requires changing these indices too.
        super(bindingComponent, root, 6
            , (com.zaltatro.efile.databinding.LivingMainChannelnumberBinding) bindings[1]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[5]
            , (com.zaltatro.efile.databinding.LivingMainOklistBinding) bindings[2]
            , (com.zaltatro.efile.databinding.LivingMainInforbarBinding) bindings[3]
            , (com.zaltatro.efile.databinding.LivingMainLoadingBinding) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        // Marks each included binding as owned by this one, so it is rebound as part of this
        // binding's pass.
        setContainedBinding(this.RelativeLayoutChannelNumber);
        setContainedBinding(this.includeChannellist);
        setContainedBinding(this.includeInfobarLayout);
        setContainedBinding(this.rlLoading);
        // Clears the tag on the root RelativeLayout, whose lookup is finished once mapBindings has
        // run.
        this.vlcPlayerParent.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial value before anything else
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The all bit alone makes every block in executeBindings
                // run, so any pending single bits are already covered.
                mDirtyFlags = 0x800000000L;
        }
        // The children are invalidated as well, so the executeBindingsOn calls at the end of
        // executeBindings rebind them fully.
        RelativeLayoutChannelNumber.invalidateAll();
        includeChannellist.invalidateAll();
        includeInfobarLayout.invalidateAll();
        rlLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own mask is checked first under the lock; then each include is asked
            // in turn, returning on the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (RelativeLayoutChannelNumber.hasPendingBindings()) {
            return true;
        }
        if (includeChannellist.hasPendingBindings()) {
            return true;
        }
        if (includeInfobarLayout.hasPendingBindings()) {
            return true;
        }
        if (rlLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps a numeric variable id to its typed setter. For example, setVariable(106,
        // Boolean.TRUE) reaches setIsShowLoading. An id matched by no branch returns false. A
        // value of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (179 == variableId) {
            setVideoIndex((String) variable);
        }
        else if (90 == variableId) {
            setIsShowChannelList((Boolean) variable);
        }
        else if (14 == variableId) {
            setCurrChannelListTitle((String) variable);
        }
        else if (9 == variableId) {
            setChannelAdapter((LivingMainChannelAdapter) variable);
        }
        else if (89 == variableId) {
            setIsShowCategoryList((Boolean) variable);
        }
        else if (72 == variableId) {
            setInforBarClick((LivingMainInforBarClick) variable);
        }
        else if (96 == variableId) {
            setIsShowIndex((Boolean) variable);
        }
        else if (108 == variableId) {
            setIsShowOkList((Boolean) variable);
        }
        else if (49 == variableId) {
            setEpgDateAdapter((LivingMainEpgDateAdapter) variable);
        }
        else if (88 == variableId) {
            setIsShowCategoryIcon((Boolean) variable);
        }
        else if (161 == variableId) {
            setSeekBarCurrValue((Integer) variable);
        }
        else if (148 == variableId) {
            setOkListClick((LivingMainOkListClick) variable);
        }
        else if (84 == variableId) {
            setIsPhone((Boolean) variable);
        }
        else if (97 == variableId) {
            setIsShowIndexAndName((Boolean) variable);
        }
        else if (106 == variableId) {
            setIsShowLoading((Boolean) variable);
        }
        else if (95 == variableId) {
            setIsShowEpgNoDate((Boolean) variable);
        }
        else if (180 == variableId) {
            setVideoName((String) variable);
        }
        else if (55 == variableId) {
            setEpgTimeAdapter((LivingMainEpgTimeAdapter) variable);
        }
        else if (113 == variableId) {
            setIsShowSearchView((Boolean) variable);
        }
        else if (162 == variableId) {
            setSeekBarMaxValue((Integer) variable);
        }
        else if (54 == variableId) {
            setEpgSelectProgram((Program) variable);
        }
        else if (98 == variableId) {
            setIsShowInforbar((Boolean) variable);
        }
        else if (127 == variableId) {
            setLoadingFlowRate((String) variable);
        }
        else if (15 == variableId) {
            setCurrDate((String) variable);
        }
        else if (94 == variableId) {
            setIsShowEpgList((Boolean) variable);
        }
        else if (163 == variableId) {
            setSeekBarText((String) variable);
        }
        else if (33 == variableId) {
            setCurrProgram((Program) variable);
        }
        else if (47 == variableId) {
            setEpgAllList((List) variable);
        }
        else if (7 == variableId) {
            setCategoryAdapter((LivingMainCategoryAdapter) variable);
        }
        else if (23 == variableId) {
            setCurrEpgTimeListTitle((String) variable);
        }
        else if (53 == variableId) {
            setEpgSelectDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoIndex(String VideoIndex) {
        // Stores the value only: unlike most setters, it sets no dirty bit, sends no notification
        // and requests no rebind.
        this.mVideoIndex = VideoIndex;
    }
    @Override
    public void setIsShowChannelList(Boolean IsShowChannelList) {
        // This is the pattern for every tracked setter: store the field, OR its bit under the
        // lock, notify with the same id setVariable uses (here 90), then requestRebind so
        // executeBindings runs later. Here the bit is 0x80, which executeBindings tests as
        // 0x800000080 before passing the value to the ok list include.
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setCurrChannelListTitle(String CurrChannelListTitle) {
        this.mCurrChannelListTitle = CurrChannelListTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setChannelAdapter(LivingMainChannelAdapter ChannelAdapter) {
        this.mChannelAdapter = ChannelAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryList(Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setInforBarClick(LivingMainInforBarClick InforBarClick) {
        this.mInforBarClick = InforBarClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setIsShowIndex(Boolean IsShowIndex) {
        this.mIsShowIndex = IsShowIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setIsShowOkList(Boolean IsShowOkList) {
        this.mIsShowOkList = IsShowOkList;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setEpgDateAdapter(LivingMainEpgDateAdapter EpgDateAdapter) {
        this.mEpgDateAdapter = EpgDateAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryIcon(Boolean IsShowCategoryIcon) {
        this.mIsShowCategoryIcon = IsShowCategoryIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setSeekBarCurrValue(Integer SeekBarCurrValue) {
        this.mSeekBarCurrValue = SeekBarCurrValue;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setOkListClick(LivingMainOkListClick OkListClick) {
        this.mOkListClick = OkListClick;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setIsPhone(Boolean IsPhone) {
        this.mIsPhone = IsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setIsShowIndexAndName(Boolean IsShowIndexAndName) {
        this.mIsShowIndexAndName = IsShowIndexAndName;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setIsShowLoading(Boolean IsShowLoading) {
        this.mIsShowLoading = IsShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgNoDate(Boolean IsShowEpgNoDate) {
        this.mIsShowEpgNoDate = IsShowEpgNoDate;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setVideoName(String VideoName) {
        // Like setVideoIndex, this only stores the field; no bit is set and no rebind is
        // requested.
        this.mVideoName = VideoName;
    }
    @Override
    public void setEpgTimeAdapter(LivingMainEpgTimeAdapter EpgTimeAdapter) {
        this.mEpgTimeAdapter = EpgTimeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setIsShowSearchView(Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setSeekBarMaxValue(Integer SeekBarMaxValue) {
        this.mSeekBarMaxValue = SeekBarMaxValue;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setEpgSelectProgram(Program EpgSelectProgram) {
        // Moves watcher slot 4 from the previous Program to this one. Later changes inside the
        // object come back through onFieldChange case 4, which sets the same 0x10 bit the setter
        // sets below.
        updateRegistration(4, EpgSelectProgram);
        this.mEpgSelectProgram = EpgSelectProgram;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setIsShowInforbar(Boolean IsShowInforbar) {
        this.mIsShowInforbar = IsShowInforbar;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setLoadingFlowRate(String LoadingFlowRate) {
        this.mLoadingFlowRate = LoadingFlowRate;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setCurrDate(String CurrDate) {
        this.mCurrDate = CurrDate;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgList(Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setSeekBarText(String SeekBarText) {
        this.mSeekBarText = SeekBarText;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setCurrProgram(Program CurrProgram) {
        // Watcher slot 5 follows the current Program, and its changes map to bit 0x20. That is the
        // same bit executeBindings tests before sending the value to both the channel-number and
        // infobar includes.
        updateRegistration(5, CurrProgram);
        this.mCurrProgram = CurrProgram;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setEpgAllList(List EpgAllList) {
        this.mEpgAllList = EpgAllList;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setCategoryAdapter(LivingMainCategoryAdapter CategoryAdapter) {
        this.mCategoryAdapter = CategoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCurrEpgTimeListTitle(String CurrEpgTimeListTitle) {
        this.mCurrEpgTimeListTitle = CurrEpgTimeListTitle;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setEpgSelectDate(String EpgSelectDate) {
        this.mEpgSelectDate = EpgSelectDate;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to all four includes, so their observations start and
        // stop with this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        RelativeLayoutChannelNumber.setLifecycleOwner(lifecycleOwner);
        includeChannellist.setLifecycleOwner(lifecycleOwner);
        includeInfobarLayout.setLifecycleOwner(lifecycleOwner);
        rlLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which watched object changed: 0 to 3 are the included bindings and 4
        // and 5 are the two Programs. A true return means the change was recorded in mDirtyFlags
        // and a rebind is needed. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeInfobarLayout((com.zaltatro.efile.databinding.LivingMainInforbarBinding) object, fieldId);
            case 1 :
                return onChangeRelativeLayoutChannelNumber((com.zaltatro.efile.databinding.LivingMainChannelnumberBinding) object, fieldId);
            case 2 :
                return onChangeRlLoading((com.zaltatro.efile.databinding.LivingMainLoadingBinding) object, fieldId);
            case 3 :
                return onChangeIncludeChannellist((com.zaltatro.efile.databinding.LivingMainOklistBinding) object, fieldId);
            case 4 :
                return onChangeEpgSelectProgram((Program) object, fieldId);
            case 5 :
                return onChangeCurrProgram((Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeInfobarLayout(com.zaltatro.efile.databinding.LivingMainInforbarBinding IncludeInfobarLayout, int fieldId) {
        // Only fieldId 0 is treated as a change here. Any other field id returns false and leaves
        // the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelativeLayoutChannelNumber(com.zaltatro.efile.databinding.LivingMainChannelnumberBinding RelativeLayoutChannelNumber, int fieldId) {
        // This mirrors the infobar handler, but records the change in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlLoading(com.zaltatro.efile.databinding.LivingMainLoadingBinding RlLoading, int fieldId) {
        // Records loading-layout changes in bit 0x4, under the same fieldId 0 rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeChannellist(com.zaltatro.efile.databinding.LivingMainOklistBinding IncludeChannellist, int fieldId) {
        // Records ok-list changes in bit 0x8, under the same fieldId 0 rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpgSelectProgram(Program EpgSelectProgram, int fieldId) {
        // Shares bit 0x10 with setEpgSelectProgram. As a result, a change inside the selected
        // Program re-pushes that object to the ok list include, just like replacing it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrProgram(Program CurrProgram, int fieldId) {
        // Shares bit 0x20 with setCurrProgram, so changes inside the current Program reach both
        // includes that display it.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Takes a snapshot of the mask and clears it in one locked step. A setter that runs
            // while this pass is binding sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every field into a local, so the whole pass works from one set of values even if
        // a setter replaces a field midway.
        java.lang.Boolean isShowChannelList = mIsShowChannelList;
        java.lang.String currChannelListTitle = mCurrChannelListTitle;
        com.zaltatro.efile.adapter.live.LivingMainChannelAdapter channelAdapter = mChannelAdapter;
        java.lang.Boolean isShowCategoryList = mIsShowCategoryList;
        com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick inforBarClick = mInforBarClick;
        java.lang.Boolean isShowIndex = mIsShowIndex;
        java.lang.Boolean isShowOkList = mIsShowOkList;
        com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter epgDateAdapter = mEpgDateAdapter;
        java.lang.Boolean isShowCategoryIcon = mIsShowCategoryIcon;
        java.lang.Integer seekBarCurrValue = mSeekBarCurrValue;
        com.zaltatro.efile.activity.livingmain.LivingMainOkListClick okListClick = mOkListClick;
        java.lang.Boolean isPhone = mIsPhone;
        java.lang.Boolean isShowIndexAndName = mIsShowIndexAndName;
        java.lang.Boolean isShowLoading = mIsShowLoading;
        java.lang.Boolean isShowEpgNoDate = mIsShowEpgNoDate;
        com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter epgTimeAdapter = mEpgTimeAdapter;
        java.lang.Boolean isShowSearchView = mIsShowSearchView;
        java.lang.Integer seekBarMaxValue = mSeekBarMaxValue;
        com.zaltatro.efile.data.productJsonData.Program epgSelectProgram = mEpgSelectProgram;
        java.lang.Boolean isShowInforbar = mIsShowInforbar;
        java.lang.String loadingFlowRate = mLoadingFlowRate;
        java.lang.String currDate = mCurrDate;
        java.lang.Boolean isShowEpgList = mIsShowEpgList;
        java.lang.String seekBarText = mSeekBarText;
        com.zaltatro.efile.data.productJsonData.Program currProgram = mCurrProgram;
        java.util.List epgAllList = mEpgAllList;
        com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter categoryAdapter = mCategoryAdapter;
        java.lang.String currEpgTimeListTitle = mCurrEpgTimeListTitle;
        java.lang.String epgSelectDate = mEpgSelectDate;
        // These defaults remain only when their block is skipped. Each visibility value is written
        // to a view only under the same mask that computed it, so a default never reaches a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowOkList = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowOkListViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowIndexAndName = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowIndexAndNameViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowInforbar = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowInforbarViewVISIBLEViewGONE = 0;

        // 0x800002000 is the all bit plus the isShowOkList bit 0x2000. The flag is unboxed and
        // converted only when one of them is set.
        if ((dirtyFlags & 0x800002000L) != 0) {
            // read ViewDataBinding.safeUnbox(isShowOkList)
            androidxDatabindingViewDataBindingSafeUnboxIsShowOkList = ViewDataBinding.safeUnbox(isShowOkList);
            // This repeats the outer test, so it is true whenever reached. The branch that follows
            // records in bits above 0x800000000 which way the flag went.
            if((dirtyFlags & 0x800002000L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag makes the ok list
                // GONE instead of throwing.
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowOkList) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }


                // read ViewDataBinding.safeUnbox(isShowOkList) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsShowOkListViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxIsShowOkList) ? View.VISIBLE : View.GONE;
        }
        // 0x800080000 is the all bit plus the isShowIndexAndName bit 0x80000. It is the same mask
        // used later to set the channel-number root's visibility.
        if ((dirtyFlags & 0x800080000L) != 0) {
            // read ViewDataBinding.safeUnbox(isShowIndexAndName)
            androidxDatabindingViewDataBindingSafeUnboxIsShowIndexAndName = ViewDataBinding.safeUnbox(isShowIndexAndName);
        // This inner test repeats the outer one, and its result goes into a branch bit above the
        // all bit, as in the ok list block.
        if((dirtyFlags & 0x800080000L) != 0) {
                // A null isShowIndexAndName counts as false here, which hides the channel-number
                // layout.
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowIndexAndName) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
        }


                // read ViewDataBinding.safeUnbox(isShowIndexAndName) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsShowIndexAndNameViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxIsShowIndexAndName) ? View.VISIBLE : View.GONE;
        }
        // 0x800100000 is the all bit plus the isShowLoading bit 0x100000. For example, a null
        // isShowLoading becomes false and then View.GONE.
        if ((dirtyFlags & 0x800100000L) != 0) {
            // read ViewDataBinding.safeUnbox(isShowLoading)
            androidxDatabindingViewDataBindingSafeUnboxIsShowLoading = ViewDataBinding.safeUnbox(isShowLoading);
            // This repeats the outer mask test, so the branch below always records the flag's
            // direction.
            if((dirtyFlags & 0x800100000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowLoading) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }


                // read ViewDataBinding.safeUnbox(isShowLoading) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsShowLoadingViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxIsShowLoading) ? View.VISIBLE : View.GONE;
        }
        // 0x804000000 is the all bit plus the isShowInforbar bit 0x4000000. The result is applied
        // to the infobar root further down.
        if ((dirtyFlags & 0x804000000L) != 0) {
            // read ViewDataBinding.safeUnbox(isShowInforbar)
            androidxDatabindingViewDataBindingSafeUnboxIsShowInforbar = ViewDataBinding.safeUnbox(isShowInforbar);
            // As in the other visibility blocks, this repeats the outer test before recording the
            // branch.
            if((dirtyFlags & 0x804000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowInforbar) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }


                // read ViewDataBinding.safeUnbox(isShowInforbar) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsShowInforbarViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxIsShowInforbar) ? View.VISIBLE : View.GONE;
        }

        // The channel-number root gets the computed visibility, and the include also receives the
        // raw Boolean, which may still be null.
        if ((dirtyFlags & 0x800080000L) != 0) {
            this.RelativeLayoutChannelNumber.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowIndexAndNameViewVISIBLEViewGONE);
            this.RelativeLayoutChannelNumber.setIsShowIndexAndName(isShowIndexAndName);
        }
        // One bit, 0x20, drives the current Program into two includes, whether it came from
        // setCurrProgram or from a change inside the object.
        if ((dirtyFlags & 0x800000020L) != 0) {
            this.RelativeLayoutChannelNumber.setCurrProgram(currProgram);
            this.includeInfobarLayout.setCurrProgram(currProgram);
        }
        // Passes the raw isShowIndex Boolean; no visibility is derived from it at this level.
        if ((dirtyFlags & 0x800001000L) != 0) {
            this.RelativeLayoutChannelNumber.setIsShowIndex(isShowIndex);
        }
        // The same mask that computed the ok list visibility gates applying it, so the computed
        // value is always fresh here.
        if ((dirtyFlags & 0x800002000L) != 0) {
            this.includeChannellist.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowOkListViewVISIBLEViewGONE);
        }
        // 0x900000000 is the all bit 0x800000000 plus the categoryAdapter bit 0x100000000.
        if ((dirtyFlags & 0x900000000L) != 0) {
            this.includeChannellist.setCategoryAdapter(categoryAdapter);
        }
        if ((dirtyFlags & 0x800000200L) != 0) {
            this.includeChannellist.setChannelAdapter(channelAdapter);
        }
        if ((dirtyFlags & 0x800000100L) != 0) {
            this.includeChannellist.setCurrChannelListTitle(currChannelListTitle);
        }
        // 0xa00000000 is the all bit plus the currEpgTimeListTitle bit 0x200000000.
        if ((dirtyFlags & 0xa00000000L) != 0) {
            this.includeChannellist.setCurrEpgTimeListTitle(currEpgTimeListTitle);
        }
        // 0x880000000 is the all bit plus the epgAllList bit 0x80000000.
        if ((dirtyFlags & 0x880000000L) != 0) {
            this.includeChannellist.setEpgAllList(epgAllList);
        }
        if ((dirtyFlags & 0x800004000L) != 0) {
            this.includeChannellist.setEpgDateAdapter(epgDateAdapter);
        }
        // 0xc00000000 is the all bit plus the epgSelectDate bit 0x400000000.
        if ((dirtyFlags & 0xc00000000L) != 0) {
            this.includeChannellist.setEpgSelectDate(epgSelectDate);
        }
        // Bit 0x10 is set both by setEpgSelectProgram and by onChangeEpgSelectProgram.
        if ((dirtyFlags & 0x800000010L) != 0) {
            this.includeChannellist.setEpgSelectProgram(epgSelectProgram);
        }
        if ((dirtyFlags & 0x800800000L) != 0) {
            this.includeChannellist.setEpgTimeAdapter(epgTimeAdapter);
        }
        if ((dirtyFlags & 0x800200000L) != 0) {
            this.includeChannellist.setIsShowEpgNoDate(isShowEpgNoDate);
        }
        if ((dirtyFlags & 0x800040000L) != 0) {
            this.includeChannellist.setIsPhone(isPhone);
        }
        if ((dirtyFlags & 0x800008000L) != 0) {
            this.includeChannellist.setIsShowCategoryIcon(isShowCategoryIcon);
        }
        if ((dirtyFlags & 0x800000400L) != 0) {
            this.includeChannellist.setIsShowCategoryList(isShowCategoryList);
        }
        if ((dirtyFlags & 0x800000080L) != 0) {
            this.includeChannellist.setIsShowChannelList(isShowChannelList);
        }
        if ((dirtyFlags & 0x820000000L) != 0) {
            this.includeChannellist.setIsShowEpgList(isShowEpgList);
        }
        if ((dirtyFlags & 0x801000000L) != 0) {
            this.includeChannellist.setIsShowSearchView(isShowSearchView);
        }
        if ((dirtyFlags & 0x800020000L) != 0) {
            this.includeChannellist.setOkListClick(okListClick);
        }
        // Applies the infobar visibility computed under the same 0x804000000 mask.
        if ((dirtyFlags & 0x804000000L) != 0) {
            this.includeInfobarLayout.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowInforbarViewVISIBLEViewGONE);
        }
        // 0x810000000 is the all bit plus the currDate bit 0x10000000.
        if ((dirtyFlags & 0x810000000L) != 0) {
            this.includeInfobarLayout.setCurrDate(currDate);
        }
        if ((dirtyFlags & 0x800000800L) != 0) {
            this.includeInfobarLayout.setInforBarClick(inforBarClick);
        }
        if ((dirtyFlags & 0x800010000L) != 0) {
            this.includeInfobarLayout.setSeekBarCurrValue(seekBarCurrValue);
        }
        // 0x802000000 is the all bit plus the seekBarMaxValue bit 0x2000000.
        if ((dirtyFlags & 0x802000000L) != 0) {
            this.includeInfobarLayout.setSeekBarMaxValue(seekBarMaxValue);
        }
        if ((dirtyFlags & 0x840000000L) != 0) {
            this.includeInfobarLayout.setSeekBarText(seekBarText);
        }
        // Applies the loading visibility computed under the same 0x800100000 mask.
        if ((dirtyFlags & 0x800100000L) != 0) {
            this.rlLoading.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowLoadingViewVISIBLEViewGONE);
        }
        // 0x808000000 is the all bit plus the loadingFlowRate bit 0x8000000.
        if ((dirtyFlags & 0x808000000L) != 0) {
            this.rlLoading.setLoadingFlowRate(loadingFlowRate);
        }
        // The children are executed last, so the values just set on them are applied in this same
        // pass instead of waiting for their own scheduled rebinds.
        executeBindingsOn(RelativeLayoutChannelNumber);
        executeBindingsOn(includeChannellist);
        executeBindingsOn(includeInfobarLayout);
        executeBindingsOn(rlLoading);
    }
}
