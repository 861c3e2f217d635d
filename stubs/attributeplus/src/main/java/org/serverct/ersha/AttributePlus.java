// Stand-in for the AttributePlus plug-in (not served): the main class its plugin.yml names.
package org.serverct.ersha;

import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in the server loads; its attribute data is kept by AttributeAPI. */
public class AttributePlus extends JavaPlugin {
}
