/*
 * Points the static NetUtils.API_GET_NEWS at a MockWebServer on a free loopback port, restoring it
 * after each test. getNews is then fed a body that cannot be parsed, or no server at all. fetch
 * records each callback as text, so the expected list shows both which callback ran and its
 * argument.
 */
package com.priralio.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Each failed fetch ends in exactly one onError(null) and no onSucces. */
@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {
    private final String api = NetUtils.API_GET_NEWS;
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        NetUtils.API_GET_NEWS = "http://127.0.0.1:" + server.getPort() + "/news/book/news.json";
    }

    @After
    public void stopServer() throws Exception {
        NetUtils.API_GET_NEWS = api;
        server.shutdown();
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and idling the main looper so callbacks posted there
     * run; it stops at the first recorded call, after about 5 s at most, and returns whatever it
     * has.
     */
    private static List<String> fetch() throws InterruptedException {
        List<String> calls = new ArrayList<>();
        NetUtils.getNews(new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object o) {
                calls.add("onSucces " + o);
            }

            @Override
            public void onError(String errStr) {
                calls.add("onError " + errStr);
            }
        });
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return calls;
    }

    @Test
    public void emptyBodyIsAnError() throws Exception {
        server.enqueue(new MockResponse().setBody(""));
        // An empty body counts as a failure, reported with a null message.
        assertEquals(List.of("onError null"), fetch());
    }

    @Test
    public void nonJsonBodyIsAnError() throws Exception {
        // A non-JSON body such as an HTML error page ends the same way.
        server.enqueue(new MockResponse().setBody("<html>Bad gateway</html>"));
        assertEquals(List.of("onError null"), fetch());
    }

    @Test
    public void noServerIsAnError() throws Exception {
        // Shutting the server down before the call makes the connection fail.
        server.shutdown();
        assertEquals(List.of("onError null"), fetch());
    }
}
