package cn.zenbedex.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.zenbedex.android.core.config.SdkConstants;
import cn.zenbedex.android.shell.common.CollectorError;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FMAgentTest {

    /**
     * Initialising starts the collection; the fingerprint is what collectData computes: its first
     * key is a hidden string (null), so org.json refuses it and the error report is the result.
     * The upload to the URL option fails before it connects, and is reported too.
     */
    @Test
    public void initialiseThenFingerprint() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Map<String, String> options = new HashMap<>();
            options.put(FMAgent.OPTION_PARTNER, "godana");
            options.put(FMAgent.OPTION_URL, "http://localhost:" + server.getAddress().getPort() + "/fp");
            long before = System.currentTimeMillis();

            FMAgent.initWithOptions(app, FMAgent.ENV_PRODUCTION, options);
            for (int i = 0; i < 1000 && FMAgent.mStatus == FMAgent.STATUS_COLLECTING; i++) {
                Thread.sleep(20); // a slow machine may take longer than getFingerprint waits
            }
            String fingerprint = FMAgent.getFingerprint(app);

            assertTrue(FMAgent.mStartInitTime >= before);
            assertEquals("godana", SdkConstants.orgCode);
            assertEquals(FMAgent.STATUS_SUCCESSFUL, FMAgent.mStatus);
            JSONObject error = new JSONObject(fingerprint);
            assertEquals("org.json.JSONException", error.getString("type"));
            assertEquals("Names must be non-null", error.getString("msg"));
            assertTrue(CollectorError.getErrorCode().endsWith("ERROR_UPLOAD"));
            assertTrue(CollectorError.getErrorMsg().contains("key is null"));
            assertEquals(0, requests.get());
        } finally {
            server.stop(0);
        }
    }
}
