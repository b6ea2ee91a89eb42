package cn.zenbedex.android.core.device2;

import android.content.res.Resources;

/** Font scale of the system configuration. */
class FontProbe {

    /**
     * Reads the system-wide configuration, so a per-app font override does not show here.
     */
    static Float read() {
        return Resources.getSystem().getConfiguration().fontScale;
    }
}
