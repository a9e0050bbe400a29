/*
 * Keep-alive callbacks: success, failure with op and error, network error.
 */
package com.zaltatro.efile.controls.interfaces;

public interface IKeepAlive {
    void keepAliveSuccess();
    void keepAliveFail(int op, int error);
    void keepAliveNetworkError();
}
