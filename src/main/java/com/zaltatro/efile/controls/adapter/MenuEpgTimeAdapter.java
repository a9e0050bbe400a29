/*
 * Binds a list of EpgData entries to list rows through data binding and colours one chosen row
 * differently. setClickedPosition stores an index and forces all visible rows to rebind. getView
 * then compares each row's position with that index to pick the text colour for the time and the
 * title.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.databinding.MenuEpgtimeItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MenuEpgTimeAdapter extends BaseAdapter {
    private List<EpgData> mList;
    private static final String TAG = "MenuEpgTimeAdapter:wqm:lock";
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted until
     * setClickedPosition is called.
     */
    private int clickedPosition = -1;
    public MenuEpgTimeAdapter(List<EpgData> list){
        this.mList = list;
    }
    public int getClickedPosition(){
        return clickedPosition;
    }
    @Override
    public int getCount() {
        LogsOut.v(TAG,"getCount()");
        // A null list reports zero rows, so the list view never asks getView or getItem for a row.
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mList!=null?mList.get(position):position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogsOut.v(TAG,"getView()->position=" + position);
        MenuEpgtimeItemBinding binding;
        // A recycled row already carries its binding, so the binding is fetched back instead of
        // inflating the layout again.
        if (convertView == null) {
            // 解析Item布局资源
            binding=  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.menu_epgtime_item, parent, false);
        } else {
            // 重用已有的Convact View对其进行Binding即可
            binding =  DataBindingUtil.getBinding(convertView);
        }
        EpgData epgData = (EpgData) getItem(position);
        TextView epgtimeTime;
        Resources resources;
        int colorId;
        if(clickedPosition == position){
            epgtimeTime = binding.epgtimeTime;
            resources = parent.getContext().getResources();
            colorId = R.color.myYellow;
        } else {
            epgtimeTime = binding.epgtimeTime;
            resources = parent.getContext().getResources();
            colorId = R.color.mywhite2;
        }
        // The two branches differ only in colorId, and the chosen colour is applied to both the
        // time and the title. A recycled row that was highlighted before is therefore reset to the
        // normal colour.
        epgtimeTime.setTextColor(resources.getColor(colorId));
        binding.epgtimeTitle.setTextColor(parent.getContext().getResources().getColor(colorId));
        // Hands the entry to the layout's binding variable and applies it at once, so a reused row
        // does not show the previous entry until the next frame.
        binding.setVariable(56, epgData);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG,"setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }
}
