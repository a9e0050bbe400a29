/*
 * Shows a list of Live entries through data binding and passes every row a shared flag alongside
 * its entry. setDelStatus changes that flag and rebinds all visible rows, so they all pick up the
 * new value together.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.MyListItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MyHisFavAdapter extends BaseAdapter {
    private List<Live> mList;
    private static final String TAG = "MyHisFavAdapter";

    public MyHisFavAdapter(List<Live> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        LogsOut.v(TAG, "getCount()");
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

    /**
     * Returns the adapter's own list reference, so changes made through it appear after the next
     * notifyDataSetChanged.
     */
    public List<Live> getValues() {
        return mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG, "getView()->position=" + position);
        MyListItemBinding binding;
        if (convertView == null) {
            // 解析Item布局资源
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.my_list_item, parent, false);
        } else {
            // 重用已有的Convact View对其进行Binding即可
            binding = DataBindingUtil.getBinding(convertView);
        }
        Live live = (Live) getItem(position);

        // The flag and the entry are both applied by executePendingBindings, so a recycled row
        // keeps neither the previous flag nor the previous entry.
        binding.setIsDelStatus(isDelStatus);
        binding.setVariable(136, live);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    private boolean isDelStatus;

    public void setDelStatus(boolean status){
        isDelStatus = status;
        notifyDataSetChanged();
    }


}
