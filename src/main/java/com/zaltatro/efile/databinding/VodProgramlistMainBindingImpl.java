/*
 * Binds the VOD program list screen. It holds the current program, category, edit-mode flag,
 * program list, category adapter and max size, and each setter marks a dirty bit; executeBindings
 * then writes only the views whose inputs changed. The included left category layout is a child
 * binding. The category, program list and category adapter are forwarded to it. It is invalidated,
 * checked for pending work, given the lifecycle owner and executed along with this binding. Dirty
 * bits are written under a lock on this object, and executeBindings reads and clears them in one
 * step.
 */
package com.zaltatro.efile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.MediaFilterView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VodProgramlistMainBindingImpl extends VodProgramlistMainBinding  {

    /**
     * The single included layout: the view in slot 1 hosts the vod_programlist_main_left layout,
     * whose child binding is placed in slot 8.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[] {"vod_programlist_main_left"},
                new int[] {8},
                new int[] {com.zaltatro.efile.R.layout.vod_programlist_main_left});
        // Views that have ids but no binding expressions, mapped to bindings-array slots 9 to 13
        // so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltatro.efile.R.id.relative_ChannelList, 9);
        sViewsWithIds.put(com.zaltatro.efile.R.id.channellist_leftaroow, 10);
        sViewsWithIds.put(R.id.view_center, 11);
        sViewsWithIds.put(R.id.et_search, 12);
        sViewsWithIds.put(R.id.layout_filterview, 13);
    }

    public VodProgramlistMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array, indexed by the slot
        // numbers used in the static tables and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VodProgramlistMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, matching cases 0 to 2 in onFieldChange.
        // Each slot is cast to the type of its superclass field, so a layout with a different view
        // in a slot fails here with a ClassCastException.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (EditText) bindings[12]
                , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[6]
                , (com.zaltatro.efile.databinding.VodProgramlistMainLeftBinding) bindings[8]
                , (MediaFilterView) bindings[13]
                , (android.widget.RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[1]
                , (View) bindings[11]
        );
        // Clears the layout tags that mapBindings used to locate the bound views.
        this.btRightClear.setTag(null);
        this.btRightEdit.setTag(null);
        this.channelName.setTag(null);
        this.channeltypeTitle.setTag(null);
        this.channeltypeTitleRate.setTag(null);
        this.gridViewChannelList.setTag(null);
        setContainedBinding(this.layoutCategoryList);
        this.parents.setTag(null);
        this.relativeLayoutCategoryLeft.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x100, so this forces every value
                // to be recomputed. The included binding is refreshed too.
                mDirtyFlags = 0x100L;
        }
        layoutCategoryList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (layoutCategoryList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by id to the typed setter. Each id equals the one that setter notifies,
        // except 182, whose setter notifies nothing. Unknown ids return false and change nothing;
        // a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (44 == variableId) {
            setCurrVodProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else if (74 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (181 == variableId) {
            setVodCategoryAdapter((com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter) variable);
        }
        else if (13 == variableId) {
            setCurrCategory((com.zaltatro.efile.data.productJsonData.Categorys) variable);
        }
        else if (152 == variableId) {
            setProgramList((java.util.List) variable);
        }
        else if (182 == variableId) {
            setVodProgramListAdapter((com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter) variable);
        }
        else if (132 == variableId) {
            setMaxSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrVodProgram(com.zaltatro.efile.data.productJsonData.Program CurrVodProgram) {
        // Observes the new program as local field 0 and stops observing the previous one, so its
        // change events reach onChangeCurrVodProgram.
        updateRegistration(0, CurrVodProgram);
        this.mCurrVodProgram = CurrVodProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(java.lang.Boolean isEditMode) {
        this.mIsEditMode = isEditMode;
        synchronized(this) {
            // Bit 0x8 feeds only the grid adapter binding, through mask 0x12a.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setVodCategoryAdapter(com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter VodCategoryAdapter) {
        this.mVodCategoryAdapter = VodCategoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setCurrCategory(com.zaltatro.efile.data.productJsonData.Categorys CurrCategory) {
        // Observes the category as local field 1.
        updateRegistration(1, CurrCategory);
        this.mCurrCategory = CurrCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setProgramList(java.util.List ProgramList) {
        this.mProgramList = ProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setVodProgramListAdapter(com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter VodProgramListAdapter) {
        // Only stores the adapter. No dirty bit, notification or rebind follows, and
        // executeBindings never reads it.
        this.mVodProgramListAdapter = VodProgramListAdapter;
    }
    @Override
    public void setMaxSize(java.lang.Integer MaxSize) {
        this.mMaxSize = MaxSize;
        synchronized(this) {
            // Bit 0x80 feeds both the rate text and its visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included layout so both bindings share one lifecycle.
        layoutCategoryList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object by the local field id given at registration. Any
        // other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrVodProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
            case 1 :
                return onChangeCurrCategory((com.zaltatro.efile.data.productJsonData.Categorys) object, fieldId);
            case 2 :
                return onChangeLayoutCategoryList((com.zaltatro.efile.databinding.VodProgramlistMainLeftBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrVodProgram(com.zaltatro.efile.data.productJsonData.Program CurrVodProgram, int fieldId) {
        // Only fieldId 0 marks the program dirty; a change reported under any other id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrCategory(com.zaltatro.efile.data.productJsonData.Categorys CurrCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCategoryList(com.zaltatro.efile.databinding.VodProgramlistMainLeftBinding LayoutCategoryList, int fieldId) {
        // Bit 0x4 is in none of the masks in executeBindings, so it only causes a pass that ends
        // by executing the included layout.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs while views are
            // being written marks a fresh bit for the next pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.productJsonData.Program currVodProgram = mCurrVodProgram;
        java.lang.Boolean isEditMode = mIsEditMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEditMode = false;
        java.lang.String currVodProgramProgramName = null;
        com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter vodCategoryAdapter = mVodCategoryAdapter;
        com.zaltatro.efile.data.productJsonData.Categorys currCategory = mCurrCategory;
        java.util.List programList = mProgramList;
        java.lang.String stringValueOfMaxSize = null;
        java.lang.Integer maxSize = mMaxSize;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxIndexNativeInteger1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxMaxSize = 0;
        java.lang.String currCategoryTitle = null;
        boolean maxSizeGreaterThanZero = false;
        int currVodProgramIndexNative = 0;
        java.lang.String currVodProgramRateText = null;
        int maxSizeGreaterThanZeroVisibility = 0;

        // Mask 0x181 covers program, max size or full refresh. The rate text is index plus one, a
        // slash, then max size: indexNative 4 with maxSize 20 gives "5/20". A null program counts
        // as index 0 and safeUnbox turns a null maxSize into 0, so both null give "1/0".
        if ((dirtyFlags & 0x181L) != 0) {

                if (currVodProgram != null) {
                    // read currVodProgram.indexNative
                    currVodProgramIndexNative = currVodProgram.getIndexNative();
                }

                // read safeUnbox(maxSize)
                androidxDatabindingViewDataBindingSafeUnboxMaxSize = androidx.databinding.ViewDataBinding.safeUnbox(maxSize);
                // read String.valueOf(safeUnbox(maxSize))
                stringValueOfMaxSize = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxMaxSize);

                androidxDatabindingViewDataBindingSafeUnboxIndexNativeInteger1 = (java.lang.String.valueOf((currVodProgramIndexNative) + (1)) + ("/"));
                currVodProgramRateText = (androidxDatabindingViewDataBindingSafeUnboxIndexNativeInteger1) + (stringValueOfMaxSize);

            // Mask 0x180 covers max size or full refresh. The rate text is VISIBLE only when
            // maxSize is above 0, so 0, a negative value or null makes it GONE.
            if ((dirtyFlags & 0x180L) != 0) {

                    // read safeUnbox(maxSize) > 0
                    maxSizeGreaterThanZero = (androidxDatabindingViewDataBindingSafeUnboxMaxSize) > (0);
                if((dirtyFlags & 0x180L) != 0) {
                    if(maxSizeGreaterThanZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read safeUnbox(maxSize) > 0 ? View.VISIBLE : View.GONE
                    maxSizeGreaterThanZeroVisibility = ((maxSizeGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
            // Mask 0x101 covers program or full refresh; a null program leaves the name null.
            if ((dirtyFlags & 0x101L) != 0) {

                if((dirtyFlags & 0x101L) != 0) {
                    if(currVodProgram != null) {
                        // read currVodProgram.programName
                        currVodProgramProgramName = currVodProgram.getProgramName();
                    }
                }
            }

        // Mask 0x12a covers category, edit mode, program list or full refresh, the three inputs of
        // the grid binding. safeUnbox turns a null edit flag into false.
        if ((dirtyFlags & 0x12aL) != 0) {

                // read safeUnbox(isEditMode)
                androidxDatabindingViewDataBindingSafeUnboxIsEditMode = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);

            if ((dirtyFlags & 0x102L) != 0) {

                if((dirtyFlags & 0x102L) != 0) {
                    if(currCategory != null) {
                        // read currCategory.title
                        currCategoryTitle = currCategory.getTitle();
                    }
                }
            }
        }
        // A category change updates both buttons, the title and the included layout's category
        // together.
        if ((dirtyFlags & 0x102L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindVSCategory(this.btRightClear, currCategory);
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindVSCategory(this.btRightEdit, currCategory);
            TextViewBindingAdapter.setText(this.channeltypeTitle, currCategoryTitle);
            this.layoutCategoryList.setCurrCategory(currCategory);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBindingAdapter.setText(this.channelName, currVodProgramProgramName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.channeltypeTitleRate, currVodProgramRateText);
        }
        // Visibility has its own mask, so a program change alone rewrites the text but leaves
        // visibility untouched.
        if ((dirtyFlags & 0x180L) != 0) {

            this.channeltypeTitleRate.setVisibility(maxSizeGreaterThanZeroVisibility);
        }
        if ((dirtyFlags & 0x12aL) != 0) {

            // A change to any one of the list, category or edit flag resends all three.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindVSPListAdapter(this.gridViewChannelList, programList, currCategory, androidxDatabindingViewDataBindingSafeUnboxIsEditMode);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.layoutCategoryList.setProgramList(programList);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.layoutCategoryList.setVodCategoryAdapter(vodCategoryAdapter);
        }
        // Runs the included layout last, after its variables were set above, so it binds this
        // pass's values.
        executeBindingsOn(layoutCategoryList);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
