// Stand-in for the Boomi Atom's ExecutionRecord (not served): only the members this project calls.
package com.boomi.execution;

import java.util.Date;
import java.util.Map;

/** What the engine records of one execution: times, document counts, where it ran and its error. */
public class ExecutionRecord {

    private final Date startTime;
    private final Date endTime;
    private final int inboundDataCount;
    private final int outboundDataCount;
    private final int errorDataCount;
    private final String container;
    private final Map<String, String> stringFields;
    private final String error;

    public ExecutionRecord(Date startTime, Date endTime, int inboundDataCount, int outboundDataCount,
            int errorDataCount, String container, Map<String, String> stringFields, String error) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.inboundDataCount = inboundDataCount;
        this.outboundDataCount = outboundDataCount;
        this.errorDataCount = errorDataCount;
        this.container = container;
        this.stringFields = stringFields;
        this.error = error;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public int getInboundDataCount() {
        return inboundDataCount;
    }

    public int getOutboundDataCount() {
        return outboundDataCount;
    }

    public int getErrorDataCount() {
        return errorDataCount;
    }

    /** Copies the record's text fields into the given map. */
    public void getStringFields(Map<String, String> fields) {
        fields.putAll(stringFields);
    }

    public String getContainer() {
        return container;
    }

    public String getError() {
        return error;
    }
}
