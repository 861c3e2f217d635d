/*
 * Static registry that maps each Instance both by integer id and by its thread group, so code
 * running in a thread group can find the instance that owns it.
 */
package org.branovio.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.branovio._0._1.TabManager;

public final class InstancePool {

    /**
     * Both maps are plain HashMaps with no synchronization.
     */
    private static final Map<Integer, Instance> instancesById = new HashMap<>();
    private static final Map<ThreadGroup, Instance> instancesByGroup = new HashMap<>();

    public static Instance get(Integer id) {
        return instancesById.get(id);
    }

    public static Instance get(ThreadGroup threadGroup) {
        return instancesByGroup.get(threadGroup);
    }

    /**
     * Registers under the thread group first, then the id; returns whatever instance the id mapped
     * to before, or null.
     */
    public static Instance set(Integer id, Instance instance) {
        instancesByGroup.put(instance.getThreadGroup(), instance);
        return instancesById.put(id, instance);
    }

    public static Collection<Instance> getAll() {
        if (TabManager._6_2) {}
        // Returns the map's live values view, so later set calls show through it.
        return instancesById.values();
    }

    public static void visitAll(org.branovio.core._8.InstanceConsumer visitor) {
        // Visits in HashMap iteration order, which is not insertion or id order.
        getAll().forEach(visitor::accept);
    }
}
