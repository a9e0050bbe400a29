/*
 * Lists Category entries for the home live list, each one a data-bound home_livelist_category_item
 * row. getView stamps each category with its current position through setIndexCategory, colors the
 * number and name yellow for the clicked row and mywhite2 for the others, and then binds the
 * category. setClickedPosition stores the clicked index and redraws, and getData returns the
 * backing list itself.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.databinding.HomeLivelistCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class HomeCategoryAdapter extends BaseAdapter {
    private static final String TAG = "HomeCategoryAdapter:wqm";
    private List<Category> list;
    private Context mContext;
    /**
     * -1 leaves every row unhighlighted, as positions start at 0.
     */
    private int clickedPosition = -1;
    int itemLayoutId;
    int variableId;

    public int getClickedPosition() {
        return clickedPosition;
    }

    public HomeCategoryAdapter(List<Category> list) {
        this.list = list;
    }
    public HomeCategoryAdapter(Context context, List<Category> list) {
        this.list = list;
        this.mContext = context;
    }

    public HomeCategoryAdapter(List<Category> list, int layoutId, int variableId) {
        this.list = list;
        this.itemLayoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Null when there is no list; getCount reports 0 in that case, so no rows are requested.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Logged on every render with the row, the clicked index and the list size.
        LogsOut.v(TAG, "刷新分类界面，position=" + position + ";点击位置" + clickedPosition + ";数据源长度：" + ((list == null) ? 0 : list.size()));
        HomeLivelistCategoryItemBinding binding;
        if (convertView == null) {
            binding = (HomeLivelistCategoryItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_livelist_category_item, parent, false);
        } else {
            binding = (HomeLivelistCategoryItemBinding) DataBindingUtil.getBinding(convertView);
        }

        // Read straight from the list, which relies on getCount having reported a non-zero size.
        final Category category = list.get(position);
        // 设置当前条目在列表中的位置
        category.setIndexCategory(position);

        // Colors are set in both branches because a recycled row keeps the colors of the position
        // it last showed; e.g. with clickedPosition 2, row 2 turns yellow and a row reused from 2
        // for 5 goes back to mywhite2.
        if (clickedPosition == position) {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }

        binding.setVariable(67, category);
        // Applies the bound category at once, so the row never shows the previous category's
        // values.
        binding.executePendingBindings();

        return binding.getRoot();

    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "设置点击位置：" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }

    public List<Category> getData() {
        // This is the same list the adapter renders, so changes to it appear after
        // notifyDataSetChanged.
        return list;
    }
}
