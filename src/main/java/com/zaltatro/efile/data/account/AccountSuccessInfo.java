/*
 * Mutable holder for the result of an account operation. It covers account status (email, product,
 * expiry and registration times, expired and limited flags), token data, lists of service
 * endpoints, and a message with detail. Unlike AccountInfo it is not Parcelable and has no
 * constructor logic, so fields start at the defaults below and change only through setters.
 * toString dumps every field and expands the endpoint arrays.
 */
package com.zaltatro.efile.data.account;

import java.util.Arrays;

public class AccountSuccessInfo {



    /**
     * Same four action strings as AccountInfo's constants, redeclared here rather than shared.
     */
    public static final String KEY_BIND = "bind";
    public static final String KEY_REGISTER = "register";
    public static final String KEY_RESET = "reset";
    public static final String KEY_UNBIND = "unbind";

    /**
     * Every string field defaults to null and every number to 0 except type, so a null or 0 from a
     * getter can mean the setter never ran.
     */
    private String email = null;
    /**
     * expTime, regTime, renewTime and time are stored exactly as given; this class fixes no unit
     * for them.
     */
    private long expTime = 0;
    /**
     * expired and limited start false and are changed only by their setters.
     */
    private boolean expired = false;
    private boolean limited = false;
    private int productID = 0;
    private String productName = null;
    private long regTime = 0;
    private long renewTime = 0;
    private String sn = null;
    /**
     * type is the one numeric field with a nonzero default, 1.
     */
    private int type = 1;
    private long time = 0;
    /**
     * The four endpoint arrays start with preset addresses and are replaced wholesale by their
     * setters; url_picture holds one entry and the others hold two.
     */
    private String[] url_account = {"https://service.example/api/x",
            "https://service.example/api/x"};
    private String[] url_live = {"https://service.example/api/x",
            "https://service.example/api/x"};
    private String[] url_picture = {"http://service.example/api/bms"};
    private String[] url_vod = {"https://service.example/api/x",
            "https://service.example/api/x"};

    /**
     * token_duration and token_value are separate from the token field, and nothing in this class
     * keeps them in step.
     */
    private int token_duration = 0;
    private String token_value;
    private String activeCode = null;
    private String token = null;
    private String password;
    private String referrer;
    private String vercode;
    private String action;
    private String version;
    //错误信息或者成功信息
    private String des;
    private String detail;
    //用户id
    private String id;
    //子订单
    private String subID;


    public String getAction() {
        return action;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public String getDes() {
        return des;
    }

    public String getDetail() {
        return detail;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the raw long passed to setExpTime, or 0 if it was never set; no conversion happens
     * here.
     */
    public long getExpTime() {
        return expTime;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public int getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getReferrer() {
        return referrer;
    }

    public long getRegTime() {
        return regTime;
    }

    public long getRenewTime() {
        return renewTime;
    }

    public String getSn() {
        return sn;
    }

    public String getSubID() {
        return subID;
    }

    public long getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public int getToken_duration() {
        return token_duration;
    }

    public String getToken_value() {
        return token_value;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this object's
     * endpoint list.
     */
    public String[] getUrl_account() {
        return url_account;
    }

    /**
     * Like getUrl_account, this hands out the live array itself.
     */
    public String[] getUrl_live() {
        return url_live;
    }

    public String[] getUrl_picture() {
        return url_picture;
    }

    public String[] getUrl_vod() {
        return url_vod;
    }

    public String getVercode() {
        return vercode;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns the flag as it was set; nothing here derives it from expTime.
     */
    public boolean isExpired() {
        return expired;
    }

    public boolean isLimited() {
        return limited;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setRenewTime(long renewTime) {
        this.renewTime = renewTime;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_duration(int token_duration) {
        this.token_duration = token_duration;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the caller's array reference directly, so later changes to that array show up here,
     * and passing null replaces the defaults.
     */
    public void setUrl_account(String[] url_account) {
        this.url_account = url_account;
    }

    public void setUrl_live(String[] url_live) {
        this.url_live = url_live;
    }

    public void setUrl_picture(String[] url_picture) {
        this.url_picture = url_picture;
    }

    public void setUrl_vod(String[] url_vod) {
        this.url_vod = url_vod;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Arrays.toString prints array contents rather than an identity hash, and prints null for a
     * null array; string fields appear quoted, so an unset one shows as 'null'.
     */
    @Override
    public String toString() {
        return "AccountSuccessInfo{" +
                "email='" + email + '\'' +
                ", expTime=" + expTime +
                ", expired=" + expired +
                ", limited=" + limited +
                ", productID=" + productID +
                ", productName='" + productName + '\'' +
                ", regTime=" + regTime +
                ", renewTime=" + renewTime +
                ", sn='" + sn + '\'' +
                ", type=" + type +
                ", time=" + time +
                ", url_account=" + Arrays.toString(url_account) +
                ", url_live=" + Arrays.toString(url_live) +
                ", url_picture=" + Arrays.toString(url_picture) +
                ", url_vod=" + Arrays.toString(url_vod) +
                ", token_duration=" + token_duration +
                ", token_value='" + token_value + '\'' +
                ", activeCode='" + activeCode + '\'' +
                ", token='" + token + '\'' +
                ", password='" + password + '\'' +
                ", referrer='" + referrer + '\'' +
                ", vercode='" + vercode + '\'' +
                ", action='" + action + '\'' +
                ", version='" + version + '\'' +
                ", des='" + des + '\'' +
                ", detail='" + detail + '\'' +
                ", id='" + id + '\'' +
                ", subID='" + subID + '\'' +
                '}';
    }
}
