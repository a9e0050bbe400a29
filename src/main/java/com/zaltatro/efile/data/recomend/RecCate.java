/*
 * Holds a row's title, tag and items with no setters; each item is a string map whose keys are
 * chosen by whoever builds it.
 */
package com.zaltatro.efile.data.recomend;

import java.util.List;
import java.util.Map;

/**
 * One recommendation row of the movie, series or kids home: the group name (the category opened
 * by "more"), the group tag shown as the row heading, and the row's items.
 */
public class RecCate {
    private String title;
    private String tag;
    /**
     * The list is kept as given, not copied, so later changes by the caller show through getList.
     */
    private List<Map<String, String>> list;

    public RecCate(String title, String tag, List<Map<String, String>> list) {
        this.title = title;
        this.tag = tag;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public List<Map<String, String>> getList() {
        return list;
    }
}
