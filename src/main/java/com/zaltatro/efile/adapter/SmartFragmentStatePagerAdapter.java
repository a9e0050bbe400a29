/*
 * Keeps a position-keyed map of the fragments a view pager currently holds alive, so callers can
 * reach a live page directly. Subclasses supply the pages. instantiateItem records each fragment
 * the superclass creates or restores, destroyItem drops it before the superclass tears it down,
 * and getRegisteredFragment reads the map.
 */
package com.zaltatro.efile.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds a fragment only between instantiateItem and destroyItem for its position; a later put
     * for the same position replaces the earlier entry.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);

    }

    // Register the fragment when the item is instantiated
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    // Unregister when the item is inactive
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Returns the fragment for the position (if instantiated)
    public Fragment getRegisteredFragment(int position) {
        // Returns null for a position that has not been instantiated or has since been destroyed.
        return registeredFragments.get(position);
    }
}
