/*
 * Fills one data-binding row per League for a list widget; a null list gives a count of 0.
 */
package com.zaltatro.efile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.SportLeaguelistItemBinding;
import com.zaltatro.efile.match.bean.League;

import java.util.List;

/**
 * The leagues of the sport screen's "by league" menu.
 */
public class LeagueListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<League> mList;

    public LeagueListAdapter(Context context, List<League> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, while getItem and getView index the list directly, so they
        // are reached only for positions below the count.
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
        // Reuses the binding attached to a recycled row instead of inflating, so convertView must
        // come from this same layout.
        SportLeaguelistItemBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.sport_leaguelist_item, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setLeague(mList.get(position));
        // Applies the binding at once so a recycled row does not briefly show the previous league.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
