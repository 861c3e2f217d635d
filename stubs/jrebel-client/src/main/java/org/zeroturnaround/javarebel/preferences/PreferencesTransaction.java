// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package org.zeroturnaround.javarebel.preferences;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values written together when the store runs the transaction; a null value removes the key. */
public class PreferencesTransaction {
    private final Map<String, String> changes = new LinkedHashMap<>();

    public void put(String key, String value) {
        changes.put(key, value);
    }

    public synchronized void applyTo(Map<String, String> store) {
        changes.forEach((key, value) -> {
            if (value == null) store.remove(key); else store.put(key, value);
        });
    }
}
