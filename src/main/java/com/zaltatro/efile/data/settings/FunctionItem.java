/*
 * Holds a grid entry's name, icon resource and id; only visibility can change after construction.
 */
package com.zaltatro.efile.data.settings;

/**
 * One entry of a function grid or tab bar: its title, its icon and the id that a click is told
 * apart by (ProfileActivity switches on the id, not the position, because entries are left out
 * conditionally). Items are shown unless marked not visible.
 */
public class FunctionItem {
    private String name;
    private int imgResId;
    /**
     * The id, not the list position, identifies the entry, so it stays correct when other entries
     * are dropped.
     */
    private int id;
    /**
     * Defaults to true, so an item stays visible unless setVisiable(false) is called.
     */
    private boolean isVisiable = true;

    public FunctionItem(String name, int imgResId, int id) {
        this.name = name;
        this.imgResId = imgResId;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getId() {
        return id;
    }

    public boolean isVisiable() {
        return isVisiable;
    }

    public void setVisiable(boolean visiable) {
        isVisiable = visiable;
    }
}
