/*
 * Welcome fetch callbacks: success without data, failure code, or network error.
 */
package com.zaltatro.efile.controls.interfaces;

public interface IWelcomGet {
    void iWelcomGetSuccess();
    void iWelcomFail(int errorCode);
    void networkError();
}
