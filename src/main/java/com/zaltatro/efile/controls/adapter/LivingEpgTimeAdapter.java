/*
 * Lists EpgData time-slot entries as data-bound live_epgtime_item rows and highlights the clicked
 * one. getView reuses or inflates the binding, colors the time and title yellow for
 * clickedPosition and mywhite2 otherwise, and then binds the entry. setClickedPosition moves the
 * highlight and redraws, and getValues returns the backing list itself.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.LiveEpgtimeItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * EPG时间段适配器
 */
public class LivingEpgTimeAdapter extends BaseAdapter {
    private static final String TAG = "LivingEpgTimeAdapter:wqm:lock";
    private List<EpgData> mList;
    /**
     * -1 means no time slot is highlighted.
     */
    private int clickedPosition = -1;
    public int getClickedPosition() {
        return clickedPosition;
    }

    public List<EpgData> getValues(){
        return mList;
    }

    int itemLayoutId = 0;
    int variableId = 0;

    public LivingEpgTimeAdapter(List<EpgData> list) {
        this.mList = list;
    }
    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        // Logs every call; a null list is reported as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LiveEpgtimeItemBinding binding;
        if (convertView == null) {
            binding = (LiveEpgtimeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_epgtime_item, parent, false);
        } else {
            binding = (LiveEpgtimeItemBinding) DataBindingUtil.getBinding(convertView);
        }

        // Taken through getItem, which returns the list entry at this position.
        EpgData item = (EpgData) getItem(position);

        // 点击时高亮显示
        if(clickedPosition == position) {
            binding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));

        } else {
            // Reset to mywhite2 because a recycled row may still carry yellow from the position it
            // showed before.
            binding.epgtimeTime.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));

        }


        binding.setVariable(22, item);
        // Applies the entry at once, so the reused row shows no stale text.
        binding.executePendingBindings();

        return binding.getRoot();

    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        // Redraws the visible rows; e.g. moving from 0 to 2 sets row 0 back to mywhite2 and row 2
        // to yellow.
        notifyDataSetChanged();
    }
}
