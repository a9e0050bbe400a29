/*
 * Renders the playback screen's channel list as data-bound live_main_channel_item rows built from
 * Live entries. getView records each channel's position through setIndexNative, sets its playing
 * flag to true only for the clicked row, applies the background selector when listType is 0, and
 * then binds the channel. setClickedPosition moves the playing mark and redraws, and getValues
 * returns the backing list itself.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.LiveMainChannelItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

// 播放界面频道列表
public class LivingMainChannelAdapter extends BaseAdapter {
    private static final String TAG = "LivingMainChannelAdapter:wqm:lock";
    private List<Live> mList;
    /**
     * -1 means no channel is clicked, so every rendered channel gets playing set to false.
     */
    private int clickedPosition = -1;
    public int getClickedPosition() {
        return clickedPosition;
    }


    public List<Live> getValues(){
        return mList;
    }

    int itemLayoutId = 0;
    int variableId = 0;

    /** 频道列表类型，为0时条目使用背景选择器 */
    private int listType;

    // 设置列表类型，参考如上变量注释
    public void setListType(int listType) {
        // Takes effect on rows rendered after this call; rows already shown keep their current
        // background.
        this.listType = listType;
    }

    public LivingMainChannelAdapter(List<Live> list) {
        this.mList = list;
    }
    // 频道列表类型，参考如上变量注释
    public LivingMainChannelAdapter(List<Live> list, int listType) {
        this.mList = list;
        // With the one-argument constructor listType stays at its default of 0, so the selector is
        // used.
        this.listType = listType;
    }

    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        // Logs every call; a null list counts as empty.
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
        LiveMainChannelItemBinding binding;
        LogsOut.v(TAG, "getView()->position=" + position);
        if (convertView == null) {
            binding = (LiveMainChannelItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_main_channel_item, parent, false);
        } else {
            binding = (LiveMainChannelItemBinding) DataBindingUtil.getBinding(convertView);
        }

        Live item = (Live) getItem(position);
        // Logs the full channel text for each row that is rendered.
        LogsOut.v(TAG, "节目绑定：" + item.toString());
        // 设置条目在节目列表中的位置
        item.setIndexNative(position);

        if(clickedPosition==position) {
            // The flag is kept on the Live object and is only rewritten when its row is rendered
            // again.
            item.setPlaying(true);
        } else {
            item.setPlaying(false);
        }

        // Any listType other than 0 leaves the layout's own background in place.
        if (listType==0) {
            binding.programParent.setBackgroundResource(R.drawable.fragment_channel_item_bg_selector);
        }


        binding.setVariable(149, item);
        // Applies the channel at once, so the reused row shows no stale values.
        binding.executePendingBindings();

        return binding.getRoot();

    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        // Redraws the visible rows; e.g. moving from 2 to 5 clears playing on channel 2 and sets
        // it on channel 5.
        notifyDataSetChanged();
    }
}
