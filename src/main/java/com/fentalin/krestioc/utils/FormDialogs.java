package com.fentalin.krestioc.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The pickers and the chosen-list display the create forms share.
 */
public final class FormDialogs {

    private FormDialogs() {
    }

    /**
     * Shows the chosen names in the layout's field, clears its error when any was chosen, and
     * returns the chosen codes joined by ",".
     */
    public static String showChosen(TextInputLayout layout, List<String> names, List<String> codes) {
        layout.getEditText().setText(TextUtils.join(", ", names));
        if (!codes.isEmpty()) {
            layout.setError(null);
        }
        return TextUtils.join(",", codes);
    }

    /**
     * A date picker, then a time picker; the layout's field gets "yyyy-MM-dd HH:mm:ss" and its error goes.
     */
    public static void pickDateTime(final Context context, final TextInputLayout layout) {
        final Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, final int year, final int month, final int day) {
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        layout.getEditText().setText(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute));
                        layout.setError(null);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows a multi-select list in a dialog; its last row's submit comes back through the
     * OnClickSSpinnerCloseListener methods.
     */
    public static Dialog showList(Context context, ListAdapter adapter) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(listView);
        dialog.show();
        return dialog;
    }
}
