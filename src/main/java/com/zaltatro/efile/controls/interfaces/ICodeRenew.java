/*
 * Receives the result of a code renewal; its network callback has its own name, so one class can
 * implement this and the activation callbacks separately.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface ICodeRenew {
    void renewSuccess(int op, AccountSuccessInfo info);
    void renewFail(int pin, int errorCode);
    void renewNetworkError();
}
