/*
 * Feeds Program items to an AdapterView through the ok_list_item data-binding layout. The adapter
 * tracks one clicked position, which setClickedPosition stores before it triggers a redraw. During
 * getView the Program at that position is flagged as playing and every other drawn Program as not
 * playing, so the layout can react through its binding. Each drawn Program also receives its
 * current list index.
 */
package com.zaltatro.efile.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.databinding.OkListItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeChannelAdapter extends BaseAdapter {

    private static final String TAG = "HomeChannelAdapter:wqm:lock";
    private List<Program> mList;

    /**
     * -1 means no row is flagged as playing until a position is set.
     */
    private int clickedPosition = -1;
    int itemLayoutId;
    int variableId;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public HomeChannelAdapter(List<Program> list) {
        super();
        this.mList = list;
    }

    public HomeChannelAdapter(List<Program> list, int itemLayoutId, int variableId) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        OkListItemBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.ok_list_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        // The playing flag and index are written onto the shared Program object itself, not only
        // the row. They therefore remain on the item after it scrolls away, until it is drawn
        // again.
        Program program = (Program) getItem(position);
        program.setIndexNative(position);
        if (clickedPosition == position) {
            program.setIsPlaying(true);
        } else {
            program.setIsPlaying(false);
        }
        // Binds under variable id 69 and flushes immediately, so a recycled row reflects this
        // Program before it is returned.
        binding.setVariable(69, program);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged(); // 通知数据集发生改变
    }

}
