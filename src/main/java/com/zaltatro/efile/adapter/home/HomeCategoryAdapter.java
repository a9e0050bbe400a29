/*
 * Supplies category rows to an AdapterView, binding each Categorys item into the
 * living_main_category_item data-binding layout. One clicked position is kept as state.
 * setClickedPosition stores it and asks the view to redraw. getView then paints the number and
 * name text of that row yellow and every other row mywhite2. Each row it draws also writes its
 * list index back into the item, so the data object carries the position it was last shown at.
 */
package com.zaltatro.efile.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.databinding.LivingMainCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeCategoryAdapter extends BaseAdapter {

    private static final String TAG = "HomeCategoryAdapter:wqm";
    private List<Categorys> list;
    private Context mContext;
    /**
     * -1 matches no row, so until setClickedPosition is called every row is drawn in the normal
     * colour.
     */
    private int clickedPosition = -1;

    int itemLayoutId;

    int variableId;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public HomeCategoryAdapter(Context mContext, List<Categorys> list) {
        super();
        this.list = list;
        this.mContext = mContext;
    }

    public HomeCategoryAdapter(List<Categorys> list) {
        this.list = list;
    }

    public HomeCategoryAdapter(List<Categorys> list, int itemLayoutId, int variableId) {
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        // A null list is reported as empty, so the view asks for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Categorys categorys;
        LogsOut.v(TAG, "刷新分类界面，position=" + position + ";点击位置" + clickedPosition + ";数据源长度：" + (list == null ? 0 : list.size()));
        LivingMainCategoryItemBinding binding;
        // Recycled rows reuse the binding already attached to convertView, and only new rows are
        // inflated. Passing parent with false gives the row layout params without adding it to the
        // parent.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.living_main_category_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        categorys = list.get(position);
        // The index is stored on the shared item, so a later redraw at another position overwrites
        // it.
        categorys.setIndexCategory(position);
        if (clickedPosition == position) {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        // Hands the item to the layout under binding variable id 8 and applies it at once, so a
        // recycled row shows this item before it is returned.
        binding.setVariable(8, categorys);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "设置点击位置：" + clickedPosition);
        // The redraw recolours both rows involved. For example, moving from 2 to 5 turns row 2
        // back to mywhite2 and row 5 yellow.
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged(); // 通知数据集发生改变
    }

}
