package com.ps.godana.util;

import android.widget.Toast;

import com.ps.godana.App;

/**
 * Toasts shown with the application context.
 */
public class T {

    public static void showShort(CharSequence message) {
        Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
