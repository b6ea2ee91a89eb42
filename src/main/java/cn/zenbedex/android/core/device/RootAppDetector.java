package cn.zenbedex.android.core.device;

import android.content.pm.PackageManager;
import android.util.Base64;

public class RootAppDetector {

    private static final String packageAlpha = decodeHexXor("", 0x77);
    private static final String packageBeta = decodeBase64Xor("");
    private static final String packageGamma = decodeHexXor("", 0x12);
    private static final String packageDelta = decodeHexXor("", 0x5f);
    private static final String packageEpsilon = decodeHexXor("", 0x79);

    private static final String[] rootPackages = { packageAlpha, packageBeta, packageGamma, packageDelta, packageEpsilon };

    // Decodes Base64 text and XORs it with a repeating key.
    public static String decodeBase64Xor(String base64Content) {
        String raw = null;
        try {
            byte[] base64bytes = Base64.decode(base64Content, Base64.DEFAULT);
            byte[] rawbytes = new byte[base64bytes.length];
            byte[] key = "".getBytes();
            for (int i = 0; i < rawbytes.length; i++)
                rawbytes[i] = (byte) (base64bytes[i] ^ key[i % key.length]);

            raw = new String(rawbytes, "");
        } catch (Exception e) {
        }
        return raw;
    }

    // Decodes hex text and undoes the chained XOR seeded by the nonce.
    public static String decodeHexXor(String base64Content, int nonce) {
        String raw = null;
        try {
            byte[] hx = new byte[base64Content.length() / 2];
            char[] ca = base64Content.toCharArray();
            for (int i = 0; i < hx.length; i++)
                hx[i] = (byte) (("".indexOf(ca[i * 2]) << 4) | "".indexOf(ca[i * 2 + 1]));

            byte r = 0x2c;
            r = (byte) (r ^ nonce);
            hx[0] ^= 0x33;
            byte v0 = hx[0];
            byte v1;
            for (int i = 1; i < hx.length; i++){
                v1 = hx[i];
                hx[i] = (byte) (hx[i] ^ v0 ^ r);
                v0 = v1;
            }
            raw = new String(hx, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return raw;
    }

    public static boolean hasRootApps(PackageManager pkgmgr) {
        boolean detected = false;
        int matchCount = 0;
        for (String pkgname : rootPackages) {
            if (PackageLookup.getPackageInfo(pkgmgr, pkgname) != null) {
                matchCount++;
            }
        }

        if (matchCount >= 1) {
            detected = true;
        }

        return detected;
    }
}
