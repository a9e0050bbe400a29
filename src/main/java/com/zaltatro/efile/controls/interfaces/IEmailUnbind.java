/*
 * Receives email unbind results with the same shape and fail argument order as IEmailBind.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface IEmailUnbind {
    void emailUnbindSuccess(int op, AccountSuccessInfo accountInfo);
    void emailUnbindFail(int errorCode, int op);
    void networkError();
}
