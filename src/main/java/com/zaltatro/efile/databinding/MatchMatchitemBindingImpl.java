/*
 * Fills the match row's views from one Matches value, batching updates through a dirty-flag word.
 * setMatches and invalidateAll each set a bit and request a rebind. executeBindings later takes
 * and clears the bits under the object's lock, reads team, league, kickoff and tvinfos with a null
 * check at each level, and pushes them into the text and image views. Score and status are left to
 * DataBindUtils, which receives the whole Matches value. The constructor's invalidateAll replaces
 * the all-ones starting flags with the invalidate-all bit, so the first pass binds every view.
 */
package com.zaltatro.efile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Team1;
import com.zaltatro.efile.match.bean.Team2;
import com.zaltatro.efile.match.utils.DataBindUtils;

public class MatchMatchitemBindingImpl extends MatchMatchitemBinding {

    /**
     * No included sub-layouts; sViewsWithIds maps views that are found by id alone to their slot,
     * here iv_alarm to slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_alarm, 11);
    }
    /**
     * Views the bindings write to but that are not exposed publicly; each one comes from the
     * bindings slot its name ends in, so mboundView10 is bindings[10].
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.zaltatro.efile.match.view.MyTextview mboundView1;
    @NonNull
    private final com.zaltatro.efile.match.view.MyTextview mboundView10;
    @NonNull
    private final com.zaltatro.efile.match.view.MyTextview mboundView2;
    @NonNull
    private final com.zaltatro.efile.match.view.MyTextview mboundView3;
    @NonNull
    private final com.zaltatro.efile.match.view.MyTextview mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public MatchMatchitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills an array of 12 slots, indexes 0 to 11, which the
        // private constructor then hands out to the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MatchMatchitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable children are ever registered; slots 11, 4,
        // 6 and 5 feed the alarm icon, the two team logos and the score.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; ivAlarm,
        // found by id, is skipped.
        this.ivTeam1.setTag(null);
        this.ivTeam2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zaltatro.efile.match.view.MyTextview) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.zaltatro.efile.match.view.MyTextview) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.zaltatro.efile.match.view.MyTextview) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zaltatro.efile.match.view.MyTextview) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.zaltatro.efile.match.view.MyTextview) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvScore.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, since executeBindings rebinds everything
                // whenever either of the two low bits is set.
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
        // Only variable id 1 is handled, and a value that is not a Matches fails the cast; for any
        // other id the value is ignored and false is returned.
        if (1 == variableId) {
            setMatches((Matches) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatches(@Nullable Matches Matches) {
        // The field is written outside the lock and only the flag update is synchronized;
        // notifyPropertyChanged(1) informs property listeners, and requestRebind schedules
        // executeBindings.
        this.mMatches = Matches;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no child change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setMatches that runs
            // during the pass sets fresh bits and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Matches matches = mMatches;
        Team1 matchesTeam1 = null;
        Team2 matchesTeam2 = null;
        League matchesLeague = null;
        String matchesKickoff = null;
        String matchesTvinfos = null;
        String matchesTeam1Logo = null;
        String matchesTeam1Name = null;
        String matchesTeam2Logo = null;
        String matchesTeam2Name = null;
        String matchesLeagueLeague_title = null;
        // Starts at 0, which equals View.VISIBLE, but it is only applied inside the same mask test
        // that computes it.
        int mboundView9Visibility = 0;

        // Mask 0x3 covers the matches bit and the invalidate-all bit. Each nested getter runs only
        // when its parent is non-null, so a null Matches leaves every string null and the text
        // views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (matches != null) {
                matchesTeam1 = matches.getTeam1();
                matchesKickoff = matches.getKickoff();
                matchesTeam2 = matches.getTeam2();
                matchesLeague = matches.getLeague();
                matchesTvinfos = matches.getTvinfos();
            }
            if (matchesTeam1 != null) {
                matchesTeam1Logo = matchesTeam1.getLogo();
                matchesTeam1Name = matchesTeam1.getName();
            }
            if (matchesTeam2 != null) {
                matchesTeam2Logo = matchesTeam2.getLogo();
                matchesTeam2Name = matchesTeam2.getName();
            }
            if (matchesLeague != null) {
                matchesLeagueLeague_title = matchesLeague.getLeague_title();
            }
            boolean matchesTvinfosIsNull = matchesTvinfos == null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= matchesTvinfosIsNull ? 0x8L : 0x4L;
            }
            // mboundView9 is hidden when there is no tvinfos text
            mboundView9Visibility = matchesTvinfosIsNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ivTeam1 gets its logo string twice, first through the image-URI adapter and then
            // through DataBindUtils; ivTeam2 gets its logo only through DataBindUtils.
            ImageViewBindingAdapter.setImageUri(this.ivTeam1, matchesTeam1Logo);
            DataBindUtils.setImagView(this.ivTeam1, matchesTeam1Logo);
            DataBindUtils.setImagView(this.ivTeam2, matchesTeam2Logo);
            TextViewBindingAdapter.setText(this.mboundView1, matchesLeagueLeague_title);
            TextViewBindingAdapter.setText(this.mboundView10, matchesTvinfos);
            // Status and score are derived from the whole Matches value, so these helpers receive
            // it even when it is null.
            DataBindUtils.setMatchStatus(this.mboundView2, matches);
            TextViewBindingAdapter.setText(this.mboundView3, matchesTeam1Name);
            TextViewBindingAdapter.setText(this.mboundView7, matchesTeam2Name);
            TextViewBindingAdapter.setText(this.mboundView8, matchesKickoff);
            this.mboundView9.setVisibility(mboundView9Visibility);
            DataBindUtils.setMatchScoreAlphasat(this.tvScore, matches);
        }
    }
    // dirty flag: 0x1 matches changed, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
