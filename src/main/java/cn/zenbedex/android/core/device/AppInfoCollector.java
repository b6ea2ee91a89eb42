package cn.zenbedex.android.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppInfoCollector {

    public static String getRunningAppNames(Context ctx, ActivityManager actmgr) {
        String result;
        if (PermissionChecker.hasPermission(ctx, "")) {
            StringBuilder names = new StringBuilder();
            List tasks = actmgr.getRunningTasks(Integer.MAX_VALUE);
            Iterator it = tasks.iterator();
            while (it.hasNext()) {
                ActivityManager.RunningTaskInfo taskinfo = (ActivityManager.RunningTaskInfo) it.next();
                String pkgname = taskinfo.baseActivity.getPackageName();
                if (names.length() > 0) {
                    names.append(decodeBase64Xor(""));
                }
                names.append(pkgname);
            }
            result = names.toString();
        }
        else {
            result = decodeBase64Xor("");
        }
        return result;
    }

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
            for (int i2 = 0; i2 < hx.length; i2++)
                hx[i2] = (byte) (("".indexOf(ca[i2 * 2]) << 4) | "".indexOf(ca[i2 * 2 + 1]));

            byte r = (byte) 0x12;
            r = (byte) (r ^ nonce);
            hx[0] ^= 0x63;
            byte v0 = hx[0];
            byte v1;
            for (int i2 = 1; i2 < hx.length; i2++) {
                v1 = hx[i2];
                hx[i2] = (byte) (hx[i2] ^ v0 ^ r);
                v0 = v1;
            }
            raw = new String(hx, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return raw;
    }

    public static Map getInstalledAppSummary(Context ctx) {
        PackageManager pkg = ctx.getPackageManager();
        StringBuilder names = new StringBuilder();
        StringBuilder nameAndPkgs = new StringBuilder();

        List packages = pkg.getInstalledPackages(0);
        if (packages == null || packages.size() == 0) {
            Intent mainIntent = new Intent(decodeBase64Xor(""));
            mainIntent.addCategory(decodeBase64Xor(""));
            packages = pkg.queryIntentActivities(mainIntent, 0);
        }
        Iterator it = packages.iterator();

        String prefixes[] = { decodeBase64Xor(""), decodeHexXor("", 117),
                decodeHexXor("", 2), decodeBase64Xor(""),
                decodeBase64Xor(""), decodeHexXor("", 116),
                decodeHexXor("", 19), decodeHexXor("", 5),
                decodeHexXor("", 13), decodeBase64Xor(""),
                decodeHexXor("", 1),
                decodeHexXor("", 106), decodeBase64Xor(""),
                decodeBase64Xor(""), decodeHexXor("", 42),
                decodeBase64Xor(""), decodeHexXor("", 86),
                decodeBase64Xor(""), decodeHexXor("", 120),
                decodeHexXor("", 21), decodeBase64Xor(""),
                decodeBase64Xor(""), decodeBase64Xor(""),
                decodeBase64Xor(""), decodeHexXor("", 12),
                decodeHexXor("", 77), decodeBase64Xor(""),
                decodeHexXor("", 2), decodeBase64Xor(""),
                decodeBase64Xor(""), decodeHexXor("", 104),
                decodeBase64Xor(""), decodeHexXor("", 22),
                decodeBase64Xor(""), decodeBase64Xor(""),
                decodeBase64Xor(""), decodeBase64Xor(""),
                decodeBase64Xor(""), decodeBase64Xor(""),
                decodeHexXor("", 6), decodeBase64Xor(""),
                decodeHexXor("", 72) };

        String suffixes[] = { decodeBase64Xor("") };

        String catresidents[] = { decodeBase64Xor("") };

        int appcount = 0;
        Map categoryCounts = new HashMap();
        while (it.hasNext()) {
            Object item = it.next();
            ApplicationInfo applicationInfo = null;
            String packageName = null;
            if (item instanceof ResolveInfo) {
                applicationInfo = ((ResolveInfo) item).activityInfo.applicationInfo;
                packageName = ((ResolveInfo) item).activityInfo.packageName;
            }
            if (item instanceof PackageInfo) {
                applicationInfo = ((PackageInfo) item).applicationInfo;
                packageName = applicationInfo.packageName;
            }
            // System packages are only counted by prefix; they are never listed.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                boolean find = false;
                for (int index = 0; index < prefixes.length; index++) {
                    if (packageName.startsWith(prefixes[index])) {
                        String catMatch = (String) categoryCounts.get(prefixes[index]);
                        if (catMatch == null) {
                            categoryCounts.put(prefixes[index], decodeHexXor("", 59));
                        }
                        else {
                            categoryCounts.put(prefixes[index], Integer.toString(Integer.parseInt(catMatch) + 1));
                        }
                        find = true;
                        break;
                    }
                }
                for (int index = 0; index < suffixes.length; index++) {
                    if (packageName.endsWith(suffixes[index])) {
                        find = true;
                        break;
                    }
                }
                if (find || decodeBase64Xor("").equals(packageName)) {
                    continue;
                }
            }
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                boolean find = false;
                for (int index = 0; index < catresidents.length; index++) {
                    if (packageName.startsWith(catresidents[index])) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    String appdisplayname;
                    if (appcount < 20) {
                        appdisplayname = pkg.getApplicationLabel(applicationInfo).toString();
                    }
                    else {
                        appdisplayname = decodeHexXor("", 114);
                    }
                    appcount++;
                    if (appcount > 100) {
                        break;
                    }
                    if (names.length() > 0) {
                        names.append(decodeBase64Xor(""));
                    }
                    names.append(packageName + decodeBase64Xor("") + appdisplayname);
                    if (nameAndPkgs.length() > 0) {
                        nameAndPkgs.append(decodeBase64Xor(""));
                    }
                    nameAndPkgs.append(packageName).append(decodeHexXor("", 97)).append(appdisplayname);
                }
            }
        }
        Iterator categit = categoryCounts.keySet().iterator();
        while (categit.hasNext()) {
            String category = (String) categit.next();
            if (Integer.parseInt((String) categoryCounts.get(category)) > 5) {
                if (names.length() > 0) {
                    names.append(decodeBase64Xor(""));
                }
                names.append(category + decodeBase64Xor("") + (String) categoryCounts.get(category));
            }
        }
        Map appinfos = new HashMap();
        appinfos.put(decodeHexXor("", 0x25), names.toString());
        appinfos.put(decodeHexXor("", 0x55), nameAndPkgs.toString());
        return appinfos;
    }
}
