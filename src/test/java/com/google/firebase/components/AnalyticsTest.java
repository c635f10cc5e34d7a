package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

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
    private final AnalyticsConnectorListener listener = new AnalyticsConnectorListener() {
    };

    /** The connector is one per process; each test starts as a new process would. */
    @Before
    public void newProcess() throws Exception {
        Field connector = AnalyticsConnectorImpl.class.getDeclaredField("instance");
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
        EventBus bus = new EventBus(Runnable::run);
        AnalyticsConnector connector = AnalyticsConnectorImpl.getInstance(new FirebaseApp("[DEFAULT]", false), context, bus);
        bus.enablePublishingAndFlushPending();
        AnalyticsConnectorHandle handle = connector.registerAnalyticsConnectorListener("fiam", new AnalyticsConnectorListener() {
        });
        Bundle params = new Bundle();
        params.putString("item_name", "bread");
        connector.logEvent("fcm", "select_item", params);
        bus.publish(new Event<>(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(true)));
        connector.logEvent("fcm", "select_item", params);
        connector.setUserProperty("fcm", "favourite_food", "pho");

        assertNotNull(handle);
        assertSame(connector, AnalyticsConnectorImpl.getInstance(new FirebaseApp("other", true), context, new EventBus(Runnable::run)));
        assertEquals(2, measured().size());
        assertTrue(measured().get(0).contains("select_item"));
        assertTrue(measured().get(1).contains("favourite_food"));

        bus.publish(new Event<>(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(false)));
        connector.logEvent("fcm", "select_item", params);
        assertEquals(2, measured().size());
    }

    @Test
    public void onlyFiamAndCrashGetAListenerAndOnlyOnce() {
        AnalyticsConnector connector = AnalyticsConnectorImpl.getInstance(new FirebaseApp("[DEFAULT]", true), context, new EventBus(Runnable::run));
        assertNotNull(connector.registerAnalyticsConnectorListener("fiam", listener));
        assertNotNull(connector.registerAnalyticsConnectorListener("crash", listener));
        assertNull(connector.registerAnalyticsConnectorListener("fiam", listener));
        assertNull(connector.registerAnalyticsConnectorListener("crash", listener));
        assertNull(connector.registerAnalyticsConnectorListener("fcm", listener));
        assertNull(connector.registerAnalyticsConnectorListener("my_app", listener));
    }

    private AnalyticsConnector connector;

    /** Whether the measurement took the event that the connector was given. */
    private boolean event(String origin, String name, Bundle params) {
        int before = measured().size();
        connector.logEvent(origin, name, params);
        return measured().size() > before;
    }

    /** Whether the measurement took the user property that the connector was given. */
    private boolean property(String origin, String name) {
        int before = measured().size();
        connector.setUserProperty(origin, name, "vi");
        return measured().size() > before;
    }

    @Test
    public void eventsAndUserPropertiesReachMeasurementOnlyWhenTheNamingRulesPass() {
        connector = AnalyticsConnectorImpl.getInstance(new FirebaseApp("other", false), context, new EventBus(Runnable::run));
        String forty = "a123456789012345678901234567890123456789";
        String hundred = forty + forty + "12345678901234567890";
        assertTrue(event("fcm", "level_up", null) && event("fiam", "L2", bundle())
                && event("crash", forty, bundle("fatal", 1L)));
        assertTrue(measured().get(2).contains(forty) && measured().get(2).contains("fatal"));
        assertFalse(event("my_app", "level_up", bundle()) || event("", "level_up", bundle())
                || event(null, "level_up", bundle()));

        assertFalse(event("fcm", "", bundle()) || event("fcm", "2nd", bundle()) || event("fcm", "_a", bundle())
                || event("fcm", "level-up", bundle()) || event("fcm", forty + "1", bundle())
                || event("fcm", "firebase_a", bundle()) || event("fcm", "google_a", bundle())
                || event("fcm", "ga_a", bundle()));
        Bundle many = bundle();
        for (int i = 0; i < 25; i++) {
            many.putInt("p" + i, i);
        }
        assertTrue(event("fcm", "level_up", many));
        many.putInt("p25", 25);
        assertFalse(event("fcm", "level_up", many));

        assertTrue(event("fcm", "level_up", bundle("score", 10L, "name", hundred)));
        assertFalse(event("fcm", "level_up", bundle("name", hundred + "1"))
                || event("fcm", "level_up", bundle("1score", 10L)) || event("fcm", "level_up", bundle("ga_score", 10L))
                || event("fcm", "level_up", bundle(forty + "1", 1L)));

        assertTrue(property("fcm", "a12345678901234567890123"));
        assertTrue(measured().get(measured().size() - 1).contains("= vi"));
        assertFalse(property("my_app", "language") || property("fcm", "a123456789012345678901234")
                || property("fcm", "firebase_x") || property("fcm", "x y") || property("fcm", ""));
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
        EventBus bus = new EventBus(busExecutor);
        List<String> got = new ArrayList<>();
        EventHandler<String> first = event -> got.add("first " + event.getPayload());
        EventHandler<String> second = event -> got.add("second " + event.getPayload());
        bus.subscribe(String.class, first);
        bus.subscribe(String.class, own, second);
        bus.publish(new Event<>(Integer.class, 7));
        bus.publish(new Event<>(String.class, "early"));
        assertTrue(busExecutor.tasks.isEmpty() && own.tasks.isEmpty());

        bus.enablePublishingAndFlushPending();
        assertEquals(1, busExecutor.tasks.size());
        assertEquals(1, own.tasks.size());
        busExecutor.run();
        own.run();
        assertEquals("[first early, second early]", got.toString());

        bus.subscribe(String.class, busExecutor, second);
        bus.publish(new Event<>(String.class, "late"));
        assertEquals(2, busExecutor.tasks.size());
        assertTrue(own.tasks.isEmpty());
        bus.enablePublishingAndFlushPending();
        assertEquals(2, busExecutor.tasks.size());
    }
}
