/*
 * Replacement (working) for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view),
 * which the registry does not serve: a dialog listing the items (their text), that reports the
 * chosen position to the listener. Written from the app's calls; only the members it uses.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap picks at once; the library's wheel picker waits for its confirm
                        // button.
                        listener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .show();
    }
}
