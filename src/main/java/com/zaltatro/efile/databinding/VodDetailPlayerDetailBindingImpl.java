/*
 * Implements the detail binding. It finds the layout's views once, tracks pending work in a
 * dirty-bit field guarded by the object lock, and in executeBindings copies the current program's
 * name, tag, director, action text, star rating, synopsis and favourite icon into the views.
 * Setting a program, or a whole-object change notification from it, sets bit 0x1, and
 * invalidateAll sets bit 0x4. Both then call requestRebind, which schedules executeBindings. That
 * method snapshots and clears the bits before it touches any view. Because one mask covers every
 * bound view, they are always refreshed together.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VodDetailPlayerDetailBindingImpl extends VodDetailPlayerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that have no binding expressions to their slots in the bindings
        // array. Slots 0 to 7 hold views that mapBindings finds through binding tags, and slots 8
        // to 12 hold these id-only views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vod_detail_star, 8);
        sViewsWithIds.put(R.id.vod_detail_director_title, 9);
        sViewsWithIds.put(R.id.vod_detail_actor_title, 10);
        sViewsWithIds.put(R.id.vod_detail_synopsis_title, 11);
        sViewsWithIds.put(R.id.play_img, 12);
    }

    public VodDetailPlayerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array: 8 tagged slots plus 5 id-only slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VodDetailPlayerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0 for the program. Slot 0 of the
        // bindings array is the root RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read to locate these eight views.
        this.favImg.setTag(null);
        this.vodDetailActor.setTag(null);
        this.vodDetailDirector.setTag(null);
        this.vodDetailIntroduce.setTag(null);
        this.vodDetailStarNum.setTag(null);
        this.vodDetailSynopsis.setTag(null);
        this.vodDetailTitle.setTag(null);
        this.vodDetailYear.setTag(null);
        // Stores this binding on the root view so the data binding lookups on that view return it.
        setRootTag(root);
        // Forces a first pass, so the views are filled even before any program is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside the 0x5 mask that executeBindings
                // tests, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 and 122 are the ids this binding accepts for currVodProgram and isVodFav. Any other
        // id returns false, telling the caller the value was not taken.
        if (44 == variableId) {
            setCurrVodProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else if (122 == variableId) {
            setIsVodFav((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrVodProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program CurrVodProgram) {
        // Registers the program as an observable in slot 0 and drops the listener on any previous
        // program, so only the current program's notifications reach onFieldChange.
        updateRegistration(0, CurrVodProgram);
        this.mCurrVodProgram = CurrVodProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 44 changed.
        notifyPropertyChanged(44);
        // The view update is deferred to executeBindings and is not applied here.
        super.requestRebind();
    }
    @Override
    public void setIsVodFav(@Nullable Boolean IsVodFav) {
        this.mIsVodFav = IsVodFav;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so only program notifications are handled. Other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrVodProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrVodProgram(com.zaltatro.efile.data.productJsonData.Program CurrVodProgram, int fieldId) {
        // Field id 0 means the whole program changed and marks it dirty. Notifications for single
        // fields return false and change nothing, because no view here is keyed to one program
        // field.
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable favImgAndroidDrawableDetailFavAddedfavImgAndroidDrawableDetailFavNomal = null;
        java.lang.String currVodProgramDetail_action = null;
        java.lang.String currVodProgramDirector = null;
        com.zaltatro.efile.data.productJsonData.Program currVodProgram = mCurrVodProgram;
        java.lang.String currVodProgramPlatform_star = null;
        java.lang.String currVodProgramTag = null;
        java.lang.String currVodProgramDetail_detail = null;
        boolean currVodProgramIsFav = false;
        java.lang.String currVodProgramProgramName = null;

        // Mask 0x5 joins the program bit 0x1 and the invalidate bit 0x4. For example, after
        // invalidateAll, 0x4 & 0x5 = 4, so every program value is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no program, each string stays null and isFav stays false.
                if (currVodProgram != null) {
                    // read currVodProgram.detail_action
                    currVodProgramDetail_action = currVodProgram.getDetail_action();
                    // read currVodProgram.director
                    currVodProgramDirector = currVodProgram.getDirector();
                    // read currVodProgram.platform_star
                    currVodProgramPlatform_star = currVodProgram.getPlatform_star();
                    // read currVodProgram.tag
                    currVodProgramTag = currVodProgram.getTag();
                    // read currVodProgram.detail_detail
                    currVodProgramDetail_detail = currVodProgram.getDetail_detail();
                    // read currVodProgram.isFav
                    currVodProgramIsFav = currVodProgram.getIsFav();
                    // read currVodProgram.programName
                    currVodProgramProgramName = currVodProgram.getProgramName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(currVodProgramIsFav) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read currVodProgram.isFav ? @drawable/detail_fav_added : @drawable/detail_fav_nomal
                favImgAndroidDrawableDetailFavAddedfavImgAndroidDrawableDetailFavNomal = AppCompatResources.getDrawable(this.favImg.getContext(), ((currVodProgramIsFav) ? (R.drawable.detail_fav_added) : (R.drawable.detail_fav_nomal)));
        }
        // Views are written only after every value has been read, and only when a relevant bit was
        // set. The drawable was resolved with favImg's own context.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.favImg, favImgAndroidDrawableDetailFavAddedfavImgAndroidDrawableDetailFavNomal);
            TextViewBindingAdapter.setText(this.vodDetailActor, currVodProgramDetail_action);
            TextViewBindingAdapter.setText(this.vodDetailDirector, currVodProgramDirector);
            TextViewBindingAdapter.setText(this.vodDetailStarNum, currVodProgramPlatform_star);
            TextViewBindingAdapter.setText(this.vodDetailSynopsis, currVodProgramDetail_detail);
            TextViewBindingAdapter.setText(this.vodDetailTitle, currVodProgramProgramName);
            TextViewBindingAdapter.setText(this.vodDetailYear, currVodProgramTag);
        }
    }
    /**
     * Starts as all ones. The constructor's invalidateAll then overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
