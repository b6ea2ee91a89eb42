package com.ps.godana.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences. The values of get/put/delete/clear live in one store that logout clears;
 * the first-use flag lives in a store of its own, so it outlives logout.
 */
public class SPutils {

    private static final String FILE_NAME = "share_data";
    private static final String FIRST_FILE_NAME = "first_data";

    public static void put(Context context, String key, Object value) {
        put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    /**
     * Returns the stored value in the type of the default; a null default reads a String.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    public static void delete(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void putIsFirst(Context context, String key, Object value) {
        put(context.getSharedPreferences(FIRST_FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    public static Object getIsFirst(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(FIRST_FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    private static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    private static Object get(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
