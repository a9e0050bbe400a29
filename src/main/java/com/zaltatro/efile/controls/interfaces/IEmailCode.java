/*
 * Email code callbacks: success carries nothing, and failure passes op, resultCode and type.
 */
package com.zaltatro.efile.controls.interfaces;

public interface IEmailCode {
    void emailCodeSuccess();
    void emailCodeFail(int op, int resultCode, int type);
    void networkError();
}
