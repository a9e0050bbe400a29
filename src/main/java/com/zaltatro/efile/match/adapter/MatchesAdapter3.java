/*
 * Binds sport-screen rows with match_matchitem3 and passes the menu type to the layout, so a row
 * can be shown by date or by league. Alarm marking starts from DataFactory.mSubscribeMatchIdList
 * by reference, so changes made in place to that list appear at the next redraw without calling
 * setmAlarmList.
 */
package com.zaltatro.efile.match.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.MatchMatchitem3Binding;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;

import java.util.List;

/**
 * The matches of the sport screen (match_matchitem3), by date (menu type 0) or by league (1); the
 * alarm icon marks the subscribed ones.
 */
public class MatchesAdapter3 extends BaseAdapter {
    private final List<Matches> mList;
    /**
     * Fixed for the adapter's lifetime; showing the other menu type needs a new adapter.
     */
    private final int mMenuType;
    // The screen gives no alarm list when it builds the adapter: the subscriptions are marked from the start.
    private List<Matches> mAlarmList = DataFactory.mSubscribeMatchIdList;

    public MatchesAdapter3(List<Matches> list, int menuType) {
        mList = list;
        mMenuType = menuType;
    }

    /**
     * Replaces the reference, so later changes to DataFactory's list no longer show here unless
     * that same list is passed in.
     */
    public void setmAlarmList(List<Matches> alarmList) {
        mAlarmList = alarmList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchMatchitem3Binding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.match_matchitem3, parent, false)
                : DataBindingUtil.getBinding(convertView);
        Matches matches = mList.get(position);
        binding.setMatches(matches);
        // Set before executePendingBindings, so the layout's expressions see the type together
        // with the match.
        binding.setType(mMenuType);
        binding.ivAlarm.setVisibility(MatchesAdapter2.isSubscribed(mAlarmList, matches) ? View.VISIBLE : View.INVISIBLE);
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
