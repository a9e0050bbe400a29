/*
 * Serves a fixed set of fragments as ViewPager pages, titled from a parallel list of strings. Page
 * count comes from the titles, and each page's fragment and title are looked up by the same index.
 */
package com.zaltatro.efile.controls.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasePageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public BasePageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    public BasePageAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        // The array is copied into a new ArrayList, so the adapter keeps its own title list.
        this.titleList = new ArrayList<String>(Arrays.asList(titleList));
    }

    @Override
    public int getCount() {
        // Count follows the titles, so fragmentList needs at least as many entries as titleList or
        // getItem fails with an index error.
        return titleList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    //以下方法可实现刷新效果
    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is treated as
        // gone and built again.
        return -2;
    }

}
