// Stand-in for the profiler agent's event sink (the agent is not in the project): only the members enhanced code calls.
package org.midavan.profiler.agent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects the events that enhanced classes report, as "name value" lines.
 */
public final class Profiler {
  private static final List<String> EVENTS = new CopyOnWriteArrayList<>();

  private Profiler() {
  }

  public static void event(Object value, String name) {
    EVENTS.add(name + " " + value);
  }

  public static List<String> events() {
    return EVENTS;
  }
}
