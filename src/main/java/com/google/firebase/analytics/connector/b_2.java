package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.b.av;
import com.google.android.gms.measurement.b.l;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.analytics.connector.internal.c;
import com.google.firebase.analytics.connector.internal.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one instance per process. Later calls to a(...) return that same instance, whatever app,
 * context or subscriber they pass.
 */
public class b_2 implements a_2 {
   private static volatile a_2 b;
   private final AppMeasurement c;
   final Map<String, Object> a;

   private b_2(AppMeasurement measurement) {
      Preconditions.checkNotNull(measurement);
      this.c = measurement;
      this.a = new ConcurrentHashMap<>();
   }

   public static a_2 a(FirebaseApp app, Context context, Subscriber subscriber) {
      Preconditions.checkNotNull(app);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(subscriber);
      Preconditions.checkNotNull(context.getApplicationContext());
      // This is double-checked locking. The field is volatile, so a thread that skips the lock
      // still sees a fully built instance.
      if(b == null) {
         synchronized(b_2.class) {
            if(b == null) {
               Bundle bundle = new Bundle(1);
               if(app.d()) {
                  // Follows later changes of the data collection default
                  subscriber.subscribe(com.google.firebase.a_2.class, Runnable::run, event -> {
                     boolean enabled = ((com.google.firebase.a_2) event.getPayload()).a;
                     synchronized(b_2.class) {
                        ((com.google.firebase.analytics.connector.b_2) b).c.a(enabled);
                     }
                  });
                  // The bundle carries this flag only in this branch; otherwise it is passed on
                  // empty.
                  bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
               }

               b = new com.google.firebase.analytics.connector.b_2(av.a(context, l.a(bundle)).i());
            }
         }
      }

      return b;
   }

   private final boolean a(String key) {
      // A key counts as taken only when it maps to a non-null value. An empty key is never taken.
      return !key.isEmpty() && this.a.containsKey(key) && this.a.get(key) != null;
   }

   @Override
   public a_2.a_3 a(String key, a_2.b_2 listener) {
      Preconditions.checkNotNull(listener);
      if(!com.google.firebase.analytics.connector.internal.b_2.a(key)) {
         return null;
      }
      // A second registration for a key that already has a listener returns null, and the first
      // listener stays in place.
      if(this.a(key)) {
         return null;
      }
      AppMeasurement measurement = this.c;
      Object componentListener;
      // Only "fiam" and "crash" get a listener. Any other key that passes the check above returns
      // null and stores nothing.
      if("fiam".equals(key)) {
         componentListener = new c(measurement, listener);
      } else if("crash".equals(key)) {
         componentListener = new e(measurement, listener);
      } else {
         componentListener = null;
      }

      if(componentListener != null) {
         this.a.put(key, componentListener);
         return new a_2.a_3() {};
      }
      return null;
   }

   @Override
   public void a(String key, String name, Bundle bundle) {
      // A null bundle is replaced with an empty one, so the checks below never see null.
      if(bundle == null) {
         bundle = new Bundle();
      }

      // The event is logged only when all three checks pass; otherwise it is dropped without
      // notice.
      if(com.google.firebase.analytics.connector.internal.b_2.a(key)) {
         if(com.google.firebase.analytics.connector.internal.b_2.a(name, bundle)) {
            if(com.google.firebase.analytics.connector.internal.b_2.a(key, name, bundle)) {
               this.c.logEventInternal(key, name, bundle);
            }
         }
      }

   }

   @Override
   public void a(String key, String name, Object value) {
      if(com.google.firebase.analytics.connector.internal.b_2.a(key)) {
         if(com.google.firebase.analytics.connector.internal.b_2.a(key, name)) {
            this.c.a(key, name, value);
         }
      }

   }
}
