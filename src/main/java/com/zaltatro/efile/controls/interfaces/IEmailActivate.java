/*
 * Receives the result of email activation; the success op is a long here, while the other
 * callbacks here use int.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface IEmailActivate {
    void emailActiveSuccess(long op, AccountSuccessInfo info);
    void emailActiveFail(int pin, int errorCode);
    void networkError();
}
