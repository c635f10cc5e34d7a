package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Queues events published before a() runs, then hands each event to every subscriber of its type,
 * on the executor that subscriber registered with.
 */
class o implements com.google.firebase.a.c, com.google.firebase.a.d {
   private final Executor c;
   // Events published before a() is called wait here; null once they have been delivered
   private Queue<com.google.firebase.a.a_2<?>> b;
   private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.a.b_2<Object>, Executor>> a;

   o(Executor executor) {
      this.a = new HashMap<>();
      this.b = new ArrayDeque<>();
      this.c = executor;
   }

   private synchronized Set<Map.Entry<com.google.firebase.a.b_2<Object>, Executor>> b(com.google.firebase.a.a_2<?> event) {
      Map<com.google.firebase.a.b_2<Object>, Executor> handlers = this.a.get(event.a());
      if(handlers == null) {
         return Collections.emptySet();
      }

      // Returns the live view of a ConcurrentHashMap, so iterating it after the lock is released
      // tolerates concurrent subscribes.
      return handlers.entrySet();
   }

   final void a() {
      Queue<com.google.firebase.a.a_2<?>> pending = null;
      // The queue is swapped out under the lock and delivered outside it. From here on a(event)
      // stops queuing, and a second a() delivers nothing again.
      synchronized(this) {
         if(this.b != null) {
            pending = this.b;
            this.b = null;
         }
      }

      if(pending != null) {
         for(com.google.firebase.a.a_2<?> event : pending) {
            this.a(event);
         }
      }

   }

   public void a(com.google.firebase.a.a_2<?> event) {
      Preconditions.checkNotNull(event);
      synchronized(this) {
         if(this.b != null) {
            this.b.add(event);
            return;
         }
      }

      // Delivery runs outside the lock. Each handler gets the event on its own executor.
      for(Map.Entry<com.google.firebase.a.b_2<Object>, Executor> entry : this.b(event)) {
         entry.getValue().execute(() -> ((com.google.firebase.a.b_2) entry.getKey()).a(event));
      }
   }

   @Override
   public <T> void a(Class<T> type, com.google.firebase.a.b_2<? super T> subscriber) {
      // Falls back to the executor given to the constructor.
      this.a(type, this.c, subscriber);
   }

   @Override
   @SuppressWarnings("unchecked")
   public synchronized <T> void a(Class<T> type, Executor executor, com.google.firebase.a.b_2<? super T> subscriber) {
      Preconditions.checkNotNull(type);
      Preconditions.checkNotNull(subscriber);
      Preconditions.checkNotNull(executor);
      if(!this.a.containsKey(type)) {
         this.a.put(type, new ConcurrentHashMap<>());
      }
      // Subscribing the same handler again replaces its executor instead of adding a second entry.
      this.a.get(type).put((com.google.firebase.a.b_2<Object>) subscriber, executor);
   }
}
