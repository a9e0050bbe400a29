/*
 * Dialog result callbacks that each pass back an Object param; the date-time confirm also supplies
 * the chosen time in milliseconds.
 */
package com.zaltatro.efile.controls.interfaces;

public interface IDialogListener {
    void iUnlockSuccess(int unlockId, Object param);
    void iFinishTimerTile(Object param);
    void iClickDateTimeOk(Object param, long timeMillis);
    void iSelectDialog(int type, Object select, Object origin);
}
