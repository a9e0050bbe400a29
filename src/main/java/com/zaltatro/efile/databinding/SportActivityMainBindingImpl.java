/*
 * Keeps the sport screen's three lists and its menu type in sync with their views. Each setter
 * stores its value, sets its own dirty bit and requests a rebind, and executeBindings later reads
 * the bits to decide what to redo. The menu type picks which of the date and league lists is
 * visible. Each list is handed, together with its ListView, to a static adapter method of
 * SportActivity. No variable is registered for change events, so altering a list in place
 * refreshes nothing until its setter is called again.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

import java.util.List;

public class SportActivityMainBindingImpl extends SportActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_info, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public SportActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0, the three lists at 1 to 3, and the info label at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SportActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            , (android.widget.ListView) bindings[2]
            , (android.widget.ListView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.dataListview.setTag(null);
        this.leagueListview.setTag(null);
        this.listview.setTag(null);
        // The root layout is kept privately because no public field exposes it; it is stored only
        // so that its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit shared by all four masks in executeBindings (0x12, 0x18,
                // 0x14, 0x11), so this bit alone redoes the visibility and all three adapters.
                mDirtyFlags = 0x10L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (129 == variableId) {
            setMatchlist((List) variable);
        }
        else if (133 == variableId) {
            setMenutype((Integer) variable);
        }
        else if (126 == variableId) {
            setLeaguelist((List) variable);
        }
        else if (46 == variableId) {
            setDatelist((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit map: matchlist 0x1, menutype 0x2, leaguelist 0x4, datelist 0x8. Each setter touches only
     * its own bit, so only the views that use that value are refreshed.
     */
    @Override
    public void setMatchlist(@Nullable List Matchlist) {
        this.mMatchlist = Matchlist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setMenutype(@Nullable Integer Menutype) {
        this.mMenutype = Menutype;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setLeaguelist(@Nullable List Leaguelist) {
        this.mLeaguelist = Leaguelist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setDatelist(@Nullable List Datelist) {
        this.mDatelist = Datelist;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter called during this pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List matchlist = mMatchlist;
        java.lang.Integer menutype = mMenutype;
        java.util.List leaguelist = mLeaguelist;
        java.util.List datelist = mDatelist;
        int menutypePageSportsDatelistInt0 = 0;
        int menutypePageSportsLeaguelistInt0 = 0;
        boolean menutypePageSportsDatelistInt01 = false;
        boolean menutypePageSportsLeaguelistInt01 = false;

        // safeUnbox turns a null menu type into 0, so when no menu type is set the date list shows
        // and the league list is hidden. For example, menutype 1 makes the date list GONE and the
        // league list VISIBLE, and menutype 2 makes both GONE.
        if ((dirtyFlags & 0x12L) != 0) {
                // menu type 0 shows the date list, 1 the league list
                menutypePageSportsDatelistInt01 = (androidx.databinding.ViewDataBinding.safeUnbox(menutype))==(0);
                menutypePageSportsLeaguelistInt01 = (androidx.databinding.ViewDataBinding.safeUnbox(menutype))==(1);
            if((dirtyFlags & 0x12L) != 0) {
                if(menutypePageSportsLeaguelistInt01) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(menutypePageSportsDatelistInt01) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // GONE rather than INVISIBLE, so a hidden list takes no space in the layout.
                menutypePageSportsDatelistInt0 = (menutypePageSportsDatelistInt01) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                menutypePageSportsLeaguelistInt0 = (menutypePageSportsLeaguelistInt01) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Both visibilities are written together because a single menu type value decides
            // both.
            this.dataListview.setVisibility(menutypePageSportsDatelistInt0);
            this.leagueListview.setVisibility(menutypePageSportsLeaguelistInt0);
        }
        // Only a new date list (0x8) or a full invalidation reaches this call; changing the menu
        // type alone does not rebuild the date adapter. The list passed on may be null.
        if ((dirtyFlags & 0x18L) != 0) {
                com.zaltatro.efile.activitys.SportActivity.setSportDateListAdapter(this.dataListview, datelist);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                com.zaltatro.efile.activitys.SportActivity.setSportLeagueListAdapter(this.leagueListview, leaguelist);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // The match list's visibility is never changed here; only its adapter follows
                // matchlist (0x1).
                com.zaltatro.efile.activitys.SportActivity.setSportListAdapter(this.listview, matchlist);
        }
    }
}
