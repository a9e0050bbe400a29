/*
 * Receives email bind results; the fail callback takes errorCode before op, so check argument
 * order when calling it.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface IEmailBind {
    void emailBindSuccess(int op, AccountSuccessInfo accountInfo);
    void emailBindFail(int errorCode, int op);
    void networkError();
}
