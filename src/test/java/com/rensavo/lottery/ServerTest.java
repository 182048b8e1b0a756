/*
 * Gives each test a fresh local MockWebServer: startServer installs a dispatcher over the shared
 * bodies map, starts the server, and sets Api.server to its base URL. stopServer shuts the server
 * down after each test. A test registers bodies with serve before it triggers requests, then calls
 * waitFor to run the Robolectric main looper so that answers posted from background threads get
 * delivered.
 */
package com.rensavo.lottery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;

/** Runs a mockwebserver that Api points at, answering each path with the body that a test serves. */
public abstract class ServerTest {
    protected final MockWebServer server = new MockWebServer();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Keys are the method, one space and the request path with any query string, so a
                // request that no test has served gets a 404.
                String body = bodies.get(request.getMethod() + " " + request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        Api.server = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void serve(String methodAndPath, String body) {
        // Turns every single quote into a double quote, so '{'ok':true}' is served as {"ok":true},
        // and no served body can hold a literal apostrophe.
        bodies.put(methodAndPath, body.replace('\'', '"'));
    }

    /** Lets background answers land on the main looper, a little clock at a time, until done. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds of 10 ms real sleep plus 10 ms of looper time, about 10 s in
        // all, before the assertion reports a timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
