/*
 * Keeps a shared queue of Runnable assignments and a bounded array of Worker threads that take
 * work from it. Callers add work with queueAssignment, which may also start a new Worker while
 * fewer than the maximum are registered. Workers call getAssignment, which blocks on the queue's
 * monitor and unregisters the worker when an idle wait ends with nothing queued. The assignments
 * list serves as both the lock and the wait/notify monitor for queue state, while the pool's own
 * monitor guards the workers array and workerCount. beginShutdown empties the queue and makes
 * waiting workers return null until restart clears the flag.
 */
package com.norvabex.internal;

import java.util.ArrayList;
import java.util.List;

public class WorkerPoolImpl {

    private final List<Runnable> assignments;
    private final long workerIdleTimeout;
    private final Worker[] workers;
    private boolean shutdownInProgress;
    private int workerCount;

    public WorkerPoolImpl(int maxWorkerCount, long workerIdleTimeout) {
        assignments = new ArrayList<Runnable>();
        workers = new Worker[maxWorkerCount];
        this.workerIdleTimeout = workerIdleTimeout;
    }

    public void beginShutdown() {
        synchronized (assignments) {
            shutdownInProgress = true;
            assignments.clear();
            assignments.notifyAll();
        }
    }

    private void clearAssignments() {
        synchronized (assignments) {
            assignments.clear();
        }
    }

    public Runnable getAssignment(Worker worker) {
        if (shutdownInProgress) {
            return null;
        }
        synchronized (assignments) {
            boolean interrupted = false;
            try {
                // An interrupt during the wait is recorded and the wait retried; the finally block
                // then restores the thread's interrupt status so the caller still sees it.
                while (assignments.size() == 0) {
                    if (shutdownInProgress) {
                        assignments.notifyAll();
                        return null;
                    }
                    try {
                        assignments.wait(workerIdleTimeout);
                        // A single wait that ends with the queue still empty retires this worker,
                        // whether it timed out or another worker took the notified assignment
                        // first.
                        if (assignments.size() == 0) {
                            unregisterWorker(worker);
                            return null;
                        }
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            return assignments.remove(0);
        }
    }

    public int getAssignmentCount() {
        return assignments.size();
    }

    public Runnable[] getAssignments(boolean removeAllAssignments) {
        Runnable[] assignmentsArray;
        synchronized (assignments) {
            assignmentsArray =
                assignments.toArray(new Runnable[assignments.size()]);
            if (removeAllAssignments) {
                assignments.clear();
                assignments.notifyAll();
            }
        }
        return assignmentsArray;
    }

    public void queueAssignment(Runnable assignment) {
        queueAssignment(assignment, false);
    }

    public void queueAssignment(final Runnable assignment,
        boolean highPriority) {
        if (assignment == null) {
            throw new IllegalArgumentException("assignment");
        }
        synchronized (assignments) {
            // An assignment already in the queue is never added twice: with highPriority it moves
            // to the front, otherwise the call returns without notifying or starting a worker.
            int index = assignments.indexOf(assignment);
            if (index != -1) {
                if (highPriority) {
                    assignments.remove(index);
                } else {
                    return;
                }
            }
            if (highPriority) {
                assignments.add(0, assignment);
            } else {
                assignments.add(assignment);
            }
            assignments.notify();
        }
        synchronized (this) {
            // One new worker is started per queued assignment until workers.length are registered;
            // with maxWorkerCount 2, the first two queued assignments each start a worker.
            if (workerCount < workers.length) {
                Worker worker = new Worker(this);
                registerWorker(worker);
                worker.start();
            }
        }
    }

    private synchronized void registerWorker(Worker worker) {
        if (workerCount >= workers.length) {
            throw new IllegalStateException();
        }
        workers[workerCount++] = worker;
    }

    public void restart() {
        clearAssignments();
        shutdownInProgress = false;
    }

    synchronized void unregisterWorker(Worker worker) {
        for (int i = 0; i < workers.length; ++i) {
            if (worker == workers[i]) {
                // Shifts later entries left so that registered workers stay packed in the first
                // workerCount slots; removing index 0 of 3 copies two entries and nulls slot 2. A
                // worker not in the array leaves it unchanged.
                System.arraycopy(workers, i + 1, workers, i, workerCount - i
                    - 1);
                workers[--workerCount] = null;
                return;
            }
        }
    }
}
