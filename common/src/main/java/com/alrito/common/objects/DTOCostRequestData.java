package com.alrito.common.objects;

public class DTOCostRequestData {
    private Object origin;
    private Object submittedOn;
    private Object priority;
    private Object processingCount;
    private Object processingStartedOn;

    public Object getOrigin() {
        return origin;
    }

    public Object getSubmittedOn() {
        return submittedOn;
    }

    public Object getPriority() {
        return priority;
    }

    public Object getProcessingCount() {
        return processingCount;
    }

    public Object getProcessingStartedOn() {
        return processingStartedOn;
    }
}
