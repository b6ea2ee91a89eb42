package cn.zenbedex.android.core.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.core.device.RootAppDetector;
import cn.zenbedex.android.core.device.RootPackageChecker;
import cn.zenbedex.android.shell.common.CollectorError;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoCollectorTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CollectorError.reset();
    }

    /** collectAll reads the shadows' device facts; permission-less probes stay out of the payload. */
    @Test
    @Config(qualifiers = "fr-rFR-w360dp-h640dp-xhdpi")
    public void collectAllFillsTheCollector() throws Exception {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15");
        ShadowBuild.setModel("K9");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Telkomsel");
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            DeviceInfoCollector collector = DeviceInfoCollector.getInstance(app);
            assertEquals(0xe9 | 0x4, collector.collectAll());
            JSONObject payload = new JSONObject(new String(collector.collectBytes(), StandardCharsets.UTF_8));

            assertEquals("raw", payload.getString("format"));
            assertEquals("57/100,2", payload.getString("battery"));
            assertEquals("720x1280@320", payload.getString("display"));
            assertEquals("fr-FR", payload.getString("locale"));
            assertEquals("Asia/Jakarta", payload.getString("timeZone"));
            assertTrue(payload.getString("build").contains("/K9/"));
            assertTrue(payload.getString("telephony").endsWith("/Telkomsel"));
            assertTrue(payload.getBoolean("emulator"));
            assertFalse(payload.has("location"));
            // the app list and running apps rest on hidden strings: left out, and reported
            assertFalse(payload.has("apps"));
            assertEquals("ERROR_PROBE,ERROR_PROBE,ERROR_PROBE", CollectorError.getErrorCode());
            // the encoded form names its charset by a hidden string: null, and reported
            assertNull(collector.collectString(64));
            assertTrue(CollectorError.getErrorCode().endsWith("ERROR_TRANSFORM"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The root apps' names are hidden (null): none of the registered packages matches them. */
    @Test
    public void rootDetectionOverRegisteredPackages() {
        PackageManager pm = app.getPackageManager();
        for (String name : new String[] { "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser" }) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(pm).installPackage(info);
        }
        assertFalse(RootAppDetector.hasRootApps(pm));
        assertFalse(RootPackageChecker.isRootPackageInstalled(pm, ""));
        assertThrows(NullPointerException.class, () -> RootPackageChecker.isRootPackageInstalled(pm, "su"));
        // the probe reaches the app list summary, which fails: false, and reported
        DeviceInfoCollector2.initialize(app);
        assertFalse(RootProbe.read());
        assertEquals("ERROR_PROBE", CollectorError.getErrorCode());
    }

    /** The summary matches package names against hidden prefixes (null): String.startsWith fails. */
    @Test
    public void appListSummaryFailsOnItsHiddenPrefixes() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> DeviceInfoCollector.getPackageMap(app));
        assertEquals("startsWith", e.getStackTrace()[0].getMethodName());
    }
}
