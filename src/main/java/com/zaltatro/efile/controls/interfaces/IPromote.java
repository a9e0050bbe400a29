/*
 * Receives promote results; failure orders errorCode before pin and still returns the PromoteInfo.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.PromoteInfo;

public interface IPromote {
    void promoteSuccess(PromoteInfo info);
    void promoteFail(int errorCode, int pin, PromoteInfo info);
    void networkError();
}
