/*
 * Callbacks for an update flow: show a toast, or open the update screen with a bundle.
 */
package com.zaltatro.efile.activity.handler;

import android.os.Bundle;

public interface UpdateInterface {
    void showUpdateToast(String dialogTitleName);

    void startUpdateActivity(Bundle bundle);
}
