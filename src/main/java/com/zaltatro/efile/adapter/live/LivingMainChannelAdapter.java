/*
 * Binds Program items into rows whose layout and binding variable id are chosen per instance. The
 * single-list constructor uses living_main_channel_item with id 152; the other constructor takes
 * both from the caller. setClickedPosition marks one row and redraws. getView then flags that
 * Program as playing and the rest as not, and writes each item's index into it. It also clears the
 * Program's tag whenever SeparateProduct reports that playback is not shown.
 */
package com.zaltatro.efile.adapter.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SeparateProduct;

import java.util.List;

public class LivingMainChannelAdapter extends BaseAdapter {

    private static final String TAG = "LivingMainChannelAdapter:wqm:lock";
    private List<Program> mList;

    /**
     * -1 means nothing is flagged as playing until a position is set.
     */
    private int clickedPosition = -1;
    int itemLayoutId;
    int variableId;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public LivingMainChannelAdapter(List<Program> list) {
        super();
        this.mList = list;
        itemLayoutId = R.layout.living_main_channel_item;
        variableId = 152;
    }

    public LivingMainChannelAdapter(List<Program> list, int itemLayoutId, int variableId) {
        super();
        this.mList = list;
        this.itemLayoutId = itemLayoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
        if (null != mList) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (null != mList) {
            return mList.get(position);
        } else {
            return position;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the backing list object, not a copy.
     */
    public List<Program> getValues() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        ViewDataBinding binding;
        if (convertView == null) {
            // Inflates the layout id held by this instance, so both constructors share one
            // rendering path.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemLayoutId, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        Program program = (Program) getItem(position);
        program.setIndexNative(position);
        if (clickedPosition == position) {
            program.setIsPlaying(true);
        } else {
            program.setIsPlaying(false);
        }
        // 不显示回看时清除EPG标签
        if (!SeparateProduct.getIsShowPlayBack()) {
            // The tag is cleared on the Program object itself, not just on this row, so the change
            // applies wherever the same item is used.
            program.setTag(null);
        }
        // Uses the per-instance variable id and flushes at once, so a recycled row shows this
        // Program before it is returned.
        binding.setVariable(variableId, program);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged(); // 通知数据集发生改变
    }

}
