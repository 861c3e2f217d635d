// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.configuration.serialization;

import java.util.Map;

/** An object settings files can hold: written as its map, read back through its static deserialize(Map). */
public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
