package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.a_2;
import com.google.firebase.analytics.connector.b_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The connector on the event bus, as the Firebase runtime joins them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final a_2.b_2 listener = new a_2.b_2() {
    };

    /** The connector is one per process; each test starts as a new process would. */
    @Before
    public void newProcess() throws Exception {
        Field connector = b_2.class.getDeclaredField("b");
        connector.setAccessible(true);
        connector.set(null, null);
    }

    private static List<String> measured() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMeasurement")) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static Bundle bundle(Object... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof String) {
                bundle.putString((String) pairs[i], (String) pairs[i + 1]);
            } else {
                bundle.putLong((String) pairs[i], (Long) pairs[i + 1]);
            }
        }
        return bundle;
    }

    @Test
    public void readmeExampleRunsAndTheDataCollectionChangeSwitchesMeasurement() {
        // The README's example, as written there.
        o bus = new o(Runnable::run);
        a_2 connector = b_2.a(new FirebaseApp("[DEFAULT]", false), context, bus);
        bus.a();
        a_2.a_3 handle = connector.a("fiam", new a_2.b_2() {
        });
        Bundle params = new Bundle();
        params.putString("item_name", "bread");
        connector.a("fcm", "select_item", params);
        bus.a(new com.google.firebase.a.a_2<>(com.google.firebase.a_2.class, new com.google.firebase.a_2(true)));
        connector.a("fcm", "select_item", params);
        connector.a("fcm", "favourite_food", "pho");

        assertNotNull(handle);
        assertSame(connector, b_2.a(new FirebaseApp("other", true), context, new o(Runnable::run)));
        assertEquals(2, measured().size());
        assertTrue(measured().get(0).contains("select_item"));
        assertTrue(measured().get(1).contains("favourite_food"));

        bus.a(new com.google.firebase.a.a_2<>(com.google.firebase.a_2.class, new com.google.firebase.a_2(false)));
        connector.a("fcm", "select_item", params);
        assertEquals(2, measured().size());
    }

    @Test
    public void onlyFiamAndCrashGetAListenerAndOnlyOnce() {
        a_2 connector = b_2.a(new FirebaseApp("[DEFAULT]", true), context, new o(Runnable::run));
        assertNotNull(connector.a("fiam", listener));
        assertNotNull(connector.a("crash", listener));
        assertNull(connector.a("fiam", listener));
        assertNull(connector.a("crash", listener));
        assertNull(connector.a("fcm", listener));
        assertNull(connector.a("my_app", listener));
    }

    @Test
    public void eventsAndUserPropertiesReachMeasurementOnlyWhenTheChecksPass() {
        a_2 connector = b_2.a(new FirebaseApp("other", false), context, new o(Runnable::run));
        connector.a("crash", "app_exception", bundle("fatal", 1L));
        connector.a("crash", "app_exception", null);
        connector.a("my_app", "app_exception", bundle("fatal", 1L));
        connector.a("crash", "firebase_exception", bundle("fatal", 1L));
        connector.a("crash", "app_exception", bundle("ga_fatal", 1L));
        connector.a("fcm", "language", "vi");
        connector.a("my_app", "language", "vi");
        connector.a("fcm", "google_language", "vi");

        List<String> lines = measured();
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).contains("app_exception") && lines.get(0).contains("fatal"));
        assertTrue(lines.get(1).contains("app_exception"));
        assertTrue(lines.get(2).contains("language") && lines.get(2).contains("vi"));
    }

    @Test
    public void checksFollowTheNamingRules() {
        String forty = "a123456789012345678901234567890123456789";
        String hundred = forty + forty + "12345678901234567890";
        assertTrue(origin("fcm") && origin("fiam") && origin("crash"));
        assertFalse(origin("app") || origin("") || origin(null));

        assertTrue(event("level_up", bundle()) && event("L2", bundle()) && event(forty, bundle()));
        assertFalse(event("", bundle()) || event("2nd", bundle()) || event("_a", bundle()) || event("level-up", bundle())
                || event(forty + "1", bundle()) || event("firebase_a", bundle()) || event("google_a", bundle())
                || event("ga_a", bundle()));
        Bundle many = bundle();
        for (int i = 0; i < 25; i++) {
            many.putInt("p" + i, i);
        }
        assertTrue(event("level_up", many));
        many.putInt("p25", 25);
        assertFalse(event("level_up", many));

        assertTrue(params(bundle("score", 10L, "name", hundred)));
        assertFalse(params(bundle("name", hundred + "1")) || params(bundle("1score", 10L))
                || params(bundle("ga_score", 10L)) || params(bundle(forty + "1", 1L)));

        assertTrue(property("a12345678901234567890123"));
        assertFalse(property("a123456789012345678901234") || property("firebase_x") || property("x y")
                || property(""));
    }

    private static boolean origin(String origin) {
        return com.google.firebase.analytics.connector.internal.b_2.a(origin);
    }

    private static boolean event(String name, Bundle params) {
        return com.google.firebase.analytics.connector.internal.b_2.a(name, params);
    }

    private static boolean params(Bundle params) {
        return com.google.firebase.analytics.connector.internal.b_2.a("fcm", "level_up", params);
    }

    private static boolean property(String name) {
        return com.google.firebase.analytics.connector.internal.b_2.a("fcm", name);
    }

    /** Runs what it is given later, when run() is called, and counts it. */
    private static final class Later implements Executor {
        final List<Runnable> tasks = new ArrayList<>();

        @Override
        public void execute(Runnable task) {
            tasks.add(task);
        }

        void run() {
            for (Runnable task : tasks) {
                task.run();
            }
            tasks.clear();
        }
    }

    @Test
    public void busQueuesUntilStartedThenDeliversOnEachSubscribersExecutor() {
        Later busExecutor = new Later();
        Later own = new Later();
        o bus = new o(busExecutor);
        List<String> got = new ArrayList<>();
        com.google.firebase.a.b_2<String> first = event -> got.add("first " + event.b());
        com.google.firebase.a.b_2<String> second = event -> got.add("second " + event.b());
        bus.a(String.class, first);
        bus.a(String.class, own, second);
        bus.a(new com.google.firebase.a.a_2<>(Integer.class, 7));
        bus.a(new com.google.firebase.a.a_2<>(String.class, "early"));
        assertTrue(busExecutor.tasks.isEmpty() && own.tasks.isEmpty());

        bus.a();
        assertEquals(1, busExecutor.tasks.size());
        assertEquals(1, own.tasks.size());
        busExecutor.run();
        own.run();
        assertEquals("[first early, second early]", got.toString());

        bus.a(String.class, busExecutor, second);
        bus.a(new com.google.firebase.a.a_2<>(String.class, "late"));
        assertEquals(2, busExecutor.tasks.size());
        assertTrue(own.tasks.isEmpty());
        bus.a();
        assertEquals(2, busExecutor.tasks.size());
    }
}
