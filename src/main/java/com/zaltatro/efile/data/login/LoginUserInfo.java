/*
 * Mutable holder for the values of a login or registration request: an email, a password,
 * verification and activation codes, a referring email, an api string and an snId string. Each
 * field is only stored and returned through its plain getter and setter, with no validation, so
 * every field stays null until its setter runs.
 */
package com.zaltatro.efile.data.login;

public class LoginUserInfo {

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * without going through the accessors.
     */
    String email;
    String api;
    String password;
    String vercode;
    String recommedEmail;
    String activecode;
    String snId;

    public String getActivecode() {
        return activecode;
    }

    public String getApi() {
        return api;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getRecommedEmail() {
        return recommedEmail;
    }

    public String getSnId() {
        return snId;
    }

    public String getVercode() {
        return vercode;
    }

    public void setActivecode(String activecode) {
        this.activecode = activecode;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecommedEmail(String recommedEmail) {
        this.recommedEmail = recommedEmail;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    @Override
    public String toString() {
        // Produces one line listing all seven fields, and any field that was never set is shown as
        // null.
        return "EmailInfo{" +
                "email='" + email + '\'' +
                ", api='" + api + '\'' +
                ", password='" + password + '\'' +
                ", vercode='" + vercode + '\'' +
                ", recommedEmail='" + recommedEmail + '\'' +
                ", activecode='" + activecode + '\'' +
                ", snId='" + snId + '\'' +
                '}';
    }
}
