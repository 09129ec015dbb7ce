/*
 * Shared singleton subscriber that accepts no event: a null event fails the null check, and any
 * other event ends in a NullPointerException.
 */
package app.analytics;

import eventbus.AppEvent;
import eventbus.EventSubscriber;

import java.util.Objects;

public final class NullEventSink implements EventSubscriber {
  public static final NullEventSink INSTANCE = new NullEventSink();

  @Override
  public final void onEvent(AppEvent event) {
    Objects.requireNonNull(event);
    throw null;
  }
}
