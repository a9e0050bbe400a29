/*
 * Keeps at most one error dialog on screen through a static reference shared by both methods.
 * showErrorDialog closes the previous dialog first, joins the message, version and account into
 * one text and builds a MySmDialog with a single OK button. dismiss closes that dialog if it is
 * showing and always forgets it.
 */
package com.zaltatro.efile.view;

import android.app.Activity;
import android.content.Context;

import com.zaltatro.efile.R;

/**
 * The one error-tips dialog of the app (a playback error with the channel, the error code, the
 * app version and the account). Each show replaces the previous one; dismiss closes the latest.
 */
public class MyTipsDialog {

    private static MySmDialog dialog;

    public static void showErrorDialog(Context context, String title, String msg, String version, String account) {
        // Closing first guarantees that repeated errors never stack dialogs.
        dismiss();
        // The old dialog is already gone at this point, so a finishing Activity ends up with no
        // dialog at all.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Null parts are skipped; msg "E1" with a null version and account "a1" gives "E1\na1".
        StringBuilder text = new StringBuilder();
        if (msg != null) {
            text.append(msg);
        }
        if (version != null) {
            text.append("\n").append(version);
        }
        if (account != null) {
            text.append("\n").append(account);
        }
        MySmDialog.Builder builder = new MySmDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(text.toString());
        // The OK listener dismisses the dialog itself, because MySmDialog leaves dismissal to the
        // listener once one is set.
        builder.setPositiveButton(R.string.dialog_ok_str, (d, which) -> d.dismiss());
        dialog = builder.create();
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The reference is cleared even when the dialog was not showing, so the next show starts
        // fresh.
        dialog = null;
    }
}
