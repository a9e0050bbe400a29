/*
 * Callbacks for a play-authorization flow: failure toast or dialog, starting playback from a
 * bundle, a retry by index, and hiding the dialog.
 */
package com.zaltatro.efile.activity.handler;

import android.os.Bundle;

public interface PlayAuthInterface {
    void showPlayAuthToast(Bundle bundle, int auth_fail, String authMessage);

    void startPlayByAuth(Bundle bundle);

    void playAuthAgain(int index, Bundle bundle);

    void showPlayAuthDialog(int path, int resourceTitle, int resourceMessage, String dialogMessageError);

    void hiddenPlayAuthDialog();
}
