/*
 * Receives the result of a device activation; its networkError signature matches ICodeActivate's,
 * so a class implementing both has one shared network handler.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

public interface IDeviceActivate {
    void iDeviceActiveSuccess(int op, AccountSuccessInfo info);
    void iDeviceActiveFail(int pin, int errorCode);
    void networkError();
}
