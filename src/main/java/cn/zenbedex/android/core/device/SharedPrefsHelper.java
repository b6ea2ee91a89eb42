package cn.zenbedex.android.core.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class SharedPrefsHelper {

    private static final String defaultPrefsName = decodeBase64Xor("");

    public static Object getPref(Context ctx, String name, Object defaultValue) {
        return getPref(ctx, defaultPrefsName, name, defaultValue);
    }

    public static Object getPref(Context ctx, String storeAlias, String name, Object defaultValue) {
        return readValue(ctx.getSharedPreferences(storeAlias, Context.MODE_PRIVATE), name, defaultValue);
    }

    private static Object readValue(SharedPreferences pref, String name, Object defaultValue) {
        Object retvalue = null;
        if (defaultValue instanceof Boolean) {
            retvalue = pref.getBoolean(name, (Boolean) defaultValue);
        }
        else if (defaultValue instanceof Integer) {
            retvalue = pref.getInt(name, (Integer) defaultValue);
        }
        else if (defaultValue instanceof Float) {
            retvalue = pref.getFloat(name, (Float) defaultValue);
        }
        else if (defaultValue instanceof Long) {
            retvalue = pref.getLong(name, (Long) defaultValue);
        }
        else if (defaultValue instanceof String) {
            retvalue = pref.getString(name, (String) defaultValue);
        }
        return retvalue;
    }

    // Decodes Base64 text and XORs it with a repeating key.
    public static String decodeBase64Xor(String base64Content) {
        String raw = null;
        try {
            byte[] base64bytes = Base64.decode(base64Content, Base64.DEFAULT);
            byte[] rawbytes = new byte[base64bytes.length];
            byte[] key = "".getBytes();
            for (int i = 0; i < rawbytes.length; i++)
                rawbytes[i] = (byte) (base64bytes[i] ^ key[i % key.length]);

            raw = new String(rawbytes, "");
        } catch (Exception e) {
        }
        return raw;
    }

    public static void putPref(Context context, String name, String value) {
        putPref(context, defaultPrefsName, name, value);
    }

    public static void putPref(Context ctx, String storeAlias, String name, String value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(storeAlias, Context.MODE_PRIVATE).edit();
        writeValue(editor, name, value);
        editor.commit();
    }

    private static void writeValue(SharedPreferences.Editor editor, String name, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        }
        else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        }
        else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        }
        else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        }
        else if (value instanceof String) {
            editor.putString(name, (String) value);
        }
    }
}
