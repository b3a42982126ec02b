/*
 * Runs the LiveMainList request against an in-process HTTP server on a free loopback port, with
 * the API base URL pointed at it. The handler always answers 200 with the same two-entry body and
 * adds the error-code header only when errorCode is set. One test therefore sees the parsed list,
 * and the other sees the same body end in onServerDown. request() installs callbacks that each
 * write a label into result, then advances the main looper until one of them fires.
 */
package com.garredex.tv.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garredex.tv.common.define.ApiConstants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * A request class reads what a server on 127.0.0.1 answers through API.execute, and the client's
 * error-code header turns a 200 into an error.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMainListTest {
    private HttpServer server;
    /**
     * Null means no header is sent; it is set before request() because the handler reads it on
     * each exchange.
     */
    private String errorCode;
    private String result;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/live/home/list", exchange -> {
            byte[] body = "{\"liveHomeList\":[{\"chIdx\":\"LIVE\"},{\"chIdx\":\"LIVE2\"}]}".getBytes(StandardCharsets.UTF_8);
            if (errorCode != null) {
                exchange.getResponseHeaders().add("error-code", errorCode);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // BASE_NOW_API is static, so every request the app makes later in the process goes to this
        // server until the field is set again.
        ApiConstants.BASE_NOW_API = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void readsTheLiveHome() {
        // The body has two entries, and the second one's chIdx is LIVE2, which gives "2 LIVE2".
        assertEquals("2 LIVE2", request());
    }

    @Test
    public void anErrorCodeIsNoSuccess() {
        errorCode = "503";
        // The status is still 200; only the header turns the answer into a server-down error.
        assertEquals("server down", request());
    }

    private String request() {
        // Cleared so that a result left by an earlier call cannot end the wait early.
        result = null;
        API.APICallContext context = new API.APICallContext() {
            @Override public void onExecute() { }
            @Override public void onFinished() { }
            @Override public void onRequestError() { result = "request error"; }
            @Override public void onServerError() { result = "server error"; }
            @Override public void onServerDown() { result = "server down"; }
            @Override public void onNetworkError(Throwable t) { result = "network error"; }
            @Override public void onUnauthorizedError() { result = "unauthorized"; }
        };
        new LiveMainList(context).execute(new LiveMainList.Callback() {
            @Override
            public void onSuccess(LiveMainList.Response response) {
                result = response.liveHomeList.size() + " " + response.liveHomeList.get(1).chIdx;
            }

            @Override
            public void onUnauthorizedError() {
                result = "unauthorized";
            }

            @Override
            public void onNetworkError() {
                result = "network error";
            }
        });
        // The callbacks are posted to the main looper, which Robolectric runs only when it is
        // idled. The loop advances it 50 ms at a time and gives up after ten seconds of wall time.
        long end = System.currentTimeMillis() + 10_000;
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("no answer", result != null);
        return result;
    }
}
