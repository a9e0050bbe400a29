/*
 * Immutable holder that pairs an int title and an int image with a Class object; the constructor
 * sets all three final fields once, and the getters only read them.
 */
package com.zaltatro.efile.data;

public class ListEntry {

    private final int title;
    private final int img;
    private final Class activityClass;

    public ListEntry(int title, int img, Class activityClass) {
        this.title = title;
        this.img = img;
        this.activityClass = activityClass;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    public int getImg() {
        return img;
    }

    public int getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "ListEntry [title=" + title + ", img=" + img + ", activityClass=" + activityClass + "]";
    }


}
