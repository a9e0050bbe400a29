/*
 * Plain holder for one notice: a description, a head text, an end time kept as an unparsed string,
 * and a title. All four stay null until set.
 */
package com.zaltatro.efile.data.productJsonData;

public class Notice {

    String describe;
    String head;
    String endTime;
    String title;

    public String getDescribe() {
        return describe;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Values are printed without quotes, so an empty title shows as "title=" while an unset
        // one shows as "title=null".
        return "Notice{" +
                "describe=" + describe +
                ", head='" + head +
                ", endTime=" + endTime +
                ", title=" + title +
                '}';
    }
}
