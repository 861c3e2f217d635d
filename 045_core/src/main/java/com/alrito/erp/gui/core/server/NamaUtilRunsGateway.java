package com.alrito.erp.gui.core.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.utilities.NamaUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.runs.NamaUtilDescriptors;
import com.alrito.common.utilities.runs.NamaUtilRun;
import com.alrito.common.utilities.runs.NamaUtilRunStatus;
import com.alrito.common.utilities.runs.NamaUtilRuns;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.guiserver.ServiceUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries the utility run calls to the services, and handles the runs of the GUI tier locally.
 * When a gui run is requested, or the services do not handle a util, the util is described,
 * encoded and run here.
 */
public final class NamaUtilRunsGateway {

    /**
     * Shared by all calls. ObjectMapper is safe to use concurrently once it is configured, and
     * this one is never reconfigured.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /** Key of the flag telling whether the services handled the call. */
    private static final String AVAILABLE = "available";

    private NamaUtilRunsGateway() {
    }

    /**
     * Asks the services for the catalogue of utils.
     */
    public static Map<String, Object> catalogue() throws IOException {
        return askServices("op", "catalogue");
    }

    /**
     * Describes the util and decodes {@code raw} through the services, unless a gui run is requested
     * or the services do not handle the util; then both are done here for the gui tier.
     */
    public static Map<String, Object> describe(String utilClass, String raw, boolean guiRequested) throws IOException {
        // Anything but available=true from the services makes this tier describe and decode the
        // util itself.
        if (!guiRequested) {
            Map<String, Object> fromServices = askServices("op", "describe", "utilClass", utilClass, "raw", raw);
            if (isAvailable(fromServices)) {
                return fromServices;
            }
        }
        NamaUtil util = NamaUtilGuiRunner.utilOf(utilClass);
        var answer = new LinkedHashMap<String, Object>();
        answer.put("descriptor", NamaUtilDescriptors.describe(util, "gui"));
        answer.put("values", NamaUtilDescriptors.paramsOf(util).decode(raw));
        return answer;
    }

    /** Encodes the values into the raw params and the classic URL, through the services when they can. */
    public static Map<String, Object> encode(String utilClass, Map<String, String> values, boolean guiRequested) throws IOException {
        if (!guiRequested) {
            Map<String, Object> fromServices = askServices("op", "encode", "utilClass", utilClass, "values", values);
            if (isAvailable(fromServices)) {
                return fromServices;
            }
        }
        String raw = NamaUtilDescriptors.paramsOf(NamaUtilGuiRunner.utilOf(utilClass)).encode(values);
        var answer = new LinkedHashMap<String, Object>();
        answer.put("raw", raw);
        answer.put("classicUrl", NamaUtilDescriptors.classicUrl(utilClass, raw, true));
        return answer;
    }

    /**
     * Starts the util, on the services when they handle it and no gui run is requested, otherwise
     * on this tier. Sends {@code raw} when no {@code values} are given, else the values.
     * {@code startedFromRun} is the id of the run that requested this start.
     */
    public static Map<String, Object> start(String utilClass, String raw, Map<String, String> values,
            boolean guiRequested, String startedFromRun) throws IOException {
        // A describe call without raw is used only to learn whether the services handle the util.
        // Values, when given, are encoded to raw because the GUI runner takes raw params only.
        if (guiRequested || !isAvailable(askServices("op", "describe", "utilClass", utilClass))) {
            // A gui run, tracked by this tier
            String guiRaw = values == null ? raw
                    : NamaUtilDescriptors.paramsOf(NamaUtilGuiRunner.utilOf(utilClass)).encode(values);
            return NamaUtilGuiRunner.start(utilClass, guiRaw, startedFromRun);
        }
        // The services receive either raw or values, never both. startedFromRun may be null and is
        // passed as parentRunId.
        return values == null
                ? askServices("op", "start", "utilClass", utilClass, "parentRunId", startedFromRun, "raw", raw)
                : askServices("op", "start", "utilClass", utilClass, "parentRunId", startedFromRun, "values", values);
    }

    private static boolean isAvailable(Map<String, Object> answer) {
        return Boolean.TRUE.equals(answer.get(AVAILABLE));
    }

    /**
     * The whole polled state in one call: the runs of the services joined with the gui runs of this
     * tier, running ones first and newest first, with the detail of the run named by {@code runId}.
     */
    public static Map<String, Object> snapshot(String runId, long logFrom) throws IOException {
        boolean looksAtAGuiRun = isGuiRun(runId);
        // A GUI run id is replaced by an empty string so the services return no detail for it. Its
        // detail is added from this tier below.
        Map<String, Object> snapshot = askServices("op", "snapshot",
                "runId", looksAtAGuiRun ? "" : runId, "logAfter", logFrom);
        var runs = new ArrayList<Map<String, Object>>();
        if (snapshot.get("runs") instanceof List<?> remoteRuns) {
            remoteRuns.forEach(raw -> runs.add(asMap(raw)));
        }
        NamaUtilRuns.all().forEach(run -> runs.add(run.toSummary()));
        // RUNNING sorts first because false orders before true, then newest first. For example,
        // running at 100, finished at 300 and running at 200 order as 200, 100, 300. Every summary
        // must hold a numeric startedAt.
        runs.sort(Comparator
                .comparing((Map<String, Object> run) -> !NamaUtilRunStatus.RUNNING.name().equals(run.get("status")))
                .thenComparing(run -> ((Number) run.get("startedAt")).longValue(), Comparator.reverseOrder()));
        snapshot.put("runs", runs);
        NamaUtilRun shown = looksAtAGuiRun ? NamaUtilRuns.find(runId) : null;
        if (shown != null) {
            snapshot.put("detail", shown.toDetail(logFrom));
        }
        return snapshot;
    }

    /** The result of a run, or a result of kind {@code none} for an unknown gui run. */
    public static Map<String, Object> result(String runId) throws IOException {
        if (!isGuiRun(runId)) {
            return askServices("op", "result", "runId", runId);
        }
        NamaUtilRun run = NamaUtilRuns.find(runId);
        if (run != null) {
            return run.resultAsMap();
        }
        var none = new LinkedHashMap<String, Object>();
        none.put("runId", runId);
        none.put("kind", "none");
        return none;
    }

    /** Requests a cooperative stop of the run. */
    public static Map<String, Object> cancel(String runId) throws IOException {
        if (!isGuiRun(runId)) {
            return askServices("op", "cancel", "runId", runId);
        }
        NamaUtilRun run = NamaUtilRuns.find(runId);
        // The stop is requested only for a known GUI run. The requester is the current login id,
        // or empty when there is none.
        boolean accepted = run != null && run.requestStop(ObjectChecker.toStringOrEmpty(new ServiceRequest().getLoginId()));
        if (accepted) {
            // Recorded only when the stop was accepted, so refused or unknown runs leave no
            // action.
            GCTestServlet.recordAction("Cancel util run " + run.utilClass());
        }
        return done(accepted);
    }

    /** Force kills a run of the services; gui runs cannot be force killed. */
    public static Map<String, Object> forceKill(String runId) throws IOException {
        // GUI runs always answer done=false, and the services are never asked about them.
        return isGuiRun(runId) ? done(false) : askServices("op", "forceKill", "runId", runId);
    }

    /** Removes a finished run. */
    public static Map<String, Object> remove(String runId) throws IOException {
        return isGuiRun(runId) ? done(NamaUtilRuns.removeFinished(runId)) : askServices("op", "remove", "runId", runId);
    }

    /** Removes every finished run, of this tier and of the services. */
    public static Map<String, Object> removeFinished() throws IOException {
        // Local finished runs are removed before the services are called, so they stay removed
        // even if that call throws.
        NamaUtilRuns.removeAllFinished();
        return askServices("op", "removeFinished");
    }

    private static boolean isGuiRun(String runId) {
        return NamaUtilRuns.isRunOfTier(runId, "gui");
    }

    private static Map<String, Object> done(boolean done) {
        var answer = new LinkedHashMap<String, Object>();
        answer.put("done", done);
        return answer;
    }

    /** Sends one command to the services and reads the answer as a json map; an empty answer is a failure. */
    private static Map<String, Object> askServices(Object... keysAndValues) throws IOException {
        var command = new LinkedHashMap<String, Object>();
        // Arguments alternate between a String key and its value. An odd count throws on the
        // missing value. LinkedHashMap keeps the given key order in the JSON.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            command.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        var answer = ServiceUtility.getModuleServiceClient("basic")
                .utilRunsCall(new SendRequest(JSON.writeValueAsString(command)));
        String body = (String) answer.getData();
        // A null or empty body means the services did not handle the call, and it is reported as a
        // failure instead of an empty map.
        if (ObjectChecker.isEmptyOrNull(body)) {
            throw new NaMaServiceExcepption("The services did not answer the utility runs call");
        }
        return asMap(JSON.readValue(body, Map.class));
    }

    private static Map<String, Object> asMap(Object parsedJson) {
        // An unchecked cast with no conversion. Callers pass only values parsed as JSON objects.
        return (Map<String, Object>) parsedJson;
    }
}
