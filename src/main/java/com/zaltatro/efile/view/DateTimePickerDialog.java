/*
 * Each call to showDateAndTimePickerDialog builds a new date picker and a 24-hour time picker side
 * by side in one alert dialog. Only OK reads them; Cancel just closes the dialog. The object given
 * at construction is handed back unchanged, so one listener can tell several dialogs apart.
 */
package com.zaltatro.efile.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.utils.LogsOut;

import java.util.Calendar;

/**
 * A date and time picker. OK hands the chosen moment back through
 * IDialogListener.iClickDateTimeOk(obj, time) as epoch seconds, the unit its callers compare and
 * store.
 */
public class DateTimePickerDialog {
    private static final String TAG = "DateTimePickerDialog";

    private final IDialogListener listener;
    private final Object object;
    /**
     * Null until the first show and replaced on each later show, so isShowing reflects only the
     * most recent dialog.
     */
    private AlertDialog dialog;

    public DateTimePickerDialog(IDialogListener listener, Object obj) {
        this.listener = listener;
        this.object = obj;
    }

    public void showDateAndTimePickerDialog(Context context) {
        final DatePicker datePicker = new DatePicker(context);
        // Hides the calendar view, which leaves only the date spinners.
        datePicker.setCalendarViewShown(false);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(datePicker);
        layout.addView(timePicker);

        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.button_word_timer)
                .setView(layout)
                .setPositiveButton(R.string.dialog_ok_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Calendar.getInstance uses the device's time zone, so the picked
                        // wall-clock time is taken as local time.
                        Calendar calendar = Calendar.getInstance();
                        // DatePicker's month is zero-based, like Calendar's, so it passes through
                        // unchanged; seconds are set to 0.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute(), 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        // Integer division turns milliseconds into epoch seconds and drops the
                        // remainder; for example, 90,500 ms gives 90 s.
                        long seconds = calendar.getTimeInMillis() / 1000;
                        LogsOut.v(TAG, "选择时间:" + seconds);
                        // A null listener is allowed; OK then only closes the dialog.
                        if (listener != null) {
                            listener.iClickDateTimeOk(object, seconds);
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_cancel_str, null)
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        // False before the first show, as well as after the dialog has been dismissed.
        return dialog != null && dialog.isShowing();
    }
}
