/*
 * Bindable model of one content category. It carries the category's own id, title, tag, icon, type
 * and sort order, plus the id, name and order of its parent category. It extends the data-binding
 * observable base class, but none of its setters call notifyPropertyChanged. A view bound to it
 * therefore only picks up changed values when it rebinds.
 */
package com.zaltatro.efile.data.productJsonData;

import androidx.databinding.BaseObservable;

public class Categorys extends BaseObservable {

    String tag;
    String title;
    String parentName;
    String icon;
    /**
     * Until its setter runs, every int field reads 0 and every String field reads null.
     */
    int type;
    int categoryId;
    int order;
    int parentId;
    int parentOrder;
    int indexCategory;

    public int getCategoryId() {
        return categoryId;
    }

    public String getIcon() {
        return icon;
    }

    public int getIndexCategory() {
        return indexCategory;
    }

    public int getOrder() {
        return order;
    }

    public int getParentId() {
        return parentId;
    }


    public String getParentName() {
        return parentName;
    }

    public int getParentOrder() {
        return parentOrder;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIndexCategory(int indexCategory) {
        this.indexCategory = indexCategory;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setParentOrder(int parentOrder) {
        this.parentOrder = parentOrder;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The text leaves out icon and indexCategory, so two categories that differ only in those
        // fields print the same.
        return "Category [tag=" + tag + ", title=" + title + ", parentName=" + parentName
                + ", type=" + type + ", categoryId=" + categoryId + ", order=" + order
                + ",parentId=" + parentId + ";parentOrder=" + parentOrder + "]";
    }
}
