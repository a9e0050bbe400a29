/*
 * Holds what an interactive live dialog shows: an icon as an int, a title, a message and a message
 * code. All four are set and read independently, and none of them is checked or defaulted beyond
 * Java's zero and null.
 */
package com.zaltatro.efile.data.live;

/**
 * @desc : 直播交互弹窗类
 */
public class DialogMsg {
    int icon ;
    String title ;
    String message ;
    String messageCode ;

    public DialogMsg() {
    }

    public int getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Includes every field, so a logged dialog can be matched to its message code.
        return "DialogMsg{" +
                "icon=" + icon +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", messageCode='" + messageCode + '\'' +
                '}';
    }
}
