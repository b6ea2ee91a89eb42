package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.util.DisplayMetrics;

/** Display: width x height and density of the display metrics. */
class DisplayProbe {

    static String collect(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, "1080x2340@440". Width and height follow the current orientation.
        return dm.widthPixels + "x" + dm.heightPixels + "@" + dm.densityDpi;
    }
}
