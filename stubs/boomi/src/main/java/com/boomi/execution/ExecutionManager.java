// Stand-in for the Boomi Atom's ExecutionManager (not served): only the members this project calls,
// plus setCurrent, which the Atom does when it runs a task on a thread.
package com.boomi.execution;

/** Knows which execution task the current thread runs. */
public final class ExecutionManager {

    private static final ThreadLocal<ExecutionTask> CURRENT = new ThreadLocal<>();

    private ExecutionManager() {
    }

    public static ExecutionTask getCurrent() {
        return CURRENT.get();
    }

    public static void setCurrent(ExecutionTask task) {
        CURRENT.set(task);
    }
}
