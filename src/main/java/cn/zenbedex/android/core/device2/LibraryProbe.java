package cn.zenbedex.android.core.device2;

/** Libraries: the native library path. */
class LibraryProbe {

    static String read() {
        // Directories joined by the path separator; null if the property is unset.
        return System.getProperty("java.library.path");
    }
}
