/*
 * Timestamp fetch callbacks: the timestamp as a string, an error code, or network error.
 */
package com.zaltatro.efile.controls.interfaces;

public interface ITimeStamp {
    void iTimeStampSuccess(String timeStamp);
    void iTimeStampFail(int errorCode);
    void networkError();
}
