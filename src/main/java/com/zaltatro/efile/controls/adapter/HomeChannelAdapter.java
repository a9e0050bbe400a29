/*
 * Renders Live channel entries as data-bound home_livelist_item rows. getView records each
 * channel's position through setIndexNative and sets its playing flag to true only for the clicked
 * row, then binds the channel so the layout renders from those fields. setClickedPosition changes
 * the clicked row and redraws, which rewrites the playing flag on every visible channel.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.HomeLivelistItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeChannelAdapter extends BaseAdapter {
    private static final String TAG = "HomeChannelAdapter:wqm:lock";
    private List<Live> mList;
    /**
     * -1 means no channel is clicked, so every rendered channel gets playing set to false.
     */
    private int clickedPosition = -1;
    public int getClickedPosition() {
        return clickedPosition;
    }

    int itemLayoutId;
    int variableId;

    public HomeChannelAdapter(List<Live> list) {

        this.mList = list;

    }

    public HomeChannelAdapter(List<Live> list, int layoutId, int variableId) {
        this.mList = list;
        this.itemLayoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        // Logs every call, then treats a null list as empty.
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
        HomeLivelistItemBinding binding;
        LogsOut.v(TAG, "getView()->position=" + position);
        if (convertView == null) {
            binding = (HomeLivelistItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_livelist_item, parent, false);
        } else {
            binding = (HomeLivelistItemBinding) DataBindingUtil.getBinding(convertView);
        }

        Live item = (Live) getItem(position);

        // 设置条目在节目列表中的位置
        item.setIndexNative(position);

        // The selector background is applied again on every render, recycled rows included.
        binding.programParent.setBackgroundResource(R.drawable.fragment_channel_item_bg_selector);// 背景
        // The playing flag lives on the Live object, so it stays as last set until that channel's
        // row is rendered again; e.g. with clickedPosition 4, only channel 4 is left with playing
        // true.
        if (clickedPosition == position) {
            item.setPlaying(true);
        } else {
            item.setPlaying(false);
        }

        binding.setVariable(68, item);
        // Pushes the updated flags into the row before it is returned.
        binding.executePendingBindings();

        return binding.getRoot();

    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        // Redraws the visible rows so their playing flags follow the new index.
        notifyDataSetChanged();
    }
}
