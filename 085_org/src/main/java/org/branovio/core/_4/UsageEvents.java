package org.branovio.core._4;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the client's usage-event reporting (an analytics service, not rebuilt): each event is
 * written to the JVM's log at a fine level with its value and the time since the session began; nothing is sent.
 */
public class UsageEvents {

    private static final Logger LOGGER = Logger.getLogger(UsageEvents.class.getName());
    private static long sessionStart = System.currentTimeMillis();

    /** Begins the session. */
    public static void _0_3() {
        sessionStart = System.currentTimeMillis();
    }

    /** Records an event with a count, such as the seconds the client ran. */
    public static void _0_4(UsageEvent event, int value) {
        record(event, value);
    }

    /** Records an event. */
    public static void _0_5(UsageEvent event) {
        record(event, "");
    }

    /** Records an event with what it concerns, such as a script's id. */
    public static void _0_6(UsageEvent event, Object subject) {
        record(event, subject);
    }

    private static void record(UsageEvent event, Object value) {
        LOGGER.log(Level.FINE, "{0} {1} +{2}ms", new Object[]{event, value, System.currentTimeMillis() - sessionStart});
    }
}
