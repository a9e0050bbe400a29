/*
 * Token exchange callbacks: success, failure with type and error code, network error.
 */
package com.zaltatro.efile.controls.interfaces;

public interface ITokenExchange {
    void iTokenExchangeSuccess();
    void iTokenExchangeFail(int type, int errorCode);
    void networkError();
}
