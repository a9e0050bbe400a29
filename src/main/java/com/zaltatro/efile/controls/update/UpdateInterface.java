/*
 * Callbacks for update checks, downloads and messages; UpdateHandler calls the check callbacks and
 * UpdateService implements all of them.
 */
package com.zaltatro.efile.controls.update;

import android.os.Bundle;

public interface UpdateInterface {
    public void startUpdateActivity(Bundle data);

    public void checkSuccess(UpdateInfo updateInfo);

    public void checkFail();

    public void downloadSuccess();

    public void downloadFail(int times);

    public void showUpdateToast(String toastMsg);
}
