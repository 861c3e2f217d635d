// Stand-in for the Eclipse 2.x plug-in runtime (not served): only the members 065_common calls.
package org.eclipse.core.runtime;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The plug-ins started in this process, by id.
 */
public final class Platform {
    private static final Map<String, Plugin> PLUGINS = new ConcurrentHashMap<>();

    private Platform() {
    }

    static void register(Plugin plugin) {
        PLUGINS.put(plugin.getDescriptor().getUniqueIdentifier(), plugin);
    }

    public static Plugin getPlugin(String id) {
        return PLUGINS.get(id);
    }

    /** Install URLs here are already file: URLs, so they resolve to themselves. */
    public static URL resolve(URL url) throws IOException {
        return url;
    }
}
