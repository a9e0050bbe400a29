/*
 * Holds one group of Live channels with an id, a total and a version number, as listed under
 * JsonLiveAll. The stored total is never checked against the list size.
 */
package com.zaltatro.efile.data.live;

import java.util.List;

public class Categorys {
    private int id;
    private List<Live> list;
    private int total;
    private int version;
    public Categorys() {
    }


    public int getId() {
        return id;
    }

    public List<Live> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getVersion() {
        return version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<Live> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints the list size instead of its contents, so the log line stays short; a missing
        // list and an empty list both show 0.
        return "Categorys{" +
                "id=" + id +
                ", total=" + total +
                ", version=" + version +
                ", list=" + (list == null ? 0 : list.size()) +
                '}';
    }
}
