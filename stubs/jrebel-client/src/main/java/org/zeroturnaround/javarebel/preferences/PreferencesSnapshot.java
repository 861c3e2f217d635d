// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package org.zeroturnaround.javarebel.preferences;

import java.util.HashMap;
import java.util.Map;

public class PreferencesSnapshot {
    private final Map<String, String> values;

    public PreferencesSnapshot(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public String get(String key) {
        return values.get(key);
    }
}
