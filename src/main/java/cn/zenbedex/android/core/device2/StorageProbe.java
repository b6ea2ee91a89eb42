package cn.zenbedex.android.core.device2;

import android.os.Environment;
import android.os.StatFs;

/** Storage: free/total bytes of the data partition. */
class StorageProbe {

    static String read() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        // Available bytes are those usable by apps, not the raw free count.
        return fs.getAvailableBytes() + "/" + fs.getTotalBytes();
    }
}
