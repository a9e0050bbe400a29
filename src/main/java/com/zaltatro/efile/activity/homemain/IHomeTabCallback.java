/*
 * Callbacks for a home tab: a login request, a loading dialog, and exit and error dialogs that it
 * can show and dismiss.
 */
package com.zaltatro.efile.activity.homemain;

public interface IHomeTabCallback {
    void toLoginForPostV4();

    void dialogMessageLoading(int username, String s);

    void dialogDismissLoading();

    void dialogShowExit(int baby_login_error, String string, String login_out, String login_again);

    void dialogDismissSelf();

    void dialogShowErrorSelf(int path, String title, String dialogMessageError, String btn);
}
