/*
 * Contract a caller implements to show or dismiss dialogs by type, title, message and button text,
 * and to handle toLoginForPostV4.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface IHomeTabCallback {

    void dialogShowExit(int type, String title, String message, String btn);

    void dialogDismissLoading();

    void dialogMessageLoading(int type, String message);

    void dialogShowErrorSelf(int type, String title, String message, String btn);

    void dialogDismissSelf();

    void toLoginForPostV4();
}
