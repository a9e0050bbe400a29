/*
 * Email reset callbacks: success has no data, and failure passes two codes.
 */
package com.zaltatro.efile.controls.interfaces;

public interface IEmailReset {
    void emailResetSuccess();
    void emailResetFail(int errorCode, int resultCode);
    void networkError();
}
