/*
 * Carries account request data as an Android Parcelable, so it can be passed between components:
 * twelve string fields filled through setters. writeToParcel writes them out, and CREATOR rebuilds
 * the object through the Parcel constructor. Values come back purely by position, so the read
 * order in that constructor and the write order in writeToParcel must stay identical. The KEY_
 * constants are fixed action words that travel alongside the data.
 */
package com.zaltatro.efile.data.account;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable {

    /**
     * Fixed action strings; three of them match the values named in the action field's comment,
     * and register is the fourth.
     */
    public static final String KEY_BIND = "bind";
    public static final String KEY_REGISTER = "register";
    public static final String KEY_RESET = "reset";
    public static final String KEY_UNBIND = "unbind";
    /**
     * These three start explicitly as null, and the remaining fields also default to null, so any
     * getter may return null until its setter runs.
     */
    private String activeCode = null;
    private String sn = null;
    private String token = null;
    private String email;
    private String password;
    private String referrer;
    private String phone;
    private String promoteCode;
    private String userName;
    private String vercode;
    //解绑使用到 动作 reset（重置），bind（绑定），unbind（解绑）
    private String action;
    private String version;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public AccountInfo() {
    }

    /**
     * Reads must follow writeToParcel in exactly the same order: activeCode, sn, token, email,
     * password, referrer, vercode, action, version, phone, promoteCode, userName. Inserting or
     * moving a field on only one side shifts every later value into the wrong field.
     */
    protected AccountInfo(Parcel in) {
        activeCode = in.readString();
        sn = in.readString();
        token = in.readString();
        email = in.readString();
        password = in.readString();
        referrer = in.readString();
        vercode = in.readString();
        action = in.readString();
        version = in.readString();
        phone = in.readString();
        promoteCode = in.readString();
        userName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unmarshal the class; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPromoteCode() {
        return promoteCode;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getSn() {
        return sn;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getVercode() {
        return vercode;
    }

    public String getVersion() {
        return version;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPromoteCode(String promoteCode) {
        this.promoteCode = promoteCode;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints every field in declaration order, which differs from the parcel order; a null field
     * shows as 'null' inside its quotes.
     */
    @Override
    public String toString() {
        return "AccountInfo{" +
                "activeCode='" + activeCode + '\'' +
                ", sn='" + sn + '\'' +
                ", token='" + token + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", referrer='" + referrer + '\'' +
                ", phone='" + phone + '\'' +
                ", promoteCode='" + promoteCode + '\'' +
                ", userName='" + userName + '\'' +
                ", vercode='" + vercode + '\'' +
                ", action='" + action + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twelve strings in a fixed order that the Parcel constructor mirrors. Phone,
     * promoteCode and userName go last, after version, rather than in declaration order, so a new
     * field must be appended at the same position on both sides. writeString accepts null and
     * readString returns it as null, so unset fields survive the round trip. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activeCode);
        dest.writeString(sn);
        dest.writeString(token);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(referrer);
        dest.writeString(vercode);
        dest.writeString(action);
        dest.writeString(version);
        dest.writeString(phone);
        dest.writeString(promoteCode);
        dest.writeString(userName);
    }
}
