package com.tornelix.gw.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.tornelix.groundapp.shuttleexpress.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A dialog to pick a date (a card's expiry month and year): the layout given to setLayout holds the DatePicker
 * (@id/datePicker); its OK and Cancel buttons go to the listener given with it.
 */
public class DateTimePickerDialog {

    private final Context context;
    private final GregorianCalendar date;
    private DatePicker datePicker = null;
    private AlertDialog dialog = null;

    /**
     * Only the year and month of date are used, as the picker's starting point.
     */
    public DateTimePickerDialog(Context context, GregorianCalendar date) {
        this.context = context;
        this.date = date;
    }

    /**
     * Must be called before show, dismiss, getYear or getMonth, which use the dialog and picker it
     * creates. Both buttons call the same listener, and its which argument (BUTTON_POSITIVE or
     * BUTTON_NEGATIVE) tells them apart.
     */
    public void setLayout(int layoutId, DialogInterface.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        datePicker = view.findViewById(R.id.datePicker);
        // Calendar and DatePicker both count months from 0, so the month passes through unchanged.
        // The day is fixed at 1, which every month has.
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), 1);
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public int getYear() {
        return datePicker.getYear();
    }

    // 1 = January
    public int getMonth() {
        // DatePicker counts months from 0, so March is 2 there and 3 here.
        return datePicker.getMonth() + 1;
    }
}
