/*
 * Read-only data for one cost request: a reference to its origin entity, when it was submitted and
 * when processing started, plus a priority and a processing count.
 */
package com.alrito.common.objects;

public class DTOCostRequestData {
    private com.alrito.common.flatobjects.EntityReferenceData origin;
    private java.util.Date submittedOn;
    /**
     * Typed Object, as is processingCount, so callers must check the actual type before using
     * either as a number.
     */
    private Object priority;
    private Object processingCount;
    private java.util.Date processingStartedOn;

    public com.alrito.common.flatobjects.EntityReferenceData getOrigin() {
        return origin;
    }

    public java.util.Date getSubmittedOn() {
        return submittedOn;
    }

    public Object getPriority() {
        return priority;
    }

    public Object getProcessingCount() {
        return processingCount;
    }

    public java.util.Date getProcessingStartedOn() {
        return processingStartedOn;
    }
}
