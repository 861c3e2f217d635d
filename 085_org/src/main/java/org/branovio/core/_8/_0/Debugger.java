package org.branovio.core._8._0;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.branovio.api.Client;
import org.branovio.core.Instance;
import org.branovio.core.InstancePool;

/**
 * The debug overlays' switches, set from the debug menu, and the outline of the entity picked in a debug page;
 * an instance (one per tab's canvas) keeps the overlays' lines, one below the other.
 * The switches of the single overlays are set by debug entries that the fragment does not hold, so they stay off.
 */
public class Debugger {
    private static volatile boolean firstOverlay;
    private static volatile boolean secondOverlay;
    private static volatile boolean memoryOverlay;
    private static volatile boolean inventoryOverlay;
    private static volatile boolean mouseOverlay;
    private static volatile boolean menuOverlay;
    private static volatile boolean entityOverlay;

    /** How long, in milliseconds, the entity overlay keeps the entities it found under the mouse (0: it looks again each time). */
    public static long entityCacheMillis;

    private final Map<String, Object> lines = new LinkedHashMap<>();

    /** The client of the tab whose canvas is painted: the tab that owns the painting thread, or null. */
    public Client getClient() {
        Instance instance = InstancePool.get(Thread.currentThread().getThreadGroup());
        return instance == null ? null : instance.getClient();
    }

    /** The lines shown, by key, in the order they were first put. */
    public Map<String, Object> getLines() {
        return lines;
    }

    /** The row (from 1) of the line under that key; a key not yet shown gets the next free row. */
    public int rowOf(String key) {
        List<String> keys = new ArrayList<>(lines.keySet());
        int index = keys.indexOf(key);
        return (index < 0 ? keys.size() : index) + 1;
    }

    public static boolean isMemoryOverlayOn() {
        return memoryOverlay;
    }

    public static boolean isInventoryOverlayOn() {
        return inventoryOverlay;
    }

    public static boolean isMouseOverlayOn() {
        return mouseOverlay;
    }

    public static boolean isMenuOverlayOn() {
        return menuOverlay;
    }

    public static boolean isEntityOverlayOn() {
        return entityOverlay;
    }

    public static void setFirstOverlay(boolean on) {
        firstOverlay = on;
    }

    public static void setSecondOverlay(boolean on) {
        secondOverlay = on;
    }

    /** Stand-in: the game's model reader that gives an entity's outline is not rebuilt, so nothing is drawn. */
    public static void drawOutline(Graphics graphics, Object selected) {
    }
}
