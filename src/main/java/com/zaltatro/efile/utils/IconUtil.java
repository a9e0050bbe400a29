package com.zaltatro.efile.utils;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;

public class IconUtil {
    private static final String TAG = "IconUtil";

    /**
     * Maps a package name to its home tile drawable. It returns -1 when StringUtils.isEmpty(str) is true or the
     * name is not listed. Matching is exact and case-sensitive, so callers must test for -1 before
     * using the result as a resource id.
     */
    public static int getHomeIcon(String str) {
        if (StringUtils.isEmpty(str)) return -1;
        if (str.equals("com.netflix.mediaclient")) {
            return R.drawable.home_apps_item_netflix;
        } else if (str.equals("com.google.android.youtube.tv")) {
            return R.drawable.home_apps_item_youtube;
        } else if (str.equals("com.plexapp.android")) {
            return R.drawable.home_apps_item_plex;
        } else if (str.equals("com.android.vending")) {
            return R.drawable.home_apps_item_googlestore;
        } else if (str.equals("cm.aptoidetv.pt")) {
            return R.drawable.home_apps_item_aptoidetv;
        } else if (str.equals("com.amazon.avod.thirdpartyclient")) {
            return R.drawable.home_apps_item_primevideo;
        } else if (str.equals("com.hbo.hbonow")) {
            return R.drawable.home_apps_item_hbomax;
        } else if (str.equals("com.google.android.gm")) {
            return R.drawable.home_apps_item_googlemail;
        }
        else {
            return -1;
        }
    }
}
