/*
 * Reads the current ringer mode as an AudioManager constant.
 */
package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.media.AudioManager;

/** Audio: the ringer mode. */
class AudioProbe {

    static Integer collect(Context context) {
        // RINGER_MODE_SILENT, VIBRATE or NORMAL, as 0, 1 or 2.
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
    }
}
