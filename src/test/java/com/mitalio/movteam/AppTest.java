/*
 * Base for the Robolectric tests. Before each test a MockWebServer starts, its address goes into
 * the movteam.server property, and answer maps path endings to canned bodies. After each test the
 * property is cleared and the server shut down. The helpers drive the app through the main looper
 * (click, broadcast, waitFor), read back what it sent (request) and follow the screens it started
 * (started, open).
 */
package com.mitalio.movteam;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.internal.DebouncingOnClickListener;

import com.mitalio.movteam.database.UserProfileHelper;
import com.mitalio.movteam.database.UserProfileModel;
import com.mitalio.utility.SavedData;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every test's server is a MockWebServer that the movteam.server setting points the app at;
 * SavedData's cached preferences are dropped so each test starts on a new application's.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * JUnit builds a new instance for each test, so the server, its port and its recorded requests
     * never carry over from one test to the next.
     */
    protected final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void pointAppAtServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matching is by path ending, so "per_day_count" matches whatever prefix the base
                // URL adds. An unregistered path gets a 404 with no body.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getRequestUrl().encodedPath().endsWith(answer.getKey())) {
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("movteam.server", server.url("/").toString());
        Field prefs = SavedData.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag. A click turns it
        // off until the main looper runs a posted reset. A test that ends right after a click
        // would leave it off for the next test, so it is forced back to true here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables taps that way). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void broadcast(Intent intent) {
        // LocalBroadcastManager delivers through the main looper, so idling it runs the receivers
        // before this returns.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty("movteam.server");
        server.shutdown();
    }

    /**
     * Stores a profile with only an id, a name and an empty image. That is enough for screens that
     * read row 0 of the stored profiles.
     */
    protected static void storeDriver(String id, String name) {
        UserProfileModel model = new UserProfileModel();
        model.setUser_id(id);
        model.setName(name);
        model.setImage("");
        UserProfileHelper.getInstance().insertUserProfileModel(model);
    }

    /** What the server answers to every request whose path ends with endpoint. */
    protected void answer(String endpoint, String json) {
        answers.put(endpoint, json);
    }

    /** The form fields of the next request to endpoint (the query's for a GET), others passed over. */
    protected Map<String, String> request(String endpoint) throws InterruptedException {
        RecordedRequest request;
        do {
            // Requests to other paths are taken off the queue and dropped, so a later call to
            // request won't see them. Each take waits up to 5 s, and a timeout fails the test.
            request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("no request to " + endpoint + " reached the server", request);
        } while (!request.getRequestUrl().encodedPath().endsWith(endpoint));
        // A GET's fields come from its query, and any other request's from its body read as form
        // text. For example, "is_free=1&deviceId=fcm-1" gives is_free 1 and deviceId fcm-1, with
        // values URL-decoded.
        String form = request.getMethod().equals("GET") ? request.getRequestUrl().encodedQuery() : request.getBody().readUtf8();
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) fields.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Runs the main looper until the condition holds, as the server's reply comes in. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, about 5 s. The server thread answers while the
        // looper runs the callbacks posted to it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The activity that a started intent names, created with that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    protected static String started(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // Drops the leading dot of the short name, so ".DashboardActivity" becomes
        // "DashboardActivity". peek leaves the intent queued, and null means nothing was started.
        return next == null ? null : next.getComponent().getShortClassName().replaceFirst("^\\.", "");
    }
}
