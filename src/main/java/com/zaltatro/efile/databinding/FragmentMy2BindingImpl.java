/*
 * Binds a settings-style screen's views to a set of variables. Each setter stores its value, marks
 * its own bit in mDirtyFlags and asks for a rebind. executeBindings later pushes every marked
 * value into the views. The shared state is mDirtyFlags, guarded by this object's monitor; bit
 * 0x800000 stands for "everything" and is set only by invalidateAll, which the constructor calls
 * so the first pass binds every view and attaches the FragmentMy2 listeners. An integer picks
 * which one of six content panels is shown, Boolean flags hide or set the focusability of single
 * items, and two lists each feed three horizontal lists.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentMy2;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.MyLeftCateLinearLayout;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentMy2BindingImpl extends FragmentMy2Binding  {

    /**
     * No included layouts, so mapBindings gets null here and looks up only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for the views located by id; slots 24 to 41
     * come from here and the rest are filled by mapBindings from the layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example R.id.cate_layout lands in slot 24, which the private constructor casts to
        // LinearLayout and passes to the superclass.
        sViewsWithIds.put(R.id.cate_layout, 24);
        sViewsWithIds.put(R.id.left_line, 25);
        sViewsWithIds.put(R.id.tv_code, 26);
        sViewsWithIds.put(R.id.tv_activate_time_tip, 27);
        sViewsWithIds.put(R.id.tv_activate_time, 28);
        sViewsWithIds.put(R.id.tv_exp, 29);
        sViewsWithIds.put(R.id.test, 30);
        sViewsWithIds.put(R.id.tv_site_info, 31);
        sViewsWithIds.put(R.id.btn_fav_more, 32);
        sViewsWithIds.put(R.id.btn_his_more, 33);
        sViewsWithIds.put(R.id.rl_p2p_live, 34);
        sViewsWithIds.put(R.id.iv_p2p_live_switch, 35);
        sViewsWithIds.put(R.id.rl_p2p_live_tv, 36);
        sViewsWithIds.put(R.id.rl_p2p_vod, 37);
        sViewsWithIds.put(R.id.iv_p2p_vod_switch, 38);
        sViewsWithIds.put(R.id.rl_p2p_vod_tv, 39);
        sViewsWithIds.put(R.id.rl_record, 40);
        sViewsWithIds.put(R.id.rl_record_tv, 41);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The mboundView fields keep the views that the superclass has no field for; together with the
     * 33 views passed to super they use each of the 42 slots exactly once. mboundView10 shows
     * currVersion and mboundView8 shows mac.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * mboundView16, 17 and 18 are fed favList, while mboundView20, 21 and 22 are fed hisList, each
     * with a different mode argument.
     */
    @NonNull
    private final HListView mboundView16;
    @NonNull
    private final HListView mboundView17;
    @NonNull
    private final HListView mboundView18;
    @NonNull
    private final HListView mboundView20;
    @NonNull
    private final HListView mboundView21;
    @NonNull
    private final HListView mboundView22;
    @NonNull
    private final TextView mboundView8;

    /**
     * Looks up all views under root into a 42-slot array (indices 0 to 41) before delegating, so
     * every cast below reads an already-filled slot.
     */
    public FragmentMy2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentMy2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange, which never reports
        // a change. The slot order here must follow the superclass constructor's parameter order.
        // A wrong index would hand a different view to a field and either fail the cast or bind
        // the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[33]
            , (com.zaltatro.efile.view.MyLeftCateLinearLayout) bindings[1]
            , (com.zaltatro.efile.view.MyLeftCateLinearLayout) bindings[2]
            , (com.zaltatro.efile.view.MyLeftCateLinearLayout) bindings[3]
            , (com.zaltatro.efile.view.MyLeftCateLinearLayout) bindings[4]
            , (com.zaltatro.efile.view.MyLeftCateLinearLayout) bindings[5]
            , (com.zaltatro.efile.view.MyLeftCateLinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (com.zaltatro.efile.view.MyLeftCateLinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (com.zaltatro.efile.view.MyLeftCateLinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[40]
            , (com.zaltatro.efile.view.MyLeftCateLinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            );
        this.appmobileLayout.setTag(null);
        this.btRenew.setTag(null);
        this.cateItem1.setTag(null);
        this.cateItem2.setTag(null);
        this.cateItem3.setTag(null);
        this.cateItem4.setTag(null);
        this.cateItem5.setTag(null);
        this.cateItem6.setTag(null);
        this.favLayout.setTag(null);
        this.hisLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.ivQrcode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (com.zaltatro.efile.view.horizontal.HListView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.zaltatro.efile.view.horizontal.HListView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.zaltatro.efile.view.horizontal.HListView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (com.zaltatro.efile.view.horizontal.HListView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.zaltatro.efile.view.horizontal.HListView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.zaltatro.efile.view.horizontal.HListView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.moreLayout.setTag(null);
        this.suportLayout.setTag(null);
        this.tvExpTip.setTag(null);
        // Links the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single 0x800000 bit. Every
        // branch of executeBindings tests that bit, so the first pass binds every view and also
        // runs the listener setup that no other bit triggers.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x800000 rather than OR-ing it in, because that one bit already
     * covers every other branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // Bits set by several setters before the pass runs accumulate with OR and are cleared
        // together when executeBindings reads them, so one pass handles them all.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set; there are no child bindings whose state would
     * also need checking.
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
     * Routes a variable id to the matching setter. For example setVariable(99, 3) calls
     * setIsShowItem(3), and the next pass shows only infoLayout. A value of the wrong type makes
     * the cast throw ClassCastException; null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (100 == variableId) {
            setIsShowItem1((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setIsHideExpTip((java.lang.Boolean) variable);
        }
        else if (101 == variableId) {
            setIsShowItem2((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setCurrQrUrl((java.lang.String) variable);
        }
        else if (64 == variableId) {
            setFocusableItem6((java.lang.Boolean) variable);
        }
        else if (128 == variableId) {
            setMac((java.lang.String) variable);
        }
        else if (59 == variableId) {
            setFocusableItem1((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setCurrVersion((java.lang.String) variable);
        }
        else if (104 == variableId) {
            setIsShowItem5((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setFocusableItem3((java.lang.Boolean) variable);
        }
        else if (105 == variableId) {
            setIsShowItem6((java.lang.Boolean) variable);
        }
        else if (80 == variableId) {
            setIsHideRenew((java.lang.Boolean) variable);
        }
        else if (65 == variableId) {
            setHisList((java.util.List) variable);
        }
        else if (60 == variableId) {
            setFocusableItem2((java.lang.Boolean) variable);
        }
        else if (77 == variableId) {
            setIsHideAppMobile((java.lang.Boolean) variable);
        }
        else if (102 == variableId) {
            setIsShowItem3((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setFocusableItem5((java.lang.Boolean) variable);
        }
        else if (99 == variableId) {
            setIsShowItem((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setAccountInfo((com.zaltatro.efile.data.account.AccountSuccessInfo) variable);
        }
        else if (58 == variableId) {
            setFavList((java.util.List) variable);
        }
        else if (103 == variableId) {
            setIsShowItem4((java.lang.Boolean) variable);
        }
        else if (62 == variableId) {
            setFocusableItem4((java.lang.Boolean) variable);
        }
        else if (81 == variableId) {
            setIsHideSupport((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with that id; nothing was
            // stored.
            return variableSet;
    }

    @Override
    public void setIsShowItem1(@Nullable java.lang.Boolean IsShowItem1) {
        this.mIsShowItem1 = IsShowItem1;
    }
    /**
     * Every tracked setter follows this order. It writes the field first, then sets its bit under
     * the lock, then notifies observers with the same id that setVariable uses, and then requests
     * a rebind. Because the field is written before the synchronized bit update, a pass that picks
     * up the bit also reads the new value. Bit 0x2 drives tvExpTip's visibility.
     */
    @Override
    public void setIsHideExpTip(@Nullable java.lang.Boolean IsHideExpTip) {
        this.mIsHideExpTip = IsHideExpTip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setIsShowItem2(@Nullable java.lang.Boolean IsShowItem2) {
        this.mIsShowItem2 = IsShowItem2;
    }
    /**
     * Bit 0x8 makes the next pass reload ivQrcode from this address.
     */
    @Override
    public void setCurrQrUrl(@Nullable java.lang.String CurrQrUrl) {
        this.mCurrQrUrl = CurrQrUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x10 updates only cateItem6's focusability; null unboxes to false, so that item becomes
     * not focusable.
     */
    @Override
    public void setFocusableItem6(@Nullable java.lang.Boolean FocusableItem6) {
        this.mFocusableItem6 = FocusableItem6;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x20 rewrites the text of mboundView8.
     */
    @Override
    public void setMac(@Nullable java.lang.String Mac) {
        this.mMac = Mac;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    /**
     * Bit 0x40 updates cateItem1's focusability.
     */
    @Override
    public void setFocusableItem1(@Nullable java.lang.Boolean FocusableItem1) {
        this.mFocusableItem1 = FocusableItem1;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * Bit 0x80 rewrites the text of mboundView10.
     */
    @Override
    public void setCurrVersion(@Nullable java.lang.String CurrVersion) {
        this.mCurrVersion = CurrVersion;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setIsShowItem5(@Nullable java.lang.Boolean IsShowItem5) {
        this.mIsShowItem5 = IsShowItem5;
    }
    /**
     * Bit 0x200 updates cateItem3's focusability.
     */
    @Override
    public void setFocusableItem3(@Nullable java.lang.Boolean FocusableItem3) {
        this.mFocusableItem3 = FocusableItem3;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setIsShowItem6(@Nullable java.lang.Boolean IsShowItem6) {
        this.mIsShowItem6 = IsShowItem6;
    }
    /**
     * Bit 0x800 toggles btRenew. True gives GONE; false or null gives VISIBLE.
     */
    @Override
    public void setIsHideRenew(@Nullable java.lang.Boolean IsHideRenew) {
        this.mIsHideRenew = IsHideRenew;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 rebinds the adapters of mboundView20, 21 and 22 with the new list.
     */
    @Override
    public void setHisList(@Nullable java.util.List HisList) {
        this.mHisList = HisList;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 updates cateItem2's focusability.
     */
    @Override
    public void setFocusableItem2(@Nullable java.lang.Boolean FocusableItem2) {
        this.mFocusableItem2 = FocusableItem2;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 controls cateItem5's visibility, not a view of its own. True hides it; false or
     * null shows it.
     */
    @Override
    public void setIsHideAppMobile(@Nullable java.lang.Boolean IsHideAppMobile) {
        this.mIsHideAppMobile = IsHideAppMobile;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setIsShowItem3(@Nullable java.lang.Boolean IsShowItem3) {
        this.mIsShowItem3 = IsShowItem3;
    }
    /**
     * Bit 0x10000 updates cateItem5's focusability, which is tracked apart from its visibility.
     */
    @Override
    public void setFocusableItem5(@Nullable java.lang.Boolean FocusableItem5) {
        this.mFocusableItem5 = FocusableItem5;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 recomputes the visibility of all six content panels at once from this one
     * integer.
     */
    @Override
    public void setIsShowItem(@Nullable java.lang.Integer IsShowItem) {
        this.mIsShowItem = IsShowItem;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setAccountInfo(@Nullable com.zaltatro.efile.data.account.AccountSuccessInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
    }
    /**
     * Bit 0x80000 rebinds the adapters of mboundView16, 17 and 18 with the new list.
     */
    @Override
    public void setFavList(@Nullable java.util.List FavList) {
        this.mFavList = FavList;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setIsShowItem4(@Nullable java.lang.Boolean IsShowItem4) {
        this.mIsShowItem4 = IsShowItem4;
    }
    /**
     * Bit 0x200000 updates cateItem4's focusability.
     */
    @Override
    public void setFocusableItem4(@Nullable java.lang.Boolean FocusableItem4) {
        this.mFocusableItem4 = FocusableItem4;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 controls cateItem4's visibility. True hides it; false or null shows it.
     */
    @Override
    public void setIsHideSupport(@Nullable java.lang.Boolean IsHideSupport) {
        this.mIsHideSupport = IsHideSupport;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * No variable is observed field by field, so a change inside a passed object never marks
     * anything dirty; only calling a setter again does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Pushes marked values into the views. Each block runs only when its variable's own bit or the
     * all-bit 0x800000 is set, so unchanged views are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter called during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values even if a setter runs midway.
        java.lang.Boolean isHideExpTip = mIsHideExpTip;
        java.lang.String currQrUrl = mCurrQrUrl;
        java.lang.Boolean focusableItem6 = mFocusableItem6;
        java.lang.String mac = mMac;
        java.lang.Boolean focusableItem1 = mFocusableItem1;
        java.lang.String currVersion = mCurrVersion;
        java.lang.Boolean focusableItem3 = mFocusableItem3;
        java.lang.Boolean isHideRenew = mIsHideRenew;
        java.util.List hisList = mHisList;
        java.lang.Boolean focusableItem2 = mFocusableItem2;
        java.lang.Boolean isHideAppMobile = mIsHideAppMobile;
        java.lang.Boolean focusableItem5 = mFocusableItem5;
        java.lang.Integer isShowItem = mIsShowItem;
        java.util.List favList = mFavList;
        java.lang.Boolean focusableItem4 = mFocusableItem4;
        java.lang.Boolean isHideSupport = mIsHideSupport;

        // These defaults never reach a view: each value is computed and applied under the same
        // mask, so a skipped computation also skips its update.
        int isHideExpTipViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFocusableItem6 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFocusableItem1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFocusableItem3 = false;
        int isHideRenewViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFocusableItem2 = false;
        int isHideAppMobileViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFocusableItem5 = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowItem = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFocusableItem4 = false;
        int isHideSupportCateItem4VisibilityGoneCateItem4VisibilityVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHideExpTip = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHideRenew = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHideAppMobile = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHideSupport = false;
        int isShowItemInt1ViewVISIBLEViewGONE = 0;
        int isShowItemInt2ViewVISIBLEViewGONE = 0;
        int isShowItemInt3ViewVISIBLEViewGONE = 0;
        int isShowItemInt4ViewVISIBLEViewGONE = 0;
        int isShowItemInt5ViewVISIBLEViewGONE = 0;
        int isShowItemInt6ViewVISIBLEViewGONE = 0;

        // The mask 0x800002 is this variable's bit 0x2 plus the all-bit. safeUnbox turns null into
        // false, so an unset flag leaves tvExpTip VISIBLE.
        if ((dirtyFlags & 0x800002L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideExpTip)
                androidxDatabindingViewDataBindingSafeUnboxIsHideExpTip = androidx.databinding.ViewDataBinding.safeUnbox(isHideExpTip);
            if((dirtyFlags & 0x800002L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHideExpTip) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideExpTip) ? View.GONE : View.VISIBLE
                isHideExpTipViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsHideExpTip) ? (View.GONE) : (View.VISIBLE));
        }
        // Focus flags are unboxed the same way; null becomes false.
        if ((dirtyFlags & 0x800010L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(focusableItem6)
                androidxDatabindingViewDataBindingSafeUnboxFocusableItem6 = androidx.databinding.ViewDataBinding.safeUnbox(focusableItem6);
        }
        if ((dirtyFlags & 0x800040L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(focusableItem1)
                androidxDatabindingViewDataBindingSafeUnboxFocusableItem1 = androidx.databinding.ViewDataBinding.safeUnbox(focusableItem1);
        }
        if ((dirtyFlags & 0x800200L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(focusableItem3)
                androidxDatabindingViewDataBindingSafeUnboxFocusableItem3 = androidx.databinding.ViewDataBinding.safeUnbox(focusableItem3);
        }
        // Mask 0x800800 covers isHideRenew. Null unboxes to false and keeps btRenew VISIBLE.
        if ((dirtyFlags & 0x800800L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideRenew)
                androidxDatabindingViewDataBindingSafeUnboxIsHideRenew = androidx.databinding.ViewDataBinding.safeUnbox(isHideRenew);
            if((dirtyFlags & 0x800800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHideRenew) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideRenew) ? View.GONE : View.VISIBLE
                isHideRenewViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsHideRenew) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x802000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(focusableItem2)
                androidxDatabindingViewDataBindingSafeUnboxFocusableItem2 = androidx.databinding.ViewDataBinding.safeUnbox(focusableItem2);
        }
        // Mask 0x804000 covers isHideAppMobile, whose result is applied to cateItem5.
        if ((dirtyFlags & 0x804000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideAppMobile)
                androidxDatabindingViewDataBindingSafeUnboxIsHideAppMobile = androidx.databinding.ViewDataBinding.safeUnbox(isHideAppMobile);
            if((dirtyFlags & 0x804000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHideAppMobile) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideAppMobile) ? View.GONE : View.VISIBLE
                isHideAppMobileViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsHideAppMobile) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x810000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(focusableItem5)
                androidxDatabindingViewDataBindingSafeUnboxFocusableItem5 = androidx.databinding.ViewDataBinding.safeUnbox(focusableItem5);
        }
        // Null unboxes to 0, which matches none of 1 to 6, so every panel becomes GONE. A value of
        // 4, for example, makes only suportLayout VISIBLE; a value of 7 hides all six.
        if ((dirtyFlags & 0x820000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowItem)
                androidxDatabindingViewDataBindingSafeUnboxIsShowItem = androidx.databinding.ViewDataBinding.safeUnbox(isShowItem);


                // Each comparison tests one panel number. Since one integer can equal at most one
                // of them, at most one panel ends up VISIBLE.
                boolean boolean_isShowItemInt2 = androidxDatabindingViewDataBindingSafeUnboxIsShowItem == 2;
                boolean boolean_isShowItemInt5 = androidxDatabindingViewDataBindingSafeUnboxIsShowItem == 5;
                boolean boolean_isShowItemInt4 = androidxDatabindingViewDataBindingSafeUnboxIsShowItem == 4;
                boolean boolean_isShowItemInt6 = androidxDatabindingViewDataBindingSafeUnboxIsShowItem == 6;
                boolean boolean_isShowItemInt1 = androidxDatabindingViewDataBindingSafeUnboxIsShowItem == 1;
                boolean boolean_isShowItemInt3 = androidxDatabindingViewDataBindingSafeUnboxIsShowItem == 3;
            if((dirtyFlags & 0x820000L) != 0) {
                if(boolean_isShowItemInt2) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0x820000L) != 0) {
                if(boolean_isShowItemInt5) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x820000L) != 0) {
                if(boolean_isShowItemInt4) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x820000L) != 0) {
                if(boolean_isShowItemInt6) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x820000L) != 0) {
                if(boolean_isShowItemInt1) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x820000L) != 0) {
                if(boolean_isShowItemInt3) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowItem) == 2 ? View.VISIBLE : View.GONE
                isShowItemInt2ViewVISIBLEViewGONE = ((boolean_isShowItemInt2) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowItem) == 5 ? View.VISIBLE : View.GONE
                isShowItemInt5ViewVISIBLEViewGONE = ((boolean_isShowItemInt5) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowItem) == 4 ? View.VISIBLE : View.GONE
                isShowItemInt4ViewVISIBLEViewGONE = ((boolean_isShowItemInt4) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowItem) == 6 ? View.VISIBLE : View.GONE
                isShowItemInt6ViewVISIBLEViewGONE = ((boolean_isShowItemInt6) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowItem) == 1 ? View.VISIBLE : View.GONE
                isShowItemInt1ViewVISIBLEViewGONE = ((boolean_isShowItemInt1) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowItem) == 3 ? View.VISIBLE : View.GONE
                isShowItemInt3ViewVISIBLEViewGONE = ((boolean_isShowItemInt3) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0xa00000 is the all-bit 0x800000 OR focusableItem4's bit 0x200000.
        if ((dirtyFlags & 0xa00000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(focusableItem4)
                androidxDatabindingViewDataBindingSafeUnboxFocusableItem4 = androidx.databinding.ViewDataBinding.safeUnbox(focusableItem4);
        }
        // Mask 0xc00000 is the all-bit OR isHideSupport's bit 0x400000; the result drives
        // cateItem4.
        if ((dirtyFlags & 0xc00000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideSupport)
                androidxDatabindingViewDataBindingSafeUnboxIsHideSupport = androidx.databinding.ViewDataBinding.safeUnbox(isHideSupport);
            if((dirtyFlags & 0xc00000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsHideSupport) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideSupport) ? View.GONE : View.VISIBLE
                isHideSupportCateItem4VisibilityGoneCateItem4VisibilityVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsHideSupport) ? (View.GONE) : (View.VISIBLE));
        }
        // Panel numbers map to views as 1 favLayout, 2 hisLayout, 3 infoLayout, 4 suportLayout, 5
        // appmobileLayout, 6 moreLayout.
        if ((dirtyFlags & 0x820000L) != 0) {

            this.appmobileLayout.setVisibility(isShowItemInt5ViewVISIBLEViewGONE);
            this.favLayout.setVisibility(isShowItemInt1ViewVISIBLEViewGONE);
            this.hisLayout.setVisibility(isShowItemInt2ViewVISIBLEViewGONE);
            this.infoLayout.setVisibility(isShowItemInt3ViewVISIBLEViewGONE);
            this.moreLayout.setVisibility(isShowItemInt6ViewVISIBLEViewGONE);
            this.suportLayout.setVisibility(isShowItemInt4ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x800800L) != 0) {

            this.btRenew.setVisibility(isHideRenewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x800040L) != 0) {

            this.cateItem1.setFocusable(androidxDatabindingViewDataBindingSafeUnboxFocusableItem1);
        }
        // No setter sets 0x800000, so these listeners are attached only in a pass after
        // invalidateAll, including the first one from the constructor.
        if ((dirtyFlags & 0x800000L) != 0) {

            // Each category item is registered with its position 1 to 6, the same numbers that
            // isShowItem uses to pick a panel.
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setLeftCateListener(this.cateItem1, 1);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setLeftCateListener(this.cateItem2, 2);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setLeftCateListener(this.cateItem3, 3);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setLeftCateListener(this.cateItem4, 4);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setLeftCateListener(this.cateItem5, 5);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setLeftCateListener(this.cateItem6, 6);
            // The three favourite lists are registered with 0 and the three history lists with 1.
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setFavHisListListener(this.mboundView16, 0);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setFavHisListListener(this.mboundView17, 0);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setFavHisListListener(this.mboundView18, 0);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setFavHisListListener(this.mboundView20, 1);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setFavHisListListener(this.mboundView21, 1);
            com.zaltatro.efile.activitys.fragments.FragmentMy2.setFavHisListListener(this.mboundView22, 1);
        }
        if ((dirtyFlags & 0x802000L) != 0) {

            this.cateItem2.setFocusable(androidxDatabindingViewDataBindingSafeUnboxFocusableItem2);
        }
        if ((dirtyFlags & 0x800200L) != 0) {

            this.cateItem3.setFocusable(androidxDatabindingViewDataBindingSafeUnboxFocusableItem3);
        }
        // cateItem4 has two separate masks, one for focus and one for visibility, so changing one
        // flag does not rewrite the other property.
        if ((dirtyFlags & 0xa00000L) != 0) {

            this.cateItem4.setFocusable(androidxDatabindingViewDataBindingSafeUnboxFocusableItem4);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {

            this.cateItem4.setVisibility(isHideSupportCateItem4VisibilityGoneCateItem4VisibilityVisible);
        }
        if ((dirtyFlags & 0x810000L) != 0) {

            this.cateItem5.setFocusable(androidxDatabindingViewDataBindingSafeUnboxFocusableItem5);
        }
        // This visibility comes from isHideAppMobile even though it is set on cateItem5.
        if ((dirtyFlags & 0x804000L) != 0) {

            this.cateItem5.setVisibility(isHideAppMobileViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x800010L) != 0) {

            this.cateItem6.setFocusable(androidxDatabindingViewDataBindingSafeUnboxFocusableItem6);
        }
        // The third argument is always null here; a null address is still passed through to
        // loadBitmapImage.
        if ((dirtyFlags & 0x800008L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.loadBitmapImage(this.ivQrcode, currQrUrl, null);
        }
        if ((dirtyFlags & 0x800080L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, currVersion);
        }
        // Mask 0x880000 is the all-bit plus favList's bit. The same list goes to three horizontal
        // lists with the mode arguments 0, 2 and 1.
        if ((dirtyFlags & 0x880000L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView16, favList, 0);
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView17, favList, 2);
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView18, favList, 1);
        }
        // Mask 0x801000 is the all-bit plus hisList's bit, bound with the same three mode
        // arguments as the favourite lists.
        if ((dirtyFlags & 0x801000L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView20, hisList, 0);
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView21, hisList, 2);
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView22, hisList, 1);
        }
        if ((dirtyFlags & 0x800020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, mac);
        }
        // Applied last, under the same mask 0x800002 used to compute it, so it is skipped whenever
        // the computation was skipped.
        if ((dirtyFlags & 0x800002L) != 0) {

            this.tvExpTip.setVisibility(isHideExpTipViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
