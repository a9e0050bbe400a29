/*
 * Feeds a list widget one data-bound row per match and shows an alarm icon on rows whose match id
 * appears in the alarm list. Both lists are held by reference; setList and setmAlarmList swap them
 * and ask for a redraw. The subscription test is MatchesAdapter2.isSubscribed, shared by all three
 * adapters.
 */
package com.zaltatro.efile.match.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.MatchMatchitemBinding;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

/**
 * Matches of the schedule screen (match_matchitem); the alarm icon marks the subscribed ones.
 * The list can be replaced when another date or league is picked.
 */
public class MatchesAdapter extends BaseAdapter {
    private List<Matches> mList;
    private List<Matches> mAlarmList;

    public MatchesAdapter(List<Matches> list, List<Matches> alarmList) {
        mList = list;
        mAlarmList = alarmList;
    }

    public void setList(List<Matches> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setmAlarmList(List<Matches> alarmList) {
        mAlarmList = alarmList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable once setList replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its binding, so it is fetched instead of inflated again;
        // this relies on convertView coming from this adapter's own layout.
        MatchMatchitemBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.match_matchitem, parent, false)
                : DataBindingUtil.getBinding(convertView);
        Matches matches = mList.get(position);
        binding.setMatches(matches);
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not they
        // are subscribed.
        binding.ivAlarm.setVisibility(MatchesAdapter2.isSubscribed(mAlarmList, matches) ? View.VISIBLE : View.INVISIBLE);
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show the previous match.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
