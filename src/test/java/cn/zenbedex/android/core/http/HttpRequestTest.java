package cn.zenbedex.android.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestTest {

    private HttpServer server;
    private final ByteArrayOutputStream arrived = new ByteArrayOutputStream();
    private String url;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            arrived.write(exchange.getRequestURI().toString().getBytes());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/fp";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The content-type header's name is a hidden string (null): the request fails before it connects. */
    @Test
    public void postFailsOnItsHiddenHeaderNameAndNothingArrives() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> HttpRequest.post(url, new HashMap(), new byte[] { 1, 2, 3 }, false));
        assertEquals("key is null", e.getMessage());
        assertEquals(0, arrived.size());
    }

    /** With parameters, encoding them fails first: the charset name is hidden too. */
    @Test
    public void postWithParametersFailsOnTheHiddenCharset() {
        assertThrows(NullPointerException.class,
                () -> HttpRequest.post(url, Collections.singletonMap("k", "v"), new byte[0], false));
        assertEquals(0, arrived.size());
    }
}
