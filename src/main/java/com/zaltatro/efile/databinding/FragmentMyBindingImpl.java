/*
 * Concrete binding for fragment_my that turns its variables into view state. Every setter except
 * setCurrUrl stores its value, sets a dirty bit in mDirtyFlags under the object lock, notifies
 * observers and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and updates only the views whose inputs changed. Account info drives the renewal and expiry
 * texts, the id text and the renew button's visibility, while each of the three lists goes to a
 * shared adapter helper. The constructor maps the views, clears their tags and calls
 * invalidateAll, so the first pass refreshes every view.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have ids but no bound values the slots 8 to 12 of the bindings array;
        // slots 0 to 7 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_rl_top, 8);
        sViewsWithIds.put(R.id.my_icon, 9);
        sViewsWithIds.put(R.id.my_tv_fav, 10);
        sViewsWithIds.put(R.id.my_tv_his, 11);
        sViewsWithIds.put(R.id.my_tv_more, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root once and fills an array of 13 slots, the highest index used, 12,
     * plus one.
     */
    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slots pair with the parent's constructor parameters in order, e.g. slot 5 becomes myFavlist,
     * slot 9 becomes myIcon and slot 1 becomes mySnid; the local field count is zero because no
     * observable fields are tracked.
     */
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltatro.efile.view.horizontal.HListView) bindings[5]
            , (com.zaltatro.efile.view.horizontal.HListView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.zaltatro.efile.view.horizontal.HListView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so no leftover mapping tag
        // stays on them.
        this.mboundView0.setTag(null);
        this.myFavlist.setTag(null);
        this.myHislist.setTag(null);
        this.myMorelist.setTag(null);
        this.myRenew.setTag(null);
        this.mySnid.setTag(null);
        this.myTime.setTag(null);
        this.myTime2.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with 0x20. Each mask
                // tested in executeBindings (0x24, 0x28, 0x30, 0x22) contains 0x20, so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran after the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, so a generic caller can tell that the variable does
        // not belong to this layout.
        if (42 == variableId) {
            setCurrUrl((String) variable);
        }
        else if (135 == variableId) {
            setMoreList((java.util.List) variable);
        }
        else if (2 == variableId) {
            setAccountInfo((com.zaltatro.efile.data.account.AccountSuccessInfo) variable);
        }
        else if (58 == variableId) {
            setFavList((java.util.List) variable);
        }
        else if (65 == variableId) {
            setHisList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrUrl(@Nullable String CurrUrl) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads mCurrUrl.
        this.mCurrUrl = CurrUrl;
    }
    @Override
    public void setMoreList(@Nullable java.util.List moreList) {
        this.mMoreList = moreList;
        synchronized(this) {
            // Bit 0x2 marks the more list. Because executeBindings reads and clears the flags
            // under the same lock, a bit set here is either caught by the current snapshot or kept
            // for the next pass, never lost.
            mDirtyFlags |= 0x2L;
        }
        // Observers registered for this variable's id are told of the change before the rebind is
        // queued.
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setAccountInfo(@Nullable com.zaltatro.efile.data.account.AccountSuccessInfo accountInfo) {
        this.mAccountInfo = accountInfo;
        synchronized(this) {
            // Bit 0x4 marks the account info, which feeds both time texts, the renew button and
            // the id text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFavList(@Nullable java.util.List favList) {
        this.mFavList = favList;
        synchronized(this) {
            // Bit 0x8 marks the favourites list; the same lock, notify and rebind order as the
            // other setters applies.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setHisList(@Nullable java.util.List hisList) {
        this.mHisList = hisList;
        synchronized(this) {
            // Bit 0x10 marks the history list, which only the myHislist adapter call reads.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step; setters that run
            // during the rest of this pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass uses one consistent value.
        java.util.List moreList = mMoreList;
        com.zaltatro.efile.data.account.AccountSuccessInfo accountInfo = mAccountInfo;
        java.util.List favList = mFavList;
        java.util.List hisList = mHisList;
        java.lang.String miAccountinfoExpTimeJavaLangObjectInt0 = null;
        java.lang.String miAccountinfoExpTimeJavaLangObjectString = null;
        java.lang.String miAccountinfoRenewTimeJavaLangObjectLong = null;
        java.lang.String tmTimeJavaLangObjectStringViewTmTimeGetResourcesGetStringIdMyActivetime = null;
        long miAccountinfoExpTime = 0;
        long miAccountinfoRenewTime = 0;
        int miAccountinfoExpTimeLongNegMult1Int8 = 0;
        boolean miAccountinfoExpTimeLongNegMult1 = false;
        java.lang.String tmTime2JavaLangObjectStringViewTmTime2GetResourcesGetStringIdMyExptime = null;
        java.lang.String miAccountinfoExpTimeJavaLangObject = null;

        // Mask 0x24 means account info changed or a full invalidation is pending. With a null
        // accountInfo both times stay 0, so the expiry is not treated as unlimited and getYMDTime2
        // is called with 0.
        if ((dirtyFlags & 0x24L) != 0) {
            if (accountInfo != null) {
                // read accountInfo.renewTime
                miAccountinfoRenewTime = accountInfo.getRenewTime();
                // read accountInfo.expTime
                miAccountinfoExpTime = accountInfo.getExpTime();
            }


                // read TimeUtils.getYMDTime2(accountInfo.renewTime)
                miAccountinfoRenewTimeJavaLangObjectLong = com.zaltatro.efile.utils.TimeUtils.getYMDTime2(miAccountinfoRenewTime);


                // an expiry time of -1 means the account never expires
                miAccountinfoExpTimeLongNegMult1 = (((miAccountinfoExpTime) == (-1L)));
            // Sets bits only in the local copy to choose which expiry text to build: 0x80 when the
            // expiry is -1, otherwise 0x40. These bits never reach mDirtyFlags.
            if((dirtyFlags & 0x24L) != 0) {
                if(miAccountinfoExpTimeLongNegMult1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // Concatenates the my_activetime string, read from the target view's resources,
                // with the formatted renewal time.
                tmTimeJavaLangObjectStringViewTmTimeGetResourcesGetStringIdMyActivetime = myTime.getResources().getString(R.string.my_activetime) + (miAccountinfoRenewTimeJavaLangObjectLong);
                // the renew button is hidden for accounts that never expire
                miAccountinfoExpTimeLongNegMult1Int8 = ((miAccountinfoExpTimeLongNegMult1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only when 0x40 was chosen above, so an expiry of -1 never reaches the formatter.
        if ((dirtyFlags & 0x40L) != 0) {

                // read TimeUtils.getYMDTime2(accountInfo.expTime)
                miAccountinfoExpTimeJavaLangObjectString = com.zaltatro.efile.utils.TimeUtils.getYMDTime2(miAccountinfoExpTime);
        }
        // Runs only for an expiry of -1 and loads the deadline_unlimit text instead of formatting
        // a time.
        if ((dirtyFlags & 0x80L) != 0) {

                miAccountinfoExpTimeJavaLangObject = myTime2.getResources().getString(R.string.deadline_unlimit);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // Exactly one of the two candidates was built above, and the flag picks it; for an
                // expiry of -1 the result is my_exptime followed by the deadline_unlimit text.
                miAccountinfoExpTimeJavaLangObjectInt0 = ((miAccountinfoExpTimeLongNegMult1) ? (miAccountinfoExpTimeJavaLangObject) : (miAccountinfoExpTimeJavaLangObjectString));
                tmTime2JavaLangObjectStringViewTmTime2GetResourcesGetStringIdMyExptime = myTime2.getResources().getString(R.string.my_exptime) + (miAccountinfoExpTimeJavaLangObjectInt0);
        }
        // Mask 0x28 means the favourites list changed or a full invalidation is pending; the same
        // helper fills all three lists, each with its own list and a third argument of 0.
        if ((dirtyFlags & 0x28L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindMyHisListAdapter(this.myFavlist, favList, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindMyHisListAdapter(this.myHislist, hisList, 0);
        }
        // Mask 0x22 covers the more list, so a change to one list leaves the other two adapters
        // untouched.
        if ((dirtyFlags & 0x22L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindMyHisListAdapter(this.myMorelist, moreList, 0);
        }
        // View writes come after every value is computed and run only when account info changed or
        // a full invalidation is pending.
        if ((dirtyFlags & 0x24L) != 0) {

            this.myRenew.setVisibility(miAccountinfoExpTimeLongNegMult1Int8);
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindAccount(this.mySnid, accountInfo);
            TextViewBindingAdapter.setText(this.myTime, tmTimeJavaLangObjectStringViewTmTimeGetResourcesGetStringIdMyActivetime);
            TextViewBindingAdapter.setText(this.myTime2, tmTime2JavaLangObjectStringViewTmTime2GetResourcesGetStringIdMyExptime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
