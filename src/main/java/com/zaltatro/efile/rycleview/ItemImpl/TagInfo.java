/*
 * Mutable state for one tag, attached to a FlowTagLayout child as its view tag. isSelect is the
 * shared selection flag: onLayout copies it into the child's selected state, and single-mode
 * clicks rewrite it. isChecked defaults to true and changes only through the two-argument
 * constructor or setChecked; onLayout reads it for each child. toString prints every field.
 */
package com.zaltatro.efile.rycleview.ItemImpl;

public class TagInfo {
    private boolean isChecked = true;
    private String text;
    private String title;
    //自动选中
    private boolean isSelect;
    private int positon=0;
    public TagInfo(String text) {

        this.text = text;
    }
    public TagInfo(boolean isChecked, String text) {
        this.isChecked = isChecked;
        this.text = text;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getText() {
        return text;
    }
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "TagInfo{" +
                "isChecked=" + isChecked +
                ", text='" + text + '\'' +
                ", title='" + title + '\'' +
                ", isSelect=" + isSelect +
                ", positon=" + positon +
                '}';
    }
}
