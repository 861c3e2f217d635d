// Stand-in for the DragonCore plug-in's API (not served): only the members this project calls.
package eos.moe.dragoncore.api;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CoreAPI {
    private static final Set<String> KEYS = new LinkedHashSet<>();

    private CoreAPI() {
    }

    /** Asks the clients to report presses of this key with a KeyPressEvent. */
    public static void registerKey(String key) {
        KEYS.add(key);
    }

    public static Set<String> getRegisteredKeys() {
        return KEYS;
    }
}
