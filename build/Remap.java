/*
 * Rewrites the classes of each jar named on the command line so their type references use older
 * names, and writes every file entry under the output folder. Remap is both the ASM Remapper,
 * whose map renames an internal name by the first matching prefix in NAMES, and the entry point
 * that runs each class through a ClassReader, a ClassRemapper and a ClassWriter.
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step (build/prepare.sh): copies the classes of the given jars into a folder, renaming the
 * AndroidX types that the served libraries use to the names support 28 and the app compile against.
 * Usage: java Remap.java OUT_DIR JAR...
 */
public class Remap extends Remapper {
    /**
     * Prefix pairs tried in order and the first match wins; because matching is by prefix, the
     * Fragment entry also turns androidx/fragment/app/FragmentActivity into
     * android/support/v4/app/FragmentActivity.
     */
    private static final String[][] NAMES = {
            {"androidx/lifecycle/", "android/arch/lifecycle/"},
            {"androidx/arch/core/", "android/arch/core/"},
            {"androidx/collection/SimpleArrayMap", "android/support/v4/util/SimpleArrayMap"},
            {"androidx/core/content/ContextCompat", "android/support/v4/content/ContextCompat"},
            {"androidx/core/app/ActivityCompat", "android/support/v4/app/ActivityCompat"},
            {"androidx/fragment/app/Fragment", "android/support/v4/app/Fragment"},
    };

    @Override
    public String map(String name) {
        for (String[] pair : NAMES) {
            if (name.startsWith(pair[0])) {
                // Keeps the rest after the prefix: androidx/lifecycle/LiveData becomes
                // android/arch/lifecycle/LiveData.
                return pair[1] + name.substring(pair[0].length());
            }
        }
        // Names matching no prefix, including every non-AndroidX type, pass through unchanged.
        return name;
    }

    public static void main(String[] args) throws Exception {
        Remap remap = new Remap();
        // args[0] is the output folder and the jars follow from index 1.
        Path out = Paths.get(args[0]);
        for (int i = 1; i < args.length; i++) {
            try (ZipFile zip = new ZipFile(args[i])) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    byte[] data;
                    try (InputStream in = zip.getInputStream(entry)) {
                        data = in.readAllBytes();
                    }
                    String name = entry.getName();
                    if (name.endsWith(".class")) {
                        // Flag 0 computes no frames or max stack sizes; the remapper only renames,
                        // so those read from the input are written back as they were.
                        ClassWriter writer = new ClassWriter(0);
                        new ClassReader(data).accept(new ClassRemapper(writer, remap), 0);
                        data = writer.toByteArray();
                        // Drops the six characters of .class, renames the path as an internal name
                        // and adds the suffix back, so the file lands under its new package
                        // folder.
                        name = remap.map(name.substring(0, name.length() - 6)) + ".class";
                    }
                    Path target = out.resolve(name);
                    Files.createDirectories(target.getParent());
                    // Overwrites any existing file, so a path found in several jars keeps the copy
                    // from the last jar given; non-class entries are copied unchanged.
                    Files.write(target, data);
                }
            }
        }
    }
}
