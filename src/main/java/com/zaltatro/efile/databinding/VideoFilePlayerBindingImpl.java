/*
 * Implements the video_file_player binding: it finds every view by walking the inflated tree once,
 * nests the menu layout's binding, and keeps IsFav and IsLock in step with that nested binding.
 * Each setter records its value, sets a bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits, pushes only the changed values into
 * includeMenuLayout, and then runs the nested binding's own pass. invalidateAll marks everything
 * dirty, and the constructor calls it, so the first pass copies both values, which are null at
 * that point.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class VideoFilePlayerBindingImpl extends VideoFilePlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The map has 23 slots. The include inside the view at slot 2 is inflated from
        // jointv_premium_menu_layout, and its binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, 
            new String[] {"jointv_premium_menu_layout"},
            new int[] {4},
            new int[] {R.layout.jointv_premium_menu_layout});
        // Views found by id go to the slots listed here, 3 and 5 through 22. Slots 0, 1 and 2 hold
        // the root and the two views located by binding tag instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_media_control, 3);
        sViewsWithIds.put(R.id.premium_player, 5);
        sViewsWithIds.put(R.id.re_infobar, 6);
        sViewsWithIds.put(R.id.tv_infobar_num, 7);
        sViewsWithIds.put(R.id.tv_infobar_img, 8);
        sViewsWithIds.put(R.id.linearlayout_infobar, 9);
        sViewsWithIds.put(R.id.tv_infobar_channel_name, 10);
        sViewsWithIds.put(R.id.tv_infobar_info, 11);
        sViewsWithIds.put(R.id.tv_infobar_num_series, 12);
        sViewsWithIds.put(R.id.premium_player_stop, 13);
        sViewsWithIds.put(R.id.rl_video_file_oklist, 14);
        sViewsWithIds.put(R.id.channel_list_listview, 15);
        sViewsWithIds.put(R.id.rl_loading, 16);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 17);
        sViewsWithIds.put(R.id.flow_rate, 18);
        sViewsWithIds.put(R.id.tv_buffer, 19);
        sViewsWithIds.put(R.id.RelativeLayout_ChannelNumber, 20);
        sViewsWithIds.put(R.id.TextView_ChannelNumber, 21);
        sViewsWithIds.put(R.id.video_title, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VideoFilePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-element array from the tree, and the private constructor then
        // casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VideoFilePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[3]
            , (com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            );
        // The slot-2 view, the root and the slot-1 view were found through their binding tags, so
        // those tags are cleared. setRootTag then ties the root view to this binding.
        this.RelativeLayoutMenuList.setTag(null);
        // Links the nested menu binding to this one as its container.
        setContainedBinding(this.includeMenuLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPremiumPlayer.setTag(null);
        setRootTag(root);
        // Narrows mDirtyFlags from its all-ones starting value to 0x8 and schedules the first
        // pass. That pass pushes both variables, still null, into the menu binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is the full-refresh bit. Assigning it instead of OR-ing drops any other pending
        // bits, which loses nothing because both masks in executeBindings include 0x8.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated as well, so its own views are redone in the same pass.
        includeMenuLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read under the same lock its writers take. The result is also true while
        // the menu binding still has pending work of its own.
        synchronized(this) {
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
        // The ids are the same ones the two setters send through notifyPropertyChanged. A value
        // that is not a Boolean throws ClassCastException. Any other id returns false, telling the
        // caller nothing was set.
        if (75 == variableId) {
            setIsFav((java.lang.Boolean) variable);
        }
        else if (82 == variableId) {
            setIsLock((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFav(@Nullable Boolean IsFav) {
        // Example: if no bits are pending, this call leaves mDirtyFlags at 0x2. The next
        // executeBindings then sends isFav but not isLock.
        this.mIsFav = IsFav;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setIsLock(@Nullable Boolean IsLock) {
        this.mIsLock = IsLock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers hear of the change first. requestRebind then schedules the pass instead of
        // running it here, so several setter calls made before the pass are applied together.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps the nested binding on the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeMenuLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested menu binding, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMenuLayout((com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMenuLayout(com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding IncludeMenuLayout, int fieldId) {
        // Only fieldId 0 counts. It sets bit 0x1, which keeps hasPendingBindings true, but 0x1 is
        // in neither mask in executeBindings, so no variable is re-sent for it.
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
        // The bits are read and zeroed in one locked step. A setter called during this pass
        // therefore sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFav = mIsFav;
        java.lang.Boolean isLock = mIsLock;
        // 0xa is IsFav (0x2) plus full refresh (0x8), and 0xc is IsLock (0x4) plus 0x8. After
        // invalidateAll the flags are 0x8, so both values are sent. After setIsLock alone they are
        // 0x4; 0x4 & 0xa is 0, so only isLock is sent.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeMenuLayout.setIsFav(isFav);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeMenuLayout.setIsLock(isLock);
        }
        // Runs the nested binding's pending work after it has received the new values.
        executeBindingsOn(includeMenuLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMenuLayout
        flag 1 (0x2L): IsFav
        flag 2 (0x4L): IsLock
        flag 3 (0x8L): null
    flag mapping end*/
}
