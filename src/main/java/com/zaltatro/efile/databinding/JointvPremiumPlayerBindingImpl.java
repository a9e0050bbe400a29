/*
 * Maps the inflated jointv_premium_player view tree onto the fields of JointvPremiumPlayerBinding
 * and keeps the fav and lock icons in step with the isFav and isLock variables. Setters record a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Both values are also handed to the included menu
 * binding, which shares invalidation, pending-binding checks and the lifecycle owner with this
 * one. mDirtyFlags is only touched inside synchronized(this), so a setter racing with
 * executeBindings cannot lose its bit.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class JointvPremiumPlayerBindingImpl extends JointvPremiumPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 45 is the total number of binding slots. Slot 4 (the view that becomes
        // RelativeLayoutMenuList) is the parent of the included jointv_premium_menu_layout, whose
        // binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(4, 
            new String[] {"jointv_premium_menu_layout"},
            new int[] {6},
            new int[] {com.zaltatro.efile.R.layout.jointv_premium_menu_layout});
        // Maps views found by android:id to their slot in the bindings array. Slots 0 to 4 are
        // absent because they are the views whose tags the constructor resets, and slot 6 holds
        // the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_media_control, 5);
        sViewsWithIds.put(R.id.premium_syslayout, 7);
        sViewsWithIds.put(R.id.tv_pvod_title, 8);
        sViewsWithIds.put(R.id.tv_pvod_rating, 9);
        sViewsWithIds.put(R.id.tv_pvod_releasedata, 10);
        sViewsWithIds.put(R.id.tv_pvod_genre, 11);
        sViewsWithIds.put(R.id.tv_pvod_directedbyname, 12);
        sViewsWithIds.put(R.id.tv_pvod_directedby, 13);
        sViewsWithIds.put(R.id.rl_duration, 14);
        sViewsWithIds.put(R.id.tv_pvod_durationname, 15);
        sViewsWithIds.put(R.id.tv_pvod_duration, 16);
        sViewsWithIds.put(R.id.rl_plot, 17);
        sViewsWithIds.put(R.id.tv_pvod_plotname, 18);
        sViewsWithIds.put(R.id.tv_pvod_plot, 19);
        sViewsWithIds.put(R.id.bt_fullscrren, 20);
        sViewsWithIds.put(R.id.premium_player, 21);
        sViewsWithIds.put(R.id.video_title, 22);
        sViewsWithIds.put(R.id.rl_loading, 23);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 24);
        sViewsWithIds.put(R.id.flow_rate, 25);
        sViewsWithIds.put(R.id.tv_buffer, 26);
        sViewsWithIds.put(R.id.re_infobar, 27);
        sViewsWithIds.put(R.id.tv_infobar_num, 28);
        sViewsWithIds.put(R.id.tv_infobar_img, 29);
        sViewsWithIds.put(R.id.linearlayout_infobar, 30);
        sViewsWithIds.put(R.id.tv_infobar_channel_name, 31);
        sViewsWithIds.put(R.id.tv_infobar_info, 32);
        sViewsWithIds.put(R.id.tv_infobar_num_series, 33);
        sViewsWithIds.put(R.id.premium_funtion, 34);
        sViewsWithIds.put(R.id.rl_seriespart, 35);
        sViewsWithIds.put(R.id.tv_Synopsis_pserials_part_tip, 36);
        sViewsWithIds.put(R.id.Synopsis_pserials_part, 37);
        sViewsWithIds.put(R.id.rl_series, 38);
        sViewsWithIds.put(R.id.tv_Synopsis_pserials_series_tip, 39);
        sViewsWithIds.put(R.id.Synopsis_pserials_series, 40);
        sViewsWithIds.put(R.id.tv_player_recommends, 41);
        sViewsWithIds.put(R.id.bt_more, 42);
        sViewsWithIds.put(R.id.rv_player_recommends, 43);
        sViewsWithIds.put(R.id.premium_player_stop, 44);
    }
    /**
     * Root RelativeLayout in slot 0; kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and fills a 45-slot array using sIncludes and sViewsWithIds. The
     * private constructor then casts each slot to its field type.
     */
    public JointvPremiumPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private JointvPremiumPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 is includeMenuLayout, handled
        // in onFieldChange. The casts must follow the parameter order of the abstract constructor:
        // for example, bindings[24] becomes RelativeLayoutLoginLoading and bindings[4] becomes
        // RelativeLayoutMenuList. A mismatch throws ClassCastException or wires the wrong view of
        // the same type.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.GridView) bindings[40]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[5]
            , (com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[21]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the binding tags on the views that were located by tag rather than id.
        this.RelativeLayoutMenuList.setTag(null);
        this.favbt.setTag(null);
        // Registers the nested binding with this one, so its rebinds are driven from here.
        setContainedBinding(this.includeMenuLayout);
        this.lockbt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPremiumPlayer.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the invalidateAll bit, so the first executeBindings draws both icons even though no
        // setter has run. With null variables, both icons show the nomal drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 3 (0x8) alone already matches both masks
                // 0xa and 0xc in executeBindings, so any other pending bit is redundant.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included menu too, so a full refresh reaches its views.
        includeMenuLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x1 from the nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMenuLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75 is the id that setIsFav passes to notifyPropertyChanged, and 82 is the one setIsLock
        // passes. A value of another type throws ClassCastException in the cast.
        if (75 == variableId) {
            setIsFav((Boolean) variable);
        }
        else if (82 == variableId) {
            setIsLock((Boolean) variable);
        }
        else {
            // An unknown id leaves all state unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFav(@Nullable Boolean IsFav) {
        // The field is written before the bit is set under the lock, so a rebind that sees 0x2
        // also sees the new value.
        this.mIsFav = IsFav;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies registered property-change callbacks before the views are redrawn.
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setIsLock(@Nullable Boolean IsLock) {
        this.mIsLock = IsLock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so any lifecycle-bound observation in it follows
        // this one.
        includeMenuLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included menu binding, is observed. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMenuLayout((com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMenuLayout(JointvPremiumMenuLayoutBinding IncludeMenuLayout, int fieldId) {
        // Only fieldId 0 from the nested binding sets bit 0x1. Other field ids return false and
        // schedule nothing.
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
        // Copies and zeroes the flags in one locked step. A setter that runs after this sets its
        // bit again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFav = mIsFav;
        java.lang.Boolean isLock = mIsLock;
        android.graphics.drawable.Drawable favbtJavaLangObjectNullFavbtAndroidDrawableDetailFavAddedFavbtAndroidDrawableDetailFavNomal = null;
        android.graphics.drawable.Drawable lockbtJavaLangObjectNullLockbtAndroidDrawableDetailLockAddedLockbtAndroidDrawableDetailLockNomal = null;

        // 0xa is bit 1 (isFav) or bit 3 (invalidateAll). For example, after setIsFav(true) only
        // 0x2 is set: this block and the one at the favbt update run, the lock blocks are skipped,
        // and favbt gets detail_fav_added.
        if ((dirtyFlags & 0xaL) != 0) {

                // read isFav
                boolean isFavJavaLangBooleanFalse = false;
                // safeUnbox turns null into false, so an unset isFav shows detail_fav_nomal.
                isFavJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isFav);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isFavJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read isFav ? @drawable/detail_fav_added : @drawable/detail_fav_nomal
                favbtJavaLangObjectNullFavbtAndroidDrawableDetailFavAddedFavbtAndroidDrawableDetailFavNomal = AppCompatResources.getDrawable(favbt.getContext(), isFavJavaLangBooleanFalse ? R.drawable.detail_fav_added : R.drawable.detail_fav_nomal);
        }
        // Uses the same scheme for the lock icon: 0xc is bit 2 (isLock) or bit 3 (invalidateAll).
        if ((dirtyFlags & 0xcL) != 0) {

                // read isLock
                boolean isLockJavaLangBooleanFalse = false;
                isLockJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isLock);
                if((dirtyFlags & 0xcL) != 0) {
                    if(isLockJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read isLock ? @drawable/detail_lock_added : @drawable/detail_lock_nomal
                lockbtJavaLangObjectNullLockbtAndroidDrawableDetailLockAddedLockbtAndroidDrawableDetailLockNomal = AppCompatResources.getDrawable(lockbt.getContext(), isLockJavaLangBooleanFalse ? R.drawable.detail_lock_added : R.drawable.detail_lock_nomal);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.favbt, favbtJavaLangObjectNullFavbtAndroidDrawableDetailFavAddedFavbtAndroidDrawableDetailFavNomal);
            // Passes the raw Boolean to the nested binding, null included, rather than the unboxed
            // value.
            this.includeMenuLayout.setIsFav(isFav);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeMenuLayout.setIsLock(isLock);
            // Uses the drawable resolved above only when the same 0xc mask matched, so it is never
            // null here.
            ImageViewBindingAdapter.setImageDrawable(this.lockbt, lockbtJavaLangObjectNullLockbtAndroidDrawableDetailLockAddedLockbtAndroidDrawableDetailLockNomal);
        }
        // Runs the nested binding's pending work on every pass, even when only bit 0x1 was set,
        // which matches neither mask above.
        executeBindingsOn(includeMenuLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * bind runs. The block below lists what each bit means.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMenuLayout
        flag 1 (0x2L): isFav
        flag 2 (0x4L): isLock
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): isFav ? @drawable/detail_fav_added : @drawable/detail_fav_nomal
        flag 5 (0x20L): isFav ? @drawable/detail_fav_added : @drawable/detail_fav_nomal
        flag 6 (0x40L): isLock ? @drawable/detail_lock_added : @drawable/detail_lock_nomal
        flag 7 (0x80L): isLock ? @drawable/detail_lock_added : @drawable/detail_lock_nomal
    flag mapping end*/
}
