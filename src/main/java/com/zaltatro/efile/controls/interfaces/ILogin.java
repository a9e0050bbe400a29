/*
 * Receives login results; unlike most fail callbacks here, loginFail also returns the AccountInfo
 * that was tried.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface ILogin {
    void loginSuccess(int op, AccountSuccessInfo accountInfo);
    void loginFail(int pin, int errorCode, AccountInfo info);
    void networkError();
}
