package com.google.firebase.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.internal.MeasurementOptions;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.analytics.connector.internal.ConnectorChecks;
import com.google.firebase.analytics.connector.internal.CrashListenerBridge;
import com.google.firebase.analytics.connector.internal.FiamListenerBridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one instance per process. Later calls to getInstance(...) return that same instance,
 * whatever app, context or subscriber they pass.
 */
public class AnalyticsConnectorImpl implements AnalyticsConnector {
   private static volatile AnalyticsConnector instance;
   private final AppMeasurement appMeasurement;
   final Map<String, Object> listeners;

   private AnalyticsConnectorImpl(AppMeasurement measurement) {
      Preconditions.checkNotNull(measurement);
      this.appMeasurement = measurement;
      this.listeners = new ConcurrentHashMap<>();
   }

   public static AnalyticsConnector getInstance(FirebaseApp app, Context context, Subscriber subscriber) {
      Preconditions.checkNotNull(app);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(subscriber);
      Preconditions.checkNotNull(context.getApplicationContext());
      // This is double-checked locking. The field is volatile, so a thread that skips the lock
      // still sees a fully built instance.
      if(instance == null) {
         synchronized(AnalyticsConnectorImpl.class) {
            if(instance == null) {
               Bundle bundle = new Bundle(1);
               if(app.isDefaultApp()) {
                  // Follows later changes of the data collection default
                  subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                     boolean enabled = event.getPayload().enabled;
                     synchronized(AnalyticsConnectorImpl.class) {
                        ((AnalyticsConnectorImpl) instance).appMeasurement.setMeasurementEnabled(enabled);
                     }
                  });
                  // The bundle carries this flag only in this branch; otherwise it is passed on
                  // empty.
                  bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
               }

               instance = new AnalyticsConnectorImpl(MeasurementService.getInstance(context, MeasurementOptions.fromBundle(bundle)).getAppMeasurement());
            }
         }
      }

      return instance;
   }

   private final boolean hasListener(String key) {
      // A key counts as taken only when it maps to a non-null value. An empty key is never taken.
      return !key.isEmpty() && this.listeners.containsKey(key) && this.listeners.get(key) != null;
   }

   @Override
   public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String key, AnalyticsConnectorListener listener) {
      Preconditions.checkNotNull(listener);
      if(!ConnectorChecks.isSupportedOrigin(key)) {
         return null;
      }
      // A second registration for a key that already has a listener returns null, and the first
      // listener stays in place.
      if(this.hasListener(key)) {
         return null;
      }
      Object componentListener;
      // Only "fiam" and "crash" get a listener. Any other key that passes the check above returns
      // null and stores nothing.
      if("fiam".equals(key)) {
         componentListener = new FiamListenerBridge(this.appMeasurement, listener);
      } else if("crash".equals(key)) {
         componentListener = new CrashListenerBridge(this.appMeasurement, listener);
      } else {
         componentListener = null;
      }

      if(componentListener != null) {
         this.listeners.put(key, componentListener);
         return new AnalyticsConnectorHandle() {};
      }
      return null;
   }

   @Override
   public void logEvent(String key, String name, Bundle bundle) {
      // A null bundle is replaced with an empty one, so the checks below never see null.
      if(bundle == null) {
         bundle = new Bundle();
      }

      // The event is logged only when all three checks pass; otherwise it is dropped without
      // notice.
      if(ConnectorChecks.isSupportedOrigin(key)) {
         if(ConnectorChecks.isValidEvent(name, bundle)) {
            if(ConnectorChecks.areValidParams(key, name, bundle)) {
               this.appMeasurement.logEventInternal(key, name, bundle);
            }
         }
      }

   }

   @Override
   public void setUserProperty(String key, String name, Object value) {
      if(ConnectorChecks.isSupportedOrigin(key)) {
         if(ConnectorChecks.isValidUserProperty(key, name)) {
            this.appMeasurement.setUserPropertyInternal(key, name, value);
         }
      }

   }
}
