/*
 * Lists Category entries for the live playback screen as data-bound live_main_category_item rows.
 * getView records each category's position through setIndexCategory, applies the item background
 * selector, colors the number and name yellow for the clicked row and mywhite2 for the others, and
 * then binds the category. setClickedPosition moves the highlight and redraws, and getList returns
 * the backing list itself.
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
import com.zaltatro.efile.databinding.LiveMainCategoryItemBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class LivingMainCategoryAdapter extends BaseAdapter {
    private static final String TAG = "LivingMainCategoryAdapter:wqm";
    private List<Category> list;
    private Context mContext;
    /**
     * -1 keeps every category unhighlighted, since positions start at 0.
     */
    private int clickedPosition = -1;
    public int getClickedPosition() {
        return clickedPosition;
    }

    public List<Category> getList() {
        return list;
    }

    int itemLayoutId;
    int variableId;

    public LivingMainCategoryAdapter(List<Category> list) {
        this.list = list;
    }
    public LivingMainCategoryAdapter(Context context, List<Category> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Null when there is no list; getCount reports 0 then, so getView is not reached.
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
        LiveMainCategoryItemBinding binding;
        if (convertView == null) {
            binding = (LiveMainCategoryItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.live_main_category_item, parent, false);
        } else {
            binding = (LiveMainCategoryItemBinding) DataBindingUtil.getBinding(convertView);
        }

        // Read straight from the list; the index written into the category below changes the
        // shared Category object, not a copy.
        final Category category = list.get(position);
        // 设置当前条目在列表中的索引位置
        category.setIndexCategory(position);


        binding.programParent.setBackgroundResource(R.drawable.fragment_channel_item_bg_selector);// 背景选择器
        // 选中的频道分类高亮显示
        if(clickedPosition==position) {
            // Both branches set both colors, because a recycled row keeps whatever color it had
            // for its earlier position.
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.myYellow));
        } else {
            // e.g. with clickedPosition 1, row 1 is yellow and rows 0 and 2 are set to mywhite2.
            binding.programNum.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
            binding.programName.setTextColor(parent.getContext().getResources().getColor(R.color.mywhite2));
        }

        binding.setVariable(147, category);
        // Applies the category now, so the row never shows the values of the category it showed
        // before.
        binding.executePendingBindings();

        return binding.getRoot();

    }

    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "设置点击位置：" + clickedPosition);
        this.clickedPosition = clickedPosition;
        // Redraws the visible rows so the highlight follows the new index.
        notifyDataSetChanged();
    }
}
