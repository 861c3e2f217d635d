/*
 * Thin public front that forwards each call unchanged to a WorkerPoolImpl built in the
 * constructor, which queues Runnable assignments and runs them on up to maxWorkerCount threads.
 */
package com.norvabex;

import com.norvabex.internal.WorkerPoolImpl;

public class WorkerPool {

    /**
     * Milliseconds an idle worker waits for new work before its thread ends, since the value is
     * passed to Object.wait; 30000 is 30 seconds.
     */
    public static final long DEFAULT_WORKER_IDLE_TIMEOUT = 30000L;

    private final WorkerPoolImpl impl;

    public WorkerPool(int maxWorkerCount) {
        this(maxWorkerCount, DEFAULT_WORKER_IDLE_TIMEOUT);
    }

    public WorkerPool(int maxWorkerCount, long workerIdleTimeout) {
        impl = new WorkerPoolImpl(maxWorkerCount, workerIdleTimeout);
    }

    public void beginShutdown() {
        impl.beginShutdown();
    }

    public int getAssignmentCount() {
        return impl.getAssignmentCount();
    }

    public Runnable[] getAssignments() {
        return getAssignments(false);
    }

    public Runnable[] getAssignments(boolean removeAllAssignments) {
        return impl.getAssignments(removeAllAssignments);
    }

    public void queueAssignment(Runnable assignment) {
        queueAssignment(assignment, false);
    }

    public void queueAssignment(Runnable assignment, boolean highPriority) {
        impl.queueAssignment(assignment, highPriority);
    }

    public void restart() {
        impl.restart();
    }
}
