package cn.zenbedex.android.core.device2;

import android.content.Context;

/** Locale of the configuration. */
class LocaleProbe {

    static String collect(Context context) {
        // Only the first, preferred locale is kept; getLocales needs API 24.
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }
}
