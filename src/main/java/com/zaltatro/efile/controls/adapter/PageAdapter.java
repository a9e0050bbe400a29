/*
 * Supplies fragments to a pager that is paired with a tab layout. Page fragments come from one
 * list, and tab names and icons come from a parallel list of FunctionItem. getCount uses the title
 * list while getItem reads the fragment list, so both lists must be supplied and match by index.
 * getTabView builds a custom tab view for each position.
 */
package com.zaltatro.efile.controls.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.settings.FunctionItem;
import com.zaltatro.efile.utils.MyApplication;

import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private List<FunctionItem> titleList;

    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    public PageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<FunctionItem> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    // POSITION_NONE: pages are rebuilt on every data change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    //获取条目个数，即tablayout中条目的个数
    @Override
    public int getCount() {
        // The page count comes from titleList, so fragmentList needs at least as many entries, or
        // getItem fails for the extra positions.
        return titleList.size();
    }

    //获取fragment
    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    //获取tablayout下的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * 设置tablayout每个条目的样式
     */
    public View getTabView(int position) {
        // Inflates with the application context and no parent, so the returned view has no layout
        // params until the caller attaches it to a tab.
        View v = LayoutInflater.from(MyApplication.context()).inflate(R.layout.tablayout_item, null);
        ImageView img = v.findViewById(R.id.itemImg);
        TextView tv = v.findViewById(R.id.itemTitle);
        img.setImageResource(titleList.get(position).getImgResId());
        tv.setText(titleList.get(position).getName());
        // Shows either the icon or the name, never both; INVISIBLE keeps the hidden view's space
        // in the tab.
        if(titleList.get(position).isVisiable()){
            img.setVisibility(View.VISIBLE);
            tv.setVisibility(View.INVISIBLE);
        } else{
            img.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
