/*
 * Root of the live JSON data: a flat list of Category entries beside a list of Categorys groups,
 * each of which holds its own Live channels.
 */
package com.zaltatro.efile.data.live;

import java.util.List;

public class JsonLiveAll {
    private List<Category> category;
    private List<Categorys> list;
    public JsonLiveAll() {
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<Categorys> getList() {
        return list;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public void setList(List<Categorys> list) {
        this.list = list;
    }
}
