/*
 * Receives the result of a code activation: success with account info, failure with two int codes,
 * or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface ICodeActivate {
    void activeSuccess(int op, AccountSuccessInfo info);
    void activeFail(int pin, int errorCode);
    void networkError();
}
