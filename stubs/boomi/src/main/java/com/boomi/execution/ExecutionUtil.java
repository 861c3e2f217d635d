// Stand-in for the Boomi Atom's ExecutionUtil (not served): only the members this project calls.
package com.boomi.execution;

/** Dynamic process properties of the current execution; persisted ones outlive it. */
public final class ExecutionUtil {

    private ExecutionUtil() {
    }

    public static void setDynamicProcessProperty(String name, String value, boolean persist) {
        ExecutionTask task = ExecutionManager.getCurrent();
        task.getProperties().setProperty(name, value);
        if (persist) {
            task.getPersistedProperties().setProperty(name, value);
        }
    }

    public static String getDynamicProcessProperty(String name) {
        return ExecutionManager.getCurrent().getProperties().getProperty(name);
    }
}
