package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Queues events published before enablePublishingAndFlushPending() runs, then hands each event to
 * every subscriber of its type, on the executor that subscriber registered with.
 */
class EventBus implements Publisher, Subscriber {
   private final Executor defaultExecutor;
   // Events published before enablePublishingAndFlushPending() is called wait here; null once they
   // have been delivered
   private Queue<Event<?>> pendingEvents;
   private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap;

   EventBus(Executor executor) {
      this.handlerMap = new HashMap<>();
      this.pendingEvents = new ArrayDeque<>();
      this.defaultExecutor = executor;
   }

   private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
      Map<EventHandler<Object>, Executor> handlers = this.handlerMap.get(event.getType());
      if(handlers == null) {
         return Collections.emptySet();
      }

      // Returns the live view of a ConcurrentHashMap, so iterating it after the lock is released
      // tolerates concurrent subscribes.
      return handlers.entrySet();
   }

   final void enablePublishingAndFlushPending() {
      Queue<Event<?>> pending = null;
      // The queue is swapped out under the lock and delivered outside it. From here on publish
      // stops queuing, and a second call delivers nothing again.
      synchronized(this) {
         if(this.pendingEvents != null) {
            pending = this.pendingEvents;
            this.pendingEvents = null;
         }
      }

      if(pending != null) {
         for(Event<?> event : pending) {
            this.publish(event);
         }
      }

   }

   public void publish(Event<?> event) {
      Preconditions.checkNotNull(event);
      synchronized(this) {
         if(this.pendingEvents != null) {
            this.pendingEvents.add(event);
            return;
         }
      }

      // Delivery runs outside the lock. Each handler gets the event on its own executor.
      for(Map.Entry<EventHandler<Object>, Executor> entry : this.getHandlers(event)) {
         entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
      }
   }

   @Override
   public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
      // Falls back to the executor given to the constructor.
      this.subscribe(type, this.defaultExecutor, handler);
   }

   @Override
   @SuppressWarnings("unchecked")
   public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
      Preconditions.checkNotNull(type);
      Preconditions.checkNotNull(handler);
      Preconditions.checkNotNull(executor);
      if(!this.handlerMap.containsKey(type)) {
         this.handlerMap.put(type, new ConcurrentHashMap<>());
      }
      // Subscribing the same handler again replaces its executor instead of adding a second entry.
      this.handlerMap.get(type).put((EventHandler<Object>) handler, executor);
   }
}
