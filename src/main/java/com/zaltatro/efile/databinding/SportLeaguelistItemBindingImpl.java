/*
 * Fills one league row from a League. The logo goes through DataBindUtils.setImagView into the
 * image view, and the title goes into a private MyTextview. setLeague sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings reads both League fields and updates both views whenever
 * either bit is set. A null league gives null for both values. The League is not observed, so
 * changing its fields later has no effect until setLeague is called again.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.match.bean.League;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SportLeaguelistItemBindingImpl extends SportLeaguelistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Held privately because the layout gives this title view no public field, yet it must still
     * be updated on each bind.
     */
    @NonNull
    private final com.zaltatro.efile.match.view.MyTextview mboundView2;
    // variables
    private long mDirtyFlags = -1L;

    public SportLeaguelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag: the root layout at 0, the logo at 1, and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SportLeaguelistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivLeague.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zaltatro.efile.match.view.MyTextview) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full invalidation redoes both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 125 matches the id that setLeague reports; other ids return false.
        if (125 == variableId) {
            setLeague((League) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeague(@Nullable League League) {
        this.mLeague = League;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setLeague call during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leagueLeagueLogo = null;
        java.lang.String leagueLeagueTitle = null;
        com.zaltatro.efile.match.bean.League league = mLeague;

        if ((dirtyFlags & 0x3L) != 0) {
                // Both values are read in the same pass, so the logo and the title always come
                // from the same League.
                leagueLeagueLogo = ((league != null) ? (league.getLeague_logo()) : (null));
                leagueLeagueTitle = ((league != null) ? (league.getLeague_title()) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivLeague, leagueLeagueLogo);
                TextViewBindingAdapter.setText(this.mboundView2, leagueLeagueTitle);
        }
    }
}
