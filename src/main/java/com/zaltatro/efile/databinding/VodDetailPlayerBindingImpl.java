/*
 * Implements the vod_detail_player binding: it walks the inflated tree once to find 30 views and
 * hands them to the base class. It has no variables and no observed fields, so there is nothing to
 * bind. The dirty-flag cycle still runs. The constructor's invalidateAll sets the single bit and
 * requests a rebind, executeBindings clears it, and after that hasPendingBindings reports false.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltatro.efile.R;

public class VodDetailPlayerBindingImpl extends VodDetailPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slot holds a nested binding.
        sIncludes = null;
        // Slot 0 holds the root. Slots 1 to 29 hold the views found by id, in the order listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_parent, 1);
        sViewsWithIds.put(R.id.vod_detail_img, 2);
        sViewsWithIds.put(R.id.vod_detail_introduce, 3);
        sViewsWithIds.put(R.id.vod_detail_line, 4);
        sViewsWithIds.put(R.id.vod_detail_title, 5);
        sViewsWithIds.put(R.id.vod_detail_star, 6);
        sViewsWithIds.put(R.id.vod_detail_star_num, 7);
        sViewsWithIds.put(R.id.vod_count_line, 8);
        sViewsWithIds.put(R.id.vod_detail_year, 9);
        sViewsWithIds.put(R.id.vod_detail_count, 10);
        sViewsWithIds.put(R.id.vod_detail_more0, 11);
        sViewsWithIds.put(R.id.vod_detail_synopsis, 12);
        sViewsWithIds.put(R.id.vod_detail_detail, 13);
        sViewsWithIds.put(R.id.vod_detail_director, 14);
        sViewsWithIds.put(R.id.vod_detail_actor, 15);
        sViewsWithIds.put(R.id.vod_detail_more2, 16);
        sViewsWithIds.put(R.id.vod_detail_Starring, 17);
        sViewsWithIds.put(R.id.vod_detail_action, 18);
        sViewsWithIds.put(R.id.vod_detail_more3, 19);
        sViewsWithIds.put(R.id.vod_detail_more1, 20);
        sViewsWithIds.put(R.id.play_rela, 21);
        sViewsWithIds.put(R.id.play_img_rela, 22);
        sViewsWithIds.put(R.id.play_img, 23);
        sViewsWithIds.put(R.id.fav_rela, 24);
        sViewsWithIds.put(R.id.fav_img_rela, 25);
        sViewsWithIds.put(R.id.fav_img, 26);
        sViewsWithIds.put(R.id.add_fav_title, 27);
        sViewsWithIds.put(R.id.vod_detail_num, 28);
        sViewsWithIds.put(R.id.vod_detail_num_all, 29);
    }

    public VodDetailPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 30-element array, slots 0 through 29, which the private
        // constructor casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private VodDetailPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable objects are tracked, and onFieldChange
        // below declines any change it is given.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (com.zaltatro.efile.view.CustomGridView_repeat) bindings[28]
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[29]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // The root was found by its binding tag, so the tag is cleared. setRootTag then ties the
        // root view to this binding.
        this.vodDetailParent.setTag(null);
        setRootTag(root);
        // Narrows mDirtyFlags from its all-ones starting value to the single bit 0x1 and requests
        // a first pass, even though that pass has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and assigning it replaces whatever was stored before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables, so the id and value are ignored and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the same lock invalidateAll uses. No views are touched,
        // because no expressions depend on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
