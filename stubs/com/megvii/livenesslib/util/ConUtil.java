/*
 * Stand-in (plain) for Megvii's ConUtil (com.megvii.livenesslib.util), part of a closed SDK that the
 * registry does not serve: the device's liveness id, a random UUID made once and kept in the app's
 * preferences. Written from the app's calls; only the members it uses.
 */
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ConUtil {

    public static String getUUIDString(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("livenesslib", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
