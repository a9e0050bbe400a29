/*
 * Describes one launchable app entry, holding its title, icon, background and the launcher intent
 * for it. setActivity builds the intent and records the component together, so the two fields stay
 * in step.
 */
package com.zaltatro.efile.data.apps;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ApplicationInfo {
    public CharSequence title;
    public Bitmap titleBitmap;
    /**
     * Package-private and starts at 0; nothing in this class changes it, and toString only prints
     * it.
     */
    int clickNum = 0;
    public Intent intent;

    public Bitmap iconBitmap;
    public Drawable icon;
    public boolean filtered;
    public ComponentName componentName;
    public boolean isFullIV;
    public Drawable background;

    public ApplicationInfo(){}

    /**
     * Each call replaces the whole intent with a fresh MAIN/LAUNCHER one. setFlags overwrites the
     * launch flags rather than adding to them.
     */
    public final void setActivity(ComponentName className, int launchFlags) {
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(className);
        intent.setFlags(launchFlags);

        componentName = className;
    }

    @Override
    public String toString() {
        // Leaves out background.
        return "ApplicationInfo{" +
                "title=" + title +
                ", titleBitmap=" + titleBitmap +
                ", intent=" + intent +
                ", iconBitmap=" + iconBitmap +
                ", icon=" + icon +
                ", filtered=" + filtered +
                ", componentName=" + componentName +
                ", isFullIV=" + isFullIV +
                ", clickNum=" + clickNum +
                '}';
    }
}
