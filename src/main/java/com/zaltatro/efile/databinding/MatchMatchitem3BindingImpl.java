/*
 * Binds a Matches object and an Integer type to a match_matchitem3 row. setMatches raises dirty
 * bit 0, setType bit 1 and invalidateAll bit 2. executeBindings refreshes logos, names, league
 * title, kickoff, score and status under mask 0x5 (matches or full refresh), and chooses which of
 * two RelativeLayouts is visible under mask 0x6 (type or full refresh). Because the masks differ,
 * a type change alone never re-reads the Matches object, and a matches change alone leaves
 * visibility as it was. Type 0 shows mboundView1, type 1 shows mboundView4, and any other value
 * hides both.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.view.MyTextview;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MatchMatchitem3BindingImpl extends MatchMatchitem3Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_alarm is found by id; every other bound view comes from a numbered slot of the
        // 13.
        sViewsWithIds.put(R.id.iv_alarm, 12);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Panel visible only when type unboxes to 0.
     */
    private final RelativeLayout mboundView1;
    /**
     * mboundView11 shows team 2's name and mboundView6 team 1's; mboundView3 shows the league
     * title.
     */
    private final MyTextview mboundView11;
    private final MyTextview mboundView3;
    /**
     * Panel visible only when type unboxes to 1.
     */
    private final RelativeLayout mboundView4;
    /**
     * Gets the kickoff twice, first via setText and then through SportActivity.setSportDate2.
     */
    private final TextView mboundView5;
    private final MyTextview mboundView6;

    public MatchMatchitem3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 13-slot array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MatchMatchitem3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag mapBindings used to find each bound view.
        this.ivLeague.setTag(null);
        this.ivTeam1.setTag(null);
        this.ivTeam2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.zaltatro.efile.match.view.MyTextview) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (com.zaltatro.efile.match.view.MyTextview) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.zaltatro.efile.match.view.MyTextview) bindings[6];
        this.mboundView6.setTag(null);
        this.tvScore.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with bit 2, so the first pass runs both blocks
        // while matches and type may still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 sits inside both masks: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4, so a full
                // refresh redoes both content and visibility.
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
        // Id 1 selects matches and id 173 selects type; each setter passes the same id to
        // notifyPropertyChanged.
        if (1 == variableId) {
            setMatches((com.zaltatro.efile.match.bean.Matches) variable);
        }
        else if (173 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            // Unknown ids return false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatches(com.zaltatro.efile.match.bean.Matches Matches) {
        // Stored before the bit is raised under the lock executeBindings takes, so a pass that
        // sees the bit also sees the value.
        this.mMatches = Matches;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setType(java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 1 reaches only the visibility block, since 0x2 & 0x5 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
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
            // Flags are taken and cleared in one locked step; a setter that runs after this point
            // raises its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.match.bean.Matches mMatches = this.mMatches;
        int mTypeInt0ViewVISIBLEViewGONE = 0;
        java.lang.String mobjectMatchesTeam1Logo = null;
        // Both fields are read once so the whole pass uses one consistent pair of values.
        java.lang.Integer mType = this.mType;
        int mTypeInt1ViewVISIBLEViewGONE = 0;
        java.lang.String mMatchesLeagueTitle = null;
        java.lang.String mobjectMatchesTeam1Name = null;
        java.lang.String mobjectMatchesTeam2Logo = null;
        java.lang.String mobjectMatchesTeam2Name = null;
        java.lang.String mobjectMatchesLeagueLogo = null;
        com.zaltatro.efile.match.bean.Team2 mMatchesTeam2 = null;
        com.zaltatro.efile.match.bean.Team1 mMatchesTeam1 = null;
        com.zaltatro.efile.match.bean.League mMatchesLeague = null;
        java.lang.String mMatchesKickoff = null;

        // After only setMatches the flags are 0x1, and 0x1 & 0x5 = 1, so all Matches values are
        // read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null Matches skips every read, leaving team, league and kickoff null.
                if (mMatches != null) {
                    // read mMatches.kickoff
                    mMatchesKickoff = mMatches.getKickoff();
                    // read mMatches.team1
                    mMatchesTeam1 = mMatches.getTeam1();
                    // read mMatches.team2
                    mMatchesTeam2 = mMatches.getTeam2();
                    // read mMatches.league
                    mMatchesLeague = mMatches.getLeague();
                }
                // Each nested object is read only when present, so a missing team or league leaves
                // its strings null.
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
        }
        // After only setType the flags are 0x2: 0x2 & 0x6 = 2 runs this block, while the Matches
        // block above was skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read ViewDataBinding.safeUnbox(mType)
                    int androidxDatabindingViewDataBindingSafeUnboxMType = androidx.databinding.ViewDataBinding.safeUnbox(mType);


                // read (ViewDataBinding.safeUnbox(mType)) == (0)
                boolean androidxDatabindingViewDataBindingSafeUnboxMTypeInt0 = (androidxDatabindingViewDataBindingSafeUnboxMType) == (0);
                // read (ViewDataBinding.safeUnbox(mType)) == (1)
                boolean androidxDatabindingViewDataBindingSafeUnboxMTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxMType) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMTypeInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMTypeInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (ViewDataBinding.safeUnbox(mType)) == (0) ? View.VISIBLE : View.GONE
                mTypeInt0ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (ViewDataBinding.safeUnbox(mType)) == (1) ? View.VISIBLE : View.GONE
                mTypeInt1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes the content views only when the block at the top recomputed their values.
        if ((dirtyFlags & 0x5L) != 0) {

            // Here ivLeague gets only setImagView, while ivTeam1 gets setImageUri followed by
            // setImagView.
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivLeague, mobjectMatchesLeagueLogo);
            ImageViewBindingAdapter.setImageUri(this.ivTeam1, mobjectMatchesTeam1Logo);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam1, mobjectMatchesTeam1Logo);
            com.zaltatro.efile.match.utils.DataBindUtils.setImagView(this.ivTeam2, mobjectMatchesTeam2Logo);
            TextViewBindingAdapter.setText(this.mboundView11, mobjectMatchesTeam2Name);
            TextViewBindingAdapter.setText(this.mboundView3, mMatchesLeagueTitle);
            TextViewBindingAdapter.setText(this.mboundView5, mMatchesKickoff);

            // Runs after the plain setText on the same view, so any text it sets replaces the raw
            // kickoff.
            com.zaltatro.efile.activitys.SportActivity.setSportDate2(this.mboundView5, mMatchesKickoff);
            TextViewBindingAdapter.setText(this.mboundView6, mobjectMatchesTeam1Name);

            // Both helpers receive the whole Matches, possibly null.
            com.zaltatro.efile.match.utils.DataBindUtils.setMatchScoreAlphasat(this.tvScore, mMatches);
            com.zaltatro.efile.match.utils.DataBindUtils.setMatchStatus(this.tvStatus, mMatches);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null type unboxes to 0 via safeUnbox, so mboundView1 shows and mboundView4 is
            // GONE; type 2 gives GONE for both.
            this.mboundView1.setVisibility(mTypeInt0ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(mTypeInt1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matches
        flag 1 (0x2L): type
        flag 2 (0x4L): null
        flag 3 (0x8L): type == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): type == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): type == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): type == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
