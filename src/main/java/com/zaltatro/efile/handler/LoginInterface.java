/*
 * Callbacks that LoginHandler invokes on its activity for login success, failure codes and network
 * errors.
 */
package com.zaltatro.efile.handler;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface LoginInterface {
        void loginSuccess(int what, AccountSuccessInfo info);
        void loginFail(int what, int error);
        void networkError();
}
