/*
 * Callbacks that CodeActivateHandler invokes on its activity for activation success, failure codes
 * and network errors.
 */
package com.zaltatro.efile.handler;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface CodeActivateInterface {
        void activeSuccess(int what, AccountSuccessInfo info);
        void activeFail(int what, int error);
        void networkError();
}
