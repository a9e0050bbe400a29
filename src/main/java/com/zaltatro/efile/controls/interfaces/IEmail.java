/*
 * Email sending callbacks: resend, success, progress time, and failure with times, maxTimes and a
 * code.
 */
package com.zaltatro.efile.controls.interfaces;

public interface IEmail {
    void sendEmailAgain(int op);
    void successEmail(int op);
    void failEmail(int op, int times, int maxTimes, int code);
    void showEmailProgress(int time);
}
