/*
 * Binds one Matches object to a match_matchitem2 row: league logo and title, both teams' logos and
 * names, kickoff time, TV info text and the visibility of its icon, score and status. setMatches,
 * directly or through setVariable with id 1, stores the object, raises dirty bit 0 and schedules a
 * rebind, while invalidateAll raises bit 1. executeBindings takes and clears the flags under the
 * lock, reads each value through null-checked getters and pushes them to the views when bit 0 or 1
 * was set. A null Matches, team or league leaves the related strings null, and those nulls are
 * passed on to the setters and helpers.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.view.MyTextview;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MatchMatchitem2BindingImpl extends MatchMatchitem2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_alarm is found by id; the other bound views come from numbered slots, and 12 is
        // the last of the 13 given to mapBindings.
        sViewsWithIds.put(R.id.iv_alarm, 12);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Icon beside the TV info text, hidden when tvinfos is null.
     */
    private final ImageView mboundView10;
    /**
     * mboundView11 shows tvinfos; mboundView2, mboundView4 and mboundView8 show the league title,
     * team 1 name and team 2 name.
     */
    private final MyTextview mboundView11;
    private final MyTextview mboundView2;
    private final MyTextview mboundView4;
    private final MyTextview mboundView8;
    /**
     * Receives the kickoff through FragmentSport.loadItemKickoff rather than plain setText.
     */
    private final TextView mboundView9;

    public MatchMatchitem2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills a 13-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MatchMatchitem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.zaltatro.efile.match.view.MyTextview) bindings[3]
            );
        // Clears the tag mapBindings used to find each bound view.
        this.ivLeague.setTag(null);
        this.ivTeam1.setTag(null);
        this.ivTeam2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.zaltatro.efile.match.view.MyTextview) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.zaltatro.efile.match.view.MyTextview) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.zaltatro.efile.match.view.MyTextview) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.zaltatro.efile.match.view.MyTextview) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvScore.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 1 alone, so the first pass binds every view
        // even while matches is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: any pending bit 0 is dropped, which changes nothing
                // because mask 0x3 treats bits 0 and 1 alike.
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
        // Id 1 selects matches, the same id setMatches reports through notifyPropertyChanged; the
        // cast throws for a non-null value of another type.
        if (1 == variableId) {
            setMatches((com.zaltatro.efile.match.bean.Matches) variable);
        }
        else {
            // Other ids return false so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatches(com.zaltatro.efile.match.bean.Matches Matches) {
        // Stored before the flag is raised under the same lock executeBindings takes, so a pass
        // that sees bit 0 also sees this object.
        this.mMatches = Matches;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Taking and clearing the flags together means a setter that runs after this point
            // raises its bit again and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field keeps the whole pass on the same object even if setMatches runs
        // meanwhile.
        com.zaltatro.efile.match.bean.Matches mMatches = this.mMatches;
        java.lang.String mobjectMatchesTeam1Logo = null;
        java.lang.String mMatchesLeagueTitle = null;
        java.lang.String mobjectMatchesTeam1Name = null;
        java.lang.String mobjectMatchesTeam2Logo = null;
        java.lang.String mobjectMatchesTeam2Name = null;
        java.lang.String mobjectMatchesLeagueLogo = null;
        com.zaltatro.efile.match.bean.Team2 mMatchesTeam2 = null;
        int mMatchesTvinfosNullViewGONEViewVISIBLE = 0;
        java.lang.String mMatchesKickoff = null;
        com.zaltatro.efile.match.bean.Team1 mMatchesTeam1 = null;
        com.zaltatro.efile.match.bean.League mMatchesLeague = null;
        java.lang.String mMatchesTvinfos = null;
        boolean mMatchesTvinfosIsNull = false;

        // Mask 0x3 is bit 0 or bit 1: after only setMatches the flags are 0x1, and 0x1 & 0x3 = 1,
        // so every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With matches null all five reads are skipped and their locals stay null.
                if (mMatches != null) {
                    // read mMatches.kickoff
                    mMatchesKickoff = mMatches.getKickoff();
                    // read mMatches.tvinfos
                    mMatchesTvinfos = mMatches.getTvinfos();
                    // read mMatches.team1
                    mMatchesTeam1 = mMatches.getTeam1();
                    // read mMatches.team2
                    mMatchesTeam2 = mMatches.getTeam2();
                    // read mMatches.league
                    mMatchesLeague = mMatches.getLeague();
                }


                // read mMatches.tvinfos == null
                mMatchesTvinfosIsNull = (mMatchesTvinfos) == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(mMatchesTvinfosIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // A team or league is read only when present, so a Matches without team1 leaves
                // its logo and name null instead of throwing.
                if (mMatchesTeam1 != null) {
                    // read mMatches.team1.logo
                    mobjectMatchesTeam1Logo = mMatchesTeam1.getLogo();
                    // read mMatches.team1.name
                    mobjectMatchesTeam1Name = mMatchesTeam1.getName();
                }
                if (mMatchesTeam2 != null) {
                    // read mMatches.team2.logo
                    mobjectMatchesTeam2Logo = mMatchesTeam2.getLogo();
                    // read mMatches.team2.name
                    mobjectMatchesTeam2Name = mMatchesTeam2.getName();
                }
                if (mMatchesLeague != null) {
                    // read mMatches.league.league_title
                    mMatchesLeagueTitle = mMatchesLeague.getLeague_title();
                    // read mMatches.league.league_logo
                    mobjectMatchesLeagueLogo = mMatchesLeague.getLeague_logo();
                }

            // read mMatches.tvinfos == null ? View.GONE : View.VISIBLE
            mMatchesTvinfosNullViewGONEViewVISIBLE = ((mMatchesTvinfosIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same mask as above, so the views are written exactly when the values were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // ivLeague and ivTeam1 get both setImageUri and setImagView, in that order, while
            // ivTeam2 gets only setImagView. The later call acts last.
            ImageViewBindingAdapter.setImageUri(this.ivLeague, mobjectMatchesLeagueLogo);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivLeague, mobjectMatchesLeagueLogo);
            ImageViewBindingAdapter.setImageUri(this.ivTeam1, mobjectMatchesTeam1Logo);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam1, mobjectMatchesTeam1Logo);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam2, mobjectMatchesTeam2Logo);
            // GONE removes the icon from layout; a non-null tvinfos, even an empty one, gives
            // VISIBLE.
            this.mboundView10.setVisibility(mMatchesTvinfosNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView11, mMatchesTvinfos);
            TextViewBindingAdapter.setText(this.mboundView2, mMatchesLeagueTitle);
            TextViewBindingAdapter.setText(this.mboundView4, mobjectMatchesTeam1Name);
            TextViewBindingAdapter.setText(this.mboundView8, mobjectMatchesTeam2Name);

            // Kickoff formatting lives in a static helper that gets the raw string.
            com.zaltatro.efile.activitys.fragments.FragmentSport.loadItemKickoff(this.mboundView9, mMatchesKickoff);
            // Score and status helpers get the whole Matches, possibly null, rather than a single
            // field.
            com.zaltatro.efile.match.utils.DataBindUtils.setMatchScoreAlphasat(this.tvScore, mMatches);
            com.zaltatro.efile.match.utils.DataBindUtils.setMatchStatus(this.tvStatus, mMatches);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matches
        flag 1 (0x2L): null
        flag 2 (0x4L): matches.tvinfos == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): matches.tvinfos == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
