/*
 * Concrete binding for the ijkplay_v4 layout: it maps the inflated tree into a 15-slot array,
 * hands the slots to the parent constructor and wires the nested media-control binding into its
 * own rebind cycle. It holds no variables of its own. Its dirty flags therefore only record a full
 * invalidation (0x2) or a wholesale change reported by the nested binding (0x1). executeBindings
 * only drives the nested binding, and invalidation, pending-binding checks and the lifecycle owner
 * are all forwarded to that child.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;

public class IjkplayV4BindingImpl extends IjkplayV4Binding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) contains one include, the jointv_media_control layout, whose binding
        // is stored in slot 5 of the bindings array. The 15 matches the array size passed to
        // mapBindings.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"jointv_media_control"},
            new int[] {5},
            new int[] {R.layout.jointv_media_control});
        // Maps view ids to slots. Slots 0, 1 and 5 are absent because they are the root, a view
        // located without an id, and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_living_channellist, 2);
        sViewsWithIds.put(R.id.include_living_infobar_layout, 3);
        sViewsWithIds.put(R.id.menulist, 4);
        sViewsWithIds.put(R.id.ijk_player, 6);
        sViewsWithIds.put(R.id.RelativeLayout_ChannelNumber, 7);
        sViewsWithIds.put(R.id.TextView_ChannelNumber, 8);
        sViewsWithIds.put(R.id.video_title, 9);
        sViewsWithIds.put(R.id.rl_loading, 10);
        sViewsWithIds.put(R.id.tv_loading, 11);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 12);
        sViewsWithIds.put(R.id.flow_rate, 13);
        sViewsWithIds.put(R.id.tv_buffer, 14);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IjkplayV4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IjkplayV4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included binding is local field 0,
        // which onFieldChange handles. Each index here must match the slot numbers in sIncludes
        // and sViewsWithIds.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (IjkVideoView) bindings[6]
            , (View) bindings[2]
            , (View) bindings[3]
            , (JointvMediaControlBinding) bindings[5]
            , (View) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[0]
            );
        // Clears the tags on the two views that mapBindings located without ids: slot 1 and the
        // root.
        this.RelativeLayoutMenuList.setTag(null);
        // Makes this binding the container of the included one, so that the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.includeLivingMediaControl);
        this.vlcPlayerParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so an earlier 0x1 bit is dropped; 0x2 alone still
                // makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the media-control views.
        includeLivingMediaControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first and then the child's, so a pending child change counts
            // even when this binding is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLivingMediaControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLivingMediaControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLivingMediaControl((JointvMediaControlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLivingMediaControl(JointvMediaControlBinding IncludeLivingMediaControl, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 only marks this binding dirty; executeBindings does not test it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during the pass
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work; this layout has no expressions of its own to
        // evaluate.
        executeBindingsOn(includeLivingMediaControl);
    }
}
