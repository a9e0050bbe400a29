/*
 * Builds and shows a dialog from the mysm_dialog layout, styled with ErrorDialog. The nested
 * Builder only stores the title, message, button texts, listeners and an optional content view.
 * create then inflates the layout and fills it in. Any part left unset is hidden: the title bar,
 * either button, the whole button row when both are missing, and the message with its scroll
 * container. A content view, when given, takes the place of everything already in the content
 * container. The dialog itself adds nothing beyond the two Dialog constructors.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * The app's own dialog (layout mysm_dialog): a title, a message or a content view, and up to two
 * buttons. Built through Builder, the way AlertDialog is.
 */
public class MySmDialog extends Dialog {

    public MySmDialog(Context context) {
        super(context);
    }

    public MySmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Setters may be called in any order and return the builder for chaining. A later call to the
     * same setter replaces the earlier value. Nothing reaches the screen until create.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // The int overloads resolve a string resource at once through the builder's context,
            // so they need a valid resource id when called.
            this.message = context.getText(message).toString();
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title).toString();
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = context.getText(positiveButtonText).toString();
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = context.getText(negativeButtonText).toString();
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and returns a new dialog that has not been shown yet;
         * the caller shows it.
         */
        public MySmDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final MySmDialog dialog = new MySmDialog(context, R.style.ErrorDialog);
            View layout = inflater.inflate(R.layout.mysm_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView titleView = layout.findViewById(R.id.title);
            // With no title both the title text and its container title_li are hidden, so no empty
            // bar remains at the top.
            if (title != null) {
                titleView.setText(title);
            } else {
                layout.findViewById(R.id.title_li).setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }

            Button positive = layout.findViewById(R.id.positiveButton);
            if (positiveButtonText != null) {
                positive.setText(positiveButtonText);
                // The listener field is read when the button is clicked. Without a listener a
                // click only dismisses; with one, the listener gets the dialog and BUTTON_POSITIVE
                // and must dismiss it itself.
                positive.setOnClickListener(v -> {
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                });
            } else {
                positive.setVisibility(View.GONE);
            }

            Button negative = layout.findViewById(R.id.negativeButton);
            if (negativeButtonText != null) {
                negative.setText(negativeButtonText);
                // The same rule applies as for the positive button: the listener is passed
                // BUTTON_NEGATIVE and is responsible for dismissing.
                negative.setOnClickListener(v -> {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                });
            } else {
                negative.setVisibility(View.GONE);
            }
            // Hiding both buttons alone would leave their row in the layout, so the row
            // ll_notice_bts is hidden as well.
            if (positiveButtonText == null && negativeButtonText == null) {
                layout.findViewById(R.id.ll_notice_bts).setVisibility(View.GONE);
            }

            TextView messageView = layout.findViewById(R.id.message);
            LinearLayout content = layout.findViewById(R.id.content);
            if (message != null) {
                messageView.setText(message);
            } else {
                // Both the message text and its scroll container sv_message are hidden, so no
                // empty scroll area stays behind.
                messageView.setVisibility(View.GONE);
                layout.findViewById(R.id.sv_message).setVisibility(View.GONE);
            }
            if (contentView != null) {
                // The content container is emptied before the content view is added, so the given
                // view is its only child, at full width and wrapped height.
                content.removeAllViews();
                content.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
