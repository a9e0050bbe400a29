/*
 * Single dialog callback that hands back the clicked position and an untyped parameter.
 */
package com.zaltatro.efile.controls.interfaces;

public interface IDialogBtnListener {
    void iDialogPositiveButtonClick(int position, Object param);
}
