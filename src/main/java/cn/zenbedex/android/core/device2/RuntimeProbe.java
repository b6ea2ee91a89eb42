package cn.zenbedex.android.core.device2;

/** Runtime: the virtual machine's name and version. */
class RuntimeProbe {

    static String read() {
        // Either part prints as "null" if its property is unset.
        return System.getProperty("java.vm.name") + " " + System.getProperty("java.vm.version");
    }
}
