/*
 * Mutable record of a subscriber's account: product id and name, activeTime and endTime kept as
 * strings, a login key, a subscriber id, an activation code, an expireDay count, an snid and a
 * codeType number. Values are only stored and returned, never parsed or checked against each
 * other. Relating expireDay to endTime is therefore left to callers.
 */
package com.zaltatro.efile.data.productJsonData;

public class UserInfo {

    String productId;
    String productName;
    String activeTime;
    String endTime;
    /**
     * The setter for this field is named setKeyLoginString, while its getter is getKeyLogin.
     */
    String keyLogin;
    String subscriberId;
    String activeCode;
    int expireDay;
    /**
     * This field is exposed as getSnId and setSnId even though it is spelled snid.
     */
    String snid;
    int codeType;

    public String getActiveCode() {
        return activeCode;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public int getCodeType() {
        return codeType;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public String getKeyLogin() {
        return keyLogin;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSnId() {
        return snid;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
    }

    public void setKeyLoginString(String key) {
        this.keyLogin = key;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSnId(String snId) {
        this.snid = snId;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    @Override
    public String toString() {
        // Prints every field on one line. The later fields are separated by semicolons instead of
        // commas.
        return "Category [productId=" + productId + ", productName=" + productName
                + ", activeTime=" + activeTime + ", endTime=" + endTime
                + ", keyLogin=" + keyLogin + ", subscriberId=" + subscriberId
                + ", activeCode=" + activeCode + ";expireDay=" + expireDay + ";snid="
                + snid + ";codeType=" + codeType + "]";
    }
}
