/*
 * Thread that keeps taking assignments from its WorkerPoolImpl and running them until the pool
 * hands back null, then unregisters itself in finally so its slot is freed however the loop ends.
 */
package com.norvabex.internal;

import org.eclipse.core.runtime.ISafeRunnable;

public class Worker extends Thread {

    private Runnable assignment;
    private final WorkerPoolImpl pool;

    public Worker(WorkerPoolImpl pool) {
        this.pool = pool;
    }

    /**
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        try {
            while ((assignment = pool.getAssignment(this)) != null) {
                try {
                    assignment.run();
                } catch (Exception e) {
                    // An exception from one assignment does not end the thread; only ISafeRunnable
                    // assignments get to handle it, others drop it silently.
                    if (assignment instanceof ISafeRunnable) {
                        ((ISafeRunnable) assignment).handleException(e);
                    }
                } finally {
                    assignment = null;
                }
            }
        } finally {
            assignment = null;
            pool.unregisterWorker(this);
        }
    }
}
