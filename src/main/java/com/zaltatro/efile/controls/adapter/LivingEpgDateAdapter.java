/*
 * Lists EpgData entries as data-bound live_epgdate_item rows and draws the clicked one in yellow.
 * getView reuses or inflates the binding, sets the date and week text colors from clickedPosition,
 * and then binds the entry. setClickedPosition changes the highlighted row and redraws, and
 * getList returns the backing list itself.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.LiveEpgdateItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingEpgDateAdapter extends BaseAdapter {
    private static final String TAG = "LivingEpgDateAdapter:wqm";
    private List<EpgData> list;
    private Context mContext;
    /**
     * -1 highlights no row, since positions start at 0.
     */
    private int clickedPosition = -1;
    public int getClickedPosition() {
        return clickedPosition;
    }

    public List<EpgData> getList() {
        return list;
    }

    int itemLayoutId;
    int variableId;

    public LivingEpgDateAdapter(List<EpgData> list) {
        this.list = list;
    }
    public LivingEpgDateAdapter(Context context, List<EpgData> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Null when there is no list; getCount reports 0 in that case.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LiveEpgdateItemBinding binding;
        if (convertView == null) {
            binding = (LiveEpgdateItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_epgdate_item, parent, false);
        } else {
            binding = (LiveEpgdateItemBinding) DataBindingUtil.getBinding(convertView);
        }

        // Read straight from the list, so this needs a non-null list, which a non-zero getCount
        // ensures.
        final EpgData epgData = list.get(position);
        // Both text colors are set in each branch, so a recycled row drops any yellow it had for
        // an earlier position.
        if(clickedPosition==position) {
            binding.tvEpgdate.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.tvEpgWeek.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.tvEpgdate.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.tvEpgWeek.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }

        binding.setVariable(19, epgData);
        // Forces the binding to apply now, before the row is returned.
        binding.executePendingBindings();

        return binding.getRoot();

    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "设置点击位置：" + clickedPosition);
        this.clickedPosition = clickedPosition;
        // Renders the visible rows again; e.g. moving from 1 to 3 turns row 1 back to mywhite2 and
        // row 3 yellow.
        notifyDataSetChanged();
    }
}
