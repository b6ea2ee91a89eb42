package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.webkit.WebSettings;

/** WebView: its default user agent. */
class WebViewProbe {

    static String collect(Context context) {
        // Added in API 17; the user agent a new WebView would send.
        return WebSettings.getDefaultUserAgent(context);
    }
}
