/*
 * Holds one live channel category as it arrives in JSON, with a parent flag, pid and level for
 * nesting. It also carries an indexCategory, and three static markers are defined for it. Two
 * categories count as equal when their title and id match, so they can serve as keys in hash-based
 * collections.
 */
package com.zaltatro.efile.data.live;

import java.util.Objects;

public class Category {

    /**
     * The three markers are negative and differ from each other, so each can be told apart when
     * stored in indexCategory.
     */
    public static int INDEX_CATEGORY_HIS  = -1 ;
    public static int INDEX_CATEGORY_FAV  = -2 ;
    public static int INDEX_CATEGORY_SUB  = -3 ;

    private String alias;
    private String icon;
    private int id;
    private int level;
    private boolean parent;
    private int pid;
    private String title ;
    private int type;
    private int indexCategory;

    public Category() {
    }


    public String getAlias() {
        return alias;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isParent() {
        return parent;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParent(boolean parent) {
        this.parent = parent;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndexCategory() {
        return indexCategory;
    }

    public void setIndexCategory(int indexCategory) {
        this.indexCategory = indexCategory;
    }

    @Override
    public String toString() {
        return "Category{" +
                "alias='" + alias + '\'' +
                ", icon='" + icon + '\'' +
                ", id=" + id +
                ", level=" + level +
                ", parent=" + parent +
                ", pid=" + pid +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", indexCategory=" + indexCategory +
                '}';
    }

    /**
     * Only title and id are compared; alias, icon, level, pid, type and indexCategory are ignored.
     * For example, two objects with title "News", id 5 and types 1 and 2 are equal. A null title
     * on both sides also matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        return Objects.equals(category.getTitle(), getTitle()) &&
                Objects.equals(category.getId(), getId());
    }

    /**
     * Hashes the same two fields equals compares, so equal categories always land in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getTitle(), getId());
    }
}
