/*
 * Binds rows the same way as MatchesAdapter but with the match_matchitem2 layout and a fixed match
 * list, so only the alarm list can be replaced. It also holds isSubscribed, the package-wide test
 * that the other two adapters call.
 */
package com.zaltatro.efile.match.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.MatchMatchitem2Binding;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

/**
 * Today's matches on the home's Sport tab (match_matchitem2); the alarm icon marks the subscribed
 * ones.
 */
public class MatchesAdapter2 extends BaseAdapter {
    /**
     * Final with no setter: to show other matches, change this list in place and call
     * notifyDataSetChanged, or build a new adapter.
     */
    private final List<Matches> mList;
    private List<Matches> mAlarmList;

    public MatchesAdapter2(List<Matches> list, List<Matches> alarmList) {
        mList = list;
        mAlarmList = alarmList;
    }

    public void setmAlarmList(List<Matches> alarmList) {
        mAlarmList = alarmList;
        notifyDataSetChanged();
    }

    /**
     * A linear search by match id marks a row when any alarm has an equal id; for example, alarms
     * with ids "3" and "7" mark a match with id "7". A null alarm list or a match without an id is
     * never marked, and an alarm with a null id never matches, because equals is called on the
     * match's id.
     */
    static boolean isSubscribed(List<Matches> alarmList, Matches matches) {
        if (alarmList != null && matches.getMatch_id() != null) {
            for (Matches alarm : alarmList) {
                if (matches.getMatch_id().equals(alarm.getMatch_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
        MatchMatchitem2Binding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.match_matchitem2, parent, false)
                : DataBindingUtil.getBinding(convertView);
        Matches matches = mList.get(position);
        binding.setMatches(matches);
        // INVISIBLE keeps the icon's space so subscribed and unsubscribed rows keep the same
        // layout.
        binding.ivAlarm.setVisibility(isSubscribed(mAlarmList, matches) ? View.VISIBLE : View.INVISIBLE);
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
