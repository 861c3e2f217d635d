/*
 * Holds the state of one util run: identity fields fixed at creation, a status that moves once
 * from RUNNING to SUCCEEDED or FAILED, the held result or failure text, and a stop request. The
 * running code reports through holdResult, succeeded or failed, while other threads read the run
 * and call requestStop. toSummary, toDetail and resultAsMap turn it into maps for display.
 */
package com.alrito.common.utilities.runs;

import java.util.LinkedHashMap;
import java.util.Map;

/** One run of a util: who started it, where, its state and its result or failure. */
public class NamaUtilRun {
    private final String id;
    private final String tier;
    private final String utilClass;
    private final String rawParams;
    private final String key;
    private final long startedAt = System.currentTimeMillis();
    /**
     * Volatile because the running thread writes it while other threads list, stop or remove the
     * run.
     */
    private volatile NamaUtilRunStatus status = NamaUtilRunStatus.RUNNING;
    /**
     * Stays 0 until end() runs, so a running run's summary shows endedAt 0.
     */
    private volatile long endedAt;
    private com.alrito.common.flatobjects.EntityReferenceData startedBy;
    private String fromIP;
    private String startedFromRun;
    private volatile Object result;
    private volatile String failure;
    private volatile String stopRequestedBy;

    /**
     * Package-private; NamaUtilRuns.register supplies a random UUID id and the key already turned
     * into text.
     */
    NamaUtilRun(String id, String tier, String utilClass, String rawParams, String key) {
        this.id = id;
        this.tier = tier;
        this.utilClass = utilClass;
        this.rawParams = rawParams;
        this.key = key;
    }

    public String id() {
        return id;
    }

    String tier() {
        return tier;
    }

    String key() {
        return key;
    }

    public String utilClass() {
        return utilClass;
    }

    public NamaUtilRunStatus status() {
        return status;
    }

    public NamaUtilRun startedBy(com.alrito.common.flatobjects.EntityReferenceData user, String ip) {
        this.startedBy = user;
        this.fromIP = ip;
        return this;
    }

    public NamaUtilRun startedFromRun(String runId) {
        this.startedFromRun = runId;
        return this;
    }

    public void holdResult(Object result) {
        this.result = result;
    }

    public void succeeded() {
        end(NamaUtilRunStatus.SUCCEEDED);
    }

    /**
     * The failure text is written before end() changes the status, so a reader that sees FAILED
     * also sees the text.
     */
    public void failed(String failure) {
        this.failure = failure;
        end(NamaUtilRunStatus.FAILED);
    }

    private void end(NamaUtilRunStatus status) {
        this.endedAt = System.currentTimeMillis();
        this.status = status;
    }

    /** Asks a running util to stop; false once it has ended. */
    public boolean requestStop(String byUser) {
        if (status != NamaUtilRunStatus.RUNNING)
            return false;
        stopRequestedBy = byUser;
        return true;
    }

    public boolean stopRequested() {
        return stopRequestedBy != null;
    }

    public Map<String, Object> toSummary() {
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("runId", id);
        summary.put("tier", tier);
        summary.put("utilClass", utilClass);
        summary.put("status", status.name());
        summary.put("startedAt", startedAt);
        summary.put("endedAt", endedAt);
        // Only the user's code goes into the map, not the whole reference.
        summary.put("startedBy", startedBy == null ? null : startedBy.getCode());
        summary.put("fromIP", fromIP);
        summary.put("parentRunId", startedFromRun);
        summary.put("stopRequestedBy", stopRequestedBy);
        return summary;
    }

    /** The summary with the params and, once ended, the result or failure; logFrom is where the caller's log view stands. */
    public Map<String, Object> toDetail(long logFrom) {
        // Starts from toSummary, so the summary keys come first; resultAsMap then adds result and
        // failure and writes "status" again.
        Map<String, Object> detail = toSummary();
        detail.put("raw", rawParams);
        detail.put("logFrom", logFrom);
        detail.putAll(resultAsMap());
        return detail;
    }

    public Map<String, Object> resultAsMap() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status.name());
        // The text of the held result, or null when holdResult was never called.
        answer.put("result", result == null ? null : String.valueOf(result));
        answer.put("failure", failure);
        return answer;
    }
}
