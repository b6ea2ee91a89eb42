/*
 * Replacement (working) for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), which
 * the registry does not serve: a year-month-day dialog opened on the set date, that reports the
 * chosen date (time fields kept only where the type picks them) to the listener. Written from the
 * app's calls; only the members it uses.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /**
     * The date the dialog opens on.
     */
    public void setDate(Calendar date) {
        this.date = date;
    }

    /**
     * Opens the dialog; the chosen date goes to the listener with the given view, and the dialog
     * opens on it next time.
     */
    public void show(final View v) {
        // The date dialog asks year, month and day whatever type says, and never the time, unlike
        // the library's wheels.
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = (Calendar) date.clone();
                chosen.set(year, month, dayOfMonth);
                int[] fields = {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
                for (int i = 0; i < fields.length; i++) {
                    if (!type[3 + i]) {
                        chosen.set(fields[i], 0);
                    }
                }
                chosen.set(Calendar.MILLISECOND, 0);
                date = chosen;
                listener.onTimeSelect(chosen.getTime(), v);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }
}
