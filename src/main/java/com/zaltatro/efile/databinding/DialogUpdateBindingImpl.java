/*
 * Shows an UpdateInfo's message, download progress and percentage text in the update dialog.
 * setUpdateInfo and change notifications from the registered UpdateInfo set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reads the UpdateInfo once per pass and, when either bit
 * is present, writes the message text, progress bar and percentage label. Only the views in slots
 * 1 to 3 carry bound values; the rest are located by id.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.update.UpdateInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogUpdateBindingImpl extends DialogUpdateBinding  {

    /**
     * No included layouts; ids map eight views to slots 4 to 11, beside the root at 0 and the
     * bound views at 1 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_title, 4);
        sViewsWithIds.put(R.id.update_title_iv, 5);
        sViewsWithIds.put(R.id.update_title_tv, 6);
        sViewsWithIds.put(R.id.update_message, 7);
        sViewsWithIds.put(R.id.update_progress, 8);
        sViewsWithIds.put(R.id.update_button, 9);
        sViewsWithIds.put(R.id.update_button_skip, 10);
        sViewsWithIds.put(R.id.update_button_true, 11);
    }
    /**
     * 0x1 means the UpdateInfo was replaced or changed, 0x2 full invalidation; starts with every
     * bit set.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the UpdateInfo.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updateMessageTv.setTag(null);
        this.updateProgressPb.setTag(null);
        this.updateProgressTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 suffices because every write in executeBindings is guarded by the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 174 belongs to this layout; any other id returns false and the value is
        // ignored.
        if (174 == variableId) {
            setUpdateInfo((UpdateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdateInfo(UpdateInfo UpdateInfo) {
        // Slot 0 moves observation from the previous UpdateInfo to the new one, or removes it for
        // null, so later notifications reach onChangeUpdateInfo.
        updateRegistration(0, UpdateInfo);
        this.mUpdateInfo = UpdateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    /**
     * @return true if the field data was changed, false otherwise
     */
    private boolean onChangeUpdateInfo(UpdateInfo UpdateInfo, int fieldId) {
        // Only whole-object notifications (field id 0) mark the views dirty; property-specific ids
        // return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateInfo((UpdateInfo) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps notifications that arrive mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateInfo updateInfo = mUpdateInfo;
        String updateInfoUpdateSizePer = null;
        long updateInfoUpdateSizeCurr = 0;
        long updateInfoUpdateSizeMax = 0;
        int progressPbProgress = 0;
        int progressPbMax = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null UpdateInfo the sizes stay 0 and the percentage text stays null, so
                // the bar gets max 0 and progress 0.
                if(updateInfo != null) {
                    updateInfoUpdateSizePer = updateInfo.getUpdateSizePer();
                    updateInfoUpdateSizeCurr = updateInfo.getUpdateSizeCurr();
                    updateInfoUpdateSizeMax = updateInfo.getUpdateSizeMax();
                }
            // The long sizes are narrowed to int for the ProgressBar calls.
            progressPbProgress = ((int) (updateInfoUpdateSizeCurr));
            progressPbMax = ((int) (updateInfoUpdateSizeMax));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DateBindingProgramUtil.bindUpdateText(this.updateMessageTv, updateInfo);
            // Max is set before progress because ProgressBar caps progress at the current max:
            // with an old max of 100 and new values 500 of 1000, the reverse order would leave
            // progress at 100. The message text goes through
            // DateBindingProgramUtil.bindUpdateText, which receives the UpdateInfo even when null.
            this.updateProgressPb.setMax(progressPbMax);
            this.updateProgressPb.setProgress(progressPbProgress);
            TextViewBindingAdapter.setText(this.updateProgressTv, updateInfoUpdateSizePer);
        }
    }
}
