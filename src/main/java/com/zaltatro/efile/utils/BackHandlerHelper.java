/*
 * Walks a FragmentManager's fragments from the last added to the first. It offers the back key to
 * each visible one that implements IFragmentBackHandler and stops at the first that accepts it.
 * The activity and fragment entry points only choose which manager is walked; deeper child
 * managers are not searched.
 */
package com.zaltatro.efile.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Hands the back key to the shown fragments that implement IFragmentBackHandler.
 */
public class BackHandlerHelper {

    /**
     * True when one of the activity's shown fragments consumed the back key.
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    /**
     * True when one of the fragment's shown child fragments consumed the back key.
     */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Going in reverse gives the most recently added fragment the first chance, so a fragment
        // shown over another handles back before it.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            // Null and hidden fragments are skipped, and a handler that returns false lets the
            // search go on to earlier fragments.
            if (child != null && child.isVisible() && child instanceof IFragmentBackHandler
                    && ((IFragmentBackHandler) child).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
