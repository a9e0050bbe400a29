/*
 * Supplies category rows to an AdapterView, binding each Categorys item into the
 * living_main_category_item data-binding layout. The only view state is a clicked position.
 * setClickedPosition stores it and requests a redraw, after which getView colours that row's
 * number and name yellow and every other row mywhite2. Every drawn item is given its current
 * index. getList hands the backing list to callers that need to read or change the data directly.
 */
package com.zaltatro.efile.adapter.live;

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

public class LivingMainCategoryAdapter extends BaseAdapter {

    private static final String TAG = "LivingMainCategoryAdapter:wqm";
    private List<Categorys> list;
    private Context mContext;
    /**
     * -1 matches no position, so nothing is highlighted before the first setClickedPosition call.
     */
    private int clickedPosition = -1;

    int itemLayoutId;

    int variableId;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public LivingMainCategoryAdapter(Context mContext, List<Categorys> list) {
        super();
        this.list = list;
        this.mContext = mContext;
    }

    public LivingMainCategoryAdapter(List<Categorys> list) {
        super();
        this.list = list;
    }

    public LivingMainCategoryAdapter(List<Categorys> list, int itemLayoutId, int variableId) {
        super();
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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

    /**
     * Returns the backing list itself, not a copy. Changes made through it reach the view only
     * after notifyDataSetChanged.
     */
    public List<Categorys> getList() {
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Categorys categorys;
        LogsOut.v(TAG, "刷新分类界面，position=" + position + ";点击位置" + clickedPosition + ";数据源长度：" + (list == null ? 0 : list.size()));
        LivingMainCategoryItemBinding binding;
        // New rows are inflated against parent without being attached; recycled rows fetch the
        // binding already tied to convertView.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.living_main_category_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        categorys = list.get(position);
        // The index is written onto the shared Categorys object and is replaced whenever it is
        // drawn at another position.
        categorys.setIndexCategory(position);
        if (clickedPosition == position) {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }
        // Sets the item under binding variable id 8 and executes pending bindings now, so the
        // returned row already shows this category.
        binding.setVariable(8, categorys);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "设置点击位置：" + clickedPosition);
        // The redraw restores the previous row's colour and highlights the new one in the same
        // pass.
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged(); // 通知数据集发生改变
    }

}
