// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package org.zeroturnaround.jrebel.client.metrics;

import org.zeroturnaround.jrebel.client.preferences.PreferencesWrapper;

public class MixPanelMetricsUtil {
    /** Preference holding the number of class reloads the agent has reported. */
    public static final String RELOAD_COUNT = "rebel.metrics.reloads";

    public static boolean doesNotHaveAnyReloads() {
        String count = PreferencesWrapper.getInstance().getPrefs().snapshot().get(RELOAD_COUNT);
        return count == null || Long.parseLong(count) == 0;
    }
}
