package com.alrito.common.flatobjects;

public class FlatRecord {
    private boolean inserted;
    private String error;
    private Object entityType;
    private FlatObject record;

    public boolean isInserted() {
        return inserted;
    }

    public void setInserted(boolean inserted) {
        this.inserted = inserted;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Object getEntityType() {
        return entityType;
    }

    public FlatObject getRecord() {
        return record;
    }
}
