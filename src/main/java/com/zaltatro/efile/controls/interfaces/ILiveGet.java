/*
 * Live fetch callbacks: progress with op and a message, success, failure, network error.
 */
package com.zaltatro.efile.controls.interfaces;

public interface ILiveGet {
    void liveGetShowProgress(int op, String s);
    void liveGetSuccess();
    void liveGetFail(int op, int errorCode);
    void networkError();
}
