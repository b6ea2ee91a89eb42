/*
 * Replacement (working) for Android-PickerView's OnTimeSelectListener
 * (com.bigkoo.pickerview.listener), which the registry does not serve: told the date chosen in a
 * TimePickerView. Written from the app's calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param v the view passed to TimePickerView.show(View)
     */
    void onTimeSelect(Date date, View v);
}
