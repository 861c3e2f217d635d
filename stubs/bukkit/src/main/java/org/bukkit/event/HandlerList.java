// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.event;

/** Kept for the events' own getHandlers; the plug-in manager finds handlers by their type. */
public class HandlerList {
}
