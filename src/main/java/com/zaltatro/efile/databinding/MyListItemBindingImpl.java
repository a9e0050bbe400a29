/*
 * Keeps one list row's background image and name text in step with a Live object that is observed
 * for changes. setMovie registers the object in observation slot 0, sets dirty bit 0x1 and asks
 * for a rebind. Later property notices come back through onFieldChange and onChangeMovie, which
 * set the same bit. executeBindings takes and clears the flags under the lock; if bit 0x1 or the
 * invalidate-all bit 0x4 is set, it passes the object to the two MyDateBindingMethodUtil adapters,
 * while the isDelStatus value is stored but never read on that path.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.data.live.Live;

public class MyListItemBindingImpl extends MyListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public MyListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Scans three slots: the root at 0, itemBg at 1 and itemName at 2. With no id table, each
        // view is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zaltatro.efile.view.FrameImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were placed only for mapping, so later code does not read them as
        // ordinary view tags.
        this.itemBg.setTag(null);
        this.itemName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any other id leaves variableSet false, which tells the caller that this binding did not
        // accept the variable.
        if (73 == variableId) {
            setIsDelStatus((Boolean) variable);
        }
        else if (136 == variableId) {
            setMovie((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDelStatus(Boolean IsDelStatus) {
        this.mIsDelStatus = IsDelStatus;
    }
    @Override
    public void setMovie(Live Movie) {
        // Slot 0 is the single observable slot declared in the constructor; passing a new object
        // moves the listener from the old one to it.
        updateRegistration(0, Movie);
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMovie((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovie(Live Movie, int fieldId) {
        // Only field id 0, the any-property notice, marks the row dirty; other ids return false
        // and cause no rebind.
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
            // Copies and then zeroes the flags under the lock, so changes that arrive during the
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live movie = mMovie;

        // 0x5 joins the movie bit 0x1 and the invalidate-all bit 0x4. For example, setMovie leaves
        // 0x1, and 0x1 & 0x5 is nonzero, so both adapters run with the current object, which may
        // be null.
        if ((dirtyFlags & 0x5L) != 0) {
            MyDateBindingMethodUtil.bindLoadMovieImage(this.itemBg, movie);

            MyDateBindingMethodUtil.bindFavHisText(this.itemName, movie);
        }
    }
}
