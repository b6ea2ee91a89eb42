package com.ps.godana.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ArithUtils {

    /**
     * Whole amount with "." between thousands, as rupiah are written: 1500000 -> "1.500.000".
     */
    public static String formatTosepara(double data) {
        DecimalFormat df = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.GERMANY));
        return df.format(data);
    }
}
