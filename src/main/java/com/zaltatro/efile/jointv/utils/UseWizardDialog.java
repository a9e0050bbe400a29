/*
 * Runs a fixed four-step usage wizard in one dialog, stepping the counter flag from 0 to 3. show
 * inflates the layout and gives both buttons the same advance logic, which sets the message,
 * background and padding for steps 1 to 3. That logic then calls drawDialogContentView to move the
 * window to list.get(flag). Finishing step 3 or cancelling dismisses the dialog and commits false
 * under "isshowusewizard". Of the four constructors, only the List one sets list and mLast, which
 * show needs, and the context must be an Activity.
 */
package com.zaltatro.efile.jointv.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

public class UseWizardDialog {
    Dialog mdialog;
    Context mContent;
    int x;
    int y;
    /**
     * Current wizard step, from 0 to 3. It goes back to 0 only when the last step is confirmed.
     */
    int flag;
    TextView mMessage;
    Button mNextBtUp, mNextBtDown;
    /**
     * Anchor point for each step, given as x then y. It needs at least four entries, because flag
     * reaches 3.
     */
    List<int[]> list;
    SharedPreferences mLast;

    public UseWizardDialog(Context mContent) {
        super();
        this.mContent = mContent;
        mdialog = new Dialog(this.mContent);
    }

    public UseWizardDialog(Context mContent, int theme) {
        super();
        this.mContent = mContent;
        mdialog = new Dialog(this.mContent, theme);
    }

    public UseWizardDialog(Context mContent, int x, int y) {
        super();
        this.mContent = mContent;
        mdialog = new Dialog(this.mContent, R.style.mydialog);
        this.x = x;
        this.y = y;
    }

    public UseWizardDialog(Context mContent, List<int[]> list) {
        super();
        this.mContent = mContent;
        mdialog = new Dialog(this.mContent, R.style.mydialog);
        this.list = list;
        mLast = ((Activity) mContent).getSharedPreferences("elinksmart_preferences", Activity.MODE_PRIVATE);
    }


    public void dismiss() {
        if (mdialog != null)
            mdialog.dismiss();
    }

    /**
     * Steps 0 and 1 pin the window's top-left just below the point and show the lower button.
     * Steps 2 and 3 pin it from the bottom edge and show the upper one. For screen height 1920 and
     * y 1500, put.y = 1920 - 1500 + 30 = 450 from the bottom.
     */
    public void drawDialogContentView() {

        int offset = (int) ((Activity) mContent).getResources().getDimension(R.dimen.y30);
        int toffset = (int) ((Activity) mContent).getResources().getDimension(R.dimen.x45);
        int x = list.get(flag)[0];
        int y = list.get(flag)[1];

        @SuppressWarnings("deprecation")
        int screenHeight = ((Activity) mContent).getWindowManager().getDefaultDisplay().getHeight();
        Window window = mdialog.getWindow();
        WindowManager.LayoutParams put = window.getAttributes();

        switch (flag) {
            case 0:
            case 1:
                mNextBtUp.setVisibility(View.GONE);
                mNextBtDown.setVisibility(View.VISIBLE);
                window.setGravity(Gravity.LEFT | Gravity.TOP);
                put.x = x - toffset;
                put.y = y + 10 + offset;
                break;
            case 2:
            case 3:
                mNextBtUp.setVisibility(View.VISIBLE);
                mNextBtDown.setVisibility(View.GONE);
                window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                put.x = x - toffset + 20;
                put.y = screenHeight - y + 30;
                break;
            default:
                break;
        }
        window.setAttributes(put);
    }


    public void show() {

        if (mdialog.isShowing()) {
            mdialog.cancel();
        }

        // The y40 padding goes on the top edge with the rectangle_up background and on the bottom
        // edge with rectangle_down. The other three sides get x5.
        int tv_paddingTop = (int) ((Activity) mContent).getResources().getDimension(R.dimen.y40);
        int tv_paddingleft = (int) ((Activity) mContent).getResources().getDimension(R.dimen.x5);

        View room = LayoutInflater.from(mContent).inflate(R.layout.jointv_usewizard_dialog, null);
        mdialog.setContentView(room);

        mMessage = room.findViewById(R.id.tv_message);
        mNextBtUp = room.findViewById(R.id.bt_next_up);
        mNextBtDown = room.findViewById(R.id.bt_next_down);


        mNextBtUp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pressing on step 3 ends the wizard. commit writes the flag synchronously.
                if (flag == 3) {
                    flag = 0;
                    mdialog.dismiss();
                    mLast.edit().putBoolean("isshowusewizard", false).commit();
                } else {
                    // flag is incremented before the switch, so each case sets up the step being
                    // entered. No case sets step 0, which is shown as the layout was inflated.
                    flag++;
                    switch (flag) {
                        case 1:
                            mMessage.setText(R.string.usewizard_msg2);
                            mMessage.setBackgroundResource(R.drawable.rectangle_up);
                            mMessage.setPadding(tv_paddingleft, tv_paddingTop, tv_paddingleft, tv_paddingleft);
                            mNextBtUp.setText(R.string.dialog_next_str);
                            break;
                        case 2:
                            mMessage.setText(R.string.usewizard_msg3);
                            mMessage.setBackgroundResource(R.drawable.rectangle_down);
                            mMessage.setPadding(tv_paddingleft, tv_paddingleft, tv_paddingleft, tv_paddingTop);
                            mNextBtUp.setText(R.string.dialog_next_str);
                            break;
                        case 3:
                            mMessage.setText(R.string.usewizard_msg4);
                            mMessage.setBackgroundResource(R.drawable.rectangle_down);
                            mMessage.setPadding(tv_paddingleft, tv_paddingleft, tv_paddingleft, tv_paddingTop);
                            mNextBtUp.setText(R.string.dialog_ok_str);
                            break;

                        default:
                            break;
                    }
                    drawDialogContentView();
                }
            }
        });

        // This handler is identical to the one on mNextBtUp, so either visible button drives the
        // same steps. Any change to a step must be made in both.
        mNextBtDown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flag == 3) {
                    flag = 0;
                    mdialog.dismiss();
                    mLast.edit().putBoolean("isshowusewizard", false).commit();
                } else {
                    flag++;
                    switch (flag) {
                        case 1:
                            mMessage.setText(R.string.usewizard_msg2);
                            mMessage.setBackgroundResource(R.drawable.rectangle_up);
                            mMessage.setPadding(tv_paddingleft, tv_paddingTop, tv_paddingleft, tv_paddingleft);
                            mNextBtUp.setText(R.string.dialog_next_str);
                            break;
                        case 2:
                            mMessage.setText(R.string.usewizard_msg3);
                            mMessage.setBackgroundResource(R.drawable.rectangle_down);
                            mMessage.setPadding(tv_paddingleft, tv_paddingleft, tv_paddingleft, tv_paddingTop);
                            mNextBtUp.setText(R.string.dialog_next_str);
                            break;
                        case 3:
                            mMessage.setText(R.string.usewizard_msg4);
                            mMessage.setBackgroundResource(R.drawable.rectangle_down);
                            mMessage.setPadding(tv_paddingleft, tv_paddingleft, tv_paddingleft, tv_paddingTop);
                            mNextBtUp.setText(R.string.dialog_ok_str);
                            break;

                        default:
                            break;
                    }
                    drawDialogContentView();
                }
            }
        });

        // Places the window for the current flag before showing. flag is 0 after a completed run,
        // but stays where it was after a cancel.
        drawDialogContentView();

        // Cancelling stores the same false value as finishing, without resetting flag.
        mdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface di) {
                di.dismiss();
                mLast.edit().putBoolean("isshowusewizard", false).commit();
            }
        });

        mdialog.show();
    }
}
