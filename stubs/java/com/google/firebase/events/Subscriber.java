// Stand-in for Firebase components' event subscriber (Firebase Analytics connector): handlers per event type.
package com.google.firebase.events;

import java.util.concurrent.Executor;

public interface Subscriber {

  <T> void subscribe(Class<T> type, Executor executor, EventHandler handler);

  interface EventHandler {
    void handle(Event event);
  }

  final class Event {

    private final Object payload;

    public Event(Object payload) {
      this.payload = payload;
    }

    public Object getPayload() {
      return payload;
    }
  }
}
