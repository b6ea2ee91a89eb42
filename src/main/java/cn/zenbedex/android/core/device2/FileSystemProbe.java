package cn.zenbedex.android.core.device2;

import android.os.Environment;

/** File system: the state of the external storage. */
class FileSystemProbe {

    static String read() {
        // For example, Environment.MEDIA_MOUNTED, "mounted".
        return Environment.getExternalStorageState();
    }
}
