package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.provider.Settings;

/** Input method: the default one. */
class InputMethodProbe {

    static String collect(Context context) {
        // Null when no default input method is stored in secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }
}
