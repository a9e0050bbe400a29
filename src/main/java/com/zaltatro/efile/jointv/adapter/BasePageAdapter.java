/*
 * Supplies a pager with a fixed set of fragments and their tab titles, taken either as a list or
 * as an array copied into a new list. The page count comes from the title list, and getItem
 * indexes the fragment list with the same position. The fragment list therefore needs at least as
 * many entries as there are titles.
 */
package com.zaltatro.efile.jointv.adapter;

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

    public BasePageAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);

        this.fragmentList = fragmentList;
        titleList=new ArrayList<>(Arrays.asList(titles));
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * Returning -2, the pager's POSITION_NONE, makes every page count as changed, so
     * notifyDataSetChanged rebuilds all pages instead of keeping the existing fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
