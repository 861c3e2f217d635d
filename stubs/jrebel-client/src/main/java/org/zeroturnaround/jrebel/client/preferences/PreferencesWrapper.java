// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package org.zeroturnaround.jrebel.client.preferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.zeroturnaround.javarebel.preferences.PreferencesSnapshot;
import org.zeroturnaround.javarebel.preferences.PreferencesTransaction;

/** The client's preference store, held in memory for the life of the IDE. */
public class PreferencesWrapper {
    private static final PreferencesWrapper INSTANCE = new PreferencesWrapper();
    private final Prefs prefs = new Prefs();

    public static PreferencesWrapper getInstance() {
        return INSTANCE;
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public static class Prefs {
        private final Map<String, String> values = new ConcurrentHashMap<>();

        public PreferencesSnapshot snapshot() {
            return new PreferencesSnapshot(values);
        }

        public void run(PreferencesTransaction transaction) {
            transaction.applyTo(values);
        }
    }
}
