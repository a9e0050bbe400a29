/*
 * Callbacks that EmailHandler invokes on the activity for each send message, keyed by index.
 */
package com.zaltatro.efile.activity.email;

public interface EmailInterface {

    public void showEmailProgress(int index);

    public void successEmail(int index);

    public void failEmail(int index, int what, int resid, int duration_aut);

    public void sendEmailAgain(int index);

}
