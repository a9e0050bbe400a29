/*
 * Email retrieve stages, each tagged with op; the fail callback orders maxTimes before times, the
 * reverse of IEmail.failEmail.
 */
package com.zaltatro.efile.controls.interfaces;

public interface IEmailRetrieve {
    void emailRetrieveStart(int op);
    void emailRetrieveAgain(int op);
    void emailRetrieveFail(int op, int errorCode, int maxTimes, int times);
    void emailRetrieveSuccess(int op);
}
