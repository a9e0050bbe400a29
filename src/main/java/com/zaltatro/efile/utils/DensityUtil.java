/*
 * Reads the display density; a 320 dpi screen gives 2.0, which is dpi divided by 160.
 */
package com.zaltatro.efile.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * The screen density (pixels per dp).
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
