/*
 * Binds FunctionItem entries to the item_function layout. Each cell gets a name and an image from
 * its drawable resource id, and items marked not visible are collapsed.
 */
package com.zaltatro.efile.jointv.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.settings.FunctionItem;
import com.zaltatro.efile.utils.MyApplication;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {

    public FunctionAdapter(List<FunctionItem> data) {
        super(R.layout.item_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionItem item) {
        helper.setText(R.id.fun_name, item.getName())
                .setImageDrawable(R.id.fun_img, MyApplication.context().getResources().getDrawable(item.getImgResId()));

        // 处理功能是否显示
        boolean isVisiable = item.isVisiable();
        // Both branches set the visibility, so a recycled cell never keeps an old state. A GONE
        // cell takes no space but still counts as an adapter item.
        helper.itemView.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }
}
