/*
 * Top-level holder for one product data response: result information, the subscriber's UserInfo,
 * and lists of categories, program groups and notices. Nothing is filled in on creation, so every
 * getter returns null until its setter runs, and callers need to null-check the lists.
 */
package com.zaltatro.efile.data.productJsonData;

import com.zaltatro.efile.data.clientReport.ResInfo;

import java.util.List;

public class JsonData {
    ResInfo resInfo;
    UserInfo userInfo;
    List<Categorys> category;
    List<Programs> programs;
    List<Notice> notice;

    public List<Categorys> getCategory() {
        return category;
    }

    public List<Notice> getNotice() {
        return notice;
    }

    public List<Programs> getPrograms() {
        return programs;
    }

    public ResInfo getResInfo() {
        return resInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCategory(List<Categorys> category) {
        this.category = category;
    }

    public void setNotice(List<Notice> notice) {
        this.notice = notice;
    }

    public void setPrograms(List<Programs> programs) {
        this.programs = programs;
    }

    public void setResInfo(ResInfo resInfo) {
        this.resInfo = resInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }


    @Override
    public String toString() {
        // Each section after resInfo starts on a new line, and each list prints through its
        // elements' own toString.
        return "JsonData{" +
                "resInfo=" + resInfo +
                "\nuserInfo=" + userInfo +
                "\ncategory=" + category +
                "\nprograms=" + programs +
                "\nnotice=" + notice +
                '}';
    }
}
