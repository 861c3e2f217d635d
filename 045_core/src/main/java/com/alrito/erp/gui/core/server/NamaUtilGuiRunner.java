package com.alrito.erp.gui.core.server;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.NamaUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.runs.NamaUtilDescriptors;
import com.alrito.common.utilities.runs.NamaUtilRun;
import com.alrito.common.utilities.runs.NamaUtilRuns;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs {@link NamaUtil}s that are requested from the GUI on the GUI web server itself, recording
 * each run in {@link NamaUtilRuns}.
 */
public final class NamaUtilGuiRunner {

    /** Numbers the daemon worker threads of the cached thread pool. */
    private static final AtomicInteger WORKER_NUMBER = new AtomicInteger();
    /**
     * An unbounded cached pool with daemon threads, so idle or running workers never keep the JVM
     * alive. Threads are reused, so per-thread data must be cleared after each run.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        var worker = new Thread(runnable, "gui-util-run-" + WORKER_NUMBER.incrementAndGet());
        worker.setDaemon(true);
        return worker;
    });

    private NamaUtilGuiRunner() {
    }

    /** Runs the util named by the spec on the calling thread and returns its result as text. */
    public static String runAndWait(String name) {
        // name is the full spec. Only its class part picks the util, and the whole spec is
        // recorded and run.
        var utilName = NamaUtilDescriptors.classNameOf(name);
        var util = utilOf(utilName);
        // The util's atomic flag allows one run of that util at a time. A concurrent second call
        // fails instead of waiting, and the finally block releases the flag.
        if (!util.atomicUtil().compareAndSet(false, true)) {
            throw new NaMaServiceExcepption("Please wait until " + "running util of " + util.getClass().getSimpleName() + " is finished");
        }
        try {
            var run = register(util, name);
            return String.valueOf(runBound(run, util, name));
        } finally {
            util.atomicUtil().set(false);
        }
    }

    /**
     * Starts the util on a worker thread and returns at once, with the id of the run to watch.
     * If another run of the util is still in progress, attaches to it instead of starting a new one,
     * returning whether that happened.
     *
     * @param startedFromRun id of the run that requested this start, or {@code null}
     */
    public static Map<String, Object> start(String utilClassName, String rawParams, String startedFromRun) {
        NamaUtil util = utilOf(utilClassName);
        if (!util.atomicUtil().compareAndSet(false, true)) {
            // Attaches to the in-progress run registered under the util's key. Finding no such run
            // while the flag is taken is reported as busy.
            NamaUtilRun run = NamaUtilRuns.runningWithKey(util.atomicUtilKey());
            if (run == null) {
                throw new NaMaServiceExcepption("Please wait until " + "running util of " + util.getClass().getSimpleName() + " is finished");
            }
            return startAnswer(run, true);
        }
        String canon;
        NamaUtilRun run;
        try {
            canon = NamaUtilDescriptors.specOf(utilClassName, rawParams);
            run = register(util, canon).startedFromRun(startedFromRun);
        } catch (RuntimeException | Error notRegistered) {
            // No run exists to attach to, so release the util's running flag
            util.atomicUtil().set(false);
            throw notRegistered;
        }
        // Captured on the request thread because the worker thread has no request. runInBackground
        // installs these credentials on the worker.
        var credentials = CommonServerUtils.getCurrentRequest();
        try {
            WORKERS.execute(() -> runInBackground(run, util, canon, credentials));
        } catch (RuntimeException couldNotStart) {
            // The executor refused the run: release the util's running flag and mark the run failed,
            // or the util would stay locked and the run stay running
            util.atomicUtil().set(false);
            run.failed(failureTextOf(couldNotStart));
            throw couldNotStart;
        }
        return startAnswer(run, false);
    }

    private static Map<String, Object> startAnswer(NamaUtilRun run, boolean attached) {
        var answer = new LinkedHashMap<String, Object>();
        answer.put("runId", run.id());
        answer.put("attached", attached);
        return answer;
    }

    /** Instantiates the util class, reporting a class that is no usable util as a service exception. */
    public static NamaUtil utilOf(String utilClassName) {
        try {
            return NamaUtilDescriptors.instantiate(utilClassName);
        } catch (ReflectiveOperationException | ClassCastException | LinkageError notAUtil) {
            throw new NaMaServiceExcepption(notAUtil);
        }
    }

    /** Registers the run of this start, attributed to the requesting user and IP. */
    private static NamaUtilRun register(NamaUtil util, String canonicalSpec) {
        var whoAndWhere = ServiceUtility.createTask(canonicalSpec);
        return NamaUtilRuns
                .register("gui", util.getClass().getName(), NamaUtilDescriptors.rawParamsOf(canonicalSpec), util.atomicUtilKey())
                .startedBy(whoAndWhere.getUser(), whoAndWhere.getFromIP());
    }

    /**
     * Runs the util on a worker thread with the requester's credentials, then releases the util
     * and cleans up the thread's request data.
     */
    private static void runInBackground(NamaUtilRun run, NamaUtil util, String canonicalSpec, ServiceRequest credentials) {
        // Without these credentials the util would run with no user on the pooled worker thread.
        CommonServerUtils.setCurrentServiceRequest(credentials);
        try {
            runBound(run, util, canonicalSpec);
        } catch (Throwable alreadyRecordedOnTheRun) {
            // The failure is already recorded on the run; only log it
            NaMaLogger.error(alreadyRecordedOnTheRun);
        } finally {
            // Releasing the flag here, on every path, is what lets the util be started again.
            // Cleanup stops the next task on this reused thread from inheriting the credentials.
            util.atomicUtil().set(false);
            CommonServerUtils.cleanup();
        }
    }

    /**
     * Runs the util bound to its run, recording the result or the failure on the run. Failures
     * propagate to the caller. Returns the util's result.
     */
    private static Object runBound(NamaUtilRun run, NamaUtil util, String canonicalSpec) {
        // The run is bound only while the util runs. Unbinding in finally keeps a reused thread
        // from carrying it into later work.
        NamaUtilRuns.bind(run);
        try {
            GCTestServlet.recordAction(canonicalSpec);
            Object result = util.apply(NamaUtilDescriptors.rawParamsOf(canonicalSpec));
            run.holdResult(result);
            run.succeeded();
            return result;
        } catch (RuntimeException | Error failure) {
            run.failed(failureTextOf(failure));
            throw failure;
        } finally {
            NamaUtilRuns.unbind();
        }
    }

    /**
     * A null or empty message falls back to toString, so the run always gets some failure text.
     */
    private static String failureTextOf(Throwable failure) {
        return ObjectChecker.isEmptyOrNull(failure.getMessage()) ? failure.toString() : failure.getMessage();
    }
}
