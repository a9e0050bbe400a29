/*
 * Extends Dialog to show an optional icon, a title, a message and two buttons, using the
 * mysm_dialog layout and the ErrorDialog style. The setters only store values. onCreate, which
 * runs when the dialog is first created, copies them into the views, so they must be set before
 * the first show. Each button calls its own listener interface, and the no button exists only when
 * a listener was given.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * A message dialog with an optional icon, a title, a message and "yes"/"no" buttons, laid out
 * with mysm_dialog. The texts and listeners are set before the first show.
 */
public class SelfDialog extends Dialog {

    private int iconRes;
    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public SelfDialog(Context context) {
        // Every instance uses the ErrorDialog style; no constructor takes another theme.
        super(context, R.style.ErrorDialog);
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * The text may be null; the layout's own button text is then kept.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        this.yesStr = str;
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        this.noStr = str;
        this.noOnclickListener = listener;
    }

    public void setIcon(int icon) {
        this.iconRes = icon;
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setMessage(String message) {
        this.messageStr = message;
    }

    /**
     * Touches outside do not close the dialog, so it closes only through a button handler or the
     * Back key.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mysm_dialog);
        setCanceledOnTouchOutside(false);

        TextView title = findViewById(R.id.title);
        // A null title shows an empty title line; unlike MySmDialog, the title bar is never hidden
        // here.
        title.setText(titleStr);
        // A value of 0 means no icon; otherwise the drawable sits to the left of the title text.
        if (iconRes != 0) {
            title.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        TextView message = findViewById(R.id.message);
        message.setText(messageStr);

        Button yes = findViewById(R.id.positiveButton);
        Button no = findViewById(R.id.negativeButton);
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        // Clicking yes does not dismiss the dialog; the listener must do that.
        yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        // Only the listener decides visibility: a text set with a null listener still hides the
        // button.
        if (noOnclickListener == null) {
            no.setVisibility(View.GONE);
        }
        no.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
        // Focus starts on yes, so a D-pad OK key confirms at once.
        yes.requestFocus();
    }
}
