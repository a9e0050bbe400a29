/*
 * Callbacks the login activity implements for LoginHandler: loading-dialog setup and progress,
 * error dialogs with a code label and step, a retry by server index, and the start-up steps run
 * after login succeeds.
 */
package com.zaltatro.efile.activity.handler;

public interface LoginInterface {
    void showTimeOutToast(String dialogMessageOut);

    void initLoginLoadingDialog(String dialogMessageLoading);

    void showLoginLoadingDialog(int progressBar, String dialogMessageLoading);

    void hideAllDialog();

    void startEpgDowning();

    void startRenewalServices();

    void showNotices();

    void showLivOkList(int stp);

    void goToPlaying(String mode, boolean isFull, boolean isLiveByBroadcast);

    void showLoginDialog(int path, int resourceTitle, int resourceMessage, String dialogMessageError,
                         int stp);

    void toLoginAgain(int index, int stp);
}
