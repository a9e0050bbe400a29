/*
 * Binds each FunctionItem of the settings main page to one row of settings_main_function_item,
 * showing its name and icon.
 */
package com.zaltatro.efile.adapter.settings;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.settings.FunctionItem;

import java.util.List;

/**
 * 设置主页的功能项数据展示
 */
public class FunctionAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {

    public FunctionAdapter( List<FunctionItem> data) {
        super(R.layout.settings_main_function_item, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, FunctionItem item) {
        helper.setText(R.id.fun_name, item.getName());
        helper.setImageResource(R.id.fun_img, item.getImgResId());
        boolean visiable = item.isVisiable();
        // Hidden items stay in the data list and keep their positions; only their row is collapsed
        // with GONE, so it takes no space.
        helper.itemView.setVisibility(visiable?View.VISIBLE:View.GONE);

    }
}
