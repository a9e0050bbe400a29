/*
 * Binds the movie fragment layout to a recommendation list. The constructor maps the layout's
 * views into an array, clears their tags and requests a first full bind. Later, executeBindings
 * pushes the list into an image, four text views and a progress bar. State is shared through
 * mDirtyFlags under synchronized(this): invalidateAll sets 0x80, setReclist ORs in 0x40, and
 * executeBindings copies and clears the mask before touching views. Of the seven variables
 * setVariable accepts, only the list given to setReclist marks anything dirty or is read while
 * binding.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;

import java.util.List;

public class FragmentMovieBindingImpl extends FragmentMovieBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and stored at fixed slots 7 to 11 of
        // the bindings array, while slots 0 to 6 come from tagged views in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.bt_play, 8);
        sViewsWithIds.put(R.id.bt_play_trailer, 9);
        sViewsWithIds.put(R.id.bt_see_all, 10);
        sViewsWithIds.put(R.id.rec_listview, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // 0x40: reclist changed, 0x80: full rebind requested
    private long mDirtyFlags = -1;

    public FragmentMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array to 12, one slot for each mapped view index from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments must follow the order of the superclass constructor, and the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pbLoading.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass binds the views even if setReclist is never
        // called; with reclist still null, that pass shows the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, which drops a pending 0x40, but 0x80 alone
                // still passes the 0xc0 test in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the mask, and true again after
            // any setReclist call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id maps to one setter, and the cast throws ClassCastException on a value of the
        // wrong type. An unknown id returns false and stores nothing. For example, id 157 with a
        // list goes to setReclist and schedules a rebind, while id 153 only stores mRecCate1.
        boolean variableSet = true;
        if (153 == variableId) {
            setRecCate1((com.zaltatro.efile.data.recomend.RecCate) variable);
        }
        else if (155 == variableId) {
            setRecCate3((com.zaltatro.efile.data.recomend.RecCate) variable);
        }
        else if (109 == variableId) {
            setIsShowPlayTrailer((java.lang.Boolean) variable);
        }
        else if (154 == variableId) {
            setRecCate2((com.zaltatro.efile.data.recomend.RecCate) variable);
        }
        else if (156 == variableId) {
            setRecCatelist((List) variable);
        }
        else if (151 == variableId) {
            setPlayTrailerPath((java.lang.String) variable);
        }
        else if (157 == variableId) {
            setReclist((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecCate1(@Nullable com.zaltatro.efile.data.recomend.RecCate RecCate1) {
        // Stores the value only; unlike setReclist it sets no dirty bit and requests no rebind.
        this.mRecCate1 = RecCate1;
    }
    @Override
    public void setRecCate3(@Nullable com.zaltatro.efile.data.recomend.RecCate RecCate3) {
        this.mRecCate3 = RecCate3;
    }
    @Override
    public void setIsShowPlayTrailer(@Nullable java.lang.Boolean IsShowPlayTrailer) {
        this.mIsShowPlayTrailer = IsShowPlayTrailer;
    }
    @Override
    public void setRecCate2(@Nullable com.zaltatro.efile.data.recomend.RecCate RecCate2) {
        this.mRecCate2 = RecCate2;
    }
    @Override
    public void setRecCatelist(@Nullable List RecCatelist) {
        this.mRecCatelist = RecCatelist;
    }
    @Override
    public void setPlayTrailerPath(@Nullable java.lang.String PlayTrailerPath) {
        this.mPlayTrailerPath = PlayTrailerPath;
    }
    @Override
    public void setReclist(@Nullable List Reclist) {
        this.mReclist = Reclist;
        synchronized(this) {
            // Marks the list as changed before notifying, so the rebind that follows takes the
            // 0xc0 branch.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id, 157, that setVariable routes here, so listeners on that property learn
        // of the change.
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no change is ever
        // reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setReclist arriving mid-bind re-marks
            // the mask and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        List reclist = mReclist;
        int loadingVisibility = 0;
        boolean reclistIsNull = false;

        // A full rebind (0x80) or a list change (0x40) triggers the update, since 0xc0 covers both
        // bits.
        if ((dirtyFlags & 0xc0L) != 0) {
            reclistIsNull = reclist == null;
            if ((dirtyFlags & 0xc0L) != 0) {
                if (reclistIsNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // the loading indicator shows until the list arrives
            if (reclistIsNull) {
                loadingVisibility = android.view.View.VISIBLE;
            }
            else {
                loadingVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // Every view is fed from the same local snapshot of mReclist, so a null list reaches
            // each helper while the progress bar shows VISIBLE for that same snapshot.
            DateBindingProgramUtil.loadHomeRecBigBackground(this.mboundView1, reclist, 0);
            DateBindingProgramUtil.bindHomeRecText(this.mboundView3, reclist, 0, 1);
            DateBindingProgramUtil.bindHomeRecText(this.mboundView4, reclist, 0, 2);
            DateBindingProgramUtil.bindHomeRecText(this.mboundView5, reclist, 0, 3);
            this.pbLoading.setVisibility(loadingVisibility);
            DateBindingProgramUtil.bindHomeRecText(this.title, reclist, 0, 0);
        }
    }
}
