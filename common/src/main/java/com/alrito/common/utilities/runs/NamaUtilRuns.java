/*
 * Keeps every registered run in one static ConcurrentHashMap by id, shared by all threads, and a
 * ThreadLocal for the run the current thread executes. register creates and stores a run; bind and
 * unbind bracket the work so code on that thread finds it through current. Ended runs stay listed
 * until removeFinished or removeAllFinished drops them.
 */
package com.alrito.common.utilities.runs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The runs of utils this tier started, by id, and the run bound to the current thread. */
public class NamaUtilRuns {
    private static final Map<String, NamaUtilRun> RUNS = new ConcurrentHashMap<>();
    private static final ThreadLocal<NamaUtilRun> CURRENT = new ThreadLocal<>();

    public static void bind(NamaUtilRun run) {
        CURRENT.set(run);
    }

    public static void unbind() {
        // Clears the thread's entry; without it a pooled thread would keep returning the old run
        // from current.
        CURRENT.remove();
    }

    public static NamaUtilRun current() {
        return CURRENT.get();
    }

    public static List<NamaUtilRun> all() {
        return new ArrayList<>(RUNS.values());
    }

    public static NamaUtilRun find(String runId) {
        return runId == null ? null : RUNS.get(runId);
    }

    /** Drops an ended run; false when it is unknown or still running. */
    public static boolean removeFinished(String runId) {
        NamaUtilRun run = find(runId);
        // The two-argument remove drops the entry only if the id still maps to this same run
        // object.
        return run != null && run.status() != NamaUtilRunStatus.RUNNING && RUNS.remove(runId, run);
    }

    public static void removeAllFinished() {
        RUNS.values().removeIf(run -> run.status() != NamaUtilRunStatus.RUNNING);
    }

    public static boolean isRunOfTier(String runId, String tier) {
        NamaUtilRun run = find(runId);
        return run != null && run.tier().equals(tier);
    }

    public static NamaUtilRun runningWithKey(Object key) {
        // Scans every run; with several running matches, whichever the map yields first is
        // returned.
        for (NamaUtilRun run : RUNS.values())
            if (run.status() == NamaUtilRunStatus.RUNNING && run.key().equals(key))
                return run;
        return null;
    }

    public static NamaUtilRun register(String tier, String utilClass, String rawParams, Object key) {
        // The key is kept as its String.valueOf text, so a null key becomes "null".
        NamaUtilRun run = new NamaUtilRun(UUID.randomUUID().toString(), tier, utilClass, rawParams, String.valueOf(key));
        RUNS.put(run.id(), run);
        return run;
    }
}
