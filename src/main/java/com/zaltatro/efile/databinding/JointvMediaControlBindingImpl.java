/*
 * Binds the media control layout by mapping the inflated view tree into a 45-slot array, handing
 * the named views to the base binding's constructor, and nesting a separate binding for the
 * included p2p_info layout. The class has no bound variables or expressions of its own, so its
 * dirty flag only marks that a pass is due. Invalidation, pending checks, rebinding and the
 * lifecycle owner are all forwarded to the nested binding. The constructor ends with invalidateAll
 * so that the first pass also runs the nested binding.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaltatro.efile.R;

public class JointvMediaControlBindingImpl extends JointvMediaControlBinding {

    /**
     * Says that slot 1 of the array hosts an include, and that the binding of its p2p_info layout
     * goes into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot where mapBindings stores that view. The super call below reads
     * views from these same slots, so if an index changes here it must change there too.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 45 matches the size given to mapBindings: slot 0 is the root, slots 1 and 2 are the
        // include host and its binding, and slots 3 to 44 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(1, new String[]{"p2p_info"}, new int[]{2}, new int[]{R.layout.p2p_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_icon, 3);
        sViewsWithIds.put(R.id.inforbar_number, 4);
        sViewsWithIds.put(R.id.inforbar_program, 5);
        sViewsWithIds.put(R.id.info_bar_fav_status, 6);
        sViewsWithIds.put(R.id.info_bar_lock_status, 7);
        sViewsWithIds.put(R.id.inforbar_date, 8);
        sViewsWithIds.put(R.id.tv_currepg, 9);
        sViewsWithIds.put(R.id.tv_nextepg, 10);
        sViewsWithIds.put(R.id.mSeekbar, 11);
        sViewsWithIds.put(R.id.current_tv, 12);
        sViewsWithIds.put(R.id.totolTime_tv, 13);
        sViewsWithIds.put(R.id.start_pause, 14);
        sViewsWithIds.put(R.id.fun_sel_layout, 15);
        sViewsWithIds.put(R.id.info_bar_arrow_left, 16);
        sViewsWithIds.put(R.id.info_bar_arrow_right, 17);
        sViewsWithIds.put(R.id.info_bar_selection, 18);
        sViewsWithIds.put(R.id.info_bar_tip_back, 19);
        sViewsWithIds.put(R.id.info_bar_back, 20);
        sViewsWithIds.put(R.id.info_bar_tip_fav, 21);
        sViewsWithIds.put(R.id.info_bar_fav, 22);
        sViewsWithIds.put(R.id.info_bar_tip_epg, 23);
        sViewsWithIds.put(R.id.info_bar_epg, 24);
        sViewsWithIds.put(R.id.info_bar_tip_timer, 25);
        sViewsWithIds.put(R.id.info_bar_timer, 26);
        sViewsWithIds.put(R.id.info_bar_tip_subtitle, 27);
        sViewsWithIds.put(R.id.info_bar_subtitle, 28);
        sViewsWithIds.put(R.id.info_bar_tip_audioswitch, 29);
        sViewsWithIds.put(R.id.info_bar_audioswitch, 30);
        sViewsWithIds.put(R.id.info_bar_tip_ratio, 31);
        sViewsWithIds.put(R.id.info_bar_ratio, 32);
        sViewsWithIds.put(R.id.info_bar_tip_lock, 33);
        sViewsWithIds.put(R.id.info_bar_lock, 34);
        sViewsWithIds.put(R.id.info_bar_tip_remove, 35);
        sViewsWithIds.put(R.id.info_bar_remove, 36);
        sViewsWithIds.put(R.id.info_bar_tip_sleep, 37);
        sViewsWithIds.put(R.id.info_bar_sleep, 38);
        sViewsWithIds.put(R.id.info_bar_tip_speedtest, 39);
        sViewsWithIds.put(R.id.info_bar_speedtest, 40);
        sViewsWithIds.put(R.id.info_bar_tip_record, 41);
        sViewsWithIds.put(R.id.info_bar_record, 42);
        sViewsWithIds.put(R.id.info_bar_tip_feedback, 43);
        sViewsWithIds.put(R.id.info_bar_feedback, 44);
    }
    /**
     * Root view from slot 0. It is kept here only to reset its tag and is not exposed through the
     * base class.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included p2p_info layout, taken from slot 2. This class triggers its
     * invalidation and execution.
     */
    private final com.zaltatro.efile.databinding.P2pInfoBinding mboundView1;

    public JointvMediaControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns the 45-entry array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order is fixed by the base constructor's parameters, and each cast picks the
     * slot set in the static block. For example, the first view passed comes from slot 12, which
     * is current_tv.
     */
    private JointvMediaControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[9]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag to null now that the view has been mapped to its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zaltatro.efile.databinding.P2pInfoBinding) bindings[2];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView1);
        this.reMediaControl.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // The field initializer sets every bit before this body runs. invalidateAll replaces that
        // value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses. Plain assignment loses nothing, because no
                // other bit carries meaning.
                mDirtyFlags = 0x1L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately or it
        // would skip the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same monitor as invalidateAll and executeBindings, so the read never sees a
        // half-finished update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so a caller waiting on this
        // binding also waits on the include.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The nested binding gets the same owner, so both bindings observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a field change can never make this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so an invalidation that arrives during the
            // pass survives for the next one.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
