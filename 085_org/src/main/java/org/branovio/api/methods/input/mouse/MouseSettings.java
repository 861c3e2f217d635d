package org.branovio.api.methods.input.mouse;

/**
 * The speed the mouse moves at, from 1 (slowest) to 10, as the settings page's slider sets it.
 */
public class MouseSettings {
    private static volatile int speed = 5;
    /** The typing speed that typed text follows; no setting of the fragment changes it. */
    private static final int WORDS_PER_MINUTE = 60;

    public static void setSpeed(int speed) {
        MouseSettings.speed = Math.max(1, Math.min(10, speed));
    }

    public int getWordsPerMinute() {
        return WORDS_PER_MINUTE;
    }
}
